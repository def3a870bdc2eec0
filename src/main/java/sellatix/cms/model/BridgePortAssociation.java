/*
 * Resolves an IDL STS path definition and an Ethernet interface index, once at construction, into
 * model objects: the STS pool, the path width, the starting high-order number and the Ethernet
 * backplane interface. The getters then return these resolved values without further lookups.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

/**
 * Class BridgePortAssociation
 *
 */
public class BridgePortAssociation {

    public BridgePortAssociation( NodeModelDelegate node, sStsPathDef path, int etherIndex )
        throws NoSuchInterface {
        // A failed pool lookup is only logged, not rejected, so getPool can return null and
        // callers must allow for that.
        pool = ((PoolModelsDelegate)node.getPoolModels()).find( path.stsPool );
        if ( pool == null ) {
            db.println("BridgePortAssociation: PoolM is null ");
            db.println("BridgePortAssociation: index = " + path.stsPool.objIndex());
        }
        pathWidth = path.pathWidth;
        // The node's framing type controls how the IDL starting STS is turned into an IHoNum.
        startingHo = HoLoFactory.idlSts2HoNum( node.getFramingType(), path.startingSts );
        // The cast throws ClassCastException if the interface at etherIndex is not an
        // EtherMediaModel.
        etherBackPlane = (EtherMediaModel)node.getIfModels().getInterfaceModel( etherIndex );
    }

    /**
     * Method getPool
     *
     * @return    a PoolModel
     */
    public PoolModel getPool() {
        return pool;
    }

    /**
     * Method getPathWidth
     *
     * @return    a short
     */
    public short getPathWidth() {
        return pathWidth;
    }

    /**
     * Method getStartingHo
     *
     * @return    an IHoNum
     */
    public IHoNum getStartingHo() {
	return startingHo;
    }

    /**
     * Method getEtherBackPlane
     *
     * @return    an EtherMediaModel
     */
    public EtherMediaModel getEtherBackPlane() {
	return etherBackPlane;
    }

    private PoolModel pool;
    private short pathWidth;
    private IHoNum startingHo;
    private EtherMediaModel etherBackPlane;

    private static final SDebug db = new SDebug("BridgePortAssociation");

}
