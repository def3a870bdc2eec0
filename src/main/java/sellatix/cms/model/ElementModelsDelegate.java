/*
 * Keeps one node's set of SONET topology element models (unprotected lines, 1+1 pairs, Y-cables
 * and BLSRs) and answers queries over them. The elementModels map is built in init() from lists
 * fetched through the node's SonetFactory, and is rebuilt by diff in updateStructure() when the
 * dispatcher reports an added element or an element is removed. Each element is stored under every
 * port index it uses, so one element can appear under several keys, and queries copy the values
 * into a TreeSet first. Most query methods filter that copy by element type, equipment type, slot,
 * port and card rules to find ports that can be provisioned, and then convert elements to their
 * entities with toEntities(). Calls must follow the order getInstance(), init(), then queries,
 * then dispose(); the create methods pass provisioning requests to the node and convert the node's
 * exceptions into model exceptions.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetTopology.Blsr;
import sellatix.cms.idl.SonetTopology.Element;
import sellatix.cms.idl.SonetTopology.OnePlusOne;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.YCable;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.SonetTopology.sBlsrItem;
import sellatix.cms.idl.SonetTopology.sBlsrLimits;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.idl.SonetTopology.sBlsrProvisionHolder;
import sellatix.cms.idl.SonetTopology.sOnePlusOneItem;
import sellatix.cms.idl.SonetTopology.sOnePlusOneProvision;
import sellatix.cms.idl.SonetTopology.sUnprotectedLineItem;
import sellatix.cms.idl.SonetTopology.sYCableItem;
import sellatix.cms.idl.SonetTopology.sYCableProvision;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xDropsExceedMax;
import sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.UserException;

/**
 * One instance exists per NodeModelDelegate, handed out by getInstance(); the private constructor
 * only builds the remote-call wrappers, and init() fills the element map.
 */
public class ElementModelsDelegate
	extends AbstractElementModels
	implements IElementModels {

    /**
     * Owning node delegate, which supplies the debug parent, event dispatcher, platform, entity
     * table, UCP model and the IOR repository behind every SonetFactory call.
     */
    private NodeModelDelegate nmd;

    /**
     * Element Models are stored in a map keyed by their Indexes.  There may be
     * more than one index in an ElementModel so the map may contain duplicate
     * instances of an ElementModel.
     */
    private Map elementModels = new TreeMap();

    /**
     * Wrappers around single SonetFactory calls; each is built with a name string and reached
     * through its get() method, which throws CORBA UserExceptions that the callers translate.
     */
    private CreateOnePlusOne createOnePlusOne;
    /**
     * Extends CachedValue, unlike the other wrappers, so getBlsrLimits() reads the limits through
     * that cache instead of calling the node each time.
     */
    private BlsrLimitsCV blsrLimits;
    private CreateYCable createYCable;
    private CreateBlsr createBlsr;
    /**
     * Looks up a remote Element by its integer index, for getElementRef().
     */
    private FindElement findElement;
    private ElementType elementType;
    /**
     * Null until init() takes it from the node delegate, and set back to null by dispose();
     * update() runs only while this object is registered with it.
     */
    private EventDispatcher dispatcher;
 
    /**
     * Registry of delegates keyed by NodeModelDelegate, fetched lazily by name on the first
     * getInstance() call.
     */
    private static ModelSingletonCollection elementModelsDelegateSingletons;

    /**
     * These four fetchers are package-visible and are replaced with new instances every time an
     * ElementModelFactory is constructed, so they always belong to the latest factory.
     */
    BLSRList blsrList;
    UnprotectedLineList unprotectedLineList;
    OnePlusOneList onePlusOneList;
    YCableList yCableList;

    /**
     * Static factory which provides singleton ElementModelsDelegates.    
     *  
     */
    public static synchronized ElementModelsDelegate getInstance(
        NodeModelDelegate nmd) {
        // The method is static synchronized, so the lazy lookup of the registry and the
        // check-then-add below are done as one step among getInstance() callers.
        if (elementModelsDelegateSingletons == null) {
            elementModelsDelegateSingletons =
                ModelSingletonCollection.getMSCInstanceByName(
                    "ElementModelsDelegate");
        }

        // A second call with the same node delegate returns the instance stored by the first call
        // instead of building a new one.
        ElementModelsDelegate emd =
            (ElementModelsDelegate) elementModelsDelegateSingletons.get(nmd);
        if (emd == null) {
            emd = new ElementModelsDelegate(nmd);
            elementModelsDelegateSingletons.add(nmd, emd);
        }
        return emd;
    }

    /**
     * private constructor for singleton only construction.
     *  
     */
    private ElementModelsDelegate(NodeModelDelegate nmd) {
        // The superclass receives a debug object derived from the node for this class, and the
        // next lines then replace db with an EMDDebug whose dump() lists the element models and
        // observers.
        super(nmd.getChildDebug(ElementModelsDelegate.class));
        this.nmd = nmd;
        this.db = new EMDDebug(nmd.db);
        // The index field inherited from the superclass is set to 0 for this delegate.
        this.index = 0;

        // Each wrapper gets a label naming the operation, passed through to the value classes with
        // the node delegate.
        createOnePlusOne = new CreateOnePlusOne("ElementModels.createOnePlusOne");
        blsrLimits = new BlsrLimitsCV("ElementModels.blsrLimits");
        createYCable = new CreateYCable("ElementModels.createYCable");
        createBlsr = new CreateBlsr("ElementModels.createBlsr");
        findElement = new FindElement("ElementModels.findElement");
        elementType = new ElementType("ElementModels.elementType");
        dispatcher = null;
    }

    /**
     * init0() runs first, then the map is built from the node and each model is initialised, and
     * the delegate only registers for topology events after the map is filled, so update() always
     * diffs against a populated map.
     */
    public void init() throws IllegalArgumentException {
        if (db.on)
            db.println(nmd.dbName() + " init() entry");
        super.init0();

        synchronized (elementModels) {
            // A new ElementModelFactory fetches the four element lists from the node and returns a
            // map keyed by every port index; the field is reassigned while the previous map object
            // is locked.
            elementModels = new ElementModelFactory(nmd).getElementsMap();
        }
        
        // init all ElementModels
        initElementModels();

        // Registration is on the topology element list object type with index 0; dispose() removes
        // the same registration.
        dispatcher = nmd.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectTopologyElementList, 0, this);
        }

        // Announces the newly built map to this model's own observers with the ADDED update type.
        notifyObservers(ModelUpdateType.ADDED);

        if (db.on)
            db.println(nmd.dbName() + " init() exit");

        // Debug-only report of the BLSR limits read through getBlsrLimits(), which never returns
        // null even when the node call fails.
        if (db.on()) {
            IBlsrLimits blsrLimits = getBlsrLimits();
            db.println("ElementModelsDelegate says the max_num_blsr is " +
                blsrLimits.getMaxBlsr() + " and max_4F is " +
            blsrLimits.getMax4FBlsr() +
            " and max nodes in 2f ring is " +
            blsrLimits.getMaxNodesIn2FiberRing() +
            " and max nodes in 4f ring is " +
            blsrLimits.getMaxNodesIn4FiberRing());
        }
    }

    /**
     * Teardown runs in reverse order of init(): unregister from events, empty the map, destroy the
     * models, then dispose the superclass.
     */
    public void dispose() {
        if (db.on)
            db.println(nmd.dbName() + " dispose(): entry");

        // The delegate is unregistered before the map is emptied, so no update() call can rebuild
        // the map while it is being torn down.
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectTopologyElementList, 0, this);
            dispatcher = null;
        }

        Map models;
        // disassociate the models
        synchronized (elementModels) {
            // The map is swapped for an empty one under the lock, so later queries see no
            // elements, and the old models are destroyed afterwards without holding the lock.
            models = elementModels;
            elementModels = new TreeMap();
        }
        Iterator it = models.entrySet().iterator();
        while (it.hasNext()) {
            ElementModel element =
                (ElementModel) ((Map.Entry) (it.next())).getValue();
            // Each entry is removed before its model is destroyed; an element stored under several
            // indexes is reached once per entry, so destroy() runs once for each of its keys.
            it.remove();
            element.destroy();
        }
        super.dispose();
    }

    public void destroy() {
         super.destroy();
    }
   
	public INodeModel getNodeModel() {
		return nmd;
	}

	public NodeModelDelegate getNodeModelDelegate() {
		return nmd;
	}
    
	/**
	 * @param elementIndex
	 */
	public Element getElementRef(int elementIndex) {
		// The index is boxed for the FindElement wrapper, and a CORBA UserException is converted
		// by doUnknown into an exception that this method throws.
		try {
			return (Element) findElement.get(new Integer(elementIndex));
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db,"getElementRef",e);
		}
	}


    /**
     * The TreeSet copy from getElementSet() holds an element once even when it is mapped under
     * several indexes, so each model gets one init() call.
     */
    private void initElementModels() {
        // init all ElementModels
        // copy the set, find the ElementModels
        Set values = getElementSet();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ElementModel em = (ElementModel) (it.next());
            em.init();
        }
    }

    /**
     * @param pool
     */
    public ElementModel getElementModel(PoolModel pool)
        throws CmsNoSuchElementException {
        // Scans every element for the first one whose containsPool() matches; when none does it
        // throws with the pool and host name in the message, never returning null.
        ElementModel found = null;
        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();
            while (it.hasNext()) {
                ElementModel pm = (ElementModel) (it.next());
                if (pm.containsPool(pool)) {
                    found = pm;
                    break;
                }
            }
        }
        if (found == null) {
            throw new CmsNoSuchElementException(
                "ElementModel does not exist for pool="
                    + pool
                    + " on node="
                    + nmd.getHostName()
                    + ".");
        }
        return found;
    }

    /**
     * @param elementIndex
     */
    public ElementModel getElementModel(int elementIndex)
        throws CmsNoSuchElementException {
        // Any of an element's port indexes finds it, because add() and the factory store the model
        // under each index; the message shows the missing index in hex.
        ElementModel pm = null;
        synchronized (elementModels) {
            pm = (ElementModel) elementModels.get(new Integer(elementIndex));
        }
        if (pm == null) {
            throw new CmsNoSuchElementException(
                "ElementModel does not exist for index="
                    + Integer.toHexString(elementIndex)
                    + " on node="
                    + nmd.getHostName()
                    + ".");
        }
        return pm;
    }

    /**
     * @param entityModel
     */
    public ElementModel getElementModel(IEntityModel entityModel)
        throws AbstractCmsNoSuchElementException {
        if (db.on)
            db.println(
                nmd.dbName()
                    + "getElementModel() for entityModel="
                    + entityModel.toString());
        // Looks the element up by the entity's own index, so it works for any port entity that an
        // element lists among its indexes.
        return getElementModel(entityModel.getEntityIndex());
    }

    /**
     * @param entityModel
     */
    public IElementModel getIElementModel(IEntityModel entityModel)
        throws AbstractCmsNoSuchElementException {
        return getElementModel(entityModel);
    }

    /**
     * @param name
     */
    public ElementModel getElementModel(String name) {
        // Unlike the other lookups this returns null when no name matches; elements whose
        // getName() throws CmsObjectNotExistException are logged and skipped.
        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();
            while (it.hasNext()) {
                try {
                	ElementModel pm = (ElementModel) (it.next());
                	if (name.equals(pm.getName())) {
                		return pm;
                	}
                } catch(CmsObjectNotExistException e) {
                	db.fine("Caught " + e + " in getElementModel");
            	    if (db.on())
            	        db.printStackTrace(e); 
                }

            }
            return null;
        }
    }

  

    /**
     * Returns a fresh array built from the deduplicated snapshot, so callers may keep it while the
     * map changes.
     */
    public ElementModel[] getElementArray() {
        if (db.on)
            db.println(nmd.dbName() + " getElementArray()");
        Set set = getElementSet();
        return (ElementModel[])set.toArray(new ElementModel[set.size()]);
    }

    /**
     * Copies the map values into a TreeSet under the lock, which both removes the repeated entries
     * of multi-index elements and lets callers iterate while the map is replaced.
     */
    private Set getElementSet() {
        Set ret_set;
        synchronized (elementModels) {
            ret_set = new TreeSet(elementModels.values());
        }
        return ret_set;
    }
    
    public Set getElementsOfType(eElementType type) {
        return getElementsOfType(type.value());
    }

    public Set getElementsOfType(int type) {
        return getElementsOfType(null, type);
    }

    /**
     * A null chassis accepts elements from any chassis; otherwise the main entity's chassis must
     * be the same object as the one passed in.
     */
    public Set getElementsOfType(IChassisModel chassis, int type) {
        Set set = new TreeSet();
     
        // The int is converted to the enum first so it can be named in the debug output, then
        // compared against each element's getType() as an int.
        eElementType em_type = eElementType.from_int(type);

        db.fine(
            nmd.dbName()
                + " getElementsOfType("
                + EnumStrings.getStrings(eElementType.class)[em_type.value()]
                + "): entry");

        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();
            while (it.hasNext()) {
                try {
                	ElementModel em = (ElementModel) (it.next());

                    // Elements whose models or entities have gone away throw one of the two
                    // exceptions caught below and are logged and left out of the result.
                    if (em_type.value() == em.getType()) {
                        if (chassis == null
                            || ((EntityModel) em.getMainEntityModel())
                                .getChassis()
                                == chassis) {
                            set.add(em);
                        }
                    }
                } catch (CmsObjectNotExistException e) {
                	db.fine("Element no longer exists: " + e);
            	    if (db.on())
            	        db.printStackTrace(e); 
                } catch (AbstractCmsNoSuchEntityException e) {
                	db.fine("Element no longer exists: " + e);
            	    if (db.on())
            	        db.printStackTrace(e); 
                }
            }
        }
        if (db.on()) {
        	debugDump(nmd.dbName() + " getElementsOfType(): list", set);
	        db.println(
	            nmd.dbName()
	                + " getElementsOfType("
	                + EnumStrings.getStrings(eElementType.class)[em_type.value()]
	                + "): exit");
        }
        return set;
    }

    public Set getEntitiesOfType(int elementType) {
        return getEntitiesOfType(eElementType.from_int(elementType));
    }

    public Set getEntitiesOfType(eElementType elementType) {
        if (db.on)
            db.println(nmd.dbName() + " getEntitiesOfType()");
        return toEntities(getElementsOfType(elementType));
    }

    public Set getUnprotectedLineElements() {
        if (db.on)
            db.println(nmd.dbName() + "getUnprotectedLineElements(): entry");

        // Only the unprotected map is passed, so getSortedModels files nothing else; its keys are
        // port indexes and the TreeSet of its values holds each element once.
        Map unprotectedMap = new TreeMap();
        // sort the various element types
        getSortedModels(
            elementModels,
            unprotectedMap,
            null,
            null,
            null);

        Set foo = new TreeSet(unprotectedMap.values());
        if (db.on) {
            debugDump(nmd.dbName() + "getUnprotectedLineElements()", foo);
            db.println(
                nmd.dbName() + "getUnprotectedLineElements(): exit");
        }
        return foo;
    }
    
    public Set getUnprotectedLineEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getUnprotectedLineEntities()");
        return toEntities(getUnprotectedLineElements());
    }

    public Set getOnePlusOneElements() {
        if (db.on)
            db.println(nmd.dbName() + "getOnePlusOneElements(): entry");

        // Same approach as getUnprotectedLineElements(), but selecting OnePlusOneModel instances
        // by class.
        Map onePlusOneMap = new TreeMap();
        // sort the various element types
        getSortedModels(elementModels, null, onePlusOneMap, null, null);

        Set foo = new TreeSet(onePlusOneMap.values());
        if (db.on) {
            debugDump(nmd.dbName() + "getOnePlusOneElements(): list", foo);
            db.println(nmd.dbName() + "getOnePlusOneElements(): exit");
        }
        return foo;
    }
    
    public Set getOnePlusOneEntities() {
        db.fine(nmd.dbName() + "getOnePlusOneEntities()");
        return toEntities(getOnePlusOneElements());
    }

    public Set getYCableElements() {
        db.fine(nmd.dbName() + "getYCableElements(): entry");

        // Unlike the other three, Y-cable elements are selected by their getType() value rather
        // than by model class.
        Set nodeSet = getElementsOfType(eElementType.Y_CABLE);

        if (db.on) {
            debugDump(nmd.dbName() + "getYCableElements(): list", nodeSet);
            db.println(nmd.dbName() + "getYCableElements(): exit");
        }
        return nodeSet;
    }

    public Set getYCableEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getYCableEntities()");
        return toEntities(getYCableElements());
    }
    
    public Set getBlsrElements() {
        if (db.on)
            db.println(nmd.dbName() + "getBlsrElements(): entry");

        // A BLSR stored under up to four port indexes appears once in the result because the
        // values go through a TreeSet.
        Map blsrMap = new TreeMap();
        // sort the various element types
        getSortedModels(elementModels, null, null, null, blsrMap);

        Set foo = new TreeSet(blsrMap.values());
        if (db.on) {
            debugDump(nmd.dbName() + "getBlsrElements(): list", foo);
            db.println(nmd.dbName() + "getBlsrElements(): exit");
        }
        return foo;
    }
    
    public Set getBlsrEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getBlsrEntities()");
        return toEntities(getBlsrElements());
    }

    public Set getElementsOfEntityType(int eqType) {
        return getElementsOfEntityType(eEqType.from_int(eqType));
    }

    /**
     * Selects elements by the equipment type of their entity, not by element type; elements whose
     * entity is missing are logged and skipped.
     */
    public Set getElementsOfEntityType(eEqType eqType) {
        Set nodeSet = new TreeSet();
        if (db.on)
            db.println(
                nmd.dbName()
                    + "getElementsOfEntityType("
                    + EnumStrings.getStrings(eEqType.class)[eqType.value()]
                    + "): entry");

        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();
            while (it.hasNext()) {
                try {
                	ElementModel em = (ElementModel) (it.next());
                    if (db.on) {
                        db.println(
                            "element.getEntityEqType : "
                                + em.getEntityEqType());
                    }
                    if (eqType.value() == em.getEntityEqType()) {
                        nodeSet.add(em);
                    }
                } catch (AbstractCmsNoSuchEntityException e) {
            	    db.fine("Caught " + e + " in getElementsOfEntityType");
            	    if (db.on())
            	        db.printStackTrace(e); 
                }
            }
        }
        if (db.on())
            debugDump(
                "getElementsOfEntityType("
                    + EnumStrings.getStrings(eEqType.class)[eqType.value()]
                    + ")",
                nodeSet);

        return nodeSet;
    }

    /**
     * Never returns null: when the node call fails a BlsrLimits is built from null, and that case,
     * as well as a null answer from the node, is logged as severe through wasNullBlsrLimits().
     */
    public IBlsrLimits getBlsrLimits() {
        BlsrLimits limit = null;
        sBlsrLimits orbBlsrLimit = null;
        try {
            orbBlsrLimit = (sBlsrLimits) blsrLimits.get();
            limit = new BlsrLimits(orbBlsrLimit);
        } catch (UserException e) {
            db.fine("Caught " + e + " in getBlsrLimits");
    	    if (db.on)
    	        db.printStackTrace(e); 
            limit = new BlsrLimits(null);
        }
        if (limit.wasNullBlsrLimits()) {
            db.severe("Got a null BLSR limits");

        }
        return limit;
    }

    /**
     * Keeps every 2-fiber BLSR, 4-fiber BLSR and 1+1 element, and unprotected lines only when they
     * sit on an OC3, OC12, OC48 or OC192 port and not on a RAN service module.
     */
    public Set getOpticalElements() {
        Set set = new TreeSet();
        if (db.on)
            db.println(nmd.dbName() + "getOpticalElements()");
        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();
            while (it.hasNext()) {
                try {
                	ElementModel element = (ElementModel) (it.next());
                    eElementType elemType = element.getTypeEnum();
                    int eqType = element.getEntityEqType();

                    if ((elemType == eElementType.BLSR_2_WIRE
                        || elemType == eElementType.BLSR_4_WIRE
                        || elemType == eElementType.ONE_PLUS_ONE)
                        ||
                        // additional filter for unprotected lines: RAN service lines are excluded
                        ((elemType == eElementType.UNPROTECTED_LINE)
                            && !isRanSvcModule(element)
                            && (eqType == eEqType._OC3_PORT
                                || eqType == eEqType._OC12_PORT
                                || eqType == eEqType._OC48_PORT
                                || eqType == eEqType._OC192_PORT)))
                        set.add(element);
                } catch(AbstractCmsNoSuchEntityException e) {
                	db.fine("Caught " + e + " in getOpticalElements");
            	    if (db.on())
            	        db.printStackTrace(e); 
                } catch(AbstractCmsIOException e) {
                	db.fine("Caught " + e + " in getOpticalElements");
            	    if (db.on())
            	        db.printStackTrace(e); 
                }
            }
        }
        if (db.on())
            debugDump("getOpticalElements()", set);
        return set;
    }

    public Set getNonProtectStm1eEntities() {
        // Starts from all elements on STM1E ports and removes, through the iterator, those on a
        // protect module or on a port that is not optical; elements whose entity lookup throws
        // stay in the set.
        Set elementSet = getElementsOfEntityType(eEqType.STM1E_PORT);
        Iterator it = elementSet.iterator();
        while (it.hasNext()) {
            try {
                TdmPortModel entity =
                    (TdmPortModel) ((ElementModel) it.next())
                        .getEntityModel();

                ModuleModel module = (ModuleModel) entity.getModuleModel();
                /* we want to filter out the following */
                if (module.isProtectModule() || !entity.isOptical()) {
                    it.remove();
                    continue;
                }
            } catch (AbstractCmsNoSuchEntityException e) {
        	    db.fine("Caught " + e + " in getNonProtectStm1eEntities");
        	    if (db.on())
        	        db.printStackTrace(e); 
            }
        }
        // toEntities() includes protect ports of protected elements, although the filter above has
        // already dropped elements on protect modules.
        return toEntities(elementSet);
    }

    public Set getOpticalEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getOpticalEntities()");
        return toEntities(getOpticalElements());
    }
    
    public Set getNonProtectOpticalEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getNonProtectOpticalEntities()");
        // Same optical element set as getOpticalEntities(), but only the main entities of
        // protected elements are returned.
        return toNonProtectEntities(getOpticalElements());
    }

    /**
     * DWDM related elements includes
     * . DWDM unprotected lines 
     * . Y-Cable
     * . Splitter
     */
    public Set getDwdmElements() {
        Set set = new TreeSet();
        if (db.on)
            db.println(nmd.dbName() + " getDwdmElements()");
        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();
            while (it.hasNext()) {
                try {
                    ElementModel node = (ElementModel) (it.next());
                    eElementType elemType = node.getTypeEnum();
                    int eqType = node.getEntityEqType();

                    // Y-cable and splitter elements are taken whatever their port type;
                    // unprotected lines only when they sit on a DWDM client or trunk port.
                    if (elemType == eElementType.Y_CABLE
                        || elemType == eElementType.SPLITTER
                        || (elemType == eElementType.UNPROTECTED_LINE
                            && (eqType == eEqType._DWDM_CLIENT_PORT
                                || eqType == eEqType._DWDM_TRUNK_PORT))) {
                        set.add(node);
                    }
                } catch (AbstractCmsNoSuchEntityException e) {
            	    db.fine("Caught " + e + " in getDwdmElements");
            	    if (db.on())
            	        db.printStackTrace(e); 
                } catch (AbstractCmsIOException e) {
            	    db.fine("Caught " + e + " in getDwdmElements");
            	    if (db.on())
            	        db.printStackTrace(e); 
                }
            }
        }
        if (db.on())
            debugDump("getDwdmElements()", set);
        return set;
    }
    
    public Set getDwdmEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getDwdmEntities()");
        return toEntities(getDwdmElements());
    }

    public Set getNonProtectDwdmEntities() {
        if (db.on)
            db.println(nmd.dbName() + "getNonProtectDwdmEntities()");
        return toNonProtectEntities(getDwdmElements());
    }

    /**
     * OC48 and OC192 ports always qualify; an OC12 port qualifies only when a 2-fiber BLSR is
     * asked for and the platform is not a 600, so blsr_type matters only for OC12 ports.
     */
    public Set getBlsrCapableElements(eElementType blsr_type) {

        Set set = new TreeSet();
        synchronized (elementModels) {
            Iterator it = getElementSet().iterator();

            while (it.hasNext()) {
                try {
                    ElementModel node = (ElementModel) (it.next());

                    int eqType = node.getEntityEqType();

                    if (((eqType == eEqType._OC48_PORT)
                        || (eqType == eEqType._OC192_PORT)
                        || (
                            (eqType == eEqType._OC12_PORT)
                                && (blsr_type == eElementType.BLSR_2_WIRE)
                                && !nmd.getPlatform().is600()))) {
                        set.add(node);
                    }
                } catch (AbstractCmsNoSuchEntityException e) {
            	    db.fine("Caught " + e + " in getBlsrCapableElements");
            	    if (db.on())
            	        db.printStackTrace(e); 
                }
            }
        }

        return set;
    }

    public Set getBlsrCapableEntities(eElementType blsr_type) {
        if (db.on)
            db.println(nmd.dbName() + "getBlsrCapableEntities()");
        return toEntities(getBlsrCapableElements(blsr_type));
    }

    /**
     * Slot diversity is required unless the platform is a 600 or the node
     * provides the "slot diversity not required" feature.
     */
    private boolean isSlotDiversityRequired() {
        if (nmd.getPlatform().is600()) {
            return false;
        }

        // Consulted once per candidate in getOnePlusOneCompatibleElements(); when it returns false
        // the same-slot, same-port, card usability and sibling rules there are all skipped.
        if (getNodeModel().provides(Feature.UPSR_SLOTDIV_NR)) {
            return false;
        }

        return true;
    }

    public Set getOnePlusOneAvailableWorkingElements() {
        if (db.on)
            db.println(
                nmd.dbName() + "getOnePlusOneAvailableWorkingElements()");

        // The optical set includes BLSR and 1+1 elements, so intersecting with the unprotected
        // lines leaves only optical unprotected lines that can become the working side of a new
        // 1+1.
        Set opticalElements = getOpticalElements();
        opticalElements.retainAll(getUnprotectedLineElements());
        if (db.on())
            debugDump("getOnePlusOneAvailableWorkingElements()", opticalElements);
        return opticalElements;
    }

    /**
     * Starts from the optical elements, drops DCC-terminating ports and, for the optimized 1+1
     * type, any port that is not an OC3 with payload type 7, then keeps only unprotected lines.
     */
    public Set getOnePlusOneAvailableElements(eOnePlusOneType oneplusone_type) {
        Set set = new TreeSet();

        ElementModel element = null;
        TdmPortModel availableOpticalPort = null;
        if (db.on)
            db.println(nmd.dbName() + "getOnePlusOneAvailableElements()" + ": type=" + oneplusone_type);

        Set oplElems = getOpticalElements();
        Iterator it = oplElems.iterator();
        while (it.hasNext()) {
        	try {
        		element = (ElementModel) it.next();
        		availableOpticalPort = (TdmPortModel) element.getEntityModel();
                // For the standard type only the DCC test applies; for example an OC12 port
                // without DCC termination is kept for ONEPLUSONE_STANDARD but skipped for
                // ONEPLUSONE_OPTIMIZED.
                if (availableOpticalPort.isSonetDccTermination()
                	|| (oneplusone_type == eOnePlusOneType.ONEPLUSONE_OPTIMIZED
                		&& (availableOpticalPort.getEqType() != eEqType._OC3_PORT 
                				|| availableOpticalPort.getPayloadType() != 7))) {
                    continue;
                }
			    set.add(element);
					
			} catch( AbstractCmsNoSuchEntityException e) {
			    // An element whose entity cannot be found, or which fails in any other way, is
			    // logged and left out of the set.
			    db.warning("getAvailableOnePlusOnePorts: Entity not found for index=" + element.getIndex());
			    if (db.on())
			        db.printStackTrace(e);
            } catch (Exception e) {
			    db.warning("Caught " + e + " in getAvailableOnePlusOnePorts for Index=" + element.getIndex());
			    if (db.on())
			        db.printStackTrace(e);	 
            }

        }
        // filter out the elements without unprotected lines
        set.retainAll(getUnprotectedLineElements());
        
        if (db.on()) 
        	debugDump("getOnePlusOneAvailableElements()", set);
        return set;
    }

    public Set getOnePlusOneAvailableEntities(eOnePlusOneType oneplusone_type) {
        if (db.on)
            db.println(nmd.dbName() + "getOnePlusOneAvailableEntities()");
        return toEntities(getOnePlusOneAvailableElements(oneplusone_type));
    }

    /**
     * Filter out dwdm elements which are not Y Cable compatible.
     * Only DWDM client ports are kept.
     */
    private void filterElementsForYCable(Set elementSet) {
        // Removes in place through the iterator: only DWDM client ports on a known module survive,
        // and the module must have no regen peer, no splitter support, and not be the MXP_MR_10DME
        // card with a line data rate of 21.
        for (Iterator it = elementSet.iterator(); it.hasNext();) {
            try {
                boolean includeModule = false;
                ElementModel element = (ElementModel) it.next();
                IEntityModel em = element.getEntityModel();
                /* dwdm port filter */
                if (em instanceof DwdmPortModel) {
                    DwdmPortModel port = (DwdmPortModel) em;
                    DwdmModuleModel module = (DwdmModuleModel) em.getModuleModel();
                    if (module != null && port.isClientPort()) {
                    	/* regen peers, splitter cards and data rate 21 on card type 243 are filtered out */
                        includeModule = !(module.hasRegenPeer() 
                        		|| module.supportSplitter()
                        		|| (module.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD
                        				&& port.getDwdmLineModel().getDataRate() == 21
                        		));
                    }
                }

                if (!includeModule) {
                    it.remove();
                }
            } catch (Exception e) {
                // Any exception while inspecting an element removes it, so the set only keeps
                // elements that were fully checked.
                it.remove();
            }
        }
    }
    
    public Set getYCableAvailableElements() {
        if (db.on)
            db.println(nmd.dbName() + " getYCableAvailableElements()");
        // DWDM elements include existing Y-cables and splitters, so intersecting with unprotected
        // lines leaves free DWDM ports before the Y-cable filter runs.
        Set dwdmElements = getDwdmElements();
        dwdmElements.retainAll(getUnprotectedLineElements());
        
        filterElementsForYCable(dwdmElements);
        
        if (db.on()) 
        	debugDump("getYCableAvailableElements()", dwdmElements);
        return dwdmElements;
    }
    
    public Set getYCableAvailableEntities() {
        if (db.on)
            db.println(nmd.dbName() + " getYCableAvailableEntities()");
        return toEntities(getYCableAvailableElements());
    }

    public Set getAvailableEntities(eElementType type) {
        if (db.on)
            db.println(nmd.dbName() + "getAvailableEntities()");
        // Dispatches on the enum's integer value; the 1+1 case uses the optical working set rather
        // than a type-specific filter, and any value not listed returns null instead of an empty
        // set.
        switch (type.value()) {
            case 0 :
                return toEntities(getUnprotectedLineElements()); //UNPROTECTED_LINE
            case 1 :
                return toEntities(getOnePlusOneAvailableWorkingElements()); //ONE_PLUS_ONE
            case 2 : //BLSR_2_WIRE
            case 3 : //BLSR_4_WIRE
                return toEntities(getBlsrAvailableElements(type));
                
            case 4 : //Y_CABLE
                return toEntities(getYCableAvailableElements());
        }
        return null;
    }
    
    public Set getBlsrAvailableElements(eElementType type) {
        if (db.on)
            db.println(nmd.dbName() + "getBlsrAvailableElements()");
        Set blsrCapable = this.getBlsrCapableElements(type);

        // With framing type 0 the candidates are narrowed to unprotected lines whose medium type
        // is 1; otherwise any unprotected line is kept. UCP interfaces are removed last in both
        // cases.
        if (getNodeModel().getFramingType() == 0) {
            blsrCapable.retainAll(getUnprotectedSonetElements());
        } else {
            blsrCapable.retainAll(getUnprotectedLineElements());
        }
        blsrCapable = this.excludeUcpElements(blsrCapable);
        
        if (db.on())
        	debugDump(nmd.dbName() + "getBlsrAvailableElements()", blsrCapable);
        return blsrCapable;
    }

    /**
     * Returns a list rather than a set; an element whose entity lookup throws is logged and left
     * out.
     */
    private Collection getUnprotectedSonetElements() {
        Set unproUs = this.getUnprotectedLineElements();
        Collection li = new ArrayList();
        if (unproUs == null) {
            return new ArrayList();
        }

        for (Iterator it = unproUs.iterator(); it.hasNext();) {
        	ElementModel em = (ElementModel) it.next();
            try {
                if (em.getEntityModel().getMediumType() == 1) {
                    li.add(em);
                }
            } catch (AbstractCmsNoSuchEntityException e) {
        	    db.fine("Caught " + e + " in getUnprotectedSonetElements");
        	    if (db.on)
        	        db.printStackTrace(e); 
            }
        }
        return li;
    }

    public Set getBlsrAvailableEntities(eElementType type) {
        if (db.on)
            db.println(nmd.dbName() + "getBlsrAvailableEntities()");
        return toEntities(getBlsrAvailableElements(type));
    }

    /**
     * Adapter for callers that hold the BLSR type as an int.
     */
    public Set getBlsrAvailableEntities(int type) {
        if (db.on)
            db.println(
                nmd.dbName()
                    + "Bridge for Blsr Wizard -- getBlsrAvailableEntities()");
        return getBlsrAvailableEntities(eElementType.from_int(type));
    }

    /**
     * Builds the set of ports that can be paired with the reference as a 1+1 partner, starting
     * from the optical unprotected lines and applying port type, chassis, slot diversity, medium
     * type, card usability, sibling and slot speed rules in turn.
     */
    public Set getOnePlusOneCompatibleElements(ElementModel reference) {
        db.fine(nmd.dbName() + "Entering 1+1 Compatible elements:" + reference.toString());

        ElementModel element = null;
        int onePlusOneEqType;
        EntityModel onePlusOneEntity;
        EntityModel onePlusOneSlot = null;
        TdmLineModel onePlusOneMediumType = null;
        boolean hasSibling = false;
        EntityModel siblingSlot = null;
        
        try {
            onePlusOneEqType = reference.getEntityEqType();
            onePlusOneEntity = (EntityModel) reference.getEntityModel();
            if (onePlusOneEntity instanceof TdmPortModel) {
                onePlusOneMediumType =
                    ((TdmPortModel) onePlusOneEntity).getTdmLineModel();
            }
        } catch (AbstractCmsNoSuchEntityException e) {
    	    db.fine("Caught " + e + " in getOnePlusOneCompatibleElements");
    	    if (db.on())
    	        db.printStackTrace(e); 
            // If the reference's entity cannot be read, no candidate can be judged, so an empty
            // set is returned.
            return new TreeSet();
        }
        onePlusOneSlot =
        	onePlusOneEntity.getAncestorOfType(eEqType.IO_SLOT);

        // Port numbers are int arrays compared with ComparisonUtil; the reference's array is kept
        // to recognise itself among its siblings and to match candidate port numbers.
        int[] onePlusOnePortNum = ((IPortModel) onePlusOneEntity).getPortNum();
        
        // First collect information on 1+1's peer.
        // We will need it to make sure that the slot diversity constraint is met.
        {
        	// Walks the other ports of the reference's module (descendants of class type 7, cast
        	// to IPortModel) to see whether one already belongs to a 1+1; if so its main entity's
        	// slot becomes the only slot allowed for candidates.
        	List peers = onePlusOneEntity.getModuleModel().getDescendantsOfClassType(7);
        	for (Iterator it = peers.iterator(); it.hasNext();) {
				IPortModel peer = (IPortModel) it.next();
				// The reference port itself is recognised by an equal port number array and
				// skipped.
				if(ComparisonUtil.compare(peer.getPortNum(), onePlusOnePortNum) == 0) {
					if(db.on)
						db.println(nmd.dbName()+"Skipping self.");
					continue;	
				}
				try {
					element = getElementModel(peer);					
				} catch (AbstractCmsNoSuchElementException e) {
				    db.fine("Caught " + e + " in getOnePlusOneCompatibleElements");
				    if (db.on())
				        db.printStackTrace(e);
				    continue;	
				}
				if (db.on) {
					db.println(nmd.dbName()+" Testing sibling: "+element.toString());
				}
				// When several siblings are already 1+1 elements, the slot of the last one
				// examined is kept in siblingSlot.
				if (element.getType() == 1) { // ONE_PLUS_ONE
					hasSibling = true;
					OnePlusOneModel onePlusOneSibling = (OnePlusOneModel) element;
					try {
						siblingSlot = ((EntityModel) onePlusOneSibling
							.getMainEntityModel()).getAncestorOfType(eEqType.IO_SLOT);
					} catch (AbstractCmsNoSuchEntityException e) {
					    db.fine("Caught " + e + " in getOnePlusOneCompatibleElements");
					    if (db.on())
					        db.printStackTrace(e);	
					    continue;
			        }
					if (db.on) {
						db.println(nmd.dbName()+"Narrowing to:"+siblingSlot.toString());
					}
				}
			}
        }
		db.fine(nmd.dbName()+"Getting 1+1 available elements.");
        
        // Candidates are optical unprotected lines, so ports already protected or in a BLSR are
        // never offered.
        Set unprotectedLine = getOnePlusOneAvailableWorkingElements();
        Set filteredElements = new TreeSet();

        for (Iterator it = unprotectedLine.iterator(); it.hasNext();) {
            boolean keep = true;

            ElementModel pm = (ElementModel) it.next();
            EntityModel entity = null;
            db.fine(nmd.dbName()+" Testing candidate: "+pm.toString());
            try {
                // The candidate's equipment type must equal the reference's, for example an OC12
                // reference only accepts OC12 ports.
                if (pm.getEntityEqType() != onePlusOneEqType) {
                    db.fine(nmd.dbName()+"Incompatible port type."); 
                    continue;
                }
                entity = (EntityModel) (pm.getEntityModel());
            } catch (AbstractCmsNoSuchEntityException e) {
        	    db.fine("Caught " + e + " in getOnePlusOneCompatibleElements");
        	    if (db.on())
        	        db.printStackTrace(e);
                continue;
            }
            // Chassis and entity are compared by identity; the reference port itself is excluded
            // by the second test.
            if (entity.getChassis() != onePlusOneEntity.getChassis()) {
				db.fine(nmd.dbName()+" Excluding "+entity+" since it is not in the same shelf as "+onePlusOneEntity);
				continue;
            }
            if (entity == onePlusOneEntity) {
				db.fine(nmd.dbName()+"Excluding the port that we are retrieving on.");
                continue;
            }

            // The candidate's IO slot is compared by identity with the reference slot and, when a
            // sibling exists, with the sibling slot.
            EntityModel slot =
            	entity.getAncestorOfType(eEqType.IO_SLOT);

            // Enforce Slot Diversity constraint 
            if (isSlotDiversityRequired()) {
                /*
                 * enforce same slot constraint: ports on the same slot
                 * are filtered out.
                 */
                if (slot == onePlusOneSlot) {
                    if (db.on)
                        db.println(nmd.dbName()+"Same slot.");
                    continue;
                }

                //requires same port
                IPortModel ipm = (IPortModel) entity;
                // On an OC192 XFP line card only the first element of the port number array is
                // compared; for example candidate {2,5} and reference {2,1} become {2} and {2} and
                // match, while plain arrays must match in full.
                int[] portNum = ipm.getPortNum();
                if (ipm.getModuleModel().getEqType() == eEqType._OC192_XFP_LINE_CARD) {
                    portNum = new int[]{portNum[0]};
                }
                
                int[] basePortNum = onePlusOnePortNum;
				if(onePlusOneEntity.getModuleModel().getEqType() == eEqType._OC192_XFP_LINE_CARD) {
                    basePortNum = new int[] {onePlusOnePortNum[0]};
                }
				if (ComparisonUtil.compare(portNum, basePortNum) != 0) {
                    db.fine(nmd.dbName() +"Different port.");
                    continue;
                }
            }

            // only compare medium type if entity is TdmPortModel
            if (onePlusOneEntity != null 
            		&& entity instanceof TdmPortModel) {
				// Checked only when the candidate is a TDM port with a line model; the candidate's
				// medium type must equal that of the reference's line model.
				TdmLineModel tdmMT =
					((TdmPortModel) entity).getTdmLineModel();
				if (tdmMT != null
					&& tdmMT.getMediumType() != onePlusOneMediumType.getMediumType()) {
                    if (db.on)
                        db.println(nmd.dbName()+"Incompatible port medium type."); 
					continue;
				}
			}
            
            /*
             * Usability constraint for ring cards: restricts which slots
             * the reference and the candidate may be paired in.
             */
            if (isSlotDiversityRequired()) {
                // For OC12 references: a reference on the 4-port card needs a candidate on the
                // same card type, and a reference on the other OC12 card rejects candidates on the
                // 4-port card; two ordinary OC12 cards pass.
                if (onePlusOneEqType == eEqType._OC12_PORT) {
                    int eqType = onePlusOneEntity.getParent().getEqType();
                    int eqType2 = entity.getParent().getEqType();

                    /* usability constraint */
                    if ((eqType == eEqType._OC12_4_LINE_CARD && eqType2 != eqType)
                            || eqType == eEqType._OC12_LINE_CARD && eqType2 == eEqType._OC12_4_LINE_CARD) {
                            continue;                            
                    }
                }

                // Same rule for OC3: a reference on the 8-port card needs the same card type, and
                // a reference on the other OC3 card rejects candidates on the 8-port card.
                if (onePlusOneEqType == eEqType._OC3_PORT) {
                    int eqType = onePlusOneEntity.getParent().getEqType();
                    int eqType2 = entity.getParent().getEqType();

                    /* usability constraint */
                    if ((eqType == eEqType._OC3_8_LINE_CARD && eqType2 != eqType)
                            || (eqType == eEqType._OC3_LINE_CARD && eqType2 == eEqType._OC3_8_LINE_CARD)) {
                            continue;                            
                    }
                }

                // With no 1+1 sibling on the reference's module, the candidate's module is scanned
                // instead; if one of its ports is already a 1+1 whose protect port's parent is not
                // the reference slot, keep becomes false and the candidate is dropped.
                if (!hasSibling) {
                    List portList = entity.getModuleModel()
                    	.getDescendantsOfClassType(7);
                    EntityModel protectSlot = null;
                    for (Iterator it2 = portList.iterator(); it2.hasNext() && keep;) {
                    	EntityModel gPort = (EntityModel)it2.next();
                    	
                        if (db.on) {
                            db.println(nmd.dbName() +" Testing candidate sibling "+ gPort.toString());
                        }
                        ElementModel data;
                        try {
                            data = getElementModel(gPort);
                        } catch (AbstractCmsNoSuchElementException e) {
                            db.fine("Caught " + e + " in getOnePlusOneCompatibleElements");
                            if (db.on())
                                db.printStackTrace(e);
                            continue;
                        }
                        if (data.getType() == 1) { // ONE_PLUS_ONE
                            int protectIndex = ((TdmPortModel) gPort).getOnePlusOneProtectEntityIndex();
                            try {
                                // If the protect entity cannot be found, protectSlot keeps its
                                // earlier value (null before any success), and that value is what
                                // gets compared with the reference slot.
                                protectSlot = (EntityModel) nmd.getEntityTableModel()
                                    .getEntityModelByIndex(protectIndex).getParent();
                            } catch (AbstractCmsNoSuchEntityException e) {
                                db.fine("Caught " + e + " in getOnePlusOneCompatibleElements");
                                if (db.on)
                                    db.printStackTrace(e);
                            }
                            if (protectSlot != onePlusOneSlot) {
                                keep = false;
                                if (db.on) {
                                    db.println(nmd.dbName() +"Candidate has sibling with "+
                                        "peer in another slot.");
                                }
                                break;
                            }
                        }

                    }
                } else if (slot != siblingSlot) {
                    if (db.on) {
                        db.println(nmd.dbName() +"Not in same slot as basis' sibling's peer port.");
                    }
                    continue;
                }
            }
            
            // card type 219: reference and candidate slots must have the same speed
            if (onePlusOneEntity.getModuleModel().getEqType() == eEqType._MRC_12_LINE_CARD) {
                SlotModel reference_slot = (SlotModel)onePlusOneEntity.getAncestorOfType(eEqType.IO_SLOT);
                SlotModel candidate_slot = (SlotModel)entity.getAncestorOfType(eEqType.IO_SLOT);
                
                AbstractSlotPolicy slotPolicy = getNodeModelDelegate().getSlotPolicy();
                 // same speed card type
                if (slotPolicy.isHighSpeedSlot(onePlusOneEntity.getSlot()) != slotPolicy.isHighSpeedSlot(candidate_slot.getSlot()))
                    continue;
            }
            
            db.fine(nmd.dbName()+"Keep = "+keep);
            // keep can only become false in the sibling scan; every other rejection has already
            // skipped the candidate with continue.
            if (keep) {
                filteredElements.add(pm);
            }
        }
        if (db.on()) 
        	debugDump(nmd.dbName()+"getOnePlusOneCompatibleElements()", filteredElements);
        return filteredElements;
    }

    public Set getOnePlusOneCompatibleEntities(ElementModel pool) {
        if (db.on)
            db.println(nmd.dbName() + "getOnePlusOneCompatibleEntities()");
        return toEntities(getOnePlusOneCompatibleElements(pool));
    }
    public Set getOnePlusOneCompatibleEntities(IElementModel em) {
        if (db.on)
            db.println(nmd.dbName() + " getOnePlusOneCompatibleEntities()");
        // Elements that are not ElementModel instances cannot be checked, so an empty set is
        // returned for them.
        if (!(em instanceof ElementModel)) {
            return new TreeSet();
        }
        ElementModel elem = (ElementModel) em;
        return toEntities(getOnePlusOneCompatibleElements(elem));
    }

    /**
     * Get Y cable compatible elements.
     */
    public Set getYCableCompatibleElements(ElementModel pool) {
    	// Builds the set of ports that can pair with the reference as a Y-cable: same port type,
    	// different slot in the same chassis, same port number, same card type and mode, matching
    	// distance-extension flag, and sibling constraints like the 1+1 case.
    	db.fine(nmd.dbName()+"getYCableCompatibleElements("+pool.toString()+")");

    	ElementModel element = null;
    	int yCableEqType=-1;
    	EntityModel yCableEntity = null;
    	AbstractDwdmLineModel yCableMediumType = null;
    	boolean hasSibling = false;
		EntityModel siblingSlot = null;
		DwdmModuleModel ycableModule = null;
	
    	// don't get into it unless the port is Y cable compatible (client line)
    	Set set = new TreeSet();
    	try {
    		yCableEqType = pool.getEntityEqType();
    		yCableEntity = (EntityModel) pool.getEntityModel();
    		if (yCableEntity instanceof DwdmPortModel)
    			yCableMediumType = ((DwdmPortModel) yCableEntity).getDwdmLineModel();
    		// Only references whose DWDM line model is a DwdmCliLineModel are considered; any
    		// other reference, including a non-DWDM port, returns the empty set.
    		if (!(yCableMediumType instanceof DwdmCliLineModel))
    			return set;
    		ycableModule = (DwdmModuleModel) yCableEntity.getModuleModel();
    	} catch (AbstractCmsNoSuchEntityException e) {
    	    db.fine("Caught " + e + " in getYCableCompatibleElements");
    	    if (db.on())
    	        db.printStackTrace(e); 
    		return set;
        }

        EntityModel ycableSlot =
        	yCableEntity.getAncestorOfType(eEqType.IO_SLOT);
        int[] ycablePortNum = ((IPortModel) yCableEntity).getPortNum();

        // Scans the other ports of the reference's module for an existing Y-cable; descendants
        // that are not IPortModel and the reference itself are skipped.
        for (Iterator it = ycableModule.getDescendantsOfClassType(7).iterator();
        	it.hasNext();) {
        	Object obj = it.next();
        	if (!(obj instanceof IPortModel))
        		continue;
        	
        	IPortModel peer = (IPortModel) obj;
        	if(ComparisonUtil.compare(peer.getPortNum(), ycablePortNum) == 0) {
        		if(db.on)
        			db.println(nmd.dbName()+" Skipping self.");
        		continue;	
        	}

    		// Ports without an element, or whose lookup throws IllegalArgumentException, are
    		// skipped instead of stopping the scan.
    		try {
    			element = getElementModel((IEntityModel) peer);
    		} catch (AbstractCmsNoSuchElementException e) {
    		    element = null;
    		} catch (IllegalArgumentException e) {
    			element = null;
    		}
    		if (element == null) {
    			if (db.on)
            		db.println(nmd.dbName()+" Skipping non-existant element ("+peer+")");
    			continue;
    		}

    		if (db.on) {
    			db.println(nmd.dbName()+" >>>>> Testing sibling: "+element.toString());
    		}
    		// As in the 1+1 case, the last Y-cable sibling found sets siblingSlot, which later
    		// restricts candidates to that slot.
    		if (element.getType() == 4) { // Y_CABLE
    			hasSibling = true;
				YCableModel yCableSibling = (YCableModel) element;
				try {
					siblingSlot = ((EntityModel) yCableSibling
						.getMainEntityModel()).getAncestorOfType(eEqType.IO_SLOT);
				} catch (AbstractCmsNoSuchEntityException e) {
					db.fine("Caught " + e + " in getYCableCompatibleElements");
					if (db.on())
						db.printStackTrace(e);	
					continue;
				}
				if (db.on) {
					db.println(nmd.dbName()+" Narrowing to:"+siblingSlot.toString());
				}
			}
       	}

    	if (db.on) {
	        db.println(nmd.dbName()+" ***** Getting Y Cable available elements.");
        }
        // Candidates are free DWDM client ports already filtered by filterElementsForYCable().
        Set yCableAvails = getYCableAvailableElements();

        // Read once for the reference and compared with each candidate only when the reference's
        // module requires distance-extension direction compatibility.
        boolean distExtYCableMain = ((DwdmPortModel)yCableEntity).isDistExtensionEnabled();
        
		for (Iterator it = yCableAvails.iterator(); it.hasNext();) {
   	        boolean keep = true;

			ElementModel pm = (ElementModel) it.next();
			EntityModel ycableEntityCandidate = null;

			db.fine(nmd.dbName()+" Testing candidate: "+pm.toString());
			try {
				if (pm.getEntityEqType() != yCableEqType) {
					db.fine(nmd.dbName()+" Incompatible port type."); 
					continue;
				}
				ycableEntityCandidate = (EntityModel) (pm.getEntityModel());
			} catch (AbstractCmsNoSuchEntityException e) {
			    db.fine("Caught " + e + " in getYCableCompatibleElements");
			    if (db.on())
			        db.printStackTrace(e);
			    continue;
			}

        	/* prevent y cable on same port */
        	if (ycableEntityCandidate == yCableEntity) {
				db.fine(nmd.dbName()+"Excluding the port that we are retrieving on.");
        		continue;
        	}
        	
        	/* exclude candidates not in the same chassis */
            if (ycableEntityCandidate.getChassis() != yCableEntity.getChassis()) {
				db.fine("Excluding the port because it is not in the same chassis as "+yCableEntity);
				continue;
            }

			EntityModel slot =
				ycableEntityCandidate.getAncestorOfType(eEqType.IO_SLOT);
        	/* exclude reference in the same slot */
			if (slot == ycableSlot) {
				// Unlike the 1+1 rules, the different-slot and same-port checks here always apply,
				// with no platform or feature exemption.
				if (db.on) {
					db.println(nmd.dbName()+" Same slot.");
				}
				continue;
			}

			//requires same port
			IPortModel ipm = (IPortModel) ycableEntityCandidate;
			int[] portNum = ipm.getPortNum();
			// The whole port number array must match, with no XFP trimming as in the 1+1 case.
			if (ComparisonUtil.compare(portNum, ycablePortNum) != 0) {
				if (db.on)
					db.println(nmd.dbName()+" Different port.");
				continue;
			}
			
			ModuleModel candidateModule = (ModuleModel)ycableEntityCandidate.getModuleModel();
			
			// Candidate and reference must be on modules with the same equipment type before their
			// modes are compared.
			if (ycableModule.getEqType() != candidateModule.getEqType()) {
			    if (db.on)
			        db.println(nmd.dbName()+" Incompatible card types.");
			    continue;
			}
			
			/* cards with port group mode compare the group mode, others the card mode */
			if (ycableModule.supportsPortGroupMode()) {
		        // Modules supporting port group mode compare the two ports' group modes; other
		        // modules compare the card operating mode of the two modules instead.
		        if (((DwdmPortModel)yCableEntity).getPortGroupMode() != ((DwdmPortModel)ycableEntityCandidate).getPortGroupMode()) {
	                if (db.on)
	                    db.println(nmd.dbName()+" Incompatible port group mode.");
	                continue;		        
	            }
		    } else {
		        if (ycableModule.getCardOperMode() != candidateModule.getCardOperMode()) {
		            if (db.on)
		                db.println(nmd.dbName()+" Incompatible card mode.");
		            continue;
		        }
			}
			
	        if (ycableModule.requireDEDirectionCompatible()) {
	            boolean distExtYCableSlave = ((DwdmPortModel)ycableEntityCandidate).isDistExtensionEnabled();
	            if (distExtYCableMain != distExtYCableSlave) {
	                if (db.on)
	                    db.println(nmd.dbName()+" Incompatible DE mode.");
	                continue;
	            }
	         }
	           
			// Without a sibling on the reference's module, a candidate is dropped when its module
			// already has a Y-cable whose protect port's parent differs from the reference slot;
			// with a sibling, the candidate must be in the sibling's slot.
			if (!hasSibling) {
				List portList = ycableEntityCandidate.getModuleModel().
					getDescendantsOfClassType(7);
				EntityModel protectSlot = null;
				for (Iterator it2 = portList.iterator(); it2.hasNext() && keep; ) {
					EntityModel gPort = (EntityModel)it2.next();
					if (db.on)
						db.println(nmd.dbName() +" Testing candidate sibling "+
							gPort.toString());
					ElementModel data;
					try {
						data = getElementModel(gPort);
					} catch (AbstractCmsNoSuchElementException e) {
					    data = null;
					} catch (IllegalArgumentException e) {
					    data = null;
					}
					if (data == null) {
						if (db.on)
							db.println(nmd.dbName()+" Skipping non-existant element ("+gPort+")");
						continue;
					}
					if (data.getType() == 4) { // Y_CABLE
				        int yProtectIndex = ((DwdmPortModel)gPort).getYCableProtectEntityIndex();
				        try {
				        	protectSlot = (EntityModel) nmd.getEntityTableModel().getEntityModelByIndex(yProtectIndex)
							.getParent();
				        } catch (AbstractCmsNoSuchEntityException e) {
				    		db.fine("Caught " + e + " in getYCableCompatibleElements");
				    		if (db.on)
				    		    db.printStackTrace(e);
				        }
						if(protectSlot != ycableSlot) {
							keep = false;
							if (db.on)
								db.println(nmd.dbName()+" Candidate has sibling with "+
										"peer in another slot.");
							break;
						}
					}
				}
			} else if (slot != siblingSlot) {
				if (db.on)
					db.println(nmd.dbName()+" Not in same slot as basis' sibling's peer port.");
				continue;
			}
			
            if (db.on)
                db.println(nmd.dbName() +" Keep = "+keep);
			if (keep)
				set.add(pm);
		}
		if (db.on()) 
			debugDump(nmd.dbName()+" getYCableCompatibleElements() -> ", set);
		return set;
    }
    
    public Set getYCableCompatibleEntities(ElementModel pool) {
        if (db.on)
            db.println(nmd.dbName() + "getYCableCompatibleEntities()");
        return toEntities(getYCableCompatibleElements(pool));
    }

   /**
    * Gets the entities composing the element.
    * @param element The ElementModel to convert.
    * @return TreeSet The entities composing the Element (1 for simple types, more for
    protected types).
    */
    public Set toEntities(ElementModel element) {
        Set entities = new TreeSet();
        if (db.on) {
           db.println(nmd.dbName() + "toEntities() from=" + element.toString());
        }
        entities.add(element);
        if (db.on())
        	debugDump(nmd.dbName()+"toEntities() to=", entities);
        return toEntities(entities);
    }
    
    /**
     * Takes entities, not elements: keeps TDM ports whose line medium type equals the medium type
     * of the node's framing type, and drops every other entity.
     */
    public Set excludeSDH(Set nodes) {
    	Set filter = new TreeSet();
    	INodeModel nm = getNodeModel();
    	IFramingType framing_type = FramingType.getFramingType(nm.getFramingType());
    	for (Iterator it = nodes.iterator(); it.hasNext(); ) {
    		EntityModel em = (EntityModel) it.next();
    		if (em instanceof TdmPortModel) {
    			TdmLineModel lm = ((TdmPortModel) em).getTdmLineModel();
    			if (framing_type.getMediumType() == lm.getMediumType())
    				filter.add(em);
    		}
    	}
    	if (db.on())
	        debugDump("excludeSDH() exit=", filter);
    	return filter;
    }

    /**
     * @param nodes
     */
    public Set excludeUcpElements(Set nodes) {
        Set orig = new TreeSet();
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            ElementModel em = (ElementModel) it.next();
            if (!(em instanceof ElementModel))
                continue;
            if ((nmd.getUcpNodeModel().getUcpInterfaces().isUcpInterface(em.getIndex()))) {
            	// skip UCP interfaces
            } else {
            	orig.add(em);
            }
        }
        return orig;
    }

    /**
     * Gets the entities composing a set of elements.
     * @param elements The ElementModel set to convert.
     * @param protectPorts If set to true, then both main and protect ports
     are returned, if set to false only main entities (which are used to
     get information on the actual provisioned types) are returned.
     * @return TreeSet The entities composing the elements
     */
    public Set toEntities(Set elements, boolean protectPorts) {
        Set entities = new TreeSet();

        for (Iterator it = elements.iterator(); it.hasNext();) {
            ElementModel element = (ElementModel) it.next();
            switch (element.getType()) {
                case 1 : // ONE_PLUS_ONE
                	try {
                		// Main and protect share one try, so if the main entity is missing the
                		// protect entity is not added either.
                		entities.add(((OnePlusOneModel) element).getMainEntityModel());		

						if (protectPorts) { 
		                    entities.add(((OnePlusOneModel) element).getProtectEntityModel());
		                }
					} catch (AbstractCmsNoSuchEntityException e) {
					    db.fine("Caught " + e + " in toEntities");
					    if (db.on())
					        db.printStackTrace(e); 
					}
                    break;
                case 0 : // UNPROTECTED_LINE
                	try {
						entities.add(((UnprotectedLineModel) element).getMainEntityModel());
					} catch (AbstractCmsNoSuchEntityException e) {
					    db.fine("Caught " + e + " in toEntities");
					    if (db.on())
					        db.printStackTrace(e);
					}
                    break;
                case 4 : // Y_CABLE
                case 5 : // SPLITTER
                	try {
						entities.add(((YCableModel) element).getMainEntityModel());
		                if (protectPorts) {
		                    entities.add(((YCableModel) element).getProtectEntityModel());
		                }
					} catch (AbstractCmsNoSuchEntityException e) {
					    db.fine("Caught " + e + " in toEntities");
					    if (db.on())
					        db.printStackTrace(e); 
					}
                    break;
				// 4-fiber BLSR also has protect ports, then falls through to the working ports
                case 3 : // BLSR_4_WIRE
					// No break here: after the protect ports the 4-fiber case continues into the
					// 2-fiber case to add the east and west working ports.
					try {
						if (protectPorts) {
							entities.add(((BlsrModel) element).getEastProtectEntityModel());
							entities.add(((BlsrModel) element).getWestProtectEntityModel());
						}
					} catch (AbstractCmsNoSuchEntityException e) {
					    db.fine("Caught " + e + " in toEntities");
					    if (db.on())
					        db.printStackTrace(e);
					}
	            case 2 : // BLSR_2_WIRE
                	try {
						entities.add(((BlsrModel) element).getEastEntityModel());
	                    entities.add(((BlsrModel) element).getWestEntityModel());
					} catch (AbstractCmsNoSuchEntityException e) {
					    db.fine("Caught " + e + " in toEntities");
					    if (db.on())
					        db.printStackTrace(e);
					}
                    break;
                default :
                    break;
            }
        }

        return entities;
    }
    
    /**
     * With protectPorts false, protected elements give only their main or working ports.
     */
    public Set toNonProtectEntities(Set elements) {
	    return toEntities(elements, false);
    }

    public Set toEntities(Set elements) {
        return toEntities(elements, true);
    }

    /**
     * Builds a standard 1+1 request with all three guard timers set from value 0; a null result or
     * any exception is reported as false, so the cause is lost.
     */
    public boolean createOnePlusOne(
        int mainIndex,
        int protectIndex,
        IRevertiveBehavior rb,
        boolean enhancedDeg,
        String sdg) {

        sRevertiveBehavior sdrb =
            RevertiveBehaviorFactory.getRevertiveBehavior(rb);

        sOnePlusOneProvision provision =
            new sOnePlusOneProvision(
                mainIndex,
                protectIndex,
                sdrb,
                enhancedDeg,
                eOnePlusOneType.ONEPLUSONE_STANDARD,
                eVerifyGuardTimer.from_int(0),
                eRecoveryGuardTimer.from_int(0),
                eDetectionGuardTimer.from_int(0));

        try {
            OnePlusOne releasedModel =
                createOnePlusOne(provision, sdg);
            if (releasedModel != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

 
    /**
     * Creates a 1+1 pair through the sonet factory.
     * @param provision
     * @param sdg
     * @throws Busy
     * @throws ProvisionError
     * @throws NoMoreVtCapableSts
     * @throws DropsExceedMax
     */
    public OnePlusOne createOnePlusOne(
        sOnePlusOneProvision provision,
        String sdg)
        throws Busy, ProvisionError, NoMoreVtCapableSts, DropsExceedMax {
        // Parameters go to the wrapper as an array in the order provision then sdg, which
        // CreateOnePlusOne.getValue() unpacks by position.
        try {
            Object result = null;
            Object[] params = new Object[] {provision, sdg};
            result = (OnePlusOne)createOnePlusOne.get(params);
            return (OnePlusOne)result;

        } catch (xBusy busy) {
            // Each node exception is wrapped in its model counterpart; Busy also carries the
            // usedAsClockSource flag, and other UserExceptions become an unknown error through
            // doUnknown.
            throw new Busy(busy, new Boolean(busy.usedAsClockSource));
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (xNoMoreVtCapableSts no_more_vt_capable_sts) {
            throw new NoMoreVtCapableSts(no_more_vt_capable_sts);
        } catch (xDropsExceedMax drops_exceed_max) {
            throw new DropsExceedMax(drops_exceed_max);
        } catch (UserException u) {
        	throw NodeModelDelegate.doUnknown(db,"createOnePlusOne",u);
        }
    }

    public YCable createYCable(sYCableProvision provision, String sdg)
        throws Busy, ProvisionError, NoMoreVtCapableSts {
        // Same translation as createOnePlusOne() except that there is no drops-exceed-max case and
        // Busy carries no clock-source flag.
        try {
            Object result = null;
            Object[] params = new Object[] {provision, sdg};
            result = (YCable)createYCable.get(params);
            return (YCable)result;
        } catch (xBusy busy) {
            throw new Busy(busy);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (xNoMoreVtCapableSts no_more_vt_capable_sts) {
            throw new NoMoreVtCapableSts(no_more_vt_capable_sts);
        } catch (UserException u) {
        	throw NodeModelDelegate.doUnknown(db,"createYCable",u);
        }
    }

    public void createBlsr(
        sBlsrProvision provision,
        eElementType blsr_type,
        String sdg)
        throws Busy, ProvisionError {
        // The Blsr reference returned by the node is cast but not returned; callers learn of
        // success only by the absence of an exception.
        try {
            Object result = null;
            Object[] params = new Object[] {provision, blsr_type, sdg};
            result = (Blsr)createBlsr.get(params);
            return;
        } catch (xBusy busy) {
            throw new Busy(busy);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (UserException u) {
        	throw NodeModelDelegate.doUnknown(db,"createBlsr",u);

        }
    }

    public void createBlsr(
        IBlsrProvision provision,
        int blsr_type,
        String sdg)
        throws Busy, ProvisionError {
        // Converts the model-side provision and integer type into their IDL forms and calls the
        // overload above.
        createBlsr(
            BlsrProvisionFactory.getBlsrProvision(provision),
            eElementType.from_int(blsr_type),
            sdg);
    }

    /**
     * Prints each element's toString() under a title line; every member must be a Model.
     */
    private void debugDump(String title, Collection models) {
        db.println("---- " + title + " ----");
        for (Iterator it = models.iterator(); it.hasNext();) {
            Model model = (Model) it.next();
            db.println("        " + model.toString());
        }
    }

    /**
     * Prints all values on one comma-separated line between a header and a footer; an empty
     * collection prints only the two title lines.
     */
    private synchronized void debugDumpHexIndexes(String title, Collection indexes) {
        db.println("---- " + title + " ----");
        Iterator it = indexes.iterator();
        if (it.hasNext()) {
            StringBuffer buffer = new StringBuffer("        ");
            buffer.append(it.next());
            while (it.hasNext()) {
                buffer.append(", ");
                buffer.append(it.next());
            }
            db.println(buffer.toString());
        }
        db.println("^^^^^" + title + "^^^^^");
    }

    /**
     * Orders the IDL items returned by the node so the per-type added sets treat two items with
     * the same ports as one. An unknown left-hand type gives -1, and a known left-hand type
     * against another type gives 1.
     */
    private class ElemComparator implements Comparator {

        /**
         *  Compares its two arguments for order. Returns a negative integer,
         * zero, or a positive integer as the first argument is less than, equal
         * to, or greater than the second.
         */
        public int compare(Object o1, Object o2) {
            int result = -1;

            if (o1 instanceof sUnprotectedLineItem) {
                sUnprotectedLineItem l1 = (sUnprotectedLineItem) o1;
                if (o2 instanceof sUnprotectedLineItem) {
                    sUnprotectedLineItem l2 = (sUnprotectedLineItem) o2;

                    result =
                        ComparisonUtil.compare(
                            l1.provision.main,
                            l2.provision.main);
                } else {
                    result = 1;
                }
            } else if (o1 instanceof sOnePlusOneItem) {
                sOnePlusOneItem l1 = (sOnePlusOneItem) o1;
                if (o2 instanceof sOnePlusOneItem) {
                    sOnePlusOneItem l2 = (sOnePlusOneItem) o2;

                    // Example: two 1+1 items with main ports 5 and 5 and protect ports 7 and 9
                    // have result1 0, so result2 orders them and 7 comes first.
                    int result1 =
                        ComparisonUtil.compare(
                            l1.provision.main,
                            l2.provision.main);

                    int result2 =
                        ComparisonUtil.compare(
                            l1.provision.protect,
                            l2.provision.protect);

                    // The main-index comparison decides the order, and the protect-index
                    // comparison breaks ties.
                    result = (result1 != 0) ? result1 : result2;
                } else {
                    result = 1;
                }
            } else if (o1 instanceof sYCableItem) {
                sYCableItem l1 = (sYCableItem) o1;
                if (o2 instanceof sYCableItem) {
                    sYCableItem l2 = (sYCableItem) o2;

                    int result1 =
                        ComparisonUtil.compare(
                            l1.provision.main,
                            l2.provision.main);

                    int result2 =
                        ComparisonUtil.compare(
                            l1.provision.protect,
                            l2.provision.protect);

                    result = (result1 != 0) ? result1 : result2;
                } else {
                    result = 1;
                }
            } else if (o1 instanceof sBlsrItem) {
                sBlsrItem l1 = (sBlsrItem) o1;
                if (o2 instanceof sBlsrItem) {
                    sBlsrItem l2 = (sBlsrItem) o2;

                    // For BLSR items the east port decides, then the west port, then the east
                    // protect port, then the west protect port.
                    int result1 =
                        ComparisonUtil.compare(
                            l1.provision.eastPort,
                            l2.provision.eastPort);
                    // The east port decides the order, and the west, east protect and west
                    // protect ports break ties in turn.
                    if (result1 == 0)
                        result1 =
                            ComparisonUtil.compare(
                                l1.provision.westPort,
                                l2.provision.westPort);

                    int result2 =
                        ComparisonUtil.compare(
                            l1.provision.eastProtectPort,
                            l2.provision.eastProtectPort);
                    if (result2 == 0)
                        result2 =
                            ComparisonUtil.compare(
                                l1.provision.westProtectPort,
                                l2.provision.westProtectPort);

                    result = (result1 != 0) ? result1 : result2;
                } else {
                    result = 1;
                }
            }

            return result;
        }

        /**
         * Indicates whether some other object is "equal to" this Comparator.
         * 
         * @param obj
         *            the reference object with which to compare.
         * @return <code>true</code> only if the specified object is also an
         *         ElemComparator.
         */
        public boolean equals(Object obj) {
            // Any two ElemComparator instances count as equal, because the comparison has no
            // state.
            if (obj instanceof ElemComparator) {
                return true;
            } else {
                return false;
            }

        }

    }


    /**
     * implement Observer interface.  
     */
     
    public void update(Observable observable, Object arg) {
        // Only CmsObservable sources are handled, and arg must be an IObjectMessageInfo; other
        // sources are only logged when debug is on.
        if (db.on)
            db.println(nmd.dbName() + "update(): entry");
            
        if (observable instanceof CmsObservable) {
			int msgType = ((IObjectMessageInfo) arg).getUpdateType();
			
			if (db.on) {
				db.println(nmd.dbName() + "update(): Observable = " +
						   observable.toString() + ", arg = " +
						   EnumStrings.getStrings(eUpdateType.class)[msgType]);
			}
			switch(msgType)
			{
				// Only the added value (case 2) refreshes the map and notifies observers; deleted
				// and changed messages are logged and otherwise ignored.
				case 0: // deleted
					if (db.on) 
						db.println(nmd.dbName() + "update(): this DELETED.  " +
								   "Should not happen!!!!!");
					break;
				case 1: // changed
					if (db.on) 
						db.println(nmd.dbName() + "update(): this CHANGED.  " +
								   "Should not happen!!!!!");
					break;
				case 2: // added
					if (db.on) 
						db.println(nmd.dbName() + "update(): ADDED");
                    // do a structure refresh 
                    updateStructure();
					notifyObservers(ModelUpdateType.ADDED);
					break;
				default:	 
					if (db.on) {
						db.println(nmd.dbName() + "update(): UNKNOWN NE UPDATE TYPE = " + msgType);
					}
					break;
			}
		} else if (db.on) {
			db.println(nmd.dbName() + "update(): Unrecognized Observable = " +
					   observable.toString() + ", arg = " + arg.toString());
		}
						
		if (db.on)
			db.println(nmd.dbName() + "update(): exit");
    }

    
    /**
     * Key under which EMDDebug registers with its parent debug object.
     */
    private static final String MY_DEBUG_KEY = "EMD";

    /**
     * Debug object whose dump() prints the element models followed by the observer list, and whose
     * dumpNoObs() prints the models only.
     */
    public class EMDDebug extends SDebug {
    	EMDDebug(KDebug parent) {
    		super(parent, MY_DEBUG_KEY);
    	}
        public final void dump() {
        	dumpNoObs();
            ElementModelsDelegate.this.db.println("Observers:");
            ElementModelsDelegate.this.printObservers();
        }
        public final void dumpNoObs() {
        	ElementModelsDelegate.this.dumpElementModels();
        }
    }

    /**
     * Prints the deduplicated elements while holding the map lock, so the listing reflects one
     * state of the map.
     */
    public void dumpElementModels() {
        synchronized(elementModels) {
            debugDump("SONET Topology Elements" + " for node " + nmd.dbName(), getElementSet());
            db.println("---------------------------------" + "\n");
        }    
    }

    /**
     * Adds or replaces an element. Calling this method doesn't commit the
     * element to the database.
     * @param pm The Element to add or replace.
     */
    public synchronized void add(ElementModel pm) {
        if (db.on)
            db.println(nmd.dbName() + "add(" + pm.toString() + ")");
        if (pm != null) {
            int[] indices = pm.getIndices();
            for (int i = 0; i < indices.length; ++i) {
            	elementModels.put(new Integer(indices[i]), pm);
            }
            dumpElementModels();
        }
    }

    
    /**
     * A missing index is logged and ignored instead of being passed to the caller.
     */
    private synchronized void remove(int index) {
        try {
            remove(getElementModel(index));
        } catch (AbstractCmsNoSuchElementException e) {
    	    db.fine("Caught " + e + " in remove");
    	    if (db.on())
    	        db.printStackTrace(e); 
        }
    }

    /**
     * After removing and destroying the element, the map is resynchronised with the node and
     * observers are told with the ADDED type, as update() does.
     */
    public void remove(ElementModel element) {
        if (db.on()) {
            String name = "";
            if (element != null) {
                try {
                    name = element.toString();
                } catch (OBJECT_NOT_EXIST ex) {
                    name = "removed";
                } catch (NullPointerException ex) {
                    name = "removed";
                }
            } else {
                name = "null";
            }
            db.println(nmd.dbName() + "remove(" + name + "): entry");
        }
            
        internalRemove(element);
        updateStructure();
		notifyObservers(ModelUpdateType.ADDED);
    }

    /**
     * @param element
     */
    private void internalRemove(ElementModel element) {
        if (element != null) {
            if (db.on()) {
                String name = "";
                try {
                    name = element.toString();
                } catch (OBJECT_NOT_EXIST ex) {
                    name = "removed";
                } catch (NullPointerException ex) {
                    name = "removed";
                }
                db.println(nmd.dbName() + "internalRemove(" + name + "): entry");
            }
                
            synchronized(elementModels) {
                int[] indices = element.getIndices();
                for (int i = 0; i < indices.length; ++i) {
                	elementModels.remove(new Integer(indices[i]));
                }
            }
            element.destroy();
            if (db.on()) {
                dumpElementModels();
            }
        }
    }

    /**
     * Fetches the node's current lists through a new factory, diffs them against the map by type,
     * deletes stale models, adds new ones, and marks this model changed only when something was
     * added or deleted.
     */
    private synchronized void updateStructure() {
		if (db.on)
			db.println("updateStructure START");
        ElementModelFactory elementFactory = new ElementModelFactory(nmd);
        
		// Plain maps and sets for the current models and deletions; the added sets use
		// ElemComparator because they hold IDL items, which the default TreeSet ordering cannot
		// compare.
		TreeMap unprotectedMap = new TreeMap();
		TreeMap onePlusOneMap = new TreeMap();
		TreeMap yCableMap = new TreeMap();
		TreeMap blsrMap = new TreeMap();

		Set unprotectedAdded = new TreeSet(new ElemComparator());
		Set onePlusOneAdded = new TreeSet(new ElemComparator());
		Set yCableAdded = new TreeSet(new ElemComparator());
		Set blsrAdded = new TreeSet(new ElemComparator());

		Set unprotectedDeleted = new TreeSet();
		Set onePlusOneDeleted = new TreeSet();
		Set yCableDeleted = new TreeSet();
		Set blsrDeleted = new TreeSet();

		synchronized (elementModels) {
			getSortedModels(elementModels, unprotectedMap, onePlusOneMap,
					yCableMap, blsrMap);

			elementFactory.captureChanges(unprotectedMap, onePlusOneMap,
					yCableMap, blsrMap, 
					unprotectedAdded, unprotectedDeleted, onePlusOneAdded,
					onePlusOneDeleted, yCableAdded, yCableDeleted, blsrAdded,
					blsrDeleted);

			// Deletions run before additions so that an index moved from an old element to a new
			// one ends up mapped to the new element instead of being removed by the old one's
			// cleanup.
			deleteUpdate(unprotectedDeleted);
			deleteUpdate(onePlusOneDeleted);
			deleteUpdate(yCableDeleted);
			deleteUpdate(blsrDeleted);

			addUpdate(unprotectedAdded);
			addUpdate(onePlusOneAdded);
			addUpdate(yCableAdded);
			addUpdate(blsrAdded);
		}
        
		if( onePlusOneDeleted.size() > 0 
    			|| yCableDeleted.size() > 0 
    			|| unprotectedDeleted.size() > 0 
    			|| blsrDeleted.size() > 0
    			|| onePlusOneAdded.size() > 0 
    			|| yCableAdded.size() > 0 
    			|| unprotectedAdded.size() > 0 
    			|| blsrAdded.size() > 0) {
        	// Nothing is notified here; the callers, update() and remove(), call notifyObservers()
        	// afterwards.
        	setChanged();
			if (db.on)
				db.println("# added "
						+ (unprotectedAdded.size() + onePlusOneAdded.size() + yCableAdded.size() + blsrAdded.size())
						+ ", # deleted "
						+ (unprotectedDeleted.size() + onePlusOneDeleted.size() + yCableDeleted.size() + blsrDeleted.size()));
        }
        if (db.on)
            db.println("updateStructure FINISHED");
    }

	/**
	 * Sorts the element models into the given maps by element type; a null
	 * map skips that type.
	 */
	private void getSortedModels(Map models, Map unprotectedMap,
			Map onePlusOneMap, Map yCableMap, Map blsrMap) {
		// The input map has one entry per port index, so each output map is also keyed by index
		// and may hold the same element several times.
		for (Iterator it = models.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			ElementModel pm = (ElementModel) entry.getValue();

			// Checks run in the order BLSR, 1+1, Y-cable, unprotected; a type whose map is null is
			// skipped silently, and only models of none of the four classes are logged as severe.
			if (blsrMap != null && pm instanceof BlsrModel)
				blsrMap.put(entry.getKey(), pm);
			else if (onePlusOneMap != null && pm instanceof OnePlusOneModel)
				onePlusOneMap.put(entry.getKey(), pm);
			else if (yCableMap != null && pm instanceof YCableModel)
				yCableMap.put(entry.getKey(), pm);
			else if (unprotectedMap != null && pm instanceof UnprotectedLineModel)
				unprotectedMap.put(entry.getKey(), pm);
			else if (db.on && !(pm instanceof UnprotectedLineModel)
				&& !(pm instanceof OnePlusOneModel)
				&& !(pm instanceof YCableModel)
				&& !(pm instanceof BlsrModel))
				db.severe("ERROR: Unknown type of EM: "
					+ pm);
		}
	}

	/**
	 * Each model is removed under all its indexes and destroyed; an AbstractCmsIOException is
	 * logged and the loop moves on.
	 */
	private void deleteUpdate(Set deleted) {
		for (Iterator it = deleted.iterator(); it.hasNext();) {
			ElementModel element;
			try {
				element = (ElementModel) it.next();
				internalRemove(element);
		    } catch (AbstractCmsIOException e) {
			    db.fine("Caught " + e + " in deleteUpdate");
			    if (db.on())
			        db.printStackTrace(e);
		    }
		}
	}

	/**
	 * Builds a model from each IDL item; BLSR models are keyed by the east port and the others by
	 * the main port, then stored under every index before init() is called.
	 */
	private void addUpdate(Set added) {
        for (Iterator it = added.iterator(); it.hasNext();) {
            Object item = it.next();
            ElementModel em = null;
            if (item instanceof sUnprotectedLineItem) {
            	sUnprotectedLineItem unpro = (sUnprotectedLineItem) item;
            	em = new UnprotectedLineModel(nmd, unpro.provision.main, unpro);
            } else if (item instanceof sOnePlusOneItem) {
            	sOnePlusOneItem onePlusOne = (sOnePlusOneItem) item;
            	em = new OnePlusOneModel(nmd, onePlusOne.provision.main, onePlusOne);
            } else if (item instanceof sYCableItem) {
            	sYCableItem yCable = (sYCableItem) item;
            	em = new YCableModel(nmd, yCable.provision.main, yCable);
            } else if (item instanceof sBlsrItem) {
            	sBlsrItem blsr = (sBlsrItem) item;
            	em = new BlsrModel(nmd, blsr.provision.eastPort, blsr);
            }
            if (em != null) {
                int[] indices = em.getIndices();
                for (int i = 0; i < indices.length; ++i) {
                	elementModels.put(new Integer(indices[i]), em);
                }
                em.init();
            } else {
            	if (db.on())
            		db.println("Cannot find new added element in ElementModels:ElementModelFactory::addUpdate");
            }
        }
	}

	/**
	 * 
	 * ElementModelFactory:
	 *   - compare the element from driver and the alternative model map.
	 *   - create a new map with the different structure.
	 *     - deleted Elements
	 *     - Added ElementModel
	 */
    private class ElementModelFactory {
        private NodeModelDelegate nmd;
        /**
         * Map from port index to the element model built for it; getElementsMap() returns this
         * map, which init() then uses as the delegate's map.
         */
        private Map elementsCache = new TreeMap();

        /**
         * Each factory installs new list fetchers in the outer delegate's fields, so every build
         * or refresh reads the node through fresh fetcher objects.
         */
        public ElementModelFactory(NodeModelDelegate nmd) {
            this.nmd = nmd;
            ElementModelsDelegate.this.blsrList = new BLSRList("ElementModelsDelegate::ElementFactory.BLSRList");
            ElementModelsDelegate.this.unprotectedLineList = new UnprotectedLineList("ElementModelsDelegate::ElementFactory.UnprotectedLineList");
            ElementModelsDelegate.this.onePlusOneList = new OnePlusOneList("ElementModelsDelegate::ElementFactory.OnePlusOneList");
            ElementModelsDelegate.this.yCableList = new YCableList("ElementModelsDelegate::ElementFactory.YCableList");
        }

        private sBlsrItem[] blsrArray;
        private sUnprotectedLineItem[] unprotectedArray;
        private sOnePlusOneItem[] onePlusOneArray;
        private sYCableItem[] yCableArray;

        /**
         * BLSR items are fetched in their own try, so a node without BLSR support (NO_IMPLEMENT)
         * still yields the other lists; the remaining three share one try, so a failure leaves
         * that list and any later ones null.
         */
        private void fetchElementsFromNode() {
            try {
                blsrArray = (sBlsrItem[])blsrList.get();
                if (db.on) {
                    StringBuffer buffer =
                        new StringBuffer("Got the following from NE:");

                    buffer.append("\n\tBLSR Len ");
                    buffer.append(blsrArray.length);

                    db.println(buffer.toString());
                }
            } catch (NO_IMPLEMENT ex) {
                // not supported...but this is OK
                if (db.on)
                    db.println("NE doesn't support getBlsrList operation");
            } catch (UserException ex) {
			    db.fine("Caught " + ex + " in fetchElementsFromNode");
			    if (db.on)
			        db.printStackTrace(ex); 
            } catch (AbstractCmsIOException ex) {
			    db.fine("Caught " + ex + " in fetchElementsFromNode");
			    if (db.on)
			        db.printStackTrace(ex); 
            }

            try {
                unprotectedArray = (sUnprotectedLineItem[]) unprotectedLineList.get();
                onePlusOneArray = (sOnePlusOneItem[]) onePlusOneList.get();
                yCableArray = (sYCableItem[]) yCableList.get();

                if (db.on) {
                    StringBuffer buffer =
                        new StringBuffer("Got the following from NE:");

                    buffer.append("\n\tUnprotected Len ");
                    buffer.append(unprotectedArray.length);

                    buffer.append("\n\t1+1 Len ");
                    buffer.append(onePlusOneArray.length);

                    buffer.append("\n\tY-Cable Len ");
                    buffer.append(yCableArray.length);

                    db.println(buffer.toString());
                }

            } catch (NO_IMPLEMENT ex) {
                // not supported...but this is OK
                if (db.on)
                    db.println(
                        "NE doesn't support getYCableList operation");
            } catch (UserException ex) {
			    db.fine("Caught " + ex + " in fetchElementsFromNode");
			    if (db.on)
			        db.printStackTrace(ex); 
            } catch (AbstractCmsIOException ex) {
			    db.fine("Caught " + ex + " in fetchElementsFromNode");
			    if (db.on)
			        db.printStackTrace(ex); 
            }
        }

        /**
         * For each type, an item counts as added when none of its ports is already a key in the
         * current map, and every current entry whose key is not among the node's reported ports
         * counts as deleted. A type whose array is null is skipped, so none of its models are
         * deleted.
         */
        public void captureChanges(
            TreeMap unprotectedModel,
            TreeMap onePlusOneModel,
            TreeMap yCableModel,
            TreeMap blsrModel,
            Set unprotectedAdded,
            Set unprotectedDeleted,
            Set onePlusOneAdded,
            Set onePlusOneDeleted,
            Set yCableAdded,
            Set yCableDeleted,
            Set blsrAdded,
            Set blsrDeleted) {

            fetchElementsFromNode();

            Integer mKey, pKey, eastProtKey, westKey, westProtKey;
            //
            // First unprotected but making sure the same Element Model is
            // map to the protected ports
            //
            if (unprotectedArray != null) {
                if (db.on)
                    db.println("Checking Unprotected ...");

                Set mapSet = new TreeSet();
                for (int i = 0; i < unprotectedArray.length; i++) {
					mKey = new Integer(unprotectedArray[i].provision.main);

                    boolean isAdd = false;

                    if (!unprotectedModel.containsKey(mKey)) {
                        isAdd = true;
                    }

                    if (isAdd) {
                        unprotectedAdded.add(unprotectedArray[i]);
                    }

                    mapSet.add(mKey);
                }

                // The map is cloned so the caller's map keeps its keys. Example: if the node
                // reports no 1+1s, both keys of an existing pair stay in the clone, and the
                // deleted set, a TreeSet, holds that model once.
                TreeMap clone = (TreeMap) unprotectedModel.clone();
                clone.keySet().removeAll(mapSet);
                unprotectedDeleted.addAll(clone.values());
            }

            //
            // Second 1+1 but making sure the same Element Model is map to
            // the protected
            //
            if (onePlusOneArray != null) {
                if (db.on)
                    db.println("Checking 1+1 ...");
                Set mapSet = new TreeSet();

                for (int i = 0; i < onePlusOneArray.length; i++) {
					mKey = new Integer(onePlusOneArray[i].provision.main);
                    pKey = new Integer(onePlusOneArray[i].provision.protect);

                    boolean isAdd = false;

                    if (!onePlusOneModel.containsKey(mKey)
                        && !onePlusOneModel.containsKey(pKey)) {
                        isAdd = true;
                    }

                    if (isAdd) {
                        onePlusOneAdded.add(onePlusOneArray[i]);
                    }

                    mapSet.add(mKey);
                    mapSet.add(pKey);
                }

                TreeMap clone = (TreeMap) onePlusOneModel.clone();

                clone.keySet().removeAll(mapSet);
                onePlusOneDeleted.addAll(clone.values());
            }

            //
            // Third Y-Cable but making sure the same Element Model is map to
            // the protected
            //
            if (yCableArray != null) {
                if (db.on)
                    db.println("Checking Y-Cable ...");
                Set mapSet = new TreeSet();

                for (int i = 0; i < yCableArray.length; i++) {
					mKey = new Integer(yCableArray[i].provision.main);
					pKey = new Integer(yCableArray[i].provision.protect);

                    boolean isAdd = false;

                    if (!yCableModel.containsKey(mKey)
                        && !yCableModel.containsKey(pKey)) {
                        isAdd = true;
                    }

                    if (isAdd) {
                        yCableAdded.add(yCableArray[i]);
                    }

                    mapSet.add(mKey);
                    mapSet.add(pKey);

                }

                TreeMap clone = (TreeMap) yCableModel.clone();
                clone.keySet().removeAll(mapSet);
                yCableDeleted.addAll(clone.values());

            }

            //
            // Fourth BLSR but making sure the same Element Model is map to
            // the protected
            //
            if (blsrArray != null) {
                if (db.on)
                    db.println("Checking BLSR ...");

                Set mapSet = new TreeSet();

                for (int i = 0; i < blsrArray.length; i++) {
					mKey = new Integer(blsrArray[i].provision.eastPort);
                    eastProtKey = new Integer(blsrArray[i].provision.eastProtectPort);
                    westKey = new Integer(blsrArray[i].provision.westPort);
                    westProtKey = new Integer(blsrArray[i].provision.westProtectPort);

                    boolean isAdd = false;

                    if (!blsrModel.containsKey(mKey)
                        && !blsrModel.containsKey(eastProtKey)
                        && !blsrModel.containsKey(westKey)
                        && !blsrModel.containsKey(westProtKey)) {
                        isAdd = true;
                    }

                    if (isAdd) {
                        blsrAdded.add(blsrArray[i]);
                    }

                    mapSet.add(mKey);
                    mapSet.add(eastProtKey);
                    mapSet.add(westKey);
                    mapSet.add(westProtKey);
                }

                TreeMap clone = (TreeMap) blsrModel.clone();
                clone.keySet().removeAll(mapSet);
                blsrDeleted.addAll(clone.values());

            }
        }

        /**
         * Lists are fetched first, then models are created in the order unprotected, 1+1, Y-cable,
         * BLSR; each step skips items whose ports are already cached, so an index claimed by an
         * earlier kind keeps that model.
         */
        public Map getElementsMap() {
            fetchElementsFromNode();

            //
            // create the associated element models
            //
            //
            // First unprotected but making sure the same Element Model is
            // map to the protected ports
            //
            if (db.on)
                db.println("creating Unprotected ...");
            createUnprotectedElements();

            //
            // Second 1+1 but making sure the same Element Model is map to
            // the protected
            //
            if (db.on)
                db.println("creating 1+1 ...");
            createOnePlusOneElements();

            //
            // Third Y-Cable but making sure the same Element Model is map to
            // the protected
            //
            if (db.on)
                db.println("creating Y-Cable ...");
            createYCableElements();

            //
            // Fourth BLSR but making sure the same Element Model is map to
            // the protected
            //
            if (db.on)
                db.println("creating BLSR ...");
            createBlsrElements();

            if (db.on) {

                debugDumpHexIndexes("Elements Cache", elementsCache.keySet());
            }
            return elementsCache;
        }

        /**
         * A BLSR model is created only when none of its four ports is cached yet, and ports with
         * index 0 are not stored as keys, so a ring with zero protect ports is found through its
         * working ports only.
         */
        private void createBlsrElements() {
            Integer mKey, eastProtKey, westKey, westProtKey;

            if (blsrArray != null) {
                for (int i = 0; i < blsrArray.length; i++) {
					mKey = new Integer(blsrArray[i].provision.eastPort);
                    eastProtKey = new Integer(blsrArray[i].provision.eastProtectPort);
                    westKey = new Integer(blsrArray[i].provision.westPort);
                    westProtKey = new Integer(blsrArray[i].provision.westProtectPort);

                    if (db.on())
                        db.println("Checking in cache for BlsrModel index=" +
                        	Integer.toHexString(blsrArray[i].provision.eastPort));

                    if (db.on())
                        db.println("eastPort=" + mKey + "eastProtectPort=" + eastProtKey +
                            "westPort=" + westKey + "westProtectPort=" + westProtKey);

                    if (!elementsCache.containsKey(mKey)
                        && !elementsCache.containsKey(eastProtKey)
                        && !elementsCache.containsKey(westKey)
                        && !elementsCache.containsKey(westProtKey)) {
                        if (db.on())
                            db.println("Creating BlsrModel for index=" +
                            	Integer.toHexString(blsrArray[i].provision.eastPort));
                        try {
                            BlsrModel blsr = new BlsrModel(nmd, blsrArray[i].provision.eastPort,
                            		blsrArray[i]);
                            if (mKey.intValue() != 0) {
                            	elementsCache.put(mKey, blsr);
                            }
                            if (eastProtKey.intValue() != 0) {
                            	elementsCache.put(eastProtKey, blsr);
                            }
                            if (westKey.intValue() != 0) {
                            	elementsCache.put(westKey, blsr);
                            }
                            if (westProtKey.intValue() != 0) {
                            	elementsCache.put(westProtKey, blsr);
                            }
                        } catch (OBJECT_NOT_EXIST e) {
                            // If building a model throws OBJECT_NOT_EXIST, that item is skipped
                            // and no index is cached for it.
                            if (db.on)
                            	db.fine("Caught OBJECT_NOT_EXIST for BLSR " + blsrArray[i].provision.eastPort);
                        }
                    }

                }
            }
        }

        private void createOnePlusOneElements() {
            Integer mKey;
            Integer pKey;

            if (onePlusOneArray != null) {
                for (int i = 0; i < onePlusOneArray.length; i++) {
					mKey = new Integer(onePlusOneArray[i].provision.main);
                    pKey = new Integer(onePlusOneArray[i].provision.protect);

                    // Both the main and protect indexes map to the same 1+1 model, so a lookup by
                    // either port finds it.
                    if (!elementsCache.containsKey(mKey)
                        && !elementsCache.containsKey(pKey)) {
                        try {
                            OnePlusOneModel onePlusOne = new OnePlusOneModel(nmd,
                            	onePlusOneArray[i].provision.main, onePlusOneArray[i]);

                            elementsCache.put(mKey, onePlusOne);
                            elementsCache.put(pKey, onePlusOne);
                        } catch (OBJECT_NOT_EXIST e) {
                            if (db.on)
                            	db.fine("Caught OBJECT_NOT_EXIST for 1+1 " + 
                                    onePlusOneArray[i].provision.main);
                        }
                    }

                }
            }
        }

        private void createYCableElements() {
            Integer mKey;
            Integer pKey;

            if (yCableArray != null) {
                for (int i = 0; i < yCableArray.length; i++) {
					mKey = new Integer(yCableArray[i].provision.main);
                    pKey = new Integer(yCableArray[i].provision.protect);

                    // Both the main and protect indexes map to the same Y-cable model, matching
                    // what toEntities() returns for it.
                    if (!elementsCache.containsKey(mKey)
                        && !elementsCache.containsKey(pKey)) {
                        try {
                            YCableModel yCable = new YCableModel(nmd,
                                yCableArray[i].provision.main, yCableArray[i]);

                            elementsCache.put(mKey, yCable);
                            elementsCache.put(pKey, yCable);
                        } catch (OBJECT_NOT_EXIST e) {
                            if (db.on)
                            	db.fine("Caught OBJECT_NOT_EXIST for Y-Cable " +
                                    yCableArray[i].provision.main);
                        }
                    }

                }
            }
        }

        private void createUnprotectedElements() {
            Integer mKey;

            if (unprotectedArray != null) {
                for (int i = 0; i < unprotectedArray.length; i++) {
					mKey = new Integer(unprotectedArray[i].provision.main);

                    // Unprotected lines are created first and use one key, their main port.
                    if (!elementsCache.containsKey(mKey)) {
                        try {
                            UnprotectedLineModel unpro = new UnprotectedLineModel(nmd,
                                unprotectedArray[i].provision.main, unprotectedArray[i]);

                            elementsCache.put(mKey, unpro);
                        } catch (OBJECT_NOT_EXIST e) {
                            if (db.on)
                            	db.fine("Caught OBJECT_NOT_EXIST for Y-Cable " +
                                    unprotectedArray[i].provision.main);
                        }
                    }

                }
            }

        }
    }

    
	/**
	 * Every wrapper reaches the node through this reference, obtained from the node delegate's IOR
	 * repository on each call.
	 */
	private SonetFactory getSFRef() {
        return nmd.getIorRepository().getSonetFactoryRef();
	}

	/**
	 * Throws if the element's entity is missing; getOpticalElements() catches that and leaves the
	 * element out.
	 */
	private boolean isRanSvcModule(ElementModel element)
		throws AbstractCmsNoSuchEntityException {

		boolean rv = false;
		rv = element.getEntityModel().getModuleModel() instanceof RanSvcModuleModel;		
		return rv;
	}

    //Cache for getBlsrLimits
        class BlsrLimitsCV extends CachedValue {
            public BlsrLimitsCV(String s) {
                super(nmd, s);
            }
            /**
             * Left empty: the limits are only read from the node and never written back.
             */
            protected void setValue(Object o) throws UserException {
            }
            /**
             * Returns the IDL sBlsrLimits that getBlsrLimits() wraps in a BlsrLimits object.
             */
            protected Object getValue() throws UserException {
                return getSFRef().getBlsrLimits();
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        };
    
        class CreateOnePlusOne extends NonCachedValue {
            public CreateOnePlusOne(String s) {
                super(nmd, s);
            }
            /**
             * Expects the two-slot array built by createOnePlusOne(): provision at slot 0 and sdg
             * at slot 1.
             */
            protected Object getValue(Object key) throws UserException {
                Object[] params = (Object[])key;
                return getSFRef().createOnePlusOne((sOnePlusOneProvision)params[0],
                    (String)params[1]);
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }

        class CreateYCable extends NonCachedValue {
            public CreateYCable(String s) {
                super(nmd, s);
            }
            /**
             * Expects the array from createYCable(): provision at slot 0 and sdg at slot 1.
             */
            protected Object getValue(Object key) throws UserException {
                Object[] params = (Object[])key;
                return getSFRef().createYCable((sYCableProvision)params[0],
                    (String)params[1]);
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }

        class CreateBlsr extends NonCachedValue {
            public CreateBlsr(String s) {
                super(nmd, s);
            }
            /**
             * Reads the provision from slot 0, wraps it in an sBlsrProvisionHolder, and passes it
             * with the element type from slot 1.
             */
            protected Object getValue(Object key) throws UserException {
                Object[] params = (Object[])key;
                return getSFRef().createBlsr(new sBlsrProvisionHolder((sBlsrProvision)params[0]),
                    (eElementType)params[1]);
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        };
    
        class FindElement extends NonCachedValue {
            public FindElement(String s) {
                super(nmd, s);
            }
            /**
             * The key must be an Integer; getElementRef() boxes the index before calling get().
             */
            protected Object getValue(Object key) throws UserException {
                return getSFRef().getElement( ((Integer)key).intValue());
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }

        private class BLSRList extends NonCachedValue {
            public BLSRList(String s) {
                super(nmd, s);
            }
            /**
             * The list calls take no key, so the no-argument form forwards null and the key is
             * ignored.
             */
            protected Object getValue() throws UserException {
                return getValue(null);
            }
            protected Object getValue(Object key) throws UserException {
                return getSFRef().getBlsrList();
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }

        private class UnprotectedLineList extends NonCachedValue {
            public UnprotectedLineList(String s) {
                super(nmd, s);
            }
            /**
             * Same pattern as BLSRList, reading the node's unprotected line list.
             */
            protected Object getValue() throws UserException {
                return getValue(null);
            }
            protected Object getValue(Object key) throws UserException {
                return getSFRef().getUnprotectedLineList();
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }

        private class OnePlusOneList extends NonCachedValue {
            public OnePlusOneList(String s) {
                super(nmd, s);
            }
            /**
             * Same pattern as BLSRList, reading the node's 1+1 list.
             */
            protected Object getValue() throws UserException {
                return getValue(null);
            }
            protected Object getValue(Object key) throws UserException {
                return getSFRef().getOnePlusOneList();
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }
            
        private class YCableList extends NonCachedValue {
            public YCableList(String s) {
                super(nmd, s);
            }
            /**
             * Same pattern as BLSRList, reading the node's Y-cable list.
             */
            protected Object getValue() throws UserException {
                return getValue(null);
            }
            protected Object getValue(Object key) throws UserException {
                return getSFRef().getYCableList();
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
		}

        class ElementType extends NonCachedValue {
            public ElementType(String s) {
                super(nmd, s);
            }
            /**
             * The key must be a remote Element; its type() is returned.
             */
            protected Object getValue(Object key) throws UserException {
                Element e = (Element)key;
                return e.type();
            }
            public Object outer() {
                return ElementModelsDelegate.this;
            }
        }
}
