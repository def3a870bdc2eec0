/*
 * Provides the routing-options page of the roll wizard, extending CcdRoutePane and treating its
 * parent as a RollCreationDialog. revalidateData sets the checkbox states from the old route's
 * protection type, the circuit's direction and drops, and port grouping. validatePage copies those
 * checkboxes into the routing flags and asks for confirmation when the selection lowers protection
 * before handing off to the superclass. addOrRouteNewCircuit then uses the flags to decide whether
 * to auto-route and run the bridge-and-roll sanity check. forceTscc reports whether the XM end
 * node was changed by the roll.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.NetProtectionType;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * similar to CcdRoutePane except required packet options should be disabled by default for old protected ckt.
 */
public class RollRoutePane extends CcdRoutePane {
    /**
     * A null argument is ignored, so the current prefs are kept.
     */
    public void setRoutePrefs(RoutePrefs prefs) {
        if (prefs != null) {
            routePrefs = prefs;
        }
    }

    public RollRoutePane(RollCreationDialog parent, WzDiagDebug dbg, String title) {
        super(parent, dbg, title);
    }

    /**
     * Source and destination are looked up by node id in the Network singleton and set on every
     * call, even when no routing follows.
     */
    protected void addOrRouteNewCircuit() throws Exception {
        (routePrefs).setSrc(Network.instance().
		   getNetElem(((RollCreationDialog) parent).getSourceNode().getNodeId() ));
        (routePrefs).setDst(Network.instance().
		   getNetElem(((RollCreationDialog) parent).getDestNode().getNodeId() ));

		// Routing happens only with auto-route on and URN, LoCkt and TSCC all off. In every other
		// case only the endpoints above are updated. setExcludeEntities fills the prefs before
		// routeNewCircuit uses them.
		if (   autoRoute && !urn && !(getAbstractCktDlg()).isLoCkt() && !tscc)
		{
			((RollCreationDialog) parent).setExcludeEntities(routePrefs);
			((RollCreationDialog) parent).routeNewCircuit();
	
			// With RRBC selected, the route is kept without the UPSR check, the sanity check or
			// saving spans.
			if (!rrbc) {
				 try {
									
					 // Stops before spans are computed or saved when a UPSR ring lies between the
					 // pivots.
					 if (((RollCreationDialog) parent).checkNewRouteForUPSR()) {
						 throw new Exception(CircuitMapUtil.UPSR_TERM +
											 " ring is detected between Pivot/Fixed Point 1" +
											 " and Pivot/Fixed Point 2" +
											 ".");
					 }
					NetCcatCircuit ckt = (NetCcatCircuit)
	                                     ((RollCreationDialog) parent).ckt;
					LinkedList newSpans = new LinkedList();
					LinkedList newNodes = new LinkedList();
					ckt.getNewSpanAndNodeList( ((RollCreationDialog) parent).newRoute,
											   ((RollCreationDialog) parent).oldRoute,
											   newSpans,
											   newNodes);				
					ckt.sanityCheckBridgeRollRouting( ((RollCreationDialog) parent).oldRoute, newSpans, 
													newNodes, (getAbstractCktDlg()).getRoutePrefs());
					if (db.on()) {
						db.println("validatePage: " +
								   "sanityCheckManualRouting succeeded");
					}
					((RollCreationDialog) parent).savePostRollCktSpansAndNodes(newSpans,newNodes);
				 }
				 catch (SanityCheckFailed ex) {
					 // Only SanityCheckFailed is wrapped; other exceptions propagate, and in
					 // either case getNewCircuitInfo is skipped.
					 throw new SanityCheckException("", "spans are", ex);
				 }
				 ((RollCreationDialog) parent).getNewCircuitInfo();
			 }
	    }
	}

	/**
	 * The flags are copied from the checkboxes first, so the superclass and addOrRouteNewCircuit
	 * see the current selections.
	 */
	public void validatePage() throws Exception {
		// Roll specifics
		autoRoute  = autoRouteCB.isSelected();
	    rrbc       = rrbcCB.isSelected();
	    urn        = urnCB.isSelected();
		
        // Three cases prompt: protected old route with path protection cleared; protected type 17
        // with DRI cleared; unprotected type 3 with PCA selected. A protected old route with path
        // protection still ticked and a type other than 17 is not prompted.
        if (NetProtectionType.isProtectedType(((RollCreationDialog) parent).oldRouteProtType)) {
            if ( !pathProtCB.isSelected()) {
                // The yes/no answer is stored in isOkToPostValidate; answering No returns without
                // calling super.validatePage.
                isOkToPostValidate = 
				SellatixDialog.yesNoDialog(this,
							 		  "Are you sure you want to downgrade fully-protected path?",
		                      		  "Downgrade protection");
				if ( !isOkToPostValidate())
                {
					return;
                }
            } else
            if (((RollCreationDialog) parent).oldRouteProtType == 
                17 && !driCB.isSelected()) 
			{
                isOkToPostValidate = 
				SellatixDialog.yesNoDialog(this,
			                "Are you sure you want to downgrade fully-protected DRI path?",
		                    "Downgrade protection");
				if ( !isOkToPostValidate())
					return;
            }
      } else
            if (((RollCreationDialog) parent).oldRouteProtType == 
                3 && pcaCB.isSelected()) 
			{
                isOkToPostValidate = 
                SellatixDialog.yesNoDialog(this,
		                "Are you sure you want to downgrade unprotected path?",
		                "Downgrade protection");
				if ( !isOkToPostValidate())
					return;
        }

		// Reached when no prompt was shown or the user confirmed the downgrade.
		super.validatePage();
		
	}

	/**
	 * Only selected fields should be editable by the user.
	 */
	public void revalidateData() {
		// The superclass sets its defaults first, and the rules below override them.
		super.revalidateData();
		// For example, a unidirectional circuit with two drops locks every protection and
		// node-diversity option.
		if(    !(getAbstractCktDlg().ckt).isBidirectional() 
		    && (getAbstractCktDlg().ckt).getDrops().size() > 1 )
		{
	        pathProtCB.setEnabled(false);
	        driCB.setEnabled(false);
			pcaCB.setEnabled(false);
			ndRequired.setEnabled(false);
			ndDesired.setEnabled(false);
			ldOnly.setEnabled(false);
		}

        // Path protection is ticked for every protected old type. Type 12 also locks the
        // protection and node-diversity options.
        if (NetProtectionType.isProtectedType(((RollCreationDialog) parent).oldRouteProtType)) {
            pathProtCB.setSelected(true);
            if (((RollCreationDialog) parent).oldRouteProtType ==
                12) {
               pathProtCB.setEnabled(false);
               driCB.setEnabled(false);
               ndRequired.setEnabled(false);
               ndDesired.setEnabled(false);
               ldOnly.setEnabled(false);
            }
            else
            //OK it is DRI
            if (((RollCreationDialog) parent).oldRouteProtType ==
                17) {
                pathProtCB.setEnabled(false);
                driCB.setSelected(true);
				// enable Dri checkbox only if the ends are the primary source and drop.
				if( ((RollCreationDialog) parent).getSourceNode() ==
					((RollCreationDialog) parent).rollFromCkt.getPrimarySource()
						.getNodeModel()
				   &&
	            (((RollCreationDialog) parent).getDestNode() ==
	               ((NetCcatCircuit) ((RollCreationDialog) parent).rollFromCkt).getPrimaryDrop().getNodeModel()))
				{
					driCB.setEnabled(true);
				}
				else
				{
					driCB.setEnabled(false);
				}
                //OK, it is URN
                urnCB.setSelected(true);
				urnCB.setEnabled(false);
                ndRequired.setEnabled(false);
                ndDesired.setEnabled(false);
                ldOnly.setEnabled(false);
            }
        } else {
           // Neither branch re-enables anything, so states left disabled above stay disabled.
           if (NetProtectionType.isUnprotectedType(((RollCreationDialog) parent).oldRouteProtType)) {
                pathProtCB.setSelected(false);
                if (NetProtectionType.isPcaType(((RollCreationDialog) parent).oldRouteProtType)) {
                   pcaCB.setSelected(true);
               }
             }
         }
	
		// if PortGrouping, AutoRoute must be selected, and URN and RRBC must not
	    if ((getAbstractCktDlg()).getPortGrouping() ) {
	        autoRouteCB.setSelected(true);
	        autoRouteCB.setEnabled(false);
	        urnCB.setSelected(false);
	        urnCB.setEnabled(false);
	        rrbcCB.setSelected(false);
	        rrbcCB.setEnabled(false);
	        driCB.setEnabled(false);
	    }

	}
	/**
	 * One-click TSCC roll is not allowed.
	 */
	protected boolean allowTscc() {
		// Always false, so TSCC is never offered as a one-click option for a roll.
		return false;
	}

	/**
	 * here we determine if following any reroll, Tscc is necessary.
	 */
	protected boolean forceTscc() {
		// Returns true when a changed node is the first XM end's element and is neither
		// rollFrom1's nor rollFrom2's element. Empty XM data or an empty changed list gives false.
		// All comparisons use reference identity.
		INetElement newRollToNode =
			((RollCreationDialog) parent).rollFrom1.getNetElement();
		INetElement newRollFromNode =
			((RollCreationDialog) parent).rollFrom2.getNetElement();
		List changedNodes =
			((RollCreationDialog) parent).changedNodeList;
		List xmData =
			((RollCreationDialog) parent).rollFromCkt.getXmCircuitEnds();

		if (xmData.isEmpty() || changedNodes.isEmpty()) return false;

		Iterator it = changedNodes.iterator();
		while (it.hasNext()) {
			INetCircuitNode nd = (INetCircuitNode) it.next();
			if ( (((INetCircuitEnd)xmData.get(0)).getNetElement() ==
			      nd.getNetElement())
			     && (nd.getNetElement() != newRollToNode)
			     && (nd.getNetElement() != newRollFromNode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 *  Disables the DRI check box for port grouping
	 */
	protected void syncButtons() {
	    // With port grouping, Next is turned off and Finish on, so the wizard can finish from this
	    // page.
	    super.syncButtons();

	    if ( (getAbstractCktDlg()).getPortGrouping() ) {
	       (getAbstractCktDlg()).setNextEnabled(false);
		   (getAbstractCktDlg()).setFinishEnabled(true);

	    	driCB.setEnabled(false);
	    }
	}

    public CSHelpID getHelpID() {
        return NetCSHelpConst.RollRoutePane;
    }
}
