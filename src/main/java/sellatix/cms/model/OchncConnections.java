/*
 * Keeps a cache of OCHNC connection models for one node, keyed by object index, and keeps it in
 * step with the node. The cache is filled lazily: the first accessor call runs initReal, which
 * loads the full connection list from the SONET factory and then inits each model. Every remote
 * query goes through a NonCachedValue inner class that reaches the container's SONET factory or
 * OCHNC circuits reference. After init registers with the node's dispatcher, update either asks
 * the container to refresh or reconciles the cache against the node's current index list. dispose
 * unregisters and clears the lazy flag, so a later accessor call loads the list again.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.OpticsTopology.OchncCircuits;
import sellatix.cms.idl.SonetTopology.OchncConnection;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.sOchncConnectionItem;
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

public class OchncConnections extends Connections implements Observer {

	private static final String MY_DEBUG_KEY = "OchncConnections";
	ConnectionModelsDelegate container;
	NodeModelDelegate node;
	GetOchncConnectionsFromPort getOchncConnectionsFromPort;
	GetConnectionObjIndex getConnectionObjIndex;
	GetOchncConnectionsList getOchncConnectionsList;
	GetOchncConnectionIndexes getOchncConnectionIndexes;
	GetOchncConnectionItem getOchncConnectionItem;
	/**
	 * Set before discovery runs and cleared only by dispose. A fetch that returns nothing still
	 * leaves it true, so discovery is not retried until dispose.
	 */
	private boolean isInitedRealState = false;
	/**
	 * Stays null until init, so dispose before init skips deregistration.
	 */
	private EventDispatcher dispatcher;
	private OchncConnDebug db;


	public OchncConnections(ConnectionModelsDelegate container) {
		super();
		this.container = container;
		this.node = container.node;
		this.db = new OchncConnDebug(node.db);

		getOchncConnectionsFromPort = new GetOchncConnectionsFromPort(node,"OchncConnections.getOchncConnectionsFromPort");
		getConnectionObjIndex = new GetConnectionObjIndex(node,"OchncConnections.getConnectionObjIndex");
		getOchncConnectionsList = new GetOchncConnectionsList(node,"OchncConnections.getOchncConnectionsList");
		getOchncConnectionIndexes = new GetOchncConnectionIndexes(node,"OchncConnections.getOchncConnectionIndexes");
		getOchncConnectionItem = new GetOchncConnectionItem(node,"OchncConnections.getOchncConnectionItem");
		
		// The dispatcher is looked up in init, not here, so a new instance receives no events
		// until init is called.
		dispatcher = null;
	}

	private SonetFactory getSonetFactoryRef() {
		return container.getSonetFactoryRef();
	}

	private OchncCircuits getOchncCircuitsRef() {
		return container.getOchncCircuitsRef();
	}
	
	/*
	 * Registers this object as observer of OCHNC connection list events.
	 */
	public void init() {
		dispatcher = node.getDispatcher();
		if (dispatcher != null) {
			// update is the callback for these events; dispose removes the same registration with
			// the same type and 0.
			dispatcher.addObserver(ObjectType.ObjectOchncConnectionList, 0, this);
		}		
	}

	private synchronized void initReal() {
		if (isInitedRealState) {
			return;
		}
		// Setting the flag before discover means a reentrant call on the same thread, for example
		// from model init, returns at the check above instead of starting a second discovery.
		isInitedRealState = true;
		// discover writes straight into the inherited connectionModels map and builds models
		// without initialising them.
		discover(connectionModels);
		Collection allET = connectionModels.values();
		Iterator iter = allET.iterator();
		while(iter.hasNext()) {
			OchncConnectionModel connModel = (OchncConnectionModel)iter.next();
			// Models are initialised only after the whole map is filled, so each init already sees
			// every cached connection.
			connModel.init();
		}
	}

	/** This method will be called when this class is no longer needed
	 */
	 
	public void dispose() {
		if (dispatcher != null) {
			dispatcher.deleteObserver(ObjectType.ObjectOchncConnectionList, 0, this);
		}		
		// The next accessor call runs initReal again and rediscovers.
		isInitedRealState = false;
		super.dispose();
	}

	public Collection getConnectionModels() {
		if (!isInitedRealState) {
			initReal();
		}		
		// Map.values() is a view backed by the map, so later additions show through it.
		return connectionModels.values();
	}

	/**
	 * Asks the OCHNC circuits reference for the connections on the port, then matches each one by
	 * objIndex against the cached models with a linear scan. Null entries and connections with no
	 * cached model are skipped. For example, if the port reports indices 4 and 9 but only 4 is
	 * cached, the list holds just model 4. On a caught exception it logs and returns whatever
	 * matched so far.
	 */
	public List getConnectionModels(int port) {
		List portEtsModels = new ArrayList();
		if (!isInitedRealState) {
			initReal();
		}
		try {
			OchncConnection[] conni = new OchncConnection[0];
			conni =	(OchncConnection[]) getOchncConnectionsFromPort.get(new Integer(port));
			for(int j=0; j <conni.length; j++) {
				Iterator iter = connectionModels.values().iterator();
				if (conni[j] != null) {
					while(iter.hasNext()) {
						OchncConnectionModel model = (OchncConnectionModel)iter.next();
						if (model.getObjIndex() == conni[j].objIndex()) {
							portEtsModels.add(model);
							break;
						}
					}
				}
			}
		} catch (xNoSuchConnection ex) {
			db.printStackTrace(ex);
		}catch (xNoSuchEquipment ex) {
			db.printStackTrace(ex);
		}catch (UserException ex) {
			db.printStackTrace(ex);
		}
		return portEtsModels;
	}

	protected boolean updateStructure() {
		if (!isInitedRealState) {
			initReal();
		}		
		return updateOchncStructure();
	}

	/**
	 * Returns the cached model if the connection is already known; otherwise it builds, fills,
	 * inits and stores a new one. A null connection returns null.
	 */
	protected OchncConnectionModel add(OchncConnection aConn) {
		if (!isInitedRealState) {
			initReal();
		}		
		Integer objIndex;
		OchncConnectionModel et = null;
		if (aConn == null) {
			return null;
		}
		synchronized (this) {
			et = findOchncConnectionModel(aConn);
			if (et == null) {
				try {
					et = new OchncConnectionModel(node,aConn,this);
					objIndex = new Integer(et.getObjIndex());
					try {
						// getOchncConnectionItem returns null on UserExceptions other than
						// xNoSuchConnection, so setAttributes can receive null. On
						// xNoSuchConnection the model is still inited and stored, just without
						// these attributes.
						et.setAttributes(getOchncConnectionItem(objIndex));
					} catch (xNoSuchConnection ex) {
						if (db.on) {
							db.println("Caught noSuchConnection for index "+objIndex);
							db.printStackTrace(ex);
						}
					}
					et.init();
					// The key is the model's own objIndex, which matches how discover and
					// updateOchncStructure key their entries.
					connectionModels.put(objIndex, et);
					setChanged();
				}
				catch (AbstractCmsIOException ae) {
					if (db.on()) {
						db.println("Exception in add-OchncConn "+ae);
						printStackTrace(ae);
					}
					// On AbstractCmsIOException the partly built model is disposed, is never
					// stored, and the method returns null.
					if (et != null) {
						et.dispose();
						et = null;
					}
				}
			} 
		}
		// Runs outside the lock and even when the connection was already cached; setChanged is
		// called only when a new model was stored.
		notifyObservers(ModelUpdateType.ADDED);
		return et;
	}
	
	public synchronized OchncConnectionModel findOchncConnectionModel(sCircuitId id) {
		if (!isInitedRealState) {
			initReal();
		}		
		
		// Matches by circuit id through the inherited findConnectionModel over every cached model.
		return (OchncConnectionModel)findConnectionModel(connectionModels.values(),id);
	}

	public OchncConnectionModel findOchncConnectionModel(OchncConnection aConn) {
		if (!isInitedRealState) {
			initReal();
		}		
		OchncConnectionModel et=null;
		if (aConn != null) {
			synchronized (this) {
				// First looks up by the connection's objIndex directly.
				et = (OchncConnectionModel)connectionModels.get(new Integer(aConn.objIndex()));
				try {
					Integer ind = (Integer) getConnectionObjIndex.get(aConn);
					// The wrapper's result replaces the first lookup; if the wrapper throws, the
					// direct lookup's result is kept.
					et = (OchncConnectionModel)connectionModels.get(ind);
				} catch (UserException ex) {
					db.printStackTrace(ex);
				}
			}
		}
		// A null result is only logged; callers get null back.
		if (et == null) {
			if (db.on()) {
				db.println("Could not find the OchncConnection in the cache ");
			}
		}
		return et;
	}

	/**
	 * Puts one model per non-null item, keyed by its objIndex, and replaces any entry already
	 * stored under the same index.
	 */
	private synchronized void discover(Map connModels) {
		sOchncConnectionItem[] ochnCon = null;
		ochnCon = getOchncConnectionItems();
		if (ochnCon == null) {
			db.println("Error in getting OchncConnections (null) OchncConnections::discover");
			return;
		}
		for(int i=0; i<ochnCon.length; i++) {
			if (ochnCon[i] != null) {
				connModels.put(new Integer(ochnCon[i].objIndex), new OchncConnectionModel(node,ochnCon[i],this));
			}
		}		
	}
	
	private sOchncConnectionItem[] getOchncConnectionItems() {
		// The empty default means a caught exception yields an empty array, so discover adds
		// nothing.
		sOchncConnectionItem[] ochnCon = new sOchncConnectionItem[0];
		try {
			ochnCon = (sOchncConnectionItem[]) getOchncConnectionsList.get();
		} catch (AbstractCmsIOException ae) {
			db.println("Error in getting ochncConnections "+ae);
			db.printStackTrace(ae);
		} catch (UserException re) {
			db.printStackTrace(re);
		}
		return ochnCon;
	}
	
	private void discoverOchncConnectionItems(HashMap newItems) {
		sOchncConnectionItem[] ochnCon = getOchncConnectionItems();
		if (ochnCon == null) {
			return;
		} 
		for(int i=0; i<ochnCon.length; i++) {
			newItems.put(new Integer(ochnCon[i].objIndex),ochnCon[i]);
		}
	}
	
	/**
	 * Reconciles the cache with the node's current index list. For each index reported by
	 * getAddedObjects, it fetches the item, stores a model and inits it. For each index reported
	 * by getDeletedObjects, it calls delete on the cached model. The result is true only when the
	 * added set is non-empty.
	 */
	private synchronized boolean updateOchncStructure() {
		Integer objIndex;
		boolean isUpdated = false;

		if (db.on()) {
			db.println("Entry:: ConnectionModels::updateOchncStructure()");
		}
		Collection intIndx = getOchncConnectionIndexes();
		// A null index list means the query failed, so the cache is left as it is and false is
		// returned.
		if (intIndx == null) {
			db.println("Cannot get OchncConnections from NE cannot process updateOchncStructure");
			return isUpdated;
		}
		Collection itemsNew = getAddedObjects(intIndx,connectionModels.keySet());
		Iterator iter = itemsNew.iterator();
		if (itemsNew.size() > 0) {
			if (db.on()) {
				db.println("New ho found # "+itemsNew.size());
			}
			while(iter.hasNext()) {
				objIndex = (Integer) iter.next();
				if (db.on()) {
					db.println(" Ochnc # "+objIndex);
				}
				sOchncConnectionItem ochnItem = null;
				try {
					ochnItem = getOchncConnectionItem(objIndex);
				} catch (xNoSuchConnection xs) {
					if (db.on) {
						db.println("Caught NoSuch Connection for Ochnc "+objIndex);
						db.println("Continuing ...");
					}
					// An index whose item has gone is skipped and no model is stored for it.
					continue;
				}
				OchncConnectionModel et = new OchncConnectionModel(node,ochnItem,this);
				connectionModels.put(objIndex, et);
				// Unlike add, the model goes into the map before init runs.
				et.init();
			}
			// True whenever indices were reported as added, even if every fetch was skipped.
			isUpdated = true;
		} 
		// Computed after the additions, so it runs against the key set that now includes the new
		// entries.
		Collection deletedConn = getDeletedObjects(intIndx,connectionModels.keySet());
		if (deletedConn.size()  > 0) {
			iter = deletedConn.iterator();
			while(iter.hasNext()) {
				objIndex = (Integer) iter.next();
			
				if (db.on()) {
					db.println("Deleted ochnc found # "+deletedConn.size());
				}
				
				if (db.on()) {
					db.println("Deleted ochnc index "+objIndex);
				}
				OchncConnectionModel et = (OchncConnectionModel)connectionModels.get(objIndex);
				if (et != null) {
					// Only the model's delete is called; the entry is not removed from the map
					// here.
					et.delete();
				}
			}
		}
		if (db.on()) {
			db.println("Exit:: ConnectionModels::updateOchncStructure()");
		}	
		return isUpdated;				
	}

	/* From the Observer class interface.
	 */
	public void update(Observable o, Object arg) {
		if (!isInitedRealState) {
			initReal();
		}		
		
		boolean isUpdated;
		// The argument must be an IObjectMessageInfo; any other type throws ClassCastException.
		IObjectMessageInfo info = (IObjectMessageInfo) arg;
		int updateType = info.getUpdateType();
		switch (updateType) {
			// Type 0 is ignored, 1 asks the container for a local update, and 2 reconciles the
			// structure and notifies only if models were added.
			case 0 :
				break;

			case 1 :	
				if (db.on) {
					db.println("Got a changed Message for OchncConn");
				}
				container.updateLocal();
				break;

			case 2 :
				if (db.on) {
					db.println("Got an update Structure Message");
				}
				isUpdated = updateOchncStructure();
				if (isUpdated) {
					if (db.on) {
						db.println("Going to notify about update");
					}
					setChanged();
					notifyObservers(ModelUpdateType.ADDED);
				}
				break;

			default :
				String err = "Unknown update message ("+updateType+") on OchncConnections";
				db.println(err);
				// An unknown type is logged with a stack trace but not thrown, so the dispatcher
				// carries on.
				db.printStackTrace(new IllegalArgumentException(err));
				break;
	 }
	}

	private Collection getOchncConnectionIndexes() {
		try {
			// The node's int[] of indexes is turned into a collection for the set comparisons in
			// updateOchncStructure; null signals failure.
			return toCollection((int[]) getOchncConnectionIndexes.get());
		} catch (UserException ex) {
			db.printStackTrace(ex);
			return null;
		}
	}

	private sOchncConnectionItem getOchncConnectionItem(Integer objIndex) throws xNoSuchConnection {
		try {
			return (sOchncConnectionItem) getOchncConnectionItem.get(objIndex);
		} catch (xNoSuchConnection ex) {
			// Rethrown so updateOchncStructure and add can tell a vanished connection apart from
			// other failures, which return null.
			throw ex;
		} catch (UserException ex) {
			db.printStackTrace(ex);
			return null;
		}
	}

	/**
	 * Fetches the OCHNC connections of a port.
	 */
	private class GetOchncConnectionsFromPort extends NonCachedValue {
		public GetOchncConnectionsFromPort(NodeModelDelegate delegate, String msgName) {
			super(delegate, msgName);
		}

		protected Object getValue(Object arg0) throws UserException  {
			// The port index arrives boxed as the generic argument.
			return getOchncCircuitsRef().getAllOchncConnectionListFromPort(((Integer) arg0).intValue());
		}
		public Object outer() {
			return OchncConnections.this;
		}
	}

	private class GetOchncConnectionIndexes extends NonCachedValue {
		public GetOchncConnectionIndexes(NodeModelDelegate delegate, String msgName) {
			super(delegate, msgName);
		}
		
		protected Object getValue() throws UserException {
			if (OchncConnections.this.db.on) {
				OchncConnections.this.db.println("Calling getOchncConnectionIndexes");
			}
			return getSonetFactoryRef().getOchncConnectionIndexes();
		}
		public Object outer() {
			return OchncConnections.this;
		}
	};

	private class GetOchncConnectionItem extends NonCachedValue {
		public GetOchncConnectionItem(NodeModelDelegate delegate, String msgName) {
			super(delegate, msgName);
		}
		
		protected Object getValue(Object arg0) throws UserException {
			return getSonetFactoryRef().getOchncConnectionItem(((Integer) arg0).intValue());
		}
		public Object outer() {
			return OchncConnections.this;
		}
	};

	private class GetOchncConnectionsList extends NonCachedValue {
		public GetOchncConnectionsList(NodeModelDelegate delegate, String msgName) {
			super(delegate, msgName);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().getOchncConnectionList();
		}
		public Object outer() {
			return OchncConnections.this;
		}
	};
	
	private class GetConnectionObjIndex extends NonCachedValue {
		public GetConnectionObjIndex(NodeModelDelegate delegate, String msgName) {
			super(delegate, msgName);
		}

		public Object getValue(Object arg0) throws UserException {
			// Reads the index from the connection itself instead of querying the SONET factory.
			int ind = ((OchncConnection) arg0).objIndex();
			return new Integer(ind);
		}
		public Object outer() {
			return OchncConnections.this;
		}
	}
	
	/**
	 * Debug class used for ochncConn debugging
	 */
	 public class OchncConnDebug extends SDebug {
	 	OchncConnDebug(KDebug db) {
	 		super(db, MY_DEBUG_KEY);
	 	}
		/**
		 * Runs a structure reconciliation, then marks changed and notifies with ADDED whether or
		 * not anything was added.
		 */
		public final void update() {
			updateOchncStructure();
			setChanged();
			notifyObservers(ModelUpdateType.ADDED);
		}
		public final void printConnections() {
			OchncConnections.this.db.println("Printing List of OCHNC Connections \n");
			// Passes this debug object to the inherited printConnectionString.
			printConnectionString(this);
		}
	 }
}
