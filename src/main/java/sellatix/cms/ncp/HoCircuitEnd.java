package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

/**
   Base class representing high order (STS-x) circuit ends.
*/

public class HoCircuitEnd extends NetCircuitEnd {
    static private SDebug db = new SDebug("HoCircuitEnd");
    /** Default constructor does nothing */
    public HoCircuitEnd() {
    }

    /** Create an object from CMS-based information */
    public HoCircuitEnd(INodeModel nm, ICircuitEnd ce) {
       super(nm, ce);
    }

    /** Create an object from CMS-based information */
    public HoCircuitEnd(INodeModel node, 
                           IEntityModel entity, 
                           IHoNum ho, 
                           ILoNum lo, 
                           boolean force) {
       super(node, entity, ho, lo, force);
    }

    /** Create an object from CMS-based information */
    public HoCircuitEnd(INodeModel node, 
                           IEntityModel entity, 
                           IHoLoNum holo, 
                           boolean force) {
       super(node, entity, holo, force);
    }

    /** Create an object using current best information. An
     * important note is to never record information obtained from
     * 'this' across network transactions.
     */
    public HoCircuitEnd(INetCircuitEnd ce) {
        super(ce);
        // A circuit end built from another end is high order only, so any LO number copied from it
        // is dropped.
        setLoNum(null);
    }

    /** Create an object from a net element and a path definition */
    public HoCircuitEnd (INetElement ne, Object pathDefinition) {
        
        // This constructor ignores loNum
        int entityIndex = 0;
        
        INodeModel node = ne.getNodeModel();
        
        IHoNum ho = null;
        int stage = INetCircuitCreatStage.INIT;
        short pathId = 0;
        
        if (pathDefinition instanceof IHoPathDefModel) {
            IHoPathDefModel hpdm = (IHoPathDefModel) pathDefinition;
            entityIndex = hpdm.getPool().getEntityIndex();
            ho = HoPathDefModel.physicalHo(hpdm);
            stage = INetCircuitCreatStage.ACTIVE;
            // The path identifier is kept only on nodes that provide VCAT; elsewhere it is always
            // 0.
            if (Feature.provides(node, Feature.VCAT))
                pathId = hpdm.getPathIdentifier();
            else
                pathId = 0;
                
        } else {
            // Unknown path definition type
            if (dbgOn())
                debug("Warning! NetCircuitEnd constructor unknown object type");
        }
        
        setCircuitEnd(new CircuitEnd(node .getNodeId(), entityIndex, ho, null, false, pathId));
        
        // get entity model
        IEntityModel    em = null;
        
        try {
            
            em =  node.getEntityTable().getEntityModelByIndex(entityIndex);
        } catch (AbstractCmsNoSuchEntityException e) {
            em = null;
        }
        
        // clear ho branch for p_xxx entity pools
        if (em != null) {
            
            int pt = em.getPayloadType();
            
            // For these payload types the HO number is cleared after the circuit end is built, so
            // such ends carry entity and path id but no HO number.
            if ((pt == 8) ||
                (pt == 14) ||
                (pt == 13) ||
                (pt == 17) ||
                (pt == 18)) {
                
                setHoNum(null);
            }
            
        }
        
        setStage(stage);
    }
    
    // ===================== CORE MEMBER FUNCTIONS ======================
	
    /**
       @return the HoPathDefModel corresponding to the supplied identifier
       Throws an exception if we cannot get the HO pool.
    */
    public Object  getPathDef(short pathId) throws ObjNotFound {
        IPoolModel  hoPool = getHoPool();
        
        // Without an HO pool no relative HO number can be worked out, so this is thrown before the
        // path definition is built.
        if (hoPool == null)
            throw( new ObjNotFound("unable to get hoPool"));
        
        return(new HoPathDefModel(hoPool, pathId, getRelativeHoNum(hoPool), (short)getPathIdentifier()));
    }

    // =============== INTERNAL VIRTUAL FUNCTIONS =================
    //
    protected void createEtherBridge(ICircuitId circuitId, IVlanModel[] vlans) throws CTCUserException, AbstractCmsIOException {

        // default does nothing
    }

    protected void destroyEtherBridge(ICircuitId circuitId) throws SanityCheckFailed {
        // default does nothing
    }
    protected void changeVlanSet(ICircuitId circuitId, IVlanModel[] vlans) {
        // default does nothing
    }
    /**
     * The base class refuses every VLAN change; only subclasses such as the Ethernet end return
     * true.
     */
    protected boolean changeVlanSetCheck(ICircuitId circuitId, IVlanModel[] vlans) {
        // default does nothing
        return false;
    }
    
    // ================== INTERNAL VIRTUAL FUNCTIONS ===================
    /** Returns 'true' if this circuit end's HO is on the transmux module (if there is one).
     *  Else we return 'false'.      */
    protected boolean onXm() {
        // Nodes without the DS3XM12 feature never report an on-XM end, whatever the entity.
        if (Feature.provides(getNodeModel(), Feature.DS3XM12) == false)
            return false;
        
        // Make sure my entity supports 'XM port numbers'.
        try {
            if (getEntityModel().onPortlessPort() == false)
                return false;
        } catch (ObjNotFound e) {
            // An entity that cannot be found counts as not on the transmux rather than being
            // raised.
            return false;
        }
        return true;
    }
    
    /** Return true if both 'this' and the supplied circuitEnd
     *  reside on the 12-port DS3 transmuxes in a CMS node.     */
    protected boolean usePairPortlessPorts(NetCircuitEnd tm) {
        // Make sure we're the same node first ...
        if (getNodeId() != tm.getNodeId())  return false;
        
        if (Feature.provides(getNodeModel(), Feature.DS3XM12) == false)
            return false;
        
        // return true if my entity and the entity pair entity host on-Xm loPaths.
        try {
            if (dbgOn())
                debug("usePairPortlessPorts(" + tm.prettyString() + ")");
            if (getEntityModel().onPairPortlessPorts(tm.getEntityModel())) {
                if (dbgOn())
                    debug("usePairPortlessPorts() => true");
                return true;
            }
        } catch (ObjNotFound e) {
            return false;
        }
        return false;
    }
    protected boolean dbgOn() { return db.on() || super.dbgOn(); }
    private void debug(String s) { db.println(s); }
}
