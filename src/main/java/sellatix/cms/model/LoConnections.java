/*
 * Keeps a map from object index to low-order (VT) connection model, filled from the SONET factory
 * on first use and kept in step with it afterwards. Each remote factory call is wrapped in a small
 * NonCachedValue helper, and the factory is reached through the container. After construction,
 * init must register this object with the node's dispatcher for VT-connection-list messages.
 * update then either hands the change to the container or compares the factory's index list with
 * the map, adding and deleting models and notifying observers. The lookup, add, remove and update
 * methods first run initReal, which fills the map once until dispose resets it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.VtConnection;
import sellatix.cms.idl.SonetTopology.sVtConnectionItem;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class LoConnections extends Connections implements Observer
{	
	private static final String MY_DEBUG_KEY = "LoConnections";
	
	/* package */ ConnectionModelsDelegate container;
	/* package */ NodeModelDelegate node;
	
	/**
	 * Wrappers for the factory calls, each tied to the node and named for debug output; get() on a
	 * helper ends in its getValue.
	 */
	GetVtConnections getVtConnections;
	GetConnectionObjIndex getConnectionObjIndex;
	GetVtConnectionList getVtConnectionList;
	GetVtConnectionIndexes getVtConnectionIndexes;
	GetVtConnectionItem getVtConnectionItem;

	/**
	 * Stays null until init; dispose uses it to unregister, so dispose before init unregisters
	 * nothing.
	 */
	private EventDispatcher dispatcher = null;
	/**
	 * initReal sets this before discovery runs, so a nested call during discovery returns at once;
	 * dispose clears it so the next use discovers again.
	 */
	private boolean isInitedRealState = false;

	//**********************************************************************
	private class GetVtConnections extends NonCachedValue {
		public GetVtConnections(NodeModelDelegate node, String debugName) {
			super(node, debugName);
		}
		protected Object getValue() throws UserException {
			return getSonetFactoryRef().getVtConnections();
		}
		public Object outer(){return LoConnections.this;}
		
	}
	private class GetConnectionObjIndex extends NonCachedValue {
		public GetConnectionObjIndex(NodeModelDelegate node, String debugName) {
			super(node, debugName);
		}
		/**
		 * The VtConnection's objIndex, boxed, is the key used in connectionModels.
		 */
		public Object getValue(Object vtConn) throws UserException {
			int objIndex = ((VtConnection)vtConn).objIndex();
			return new Integer( objIndex);
		}
		public Object outer(){return LoConnections.this;}
	}
	
	private class GetVtConnectionList extends NonCachedValue {
		public GetVtConnectionList(NodeModelDelegate node, String debugName) {
			super(node, debugName);
		}
		public Object getValue() throws UserException {
			return getSonetFactoryRef().
				getVtConnectionList();
		}
		public Object outer(){return LoConnections.this;}
	}
	private class GetVtConnectionIndexes extends NonCachedValue {
		public GetVtConnectionIndexes(NodeModelDelegate node, String debugName) {
			super(node, debugName);
		}
		protected Object getValue() throws UserException {
			if (db.on)
				db.println("Calling getVtConnectionIndexes");
			return getSonetFactoryRef().
				getVtConnectionIndexes();
		}
		public Object outer(){return LoConnections.this;}
	}
	private class GetVtConnectionItem extends NonCachedValue {
		public GetVtConnectionItem(NodeModelDelegate node, String debugName) {
			super(node, debugName);
		}
		/**
		 * Expects the boxed object index used as a map key and passes it to the factory as an int.
		 */
		protected Object getValue(Object vtConnectionIndex) throws UserException {
			return getSonetFactoryRef().
				getVtConnectionItem(((Integer)vtConnectionIndex).intValue());
		}
		public Object outer(){return LoConnections.this;}
	}
	
//	*****************************************************************
	public LoConnections(ConnectionModelsDelegate container) {
		this.container = container;
		this.node = container.node;
		// db must be set here because the helpers' getValue methods and every later method log
		// through it.
		db = new LoConnDebug(node.db);

		getVtConnections = new GetVtConnections(node, "LoConnections.getVtConnections");
		getConnectionObjIndex = new GetConnectionObjIndex( node, "LoConnections.getConnectionObjIndex");
		getVtConnectionList = new GetVtConnectionList( node, "LoConnections.getVtConnectionList");
		getVtConnectionIndexes = new GetVtConnectionIndexes( node,"LoConnections.getVtConnectionIndexes");
		getVtConnectionItem = new GetVtConnectionItem( node,"LoConnections.getVtConnectionItem");
	
		dispatcher = null;
	}
	
	public void init(){
		// Messages are only received once this registration succeeds; with no dispatcher the map
		// changes only through direct calls.
		dispatcher = node.getDispatcher();
		if (dispatcher != null)
			dispatcher.addObserver( ObjectType.ObjectVtConnectionList, 0, this);	
	}

	// lazy discovery of the connection models on first use
	private synchronized void initReal() {
		if( isInitedRealState)
			return;
		isInitedRealState = true;
		// discover only builds the models, and the loop below runs init on each one after all of
		// them are in the map.
		discover( connectionModels);
		for(Iterator it = connectionModels.values().iterator(); it.hasNext();)
		{
			LoConnectionModel loConn = (LoConnectionModel)it.next();
			loConn.init();
		}
	}
	
	public void dispose(){
		// Unregisters before the flag is cleared, so no message can arrive and restart discovery
		// on a model that is being disposed.
		if (dispatcher != null)
			dispatcher.deleteObserver( ObjectType.ObjectVtConnectionList, 0, this);
		isInitedRealState = false;
		super.dispose();
	}
	
	private SonetFactory getSonetFactoryRef() {
		return container.getSonetFactoryRef();
	}
	
	public Collection /* <LoConnectionModel> */ getConnectionModels() {
		if( !isInitedRealState)
			initReal();
		return connectionModels.values();
	}
	
	protected boolean updateStructure() {
		if( !isInitedRealState)
			initReal();
		return updateVtStructure();
	}
	
	protected LoConnectionModel add( VtConnection vtConn) {
		if( !isInitedRealState)
			initReal();
		LoConnectionModel modelNew = null;
		
		if( vtConn == null)
			return null;
		
		synchronized( this) {
			// An existing model for the same object index is returned unchanged; only a new one is
			// built, stored and announced.
			modelNew = findLoConnectionModel( vtConn);
			
			if( modelNew == null) {		//иначе дублирование!
				try {
					modelNew = new LoConnectionModel(node, vtConn, this);
					Integer key = new Integer( modelNew.getObjIndex());
					try {
						sVtConnectionItem cItem =
							getVtConnectionItem( key);
						modelNew.setAttributes( cItem);
					} catch( xNoSuchConnection nosuch) {
						if( db.on) {
							db.println( "Caught noSuchConnection ");
							LoConnections.LoConnDebug.printStackTrace( nosuch);
						}
					}
					
					modelNew.init();	//create dependencies first
					// The model enters the map only after init succeeds; if any
					// AbstractCmsIOException occurs in this try, the half-built model is disposed
					// and null is returned.
					connectionModels.put( key, modelNew);
					setChanged();
				} catch( AbstractCmsIOException ce) {
					if( db.on()) {
						db.println( "Exception occured in add-vtConn "+ce);
						printStackTrace( ce); 
					}
					if( modelNew != null) {
						modelNew.dispose();
						modelNew = null;		//restore initial state
					}
				}
				
				if( modelNew != null) 
					//mark the referenced adits dirty for the new connection
					{
						if(db.on) {
							db.println("marking adits dirty");
						}
						modelNew.markAditsDirty();
					}	
			}
		}

		// Runs outside the lock. Observable only notifies when its changed flag is set, and this
		// method sets it only on a new insertion.
		notifyObservers( ModelUpdateType.ADDED);
		return modelNew;
	}
	
	private synchronized void discover( Map connectionModels) {
		// A null list is logged and the map is left as it is. Null entries are skipped, and an
		// entry with an index already seen replaces the earlier one.
		sVtConnectionItem[] connectionItems = getVtConnectionItems();
		if( connectionItems == null) {
			db.println( "Error in getting VtConnections (null) ConnectionModels::discoverVtConnections");
			return;
		}

		for( int i = 0; i < connectionItems.length; i++) {
			if( connectionItems[i] != null) {
				connectionModels.put( new Integer( connectionItems[i].objIndex), 
									  new LoConnectionModel( node, connectionItems[i], this));
			}
		}
	}
	
	private void discoverVtConnectionItems( HashMap connectionItems)//Map<Integer, sVtConnectionItem>
	{
		

		sVtConnectionItem[] myConnectionItems = getVtConnectionItems();
		if( myConnectionItems == null) {
			return;
		}

		for( int i = 0; i < myConnectionItems.length; i++) {
			connectionItems.put( new Integer( myConnectionItems[i].objIndex), myConnectionItems[i]);
		}
	}
	
	private sVtConnectionItem[] getVtConnectionItems() {
		try {
			// Any failure is logged and turned into null, which callers treat as nothing to
			// discover.
			return (sVtConnectionItem[])
						getVtConnectionList.get();
		} catch( AbstractCmsIOException ire) {
			db.println( "Error in getting VtConnections "+ire);
			LoConnections.LoConnDebug.printStackTrace( ire);
			return null;
		} catch( UserException ce) {
			LoConnections.LoConnDebug.printStackTrace( ce); 
			return null;
		}
	}	



	public synchronized LoConnectionModel findLoConnectionModel( sCircuitId cid) {
		if( !isInitedRealState)
			initReal();
		
		// The search by circuit id is done by findConnectionModel over the current models.
		return (LoConnectionModel)
					findConnectionModel( connectionModels.values(), cid);
	}


	public LoConnectionModel findLoConnectionModel( VtConnection vtConn) {
		if( !isInitedRealState)
			initReal();
		LoConnectionModel modelNew = null;

		if( vtConn != null) {
			try {
				synchronized( this) {
					// A null vtConn, or a UserException while reading its index, gives null; each
					// miss is logged.
					Integer objIndex = (Integer) getConnectionObjIndex.get( vtConn);
					modelNew = (LoConnectionModel) connectionModels.get( objIndex);
				}
			} catch( UserException ce) {
				LoConnections.LoConnDebug.printStackTrace( ce);
			}
		}

		if( modelNew == null) {
			if( db.on())
				db.println( "Could not find the VtConnModel in the cache ");
		}
		
		return modelNew;
	}
	//**********************************************************************
	private synchronized boolean updateVtStructure() {
		if(db.on())
			db.println( "Entry:: ConnectionModels::updateVtStructure");

		LoConnectionModel lcm = null;
		boolean changes_detected = false;
		// A null result means the index list could not be read; the method then returns false
		// without touching the map.
		Collection vtConnectionIndexes = getVtConnectionIndexes();
		if( vtConnectionIndexes == null)
		{
			db.println("Could not find VtConnection Indexes returning ..");
			return false;
		}

		Collection addedObjs =
			getAddedObjects( vtConnectionIndexes, connectionModels.keySet());
		Iterator vtItr = addedObjs.iterator();

		if( addedObjs.size() > 0)
		{
			if(db.on())
				db.println( "New vt found # "+addedObjs.size());

			while( vtItr.hasNext())
			{
				Integer vtObjIndex = (Integer) vtItr.next();
				
				sVtConnectionItem cItem = null; 
				if(db.on)
					db.println( "Adding Vt # "+vtObjIndex+" to List");
				try {
					// An index with no item on the factory is skipped, but changes_detected is
					// still set because the added set was not empty.
					cItem = getVtConnectionItem( vtObjIndex);
				} catch( xNoSuchConnection nosuch) {
					if( db.on)
						db.println( "Caught NoSuchConnection for Vt "+vtObjIndex);
					continue;
				}
				lcm = new LoConnectionModel(node, cItem, this); 				
				lcm.init();
				connectionModels.put( vtObjIndex, lcm);
			} //while vtItr has next
			changes_detected = true;
		}

		// Computed after the additions, so indexes inserted just above are already among the keys
		// compared here.
		Collection deletedObjs = getDeletedObjects(
					vtConnectionIndexes, connectionModels.keySet());

		if( deletedObjs.size() > 0)
		{
			Iterator delItr = deletedObjs.iterator();

			changes_detected = true;
			if(db.on())
				db.println( "Vt Deleted found # "+deletedObjs.size());
			while( delItr.hasNext())
			{
				Integer delindex = (Integer) delItr.next();
				lcm = (LoConnectionModel) connectionModels.get( delindex);
				// The deleted model's delete call runs here; this method never removes the entry
				// from the map itself.
				lcm.delete();
			}
		}

		if(db.on())
			db.println( "Exit:: ConnectionModels::updateVtStructure");
		return changes_detected;
	}
	
	public synchronized void remove( LoConnectionModel toDelete) {
		if( !isInitedRealState)
			initReal();
		try {
			// The key comes straight from getValue on the model's VtConnection, using the same
			// objIndex that add used as the key.
			connectionModels.remove(
				getConnectionObjIndex.getValue( toDelete.getVtConnectionRef()));
		} catch( UserException ce) {
			db.println( "Unexpected User Exception "+ce);
			LoConnections.LoConnDebug.printStackTrace( ce);
		}
	}
	
	public void update(Observable observed, Object aMessage) {
		if( !isInitedRealState)
			initReal();
		int updateType;
		// The message must be an IObjectMessageInfo; any other type causes a ClassCastException
		// here.
		updateType = ((IObjectMessageInfo)aMessage).getUpdateType();
		
		switch( updateType) {
			case 0:
				break;
			case 1:
				if( db.on)
					db.println( "Got a Changed Message for VtConns");
				// Type 1 is handed to the container; type 0 is ignored.
				container.updateLocal();
				break;
			case 2:
				if( db.on)
					db.println( "Got an UpdateStructure Message for VtConns");
				if( updateVtStructure())
				{
					if( db.on)
						db.println( "Going to notify about update");
					// setChanged must come first, or Observable drops the notification; observers
					// hear of type 2 only when the structure really changed.
					setChanged();
					notifyObservers( ModelUpdateType.ADDED);
				}
				break;
			default:
				//No Stupid Exception.
				String msg = "Unknown update message ("+updateType+") on VtConnections";
				db.println( msg);
				// An unknown type is logged with a stack trace from an exception that is never
				// thrown, so processing goes on.
				LoConnections.LoConnDebug.printStackTrace(
					new IllegalArgumentException( msg));
				break;
		}
	}
	
//************************************************************************************************

	private Collection getVtConnectionIndexes(){
		try {
			// The int array of indexes is turned into a Collection for the comparison; a
			// UserException gives null.
			return toCollection( (int[])getVtConnectionIndexes.get());
		} catch( UserException ce) {
			LoConnections.LoConnDebug.printStackTrace( ce);
			return null;
		}
	}

	private sVtConnectionItem getVtConnectionItem( Integer key)
							throws xNoSuchConnection {
		try {
			return (sVtConnectionItem) getVtConnectionItem.get( key);
		} catch( xNoSuchConnection nsc) {
			throw nsc;
		} catch( UserException ce) {
			LoConnections.LoConnDebug.printStackTrace( ce);
			return null;
		}
	}
	
	public class LoConnDebug extends SDebug{
		LoConnDebug( SDebug parentDebugObject) {
			super( parentDebugObject, MY_DEBUG_KEY);
		}

		/**
		 * Lets debug code run the structure comparison without going through a message.
		 */
		public final void update() {
			updateVtStructure();
		}
		public final void printConnections() {
			db.println( "Printing List of LO Connections \n");
			printConnectionString( this);
		}
	} // end of inner class LoConnDebug
	private LoConnDebug db;
}
