package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.EntityTable;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.sShelfInfoSubset;
import sellatix.cms.idl.Equipment.sShelfPosition;
import sellatix.cms.idl.Equipment.xInvalidData;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import org.omg.CORBA.UserException;

/**
 *	The ChassisModels class provides API access to the set of Chassis models for the
 *	individual Node Model.
 */
public class ChassisModels extends Model {
	private NodeModelDelegate	nmd;
	private 	Object						chassisMapLock = new Object();
	// Keys are shelf IDs (Integer) and values are IChassisModel objects.
	private		HashMap						chassisMap;
	private		EventDispatcher		dispatcher;
	private		ShelfInfoList			shelfInfoList;
	private		ObservableManager	manager;

	// Singleton accessor
	private static ModelSingletonCollection chassisModelsSingletons;
	/**
	 * Static factory for obtaining a ChassisModels object.  This factory always return the same,
	 * single instance (Singleton) based on the given NodeModelDelegate.
	 * @return	A useable ChassisModels instance.
	 */
	public static synchronized ChassisModels getInstance(NodeModelDelegate nmd) {
		if (chassisModelsSingletons == null) {
			chassisModelsSingletons = ModelSingletonCollection.getMSCInstanceByName("chassisModels");
		}

		ChassisModels singleton = (ChassisModels) chassisModelsSingletons.get(nmd);
		if (singleton == null) {
			singleton = new ChassisModels(nmd);
			chassisModelsSingletons.add(nmd, singleton);
		}
		return singleton;
	}

	/**
	 * Private constructor for the ChassisModels class; instances are obtained through getInstance().
	 * @see sellatix.cms.model.NodeModelDelegate
	 * @param nmd	NodeModelDelegate object.
	 */
	private ChassisModels(NodeModelDelegate nmd) {
		// The class names the debug channel handed to the parent.
		super(nmd.getChildDebug(ChassisModels.class));
		this.nmd = nmd;
		index = 0;
		// The map is built under its lock so that every later access, which also takes
		// chassisMapLock, sees the assigned reference.
		synchronized (chassisMapLock) {
			chassisMap = new HashMap(8);
		}
		shelfInfoList = new ShelfInfoList(this.nmd, "ChassisModels.shelfInfoList");
		// The manager relays updates from the chassis models added through addObservable;
		// setPassing(true) passes them on to this model's observers.
		manager = new ObservableManager(this, false);
		manager.setPassing(true);
	}

	protected void updateLocal() {
		db.fine("updateLocal() ");
		// Failures are logged and not rethrown, so setChanged() and the parent's updateLocal still
		// run.
		Exception ex = updateCV(shelfInfoList);
		if (ex != null) {
			db.severe("updateLocal caught " + ex);
			if (db.on())
				db.printStackTrace(ex);
		}
		setChanged();
		super.updateLocal();
	}


	/**
	 * Called by Chassis models when they get an update or when Chassis models are added.
	 */
	public void update(Observable o, Object arg) {
		db.fine("Got update from = " + o + " arg = " + arg);
		// childIndex stays -1 when arg is a plain Integer, so an add request arriving that way
		// looks up entity index -1.
		int updateType, childIndex = -1;

		if (arg instanceof IObjectMessageInfo) {
			// Came from the dispatcher.
			IObjectMessageInfo info = (IObjectMessageInfo)arg;
			updateType = info.getUpdateType();
			childIndex = info.getChildIndex();
		}
		else
			updateType = ((Integer)arg).intValue();

		switch (updateType) {
			// Type 1 refreshes, 2 adds a chassis and 0 removes one.
			case 1:
				updateLocal();
				break;

			case 2:
				// Add events raised by a ChassisModel itself are ignored; only other sources, such
				// as the dispatcher, trigger discovery of a new chassis.
				if (!(o instanceof ChassisModel)) {
					addChassis(childIndex);
				}
				break;

			case 0:
				try {
					// Removal only applies when the sender is the chassis model being removed.
					if (o instanceof ChassisModel) {
						removeChassis((ChassisModel)o);
					}
				}
				catch (AbstractCmsNoSuchEntityException e) {
					db.warning("Caught " + e + " in update.");
				}
				break;

			default:
				db.warning("Unknown update type: " + updateType);
		}
	}

	/**
	 * Initialize the object, making it in-service.  This method must be called after the constructor
	 * initializes internal instance data.
	 * Initialize the object and make it active.  This registers observables and observers, the object's own
	 * commands and child objects.  It also calls the initialize method on the parent object.  This should
	 * only be called AFTER the constructor for this object has initialized all of its internal data.
	 */
	public void init() {
		super.init0();
		manager.setActive(true);
		db.addCommand(this, "dump", "Dump the chassisMap.");
		// The dispatcher may be null; dispose() checks it again before unregistering.
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null) {
			dispatcher.addObserver(ObjectType.ObjectChassisList, 1, this);
		}
	}

	/**
	 * Perform cleanup prior to freeing or removing this object.  This will make any relevant
	 * observables and observers inactive.
	 */
	public void dispose() {
		// The manager is reset first so that child chassis models stop relaying updates while this
		// model is torn down.
		manager.reset();
		if (dispatcher != null)
			dispatcher.deleteObserver(ObjectType.ObjectChassisList, 1, this);
		Exception ex = disposeCV(shelfInfoList);
		if (ex != null) {
			db.severe("dispose caught " + ex);
			if (db.on())
				db.printStackTrace(ex);
		}
		synchronized (chassisMapLock) {
			chassisMap.clear();
		}
		super.dispose();
	}

	/**
	 * Cleans up state after everything that will use this object is gone. This should make sure
	 * that this object is completely unreachable so the GC can garbage collect it.  It is
	 * generally not necessary for most objects in the system to do anything here.
	 */
	public void destroy() {
		super.destroy();
	}

	/**
	 * Add the chassis model to this set.
	 */
	void addChassis(IChassisModel chassis) {
		Integer shelfId = new Integer(chassis.getShelfId());
		// Wrap the chassisMap operations to make sure another thread
		// doesn't modify this while we're working here.
		synchronized (chassisMapLock) {
			IChassisModel oldChassis = (IChassisModel)chassisMap.get(shelfId);
			// When a different model already holds this shelf ID, the old model stops being
			// observed but stays in the map, and the new one is neither stored nor observed.
			if (oldChassis != null && oldChassis != chassis) {
				db.warning("WARNING: Chassis with shelf ID " + shelfId + " already exists!");
				manager.removeObservable((ChassisModel)oldChassis);
			}
			else if (oldChassis == null) {
				db.fine("Adding " + chassis + " #" + shelfId);
				chassisMap.put(shelfId, chassis);
				manager.addObservable((ChassisModel)chassis);
			}
			else
				db.fine("No op: " + oldChassis + " == " + chassis);
		}
		// This runs outside the lock so that observers notified below can call back into this
		// class without waiting on chassisMapLock.
		ShelfInfo shelfInfo = chassis.getShelfInfo();
		updateCV(shelfInfoList);
		setChanged();
		// Observers receive update type 2 with the shelf's rack number and rack position, even
		// when the add above did nothing.
		notifyObservers(new ChassisModelUpdate(chassis, 2, shelfInfo.getRackNum(), shelfInfo.getRackPos()));
	}

	/**
	 * Remove the chassis model from this set.
	 * @throws AbstractCmsNoSuchEntityException	If there is no such chassis model.
	 */
	private void removeChassis(IChassisModel chassis) throws AbstractCmsNoSuchEntityException {
		Integer shelfId = new Integer(chassis.getShelfId());
		// Wrap the chassisMap operations to make sure another thread
		// doesn't modify this while we're working here.
		synchronized (chassisMapLock) {
			// The lookup uses the chassis's shelf ID, not its identity, so any model with the same
			// shelf ID is removed.
			ChassisModel chassisModel = (ChassisModel)chassisMap.remove(shelfId);
			db.fine("Removing " + chassisModel);
			if (chassisModel == null)
				throw new CmsNoSuchEntityException("No such chassis with shelf ID " + shelfId);
			manager.removeObservable(chassisModel);
		}
		// Unlike addChassis, observers are not notified here.
		updateCV(shelfInfoList);
	}

	/**
	 * This builds a fresh entity table for just the given chassis index. If the master table
	 * already holds a model at that index, that model is reused (undeleted); otherwise every
	 * CHASSIS entity found is added.
	 */
	private void addChassis(int chassisIndex) {
		db.fine("--------- addChassis entry -----------");
		try {
			EntityTableModel masterEntityTable = nmd.getEntityTableModel();

			// add the chassis
			long entryTime = System.currentTimeMillis();
			EntityTableModel entityTable = new EntityTableModel(nmd);
			entityTable.discoverEntityTableByChassis(chassisIndex);

            ChassisModel undeleteModel = null;
            try{
                undeleteModel = (ChassisModel)masterEntityTable.getEntityModelByIndex(chassisIndex);
            } catch(AbstractCmsNoSuchEntityException e){
			}
            List chassisModels = entityTable.getEntityModelsByClass(eClass.CHASSIS);
            if (undeleteModel != null) {
                if (db.isFineEnabled())
                    db.fine("undelete chassis: index=0x" + Integer.toHexString(chassisIndex));
                undeleteModel.updateStructure(entityTable, entryTime);
                addChassis(undeleteModel);
                }
            else {
                if (db.isFineEnabled()) {
                    StringBuffer sbuf = new StringBuffer();
                    sbuf.append("adding chassis: index=0x");
                    sbuf.append(Integer.toHexString(chassisIndex));
                    sbuf.append(" length=");
                    sbuf.append(chassisModels.size());
                    Iterator it = chassisModels.iterator();
                    while(it.hasNext()) {
                        ChassisModel cm = (ChassisModel)(it.next());
                        sbuf.append(" 0x");
                        sbuf.append(Integer.toHexString(cm.getIndex()));
                        }
                    db.fine(sbuf.toString());
                }
                Iterator it = chassisModels.iterator();
                while(it.hasNext()) {
    				ChassisModel chassisModel = (ChassisModel)(it.next());
	    			chassisModel.updateStructure(entityTable, entryTime);
		    		addChassis(chassisModel);
			    	// Each later chassis gets a new timestamp, so every updateStructure call sees
			    	// the time of its own entry.
			    	entryTime = System.currentTimeMillis();
                }
		    } // else (undeleteModel == null)
		} // try
		catch (IllegalStateException ise) {
			db.severe("Caught " + ise + " in addChassis.");
			if (db.on())
				db.printStackTrace(ise);
		}
		catch (NullPointerException npe) {
			db.severe("Caught " + npe + " in addChassis");
			if (db.on())
				db.printStackTrace(npe);
		}
	}


	/**
	 * Return an array of the IChassisModel objects in this set.
	 *
	 * @return An array of IChassisModel objects.
	 */
	public IChassisModel[] getChassisModelsArray() {
		Collection modelList;
		IChassisModel[] modelArray;
		synchronized (chassisMapLock) {
			// The view is sized and copied under the lock so that concurrent changes are not seen.
			modelList = chassisMap.values();
			modelArray = new IChassisModel[modelList.size()];
			modelArray = (IChassisModel[])modelList.toArray(modelArray);
		}
		return modelArray;
	}

	/**
	 * Get the chassis by it's shelf ID.
	 * @param	shelfId	Shelf ID of the desired chassis.
	 * @return	A ChassisModel with the given shelfId, or null if this collection does not contain one.
	 */
	public IChassisModel getChassisByShelfId(int shelfId) {
		synchronized (chassisMapLock) {
			return (IChassisModel)chassisMap.get(new Integer(shelfId));
		}
	}

	/**
	 * Get the shelf ID from the chassis entity index.
	 * @param entityIndex	Entity index of the desired chassis.
	 * @return The IChassisModel's hashed shelf id.  If
	 * the model does not exist, then will return -1.
	 */
	public int getShelfIdByChassisIndex(int entityIndex) {
		int shelfId = -1;
		synchronized (chassisMapLock) {
			// This is a linear scan; if two entries shared an entity index, the first one in hash
			// order would win.
			for (Integer sid : (Set<Integer>) chassisMap.keySet()) {
				ChassisModel model = (ChassisModel)(chassisMap.get(sid));
				if (model.getEntityIndex() == entityIndex){
					shelfId = sid;
					break;
				}
			}
		}
		return shelfId;
	}

	/**
	 * Returns the EntityTable reference from the associated NodeModelDelegate's
	 * IOR Repository.
	 */
	private EntityTable getEntityTableRef() {
		return nmd.getIorRepository().getEntityTableRef();
	}


	/**
	 * This method returns information describing the location of
	 * shelves within a network. The chassis are referenced by their
	 * entity indexes.
	 */
	public sShelfInfoSubset[] getShelfInfoList() {
		try {
			return (sShelfInfoSubset[])shelfInfoList.get();
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "ChassisModel.getShelfInfoList", e);
		}
	}

	/**
	 *	Get the sShelfInfoSubset whose chassis index matches the given chassis.
	 * @throws AbstractCmsNoSuchEntityException	If there is no shelf information for the chassis.
	 */
	public sShelfInfoSubset getShelfInfoForChassis(ChassisModel chassis) throws AbstractCmsNoSuchEntityException {
		// Each call fetches the list through the cached value, which may reach the remote entity
		// table.
		sShelfInfoSubset[] shelfInfoList = getShelfInfoList();
		for (int i = 0; i < shelfInfoList.length; i++) {
			if (shelfInfoList[i].chassisIndex == chassis.getIndex())
				return shelfInfoList[i];
		}
		throw new CmsNoSuchEntityException("No shelf information for " + chassis);
	}			

	public void setShelfInfoList(sShelfInfoSubset[] a) throws InvalidData, ProvisionError {
		try {
			shelfInfoList.set(a);
		} catch (xInvalidData e) {
			throw new InvalidData(e);
		} catch (xProvisionError e) {
			throw new ProvisionError(e);
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "ChassisModel.setShelfInfoList", e);
		}
	}

	/**
	 *	Get the chassis' rack or shelf positions.
	 * @return A set of ShelfInfo objects containing the unique information on
	 * each shelf in this collection.
	 */
	public ShelfInfo[] getShelfPositions() {
		// A set is used so that chassis sharing equal ShelfInfo values appear only once in the
		// result.
		Set shelfInfoSet = new HashSet(8);
		synchronized (chassisMapLock) {
			for (IChassisModel model : (Collection<IChassisModel>) chassisMap.values()) {
				shelfInfoSet.add(model.getShelfInfo());
			}
		}
		return (ShelfInfo[]) shelfInfoSet.toArray(new ShelfInfo[0]);
	}

	/**
	 * This method sets the rack and shelf positions of the chassis.
	 */
	public void setShelfPositions(ShelfInfo[] shelfInfoList)
	throws InvalidData, ProvisionError {
		sShelfInfoSubset[] origList = new sShelfInfoSubset[shelfInfoList.length];
		for (int i = 0; i < shelfInfoList.length; i++) {
			// This is null when the shelf ID is unknown, and the next line then throws
			// NullPointerException.
			IChassisModel chassis = getChassisByShelfId(shelfInfoList[i].getShelfId());
			origList[i] = new sShelfInfoSubset(chassis.getEntityIndex(), new sShelfPosition(shelfInfoList[i].getRackNum(), shelfInfoList[i].getRackPos()));
		}
		setShelfInfoList(origList);
	}

	public INodeModel getNodeModel() {
		return nmd;
	}

	/**
	 * This cached value reads and writes the shelf info through the remote EntityTable reference
	 * on every refresh or set.
	 */
	private class ShelfInfoList extends CachedValue {
		public ShelfInfoList(NodeModelDelegate d, String n){
			super(d, n);
		}

		protected Object getValue() {	
			ChassisModels.this.db.fine("ShelfInfoList.getValue()");
			return getEntityTableRef().getShelfInfo();
		}

		protected void setValue(Object value) throws xInvalidData, xProvisionError {
			ChassisModels.this.db.fine("ShelfInfoList.setValue()");
			sShelfInfoSubset[] a = (sShelfInfoSubset[])value;
			getEntityTableRef().setShelfInfo(a);
		}
	}

	/**
	 * Command method to print out the IChassis collection.
	 */
	public final void dump() {
		db.println("ChassisMap contents:");
		synchronized (chassisMapLock) {
			for (Integer shelfId : (Set<Integer>) chassisMap.keySet()) {
				IChassisModel chassis = (IChassisModel)chassisMap.get(shelfId);
				db.println(shelfId + " -> " + chassis);
			}
		}
	}

}
