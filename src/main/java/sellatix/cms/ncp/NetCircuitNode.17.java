package sellatix.cms.ncp;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.HoLoComparator;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode, IObserver
{
    private static final SDebug db = new SDebug("NetCircuitNode");

    private class UpdateEvent
    {
        public boolean changed;
        public boolean deleted;

        public UpdateEvent()
        {
            init();
        }
        public void init()
        {
            changed = false;
            deleted = false;
        }
    }

    private class BlsrPrimaryInfo
    {
        boolean usesPca;
        String blsrName;
        NetCircuitNode node;
    }

    public static class NetCircuitNodeByNodeNameComparator extends Object implements Comparator
    {
        private static NetCircuitNodeByNodeNameComparator inst = new NetCircuitNodeByNodeNameComparator();

        public static NetCircuitNodeByNodeNameComparator instance()
        {
            return inst;
        }

        public int compare(Object a, Object b)
        {
            // Exactly one argument is null here; a null argument sorts before a non-null one, the
            // reverse of the rule for null names below.
            if(((a == null) ^ (b == null)))
            {
                boolean h = a==null;
                return h? -1 : 1;
            }
            if (a == null && b == null)
                return 0;

            NetCircuitNode nA = (NetCircuitNode)a;
            NetCircuitNode nB = (NetCircuitNode)b;

            String sA = nA.getName();
            String sB = nB.getName();
            // A node with a null name sorts after every named node, and two unnamed nodes compare
            // equal, so a sort of nodes never throws on a missing name.
            if(sA==null)
            {
                if(sB==null)
                    return 0;
                return 1;
            }
            // nodes without a name sort last
            if(sB==null)
                return -1;
            return sA.compareTo(sB);
        }
        /**
         * Equality is identity only; there is a single shared instance, so two references to it
         * compare equal.
         */
        public boolean equals(Object o)
        {
             return this == o;
        }
    }

    private INodeModel node;
    protected NetCcatCircuit circuit;

    protected LinkedList inSpans;
    protected LinkedList outSpans;
    protected LinkedList biSpans;

    protected LinkedList spliceListeners;
    protected short pathWidth;

    protected LinkedList drops;
    protected LinkedList sources;
    protected NetCircuitEnd nodeDrop;
    protected NodeRoutingDirection nodeRoutingDir;
    protected int connType;

    private boolean registeredNullCircuitConnection;

    public synchronized List getIngressPoints()
    {
        LinkedList retList = new LinkedList();
        LinkedList combinedList = new LinkedList(); // combine bi & in

        combinedList.addAll(biSpans);
        combinedList.addAll(inSpans);

        NetCircuitEnd newCktEnd = null;
        NetCircuitSpan span = null;
        for (Iterator i = combinedList.iterator(); i.hasNext(); )
        {
            span = (NetCircuitSpan)i.next();
            INetLink link = span.getLink();
            // A span counts as ingress here when this element is the link's destination; the end
            // is built from the destination entity and the destination HO number.
            if (link.getDst() == getNetElement())
            {
                try
                {
                    INodeModel nModel = link.getDst().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()),
                                span.getDstHoNum(), span.getLoNum(), false);

                    // Bi spans are added before in spans, so when both yield the same end, the bi
                    // span's copy is kept and the duplicate is skipped.
                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);
                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
            else if (link.getSrc() == getNetElement() && isDriSpan(span))
            {
                try
                {
                    INodeModel nModel = link.getSrc().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()),
                                span.getSrcHoNum(), span.getLoNum(), false);

                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);
                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
        }
        // add all sources to the ingress list
        for (Iterator i = sources.iterator(); i.hasNext(); )
        {
            NetCircuitEnd src = (NetCircuitEnd)i.next();
            if (!retList.contains(src))
                retList.add(src);
        }
        if (dbgOn())
            db.println("getIngressPoints @ "+ getName() + " returns: " + retList);

        return retList;
    }

    public synchronized List getEgressPoints()
    {
        LinkedList retList = new LinkedList();
        LinkedList combinedList = new LinkedList(); // combine bi & out

        combinedList.addAll(biSpans);
        combinedList.addAll(outSpans);
        NetCircuitEnd newCktEnd = null;

        NetCircuitSpan span = null;
        for (Iterator i = combinedList.iterator(); i.hasNext(); )
        {
            span = (NetCircuitSpan)i.next();
            INetLink link = span.getLink();
            // This mirrors getIngressPoints with source and destination swapped: spans leaving
            // this element are egress, and a DRI span entering it also counts as egress.
            if (link.getSrc() == getNetElement())
            {
                try
                {
                    INodeModel nModel = link.getSrc().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()),
                                span.getSrcHoNum(), span.getLoNum(), false);

                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);

                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
            else if (link.getDst() == getNetElement() && isDriSpan(span))
            {
                try
                {
                    INodeModel nModel = link.getDst().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()),
                                span.getDstHoNum(), span.getLoNum(), false);

                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);
                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
        }
        // Drops are appended last, without duplicates, in the same way as sources in
        // getIngressPoints.
        for (Iterator i = drops.iterator(); i.hasNext(); )
        {
            NetCircuitEnd drop = (NetCircuitEnd)i.next();
            if (!retList.contains(drop))
                retList.add(drop);
        }
        if (dbgOn())
            db.println("getEgressPoints @ "+ getName() + " returns: " + retList);

        return retList;
    }

    protected HashMap getAllSpans()
    {
        HashMap retMap = new HashMap();
        // Spans are keyed by identity in a map, so a span in more than one list keeps the
        // direction of the last list added: bi wins over out, and out wins over in.
        for (Iterator i = inSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.TERMINATING);
        }

        for (Iterator i = outSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.ORIGINATING);
        }

        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.BIDIRECTIONAL);
        }

        return retMap;
    }

    public List getAllSpansList()
    {
        LinkedList retList = new LinkedList();

        // Unlike getAllSpans, a span held in more than one list appears once per list here.
        for (Iterator i = inSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retList.add(span);
        }

        for (Iterator i = outSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retList.add(span);
        }

        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retList.add(span);
        }
        return retList;
    }

    protected HashMap getSpansRoutingDirMap()
    {
        HashMap retMap = new HashMap();
        for (Iterator i = inSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.TERMINATING);
        }

        for (Iterator i = outSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.ORIGINATING);
        }

        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            // Bi spans get their actual routing direction from findRoutingDir, not BIDIRECTIONAL
            // as in getAllSpans.
            retMap.put(span, findRoutingDir(span));
        }

        return retMap;
    }

    protected int countOrigBiSpans()
    {
        int numSpans = 0;
        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            if (findRoutingDir(span) == eSpanDirection.ORIGINATING)
                numSpans++;
        }
        return numSpans;
    }

    protected boolean isUpsrDriConn()
    {
        int type = findConnType();

        // Connection types 10 and 11 are the UPSR DRI types; isDriPathIndex treats the same two
        // values as DRI.
        if (type == 10 || type == 11)
            return true;
         else
            return false;
    }

    protected NetCircuitNode getUpsrPeerNode(NetCircuitSpan span)
    {
        if (!isUpsrSelectorConn())
            return null;

        NetCircuitNode peerNode = spanGetPeer(span);

        NetCircuitSpan tmpSpan = span;
        // The walk passes through nodes that are not UPSR selectors, and through DRI selectors,
        // following the alternate bi span of each. It stops at the first plain selector, or
        // returns null when a node has no alternate span. A ring with no such node would loop
        // forever.
        while (peerNode != null && (!peerNode.isUpsrSelectorConn() || peerNode.isUpsrDriConn()))
        {
            tmpSpan = peerNode.findAlternateBiSpan(tmpSpan);
            if (tmpSpan != null)
                peerNode = peerNode.spanGetPeer(tmpSpan);
            else
                return null;
        }
        return peerNode;
    }

    protected NetCircuitSpan getUpsrPeerSpan(NetCircuitSpan span)
    {
        if (!isUpsrSelectorConn())
            return null;

        NetCircuitNode peerNode = spanGetPeer(span);
        NetCircuitSpan tmpSpan = span;
        while (peerNode != null && (!peerNode.isUpsrSelectorConn() || peerNode.isUpsrDriConn()))
        {
            tmpSpan = peerNode.findAlternateBiSpan(tmpSpan);
            if (tmpSpan != null)
                peerNode = peerNode.spanGetPeer(tmpSpan);
            else
                return null;
        }
        // This walks the same way as getUpsrPeerNode but returns the span that reached the peer,
        // which is the original span when the first peer already qualifies.
        return tmpSpan;
    }

    public boolean involvedInUpsr(INetCircuitEnd endPt)
    {
        // The cast means endPt must be a NetCircuitEnd, or a ClassCastException follows.
        NetCircuitSpan span = getSpanFromCktEnd((NetCircuitEnd)endPt);

        if (span == null)
            return false;
        else if (span.isUpsr())
            return true;
        else
            return false;
    }

    protected short getPathWidth()
    {
        return pathWidth;
    }

    public boolean hasLoopback()
    {
        boolean isLpBk = false;
        // Loopback is reported only when a connection exists and the node model provides the
        // loopback interface; otherwise the result is false.
        if (getConn() != null && getNodeModel().provides(Feature.HASLPBK_IFACE))
            isLpBk = getConn().hasLoopback();
        return isLpBk;
    }

    public boolean hasXcLoopback()
    {
        return false;
    }

    protected void registerNullCircuitConnection(INetElement ne, Object myObj)
    {
        // The flag keeps registration to once per node until deregistration, so repeated calls do
        // not register the same object twice.
        if(!registeredNullCircuitConnection)
        {
            TL1ObjectManager.instance().registerTL1Object(ne, myObj, this);
            registeredNullCircuitConnection = true;
        }
    }

    protected void deregisterNullCircuitConnection(INetElement ne, Object myObj)
    {
        if(registeredNullCircuitConnection)
        {
            TL1ObjectManager.instance().deregisterTL1Object(ne, myObj);
            registeredNullCircuitConnection = false;
        }
    }

    public boolean containsCktEnd(NetCircuitEnd endPt)
    {
        INetCircuitEnd cktEnd = null;
        for (Iterator i = getPathList().iterator(); i.hasNext(); )
        {
            Object path = i.next();
            // Each path is turned into a circuit end so it can be compared by equals with endPt.
            cktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
            if (cktEnd.equals(endPt))
                return true;
        }
        return false;
    }

    public boolean areNodesEqual(INetCircuitNode node)
    {
        // Two nodes are equal when they share the circuit and the network element; spans and ends
        // are not compared.
        if (!getCircuit().equals(node.getCircuit()))
            return false;
        if (!getNetElement().equals(node.getNetElement()))
            return false;
        return true;
    }

    protected boolean isEgressPoint(NetCircuitEnd endPt)
    {
        // The egress list is rebuilt on every call, so this costs a full span scan each time.
        if ( getEgressPoints().contains(endPt))
        {
            if (dbgOn())
                db.println("isEgressPoint returns true for "+ endPt.prettyString());
            return true;
        }
        else
        {
            if (dbgOn())
                db.println("isEgressPoint returns false for "+ endPt.prettyString());
            return false;
        }
    }

    protected boolean isIngressPoint(NetCircuitEnd endPt)
    {
        if (getIngressPoints().contains(endPt))
        {
            if (dbgOn())
                db.println("isIngressPoint returns true for "+ endPt.prettyString());
            return true;
        }
        else
        {
            if (dbgOn())
                db.println("isIngressPoint returns false for "+ endPt.prettyString());
            return false;
        }
    }

    protected NetCircuitEnd getLinkEndpoint(INetLink link)
    {
        NetCircuitEnd endPt = null;

        for (SpliceListenerEntry entry : (LinkedList<SpliceListenerEntry>) spliceListeners)
        {
            SpliceLinkIndex slIndex = entry.spliceLinkIndex;
            SpliceListener sl = entry.spliceListener;

            // the splice listener sits on either end of the link
            if ((slIndex.ne.getNodeId() == link.getSrc().getNodeId() &&
                 slIndex.entityIndex == link.getSrcEntityIndex() &&
                     (((!link.isLOTunnel() && !link.isLAP())) ||
                      HoLoComparator.instance().isEqual(sl.hoNum,link.getSrcHo()))) ||
                (slIndex.ne.getNodeId() == link.getDst().getNodeId() &&
                 slIndex.entityIndex == link.getDstEntityIndex() &&
                     (((! link.isLOTunnel() && ! link.isLAP())) ||
                      HoLoComparator.instance().isEqual(sl.hoNum,link.getDstHo()))))
            {
                INodeModel nMod = getNodeModel();

                // An entry is skipped, not failed, when the node model or the entity cannot be
                // found.
                if (nMod == null)
                {
                    if (dbgOn())
                        db.println("getSpliceListener: the reference to node model of " + getName() + " is null!?");
                    continue;
                }

                IEntityModel entMod = null;
                try
                {
                    entMod = nMod.getEntityTable().getEntityModelByIndex(slIndex.entityIndex);
                }
                catch (AbstractCmsNoSuchEntityException e)
                {
                }
                if (entMod == null)
                    continue;

                // convert the splice listener entry to circuit end
                if (sl.loNum == null)
                    endPt = new HoCircuitEnd(nMod, entMod, sl.hoNum, null, false);
                else
                    endPt = new LoCircuitEnd(nMod, entMod, sl.hoNum, sl.loNum, false);
                break;
            }
        }
        return endPt;
    }

    protected SpliceListenerEntry getSpliceListener(INetCircuitEnd endPt, boolean bAdit)
    {
        for (SpliceListenerEntry entry : (LinkedList<SpliceListenerEntry>) spliceListeners)
        {
            INetCircuitEnd slEndPt = getSpliceListenerEndpoint(entry);
            // The entry must match the end, the adit flag, and also be among the current
            // connection path ends.
            if (slEndPt.equals(endPt) && entry.spliceListener.loAdit == bAdit)
                if(getConnectionPathEnds().contains(endPt))
                    return entry;
        }
        return null;
    }

    static TDMTerminology getTDMTerminology(INodeModel node)
    {
        TDMTerminology terms = null;
        // With no node, the terminology of the host's own node model is used.
        if(node!=null)
            terms = node.getTDMTerminology();
        else
            terms = NetworkModel.instance().getCmsHostModel().getNodeModel().getTDMTerminology();
        return terms;
    }

    protected boolean isIngressOnXm()
    {
        return false;
    }
    protected boolean hasDualConnections()
    {
        return false;
    }

    public List getUpsrConns()
    {
        List retList = new LinkedList();
        if(isUpsrSelector())
        {
            retList.add(getConn());
        }
        return retList;
    }


    protected boolean onXm()
    {
        return false;
    }

    protected boolean onXm(int idx)
    {
        if (Feature.provides(getNodeModel(), Feature.DS3XM12))
        {
            try
            {
                if (getEntityModel(idx).onPortlessPort())
                    return true;
            }
            catch (ObjNotFound onf)
            {
                return false;
            }
        }
        return false;
    }

    protected int getPairedPortlessPort(int idx)
    {
        // Portless ports pair up even with odd. For example, 4 pairs with 5 and 5 pairs with 4. A
        // negative odd index would give idx + 1, since -3 % 2 is -1.
        if (idx % 2 == 0)
            return idx + 1;
        else
            return idx - 1;
    }

    protected IEntityModel getEntityModel(int idx) throws ObjNotFound
    {
        IEntityModel retObj = null;

        IEntityTableModel eTable = null;

        // The null check goes through getNodeModel() while the table read uses the field; a
        // subclass that overrides getNodeModel could let these two differ.
        if (getNodeModel() != null)
        {
            eTable = node.getEntityTable();
            // Index 0 is treated as no entity and always ends in ObjNotFound.
            if (eTable != null && idx != 0)
            {
                try
                {
                    retObj = eTable.getEntityModelByIndex(idx);
                }
                catch (AbstractCmsNoSuchEntityException anse)
                {
                }
            }
        }

        // Any lookup failure, from a missing model, table or entity, surfaces as one ObjNotFound
        // naming the index in hex.
        if (retObj == null)
            throw new ObjNotFound("Unable to get entity model for index: " + Integer.toHexString(idx));

        return retObj;
    }

    protected boolean isSrcCoLocatedCktNode()
    {
        return false;
    }

    protected boolean isDstCoLocatedCktNode()
    {
        return false;
    }

    protected List getSrcCoLocatedCktEnds()
    {
        return new LinkedList();
    }

    protected List getDstCoLocatedCktEnds()
    {
        return new LinkedList();
    }

    public void setInternalSpliceLinkEnds()
    {
    }

    public void disposeActiveInternalSpliceLink(DualConnectionCircuitNode egressDualNode)
    {
        if(!hasConnection())
            return;

        if(dbgOn())
            debug("disposeActiveInternalSpliceLink() at " + getNameAndClass());
        List conEnds = getConnectionPathEnds();

        for(Iterator i = conEnds.iterator(); i.hasNext(); )
        {
            NetCircuitEnd endPt = (NetCircuitEnd)i.next();
            // XM ends, and ends on the egress dual node's internal splice link, become splice
            // listeners. When circuit info is not active, they are also taken as source or drop by
            // their path's routing direction.
            if(endPt.onXm() || egressDualNode.onInternalSpliceLink(endPt))
            {
                createSpliceListener(endPt);
                if(!circuit.circuitInfoActive())
                {
                    int idx;
                    try
                    {
                        idx = getConnectionPathIndex(endPt);
                    }
                    catch(ConnectionPathNotFound e)
                    {
                        // A missing path aborts the whole loop, so later ends are left
                        // unprocessed.
                        return;
                    }

                    eSpanDirection routingDir = nodeRoutingDir.getPathRoutingDir(idx);
                    assumeSourceOrDrop(routingDir, endPt);
                }
            }
        }
    }

    protected NetCircuitEnd getNodeDrop()
    {
        return nodeDrop;
    }

    // true for connection types 0, 4 and 9 with more than one output
    protected boolean isBridgedOneWay(int idx)
    {
        // A connection of type 0, 4 or 9 counts as bridged only when it has more than one output.
        if ( ((idx == 0) ||
                (idx == 4) ||
                (idx == 9)) &&
                (countNumOutputs() > 1) )
            return true;
        else
            return false;
    }

    String getNoLoCapableHoMessage()
    {
        TDMTerminology terms = NetworkDefaults.getCmsHostTDMTerms();
        // General term 1 is used as the LO word and term 0 as the HO word. For example, with terms
        // "VT" and "STS" this reads "No VT capable STSs are available".
        String lo = terms.getGeneralTerms(1);
        String ho = terms.getGeneralTerms(0);

        StringBuffer sBuf = new StringBuffer();
        sBuf.append("No ").append(lo).append(" capable ").append(ho).append("s are available");

        return sBuf.toString();
    }

    protected NetCircuitEnd convertSpliceListenerToSourceOrDrop(eSpanDirection toRoutingDir)
    {
        for(Iterator i = spliceListeners.iterator(); i.hasNext(); )
        {
            SpliceListenerEntry entry = (SpliceListenerEntry)i.next();
            // this ensures that we are not dealing with an adit
            // sl
            if(entry.spliceListener.loAdit)
                continue;
            eSpanDirection dir = entry.spliceLinkIndex.direction;
            // Bidirectional listeners qualify for either direction, but only after the path's
            // routing direction is checked below.
            if(dir == toRoutingDir || dir == eSpanDirection.BIDIRECTIONAL)
            {
                NetCircuitEnd endPt = getSpliceListenerEndpoint(entry);

                // for bi-directional we check the dir from the routing table
                if(dir == eSpanDirection.BIDIRECTIONAL)
                {
                    try
                    {
                        int idx = getConnectionPathIndex(endPt);

                        eSpanDirection pathRDir = nodeRoutingDir.getPathRoutingDir(idx);
                        if(!(pathRDir == toRoutingDir || pathRDir == eSpanDirection.BIDIRECTIONAL))
                            continue;
                    }
                    catch(ConnectionPathNotFound cpnf)
                    {
                        if(dbgOn())
                            debug("convertSpliceListenerToSourceOrDrop(" + getName() + "): Path not found");
                        continue;
                    }
                }

                // hand this circuit end over to the sources or drops
                // (based on the direction passed in)
                endPt.setStage(4);
                assumeSourceOrDrop(toRoutingDir, endPt);
                // make sure the spliceListeners list is processed and updated
                setupConnListOnDiscovery();
                return endPt;
            }
        }
        return null;
    }


    protected void prettyPrint(List paths)
    {
        Iterator pi = null;
        if(dbgOn())
        {
            pi = paths.iterator();
            int j = 0;
            while(pi.hasNext())
            {
                IPathDefModel p = (IPathDefModel)pi.next();
                debug("Path " + j++ + "=" + prettyString(p));
            }
        }
    }

    public boolean connectionless()
    {
        return getConn() == null;
    }

    private boolean isDriPathIndex(int index)
    {
        // DRI path indexes depend on the connection type: index 1 for types 10, 14, 6 and 16, and
        // indexes 1 or 3 for type 11. Any other type has none.
        if(connType == 10)
        {
            if(index == 1)
                return true;
        }
        else if(connType == 11)
        {
            if(index == 1 || index == 3)
                return true;
        }
        else if(connType == 14)
        {
            if(index == 1)
                return true;
        }
        else if(connType == 6)
        {
            if(index == 1)
                return true;
        }
        else if(connType == 16)
        {
            if(index == 1)
                 return true;
        }
        return false;
    }

    protected boolean isDriSpan(NetCircuitSpan span)
    {
        // true when this is a DRI node and the span's path index is a DRI path
        if(getDri() && isDriPathIndex(getPathDefIndexFromSpan(span)))
            return true;
        return false;
    }

    public boolean isDriCktEnd(INetCircuitEnd endPt)
    {
        // true when this is a DRI node and the circuit end's path index is a DRI path
        if(getDri() && isDriPathIndex(getPathDefIndexFromCktEnd(endPt)))
            return true;
        return false;
    }

    protected boolean isRollToCktEnd(NetCircuitEnd circuitEnd)
    {
        NetCircuitEnd rollToEnd = getRollToCktEnd();
        // This is false whenever there is no roll, since equals is then given null.
        return circuitEnd.equals(rollToEnd);
    }

    protected NetCircuitEnd getRollFromCktEnd()
    {
        NetCircuitEnd fromCktEnd = null;

        IRollModel rollModel = getRoll();
        if(rollModel != null)
        {
            Object path = getRollFromPath(rollModel);
            fromCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
        }
        return fromCktEnd;
    }

    protected NetCircuitEnd getRollToCktEnd()
    {
        NetCircuitEnd toCktEnd = null;

        IRollModel rollModel = getRoll();
        if(rollModel != null)
        {
            Object path = getRollToPath(rollModel);
            toCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
        }
        return toCktEnd;
    }

    protected boolean isCompletedRollToPath(Object path, IRollModel roll)
    {
        return false;
    }

}
