/*
 * Client-side model of a node's Ethernet RMON performance monitoring, with one instance per
 * NodeModelDelegate handed out by getInstance. Remote reads and writes go through small inner
 * value objects whose getValue or setValue call the node's EtherPm reference, and the public
 * methods unwrap their results and translate their exceptions. Alarm thresholds are held as
 * EtherThresholdModel objects in a TreeMap keyed by alarm index, guarded by synchronizing on that
 * map. init registers for RMON alarm events and fills the map, update resyncs it on structural
 * events, and dispose unregisters and destroys it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.idl.Rmon.sAlarmInfo;
import sellatix.cms.idl.Rmon.xDuplicateAlarm;
import sellatix.cms.idl.Rmon.xInvalidAlarmThresholds;
import sellatix.cms.idl.Rmon.xNoMoreAlarms;
import sellatix.cms.idl.Rmon.xNoSuchAlarm;
import sellatix.cms.idl.Rmon.xNoSuchStatsId;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;

import org.omg.CORBA.UserException;

public class EtherPmModel extends Model{

    private StatsSeriesList statsSeriesList;
    private AlarmList alarmList;
    private CreateAlarm createAlarm;
    private DeleteAlarm deleteAlarm;
    private AlarmCombinedInfoList alarmCombinedInfoList;
    private AlarmInfoList alarmInfoList;
    private EtherThresholdList etherThresholdList;

    /**
     * Built lazily by getEtherPmStatsSeries and stays null until a stats-series list read
     * succeeds.
     */
    private EtherPmStatsSeries[] etherPmStatsSeriesArr;

    /**
     * Maps the alarm index, as a Short, to its EtherThresholdModel; being a TreeMap,
     * getEtherThresholdList returns models in ascending index order. The map is also the lock for
     * every access to itself and to isEtherThresholdMapInitialized.
     */
    private Map etherThresholdMap;
    /**
     * Set by initEtherThresholdList so that discovery with init runs once; cleared by
     * destroyEtherThresholdModels so that a later init rediscovers.
     */
    private boolean isEtherThresholdMapInitialized;

    /**
     * Kept so dispose can unregister from the same dispatcher that init registered with; null when
     * none was available.
     */
    private EventDispatcher dispatcher;

    /**
     * Per-node registry shared by all instances, fetched by name on the first getInstance call.
     */
    private static ModelSingletonCollection etherPmModelSingletons;

    private NodeModelDelegate nmd;

    private EtherPmModel(NodeModelDelegate nmd){
	super(nmd.getChildDebug(EtherPmModel.class));
	// Index 0 is the object index used both when registering and when unregistering as an RMON
	// alarm observer.
	index = 0;
	this.nmd = nmd;
	statsSeriesList = new StatsSeriesList(nmd, "EtherPmModel::statsSeriesList");
	alarmList = new AlarmList(nmd, "EtherPmModel::alarmList");
	createAlarm = new CreateAlarm(nmd, "EtherPmModel::createAlarm");
	deleteAlarm = new DeleteAlarm(nmd, "EtherPmModel::deleteAlarm");
	alarmCombinedInfoList = new AlarmCombinedInfoList(nmd, "EtherPmModel::alarmCombinedInfoList");
	alarmInfoList = new AlarmInfoList(nmd, "EtherPmModel::alarmInfoList");
	etherThresholdList = new EtherThresholdList(nmd, "EtherPmModel::etherThresholdList");
	etherThresholdMap = new TreeMap();
	isEtherThresholdMapInitialized = false;
    }

    /**
     * Synchronized on the class so two concurrent first calls for the same delegate cannot create
     * and register two models.
     */
    public static synchronized EtherPmModel getInstance(NodeModelDelegate nmd){
	if(etherPmModelSingletons == null)
	    etherPmModelSingletons = ModelSingletonCollection.getMSCInstanceByName("EtherPmModel");
	EtherPmModel epm = (EtherPmModel)etherPmModelSingletons.get(nmd);
	if(epm == null) {
	    epm = new EtherPmModel(nmd);
	    etherPmModelSingletons.add(nmd, epm);
	}
	return epm;
    }

    /**
     * Returns null when the remote read fails with a UserException, which discoverEtherStats
     * treats as nothing discovered.
     */
    public short[] getStatsSeriesList(){
	try {
	    return (short[])statsSeriesList.get();
	} catch (UserException re){
	    db.printStackTrace(re);
	}
	return null;
    }

    /**
     * Creates a RMON alarm.
     * @param adminInfo the alarm admin info.<br>
     * @return the index of the alarm created.
     * @exception xNoMoreAlarms the max number of alarms has been reached.
     * @exception NoSuchStatsId the statsId does not exist.
     * @exception xInvalidAlarmThresholds thresholds are invalid.
     */
    public short createAlarm(sAlarmAdminInfo adminInfo)
	throws xNoMoreAlarms, NoSuchStatsId, xInvalidAlarmThresholds, DuplicateAlarm{
	// The checked exceptions callers are meant to handle pass through, and the two that the
	// interface does not declare are wrapped. Any other UserException is logged and rethrown
	// unchecked, so no index is returned for an alarm that was not created.
	try {
	    return ((Short)createAlarm.get(adminInfo)).shortValue();
	} catch (xNoMoreAlarms e){
	    throw e;
	} catch (xNoSuchStatsId e){
	    throw new NoSuchStatsId(e);
	} catch (xInvalidAlarmThresholds e){
	    throw e;
	} catch (xDuplicateAlarm e){
	    throw new DuplicateAlarm(ErrorMsg.getString(EMC.EID_DUPLICATE_ALARM));
	} catch (UserException e){
	    db.printStackTrace(e);
	    throw NodeModelDelegate.doUnknown(db, "createAlarm", e);
	}
    }

    /**
     * Deletes a RMON alarm.
     * @param alarmIndex The index of the alarm to be deleted.<br>
     * @exception xNoSuchAlarm there is no alarm identified by index in
     * the system.
     */
    public void deleteAlarm(short alarmIndex) throws xNoSuchAlarm{
	try {
	    // DeleteAlarm.setValue casts its argument to Short, so the primitive index must be boxed.
	    Short sAlarmIndex = new Short(alarmIndex);
	    deleteAlarm.set(sAlarmIndex);
	} catch (xNoSuchAlarm e){
	    throw e;
	} catch (UserException e) {
	    db.printStackTrace(e);
	}
    }

    private void initEtherThresholdList(){
	synchronized(etherThresholdMap) {
	    if(!isEtherThresholdMapInitialized)
		discoverEtherThresholds(etherThresholdMap, true);
	    isEtherThresholdMapInitialized = true;
	}
    }

    public EtherThresholdModel[] getEtherThresholdList(){
	synchronized(etherThresholdMap) {
	    // Copies the values into a new array under the lock, so callers can iterate the result
	    // while updates change the map.
	    return (EtherThresholdModel[])etherThresholdMap.values().toArray(new EtherThresholdModel[0]);
	}
    }

    /**
     * Reads every alarm's info from the node and puts one EtherThresholdModel per alarm index into
     * the given map; an index repeated in the list keeps its last entry. Returns false on a
     * UserException, and entries put before the exception stay in the map.
     */
    private boolean discoverEtherThresholds(Map etherThresholdMap, boolean callInit){
	try {
	    sAlarmInfo[] alarmInfo = (sAlarmInfo[])alarmInfoList.get();
	    for(int i = 0; i < alarmInfo.length; i++){
		EtherThresholdModel etherThresholdModel =
		    new EtherThresholdModel(nmd, alarmInfo[i].alarmIndex,
			alarmInfo[i].adminInfo,
			null);
		// Initial discovery initializes each model, while structure updates pass false and
		// initialize only the models that turn out to be new.
		if(callInit)
		    etherThresholdModel.init();
		etherThresholdMap.put(new Short(alarmInfo[i].alarmIndex),
		    etherThresholdModel);
	    }
	}
	catch(UserException ue) {
	    db.println("user exception in discoverEtherThresholds");
	    db.printStackTrace(ue);
	    return false;
	}
	return true;
    }

    public EtherPmStatsSeries[] getEtherPmStatsSeries(){
	// A failed read leaves the array null, so the next call tries again; a successful read, even
	// of an empty list, is kept for all later calls.
	if(etherPmStatsSeriesArr == null)
	    discoverEtherStats();
	return etherPmStatsSeriesArr;
    }

    private void discoverEtherStats(){
	EtherPmStatsSeries esps = null;

	short[] statsIds = getStatsSeriesList();

	if(statsIds != null){
	    etherPmStatsSeriesArr = new EtherPmStatsSeries[statsIds.length];
	    for(int i = 0; i < statsIds.length; i++){
		esps = new EtherPmStatsSeries(getNodeModelDelegate(), statsIds[i]);
		etherPmStatsSeriesArr[i] = esps;
	    }
	}
    }

    public void init(){
	super.init0();
	// Registration uses the RMON alarm object type with this model's index, and dispose must
	// remove the same pair.
	dispatcher = getNodeModelDelegate().getDispatcher();
	if(dispatcher != null) {
	    dispatcher.addObserver(ObjectType.ObjectRmonAlarm, index, this);
	}
	initEtherThresholdList();
    }

    public void dispose(){
	// Unregisters before destroying the thresholds so that events stop triggering rediscovery of
	// the map being torn down.
	if(dispatcher != null) {
	    dispatcher.deleteObserver(ObjectType.ObjectRmonAlarm, index, this);
	    dispatcher = null;
	}
	destroyEtherThresholdModels();
	super.dispose();
    }

    public void destroy(){
	super.destroy();
    }

    private void destroyEtherThresholdModels(){
	synchronized(etherThresholdMap){
	    Iterator iter = etherThresholdMap.values().iterator();
	    EtherThresholdModel etherThresholdModel;
	    while(iter.hasNext()){
		etherThresholdModel = (EtherThresholdModel)iter.next();
		etherThresholdModel.destroy();
	    }
	    etherThresholdMap.clear();
	    // Reset so that a later init discovers and initializes the thresholds again.
	    isEtherThresholdMapInitialized = false;
	}
    }

    /**
     * Drops the entry for the model's threshold index without calling destroy on it, so destroying
     * the model is left to the caller.
     */
    public void removeEtherThreshold(EtherThresholdModel etherThresholdModel){
	synchronized(etherThresholdMap) {
	    etherThresholdMap.remove(new Short(etherThresholdModel.getThresholdIndex()));
	}
    }

    public void update(Observable observable, Object obj){
	if(db.on)
	    db.println("EtherPmModel::update");
	if (observable instanceof CmsObservable) {
	    // Every CmsObservable argument is cast to ObjectMessageInfo, so anything else would throw
	    // ClassCastException.
	    ObjectMessageInfo omi = (ObjectMessageInfo)obj;
	    // Type 1 only re-notifies observers, type 2 first resyncs the threshold map, and any other
	    // value is ignored.
	    switch(omi.getUpdateType()) {
	      case 1:
		updateLocal();
		break;
	      case 2:
		if(db.on)
		    db.println("Making structural changes.");
		updateStructure();
		break;
	    }
	} else {
	    if (db.on)
		db.println("update(): Unrecognized Observable = "+observable+", arg = "+obj);
	}
    }

    protected void updateLocal(){
	// Notify listeners that the model has changed.
	setChanged();
	notifyObservers(ModelUpdateType.CHANGED);
    }

    private void updateStructure(){
	// Update our view of our subobjects, and then
	// Send notification that the model has changed.
	if(db.on)
	    db.println("Sending UpdateStructure");
	// Observers receive ADDED whatever the resync found, including no change.
	updateEtherThresholdStructure();
	setChanged();
	notifyObservers(ModelUpdateType.ADDED);
    }

    /**
     * Rediscovers alarms into a fresh map and diffs its keys against the current ones. For current
     * keys {1, 2} and discovered {2, 3}, model 3 is initialized and added, model 1 is removed and
     * destroyed, and the existing model 2 is kept while the uninitialized duplicate for 2 is
     * dropped. Returns false if discovery failed, leaving the current map untouched, and true only
     * when something was added.
     */
    private boolean updateEtherThresholdStructure(){
	Map discoveredEtherThresholdMap = new HashMap();
	boolean structureChanged = false;
	synchronized(etherThresholdMap){
	    if(!discoverEtherThresholds(discoveredEtherThresholdMap, false))
		return false;
	    Collection addedEtherThresholds =
		getAddedObjects(etherThresholdMap.keySet(), discoveredEtherThresholdMap.keySet());
	    Collection deletedEtherThresholds =
		getDeletedObjects(etherThresholdMap.keySet(), discoveredEtherThresholdMap.keySet());

	    Iterator iter = addedEtherThresholds.iterator();
	    Object key;
	    EtherThresholdModel etherThresholdModel;
	    while(iter.hasNext()){
		// Add new objects
		key = iter.next();
		etherThresholdModel = (EtherThresholdModel)discoveredEtherThresholdMap.get(key);
		etherThresholdModel.init();
		etherThresholdMap.put(key, etherThresholdModel);
		structureChanged = true;
	    }

	    iter = deletedEtherThresholds.iterator();
	    while(iter.hasNext()){
		// Remove deleted objects
		key = iter.next();
		etherThresholdModel = (EtherThresholdModel)etherThresholdMap.get(key);
		etherThresholdMap.remove(key);
		etherThresholdModel.destroy();
	    }
	}
	return structureChanged;
    }

    private Collection getAddedObjects(Set oldSet, Set newSet){
	// returns the objects that are new to the 'newSet'
	Set addedObjects = new HashSet(newSet);
	addedObjects.removeAll(oldSet);
	return addedObjects;
    }

    private Collection getDeletedObjects(Set prService, Set service){
	// returns the objects that have been deleted
	Set deletedObjects = new HashSet(prService);
	deletedObjects.removeAll(service);
	return deletedObjects;
    }

    public INodeModel getNodeModel(){
        return getNodeModelDelegate();
    }

    public NodeModelDelegate getNodeModelDelegate(){
	return nmd;
    }


    // INSTANCE INNER CLASSES COME AFTER THIS POINT *********************

    class StatsSeriesList extends NonCachedValue {
	public StatsSeriesList(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue() throws UserException {
	    return node.getIorRepository().getEtherPmRef().getStatsSeriesList();
	}
	public Object outer() { return EtherPmModel.this; }
    }

    class CreateAlarm extends NonCachedValue {
	public CreateAlarm(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue(Object param) throws UserException {
	    sAlarmAdminInfo alarmAdminInfo = (sAlarmAdminInfo)param;
	    // Boxed to Short because getValue returns Object; createAlarm unboxes it.
	    return new Short(node.getIorRepository().getEtherPmRef().
		createAlarm(alarmAdminInfo));
	}
	public Object outer() { return EtherPmModel.this; }
    }

    class DeleteAlarm extends NonCachedValue {
	public DeleteAlarm(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected void setValue(Object value) throws UserException {
	    Short sAlarmIndex = (Short)value;
	    node.getIorRepository().getEtherPmRef().deleteAlarm(sAlarmIndex.shortValue());
	}
	public Object outer() { return EtherPmModel.this; }
    }

    class AlarmList extends NonCachedValue {
	public AlarmList(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue() throws UserException {
	    return node.getIorRepository().getEtherPmRef().getAlarmList();
	}
	public Object outer() { return EtherPmModel.this; }
    }

    class AlarmCombinedInfoList extends NonCachedValue {
	public AlarmCombinedInfoList(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue() throws UserException {
	    return node.getIorRepository().getEtherPmRef().getAlarmCombinedInfoList();
	}
	public Object outer() { return EtherPmModel.this; }
    }

    class AlarmInfoList extends NonCachedValue {
	public AlarmInfoList(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue() throws UserException {
	    return node.getIorRepository().getEtherPmRef().getAlarmInfoList();
	}
	public Object outer() { return EtherPmModel.this; }
    }

    class EtherThresholdList extends NonCachedValue {
	public EtherThresholdList(NodeModelDelegate nmd, String name) {
	    super(nmd, name);
	}
	protected Object getValue() throws UserException {
	    // Returns the local threshold snapshot rather than calling the node.
	    return getEtherThresholdList();
	}
	public Object outer() { return EtherPmModel.this; }
    }
}
