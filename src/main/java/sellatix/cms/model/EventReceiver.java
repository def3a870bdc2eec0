/*
 * Receives event callbacks from a network element as a CORBA servant, feeds them into per-node
 * alarm and object-message queues, and manages this client's registration with the element's event
 * service. getInstance keeps one instance per NodeModelDelegate, and the constructor activates the
 * servant in a shared child POA and stores its stringified reference in _ior. updateAlarms and
 * updateObjects enqueue a whole batch and then call enqueueActionClient, while both update paths
 * advance lastUpdateSeqProcessed. registerCMS, isCMSRegistered, reregisterCMS and unRegisterCMS
 * reach the remote event reference through the inner NonCachedValue subclasses, and a successful
 * reregistration replays the missed changes through updateObjects. dispose unregisters,
 * deactivates the servant and drops the queues, after which callbacks return early.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Callback.EventHandlerPOA;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.clientId;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Event.sObjectChange;
import sellatix.cms.idl.Event.sObjectChangesListHolder;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.cms.model.event.ObjectMessageInfoFactory;
import sellatix.util.EnumStrings;
import sellatix.util.InetUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.ior.IiopProfile;
import sellatix.util.ior.Ior;
import sellatix.util.ior.IorFactory;
import sellatix.util.ior.SslTransport;
import sellatix.util.orb.CtcIncarnationException;
import sellatix.util.orb.OngORB;
import sellatix.util.proxy.CtcProxy;
import sellatix.util.proxy.CtcProxyFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.AdapterNonExistent;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/**
 * Servant for the EventHandler callback interface, reached by the network element through the
 * reference built in connectToORB and rewritten per registration by getIor.
 */
public class EventReceiver extends EventHandlerPOA {
	/**
	 * Name of the child POA under the root POA; every instance uses the same one, because
	 * createEventReceiverPOA falls back to finding it once it exists.
	 */
	private static final String EVENT_RECEIVER_POA_NAME = "EventReceiverPOA";
	private SDebug db;
	
	private EventUtilities eventUtilities;
	private EventQueue alarmEventQueue;
	private EventQueue objectMessageQueue;
	private NodeModelDelegate nmd;
	private Register register;
	private Reregister reregister;
	private IsRegistered isRegistered;
	private UnRegister unRegister;

	/**
	 * Stringified reference of this servant, set in connectToORB; getIor derives a rewritten copy
	 * for each registration and never changes this field.
	 */
	private String _ior;
	/**
	 * clientIds sent to the element, newest at index 0; isCMSRegistered checks only that entry,
	 * and unRegisterCMS removes only the entries the element confirms are gone.
	 */
	private ArrayList _registrations;
	private HashMap _proxies;
	/**
	 * Sequence number of the last object change handled; seeded from RegisterClient, advanced by
	 * both update paths, sent on reregistration to ask for later changes, and reset to 0 by
	 * dispose.
	 */
	private long lastUpdateSeqProcessed;
	
	private static final String	PREFS_PERSIST = "ctc.model.persist";

	/**
	 * Collection fetched lazily by name and keyed by NodeModelDelegate, so each node model gets
	 * its own receiver.
	 */
	private static ModelSingletonCollection eventReceiverSingletons;
	
	/**
	 * Synchronized on the class so two callers for the same delegate cannot both construct and
	 * activate a servant; if construction throws, nothing is added and the exception reaches the
	 * caller.
	 */
	public static synchronized EventReceiver getInstance(NodeModelDelegate nmd) {
		
		if( eventReceiverSingletons == null ) {
			eventReceiverSingletons = ModelSingletonCollection.getMSCInstanceByName("EventReceiver");
		}
		EventReceiver obj = (EventReceiver) eventReceiverSingletons.get(nmd);
		
		if (obj == null)  {
			obj = new EventReceiver(nmd);
			eventReceiverSingletons.add(nmd,obj);
		}
		return obj;
	}

	/**
	 * connectToORB runs last, after every field the callbacks and registration calls use has been
	 * set.
	 */
	private EventReceiver(NodeModelDelegate nmd) throws CtcIncarnationException {
		this.nmd = nmd;
		db = new SDebug(nmd.getDebug(), "EventReceiver");

		this.lastUpdateSeqProcessed = 0;
		_registrations = new ArrayList();
		_proxies = new HashMap();
		this.eventUtilities =  EventUtilities.getInstance(nmd);
		this.alarmEventQueue = AlarmEventQueue.getInstance(nmd);
		this.objectMessageQueue = ObjectMessageQueue.getInstance(nmd);
		register = new Register(nmd, "EventReceiver.register");
		reregister = new Reregister(nmd, "EventReceiver.reregister");
		isRegistered = new IsRegistered(nmd, "EventReceiver.isRegistered");
		unRegister = new UnRegister(nmd, "EventReceiver.unRegister");

		//connect to the ORB
		connectToORB();
	}
	
	/**
	* Callback from the NE that there is a list of alarms to be added to the queue
	* @param sender The NE that sent the list
	* @param alarmList The list of alarms to enqueue
	*/
	public void updateAlarms (int sender, sAlarmMessage [] alarmList ) {
		// needs to add code to check if alarmList is null, to provide more descriptive warning or debug text..
		if (this.alarmEventQueue == null) {
			// After dispose the queue is null, so the list is dropped and no actionClient is
			// queued either.
			return;
		}
		try {
			if(db.on()){
				db.println("(ALM) received updateAlarms from " + InetUtil.makeDottedString(sender));
			}
			long lastTime = 0;
			EventInfo lastAlarmMessage = null;
			// Read once, so every alarm in this list that has no timestamp gets the same receive
			// time.
			long currentTime = System.currentTimeMillis();
			// The lock keeps this batch contiguous with respect to other code that locks the same
			// queue.
			synchronized (this.alarmEventQueue) {
				for (int i = 0; i < alarmList.length; i++) {
				    // The timestamp is treated as seconds, as the conversion below shows.
				    lastTime = alarmList[i].timeStamp;
					EventInfo einfo = null;
				
					String cmsAbsoluteTime = null;
					String neAbsoluteTime = null;
					long millis = lastTime;
				
					// A zero timestamp means the element sent none: local receive time is used for
					// the CMS side and getNeTime for the element side.
					if (lastTime == 0) {
						millis = currentTime;
						cmsAbsoluteTime = eventUtilities.getLocalTime(millis);
						neAbsoluteTime = eventUtilities.getNeTime();
					} else {
						millis = eventUtilities.convertSecondsToMilliSeconds(lastTime);
						cmsAbsoluteTime = eventUtilities.formatAbsoluteNeTimeasCtcTimeZoneString(millis);
						neAbsoluteTime = eventUtilities.formatAbsoluteNeTimeasNeTimeZoneString(millis);
					}
					
					einfo = new EventInfo(nmd,millis, cmsAbsoluteTime, neAbsoluteTime, AlarmMessageFactory.getIAlarmMessage(alarmList[i]), nmd.getAlarmDecoder() );
					// The flag is true only for the last alarm, e.g. for three alarms the calls
					// pass false, false, true.
					this.alarmEventQueue.enqueue(einfo, (i == alarmList.length-1)); 
				} // for each sAlarmMessage
			} // synchronized (this.alarmEventQueue)
		} catch(Throwable e) {
			if(db.on()){
				db.println("***** Throwable caught in updateAlarms *****");
				db.println("\tSender is " + sender + " Alarm List is\n\t");
				for ( int i = 0; i < alarmList.length; i++ ) {
					sAlarmMessage a = alarmList[i];
					  db.print(a.toString());
					if ( i != alarmList.length - 1 ) {
					  db.print(", ");
					}
				} // for each sAlarmMessage
			    SDebug.printStackTrace(e);
			}
		}
		//queue actionClient as last thing..
		try {
			// Runs outside the lock and even when enqueuing failed, so the queue always receives
			// its action marker after a call.
			alarmEventQueue.enqueueActionClient();
		} catch(Throwable e) {
			if(db.on()){
				db.println("***** Throwable caught queueing actionClient in updateAlarms *****");
				db.println("\tSender is " + sender + " Alarm List is\n\t");
				for ( int i = 0; i < alarmList.length; i++ ) {
					sAlarmMessage a = alarmList[i];
					  db.print(a.toString());
					if ( i != alarmList.length - 1 ) {
					  db.print(", ");
					}
				} // for each sAlarmMessage
			    SDebug.printStackTrace(e);
			}
		}
	}

	/**
	* sample implementation of the update callback from the Event Receiver.  In this implementation, this function should
	* never be called. 
    * 
	* @param sender The NE that sent the message
	* @param objType The object type of the message to enqueue
	* @param objIndex the index for the object
	* @param upType The update type of the callback
	*/
	public void update (
			int sender, 
			sellatix.cms.idl.Common.ObjectType objType, 
			int objIndex, 
			sellatix.cms.idl.Event.eUpdateType upType ) {
		// it should be an error for this method to be called.
		}
	/**
	 * Strips a leading "Object", e.g. "ObjectEntity" gives "Entity"; other strings are returned as
	 * is.
	 */
	private String noObject(String str) {
		final String PREFIX = "Object";

		if (str.startsWith(PREFIX)) {
			return str.substring(PREFIX.length());
		}
		return str;
	}

	/**
	 * Strips a leading "Object" and a trailing "Msg" independently, e.g. "ObjectAddedMsg" gives
	 * "Added" and "ChangedMsg" gives "Changed".
	 */
	private String noMsg(String str) {
		final String PREFIX = "Object";
		final String SUFFIX = "Msg";

		if (str.startsWith(PREFIX)) {
			if (str.endsWith(SUFFIX)) {
				return str.substring(PREFIX.length(), str.length()
						- SUFFIX.length());
			} else {
				return str.substring(PREFIX.length());
			}
		} else if (str.endsWith(SUFFIX)) {
			return str.substring(0, str.length() - SUFFIX.length());
		} else {
			return str;
		}
	}

	/**
	 * Appends x in hex right-aligned to 8 characters by inserting spaces before it, e.g. 255
	 * becomes six spaces then "ff"; an int never needs more than 8 hex digits.
	 */
	private void add(StringBuffer buf, int x) {
		final int HEX_LEN = 8;
		int start = buf.length();

		buf.append(Integer.toHexString(x));

		while (buf.length() < (start + HEX_LEN)) {
			buf.insert(start, ' ');
		}
	}

	// true for an entity-added change
	private boolean isEntityAdded(sObjectChange obj) {
		return obj.objType == ObjectType.ObjectEntity
				&& obj.updateType == eUpdateType.ObjectAddedMsg;
	}

	/**
	 * A change is a duplicate when it and prevObjChange are both entity-added for the same
	 * objIndex; the caller passes the latest entity-added change of the batch, not the element
	 * just before this one.
	 */
	private void update(int sender, sObjectChange objChange,
			sObjectChange prevObjChange) {
		boolean entityAdd = false;
		if (prevObjChange != null) {
			entityAdd = isEntityAdded(prevObjChange) && isEntityAdded(objChange)
					&& (objChange.objIndex == prevObjChange.objIndex);
		}

		if (db.on()) {
			StringBuffer buf = new StringBuffer();
			// The enum classes are loaded on first use and cached in the static fields; value()
			// then indexes the name array.
			String[] objectTypeStrings = EnumStrings.getStrings(objectTypeClass == null ? (objectTypeClass = classOf("sellatix.cms.idl.Common.ObjectType"))
					: objectTypeClass);
			String[] updateTypeStrings = EnumStrings.getStrings(eUpdateTypeClass == null ? (eUpdateTypeClass = classOf("sellatix.cms.idl.Event.eUpdateType"))
					: eUpdateTypeClass);

			buf.append("(EVT)");
			// " -" marks a duplicate that will not be queued, " +" a change that is queued if all
			// its types are set.
			buf.append(entityAdd ? " -" : " +");
			if (objChange.updateType == null) {
				buf.append("null");
			} else {
				buf.append(noMsg(updateTypeStrings[objChange.updateType.value()]));
			}
			buf.append(" index=");
			add(buf, objChange.objIndex);
			buf.append(" child=");
			add(buf, objChange.childIndex);
			buf.append(" module=");
			add(buf, objChange.moduleIndex);
			buf.append(" type=");
			if (objChange.objType == null) {
				buf.append("null");
			} else {
				buf
						.append(noObject(objectTypeStrings[objChange.objType
								.value()]));
			}
			buf.append(" childType=");
			if (objChange.childObjType == null) {
				buf.append("null");
			} else {
				buf.append(noObject(objectTypeStrings[objChange.childObjType
						.value()]));
			}
			buf.append(" typeSeqNum=");
			buf.append(objChange.typeSeqNum);
			buf.append(" from=");
			buf.append(Integer.toHexString(sender));

			db.println(buf.toString());
		}

		// a repeated entity-added change for the same object is not enqueued
		if (objChange.childObjType != null && objChange.objType != null
				&& objChange.updateType != null && !entityAdd) {
			// No lock is taken here because updateObjects already holds the queue's monitor.
			ObjectMessageInfo info = ObjectMessageInfoFactory.getObjectMessageInfo(nmd, objChange);
			this.objectMessageQueue.enqueue(info);
		}
		// Advanced even for a skipped or incomplete change, so a later reregistration does not ask
		// for it again.
		this.lastUpdateSeqProcessed = objChange.objChangeSeq;
	}
	/**
	 * Cached Class objects shared by update and the static getDescription helpers.
	 */
	private static Class objectTypeClass;

	private static Class eUpdateTypeClass;

	/**
	 * Same stripping as noMsg applied to the enum's names; enumVal must be a valid index into that
	 * array.
	 */
	private static String getDescription(Class enumClass, int enumVal) {
		String[] enumNames = EnumStrings.getStrings(enumClass);
		String desc = enumNames[enumVal];

		if (desc.startsWith("Object")) {
			desc = desc.substring("Object".length());
		}
		if (desc.endsWith("Msg")) {
			desc = desc.substring(0, desc.length() - "Msg".length());
		}
		return desc;
	}

	/**
	 * A null enum is described as "null".
	 */
	private static String getDescription(eUpdateType e) {
		return e == null ? "null" : getDescription(
				(eUpdateTypeClass == null ? (eUpdateTypeClass = classOf("sellatix.cms.idl.Event.eUpdateType"))
						: eUpdateTypeClass), e.value());
	}

	private static String getDescription(ObjectType e) {
		return e == null ? "null" : getDescription(
				(objectTypeClass == null ? (objectTypeClass = classOf("sellatix.cms.idl.Common.ObjectType"))
						: objectTypeClass), e.value());
	}

	
	/**
	* Callback from the NE that contains the parameters of an "update" object message
	* @param sender The NE that sent the message
	* @param objType The object type of the message to enqueue
	* @param objIndex the index for the object
	* @param childObjType The type of the child related to the event
	* @param childIndex The index of the child related to the event
	* @param moduleIndex The module index of the event
	* @param upType The update type of the message to enqueue
	* @param seqnum The sequence number of the object change
	* @param typeSeqNum the sequence number for this type of update
	*/
	public void update (int sender, ObjectType objType,
						int objIndex,
						ObjectType childObjType,
						int childIndex,
						int moduleIndex,
						eUpdateType upType,
						long seqnum,
						long typeSeqNum) {
					
		// Unlike updateObjects, this single-change path performs no duplicate entity check and
		// queues no actionClient.
		try {
			if (db.on()) {
				StringBuffer buf = new StringBuffer();
				buf.append(getDescription(upType));
				buf.append(' ');
				buf.append(getDescription(objType));   
				
				buf.append(" 0x");
				buf.append(Integer.toHexString(objIndex));
				buf.append(" child ");
				buf.append(getDescription(childObjType));
				buf.append(" 0x");
				buf.append(Integer.toHexString(childIndex));
				buf.append(" module 0x");
				buf.append(Integer.toHexString(moduleIndex));
				buf.append(" typeSeqNum=");
				buf.append(typeSeqNum);
				buf.append(" from=");
				buf.append(InetUtil.makeDottedString(sender));
				db.println(buf.toString());
			}
			// A change with any null type is logged but not queued, yet its sequence number is
			// still recorded.
			if (childObjType != null && objType != null && upType != null) {
				ObjectMessageInfo info = ObjectMessageInfoFactory.getObjectMessageInfo(nmd,objType,objIndex,childObjType,childIndex,moduleIndex,upType,seqnum,typeSeqNum);
				// The lock is held only for this one enqueue.
				synchronized( this.objectMessageQueue ) {
					this.objectMessageQueue.enqueue(info);
				}
		
			} 
			this.lastUpdateSeqProcessed = seqnum;
		} catch(Throwable e) {
			db.println("Throwable caught in update()\nParms: sender = " 
					+ sender + "; type = " + objType.toString() + "; index = " + objIndex 
					+ "; childType = " + childObjType.toString() + "; childIndex = " + childIndex 
					+ "; updateType = " + upType.toString());
			SDebug.printStackTrace(e);
		}
	}
	 
	/**
	* Callback from the NE that contains a list of update messages
	* @param sender The NE that sent the message
	* @param objChanges The object changes associated with this message
	*/
	public void updateObjects (int sender, sObjectChange [] objChanges ) {
		// After dispose the queue is null and the callback is ignored.
		if( this.objectMessageQueue == null ) {
			return;
		}

		// A null list is only logged; nothing is queued, not even an actionClient.
		if( objChanges == null ) {
			if( db.on() ) {
				db.println( "changeList is NULL in UpdateObjects.");
			}
			return;
		}

		// Debug output has its own try so a failure while printing cannot keep the changes out of
		// the queue.
		try {
			if( db.on() ) {
				db.println( "updateObjects: " + objChanges.length + " update(s) from "
						    + InetUtil.makeDottedString( sender ) );
				if( objChanges.length > 0 ) {
					db.println( "updateObjects: seq #'s: " + objChanges[0].objChangeSeq + " - "
							+ objChanges[objChanges.length-1].objChangeSeq );
				}
			}
		} catch( Throwable e ) {
			db.println( "updateObjects: Throwable in debug info print" );
			SDebug.printStackTrace( e );
		}

		// Holds the most recent entity-added change seen in this batch, so duplicates are found
		// even with other changes between them.
		sObjectChange prevObjChange = null;

		// Insert object changes into queue
		synchronized( this.objectMessageQueue ) {
			for( int i = 0; i < objChanges.length; i++ ) {
				// Each change is tried on its own, so one failure is logged and the loop goes on
				// with the next.
				try {
					update( sender, objChanges[i], prevObjChange );
					// Updated after the call so the change is compared with earlier ones and never
					// with itself.
					if( isEntityAdded( objChanges[i] ) ) {
						prevObjChange = objChanges[i];
					}
				} catch( Throwable t ) {
					db.println( "Throwable caught in updateObjects(): " + objChanges.length + " update(s) from " + InetUtil.makeDottedString( sender ) + ", seq #'s: " + objChanges[0].objChangeSeq + " - " + objChanges[objChanges.length-1].objChangeSeq );
					db.println( "Thrown when i = " + i + ", lastUpdateSeqProcessed = " + lastUpdateSeqProcessed );
					SDebug.printStackTrace( t );
				}
			}

			// queue actionClient as last thing..
			try {
				this.objectMessageQueue.enqueueActionClient();
			} catch(Throwable e) {
				db.println( "Throwable caught in updateObjects(): " + objChanges.length + " update(s) from " + InetUtil.makeDottedString( sender ) );
				db.println( "Thrown when enqueueing actionClient" );
				SDebug.printStackTrace(e);
			}
		}
	}
	
	/**
	 * Each registration attempt first unregisters all earlier ones, which also closes and clears
	 * the proxies, then builds a fresh clientId whose locator is a newly rewritten IOR.
	 */
	private clientId getClientId(String clientRootRef) {
		unRegisterCMS(clientRootRef);
		String hostName = nmd.getCorbaHost();

		clientId myself = new clientId();
		myself.name = clientRootRef;
		// the IOR is recomputed for every registration
		myself.locator = getIor(_ior, hostName);
		// Inserted at index 0 so isCMSRegistered checks this newest entry; any entries
		// unRegisterCMS could not remove stay behind it.
		_registrations.add(0, myself);

		if(db.on()) {
			try {
				db.println("node           = " + hostName);
				db.println("IorRepository  = " + nmd.getIorRepository().getNodeRootRef());
				db.println("EventRef       = " + nmd.getIorRepository().getEventRef());
				db.println("myself.name    = " + myself.name);
				db.println("myself.locator = " + myself.locator);
			} catch(IOException e) {
				db.println("failed to get the node root ref: "+e);
			}
		}
	
		return myself;
	}
	
	/**
	* Re-register as a caching client and process the changes missed since the last processed sequence number.
	* @return true if the call was successful
	*/
	private boolean reregisterCMS(String clientRootRef) throws UserException, NO_IMPLEMENT {
		// Reregister expects params as {clientId, Integer} and returns values as {Boolean,
		// sObjectChange[]}.
		Object[] params = new Object[2];
		Object[] values = new Object[2];

		if (db.on()) {
			db.println("calling reregisterCMS for node "
					       + nmd.getHostName());
			db.println("lastUpdateSeqProcessed = "+lastUpdateSeqProcessed);
		}

		try {
			params[0] = getClientId(clientRootRef);
			// The long sequence number is narrowed to int for the remote call.
			params[1] = new Integer((int) lastUpdateSeqProcessed);
			values = (Object[])reregister.get(params);
		} catch( NO_IMPLEMENT e ) {
			if( db.on() ) {
				SDebug.printStackTrace( e );
			}
			throw e;
		} catch(UserException e) {
			db.println("Caught a CORBA.UserException in EventReceiver.registerCMS. This should not happen.");
			SDebug.printStackTrace(e);
			throw e;
		}		

		boolean valid = false;
		sObjectChange[] changeList = null;

		// A missing or misshaped reply leaves valid false and changeList null, so the method
		// returns false.
		if (values == null) {
			if (db.on()) {
				db.println("Return value is null -- expected an array");
			}
		} else if (values[0] == null || !(values[0] instanceof Boolean) 
				|| !(values[1] instanceof sObjectChange[])) {
			if (db.on()) {
				db.println("Return value is null or does not contain expected values");
			}
		} else {
			valid = ((Boolean) values[0]).booleanValue();
			if (db.on()) {
				db.println("reregisterCMS: valid=" + valid);
			}
			
			changeList = (sObjectChange[]) values[1];

			// A null list gives false whatever the element reported; an empty list returns the
			// reported flag and replays nothing.
			if (changeList == null) {
				if (db.on()) {
					db.println("Received list is null.");
				}
				return false;
			} else if (changeList.length == 0) {
				if (db.on()) {
					db.println("Received list zero length");
				}
				return valid;
			} else {
				// The first change must follow the last processed one, e.g. last 41 needs first
				// 42; a gap or overlap makes the result false, so isCMSRegistered unregisters.
				if( changeList[0].objChangeSeq != (lastUpdateSeqProcessed+1) ) {
					valid = false;  // change the return value so it knows to re-register
					if (db.on()) {
						db.println("UpdateSeq mismatch, last seen = "
								+ lastUpdateSeqProcessed
								+ ", first in list = "
								+ changeList[0].objChangeSeq + ", valid is now false");
					}
			    } else if(db.on()) {
				    db.println("Received list contains " + changeList.length + " items");
				    db.println("Received list seq number = {" + changeList[0].objChangeSeq + "," + changeList[changeList.length-1].objChangeSeq + "}");
                }
            }
        }

		// only a valid, non-empty change list is applied
		if( valid && changeList != null && ( changeList.length > 0) ) {
			ElementAlarmStore restoreAlarmStore = (ElementAlarmStore) nmd.getElementAlarmStore();
	      	// The replayed changes take the same path as live ones, including duplicate
	      	// suppression and the closing actionClient; the sender value is used there only in log
	      	// output.
	      	this.updateObjects(0x7f000001, changeList);
	      	/* once the queue is updated , the next call will ensure that the alarm store is flushed. */
			restoreAlarmStore.flushAlarmStore();
			/*  next call ensures that we get all the pending alarms */
			restoreAlarmStore.getPendingAlarms();
			
			ElementEventStore aEventStore = (ElementEventStore) nmd.getElementEventStore();
			if(db.on()){
				db.println("Event Receiver:  sending alarm store flush notification " + aEventStore);
			}
			// Sent only after the alarm store has been flushed and its pending alarms fetched.
			aEventStore.sendReregisterNotification();
		}
		return valid;
	}
	
	/**
	 * RegisterClient returns the element's current sequence number, which becomes the baseline for
	 * later reregistration; on a UserException the old value stays while the new clientId remains
	 * recorded.
	 */
	public void registerCMS(String clientRootRef) 
			throws UnsupportedEncodingException, UnknownHostException {
		try {
			Long seqNum =(Long) register.get(getClientId(clientRootRef));
			this.lastUpdateSeqProcessed = seqNum.longValue();
			if (db.on()) {
				db.println("  sequence Num from NE = " + seqNum);
			}
		} catch(UserException e) {
			db.println("Caught a CORBA.UserException in EventReceiver.registerCMS. This should not happen.");
			SDebug.printStackTrace(e);
		}
	}
	
	/** 
	* Check whether our registration with the NE is still valid; if not, try to re-register,
	* and unregister if that fails.
	* @return boolean value indicating whether the registration is valid
	*/
	public boolean isCMSRegistered(String clientRootRef) {
		// With no registration recorded the element is not contacted at all.
		if ( _registrations.size() == 0) {
			return false;
		}
		clientId myself = (clientId) _registrations.get(0); 

		boolean valid = false;
		try {
			// A registration the element no longer knows is repaired by reregistering, and if that
			// also fails everything is unregistered.
			valid = ((Boolean) isRegistered.get(myself)).booleanValue();
			if(!valid){
				if(db.on()) {
					db.println("isCMSRegistered: the call to isRegistered(myself) return false.");
					db.println("Calling reregisterCMS(name)");
				}
				try {
					valid = this.reregisterCMS(clientRootRef);
					if (!valid) {
						if(db.on()){
							db.println("isCMSregistered: re-register failed");
						}
						// This also removes the clientId that reregisterCMS just added, along with
						// all proxies.
						unRegisterCMS(clientRootRef);
					}
				} catch (UserException e) {
					valid = false;
					if(db.on()){
						db.println("isCMSRegistered: " + e.toString());
						SDebug.printStackTrace(e);
					}
				} catch (NO_IMPLEMENT exc) {
					// NO_IMPLEMENT yields false without unregistering.
					valid = false;
				}
			} 
		} catch(UserException e) {
			valid = false;
			if(db.on()) {
				db.println("Caught a CORBA.UserException in EventReceiver.isCmsRegistered. This should not happen.");
				SDebug.printStackTrace(e);
			}
		}
		// Printed whether or not debug is on.
		if(!valid) {
			db.println("isCMSRegistered returning false");
		}
		return  valid;
	}

	/**
	 * Proxies that are actively proxying get secure mode off and their socket closed; every entry
	 * is then removed.
	 */
	private void deleteProxies()
	{
		Iterator proxies = _proxies.values().iterator();
		while (proxies.hasNext())
		{
			CtcProxy proxy = (CtcProxy)proxies.next();
			if (proxy.isProxying())
			{
				proxy.setSecure(false);
				try
				{
					proxy.getSocket().close();
				}
				catch (IOException e)
				{
					db.println("deleteProxies: " + e);
				}
			}
			// Removing through the iterator avoids a ConcurrentModificationException on the map.
			proxies.remove();
		}
	}

	/**
	 * For each registration, UnRegisterClient is sent and IsClientRegistered asked; only a
	 * confirmed removal drops the entry, and a UserException keeps it for a later attempt.
	 */
	public void unRegisterCMS(String clientRootRef) {
		Iterator regs = _registrations.iterator();
		while (regs.hasNext())
		{
			try {
				clientId reg = (clientId)regs.next();
				unRegister.set(reg);
				if ( ((Boolean) isRegistered.get(reg)).booleanValue())
				{
					db.println("Failed to unregister: " + reg.name + "/" + reg.locator);
				}
				else
				{
					regs.remove();
				}
			} catch(UserException e) {
				db.println("Caught a CORBA.UserException in EventReceiver.unRegisterCMS. This should not happen.");
				SDebug.printStackTrace(e);	
			}
		}
		// Proxies are deleted even when some registrations could not be removed.
		deleteProxies();
	}
	
	/**
	 * Disconnecting first unregisters and deactivates the servant; nulling the queues then makes
	 * any late callback return early.
	 */
	public void dispose() {
		if(db.on()) {
			db.println("dispose(): start");
		}
	    disconnectFromORB();
		eventUtilities = null;
		alarmEventQueue.clear();
		alarmEventQueue = null;
		objectMessageQueue = null;
		lastUpdateSeqProcessed = 0;
		// Detaches the servant from the ORB delegate; the instance cannot be used after this.
		_set_delegate(null);
		nmd = null;
		
		db.dispose();
	}
	
	/**
	 * Overridden so _this() and other implicit uses resolve the reference through the POA where
	 * connectToORB activated the servant.
	 */
	public POA _default_POA() {
		return getEventReceiverPOA();
	}	
	
	/**
	 * For each SSL transport component, ensures a proxy exists for its host and SSL port, then
	 * rewrites host and port to the proxy's when no bind address is set, or only the host when a
	 * different bind address is set.
	 */
	private boolean checkComponents(IiopProfile prof, String name, String host, HashMap proxies) throws IOException
	{
		boolean changed = false;
		for (int i = 0; i < prof.getNumComponents(); i++)
		{
			if (prof.getComponentAt(i).isSslTransportComponent())
			{
				SslTransport ssl = (SslTransport)prof.getComponentAt(i).getComponent();
				String key = "ssliop://" + prof.getHost() + ":" + ssl.getSslPort();
				CtcProxy proxy = (CtcProxy)proxies.get(key);
				if (proxy == null)
				{
					// The key is built from the profile's current host, which checkProfiles may
					// already have rewritten.
					proxy = CtcProxyFactory.accept(prof.getHost(), ssl.getSslPort(), name, true);
					proxies.put(key, proxy);
				}
				
				if (host == null && proxy.isProxying())
				{
					if (db.on())
						db.println("checkComponents("+ name +"): proxying " + proxy.getHost() + ":" + proxy.getPort() + "->" + prof.getHost() + ":" + ssl.getSslPort());
					changed = true;
					prof.setHost(proxy.getHost());
					ssl.setSslPort(proxy.getPort());
				}
				else if (host != null && !prof.getHost().equals(host))
				{
					if (db.on())
						db.println("checkComponents("+ name +"): static " + host + ":" + ssl.getSslPort() + "->" + prof.getHost() + ":" + ssl.getSslPort());
					changed = true;
					prof.setHost(host);
				}
			}
		}
		return changed;
	}
	
	/**
	 * For each IIOP profile, ensures a proxy for its host and port, rewrites the endpoint as
	 * checkComponents does for SSL, and then checks that profile's components.
	 */
	private boolean checkProfiles(Ior reg, String name, String host, HashMap proxies) throws IOException
	{
		boolean changed = false;
		for (int i = 0; i < reg.getNumProfiles(); i++)
		{
			if (reg.getProfileAt(i).isIiopProfile())
			{
				IiopProfile prof = (IiopProfile)reg.getProfileAt(i).getProfile();
				String key = "iiop://" + prof.getHost() + ":" + prof.getPort();
				CtcProxy proxy = (CtcProxy)proxies.get(key);
				if (proxy == null)
				{
					proxy = CtcProxyFactory.accept(prof.getHost(), prof.getPort(), name);
					proxies.put(key, proxy);
				}
				
				if (host == null && proxy.isProxying())
				{
					if (db.on())
						db.println("checkProfiles("+ name +"): proxying " + proxy.getHost() + ":" + proxy.getPort() + "->" + prof.getHost() + ":" + prof.getPort());
					changed = true;
					prof.setHost(proxy.getHost());
					prof.setPort(proxy.getPort());
				}
				else if (host != null && !prof.getHost().equals(host))
				{
					if (db.on())
						db.println("checkComponents("+ name +"): static " + host + ":" + prof.getPort() + "->" + prof.getHost() + ":" + prof.getPort());
					changed = true;
					prof.setHost(host);
				}
				
				// OR-ed so a change in either the profile or its components marks the IOR as
				// changed.
				changed |= checkComponents(prof, name, host, proxies);
			}
		}
		return changed;
	}
	
	// rewrites host and port numbers in the IOR where a proxy or bind address applies
	private String getIor(String ior, String name) {
		// Starts as the given IOR, so a parse or rewrite failure returns it unchanged.
		String newIor;
		newIor = ior;
		try {
             Ior parsedIor = IorFactory.parse(ior);
             // A null bind address selects proxy mode in checkProfiles and checkComponents; a set
             // one forces that host.
             String host = Preferences.instance().getProperty("ctc.proxy", "bindAddress", null);
             db.finest("Parsed IOR:");
             db.finest(parsedIor.toString());
             // The IOR is stringified again only when a profile or component changed.
             if (checkProfiles(parsedIor, name, host, _proxies))
             {
                     newIor = IorFactory.stringify(parsedIor);
                     db.finest("Changed IOR:");
                     db.finest(parsedIor.toString());
             }
             else if (db.on())
                     db.println("getIor(" + name + "): no IOR Change");
		}
		catch (Exception e)
		{
			// Any exception is logged and the original IOR is used.
			db.println("getIor() failed: " + e);
			SDebug.printStackTrace(e);
		}
		return newIor;
	}
	
	/**
	 * Activates in the EventReceiverPOA, then stores the stringified reference; activation errors
	 * become CtcIncarnationException.
	 */
	private void connectToORB() throws CtcIncarnationException {
		try {
			getEventReceiverPOA().activate_object(this);
			_ior = OngORB.instance().object_to_string(_this());
		} catch(ServantAlreadyActive e) {
			throw new CtcIncarnationException(e.toString());
		} catch(WrongPolicy e) {
			throw new CtcIncarnationException(e.toString());
		} 
	}

	private void disconnectFromORB() throws CtcIncarnationException {
		try
		{
			// All registrations are removed and _ior is cleared before the servant goes away; a
			// CmsCommFailException is ignored so deactivation still runs.
			unRegisterCMS("");
			_ior = null;
		}
		catch (CmsCommFailException e)
		{
			// ignored
		}
	        
		try {
			POA eventReceiverPOA = getEventReceiverPOA();
			// The object id is looked up from the servant, which the RETAIN and UNIQUE_ID policies
			// allow.
			eventReceiverPOA.deactivate_object(eventReceiverPOA.servant_to_id(this));
		} catch(ObjectNotActive e) {
			throw new CtcIncarnationException(e.toString());
		} catch(WrongPolicy e) {
			throw new CtcIncarnationException(e.toString());
		} catch(ServantNotActive e) {
			throw new CtcIncarnationException(e.toString());	
		}
	}
		
	private POA getEventReceiverPOA() {
		// Created first and found only when it exists already: the ORB's find_POA fails with an
		// IllegalMonitorStateException instead of AdapterNonExistent when the POA is missing.
		synchronized (EventReceiver.class) {
			// Always tries to create the POA; createEventReceiverPOA falls back to finding it when
			// it already exists.
			return createEventReceiverPOA();
		}
	}
	
	private POA findEventReceiverPOA() {
		try {
			POA rootPOA = POAHelper.narrow(OngORB.instance().resolve_initial_references("RootPOA"));
			// Passing false asks the root POA not to activate the adapter on demand, so a missing
			// POA raises AdapterNonExistent.
			return rootPOA.find_POA(EVENT_RECEIVER_POA_NAME,false);
		} catch(InvalidName e) {
			throw new CtcIncarnationException(e.toString());
		} catch(AdapterNonExistent e) {
			throw new CtcIncarnationException(e.toString());
		}
	}

	private POA createEventReceiverPOA() {
		try {
			POA rootPOA = POAHelper.narrow(OngORB.instance().resolve_initial_references("RootPOA"));

			POAManager poaManager = rootPOA.the_POAManager();

			// System ids, unique ids, active object map only, retain and transient lifespan: the
			// servant must be activated explicitly and its reference lasts only for this ORB's
			// lifetime.
			Policy[] policies = new Policy[5];
			policies[0] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.SYSTEM_ID);
			policies[1] = rootPOA.create_id_uniqueness_policy(IdUniquenessPolicyValue.UNIQUE_ID);
			policies[2] = rootPOA.create_request_processing_policy(RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY);
			policies[3] = rootPOA.create_servant_retention_policy(ServantRetentionPolicyValue.RETAIN);
			policies[4] = rootPOA.create_lifespan_policy(LifespanPolicyValue.TRANSIENT);

			// Create the child POA
			POA result = rootPOA.create_POA(EVENT_RECEIVER_POA_NAME,poaManager,policies);
			
			// Activate the POA Manager
			poaManager.activate();
			
			return result;
		} catch(InvalidName e) {
			throw new CtcIncarnationException(e.toString());
		} catch(AdapterAlreadyExists e) {
			// A POA made earlier, by this or another instance, is reused; the policies built above
			// are then not used.
			return findEventReceiverPOA();
		} catch(InvalidPolicy e) {
			throw new CtcIncarnationException(e.toString());
		} catch(AdapterInactive e) {
			throw new CtcIncarnationException(e.toString());
		}
	}

    // Loads a class by name, turning a missing class into NoClassDefFoundError.
    static Class classOf(String s) 
    {
	try 
	{
	    return Class.forName(s);
	}
	catch (ClassNotFoundException e)
	{
	    // initCause keeps the ClassNotFoundException as the cause; the cast is needed because
	    // initCause returns Throwable.
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	}
    }

	/**********************************************************
	 *
	 * Class representing our UnRegister function
	 *
	 **********************************************************/
	class UnRegister extends NonCachedValue {
		public UnRegister(NodeModelDelegate nmd, String name) {
			super(nmd,name);
		}

		/**
		 * Sends UnRegisterClient for the clientId passed to unRegister.set.
		 */
		protected void setValue(Object setValue) throws UserException {
			EventReceiver.this.nmd.getIorRepository().getEventRef().UnRegisterClient((clientId) setValue);
		}

		public Object outer() {
			return EventReceiver.this;
		}
	}

	/**********************************************************
	 *
	 * Class representing our IsRegistered function
	 *
	 **********************************************************/
	class IsRegistered extends NonCachedValue {
		public IsRegistered(NodeModelDelegate nmd, String name) {
			super(nmd,name);
		}

		/**
		 * Asks the element whether the given clientId is registered and boxes the answer as a
		 * Boolean.
		 */
		protected Object getValue(Object key) throws UserException {
			return new Boolean(
				EventReceiver.this.nmd.getIorRepository().getEventRef().IsClientRegistered((clientId) key));
		}

		public Object outer() {
			return EventReceiver.this;
		}
	}

	/***************************************************************
	 *
	 * Class representing our reregister thing
	 *
	 ***************************************************************/
	class Reregister extends NonCachedValue {
		public Reregister(NodeModelDelegate nmd, String name) {
			super(nmd,name);
		}

		/**
		 * Unpacks {clientId, Integer}, registers as a caching client and packs the holders filled
		 * by the remote call into {Boolean valid, sObjectChange[] changes}, the shape
		 * reregisterCMS checks.
		 */
		protected Object getValue(Object key) throws UserException {

			 	Object [] a = (Object[])key;
				Object [] val = new Object[2];
				BooleanHolder valid = new BooleanHolder();
				sObjectChangesListHolder objectChangeList = new
									sObjectChangesListHolder();
				EventReceiver.this.nmd.getIorRepository().getEventRef().
						registerCachingClient((clientId) a[0], (Integer)a[1],
						 								valid, objectChangeList);
				val[0] = new Boolean(valid.value);
				val[1] = objectChangeList.value;
				return val;
		}

		public Object outer() {
			return EventReceiver.this;
		}
	}

	/***************************************************************
	 *
	 * Class representing our register function
	 *
	 ***************************************************************/
	class Register extends NonCachedValue {
		public Register(NodeModelDelegate nmd, String name) {
			super(nmd,name);
		}

		/**
		 * Registers the clientId and boxes the returned sequence number as a Long, which
		 * registerCMS reads.
		 */
		protected Object getValue(Object key) throws UserException {
			return new Long(EventReceiver.this.nmd.getIorRepository().getEventRef().RegisterClient((clientId) key));
		}

		public Object outer() {
			return EventReceiver.this;
		}
	}
}
