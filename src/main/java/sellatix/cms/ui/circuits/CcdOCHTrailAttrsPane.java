/*
 * Builds a Swing wizard page for an OCH trail circuit by overriding hooks of its parent page. The
 * page collects four groups of settings: an admin state with an optional port state, a payload
 * type with a matching size list, protection with reversion, and trunk G.709 options. validatePage
 * rejects a port admin state of 3 for payloads other than SONET/SDH, then copies the size,
 * protection and trunk choices into the circuit info. getAttrPairs and getStatusText render the
 * same choices as text. Static tables map payload names to size lists and define the FEC and
 * mapping choices that every instance shares.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.OpticalChannelAttr;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CcdOCHTrailAttrsPane extends CcdOCHNCAttrsPane {
  /**
   * Index 0 is the framing-specific payload, and the remaining entries repeat the same strings as
   * sdhPayloadTypes. The two arrays differ only in their first element.
   */
  public static final String[] sonetPayloadTypes = new String[] {
    "SONET",
    "Ethernet",
    "FC/FICON",
    "Data Storage",
    "Video",
    "Other"
  };
  public static final String[] sdhPayloadTypes = new String[] {
    "SDH",
    "Ethernet",
    "FC/FICON",
    "Data Storage",
    "Video",
    "Other"
  };

  /**
   * Maps a payload name to its array of OchccCircuitSize values. It is filled once in the static
   * block below. Because "Ethernet", "FC/FICON" and the other shared names are equal strings in
   * both payload arrays, a lookup made with an sdhPayloadTypes entry finds the same list as one
   * made with the SONET entry. For example, get("Ethernet") returns the 10 GE and 1 GE sizes.
   */
  public static HashMap cktSizesMap = new HashMap();
  static {
    // Each put reuses the local sizes variable with a new array, so every map value is its own
    // array.
    OchTrailHelper.OchccCircuitSize[] sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_OC_192,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_OC_48,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_OC_12,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_OC_3
    };
    cktSizesMap.put(sonetPayloadTypes[0], sizes);

    sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_STM_64,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_STM_16,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_STM_4,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_STM_1
    };
    cktSizesMap.put(sdhPayloadTypes[0], sizes);

    sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_10_GE,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_1_GE
    };
    cktSizesMap.put(sonetPayloadTypes[1], sizes);

    sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_10_GFC,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_4_GFC,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_2_GFC,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_1_GFC,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_4_GFICON,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_2_GFICON,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_1_GFICON
    };
    cktSizesMap.put(sonetPayloadTypes[2], sizes);

    sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_ESCON,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_ETR_CLO,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_ISC_PEER,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_ISC3_PEER_1G,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_ISC3_PEER_2G,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_ISC_COMPAT
    };
    cktSizesMap.put(sonetPayloadTypes[3], sizes);

    sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_HDTV,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_SD1_D1,
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_DV6000
    };
    cktSizesMap.put(sonetPayloadTypes[4], sizes);

    sizes = new OchTrailHelper.OchccCircuitSize[] {
      OchTrailHelper.OchccCircuitSize.SIZE_OCHCC_PASSTROUGH
    };
    cktSizesMap.put(sonetPayloadTypes[5], sizes);
  }

	/**
	 * Built in addRightPane. Every protection and trunk getter on this page delegates to these two
	 * fields, so those getters can only be used after addRightPane has run.
	 */
	protected ProtectionAttr protectionAttr;
	protected TrunkAttr trunkAttr;

	public CcdOCHTrailAttrsPane(
		CircuitCreationDialog dlg, WzDiagDebug dbg, String name) {
		super(dlg, dbg, name);
	}

	/**
	 * Keeps the parent's left-hand layout, then disables the bidirectional control and enables the
	 * size control. These calls need the fields that super.addLeftPane sets up.
	 */
	protected void addLeftPane() {
		super.addLeftPane();

		biDirAttr.setEnabled(false);
		circuitSizeAttr.setEnabled(true);
	}

	/**
	 * Places protection in rows 0-1 and trunk in rows 2-5, anchored southwest. Vertical glue from
	 * row 6 and horizontal glue in column 2 take the spare space, so both panels stay at their
	 * preferred size.
	 */
	protected void addRightPane() {
		paneGc.gridheight = 2;
		protectionAttr = new ProtectionAttr();
		add(protectionAttr.getUI(), paneGc);

		paneGc.gridy = 2;
		paneGc.gridheight = 4;
		paneGc.anchor = GridBagConstraints.SOUTHWEST;
		trunkAttr = new TrunkAttr();
		add(trunkAttr.getUI(), paneGc);

		// Resets the anchor so later additions through the shared paneGc are not anchored
		// southwest.
		paneGc.anchor = GridBagConstraints.NORTHWEST;

		paneGc.gridy = 6;
		paneGc.weightx = 1;
		paneGc.weighty = 1;
		paneGc.gridheight = GridBagConstraints.REMAINDER;
		add(Box.createVerticalGlue(), paneGc);

		paneGc.gridx = 2;
		paneGc.gridy = 0;
		paneGc.weightx = 1;
		paneGc.weighty = 1;
		paneGc.gridwidth = GridBagConstraints.REMAINDER;
		add(Box.createHorizontalGlue(), paneGc);
	}

  /**
   * The body is empty, so nothing is added to the panel passed in.
   */
  protected void addOptDir(JPanel optDirPanel, GridBagConstraints optDirGc1) {

  }

  protected OpticalChannelAttr getOpticalChannelAttr() {
		return new OpticalChannelAttr(2);
	}

  /**
   * Stores the OCH variant in the inherited adminStateAttr field as well as returning it.
   * parseAdminAttr and getPortAdminState later cast that field back to the OCH types.
   */
  protected AdminStateAttr getAdminStateAttr() {
    adminStateAttr = new OchTrailAdminStateAttr();
		return adminStateAttr;
	}

  /**
   * Adds the state line and the apply-to-ports line every time. The ports state line is added only
   * when the apply-to-ports checkbox is ticked.
   */
  protected void parseAdminAttr(ArrayList list) {
    list.add(parseAttr(adminStateAttr.getStateString()));
    list.add(parseAttr(adminStateAttr.getShortApplyDropString()));
    OchTrailAdminStateAttr ochAdminStateAttr = (OchTrailAdminStateAttr)adminStateAttr;
    if (adminStateAttr.adminStatePanel.getApplyDropPorts()) {
      list.add(parseAttr(ochAdminStateAttr.getPortsStateString()));
    }
  }

	/**
	 * Admin state attribute whose panel is always an OchTrailAdminStatePanel built with
	 * hasNoChange false. The casts in this file depend on that.
	 */
	class OchTrailAdminStateAttr extends AdminStateAttr {
    OchTrailAdminStateAttr() {
      adminStatePanel = new OchTrailAdminStatePanel();
    }

    public String getApplyDropString() {
      String str = adminStatePanel.getApplyDropPorts() ? "True" : "False";
      return "Apply to OCHCC ports: " + str;
    }

    /**
     * The short form is the same text as the long form, for example "Apply to OCHCC ports: True".
     */
    public String getShortApplyDropString() {
      return getApplyDropString();
    }

    public String getPortsStateString() {
      return "Ports state: " + NetAdminState.getAdminStateStringFromAdminState(
        ((OchTrailAdminStatePanel)adminStatePanel).getPortsState());
    }
  }

  /**
   * Panel with a main admin state combo and a checkbox that enables a separate port state combo.
   * The port combo is enabled only when the checkbox is both enabled and ticked. The checkbox is
   * enabled only when the main state is not -2.
   */
  static class OchTrailAdminStatePanel extends AbstractAdminStatePanel
  implements IAdminStatePanel, ActionListener, ChangeListener {
    private DefaultComboBoxModel adminStateCBModel;
    protected JLabel adminStateLB;
    protected JCheckBox applyToPortsCB;
    protected UComboBox portStateCB;

    protected Attribute[] adminStateAttrs;
    protected Attribute[] portAdminStateAttrs;

    public OchTrailAdminStatePanel() {
      this(false);
    }
    /**
     * hasNoChange adds NetAdminState.NO_CHANGE_ATTR to the main combo's list and requests -2 as
     * the starting state instead of 3.
     */
    public OchTrailAdminStatePanel(boolean hasNoChange) {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      setBorder(BorderFactory.createTitledBorder("State"));

      JPanel adminStatePanel = WzPane.createHorizontalPanel(null);
      adminStatePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      adminStatePanel.add(adminStateLB = new JLabel("State: "));
      adminStatePanel.add(adminStateCB =
                          new UComboBox(adminStateAttrs = getAdminAttrs(hasNoChange)));
      // Selects the last attribute whose value is 0 as the starting item.
      Attribute defaultAttr = null;
      for(int i = 0; i < adminStateAttrs.length; i++) {
        if(adminStateAttrs[i].getIntValue() == 0)
          defaultAttr = adminStateAttrs[i];
      }
      adminStateCB.setSelectedItem(defaultAttr);
      adminStateCB.addActionListener(this);
      add(adminStatePanel);

      JPanel applyToPortsPanel = WzPane.createHorizontalPanel(null);
      applyToPortsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      applyToPortsCB = new JCheckBox("Apply to OCHCC ports");
      applyToPortsCB.setSelected(false);
      applyToPortsPanel.add(applyToPortsCB);
      applyToPortsCB.addChangeListener(this);

      portStateCB = new UComboBox(portAdminStateAttrs = getPortAdminAttrs());
      Attribute defaultPortAttr = null;
      for(int i = 0; i < portAdminStateAttrs.length; i++) {
        if(portAdminStateAttrs[i].getIntValue() == 0)
          defaultPortAttr = portAdminStateAttrs[i];
      }
      portStateCB.setSelectedItem(defaultPortAttr);
      applyToPortsPanel.add(portStateCB);
      add(applyToPortsPanel);

      // setAdminState changes the selection only when some listed attribute has the requested
      // value. The two calls after it are needed because no action event fires when the selection
      // stays the same.
      setAdminState(hasNoChange ? -2 : 3);
      enablePortsCB();
      adjustPortsCB();
    }

    /**
     * Keeps every attribute except those with values 2, 3 and 4. For example, values 0, 1, 2, 3, 4
     * give 0 and 1. The no-change attribute is appended last when requested.
     */
    Attribute[] getAdminAttrs(boolean hasNoChange) {
      Attribute[] attrs = NetAdminState.getAdminStateAttrs();
      ArrayList attrsForChannels = new ArrayList();
      for (int i = 0; i < attrs.length; i++) {
        int value = attrs[i].getIntValue();
        if (value != 4 && value != 3 &&
            (value == 1 || value == 0 || value != 2)) {
          attrsForChannels.add(attrs[i]);
        }
      }
      if (hasNoChange) {
        attrsForChannels.add(NetAdminState.NO_CHANGE_ATTR);
      }
      return (Attribute[]) attrsForChannels.toArray(new Attribute[0]);
    }

    /**
     * Unlike the main list, this one keeps value 3 and drops only 2 and 4. For example, values 0
     * to 4 give 0, 1 and 3.
     */
    Attribute[] getPortAdminAttrs() {
      Attribute[] attrs = NetAdminState.getAdminStateAttrs();
      ArrayList attrsForChannels = new ArrayList();
      for(int i = 0; i < attrs.length; i++) {
        int value = attrs[i].getIntValue();
        if(value != 4 &&
           (value == 3 ||
            value == 1 ||
            value == 0 ||
            value != 2))
          attrsForChannels.add(attrs[i]);
      }
      return (Attribute[])attrsForChannels.toArray(new Attribute[0]);
    }

    public int getAdminState() {
      return ((Attribute)adminStateCB.getSelectedItem()).getIntValue();
    }

    /**
     * Returns early when the value is already selected. If several attributes share the value, the
     * last one wins. If none matches, the current selection stays.
     */
    public void setAdminState(int adminState) {
      if(getAdminState() == adminState)
        return;

      for(int i = 0; i < adminStateAttrs.length; i++) {
        if(adminStateAttrs[i].getIntValue() == adminState)
          adminStateCB.setSelectedItem(adminStateAttrs[i]);
      }
    }

    public void disableAll() {
      adminStateCB.setEnabled(false);
      adminStateLB.setEnabled(false);
      applyToPortsCB.setEnabled(false);
      portStateCB.setEnabled(false);
    }

    /**
     * Does not re-enable the checkbox directly. enablePortsCB decides it from the current state.
     * The port combo keeps whatever enabled flag it had.
     */
    public void enableAll() {
      adminStateCB.setEnabled(true);
      adminStateLB.setEnabled(true);
      enablePortsCB();
    }

    public JPanel getPanel() {
      return this;
    }

    public boolean getApplyDropPorts() {
      return applyToPortsCB.isSelected();
    }

    public void setApplyDropPorts(boolean bEnabled) {
      applyToPortsCB.setSelected(bEnabled);
    }

    /**
     * The body is empty, so this call changes nothing on this panel.
     */
    public void setApplyDropPortsApplicable(boolean bEnabled) {
    }

    public boolean isDropPortsSelected() {
      return applyToPortsCB.isSelected();
    }

    /**
     * Any new main state may enable or disable the checkbox, so the port combo must be
     * re-evaluated after it.
     */
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == adminStateCB) {
        enablePortsCB();
        adjustPortsCB();
      }
    }

    protected void enablePortsCB() {
      boolean enable = getAdminState() != -2;
      applyToPortsCB.setEnabled(enable);
    }

    protected void adjustPortsCB() {
      portStateCB.setEnabled(applyToPortsCB.isEnabled() && applyToPortsCB.isSelected());
    }

    public int getPortsState() {
      return ((Attribute)portStateCB.getSelectedItem()).getIntValue();
    }

    /**
     * Change events fire for rollover and press as well as for selection. adjustPortsCB gives the
     * same result each time, so repeated calls do no harm.
     */
    public void stateChanged(ChangeEvent e) {
      if (e.getSource() == applyToPortsCB) adjustPortsCB();
    }
  }

  /**
   * Runs the parent's checks first, then the payload rule. The port state is read from its combo
   * even when apply-to-ports is unticked. Example: payload "Video" with port state 3 throws, while
   * "SONET" with 3 passes. The circuit info is written only after every check succeeds.
   */
  public void validatePage() throws Exception {
    super.validatePage();
    
    OchTrailCircuitSizeAttr sizeAttr = (OchTrailCircuitSizeAttr)circuitSizeAttr;
    String payloadType = sizeAttr.getPayloadType();
    if(!payloadType.equals(sonetPayloadTypes[0]) && 
       !payloadType.equals(sdhPayloadTypes[0]) &&
       getPortAdminState() == 3)
    {
      throw new Exception("This admin state is applicable to OCHCC\n" +
                          "ports only for SONET/SDH payloads");
    }
    getCircuitInfo().setSpecificSize(sizeAttr.getOchccCircuitSize().intValue());
    getCircuitInfo().setProtectionInfo(new CircuitCreatInfo.ProtectionInfo(isProtected(),
                                                                           getRevertiveBehavior()));
    getCircuitInfo().setTrunkInfo(new CircuitCreatInfo.TrunkInfo(isG709(), getFECMode(), 
           getSfBer(), getSdBer(), getMappingType()));
  }

  /**
   * Reads the selection straight from the port state combo and ignores the checkbox and enabled
   * flags.
   */
  public int getPortAdminState() {
    return ((Attribute)((OchTrailAdminStatePanel)adminStateAttr.adminStatePanel).
      portStateCB.getSelectedItem()).getIntValue(); 
  }

  public boolean isProtected() {
    return protectionAttr.isProtected();
  }

  public boolean isRevertive() {
    return protectionAttr.isRevertive();
  }

  public IRevertiveBehavior getRevertiveBehavior() {
    return protectionAttr.getRevertiveBehavior();
  }

  // returns time in minutes
  public int getRevertiveTimeMin() {
    // Integer division drops partial minutes. For example, 90 seconds gives 1 and 59 seconds gives
    // 0.
    return protectionAttr.getRevertiveTime() / 60;
  }

  public boolean isG709() {
    return trunkAttr.isG709();
  }

  public int getFECMode() {
    return trunkAttr.getFECMode();
  }
  
  public int getSfBer() {
    return trunkAttr.getSfBer();
  }
  
  public int getSdBer() {
    return trunkAttr.getSdBer();
  }
  
  public int getMappingType() {
    return trunkAttr.getMappingType();
  }

	/**
	 * circuitSizeAttr is created through this factory, which is what makes the
	 * OchTrailCircuitSizeAttr cast in validatePage hold.
	 */
	protected CircuitSizeAttr getCircuitSizeAttr() {
		return new OchTrailCircuitSizeAttr(getCircuitType());
	}

  /**
   * Appends to the parent's pairs. The reversion line appears only when protection is on. The FEC,
   * SF BER, SD BER and mapping lines appear only when G.709 is ticked, and they take their text
   * from the combos' labels and the text field.
   */
  protected ArrayList getAttrPairs() {
		ArrayList attrPairs = super.getAttrPairs();

		if (isProtected()) {
      attrPairs.add(parseAttr("Protection: " + "Required"));
      if(isRevertive()) {
        attrPairs.add(parseAttr("Reversion time: " + getRevertiveTimeMin() + " min"));
      } else {
        attrPairs.add(parseAttr("Reversion: " + "Non revertive"));
      }
		}
		else {
      attrPairs.add(parseAttr("Protection: " + "Non protected"));
		}

		if(isG709()) {
      attrPairs.add(parseAttr("G.709 OTN: " + "Enabled"));

      attrPairs.add(parseAttr("FEC: " + trunkAttr.fecCB.getSelectedItem().toString()));
      attrPairs.add(parseAttr("SF BER: " + trunkAttr.sfBerTF.getText()));
      attrPairs.add(parseAttr("SD BER: " + trunkAttr.sdBerCB.getSelectedItem().toString()));
      attrPairs.add(parseAttr("Mapping: " + trunkAttr.mappingCB.getSelectedItem().toString()));
    }
		else {
      attrPairs.add(parseAttr("OTN: " + "Disabled"));
		}

		return attrPairs;
	}

  /**
   * Builds the same content as getAttrPairs but with different wording, such as "Protection: None"
   * and "OTN: Enabled". Pieces are appended one after another with no separator.
   */
  protected String getStatusText() {
		StringBuffer buf = new StringBuffer();
    buf.append(super.getStatusText());

		if (isProtected()) {
      buf.append("Protection: " + "Required");
      if(isRevertive()) {
        buf.append("Reversion time: " + getRevertiveTimeMin() + " min");
      } else {
        buf.append("Reversion: " + "Non revertive");
      }
		}
		else {
      buf.append("Protection: " + "None");
		}

		if(isG709()) {
      buf.append("OTN: " + "Enabled");
 
      buf.append("FEC: " + trunkAttr.fecCB.getSelectedItem().toString());
      buf.append("SF BER: " + trunkAttr.sfBerTF.getText());
      buf.append("SD BER: " + trunkAttr.sdBerCB.getSelectedItem().toString());
      buf.append("Mapping: " + trunkAttr.mappingCB.getSelectedItem().toString());
    }
		else {
      buf.append("OTN: " + "Disabled");
		}

		return buf.toString();
	}

	/**
	 * Protection checkbox plus a reversion panel. The reversion controls are enabled only while
	 * protection is ticked, and setupProtection runs at construction and on every checkbox action.
	 */
	class ProtectionAttr implements ActionListener {
    protected JCheckBox protectionCB;
    RevertiveBehaviorPanel revertiveBehaviorPanel;
    private JPanel p = new JPanel();

    ProtectionAttr() {
      p.setLayout(new BorderLayout());
      p.setBorder(BorderFactory.createTitledBorder("Protection"));

      JPanel prtPanel = new JPanel();
      prtPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      prtPanel.add(protectionCB = new JCheckBox("Protection"));
      protectionCB.setSelected(false);
      protectionCB.addActionListener(this);
      p.add(prtPanel, BorderLayout.NORTH);

      revertiveBehaviorPanel = new RevertiveBehaviorPanel(null);
      p.add(revertiveBehaviorPanel, BorderLayout.CENTER);

      setupProtection();
    }

    public void actionPerformed(ActionEvent e) {
      setupProtection();
    }

    protected void setupProtection() {
      revertiveBehaviorPanel.setRevertiveEnabled(protectionCB.isSelected());
    }
    
    public JPanel getUI() {
      return p;
    }

    public boolean isProtected() {
      return protectionCB.isSelected();
    }

    /**
     * Reports revertive only when the panel's reversion mode equals 2, whatever the checkbox
     * state.
     */
    public boolean isRevertive() {
      return revertiveBehaviorPanel.getRevertiveBehavior().getReversionMode() == 2;
    }

    // returns time in seconds
    public int getRevertiveTime() {
      return revertiveBehaviorPanel.getReversionTime();
    }

    public IRevertiveBehavior getRevertiveBehavior() {
      return revertiveBehaviorPanel.getRevertiveBehavior();
    }
	}

	/**
	 * Combo item whose toString label is what the FEC combo shows and what the summaries print.
	 * getFECMode gives the numeric mode.
	 */
	static class FecAttribute {
    private String label;
    private int fecValue;

    FecAttribute(String label, int fecValue) {
      this.label = label;
      this.fecValue = fecValue;
    }

    public String toString() {
			return label;
    }
    
    public int getFECMode() {
      return fecValue;
    }
		
	}
  /**
   * Combo item for the mapping combo. The label is shown and printed, and getMappingType gives the
   * value sent in TrunkInfo.
   */
  static class MappingAttribute {
    private String label;
    private int mappingType;

    MappingAttribute(String label, int mappingType) {
      this.label = label;
      this.mappingType = mappingType;
    }

    public String toString() {
			return label;
    }
    
    public int getMappingType() {
      return mappingType;
    }
		
	}
  
  public static final int FEC_DISABLE = 0;
  public static final int FEC_ENABLE = 1;
  public static final int FEC_ENHANCED = 2;
  /**
   * fecValues[0] is the Disabled entry. setupG709 relies on that index to reset FEC when G.709 is
   * off.
   */
  public static FecAttribute fecValues[];
  static {
    fecValues = new FecAttribute[] {
      new FecAttribute("Disabled", FEC_DISABLE),
      new FecAttribute("Enabled", FEC_ENABLE),
      new FecAttribute("Enhanced", FEC_ENHANCED)
    };
}
  public static final int MAP_ASYNCH = 1, MAP_SYNCH = 2;
  public static MappingAttribute mappingValues[];
  static {
    mappingValues = new MappingAttribute[] {
      new MappingAttribute("Asynchronous", MAP_ASYNCH),
      new MappingAttribute("Synchronous", MAP_SYNCH)
    };
}
	/**
	 * Trunk options are laid out on a two-column grid, with labels in column 0 and controls in
	 * column 1. The G.709 checkbox spans both columns and enables or disables the FEC, SD BER and
	 * mapping combos.
	 */
	class TrunkAttr implements ActionListener {
    protected JCheckBox g709CB;
    protected UComboBox fecCB;
    protected JTextField sfBerTF;
    protected UComboBox sdBerCB;
    protected UComboBox mappingCB;
    private JPanel p;

    TrunkAttr() {
      int labelWidth = 120, compWidth = 160;
      p = new JPanel();
      p.setBorder(BorderFactory.createTitledBorder("Trunk"));
      GridBagLayout gbl = new GridBagLayout();
      p.setLayout(gbl);
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new Insets(5, 5, 0, 0);

      gbc.gridwidth = 2;
      p.add(g709CB = new JCheckBox("G.709 OTN"), gbc);
      g709CB.setSelected(false);

      gbc.gridy++;
      gbc.gridwidth = 1;
      JLabel lb = new JLabel("FEC: ");
      lb.setPreferredSize(new Dimension(labelWidth, lb.getHeight()));
      p.add(lb, gbc);
      gbc.gridx++;
      p.add(fecCB = new UComboBox(fecValues, compWidth), gbc);

      gbc.gridx = 0;
      gbc.gridy++;
      lb = new JLabel("SF BER: ");
      lb.setPreferredSize(new Dimension(labelWidth, lb.getHeight()));
      p.add(lb, gbc);
      gbc.gridx++;
      // SF BER is shown as a fixed, non-editable and disabled value. getSfBer returns 5 without
      // reading this field.
      p.add(sfBerTF = new JTextField("1E-5"), gbc);
      sfBerTF.setEditable(false);
      sfBerTF.setEnabled(false);

      gbc.gridx = 0;
      gbc.gridy++;
      lb = new JLabel("SD BER: ");
      lb.setPreferredSize(new Dimension(labelWidth, lb.getHeight()));
      p.add(lb, gbc);
      gbc.gridx++;
      p.add(sdBerCB = new UComboBox(getSdBerCBModel(), compWidth), gbc);

      gbc.gridx = 0;
      gbc.gridy++;
      lb = new JLabel("Mapping: ");
      lb.setPreferredSize(new Dimension(labelWidth, lb.getHeight()));
      p.add(lb, gbc);
      gbc.gridx++;
      // Only the last row gets a bottom inset, which leaves space below the mapping combo inside
      // the border.
      gbc.insets = new Insets(5, 5, 5, 5);
      p.add(mappingCB = new UComboBox(mappingValues, compWidth), gbc);

      gbc.gridx++;
      gbc.weightx = 1;
      paneGc.gridwidth = GridBagConstraints.REMAINDER;
      p.add(Box.createVerticalGlue(), gbc);

      g709CB.addActionListener(this);

      // Called once here so the combos start disabled, matching the unticked checkbox.
      setupG709();
    }

    public void actionPerformed(ActionEvent e) {
      setupG709();
    }

    /**
     * Turning G.709 off forces FEC back to index 0. SD BER and mapping keep their selections while
     * disabled, and those values are still passed to TrunkInfo.
     */
    protected void setupG709() {
      fecCB.setEnabled(g709CB.isSelected());
      sdBerCB.setEnabled(g709CB.isSelected());
      mappingCB.setEnabled(g709CB.isSelected());
      if(!g709CB.isSelected())
        fecCB.setSelectedIndex(0);
    }
    
    public JPanel getUI() {
      return p;
    }

    /**
     * The SD BER choices come from the network defaults array named "declareSdBerLevel". The first
     * entry with value 7 becomes the initial selection.
     */
    protected DefaultComboBoxModel getSdBerCBModel() {
      Attribute[] attrs = NetworkDefaults.getAttributeMap().
        getAttributeArray("declareSdBerLevel");

      Attribute initialAttr = null;
      for (int i = 0; initialAttr == null && i < attrs.length; i++) {
        if (attrs[i].getIntValue() == 7)
          initialAttr = attrs[i];
      }

		  DefaultComboBoxModel model = new DefaultComboBoxModel(attrs);
      model.setSelectedItem(initialAttr);

		  return model;
    }
    
    public boolean isG709() {
      return g709CB.isSelected();
    }

    public int getFECMode() {
      return ((FecAttribute)fecCB.getSelectedItem()).getFECMode();
    }

    public int getSfBer() {
      return 5;
    }
    
    public int getSdBer() {
      return ((Attribute)sdBerCB.getSelectedItem()).getIntValue();
    }
    
    public int getMappingType() {
      return ((MappingAttribute)mappingCB.getSelectedItem()).getMappingType();
    }
  }

	/**
	 * Replaces the parent's size control with two combos: a payload type combo and, below it, a
	 * size combo whose model is rebuilt from cktSizesMap each time the payload changes.
	 */
	class OchTrailCircuitSizeAttr extends CircuitSizeAttr implements ActionListener {
		protected UComboBox typeCB;

		OchTrailCircuitSizeAttr(int circuitType) {
			p = WzPane.createHorizontalPanel(null);
			p.setAlignmentX(Component.LEFT_ALIGNMENT);

      int compWidth = 180;
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new Insets(5, 5, 0, 0);

      JPanel cktSizePanel = new JPanel();
      cktSizePanel.setLayout(new GridBagLayout());

      lbl = new JLabel("Size: ");
      lbl.setPreferredSize(new Dimension(45, lbl.getHeight()));
      cktSizePanel.add(lbl, gbc);
      gbc.gridx++;
      // typeCB must exist before the size combo is built, because getCircuitSizeCBModel reads its
      // selection to pick the first size list.
      cktSizePanel.add(typeCB = new UComboBox(getCircuitSizeTypeCBModel(), compWidth), gbc);

      gbc.gridy++;
      cktSizePanel.add(sizeCB = new UComboBox(getCircuitSizeCBModel(), compWidth), gbc);
      gbc.gridx++;
      gbc.weightx = 1;
      paneGc.gridwidth = 1;
      cktSizePanel.add(new JPanel(), gbc);
      
      p.add(cktSizePanel);

			typeCB.addActionListener(this);

			sizeCB.setRenderer(new CircuitSizeCBRenderer());
		}

    public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);

      typeCB.setEnabled(enabled);
    }

    /**
     * Swaps in a new size model for the chosen payload. The size combo is disabled when no payload
     * is selected, for example when the payload model is empty.
     */
    public void actionPerformed(ActionEvent ae) {
      DefaultComboBoxModel cbModel = getCircuitSizeCBModel();
      sizeCB.setModel(cbModel);
      sizeCB.setEnabled(typeCB.getSelectedItem() != null);
    }

		/**
		 * The first supported framing type that is SONET or SDH decides which payload array is
		 * used. If none is, the model is empty and so is the size combo.
		 */
		protected DefaultComboBoxModel getCircuitSizeTypeCBModel() {
      String[] payloads = null;
      FramingType[] supportedTypes = Network.instance().getSupportedFramingTypes();
      for(int  i = 0; payloads == null && i < supportedTypes.length; i++) {
        if(((IFramingType)supportedTypes[i]).isSonet())
          payloads = sonetPayloadTypes;
        else if(((IFramingType)supportedTypes[i]).isSdh())
          payloads = sdhPayloadTypes;
      }
      return payloads != null ? new DefaultComboBoxModel(payloads) : new DefaultComboBoxModel();
    }
    protected DefaultComboBoxModel getCircuitSizeCBModel() {
      String payloadType = (String)typeCB.getSelectedItem();
      if(payloadType != null) {
        OchTrailHelper.OchccCircuitSize[] sizes = (OchTrailHelper.OchccCircuitSize[])cktSizesMap.get(payloadType);
        return new DefaultComboBoxModel(sizes);
      } else
        return new DefaultComboBoxModel();
    }
    public String getPayloadType() {
      return (String)typeCB.getSelectedItem();
    }

		/**
		 * Always returns 31, whatever is selected. The chosen size reaches the circuit info
		 * through getOchccCircuitSize and setSpecificSize in validatePage.
		 */
		public int getCircuitSize() {
			return 31;
		}
		
    public OchTrailHelper.OchccCircuitSize getOchccCircuitSize() {
      return (OchTrailHelper.OchccCircuitSize)sizeCB.getSelectedItem();
    }

    /**
     * Example: payload "SONET" with the OC-48 size prints "Size: SONET/" followed by that size's
     * own toString.
     */
    public String toString() {
      OchTrailHelper.OchccCircuitSize size = getOchccCircuitSize();
      return "Size: " +
        getPayloadType() + "/" + size.toString();
		}
	}
}
