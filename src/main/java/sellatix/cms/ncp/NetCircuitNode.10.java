package sellatix.cms.ncp;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.LinkedList;

/**
 * Circuit node base class: validates the node's connection type before the circuit is provisioned
 * and marks UPSR rings as routed from the result.
 */
public abstract class NetCircuitNode
    extends CmsObservable
    implements INetCircuitNode, IObserver
{
    private final static SDebug db = new SDebug("NetCircuitNode");

    protected INetElement ne;

    private INodeModel node;

    protected NetCcatCircuit circuit;

    protected LinkedList sources;
    protected LinkedList drops;

    // 0 = added, 1 = routing, 2 = active, 3 = unrouted
    private int state;

    protected int connType;

    /**
     * Returns the stored type unchanged once active; otherwise derives it from the node state and
     * throws SanityCheckFailed on any rule it breaks.
     */
    protected int sanityCheckGetConnType() throws SanityCheckFailed
    {
        if(dbgOn())
            db.println("sanityCheckGetConnType: finding connection " +
                       "type for node "+getName());

        if(state==2)
        {
            if(dbgOn())
                db.println("sanityCheck: "+
                           EnumStrings.getString(IConnectionType.class,
                                                 connType)+
                      " node already active");

            return connType;
        }
        else
        {
            int connectionType=0;

            // routing or unrouted
            if((state==1 || state==3))
            {
            	// Operation 5 recalculates the type from scratch; any other operation on a routing
            	// or unrouted node derives it as an upgrade of the existing connection.
            	if(circuit.getCktOperation() == 5)
					connectionType=calculateConnectionType(db);
				else
					connectionType=findUpgradedConnType();
            }
            else // added
                connectionType=findConnType();

            // 20 is the invalid connection type
            if(connectionType==20)
                throw new SanityCheckFailed("Invalid connection type at Node "+getName());

            //verify if connection is not ending non-protecting to two protection unit/optical divert modules
            if(state==0 && isOpenEndedSelector())
	        {
	        	// Two sources at an open-ended selector must not both end on protection units; the
	        	// same rule is applied to two drops below.
	        	if(sources.size()==2 && validateCircuitEndsUnProt(sources)==false)
	        	{
	                 throw new SanityCheckFailed("Invalid connection at node "+getName());
	        	}
	        	if(drops.size()==2 && validateCircuitEndsUnProt(drops)==false)
	        	{
	                 throw new SanityCheckFailed("Invalid connection at node "+getName());
	        	}

	        }
            if(circuit.isMonitorCircuit() == false)

            {
                if(isDropLinkEndpoint() == true)
                {
                    throw new SanityCheckFailed("Source/Drop is an endpoint of a network link");
                }

                // Time slots are checked only for a fresh circuit with a single node, or for an
                // unrouted circuit that already has routed drops.
                if((circuit.getCktNodeListSize() == 1 && circuit.getState() == 0) ||
                  (countRoutedDrops() > 0 && circuit.getState() == 3))
                {
                    if(validateBLSRTimeSlots() == false)
                    {
                       throw new SanityCheckFailed("Invalid " +
                           getTDMTerminology(getNodeModel()).getRingTerms(1) +
                           " same time slot requirement " + getName());
                    }
                }
            }
            // Hook for subclasses; the default accepts every type, so VLAN rules apply only where
            // a subclass overrides it.
            sanityCheckVlan(connectionType);

            // 10 and 11 are the UPSR DRI connection types
            if((connectionType==10 ||
                 connectionType==11) &&
                 !node.provides(Feature.UPSR_DRI))
            {
                throw new SanityCheckFailed(getName()+" is not capable of DRI "+
                                            "connections");
            }
            return connectionType;
        }
    }

    protected int sanityCheck() throws SanityCheckFailed
    {
        if(dbgOn())
            db.println("sanityCheck: checking node "+getName());

        // Runs first so an invalid node throws before any ring is marked routed.
        int type=sanityCheckGetConnType();

        boolean withinBlsrDriNode = false;

        MemberPrefs prefs = circuit.getMemberPrefs();
        // The BLSR DRI check applies only when DRI node preferences exist and this element is
        // listed as a BLSR DRI node.
        if(prefs!=null &&
                prefs.getDriNodePrefs().size() != 0 &&
                prefs.isBlsrDriNode(ne))
        {
            // connection types that need BLSR DRI support on the node
            switch(type)
            {
            case 0:
            case 2:
            case 4:
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            {
                withinBlsrDriNode = true;
                if(node.provides(Feature.BLSR_UPSR_DRI) == false)
                {
                    throw new SanityCheckFailed(getName()+" is not capable of BLSR DRI "+
                    "connections");
                }
            }
            break;
            default:
                ;
            }
        }
        // Two drops on different nodes in a fresh circuit without omni spans mark the ring from
        // the bridge; BLSR DRI nodes fall through to the selector rule.
        if(circuit.getState() == 0 &&
                circuit.getDrops().size() == 2 &&
                ((NetCircuitDropInfo) circuit.getDrops().get(0)).getNodeId() !=
                ((NetCircuitDropInfo) circuit.getDrops().get(1)).getNodeId() && !circuit.hasOmniSpans() && !withinBlsrDriNode)
        {
            markRoutedUpsrRingFromBridge();
        }
        else
        	if(circuit.getCircuitTypeObj().isLAPCircuitType() == true)
        		markRoutedUpsrRingFromBridge();
        	else
        	    if(isUpsrSelectorConnType(type))
        	    {
        	        markRoutedUpsrRing();
        	    }

        return type;
    }


    protected void sanityCheckVlan(int connectionType) throws
        SanityCheckFailed
    {}

    /**
     * True only for a UPSR selector with two sources, or with two drops on a bidirectional
     * circuit.
     */
    protected boolean isOpenEndedSelector()
    {
        return ((isUpsrSelectorConn()==true) && (((circuit.isBidirectional()==true) && (drops.size()==2)) ||
                ((sources.size()==2))));

    }

}
