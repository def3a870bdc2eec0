/*
 * Provides the route-constraint page of the roll wizard, built on CcdRouteConstraintPane, with the
 * parent always treated as a RollCreationDialog. enteringPane excludes the dialog's excluded nodes
 * and links on the circuit map and records them in unRemoveableList, and isRemoveable checks that
 * list to block their removal. addOrRouteNewCircuit hands routing to the dialog, then runs a UPSR
 * check, computes new spans and nodes, sanity-checks them and saves them. cleanup redraws the two
 * pivot markers. dispose clears and nulls the list.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.gui.IgnorableDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;

/** 
 * The difference from CcdRouteConstraintPane is that
 * the excluded units taken from the roll dialog are not removeable.
 * Some units are also only storable to the Route Prefs.
 */
public class RollRouteConstraintPane extends CcdRouteConstraintPane
{
	/**
	 * Holds the INetElement and INetLink objects that enteringPane excluded; it is the only input
	 * to isRemoveable and is set to null by dispose.
	 */
	private ArrayList unRemoveableList = new ArrayList();

	public RollRouteConstraintPane(AbstractCircuitDialog parent,
		WzDiagDebug dbg, String title, boolean autoRoute)
	{
		super(parent, dbg, title, autoRoute);
	}

	protected boolean useDRI()
	{
		return (getAbstractCktDlg()).getRoutePrefs().getDri();
	}
	
	public void enteringPane()
	{
		super.enteringPane();

		leftPanel.setBorder(BorderFactory.createTitledBorder("Required Nodes / Links: "));
		// Both casts assume the parent is a RollCreationDialog and the circuit being rolled from
		// is a NetCcatCircuit; anything else throws ClassCastException here.
		NetCcatCircuit origCkt = (NetCcatCircuit) ((RollCreationDialog)
									parent).rollFromCkt;
		List driNodeList = origCkt.getDriNodes();

		// Entities that are neither INetElement nor INetLink are skipped without being excluded or
		// recorded.
		List units = ((RollCreationDialog) parent).getExcludeEntities();
		Iterator it = units.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof INetElement) {
				// DRI nodes are neither excluded nor locked
				if (driNodeList.contains(obj)) {
					continue;
				} else {
					excludeNode(getMapNode((INetElement) obj));
				}
				// Only non-DRI elements reach this point, because the continue above skips the
				// rest of the loop body for DRI nodes.
				unRemoveableList.add(obj);
			} else if (obj instanceof INetLink) {
					// Every excluded link is recorded; no DRI filter applies to links. Entering
					// the pane again appends the same entities again, which does not change
					// isRemoveable's result because it only tests membership.
					excludeLink(getMapLink((INetLink) obj));
				unRemoveableList.add(obj);
			}
		}
	}
	
	/**
	 * Elements match by reference identity. Links match when their endpoints are the same objects
	 * in either direction, so recording A->B also locks B->A. Returns true for an empty list and
	 * for objects of any other type.
	 */
	protected boolean isRemoveable(Object node)
	{
		for(int i = 0; i < unRemoveableList.size(); i++)
		{
			Object nodeAdded = unRemoveableList.get(i);
			if(node instanceof INetElement)
			{
				if(nodeAdded instanceof INetElement && 
						((INetElement)nodeAdded) == (((INetElement) node)))
				{
					return false;
				}
			}
			else if(node instanceof INetLink)
			{
				if(nodeAdded instanceof INetLink && 
						((INetLink)nodeAdded).getSrc() == (((INetLink) node).getSrc()) &&
						((INetLink)nodeAdded).getDst() == (((INetLink) node).getDst()))
				{
					return false;
				}
				if(nodeAdded instanceof INetLink && 
						((INetLink)nodeAdded).getSrc() == (((INetLink) node).getDst()) &&
						((INetLink)nodeAdded).getDst() == (((INetLink) node).getSrc()))
				{
					return false;
				}
			}
		}
		
		return true;
	}

	/**
	 * Clears every node marker and then adds back only the two pivot markers, so updateView
	 * repaints just those. Nothing happens while circuitMap is null.
	 */
	protected void cleanup() {
		super.cleanup();
		if (circuitMap != null) {
			circuitMap.clearNodeMarkers();
			addSrcNodeMarker();
			addDstNodeMarker();
			circuitMap.updateView();
		}
	}
	
    /**
     * Add a marker on the source node
     */
    protected void addSrcNodeMarker() {
        // The marker is placed at the map point of the dialog's bNr1, not at a point derived from
        // srcNode itself.
        circuitMap.addGenericMarker(srcNode,
                                    "Pivot/Fixed Point1",
                                    circuitMap.getPoint(
                        ((RollCreationDialog) parent).bNr1));
    }
    

    /**
     * Add a marker on the destination node
     */
    protected void addDstNodeMarker() {
        circuitMap.addGenericMarker(dstNode,
                                    "Pivot/Fixed Point2",
                                    circuitMap.getPoint(
                        ((RollCreationDialog) parent).bNr2));
    }

	/**
	 * Routing is skipped for LoCkt circuits. The check block also needs the circuit to be neither
	 * Rrbc nor LoCkt. Any exception except SanityCheckFailed propagates unchanged, and
	 * getNewCircuitInfo runs only if the block finishes.
	 */
	protected void addOrRouteNewCircuit() throws Exception {
		if(!(getAbstractCktDlg()).isLoCkt())
		{
			((RollCreationDialog) parent).routeNewCircuit();
		}
		
        if (!(getAbstractCktDlg()).isRrbc() && !(getAbstractCktDlg()).isLoCkt())
        {
            try {

                // The UPSR test throws before any spans are computed, so nothing is saved when a
                // UPSR ring lies between the pivots.
                if (((RollCreationDialog) parent).checkNewRouteForUPSR()) {
                    throw new Exception(CircuitMapUtil.UPSR_TERM +
                                        " ring is detected between Pivot/Fixed Point 1" +
                                        " and Pivot/Fixed Point 2.");
                }
				
				NetCcatCircuit ckt = (NetCcatCircuit) ((RollCreationDialog) parent).ckt;
                // These start empty and are filled by getNewSpanAndNodeList with what newRoute
                // adds relative to oldRoute.
                LinkedList newSpans = new LinkedList();
                LinkedList newNodes = new LinkedList();
                ckt.getNewSpanAndNodeList( ((RollCreationDialog) parent).newRoute,
                                          ((RollCreationDialog) parent).oldRoute,
                                          newSpans,
                                          newNodes);				
                ((RollCreationDialog) parent).addBlsrDriRoutePrefs();
                // addBlsrDriRoutePrefs runs just before this, so the route prefs passed in already
                // include those preferences. Spans and nodes are saved only after this check
                // passes.
                ckt.sanityCheckBridgeRollRouting( ((RollCreationDialog) parent).oldRoute, newSpans, 
                      							newNodes, (getAbstractCktDlg()).getRoutePrefs());
                if (db.on()) {
                    db.println("validatePage: " +
                               "sanityCheckManualRouting succeeded");
                }
                ((RollCreationDialog) parent).savePostRollCktSpansAndNodes(newSpans,newNodes);
            }
            catch (SanityCheckFailed ex) {
                // Wraps the routing failure in the model-level SanityCheckException so callers get
                // one exception type.
                throw new SanityCheckException("", "spans are", ex);
            }
			
			((RollCreationDialog) parent).getNewCircuitInfo();
        }
		
	}
	
    /**
     * Does nothing for a roll.
     */
	protected void addLapAsConstraint(INetCircuit ckt) {
	}

    /**
     * add the XM Node as a constraint.
     */
    protected void addXmNodeAsConstraint() {
        // No XM ends means there is no constraint to add. Otherwise only the first end is used.
        if( ((RollCreationDialog)parent).xmCircuitEnds == null)
        {
            return ;
        }
        INetElement el =
            ((RollCreationDialog)parent).xmCircuitEnds[0].getNetElement();
        String label = el.getNodeModel().getName();

        // skip nodes that are not on the map
        if (getMapNode(el) == null) return;

        // add only if not already included as constraint.
        if (! olmContainsRoutingConstraint(el)) {
            addRoutingConstraintToOlm(el,label);
        }
       // Runs even when nothing was added, so the buttons always match the current selection.
       updateRmUpDownButtons(olm.getSelectedEntry());
    }

	protected void storeRoutePrefs() throws Exception
	{
		// The SRGs are added after the superclass has stored its preferences, so they add to what
		// the map produced.
		super.storeRoutePrefs();
		
		// add the dialog's excluded SRGs, which can't be changed via the circuit map
		if (((RollCreationDialog) getAbstractCktDlg()).srgs != null) {
			getAbstractCktDlg().getRoutePrefs().addExcludeSrgs(
            ((RollCreationDialog) getAbstractCktDlg()).srgs);
		}

	}

	/**
	 * Shows a dialog explaining the risks of reselecting the old end nodes 
	 */
	protected void openDialog() {
		// The preference constants and title are passed along with the message text.
		IgnorableDialog.infoDialog(parent, 
				"If this is a DRI circuit under B&R, reselect primary and\n"+
				"secondary nodes may result in the failure of subsequent\n"+
				"routing. The best practice is to leave them\n"+
				"unchanged unless you are B&R the circuit completely out\n"+
				"of the existing DRI rings to a new set of DRI rings\n",
				BLSRDRI_TITLE,PREF_BLSRDRI_VALUE,
				PREF_BLSRDRI_DESCR);
	}

	public void dispose()
	{
		// The null check lets dispose be called more than once.
		if(unRemoveableList != null)
		{
			unRemoveableList.clear();
			unRemoveableList = null;
		}
		
		super.dispose();
	}
	
    public String getDiagString()
    {
        StringBuffer sb = new StringBuffer(super.getDiagString());
        int i;
		
		// After dispose this prints "null" and the size block is skipped. Entries are appended
		// with no separator between them.
		sb.append("Unremovable List: " + unRemoveableList + "\n");
		if(unRemoveableList != null)
		{
			sb.append("Size= " + unRemoveableList.size() + "\n");
			for(i = 0; i < unRemoveableList.size(); i++)
			{
				sb.append("#" + i + " " + unRemoveableList.get(i));
			}
		}

		return sb.toString();
    }
    public CSHelpID getHelpID() {
        return NetCSHelpConst.RollRouteConstraintPane;
    }
}
