/*
 * Abstract base for one connection held in a node's Connections cache: subclasses supply the
 * object type, the registry index, the circuit id and the port list, and this class links the
 * instance to the node's event dispatcher and reacts to its messages. The constructor leaves the
 * index at -1, so init() must run next; it takes the real index and registers the model as an
 * observer under that object type and index. On a dispatcher message, type 0 removes the model
 * from its parent and disposes it, type 1 calls updateLocal(), and any other type is only logged.
 * Most connection operations here are defaults that return false, return null or throw
 * FeatureNotSupported, for subclasses to override.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
*   Models the Connections in a Shelf of an NE.    
*/

abstract public class ConnectionModel extends Model implements Comparator, IConnectionModel {
    /**
     * Owning node delegate; it is returned as the INodeModel, supplies the dispatcher in init()
     * and gives access to the entity table used by the port and slot lookups.
     */
    protected NodeModelDelegate nmd;
    protected Connections parent;
    protected EventDispatcher dispatcher;

    /**
     * Cached toString text, built on first successful use and cleared by dispose().
     */
    private String myString;    
    protected IConnectionConversionModel ccm = null;
    
    public ConnectionModel(NodeModelDelegate nmd, Connections parent, SDebug db) {
        super(db);

        this.nmd = nmd;
        this.parent = parent;
        this.dispatcher = null;
        this.index = -1;   // until it registers
        myString = null;
    }

    
    public void init() {
        // The index must be set before registering, because the dispatcher key includes it and
        // dispose() deregisters with the same type and index.
        this.index = getObjIndex();

        super.init0();
        
        // A null dispatcher leaves the model unregistered, so update() is never called for it.
        dispatcher = nmd.getDispatcher();
        if(dispatcher != null)
            dispatcher.addObserver(getObjectType(), index, this);
    }
    
    abstract protected ObjectType getObjectType();
    abstract protected int getObjIndex();
    abstract public ICircuitId getCircuitId();
    
    public int getIndex() {
        return index;
    }
    
    protected void delete() {
        if(db.on()) db.println("Received Delete for connectionModel ");
        // Removes the parent's cache entry keyed by this index before disposing, so
        // Connections.get() no longer returns this instance.
        parent.remove(getIndex());
        dispose();
    }
    
	public void destroy() {
	    super.destroy();
    }

    public void dispose() {
        // The null check and the reset below let dispose() run more than once while deregistering
        // only once.
        if(dispatcher != null) {
            dispatcher.deleteObserver(getObjectType(), index, this);
            dispatcher = null;
        }
        myString = null;
        super.dispose();
    }
    
    public boolean equals(Object obj) {
        if(obj instanceof ConnectionModel) {
            ConnectionModel nmc = (ConnectionModel)obj;
            // Two models are equal only when object type, index and the node id of the owning node
            // all match.
            return nmc.getObjectType() == getObjectType() && nmc.getIndex() == getIndex() &&
                        nmc.getNodeModel().getNodeId() == getNodeModel().getNodeId();
        }
        return false;
    }
    public int hashCode() {
        // Node id is left out, which still keeps equal models at equal hashes; for example, type
        // value 3 and index 5 give 37*(37*17+3)+5 = 37*632+5 = 23389.
        int hc = 17;
        hc = 37 * hc + getObjectType().value();
        hc = 37 * hc + getIndex();
        return hc;
    }
    
    // IMPL: Comparator
    public int compare(Object first, Object second) {
        // Orders by object type value, then by index; node id is not compared, so models of
        // different nodes with the same type and index compare as 0.
        if(first instanceof ConnectionModel && second instanceof ConnectionModel) {
            ConnectionModel firstCM = (ConnectionModel)first;
            ConnectionModel secondCM = (ConnectionModel)second;

            if(firstCM.getObjectType() != secondCM.getObjectType())
                return ComparisonUtil.compare(firstCM.getObjectType().value(), secondCM.getObjectType().value());

            if(firstCM.getIndex() != secondCM.getIndex()) 
                return ComparisonUtil.compare(firstCM.getIndex(), secondCM.getIndex());
                
            return 0;
        }
        // Any non-ConnectionModel argument gives -1 whichever position it is in.
        return -1;
    }
    
    // IMPL: Observer
    public void update(Observable theObserved, Object arg) {
        if(theObserved instanceof CmsObservable) {
            // The argument is cast without a check, so every message from a CmsObservable must
            // carry an IObjectMessageInfo; codes 0, 1 and 2 are handled below.
            int updateType = ((IObjectMessageInfo)arg).getUpdateType();
            switch(updateType) {
                case 0:
                    if(db.on()) db.println(getClass().getName() + "::update():    this DELETED");
                    delete();
                    break;
                        
                case 1: 
                    if(db.on()) db.println("Connection Model update():    this CHANGED");
                    updateLocal();
                    break;
                              
                case 2:
                    if(db.on()) db.println("ConnectionModel update():    ADDED");
                    break;
                    
                default:
                    if(db.on()) db.println("ConnectionModel update():    UNKNOWN NE UPDATE TYPE" + updateType);    
                    break;
            }
        }
    }

    public String toString() {
        // The text is cached only when the circuit id lookup succeeds; on an exception a fallback
        // is returned uncached, so later calls try again.
        if(myString == null) {
            try {
                myString = "Connection class : " + getClass().getName() + 
                           " CircuitId.uniquePart " + getCircuitId().getUniquePart().getUniqueId();
            }catch(Exception e) {
                return getClass().getName() + " Cannot find CircuitId";
            }
        }            
        return myString;
    }        

    public INodeModel getNodeModel() {
        return nmd; 
    }            
    
    public NodeModelDelegate getNodeModelDelegate() {
        return nmd;
    }

    abstract public List getPortModels();

    public boolean hasLoopback() {        
        // Returns true at the first port in loopback; an empty port list gives false.
        List /* IPortModel */ portModels = getPortModels();
        for(Iterator itr = portModels.iterator() ; itr.hasNext(); ) {
            IPortModel pm = (IPortModel) itr.next();
            if(pm.isInLoopback())
                return true;
        }
        return false;
    }
    
    public boolean hasXcLoopback() throws AbstractCmsNoSuchEntityException, InvalidPath
    {
        return false;
    }
    
	public int[] getPortNumByIndex(int index) throws AbstractCmsNoSuchEntityException 
	{
		try {
			// Returns the port numbers only when the entity at this index is a port and null for
			// any other entity; a missing entity is logged and the exception rethrown to the
			// caller.
			IEntityModel entityModel = nmd.getEntityTableModel().getEntityModelByIndex(index);
			if ( entityModel instanceof IPortModel) {
				IPortModel portModel = (IPortModel) entityModel;
				return portModel.getPortNum();
			} else {
				//not a port, so no port num
				if (db.on()) db.warning("The entity is not a port");
				return null;
			}
		} catch(AbstractCmsNoSuchEntityException e) {
			if (db.on()) db.printStackTrace(e);
			throw e;
		} 
	}
    
	public int getSlotByIndex(int index) throws AbstractCmsNoSuchEntityException 
	{
		try {
			// Works for any entity kind, not just ports; a missing entity is logged and rethrown.
			IEntityModel entityModel = nmd.getEntityTableModel().getEntityModelByIndex(index);
			return entityModel.getSlot();
		} catch(AbstractCmsNoSuchEntityException e) {
			if (db.on()) db.printStackTrace(e);
			throw e;
		} 
	}
    
    public abstract int getConnectionType();
    public abstract int getShelfId();
    
    abstract protected void printString(SDebug db);
    
    /*
    *   Connection Methods
    */

    public abstract boolean validateNewAdminState(int newState) throws AbstractCmsIOException ;        

    public abstract eAdminState getAdminStateEnum() throws AbstractCmsIOException;

    public int getAdminState() throws AbstractCmsIOException {
        eAdminState state = getAdminStateEnum();
        // A null enum from the subclass is reported as -1.
        return state == null ? -1 : state.value();
    }
    
    public int getServiceState() {
        return -2;
    }
    
    public abstract void setAdminState(eAdminState newState) 
            throws   TestAccessActive, ConnectionInLoopback, AbstractCmsIOException, InvalidState ;
            
    public void setAdminState(int newState) 
            throws   TestAccessActive, ConnectionInLoopback, AbstractCmsIOException, InvalidState {
                // Converts the int with eAdminState.from_int and delegates to the subclass's enum
                // overload, so both setters share one implementation.
                setAdminState(eAdminState.from_int(newState));
    }
    
    public String getConnectionName() {
        // FeatureNotSupported is not declared here, so it is unchecked and reaches callers that do
        // not expect it.
        throw new FeatureNotSupported("ConnectionName is not supported");
    }
        
    public void setConnectionName(String newName) throws InvalidCircuitName {
        throw new FeatureNotSupported("ConnectionName is not supported");
    }

    public boolean hasTestAccess() {
        return false;
    }
    
    
	/**
	 * Connection conversion is not supported by default; returns null.
	 */
	public IConnectionConversionModel createConnectionConversionModel(
								/* IPortModel */ List fromPtList, int convType,
								ICircuitId id, 
                                /* IPortModel */ List toPtList, int toConvType,
								IConnCreateAttrs attrs, int vtRate, boolean bridge,boolean isFinal) 
		throws NoSuchConnection, Busy, PathListIncomplete, ConnectionInRoll,
               ConnectionInTopologyUpgrade, ConnectionInTestAccess,
               ConnectionInLoopback, TopologyUpgradeNotAllowed, PathInUse {
		return null;
	}

    public boolean inConnectionConversion() {
        return false; 
    }
    
    public boolean isBlsrDri() {
        return false;
    }

	public IConnectionConversionModel getConnectionConversionModel() {
		return null;
	}

    /**
     * This method is used to change intended connection type; does nothing by default.
     *
     */
    public void changeIntendedType(IConnectionType  connnectionType)
                            throws ConnectionTypeError, ConnectionInRoll, ConnectionInTestAccess, 
                                    ConnectionInLoopback, ConnectionInTopologyUpgrade 
    {
    }

}
