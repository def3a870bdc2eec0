package sellatix.cms.ui.circuits;

import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.AbstractNetLink;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.gui.SellatixDialog;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.util.LinkedList;
import java.util.List;

/**
 * A route review and edit pane for a drop circuit. Note that this pane
 * deletes the destination during BACK (unless the circuit is a URN).
 */
public class DropReviewEditPane extends CcdReviewEditPane {

  /**
   * Construct the pane and initialize with the window name, debug string, and
   * the parent dialog. 
   */
  public DropReviewEditPane(CircuitDropCreationDialog parent, WzDiagDebug dg, 
    String name, boolean showMenuBar) {
    
    super(parent, dg, name, showMenuBar);
  }

  /**
   * Drops never offer the BLSR DRI option, so the base pane skips any DRI handling here.
   */
  protected boolean  isPossibleBlsrDri(){
      return false;
  }

  /**
   * Order matters: circuit spans go first, then the olm and the HO/LO pane are cleared, and the
   * node and link selection is dropped last. olm, hoLoPane and activeCktSpans may be null and are
   * checked before use.
   */
  public void localCleanup() {
    if (db.on()) db.println("localCleanup");
    // clear old circuit spans from the map and model
    for (INetCircuitSpan span: (List<INetCircuitSpan>) getAbstractCktDlg().getCircuit().getRoutedCircuitSpans()) {
      // Spans are deleted through their net link span and not through the span object itself.
      getAbstractCktDlg().getCircuit().deleteCircuitSpan(span.getNetLinkSpan());
    }
    if (olm != null) {
      olm.clearAll(); 
      olm.syncButtons();
    }
    if (hoLoPane != null) {
      hoLoPane.disablePane();
    }
    if (activeCktSpans != null) {
      activeCktSpans.clear();
    }
    unSetNode();
    unSetLink();
  }

  /**
   * Map the existing spans and, if the circuit uses a LAP, the LAP span.
   */
  protected void mapExistingSpans(List selectedNetLinkSpans) {
    super.mapExistingSpans(selectedNetLinkSpans);
    
    // The LAP span comes from the neighbour circuit, so the base class never maps it; it is added
    // here.
    if (getAbstractCktDlg().getCircuit().useLAP() != null) {
      INetCircuitSpan circuitSpan = NetCircuitManager.instance().getLAPSpan(getAbstractCktDlg().getCircuit());
      NetLinkSpan netLinkSpan = (NetLinkSpan) circuitSpan.getNetLinkSpan();
      boolean hasSecondaryPath   = netLinkSpan.isSecondaryCircuit();
      INetLink circitNetLink = circuitSpan.getLink();
      MapLink curMapLink = netToMapLink(netLinkSpan);
      if (db.on()) {
        db.println("\tnetLink is "+circitNetLink);
        db.println("\tassociated mapLink is "+curMapLink);
      }
 
      // A link that is already mapped means an earlier pass did this work, and repeating it would
      // add the link to the map a second time.
      if (curMapLink != null) {
        // don't redo the map association
        return;
      }
      circuitMap.addLink(circitNetLink, null);
      MapLink mapLink   = netToMapLink(netLinkSpan);
      // The arrow points at the target first and is reversed when the map link's user object is a
      // different link from the circuit's one.
      mapLink.setTargetArrow(); // reverse if needed
      if ((AbstractNetLink)mapLink.getUserObject() != circitNetLink) {
        mapLink.reverseArrow();
      }
      circuitMap.setNetMapLinkState("mapExistingSpans()", mapLink, 3);
      if (!olm.getContent().contains(netLinkSpan)) {
        String descString   = hasSecondaryPath ? " ("+SECONDARY_PATH_STRING+")" : "";
        olm.add(netLinkSpan, circuitMap.getLinkDesc(mapLink) + descString);
      }
      addCircuitSpan(netLinkSpan);
      // The LAP span stays locked in the route, so the user cannot remove it.
      removeButton.setEnabled(false);
    }
  }   

  // A node is selectable if it is the source node or an end of a span in the olm
  protected boolean isNodeSelectable(MapNode mapNode) {
    INodeModel node = (INodeModel) mapNode.getUserObject();
    if (node == srcNodeModel) { 
      return true; // plain old endpoint node 
    } 
    else {
      // Only the ends of INetLinkSpan entries count; any other content in the olm is ignored.
      if (olm.getContent() != null) {
        Object containerObject = null;
        for (int i=0; i<olm.getContent().size(); i++) {
          if (olm.getContent().get(i) instanceof INetLinkSpan) {
            ILinkModel linkModel = ((INetLinkSpan)olm.getContent().get(i)).getLink().getLinkModel();
            if (linkModel.src() == node) {
              return true;
            } else if (linkModel.dst() == node) {
              return true;
            }
          }
        }
      }
      return false;
    }
  } 


  
  /**
   * Add the olm spans that are not yet in the circuit, then run the sanity checks.
   */
  public void validatePage() throws Exception {
    // Add circuit spans from the olm
    if (olm != null && olm.getContent() != null && getAbstractCktDlg().getCircuit() != null) {
      for (int i=0; i<olm.getContent().size(); i++) {
        if (olm.getContent().get(i) instanceof INetLinkSpan) {
          INetLinkSpan newLinkSpan = (INetLinkSpan)olm.getContent().get(i);
          // Only add spans that are not yet in the circuit
          List existingNetLinkSpans = new LinkedList();
          for (INetCircuitSpan span: (List<INetCircuitSpan>) getAbstractCktDlg().getCircuit().getCircuitSpans()) {
            existingNetLinkSpans.add(span.getNetLinkSpan());
          }
          if (!existingNetLinkSpans.contains(newLinkSpan)) {
            // Unless we are using LAP, and, in this case, the link of the circuit span belongs to the neighbor circuit (LAC):
            INetCircuit lapCircuit = getAbstractCktDlg().getCircuit().useLAP();
            // A link that the LAP circuit already carries is left out, because that span belongs
            // to the neighbour circuit.
            if (lapCircuit == null || lapCircuit.getCircuitSpanFromNetLink(newLinkSpan.getLink()) == null) {
              addCircuitSpan(newLinkSpan);
              if (db.on()) db.info("\nvalidatePage:  added span from olm "+newLinkSpan);
            }
          }
        }
      }
    }
    // Sanity checks always run, even when the olm or the circuit is missing.
    performSanityChecks();
  }
  
  /**
   * BACK processing for this pane:  if route data was entered, prompt the
   * user to ensure that we want to throw it away.
   */
  public boolean handleBack() {
    boolean ok = true;
    // The user is asked only when there is route data or BLSR DRI data to lose.
    if (olm.getSize() > 0 || blsrDriListModel.size() > 0) {
      ok = SellatixDialog.yesNoDialog(this, "Route data will be lost.  "
        + "Are you sure you want to go BACK?", getName());
    }
    if (ok) {
      recycle();          // unhook wizard from active framework
      try {
        if (db.on) db.println("revEditPane handleBack: calling deleteDestination() ->");
        // For a URN the destination is kept; for every other drop, going BACK removes the
        // destination that was added on NEXT.
        if(!getAbstractCktDlg().isUrn())
        ((CircuitDropCreationDialog) parent).deleteDestination();
        if (db.on) db.println( "revEditPane handleBack: deleteDestination() successful\n");
      } catch (ObjNotFound e) {
        if (db.on) db.println("revEditPane handleBack: no such drop to delete"); 
      } catch (Exception e) {
        if (db.on()) WzDiagDebug.printStackTrace(e);
      }
      return super.handleBack(); // go back to previous pane
    } else {
      // Leave user in this pane, aborting back
      getAbstractCktDlg().setFinishEnabled(true);
      return false;
    }
  }
  
}
