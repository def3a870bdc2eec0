/*
 * Sets up and maintains an IP-encapsulated overhead tunnel between a source node and its first
 * destination. buildCircuit records the bandwidth percentage and then creates one IP tunnel
 * termination on each end node. Each termination points at the other end's port and IP address.
 * Each termination is registered through addConnection in connModelMap, which allows only one
 * connection per node. completeCheck moves the circuit to state 1 once both ends have terminations
 * whose addresses match the nodes' IP configuration. After a node's address changes, repairTunnel
 * and setNewIp rewrite the terminations. handleCircuitChange refreshes the cached srcIp, dstIp and
 * maxBwPercent whenever a termination of this circuit reports a change.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.Busy;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IOhIpTunnelTerm;
import sellatix.cms.model.IOhIpTunnelTermModel;
import sellatix.cms.model.InvalidOhTerm;
import sellatix.cms.model.InvalidOhXcon;
import sellatix.cms.model.IpTunnelCircuitInfo;
import sellatix.cms.model.OhChannel;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitEnd;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.OhIpTunnelTerm;
import sellatix.cms.model.OhMaxConnections;
import sellatix.cms.model.OhTerm;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.route.NoRoute;
import sellatix.util.AnnotatedException;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class IpEncapsulatedTunnel
    extends OhCircuit
{

    public static final int DEFAULT_MIN_BANDWIDTH = 10;

    public static final int DEFAULT_MAX_BANDWIDTH = 100;

    private static final SDebug db = new SDebug("IpEncapsulatedTunnel");

    /**
     * Source node address as seen from the circuit's source end; handleCircuitChange keeps that
     * orientation even when the update comes from the destination side.
     */
    private IIpAddr srcIp;

    private IIpAddr dstIp;

    /**
     * Percentage copied into every termination this circuit creates; it is refreshed from
     * terminations in addConnection and handleCircuitChange.
     */
    private int maxBwPercent;

    /**
     * The circuit info must be an IpTunnelCircuitInfo. maxBwPercent is read before the
     * terminations are created because both OhIpTunnelTerm constructors take it. Only the first
     * destination point is used.
     */
    protected void buildCircuit(IOhCircuitInfo circuitInfo)
        throws NoRoute, CircuitProvError, InvalidOhTerm, InvalidOhXcon, 
            AllocFailed, IncorrectCircuitState, Busy, OhMaxConnections, 
            ResourceInUse, ProvisionError
    {
        IpTunnelCircuitInfo ipTunnel = (IpTunnelCircuitInfo)circuitInfo;
        maxBwPercent = ipTunnel.getMaxBwPercent();
        createOhCircuitInfoIfce(circuitInfo);
        createIpTerminations(circuitInfo.getSrcPoint(), circuitInfo.getDestPoints()[0], circuitInfo.getCircuitType());
    }

    public IpEncapsulatedTunnel(IOhCircuitInfo circuitInfo)
        throws AnnotatedException
    {
        super(circuitInfo);
    }

    public IpEncapsulatedTunnel(IOhConnectionModel connModel)
    {
        super(connModel);
    }

    public IpEncapsulatedTunnel(IOhCircuitModel model)
    {
        super(model);
    }

    /**
     * If either node model is missing it returns without creating anything and without the
     * completeness check. On a provisioning failure, only the terminations already created are
     * destroyed before the exception is rethrown. For example, if the destination create throws
     * Busy, the source termination is torn down and Busy propagates.
     */
    protected void createIpTerminations(IOhCircuitEnd src, IOhCircuitEnd dst, int circuitType)
        throws InvalidOhTerm, Busy, OhMaxConnections, ResourceInUse, 
            ProvisionError
    {
        IOhConnectionModels srcConnModels;
        IOhConnectionModels dstConnModels;
        IOhIpTunnelTermModel srcTermModel;
        IOhIpTunnelTermModel destTermModel;
        List ipTerms = new ArrayList();
        OhCircuitType CktType = OhCircuitType.getOhCktTypeObj(circuitType);
        INodeModel srcNodeModel = net.getNodeModel(src.getNodeId());
        INodeModel dstNodeModel = net.getNodeModel(dst.getNodeId());
        if(srcNodeModel == null)
        {
            if(dbgOn())
                db.warning("Can't find the node model for node - " + src.getNodeId());
            return;
        }
        if(dstNodeModel == null)
        {
            if(dbgOn())
                db.warning("Can't find the node model for node - " + dst.getNodeId());
            return;
        }
        srcIp = srcNodeModel.getIpConfig().getIpAddress();
        dstIp = dstNodeModel.getIpConfig().getIpAddress();
        OhCircuitEnd srcOhCircuitEnd = (OhCircuitEnd)src;
        OhCircuitEnd dstOhCircuitEnd = (OhCircuitEnd)dst;
        // Both ends use the channel type that corresponds to the circuit type, so both channels
        // share one index.
        int channelTypeIndex = CktType.getCorrespondingChannelType().getIndex();
        OhTerm srcTerm = new OhTerm(new OhChannel(srcOhCircuitEnd.getPort(), channelTypeIndex), srcOhCircuitEnd.getPort());
        OhTerm dstTerm = new OhTerm(new OhChannel(dstOhCircuitEnd.getPort(), channelTypeIndex), dstOhCircuitEnd.getPort());
        int srcPort = srcOhCircuitEnd.getPort();
        int dstPort = dstOhCircuitEnd.getPort();
        // The terminations mirror each other. Say the source is port 3 on node A and the
        // destination is port 5 on node B. Then the source term holds A's channel on port 3,
        // remote port 5, local IP A and remote IP B. The destination term holds port 5, remote
        // port 3, local IP B and remote IP A.
        OhIpTunnelTerm srcIpTerm = new OhIpTunnelTerm(srcTerm, dstPort, srcIp, dstIp, maxBwPercent);
        OhIpTunnelTerm dstIpTerm = new OhIpTunnelTerm(dstTerm, srcPort, dstIp, srcIp, maxBwPercent);
        srcConnModels = srcNodeModel.getOhConnectionModels();
        dstConnModels = dstNodeModel.getOhConnectionModels();
        srcTermModel = null;
        destTermModel = null;
        try
        {
            srcTermModel = srcConnModels.createOhIpTunnelTerm(getCircuitId(), srcIpTerm);
            // Each model is added to ipTerms right after creation, so the catch blocks know
            // exactly what to destroy.
            ipTerms.add(srcTermModel);
            addConnection(srcTermModel);
            destTermModel = dstConnModels.createOhIpTunnelTerm(getCircuitId(), dstIpTerm);
            ipTerms.add(destTermModel);
            addConnection(destTermModel);
        }
        catch(InvalidOhTerm e)
        {
            destroyConnections(ipTerms);
            if(db.on())
            {
                db.println("Invalid Oh Term");
                SDebug.printStackTrace(e);
            }
            throw e;
        }
        catch(Busy e)
        {
            destroyConnections(ipTerms);
            if(db.on())
                db.println("Busy");
            throw e;
        }
        catch(ResourceInUse e)
        {
            destroyConnections(ipTerms);
            if(db.on())
                db.println("Resource in Use");
            throw e;
        }
        catch(OhMaxConnections e)
        {
            destroyConnections(ipTerms);
            if(db.on())
                db.println("Max connections");
            throw e;
        }
        catch(ProvisionError e)
        {
            destroyConnections(ipTerms);
            if(db.on())
                db.println("Provision error");
            throw e;
        }
        finally
        {
            // Runs on success and on failure alike, so the circuit state is rechecked and
            // listeners are notified either way.
            completeCheck();
            circuitChanged();
        }
    }

    /**
     * Returns false when the connection has no node model or is already recorded. It throws
     * IllegalStateException if the node already holds a different connection, so each node carries
     * exactly one termination for this tunnel. On success it also observes the model and takes its
     * bandwidth percentage, which means the model must be an IP tunnel termination.
     */
    protected boolean addConnection(IOhConnectionModel connModel)
    {
        if(dbgOn())
            db.fine("addConnection entry");
        Set modelSet;
        INodeModel node = connModel.getNodeModel();
        if(node == null)
        {
            if(dbgOn())
                db.warning("NodeModel for a connection is null -- in 'addConnection' of 'OhCircuit'.");
            return false;
        }
        Integer nodeId = new Integer(node.getNodeId());
        modelSet = (Set)connModelMap.get(nodeId);
        if(modelSet == null)
        {
            // Each node's set is a synchronized TreeSet ordered by OhConnectionModelComparator;
            // duplicates are detected by that ordering.
            modelSet = Collections.synchronizedSet(((Set) (new TreeSet(new OhConnectionModelComparator()))));
            if(dbgOn())
                db.fine((new StringBuffer()).append("Add nodeId ").append(Integer.toHexString(nodeId.intValue())).append(" with modelSet ").append(modelSet).append(" into connModelMap").toString());
            connModelMap.put(nodeId, modelSet);
        }
        if(modelSet.contains(connModel))
            return false;
        if(modelSet.size() > 0)
            throw new IllegalStateException("Only orderwire circuits can have 2 connections on one node.");
        if(dbgOn())
            db.fine((new StringBuffer()).append("Add conn ").append(connModel).append(" into modelSet ").append(modelSet).toString());
        modelSet.add(connModel);
        connModel.addObserver(this);
        maxBwPercent = ((IOhIpTunnelTermModel)connModel).getMaxBwPercent();
        return true;
    }

    public OhChannelType getChannelType()
    {
        return OhChannelType.getOhChannelTypeObj(9);
    }

    /**
     * The node whose address changed is passed as the first node to setNewIp, with the other end
     * as the peer. A node that is neither the source nor the first destination is not part of this
     * tunnel, so the method returns true without changing anything. The circuit is rechecked and
     * listeners notified only when setNewIp reports a change.
     */
    protected synchronized boolean repairTunnel(INodeModel node, String dwServIP, String repairIP)
        throws CircuitProvError
    {
        if(dbgOn())
            db.fine((new StringBuffer()).append("Repairing Circuit: ").append(getCircuitName()).toString());
        INodeModel srcNodeModel = getSource().getNodeModel();
        INodeModel dstNodeModel = getFirstDestination().getNodeModel();
        // Both addresses arrive as strings and are converted with InetUtil.makeIpAddr before any
        // comparison.
        IIpAddr newRepairIP = InetUtil.makeIpAddr(repairIP);
        IIpAddr oldServiceIP = InetUtil.makeIpAddr(dwServIP);
        boolean changeResult;
        if(node.getNodeId() == srcNodeModel.getNodeId())
        {
            changeResult = setNewIp(srcNodeModel, dstNodeModel, oldServiceIP, newRepairIP);
            if(db.on())
                db.println((new StringBuffer()).append("Source node Ip change successful\noldIp: ").append(oldServiceIP).append("newIp").append(newRepairIP).toString());
        } else
        if(node.getNodeId() == dstNodeModel.getNodeId())
        {
            changeResult = setNewIp(dstNodeModel, srcNodeModel, oldServiceIP, newRepairIP);
            if(db.on())
                db.println((new StringBuffer()).append("Dest node Ip change successful\noldIp: ").append(oldServiceIP).append("newIp").append(newRepairIP).toString());
        } else
        {
            return true;
        }
        if(changeResult)
        {
            completeCheck();
            circuitChanged();
        }
        return changeResult;
    }

    /**
     * Works under the connection list's lock. On the changed node the termination's local address
     * becomes the new one, and on the peer node the remote address does. Terminations on other
     * nodes are skipped. result turns true for every peer termination. On the changed node it
     * turns true only when the stored address is the old one or already the new one. A third
     * address is still replaced there but leaves result untouched.
     */
    protected boolean setNewIp(INodeModel srcNode, INodeModel dstNode, IIpAddr oldIpAddr, IIpAddr updatedIpAddr)
    {
        if(srcNode == null)
        {
            if(db.on())
                db.println("srcNode is null");
            return false;
        }
        if(dstNode == null)
        {
            if(db.on())
                db.println("srcNode is null");
            return false;
        }
        List ipTunnelTerms = getConnections();
        if(ipTunnelTerms == null)
            return false;
        boolean result = false;
        synchronized(ipTunnelTerms)
        {
            for(Iterator iter = ipTunnelTerms.iterator(); iter.hasNext();)
            {
                IOhIpTunnelTermModel connModel = (IOhIpTunnelTermModel)iter.next();
                int nodeId = connModel.getNodeModel().getNodeId();
                IOhIpTunnelTerm ipTerm = connModel.getOhIpTunnelTerm();
                if(nodeId == srcNode.getNodeId())
                {
                    IIpAddr ipAddr = ipTerm.getSrcNodeIP();
                    if(ipAddr == oldIpAddr)
                    {
                        ipTerm.setSrcNodeIP(updatedIpAddr);
                        // The modified term is written back through setIpTunnelTerm; changing the
                        // term object alone is not relied on.
                        connModel.setIpTunnelTerm(ipTerm);
                        result = true;
                        continue;
                    }
                    if(ipAddr != updatedIpAddr)
                    {
                        ipTerm.setSrcNodeIP(updatedIpAddr);
                        connModel.setIpTunnelTerm(ipTerm);
                        continue;
                    }
                    result = true;
                    continue;
                }
                if(nodeId != dstNode.getNodeId())
                    continue;
                IIpAddr ipAddr = ipTerm.getDstNodeIP();
                if(ipAddr == oldIpAddr)
                {
                    ipTerm.setDstNodeIP(updatedIpAddr);
                    connModel.setIpTunnelTerm(ipTerm);
                    result = true;
                    continue;
                }
                if(ipAddr != updatedIpAddr)
                {
                    ipTerm.setDstNodeIP(updatedIpAddr);
                    connModel.setIpTunnelTerm(ipTerm);
                }
                result = true;
            }

        }
        return result;
    }

    public IIpAddr getSrcIpAddress()
    {
        return srcIp;
    }

    public IIpAddr getDstIpAddress()
    {
        return dstIp;
    }

    public int getMaxBwPercent()
    {
        return maxBwPercent;
    }

    public void setMaxBwPercent(int maxBwPercent)
    {
        if(this.maxBwPercent != maxBwPercent)
            this.maxBwPercent = maxBwPercent;
    }

    /**
     * Writes the percentage into each termination under the list lock and returns true if at least
     * one was updated. The cached maxBwPercent field is not changed here.
     */
    public boolean updateMaxBwPercent(int maxBwPercent)
    {
        List ipTunnelTerms = getConnections();
        boolean result = false;
        if(ipTunnelTerms == null)
            return result;
        if(db.on())
            db.println((new StringBuffer()).append("setting bw: ").append(maxBwPercent).toString());
        synchronized(ipTunnelTerms)
        {
            for(Iterator iter = ipTunnelTerms.iterator(); iter.hasNext();)
            {
                IOhIpTunnelTermModel connModel = (IOhIpTunnelTermModel)iter.next();
                IOhIpTunnelTerm ipTerm = connModel.getOhIpTunnelTerm();
                ipTerm.setMaxBwPercent(maxBwPercent);
                connModel.setIpTunnelTerm(ipTerm);
                result = true;
            }

        }
        return result;
    }

    /**
     * Updates from other circuits go to the superclass. A termination stores its IPs from its own
     * node's point of view, so a term on the circuit's source node is copied as is, while one on
     * the destination is swapped. For example, a destination term with local B and remote A still
     * yields srcIp A and dstIp B.
     */
    protected void handleCircuitChange(IOhConnectionModel connection)
    {
        if(!connection.getCircuitId().equals(getCircuitId()))
        {
            super.handleCircuitChange(connection);
        } else
        {
            IOhIpTunnelTermModel ipTermModel = (IOhIpTunnelTermModel)connection;
            IOhIpTunnelTerm term = ipTermModel.getOhIpTunnelTerm();
            // Without a circuit model the source end is unknown, so the cached addresses are left
            // as they were.
            if(circuitModel != null)
            {
                IOhCircuitEnd connSource = circuitModel.getSrcPoint();
                INodeModel node = net.getNodeModel(connSource.getNodeId());
                INodeModel nodeOfTerm = ipTermModel.getNodeModel();
                maxBwPercent = term.getMaxBwPercent();
                if(nodeOfTerm.equals(node))
                {
                    srcIp = term.getSrcNodeIP();
                    dstIp = term.getDstNodeIP();
                } else
                {
                    srcIp = term.getDstNodeIP();
                    dstIp = term.getSrcNodeIP();
                }
            } else
            if(db.on())
                db.println("CircuitModel null for the circuit");
        }
        if(db.on())
            db.println((new StringBuffer()).append("update - srcIp : ").append(srcIp).append("dstIp: ").append(dstIp).append("maxBw: ").append(maxBwPercent).toString());
    }

    /**
     * Does nothing while the circuit info is inactive or the circuit is already complete.
     * Otherwise it sets state 1 only after both ends have terminations and their IPs match.
     */
    protected synchronized void completeCheck()
    {
        if(dbgOn())
            db.fine("Performing complete check for circuit. ");
        if(!circuitInfoActive())
        {
            if(dbgOn())
                db.warning("Circuit Info is not active");
            return;
        }
        if(isComplete())
            return;
        if(foundAllConns())
            if(checkIpMatch())
                setState(1);
    }

    /**
     * True only when the source port and the first destination port each have at least one
     * connection.
     */
    protected boolean foundAllConns()
    {
        if(!circuitInfoActive())
        {
            return false;
        } else
        {
            OhNetCircuitEnd src = getSource();
            OhNetCircuitEnd dst = getFirstDestination();
            List srcConn = findConnections(src.getNodeId(), src.getPort());
            List dstConn = findConnections(dst.getNodeId(), dst.getPort());
            return srcConn.size() != 0 && dstConn.size() != 0;
        }
    }

    /**
     * At least one termination on each side must carry the expected pair of addresses. The source
     * term must hold the source node IP as its source and the destination node IP as its
     * destination, and the destination term must hold the reverse. A missing end, node model or
     * address makes the result false.
     */
    protected boolean checkIpMatch()
    {
        OhNetCircuitEnd src = getSource();
        OhNetCircuitEnd dst = getFirstDestination();
        IIpAddr srcIpAddr = null;
        IIpAddr dstIpAddr = null;
        if(src == null)
            return false;
        INodeModel srcNode = src.getNodeModel();
        if(srcNode != null)
            srcIpAddr = srcNode.getIpConfig().getIpAddress();
        if(dst == null)
            return false;
        INodeModel dstNode = dst.getNodeModel();
        if(dstNode != null)
            dstIpAddr = dstNode.getIpConfig().getIpAddress();
        List srcConn = findConnections(src.getNodeId(), src.getPort());
        List dstConn = findConnections(dst.getNodeId(), dst.getPort());
        boolean ipValidateSrc = false;
        boolean ipValidateDst = false;
        for(Iterator iter = srcConn.iterator(); iter.hasNext();)
        {
            IOhIpTunnelTermModel connModel = (IOhIpTunnelTermModel)iter.next();
            IIpAddr ipForSrcNode = connModel.getSrcIp();
            IIpAddr ipForDstNode = connModel.getDstIp();
            if(srcIpAddr != null && dstIpAddr != null && ipForSrcNode.compareTo(srcIpAddr) == 0 && ipForDstNode.compareTo(dstIpAddr) == 0)
                ipValidateSrc = true;
        }

        for(Iterator iter = dstConn.iterator(); iter.hasNext();)
        {
            IOhIpTunnelTermModel connModel = (IOhIpTunnelTermModel)iter.next();
            IIpAddr ipForSrcNode = connModel.getSrcIp();
            IIpAddr ipForDstNode = connModel.getDstIp();
            if(dstIpAddr != null && srcIpAddr != null && ipForSrcNode.compareTo(dstIpAddr) == 0 && ipForDstNode.compareTo(srcIpAddr) == 0)
                ipValidateDst = true;
        }

        return ipValidateSrc && ipValidateDst;
    }
}
