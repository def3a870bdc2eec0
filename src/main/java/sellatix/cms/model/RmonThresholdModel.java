/*
 * Models one RMON alarm on a node, identified by its alarm index. Admin data and run-time data are
 * held in cached values that fetch from the node's RMON remote reference by that index, and
 * deletion goes through a non-cached value that calls deleteAlarm. The constructor seeds the admin
 * cache with the supplied info, and seeds the run-time cache only when that info is non-null; it
 * then calls init, which registers the model with the node's event dispatcher for alarm events at
 * that index. A dispatcher update of type 0 removes the model from RmonThresholdManager and
 * destroys it, and type 1 refreshes both caches and notifies observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.idl.Rmon.sAlarmRunTimeInfo;
import sellatix.cms.idl.Rmon.xNoSuchAlarm;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class RmonThresholdModel extends Model {
    private NodeModelDelegate nmd;
    /**
     * Index of the alarm on the node; it keys the dispatcher registration and is passed, boxed as
     * a Short, to every remote fetch and delete below.
     */
    private short alarmIndex;

    private AlarmDelete alarmDelete;
    private AlarmAdminInfo alarmAdminInfo;
    private AlarmRunTimeInfo alarmRunTimeInfo;

    private EventDispatcher dispatcher;


    public RmonThresholdModel(NodeModelDelegate nmd, short alarmIndex,
                              sAlarmAdminInfo adminInfo,sAlarmRunTimeInfo runTimeInfo) {
        super( nmd.getChildDebug( RmonThresholdModel.class ) );
        this.nmd = nmd;
        this.alarmIndex = alarmIndex;

        alarmDelete=new AlarmDelete(this.nmd,"RmonThresholdModel::deleteAlarm");
	alarmAdminInfo = new AlarmAdminInfo(this.nmd, "RmonThresholdModel::alarmAdminInfo",adminInfo);

        alarmRunTimeInfo =
               new AlarmRunTimeInfo(this.nmd,"RmonThresholdModel::alarmRunTimeInfo");

	// Run-time info may be absent at construction; the cache is then left unseeded rather than set
	// to null.
	if (runTimeInfo != null ) {
	   alarmRunTimeInfo.setValueExternally(runTimeInfo);
	}

	// The alarm index is copied into the inherited index field before init runs.
	index =  this.alarmIndex;
        // Calling init here means the model observes its alarm as soon as it is constructed.
        init();
    } 

    public void init() {
        super.init0();
        if ( db.on() ) {
            db.println("RmonThresholdModel::init()");
        }

        dispatcher = nmd.getDispatcher();

        // Without a dispatcher the model gets no delete or change updates, and dispose has nothing
        // to unregister.
        if ( dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectRmonAlarm, 
                                   alarmIndex, this);
            if ( db.on() ) {
                db.println("RmonThresholdModel now observing alarmIndex:"+
                           alarmIndex);
            }
        }
    }

    public void dispose() {
        if (dispatcher!=null) {
         dispatcher.deleteObserver(ObjectType.ObjectRmonAlarm,
                                   alarmIndex, this);
         if ( db.on() ) {
            db.println("RmonThresholdModel no longer observing alarmIndex:"+
                       alarmIndex);
         }
         // Clearing the dispatcher makes a second dispose skip the deregistration.
         dispatcher = null;
        }

        super.dispose();
    }

    public sInterface getOwnerIfInfo() throws NoSuchInterface,UserException {
        // The owning interface is found through the ifIndex held in the admin cache, read with the
        // no-argument get, and then resolved through the node's InterfaceModels.
        int ifIndex=
               ((sAlarmAdminInfo)alarmAdminInfo.get()).ifIndex;
        return InterfaceModels.getInstance(nmd,nmd.getDispatcher()).getInterfaceModel(ifIndex).getInfo();
    }

    public short getThresholdIndex() {
        if ( db.on() ) {
            db.println("RmonThresholdModel::getThresholdIndex()");
        }
        return alarmIndex;
    }

    public INodeModel getNodeModel() {
        return nmd;
    }

    public void update(Observable observable, Object obj) {
        if(db.on()) {
            db.println("Update received in RmonThresholdModel: " + obj );
        }

        if (observable instanceof CmsObservable) {
            // The argument is assumed to be an ObjectMessageInfo whenever the observable is a
            // CmsObservable; otherwise the cast throws.
            int updateType =
                ((ObjectMessageInfo)obj).getUpdateType();

            // Update types other than 0 and 1 fall through and are ignored.
            switch(updateType) { 
            case 0: // object deleted
                if (db.on()) db.println("Object being deleted.");
                    
                // The model is removed from the manager before destroy, so the manager stops
                // handing it out.
                RmonThresholdManager.getInstance(nmd).removeRmonThreshold(this);
                destroy();
                break;

            case 1: // local data changed
                if (db.on()) db.println("Making local changes.");
                updateLocal();
                break;
            }
        } else {
            if (db.on()) db.println( "update():"
				     + " Unrecognized Observable = "
				     + observable
				     + ", arg = "
				     + obj);
        }
    }

    protected void updateLocal() 
    {
	// Both caches are refreshed before observers are notified, so listeners read the new values.
	alarmAdminInfo.update();
	alarmRunTimeInfo.update();
        setChanged();
        notifyObservers( ModelUpdateType.CHANGED );
    }

    /**
     * xNoSuchAlarm is rethrown; any other UserException is only printed, so the caller returns as
     * if the delete succeeded.
     */
    public  void delete() throws xNoSuchAlarm {
       try {
	   alarmDelete.set(new Short(alarmIndex));
       } catch (xNoSuchAlarm ex) {
	   throw ex;
       } catch (UserException ex ) {
           SDebug.printStackTrace(ex);
       }
    }


    public sAlarmAdminInfo getAlarmAdminInfo() 
	throws xNoSuchAlarm
    {
	try {
	    // Returns null when a UserException other than xNoSuchAlarm occurs; callers must handle
	    // that.
	    return (sAlarmAdminInfo) alarmAdminInfo.get(new Short(alarmIndex));
	} catch (xNoSuchAlarm ex) {
	    throw ex;
	} catch ( UserException e ) {
	    SDebug.printStackTrace(e);
	    return null;
	}
    }



    public sAlarmRunTimeInfo getAlarmRunTimeInfo() 
	throws xNoSuchAlarm
    {
	try {
	    return (sAlarmRunTimeInfo) alarmRunTimeInfo.get(new Short(alarmIndex));
	} catch (xNoSuchAlarm ex) {
	    throw ex;
	} catch ( UserException e ) {
	    SDebug.printStackTrace(e);
	    return null;
	}
    }




    /**
     * One-shot remote delete; setValue expects its argument to be the Short alarm index.
     */
    class AlarmDelete extends NonCachedValue {
	public AlarmDelete(NodeModelDelegate node, String name)  {
	    super(node, name);
	}

        public Object outer() { return RmonThresholdModel.this; }

	protected void setValue(Object args) throws UserException {
	    short alarmIndex = ((Short)args).shortValue();
	    node.getIorRepository().getRmonRef().
		deleteAlarm(alarmIndex);
	}
    }


    class AlarmAdminInfo extends CachedValue {
	public AlarmAdminInfo(NodeModelDelegate node, String name, Object info)  {
	    super(node, name, info);
	}

        public Object outer() { return RmonThresholdModel.this; }

	/**
	 * Fetches fresh admin info from the node's RMON reference for the Short index passed to get.
	 */
	protected Object getValue(Object args) throws UserException {
	    short alarmIndex = ((Short)args).shortValue();
	    return node.getIorRepository().getRmonRef().
		getAlarmAdminInfo(alarmIndex);
	}

	/**
	 * Builds a field-by-field copy of the cached admin struct.
	 */
	protected Object cloneValue() {
            sAlarmAdminInfo value=(sAlarmAdminInfo)super.value;
            return new sAlarmAdminInfo(value.ifIndex,value.variable, value.alarmType,
                value.sampleType,value.interval, value.risingThreshold,
                value.fallingThreshold, value.alarmOwner);
        }
    }


    class AlarmRunTimeInfo extends CachedValue {
	public AlarmRunTimeInfo(NodeModelDelegate node, String name)  {
	    super(node, name);
	}

        public Object outer() { return RmonThresholdModel.this; }

	/**
	 * Fetches run-time info (last time sent, last value, active flag) for the given Short index.
	 */
	protected Object getValue(Object args) throws UserException {
	    short alarmIndex = ((Short)args).shortValue();
	    return node.getIorRepository().getRmonRef().
		getAlarmRunTimeInfo(alarmIndex);
	}

	protected Object cloneValue() {
            sAlarmRunTimeInfo value=(sAlarmRunTimeInfo)super.value;
            return new sAlarmRunTimeInfo(value.lastTimeSent,
                value.lastValue, value.active);
        }
    }

    /**
     * Only asks the node's RmonThresholdManager for its threshold list; dataClass and nodeId are
     * not used.
     */
    public static void xmlInit( sellatix.cms.model.NodeModelDelegate nmd, Class dataClass, int nodeId ) 
    {
        RmonThresholdManager.getInstance(nmd).getRmonThresholdList();
    } 
}
