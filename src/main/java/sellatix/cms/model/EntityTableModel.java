/*
 * Keeps a per-node table of entity models, keyed by entity index, that mirrors the node's
 * equipment tree and answers queries, provisioning requests and circuit-endpoint selections
 * against it. getInstance hands out one instance per NodeModelDelegate. init registers debug
 * commands, runs discovery, then initialises and registers each chassis model and subscribes to
 * entity-table events, so discovery must finish before chassis setup. Discovery fetches the shelf
 * list, then for each shelf builds its models, links children to parents and merges them into the
 * shared TreeMap under the instance lock. Remote calls go through inner NonCachedValue subclasses
 * that forward to the EntityTable reference, and the public wrappers turn CORBA user exceptions
 * into the model's own exception types.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Equipment.EntityTable;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.ProtectionGroup;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.cms.idl.Equipment.sProtGroupListElem;
import sellatix.cms.idl.Equipment.sProtectionConfig;
import sellatix.cms.idl.Equipment.sShelfPosition;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInvalidData;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.ui.ElementComparator;
import sellatix.util.ComparisonUtil;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.omg.CORBA.UserException;

public class EntityTableModel extends Model implements IEntityTableModel {
	/**
	 * Shelf id used by the single-argument slot lookup and the single-argument standby-controller
	 * check when the caller gives no shelf.
	 */
	public static final int NC_SHELF_ID = 1;

	/**
	 * Node this model belongs to; it supplies the IOR repository, chassis models, entity model
	 * factory, dispatcher and the other per-node delegates used throughout.
	 */
	private NodeModelDelegate nmd;

	// Obtains the EntityTable reference from the node's IOR repository.
	private EntityTable getEntityTableRef() {
	  // Looked up on each call instead of being held in a field, so every remote request goes
	  // through the repository.
	  return nmd.getIorRepository().getEntityTableRef();
	}

   /**
    * EntityModelTable maps entity indices to the EntityModels of this node.
    */
	private TreeMap entityModelTable = new TreeMap();

	/**
	 * Remote accessor whose value is a Long wrapping the table's last-change value; getLastChange
	 * unboxes it.
	 */
	private LastChange lastChange; // long!

	/**
	 * Each accessor field from here down wraps one remote EntityTable operation; the protected
	 * constructor creates them with a name string each, and the wrapper methods further down call
	 * get or set on them.
	 */
	private ProtectionGroupList protectionGroupList;
	private ProvisionProtectionGroup provisionProtectionGroup;
	private ProvisionShelf provisionShelf;
	private ProvisionModule provisionModule;
	private ProvisionPluggable provisionPluggable;
	private ProvisionPort provisionPort;
	private UnprovisionPort unprovisionPort;
	private EntityList entityList;
	private ChassisEntities chassisEntities;
	private EntitiesByIndex entitiesByIndex;
	private TestAllLeds testAllLeds;
	/**
	 * Shared by every node and created lazily by getInstance; it maps each NodeModelDelegate to
	 * its single EntityTableModel.
	 */
	private static ModelSingletonCollection entityTableModelSingletons;
	/**
	 * Set at the end of init and used by dispose to unsubscribe; while it is null, dispose skips
	 * the unsubscribe.
	 */
	private EventDispatcher dispatcher;
	private GetPortTypeList getPortTypeList;

  /**
   * Synchronized on the class so two callers for the same node cannot both miss the lookup and
   * create two models. The model returned has not been initialised; init is not called here.
   */
  public static synchronized EntityTableModel getInstance(
      NodeModelDelegate nmd) {
    if (entityTableModelSingletons == null)
      entityTableModelSingletons = 
	ModelSingletonCollection.getMSCInstanceByName("EntityTableModel");
    EntityTableModel etm = (EntityTableModel)
      entityTableModelSingletons.get(nmd);
    if (etm == null) {
      etm = new EntityTableModel(nmd);
      entityTableModelSingletons.add(nmd, etm);
    }
    return etm;
  }


   /**
    * Construct for the given node.
    */
	protected EntityTableModel(NodeModelDelegate nmd) {
		super(nmd.getChildDebug(EntityTableModel.class));
		this.nmd = nmd;
		lastChange = new LastChange(this.nmd, "EntityTableModel.lastChange");
		protectionGroupList = new ProtectionGroupList(this.nmd, "EntityTableModel.protectionGroupList");
		provisionProtectionGroup = new ProvisionProtectionGroup(this.nmd, "EntityTableModel.provisionProtectionGroup");
		provisionShelf = new ProvisionShelf(this.nmd, "EntityTableModel.provisionShelf");
		provisionModule = new ProvisionModule(this.nmd, "EntityTableModel.provisionModule");
		provisionPluggable = new ProvisionPluggable(this.nmd, "EntityTableModel.provisionPluggable");
		provisionPort = new ProvisionPort(nmd, "EntityTableModel.provisionPort");
		unprovisionPort = new UnprovisionPort(nmd, "EntityTableModel.unprovisionPort");
		getPortTypeList = new GetPortTypeList(nmd, "EntityTableModel.getPortTypeList");
		entityList = new EntityList(this.nmd, "EntityTableModel.entityList");
		chassisEntities = new ChassisEntities(this.nmd, "EntityTableModel.chassisEntities");
		entitiesByIndex = new EntitiesByIndex(this.nmd, "EntityTableModel.entitiesByIndex");
		testAllLeds = new TestAllLeds(this.nmd, "EntityTableModel.testAllLeds");
		index = 0;
		dispatcher = null;
	}

   /** 
    * EntityTableModel() - for Test Driver use only.
    */
	private EntityTableModel() {
		super(new SDebug("EntityTableModel"));
		index = 0;
		dispatcher = null;
		System.out.println("WARNING: You had better be running the Circuit Provisioning Unit Test.");
	}

	/**
	 * Order matters: the superclass init0 runs first, discovery must fill entityModelTable before
	 * chassis models can be found by class, and the event subscription comes last. An
	 * IllegalStateException from discovery, raised for an entry whose parent is missing, leaves
	 * init before any chassis is registered.
	 */
	public void init() throws IllegalStateException {
		db.addCommand(this, "dump", "Dump entity table as a tree");
		db.addCommand(this, "printTable", "Print entity table (with indices)");
		super.init0();
		// Need the entity list set up before we can build on it.
		discoverEntityTable();
		// Initialize each chassis after the discovery completes and register it.
		ChassisModels chassisModels = nmd.getChassisModelsInstance();
		// Filtering by class CHASSIS picks out the top-level models discovery created; each is
		// cast to ChassisModel, so the factory must produce that type for chassis entries.
		List chassisList = getEntityModelsByClass(eClass.CHASSIS);
		Iterator entityModels = chassisList.iterator();
		
		while(entityModels.hasNext()) {
			ChassisModel chassisModel = (ChassisModel) entityModels.next();
			// Each chassis runs initAll before it is added to the node's chassis registry.
			chassisModel.initAll();
			chassisModels.addChassis(chassisModel);
		}
		
		// When getDispatcher yields null no observer is registered here, and update receives no
		// entity-table events through this path.
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null)
			dispatcher.addObserver(ObjectType.ObjectEntityTable, 0, this);
	}

	/**
	 * Only the superclass teardown runs; unlike dispose it neither unsubscribes nor empties the
	 * entity table.
	 */
	public void destroy() {
		super.destroy(); 		
	}

	/**
	 * Unsubscribes, empties the table, destroys each removed model, then drops the debug commands
	 * and runs the superclass dispose. The table is copied and cleared inside the lock, but the
	 * models are destroyed outside it, so other threads waiting on this instance are not held
	 * while destroyEntity runs.
	 */
	public void dispose() {
		db.info("dispose() entry");
		if (dispatcher != null) dispatcher.deleteObserver(ObjectType.ObjectEntityTable, 0, this);
		
		// Models are destroyed in the order EntityModel.ChildComparator defines, not in table
		// index order.
		TreeSet entityModelSet = new TreeSet(new EntityModel.ChildComparator());
		synchronized (this) {
			entityModelSet.addAll(entityModelTable.values());
			entityModelTable.clear();
		}
		for (Iterator i=entityModelSet.iterator(); i.hasNext(); ) {
			EntityModel.destroyEntity((EntityModel)i.next());
		}
		
		db.removeCommand(this, "dump");
		db.removeCommand(this, "printTable");
		super.dispose();
		db.info("dispose() exit");
	}
	
	private String toString(eEqType spcType) {
	  // The strings array is indexed by the enum's integer value, so value 3 picks the fourth
	  // string; both overloads serve only the bad-parent message during discovery.
	  return (EnumStrings.getStrings(eEqType.class)[spcType.value()]);
	}
	private String toString(eClass genType) {
	  return (EnumStrings.getStrings(eClass.class)[genType.value()]);
	}

	/**
	 * Clears the table first, so a rediscovery replaces rather than merges, then discovers each
	 * shelf in turn. On AbstractCmsIOException the whole model is disposed, which also
	 * unsubscribes and empties the table, before the exception is rethrown; an
	 * IllegalStateException passes through without that cleanup.
	 */
	void discoverEntityTable() throws IllegalStateException {
		try {
			db.fine("***** discoverEntityTable *****");
			synchronized (this) {
				entityModelTable.clear();
			}
			// getChassisEntities retries failed fetches; only each element's entity index is used
			// here, as the shelf to discover.
			sEntityListElem[] chassisEntityModels = getChassisEntities();
			db.fine("NE has "+chassisEntityModels.length+" shelves.");
			for (int i=0; i<chassisEntityModels.length; i++) {
				discoverEntityTableByChassis(chassisEntityModels[i].entityData.index);
			}
		} catch (AbstractCmsIOException aCIOE) {
			// Clean up the discovery on a problem and throw it again
			dispose();
			throw aCIOE;
		}
	}
	
	/**
	 * Four timed phases: fetch the shelf's entities, create one model per entity, link each model
	 * to its parent, then merge into the shared table. Everything is built in a local map, so the
	 * shared table gains this shelf's models only at the final putAll, after all parent links
	 * exist.
	 */
	void discoverEntityTableByChassis(int index) throws IllegalStateException {
		try {
			// start keeps the overall start, while startTime and intermediateTime leapfrog so each
			// log line shows the phase time and the running total; e.g. start 1000 and phase 1
			// ending at 1040 log 40ms (Total 40ms), and phase 2 ending at 1100 logs 60ms (Total
			// 100ms).
			long startTime, intermediateTime, start = startTime = System.currentTimeMillis();
			db.fine("discoverEntityTableByChassis("+Integer.toHexString(index)+")");
			sEntityListElem[] entityList = 
				getEntitiesByIndex(index);
		
			/*
			 * First build a map of the entity models; the parent/child
			 * links are filled in afterwards.
			 */
			TreeMap workingCopyTreeMap = new TreeMap();
			intermediateTime = startTime;
			startTime = System.currentTimeMillis();
			db.fine("Finished Phase 1: getEntitiesByIndex "+(startTime - intermediateTime)+"ms (Total "+(startTime-start)+"ms) #entites="+entityList.length);
			intermediateTime = startTime;
			for (int i=0; i<entityList.length; i++) {
				sEntityListElem entityListElem = entityList[i];
				sEntity e = entityListElem.entityData;
				Integer newKey = new Integer(e.index);
				workingCopyTreeMap.put(
					newKey, nmd.getEntityModelFactory().makeEntityModel(entityListElem.ent, e.index, e.eqType, e.genericClass, e.posInParent));
			}
			startTime = System.currentTimeMillis();
			db.fine("Finished Phase 2: Build Entity Model and TreeMap "+(startTime-intermediateTime)+"ms (Total "+(startTime-start)+"ms) #entities="+workingCopyTreeMap.size());
			intermediateTime = startTime;
			// Second pass: every model of the shelf now exists, so parents can be found regardless
			// of array order.
			for (int i=0; i<entityList.length; i++) {
				sEntityListElem entityListElem = entityList[i];
				sEntity e = entityListElem.entityData;
				Integer myKey = new Integer(e.index);
				EntityModel myEntityModel = (EntityModel) workingCopyTreeMap.get(myKey);
				Integer parentKey = new Integer(e.parent);
				// A parent index of 0 skips linking, so that entry stays a root of the tree.
				if (0!=parentKey.intValue()) {
					EntityModel parent = (EntityModel) workingCopyTreeMap.get(parentKey);
					if (null==parent) { // every parent must be in the map
						String badParent = "id=" + Integer.toHexString(e.index) +
							"/spcType=" + toString(e.eqType) +
							"/genType=" + toString(e.genericClass) +
							"/parent=" + Integer.toHexString(e.parent);
						db.severe("parent not found: "+badParent);
						// Only parents fetched for this same shelf are searched, so a child whose
						// parent lies on another shelf also ends here. This exception is not
						// caught by the AbstractCmsIOException handler, so nothing is disposed and
						// the shared table keeps what earlier shelves already added.
						throw new IllegalStateException("EntityTable contains an entry with a non-existent parent(" + badParent + ")");
					}
					// Attaches the child under its parent in the model tree; the index map itself
					// is unchanged.
					parent.add(myEntityModel);
				}
			}
			startTime = System.currentTimeMillis();
			db.fine("Finished Phase 3: Build Entity Model parent/child tree "+(startTime-intermediateTime)+"ms (Total "+(startTime-start)+"ms)");
			intermediateTime = startTime;
			synchronized (this) {
				// putAll adds or overwrites by index and leaves the entries of shelves discovered
				// earlier in place.
				entityModelTable.putAll(workingCopyTreeMap);
			}
			startTime = System.currentTimeMillis();
			db.fine("Finished Phase 4: Replace the entity tree map "+(startTime-intermediateTime)+"ms (Total "+(startTime-start)+"ms) #entities="+entityModelTable.size());
		} catch (AbstractCmsIOException aCIOE) {
			// Clean up the discovery on a problem and throw it again
			dispose();
			throw aCIOE;
		}
	}

	protected void addModel(IEntityModel entityModel) {
		// Any existing entry with the same index is replaced.
		entityModelTable.put(new Integer(entityModel.getIndex()), entityModel);
	}

   /**
    * removeModel(Model) - remove given Model from 
    * this EntityModelTable's Model table.
    */
	public void removeModel(IEntityModel entityModel) {
		if (null != entityModel) {
			db.fine("removeModel("+entityModel+")");
			entityModelTable.remove(new Integer(entityModel.getIndex()));
		}
	}
	
	/**
	 * Returns a new list in ascending index order; later changes to the table do not show in it.
	 */
	public synchronized List getEntityModelTable() {
		return new ArrayList(entityModelTable.values());
	}

	// returns all entities except ports and sensors
	public synchronized List getModuleEntities() {
		List nonPortEntityList = new ArrayList();
		for (Iterator i=entityModelTable.values().iterator(); i.hasNext(); ) {
			EntityModel e = (EntityModel) i.next();
			eClass type = e.genericClass;
			if (type != eClass.PORT &&
				type != eClass.E_SENSOR &&
				type != eClass.SENSOR_OUTPUT)
				nonPortEntityList.add(e);
		}
		return nonPortEntityList;
	}
	
	// returns only port and sensor entities
	public synchronized List getPortEntities() {
		List portEntityList = new ArrayList();
		for (Iterator i=entityModelTable.values().iterator(); i.hasNext(); ) {
			EntityModel e = (EntityModel) i.next();
			eClass type = e.genericClass;
			if (type == eClass.PORT ||
				type == eClass.E_SENSOR ||
				type == eClass.SENSOR_OUTPUT)
				portEntityList.add(e);
		}
		return portEntityList;
	}
	
	/**
	 * Returns an empty list, not null, when no entity has the given class.
	 */
	public synchronized List getEntityModelsByClass(eClass genType) {
		List entities = new ArrayList();
		for (Iterator i=entityModelTable.values().iterator(); i.hasNext(); ) {
			EntityModel e = (EntityModel) i.next();
			if (e.genericClass == genType)
				entities.add(e);
		}
		return entities;
	}
	
	/**
	 * An entity is added once for each matching element of validClass, so passing {PORT, PORT}
	 * adds every port twice; an empty array yields an empty list.
	 */
	public synchronized List filterEntitiesByClass(eClass[] validClass) {
		List filtered = new ArrayList();
		int N = validClass.length;
		for (Iterator des = entityModelTable.values().iterator(); des.hasNext(); ) {
			EntityModel de = (EntityModel) des.next();
			for (int i=0; i<N; i++) {
				eClass ec = de.genericClass;
				if (ec == validClass[i])
					filtered.add(de);
			}
		}
		return filtered;
	}

	private long getLastChange() {
	  try {
	    // Unboxes the Long built by the LastChange accessor; any UserException is rethrown as
	    // whatever doUnknown builds.
	    return ((Long) lastChange.get()).longValue();
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "getlastChange", eUE);
	  }
	}
	
	/**
	 * Passes the remote array back as is; a UserException is handed to doUnknown.
	 */
	public sProtGroupListElem[] getProtectionGroupList() {
	  try {
	    return (sProtGroupListElem[]) protectionGroupList.get();
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "getProtectionGroupList", eUE);
	  }
	}
	
	// returns the entity indices of the port and module entities
	public Integer [] getElementIndices(){
	  List tmp = new ArrayList();

	  for(Iterator i=entityModelTable.values().iterator(); i.hasNext();){
	    EntityModel entModel = (EntityModel) i.next();
	    eClass entClass = entModel.genericClass;
	    if(entClass == eClass.PORT || entClass == eClass.E_MODULE){
	      tmp.add(new Integer(entModel.getEntityIndex()));
	    }
	  }
	  return (Integer[]) tmp.toArray(new Integer[0]);
	}

	/**
	 * Never returns null: a missing index raises CmsNoSuchEntityException whose message shows the
	 * index in hex, e.g. 4096 appears as 0x1000.
	 */
	public IEntityModel getEntityModelByIndex(int modelIndex)
	  throws AbstractCmsNoSuchEntityException {

	  IEntityModel retModel = null;

	  retModel = (IEntityModel) entityModelTable.get(new Integer(modelIndex));
	  if (retModel == null) {
	    throw new CmsNoSuchEntityException("Entity Model does not exist for index = 0x"
		+Integer.toHexString(modelIndex)+".\n"
		+"This is a normal result of some race conditions.");
	  } else {
	    return retModel;
	  }
	}
	
	public IEntityModel getEntityModelBySlot(int slot)
	    throws AbstractCmsNoSuchEntityException {
		// Uses NC_SHELF_ID as the shelf.
		return getEntityModelBySlot(NC_SHELF_ID, slot);
	}
	
	public IEntityModel getEntityModelBySlot(final int subrackIndex, final int slot)
	    throws AbstractCmsNoSuchEntityException {
	  // If the shelf lookup yields null, the overload below turns that into
	  // CmsNoSuchEntityException.
	  IChassisModel chassisModel = 
	    nmd.getChassisModelsInstance().getChassisByShelfId(subrackIndex);
	  return getEntityModelBySlot(chassisModel, slot);
	}

	/**
	 * Walks from the chassis to its first child and then to that child's CONTAINER children,
	 * returning the one whose position equals slot. A null chassis throws, but a slot with no
	 * matching container returns null.
	 */
	public IEntityModel getEntityModelBySlot(IChassisModel chassisModel, final int slot)
	    throws AbstractCmsNoSuchEntityException {
	  EntityModel retModel = null;
	  if (chassisModel != null) {
	    // get(0) throws IndexOutOfBoundsException if the chassis has no children; the slot
	    // containers are looked up only under this first child.
	    EntityModel entModelContrainer = (EntityModel) chassisModel.getChildren().get(0);
	    List secondChildren = entModelContrainer.getChildrenOfType(eClass.CONTAINER);
	    Iterator i = secondChildren.iterator();
	    while (i.hasNext()) {
	      EntityModel childModel = (EntityModel) i.next();
	      if (childModel.getPositionInParent() == slot) {
		retModel = childModel;
		// If two containers shared a position, the first in child order would win.
		break;
	      }
	    }
	  } else {
	    throw new CmsNoSuchEntityException("Entity Model does not exist for "
		+chassisModel+", slot "+slot);
	  }
	  return retModel;
	}
	
	/**
	 * removePersistentStateInEmptySlots - removes all persistent state
	 * for slots with no cards
	 */
	public int removePersistentStateInEmptySlots() {
	  IChassisModel[] chassisModels = 
	    nmd.getChassisModelsInstance().getChassisModelsArray();
	  int count = 0;
	  for (int i = 0; i < chassisModels.length; i++) {
	    count += removePersistentStateInEmptySlots(chassisModels[i].getShelfId());
	  }
	  return count;
	}

	/**
	 * removePersistentStateInEmptySlots - removes all persistent state
	 * for slots with no cards for a particular subrack
	 */
	public int removePersistentStateInEmptySlots(int shelfId) {
	  EntityModel chassisModel = (EntityModel)
	    nmd.getChassisModelsInstance().
	             getChassisByShelfId(shelfId).getChildren().get(0);
	  IModelPersistenceStrategy persister = ((NodeModelDelegate) getNodeModel())
	      .getModelPersistenceStrategy(InterfaceModel.class);

	  if (persister.doesGetReallyPersisted(null)) {
	    int count = 0;
	    List containers = chassisModel.getChildrenOfType(eClass.CONTAINER);
	    // The subrack number comes from the node's persistence id rather than from shelfId, so
	    // every shelf of this node deletes under the same subrack number.
	    int subrackNum = nmd.getPersistenceId();
	    for (Iterator i = containers.iterator(); i.hasNext(); ) {
	      EntityModel slot = (EntityModel) i.next();
	      List contents = slot == null ? null : slot.getChildren();
	      IEntityModel card = contents == null || contents.size() == 0 ? 
		null : (IEntityModel) contents.get(0);
	      if ((slot != null) && (card == null)) {
		// Narrowed to short because the persisted-state key takes a short slot number.
		short slotNum = (short) slot.getPositionInParent();
		ModuleModel.deleteIfPersistedState(db, persister,
						   subrackNum, slotNum);
		// Counted whether or not any state was actually stored for that slot.
		count += 1;
	      }
	    }
	    return count;
	  }
	  return 0;
	}
	
	/**
	 * Stops at the first chassis that reports a match; false when no chassis is registered.
	 */
	public boolean hasCardNamed(String name) {
	  boolean retVal = false;
	  IChassisModel[] chassisModels = 
	    nmd.getChassisModelsInstance().getChassisModelsArray();
	  for (int i = 0; (!retVal) && (i < chassisModels.length); i++) {
	    retVal = hasCardNamed(chassisModels[i], name);
	  }
	  return retVal;
	}
	
	/**
	 * Only the first child of each slot container is checked, and only when it is a ModuleModel;
	 * other model types in a slot are ignored.
	 */
	public boolean hasCardNamed(IChassisModel chassisModel, String name) {
	  EntityModel entModelContainer = (EntityModel) chassisModel.getChildren().get(0);
	  List secondChildren = entModelContainer.getChildrenOfType(eClass.CONTAINER);
	  Iterator i = secondChildren.iterator();
	  while (i.hasNext()) {
	    EntityModel childContainer = (EntityModel) i.next();
	    List children = childContainer.getChildren();
	    if (children.size() > 0) {
	      Object child = children.get(0);
	      if (child instanceof ModuleModel) {
		if (((ModuleModel) child).isCardNamed(name)) return true;
	      }
	    }
	  }
	  return false;
	}
	
	public IEntityModel getChassis() {
	  // Answered by the node delegate, not by searching the entity table.
	  return nmd.getNcChassis();
	}

	/* Provision and configure a protection group. */
	public void provisionProtectionGroupModel(String name, eProtectionType type,
		eReversionMode reversionMode, int revertiveTimer, IModuleModel protectModuleModel,
		IModuleModel[] mainModuleModel)
		throws ProvisionError, ResourceInUse {
		try {
			db.info("provisionProtectionGroupModel(): entry");
			sProtectionConfig pgConfig = new sProtectionConfig();
			pgConfig.name = name;
			pgConfig.protectType = type;
			// The reversion mode and its timer travel together in one sRevertiveBehavior.
			pgConfig.reversion = new sRevertiveBehavior(reversionMode,revertiveTimer);
			pgConfig.protectModule = ((ModuleModel)protectModuleModel).getIModuleRef();
			
			// Main module references keep the caller's array order.
			pgConfig.mainModules = new IModule[mainModuleModel.length];
			
			for (int i=0; i<mainModuleModel.length; i++) {
				ModuleModel mm = (ModuleModel) mainModuleModel[i];
				IModule m = mm.getIModuleRef();
				pgConfig.mainModules[i] = m;
			}
			db.fine("Before calling pgRef = provisionProtectionGroup");
			// The accessor adds protectionSwitchNow=false before calling the node.
			ProtectionGroup pgRef = (ProtectionGroup) provisionProtectionGroup.get(pgConfig);
		} catch (xProvisionError xPE) {
			throw new EMCProvisionError(xPE,getNodeModelDelegate().getPlatform());
		} catch (xInUse xIU) {
			throw new ResourceInUse(xIU);
		} catch (UserException eUE) {
			throw NodeModelDelegate.doUnknown(db, "provisionProtectionGroupModel", eUE);
		}
	}
	
	public ProtectionGroupModel[] getProtectionGroupModelArray() {
		db.info("getProtectionGroupModelArray(): entry");
		return nmd.getProtectionGroupModels().getProtectionGroupModelArray();
	}
	
	private boolean is454SdhChassis() {
	  // Compares the controller chassis's equipment type code with the 454SDH chassis code; both
	  // protection filters use it to exclude particular slots.
	  boolean is454 = getChassis().getEqType() == eEqType._CHASSIS_454SDH;
	  return is454;
	}
	
	/**
	 * Concatenates the per-chassis results in chassis array order; no chassis gives an empty
	 * array.
	 */
	public IModuleModel[] getAvailableProtectModules(eProtectionType type) {
	  List moduleList = new ArrayList();
	  IChassisModel[] chassisModelArray = 
	    nmd.getChassisModelsInstance().getChassisModelsArray();
	  db.fine("getAvailableProtectModules(): entry");
	  for (int i = 0; i < chassisModelArray.length; i++) {
	    moduleList.addAll(Arrays.asList
			      (getAvailableProtectModules(chassisModelArray[i], type)));
	  }
	  return (ModuleModel[]) moduleList.toArray(new ModuleModel[moduleList.size()]);
	}
	
	/**
	 * Starts from every E_MODULE descendant of the chassis, or an empty list for a null chassis,
	 * and removes in place any entry that is not a ModuleModel, fails the rules for the type
	 * value, or already belongs to a protection group. Values 0 and 1 have separate rules; any
	 * other value removes everything.
	 */
	public IModuleModel[] getAvailableProtectModules(
	    IChassisModel chassisModel, eProtectionType type) {
	  List moduleList = new ArrayList();
	  db.fine("getAvailableProtectModules("+chassisModel+", "+type+"): entry");
	  if (chassisModel != null)
	    moduleList = ((EntityModel) chassisModel).getDescendantsOfType(eClass.E_MODULE);
	  // Filter out the ones not qualified for protection
	  Iterator iter = moduleList.iterator();
	  while (iter.hasNext()) {
	    Object o = iter.next();
	    if (!(o instanceof ModuleModel)) {
	      iter.remove();
	      continue;
	    }
	    ModuleModel module = (ModuleModel) o;
	    IEntityModel slotEntity = (IEntityModel) module.getAncestorOfType(eClass.CONTAINER);
	    // Position of the enclosing slot container; the parity tests below use it, e.g. slot 7 is
	    // odd because 7 & 1 == 1.
	    int slot = slotEntity.getPositionInParent();
	    boolean filterOut = false;
	    switch (type.value()) {
	    // Under value 0 a non-deleted module stays if it is a _RAN_SVC_LINE_CARD or one of the
	    // line cards listed below; STM1E_12 and every other type are removed.
	    case 0:
	      if (module.getState() == eEqState.DELETED) {
	        // Deleted is no good.
	        filterOut = true;
	      } else if (module.getEqType() == eEqType._RAN_SVC_LINE_CARD) {
		// left in the list
	      } else {
		switch (module.getEqType()) {
		case eEqType._DS1N_LINE_CARD:
		case eEqType._DS3N_LINE_CARD:
		case eEqType._EC1N_LINE_CARD:
		case eEqType._DS3NE_LINE_CARD:
		case eEqType._E1N_LINE_CARD:
		case eEqType._DS3IN_LINE_CARD:
		case eEqType._E1_42_LINE_CARD:
		case eEqType._E1N_42_LINE_CARD:
		case eEqType._DS3XM12_LINE_CARD:
		case eEqType._DS3_EC1_48_LINE_CARD:
		case eEqType._DS1I_LINE_CARD:
		case eEqType._DS1_E1_56_LINE_CARD:
		  // These Cards can be protected
		  break;
		case eEqType._STM1E_12_LINE_CARD:
		  filterOut = true;
		  break;
		default:
		  filterOut = true;
		  break;
		} // Card	  
	      } // Else Card	  
	      break;
	    case 1:
	      // Under value 1 a non-deleted module passes the slot test if its container is an
	      // _IO_SLOT at an odd position, or if it sits at an even position and is an STM1E_12
	      // card; e.g. an STM1E_12 in slot 8 passes, while a DS1 card in slot 8 is removed.
	      if (((slotEntity.getEqType() == eEqType._IO_SLOT && (slot & 1) == 1)
		   || ((slot & 1) == 0 && module.getEqType() == eEqType._STM1E_12_LINE_CARD))
		  && module.getState() != eEqState.DELETED) {
		  // And what the cards can protect
		  switch (module.getEqType()) {
		  case eEqType._DS1_LINE_CARD:
		  case eEqType._DS1N_LINE_CARD:
		  case eEqType._DS3_LINE_CARD:
		  case eEqType._DS3N_LINE_CARD:
		  case eEqType._DS3XM_LINE_CARD:
		  case eEqType._EC1_LINE_CARD:
		  case eEqType._EC1N_LINE_CARD:
		  case eEqType._DS3E_LINE_CARD:
		  case eEqType._DS3NE_LINE_CARD:
		  case eEqType._E1N_LINE_CARD:
		  case eEqType._E3_LINE_CARD:
		  case eEqType._DS3I_LINE_CARD:
		  case eEqType._DS3IN_LINE_CARD:
		  case eEqType._E1_LINE_CARD:
		  case eEqType._DS3XM12_LINE_CARD:
		  case eEqType._DS1I_LINE_CARD:
		    // These Cards can be protected
		    break;
		  case eEqType._STM1E_12_LINE_CARD:
		    // An STM1E_12 card is removed in even slots above 13 or odd slots below 5, e.g. slots
		    // 14 and 3 are removed while 12, and 7 in an _IO_SLOT container, remain.
		    if ((slot & 1) == 0 && slot > 13)
		      filterOut = true;
		    if ((slot & 1) == 1 && slot < 5)
		      filterOut = true;
		    break;
		  default:
		    filterOut = true;
		    break;
		  }
	      } else {
		filterOut = true;
	      }
	      // Finally, not allowed to protect cards in slots 5 or 13 in a 454 chassis
	      if (!filterOut && (slot == 5 || slot == 13) && is454SdhChassis())
		filterOut = true;
	      break;
	    default:
	      filterOut = true;
	      break;
	    }
	    // Cards already in a protection group are not shown.
	    if (!filterOut &&
		module.getProtectionGroupModel() == null)
	      continue; // Leave in the list
	    // Reached for anything filtered out or already grouped; removing through the iterator lets
	    // the loop carry on.
	    iter.remove();
	  }
		  
	  // Listing the survivors is gated on db.on() so the loop is skipped when debugging is off.
	  if (db.on()) {
	    for (iter = moduleList.iterator(); iter.hasNext(); )
	      db.println("    "+iter.next());
	    db.println("getAvailableProtectModules(): exit");
	  }
	  return (ModuleModel[]) moduleList.toArray(new ModuleModel[0]);
	}
	
	/**
	 * Scans the E_MODULE descendants of every chassis the delegate returns and keeps the
	 * DwdmModuleModel instances whose supportRegenGroup is true; the result is a new list, so
	 * callers may edit it.
	 */
	public List getModuleModelSupportedRegenGroup() {
		IEntityModel[] chassisArray = nmd.getChassisModels();
		List modules = new ArrayList();
		for (int i=0; i<chassisArray.length; i++) {
			Object [] moduleArray = 
				((EntityModel) chassisArray[i]).getDescendantsOfType(eClass.E_MODULE).toArray();
			for (int j=0; j<moduleArray.length; j++) {
				Object o = moduleArray[j];
				if (o instanceof DwdmModuleModel) {
					DwdmModuleModel dwdmModuleModel = (DwdmModuleModel) moduleArray[j];
					if (dwdmModuleModel.supportRegenGroup())
						modules.add(o);
				}
			}
		}
		return modules;
	}
	
	/**
	 * getCompatibleModuleModelForRegenGroup
	 * 
	 * @param moduleModel must be a DwdmModuleModel
	 * @return List
	 */
	public List getCompatibleModuleModelForRegenGroup(DwdmModuleModel moduleModel) {
		List modules = getModuleModelSupportedRegenGroup();
		int eqType = moduleModel.getEqType();
		for (int i=0; i<modules.size(); i++) {
			DwdmModuleModel dwdmModuleModel = (DwdmModuleModel) modules.get(i);
			eEqState state = dwdmModuleModel.getState();
			if (dwdmModuleModel == moduleModel || dwdmModuleModel.getEqType() != eqType
				|| state == eEqState.DELETED) 
				modules.remove(i--);
		}
		return modules;
	}

	/**
	 * Lists the modules in the protect module's own chassis that could be main modules for it
	 * under the given type value. The protect module itself, entries that are not ModuleModel, and
	 * modules already in a protection group are dropped; the protect module's slot and equipment
	 * type drive the rules.
	 */
	public IModuleModel[] getCompatibleMainModules(ModuleModel protectModuleModel, 
		eProtectionType type) {
		List mainModuleModels = new ArrayList();
		int ptySlot = protectModuleModel.getSlot();
		eEqType ptyEqType = eEqType.from_int(protectModuleModel.getEqType());
		mainModuleModels = ((EntityModel) protectModuleModel.getChassis()).
			getDescendantsOfType(eClass.E_MODULE);
			
		Iterator iter = mainModuleModels.iterator();
		while (iter.hasNext()) {
			boolean filterOut = false;
			Object o = iter.next();
			if (!(o instanceof ModuleModel)) {
				iter.remove();
				continue;
			}
			ModuleModel module = (ModuleModel) o;
			if (module == protectModuleModel) {
				iter.remove();
				continue;
			}
			IEntityModel slotEntity = (IEntityModel) module.getAncestorOfType(eClass.CONTAINER);
			int slot = slotEntity.getPositionInParent();
			eEqType eqType = eEqType.from_int(module.getEqType());
			switch (type.value()) {
				case 0:
					if (module.getState() == eEqState.DELETED) {
						filterOut = true;
					} else {
						// A RAN service protect card accepts any non-deleted RAN service card in
						// any slot; the break leaves the switch at once, so the 454SDH slot 6/12
						// exclusion below is skipped and only the group check remains.
						if (ptyEqType == eEqType.RAN_SVC_LINE_CARD &&
								ptyEqType == eqType) {
							break;
						}
						// A DS3XM12 protect card paired with another DS3XM12 is kept only when the
						// protect card is in slot 3 or 15 and the candidate is in slots 1 to 6 or
						// 12 to 17; e.g. protect in 3 with a candidate in 14 is kept, a candidate
						// in 9 is dropped.
						if (ptyEqType.value() == eEqType._DS3XM12_LINE_CARD &&
								ptyEqType == eqType) {
								filterOut = !((ptySlot == 3 || ptySlot == 15) && 
									((slot > 0 && slot < 7)
										|| (slot > 11 && slot < 18)));
						} else if (slotEntity.getEqType() == eEqType._IO_SLOT &&
								((ptySlot == 3 && slot > 0 && slot < 7)
									|| ptySlot == 15 && slot > 11 && slot < 18
									|| ptySlot == 4 && slot > 0 && slot < 4
									|| ptySlot == 17 && slot > 12 && slot < 17)) {
							// Reached when the candidate sits in an _IO_SLOT container within the
							// protect slot's range: 1 to 6 for protect slot 3, 12 to 17 for 15, 1
							// to 3 for 4, and 13 to 16 for 17. Same-type pairs need no further
							// test; mixed pairs go through the table below.
							if (ptyEqType != eqType) {
								// Maps each protect card type to the main card types it may cover
								// when the types differ, e.g. a _DS1N protect accepts only DS1
								// main cards; a protect type not listed rejects every
								// different-type candidate.
								switch (ptyEqType.value()) {
									case eEqType._DS1N_LINE_CARD:
										filterOut = (eqType != eEqType.DS1_LINE_CARD);
										break;
									case eEqType._DS3N_LINE_CARD:
										filterOut = (eqType != eEqType.DS3_LINE_CARD);
										break;
									case eEqType._EC1N_LINE_CARD:
										filterOut = (eqType != eEqType.EC1_LINE_CARD &&
											eqType != eEqType.DS3_EC1_48_LINE_CARD);
										break;
									case eEqType._DS3NE_LINE_CARD:
										filterOut = (eqType != eEqType.DS3E_LINE_CARD &&
											eqType != eEqType.DS3_LINE_CARD);
										break;
									case eEqType._E1N_LINE_CARD:
										filterOut = (eqType != eEqType.E1_LINE_CARD &&
											eqType != eEqType.E1N_LINE_CARD);
										break;
									case eEqType._DS3I_LINE_CARD:
									case eEqType._DS3IN_LINE_CARD:
										filterOut = (eqType != eEqType.DS3I_LINE_CARD &&
											eqType != eEqType.DS3IN_LINE_CARD);
										break;
									case eEqType._E1_42_LINE_CARD:
									case eEqType._E1N_42_LINE_CARD:
										filterOut = (eqType != eEqType.E1_42_LINE_CARD &&
											eqType != eEqType.E1N_42_LINE_CARD);
										break;
									case eEqType._STM1E_12_LINE_CARD:
										filterOut = (eqType != eEqType.STM1E_12_LINE_CARD);
										break;
									case eEqType._DS3XM12_LINE_CARD:
										filterOut = (eqType != eEqType.DS3XM_LINE_CARD);
										break;
									case eEqType._DS3_EC1_48_LINE_CARD:
										filterOut = (eqType != eEqType.DS3E_LINE_CARD &&
											eqType != eEqType.DS3NE_LINE_CARD &&
											eqType != eEqType.DS3_LINE_CARD &&
											eqType != eEqType.DS3N_LINE_CARD &&
											eqType != eEqType.EC1_LINE_CARD &&
											eqType != eEqType.EC1N_LINE_CARD);
										break;
									case eEqType._DS1I_LINE_CARD:
										filterOut = (eqType != eEqType.DS1I_LINE_CARD);
										break;
									case eEqType._DS1_E1_56_LINE_CARD:
										filterOut = (eqType != eEqType.DS1_LINE_CARD &&
											eqType != eEqType.DS1N_LINE_CARD);
										break;
									default:
										filterOut = true;
										break;
								}
							}
						} else {
							filterOut = true;
						}
					}
					
					// Candidates in slots 6 or 12 of a 454SDH chassis are dropped after all other
					// value 0 tests.
					if (!filterOut && (slot == 6 || slot == 12) && is454SdhChassis())
						filterOut = true;
	
					break;
				case 1:
	
					// Value 1 needs a non-deleted candidate in an _IO_SLOT container that
					// neighbours the protect card: one above it when below slot 9, one below it
					// when above slot 9; an STM1E_12 protect skips the neighbour test here. E.g.
					// protect in 3 accepts slot 4, protect in 16 accepts slot 15, and slot 9
					// qualifies only for an STM1E_12 protect.
					if (slotEntity.getEqType() == eEqType._IO_SLOT &&
							((slot < 9 && slot == ptySlot + 1) ||
								(slot > 9 && slot == ptySlot - 1) ||
								ptyEqType.value() == eEqType._STM1E_12_LINE_CARD) &&
								(module.getState() != eEqState.DELETED)) {
	
						// Mixed types use a pairing table listing the card types accepted opposite
						// each protect type; unlisted protect types reject.
						if (ptyEqType != eqType) {
							switch (ptyEqType.value()) {
								case eEqType._DS1_LINE_CARD:
									filterOut = (eqType != eEqType.DS1N_LINE_CARD);
									break;
								case eEqType._DS1N_LINE_CARD:
									filterOut = (eqType != eEqType.DS1_LINE_CARD);
									break;
								case eEqType._DS3_LINE_CARD:
									filterOut = (eqType != eEqType.DS3N_LINE_CARD);
									break;
								case eEqType._DS3N_LINE_CARD:
									filterOut = (eqType != eEqType.DS3_LINE_CARD);
									break;
								case eEqType._EC1_LINE_CARD:
									filterOut = (eqType != eEqType.EC1N_LINE_CARD);
									break;
								case eEqType._EC1N_LINE_CARD:
									filterOut = (eqType != eEqType.EC1_LINE_CARD);
									break;
								case eEqType._DS3E_LINE_CARD:
									filterOut = (eqType != eEqType.DS3NE_LINE_CARD &&
										eqType != eEqType.DS3N_LINE_CARD &&
										eqType != eEqType.DS3_LINE_CARD);
									break;
								case eEqType._DS3NE_LINE_CARD:
									filterOut = (eqType != eEqType.DS3E_LINE_CARD &&
										eqType != eEqType.DS3N_LINE_CARD &&
										eqType != eEqType.DS3_LINE_CARD);
									break;
								case eEqType._E1N_LINE_CARD:
								case eEqType._E1_LINE_CARD:
									filterOut = (eqType != eEqType.E1_LINE_CARD &&
										eqType != eEqType.E1N_LINE_CARD);
									break;
								case eEqType._DS3I_LINE_CARD:
								case eEqType._DS3IN_LINE_CARD:
									filterOut = (eqType != eEqType.DS3I_LINE_CARD &&
										eqType != eEqType.DS3IN_LINE_CARD);
									break;
								case eEqType._E1_42_LINE_CARD:
								case eEqType._E1N_42_LINE_CARD:
									filterOut = (eqType != eEqType.E1_42_LINE_CARD &&
										eqType != eEqType.E1N_42_LINE_CARD);
									break;
								case eEqType._DS3XM12_LINE_CARD:
									filterOut = (eqType != eEqType.DS3XM_LINE_CARD &&
										eqType != eEqType.DS3XM12_LINE_CARD);
									break;
								case eEqType._DS1I_LINE_CARD:
									filterOut = (eqType != eEqType.DS1I_LINE_CARD);
									break;
								default:
									filterOut = true;
									break;
							}
						} else if (ptyEqType.value() == eEqType._STM1E_12_LINE_CARD) {
							// Same-type STM1E_12 pairs are held to a neighbour rule after all, but
							// only as the slot one below the protect card; e.g. protect in 8 keeps
							// a candidate in 7 and drops one in 9.
							filterOut = (slot != ptySlot - 1);
						}
					} else {
						filterOut = true;
					}
					// Same 454SDH slot 6/12 exclusion as under value 0.
					if (!filterOut && (slot == 6 || slot == 12) && is454SdhChassis())
						filterOut = true;
	
					break;
				default:
					filterOut = true;
					break;
			}
			
			// Cards already in a protection group are not shown.
			if (!filterOut && module.getProtectionGroupModel() == null)
				continue;
			iter.remove();
		}

		// The presized array is filled by toArray and returned; an empty list gives an empty
		// array.
		ModuleModel [] moduleModelArray = new ModuleModel[mainModuleModels.size()];
		moduleModelArray = (ModuleModel []) mainModuleModels.toArray(moduleModelArray);

		return moduleModelArray;
	}
	
	/**
	 * Returns true whenever no exception is thrown. An xProvisionError is reported with the EMC
	 * shelf-add message id and its dataError as parameter, while invalid-data and not-supported
	 * errors are wrapped by type.
	 */
	public boolean provisionShelf(short entityIndex, short index, short slot)
	  throws InvalidData, ProvisionError, NotSupportedOnEquipment {
	  try {
	    provisionShelf.get(new Object[]{new Short(entityIndex), 
		new sShelfPosition(index,slot)});
	  } catch (xInvalidData xID) {
	    throw new InvalidData(xID);
	  } catch (xProvisionError xPE) {
	    throw new ProvisionError
	      (EMC.EID_FAIL_SHELF_ADD_PARAM_1, new Object[]{xPE.dataError});
	  } catch (xNotSupportedOnEquipment xNSOE) {
	    throw new NotSupportedOnEquipment(xNSOE);
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "provisionShelf", eUE);
	  }
	  return true;
	}
	
	/**
	 * Unlike the other wrappers this one rethrows the raw xProvisionError and xInUse; only other
	 * user exceptions are converted. slot is zero-based and ProvisionModule adds one before
	 * calling the node, e.g. slot 0 is sent as 1.
	 */
	public IModule provisionModule(int slot, eEqType cardType)
	  throws xProvisionError, xInUse
	{
	  try {
	    Object[] args = new Object[] { new Integer(slot), cardType };

	    return (IModule) provisionModule.get(args);
	  } catch (xProvisionError xPE) {
	    throw xPE;
	  } catch (xInUse xIU) {
	    throw xIU;
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "provisionModule", eUE);
	  }
	}
	
	/**
	 * The pluggable slot is identified to the node by its entity index; true is returned whenever
	 * the call completes without an exception.
	 */
	public boolean provisionPluggable(final PluggableSlotModel slotModel,
	  eEqType eqType)
	  throws ProvisionError, ResourceInUse {
	  try {
	    provisionPluggable.get(new Object[] {
	      new Integer(slotModel.getEntityIndex()),
	        eqType
	    });
	  } catch (xProvisionError xPE) {
	    throw new ProvisionError(xPE);
	  } catch (xInUse xIU) {
	    throw new ResourceInUse(xIU);
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "provisionPluggable", eUE);
	  }
	  return true;
	}
	
	/**
	 * Returns the node's own boolean answer; the module is identified by its entity index and the
	 * port number is passed through unchanged.
	 */
	public boolean provisionPort(IPortContainer moduleModel, int port, eEqType eqType)
	  throws ProvisionError, ResourceInUse {
	  try {
	    Object[] args = new Object[] {
	      new Integer(moduleModel.getEntityIndex()),
	      new Integer(port),
	      eqType
	    };

	    return ((Boolean) provisionPort.get(args)).booleanValue();
	  } catch (xProvisionError xPE) {
	    throw new EMCProvisionError(xPE,getNodeModelDelegate().getPlatform());
	  } catch (xInUse xIU) {
	    throw new ResourceInUse(xIU);
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "provisionPort", eUE);
	  }
	}
	
	/**
	 * The port is identified to the node only by its entity index; the node's boolean result is
	 * returned.
	 */
	public boolean unprovisionPort(PortModel portModel)
	  throws ProvisionError, ResourceInUse {
	  int entityIndex = portModel.getEntityIndex();
	  try {
	    return ((Boolean) unprovisionPort.get(new Integer(entityIndex))).booleanValue();
	  } catch (xProvisionError xPE) {
	    throw new EMCProvisionError(xPE,getNodeModelDelegate().getPlatform());
	  } catch (xInUse xIU) {
	    throw new ResourceInUse(xIU);
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "unprovisionPort", eUE);
	  }
	}
	
	/**
	 * Provisioning errors are rethrown through ErrorMsgFormatter; any other user exception is
	 * printed and null is returned, so callers must handle a null array.
	 */
	public eEqType[] getPortTypeList(final int subrackId, final int slotNum)
	    throws ProvisionError {
	  try {
	    Object[] args = new Object[] { new Integer(subrackId),
					   new Integer(slotNum) };
	    return (eEqType[]) getPortTypeList.get(args);
	  } catch (xProvisionError xPE) {
	    throw ErrorMsgFormatter.getEquipmentProvisionError(xPE,null);
	  } catch (UserException eUE) {
	    db.printStackTrace(eUE);
	    return null;
	  }
	}
	
	/**
	 * The CORBA BAD_OPERATION system exception is passed on unchanged, while user exceptions go to
	 * doUnknown.
	 */
	public void doLampTest ()
	    throws org.omg.CORBA.BAD_OPERATION {
	  try {
	    testAllLeds.set();
	  } catch (org.omg.CORBA.BAD_OPERATION bo) {
	    throw bo;
	  } catch (UserException eUE) {
	    throw NodeModelDelegate.doUnknown(db, "doLampTest", eUE);
	  }
	}

	/**
	 * Only notifications from a CmsObservable are handled, and every update type merely logs; the
	 * entity table is not refreshed by events.
	 */
	public void update(Observable observable, Object arg) {
	  if (observable instanceof CmsObservable) { // filter out other calls
	    int typeIndex = ((IObjectMessageInfo) arg).getUpdateType();
		if (db.on()) db.println("update(): this="+this+", From="+observable+", arg="+EnumStrings.getStrings(eUpdateType.class)[typeIndex]);
		switch (typeIndex) {
		case 0:
			db.fine("update(): this DELETED, noop for EntityTableModel");
			break;
		case 1:
			db.fine("update(): this CHANGED, noop for EntityTableModel");
			break;
		case 2:
			db.fine("update(): this STRUCTURE CHANGED, noop for EntityTableModel");
			break;
		default:
			db.fine("update(): ILLEGAL UpdateType");
			break;
		}
	  }
	}

	/**
	 * entityList - obtain entity list from the provider.
	 */
	private sEntityListElem[] getEntityArray()
	    throws AbstractCmsIOException {
	  int tries = 0;
	  do {
	    try {
	      return (sEntityListElem[]) entityList.get();
	    } catch (UserException eUE) {
	      throw NodeModelDelegate.doUnknown(db, "getEntityArray", eUE);
	    } catch (AbstractCmsIOException aCIOE) {
	      db.printStackTrace(aCIOE);
	      if (tries > 5) {
		throw aCIOE;
	      }
	      // Wait before retrying
	      try {Thread.sleep(500);} catch (Exception sE) {}
	    }
	    // Counts the attempt that just failed; a successful get returns before this line.
	    tries += 1;
	  } while (true);
	}
	
	/**
	 * chassisEntities - obtain top-level entity list from the provider.
	 */
	private sEntityListElem[] getChassisEntities()
	    throws AbstractCmsIOException {
	  int tries = 0;
	  do {
	    try {
	      return (sEntityListElem[]) chassisEntities.get();
	    } catch (UserException eUE) {
	      throw NodeModelDelegate.doUnknown(db, "getChassisEntities", eUE);
	    } catch (AbstractCmsIOException aCIOE) {
	      db.printStackTrace(aCIOE);
	      if (tries > 5) {
		throw aCIOE;
	      }
	      // Wait before retrying
	      try {Thread.sleep(500);} catch (Exception sE) {}
	    }
	    tries += 1;
	  } while (true);
	}
	
	/**
	 * Same seven-attempt retry as getEntityArray; the chassis id is boxed because the accessor
	 * takes a single Object request.
	 */
	private sEntityListElem[] getEntitiesByIndex(final int chassisId)
	    throws AbstractCmsIOException {
	  int tries = 0;
	  do {
	    try {
	      return (sEntityListElem[]) entitiesByIndex.get(new Integer(chassisId));
	    } catch (UserException eUE) {
	      throw NodeModelDelegate.doUnknown(db, "getEntitiesByIndex", eUE);
	    } catch (AbstractCmsIOException aCIOE) {
	      db.printStackTrace(aCIOE);
	      if (tries > 5) {
		throw aCIOE;
	      }
	      // Wait before retrying
	      try {Thread.sleep(500);} catch (Exception sE) {}
	    }
	    tries += 1;
	  } while (true);
	}
	
	/**
	 * Both accessors return the same delegate, one typed as the interface and one as the concrete
	 * class.
	 */
	public INodeModel getNodeModel() {
		return nmd;
	}

	public NodeModelDelegate getNodeModelDelegate() {
	  return nmd;
	}

	/**
	 * Makes a single attempt with no retry, and wraps the array in a fixed-size list view.
	 */
	private List getEntityList() {
		try {
			List devEntityList =
				Arrays.asList((sEntityListElem[]) entityList.get());
			return devEntityList;
		} catch (UserException eUE) {
			throw NodeModelDelegate.doUnknown(db, "getEntityList", eUE);
		}
	}

	/**
	   * @deprecated no longer supported
	   */
	public List getAvailEntitiesForSts(short pathSize, int circuitDir,
					   boolean protectedPortsOnly) {
	  // Always throws DeprecatedMethodCalled; the arguments are not read.
	  throw new DeprecatedMethodCalled
	    ("FTG deprecated EntityTableModel.getAvailEntitiesForSts((short pathSize, int circuitDir, boolean protectedPortsOnly)");
	}

	/**
	   * @deprecated no longer supported
	   */
	public List getAvailEntitiesForVt(int pathSize, boolean protectedPortsOnly) {
	  throw new DeprecatedMethodCalled
	    ("FTG deprecated EntityTableModel.getAvailEntitiesForVt(int pathSize, boolean protectedPortsOnly)");
	}

	/**
	 * getAvailEntitiesForLo() - returns the entities available for a
	 * low order path of the given size.
	 */
	public List getAvailEntitiesForLo(int pathSize, boolean protectedPortsOnly) {
	  LinkedList returnList = new LinkedList();
	  LinkedList screenList = new LinkedList();
	  IEntityModel[] availEntities;

  	if ((nmd.provides(Feature.XCVT)) || (nmd.provides(Feature.XCVXC))) {
	
	      availEntities = nmd.getConnectionModels().getAvailEntitiesForLoPath(pathSize);
	      db.fine("entities after getAvailEntitiesForLoPath(pathSize="+pathSize+"): "+
	              availEntities.length+"(length), "+availEntities);
	
	      screenAvailEntities(availEntities, screenList, protectedPortsOnly);
	      db.fine("screenList: "+screenList.size()+"(size), "+screenList);

  		loFilterEntities(screenList, returnList);
  		db.fine("returnList: "+returnList.size()+"(size), "+returnList);
  } else {
    db.warning("Node does not support VT XC's");
	  }
	  return returnList;
	}

	/**
	 * getAvailEntitiesForHo() - returns the entities available for a
	 * high order path of the given size.
	 */
	public List getAvailEntitiesForHo(short pathSize, int direction, boolean protectedPortsOnly) {
	  LinkedList returnList = new LinkedList();
	  LinkedList screenList = new LinkedList();
	  IEntityModel[] availEntities = nmd.getConnectionModels().getAvailEntitiesForHoPath(pathSize);
	  db.fine("entities after getAvailEntitiesForHoPath(pathSize="+pathSize+"): "+
	          availEntities.length+"(length), "+availEntities);

	  screenAvailEntities(availEntities, screenList, protectedPortsOnly);
	  db.fine("screenList: "+screenList.size()+"(size), "+screenList);

	  hoFilterEntities(screenList, returnList, direction);
	  db.fine("returnList: "+returnList.size()+"(size), "+returnList);
	  return returnList;
	}

	/**
	 * getAvailableOnePlusOnePorts() - returns the ports that are
	 * available for 1+1 provisioning.
	 */
	public ITdmPortModel[] getAvailableOnePlusOnePorts(eOnePlusOneType onePlusOneType) {
	  // A null chassis means ports on every chassis are accepted.
	  return getAvailableOnePlusOnePorts(null, onePlusOneType);
	}

	/**
	 * getAvailableOnePlusOnePorts() - returns the ports in the
	 * given chassis that are available for 1+1 provisioning.
	 */
	public ITdmPortModel[] getAvailableOnePlusOnePorts(IChassisModel chassisModel,
	    eOnePlusOneType onePlusOneType) {

	  // The TreeSet orders by ElementComparator and keeps one of any elements the comparator ranks
	  // equal.
	  Set availableOnePlusOnePortModelSet = new TreeSet(new ElementComparator());
	  availableOnePlusOnePortModelSet.addAll
	    (nmd.getElementModelsDelegate().getOnePlusOneAvailableElements(onePlusOneType));
	  List availableList = new LinkedList();
	  Iterator portElemIter = availableOnePlusOnePortModelSet.iterator();
	  while (portElemIter.hasNext()) {
	    // Each element is cast to ElementModel and its entity to TdmPortModel; any failure,
	    // including a ClassCastException or a missing entity, is logged and only that element is
	    // skipped.
	    try {
	      ElementModel elemModel = (ElementModel) portElemIter.next();
	      TdmPortModel tdmPort = (TdmPortModel)
        elemModel.getEntityModel();
	      // The chassis match uses identity, so chassisModel must be the same object the port
	      // reports.
	      if ((chassisModel == null) || (tdmPort.getChassis() == chassisModel)) {
	        availableList.add(tdmPort);
	      }
	    } catch (AbstractCmsNoSuchEntityException naeE) {
	      db.println("Caught "+naeE);
	      if (db.on()) {db.printStackTrace(naeE);}
	    } catch (Exception eSE) {
	      db.println("Caught "+eSE);
	      if (db.on()) {db.printStackTrace(eSE);}
	    }
	  }
		// The array's runtime type is TdmPortModel[], which the declared ITdmPortModel[] can hold.
		ITdmPortModel[] onePlusOnePorts = (TdmPortModel[]) availableList.toArray(new TdmPortModel[0]);
		if (db.on()) { // This is a block on/off switch to prevent the bigger loop from running for no reason
			db.println("getAvailableOnePlusOnePorts: "+onePlusOnePorts.length);
			for (int j=0; j<onePlusOnePorts.length; j++)
				db.println("#"+j+":"+onePlusOnePorts[j]);
		}
		return onePlusOnePorts;
	}

	/**
	 * getAvailableYCablePorts() - returns the DWDM ports that are
	 * available for Y-cable provisioning.
	 */
	public IDwdmPortModel[] getAvailableYCablePorts() {
	  return getAvailableYCablePorts(null);
	}

	/**
	 * Same pattern as the 1+1 lookup, but ports for which isSonetDccTermination is true are left
	 * out as well.
	 */
	public IDwdmPortModel[] getAvailableYCablePorts(IChassisModel chassisModel) {

	  Set availableYCablePortModelSet = new TreeSet(new ElementComparator());
	  availableYCablePortModelSet.addAll
	    (nmd.getElementModelsDelegate().getYCableAvailableElements());
	  List availableList = new LinkedList();
	  Iterator portElemIter = availableYCablePortModelSet.iterator();
	  while (portElemIter.hasNext()) {
	    try {
	      ElementModel elemModel = (ElementModel) portElemIter.next();
	      DwdmPortModel dwdmPort = (DwdmPortModel)  
        elemModel.getEntityModel();
	      if (!dwdmPort.isSonetDccTermination() &&
		  ((chassisModel == null) || (dwdmPort.getChassis() == chassisModel))) {
	        availableList.add(dwdmPort);
	      }
	    } catch (AbstractCmsNoSuchEntityException naeE) {
	      db.println("Caught "+naeE);
	      if (db.on()) {db.printStackTrace(naeE);}
	    } catch (Exception eSE) {
	      db.println("Caught "+eSE);
	      if (db.on()) {db.printStackTrace(eSE);}
	    }
	  }
	  if (db.on()) { // This is a block on/off switch to prevent the bigger loop from running for no reason
	    db.println("portsList: "+availableList.size()+"(size), "+availableList);
	  }
	  IDwdmPortModel[] yCablePorts = (DwdmPortModel[]) availableList.toArray(new DwdmPortModel[0]);
	  return yCablePorts;
	}

	/** 
	 * getFirstAvailPairPPorts() - finds available odd/even portless port
	 * pairs on the same slot.
	 * @param ohSize size of the particular circuit provisioning request.
	 * return the list of entities, two per pair.
	 */
	public List getFirstAvailPairPPorts(short ohSize) {
	  LinkedList returnList = new LinkedList();
	  LinkedList screenList = new LinkedList();
	  TreeMap plessTreeMap = new TreeMap();
	  TreeSet tIds = new TreeSet();
	  EntityModel oddEntity = null;
	  EntityModel evenEntity = null;
	  IEntityModel[] availEntities = nmd.getConnectionModels().getAvailEntitiesForHoPath(ohSize);
	  
	  db.info("getFirstAvailPairPPorts after getAvailEntitiesForHoPath(pathSize="+ohSize+"): "+
		  availEntities.length+"(length), "+availEntities);

	  // protectedPortsOnly is false, so modules without a protection group are kept.
	  screenAvailEntities(availEntities, screenList, false);
	  db.info("getFirstAvailPairPPorts after screen: "+screenList.size()+"(size), "+screenList);
	
	// loop through screenList to find EntityModels that are on portless ports.
	// then loop through them and find 2 entities that are on the same slot
	// where one is on an odd port and the following one is on an even port.
	for (int i = 0; i < screenList.size(); i++) {
	  // Null entries and entities not on portless ports are skipped; keying by index collapses
	  // duplicates.
	  EntityModel ent = (EntityModel) screenList.get(i);
	  if ((ent != null) && (ent.onPortlessPort()))
	    plessTreeMap.put(new Integer(ent.getIndex()), ent);
	}
	for (Iterator iter = plessTreeMap.values().iterator(); iter.hasNext(); ) {
	  EntityModel ent = (EntityModel) iter.next();
	  
	  if (ent.getPort() % 2 == 1) { // odd port
	    db.fine("find an entity on an odd port " + ent.getPort());
	    // oddEntity is not cleared after a pair or a failed match, so one odd port can be tried
	    // against several following even ports.
	    oddEntity = ent;
	  } else {
	    evenEntity = ent;
	    if (oddEntity != null) {
	      if ((oddEntity.getSlot() == evenEntity.getSlot()) && 
		  // also check if they are pair ports on the same card.
		  (oddEntity.onPairPortlessPorts(evenEntity))) {

		Integer slotInt = new Integer(oddEntity.getSlot());
		if (!tIds.contains(slotInt)) { // take at most one pair per slot
		  returnList.add(oddEntity);
		  returnList.add(evenEntity);
		  tIds.add(slotInt);
		}
	      }
	    }
	  }
	}

	db.fine("return "+returnList.size()+" entities");
	return returnList;
	}

	/**
	 * Adds the usable entities to screenList, skipping protect modules and,
	 * when protectedPortsOnly is set, unprotected ones.
	 */
	public void screenAvailEntities(IEntityModel[] availEntities,
					List screenList,
					boolean protectedPortsOnly) {
	  for (int i=0; i<availEntities.length; i++) {
	    EntityModel entity = (EntityModel) availEntities[i];
	    if (entity == null) continue;
	    int type = entity.getEqType();
	    switch(type) {
	    case eEqType._DS1_LINE_CARD:
	    case eEqType._DS1N_LINE_CARD:
	    case eEqType._E1N_LINE_CARD:
	    case eEqType._E3_LINE_CARD:
	    case eEqType._DS3I_LINE_CARD:
	    case eEqType._DS3IN_LINE_CARD:
	    case eEqType._E1_LINE_CARD:
	    case eEqType._E1_42_LINE_CARD:
	    case eEqType._E1N_42_LINE_CARD:
	    case eEqType._DS1I_LINE_CARD:
	      ModuleModel module = (ModuleModel) entity;
	      if (module == null) continue;
	      ProtectionGroupModel protectionGroupModel = 
		module.getProtectionGroupModel();
	      if (protectionGroupModel != null) { // has a protection group
		if (module == protectionGroupModel.getProtectModuleModel())
		  continue;
	      } else { // module has not been provisioned
		if (protectedPortsOnly) continue;
	      }
	      break;
	    case eEqType._EC1_PORT:
	    case eEqType._DS3:
	    case eEqType._DS3_TRANS_MUX:
	    case eEqType._DS1_VT_MAPPED:
	    case eEqType._STM1E_PORT:
	      // Port types are judged by their parent module from getModuleModel; a port without one
	      // is skipped.
	      ModuleModel moduleModel = (ModuleModel) entity.getModuleModel();
	      if (moduleModel == null) continue;
	      ProtectionGroupModel protectionGroupModel2 = moduleModel.getProtectionGroupModel();
	      if (protectionGroupModel2 != null) { // has a protection group
		if (moduleModel == protectionGroupModel2.getProtectModuleModel()) continue;
	      } else { // module has not been provisioned
		if (protectedPortsOnly) continue;
	      }
	      break;
	    // Optical ports are judged through their element model. A 1+1 element hides the port when
	    // it is that element's protect entity; if reading the protect index fails, -1 is used and
	    // the port stays. For a BLSR element, unless protectedPortsOnly is set, the matching
	    // protect port is appended just before this port.
	    case eEqType._OC3_PORT:
	    case eEqType._OC12_PORT:
	    case eEqType._OC48_PORT:
	    case eEqType._OC192_PORT:
	      ElementModelsDelegate edm = nmd.getElementModelsDelegate();
	      // Without an element delegate nothing can be judged, so the port is left out.
	      if (edm == null) {
		continue;
	      }
	      int entIndex = entity.getEntityIndex();
	      ElementModel elementModel = null;
	      try {
		elementModel = edm.getElementModel(entIndex);
	      } catch (AbstractCmsNoSuchElementException p_neE) {
		db.info("screenAvailPorts - OCN ElementModel not found");

	      }
	      if (elementModel != null) {
		if (elementModel.getType() == 1) { // 1+1
		  OnePlusOneModel p_opoElementModel = (OnePlusOneModel) elementModel;
		  int protectEntityIndex = -1;
		  try {
		    protectEntityIndex = p_opoElementModel.getProtectEntityIndex();
		  } catch (AbstractCmsIOException e) {
		    protectEntityIndex = -1;
		  }
		  if (protectEntityIndex == entIndex) {
		    continue;
		  }
		} else {
		  if (elementModel.getType() == 3) { // BLSR
		    if (!protectedPortsOnly) {// add the protect port to the list of available ports
		      BlsrModel p_bmModel = (BlsrModel) elementModel;
		      int protectEntityIndex = p_bmModel.getProtectEntityIndex(entity.getEntityIndex());
		      try {
			screenList.add(getEntityModelByIndex(protectEntityIndex));
		      } catch (AbstractCmsNoSuchEntityException noEntE) {
			db.println("Unable to find Protect Entity for 4F BLSR:"+protectEntityIndex);
			if (db.on()) {db.printStackTrace(noEntE);}
		      }
		    }
		  }
		}
	      }
	      // With protectedPortsOnly set, an element of type 0 excludes the port, while a port with
	      // no element model at all is still kept.
	      if (protectedPortsOnly) {
		if (elementModel != null) {
		  if (elementModel.getType() == 0) {
		    continue;
		  }
		}
	      }
	      break;
	    }
	    screenList.add(entity);
	  }
	}

	/**
	 * Fills filterList with the low order entities of availEntities minus
	 * some payload types, then adds the entities of availEntities with
	 * payload type 3.
	 * @param availEntities unfiltered list of available entities.
	 * @param filterList receives the filtered entities.
	 */
	public void lapFilterEntities(List availEntities, List filterList) {
	  loFilterEntities(availEntities, filterList);
	  for (Iterator i = filterList.iterator(); i.hasNext();)  {
	    IEntityModel entity = (IEntityModel) i.next();
	    int payloadType = entity.getPayloadType();
	    switch (payloadType) {
	    case 5:
	    case 10:
	    case 11:
	    case 12:
	    case 14:
	    case 15:
	    case 16:
	    case 18:
	      i.remove();    
	    }
	  }
	  for (java.util.Iterator i = availEntities.iterator(); i.hasNext();) {
	    IEntityModel entity = (IEntityModel) i.next();
	    int payloadType = entity.getPayloadType();
	    if (payloadType == 3) {
	      filterList.add(entity);
	    }
	  }
	}

	/**
	 * Appends, in input order, the entities whose payload type is 1, 2, 4, 5, 7, 9, 10, 11, 12, 14
	 * or 18; others are dropped, and nothing is removed from filterList.
	 */
	private void loFilterEntities(List availEntities, List filterList) {
	  for (java.util.Iterator i = availEntities.iterator(); i.hasNext();) {
	    IEntityModel entity = (IEntityModel) i.next();
	    int payloadType = entity.getPayloadType();
	    switch (payloadType) {
	    case 1:
	    case 2:
	    case 4:
	    case 5:
	    case 7:
	    case 9:
	    case 10:
	    case 11:
	    case 12:
	    case 14:
	    case 18:
	      filterList.add(entity);
	    }
	  } // loop through available entities
	}

	/**
	 * Payload types 6, 8, 13, 17 and 18 are kept only when direction is 1, and every other type is
	 * always kept; e.g. a type 8 entity with direction 2 is dropped, a type 3 entity is kept.
	 */
	private void hoFilterEntities(List availableEntities, List filterList, int direction) {
	  for (java.util.Iterator i = availableEntities.iterator(); i.hasNext();) {
	    IEntityModel p_ent = (IEntityModel) i.next();
	    int payloadType = p_ent.getPayloadType();
	    switch (payloadType) {
	    case 6:
	    case 8:
	    case 13:
	    case 17:
	    case 18:
	      if (direction == 1) {
		filterList.add(p_ent);
	      }
	      break;
	    default:
	      filterList.add(p_ent);
	    }
	  }
	}

	public void filterDropEntities(List p_availEntities, IEntityModel srcModel,
				       int slot, int circuitDepth, List screenList) {
	}


   /**
    * getModule(IChassisModel, int)
    *
    * get the IEntityModel for the contents of the
    * container in position slot 0 to slot N for the given
    * shelf. Null means there is no card in the slot.
    *
    * @param chassisModel
    * @param slot
    * @return IEntityModel
    */
   public IEntityModel getModule(IChassisModel chassisModel, int slot)
     throws AbstractCmsNoSuchEntityException {
      // A slot with no container, or a container with no children, yields null; only the
      // container's first child is returned.
      IEntityModel container = getEntityModelBySlot(chassisModel, slot);
      IEntityModel module = null;
      if (container != null) {
	List grandchildren = container.getChildren();
	if (grandchildren.size() > 0)
	  module = (IEntityModel) grandchildren.get(0);
      }
      return module;
   }
   
  /**
   * getLastInterfaceChange(IChassisModel, int)
   *
   * get the lastInterfaceChange for the contents of the
   * container in position slot 0 to slot N for the given
   * shelf. 0 means there is no card in the slot.
   *
   * @param chassisModel
   * @param slot
   * @return long
   */
  public long getLastInterfaceChange(IChassisModel chassisModel, int slot)
    throws AbstractCmsNoSuchEntityException {
    // The cast requires whatever sits in the slot to be a ModuleModel; an empty slot yields 0.
    long lastChange = 0;
    ModuleModel module =
      (ModuleModel) getModule(chassisModel, slot);
    if (module != null)
      lastChange = module.getLastInterfaceChange();
    return lastChange;
  }

  /**
   * Keys are ShelfSlotBundle values built from each registered chassis's shelf id and the module's
   * own slot, and values are boxed longs. Slots whose first child is not a ModuleModel are left
   * out, so no modules at all gives an empty map.
   */
  public Map getAllLastInterfaceChanges() {
    Map changeMap = new HashMap();
    IChassisModel[] chassisModels =
      nmd.getChassisModelsInstance().getChassisModelsArray();
    for (int i = 0; i < chassisModels.length; i++) {
      int shelfId = chassisModels[i].getShelfId();
      EntityModel chassisModel = 
      	(EntityModel)chassisModels[i].getChildren().get(0);
      Iterator containerIter = 
      	chassisModel.getChildrenOfType(eClass.CONTAINER).iterator();
      while (containerIter.hasNext()) {
      	EntityModel containerModel = (EntityModel)containerIter.next();
      	List children = containerModel.getChildren();
      	if (children.size() > 0 && children.get(0) instanceof ModuleModel) {// there is an actual card installed
      	    ModuleModel moduleModel = (ModuleModel)children.get(0);
      	    if (moduleModel != null) {
      	      long lastInterfaceChange = moduleModel.getLastInterfaceChange();
      	      int slot = moduleModel.getSlot();
      	      changeMap.put
        	(new ShelfSlotBundle(shelfId,slot),new Long(lastInterfaceChange));
      	    }
      	}
      }
    }
    return changeMap;
  }

  /**
   * getPort(IChassisModel, int, int[])
   *
   * get the port with the given port number on the module
   * in the given slot of the given shelf. Null means there
   * is no such port.
   *
   * @param chassisModel
   * @param slot
   * @param portNum
   * @return IEntityModel
   */
  public IEntityModel getPort(IChassisModel chassisModel,
			      int slot, int []portNum)
    throws AbstractCmsNoSuchEntityException {
      // Searches every PORT descendant of the slot's module, not just direct children, and returns
      // the first whose port number array ComparisonUtil finds equal to portNum; portModel is
      // reset after each miss so a full miss returns null.
      EntityModel module =
	(EntityModel) getModule(chassisModel, slot);
      PortModel portModel = null;
      if (module != null) {
	Iterator iterator = module.getDescendantsOfType(eClass.PORT).iterator();
	while (iterator.hasNext()) {
	  portModel = (PortModel) iterator.next();
	  if (ComparisonUtil.compare(portModel.getPortNum(), portNum)
	      == 0) {
	    break;
	  }
	  portModel = null;
	}
      }
      return portModel;
   }

	/**
	 * findEntityInPosition
	 * 
	 * returns the child of e at the given position in its parent,
	 * such as the second container under one chassis node.
	 * @param e
	 * @param orderNum
	 * @return the child, or null if there is none
	 */
	protected IEntityModel findEntityInPosition(IEntityModel e, int orderNum) {
	  // Checks direct children only; the first child at that position wins, and a null e yields
	  // null.
	  IEntityModel returnModel = null;
	  if (e != null) {
	    List c = e.getChildren();
	    int mSize = c.size();
	    for (int i = 0; i < mSize; i++) {
	      IEntityModel ent = (IEntityModel)c.get(i);
	      if (ent.getPositionInParent() == orderNum) {
		returnModel = ent;
		break;
	      }
	    }
	  }
	  return returnModel;
	}

	/**
	 * Returns the entities available for a high order VCAT of the
	 * given circuit level.
	 */
	public List getAvailEntitiesForHoVcat(short circuitLevel, IVcatTermAttributes vcatAttrs,
	    boolean protectingEntityOnly) {
	  LinkedList returnList = new LinkedList();

	  IVcatTermModels vcatTermModels = nmd.getVcatTermModels();
	  int direction = vcatAttrs.getDirection();
	  IEntityModel[] availEntities =
	    vcatTermModels.getAvailEntitiesForHoVcat(vcatAttrs, circuitLevel);

	  db.info("entities after getAvailEntitiesForHoVcat(pathSize="+circuitLevel+"): "+
		  availEntities.length+"(length), "+availEntities);

	  hoFilterEntities(Arrays.asList(availEntities), returnList, direction);
	  db.fine("returnList: "+returnList.size()+"(size), "+returnList);

	  return returnList;
	}
	
	/**
	 * Returns the entities available for a low order VCAT of the
	 * given circuit level.
	 */
	public List getAvailEntitiesForLoVcat(int circuitLevel, IVcatTermAttributes vcatAttrs,
	    boolean protectingEntityOnly) {
	  LinkedList returnList = new LinkedList();

  	if ((nmd.provides(Feature.XCVT)) || (nmd.provides(Feature.XCVXC))) {
	  
	  IVcatTermModels vcatTermModels = nmd.getVcatTermModels();
	  vcatAttrs.getDirection();
	  IEntityModel[] availEntities =
	    vcatTermModels.getAvailEntitiesForLoVcat(vcatAttrs, circuitLevel);

	  db.fine("entities after getAvailEntitiesForLoVcat(pathSize="+circuitLevel+"): "+
		  availEntities.length+"(length), "+availEntities);

	  loFilterEntities(Arrays.asList(availEntities), returnList);
	  db.fine("returnList: "+returnList.size()+"(size), "+returnList);
  	} else {
  	  db.warning("Node does not support VT XC's");
  	}

  	return returnList;
	}
	
  /**
   * hasStandbyControllerCard(shelfId, type) - returns true if there is a
   * standby controller card of the given type in the chassis of shelfId.
   */
  public boolean hasStandbyControllerCard(int shelfId, eEqType type) {
    return getControllerCard(shelfId, type, eEqState.STANDBY) != null;
  }

  /**
   * hasStandbyControllerCard(type) - returns true if there is a standby
   * controller card of the given type for NC_SHELF_ID.
   */
  public boolean hasStandbyControllerCard(eEqType type) {
    return hasStandbyControllerCard(NC_SHELF_ID, type);
  }

  /**
   * hasStandbyTCC2P(int) - returns true if there is a standby TCC2P 
   * card in the chassis of the given shelfId.
   */
  public boolean hasStandbyTCC2P(int shelfId) {
  	EntityModel tcc;
  	// A missing standby TCC card gives false, since isTCC2P is false for null.
  	tcc = getControllerCard(shelfId, eEqType.TCC_CARD, eEqState.STANDBY);
    return isTCC2P(tcc);
  }

  /**
   * hasActiveTCC2P(int) - returns true if there is an active TCC2P 
   * card in the chassis of the given shelfId.
   */
  public boolean hasActiveTCC2P(int shelfId) {
    EntityModel tcc;
  	tcc = getControllerCard(shelfId, eEqType.TCC_CARD, eEqState.ACTIVE);
  	return isTCC2P(tcc);
  }
	
  /**
   * Returns the first descendant of the given type that is a PluggableModel in the requested
   * state, else null; tcc is reset after each non-matching entry, so a loop that ends without a
   * break returns null.
   */
  private EntityModel getControllerCard(int shelfId, eEqType type, eEqState state) {
  	EntityModel tcc = null;
  	EntityModel chassis = 
  	  (EntityModel) nmd.getChassisModelsInstance().getChassisByShelfId(shelfId);
    if (chassis == null) {
      db.warning("getControllerCard- chassis is not present");
      throw new CmsObjectNotExistException("chassis is null");
	}
	try {
	  List tccs = chassis.getDescendantsOfType(type);
	  if (tccs.size() > 0) {
	    for (int i = 0; i < tccs.size(); i++) {
	      tcc = (EntityModel) tccs.get(i);
	      if (tcc instanceof PluggableModel) {
	        PluggableModel pluggableModel = (PluggableModel) tcc;
		eEqState controllerState = pluggableModel.getState();
		if (controllerState == state) {
		  break;
		}
	      }
	      tcc = null;
	    }
	  }
	} catch (AbstractCmsIOException iE) {
	  db.fine("Caught "+iE+" in getControllerCard");
	  if (db.on()) {db.printStackTrace(iE);}
	  // The IO exception is only logged here and then passed on unchanged.
	  throw iE;
	}
	return tcc;
  }
	
  /**
   * True only for a PluggableModel whose extra info map holds SWTYPE mapped to the string 1; a
   * null or other model returns false, and the stored value must be a String for the cast.
   */
  public boolean isTCC2P(EntityModel tcc) {
	java.util.Map extraInfoMap;
	String prop = null;
	boolean isTCC2P = false;
	
	if (tcc instanceof PluggableModel) {
	  PluggableModel oc192PluggableModel = (PluggableModel) tcc;
	  extraInfoMap = oc192PluggableModel.getExtraInfoMap();
		
	  if (extraInfoMap.containsKey("SWTYPE")) {
	    prop = (String) extraInfoMap.get("SWTYPE");
		if (prop.equals("1")) isTCC2P = true;
	  }
	}
		
	return isTCC2P;
  }

	/**
	 * This method just dumps the entity tree for debugging purposes.
	 */
	public void debugDumpEntityTree(IEntityModel root)
	{
	  // Frames the recursive dump with header and footer lines that name the shelf when root is a
	  // chassis.
	  db.println("--- Entity Tree " +
	  	((root instanceof IChassisModel)
	  		? "(Shelf "+((IChassisModel)root).getShelfId()+") "
			: "") + "---");
	  debugDumpEntityTree(root, 0);
	  db.println("^^^ Entity Tree " +
	  	((root instanceof IChassisModel)
	  		? "(Shelf "+((IChassisModel)root).getShelfId()+") "
	  		: "") + "^^^");
	}

	/**
	 * This method just dumps the entity tree for debugging purposes.
	 *
	 * @param root Entity to start at (dump the tree under this node)
	 * @param level - indentation depth of root
	 */
	private void debugDumpEntityTree(IEntityModel root, int level) {
	  // Depth-first and pre-order: each node prints before its children, prefixed by one bar per
	  // level, so an entity two levels below the root prints after two bars.
	  if (null != root) {
	    String pre = "";
	    for (int i = 0; i < level; i++) {
	      pre += "| ";
	    }
	    db.println(pre + root.toString());
	    List children = root.getChildren();
	    if (!children.isEmpty()) {
	      Iterator iter = children.iterator();
	      while (iter.hasNext()) {
		debugDumpEntityTree( (IEntityModel) iter.next(), level + 1);
	      }
	    }
	  }
	}

   /**
    * toString() - return repository key name
    * @return Entity Table as a String
    */
	public String toString() {
		// A fixed string for every node, so instances for different nodes print alike.
		return "EntityTable";
	}

   /**
    * Dumps the entity tree of each chassis for debugging.
    */
	public final void dump() {
		// Run through the dump debug command registered in init; prints one tree per registered
		// chassis.
		IChassisModel[] chassisModelArray = 
		  nmd.getChassisModelsInstance().getChassisModelsArray();
		for (int i = 0; i < chassisModelArray.length; i++) {
		  debugDumpEntityTree(chassisModelArray[i]);
		}
	}

   /**
    * printTable(void)
    * Pretty prints the list of EntityModel by index[]
    */
	public final void printTable() {
		// Run through the printTable debug command; walks keys in ascending order and shows each
		// index in hex with the model's concrete class.
		db.println("------ EntityModelTable -------");
		for (Iterator i = entityModelTable.keySet().iterator();  i.hasNext(); ) {
			Integer index = (Integer) i.next();
			Object o = entityModelTable.get(index);
			db.println("index = 0x"+Integer.toHexString(index.intValue())
				+", type = "+o.getClass().getName());
		}
		db.println("^^^^^^ EntityModelTable ^^^^^^");
	}

   /**
    * testEntity(IEntityModel)
    * Prints the given entity for test use.
    */
	public void testEntity(IEntityModel testModel) {
		db.println("testEntity("+testModel+")");
	}

	/**
	 * Write-only accessor: setValue asks the node to test all LEDs and returns nothing.
	 */
	class TestAllLeds extends NonCachedValue {
	  public TestAllLeds(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected void setValue() throws org.omg.CORBA.BAD_OPERATION {
	    getEntityTableRef().testAllLeds();
	  }
	  /**
	   * outer returns the enclosing model; GetPortTypeList, UnprovisionPort, ProvisionPort and
	   * ProvisionPluggable do not override it.
	   */
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}

	/**
	 * The request object must be an Integer chassis index.
	 */
	class EntitiesByIndex extends NonCachedValue {
	  public EntitiesByIndex(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws UserException {
	    int chassisId = ((Integer) requestObject).intValue();
	    return getEntityTableRef().getEntitiesByIndex(chassisId);
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
	
	/**
	 * Takes no request and returns the node's shelf entity list, which discovery walks first.
	 */
	class ChassisEntities extends NonCachedValue {
	  public ChassisEntities(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue()
	    throws UserException {
	    return getEntityTableRef().getShelfEntities();
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
	
	/**
	 * Returns the node's full entity list in one call; getEntityArray and getEntityList use it.
	 */
	class EntityList extends NonCachedValue {
	  public EntityList(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue()
	    throws UserException {
	    return getEntityTableRef().entityList();
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
	
	/**
	 * The request is an Object[] of two Integers, subrack id and then slot number.
	 */
	class GetPortTypeList extends NonCachedValue {
	  public GetPortTypeList(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws UserException {
	    Object[] args = (Object[]) requestObject;
	    int subrackId = ((Integer) args[0]).intValue();
	    int slotNum = ((Integer) args[1]).intValue();
	    return getEntityTableRef().getPortTypeList(subrackId,slotNum);
	  }
	}
	
	/**
	 * Boxes the node's boolean so it can travel through the generic get.
	 */
	class UnprovisionPort extends NonCachedValue {
	  public UnprovisionPort(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws UserException {
	    int entityIndex = ((Integer) requestObject).intValue();
	    boolean portUnprovisioned = 
	      getEntityTableRef().unprovisionPort(entityIndex);
	    return new Boolean(portUnprovisioned);
	  }
	}

	/**
	 * Request layout is module entity index, port number, port type, matching the array built in
	 * provisionPort.
	 */
	class ProvisionPort extends NonCachedValue {
	  public ProvisionPort(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws UserException {
	    Object[] args = (Object[]) requestObject;
	    int moduleIndex = ((Integer) args[0]).intValue();
	    int portNum = ((Integer) args[1]).intValue();
	    eEqType portType = (eEqType) args[2];
	    boolean portProvisioned = 
	      getEntityTableRef().provisionPort(moduleIndex,portNum,portType);
	    return new Boolean(portProvisioned);
	  }
	}

	/**
	 * Declares only xInUse and xProvisionError; the container index is the pluggable slot's entity
	 * index.
	 */
	class ProvisionPluggable extends NonCachedValue {
	  public ProvisionPluggable(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws xInUse, xProvisionError {
	    Object[] args = (Object[]) requestObject;
	    int containerIndex = ((Integer) args[0]).intValue();
	    eEqType eEqtType = (eEqType) args[1];
	    return
	      getEntityTableRef().provisionPluggable(containerIndex,eEqtType);
	  }
	}
	
	class ProvisionModule extends NonCachedValue {
	  public ProvisionModule(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws UserException {
	    Object[] args = (Object[]) requestObject;
	    int slot = ((Integer) args[0]).intValue();
	    slot += 1; // zero-based to one-based slot
	    eEqType eEqtType = (eEqType) args[1];
	    return
	      getEntityTableRef().provisionModule(slot,eEqtType);
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
	
	/**
	 * Unpacks the Short shelf index and the sShelfPosition built in provisionShelf.
	 */
	class ProvisionShelf extends NonCachedValue {
	  public ProvisionShelf(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws xInvalidData, xProvisionError, xNotSupportedOnEquipment {
	    Object[] args = (Object[]) requestObject;
	    short shelfIndex = ((Short) args[0]).shortValue();
	    sShelfPosition shelfPosition = (sShelfPosition) args[1];
	    return getEntityTableRef().provisionShelf
	      (shelfIndex,shelfPosition);
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
	
	// provisionProtectionGroupModel
	class ProvisionProtectionGroup extends NonCachedValue {
	  public ProvisionProtectionGroup(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue(Object requestObject)
	    throws UserException {
	    sProtectionConfig pgConfig = (sProtectionConfig) requestObject;
	    // false is always passed as protectionSwitchNow with the config.
	    boolean protectionSwitchNow = false;
	    return getEntityTableRef().provisionProtectionGroup(pgConfig, protectionSwitchNow);
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}

	/**
	 * Takes no request and returns the node's protection group list array.
	 */
	class ProtectionGroupList extends NonCachedValue {
	  public ProtectionGroupList(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue()
	    throws UserException {
	    return getEntityTableRef().protectionGroupList();
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
	
	/**
	 * Boxes the node's long so it fits the Object-returning accessor.
	 */
	class LastChange extends NonCachedValue {
	  public LastChange(NodeModelDelegate parent, String name) {
	    super(parent, name);
	  }
	  protected Object getValue()
	    throws UserException {
	    return new Long(getEntityTableRef().lastChange());
	  }
	  public Object outer() {
	    return EntityTableModel.this;
	  }
	}
}
