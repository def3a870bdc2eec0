/*
 * Builds the tabbed property editor shown inside an overhead circuit's edit dialog. It always adds
 * a General tab, adds an OW tab only for complete terminal-to-terminal orderwire circuits whose
 * ends differ, and adds a Tunnel tab for IP tunnels or for DCC tunnel circuits that have SDCC
 * channels at both ends. The view and its owning dialog work in both directions: tab switches turn
 * the dialog's help button on or off, the dialog reads the upgrade flag to skip refreshes, and
 * clearing that flag closes the dialog.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhXconModel;
import sellatix.cms.model.ohcircuits.OhNetCircuitModel;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OwCircuit;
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
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;

/**
 * Abstracts a tabbed view of circuit property editor panes.
 *
 */
public class OhCircuitEditTabbedView
    extends AbstractTabbedView {

  public static final String GENERAL_TAB   = "General";
  public static final String OW_TAB   = "OW Circuits";
  public static final String IP_TUNNEL_TAB = "Tunnel";

  protected TDMTerminology tdmTerm;// Attribute terminology

  /**
   * this is the circuit that is being edited
   */
  private OhCircuit currentCircuit;

  /**
   * dialog container
   */
  private OhCircuitEditDialog ced;

  private boolean upgradeInProgress = false;

  /**
   * create a tabbed view given an {@link OhCircuit}
   *
   * @param circ the circuit to edit
   * @throws NullPointerException if the circuit is null
   * @throws UnsupportedOperationException
   */
  public OhCircuitEditTabbedView(
     OhCircuit circ, OhCircuitEditDialog ced)
     throws NullPointerException, UnsupportedOperationException {
    // The superclass is built from a model wrapping the circuit before the null check below runs.
    super(new OhNetCircuitModel(circ));

    this.ced = ced;
    this.currentCircuit = circ;

    if(currentCircuit == null) {
      throw new NullPointerException(
        "OhCircuitEditTabbedView: circuit is null");
    }

    if(db.on())
      db.println("Editing circuit " + currentCircuit.getCircuitName());

    // all circuits should have a general tab

    if(db.on())
      db.println("\tAdding general tab.");
    addGeneralEditTab();
    if(db.on())
      db.println("\tAdded general tab.");

    boolean canEditOw = false;

    // The OW tab needs all four conditions. A circuit whose source equals its first destination
    // does not get the tab, even when it is a complete terminal-to-terminal orderwire circuit.
    canEditOw = currentCircuit instanceof OwCircuit && 
                currentCircuit.isComplete() &&
                currentCircuit.isTerm2TermCircuit() &&
    !currentCircuit.getSource().equals(currentCircuit.getFirstDestination());
   
    if (canEditOw) {
      addOwTab();
    }
    
    // circuit type 6 is an IP tunnel
    boolean isIpTunnel = currentCircuit.getCircuitType() == 6;

    // The Tunnel tab appears for type 6 circuits, or for other circuits that pass the SDCC
    // endpoint check.
    if(isIpTunnel || isValidForUpgrade()) {
      addIpTunnelTab();
    }
  } // constructor

  // channel type 0 is an SDCC channel
  private boolean isSdccChannel(int channelType) {
    return channelType == 0;
  }

  private void addOwTab() {
    addTab(OW_TAB, new OhCedOwPane(OW_TAB, this));
  }

  private void addIpTunnelTab() {
    addTab(IP_TUNNEL_TAB, new OhCedIpTunnelPane(IP_TUNNEL_TAB, this));
  }

  private void addGeneralEditTab() {
    addTab(GENERAL_TAB, new OhCedGeneralPane  (GENERAL_TAB, this));
  }

  // takes all connects and ensures the existence of an sdcc tunnel
  // from the source to the destination
  private boolean isValidForUpgrade() {
    boolean hasSrc = false;
    boolean hasDest = false;

    // if this circuit can be upgraded
    if( currentCircuit.getCircuitTypeObj().isDccTunnelType() ) {
      List connections = currentCircuit.getConnections();
      IOhCircuitEnd source = currentCircuit.getSource();
      List dests       = currentCircuit.getDestinations();
      IOhCircuitEnd destination  = (IOhCircuitEnd)dests.get(0);
      Integer      sourceNodeID  = new Integer(source.getNodeId());
      Integer      destNodeID    = new Integer(destination.getNodeId());

      Integer                 nodeID = null;
      IOhConnectionModel      one    = null;
      IOhXconModel            xcon   = null;
      for(Iterator i = connections.iterator(); i.hasNext();) {
        one        = (IOhConnectionModel)i.next();
        nodeID     = new Integer(one.getNodeModel().getNodeId());
        xcon       = (IOhXconModel)one;
        // Connections are matched to an end by node id. A connection on the source node counts
        // only through its input channel, and one on the destination node only through its output
        // channel. When both ends sit on the same node, only the source branch runs, so the result
        // is false.
        if(nodeID.equals(sourceNodeID)) {
          if(isSdccChannel(xcon.getInputChannelType())) {
            hasSrc = true;
          }
        } else if(nodeID.equals(destNodeID)) {
          if(isSdccChannel(xcon.getOutputChannelType())) {
            hasDest = true;
          }
        }
      }
    }

    // Both ends need an SDCC connection. Example: an SDCC input at the source node with a non-SDCC
    // output at the destination node gives false.
    return hasSrc && hasDest;
  }

  private static final SDebug db = 
        new SDebug("CircuitEditTabbedView");

  protected Attribute[] getAttributes(String typename) {
    return NetworkDefaults.getAttributeMap().getAttributeArray(typename);
  }

  public void setUpgradeInProgress(final boolean prog) {
    upgradeInProgress = prog;
    if(!upgradeInProgress) {
      // Clearing the flag closes the whole dialog, not just this view.
      ced.dispose();
    }
  }

  public boolean getUpgradeInProgress() {
    return upgradeInProgress;
  }

  public Dimension  getMinimumSize() {
     // The minimum equals the fixed preferred size of 500x210.
     return getPreferredSize();
  }

  public Dimension  getPreferredSize() {
     Dimension dim = new Dimension(500,210);
     return dim;
  }

  public void stateChanged(ChangeEvent e) {
    super.stateChanged(e);
    Pane cp = getCurrentPane();
    if (cp != null 
       && cp instanceof AbstractPane
       && ced != null) {
       ((AbstractPane) cp).getTable();
       // The help button is enabled only when the selected pane maps to a help topic.
       if (getPaneHelpID(cp) == null)
         ced.enableHelp(false);
       else 
         ced.enableHelp(true);
    }
  }

  public CSHelpID getHelpID() {
    Pane cp = getCurrentPane();
    return getPaneHelpID(cp);
  }
  
  private CSHelpID getPaneHelpID(Pane p) {
    // Pane types not listed here, and a null pane, give null, which disables help.
    CSHelpID id = null;
    if(p instanceof OhCedGeneralPane)
      id = NetCSHelpConst.OhCedGeneralPane;
    else if(p instanceof OhCedOwPane)
      id = NetCSHelpConst.OhCedOwPane;
    else if(p instanceof OhCedIpTunnelPane)
      id = NetCSHelpConst.OhCedIpTunnelPane;
    return id;
  }

  public void displayErrorDialog(TabbedView tv, 
                                 Exception ex, 
                                 EID eid) {
  }
}
