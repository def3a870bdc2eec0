/*
 * Shows a circuit's status and service state, an admin-state editor chosen by circuit type, and a
 * read-only table of cross-connections, and lets the admin-state change be pushed back to the
 * circuit. The constructor takes the circuit from the view's model, builds the table from a node
 * data source, builds the status panel (which creates the labels and the admin-state editor) and
 * then observes the circuit. refreshFromModel re-reads the labels and the editor's enablement,
 * actionPerformed marks the pane dirty from editor changes, and applyChangesToModel saves the
 * drop-port choice and applies the editor to the circuit. destroy releases the table model and
 * data source, and then stops observing and clears the circuit under the object lock.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.model.circuits.NetCircuitNodeDataSource;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.NetworkProvPane;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.RowTableModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Circuit edit detail state pane.
 */
public class CedCircuitStatePane extends NetworkProvPane implements ActionListener {
  private INetCircuit ckt;
  private JLabel statusLabel;
  private JLabel serviceStateLabel;
  private IAdminStatePanel adminStatePanel;

  /** Table model for cross-connect states. */
  RowTableModel model;
  NetCircuitNodeDataSource source;

  /**
   * @param title String
   * @param view CircuitEditTabbedView
   */
  public CedCircuitStatePane(String title, CircuitEditTabbedView view) {
    super(title, view);
    // The cast requires the view's UI model to be a NetCircuitModel, and ckt must be set here
    // because getStateStatusPanel reads the circuit's name and type.
    ckt = ((NetCircuitModel) view.getUiModel()).getNetCircuit();
    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    source = new NetCircuitNodeDataSource(ckt);

    model = new RowTableModel(source, NetCircuitNodeColumnRenderer.createTableRenderers(0));
    table = new UTable(model);
    model.initTable(table);
    table.setRowSelectionAllowed(false);

    JPanel primaryPane = createVerticalPanel(null);
    // getStateStatusPanel assigns statusLabel, serviceStateLabel and adminStatePanel, which
    // refreshFromModel, actionPerformed and applyChangesToModel dereference without null checks.
    primaryPane.add(getStateStatusPanel());
    JPanel tablePane = createVerticalPanel("Cross-Connections");
    tablePane.add(new UScrollPane(table));
    primaryPane.add(tablePane);

    add(primaryPane, BorderLayout.CENTER);
    // Registered only after the whole UI exists, so no notification can reach a half-built pane.
    ckt.addObserver(this);
  }

  /**
   * Cleanup.
   */
  public void destroy() {
    if (db.on())
      db.println("dispose");

    model.release();
    model = null;
    source.dispose();
    source = null;
    // Locks the same monitor as the synchronized refreshFromModel, so a refresh either finishes
    // before ckt is cleared or sees null and returns early.
    synchronized (this) {
      ckt.deleteObserver(this);
      ckt = null;
    }
    
    super.destroy();
  }

  // //////////////////////////////////////////////////////////////////
  // Event handling
  // //////////////////////////////////////////////////////////////////

  /**
   * Handle events.
   * 
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    // Only events from the admin panel's own source change the dirty flag; other action sources
    // are ignored.
    if (e.getSource().equals(adminStatePanel.getActionEventSource())) {
      setDirty(adminStatePanel.isDirty());
    }
  }

  // //////////////////////////////////////////////////////////////////
  // Pane refresh methods
  // //////////////////////////////////////////////////////////////////
  /**
   * Flush changes to network.
   * 
   * @throws Exception
   */
  public void applyChangesToModel() throws Exception {
    db.info("applyChangesToModel: start");
    // Stores the drop-port choice under the same preference key that getStateStatusPanel reads, so
    // the next pane opens with the user's last choice.
    Preferences.instance().setBoolean("ctc.circuit.creation", "applyDropPorts",
                                      adminStatePanel.getApplyDropPorts());
    adminStatePanel.applyToCircuit(ckt);
    db.info("applyChangesToModel: finish");
  }

  /**
   * Fetch data from network.
   * 
   * @throws Exception
   */
  public synchronized void refreshFromModel() throws Exception {
    if (db.on())
      db.println("refreshFromModel: start");

    if(ckt == null) {
      return;
    }

    // refresh values only
    adminStatePanel.setAdminState(-2);
    // A VCAT circuit with no member circuits keeps the editor disabled even for an authorized
    // user; with one or more members, only authorization decides.
    if(ckt.getCircuitTypeObj().isVcatCircuitType()) {
      int memberCktCount = ((NetVcatCircuit) ckt).getAllMemberCircuits().size();
      adminStatePanel.setEnabled(ckt, isUserAuthorized() && memberCktCount != 0);
    }
    else {
      adminStatePanel.setEnabled(ckt, isUserAuthorized());
    }
    statusLabel.setText("Circuit Status: "+NetworkDefaults.circuitStateToString(ckt.getState()));
    serviceStateLabel.setText("Circuit Service State: "
                                  +NetworkDefaults.circuitServiceStateToString(ckt.getServiceState()));

    if (db.on())
      db.println("refreshFromModel: finish");
  }

  // //////////////////////////////////////////////////////////////////
  // Pane construction methods
  // //////////////////////////////////////////////////////////////////

  private JPanel getStateStatusPanel() {
    JPanel retval = createHorizontalPanel(null);
    JPanel panel = createVerticalPanel(null);

    panel.add(statusLabel = new JLabel("Circuit Status:"));
    panel.add(Box.createVerticalStrut(5));
    panel.add(serviceStateLabel = new JLabel("Circuit Service State: "));

    retval.add(panel);
    retval.add(Box.createHorizontalGlue());
    db.info(ckt.getCircuitName()+" "+ckt.isMonitorCircuit());

    adminStatePanel = getAdminStatePanel();
    retval.add(adminStatePanel.getPanel());
    // For a circuit that is a VCAT member, the drop-port option is marked not applicable before
    // the editor is enabled.
    if (ckt.isMemberOfVcat()) {
      adminStatePanel.setApplyDropPortsApplicable(false);
    }
    adminStatePanel.setEnabled(ckt, isUserAuthorized());
    adminStatePanel.registerActionListener(this);

    // Falls back to false when no preference has been stored yet.
    adminStatePanel.setApplyDropPorts(Preferences.instance().getBoolean("ctc.circuit.creation",
                                                                        "applyDropPorts",
                                                                        false));

    return retval;
  }

  /**
   * The first matching type check decides: OCHNC or OCH trail tunnel circuits get the OCHNC panel,
   * OCHCC circuits get the OCH trail panel, and every other type gets the generic AdminStatePanel.
   */
  private IAdminStatePanel getAdminStatePanel() {
    ICircuitType ctyp = ckt.getCircuitTypeObj();
    if (ctyp.isOchncType() || ctyp.isOchTrailTunnelCircuitType()) {
      return new CcdOCHNCAttrsPane.OchncAdminStatePanel(true);
    }
    else if (ctyp.isOchccCircuitType()) {
      return new CcdOCHTrailAttrsPane.OchTrailAdminStatePanel(true);
    }
    return new AdminStatePanel(null, ckt, true);
  }

  // //////////////////////////////////////////////////////////////////
  // Debug/test code
  // //////////////////////////////////////////////////////////////////

  private static final SDebug db = new SDebug("CedCircuitStatePane");
}
