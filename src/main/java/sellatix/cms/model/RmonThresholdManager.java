package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Rmon.General;
import sellatix.cms.idl.Rmon.eAlarmSampleType;
import sellatix.cms.idl.Rmon.eAlarmType;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.idl.Rmon.sAlarmCombinedInfo;
import sellatix.cms.idl.Rmon.sAlarmInfo;
import sellatix.cms.idl.Rmon.xDuplicateAlarm;
import sellatix.cms.idl.Rmon.xInvalidAlarmInterval;
import sellatix.cms.idl.Rmon.xInvalidAlarmThresholds;
import sellatix.cms.idl.Rmon.xInvalidAlarmType;
import sellatix.cms.idl.Rmon.xInvalidSampleType;
import sellatix.cms.idl.Rmon.xNoMoreAlarms;
import sellatix.cms.idl.Rmon.xNoSuchAlarm;
import sellatix.cms.idl.Rmon.xNoSuchStatsId;
import sellatix.cms.idl.Rmon.xUnsupportedAlarm;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 *  Maintains the set of thresholds (RMON Alarms) in the system configuration.
 *
 */
public class RmonThresholdManager extends Model
{
  private NodeModelDelegate nmd;
  private RmonThresholds rmonThresholds;
  private RmonAllThresholds rmonAllThresholds;
  private RmonThresholdsCreator rmonThresholdsCreator;
  private RmonStatsSorting rmonStatsSorting;
  private RmonApplicableStats rmonApplicableStats;
  private RmonCumulativeStats rmonCumulativeStats;
  private RmonNonCumulativeStats rmonNonCumulativeStats;
  private RmonApplicableStatsStr rmonApplicableStatsStr;
  private Map rmonThresholdMap;
  private boolean isRmonThresholdMapInitialized;
  private EventDispatcher dispatcher;
  private Map statsStrCache;

  private static ModelSingletonCollection rmonManagerSingletons;


/**
 *  Get the singleton instance of RmonManager.
 *
 *@param  delegate  Delegate for proxying.
 *@return           The instance of RmonManager associated with the given delegate.
 */
public static synchronized RmonThresholdManager getInstance(NodeModelDelegate delegate)
{
  // The collection is looked up once by name and shared by all delegates; each delegate gets at
  // most one manager.
  if (rmonManagerSingletons == null) {
    rmonManagerSingletons = ModelSingletonCollection.getMSCInstanceByName("RmonThresholdManager");
  }
  RmonThresholdManager result = (RmonThresholdManager)rmonManagerSingletons.get(delegate);
  if (result == null) {
    result = new RmonThresholdManager(delegate);
    rmonManagerSingletons.add(delegate, result);
  }
  return result;
}


  private RmonThresholdManager(NodeModelDelegate delegate)
  {
    super(delegate.getChildDebug(RmonThresholdManager.class));
    index = 0;
    nmd = delegate;
    rmonThresholds = new RmonThresholds("rmonThresholds", nmd);
    rmonAllThresholds = new RmonAllThresholds("rmonAllThresholds", nmd);
    rmonThresholdsCreator = new RmonThresholdsCreator("rmonThresholdsCreator", nmd);
    rmonStatsSorting = new RmonStatsSorting("rmonStatsSorting", nmd);
    rmonApplicableStats = new RmonApplicableStats("rmonApplicableStats", nmd);
    rmonCumulativeStats = new RmonCumulativeStats("rmonCumulativeStats", nmd);
    rmonNonCumulativeStats = new RmonNonCumulativeStats("rmonNonCumulativeStats", nmd);
    rmonApplicableStatsStr = new RmonApplicableStatsStr("rmonApplicableStatsStr", nmd);
    rmonThresholdMap = new TreeMap();
    isRmonThresholdMapInitialized = false;
    dispatcher = null;
  }


/**
 *  Remove the threshold with the given index.
 *
 *@param  index                the index of the threshold to be deleted.
 *@exception  NoSuchAlarm      If an alarm with the given index is not found.
 */
public void deleteThreshold(short index)
    throws NoSuchAlarm
{
  try {
    // A set on this value deletes the alarm with the given index on the agent.
    rmonThresholds.set(new Short(index));
  }
  catch (xNoSuchAlarm e) {
    // Agent exceptions are wrapped in the model exception types; any other UserException is only
    // logged, and the call returns normally.
    throw new NoSuchAlarm(e);
  }
  catch (UserException e) {
    db.printStackTrace(e);
  }
}


/**
 *  Get an array of all available thresholds from all interfaces.
 *
 *@return    Array of all available thresholds.
 */
public sAlarmCombinedInfo[] getThresholds()
{
  try {
    // TRUE selects the combined info list, while any other argument, such as FALSE in
    // discoverRmonThresholds(), selects the plain alarm info list.
    return (sAlarmCombinedInfo[])rmonAllThresholds.get(Boolean.TRUE);
  }
  catch (UserException e) {
    throw doUnknown("getThresholds", e);
  }
}


/**
 *  Get an array of all available thresholds for a given interface.
 *
 *@param  ifIndex                  index of the interface.
 *@return                          Array of all available thresholds.
 *@exception  WrongInterfaceType   If the <code>interfaceName</code>
 *      does not support the requested statistics.
 *@exception  NoSuchInterface      If the <code>interfaceName</code>
 *      is not found.
 */
public sAlarmCombinedInfo[] getThresholds(int ifIndex)
    throws WrongInterfaceType, NoSuchInterface
{
  try {
    return (sAlarmCombinedInfo[])rmonThresholds.get(new Integer(ifIndex));
  }
  catch (xWrongInterfaceType e) {
    throw new WrongInterfaceType(e);
  }
  catch (xNoSuchInterface e) {
    throw new NoSuchInterface(e);
  }
  catch (UserException e) {
    db.printStackTrace(e);
    // Returns null when the agent throws an unexpected UserException, so callers must check for
    // null.
    return null;
  }
}


/**
 *  Create an RmonThreshold using an sAlarmAdminInfo structure
 *
 *@param  info                     the structure containing
 *      the information about the threshold.
 *@exception  InvalidAlarmType     If the <code>alarmType</code>
 *      is not one of the values RISING, FALLING, or RISING_OR_FALLING.
 *@exception  InvalidAlarmInterval If the <code>alarmInterval</code>
 *      is less than one second, or over 1 day.
 *@exception  DuplicateAlarm       If an alarm on this interface with
 *      the same statsType and alarmType is found.
 *@exception  InvalidAlarmThresholds If the
 *      <code>fallingThreshold</code> is greater than the <code>risingThreshold</code>,
 *      or the <code>alarmType</code> is not RISING_OR_FALLING and the threshold matching
 *      the <code>alarmType</code> is <code>NO_THRESHOLD</code>.
 *@exception  WrongInterfaceType   If the <code>interfaceName</code>
 *      does not support the requested statistics.
 *@exception  NoMoreAlarms         If there are no more alarms available
 *      for this interface.
 *@exception  InvalidSampleType    If the <code>alarmSampleType</code>
 *      is not RAW, ABS_CHANGE, or DELTA_CHANGE.
 *@exception  UnsupportedAlarm     If RMON type alarms are not supported
 *      on this interface.
 *@exception  NoSuchInterface      If the <code>interfaceName</code>
 *      is not found.
 */
public void createThreshold(sAlarmAdminInfo info)
    throws InvalidAlarmType, InvalidAlarmInterval, DuplicateAlarm, InvalidAlarmThresholds,
    WrongInterfaceType, NoMoreAlarms, InvalidSampleType, UnsupportedAlarm, NoSuchInterface
{
  try {
    rmonThresholdsCreator.set(info);
  }
  catch (xInvalidAlarmType e) {
    throw new InvalidAlarmType(e);
  }
  catch (xInvalidAlarmInterval e) {
    throw new InvalidAlarmInterval(e);
  }
  catch (xDuplicateAlarm e) {
    throw new DuplicateAlarm(e);
  }
  catch (xInvalidAlarmThresholds e) {
    throw new InvalidAlarmThresholds(e);
  }
  catch (xWrongInterfaceType e) {
    throw new WrongInterfaceType(e);
  }
  catch (xNoMoreAlarms e) {
    throw new NoMoreAlarms(e);
  }
  catch (xInvalidSampleType e) {
    throw new InvalidSampleType(e);
  }
  catch (xUnsupportedAlarm e) {
    throw new UnsupportedAlarm(e);
  }
  catch (xNoSuchInterface e) {
    throw new NoSuchInterface(e);
  }
  catch (xNoSuchStatsId e) {
    // Silently ignored.
  }
  catch (UserException e) {
    db.printStackTrace(e);
  }
}


  /**
* Create a threshold using the sAlarmAdminInfo structure.
*
*@param  portNumber               index of the port on which to create the alarm
*@param  statsId                  statistic to be monitored.
*@param  alarmType                type of alarm to create - RISING, FALLING, RISING_OR_FALLING.
*@param  alarmSampleType          The sample type - RAW, ABS_CHANGE, DELTA_CHANGE.
*@param  interval                 sample interval in seconds.
*@param  risingThreshold          Rising threshold value.
*@param  fallingThreshold         Falling threshold value.
*@param  owner                    string describing who is creating the alarm.
*@exception  InvalidAlarmType     If the <code>alarmType</code>
*      is not one of the values RISING, FALLING, or RISING_OR_FALLING.
*@exception  InvalidAlarmInterval If the <code>alarmInterval</code>
*      is less than one second, or over 1 day.
*@exception  DuplicateAlarm       If an alarm on this interface with
*      the same statsType and alarmType is found.
*@exception  InvalidAlarmThresholds If the
*      <code>fallingThreshold</code> is greater than the <code>risingThreshold</code>,
*      or the <code>alarmType</code> is not RISING_OR_FALLING and the threshold matching
*      the <code>alarmType</code> is <code>NO_THRESHOLD</code>.
*@exception  WrongInterfaceType   If the <code>interfaceName</code>
*      does not support the requested statistics.
*@exception  NoMoreAlarms         If there are no more alarms available
*      for this interface.
*@exception  InvalidSampleType    If the <code>alarmSampleType</code>
*      is not RAW, ABS_CHANGE, or DELTA_CHANGE.
*@exception  UnsupportedAlarm     If RMON type alarms are not supported
*      on this interface.
*@exception  NoSuchInterface      If the <code>interfaceName</code>
*      is not found.
*/
public void createThreshold(int portNumber, eStatsId statsId,
      eAlarmType alarmType, eAlarmSampleType alarmSampleType, int interval,
      long risingThreshold, long fallingThreshold, String owner)
      throws InvalidAlarmType, InvalidAlarmInterval, DuplicateAlarm, InvalidAlarmThresholds,
      WrongInterfaceType, NoMoreAlarms, InvalidSampleType, UnsupportedAlarm, NoSuchInterface
{
  // Throws NullPointerException when owner is null, since the name is passed to the agent as a
  // char array.
  createThreshold(new sAlarmAdminInfo(portNumber, statsId, alarmType, alarmSampleType,
      interval, risingThreshold, fallingThreshold, owner.toCharArray()));
}


private eStatsId[] getStatsIdSorting()
{
  try {
    // Cached after the first successful read, so later comparators reuse the same order.
    return (eStatsId[])rmonStatsSorting.get();
  }
  catch (UserException e) {
    db.printStackTrace(e);
    return null;
  }
}


/**
 *  Get a comparator for eStatsIds in the order they should be displayed in the GUI.
 *
 *@return    A comparator for eStatsIds.
 */
public Comparator getStatsIdSorter()
{
  // With no sorting from the agent, the list is ordered by raw statistic value instead of display
  // order.
  eStatsId[] sorting = getStatsIdSorting();
  if (sorting != null) {
    return new RmonStatsComparator(sorting);
  }
  else {
    // No sorting available: order by the raw statistic value.
    return new Comparator() {
        public int compare(Object obj1, Object obj2) {
          // Plain int subtraction of the two enum values; the result orders lower values first,
          // e.g. 3 and 7 give -4.
          return ((eStatsId)obj1).value() - ((eStatsId)obj2).value();
        }
      };
  }
}


/**
 *  Get an array (in the return value) of Rmon thresholds for
 *  a given interface.
 *
 *@param  interfaceName  string identifying the interface.
 *@return                Array of RmonThresholds applicable to this interface.
 *@exception  WrongInterfaceType   If the <code>interfaceName</code>
 *      does not support the requested statistics.
 *@exception  NoSuchInterface      If the <code>interfaceName</code>
 *      is not found.
 */
public eStatsId[] getStatsIdList(int interfaceName)
    throws WrongInterfaceType, NoSuchInterface
{
  try {
    eStatsId[] result
        = (eStatsId[])rmonApplicableStats.get(new Integer(interfaceName));
    // Sorts the array returned by the agent in place. A null result here throws
    // NullPointerException instead of reaching the UserException handlers.
    Arrays.sort(result, getStatsIdSorter());
    return result;
  }
  catch (xWrongInterfaceType e) {
    throw new WrongInterfaceType(e);
  }
  catch (xNoSuchInterface e) {
    throw new NoSuchInterface(e);
  }
  catch (UserException e) {
    db.printStackTrace(e);
    return null;
  }
}

/**
 *  Get an array  of cumulative Rmon thresholds for
 *  a given interface.
 *
 *@param    ifIndex            int identifying the interface.
 *@return   Array of cumulative RmonThresholds applicable to this interface.
 *@exception  WrongInterfaceType   If the <code>interfaceName</code>
 *      does not support the requested statistics.
 *@exception  NoSuchInterface      If the <code>interfaceName</code>
 *      is not found.
 */
public eStatsId[] getCumulativeStatsIdList(int ifIndex)
    throws WrongInterfaceType, NoSuchInterface
{
  try {
    eStatsId[] result = (eStatsId[])rmonCumulativeStats.get(new Integer(ifIndex));
    Arrays.sort(result, getStatsIdSorter());
    return result;
  }
  catch (xWrongInterfaceType e) {
    throw new WrongInterfaceType(e);
  }
  catch (xNoSuchInterface e) {
    throw new NoSuchInterface(e);
  }
  catch (UserException e) {
    db.printStackTrace(e);
    return null;
  }
}

/**
 *  Get an array (in the return value) of non-cumulative Rmon thresholds for
 *  a given interface.
 *
 *@param    ifIndex            int identifying the interface.
 *@return   Array of non-cumulative RmonThresholds applicable to this interface.
 *@exception  WrongInterfaceType   If the <code>interfaceName</code>
 *      does not support the requested statistics.
 *@exception  NoSuchInterface      If the <code>interfaceName</code>
 *      is not found.
 */
public eStatsId[] getNonCumulativeStatsIdList(int ifIndex)
    throws WrongInterfaceType, NoSuchInterface
{
  try {
    eStatsId[] result = (eStatsId[])rmonNonCumulativeStats.get(new Integer(ifIndex));
    Arrays.sort(result, getStatsIdSorter());
    return result;
  }
  catch (xWrongInterfaceType e) {
    throw new WrongInterfaceType(e);
  }
  catch (xNoSuchInterface e) {
    throw new NoSuchInterface(e);
  }
  catch (UserException e) {
    db.printStackTrace(e);
    return null;
  }
}

private String[] getStatsIdList(eStatsId[] list)
    throws NoSuchStatsId
{
  // Returns the display names in the same order as the given ids.
  try {
    return (String[])rmonApplicableStatsStr.get(list);
  }
  catch (xNoSuchStatsId e) {
    throw new NoSuchStatsId(e);
  }
  catch (UserException e) {
    db.printStackTrace(e);
    return null;
  }
}


public String[] getStatsIdListStr(eStatsId[] list)
{
  String[] result = new String[list.length];
  for (int i = 0; i < list.length; i++) {
    result[i] = getStatsIdStr(list[i]);
  }
  return result;
}


public String getStatsIdStr(eStatsId code)
{
  // Built lazily from the full sorting list on the first lookup, so every id is translated by one
  // agent call instead of one call per id.
  if (statsStrCache == null) {
    try {
      eStatsId[] sorting = getStatsIdSorting();
      String[] strings = getStatsIdList(sorting);
      statsStrCache = new HashMap();
      // Pairs sorting[i] with strings[i] by position, so the agent must return one string per id
      // in the same order. Keys are the int value of each id, not the eStatsId object.
      for (int i = 0; i < sorting.length; i++)
        statsStrCache.put(new Integer(sorting[i].value()), strings[i]);
    }
    catch (NoSuchStatsId e) {
      db.printStackTrace(e);
      // The cache stays null after a failure, so the next call tries the agent again.
      return "!ERROR!";
    }
  }
  // Returns null for an id that was not in the sorting list. The cache is filled once and kept
  // until dispose() clears it.
  return (String)statsStrCache.get(new Integer(code.value()));
}


/**
 *  Get an array of RmonThresholdModels.
 *
 *@return    RmonThresholdModel[] - Array of RmonThresholdModels.
 */
public RmonThresholdModel[] getRmonThresholdList()
{
  RmonThresholdModel[] list;
  synchronized (rmonThresholdMap) {
    // The copy is taken under the lock so callers can iterate it while events change the map.
    list = (RmonThresholdModel[])rmonThresholdMap.values().toArray(new RmonThresholdModel[0]);
  }
  return list;
}


/**
 *  method to discover what thresholds are present and create
 *  the RmonThreshold models...
 *  ...for each interface...
 *  p.s. call this method from a sync block
 */
private boolean discoverRmonThresholds(Map saveToMap)
{
  try {
    sAlarmInfo[] info = (sAlarmInfo[])rmonAllThresholds.get(Boolean.FALSE);
    for (int i = 0; i < info.length; i++) {
      // Keyed by the alarm index boxed as a Short, the same key type removeRmonThreshold() uses; a
      // different box type would never match.
      RmonThresholdModel r = new RmonThresholdModel(nmd, info[i].alarmIndex, info[i].adminInfo, null);
      saveToMap.put(new Short(info[i].alarmIndex), r);
    }
  }
  catch (UserException e) {
    db.println("user exception in discoverRmonThresholds");
    db.printStackTrace(e);
    return false;
  }
  return true;
}


/**
 *Discovers the thresholds on the first call and starts observing RMON alarm events.
 */
public void init()
{
  super.init0();
  synchronized(rmonThresholdMap) {
    // If we have not yet synchronized to the agent,
    // then do so.
    if (!isRmonThresholdMapInitialized) {
      // Discovery runs only while the map is unfilled; disposeRmonThresholdModels() resets the
      // flag so a later init() discovers again.
      discoverRmonThresholds(rmonThresholdMap);
      initializeRmonThresholds();
    }
    // Set even when discovery hit an exception and left the map partly or wholly empty; later
    // events then fill the map through updateRmonThresholdStructure().
    isRmonThresholdMapInitialized = true;
  }

  dispatcher = nmd.getDispatcher();
  if (dispatcher != null) {
    // Observes RMON alarm events with id 0; dispose() must remove the same type and id.
    dispatcher.addObserver(ObjectType.ObjectRmonAlarm, 0, this);
    if (db.on()) {
      db.println("RmonThresholdManager now observing 0");
    }
  }
}


public void dispose()
{
  if (dispatcher != null) {
    dispatcher.deleteObserver(ObjectType.ObjectRmonAlarm, 0, this);
    if (db.on()) {
      db.println("RmonThresholdManager no longer observing 0");
    }
    dispatcher = null;
  }
  // Stopping event observation first keeps a structural update from refilling the map while it is
  // being torn down.
  disposeRmonThresholdModels();
  statsStrCache = null;

  super.dispose();
}


public void destroy()
{
  super.destroy();
}


// forces the Rmon thresholds to initialize themselves
private void initializeRmonThresholds()
{
  // Called only from init() while the lock on rmonThresholdMap is held.
  for (Object i : rmonThresholdMap.values()) {
    ((RmonThresholdModel)i).init();
  }
}


// forces Rmon models to dispose of themselves
private void disposeRmonThresholdModels()
{
  // Every model is destroyed before the map is cleared and the flag reset, so the next init()
  // builds fresh models.
  synchronized (rmonThresholdMap) {
    for (Object i : rmonThresholdMap.values()) {
      ((RmonThresholdModel)i).destroy();
    }

    rmonThresholdMap.clear();
    isRmonThresholdMapInitialized = false;
  }
}


public void removeRmonThreshold(RmonThresholdModel thehu)
{
  synchronized (rmonThresholdMap) {
    rmonThresholdMap.remove(new Short(thehu.getThresholdIndex()));
  }
}


/**
 *Our agent is telling us something! The event is coming in
 *from an observable and we're already in an update, which was
 *called from an agent-dispatcher.
 *@param s - observable
 *@param o - some object arg or parameter!
 */
public void update(Observable s, Object o)
{
  if (db.on) db.println("RmonThresholdManager.update(" + s + ", " + o + ")");
  if (s instanceof CmsObservable) {
    // we're now dealing with something from our abstractObservable world!
    switch (((ObjectMessageInfo)o).getUpdateType()) {
      // Update type 2 re-reads the whole threshold list from the agent; type 1 only notifies
      // observers. Other types are ignored.
      case 2: // structural change
        if (db.on) db.println("Making structural changes.");
        updateStructure();
        break;

      case 1: // state change
        updateLocal();
        break;
    }
  }
  else {
    if (db.on) {
      db.println("update(): Unrecognized Observable = " + s + ", arg = " + o);
    }
  }
}


/**
 *Tells the observers that this model changed.
 */
protected void updateLocal()
{
  setChanged();
  notifyObservers(ModelUpdateType.CHANGED);
}


/**
 * An update call has come to us through our observable about
 * a structural change. Re-syncs the threshold models and tells
 * the observers about it.
 */
private void updateStructure()
{
  if (db.on) db.println("Sending UpdateStructure");
  updateRmonThresholdStructure();
  setChanged();
  // Observers get ADDED after any structural change, including one that only deleted thresholds.
  notifyObservers(ModelUpdateType.ADDED);
}


/**
 * Constructs delta maps of 'added' and 'deleted' threshold models;
 * returns true if any threshold was added.
 */
private boolean updateRmonThresholdStructure()
{
  HashMap addRmonThresholds = new HashMap();
  boolean foundSomeChanges = false;
  synchronized (rmonThresholdMap) {
    // Discovery goes into a fresh map so the current models can be diffed against it by alarm
    // index. Both key sets hold Short alarm indexes. If the read fails the known models are left
    // as they are.
    if (!discoverRmonThresholds(addRmonThresholds)) {
      return false;
    }
    Collection newRmonThresholds = getAddedObjects(rmonThresholdMap.keySet(),
        addRmonThresholds.keySet());
    Collection delRmonThresholds = getDeletedObjects(rmonThresholdMap.keySet(),
        addRmonThresholds.keySet());

    for (Object obj : newRmonThresholds) {
      RmonThresholdModel r = (RmonThresholdModel)addRmonThresholds.get(obj);
      // Only models for indexes that are new get init() and enter the map; models built for
      // indexes already present are dropped without being initialised.
      r.init();
      rmonThresholdMap.put(obj, r);
      foundSomeChanges = true;
    }

    for (Object obj : delRmonThresholds) {
      RmonThresholdModel r = (RmonThresholdModel)rmonThresholdMap.get(obj);
      rmonThresholdMap.remove(obj);
      // The model is removed from the map before destroy(), so a removeRmonThreshold() call made
      // while it is destroyed finds nothing left to remove.
      r.destroy();
    }
  }
  // Only additions count; a pass that only deleted thresholds returns false.
  return foundSomeChanges;
}


private Collection getAddedObjects(Set currentObjects, Set newObjects)
{
  HashSet addedObjects = new HashSet(newObjects);
  addedObjects.removeAll(currentObjects);
  return addedObjects;
}


private Collection getDeletedObjects(Set currentObjects, Set newObjects)
{
  HashSet deletedObjects = new HashSet(currentObjects);
  deletedObjects.removeAll(newObjects);
  return deletedObjects;
}


public INodeModel getNodeModel()
{
  return nmd;
}


private General getRmonRef()
{
  return nmd.getIorRepository().getRmonRef();
}


public static void xmlInit(NodeModelDelegate delegate, Class namedAs, int mode)
{
  // Creating the instance is enough; namedAs and mode are not used.
  getInstance(delegate);
}


/**
 * Logs the error and returns, rather than throws, the CORBA UNKNOWN exception so callers can write
 * "throw doUnknown(...)".
 */
private UNKNOWN doUnknown(String methodName, UserException e)
{
  db.println("Caught unexpected exception in " + methodName);
  db.printStackTrace(e);
  return new UNKNOWN("Caught unexpected exception in " + methodName + " : " + e);
}


private class RmonThresholds extends NonCachedValue
{
  public RmonThresholds(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue(Object arg)
      throws UserException
  {
    int i = ((Integer)arg).intValue();
    return getRmonRef().getAlarmThresholds(i);
  }


  /**
   * Receives a Short alarm index; an Integer here would throw ClassCastException.
   */
  protected void setValue(Object arg)
      throws UserException
  {
    short i = ((Short)arg).shortValue();
    getRmonRef().deleteAlarm(i);
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


private class RmonAllThresholds extends NonCachedValue
{
  public RmonAllThresholds(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue(Object arg)
      throws UserException
  {
    // Compares by identity, so only the Boolean.TRUE constant selects the combined list.
    if (arg == Boolean.TRUE) {
      return getRmonRef().getAlarmCombinedInfoList();
    }
    else {
      return getRmonRef().getAlarmInfoList();
    }
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


private class RmonThresholdsCreator extends NonCachedValue
{
  public RmonThresholdsCreator(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected void setValue(Object arg)
      throws UserException
  {
    sAlarmAdminInfo info = (sAlarmAdminInfo)arg;
    getRmonRef().createAlarm(info);
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


private class RmonStatsSorting extends CachedValue
{
  public RmonStatsSorting(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue()
      throws UserException
  {
    return getRmonRef().getStatsIdSorting();
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


/**
 * Orders ids by their position in the agent's display order; e.g. sorting {C, A, B} puts A after
 * C.
 */
private class RmonStatsComparator implements Comparator
{
  private final HashMap sorting = new HashMap();


  public RmonStatsComparator(eStatsId[] a)
  {
    for (int i = 0; i < a.length; i++) {
      // If an id appears twice, its later position wins.
      sorting.put(a[i], new Integer(i));
    }
  }


  public int compare(Object obj1, Object obj2)
  {
    eStatsId id1 = (eStatsId)obj1;
    eStatsId id2 = (eStatsId)obj2;
    Integer pos1 = (Integer)sorting.get(id1);
    Integer pos2 = (Integer)sorting.get(id2);
    // Throws NullPointerException when either id is missing from the sorting array passed to the
    // constructor, so every id being sorted must appear in that array.
    return pos1.compareTo(pos2);
  }
}


private class RmonApplicableStats extends NonCachedValue
{
  public RmonApplicableStats(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue(Object arg)
      throws UserException
  {
    int ifIndex = ((Integer)arg).intValue();
    return getRmonRef().getStatsIdList(ifIndex);
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


private class RmonCumulativeStats extends NonCachedValue
{
  public RmonCumulativeStats(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue(Object arg)
      throws UserException
  {
    int ifIndex = ((Integer)arg).intValue();
    return getRmonRef().getCumulativeStatsIdList(ifIndex);
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


private class RmonNonCumulativeStats extends NonCachedValue
{
  public RmonNonCumulativeStats(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue(Object arg)
      throws UserException
  {
    int ifIndex = ((Integer)arg).intValue();
    return getRmonRef().getNonCumulativeStatsIdList(ifIndex);
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}


private class RmonApplicableStatsStr extends NonCachedValue
{
  public RmonApplicableStatsStr(String name, NodeModelDelegate nmd)
  {
    super(nmd, name);
  }


  protected Object getValue(Object arg)
      throws UserException
  {
    eStatsId[] list = (eStatsId[])arg;
    return getRmonRef().getStatsIdListStr(list);
  }


  public Object outer()
  {
    return RmonThresholdManager.this;
  }
}
}
