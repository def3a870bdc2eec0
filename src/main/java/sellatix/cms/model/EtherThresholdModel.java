/*
 * Represents one RMON alarm threshold, identified by alarmIndex, on a node's Ethernet PM object.
 * Remote calls to delete the alarm and to read its admin and run-time info go through inner value
 * objects that each call the Ethernet PM reference with that index. init registers the model with
 * the node's event dispatcher and dispose unregisters it, so init must run before events can
 * arrive. Incoming events either tear the model down or refresh its cached values and notify
 * observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.idl.Rmon.sAlarmRunTimeInfo;
import sellatix.cms.idl.Rmon.xNoSuchAlarm;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class EtherThresholdModel extends Model {
	private NodeModelDelegate nmd;

	private short alarmIndex;

	private AlarmDelete alarmDelete;

	private AlarmAdminInfo alarmAdminInfo;

	private AlarmRunTimeInfo alarmRunTimeInfo;

	Short key;

	private EventDispatcher dispatcher;

	public EtherThresholdModel(NodeModelDelegate nmd, short alarmIndex,
			sAlarmAdminInfo adminInfo, sAlarmRunTimeInfo runTimeInfo) {
		super(nmd.getChildDebug(EtherThresholdModel.class));
		this.nmd = nmd;

		this.alarmIndex = alarmIndex;
		this.alarmDelete = new AlarmDelete(nmd, "EtherBridgeModel::deleteAlarm");

		this.alarmAdminInfo = new AlarmAdminInfo(nmd,
				"EtherBridgeModel::alarmAdminInfo", adminInfo);

		alarmRunTimeInfo = new AlarmRunTimeInfo(nmd,
				"EtherBridgeModel::alarmRunTimeInfo");
		// Run-time info is preloaded only when the caller supplies it.
		if (runTimeInfo != null)
			alarmRunTimeInfo.setValueExternally(runTimeInfo);

		index = this.alarmIndex;

		dispatcher = null;
	}

	public void init() {
		super.init0();
		if (db.on())
			db.println("EtherThresholdModel::init()");
		// The dispatcher may be null, and then no alarm events reach this model.
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null)
			dispatcher.addObserver(ObjectType.ObjectRmonAlarm, alarmIndex, this);

		key = new Short(getThresholdIndex());
	}

	public void dispose() {
		if (dispatcher != null) {
			dispatcher.deleteObserver(ObjectType.ObjectRmonAlarm, alarmIndex,
					this);
			// Clearing the field makes a second dispose skip deregistration.
			dispatcher = null;
		}
		super.dispose();
	}

	public short getThresholdIndex() {
		if (db.on())
			db.println("EtherThresholdModel::getThresholdIndex()");

		return alarmIndex;
	}

	/**
	 * xNoSuchAlarm reaches the caller, but any other UserException is only logged, so the caller
	 * sees a normal return.
	 */
	public void delete() throws xNoSuchAlarm {
		try {
			alarmDelete.set(null);
		}
		catch (xNoSuchAlarm x) {
			throw x;
		}
		catch (UserException x) {
			db.printStackTrace(x);
		}
	}

	/**
	 * Returns null when a UserException other than xNoSuchAlarm is caught.
	 */
	public sAlarmAdminInfo getAlarmAdminInfo() throws xNoSuchAlarm {
		try {
			return (sAlarmAdminInfo) alarmAdminInfo.get();
		}
		catch (xNoSuchAlarm x) {
			throw x;
		}
		catch (UserException x) {
			db.printStackTrace(x);
		}
		return null;
	}

	public sAlarmRunTimeInfo getAlarmRunTimeInfo() throws xNoSuchAlarm {
		try {
			return (sAlarmRunTimeInfo) alarmRunTimeInfo.get();
		}
		catch (xNoSuchAlarm x) {
			throw x;
		}
		catch (UserException x) {
			db.printStackTrace(x);
		}
		return null;
	}

	public INodeModel getNodeModel() {
		return nmd;
	}

	public void update(Observable o, Object arg) {
		if (o instanceof CmsObservable) {
			// The cast assumes every CmsObservable passes an ObjectMessageInfo.
			ObjectMessageInfo oMsg = (ObjectMessageInfo) arg;
			// Update type 0 is a deletion and type 1 is a change; any other type is ignored.
			switch (oMsg.getUpdateType()) {
			case 0:
				if (db.on())
					db.println("Object deleted.");
				// Notify the PM model that this threshold has been deleted
				((EtherBridgeModel) nmd.getEtherBridgeModel()).getEtherPmModel()
						.removeEtherThreshold(this);

				destroy();
				break;
			case 1:
				if (db.on())
					db.println("Making local changes.");
				updateLocal();
				break;
			}
		} else {
			if (db.on())
				db.println(new StringBuffer()
						.append("update(): Unrecognized Observable = ").append(
								o).append(", arg = ").append(arg).toString());
		}
	}

	protected void updateLocal() {
		// Both values are refreshed before observers are notified, so observers that read them
		// during the notification see the new state.
		alarmAdminInfo.update();
		alarmRunTimeInfo.update();

		// Notify listeners of changes
		setChanged();
		notifyObservers(ModelUpdateType.CHANGED);
	}

	class AlarmDelete extends NonCachedValue {
		public AlarmDelete(NodeModelDelegate nmd, String name) {
			super(nmd, name);
		}

		public Object outer() {
			return EtherThresholdModel.this;
		}

		protected void setValue(Object obj) throws UserException {
			// The argument is ignored; the remote delete is keyed only by alarmIndex.
			node.getIorRepository().getEtherPmRef().deleteAlarm(alarmIndex);

		}
	}

	class AlarmAdminInfo extends CachedValue {
		public AlarmAdminInfo(NodeModelDelegate nmd, String name, Object obj) {
			super(nmd, name, obj);
		}

		public Object outer() {
			return EtherThresholdModel.this;
		}

		protected Object getValue() throws UserException {
			return node.getIorRepository().getEtherPmRef().getAlarmAdminInfo(
					alarmIndex);
		}

		/**
		 * Empty, so setting a value on this object has no remote effect.
		 */
		protected void setValue(Object obj) throws UserException {
		}
	}

	class AlarmRunTimeInfo extends CachedValue {
		public AlarmRunTimeInfo(NodeModelDelegate nmd, String name) {
			super(nmd, name);
		}

		public Object outer() {
			return EtherThresholdModel.this;
		}

		protected Object getValue() throws UserException {
			return node.getIorRepository().getEtherPmRef().getAlarmRunTimeInfo(
					alarmIndex);
		}

		/**
		 * Also empty, for the same reason as the admin info setter.
		 */
		protected void setValue(Object obj) throws UserException {
		}
	}
}
