/*
 * Keeps a per-node cache of pool models, keyed by each pool's object index, in step with the pool
 * list read from the node. getInstance hands out one delegate per node delegate, and init must run
 * before use: it registers for pool-list messages and does the first sync. Each structure message
 * reruns the sync. The sync destroys and removes models for pools the node no longer reports,
 * builds and initialises models for new ones, and notifies observers once if anything changed.
 * Lookups by entity index go through the element models; lookups by pool reference scan the cache,
 * and each access to the map locks the map itself.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.sPoolAttributes;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.omg.CORBA.UserException;
import sellatix.cms.idl.Event.eUpdateType;

public class PoolModelsDelegate extends Model implements IPoolModels {
    /**
     * Maps an Integer object index to its PoolModel, so iteration runs in index order; the map is
     * also the lock for every read or write of the cache.
     */
    private TreeMap poolModels;
    private NodeModelDelegate nmd;
    private ObjIndex objIndex;
    private EventDispatcher dispatcher;
    /**
     * Reads the node's pool attribute array on each get; ObjIndex below turns a Pool reference
     * into its Integer object index.
     */
    private SonetPools sonetPools ;
    
    /**
     * Fetches the named singleton collection on first call, then returns the delegate stored under
     * nmd, creating and storing one if absent; the class-level lock stops two callers for the same
     * nmd from both creating one.
     */
    public static synchronized PoolModelsDelegate getInstance(NodeModelDelegate nmd) {
	if (poolModelsDelegateSingletons == null) 
	    poolModelsDelegateSingletons =
		ModelSingletonCollection.getMSCInstanceByName("PoolModelsDelegate");
	PoolModelsDelegate retval = (PoolModelsDelegate) poolModelsDelegateSingletons.get(nmd);
	if (retval == null) {
	    retval = new PoolModelsDelegate(nmd);
	    poolModelsDelegateSingletons.add(nmd,retval);
	}

	return retval;
    }

    /**
     * Only builds state and registers the dump and rebuild debug commands; no dispatcher
     * registration or pool fetch happens until init.
     */
    private PoolModelsDelegate(NodeModelDelegate nmd) {
	super(nmd.getChildDebug(PoolModelsDelegate.class));
	this.nmd  = nmd;
	index = 0;
	dispatcher = null;
	poolModels = new TreeMap();
	
	// for structure update
	sonetPools = new SonetPools(this.nmd,"PoolModels::sonetPools");
	objIndex = new ObjIndex(this.nmd,"PoolModels.objIndex");
	db.addCommand(this, "dump", "List the PoolModels in the cache");
	db.addCommand(this, "rebuild", "Rebuild the PoolModels cache");
    }
    
    /**
     * With no dispatcher, the cache is filled once here and no message will ever resync it.
     */
    public void init() {
	super.init0();
	dispatcher = nmd.getDispatcher();
	if (dispatcher != null) {
	    dispatcher.addObserver(ObjectType.ObjectSonetPoolList,
				   0, this);
	}
	updateStructure();
    }
    
    public INodeModel getNodeModel() {
	return nmd;
    }
    
    public NodeModelDelegate getNodeModelDelegate() {
	return nmd;
    }
    
    /**
     * Example: the cache holds 3 and 5 and the node reports 5 and 7; model 3 is destroyed and
     * removed, a model for 7 is built, and one ADDED notice goes out even when only deletions
     * happened.
     */
    private void updateStructure() {
	if(db.on) db.println("updateStructure START ---");
	PoolModelFactory factory = new PoolModelFactory(nmd);
	
	// added holds sPoolAttributes, deleted holds PoolModels
	Set added = new TreeSet(new PoolComparator());
	Set deleted = new TreeSet(new PoolComparator());
	
	synchronized (poolModels) {
	    factory.captureChanges(poolModels, added, deleted);
	    Iterator it = deleted.iterator();
	    while (it.hasNext()) {
		PoolModel model = (PoolModel) it.next();
		// The model is destroyed first, then removed by the key read from its own getObjIndex.
		model.destroy();
		remove(model);
	    }
	    it = added.iterator();
	    while (it.hasNext()) {
		sPoolAttributes pRep = (sPoolAttributes) it.next();
		PoolModel model = new PoolModel(nmd,pRep,null);
		model.init();
		// The key comes from the attribute record's objIndex, the same key captureChanges tests
		// with containsKey.
		poolModels.put(new Integer(pRep.objIndex),model);
	    }
	}

	if(db.on) db.println("# added "+added.size()+", # deleted "+deleted.size() );
	// Observers run after the map lock has been released.
	if(!added.isEmpty() || !deleted.isEmpty()) {
	    if(db.on) db.fine("sending UPDATE_STRUCTURE (ADDED)");
	    setChanged();
	    notifyObservers(ModelUpdateType.ADDED);
	}
	
	if(db.on) db.println("updateStructure --- FINISH");
    }
    
    /**
     * A fresh factory is made for each sync, so poolArray starts null each time.
     */
    private class PoolModelFactory {
	private NodeModelDelegate nmd;
	private sPoolAttributes [] poolArray;
	
	public PoolModelFactory(NodeModelDelegate nmd) {
	    this.nmd=nmd;
	}
	
	/**
	 * If the fetch throws, poolArray keeps its earlier value. That is null on a fresh factory, so
	 * captureChanges then reports no changes.
	 */
	private void fetchPoolsFromNode() {
	    try {
		poolArray=(sPoolAttributes[]) sonetPools.get();
		if(db.on) db.println("Got "+poolArray.length+" pools from node.");
	    }
	    catch (UserException e) {
		db.fine("Caught "+e+" in PoolModelFactory.fetchPoolsFromNode");
		if (db.on) db.printStackTrace(e);
	    }
	}
	
	public void captureChanges(TreeMap poolModels, Set added, Set deleted) {
	    fetchPoolsFromNode();
	    // A failed fetch leaves both sets empty, so a node error never deletes cached models.
	    if (poolArray == null) return;
	    // keep track of pools still in use
	    Set keepManaged = new TreeSet();
	    
	    for (int i = 0; i < poolArray.length; i++) {
		Integer key = new Integer(poolArray[i].objIndex);		
		if(!poolModels.containsKey(key)) { 
		    // its a new pool, let's go ahead and add it
		    added.add(poolArray[i]);
		}
		keepManaged.add(key);
	    }
	    // Removing keys from the clone's key set leaves the live map untouched; whatever remains
	    // was cached but not reported. Example: cached 3 and 5, reported 5 and 7, leaves model 3.
	    TreeMap poolsDeleted = (TreeMap) poolModels.clone();
	    
	    // get rid of the ones we're managing
	    poolsDeleted.keySet().removeAll(keepManaged);
	    // now poolsDeleted contains the deleted ones
	    deleted.addAll(poolsDeleted.values());
	}
    }
    
    /**
     * Handles pool list update messages from the dispatcher.
     */
    public void update(Observable observable, Object arg) {
	
	// The arg is cast to IObjectMessageInfo only for CMS observables. Code 2 reruns the sync, 1
	// marks the model changed and calls updateLocal, and 0 is ignored. Any other code is logged as
	// severe; the exception is only built for its stack trace and is never thrown.
	if (observable instanceof CmsObservable) {
	    int updateType = ( (IObjectMessageInfo) arg).getUpdateType();
	    
	   if(db.on) db.println(nmd.dbName() +
				    " update(" + observable + ", "
				    + EnumStrings.getStrings(eUpdateType.class)[updateType]
				    + ")");
	switch(updateType) {
	case 2: // structure
	    updateStructure();
	    break;
	case 1: // local
	    setChanged();
	    updateLocal();
	    break;
	case 0:
	    break;
	default:
	    String msg = "Unknown update message (" + updateType +
		") on pool models";
	    db.severe(msg);
	    if (db.on) db.printStackTrace(new IllegalArgumentException(msg));
	}
	}
	else { // if not a CMS Observable
	    if ( db.on ) db.println("update(): Unrecognized Observable = "+observable+", arg = "+arg);
	}
    }
    

    
    /**
     * Unregisters with the same type and id used in init, then disposes and clears the models; the
     * map object itself survives, unlike in destroy.
     */
    public void dispose() {
	if(db.on) db.fine("dispose");
	if (dispatcher != null) {
	    dispatcher.deleteObserver(ObjectType.ObjectSonetPoolList,0,this);
	}
	// need to dispose of the managed models here
	synchronized (poolModels) {
	    Iterator it = poolModels.values().iterator();
	    while (it.hasNext()) {
		( (PoolModel) it.next()).dispose();
	    }
	    poolModels.clear();
	}
	super.dispose();
    }
    
    /**
     * After this the map is null and every method that locks it needs a live map, so destroy must
     * be the last call on the delegate.
     */
    public void destroy() {
	if(db.on) db.fine("destroy");
	super.destroy();
	if (poolModels != null) {
	    synchronized (poolModels) {
		Iterator it = poolModels.values().iterator();
		while (it.hasNext()) {
		    ( (PoolModel) it.next()).destroy();
		}
		poolModels.clear();
		poolModels = null;
	    }
	}
	dispatcher = null;
    }
    
    /**
     * Holds both this delegate's lock and the map's lock. An existing entry for the index is kept,
     * and the method returns whichever model is now stored.
     */
    private synchronized PoolModel addPool(PoolModel model) {
	PoolModel retval=null;
	synchronized (poolModels) {
	    Integer key = new Integer(model.getObjIndex());
	    if (!poolModels.containsKey(key)) {
		poolModels.put(key, model);
	    }
	    retval = (PoolModel) poolModels.get(key);
	}
	return retval;
    }
    
    /**
     * Observers are notified only when ret is the model passed in, that is, only when it was
     * newly inserted. Keeping an existing model sends no notice.
     */
    public PoolModel add(PoolModel model) {
	PoolModel ret = addPool(model);
	if (ret == model) {
	    setChanged();
	    notifyObservers(ModelUpdateType.ADDED);
	}
	return ret;
    }
    
    public Collection getPoolModels() {
	Collection pms=null;
	synchronized (poolModels) {
	    // The clone is taken under the lock, so the returned values belong to a snapshot that
	    // later map changes do not alter.
	    pms = ((Map)poolModels.clone()).values();  
	}
	return pms;
    }
    
    /**
     * Returns one entry, or two when the element type is 2, and entries may be null because the
     * lookups below return null on misses. A missing element yields an empty array.
     */
    public IPoolModel[] getPoolModels(int entityIndex) {
	ArrayList retval=new ArrayList();
	try {
	    ElementModel anEm=nmd.getElementModelsDelegate().getElementModel(entityIndex);
	    if(db.on() ) db.println("Element Model type = "+(EnumStrings.getStrings(eElementType.class)[ anEm.getType()] ) );
	    retval.add( getPoolModel(entityIndex) ) ;
	    // 2F BLSR also carries a protect pool
	    if( anEm.getType()== 2) {
		if(db.on()) db.println("Adding protect pool of 2F BlsrModel line model") ;
		retval.add( getProtectPoolModel(entityIndex) ) ;
	    }
	    
	} 
	catch (AbstractCmsNoSuchElementException e) {
	    if (db.on()) {
		db.printStackTrace(e);
	    }
	}
	
	if(db.on()) db.println("returnPoolList: " + retval.size() + "(size), " + retval);
	return (IPoolModel[]) retval.toArray(new IPoolModel[0]);
    }
    
    /**
     * Goes by the element model's class rather than the cache. A BLSR model is given entityIndex
     * to choose its pool; unknown element types and missing elements give null.
     */
    public IPoolModel getPoolModel(int entityIndex) {
	/*      returns a pool model, to whom the entityIndex belongs.
	 * */
	
	ElementModel anEm=null;
	try {
	    anEm=nmd.getElementModelsDelegate().getElementModel(entityIndex);
	} 
	catch (AbstractCmsNoSuchElementException e) {
	    if (db.on()) db.println("Could not find ElementModel for entityIndex");
	    return null;
	}
	if( anEm instanceof UnprotectedLineModel) {
	    if (db.on()) db.println("EntityIndex of unprotected line model");
	    return ((UnprotectedLineModel) anEm).getPoolModel();
	}
	else if (anEm instanceof OnePlusOneModel) {
	    if (db.on()) db.println("EntityIndex of OnePlusOne line model");
	    return ((OnePlusOneModel) anEm).getPoolModel();
	}
	else if(anEm instanceof BlsrModel) {
	    if(db.on()) db.println("EntityIndex of BlsrModel line model");
	    return ((BlsrModel) anEm).getPoolModel(entityIndex);
	}
	return null;
    }
    
    public IPoolModel getProtectPoolModel(int entityIndex) {
	/* returns the protect pool model, to whom the entity index belongs. */
	
	ElementModel anEm=null;
	try {
	    anEm=nmd.getElementModelsDelegate().getElementModel(entityIndex);
	}
	catch (AbstractCmsNoSuchElementException e) {
	    if (db.on()) db.println("Not found ElementModel for entityIndex "+entityIndex);
	    return null;
	}
	if(db.on()) db.println("Found ElementModel for entityIndex "+entityIndex);
	if( anEm instanceof UnprotectedLineModel) {
	    if (db.on()) db.println("No Protect Pool for Unprotected LineModel");
	    return null;
	}
	else if (anEm instanceof OnePlusOneModel) {
	    if (db.on()) db.println("getProtectPoolModel: Unspported for OnePlusOneModel");
	    return null;
	}
	else if (anEm instanceof BlsrModel) {	    
	    // For a 4-wire BLSR, entityIndex is matched against the east and west protect entity
	    // indices; for any other BLSR, it is matched against the working east and west indices.
	    // Example: a 2-wire ring whose east index is 10, asked for 10, returns the east protect
	    // pool.
	    boolean found=false ;
	    boolean east=false ;
	    BlsrModel bm = (BlsrModel) anEm;
	    if(anEm.getTypeEnum() == eElementType.BLSR_4_WIRE ) {
		if(bm.getEastProtectEntityIndex() == entityIndex) {
		    found=true; east=true;
		}
		else if (bm.getWestProtectEntityIndex() == entityIndex) {
		    found=true; east=false;
		}
		else {
		    if(db.on()) db.println("Wrong entity Index for Protect Pool of 4F Blsr") ;
		}
	    }
	    else {
		if(bm.getEastEntityIndex() == entityIndex) {
		    found=true; east=true;
		}
		else if (bm.getWestEntityIndex() == entityIndex) {
		    found=true; east=false;
		}
		else {
		    if(db.on()) db.println("Wrong entity Index for Protect Pool of 2F Blsr") ;
		}
	    }
	    if (found == true) {
		if(east == true ) {
		    if(db.on()) db.println("Returning Protect Pool of Blsr East");
		    return ((BlsrModel) anEm).getEastProtectPoolModel();
		}
		else {
		    if(db.on()) db.println("Returning Protect Pool of Blsr West");
		    return ((BlsrModel) anEm).getWestProtectPoolModel();
		}
	    }
	    else {
		if(db.on()) db.println("Wrong entity Index for Protect Pool of Blsr");
		return null ;
	    }
	}
	else {
	    if (db.on()) db.println("Unknown element model type for entityIndex "+entityIndex);
	    return null ;
	}
    }
    
    public PoolModel find(Pool pool) throws AbstractCmsIOException {
	/* Search the cached models by _is_equivalent first,
	 * then fall back to a lookup by the pool's object index.
	 */
	try {
	    // First pass compares CORBA references with _is_equivalent against each cached model's
	    // pool reference.
	    synchronized (poolModels) {
		Iterator it = poolModels.values().iterator();
		while (it.hasNext()) {
		    PoolModel model = (PoolModel) it.next();
		    if (pool._is_equivalent(model.getPoolRef())) {
			if(db.on) db.println("Found Pool based on _is_equivalent");
			return model;
		    }
		}
	    }
	    if(db.on) db.println("Cannot find Pool based on _is_equivalent using Index");
	    
	    // Fallback asks the pool for its object index outside the lock; a UserException from that
	    // call ends in a null return.
	    return find((Integer) objIndex.get(pool) ) ; 
	} 
	catch (UserException e) {
	    if(db.on) db.println("user exception in find " +e);
	    db.printStackTrace(e);
	}
	return null;
    }
    
    public PoolModel find(Integer IntegerID) {
	PoolModel retval;
	synchronized (poolModels) {
	    retval = ( (PoolModel) poolModels.get(IntegerID));
	}
	return retval;
    }
    
    /**
     * Turns the UserException from the remote index call into NoSuchPoolException.
     */
    public Integer getObjIndexFromPool(Pool pool) throws NoSuchPoolException{
	try  {
	    return (Integer) objIndex.get(pool);
	} 
	catch (UserException e) {
	    throw new NoSuchPoolException("No such pool");
	}
    }
    
    /**
     * Removes by the model's own index and sends no observer notice; updateStructure sends one for
     * the whole batch.
     */
    void remove(PoolModel model) {
	if(db.on) db.println("remove(" + model + ")");
	synchronized (poolModels) {
	    poolModels.remove(new Integer(model.getObjIndex()));
	}
    }
    
    public String toString() {
	return "PMD[" + nmd.dbName() + "]";
    }
    
    public final void dump() {
	Iterator it = null;
	synchronized (poolModels) {
	    if (poolModels == null ||
		poolModels.size() == 0) {
		db.println("No Pool Models!");
	    } else {
		it = poolModels.values().iterator();
		while (it.hasNext()) {
		    db.println(it.next().toString());
		}
	    }
	}
    }
    
    /**
     * Turns debug output on for the sync's trace, then restores the earlier setting.
     */
    public final void rebuild() {
	    boolean on = db.on();
	    if (!on) db.set(true);
	    
	    updateStructure();
	    
	    db.set(on);
    }
    
    /**
     * Set on the first getInstance call.
     */
    private static ModelSingletonCollection poolModelsDelegateSingletons;
    
    // utility class comparator
    private class PoolComparator implements Comparator {
	
	public boolean equals(Object comparedTo) {
	    return comparedTo instanceof PoolComparator;
	}
	
	public int compare(Object one, Object two) {
	    int retval;
	    if (one instanceof sPoolAttributes) {
		if (two instanceof sPoolAttributes) {
		    retval = ComparisonUtil.compare( ( (sPoolAttributes) one).objIndex, ( (sPoolAttributes) two).objIndex);
		} else {
		    retval = 1;
		}
	    } else {
		retval = -1;
	    }
	    return retval;
	}
    }
    
    // non cached values
    private class SonetPools extends NonCachedValue {
	
	public SonetPools(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	
	public Object getValue() throws UserException {
	    // Each call asks the node's SONET reference for its pools afresh.
	    return node.getIorRepository().getSonetRef().getSonetPools();
	}
	
	public Object outer() {
	    return PoolModelsDelegate.this;
	}
    }
    
    private class ObjIndex extends NonCachedValue {
	
	public ObjIndex(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	
	public Object getValue(Object pool) throws UserException {
	    // Boxes the index that the pool reference reports through a remote call.
	    return new Integer( ( (Pool) pool).objIndex());
	}
	
	public Object outer() {
	    return PoolModelsDelegate.this;
	}
    }
    
}
