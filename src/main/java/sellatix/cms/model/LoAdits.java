/*
 * Keeps one LoAditModel per VT ADIT on the node, held in the inherited connectionModels map and
 * keyed by Integer object index. The map is built lazily: the first public access runs initReal,
 * which fetches the full item list through the SonetFactory reference and creates and inits the
 * models. init subscribes to the node's event dispatcher. update then either asks the container to
 * refresh or compares the node's current index list with the map keys, adding and deleting models
 * and notifying observers with ADDED. Each remote read goes through a small NonCachedValue inner
 * class labelled with its call name. Map changes happen while holding this object's lock.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.VtAdit;
import sellatix.cms.idl.SonetTopology.sVtAditItem;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

/**
 * Implements Observer so the dispatcher can call update, and inherits connectionModels and the
 * comparison helpers from Connections.
 */
public class LoAdits extends Connections implements Observer{
  private final static String MY_DEBUG_KEY = "LoAdits";
  ConnectionModelsDelegate container;
  NodeModelDelegate node;
  GetVtAdits getVtAdits;
  GetConnectionObjIndex getConnectionObjIndex;
  GetVtAditList getVtAditList;
  GetVtAditIndexes getVtAditIndexes;
  GetVtAditItem getVtAditItem;
  /**
   * Set once initReal has run and cleared by dispose, so any later access rediscovers from the
   * node.
   */
  private boolean isInitedRealState;
  /**
   * Stays null until init; dispose unsubscribes only when init found a dispatcher.
   */
  private EventDispatcher dispatcher;

  /**
   * Returns the whole sVtAditItem array, read by getVtAditItems during discovery.
   */
  private class GetVtAditList extends NonCachedValue {
    public GetVtAditList(NodeModelDelegate node, String CorbaCall){
      super(node, CorbaCall);
    }

    public  Object outer(){return LoAdits.this;}

    protected Object getValue()
    throws UserException {
      return getSonetFactoryRef().getVtAditList();
    }
  }

  private class GetVtAdits extends NonCachedValue {
    public GetVtAdits(NodeModelDelegate node, String CorbaCall){
      super(node, CorbaCall);
    }

    public  Object outer(){return LoAdits.this;}

    protected Object getValue()
    throws UserException {
      return getSonetFactoryRef().getVtAdits();
    }
  }

  /**
   * Overrides getValue(Object): it asks the given VtAdit reference for its object index and boxes
   * it. findLoAditModel uses this as its fallback key.
   */
  private class GetConnectionObjIndex extends NonCachedValue {
    public GetConnectionObjIndex(NodeModelDelegate node, String CorbaCall){
      super(node, CorbaCall);
    }

    public  Object outer(){return LoAdits.this;}

    public Object getValue(Object val)
    throws UserException {
      return new Integer(((VtAdit)val).objIndex());
    }
  }

  /**
   * Returns the node's current int[] of object indexes, which updateVtAditStructure compares with
   * the map keys.
   */
  private class GetVtAditIndexes extends NonCachedValue {
    public GetVtAditIndexes(NodeModelDelegate node, String CorbaCall){
      super(node, CorbaCall);
    }

    public  Object outer(){return LoAdits.this;}

    protected Object getValue()
    throws UserException {
			if(db.on)db.println("Calling getVtAditIndexes");
      return getSonetFactoryRef().getVtAditIndexes();
    }
  }

  /**
   * The argument is the Integer object index that is passed to the remote getVtAditItem.
   */
  private class GetVtAditItem extends NonCachedValue {
    public GetVtAditItem(NodeModelDelegate node, String CorbaCall){
      super(node, CorbaCall);
    }

    public  Object outer(){return LoAdits.this;}

    protected Object getValue(Object val)
    throws UserException {
      return getSonetFactoryRef().getVtAditItem((Integer)val);
    }
  }

  /**
   * Debug channel registered under MY_DEBUG_KEY below the node's. update forces a structure
   * refresh, and printConnections dumps the current models.
   */
  public class LoAditDebug extends SDebug {
    LoAditDebug(SDebug mom) {
      super(mom, MY_DEBUG_KEY);
    }

    public final void update() {
			updateVtAditStructure();
    }

    public final void printConnections() {
      db.println("Printing List of LoAdits \n");
      printConnectionString(this);
    }
  }

  private LoAditDebug db;

  /**
   * Only builds the call wrappers and makes no remote calls; init must follow to subscribe, and
   * discovery waits for first use.
   */
  public LoAdits(ConnectionModelsDelegate connMdlDelgate) {
    container = connMdlDelgate;
    node = container.node;
    db = new LoAditDebug(node.db);
    getVtAdits = new GetVtAdits(node, "LoAdits.getVtAdits");
    getConnectionObjIndex = new GetConnectionObjIndex(node, "LoAdits.getConnectionObjIndex");
    getVtAditList = new GetVtAditList(node, "LoAdits.getVtAditList");
    getVtAditIndexes = new GetVtAditIndexes(node, "LoAdits.getVtAditIndexes");
    getVtAditItem = new GetVtAditItem(node, "LoAdits.getVtAditItem");
    dispatcher = null;
  }

  private SonetFactory getSonetFactoryRef() {
    return container.getSonetFactoryRef();
  }

  public void init() {
    // The same type and 0 arguments are passed to deleteObserver in dispose, so the two calls must
    // stay matched.
    dispatcher = node.getDispatcher();
    if(dispatcher != null) dispatcher.addObserver(ObjectType.ObjectStsConnectionList,
    0, this);
  }

  private synchronized void initReal() {
    if (isInitedRealState) return;
    // The flag is set before discovery, so a call back into this object on the same thread during
    // discovery or model init returns at once instead of recursing.
    isInitedRealState = true;
    // discover only creates the models; they are inited by the loop that follows.
    discover(connectionModels);
    Iterator iter = connectionModels.values().iterator();
    while(iter.hasNext()) ((LoAditModel)iter.next()).init();
  }



  public void dispose() {
    if(dispatcher != null) dispatcher.deleteObserver(ObjectType.ObjectStsConnectionList,
    0, this);
    isInitedRealState = false;
    super.dispose();
  }

/**
 * LoAdits observes the event dispatcher and is informed when a
 * Vt Adit is created or deleted
 */
  public void update(Observable observer, Object args){
    // The first event triggers full discovery before the message is handled.
    if(!isInitedRealState) initReal();
    int msgType = ((IObjectMessageInfo)args).getUpdateType();
    switch(msgType) {
      // Type 0 is ignored, type 1 hands the refresh to the container, and type 2 rebuilds the
      // structure here.
      case 0:
        break;
      case 1:
        if(db.on)db.println("Got a Changed Message for LoAdits");
				container.updateLocal();
        break;
      case 2:
        if(db.on)db.println("Got an UpdateStructure Message for VtAdit");
        // Update the LoAdits structure
        if(updateVtAditStructure()) {
          if(db.on) db.println("Going to notify about update");
          // java.util.Observable delivers notifyObservers only after setChanged, so observers hear
          // about it only when a model was added.
          setChanged();
          notifyObservers(ModelUpdateType.ADDED);
        }
        break;
      default:
        String errMsg = "Unknown update message (" +
        msgType+") on LoAdits";
        db.println(errMsg);
        // The exception is created only to print a trace and is never thrown, so an unknown type
        // does not break the dispatcher's call.
        LoAditDebug.printStackTrace(new IllegalArgumentException(errMsg));
    }
  }

  public Collection getConnectionModels() {
    if(!isInitedRealState) initReal();
    return connectionModels.values();
  }

  protected boolean updateStructure() {
    if(!isInitedRealState) initReal();
    return updateVtAditStructure();
  }

  /**
   * Returns the existing model when the reference is already known. Otherwise it creates a model,
   * loads its attributes, inits it and stores it under its object index. A null reference gives
   * null.
   */
  protected LoAditModel add(VtAdit connRef) {
    if(!isInitedRealState) initReal();
    LoAditModel cm = null;
		if(connRef == null) return null;
		synchronized(this) {
			cm = findLoAditModel(connRef);
			if(cm == null) {
					try {
						cm = new LoAditModel(node, connRef, this);
						Integer objIndex = new Integer(cm.getObjIndex());
						// A missing item on the node is only logged; the model is still inited and
						// kept without those attributes.
						try{cm.setAttributes(getVtAditItem(objIndex));
						}catch(xNoSuchConnection e) {
							if(db.on) {
								db.println("Caught noSuchConnection ");
								LoAditDebug.printStackTrace(e);
							}
						}
						cm.init();
						connectionModels.put(objIndex, cm);
						setChanged();
					}catch(AbstractCmsIOException cmsExp) {
						if(db.on()) {
							db.println("Exception in add-vtAdit "+cmsExp);
							printStackTrace(cmsExp);
						}
						if(cm != null) {
							cm.dispose();
							cm = null;
						}
					}
					if(cm != null) {
						if(db.on)db.println("marking Pools dirty ");
						// Only a newly created model gets its pool marked dirty; an existing one
						// returned by the lookup does not.
						cm.markPoolDirty();
					}
			}
		}
		// Called outside the lock. Observable delivers it only if the changed flag is set, as the
		// new-model path does.
		notifyObservers(ModelUpdateType.ADDED);
    return cm;
  }

  public synchronized LoAditModel findLoAditModel(sCircuitId cktId) {
    if(!isInitedRealState) initReal();
    // Matches by circuit id through the inherited findConnectionModel over the current models.
    return (LoAditModel)findConnectionModel(connectionModels.values(), cktId);
  }

/**
 * fills the given map with LoAditModels for the Vt Adit items
 * obtained from the node, keyed by object index.
 */
  private void discover(final Map connectionModels) {
    sVtAditItem[] vtAditList = getVtAditItems();
    // If the fetch failed, the map is left as it was and no models are created.
    if (vtAditList == null) {
      db.println("Error in getting Vt Adits (null) ConnectionModels::discover");
      return;
    }
    for (int count = 0;count < vtAditList.length;count++){
      // Null entries in the returned array are skipped.
      if (vtAditList[count] == null) {continue;}      
      connectionModels.put(new Integer(vtAditList[count].objIndex),
                           new LoAditModel(node, vtAditList[count], this));
    }
  }
  
  /**
   * Prints the error and returns null on either exception type, so callers must check for null.
   */
  private sVtAditItem[] getVtAditItems() {
    try{
      return (sVtAditItem[])getVtAditList.get();
    }catch(AbstractCmsIOException e) {
      db.println("Error in getting LoAdits " + e);
      LoAditDebug.printStackTrace(e);
    }catch(UserException uExp) {
      LoAditDebug.printStackTrace(uExp);
    }
    return null;    
 }  
  
  /**
   * First compares the reference with each model's reference using CORBA _is_equivalent. If none
   * matches, it asks the reference for its object index and looks that up in the map. It returns
   * null for a null reference, a miss or a UserException.
   */
  public LoAditModel findLoAditModel(VtAdit vtAditRef) {
    if(!isInitedRealState) initReal();
    LoAditModel lam = null;
    if (vtAditRef != null) {
      try {
				synchronized(this) {
				for(Iterator conns = connectionModels.values().iterator();
						conns.hasNext();){
					LoAditModel model = (LoAditModel)conns.next();
					if(vtAditRef._is_equivalent(model.getVtAditRef())){
						if(db.on)db.println("Found LoAdit using _is_equivalent");
						return model;
					}
				}        
				if(db.on)db.println("Cannot find VtAdit using _is_equivalent");
				// _is_equivalent may return false for references to the same object, so the index
				// lookup is the fallback; it is a remote call made while holding the lock.
				Integer vtAditIndex = (Integer)getConnectionObjIndex.get(vtAditRef);
				lam = (LoAditModel)connectionModels.get(vtAditIndex);
				}
      } catch (UserException e) {
        LoAditDebug.printStackTrace(e);
      }     
    }
    if(lam == null && db.on()) db.println("Could not find the VtAdit in the cache ");
    return lam;
  }
  
  /**
   * Fills the given map with items keyed by object index; when the fetch fails, the map is left
   * unchanged.
   */
  private void discoverVtAditItems(final HashMap vtAditItems) {
    sVtAditItem[] vtAditList = getVtAditItems();
    if (vtAditList == null) {return;}
    for(int i = 0; i < vtAditList.length; i++) {
      vtAditItems.put(new Integer(vtAditList[i].objIndex), vtAditList[i]);
    }// end of for
  }

/**
 * updates connections with the sVtAditItems that have been newly created
 * since the last discovery. 
 */
  private synchronized boolean updateVtAditStructure(){
    if(db.on())db.println("Entry:: ConnectionModels::updateVtAditStructure");
    boolean isAdded = false;
    // A null list means the fetch failed, so nothing is added or deleted and false is returned.
    Collection existingObjIndexList = getVtAditIndexes();
    if(existingObjIndexList == null) {
      db.println("Got no VtAditIndexes from Node .. returning ..");
      return isAdded;
    }
    
    // This is the map's live key view, so indexes put during the loop below are also present when
    // deleted objects are computed.
    final Collection oldIndexes = connectionModels.keySet();          
    final Collection addedObjIndexes = getAddedObjects(existingObjIndexList, oldIndexes);
    final Iterator addedObjIndexesIter = addedObjIndexes.iterator();
    if(addedObjIndexes.size() > 0) {
       if(db.on()) db.println("Vt Adit found # "+addedObjIndexes.size());
       while(addedObjIndexesIter.hasNext()){
					LoAditModel vam = null;
					Integer objIndex = (Integer)addedObjIndexesIter.next();
					sVtAditItem vtAditItem;
					try {vtAditItem = getVtAditItem(objIndex);
					}catch (xNoSuchConnection e) {
						if(db.on) db.println("Caught xNoSuchConnection in LoAdit updateSt..");
						continue;
					}
          vam = new LoAditModel(node, vtAditItem, this);
					vam.init();
          connectionModels.put(objIndex, vam);
       }
      // Set whenever the added collection was non-empty, even if every index in it was skipped.
      isAdded = true;
    }
    final Collection suspectedObjIndexes = getDeletedObjects(existingObjIndexList, oldIndexes);
    if(suspectedObjIndexes.size() > 0) {
      if(db.on()) db.println("VtAdit Deleted found # "+suspectedObjIndexes.size());
      for(Iterator deletedObjIndexes = suspectedObjIndexes.iterator();
      deletedObjIndexes.hasNext();) {
        Integer objIndex = (Integer)deletedObjIndexes.next();
        LoAditModel suspViewModel = null;
        suspViewModel = (LoAditModel)connectionModels.get(objIndex);
        // delete is called on the model, but its map entry is not removed here.
        if(suspViewModel != null) {
          suspViewModel.delete();
				}
      }
    }
    if(db.on()) db.println("Exit:: ConnectionModels::updateVtStructure");
    return isAdded;
  }

  private Collection getVtAditIndexes() {
    try{
      // Converts the int[] with toCollection. On UserException it prints the trace and returns
      // null.
      return toCollection((int[])getVtAditIndexes.get());
    }catch(UserException e) {
      LoAditDebug.printStackTrace(e);
    }
    return null;
  }

  private sVtAditItem getVtAditItem(Integer objIndex) throws xNoSuchConnection{
    try{
      return (sVtAditItem)getVtAditItem.get(objIndex);
    }catch (xNoSuchConnection ex) {
      // xNoSuchConnection is rethrown so callers can skip that index. Any other UserException is
      // printed and null is returned.
      throw ex;
    }
    catch(UserException e) {
      LoAditDebug.printStackTrace(e);
    }
    return null;
  }
  
  /**
   * Takes a snapshot of the models under the lock, then queries pools outside it, so remote calls
   * do not hold the lock.
   */
  public ILoAditModel[] getAditsInPool(IPoolModel poolModel) {
    if(!isInitedRealState) initReal();
		Collection col = new ArrayList();
		if(db.on) db.println("Entering getAditsInPool");
		ILoAditModel[] loAims = null;
		synchronized(this){
			loAims = (ILoAditModel[])connectionModels.values().toArray(new ILoAditModel[0]);
		}
		for(int i=0;i < loAims.length ;i++){
			try{
				IPoolModel loPool = loAims[i].getHo().getPool();
				// A model matches when its HO's pool equals poolModel or is shared with it. The
				// PoolModel cast is reached only when equals fails, so poolModel must be a
				// PoolModel then.
				if(poolModel.equals(loPool) || 
					((PoolModel)poolModel).isSharedPool(loPool)) {
					if(db.on)db.println("Found Adit to add "+loAims[i]);
					col.add(loAims[i]);
				}
			}catch(CmsObjectNotExistException e) {
				if(db.on()) db.println("CmsObjectNotExistException in "+loAims[i]);
				if(db.on()) LoAditDebug.printStackTrace(e);
			}
		}
		if(db.on)db.println("Exiting getAditsInPool found "+col.size());
		return (ILoAditModel[])col.toArray(new ILoAditModel[0]);
	}
}// end of LoAdits
