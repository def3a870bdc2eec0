/*
 * Models a DCC tunnel overhead circuit and picks the DCC channel type used at each end. When it is
 * built from circuit info of type 4, that info is kept as SdccCircuitInfo so the SDCC tunnel path
 * of getChannelType can return the channel types requested for the two ends. Any other end of such
 * a circuit gets the first free DCC channel on its port. A static check tells whether a topology
 * link can carry an SDCC tunnel. The int-returning channel queries read the first connection model
 * stored for a node in connModelMap.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IOhXconModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmLineModel;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.SdccCircuitInfo;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.topo.INetLink;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Set;

public class DccTunnel
    extends OhCircuit
{

    private static final SDebug db = new SDebug("DccTunnel");

    /**
     * Set only when the circuit info has type 4; the SDCC tunnel branch of getChannelType reads
     * it, so that info must pass through createOhCircuitInfoIfce first.
     */
    private SdccCircuitInfo sdccCreationInfo;

    public DccTunnel(IOhCircuitInfo ci)
        throws AnnotatedException
    {
        super(ci);
    }

    public DccTunnel(IOhConnectionModel model)
    {
        super(model);
    }

    public DccTunnel(IOhCircuitModel model)
    {
        super(model);
    }

    protected void createOhCircuitInfoIfce(IOhCircuitInfo circuitInfo)
        throws CircuitProvError
    {
        // The cast is done only for type 4, so other circuit info types leave sdccCreationInfo
        // unchanged.
        if(circuitInfo.getCircuitType() == 4)
        {
            sdccCreationInfo = (SdccCircuitInfo)circuitInfo;
        }
        if(db.on())
            db.println("creating circuit info ifce");
        super.createOhCircuitInfoIfce(circuitInfo);
    }

    /**
     * True only if both link ends report a connection state and each end port has at least one DCC
     * channel type available; false otherwise.
     */
    protected static boolean linkValidForSdccTunnel(INetLink link)
    {
        if(db.on())
            db.println("checking if sdcc channel is available");
        if((link.getSrc().getConnectionState()) && link.getDst().getConnectionState())
        {
            INodeModel srcNode = net.getNodeModel(link.getSrc().getNodeId());
            int srcPort = link.getSrcEntityIndex();
            INodeModel dstNode = net.getNodeModel(link.getDst().getNodeId());
            int dstPort = link.getDstEntityIndex();
            return (sdccChannelAvailable(srcNode, srcPort)) && (sdccChannelAvailable(dstNode, dstPort));
        
        } else
            return false;
    }

    /**
     * Tries each entry of DCC_CHANNEL_TYPES in order and stops at the first one available on the
     * port; a node with no connection models yields false.
     */
    private static boolean sdccChannelAvailable(INodeModel node, int entPort)
    {
        IOhConnectionModels connectionModels = node.getOhConnectionModels();
        if(connectionModels == null)
            return false;
        for(int i = 0; i < OhChannelType.DCC_CHANNEL_TYPES.length; i++)
            if(connectionModels.isChannelAvailable(entPort, OhChannelType.DCC_CHANNEL_TYPES[i]))
                return true;

        return false;
    }

    protected OhChannelType getChannelType(boolean isSource, IOhCircuitEnd endPoint, OhCircuitType circuitType)
    {
        // Only the source point and the first destination have requested types; isSource must
        // match the side, so the source point queried with isSource false falls through to the
        // search.
        if(circuitType.equals(OhCircuitType.SDCC_TUNNEL_CIRCUIT_OBJ))
        {
            IOhCircuitEnd sdccSrc = sdccCreationInfo.getSrcPoint();
            IOhCircuitEnd sdccDst = sdccCreationInfo.getDestPoints()[0];
            if(endPoint.equals(sdccSrc) && isSource)
                return sdccCreationInfo.getSrcChannelType();
            if(endPoint.equals(sdccDst) && !isSource)
                return sdccCreationInfo.getDstChannelType();
            else
                return findAvailDccChannel(endPoint);
        } else
        {
            return super.getChannelType(isSource, endPoint, circuitType);
        }
    }

    /**
     * The port's interface decides the candidates: if it supports channel 4, all DCC channel types
     * are tried, otherwise only SDCC. The first candidate not in use on the port is returned, or
     * null when none is free or the node, its models or the entity is missing.
     */
    protected OhChannelType findAvailDccChannel(IOhCircuitEnd endPoint)
    {
        INodeModel node = net.getNodeModel(endPoint.getNodeId());
        if(node == null)
        {
            if(dbgOn())
                db.severe("Can't find the node model for node - " + endPoint.getNodeId());
            return null;
        }
        IOhConnectionModels conns = node.getOhConnectionModels();
        IEntityTableModel table = node.getEntityTable();
        if(conns == null || table == null)
        {
            if(dbgOn())
                db.severe("Can't find the entity table model or ohconnection model for node - " + endPoint.getNodeId());
            return null;
        }
        OhChannelType chanTypes[] = null;
        try
        {
            IPortModel entity = (IPortModel)table.getEntityModelByIndex(endPoint.getPort());
            // Assumes the entity at this port is a port model whose interface is a TDM line model.
            if(((ITdmLineModel)entity.getInterfaceModel()).supportsOhChannel(4))
                chanTypes = OhChannelType.DCC_CHANNEL_TYPES;
            else
                chanTypes = (new OhChannelType[] {
                    OhChannelType.SDCC_OBJ
                });
        }
        catch(AbstractCmsNoSuchEntityException anse)
        {
            if(dbgOn())
                db.warning("Can't find entity for " + endPoint.getPort());
            return null;
        }
        for(int i = 0; i < chanTypes.length; i++)
            if(!conns.isChannelInUse(endPoint.getPort(), chanTypes[i]))
                return chanTypes[i];

        return null;
    }

    /**
     * Returns -1 when the node has no recorded connections. Otherwise it reads the channel type of
     * whichever model the set's iterator yields first, the input side or the output side.
     */
    public int getChannelType(int nodeId, boolean inputEnd)
    {
        Set conns = (Set)connModelMap.get(new Integer(nodeId));
        if(conns == null || conns.isEmpty())
            return -1;
        IOhXconModel xconModel;
        // The set is locked while its iterator is used to take the first element.
        synchronized(conns)
        {
            xconModel = (IOhXconModel)conns.iterator().next();
        }
        return inputEnd ? xconModel.getInputChannelType() : xconModel.getOutputChannelType();
    }

    public int getSourceChannelType()
    {
        return getChannelType(getSource().getNodeId(), true);
    }

    public int getDestinationChannelType()
    {
        return getChannelType(getFirstDestination().getNodeId(), false);
    }
}
