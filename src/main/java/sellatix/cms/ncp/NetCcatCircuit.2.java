package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**Base class for CCAT network circuits. It keeps the circuit's nodes,
    spans, sources and drops, checks the circuit for completeness and
    sets the circuit state accordingly.
 */
abstract public class NetCcatCircuit extends NetCircuit
    implements IJobGroupListener
    {

    private Map cktNodeList; //circuit elements
    protected MemberPrefs memberPrefs;

    protected boolean inCircuitMerge = false; //true, if in the middle of circuit merge or split operation

    protected boolean driConfigurationError = false;

    private static final SDebug db = new SDebug("NetCcatCircuit");

    
    private synchronized boolean allNodesInactive()
        {
        for (NetCircuitNode cnode : (List<NetCircuitNode>) getCircuitNodes())
            if (cnode.getState() != 0) return false;
        // Every node having state 0 is not enough; a circuit with no nodes is never reported as
        // all inactive.
        return (getCktNodeListSize() > 0);//if no nodes then no
        }

    /**circuit should have circuit info active for its nodes and paths etc
        to be present.
     */
    protected synchronized void checkAndUpdateCircuit()
        {
        if (dbgOn()) debug("calling checkAndUpdateCircuit on "+getCircuitName());
        // With no nodes and no circuit model nothing is left to show, so the circuit is disposed
        // without the ordinary dispose step.
        if ((getCktNodeListSize() == 0) && (circuitModel == null))
            {
            finalDispose();
            }
        else if (allNodesInactive() && (circuitModel == null))
            {
            dispose();
            finalDispose();
            }
        else
            {
            // Sources and drops are reloaded from the model only while circuit info is not active.
            if (!circuitInfoActive())initSourcesAndDrops();

            // Roll and conversion take priority over the stored state; state 8 left over from a
            // roll is only cleared once no node reports a roll.
            if (inRoll())
                {
                setState(8);
                }
            else if (inConversion())
                {
                setState(11);
                }

            else if (getState() == 8)
                {
                if (circuitInfoActive())setState(4);
                else setState(6);
                }
            else if ((getState() != 5) && (getState() != 6))
                {
                // States 2 and 0 are left untouched; every other state except 5 and 6 becomes 4.
                if ((getState() == 2) || (getState() == 0)) ;
                else setState(4);
                }
            else setState(6);
            }
        return;
        }

    protected boolean validateCircuitTopology()
        {
        if (dbgOn()) db.println("validateCircuitTopology()");
        int sourceNodes = 0;
        // Reset at the end of each pass so a node counts toward srcPlusDropNodes once even when it
        // holds both sources and drops.
        int dropNodes = 0;
        int srcPlusDropNodes = 0;
        boolean isSource = false;
        for (NetCircuitNode cnode : (List<NetCircuitNode>) getCircuitNodes())
            {
            if (cnode.getSources().size() != 0)
                {
                sourceNodes++;
                srcPlusDropNodes++;
                isSource = true;
                }
            if (cnode.getDrops().size() != 0)
                {
                dropNodes++;
                // A node that is both source and drop was already counted when its sources were
                // seen, so only drop-only nodes add here.
                if (!isSource) srcPlusDropNodes++;
                }
            isSource = false;
            }
        // An empty node list always fails, whatever the source and drop counts are.
        if (getCktNodeListSize() != 0)
            {
            if (isBidirectional())
                {
                // The order of the five counts must match the rows of bidirTable, since the match
                // is an exact array comparison with Arrays.equals.
                int[] list = {getSourcesSize(), getDropsSize(), sourceNodes, dropNodes, srcPlusDropNodes};
                if (validateBidirSrcDropCombo(list)) return true;
                }
            // uni-directional valid if : 0 < sources < 3, drops any number
            else if ((getSourcesSize() != 0) && (getSourcesSize() < 3) && (sourceNodes < 3)) return true;
            }
        if (dbgOn())
            {
            db.println("validateCircuitTopology: Circuit "+getCircuitName()+" has invalid nodes/drops/sources");
            db.println("Number of nodes = "+getCktNodeListSize());
            db.println("Number of sources = "+getSourcesSize());
            db.println("Number of sourceNodes = "+sourceNodes);
            db.println("Number of drops = "+getDropsSize());
            db.println("Number of dropNodes = "+dropNodes);
            db.println("src plus drop nodes = "+srcPlusDropNodes);
            }
        return false;
        }

    private boolean validateCircuitEndsInTopology()
        {
        //without active circuit info the sources and drops are not validated against the circuit path
        if (!circuitInfoActive())return true;
        //loop for sources
        for (NetCircuitEnd srcEp : (List<NetCircuitEnd>) getCktSources())
            {
            INetElement ne = srcEp.getNetElement();
            if (ne == null)
                {
                if (dbgOn()) db.println("Circuit source "+srcEp.prettyString()+" is on a non-existing NE");
                return false;
                }
            NetCircuitNode cnode = (NetCircuitNode) getCircuitNodeFromNE(ne);
            if (cnode == null)
                {
                if (dbgOn())
                    db.println("The corresponding circuit node on circuit source "+srcEp.prettyString()+" does not exist");
                return false;
                }
            if (!srcEp.isNodeDrop() && !srcEp.isEtherP2PCircuitEnd() && (cnode.getConnectionPathEnd(srcEp) == null))
                {
                if (dbgOn())
                    db.println("Circuit source "+srcEp.prettyString()+" does not have path on the circuit node "+
                        ne.getName());
                return false;
                }
            }
        //loop for drops
        for (NetCircuitDropInfo dci : (List<NetCircuitDropInfo>) getCktDrops())
            {
            NetCircuitEnd dropEp = dci.getNetCktEnd();
            INetElement ne = dropEp.getNetElement();
            if (ne == null)
                {
                if (dbgOn()) db.println("Circuit drop "+dropEp.prettyString()+" is on a non-existing NE");
                return false;
                }
            NetCircuitNode cnode = (NetCircuitNode) getCircuitNodeFromNE(ne);
            if (cnode == null)
                {
                if (dbgOn())
                    db.println("The corresponding circuit node on circuit drop "+dropEp.prettyString()+" does not exist");
                return false;
                }
            if (!dropEp.isNodeDrop() && !dropEp.isEtherP2PCircuitEnd() && (cnode.getConnectionPathEnd(dropEp) == null))
                {
                if (dbgOn())
                    db.println("Circuit drop "+dropEp.prettyString()+" does not have path on the circuit node "+
                        ne.getName());
                return false;
                }
            }
        return true;
        }    

    private boolean validateBidirSrcDropCombo(int[] list)
        {
        for (int i = 0; i < bidirTable.length; i++)
            {
            if (Arrays.equals(list, bidirTable[i])) return true;
            }
        return false;
        }

    /**determines whether completeness conditions are satisfied for this circuit.
        basically that all circuit nodes are complete.
     */

    protected synchronized boolean completeCheck()
        {
        if (dbgOn())
            db.println("completeCheck() for "+getCircuitName()+"; Number of cktNodes = "+getCktNodeListSize());

        // Roll and conversion states are set before any check, so a failing check still leaves the
        // circuit marked as in roll or in conversion.
        if (inRoll())setState(8);

        if (inConversion())setState(11);

        // The routing direction is computed before the circuit info check so that it is set even
        // when the check fails early; its result is only tested after the source circuit node is
        // set.
        boolean cktRoutingDirection = setCircuitRoutingDirection();
        if (!circuitInfoActive())
            {
            if (dbgOn()) db.println("Completeness check failed because Circuit Info is not active");
            initSourcesAndDrops();//set the sources and drops from the model
            return false;
            }

        if (setSrcCircuitNode() == false)return false;

        if (cktRoutingDirection == false)return false;

        // UPSR marking must run before DRI marking and before the topology checks, since markDri
        // and the node completeness checks depend on the span flags set here.
        markUpsr();//PROT/UPSR protection
        markDri();

        if (!validateCircuitEndsInTopology())
            {
            if (dbgOn())
                db.println("The source and drop info in the circuit model can not completely show up in the circuit path");
            return false;
            }

        if (!isNodesStructureComplete())return false;
        // Splice listeners are only removed when the circuit was in state 4 before this check
        // moves it to state 1.
        if (state == 4)//remove listeners from selectors when the splicing is complete
            cleanupSpliceListeners();

        if (dbgOn()) db.println("completeCheck passed. Setting the appropriate state");
        if (!inRoll() && !inConversion())
            {
            setState(1);
            // A LO circuit type is taken to be a LoCcatCircuit here; the cast throws
            // ClassCastException if a subclass reports that type without being one.
            if (getCircuitTypeObj().isLoCircuitType())
                {
                LoCcatCircuit loc;
                loc = (LoCcatCircuit) this;
                loc.setLap();
                }
            if (getCircuitTypeObj().isLAPCircuitType())
                {
                //connect all locircuits to lap node
                connectLoCircuitsToLAP();
                }

            }
        return true;
        }

    protected synchronized boolean tl1CircuitCompleteCheck()
        {
        if (dbgOn())
            db.println("tl1CircuitCompleteCheck() for "+getCircuitName()+"; Number of cktNodes = "+getCktNodeListSize());

        // This check applies only to circuits without active circuit info; circuits with active
        // info use completeCheck.
        if (circuitInfoActive())
            {
            if (dbgOn()) db.println("circuit Info is Active : CTC ckt.");
            return false;
            }

        boolean cktRoutingDirection = setCircuitRoutingDirection();

        //set up the source and drop data
        if (initSourcesAndDrops() == false)
            return false;

        if (cktRoutingDirection == false) return false;

        markUpsr();
        markDri();

        if (isNodesStructureComplete() == false)return false;

        if (inRoll())
            setState(8);
        else if (inConversion()) //mixed state
            setState(11);
        else
            {
            try
                {
                if (isTl1Ckt()) setState(5);
                else setState(4);
                }
            catch (IncorrectCircuitState e)
                {
                // An IncorrectCircuitState thrown while setting the state still counts as a
                // complete circuit.
                return true;
                }
            }
        return true;
        }

    /**
     * Check end-driven DRI candidate
     */
    private void markDriNodes()
        {
        // Holds the two handoff nodes of the selector being examined; only selectors with exactly
        // two handoffs are looked at.
        NetCircuitNode[] cNode = new NetCircuitNode[2];
        int now = 0;
        Collection nodes = getCircuitNodes();

        /**
    	 * The following is done for this circuit:
         * 1. reset all DRI bits to false
         * 2. collect all nodes with DRI selectors that have handoffs with handoff interconnect
         * 3. mark the collected nodes unless the DRI configuration is in error.
         */
        Connection[] conn = new Connection[2];
        int nodesThatCanBeMarked = 0;
        int nodesThatAreBlsrDriHandoffs = 0;
        List nodesToBeMarked = new ArrayList();

        if (dbgOn()) debug("markDriNodes: marking circuit "+getCircuitName());
        // first reset all DRI bits to false
        for (NetCircuitNode node : (List<NetCircuitNode>) nodes)
            {
            node.setDri(false);
            // Handoff nodes already counted here are compared below with the number that
            // markBlsrDriHandoffs reports.
            if (node.isBlsrDriHandoff()) nodesThatAreBlsrDriHandoffs++;
            }

        // collect the nodes with DRI selectors
        for (NetCircuitNode node : (List<NetCircuitNode>) nodes)
            {
            // now starts as the number of nodes that markBlsrDriHandoffs marks and later counts
            // the nodes set to DRI below as well.
            now += node.markBlsrDriHandoffs();

            for (SelectorConnection sc : (List<SelectorConnection>) node.getSelectors())
                {
                if (sc.handoffs.size() == 2)
                    {
                    // count the handoff nodes that are not marked yet
                    for (int k = 0; k < 2; k++)
                        {
                        conn[k] = (Connection) sc.handoffs.get(k);
                        cNode[k] = conn[k].getNode();
                        if ((cNode[k] != null) && !cNode[k].getDri() && !cNode[k].isBlsrDriHandoff())
                            {
                            nodesThatCanBeMarked++; // have a handoff
                            }
                        }

                    // a connection pair that has a valid handoff interconnect
                    if (conn[0].hasValidUpsrDriHandoffInterconnect(conn[1]) &&
                        conn[1].hasValidUpsrDriHandoffInterconnect(conn[0]))
                        {
                        for (int k = 0; k < 2; k++)
                            {
                            if ((cNode[k] != null) && !cNode[k].getDri() && !cNode[k].isBlsrDriHandoff())
                                {
                                    // A node may be added once for each selector that names it;
                                    // marking it twice has no further effect.
                                    nodesToBeMarked.add(cNode[k]);
                                }
                            }
                        }
                    }
                }
            }

        // mark the nodes to be included
        driConfigurationError = (now != nodesThatAreBlsrDriHandoffs);
        // On a configuration error no candidate is marked, so DRI bits stay as reset above.
        Iterator iter = nodesToBeMarked.iterator();
        // If the counts differ, the DRI configuration is treated as faulty; for example, 3 handoff
        // nodes seen but 2 marked sets the error.
        while (iter.hasNext() && !driConfigurationError)
            {
            NetCircuitNode nd = (NetCircuitNode) iter.next();
            nd.setDri(true);
            now++;
            }

        if (dbgOn()) db.println("markDriNodes: marked "+now+" of "+
                (nodesThatCanBeMarked+nodesThatAreBlsrDriHandoffs)+" DRI handoff nodes");

        return; // OK
        }

    /**mark all span that can be used as UPSR links
     */
    protected void markUpsr()
        {
        if (dbgOn()) db.println("markUpsr: marking circuit "+getCircuitName());
        // clear UPSR flags from all spans
        for (NetCircuitSpan s : (List<NetCircuitSpan>) getCircuitSpans()) s.setUpsrLink(false);
        // mark UPSR-capable spans for UPSR processing
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            node.markSelectorInputPaths();
            }
        }

    /**mark all paths that can be used as dri paths
     */
    protected void markDri()
        {
        if (dbgOn()) db.println("markDri: marking circuit "+getCircuitName());
        // Reset here because markDriNodes sets it afresh for every pass.
        driConfigurationError = false; // reset driConfigurationError

        // reset DRI cue from all spans, reset BLSR cue from all spans
        for (NetCircuitSpan s : (List<NetCircuitSpan>) getCircuitSpans())
            {
            s.setDri(false);
            s.setBlsrDriInterConnect(false);
            // The secondary circuit flag of the underlying link span is only cleared when the
            // circuit state is not 0.
            if (getState() != 0)
                {
                s.getNetLinkSpan().setSecondaryCircuit(false);
                }
            }

        // Node DRI bits must be set before the nodes mark their spans for DRI.
        markDriNodes();

        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            // Normal mark DRI using DRI selectors
            node.markSpansDri();
            }
        }

    /**@return true if all circuit nodes have a consistent connection
        direction, in which case the circuit takes over that direction,
        or if the circuit is uni-directional and a UPSR circuit.
        Without active circuit info an inconsistent bi-directional
        circuit is set to uni-directional.
     */
    private boolean isValidConnDir()
        {
        if (dbgOn()) db.println("isValidConnDir()");
        boolean firstFlag = true;
        boolean consistentDir = true;
        // The first node's direction is the reference; with no nodes the circuit keeps its own
        // direction and the check passes.
        int defaultDir = getCircuitDir();
        int connDir = defaultDir;
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            if (firstFlag)
                {
                firstFlag = false;
                defaultDir = node.getConnDir();
                connDir = defaultDir;
                }
            else
                {
                connDir = node.getConnDir();
                if (connDir != defaultDir)
                    {
                    consistentDir = false;
                    }

                }

            }
        if (consistentDir)
            {
            if (getCircuitDir() != connDir)
                {
                setCircuitDir(connDir);
                setChanged();
                }
            return true;
            }
        else
            {
            // Without active circuit info, an inconsistent circuit with direction 1 is reduced to
            // direction 0, which can still pass as UPSR below.
            if (!circuitInfoActive())
            if (getCircuitDir() == 1)
                {
                setCircuitDir(0);
                setChanged();
                }
            }
        // An inconsistent direction is accepted only for a circuit with direction 0 that has a
        // UPSR bridge or selector on some node.
        if ((getCircuitDir() == 0) && isUpsrCircuit())return true;

        if (dbgOn()) db.println("isValidConnDir() failed");
        return false;
        }

    public boolean isUpsrCircuit()
        {
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            if (node.upsrBridgeOrSelector()) return true;
            }
        return false;
        }

    /**@return true if this this circuit has a upsr connect on any of its nodes*/
    protected boolean hasUpsrConnection()
        {
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            NetCircuitNode cn = (NetCircuitNode) node;
            if (cn.isUpsrSelectorConn() || cn.isUpsrBridgeConn()) return true;
            }
        return false;
        }

    protected NetCircuitSpan changeNetLinkDir(NetCircuitSpan oldSpan)
        {
        NetLinkSpan nls = (NetLinkSpan) oldSpan.getNetLinkSpan();
        // Node directions are read before the old span is disposed, because afterwards findDir can
        // no longer see it.
        NetCircuitNode srcCNode = (NetCircuitNode) getCircuitNodeFromNE(nls.getLink().getSrc());
        NetCircuitNode dstCNode = (NetCircuitNode) getCircuitNodeFromNE(nls.getLink().getDst());
        eSpanDirection oldSrcDir = null;
        eSpanDirection oldDstDir = null;
        if (srcCNode != null)oldSrcDir = srcCNode.findDir(oldSpan);
        if (dstCNode != null)oldDstDir = dstCNode.findDir(oldSpan);
        if ((oldSrcDir == null) || (oldDstDir == null))
            {
            if (dbgOn()) debug("changeNetLinkDir: oldSpan has no src or dst NE");
            oldSpan.dispose(false);
            return null;
            }
        INetLink revLink = nls.getReverseLink();

        // The reversed span swaps the HO numbers, so the destination number must be a valid source
        // number on the reverse link and the source number a valid destination number.
        if ((revLink == null) || (!revLink.isValidSrcHoNumber(oldSpan.getDstHoNum()) ||
                !revLink.isValidDstHoNumber(oldSpan.getSrcHoNum())))
            {
            if (dbgOn()) debug("changeNetLinkDir: oldSpan has invalid reverse link");
            oldSpan.dispose(false);
            return null;
            }

        NetLinkSpan newNls = new NetLinkSpan(nls.getReverseLink(), nls.getLink(), nls.getDstHoNum(), nls.getSrcHoNum(),
                                             nls.getLoNum());
        newNls.setOmni(nls.getOmni());
        NetCircuitSpan newSpan = NetCircuitSpanFactory.createCircuitSpan(this, newNls);
        newSpan.setUpsrLink(oldSpan.getUpsrLink());
        // Source and destination states change places along with the link ends.
        newSpan.setSrcState(oldSpan.getDstState());
        newSpan.setDstState(oldSpan.getSrcState());

        if (dbgOn())
            {
            debug("changeNetLinkDir:");
            debug("  oldSpan: "+oldSpan.prettyString());
            debug("  newSpan: "+newSpan.prettyString());
            }

        // The old span is disposed before the check on deletion, so on that path both spans are
        // gone and null is returned.
        oldSpan.dispose(true);

        if (newSpan.getLink().isDeleted())
            {
            if (dbgOn()) debug("changeNetLinkDir: Link is deleted; ");
            return null;
            }

        boolean restoredHoNode = false;

        srcCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getSrc());
        dstCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getDst());

        //restore HO Node in between lap nodes if present

        if (oldSpan.getLink().isLAP())
            {
            restoreLapHoNode(srcCNode, dstCNode, newNls);
            restoredHoNode = true;
            // Restoring the HO node can change which circuit nodes sit at the link ends, so they
            // are looked up again.
            srcCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getSrc());
            dstCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getDst());
            }

        if (srcCNode != null)
            {
            // Each end takes the reverse of the direction the opposite end had on the old span,
            // since the link ends have been swapped.
            srcCNode.addActiveSpan(newSpan, eSpanDirection.reverse(oldDstDir));
            }
        if (dstCNode != null)
            {
            dstCNode.addActiveSpan(newSpan, eSpanDirection.reverse(oldSrcDir));
            }

        //splicing the LAP lap nodes if necessry
        if (inCircuitMerge && restoredHoNode)
            {
            // The source end is preferred as the LAP node, falling back to the destination end.
            NetCircuitNode lapNode = (srcCNode != null)?srcCNode:dstCNode;
            if (lapNode != null)lapNodeCreated(lapNode);
            }
        return newSpan;
        }

    protected void restoreLapHoNode(NetCircuitNode srcCNode, NetCircuitNode dstCNode, NetLinkSpan newNls)
        {
        }

    private void cleanupSpliceListeners()
        {
        NetCircuitNode cnode;

        for (NetCircuitNode cn : (List<NetCircuitNode>) getCircuitNodes())
            {
            cnode = (NetCircuitNode) cn;
            cnode.cleanupSpliceListeners();
            }
        }

    /**@return true if the node structure of this circuit is
        internally consistent.
        checks are for:
        valid source and drop topology
        every node passes its completeness check
        connection direction is consistent
     */
    protected synchronized boolean isNodesStructureComplete()
        {
        if (dbgOn()) db.println("Node structure complete check");
        if (validateCircuitTopology() == false)return false;
        // Topology is checked before the nodes and direction last, so the first failure found ends
        // the check.
        for (NetCircuitNode cnode : (Collection<NetCircuitNode>) cktNodeList.values())
            {
            if (cnode.completeCheck() == false)
                {
                if (dbgOn()) db.println("Completeness check failed at node "+cnode.getNetElement().getName());
                return false;
                }
            }
        if (isValidConnDir() == false)return false;

        if (dbgOn()) db.println("Node structure complete check passed");
        return true;
        }

    /**placeholder */
    protected boolean isStitchedEthernet()
        {
        return false;
        }

    /**placeholder */
    protected boolean isEthernet()
        {
        return false;
        }


    /**set the circuit's member protection preferences.
     */
    public void setMemberPrefs(MemberPrefs memPrefs)
        {
        memberPrefs = memPrefs;
        }

    public MemberPrefs getMemberPrefs()
        {
        return memberPrefs;
        }

    protected boolean isDriMemberPref()
        {
        // Throws NullPointerException if no member preferences have been set.
        return (memberPrefs.getPathProtection() == 5);
        }


    public void setInRoll(boolean inRoll)
        {

        // Operation 4 marks a roll; clearing the roll resets the operation to 0 whatever it was
        // before.
        if (inRoll)setCktOperation(4);
        else setCktOperation(0);
        try
            {
            if (!circuitInfoActive())//if circuit is tl1active
                {
                // A failed completeness check falls back to checkAndUpdateCircuit so the state
                // still reflects the new roll flag.
                if (!tl1CircuitCompleteCheck())checkAndUpdateCircuit();
                }
            else
                {
                if (completeCheck() == false)checkAndUpdateCircuit();
                }

            updateEvent.changed = true;
            // An update is queued even if the checks fail, as long as no AbstractCmsIOException is
            // thrown.
            NetCircuitWatchDog.instance().queueCircuitUpdate(this, this, "changed");
            }
        catch (AbstractCmsIOException e)
            {
            if (db.on()) db.println("Error setting roll flag");
            }

        }

    public boolean inRoll()
        {
        if (getCktOperation() == 4) return true;
        // Also records each node's current roll status as it goes, stopping at the first node in
        // roll, so nodes after it are not updated.
        if (anyNodeInRoll())return true;
        return false;
        }

    private boolean anyNodeInRoll()
        {
        try
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = (NetCircuitNode) node;
                boolean roll = ncn.inRoll();
                ncn.setCurrRollStatus(roll);
                if (roll)
                return true;
                }
            }
        catch (AbstractCmsIOException e)
            {
            }

        return false;
        }

    public boolean inConversion()
        {

        try
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = (NetCircuitNode) node;
                boolean conversion = ncn.inConnectionConversion();

                if (conversion)
                    {
                    if (db.on()) db.println("In conversion on connection is true "+ncn.getName());
                    return true;
                    }
                }
            }
        catch (AbstractCmsIOException e)
            {
            }
        return false;
        }

    public int getConversionOperation()
        {
        // Returns -1 when no node is converting or a node cannot be read; otherwise the operation
        // of the first converting node.
        if (!inConversion())return -1;
        int cktOp = -1;
        try
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = (NetCircuitNode) node;
                boolean conversion = ncn.inConnectionConversion();

                if (conversion)
                    {
                    cktOp = ncn.getConversionOp();
                    break;
                    }
                }
            }
        catch (AbstractCmsIOException e)
            {
            cktOp = -1;
            }
        return cktOp;
        }

    protected void setInConnectionConversion(boolean inconversion)
        {
        if (db.on()) db.println("setInConnectionConversion: flag => "+inconversion);

        // Conversion can only start from state 1 or 5.
        if (inconversion && ((state == 1) || (state == 5)))
            {
            setCktOperation(5);
            if (db.on())db.println("setInConnectionConversion: state => "+
                EnumStrings.getString(INetCircuitOperation.class, getCktOperation()));
            setState(11);
            }
        else if (!inconversion && (state == 11))
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = (NetCircuitNode) node;
                // The circuit stays in state 11 while any node is still in state 4.
                if (ncn.getState() == 4)
                    {
                    if (db.on())
                        {
                        db.println("setInConnectionConversion: found NCN "+ncn.getName()+" still in CONN_PEND");
                        }
                    return;
                    }
                }
            if (completeCheck() == false)checkAndUpdateCircuit();
            }
        }

    protected void addActiveSpan(NetCircuitSpan ncs)
        {
        insertCktSpan(ncs);
        }
    
    }
