/*
 * Builds the tabbed editor for one circuit. The constructor always adds General first, then picks
 * further panes from the circuit's type, direction, VLAN capability, UPSR selector nodes, state
 * and merge eligibility. When the selected tab changes, stateChanged passes the current pane's
 * table to the owning dialog and turns its help on or off through the pane-to-help-id mapping.
 * upsrUpdate may be called from any thread; on the Swing event thread it adds or removes the two
 * UPSR tabs and keeps the VLAN, State and Merge tabs after them. All tab lookups go by title
 * through indexOfTab.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.Feature;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractTabbedView;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EID;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

public class CircuitEditTabbedView extends AbstractTabbedView {

  public static final String GENERAL_TAB = "General";
  public static final String DROP_TAB = "Drops";
  public static final String NODE_TAB = "Nodes";
  public static final String VLAN_TAB = "VLANs";
  public static final String MONITOR_TAB = "Monitors";
  public static final String STATE_TAB = "State";
  public static final String MEMBERS_TAB = "Members";
  public static final String MERGE_TAB = "Merge";
  public static final String TUNNELED_CKT_TAB = "Tunneled Circuits";

  protected TDMTerminology tdmTerm;
  /**
   * Built per instance from the circuit's terminology, so the UPSR titles are instance finals
   * rather than static constants like the other titles.
   */
  private String UPSR_TERM;
  public final String UPSR_TAB; 
  public final String UPSR_PM_TAB;

  private INetCircuit currentCircuit;
  /**
   * Receives the current pane's table and the help state; when null, stateChanged skips those
   * updates.
   */
  private CircuitEditDialog ced = null;

  /**
   * @param  circuit     the circuit to edit; must not be null.
   * @param  circuitEditDialog  so that you can update the PrintableTableModel w/ each Pane.
   */
  public CircuitEditTabbedView(INetCircuit circuit, CircuitEditDialog circuitEditDialog) throws
      NullPointerException, UnsupportedOperationException {

    // The model is built from circuit before the null check below, so a null circuit reaches the
    // NetCircuitModel constructor before the explicit NullPointerException.
    super(new NetCircuitModel(circuit));
    this.ced = circuitEditDialog;

    currentCircuit = circuit;
    if (currentCircuit == null) {
      throw new NullPointerException("CircuitEditTabbedView: circuit is null");
    }
    // The terminology and UPSR titles must be set here, before any tab is added, because
    // addUpsrTabs and the post* methods look tabs up by these titles.
    this.tdmTerm = CircuitMapUtil.getTDMTerminology(currentCircuit);
    this.UPSR_TERM = tdmTerm.getRingTerms(0);
    UPSR_TAB = UPSR_TERM + " Selectors"; 
    UPSR_PM_TAB = UPSR_TERM + " Switch Counts";

    if(db.on()){
      db.println(new StringBuffer().append("Editing circuit ").append(currentCircuit.getCircuitName()).toString());
    }   
    if(db.on()){
      db.println("\tAdding general tab.");
    }
    addGeneralEditTab();
    if(db.on()){
      db.println("\tAdded general tab.");
    }

    boolean vlanCapable;
    // If the circuit's state rejects the VLAN query, it counts as not VLAN capable, which also
    // leaves the HO/LO monitor branch open.
    try {
      vlanCapable = currentCircuit.isVlanCapable();
    }
    catch(IncorrectCircuitState icstate) {
      vlanCapable = false;
    }

    // enet circuits get drop and node tabs; ho or lo circuits get a drop
    // or monitor tab depending on direction
    if (currentCircuit.getCircuitTypeObj().isEthernetCircuitType()) {
      if(db.on()){
        db.println("\tAdding drop/node tab.");
      }
      addDropTab();
      addNodeTab();
      if(db.on()){
        db.println("\tAdded drop/node tab.");
      }
    }
    else if (currentCircuit.getCircuitTypeObj().isHoCircuitType() || currentCircuit.getCircuitTypeObj().isLoCircuitType()) {
      // Direction 0 gets a Drops tab; any other direction gets Monitors only when the circuit is
      // not VLAN capable and supports monitor circuits.
      if (currentCircuit.getCircuitDir() == 0) {
	if(db.on()){
	  db.println("\tAdding drop tab.");
	}
        addDropTab();
	if(db.on()){
	  db.println("\tAdded drop tab.");
	}
      }
      else if (!vlanCapable && currentCircuit.supportsMonitorCircuits()) {
	if(db.on()){
	  db.println("\tAdding monitor tab.");
	}
        addMonitorTab();
	if(db.on()){
	  db.println("\tAdded monitor tab.");
	}
      }
    }
    else if(currentCircuit.getCircuitTypeObj().isTunnelCircuitType() )
    {
      addTunneledCircuitsTab();  // put here before UPSR tabs 
    }
   else if (currentCircuit.getCircuitTypeObj().isOchncType() || currentCircuit.getCircuitTypeObj().isOchTrailTunnelCircuitType() 
	     || currentCircuit.getCircuitTypeObj().isOchccCircuitType() || currentCircuit.getCircuitTypeObj().isLAPCircuitType()) {
      // Report no errors at this stage.
    }
   else if (currentCircuit.getCircuitTypeObj().isVcatCircuitType()) {
	addVcatMembersTab();
    }
    else{
      // Any type not matched above aborts construction, so a new circuit type needs its own branch
      // here.
      throw new UnsupportedOperationException("CircuitEditTabbedView: unsupported circuit type");
    }

    // examine current state of circuit:  if UPSR selectors present add those tabs
    // else not
    if (hasUpsrSelectors()) {  // add the tabs
      if(db.on()){
	db.println("\tAdding upsr tab.");
      }
      // VCAT circuits never get UPSR tabs, even when selector nodes exist.
      if (! (currentCircuit.getCircuitTypeObj().isVcatCircuitType())) {
      addUpsrTabs();
      }
      if(db.on()){
	db.println("\tAdded general tab.");
      }
    }
    // add the vlan tab IFF the circuit is eligible for vlans
    if (vlanCapable) {
      if(db.on()){
	db.println("\tAdding vlan tab.");
      }
      addVlanTab();
      if(db.on()){
	db.println("\tAdded vlan tab.");
      }
    }
    // add connection state info (if applicable)
    if (! (currentCircuit.getCircuitTypeObj().isEthernetCircuitType())) {   
      if(db.on()){
	db.println("\tAdding connstate tab.");
      }
      addConnsStateTab();
      if(db.on()){
	db.println("\tAdded connstate tab.");
      }
    }

    if (qualifyForMergeMaster()) {
      if(db.on()){
	db.println("\tAdding MERGE tab.");
      }
      addMergeTab();
      if(db.on()){
	db.println("\tAdded MERGE tab.");
      }
    }

  }

  // true if any node of the circuit is a UPSR selector
  boolean hasUpsrSelectors() {
    // Returns on the first selector node; an empty node list gives false.
    for (INetCircuitNode cncp : (List<INetCircuitNode>) currentCircuit.getCircuitNodes()) {
      if (cncp.isUpsrSelector()) {
        return true;
      }
    }
    return false;
  }
  private boolean qualifyForMergeMaster() {
    // The instance() result is discarded; eligibility comes from the static qualifyForMergeMaster.
    CircuitMergeManager.instance();
    return CircuitMergeManager.qualifyForMergeMaster(currentCircuit);
  }

  private void addDropTab() {
    // The Drops tab is skipped when the circuit state is 8, so Ethernet circuits in that state get
    // Nodes without Drops.
    if (  ! (currentCircuit.getState() == 8)  )  {
      addTab("Drops", new CedDropPane("Drops", this ));
    }
  }

  private void addNodeTab() {
    addTab("Nodes", new CedNodePane("Nodes", this ));
  }

  private void addMonitorTab() {
    // Needs at least one node without NO_MONITORS and a state other than 8.
    if (monitorDisallowedOnAllNodes() == false &&  (currentCircuit.getState() != 8 )  ) {
      addTab("Monitors", new CedMonitorPane("Monitors", this ));
    }
  }

  /**
   * Checks for the NO_MONITORS feature.
   * @return true if monitors are disallowed on all nodes of this
   * circuit.
   */
  private boolean monitorDisallowedOnAllNodes() {
    // Stops at the first node lacking NO_MONITORS; a circuit with no nodes returns true, so it
    // gets no Monitors tab.
    for (INetCircuitNode cn : (List<INetCircuitNode>) currentCircuit.getCircuitNodes()) {
      if (Feature.provides(cn.getNodeModel(), Feature.NO_MONITORS) == false) {
        return false;
      }
    }
    return true;
  }

  private void addConnsStateTab() {
    addTab("State", new CedCircuitStatePane("State", this ));
  }
  private void addUpsrTabs() {
    // Both UPSR panes are added together here and removed together in postRemoveUpsrTabs.
    addTab(UPSR_TAB, new CedUpsrPane(UPSR_TAB, this));
    addTab(UPSR_PM_TAB, new CedUpsrPmPane(UPSR_PM_TAB, this));
  }

  private void addGeneralEditTab() {
    addTab("General", new CedGeneralPane("General", this));
  }

  private void addVlanTab() {
    // Only the VLAN pane is given the dialog.
    addTab("VLANs", new CedVlanPane("VLANs", this, this.ced));
  }

  private void addVcatMembersTab() {
    addTab(MEMBERS_TAB, new CedVcatMembersPane(MEMBERS_TAB, this));
  }

  private void addMergeTab() {
    addTab("Merge", new CedMergePane(this));
  }

  private void addTunneledCircuitsTab() {
    addTab(TUNNELED_CKT_TAB, new TunnelCircuitsPane(this, currentCircuit));
  }

  private static final SDebug db = new SDebug("CircuitEditTabbedView");

  protected Attribute[] getAttributes(String attribClass) {
    return NetworkDefaults.getAttributeMap().getAttributeArray(attribClass);
  }

  /**
   * Minimum equals the fixed preferred size of 500 by 210, so layouts that honour minimum sizes
   * will not shrink the view below it.
   */
  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  public Dimension getPreferredSize() {
    return new Dimension(500, 210);
  }


  public void stateChanged(ChangeEvent ce) {

    super.stateChanged(ce);

    Pane p = getCurrentPane();
    if (p != null) {
      // Non-AbstractPane panes, or a missing dialog, leave the dialog's printable table and help
      // state as the previous pane set them.
      if (p instanceof AbstractPane && ced != null) {
        AbstractPane pane = (AbstractPane)p;

        /** update the CircuitEditDialog's PrintableTableModel w/ the current pane. */
        JTable t = pane.getTable();
        ced.updatePrintableTable(t);
        // help is only enabled for panes that have a help id
        CSHelpID csid = getPaneHelpID(p);
        // getPaneHelpID returns null for any pane type it does not list.
        if (csid == null) {
          ced.enableHelp(false);
        }
        else {
          ced.enableHelp(true);
        }
      }
    }
  }
  public INetCircuit[] getSelectedVcatCircuits() {
    // Gives an empty array rather than null when the current pane is not the VCAT members pane.
    if (getCurrentPane() instanceof CedVcatMembersPane)
    return ((CedVcatMembersPane)getCurrentPane()).getSelectedCircuits();
    return new INetCircuit[0];
  }

  public String getSelectedTitle() {
    int i = getSelectedIndex();
    // With no selection (-1), the General title is reported.
    if (i == -1)
      return GENERAL_TAB;
    return getTitleAt(i);
  }
  
  // make this tab active
  
    public boolean gotoTitle(String title) {
    // Returns false and leaves the selection unchanged when no tab has this title.
    int i = indexOfTab(title);
    if (i == -1)
      return false;
    setSelectedIndex(i);
    return true;
  }
  
  public CSHelpID getHelpID() {
    return getPaneHelpID(getCurrentPane());
  }

  /**
   * The first matching instanceof wins; null here disables help in stateChanged and makes
   * getHelpID return null.
   */
  private CSHelpID getPaneHelpID(Pane p) {
    if (p instanceof CedGeneralPane) {
      return NetCSHelpConst.CedGeneralPane;
    }
    if (p instanceof CedMonitorPane) {
      return NetCSHelpConst.CedMonitorPane;
    }
    if (p instanceof CedNodePane) {
      return NetCSHelpConst.CedNodePane;
    }
    if (p instanceof CedUpsrPane) {
      return NetCSHelpConst.CedUpsrPane;
    }
    if (p instanceof CedUpsrPmPane) {
      return NetCSHelpConst.CedUpsrPmPane;
    }
    if (p instanceof CedVlanPane) {
      return NetCSHelpConst.CedVlanPane;
    }
    if (p instanceof CedDropPane) {
      return NetCSHelpConst.CedDropPane;
    }
    if (p instanceof CedCircuitStatePane) {
      return NetCSHelpConst.CedCircuitStatePane;
    }
    if (p instanceof CedVcatMembersPane) {
      return NetCSHelpConst.CedVcatMembersPane;
    }
    if (p instanceof CedMergePane) {
      return NetCSHelpConst.CedMergePane;
    }
    if (p instanceof TunnelCircuitsPane) {
      return NetCSHelpConst.TunnelCircuitsPane;
    }
    return null;
  }

  /**
   * Errors passed here are dropped without being shown.
   */
  public void displayErrorDialog(TabbedView t, Exception except, EID errorID) {
    // No op
  }

  void postAddUpsrTabs() {
    boolean vtab = false;
    boolean stab = false;
    boolean mtab = false;
    // Records which trailing tabs exist before any of them are removed, so that the same set can
    // be re-added.
    vtab = (indexOfTab(VLAN_TAB) != -1);
    stab = (indexOfTab(STATE_TAB) != -1);
     mtab = (indexOfTab(MERGE_TAB) != -1);
    boolean noUpsrTabs = ( (indexOfTab(UPSR_TAB) == -1) && (indexOfTab(UPSR_PM_TAB) == -1 ) );
    // Runs only when neither UPSR tab exists; if just one is present, nothing is added. Example:
    // General, Drops, State becomes General, Drops, the two UPSR tabs, State.
    if (noUpsrTabs) { // none yet
      // remove the vlan state merge tabs, add the upsr tabs,
      // then re-add the removed tabs after them
      if (vtab) {
        removeTab(VLAN_TAB);
      }
      if (stab) {
        removeTab(STATE_TAB);
      }
      if (mtab) {
        removeTab(MERGE_TAB);
      }
      addUpsrTabs();
      if (vtab) {
        // Re-adding builds new pane instances, so the removed VLAN, State and Merge panes are not
        // reused.
        addVlanTab();
      }
      if (stab) {
        addConnsStateTab();
      }
      if (mtab) {
        addMergeTab();
      }
    }
    else {
      if (db.on() ) {
      db.println("Request to add UPSR tabs; already present.");
      }
    }
  }

  void postRemoveUpsrTabs() {
    // Each tab is removed only if found, so a call with no UPSR tabs present only logs.
    if (indexOfTab(UPSR_TAB) != -1) {
      removeTab(UPSR_TAB);
    }
    if (indexOfTab(UPSR_PM_TAB) != -1) {
      removeTab(UPSR_PM_TAB);
    }
    if (db.on() ) {
    db.println("Request to remove UPSR tabs.");
    }
  }

  /**  For performing update on the Swing thread.
   */
  private class UpsrUpdater implements Runnable {
    /**
     * upsrUpdate passes the view itself, so ctv and the outer instance used by postAddUpsrTabs and
     * indexOfTab are the same object.
     */
    CircuitEditTabbedView ctv = null;
    public UpsrUpdater(CircuitEditTabbedView ctv) {
      this.ctv = ctv;
    }
    public void run() {
      // Captured before any tab changes, so the checks below refer to the pane that was selected
      // when the update began.
      Pane currentPane = ctv.getCurrentPane();
      // check for upsr selectors
      if (ctv.hasUpsrSelectors()) {
        postAddUpsrTabs();
      }
      else {
        // check if the currently selected tab is one of
        // the two upsr tabs -- in that case, display the general tab
        postRemoveUpsrTabs();
        if (currentPane instanceof CedUpsrPane ||
            currentPane instanceof CedUpsrPmPane) {
          // Falls back to General, which the constructor always adds first, so its index is found.
          ctv.setSelectedIndex(indexOfTab(GENERAL_TAB));
        }
      } // end check for selectors
      // check whether we should set merge tab selected
      if (currentPane instanceof CedMergePane) {
        // The Merge tab may have been removed and re-added by postAddUpsrTabs, so it is selected
        // again by title after the reshuffle.
        ctv.setSelectedIndex(indexOfTab(MERGE_TAB));
      }
    } // end upsr updater's run()
  } // end class UpsrUpdater

  public void upsrUpdate() {
    // On the event thread the update runs at once; from any other thread it is queued, and the
    // caller returns before the tabs change.
    if (SwingUtilities.isEventDispatchThread()) {
      new UpsrUpdater(this).run();
    }
    else {
      SwingUtilities.invokeLater(new UpsrUpdater(this));
    }

  }

}
