package sellatix.cms.model;

import sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId;
import sellatix.cms.idl.Circuits.xIdAlreadyPresent;
import sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo;
import sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Model of OH circuits as exposed on the specified node.
 * The circuits are returned as OhCircuitModel objects.
 * <P>
 * The class is a model of a factory for overhead-circuits.  It returns an
 * array of OhCircuitModel objects.
 *
 */
public class OhCircuitFactoryModelDelegate
    extends Model 
    implements IOhCircuitFactoryModel {
    private CreateCircuit createCircuit;
    private CircuitList circuitList;
    private NodeModelDelegate node;
    private EventDispatcher dispatcher;
    private Map circuitMap;
    private static ModelSingletonCollection ohCircuitFactoryModelDelegateSingletons;
    private static final String CF_DEBUG_KEY = "OhCircuitFactoryModelDelegate";
    
    /**
     * Get a instance of OhCircuitFactory.  This operation is thread-safe.
     */
    public synchronized static OhCircuitFactoryModelDelegate
        getInstance(NodeModelDelegate node) {
        OhCircuitFactoryModelDelegate instance = null;

        if (ohCircuitFactoryModelDelegateSingletons == null) {
            ohCircuitFactoryModelDelegateSingletons =
                ModelSingletonCollection
                .getMSCInstanceByName(CF_DEBUG_KEY);
        }

        // Each node gets its own factory, keyed by the node model in a collection shared under
        // CF_DEBUG_KEY; the collection is looked up lazily on first use.
        instance = (OhCircuitFactoryModelDelegate)ohCircuitFactoryModelDelegateSingletons.get(node);

        // Built and registered while the class lock is held, so two threads asking for the same
        // node get one instance.
        if (instance == null) {
            instance = new OhCircuitFactoryModelDelegate(node);
            ohCircuitFactoryModelDelegateSingletons.add(node, instance);
        }

        return instance;
    }

    /**
     * Create the object that will construct proxies to OhCircuit
     * that just came to life on the indicated node.
     *
     * @param node the node model delegate
     */
    private OhCircuitFactoryModelDelegate(NodeModelDelegate node) {
	super(null);
        this.node = node;
        this.index = 0;
        this.createCircuit = new CreateCircuit("OhCircuitFactoryModelDelegate.createCircuit");
        this.circuitList = new CircuitList("OhCircuitFactoryModelDelegate.circuitList");
	this.circuitMap = Collections.synchronizedMap(new HashMap());
        // db is tested before being set, so a debug object that already exists is kept rather than
        // replaced by one built from this node's debugger.
        if (db == null) db = new CfDebug(node.db);
    }

    /**
     * Populate the mapper.
     */
    public void init() {
	if( db.on() )
	    db.finer("OhCircuitFactoryModelDelegate::init");
	super.init0();
        dispatcher = node.getDispatcher();
        // Without a dispatcher no circuit-list events arrive, and the map changes only through
        // explicit calls such as add, createOhCircuit or the debug update.
        if (dispatcher != null) 
	    dispatcher.addObserver(ObjectType.ObjectOverheadCircuitList, 
				   0, this);
	// The map lock is held while the discovered circuits are inserted and initialized, so readers
	// never see a circuit that has not had init() called.
	synchronized (circuitMap) {	    
	    circuitMap.putAll(discoverCircuits());
	    initializeCircuits();
	}
        // Observers are notified after the lock is released, so their callbacks can query this
        // model without waiting on the map.
        setChanged();
        notifyObservers(ModelUpdateType.ADDED);
    }

    private OhCircuitModel getCircuitById(ICircuitId id) {
	return (OhCircuitModel) circuitMap
	    .get(new Integer(id.getUniquePart().getUniqueId()));
    }

    public IOhCircuitModel add(IOhCircuitModel ckt) {
	OhCircuitModel m = null;
 	synchronized (circuitMap) {
	    // If a circuit with the same unique id is already present, the stored one is returned and
	    // the argument is neither initialized nor stored.
	    if ((m = getCircuitById(ckt.getId())) != null)
		return m;
	    // Only OhCircuitModel instances are accepted; any other IOhCircuitModel fails here with a
	    // ClassCastException.
	    m = (OhCircuitModel) ckt;
	    m.init();
	    circuitMap.put(new Integer(m.getUniquePart()), m);
        }
        setChanged();
        notifyObservers(ModelUpdateType.ADDED);
	return m;
    }

    private Map discoverCircuits() {
	try {
	    // Each call asks the ORB again, returning a new map of new OhCircuitModel objects keyed by
	    // unique part.
	    return (Map) circuitList.get();
	} catch (UserException e) {
            db.warning("UserException caught in "+
                "OhCircuitFactoryModelDelegate::discoverCircuits");
            db.printStackTrace(e);	    
        }	
	// On failure this returns an empty map, so the callers add no circuits.
	return new HashMap();
    }

    private void initializeCircuits() {
	synchronized (circuitMap) {
	    for (Iterator i = circuitMap.values().iterator(); i.hasNext( ); ) {
		OhCircuitModel ckt = (OhCircuitModel) i.next();
		ckt.init();
	    }
	}
    }

    /**
     * Dispose off on our own internals. Complement of init( ).
     */
    public void dispose() {
	if( db.on() )
	    db.finer("OhCircuitFactoryModelDelegate::dispose");
        if (dispatcher != null) 
            dispatcher.deleteObserver(ObjectType.ObjectOverheadCircuitList, 
                    0, this);
        
	// One circuit failing to destroy is logged and skipped, so the others are still destroyed and
	// the map is still cleared.
	synchronized (circuitMap) {	    
	    for (Iterator i = circuitMap.values().iterator( ); i.hasNext( ); ) {
		try {
		    OhCircuitModel ckt = (OhCircuitModel) i.next();
		 ckt.destroy();
		} catch (Exception e) {
                    db.warning("Exception while destroying circuits" + e);	
                    db.printStackTrace(e);
		}
	    }
	    circuitMap.clear( );
	}
	super.dispose();
    }

    /**
     * Dispose off in response to old age. Complement of the ctor.
     */
    public void destroy() {
	super.destroy();
	node = null;
    }

    /**
     * Update state of this object in response to structural
     * changes reported by the ORB.
     */
    public void updateStructure() {
	Map newCktMap = new HashMap();
        boolean notify = false;

	if( db.on() )
	    db.fine("Update Structure Called ");

	synchronized (circuitMap) {	    
	    // The fresh list is compared by key with the current map; circuits already known keep
	    // their existing model objects.
	    newCktMap.putAll(discoverCircuits());
	    if( db.on() )
		db.fine("Size of new Circuits " + newCktMap.size());

	    // Only additions are applied here; keys missing from the new list are not removed from
	    // circuitMap.
	    Map addedcktMap = getAddedObjects(newCktMap, circuitMap);
	    if( db.on() )
		db.fine("No. of added ckts " + addedcktMap.size());
	    for( Iterator i = addedcktMap.values().iterator(); i.hasNext(); ) {
		OhCircuitModel ckt = (OhCircuitModel) i.next();
                    if (db.on())
                        db.fine("Adding new CircuitInfo "+ ckt);
		ckt.init();
                notify = true;
	    }
            circuitMap.putAll(addedcktMap);
        }

        // Observers hear of a change only when at least one circuit was added.
        if (notify) {
            setChanged();
            notifyObservers(ModelUpdateType.ADDED);
        }
    }

    public INodeModel getNodeModel() {
	if( db.on() )
	    db.finer("OhCircuitFactoryModelDelegate::getNodeModel");
	return getNodeModelDelegate();
    }

    protected NodeModelDelegate getNodeModelDelegate() {
	return node;
    }

    public IOhCircuitModel[] getOhCircuits() {
 	synchronized (circuitMap) {	    
	    // The array is a snapshot; later changes to the map do not affect it.
	    return (OhCircuitModel[])
		circuitMap.values().toArray(new OhCircuitModel[0]);
	}
    }

    public IOhCircuitModel createOhCircuit(IOhCircuitInfo ohCkt)
	throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId, 
	       IdAlreadyPresent {

        if( db.on() )
            db.fine("OhCircuitFactoryModelDelegate::createCircuit");
	OhCircuitModel model = null;
	try {
	    // The circuit is created on the node first; add() then returns an existing model if one
	    // with the same id is already held.
	    model = (OhCircuitModel) createCircuit.get(ohCkt);
	    model = (OhCircuitModel) add( model );
            return model;
        } catch(xInvalidCircuitInfoParameters e) {
	    throw new InvalidCircuitInfoParameters(e); 
        } catch(xCouldNotGenerateUniqueId exp) {
	    throw new CouldNotGenerateUniqueId(exp);
        } catch(xIdAlreadyPresent exp) {
	    throw new IdAlreadyPresent(exp);
        } catch (UserException e) {
	    db.printStackTrace(e);
            db.warning("UserException caught in "+
                "OhCircuitFactoryModelDelegate::createCircuit");
	    db.printStackTrace(e);
        }
        return null;
    }

    public void removeContainee(Object c, boolean sync_remote) {
	synchronized (circuitMap) {	    
	    OhCircuitModel ckt = (OhCircuitModel) c;
	    int unique_part = ckt.getUniquePart();
	    // The entry is removed by unique part, so any model with the same id is dropped, whichever
	    // instance it is.
	    circuitMap.remove(new Integer(unique_part));
	}
	// With sync_remote set, the list is fetched again, and a circuit still present on the node is
	// added back.
	if (sync_remote) {
            updateStructure();
	}
    }

    /**
     * Updates this model and notifies all observers of this model
     * of changes in the state of this model (i.e. circuits being
     * added).
     * 
     * @param oValue    the Observable object that triggered this method
     * @param oUpdate   the message info whose update type tells what
     *		        kind of update is to occur
     */
    public void update(Observable oValue, Object oUpdate) {
        if( db.on() )
            db.fine("OhCircuitFactoryModelDelegate::update");
	if(oValue instanceof CmsObservable) {
	    int update = ((IObjectMessageInfo) oUpdate).getUpdateType();
            if( db.on() )
                db.info("update(): this="+ 
                    toString( ) + ", From=" +
                    oValue + ", arg=" +
                    EnumStrings.getStrings(eUpdateType.class)[update]);
            switch(update) {
            // Only update type 2 triggers a rescan; every other type is ignored.
            case 2 :
                if( db.on() )
                    db.info("Making structural changes.");
                updateStructure();
                break;
            default :
                break;
            }
	} else {
            if( db.on() )
                db.warning("update(): Unrecognized Observable = " + 
			oValue + ", arg = " + oUpdate);
	}
    }

    protected Map getAddedObjects(Map newMap, Map oldMap) {
	// Keys in newMap but not in oldMap, e.g. new {1,2,3} and old {2,3} give {1}; values come from
	// newMap.
	Map diffMap = new HashMap(newMap);
	diffMap.keySet().removeAll(oldMap.keySet());
	return diffMap;
    }

    protected Map getDeletedObjects(Map newMap, Map oldMap) {
	// Keys in oldMap but not in newMap, with the old entries' values.
	Map diffMap = new HashMap(oldMap);
	diffMap.keySet().removeAll(newMap.keySet());
	return diffMap;
    }

    /** I override to return the type of object I am mapping.  Handy 
     *  for debugging purposes.
     *
     * @return the type of object this is.
     */
    public String toString(){
        return "OhCircuitFactory";
    }

    private OverheadCircuitFactory getOhCircuitFactoryRef() {
	return getNodeModelDelegate().getIorRepository().getOhCircuitFactoryRef();
    }


    // Cached values delegates interacting with IIOP objects.
    //

    private class CircuitList extends NonCachedValue {
        public CircuitList(String key) {
            super(OhCircuitFactoryModelDelegate.this.node, key);
        }

        protected Object getValue() throws UserException {
            OverheadCircuitInfo[] ckts = getOhCircuitFactoryRef().getAllCircuitInfos();
            Map newCktMap = new HashMap(ckts.length);
            for (int i = 0;i < ckts.length;i++) {
                OhCircuitModel ckt = new OhCircuitModel(getNodeModelDelegate(),
                    ckts[i]);
                // Circuits with the same unique part overwrite one another, so the last one in the
                // array wins.
                newCktMap.put(new Integer(ckt.getUniquePart()), ckt);
            }

	    // The newCktMap is a seperate storage area until
	    // all known objects can be initialized properly.
 	    return newCktMap;
        }
    }

    private class CreateCircuit extends NonCachedValue {
        public CreateCircuit(String key) { 
            super(OhCircuitFactoryModelDelegate.this.node, key); 
        }
        protected Object getValue(Object arg) throws UserException {
            IOhCircuitInfo ohCkt = (IOhCircuitInfo) arg;
            sOverheadCircuitInfo si = OhCircuitInfoFactory
                .getOhCircuitInfo(ohCkt);
            OverheadCircuitInfo ckt = getOhCircuitFactoryRef()
                .createOverheadCircuit(si);
            return new OhCircuitModel(getNodeModelDelegate(), ckt);
        }
    }

    // Custom debug extensions to this class are minimal -- basically
    // provide the ability to instruct this class to update its list of
    // ohCkts.
    //

    /**
     * Debugging class.
     */
    public class CfDebug extends SDebug {

	/**
	 * Create a debugging object based on the supplied overall
	 * debugging object.
	 * @param kdb Overall debugging object.
	 */
	CfDebug(KDebug kdb) {
	    super(kdb, CF_DEBUG_KEY);
	}

	/**
	 * Update Overhead Circuits from the ORB.
	 */
	public final void update() {
	    OhCircuitFactoryModelDelegate.this.updateStructure();
	}

	/**
	 * Dump Overhead Circuits that are known.
	 */
	public final void dumpCircuits() {
	    // Iterates under the map lock, so a concurrent change waits until the dump is done.
	    synchronized (circuitMap) {
	    for (Iterator i = circuitMap.values().iterator();
		 i.hasNext();) {
		try {
		    println("============================================");
		   
		    OhCircuitModel m = (OhCircuitModel) i.next();
		    m.printString(CfDebug.this);
		} catch (Exception e) {
		    println("Caught exception "+e);
		    printStackTrace(e);
		}
	    }
	    }
	}
    }
}
