/*
 * Builds and coordinates the Swing controls for provisioning the input and output sides of one
 * BITS port, leaving choice lists, loading and applying to subclasses. Each create method stores
 * its control in a field and registers this pane as its listener. actionPerformed re-enables
 * dependent controls after a framing or SSM change and marks the parent pane dirty. The parent
 * supplies line mode, facility types and the 64K/2M checks that the update and enable methods use
 * to add or drop the N/A framing entry and decide what is editable. setBitsConfig sends a finished
 * sBitsConfig to the chassis sync model and shows invalid-configuration rejections as error
 * dialogs.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.idl.Synchronization.sBitsConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SyncInvalidAisThreshold;
import sellatix.cms.model.SyncInvalidCoding;
import sellatix.cms.model.SyncInvalidFacility;
import sellatix.cms.model.SyncInvalidFormat;
import sellatix.cms.model.SyncInvalidProvisioningForMode;
import sellatix.cms.model.SyncInvalidRefSource;
import sellatix.cms.model.SyncInvalidSabit;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

// Provisioning UI for the BITS ports
abstract public class AbstractBitsProvPane extends AbstractPane implements ActionListener {
  /**
   * Framing entry used while a side is 64K or 2M; the combo finds it by equals, not identity.
   */
  protected static final String NA = new String("N/A");
  /**
   * Side selectors passed to isSyncMsgFraming and to the parent's isBits64K and isBits2M.
   */
  protected static final int BITS_IN = 0;
  protected static final int BITS_OUT = 1;

  // Attribute maps of the node
  protected static AttributeMaps attrMap;

  protected AbstractSppTimingBitsPane parent;
  protected eBits bitsPort; // which bits port this pane represents
  /**
   * Read once in the constructor; when false, enableBitsOutComponents never touches the AIS
   * threshold combo.
   */
  protected boolean isAISThresholdProvisionable;
  protected IPlatform pci;

  // BITS IN
  protected JComboBox stateBitsInCB;
  /**
   * Filled by the create methods. State, coding, framing and the SSM toggle are dereferenced
   * without null checks, so they must exist before any action or enable call; the admin SSM and
   * AIS threshold combos are optional and always null-checked.
   */
  protected JComboBox codingBitsInCB;
  protected JComboBox framingBitsInCB;
  protected JCheckBox ssmEnabledBitsInCB;
  protected JComboBox adminSsmBitsInCB;
  protected JComboBox sabitBitsInCB;

  // BITS OUT
  protected JComboBox stateBitsOutCB;
  protected JComboBox codingBitsOutCB;
  protected JComboBox framingBitsOutCB;
  protected JComboBox qualityCB;
  protected JComboBox lboCB;
  protected JComboBox sabitBitsOutCB;

  // Accessor methods implemented by subclasses.
  abstract public String[] getFacilityChoices(int aPortIndex);

  abstract protected String[] getStateChoices();

  abstract protected String[] getCodingChoices();

  /**
   * The update methods treat the last framing choice as the N/A slot and drop or restore it as the
   * side's facility changes.
   */
  abstract protected String[] getFramingChoices();

  abstract public Attribute[] getQualityChoices();

  abstract public void applyChangesToModel() throws Exception;

  abstract public void refreshFromModel() throws Exception;

  /**
   * Decides, for side BITS_IN or BITS_OUT, whether the SSM toggle is offered on input or the AIS
   * threshold locked on output.
   */
  abstract protected boolean isSyncMsgFraming(int aPort);

  public AbstractBitsProvPane(String aLabel, TabbedView aTabbedView, AbstractSppTimingBitsPane aParent, eBits aBitsPort) {
    super(aLabel, aTabbedView);
    parent = aParent;
    bitsPort = aBitsPort;
    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    // The UI model must be an IChassisModel; attrMap is static, so each new pane replaces the map
    // that all instances share.
    pci = ((IChassisModel) getUiModel()).getPlatform();

    isAISThresholdProvisionable = pci.isAISThresholdProvisionable();
    attrMap = ElementDefaults.getAttributeMap(getUiModel().getNodeModel());

  }

  // The last facility choice is only offered with an active TCC2P.
  //
  public String[] getBitsChoices(int aPort) {
    // Four choices without an active TCC2P give the first three; subclasses must return at least
    // one choice, since subList(0, -1) would throw.
    String[] facilityChoices = getFacilityChoices(aPort);
    if (((IChassisModel) getUiModel()).hasActiveTCC2P()) {
      return facilityChoices;
    } else {
      return Arrays.asList(facilityChoices).subList(0, facilityChoices.length - 1).toArray(new String[0]);
    }
  }

  // Returns the component that represents the BITS-In State attribute.
  //
  public JComboBox createBitsInState() {
    // Each create method builds its control from the subclass choices, registers this pane so
    // changes reach actionPerformed, and passes it through enableComponent before returning it.
    stateBitsInCB = new JComboBox(getStateChoices());
    stateBitsInCB.setName("BITS State");
    stateBitsInCB.addActionListener(this);
    enableComponent(stateBitsInCB);
    return stateBitsInCB;
  }

  // Returns the component that represents the BITS-Out State attribute.
  //
  public JComboBox createBitsOutState() {
    stateBitsOutCB = new JComboBox(getStateChoices());
    stateBitsOutCB.setName("BITS State");
    stateBitsOutCB.addActionListener(this);
    enableComponent(stateBitsOutCB);
    return stateBitsOutCB;
  }

  // Returns the component that represents the BITS-In Coding attribute.
  //
  public JComboBox createBitsInCoding() {
    codingBitsInCB = new JComboBox(getCodingChoices());
    codingBitsInCB.setName("Coding");
    codingBitsInCB.addActionListener(this);
    enableComponent(codingBitsInCB);
    return codingBitsInCB;
  }

  // Returns the component that represents the BITS-Out Coding attribute.
  //
  public JComboBox createBitsOutCoding() {
    codingBitsOutCB = new JComboBox(getCodingChoices());
    codingBitsOutCB.setName("Coding");
    codingBitsOutCB.addActionListener(this);
    enableComponent(codingBitsOutCB);
    return codingBitsOutCB;
  }

  // Returns the component that represents the BITS-In Framing attribute.
  //
  public JComboBox createBitsInFraming() {
    framingBitsInCB = new JComboBox(getFramingChoices());
    framingBitsInCB.setName("Framing");
    framingBitsInCB.addActionListener(this);
    enableComponent(framingBitsInCB);
    return framingBitsInCB;
  }

  // Returns the component that represents the BITS-Out Framing attribute.
  //
  public JComboBox createBitsOutFraming() {
    framingBitsOutCB = new JComboBox(getFramingChoices());
    framingBitsOutCB.setName("Framing");
    framingBitsOutCB.addActionListener(this);
    enableComponent(framingBitsOutCB);
    return framingBitsOutCB;
  }

  // Returns the component that represents the BITS-In SSM Toggle attribute.
  //
  public JCheckBox createBitsInSsmToggle() {
    // Starts checked, the same state actionPerformed sets when a sync-message framing is picked.
    ssmEnabledBitsInCB = new JCheckBox("Enabled", true);
    ssmEnabledBitsInCB.addActionListener(this);
    enableComponent(ssmEnabledBitsInCB);
    return ssmEnabledBitsInCB;
  }

  // Returns the component that represents the BITS-In Admin SSM attribute.
  //
  public JComboBox createBitsInAdminSsm() {
    // Uses the same Attribute list as the AIS threshold combo; getQualitySelection turns a chosen
    // Attribute back into its enum.
    adminSsmBitsInCB = new JComboBox(getQualityChoices());
    adminSsmBitsInCB.setName("AdminSsm");
    adminSsmBitsInCB.addActionListener(this);
    enableComponent(adminSsmBitsInCB);
    return adminSsmBitsInCB;
  }

  // Returns the component that represents the BITS-Out AIS Threshold attribute.
  //
  public JComboBox createBitsOutAisTh() {
    qualityCB = new JComboBox(getQualityChoices());
    qualityCB.setName("AIS Threshold");
    qualityCB.addActionListener(this);
    enableComponent(qualityCB);
    return qualityCB;
  }

  public void actionPerformed(ActionEvent aEvent) {
    Object source = aEvent.getSource();
    // Without sync-message framing the SSM toggle is unchecked and locked and admin SSM becomes
    // editable; with it the toggle is re-enabled and checked and admin SSM locked, so admin SSM is
    // editable exactly when SSM is off.
    if (source == framingBitsInCB) {
      if (!isSyncMsgFraming(BITS_IN)) {
        ssmEnabledBitsInCB.setSelected(false);
        ssmEnabledBitsInCB.setEnabled(false);
        if (adminSsmBitsInCB != null) {
          enableComponent(adminSsmBitsInCB);
        }
      } else {
        enableComponent(ssmEnabledBitsInCB);
        ssmEnabledBitsInCB.setSelected(true);
        if (adminSsmBitsInCB != null) {
          adminSsmBitsInCB.setEnabled(false);
        }
      }
    } else if (source == ssmEnabledBitsInCB) {
      if (adminSsmBitsInCB != null) {
        if (ssmEnabledBitsInCB.isSelected()) {
          adminSsmBitsInCB.setEnabled(false);
        } else {
          enableComponent(adminSsmBitsInCB);
        }
      }
    } else if (source == framingBitsOutCB) {
      // The output AIS threshold is editable only when the output framing is not a sync-message
      // framing.
      if (!isSyncMsgFraming(BITS_OUT)) {
        if (qualityCB != null) {
          enableComponent(qualityCB);
        }
      } else {
        if (qualityCB != null) {
          qualityCB.setEnabled(false);
        }
      }
    }
    // Runs for every event, including state, coding and quality selections and programmatic
    // selection changes, so any edit marks the parent dirty.
    parent.setDirty();
  }

  public void enteringPage() {
  };

  public void leavingPage() throws Exception {
  };

  public void refresh() {
  };

  // Debugging helper.
  public void dumpData(sBitsConfig aConfig) {
    // Prints only while debug output is on; every enum field is read through value(), so all of
    // them must be set.
    if (db.on()) {
      db.println("\n============== BITS IN ================");
      db.println("config.facilityType = " + aConfig.facilityType.value());
      db.println("config.adminState = " + aConfig.adminState.value());
      db.println("config.coding = " + aConfig.coding.value());
      db.println("config.framing = " + aConfig.framing.value());
      db.println("config.syncMessageIn = " + aConfig.syncMessageIn);
      db.println("config.assumedQuality = " + aConfig.assumedQuality.value());
      db.println("config.saBit = " + aConfig.saBit.value());
      db.println("\n============== BITS OUT ================");
      db.println("config.facilityTypeBitsOut = " + aConfig.facilityTypeBitsOut.value());
      db.println("config.adminStateBitsOut = " + aConfig.adminStateBitsOut.value());
      db.println("config.codingBitsOut = " + aConfig.codingBitsOut.value());
      db.println("config.framingBitsOut = " + aConfig.framingBitsOut.value());
      db.println("config.aisThreshold = " + aConfig.aisThreshold.value());
      db.println("config.cableSelection = " + aConfig.cableSelection.value());
      db.println("config.bitsLBO = " + aConfig.bitsLBO.value());
      db.println("config.saBit = " + aConfig.saBit.value());
    }
  }

  public void updateBitsInValues() {
    // The combo holds all getFramingChoices() items only while N/A is present. With 3 choices, a
    // 64K or 2M input whose combo has 2 items gets N/A appended as item 3 and selected; once the
    // facility changes back, the 3-item combo loses item 2 and selects index 0. SSM is unchecked
    // in both transitions.
    int n = framingBitsInCB.getItemCount();
    String[] framingChoices = getFramingChoices();
    if (parent.isBits64K(BITS_IN) || parent.isBits2M(BITS_IN)) {
      if (n < framingChoices.length) {
        framingBitsInCB.addItem(NA);
      }
      // setSelectedItem fires an ActionEvent, so actionPerformed reruns the framing logic and
      // marks the parent dirty before enableBitsInComponents settles the final enabled states.
      framingBitsInCB.setSelectedItem(NA);
      ssmEnabledBitsInCB.setSelected(false);
    } else {
      if (n == framingChoices.length) {
        framingBitsInCB.removeItemAt(n - 1);
        framingBitsInCB.setSelectedIndex(0);
        ssmEnabledBitsInCB.setSelected(false);
      }
    }
    enableBitsInComponents();
  }

  /**
   * Same N/A handling as the input side, with no SSM toggle to reset.
   */
  public void updateBitsOutValues() {
    int n = framingBitsOutCB.getItemCount();
    String[] framingChoices = getFramingChoices();
    if (parent.isBits64K(BITS_OUT) || parent.isBits2M(BITS_OUT)) {
      if (n < framingChoices.length) {
        framingBitsOutCB.addItem(NA);
      }
      framingBitsOutCB.setSelectedItem(NA);
    } else if (n == framingChoices.length) {
      framingBitsOutCB.removeItemAt(n - 1);
      framingBitsOutCB.setSelectedIndex(0);
    }
    enableBitsOutComponents();
  }

  public void enableBitsInComponents() {
    // Line mode takes precedence and leaves only state editable. A 64K or 2M input keeps state and
    // admin SSM editable with coding, framing and SSM fixed. Otherwise state, coding and framing
    // are editable, the SSM toggle only with sync-message framing, and admin SSM whenever SSM is
    // not in use.
    if (parent.isLineMode()) {
      enableComponent(stateBitsInCB);
      codingBitsInCB.setEnabled(false);
      framingBitsInCB.setEnabled(false);
      ssmEnabledBitsInCB.setEnabled(false);
      if (adminSsmBitsInCB != null) {
        adminSsmBitsInCB.setEnabled(false);
      }
    } else if (parent.isBits64K(BITS_IN) || parent.isBits2M(BITS_IN)) {
      enableComponent(stateBitsInCB);
      codingBitsInCB.setEnabled(false);
      framingBitsInCB.setEnabled(false);
      ssmEnabledBitsInCB.setEnabled(false);
      if (adminSsmBitsInCB != null) {
        enableComponent(adminSsmBitsInCB);
      }
    } else {
      enableComponent(stateBitsInCB);
      enableComponent(codingBitsInCB);
      enableComponent(framingBitsInCB);
      if (isSyncMsgFraming(BITS_IN)) {
        enableComponent(ssmEnabledBitsInCB);
        if (adminSsmBitsInCB != null) {
          if (ssmEnabledBitsInCB.isSelected()) {
            adminSsmBitsInCB.setEnabled(false);
          } else {
            enableComponent(adminSsmBitsInCB);
          }
        }
      } else {
        ssmEnabledBitsInCB.setEnabled(false);
        if (adminSsmBitsInCB != null) {
          enableComponent(adminSsmBitsInCB);
        }
      }
    }
  }

  public void enableBitsOutComponents() {
    // A non-zero output facility type locks coding and framing and opens the AIS threshold. With
    // both types 0, coding and framing open only in line mode; with only the output type 0 they
    // open. In both type-0 cases the AIS threshold is locked by sync-message framing and editable
    // otherwise.
    if (parent.getBitsOutFacilityType() == 0) {
      if (parent.getBitsInFacilityType() == 0) {
        if (parent.isLineMode()) {
          enableComponent(codingBitsOutCB);
          enableComponent(framingBitsOutCB);
        } else {
          codingBitsOutCB.setEnabled(false);
          framingBitsOutCB.setEnabled(false);
        }
        if (qualityCB != null && isAISThresholdProvisionable) {
          if (isSyncMsgFraming(BITS_OUT)) {
            qualityCB.setEnabled(false);
          } else {
            enableComponent(qualityCB);
          }
        }
      } else {
        enableComponent(codingBitsOutCB);
        enableComponent(framingBitsOutCB);
        if (isSyncMsgFraming(BITS_OUT)) {
          if (qualityCB != null && isAISThresholdProvisionable) {
            qualityCB.setEnabled(false);
          }
        } else {
          if (qualityCB != null && isAISThresholdProvisionable) {
            enableComponent(qualityCB);
          }
        }
      }
    } else {
      codingBitsOutCB.setEnabled(false);
      framingBitsOutCB.setEnabled(false);
      if (qualityCB != null && isAISThresholdProvisionable) {
        enableComponent(qualityCB);
      }
    }
  }

  /**
   * Returns a combo index: 1 for ADMIN_IS and 0 for every other state, which assumes the state
   * choices list the in-service entry second.
   */
  protected int getAdminStateIndex(eAdminState aAdminState) {
    return (aAdminState == eAdminState.ADMIN_IS) ? 1 : 0;
  }

  /**
   * AMI maps to index 1 and any other coding to 0, which assumes the coding choices list AMI
   * second.
   */
  protected int getCodingIndex(eLineCoding aCoding) {
    return (aCoding == eLineCoding.AMI) ? 1 : 0;
  }

  // Get the selected enum value, not the index.
  protected eQualityLevel getQualitySelection(Attribute aChoice) {
    // Uses the Attribute's int value, so the quality choices must carry valid eQualityLevel codes.
    return eQualityLevel.from_int(aChoice.getIntValue());
  }

  // Set the BITS configuration values on-cards.
  //
  protected void setBitsConfig(eBits aPortType, sBitsConfig aConfig) throws Exception {
    // The seven invalid-configuration exceptions are shown in a detailed error dialog and not
    // rethrown, so the caller continues; any other exception propagates.
    try {
      ((IChassisModel) getUiModel()).getSyncModel().setBitsConfig(aPortType, aConfig);
    }
    // ------------ invalid config ------------.
    catch (SyncInvalidFormat ex) {
      displayDetailedError("invalid format");
    } catch (SyncInvalidCoding ex) {
      displayDetailedError("invalid coding");
    } catch (SyncInvalidAisThreshold ex) {
      displayDetailedError("invalid AIS Threshold");
    } catch (SyncInvalidFacility ex) {
      displayDetailedError("invalid facility type");
    } catch (SyncInvalidRefSource ex) {
      displayDetailedError("invalid reference source");
    } catch (SyncInvalidProvisioningForMode ex) {
      displayDetailedError("invalid timing mode");
    } catch (SyncInvalidSabit ex) {
      displayDetailedError("invalid Sa Bit");
    }
  }

  private void displayDetailedError(String aMsg) {
    // Every message gets the "Sync prov error: " prefix and is reported under
    // EMC.EID_FAIL_APPLY_CHANGES.
    ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, "Sync prov error: " + aMsg);
  }

  // for memory management
  @Override
  public void destroy() {
    // remove action listener from the combo boxes and check boxes
    destroy(stateBitsInCB);
    // The helpers skip null controls, so a pane whose optional controls were never created can
    // still be destroyed; super.destroy runs last.
    destroy(codingBitsInCB);
    destroy(framingBitsInCB);
    destroy(ssmEnabledBitsInCB);
    destroy(adminSsmBitsInCB);
    destroy(sabitBitsInCB);
    destroy(stateBitsOutCB);
    destroy(codingBitsOutCB);
    destroy(framingBitsOutCB);
    destroy(qualityCB);
    destroy(lboCB);
    destroy(sabitBitsOutCB);
    super.destroy();
  }

  // destroy combo box or check box by removing its action listener
  private void destroy(JComboBox aComboBox) {
    if (aComboBox != null) {
      aComboBox.removeActionListener(this);
      aComboBox = null;
    }
  }

  private void destroy(JCheckBox aCheckBox) {
    if (aCheckBox != null) {
      aCheckBox.removeActionListener(this);
      aCheckBox = null;
    }
  }

  /**
   * Static channel shared by all BITS panes, built from AbstractSppTimingBitsPane's channel with
   * its own tag.
   */
  protected static final SDebug db = new SDebug(AbstractSppTimingBitsPane.db, "BitsProvPane");
}
