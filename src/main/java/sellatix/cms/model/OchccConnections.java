/*
 * Keeps a lazily built cache of OchccConnectionModel objects for one node, keyed by object index,
 * and keeps it in step with the network element. The first public lookup, or the first update
 * message, runs initReal, which pulls the full item list through the SonetFactory reference and
 * then builds and initializes the models. After init registers with the node's dispatcher, type 2
 * messages compare the remote index list with the cache, adding and deleting models, and type 1
 * messages go to the container. Each small inner value class wraps one remote call.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.OpticsTopology.OchncCircuits;
import sellatix.cms.idl.SonetTopology.OchTrailConnection;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.sOchTrailConnectionItem;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class OchccConnections extends Connections implements Observer {
    private static final String MY_DEBUG_KEY = "OchccConnections";

    ConnectionModelsDelegate container;
    NodeModelDelegate node;
    GetOchccConnectionsFromPort getOchccConnectionsFromPort;
    GetConnectionObjIndex getConnectionObjIndex;
    GetOchccConnectionsList getOchccConnectionsList;
    GetOchccConnectionIndexes getOchccConnectionIndexes;
    GetOchccConnectionItem getOchccConnectionItem;
    /**
     * Set by initReal before discovery and cleared by dispose; each public entry point checks it,
     * so the cache is built on first use rather than in the constructor.
     */
    private boolean isInitedRealState;
    private EventDispatcher dispatcher;
    private OchccConnDebug db;

    /**
     * Only wires fields and helper objects; no remote call happens here, and no messages arrive
     * until init is called.
     */
    public OchccConnections(ConnectionModelsDelegate _container) {
	container = _container;
	node = container.node;
	db = new OchccConnDebug(node.db);
	getOchccConnectionsFromPort = new GetOchccConnectionsFromPort(node, "OchccConnections.GetOchccConnectionsFromPort");
	getConnectionObjIndex = new GetConnectionObjIndex(node, "OchccConnections" + ".getConnectionObjIndex");
	getOchccConnectionsList = new GetOchccConnectionsList(node, "OchccConnections" + ".getOchccConnectionsList");
	getOchccConnectionIndexes = new GetOchccConnectionIndexes(node, "OchccConnections" + ".getOchccConnectionIndexes");
	getOchccConnectionItem = new GetOchccConnectionItem(node, "OchccConnections" + ".getOchccConnectionItem");
	dispatcher = null; 
    }

    private SonetFactory getSonetFactoryRef(){
	return container.getSonetFactoryRef();
    }

    private OchncCircuits getOchncCircuitsRef(){
	return container.getOchncCircuitsRef();
    }

    /**
     * Subscribes to ObjectOchTrailConnectionList messages with key 0; if the node has no
     * dispatcher, nothing is registered and update is never called.
     */
    public void init(){
	dispatcher = node.getDispatcher();
	if (dispatcher != null){
	    dispatcher.addObserver(ObjectType.ObjectOchTrailConnectionList, 0, this);
	}
    }

    synchronized private void initReal() {
	if (isInitedRealState) {
	    return;
	}
	// The flag is raised before discover, so a nested call on the same thread returns at once
	// instead of discovering again; an empty or failed discovery still counts as done until
	// dispose clears the flag.
	isInitedRealState = true;
	discover(connectionModels);
	for (OchccConnectionModel connection : (Collection<OchccConnectionModel>) connectionModels.values()) {
		connection.init();
	}
    }

    public void dispose() {
	if (dispatcher != null){
	    dispatcher.deleteObserver(ObjectType.ObjectOchTrailConnectionList, 0, this);
	}
	// With the flag cleared, the next lookup discovers the whole cache again.
	isInitedRealState = false;
	super.dispose();
    }

    public Collection getConnectionModels() {
	if (!isInitedRealState) {
	    initReal();
	}
	return connectionModels.values();
    }

    /**
     * Asks the circuits reference for the trail connections on the port and matches each non-null
     * one to a cached model with the same object index by a linear scan. Connections with no
     * cached model are left out: if the port reports indexes 4 and 9 and only 4 is cached, the
     * list holds one model.
     */
    public List getConnectionModels(int portIndex) throws NoSuchConnection, NoSuchEquipment {
	ArrayList connectionList = new ArrayList();
	if (!isInitedRealState) {
	    initReal();
	}
	try {
	    OchTrailConnection[] temp = new OchTrailConnection[0];
	    OchTrailConnection[] ochConnList =  (OchTrailConnection[])getOchccConnectionsFromPort.get(new Integer(portIndex));
	    for (int i = 0; i < ochConnList.length; i++) {
		Iterator it = connectionModels.values().iterator();
		if (ochConnList[i] != null) {
		    while (it.hasNext()) {
			OchccConnectionModel connection = (OchccConnectionModel) it.next();
			if (connection.getObjIndex() == ochConnList[i].objIndex()) {
			    connectionList.add(connection);
			    break;
			}
		    }
		}
	    }
	    return connectionList;
	} catch (xNoSuchConnection nsc) {
	    throw new NoSuchConnection(nsc);
	} catch (xNoSuchEquipment nsc) {
	    throw new NoSuchEquipment(nsc);
	} catch (UserException ue) {
	    throw NodeModelDelegate.doUnknown(db, "getConnectionModels", ue);
	}
    }

	protected boolean updateStructure() {
	if (!isInitedRealState) {
	    initReal();
	}
    	return updateOchccStructure();
    }

    /**
     * Returns the cached model when one exists; otherwise builds, fills, initializes and caches a
     * new one under its object index. A null reference returns null.
     */
    protected OchccConnectionModel add(OchTrailConnection connectionRef) {
	if (!isInitedRealState) {
	    initReal();
	}
	OchccConnectionModel connection = null;
	if (connectionRef == null) 
	    return null;
	synchronized (this) {
	    connection = findOchccConnectionModel(connectionRef);
	    if (connection == null) {
		try {
		    connection = new OchccConnectionModel(node, connectionRef, this);
		    Integer idx = new Integer(connection.getObjIndex());
		    // A missing item is only logged, so the model is still cached, just without
		    // attributes.
		    try {    
			connection.setAttributes(getOchccConnectionItem(idx));
		    } catch (xNoSuchConnection nsc){
			if (db.on) {
			    db.println("Caught noSuchConnection for index " + idx); 
			    db.printStackTrace(nsc);
			}
		    }
		    connection.init();
		    connectionModels.put(idx, connection);
		    setChanged();
		} catch (AbstractCmsIOException ioe) {
		    if (db.on()) {
			db.println("Exception in add-OchccConn " + ioe);
			db.printStackTrace(ioe);
		    }
		    if (connection != null) {
				connection.dispose();
				connection = null;
		    }
		}
	    }
	}
	notifyObservers(ModelUpdateType.ADDED);
	return connection;
    }

	public synchronized OchccConnectionModel findOchccConnectionModel(sCircuitId circuitId) {
	if (!isInitedRealState) {
	    initReal();
	}
    	return  (OchccConnectionModel)findConnectionModel(connectionModels.values(), circuitId);
    }

    public OchccConnectionModel findOchccConnectionModel(OchTrailConnection connectionRef) {
	if (!isInitedRealState) {
	    initReal();
	}
	OchccConnectionModel connection = null;
	if (connectionRef != null) {
	    synchronized (this) {
		connection = (OchccConnectionModel) connectionModels.get(new Integer(connectionRef.objIndex()));
		try {    	
		   // This lookup replaces the result of the line above and so decides the returned model;
		   // both key on the reference's object index.
		   Integer connIdx = (Integer)getConnectionObjIndex.get(connectionRef);
		   connection = (OchccConnectionModel)connectionModels.get(connIdx);
		}catch(UserException ue){
		    throw NodeModelDelegate.doUnknown(db, "findOchccConnectionModel", ue);
		}
	    }
	}
	if (connection == null && db.on()) {
	    db.println("Could not find the OchccConnection in the cache ");
	}
	return connection;
    }

    /**
     * Puts a model for each non-null item under its object index; initRal relies on these models
     * being uninitialized so it can initialize them after the map is full.
     */
    private synchronized void discover(Map connectionMap) {
	sOchTrailConnectionItem[] connectionItemList = getOchccConnectionItems();
	if (connectionItemList == null) {
	    db.println("Error in getting OchccConnections (null) OchccConnections::discover");
	    return;
	}
	for (int i = 0; i < connectionItemList.length; i++) {
	    if (connectionItemList[i] != null) 
		connectionMap.put(new Integer(connectionItemList[i].objIndex), new OchccConnectionModel(node, connectionItemList[i], this));
	}
    }
    
    /* Get All the Item Structures of OchccConnection */
    private sOchTrailConnectionItem[] getOchccConnectionItems() {
    	// Starts as an empty array, so an I/O failure yields an empty list; other remote user
    	// exceptions are rethrown through doUnknown.
    	sOchTrailConnectionItem[] connectionList = new sOchTrailConnectionItem[0];
	try {
	    connectionList = (sOchTrailConnectionItem[])getOchccConnectionsList.get();
	} catch (AbstractCmsIOException ioe) {
	    db.println("Error in getting OchccConnections " + ioe);
	    db.printStackTrace(ioe);
	}catch (UserException ue){
	    throw NodeModelDelegate.doUnknown(db, "getOchccConnectionItems", ue);
	}
	return connectionList;
    }

    private void discoverOchccConnectionItems(HashMap itemMap) {
	sOchTrailConnectionItem[] connectionItemList = getOchccConnectionItems();
	if (connectionItemList == null) 
	    return;
	for (int i = 0; i < connectionItemList.length; i++) {
		itemMap.put(new Integer(connectionItemList[i].objIndex), connectionItemList[i]);
	}
    }


    /**
     * Indexes present remotely but not cached become new, initialized models, and cached indexes
     * missing remotely get delete called on their model. For example, remote indexes {1,2,5}
     * against cached keys {1,2,3} add a model for 5 and delete the model at 3.
     */
    synchronized private boolean updateOchccStructure() {
	boolean wasModified = false; // assume no modification until changed.
	if (db.on()) { db.println("Entry:: ConnectionModels::updateOchccStructure()"); }
	Collection objIndexList = getOchccConnectionIndexes();
	// Null means the index fetch failed, so nothing changes and false is returned.
	if (objIndexList == null) {
	    db.println("Cannot get OchccConnections from NE cannot process updateOchccStructure");
	    return wasModified;
	}
	Collection addedList = getAddedObjects(objIndexList, connectionModels.keySet());
	Iterator addedIterator = addedList.iterator();
	if (addedList.size() > 0) {
	    if (db.on()) { db.println("New OchccConnection found # " + addedList.size()); }
	    while (addedIterator.hasNext()) {
		Integer item = (Integer) addedIterator.next();
		if (db.on()) { db.println(" Ochcc # " + item); }
		/* The value has been added, discover the value and update map */
		sOchTrailConnectionItem connectionItem = null;
		try {
		    // An index that vanished between the index fetch and this item fetch is skipped, and
		    // the rest are still added.
		    connectionItem = getOchccConnectionItem(item);
		} catch (xNoSuchConnection nsc) {
		    if (db.on) {
			db.println("Caught NoSuch Connection for Ochcc " + item); 
			db.println("Continuing ...");
		    }
		    continue;
		}
		OchccConnectionModel connection = new OchccConnectionModel(node, connectionItem, this);
		connectionModels.put(item, connection);
		connection.init();
	        }
		// Set once the added list is non-empty, even if every index in it was skipped above.
		wasModified = true;
	} 
	Collection deletedList = getDeletedObjects(objIndexList, connectionModels.keySet());
	if (deletedList.size() > 0) {
	    Iterator deleteItr = deletedList.iterator();
	    while (deleteItr.hasNext()) {
		Integer index  = (Integer)deleteItr.next();
		if (db.on()) { db.println("Deleted OchccConnection found # " + deletedList.size()); }
		if (db.on()) { db.println("Deleted OchccConnection index " + index); }
		OchccConnectionModel connModel = (OchccConnectionModel)connectionModels.get(index);
		if(connModel != null){
		    connModel.delete();
		}
	    }
	}
	if (db.on()) { db.println("Exit:: ConnectionModels::updateOchccStructure()"); }
    return wasModified;
    }

    /* message queue stuff */
    public void update(Observable obs, Object arg){
	if (!isInitedRealState) {
	    initReal();
	}
	int type = ((IObjectMessageInfo)arg).getUpdateType();
	switch( type) {
	case 1:
	    if (db.on) { db.println("Got a changed Message for OchccConnection"); }
	    container.updateLocal();
	    break;
	case 2:
	    if (db.on) { db.println("Got an update Structure Message"); }
	    if (updateOchccStructure()){
			if (db.on) { db.println("Going to notify about update"); }
			setChanged();
			notifyObservers(ModelUpdateType.ADDED);
	    }
	    break;
		case 0:
			break;
	default:
	    String msg = "Unknown update message (" + type +") on OchccConnections";
	    db.println(msg);
	    db.printStackTrace(new IllegalArgumentException(msg));
	}
    }
    /**
     * Converts the remote int array with the inherited toCollection; a remote user exception is
     * logged and yields null, which updateOchccStructure treats as a failed fetch.
     */
    private Collection getOchccConnectionIndexes() {
	try {
	    return toCollection((int[])getOchccConnectionIndexes.get());
    }catch (UserException e){
	    db.printStackTrace(e);
	    return null;
	}
    }

    /**
     * Passes xNoSuchConnection through so callers can skip that index, but turns any other remote
     * user exception into a logged null.
     */
    private sOchTrailConnectionItem getOchccConnectionItem(Integer objIdx) throws
		xNoSuchConnection{
	try {
	    return (sOchTrailConnectionItem)getOchccConnectionItem.get(objIdx);
    }catch(xNoSuchConnection nsc){
	    throw nsc;
    }catch(UserException ue){
	    db.printStackTrace(ue);
	    return null;
	}
    }

    /**
     * The argument must be an Integer port index, or the cast fails.
     */
    private class GetOchccConnectionsFromPort extends NonCachedValue {
        public GetOchccConnectionsFromPort(NodeModelDelegate node, String name) {
    	super(node, name);
        }
		@Override
    	protected Object getValue(Object arg) throws xNoSuchConnection, xNoSuchEquipment {
    	    int portIndex = ((Integer)arg).intValue();
    	    return getOchncCircuitsRef().getAllOchTrailConnectionListFromPort(portIndex);
        }
		public Object outer(){
		    return OchccConnections.this;
		}
    }
    private class GetOchccConnectionIndexes extends NonCachedValue {
        public GetOchccConnectionIndexes(NodeModelDelegate node, String name) {
    	super(node, name);
        }
		@Override
    	protected Object getValue() {
    	    return getSonetFactoryRef().getOchTrailConnectionIndexes();
        }
    }

    private class GetOchccConnectionItem extends NonCachedValue {
        public GetOchccConnectionItem(NodeModelDelegate node, String name) {
    	super(node, name);
        }
		@Override
    	protected Object getValue(Object arg) throws xNoSuchConnection{
    	    int connIdx = ((Integer)arg).intValue(); 
    	    return getSonetFactoryRef().getOchTrailConnectionItem(connIdx);
        }
    }

    private class GetOchccConnectionsList extends NonCachedValue {
        public GetOchccConnectionsList(NodeModelDelegate node, String name) {
    	super(node, name);
        }
		@Override
    	protected Object getValue() {
		    return getSonetFactoryRef().getOchTrailConnectionList();
        }
    }

    /**
     * Makes no remote call; it only boxes the object index of the given OchTrailConnection.
     */
    private class GetConnectionObjIndex extends NonCachedValue {
        public GetConnectionObjIndex(NodeModelDelegate node, String name){
    	super(node, name);
        }
		@Override
    	public Object getValue(Object arg){
		OchTrailConnection conn = (OchTrailConnection)arg;
		        int objIndex = conn.objIndex();
    	    return new Integer(objIndex);
    }
    }
    
    /**
     * The update hook runs the structure reconciliation without notifying observers, and
     * printConnections writes the cache through the inherited printConnectionString.
     */
    public class OchccConnDebug extends SDebug {
	OchccConnDebug(KDebug parent){
	    super(parent, MY_DEBUG_KEY);
	}
	public final void update() throws NoSuchConnection{
	    updateOchccStructure();
	}
	public final void printConnections(){
	    db.println("Printing List of OCHCC Connections " + "\n");
	    printConnectionString(this);
	}
    }
}
