/*
 * Exposes a node's DWDM optical-setup ring parameters as a model, with one instance per
 * NodeModelDelegate handed out by getInstance. Callers read, set or remove sOscRingParams entries
 * through two inner value objects, whose overrides call the node's DwdmOpticalSetup reference, and
 * IDL exceptions come back as FeatureUnsupported or CannotPerform. init registers the model with
 * the node's dispatcher and dispose removes that registration; in between, update turns the
 * dispatcher's messages into ModelUpdateType notifications for this model's observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup;
import sellatix.cms.idl.OpticsTopology.sOscRingParams;
import sellatix.cms.idl.OpticsTopology.xCannotPerform;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class DwdmRingParamsModel extends Model {
	private NodeModelDelegate nmd;
	/**
	 * Shared by all nodes and looked up by name on the first getInstance call; it maps each
	 * NodeModelDelegate to its model.
	 */
	private static ModelSingletonCollection dwdmRingParamsModelSingletons;
	RingParameters ringParametersRef;
	RemoveRingPars removeRingParsRef;
	/**
	 * Stays null until init obtains it, so dispose only unregisters when init has run and found a
	 * dispatcher.
	 */
	EventDispatcher dispatcher;

	private DwdmRingParamsModel(NodeModelDelegate nmd) {
		super(nmd.getChildDebug(DwdmRingParamsModel.class));
		this.nmd = nmd;
		index = 0;

		ringParametersRef = new RingParameters(nmd, "RingParameters");

		removeRingParsRef = new RemoveRingPars(nmd, "RemoveRingPars");

		dispatcher = null;
	}

	/**
	 * Synchronized so two callers for the same node cannot both miss the lookup and create two
	 * models; later calls with the same delegate return the stored instance.
	 */
	public synchronized static DwdmRingParamsModel getInstance(NodeModelDelegate nmd) {
		if (dwdmRingParamsModelSingletons == null) {
			dwdmRingParamsModelSingletons = ModelSingletonCollection.getMSCInstanceByName("dwdmRingParamsModel");
		}

		DwdmRingParamsModel dwdmRingParamsModel = (DwdmRingParamsModel)dwdmRingParamsModelSingletons.get(nmd);

		if (dwdmRingParamsModel == null) {
			dwdmRingParamsModel = new DwdmRingParamsModel(nmd);
			dwdmRingParamsModelSingletons.add(nmd, dwdmRingParamsModel);
		}

		return dwdmRingParamsModel;
	}

	/**
	 * Goes through ringParametersRef, whose getValue asks the optical setup for its array of ring
	 * parameters; any UserException other than the two wrapped ones is passed to doUnknown, and
	 * its result is thrown.
	 */
	public sOscRingParams[] getRingParameters() throws FeatureUnsupported, CannotPerform {
		sOscRingParams[]	sorp;

		try {
			sorp = (sOscRingParams[])ringParametersRef.get();
		} catch (xFeatureUnsupported e) {
			FeatureUnsupported efu  = new FeatureUnsupported(e);
			throw efu;
		} catch (xCannotPerform e) {
			CannotPerform ecp = new CannotPerform(e);
			throw ecp;
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getRingParameters", e);
		}

		return sorp;
	}

	public void setRingParameters(sOscRingParams sorp) throws FeatureUnsupported, CannotPerform {
		try {
			ringParametersRef.set(sorp);
		} catch (xFeatureUnsupported e) {
			FeatureUnsupported efu  = new FeatureUnsupported(e);
			throw efu;
		} catch (xCannotPerform e) {
			CannotPerform ecp = new CannotPerform(e);
			throw ecp;
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setRingParameters", e);
		}

		return;
	}

	/**
	 * Uses removeRingParsRef, which hands the entry to removeOscRingParameters; errors are
	 * translated as in getRingParameters.
	 */
	public void delRingParameters(sOscRingParams sorp) throws FeatureUnsupported, CannotPerform {
		try {
			if (db.on()) {
				db.println("delete RingParameters ringNodeId :" + sorp.ringNodeId + " eastPort:" + sorp.eastPort +
							" westPort:" + sorp.westPort + " ringName:" + sorp.ringName);
			}

			removeRingParsRef.set(sorp);
		} catch (xFeatureUnsupported e) {
			FeatureUnsupported efu  = new FeatureUnsupported(e);
			throw efu;
		} catch (xCannotPerform e) {
			CannotPerform ecp = new CannotPerform(e);
			throw ecp;
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "delRingParameters", e);
		}

		return;
	}

	public void init() {
		super.init0();

		if (db.on()) {
			db.println("DwdmRingParamsModel::init()");
		}

		dispatcher = nmd.getDispatcher();

		if (dispatcher != null) {
			// Makes the dispatcher call update for DwdmOpticalSetup objects; dispose removes this
			// registration with the same arguments.
			dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, 4, this);
		}
	}

	public void dispose() {
		if (db.on) {
			db.println("Enter DwdmRingParamsModel::dispose()");
		}

		if (dispatcher != null) {
			dispatcher.deleteObserver(ObjectType.ObjectDwdmOpticalSetup, 4, this);
		}

		super.dispose();

		if (db.on) {
			db.println("Exit DwdmRingParamsModel dispose()");
		}
	}

	/**
	 * obj must be an ObjectMessageInfo or the cast throws; update types 0, 1 and 2 become DELETED,
	 * CHANGED and ADDED, and any other type is ignored.
	 */
	public void update(Observable o, Object obj) {
		int	msgType = ((ObjectMessageInfo)obj).getUpdateType();

		switch (msgType) {
			case 0: {
				if (db.on()) {
					db.println("Object deleted.");
				}

				// Must come first: as with java.util.Observable, notifyObservers sends nothing
				// while the changed flag is clear.
				setChanged();
				notifyObservers(ModelUpdateType.DELETED);
				break;
			}

			case 1: {
				if (db.on()) {
					db.println("Object changed.");
				}
				setChanged();
				notifyObservers(ModelUpdateType.CHANGED);
				break;
			}

			case 2: {
				if (db.on()) {
					db.println("Object added.");
				}
				setChanged();
				notifyObservers(ModelUpdateType.ADDED);
			}

			default:
				break;
		}
	}

	public INodeModel getNodeModel() {
		return nmd;
	}

	private DwdmOpticalSetup getDwdmOpticalSetupRef() {
		// Fetched on each call rather than stored, so every read or write uses whatever reference
		// the node's IOR repository holds at that moment.
		DwdmOpticalSetup dob = nmd.getIorRepository().getDwdmOpticalSetupRef();
		return dob;
	}

	private class RingParameters extends NonCachedValue {
		public RingParameters(NodeModelDelegate nmd, String name) {
			super(nmd, name);
		}

		protected Object getValue() throws xFeatureUnsupported, xCannotPerform {
			sOscRingParams[] value = getDwdmOpticalSetupRef().getOscRingParameters();
			return value;
		}

		protected void setValue(Object object) throws xFeatureUnsupported, xCannotPerform {
			sOscRingParams sorp = (sOscRingParams)object;
			getDwdmOpticalSetupRef().setOscRingParameters(sorp);
		}

		public Object outer() {
			return DwdmRingParamsModel.this;
		}
	}

	/**
	 * Overrides only setValue, so it works as a write-only action: setting an entry removes it
	 * from the optical setup.
	 */
	private class RemoveRingPars extends NonCachedValue {
		public RemoveRingPars(NodeModelDelegate nmd, String name) {
			super(nmd, name);
		}

		protected void setValue(Object object) throws xFeatureUnsupported, xCannotPerform {
			sOscRingParams sorp = (sOscRingParams)object;
			getDwdmOpticalSetupRef().removeOscRingParameters(sorp);
		}

		public Object outer() {
			return DwdmRingParamsModel.this;
		}
	}

}
