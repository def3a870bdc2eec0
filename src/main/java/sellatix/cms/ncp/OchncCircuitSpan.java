/*
 * Represents one OCHNC circuit's span over a link between two elements. The circuit's optical
 * channel and the link's source and destination entity indexes are copied once at construction, so
 * later changes to the circuit or link are not seen. getEntityIndex picks the index by which end
 * an element is, and getPathDef combines that index with the channel and a given direction into an
 * OCHNC path definition.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchncPathDefModel;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

/**
 * One OchncCircuitSpan is logically associated with each OCHNC circuit
 * routed between two nodes in the network.
 */
public class OchncCircuitSpan extends NetCircuitSpan
{
    private final static SDebug db = new SDebug("OchncCircuitSpan");
    private int optChannel;
    private int srcEntityIndex;
    private int dstEntityIndex;


	public OchncCircuitSpan( NetCcatCircuit ckt, NetLinkSpan ls ){
	    super(ckt, ls);
		this.optChannel = ckt.getCircuitOptChannel();
        srcEntityIndex   = ( ls.getLink() ).getSrcEntityIndex();
        dstEntityIndex   = ( ls.getLink() ).getDstEntityIndex();
		if ( dbgOn() )
			db.println( "OchncCircuitSpan object instantiated" );
	}


    protected int getOptChannel()
    { return optChannel; }

	public int getEntityIndex(INetElement atNode)
	{
	    // default
	    if (getLink() == null)
	    	return -1;

		// Compared by identity: any element that is not the link's source object, even one off the
		// link, gets the destination index.
		if ( atNode == getLink().getSrc() )
            return srcEntityIndex;

        return dstEntityIndex;
	}

	/**
	 * Create path definition with given direction.
	 */
	protected IPathDefModel getPathDef( INetElement ge, short direction )
                                    throws ObjNotFound
	{
		if ( dbgOn() )
			db.println("getPathDef: optChannel " +
			optChannel + " EntIdx " + Integer.toHexString(getEntityIndex(ge)) );
		// The direction is passed through unchanged; the entity index comes from the end the
		// element occupies.
		return new  OchncPathDefModel( ge.getNodeModel(),
                                        optChannel,
                                        getEntityIndex( ge ),
                                        direction );
	}

	private boolean dbgOn() { return db.on() || NetCircuitManager.pkgDbgOn(); }
    private void debug(String msg) { db.println(msg); }
}
