/*
 * Shows and edits a node's security access settings: LAN access mode and restore timeout, serial
 * craft ports, shell, TL1, SNMP and EMS access states, shell port and password enforcement, the
 * control card's CORBA listener port, and the PM clearing privilege. On entering the page the
 * security model is fetched, the widgets are built once, and the pane registers as an observer
 * whose updates request a refresh. Refreshing copies model values into the widgets and records the
 * loaded port in oldPortVal. User events mark the pane dirty and set lanAccessDirty or mustReboot.
 * onValidate confirms risky changes and computes iiopPortVal, and applyChangesToModel then writes
 * back only values that differ from the model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Security.NotAuthenticated;
import sellatix.cms.idl.Security.eAccessState;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.eSerialPortId;
import sellatix.cms.model.AccessMechanism;
import sellatix.cms.model.AccessState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CmsCommFailException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.InvalidRange;
import sellatix.cms.model.IpConfigError;
import sellatix.cms.model.LANAccessMode;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.model.enum_.SecurityEnumStrings;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.IntegerDocument;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.UScrollPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The pane is its own ActionListener for combos, buttons, check boxes and radio buttons, its own
 * PropertyChangeListener for the timeout spinner, and its own DocumentListener for the shell and
 * custom port fields.
 */
public class SppSecurityAccessPane extends NodeProvPane
    implements ActionListener, PropertyChangeListener, DocumentListener {
  /**
   * With the "Default" radio button selected, one of these two ports is used: SSLIOP_DEFAULT_PORT
   * when the chosen EMS access is SECURE, IIOP_DEFAULT_PORT otherwise.
   */
  protected static final int IIOP_DEFAULT_PORT = 57790;
  protected static final int SSLIOP_DEFAULT_PORT = 57791;
  protected static final SDebug db = new SDebug(AbstractShelfProvPane.db, "SppSecurityAccessPane");
  /**
   * Only the width is used, to size the IIOP panel at half this width minus 40.
   */
  private static final Dimension ROW_SIZE =
      new Dimension(TabbedView.TABBED_VIEW_DIM.width - 200, 25);
  /**
   * Maximum digits in a port field; the text fields get one extra column.
   */
  private static final int PORT_LENGTH = 5;
  private static final Dimension lblDim = new Dimension(130, 20);
  private static final String TELNET_PORT = "Telnet Port:";
  private static final String SSH_PORT = "SSH Port:";
  private static final String SFTP_PORT = "SFTP Port:";
  /**
   * Set at the end of init so that repeated enteringPage calls build the widgets only once.
   */
  private boolean bInit;
  private JComboBox lanAccessCB;
  private JComboBox tl1AccessCB;
  private JComboBox snmpAccessCB;
  private JComboBox shellAccessCB;
  private JComboBox emsAccessCB;
  private JLabel shellPortLabel;
  private JLabel sftpPortLabel;
  private SpinPropertyEditor restoreLanAccess;
  private JTextField shellPortTF;
  private JTextField sftpPortTF;
  private JButton useStandardTelnetB;
  private JCheckBox enforceShellPasswordCB;
  private JCheckBox enableCraftPortACB;
  private JCheckBox enableCraftPortBCB;
  private ButtonGroup shellAccessBG;
  private JComboBox pmClearingCB;
  private JPanel iiopPanel;
  /**
   * Working port computed by validateIiopPort and written by applyChangesToModel; setEmsAccessUI
   * also loads it from the IP config.
   */
  private int iiopPortVal;
  /**
   * Port as loaded by setEmsAccessUI; a port is only written when iiopPortVal differs from it.
   */
  private int oldPortVal;
  /**
   * Set by the port radio buttons and by edits to the custom port field, and cleared by
   * setEmsAccessUI, so it marks a port edit made after the last load.
   */
  private boolean mustReboot = false;
  private SecurityModel secModel;
  /**
   * Set when the LAN access combo fires and cleared by refreshMe; onValidate uses it to decide
   * whether to check for a disconnecting transition.
   */
  private boolean lanAccessDirty = false;
  private JRadioButton tccPortRB;
  private JRadioButton omgPortRB;
  private JRadioButton customPortRB;
  private JTextField customPortTF;

  /** Create a new SppSecurityAccessPane. */
  public SppSecurityAccessPane(String paneName, TabbedView tabbedView) {
    super(paneName, tabbedView);
    // Editing on this pane requires the SUPERUSER level by default.
    setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
  }

  /**
   * secModel is only set in enteringPage and pmClearingCB only in init, so both may still be null
   * here.
   */
  public void destroy() {
    if (secModel != null) {
      secModel.deleteObserver(this);
    }
    if (pmClearingCB != null) {
      pmClearingCB.removeActionListener(this);
    }
    super.destroy();
  }

  public boolean hasSubTabs() {
    return false;
  }

  /**
   * The checks run in order: LAN disconnection warning, port computation, then reboot
   * confirmation. Any refusal or error returns false, and later steps are skipped.
   */
  public boolean onValidate() {
    boolean ret = true;
    // If LAN Access setting may cause disconnection from the node, then warn user
    if (lanAccessDirty) {
      LANAccessMode newSetting = (LANAccessMode) lanAccessCB.getSelectedItem();
      // Compares the mode currently in the model with the new selection, so the prompt appears
      // only for transitions the model reports as risky.
      if (secModel.getLANAccess().transitionMayDisconnect(newSetting)) {
        if (!SellatixDialog.yesNoDialog(
            this,
            "Changing the LAN Access may lead to loss of communication with the node.\nMake the change anyway?",
            "Change LAN Access Mode")) {
          return false;
        }
      }
    }
    try {
      // Must come before the reboot check below, which compares the freshly computed iiopPortVal
      // with oldPortVal.
      validateIiopPort();
    } catch (IpConfigError ice) {
      ErrorMsg.displayError(this, EMC.EID_INVALID_CONFIG_PARAM_1, ice.getMessage());
      return false;
    } catch (Exception e) {
      SDebug.printStackTrace(e);
      ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
      return false;
    }
    // Example: the loaded port is 57790 and the user picks "Standard Constant" with nonsecure EMS,
    // so iiopPortVal becomes 683 and the prompt appears. Picking "Default" again gives 57790
    // again, so there is no prompt even though mustReboot is true.
    if (mustReboot && oldPortVal != iiopPortVal) {
      if (!SellatixDialog.yesNoDialog(
          this,
          new StringBuffer()
              .append("Changing the ")
              .append(pci.getControlCardName())
              .append(" CORBA listening port will cause a reboot or\n")
              .append("protection switch of the active ")
              .append(pci.getControlCardName())
              .append(" and may lead to loss\n")
              .append("of communication with the node.\n\n")
              .append("Make the change anyway?")
              .toString(),
          new StringBuffer()
              .append("Change ")
              .append(pci.getControlCardName())
              .append(" CORBA Listening Port")
              .toString())) {
        return false;
      }
    }
    return ret;
  }

  /**
   * This recomputes iiopPortVal from the radio buttons and the EMS access combo. It must run
   * before the reboot check in onValidate and before applyChangesToModel, which only reads the
   * field. The custom text is rejected if it fails to parse or is a new value below 1, and
   * IntegerDocument limits what can be typed.
   */
  protected void validateIiopPort() throws Exception {
    // The access state comes from the combo, not the model, so an EMS change made in the same edit
    // chooses the secure or nonsecure variant of the port.
    AccessState access = getNewAccessState(emsAccessCB);
    if (tccPortRB.isSelected()) {
      if (access == AccessState.SECURE) {
        iiopPortVal = SSLIOP_DEFAULT_PORT;
      } else {
        iiopPortVal = IIOP_DEFAULT_PORT;
      }
    } else if (omgPortRB.isSelected()) {
      if (access == AccessState.SECURE) {
        iiopPortVal = 684;
      } else {
        iiopPortVal = 683;
      }
    } else {
      // An empty custom field also ends up here, because Integer.parseInt throws
      // NumberFormatException on empty text.
      try {
        iiopPortVal = Integer.parseInt(customPortTF.getText());
        if (iiopPortVal < 1 && iiopPortVal != oldPortVal) {
          throw new NumberFormatException();
        }
      } catch (Exception e) {
        println("Invalid IIOP/SSLIOP Port");
        if (access == AccessState.SECURE) {
          throw new IpConfigError(
              "SSLIOP Listener Port must be in the range  [1 - 65535].");
        } else {
          throw new IpConfigError(
              "IIOP Listener Port must be in the range  [1 - 65535].");
        }
      }
    }
  }

  /**
   * Each setting is compared with the model and written only when it differs. Shell access is
   * written before the telnet port, and EMS access before the listener port, because each later
   * step depends on the new state chosen earlier.
   */
  public void applyChangesToModel() throws Exception {
    println("applyChangesToModel: start");
    NodeModelDelegate nm = (NodeModelDelegate) getUiModel().getNodeModel();
    IIpConfig ipConfig = nm.getIpConfig();
    int intVal;
    // getIntValue turns non-numeric spinner text into an InvalidRange exception, which aborts the
    // rest of the apply.
    intVal = getIntValue("LAN Access Restore", (String) restoreLanAccess.getValue());
    if (intVal != secModel.getLANAccessTimeout()) {
      secModel.setLANAccessTimeout(intVal);
    }
    boolean boolVal = false;
    boolVal = enableCraftPortACB.isSelected();
    if (secModel.getSerialPortAccess(eSerialPortId.CRAFT_PORT_A) != boolVal) {
      secModel.setSerialPortAccess(eSerialPortId.CRAFT_PORT_A, boolVal);
    }
    // The port B check box is only created on the platforms handled by the second branch of
    // getSerialAccessPanel.
    if (enableCraftPortBCB != null) {
      boolVal = enableCraftPortBCB.isSelected();
      if (secModel.getSerialPortAccess(eSerialPortId.CRAFT_PORT_B) != boolVal) {
        secModel.setSerialPortAccess(eSerialPortId.CRAFT_PORT_B, boolVal);
      }
    }
    LANAccessMode lanModeVal = (LANAccessMode) lanAccessCB.getSelectedItem();
    if (!secModel.getLANAccess().equals(lanModeVal)) {
      secModel.setLANAccess(lanModeVal);
    }
    AccessState oldAccess = secModel.getAccessState(AccessMechanism.SHELL_ACCESS);
    AccessState shellAccess = getNewAccessState(shellAccessCB);
    if (oldAccess != shellAccess) {
      secModel.setAccessState(AccessMechanism.SHELL_ACCESS, shellAccess);
    }
    // The telnet port is written only for nonsecure shell access; for secure access the field
    // shows the SSH port and is disabled.
    if (shellAccess == AccessState.NONSECURE) {
      intVal = getIntValue("Telnet port", shellPortTF.getText());
      if (intVal != secModel.getTelnetPort()) {
        secModel.setTelnetPort(intVal);
      }
    }
    // Turning enforcement on needs nothing more. Turning it off needs the current shell password.
    // If the dialog is cancelled (null) or authentication fails, the check box is put back to
    // checked.
    if (enforceShellPasswordCB.isSelected() != secModel.isEnforceShellPassword()) {
      if (enforceShellPasswordCB.isSelected()) {
        secModel.setEnforceShellPasswordOn();
      } else {
        Object pw =
            SellatixDialog.inputPasswordDialog(
                this,
                "Turn off enforce shell password, please enter the current shell password.",
                "Disable Shell Password");
        if (pw != null) {
          try {
            secModel.setEnforceShellPasswordOff((String) pw);
          } catch (NotAuthenticated na) {
            enforceShellPasswordCB.setSelected(true);
            ErrorMsg.displayDetailed(this, EMC.EID_AUTH_ERROR, na.toString());
          }
        } else {
          enforceShellPasswordCB.setSelected(true);
        }
      }
    }
    oldAccess = secModel.getAccessState(AccessMechanism.TL1_ACCESS);
    AccessState tl1Access = getNewAccessState(tl1AccessCB);
    if (oldAccess != tl1Access) {
      secModel.setAccessState(AccessMechanism.TL1_ACCESS, tl1Access);
    }
    oldAccess = secModel.getAccessState(AccessMechanism.SNMP_ACCESS);
    AccessState snmpAccess = getNewAccessState(snmpAccessCB);
    if (oldAccess != snmpAccess) {
      secModel.setAccessState(AccessMechanism.SNMP_ACCESS, snmpAccess);
    }
    oldAccess = secModel.getAccessState(AccessMechanism.EMS_ACCESS);
    AccessState emsAccess = getNewAccessState(emsAccessCB);
    if (oldAccess != emsAccess) {
      secModel.setAccessState(AccessMechanism.EMS_ACCESS, emsAccess);
      // EMS access has changed, we must switch views.
      SwingUtilities.invokeLater(
          new Runnable() {
            public void run() {
              IgnorableDialog.infoDialog(SppSecurityAccessPane.this
                  ,"CTC will now change to network view.\n"
                  ,"EMS Access State Changed"
                  ,"NotifyEMSAccessStateChanged"
                  ,"Notify of change to network view when EMS Access State changed");
            }
          }
      );
    }
    AccessState newEmsAccessState = emsAccess;
    // The port goes to the IIOP or SSLIOP setting according to the new EMS state. The cast to
    // short wraps values above 32767, so 57790 is stored as -7746, and setEmsAccessUI masks it
    // back with 0xffff.
    if (mustReboot && oldPortVal != iiopPortVal) {
      if (newEmsAccessState == AccessState.NONSECURE) {
        ipConfig.setIiopPort((short) iiopPortVal);
        println("setting IIOP port to " + iiopPortVal);
      } else if (newEmsAccessState == AccessState.SECURE) {
        ipConfig.setSsliopPort((short) iiopPortVal);
        println("setting SSLIOP port to " + iiopPortVal);
      } else {
        println("Invalid EMS Access state");
      }
      try {
        // In secure mode the current secure IP config is passed along with the changed config.
        if (nm.getPlatform().isSecureModeSupported() && nm.isSecureMode()) {
          nm.setSecureIpConfig(ipConfig, nm.getSecureIpConfig());
        } else {
          nm.setIpConfig(ipConfig);
        }
      } catch (Exception e) {
        if (db.on())
          db.println("applyChangesToModel: Error setting IpConfig");
        // The cause is rethrown as a plain Exception carrying only its message.
        throw new Exception(e.getMessage());
      }
    }
    // The selected attribute value is turned into an IDL security level and compared by int value
    // with the model's current CLEAR_PM privilege; the model level is built from the same int.
    Attribute attr = (Attribute) pmClearingCB.getSelectedItem();
    int pecLevel = attr.getValue();
    eSecurityLevel pecSecLevel = eSecurityLevel.from_int(pecLevel);
    int pmClearIdlValue = pecSecLevel.value();
    if (pmClearIdlValue != secModel.getOperationPrivilege(Operation.CLEAR_PM).value()) {
      SecurityLevel pecCMSSecLevel = SecurityLevel.from_int(pecSecLevel.value());
      secModel.setOperationPrivilege(Operation.CLEAR_PM, pecCMSSecLevel);
    }
    println("applyChangesToModel: end");
  }

  /** Returns the security access state selected in the given combo box. */
  private AccessState getNewAccessState(JComboBox combo) {
    Attribute item = (Attribute) combo.getSelectedItem();
    return AccessState.from_int(item.getIntValue());
  }

  /**
   * Debug output is printed only when the pane's SDebug channel is on.
   */
  private void println(String str) {
    if (db.on()) {
      db.println(str);
    }
  }

  /**
   * Communication failures are swallowed here; any other exception from refreshMe reaches the
   * caller.
   */
  public void refreshFromModel() throws Exception {
    try {
      refreshMe();
    } catch (CmsCommFailException cfe) {
      // Communication failures are ignored; the refresh is skipped.
    }
  }

  private void refreshMe() throws Exception {
    println("refreshFromModel: start");
    // setSelectedItem can fire this combo's action event, which sets lanAccessDirty; it is cleared
    // just below so that a refresh does not count as a user change.
    lanAccessCB.setSelectedItem(secModel.getLANAccess());
    restoreLanAccess.setValue(Integer.toString(secModel.getLANAccessTimeout()));
    restoreLanAccess.setValue(Integer.toString(secModel.getLANAccessTimeout()));
    lanAccessDirty = false;
    AccessState state = secModel.getAccessState(AccessMechanism.SHELL_ACCESS);
    // SecurityEnumStrings.get returns null when no attribute matches the state; the combo is then
    // left as it was.
    Attribute attr = SecurityEnumStrings.get(eAccessState.class, state.intValue());
    if (attr != null) {
      shellAccessCB.setSelectedItem(attr);
    }
    if (secModel.isEnforceShellPassword()) {
      enforceShellPasswordCB.setSelected(true);
    } else {
      enforceShellPasswordCB.setSelected(false);
    }
    boolean b = secModel.getSerialPortAccess(eSerialPortId.CRAFT_PORT_A);
    enableCraftPortACB.setSelected(b);
    if (enableCraftPortBCB != null) {
      b = secModel.getSerialPortAccess(eSerialPortId.CRAFT_PORT_B);
      enableCraftPortBCB.setSelected(b);
    }
    // Called directly because the combo update above only fires an event if the selection actually
    // changed.
    setShellAccessUI(state);

    AccessState emsState = secModel.getAccessState(AccessMechanism.EMS_ACCESS);
    attr = SecurityEnumStrings.get(eAccessState.class, emsState.intValue());
    if (attr != null) {
      emsAccessCB.setSelectedItem(attr);
    }
    // Also resets oldPortVal and mustReboot from the IP config, so a refresh discards any unsaved
    // port edit.
    setEmsAccessUI(emsState);
    AccessState tl1State = secModel.getAccessState(AccessMechanism.TL1_ACCESS);
    attr = SecurityEnumStrings.get(eAccessState.class, tl1State.intValue());
    if (attr != null) {
      tl1AccessCB.setSelectedItem(attr);
    }
    AccessState snmpState = secModel.getAccessState(AccessMechanism.SNMP_ACCESS);
    attr = SecurityEnumStrings.get(eAccessState.class, snmpState.intValue());
    if (attr != null) {
      snmpAccessCB.setSelectedItem(attr);
    }
    // The stored CLEAR_PM level is mapped back to its attribute in the same
    // "superuserGrantPermission" map that filled the combo.
    pmClearingCB.setSelectedItem(
        ElementDefaults.getAttributeMap((NodeModelDelegate) getUiModel().getNodeModel())
            .getAttributeForVal(
                "superuserGrantPermission",
                secModel.getOperationPrivilege(Operation.CLEAR_PM).value()));
    println("refreshFromModel: finish");
  }

  /**
   * NONSECURE shows an editable telnet port and the standard-port button; SECURE shows the
   * read-only SSH and SFTP ports; any other state hides all port widgets.
   */
  private void setShellAccessUI(AccessState state) {
    if (state == AccessState.NONSECURE) {
      shellPortLabel.setVisible(true);
      shellPortTF.setVisible(true);
      shellPortTF.setEnabled(true);
      shellPortLabel.setText(TELNET_PORT);
      shellPortTF.setText(Integer.toString(secModel.getTelnetPort()));
      useStandardTelnetB.setVisible(true);
      sftpPortLabel.setVisible(false);
      sftpPortTF.setVisible(false);
    } else if (state == AccessState.SECURE) {
      shellPortLabel.setVisible(true);
      shellPortTF.setVisible(true);
      shellPortTF.setEnabled(false);
      shellPortLabel.setText(SSH_PORT);
      shellPortTF.setText(Integer.toString(secModel.getSshPort()));
      useStandardTelnetB.setVisible(false);
      sftpPortLabel.setVisible(true);
      sftpPortTF.setVisible(true);
      sftpPortTF.setText(Integer.toString(secModel.getSftpPort()));
    } else {
      shellPortLabel.setVisible(false);
      shellPortTF.setVisible(false);
      useStandardTelnetB.setVisible(false);
      sftpPortLabel.setVisible(false);
      sftpPortTF.setVisible(false);
    }
  }

  /**
   * Does nothing until init has built the IIOP panel. Relabels the panel for IIOP or SSLIOP and
   * reloads the port for that state. It then picks the radio button: a default port selects
   * "Default", 683 or 684 selects "Standard Constant", and any other value fills the custom field.
   */
  private void setEmsAccessUI(AccessState state) {
    if (null == iiopPanel) {
      return;
    }
    String cardName = pci.getControlCardName();
    if (state == AccessState.NONSECURE) {
      iiopPanel.setBorder(
          new TitledBorder(
              new StringBuffer()
                  .append(cardName)
                  .append(" CORBA (IIOP) Listener Port")
                  .toString()));
      omgPortRB.setText("Standard Constant (683)");
    } else {
      iiopPanel.setBorder(
          new TitledBorder(
              new StringBuffer()
                  .append(cardName)
                  .append(" CORBA (SSLIOP) Listener Port")
                  .toString()));
      omgPortRB.setText("Standard Constant (684)");
    }
    IIpConfig iip = ((NodeModelDelegate) getUiModel().getNodeModel()).getIpConfig();
    if (state == AccessState.SECURE) {
      // The port is stored as a signed short; masking with 0xffff restores the range 0 to 65535.
      iiopPortVal = iip.getSsliopPort() & 0xffff;
    } else {
      iiopPortVal = iip.getIiopPort() & 0xffff;
    }
    if (iiopPortVal == IIOP_DEFAULT_PORT || iiopPortVal == SSLIOP_DEFAULT_PORT) {
      // setText fires document events that set mustReboot, and inserts also select the custom
      // button; the radio choice and the final reset below override both.
      customPortTF.setText("");
      customPortTF.setEnabled(false);
      tccPortRB.setSelected(true);
    } else if (iiopPortVal == 683 || iiopPortVal == 684) {
      customPortTF.setText("");
      customPortTF.setEnabled(false);
      omgPortRB.setSelected(true);
    } else {
      customPortTF.setEnabled(true);
      customPortTF.setText(String.valueOf(iiopPortVal));
      customPortRB.setSelected(true);
    }
    // Records the baseline that onValidate and applyChangesToModel compare against; switching the
    // EMS combo moves the baseline to the other protocol's port.
    oldPortVal = iiopPortVal;
    mustReboot = false;
  }

  /** Called when the subject changes state causing this observer to refresh. */
  public void update(Observable obs, Object obj) {
    println("update: start");
    requestRefresh(this, null);
  }

  /**
   * The security model is fetched again on every entry, then widgets are built if needed, and only
   * then is the observer added, before the base class handles entry.
   */
  public void enteringPage() throws Exception {
    NodeModelDelegate nm = (NodeModelDelegate) getUiModel().getNodeModel();
    secModel = (SecurityModel) nm.getSecurityModel();
    if (!bInit) {
      init();
    }
    if (secModel != null) {
      secModel.addObserver(this);
    }
    super.enteringPage();
  }

  /**
   * The observer is removed on leaving, so model changes are not seen while the page is hidden.
   */
  public void leavingPage() throws Exception {
    super.leavingPage();
    if (secModel != null) {
      secModel.deleteObserver(this);
    }
  }

  /** Return this panel's help id. */
  public CSHelpID getHelpID() {
    return CSHelpConst.SppSecurityAccessPane;
  }

  /**
   * Dispatches on the event source. setDirty runs for every event, including check boxes and the
   * PM combo, which have no branch of their own.
   */
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src.equals(useStandardTelnetB)) {
      shellPortTF.setText(Integer.toString(secModel.getStandardTelnetPort()));
    } else if (src.equals(lanAccessCB)) {
      lanAccessDirty = true;
    } else if (src.equals(shellAccessCB)) {
      AccessState newState = getNewAccessState(shellAccessCB);
      AccessState oldState = secModel.getAccessState(AccessMechanism.SHELL_ACCESS);
      // The warning appears only when moving to DISABLED from a different state in the model, not
      // when re-selecting DISABLED.
      if (newState == AccessState.DISABLED && newState != oldState) {
        String warning = ErrorMsg.getString(EMC.WID_DISABLE_SHELL_ACCESS_WARNING);
        IgnorableDialog.warningDialog(warning
            ,"WarnShellAccessDisable"
            ,"Warn Shell Access Disable");
      }
      setShellAccessUI(newState);
    } else if (src.equals(emsAccessCB)) {
      setEmsAccessUI(getNewAccessState(emsAccessCB));
    } else if (src == tccPortRB || src == omgPortRB) {
      customPortTF.setEnabled(false);
      mustReboot = true;
    } else if (src == customPortRB) {
      customPortTF.setEnabled(true);
      mustReboot = true;
    }
    setDirty();
  }

  /**
   * Fired by the LAN restore timeout spinner.
   */
  public void propertyChange(PropertyChangeEvent pce) {
    setDirty();
  }

  private void updateLANAccessCB(boolean accessDial) {
    if (accessDial) {
      lanAccessCB.addItem(LANAccessMode.FRONT_ONLY);
    }
  }

  /** Flag this sub-tab as dirty. */
  private void generalChanges(DocumentEvent e) {
    setDirty();
    // Only edits to the custom port field affect the port choice. Inserts select the custom
    // button, but removals do not, so clearing the field leaves "Default" or "Standard Constant"
    // selected. Either kind of edit sets mustReboot.
    if (customPortTF != null && e.getDocument() == customPortTF.getDocument()) {
      if (e.getType() != DocumentEvent.EventType.REMOVE) {
        customPortRB.setSelected(true);
      }
      mustReboot = true;
    }
  }

  /**
   * All three document callbacks share the same handling.
   */
  public void changedUpdate(DocumentEvent e) {
    generalChanges(e);
  }

  public void insertUpdate(DocumentEvent e) {
    generalChanges(e);
  }

  public void removeUpdate(DocumentEvent e) {
    generalChanges(e);
  }

  /**
   * Builds the layout in grid rows of two: LAN and serial, shell and EMS, TL1 and SNMP, then the
   * PM privilege panel. bInit is set last.
   */
  private void init() {
    JPanel content = createVerticalPanel(null);
    UScrollPane scr = new UScrollPane(content);
    add(scr);
    JPanel p1 = new JPanel(new GridLayout(1, 2));
    JPanel p2 = new JPanel(new GridLayout(1, 2));
    p1.add(getLANAccessPanel());
    p1.add(getSerialAccessPanel());
    content.add(p1);
    p2.add(getShellAccessPanel());
    p2.add(getEmsAccessPanel());
    content.add(p2);
    JPanel p3 = new JPanel(new GridLayout(1, 2));
    p3.add(getTl1AccessPanel());
    p3.add(getSnmpAccessPanel());
    content.add(p3);
    content.add(getOtherInfoPanel());
    bInit = true;
  }

  private JPanel getLANAccessPanel() {
    JPanel content = createVerticalPanel("LAN Access");
    // The selectable LAN modes come from the platform's supported list, so refreshMe can only
    // select modes in that list.
    lanAccessCB = new JComboBox(pci.getSupportedLanAccessModes());
    content.add(createAttributePanel("LAN Access:", null, lblDim, lanAccessCB));
    lanAccessCB.addActionListener(this);
    content.add(Box.createVerticalStrut(5));
    restoreLanAccess = new SpinPropertyEditor("", 1, 0, 60);
    content.add(createAttributePanel("Restore Timeout:", " minute(s)", lblDim, restoreLanAccess));
    restoreLanAccess.addPropertyChangeListener(this);
    return content;
  }

  private JPanel getSerialAccessPanel() {
    JPanel content = createVerticalPanel("Serial Craft Access");

    // The two platforms named here get separate port A and port B boxes. Others get one "Enable
    // Craft Port" box bound to CRAFT_PORT_A, and enableCraftPortBCB stays null.
    if (!pci.is600() && !pci.is310ma()) {
      enableCraftPortACB = new JCheckBox("Enable Craft Port");
      enableCraftPortACB.addActionListener(this);
      content.add(enableCraftPortACB);
    } else {
      enableCraftPortACB = new JCheckBox("Enable Craft Port A");
      enableCraftPortACB.addActionListener(this);
      content.add(enableCraftPortACB);
      enableCraftPortBCB = new JCheckBox("Enable Craft Port B");
      enableCraftPortBCB.addActionListener(this);
      content.add(enableCraftPortBCB);
    }
    return content;
  }

  private JPanel getShellAccessPanel() {
    JPanel content = createVerticalPanel("Shell Access");
    // The shell combo is filled from the TL1 access state list.
    shellAccessCB = new JComboBox(getTl1AccessStates());
    content.add(createAttributePanel("Access State:", null, lblDim, shellAccessCB));
    shellAccessCB.addActionListener(this);
    useStandardTelnetB = new JButton("Use Standard Port");
    useStandardTelnetB.addActionListener(this);
    useStandardTelnetB.setActionCommand("useStandardTelnet");
    content.add(Box.createVerticalStrut(5));
    JPanel telnetLine = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    shellPortLabel = new JLabel(TELNET_PORT);
    shellPortLabel.setPreferredSize(lblDim);
    shellPortTF = new JTextField(PORT_LENGTH + 1);
    telnetLine.add(shellPortLabel);
    telnetLine.add(shellPortTF);
    telnetLine.add(Box.createHorizontalStrut(5));
    telnetLine.add(useStandardTelnetB);
    content.add(telnetLine);
    // The document is built with bounds 0 and 65535 and a length of PORT_LENGTH; the pane listens
    // for edits so that typing a port marks it dirty.
    shellPortTF.setDocument(new IntegerDocument(0, 65535, PORT_LENGTH));
    shellPortTF.getDocument().addDocumentListener(this);
    JPanel sftpLine = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    sftpPortLabel = new JLabel(SFTP_PORT);
    sftpPortLabel.setPreferredSize(lblDim);
    sftpPortTF = new JTextField(PORT_LENGTH + 1);
    sftpLine.add(sftpPortLabel);
    sftpLine.add(sftpPortTF);
    content.add(sftpLine);
    sftpPortTF.setDocument(new IntegerDocument(0, 65535, PORT_LENGTH));
    // The SFTP field is display only: it is always disabled and has no listener.
    sftpPortTF.setEnabled(false);

    enforceShellPasswordCB = new JCheckBox("Enable Shell Password");
    content.add(createAttributePanel(null, null, null, enforceShellPasswordCB));
    enforceShellPasswordCB.addActionListener(this);

    return content;
  }

  private JPanel getEmsAccessPanel() {
    JPanel content = createVerticalPanel("EMS Access");
    emsAccessCB = new JComboBox(getEmsAccessStates());
    content.add(createAttributePanel("Access State:", null, lblDim, emsAccessCB));
    content.add(createIiopPanel(pci.getControlCardName()));
    emsAccessCB.addActionListener(this);
    return content;
  }

  /**
   * Each radio button sits in its own row panel. The custom text field is appended to the last row
   * panel, so it lands beside "Other Constant" only while customPortRB is the last button added.
   * The buttons and field are enabled only for an authorized user.
   */
  private JPanel createIiopPanel(String ccardName) {
    println(
        new StringBuffer()
            .append("Adding ")
            .append(ccardName)
            .append(" IIOP listener port pane")
            .toString());
    iiopPanel = new JPanel();
    iiopPanel.setLayout(new BoxLayout(iiopPanel, BoxLayout.Y_AXIS));
    iiopPanel.setBorder(
        new TitledBorder(
            new StringBuffer()
                .append(ccardName)
                .append(" CORBA (IIOP) Listener Port")
                .toString()));
    // Example: the width is ROW_SIZE.width / 2 - 40, where ROW_SIZE.width is TABBED_VIEW_DIM.width
    // - 200.
    iiopPanel.setPreferredSize(new Dimension(ROW_SIZE.width / 2 - 40, 100));
    ButtonGroup bg = new ButtonGroup();
    boolean enabled = isUserAuthorized();

    // Main 3 port selection panel
    tccPortRB =
        addRadioButton(
            iiopPanel,
            bg,
            new StringBuffer().append("Default - ").append(ccardName).append(" Fixed").toString(),
            enabled,
            this);
    omgPortRB = addRadioButton(iiopPanel, bg, "Standard Constant (683)", enabled, this);
    customPortRB = addRadioButton(iiopPanel, bg, "Other Constant:", enabled, this);
    customPortTF = new JTextField(6);
    customPortTF.setEnabled(enabled);
    customPortTF.setDocument(new IntegerDocument(0, 65535, PORT_LENGTH));
    customPortTF.getDocument().addDocumentListener(this);
    int cnt = iiopPanel.getComponentCount() - 1;
    JPanel p = (JPanel) iiopPanel.getComponent(cnt);
    p.add(customPortTF);

    return iiopPanel;
  }

  /**
   * Wraps the button in a left-aligned flow panel, adds that panel to p, registers the button in
   * the group so only one can be selected, and attaches the listener.
   */
  private JRadioButton addRadioButton(JPanel p, ButtonGroup bg, String name, boolean enabled, ActionListener l) {
    JRadioButton rButton;
    rButton = new JRadioButton(name);
    rButton.setAlignmentX(Component.LEFT_ALIGNMENT);
    rButton.setEnabled(enabled);
    rButton.addActionListener(l);
    rButton.setSize(new Dimension(80, 20));

    JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    p2.add(rButton);
    p.add(p2);
    bg.add(rButton);
    return rButton;
  }

  private JPanel getTl1AccessPanel() {
    JPanel content = createVerticalPanel("TL1 Access");
    tl1AccessCB = new JComboBox(getTl1AccessStates());
    content.add(createAttributePanel("Access State:", null, lblDim, tl1AccessCB));
    tl1AccessCB.addActionListener(this);
    return content;
  }

  private JPanel getSnmpAccessPanel() {
    JPanel content = createVerticalPanel("SNMP Access");
    snmpAccessCB = new JComboBox(getSnmpAccessStates());
    content.add(createAttributePanel("Access State:", null, lblDim, snmpAccessCB));
    snmpAccessCB.addActionListener(this);
    return content;
  }

  /**
   * Each list is the set of access state attributes offered by SecurityEnumStrings for that
   * mechanism.
   */
  private Attribute[] getEmsAccessStates() {
    return SecurityEnumStrings.get(eAccessState.class, SecurityEnumStrings.EMS_ACCESS_STATES);
  }

  private Attribute[] getTl1AccessStates() {
    return SecurityEnumStrings.get(eAccessState.class, SecurityEnumStrings.TL1_ACCESS_STATES);
  }

  private Attribute[] getSnmpAccessStates() {
    return SecurityEnumStrings.get(eAccessState.class, SecurityEnumStrings.SNMP_ACCESS_STATES);
  }

  private JPanel getOtherInfoPanel() {
    JPanel content = createVerticalPanel("Other");
    Dimension lbl = new Dimension(130, 20);
    // The items come from the element defaults' "superuserGrantPermission" attribute array, the
    // same map that refreshMe uses to select the stored value.
    pmClearingCB =
        new JComboBox(
            ElementDefaults.getAttributeMap(
                    (NodeModelDelegate) getUiModel().getNodeModel())
                .getAttributeArray("superuserGrantPermission"));
    content.add(createAttributePanel("PM Clearing Privilege:", null, lblDim, pmClearingCB));
    pmClearingCB.addActionListener(this);
    return content;
  }

  /**
   * Builds a left-aligned row with an optional fixed-size label, the component, and an optional
   * trailing text such as " minute(s)".
   */
  private static JPanel createAttributePanel(
      String labelStr, String suffix, Dimension panelLabelSize, JComponent panelComp) {
    JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    if (labelStr != null) {
      JLabel l = new JLabel(labelStr);
      l.setPreferredSize(panelLabelSize);
      p.add(l);
    }
    p.add(panelComp);
    if (suffix != null) {
      p.add(new JLabel(suffix));
    }
    return p;
  }

  /**
   * Like createAttributePanel, but with an optional trailing button whose existing border gets 20
   * pixels of left padding, and the row is left-aligned.
   */
  private static JPanel createPortPanel(String labelStr, JButton butt, Dimension panelLabelSize, JComponent panelComp) {
    JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    if (labelStr != null) {
      JLabel l = new JLabel(labelStr);
      l.setPreferredSize(panelLabelSize);
      p.add(l);
    }
    p.add(panelComp);
    if (butt != null) {
      Border oldBorder = butt.getBorder();
      EmptyBorder eb = new EmptyBorder(0, 20, 0, 0);
      CompoundBorder newBorder = new CompoundBorder(eb, oldBorder);
      butt.setBorder(newBorder);
      p.add(butt);
    }
    p.setAlignmentX(LEFT_ALIGNMENT);
    return p;
  }

  /**
   * Any NumberFormatException, including one from null or empty text, becomes an InvalidRange that
   * names the field fn.
   */
  private int getIntValue(String fn, String s) throws Exception {
    int i = 0;
    try {
      i = Integer.parseInt(s);
    } catch (NumberFormatException ex) {
      throw new InvalidRange("Invalid range for " + fn);
    }
    return i;
  }
}
