/*
 * Builds a Swing panel that lets the user pick a circuit admin state from a combo box and decide
 * whether that state should also go to drop ports. The constructors fill the combo from a list of
 * admin state attributes and set it up in one of two modes: a normal mode with a labelled combo
 * plus an "Apply to drop ports" checkbox, or a drop-ports-only mode where the checkbox gates the
 * combo. actionPerformed keeps the checkbox and combo in step as the user picks values, and three
 * fields hold the state between events: the user's remembered drop-port choice, whether drop ports
 * apply at all, and the mode. setEnabled is called per circuit to enable or disable the controls
 * from the circuit's status.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.SDebug;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.UComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AdminStatePanel extends AbstractAdminStatePanel
    implements IAdminStatePanel, ActionListener {
  private static final int MARGIN = 10;
  private Attribute[] adminStateAttrs;
  /**
   * The user's last drop-port choice, kept even while the checkbox is disabled so it can be
   * restored when the checkbox is enabled again.
   */
  private boolean applyToDropPorts;
  /**
   * When false, actionPerformed ignores every event and setApplyDropPorts does nothing.
   */
  private boolean applyToDropPortsApplicable;
  /**
   * Selects drop-ports-only mode, where the checkbox enables the combo instead of depending on it.
   */
  private boolean applyToDropPortsOnly;
  protected static final boolean noShowState = false;
  protected static final boolean noApplyToDropPortsOnly = false;
  protected static final String nullMessage = null;
  protected JLabel serviceStateLabel;
  protected JLabel adminStateLB;
  protected JPanel dropPortsPanel;
  protected JCheckBox dropPortsCB;

  // -2 is the "no change" admin state value
  private boolean noChangeSupported(Attribute[] adminStatusAttrs) {
    // Scans from the end and stops at the first -2; an empty array gives false.
    for (int i = adminStatusAttrs.length - 1; i > -1; --i) {
      if (adminStatusAttrs[i].getValue().intValue() == -2) {
        return true;
      }
    }
    return false;
  }

  /** Constructor allowing a pre-defined list of admin state attributes */
  protected AdminStatePanel(
      String title,
      String msg,
      boolean showState,
      int serviceState,
      boolean noApplyToDropPortsOnly,
      Attribute[] adminStatusAttrs) {
    // save passed values
    adminStateAttrs = adminStatusAttrs;
    // ensure valid parameter
    if (adminStateAttrs == null) {
      SDebug.root.severe("Null admin state attributes");
      adminStateAttrs = NetAdminState.getAdminStateAttrs();
    }
    boolean noChangeSupported = noChangeSupported(adminStateAttrs);
    applyToDropPortsApplicable = true;
    applyToDropPorts = false;
    applyToDropPortsOnly = noApplyToDropPortsOnly;
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    if (title != null)
      setBorder(BorderFactory.createTitledBorder(title));
    if (msg != null && msg.length() > 0) {
      JLabel msgLB = new JLabel(msg);
      msgLB.setUI(new MultiLineLabelUI());
      add(msgLB);
    }
    if (showState) {
      serviceStateLabel = new JLabel("Circuit State: ");
      add(serviceStateLabel);
      setServiceState(serviceState);
    } else {
      serviceStateLabel = null;
    }
    // In drop-ports-only mode the combo starts disabled and adminStateLB and dropPortsPanel stay
    // null.
    if (noApplyToDropPortsOnly) {
      JPanel panel = AbstractProvPane.createHorizontalPanel(null);
      panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      dropPortsCB = new JCheckBox("Change drop port admin state:");
      panel.add(dropPortsCB);
      dropPortsCB.addActionListener(this);
      adminStateCB = new UComboBox(adminStateAttrs);
      adminStateCB.addActionListener(this);
      adminStateCB.setEnabled(false);
      panel.add(adminStateCB);
      add(panel);
    } else {
      JPanel panel = AbstractProvPane.createHorizontalPanel(null);
      panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      adminStateLB =
          new JLabel(noChangeSupported ? "Target Circuit Admin State:" : "State: ");
      panel.add(adminStateLB);
      adminStateCB = new UComboBox(adminStateAttrs);
      adminStateCB.addActionListener(this);
      panel.add(adminStateCB);
      add(panel);
      dropPortsPanel = AbstractProvPane.createHorizontalPanel(null);
      dropPortsPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      dropPortsPanel.add(Box.createHorizontalStrut(MARGIN));
      dropPortsCB = new JCheckBox("Apply to drop ports");
      dropPortsPanel.add(dropPortsCB);
      dropPortsCB.addActionListener(this);
      add(dropPortsPanel);
    }
    // The initial selection is "no change" when the list offers it, otherwise state 3.
    setAdminState(noChangeSupported ? -2 : 3);
  }

  public AdminStatePanel(
      String title,
      String msg,
      INetCircuit circuit,
      boolean includeNoChange,
      boolean showServiceState) {
    // circuit must be non-null because its service state is read here.
    this(
        title,
        msg,
        showServiceState,
        circuit.getServiceState(),
        noApplyToDropPortsOnly,
        NetAdminState.getAdminStateAttrs(circuit, includeNoChange));
  }

  public AdminStatePanel(
      String title, INetCircuit circuit, boolean allowNoChangeAttr) {
    // Service state -1 is passed but never shown, because noShowState turns the state label off.
    this(
        title,
        nullMessage,
        noShowState,
        -1,
        noApplyToDropPortsOnly,
        NetAdminState.getAdminStateAttrs(circuit, allowNoChangeAttr));
  }

  public AdminStatePanel(
      String title, INetCircuit[] circuits, boolean allowNoChangeAttr) {
    this(
        title,
        nullMessage,
        noShowState,
        -1,
        noApplyToDropPortsOnly,
        NetAdminState.getAdminStateAttrs(circuits, allowNoChangeAttr));
  }

  public AdminStatePanel(String title, ICircuitType circuitType, boolean allowNoChange) {
    this(
        title,
        nullMessage,
        noShowState,
        -1,
        noApplyToDropPortsOnly,
        NetAdminState.getAdminStateAttrs(circuitType, allowNoChange));
  }

  public AdminStatePanel(
      String title,
      INetCircuit[] circuits,
      boolean noChangeSupported,
      boolean applyToDroppedCircuitsOnly) {
    // In drop-ports-only mode the attribute list depends only on the no-change flag and not on the
    // circuits.
    this(
        title,
        nullMessage,
        noShowState,
        -1,
        applyToDroppedCircuitsOnly,
        applyToDroppedCircuitsOnly
            ? NetAdminState.getAdminStateAttrs(noChangeSupported)
            : NetAdminState.getAdminStateAttrs(circuits, noChangeSupported));
  }

  public void actionPerformed(ActionEvent e) {
    boolean isActive;
    if (!applyToDropPortsApplicable) return;
    int newState = getAdminState();
    // -2 is "no change", 4 is a deactivating state
    isActive =
        (newState != -2) && (newState != 4);
    // In normal mode, picking -2 or 4 disables and clears the checkbox; picking for example 3
    // enables it again and re-selects it only if applyToDropPorts was true. The checkbox is
    // touched only when its enabled state actually changes.
    if (e.getSource() == adminStateCB) {
      if (!applyToDropPortsOnly) {
        if (dropPortsCB.isEnabled() != isActive) {
          dropPortsCB.setEnabled(isActive);
          dropPortsCB.setSelected(isActive && applyToDropPorts);
        }
      }
    } else if (e.getSource() == dropPortsCB) {
      // A disabled checkbox leaves the remembered choice as it is.
      if (dropPortsCB.isEnabled()) {
        applyToDropPorts = dropPortsCB.isSelected();
        if (applyToDropPortsOnly) adminStateCB.setEnabled(applyToDropPorts);
      }
    }
  }

  public void setAdminState(int adminState) {
    if (getAdminState() == adminState) {
      return;
    }
    // The loop does not break, so if two attributes share a value the last one is selected; a
    // value not in the list leaves the selection unchanged.
    for (int i = 0; i < adminStateAttrs.length; i++) {
      if (adminStateAttrs[i].getIntValue() == adminState) {
        adminStateCB.setSelectedItem(adminStateAttrs[i]);
      }
    }
  }

  private void setServiceState(int state) {
    if (serviceStateLabel != null) {
      serviceStateLabel.setText(
          "Current Circuit State: " + NetworkDefaults.circuitServiceStateToString(state));
    }
  }

  public void setApplyDropPorts(boolean apply) {
    if (applyToDropPortsApplicable) {
      // The requested value is stored even when the checkbox is disabled and shown unselected, so
      // that a later enable in actionPerformed restores it.
      if (dropPortsCB.isEnabled()) dropPortsCB.setSelected(apply);
      else dropPortsCB.setSelected(false);
      applyToDropPorts = apply;
    }
  }

  public boolean getApplyDropPorts() {
    return applyToDropPorts;
  }

  public boolean isDropPortsSelected() {
    return dropPortsCB.isSelected();
  }

  public void hidePopup() {
    adminStateCB.hidePopup();
  }

  public void setEnabled(INetCircuit circuit, boolean b) {
    setAdminStateCBEnabled(circuit, b);
    setDropPortsCBEnabled(circuit, b);
  }

  public void setApplyDropPortsApplicable(boolean applyDropPortsApplicable) {
    // Ignored in drop-ports-only mode, where the checkbox controls the combo instead.
    if (!applyToDropPortsOnly) {
      applyToDropPortsApplicable = applyDropPortsApplicable;
      dropPortsCB.setEnabled(applyDropPortsApplicable);
    }
  }

  public void disableAll() {
    adminStateCB.setEnabled(false);
    dropPortsCB.setEnabled(false);
    // adminStateLB is null in drop-ports-only mode, so it is skipped for panels built that way.
    if (adminStateLB != null) adminStateLB.setEnabled(false);
  }

  public void enableAll() {
    adminStateCB.setEnabled(true);
    dropPortsCB.setEnabled(true);
    if (adminStateLB != null) adminStateLB.setEnabled(true);
  }

  private void setAdminStateCBEnabled(INetCircuit circuit, boolean b) {
    // A circuit status that forbids editing forces the controls off whatever b says.
    if (!NetAdminState.circuitStatusAllowsAdminStateToBeEdited(circuit.getState())) {
      b = false;
    }
    // The combo is left alone in drop-ports-only mode and while the drop-ports checkbox is
    // selected. adminStateLB is used without a null check here because it is set in normal mode.
    if (!applyToDropPortsOnly) {
      if (!dropPortsCB.isSelected()) {
        adminStateLB.setEnabled(b);
        adminStateCB.setEnabled(b);
      }
    }
  }

  private void setDropPortsCBEnabled(INetCircuit circuit, boolean b) {
    // Monitor circuits only disable the checkbox and leave the drop-port flags as they are.
    if (circuit.isMonitorCircuit()) {
      b = false;
    } else {

      // A circuit that cannot apply states to drops also turns applicability off for good, so
      // later events and setApplyDropPorts calls are ignored.
      if (!NetAdminState.circuitAllowsStateApplicationToDrops(circuit)) {
        b = false;
        applyToDropPorts = false;
        applyToDropPortsApplicable = false;
      } else if (isDirty() == false) {
        b = false;
      }
    }
    dropPortsCB.setEnabled(b);
  }
}
