package sellatix.cms.model;

import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.KDebug;
import sellatix.util.SDebug;
import sellatix.util.stats.StatsMgr;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import sellatix.cms.idl.Event.eUpdateType;

/**
 * EventDispatcher handles the dispatching of events for a node model. The event data is pulled off of the
 * alarm/event queue and the object message queue, and then sent to the alarm and event stores or to observers.
 *
 * Only one instance of EventDispatcher exists for each NodeModelDelegate instance.
 *
 * The observableList is where the observables are stored. Each observable will be a new instance of StatsObservable.
 * observableList is keyed on objectType + objectIndex.
 */
public class EventDispatcher {


  /**
   * The maximum number of alarms to buffer before passing them to the alarm and event stores in one batch.
   */
  public static final int maxAlrBuff = 100;

  private DispatcherDebug db;
  private ObjectMessageActionClient objectMessageActionClient;
  private AlarmEventActionClient  alarmEventActionClient;
  private NodeModelDelegate nodeModel;

  private Map observableList;
  private Map indexLessObservableList;
  private EventUtilities eventUtilities;
  private EventQueue alarmEventQueue;
  private EventQueue objectMessageQueue;
  private ElementAlarmStore alarmStore;
  private ElementEventStore eventStore;

  private static ModelSingletonCollection eventDispatcherSingletons;

  /**
   * One dispatcher is kept per node. The method is synchronized so that two threads cannot create
   * two dispatchers for the same node.
   */
  public static synchronized EventDispatcher getInstance(NodeModelDelegate theNode) {

    if (eventDispatcherSingletons == null) {
      eventDispatcherSingletons = ModelSingletonCollection.getMSCInstanceByName("EventDispatcher");
    }

    EventDispatcher eventDisp = (EventDispatcher)eventDispatcherSingletons.get(theNode);
    if (eventDisp == null) {
      eventDisp = new EventDispatcher(theNode);
      eventDispatcherSingletons.add(theNode, eventDisp);
    }

    return eventDisp;
 } // getInstance

 /**
  * The constructor.
  *
  * This is private; instances are obtained through getInstance.
  *
  * @param theNode A backpointer to the node model that this EventDispatcher belongs to.
  */

 private EventDispatcher( NodeModelDelegate theNode){
   nodeModel = theNode;
   alarmEventActionClient = null;
   objectMessageActionClient = null;
   eventUtilities = EventUtilities.getInstance(theNode);
   alarmEventQueue = AlarmEventQueue.getInstance(theNode);
   objectMessageQueue = ObjectMessageQueue.getInstance(theNode);
   // The maps are synchronized because observers are added and removed from caller threads while
   // the action client reads them on a worker thread.
   observableList = Collections.synchronizedMap(new HashMap(101));
   indexLessObservableList = Collections.synchronizedMap(new HashMap(10));
   alarmStore = (ElementAlarmStore)nodeModel.getElementAlarmStore();
   eventStore = (ElementEventStore)nodeModel.getElementEventStore();
   db = new DispatcherDebug(theNode.getDebug(), "EventDispatcher");
 }

 /**
  * start is idempotent: a client is created and registered with its queue only when none exists,
  * so repeated calls do not replace a running client.
  */
 public synchronized void start() {
   if(alarmEventActionClient == null) {
     alarmEventActionClient = new AlarmEventActionClient(this, nodeModel);
     alarmEventQueue.setActionClient( alarmEventActionClient );
   }
   if(objectMessageActionClient == null) {
     // The client receives the live synchronized maps, not copies, so observers added later are
     // seen by the running client.
     objectMessageActionClient = new ObjectMessageActionClient(this, nodeModel, observableList, indexLessObservableList);
     objectMessageQueue.setActionClient( objectMessageActionClient );
   }
 }
 /**
  * Converts the array of alarm messages into a list of events. See EventInfo.
  * Delegates to EventUtilities.
  */
 public void convertAlarmsToEventInfo(ArrayList destList, sAlarmMessage [] almList, long timestamp, boolean removals, boolean alarmAck ,
      boolean cardAlarm, boolean timAlarm, boolean timPerfAlarm){
   eventUtilities.convertAlarmsToEventInfo(destList,almList,timestamp,removals,alarmAck,cardAlarm,timAlarm,timPerfAlarm);
 }

  /**
   * Sets up the observableList for IDL type events. If the observable does
   * NOT exist, then it will be created and placed into the observableList.
   * If it does exist, then it is simply added to.
   *
   * The OID key implements hashCode and equals, so that equal type/index
   * pairs map to the same observable.
   *
   * @param oid the target OID of object
   * @param ob the observer that wants to listen on this objectID.
   */

  private void addObserver(OID oid, Observer ob){
    if(db.on()) db.println("addObserver: "+oid+", "+ob);

    CmsObservable obs  = null;

    obs = (CmsObservable) observableList.get(oid);

    // The get and the put are separate calls on the synchronized map. Two threads adding the first
    // observer for the same OID at the same time could each create an observable, and the first
    // one's observer would then be lost.
    if (obs == null){
      obs = new StatsObservable();
      observableList.put(oid, obs);
    }


    obs.addObserver(ob);

    if(db.on()) {
      int obsCount = obs.getObservers().size();
      if(obsCount > 1) {
        db.println("Number of observers = "+obsCount);
        db.println("Type = "+EnumStrings.getStrings(ObjectType.class)[oid.getObjectType()]);
        db.println("Index = "+oid.getIndex());
        Object[] obsArray = obs.getObservers().toArray();
        for(int i=0 ; i<obsCount ; i++) {
          db.println("Class name = "+obsArray[i].getClass().getName());
        }
      }
    }
  }

  /**
   * Convenience method which provides access to addObserver.
   *
   * @param typeID ObjectType which to use
   * @param index The index of the typeID
   * @param ob The object that is listening for events
   */
  public void addObserver(ObjectType typeID, int index, Observer ob){
    addObserver(new OID(typeID, index), ob );
  }

  /** 
   * Convenience method which provides access to addObserver.
   * 
   */
  public void addObserver(int typeID, int index, Observer ob){
    addObserver(new OID(typeID, index), ob );
  }

  /**
   * A method provided to add an observer that will listen for anything under the arbitrary umbrella of
   * a objectType.
   *
   * @param typeID the type of index that can be found in ObjectTypes.
   */
  public void addObserver(ObjectType typeID, Observer ob){
    CmsObservable obs  = null;
    if (db.on){
      db.println("addObserver will add the type: "+EnumStrings.getStrings(ObjectType.class)[typeID.value()]+" list of Index Less Observers.");
      db.println("The Observer is: "+ob);
    }
    obs = (CmsObservable) indexLessObservableList.get(typeID);
    if (obs == null){
      obs = new StatsObservable();
      indexLessObservableList.put(typeID,obs);
    }
    obs.addObserver(ob);
  }


  /**
   * Removes an Observer from the ObjectID. The same Obeservable must be used,
   * obviously, as the one that was used when the observer was added.
   *
   * @param oid The target OID associated with this obeserver
   * @param ob the observer that wants to listen on this objectID.
   */
  private void deleteObserver(OID oid, Observer ob){
    if(db.on) db.println("deleteObserver: "+oid+", "+ob);

    CmsObservable obs  = null;
    obs = (CmsObservable) observableList.get(oid);
    if (obs != null){

      obs.deleteObserver(ob);

      // An observable is removed from the map when its last observer leaves, so the map does not
      // keep entries with no observers.
      if(obs.countObservers() == 0){
        observableList.remove(oid);
      }

    }
    if(db.on) db.println("deleteObserver: Hash table size = " + observableList.size());
  }

  /**
   * Convenience method which provides access to deleteObserver.
   *
   * @param typeID ObjectType which to use
   * @param index The index of the typeID
   * @param ob The object that is listening for events
   */
  public void deleteObserver(ObjectType typeID, int index, Observer ob){
    deleteObserver(new OID(typeID, index), ob );
  }

  /**
   * Convenience method which provides access to deleteObserver.
   * 
   */
  public void deleteObserver(int typeID, int index, Observer ob){
    deleteObserver(new OID(typeID, index), ob );
  }


 /**
  * A method provided to delete an observer that was added with the arbitrary ObjectType type.
  *
  * @param typeID the type of index that can be found in ObjectTypes.
  * @param ob The Observer that is being removed.
  */
 public void deleteObserver(ObjectType typeID, Observer ob) {

   CmsObservable obs  = null;
   obs = (CmsObservable) indexLessObservableList.get(typeID);
   if (obs != null){

     obs.deleteObserver(ob);

     if(obs.countObservers() == 0){
       indexLessObservableList.remove(typeID);
     }

   }
   if(db.on) {db.println("deleteObserver: Hash table size = " + indexLessObservableList.size());}
 }

  /**
   * Deletes all the observers in the observableList and removes their entries.
   */
  private void deleteObservers(){
    OID oid = null;
    CmsObservable ob  = null;
    // Iteration over a synchronized map's key set is not itself synchronized, so a concurrent add
    // or remove during this loop can throw ConcurrentModificationException.
    Set keys = observableList.keySet();

    Iterator keysIterate = keys.iterator();

    while ( keysIterate.hasNext() ){
      oid  = (OID) keysIterate.next();

      ob = (CmsObservable) observableList.get(oid);
      if(ob != null){

        ob.deleteObservers();

        // Removing through the iterator is what allows entries to be deleted during the iteration.
        keysIterate.remove();

      }
    }
  }

  public void dumpObservables() {
    OID oid = null;
    java.util.Set keys = observableList.keySet();
    java.util.Iterator keysIterate = keys.iterator();
    db.println("----[EventDispatcher] Dump of observableList keys:");
    while (keysIterate.hasNext()) {
      oid = (OID) keysIterate.next();
      db.println("----[EventDispatcher]     key: "+oid);
    }
    db.println("----[EventDispatcher] End of Key Dump ---");
  }


 /**
  * This is the method that is called to gracefully cleanup this EventDispatcher's AlarmEventQueue and ObjectMessageQueue
  */
    public synchronized void reset(){
      // Detaching the client from the queue stops further scheduling. The old client object is not
      // disposed here, so a doAction already running continues until its queue empties.
      if(alarmEventActionClient != null){
	alarmEventQueue.setActionClient(null);
	alarmEventActionClient = null;
	if( db.on() )
	  db.println("reset(): alarmEventActionClient = null");
      }
      if(objectMessageActionClient != null){
	objectMessageQueue.setActionClient(null);
	objectMessageActionClient = null;
	if( db.on() )
	  db.println("reset(): objectMessageActionClient = null");
      }
    } // reset


 /**
  * This is the method that is called to gracefully cleanup this EventDispatcher
  */
    public void dispose() {
      if (db.on()) db.println("dispose(): entered");

      reset();

      if (db.on()) db.println("dispose(): exited");

    } // dispose


  /**
   * Key for the observableList. The hashCode is the index, and equality compares both the
   * object type and the index. The string form is built once for debugging output.
   */
   private class OID {
     private int objectType;
     private int index;
     private String myString;

     public OID(int objectType, int index){
       this.objectType = objectType;
       this.index = index;
       // The string is built once in the constructor because OIDs are printed often in debug
       // output. An objectType outside the ObjectType name table throws
       // ArrayIndexOutOfBoundsException here.
       this.myString = "OID["+(EnumStrings.getStrings(ObjectType.class)[this.objectType])+", "+
                       Integer.toHexString(this.index)+"]";
     }

       public OID(ObjectType objectType, int index){
       this(objectType.value(), index);
     }

     public int getObjectType(){ return this.objectType; }
     public int getIndex(){ return this.index; }

     public String toString(){
       return this.myString;
     }

     /**
      * The hash uses only the index, so OIDs with equal index and different types share a bucket.
      * This is consistent with equals, which also checks the type.
      */
     public int hashCode(){
       return index;
     }

     public boolean equals(Object o){
       boolean equal = false;

       if(o instanceof OID) {
         OID local = (OID) o;
         equal = (local.getIndex() == index && local.getObjectType() == objectType);
       }

       return equal;
     } // equals

   } // OID




  public class StatsObservable extends CmsObservable {

    protected void sendUpdate(Object target, Object arg, int obsNumber){

      String updateId = null;
      Object statsToken = null;
      Exception ex = null;

      // Timing is recorded only while StatsMgr is collecting updates. The token stays null
      // otherwise, so the finally block skips endOperation.
      if (StatsMgr.instance().isUpdateStarted()) {
        IObjectMessageInfo e = (IObjectMessageInfo)arg;
        statsToken = StatsMgr.instance().
          beginOperation(nodeModel.getName(),
                         db.objectTypeNames[e.getObjectType()],
                         e.getUpdateType(),
                         e.getIndex());
        updateId = getRealObserverClassName(target);
        // When one observable has several observers, the position number is appended, for example
        // "Foo #2", so each observer's timing is recorded separately.
        if (obsNumber > 1) updateId += " #"+obsNumber;
      }
      try {
        // sellatix.util.IObserver is tested first, so a target implementing both interfaces receives
        // its update through IObserver only.
        if (target instanceof sellatix.util.IObserver) {
          ((sellatix.util.IObserver)target).update(this, arg);
        } else if (target instanceof Observer) {
          ((Observer)target).update(this, arg);
        } else {
          throw new Exception ("target: "+target.getClass().getName()+" must be an observer type");
        }

      } catch (Exception e) {
        ex = e;
        // The exception is passed to handleException, so one failing observer does not stop the
        // notification of the others. It is still recorded as ex for the stats.
        handleException(e, target, arg);
      } finally {
        if (statsToken != null) {
          StatsMgr.instance().endOperation(statsToken, updateId, ex);
        }
      }
    }
  }

  /**
     * The debug class of the dispatcher.
     * The listen methods choose for which object types the update
     * messages are written to the debug output.
     */
  public class DispatcherDebug extends SDebug {

    private boolean watchAllObjectTypes = false;

    private ArrayList objectTypesToWatch = new ArrayList();

    protected String[] objectTypeNames =
      EnumStrings.getStrings(ObjectType.class);
    protected String[] updateTypeNames =
     EnumStrings.getStrings(eUpdateType.class);

    public DispatcherDebug( KDebug debug, String klass ) {
     super(debug,klass);
    }

    public final String Hlisten = "Watch for a certain event type";
    public final void listen(String objectT) {
      try {
	// The prefix "Object" is added when it is missing, so "Entity" and "ObjectEntity" name the same
	// int constant of ObjectType, _ObjectEntity.
	if(!objectT.startsWith("Object")) objectT = "Object" + objectT;
	// getField throws NoSuchFieldException for an unknown name rather than returning null. That
	// case is reported by the catch block.
	Field objectField = ObjectType.class.getField("_" + objectT);

	if (objectField != null) {
	  // The field is read as a static value, with the class itself passed as the instance
	  // argument.
	  int type = objectField.getInt(ObjectType.class);
	  objectTypesToWatch.add(new Integer(type));
	  db.println("Added EventDispatcher listener: " + objectT);
	} else {
	  db.println("Invalid ObjectType entered.");
	}
      } catch (Exception ex) {
	db.println("Exception Occurred - unable to add EventDispatcher listener: " + objectT);
      }
    }

    public final String Hunlisten = "Stop watching for a certain event type";
    public final void unlisten(String objectT) {
      try {
	if(!objectT.startsWith("Object")) objectT = "Object" + objectT;
	Field objectField = ObjectType.class.getField("_" + objectT);

	if (objectField != null) {
	  int type = objectField.getInt(ObjectType.class);
	  unlisten(objectT, type);
	} else {
	  db.println("Invalid ObjectType entered.");
	}
      } catch (Exception ex) {
	db.println("Exception Occurred - unable to remove EventDispatcher listener: " + objectT);
      }
    }

    public final String HlistenAll = "Watch for all event types";
    public final void listenAll() {
      watchAllObjectTypes = true;
      db.println("EventDispatcher ListenAll: On");
    }

    public final String HlistenAllOff = "Stop watching for all event types";
    public final void listenAllOff() {
      watchAllObjectTypes = false;
      db.println("EventDispatcher ListenAll: Off");
    }

    public final String HdumpAllObservables = "List observables";
    public final void dumpAllObservables() {
      dumpObservables();
    }


    public boolean isWatchingFor(int objectType) {
      if(watchAllObjectTypes) return true;

      boolean isWatchingFor = false;
      Integer objectTypeMonitored;
      for (int c=0 ; c<objectTypesToWatch.size() ; c++) {
	objectTypeMonitored = (Integer)objectTypesToWatch.get(c);
	if(objectTypeMonitored.intValue() == objectType) {
	  isWatchingFor = true;
	}
      }
      return isWatchingFor;
    }

    /**
     * Only the last matching entry is removed, so a type added twice through listen still has one
     * entry after a single unlisten.
     */
    private void unlisten(String objectTypeStr, int objectTypeInt) {
      Integer temp;
      Integer found = null;
      for (int c=0 ; c<objectTypesToWatch.size() ; c++) {
	temp = (Integer)objectTypesToWatch.get(c);
	if(temp.intValue() == objectTypeInt) {
	  found = temp;
	}
      }
      if(found != null) {
	objectTypesToWatch.remove(found);
	db.println("Removed EventDispatcher listener: " + objectTypeStr);
      }
    } // unlisten

  } // DispatcherDebug


  /**
   * The action client that drains the alarm/event queue into the alarm and event stores.
   */
  public class AlarmEventActionClient implements IActionClient
  {

    private EventDispatcher theDisp = null;
    private NodeModelDelegate theNode = null;
    private Object acLock = null;
    private boolean destroyed = false;

    AlarmEventActionClient( EventDispatcher disp, NodeModelDelegate node )
    {
      theDisp = disp;
      theNode = node;
      acLock = new Object();
      destroyed = false;
    }

    public void doAction()
    {
      ArrayList aBuff = new ArrayList();
	EventInfo curEvent = null;

      // acLock serializes doAction calls on this client, so two worker threads never drain the
      // same queue at once and never interleave batches.
      synchronized (acLock) {
        // After an exception, processing continues with the next queued event
        for (;;) {
      	try {
              for (;;)
              {
              // The size test and the dequeue are made under the queue's own lock so that no other
              // thread can empty the queue between them. A dequeue on an empty queue would
              // otherwise be possible.
              synchronized ( alarmEventQueue ) {
                   // The method returns when the action client is destroyed or the queue is empty.
                   // Events left in aBuff at that point were already flushed, because the last
                   // dequeue saw an empty queue and triggered a flush.
                   if ( destroyed || alarmEventQueue.size() == 0)
                   return;
                  curEvent = (EventInfo) alarmEventQueue.dequeue();
                }
                // A null entry in the queue acts as a stop marker. Processing ends even if more
                // entries follow it.
                if (curEvent == null) {
                  if (!destroyed && aBuff.size() > 0) {
                    alarmStore.addEvents(aBuff);
                    eventStore.addEvents(aBuff);
                    aBuff.clear();
                  }

                  if( db.on() )
                	db.println("AlarmEventQueue for "+theNode.getHostName()+" stopping...");

                   return;
        	  }
        	  if (!destroyed && db.on) {
        	    AlarmDecoder alDec = theNode.getAlarmDecoder();
        	    db.println("(EventDisp) (ALM) recv alarm: Index: "+ Integer.toHexString(curEvent.getIndex()) +
        		         "; cond: "+alDec.getConditionCode(curEvent.getCondition()) +
        		         "; stat: "+curEvent.getState());
        	  }

        	  // Only events with severity 1 or higher reach the stores. Lower-severity events are
        	  // logged in debug mode and then dropped, although they still trigger a flush of
        	  // whatever is already buffered.
        	  if (!destroyed && curEvent.getSeverity() >= 1) {
        	    aBuff.add(curEvent);
        	  }

        	  // The batch is flushed once it passes maxAlrBuff or once the queue is drained, so
        	  // with a queue of 250 events the stores get batches of 101, 101 and then 48. The
        	  // check reads the queue size outside the queue lock, so an event enqueued just after
        	  // the check simply lands in the next batch.
        	  if (!destroyed &&  (aBuff.size() > maxAlrBuff || alarmEventQueue.size() == 0) )
                {
            	  if (db.on)db.println("sending "+aBuff.size() + " events");
            	  alarmStore.addEvents(aBuff);
            	  eventStore.addEvents(aBuff);
            	  aBuff.clear();
                }
              } // for
            }
            catch ( Exception e ) {
              if (db.on()) db.println("Exception in EventDispatcher update processing (2)");
              db.printStackTrace(e);
            }
        }
      }
    } // doAction

    public String toString()
    {
      return "Node "+theNode.getHostName() + ": Alm/Evt AC";
    }

    public void failedAction( IThreadWorker theww )
    {}

    public void dispose()
    {
      destroyed = true;
    }
  } // AlarmEventActionClient


  /**
   * The action client that drains the object message queue and notifies the observers.
   */

   public class ObjectMessageActionClient implements IActionClient
   {
     private EventDispatcher theDisp = null;
     private NodeModelDelegate theNode = null;
     private Map theObservers = null;
     private Map theIndexLessObservers = null;
     private Object acLock = null;
     private boolean destroyed = false;

     ObjectMessageActionClient( EventDispatcher disp, NodeModelDelegate node, Map observers, Map indexLessObservers )
     {
       theDisp = disp;
       theNode = node;
       theObservers = observers;
       theIndexLessObservers = indexLessObservers;
       acLock = new Object();
       destroyed = false;
     }

    public void doAction()
    {
      synchronized (acLock) {
	GregorianCalendar calendar;
	IObjectMessageInfo updateMessage;
	CmsObservable observableUpdateMessage = null;
	CmsObservable indexLessObservableUpdateMessage = null;

       // After an exception, processing continues with the next queued message
       for (;;) {
       try {

	 Object curUpdate = null;
	 int count = 0;

	 for (;;)
	 {
	   // The size is read together with the dequeue so that the count printed in debug mode
	   // includes the message being taken.
	   synchronized (objectMessageQueue) {
	     count = objectMessageQueue.size();
	     if (destroyed || count == 0)
	       return;
	     curUpdate = objectMessageQueue.dequeue();
	   } // synchronized(objectMessageQueue)

           if (curUpdate == null)
           {
         	  if( db.on() )
         		db.println("ObjectMessageQueue for "+theNode.getHostName()+" stopping...");
         	  return;
           }

           if( db.on() )
    		  db.println("EventDispatcher: eventReceived() "+count+" events in queue");

           updateMessage = (IObjectMessageInfo) curUpdate;

           // The timestamp string is built only for watched object types, so the cost of the
           // calendar is paid only while debugging. The hour is the 12-hour field, and the fields
           // are not zero padded.
           if( db.isWatchingFor(updateMessage.getObjectType()) ) {
		     calendar = new GregorianCalendar();
		     String timeNow = calendar.get( Calendar.HOUR) + ":"+
				      calendar.get( Calendar.MINUTE ) +":"+
				      calendar.get( Calendar.SECOND)+"."+
				      calendar.get( Calendar.MILLISECOND);

              db.println("(UPDATEMESSAGE): from="+theNode.getName()+
	        			 ";  ObjectType="+db.objectTypeNames[updateMessage.getObjectType()]+
	        			 "; updateType= "+db.updateTypeNames[updateMessage.getUpdateType()]+
	        			 "; index= "+Integer.toHexString(updateMessage.getIndex())+
	        			 "; childObjectType="+db.objectTypeNames[updateMessage.getChildObjectType()]+
	        			 "; childIndex="+Integer.toHexString(updateMessage.getChildIndex())+
	        			 "; timestampe= "+timeNow+
	        			 "; moduleIndex="+ Integer.toHexString(updateMessage.getModuleIndex()));
	        }

           // A new OID is built only for the lookup. This works because OID equality compares the
           // object type and the index, not the identity of the key object.
           observableUpdateMessage = (CmsObservable) theObservers.get(new OID(updateMessage.getObjectType(), updateMessage.getIndex()));

           if (observableUpdateMessage != null){
             if( db.on() )
               db.println("EventDispatcher is notifying: "+observableUpdateMessage);

             // The observable must be marked changed before notifyObservers, or the observers are
             // not called.
             observableUpdateMessage.setChanged();
         	 observableUpdateMessage.notifyObservers(updateMessage);
           }

           // Index-less observers are keyed by the ObjectType object rather than by an OID, so the
           // int type is converted to the same kind of key that addObserver(ObjectType, Observer)
           // stored.
           ObjectType objectType = ObjectType.from_int(updateMessage.getObjectType());

           indexLessObservableUpdateMessage = (CmsObservable) theIndexLessObservers.get(objectType);

           if (indexLessObservableUpdateMessage != null){
             if( db.on() )
             	db.println("EventDispatcher is notifying: "+indexLessObservableUpdateMessage);

             indexLessObservableUpdateMessage.setChanged();
          	 indexLessObservableUpdateMessage.notifyObservers(updateMessage);
           }
         } // for

       }
       catch ( Exception ex ) {
         if (db.on()) db.println("Exception in EventDispatcher update processing (2)");
         db.printStackTrace(ex);
       }
       }
      }
    } // doAction

    public String toString() {
      return "Node "+theNode.getHostName() + ": Update AC";
    }

    public void failedAction( IThreadWorker theww ) {}

    public void dispose() {
      destroyed = true;
    }

  } // ObjectMessageActionClient



} // EventDispatcher
