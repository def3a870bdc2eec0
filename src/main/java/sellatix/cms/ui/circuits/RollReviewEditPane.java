/*
 * Review step of the roll wizard: it turns the link spans in the route list into the roll's new
 * route, rejects a UPSR ring between the two pivot/fixed points, and then runs the inherited page
 * validation. performSanityChecks builds the post-roll spans and nodes from the new and old
 * routes, asks the user about Shared Risk Group violations, checks the routing, stores the result
 * on the parent RollCreationDialog, and rejects new spans that touch nodes the roll does not
 * change. All shared state lives in the parent dialog's fields, namely newRoute, oldRoute,
 * changedNodeList and isOldRouteUPSR, which earlier panes fill. Adding and deleting spans do
 * nothing here, so the route can only be reviewed.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.LinkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.NetCircuitSpan;
import sellatix.cms.ncp.NetCircuitSpanFactory;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ncp.SrgViolation;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.gui.SellatixDialog;

import com.cisco.ctc.util.map.MapNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RollReviewEditPane extends CcdReviewEditPane 
{
    public RollReviewEditPane( AbstractCircuitDialog parentDlg, 
                                WzDiagDebug debug, 
                                String title, 
                                boolean guiTL1Mode ) 
    {
        super(parentDlg, debug, title, guiTL1Mode);
    }

    protected void cleanup() 
    {
        // Runs the base cleanup first, then replaces all node markers with two labelled markers
        // placed at parent.bNr1 and parent.bNr2.
        super.cleanup();

        if (circuitMap != null) 
        {
            circuitMap.clearNodeMarkers();
            circuitMap.addGenericMarker(
                srcNodeModel,
                "Pivot/Fixed Point1",
                circuitMap.getPoint(((RollCreationDialog) parent).bNr1));
            circuitMap.addGenericMarker(
                dstNodeModel,
                "Pivot/Fixed Point2",
                circuitMap.getPoint(((RollCreationDialog) parent).bNr2));
            circuitMap.updateView();
        }
    }

    /** Initialization for editing a circuit just shows the existing route and
    *  allows no adding or deleting. */
    protected void initialization() 
    {
        // A manual roll starts with an empty map, while an automatic roll shows the route already
        // held in newRoute.
        if (!((RollCreationDialog) parent).isAutoRoute()) 
        {
            mapExistingSpans(new LinkedList());
        } 
        else 
        {
            //Set the new route to be updated circuit spans
            mapExistingSpans(((RollCreationDialog) parent).newRoute);
        }
    }

    /** 
     * Validate this page of the wizard. Primarily concerned with completion of
     * required routing information.
     *
     * @exception Exception Exception thrown if validation fails.
     */
    public void validatePage() throws Exception 
    {
        ((RollCreationDialog) parent).newRoute = new LinkedList();
        NetCcatCircuit ckt = (NetCcatCircuit) ((RollCreationDialog) parent).ckt;
		
        // Only NetLinkSpan entries become circuit spans, and any other content in the list is
        // skipped.
        for (int i = 0; i < olm.getContent().size(); i++) 
        {
            if (olm.getContent().get(i) instanceof NetLinkSpan) 
            {
                NetCircuitSpan span =
                    NetCircuitSpanFactory.createCircuitSpan( ckt, (NetLinkSpan) olm.getContent().get(i));

                // Spans are marked as UPSR links only when the old route was UPSR and the link's
                // protection type is 3.
                if (((RollCreationDialog) parent).isOldRouteUPSR)
                {
                    if (span.getLink().getProtectionType() == 3)
                    {
                        span.setUpsrLink(true);
                    }
                }

                ((RollCreationDialog) parent).newRoute.add(span);
            }
        }

        // Fails the page before base validation when the parent finds a UPSR ring in the new
        // route.
        if (((RollCreationDialog) parent).checkNewRouteForUPSR())
        {
            throw new Exception (CircuitMapUtil.UPSR_TERM
                + " ring is detected between Pivot/Fixed Point 1 and Pivot/Fixed Point 2.");
        }

        // Base validation runs only after newRoute has been rebuilt, and the parent then collects
        // the new circuit information.
        super.validatePage();
        ((RollCreationDialog) parent).getNewCircuitInfo();
    }

    /** Checks the post-roll route for Shared Risk Group violations and
      * invalid manual routing. */
    protected void performSanityChecks() throws SanityCheckException 
    {
        NetCcatCircuit ckt = (NetCcatCircuit) ((RollCreationDialog) parent).ckt;
        LinkedList postRollCktSpans = new LinkedList();
        LinkedList postRollCktNodes = new LinkedList();

        // Fills the two empty lists with the spans and nodes the circuit will have after the roll,
        // built from the new and old routes.
        ckt.getNewSpanAndNodeList(
            ((RollCreationDialog) parent).newRoute,
            ((RollCreationDialog) parent).oldRoute,
            postRollCktSpans,
            postRollCktNodes);

        String methodName = "performSanityChecks(): ";

        List violationList; // the srg skipped link violation list
        // First do the Shared Risk Group Constraint check
        if (db.on()) 
        {
            db.println(methodName + "checking SRGs");
        }

        // Check the post-roll spans for SRG violations
        try 
        {
            violationList = ckt.sanityCheckBridgeRollSRGs(postRollCktSpans);

            // A null or empty result means no violations, so the check passes silently.
            if (violationList != null && violationList.size() > 0) 
            {
                if (db.on()) 
                {
                    db.println(methodName + " SRG list is size " + violationList.size());
                }
                // Word forms follow the count: 1 gives "violation", 3 gives "violations", and
                // numbering such as "Violation #2: " appears only when there is more than one.
                String s1 = (violationList.size() == 1 ? "violation" : "violations");
                String s2 = (violationList.size() == 1 ? "Violation" : "Violations");

                StringBuffer message = new StringBuffer();
                message.append(getThisRouteString()
                        + "the following Shared Risk Group "
                        + s1
                        + ":\n\n");
                for (int i = 0; i < violationList.size(); i++) 
                {
                    if (violationList.size() > 1) 
                    {
                        message.append("Violation #" + (i + 1) + ": ");
                    }
                    SrgViolation srgVioln = (SrgViolation) violationList.get(i);
                    message.append(makeFriendlyViolation(srgVioln));
                    message.append("\n\n");
                }
                message.append("OK to continue circuit creation?");

                isOkToPostValidate =
                    SellatixDialog.yesNoDialog(
                        this,
                        message.toString(),
                        "Shared Risk Group " + s2);

                // If the user declines, the method returns early and skips the routing check, the
                // save and the unchanged-node check; the answer is kept in isOkToPostValidate.
                if (!isOkToPostValidate()) 
                { // The user did not want to continue.
                    return;
                }
            }
        } // end of try for srg checking.

        catch (SanityCheckFailed scf) 
        {
            db.printStackTrace(scf);
            // A failure inside the SRG check is logged and rethrown wrapped in a
            // SanityCheckException.
            throw new SanityCheckException("Failure during Shared Risk Group check",
                "spans are", scf);
        }

        if (db.on()) 
        {
            db.println(methodName + "checking manual routing");
        }

        ((RollCreationDialog) parent).addBlsrDriRoutePrefs();

        // The route preferences passed here include the ones the parent added just above.
        try 
        {
            ckt.sanityCheckBridgeRollRouting(
                ((RollCreationDialog) parent).oldRoute,
                postRollCktSpans,
                postRollCktNodes,
                getAbstractCktDlg().getRoutePrefs());
        } 
        catch (SanityCheckFailed scf2) 
        {
            throw new SanityCheckException("", "spans are", scf2);
        }

        ((RollCreationDialog) parent).savePostRollCktSpansAndNodes(postRollCktSpans, postRollCktNodes);

        // Checked only after the post-roll lists are saved, and any hit fails with "Invalid span
        // selections".
        if (newRoutesGoingThroughUnchangedNodes())
        {
            throw new SanityCheckException("", "spans are", new SanityCheckFailed("Invalid span selections"));
        }

        if (db.on()) 
        {
            db.println("all sanity checks succeeded.");
        }
    }

    /** 
     * With manual roll, users may create new routes going through unchanged
     * nodes. Return true if so; otherwise return false.
     * @return boolean True if invalid route selected; otherwise false.
     */
    private boolean newRoutesGoingThroughUnchangedNodes() 
    {

        // Unchanged nodes are the circuit nodes minus changedNodeList; with nodes A, B, C, D and
        // B, C changed, a new span from B to D returns true because D is unchanged.
        NetCcatCircuit ckt = (NetCcatCircuit) ((RollCreationDialog) parent).ckt;
        List unchangedCktNodes = ckt.getCircuitNodes();

        unchangedCktNodes.removeAll(((RollCreationDialog) parent).changedNodeList);

        List newRouteSpans = ((RollCreationDialog) parent).newRoute;

        for (Iterator iter = newRouteSpans.iterator(); iter.hasNext();)
        {
            NetCircuitSpan span = (NetCircuitSpan) iter.next();
            // Maps each span's link endpoints back to circuit nodes; a single unchanged endpoint
            // is enough to return true.
            INetCircuitNode srcCktNode = ckt.getCircuitNodeFromNE(span.getLink().getSrc());
            INetCircuitNode dstCktNode = ckt.getCircuitNodeFromNE(span.getLink().getDst());

            if (unchangedCktNodes.contains(srcCktNode) || unchangedCktNodes.contains(dstCktNode))
            {
                return true;
            }
        }

        return false;
    }

    /** protected boolean isNodeSelectable: This has to be overridden
     *  so nodes can be selected only if they are already in the circuit. */
    protected boolean isNodeSelectable(MapNode mapNode)
    {
        // The source node can always be selected; any other node only when it is an endpoint of
        // some NetLinkSpan link in the route list.
        NodeModel nodeModel = (NodeModel)mapNode.getUserObject();

        // The source node is always selectable.
        if (nodeModel == srcNodeModel)
        {
            return true;
        }
		
        if (olm.getContent() != null) 
        {
            LinkModel linkModel = null;
			
            for (int i = 0; i < olm.getContent().size(); i++)
            {
                if (olm.getContent().get(i) instanceof NetLinkSpan) 
                {
                    linkModel =
                        (LinkModel) 
                        ( getNetLink(
                            (NetLinkSpan) olm.getContent().get(i)).getLinkModel());
                    if (((NodeModel) linkModel.src()) == nodeModel
                        || ((NodeModel) linkModel.dst()) == nodeModel) 
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Does nothing, so spans cannot be removed on this pane.
     */
    protected void deleteCircuitSpan( INetLinkSpan linkSpan ) 
    {
    }

    /**
     * Does nothing, so spans cannot be added on this pane.
     */
    protected void addCircuitSpan( INetLinkSpan linkSpan ) 
    {
    }

    /** 
     * No spans are active here; always returns an empty list.
     */
    protected List getActiveCircuitSpans() 
    {
        // Each call returns a new empty list.
        return new LinkedList();
    }

    public CSHelpID getHelpID()
    {
        return NetCSHelpConst.RollReviewEditPane;
    }
}
