/*
 * Models one equipment entity of a network node as a node in a client-side tree. It keeps its
 * index, generic class, position, parent and children, and wraps the entity's remote attributes in
 * value holders that read through the IDL Entity reference. init() registers the model with the
 * node's event dispatcher. update() routes CHANGED events to updateLocal() and ADDED or DELETED
 * events to updateStructure(). updateStructure() rediscovers the chassis entity table, diffs the
 * old and new trees, destroys removed entities child-first and grafts added ones parent-first,
 * sending one notification per parent. Children sit in a TreeSet ordered by the shared comparator,
 * and the traversals here lock that set while iterating.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.SonetMedia.eStm1eMode;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.ILoNum;
import sellatix.util.PathTraceUtil;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 *  Equipment Model
 */
public class EntityModel extends Model implements IEntityModel, Comparable {
    /**
     * Node delegate that supplies the dispatcher, the live entity table, debug channels, framing
     * type, platform and alarm store; the main constructor dereferences it, so it must be non-null
     * there.
     */
    protected NodeModelDelegate node = null;
    /**
     * Node-assigned entity index; it is the hash code and the second sort key of the comparator.
     */
    protected int entityIndex;
    /**
     * Cached holder for the equipment type; it is seeded from the constructor argument and
     * refreshed from entityInfo() on update().
     */
    private EquipmentType equipmentType = null;
    /**
     * Optional display label; getEqLabel uses it only when it contains the current type name.
     */
    protected String eqLabel = null;
    /**
     * Value holders exposing the child indices, parent index, position and generic class through
     * the node's value framework.
     */
    protected ChildrenIndex childrenIndex = null;
    protected ParentId parentId = null;
    protected PositionInParent positionInParentNCV = null;
    protected GenericClass genericClassNCV = null;
    /**
     * Cached holder that reads and writes the alarm profile name through the entity reference.
     */
    protected AlarmProfileName alarmProfileName = null;
    /**
     * Holder for the suppress-alarms flag, also routed through the entity reference.
     */
    protected SuppressAlarms suppressAlarms = null;
    /**
     * Fixed at construction; getPort, getSlot and the comparators compare it directly.
     */
    protected eClass genericClass;
    protected int positionInParent;
    /**
     * Set by add() or setParent(); null for the root chassis and after destroy().
     */
    protected EntityModel parent = null;
    /**
     * Cached chassis found by walking up the parent chain; it is recomputed on each call while it
     * is still null.
     */
    protected ChassisModel chassis = null;
    /**
     * Remote IDL reference; destroy() nulls it, after which getEntityRef() throws.
     */
    protected Entity entityRef = null;
    /**
     * toShortString() fills it once and never resets it, so it keeps the text from its first call.
     */
    private String description;
    /**
     * Shared comparator that defines both the order of children and the equality of models.
     */
    static EntityModelComparator comparator = new EntityModelComparator();
    /**
     * Because the TreeSet uses the comparator, two models that the comparator finds equal occupy
     * one slot.
     */
    protected Set children = new TreeSet(comparator);
    /**
     * Assigned in init() and cleared in dispose(), so dispose() unregisters the model only if
     * init() ran.
     */
    protected EventDispatcher dispatcher;
    /**
     * Live entity table taken at construction; destroy() nulls it, and update() skips deleted
     * models whose table is already null.
     */
    private EntityTableModel etm;
    /**
     * Last equipment type read successfully; it stays 0 until one read succeeds.
     */
    private int cachedEqType = 0;
    private static final SDebug edb = new SDebug("EntityModel");

    /**
     * Reads the profile name through the cached holder; a UserException is logged and the method
     * returns null.
     */
    public String getAlarmProfileName() throws AbstractCmsIOException {
        try {
            return (String) alarmProfileName.get();
        }
        catch (UserException e) { edb.printStackTrace(e); }
        return null;
    }

    /**
     * Writes through the holder to the entity reference; a length-limit rejection becomes
     * InvalidUpperBound naming the limit, and other UserExceptions are only logged.
     */
    public void setAlarmProfileName(final String alarmProfileName)
            throws InvalidUpperBound {
        try {
            this.alarmProfileName.set(alarmProfileName);
        }
        catch (xInvalidUpperBound e) {
            throw new InvalidUpperBound(
                    "Profile name cannot be longer than " + e.upperBound
                            + " characters");
        }
        catch (final UserException e) { edb.printStackTrace(e); }
    }

    /**
     * Starts from true, so a failed read reports alarms as suppressed.
     */
    public boolean getSuppressAlarms() throws AbstractCmsIOException {
        boolean SA = true;
        try {
            SA = (Boolean) suppressAlarms.get();
        }
        catch (UserException e) { edb.printStackTrace(e); }
        return SA;
    }

    /**
     * Boxes the flag for the holder, whose setValue forwards it to entityRef.suppressAlarms;
     * failures are only logged.
     */
    public void setSuppressAlarms(final boolean flag) {
        try {
            if (edb.on)
                edb.println("setSuppressAlarms(" + flag + ") for " + this);
            suppressAlarms.set(new Boolean(flag));
        }
        catch (final UserException e) { edb.printStackTrace(e); }
    }

    /**
     * Stores the identity fields and creates every value holder bound to the node, with the type
     * holder seeded from eqType. No observer is registered here; that happens in init().
     */
    public EntityModel(final NodeModelDelegate node, final Entity entityRef, final int entityIndex,
                       final eEqType eqType, final eClass genericClass, final int positionInParent, final SDebug db) {
        super(db);
        this.node = node;
        this.entityRef = entityRef;
        this.entityIndex = entityIndex;
        this.genericClass = genericClass;
        this.positionInParent = positionInParent;
        // Each holder gets its own cache name so the node's value framework can tell them apart.
        this.childrenIndex = new ChildrenIndex(this.node, "EntityModel.ChildrenIndex");
        this.parentId = new ParentId(this.node, "EntityModel.ParentId");
        this.positionInParentNCV = new PositionInParent(this.node, "EntityModel.PositionInParent");
        this.genericClassNCV = new GenericClass(this.node, "EntityModel.GenericClass");
        this.equipmentType = new EquipmentType(this.node, "EntityModel.EntityInfo", eqType);
        this.alarmProfileName = new AlarmProfileName(this.node, "EntityModel.AlarmProfileName");
        this.suppressAlarms = new SuppressAlarms(this.node, "EntityModel.SuppressAlarms");
        dispatcher = null;
        description = null;
        _framingType = null;
        // The live table is captured now so that dispose() can remove this model from it later.
        etm = node.getEntityTableModel();
    }

    /**
     * Framing type cached on first use by getFramingType(); null means it has not been read yet.
     */
    private Integer _framingType;

    private int getFramingType() {
        if (_framingType == null) {
            // The framing type is read from the node model once per entity and reused by every
            // later getPayloadType call.
            _framingType = new Integer(getNodeModel().getFramingType());
        }
        return _framingType.intValue();
    }

    /**
     * Convenience constructor that uses the node's child debug channel for this class.
     */
    public EntityModel(final NodeModelDelegate node, final Entity entityRef, final int entityIndex,
                       final eEqType eqType, final eClass genericClass, final int positionInParent) {
        this(node, entityRef, entityIndex, eqType, genericClass, positionInParent, node.getChildDebug(EntityModel.class));
    }

    /**
     * Unpacks an sEntity structure (index, type, class, position) into the main constructor.
     */
    public EntityModel(final NodeModelDelegate node, final Entity entityRef, final sEntity entity,
                       final SDebug db) {
        this(node, entityRef, entity.index, entity.eqType, entity.genericClass, entity.posInParent, db);
    }

    /**
     * Builds from an entity-list element by passing its reference and its entity data.
     */
    public EntityModel(final NodeModelDelegate node, final sEntityListElem elem, final SDebug db) {
        this(node, elem.ent, elem.entityData, db);
    }

    /**
     * Fetches entityInfo() from the remote reference, so building this way costs one remote call.
     */
    public EntityModel(final NodeModelDelegate node, final Entity entityRef, final SDebug db) {
        this(node, entityRef, entityRef.entityInfo(), db);
    }

    /**
     * Entity class constructor
     */
    public EntityModel() {
        super(new SDebug("EntityModel"));
    }

    /**
     * Call after the parent is attached: besides registering for entity events under this index,
     * it resolves the chassis by walking the parent chain.
     */
    public void init() {
        super.init0();
        if (edb.on)
            edb.println("init() " + this + ": Now addObserver");
        // The dispatcher can be null, in which case the model receives no events.
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(ObjectType.ObjectEntity, getEntityIndex(), this);
        // Resolve and cache the chassis now.
        getChassis();
    }

    //	Recursively initialize ourselves and our children
    void initAll() {
        init();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                ((EntityModel) it.next()).initAll();
            }
        }
    }

    /**
     * Sends a single ADDED notification however many children were added; a null or empty
     * collection sends nothing.
     */
    void sendUpdates(final Collection addedChildren) {
        if (addedChildren != null && addedChildren.size() > 0) {
            edb.info(this + " sendUpdates(#children=" + addedChildren.size() + ")");
            setChanged();
            notifyObservers(ModelUpdateType.ADDED);
        }
    }

    /**
     *  This will be called from the framework - when the model is no longer
     *  needed to be observed
     */
    public void dispose() {
        // Unregisters from the dispatcher, leaves the live table and disposes the type and
        // profile-name holders before the base class disposal.
        edb.fine("disposing " + this);
        if (dispatcher != null) {
            // The dispatcher is nulled after unregistering, so a second dispose() does not
            // unregister again.
            dispatcher.deleteObserver(ObjectType.ObjectEntity, getEntityIndex(), this);
            dispatcher = null;
        }
        if (etm != null) etm.removeModel(this);
        equipmentType.dispose();
        alarmProfileName.dispose();
        super.dispose();
    }

    public void destroy() {
        // Clears the child set without destroying the children themselves, and drops the parent,
        // remote reference and table links.
        edb.fine("destroying " + this);
        super.destroy();
        synchronized (children) {
            // Clearing under the set's lock keeps iterations running in other threads from seeing
            // a half-cleared set.
            children.clear();
        }
        this.parent = null;
        this.entityRef = null;
        etm = null;
    }

    /**
     *  Return the IDL reference to this entity.
     *
     * @return The entityRef value
     */
    public Entity getEntityRef() {
        // A destroyed or unbound model has no reference, so callers get CmsObjectNotExistException
        // instead of a null.
        if (entityRef == null) {
            throw new CmsObjectNotExistException("Entity reference is null");
        }
        return entityRef;
    }

    /**
     *  Add the specified child to us
     *
     * @param child  The feature to be added to the Child attribute
     */
    void add(EntityModel child) {
        // The parent is set before insertion because the comparator falls back to comparing parent
        // chains when position, index and type tie; inserting first could place the child under
        // the wrong key.
        child.setParent(this);
        synchronized (children) {
            children.add(child);
        }
    }

    protected static void destroyEntity(EntityModel entity) {
        // Exceptions from destroy() are logged with the index and dropped so that a batch of
        // deletions continues.
        if (entity != null) {
            try {
                entity.destroy();
            }
            catch (final Exception e) {
                edb.println("destroyEntity(" + entity.index + "): " + e);
            }
        }
    }

    /**
     *  Get node model is attached to
     *
     * @return the node model is attached to
     */
    public INodeModel getNodeModel() {
        return node;
    }

    public NodeModelDelegate getNodeModelDelegate() {
        return node;
    }

    /**
     *  Get index of entity
     *
     * @return    index of entity
     */
    public int getEntityIndex() {
        return entityIndex;
    }

    /**
     *  Get index of entity
     *
     * @return    index of entity
     */
    public int getIndex() {
        return entityIndex;
    }

    /**
     *  Get binder - the module this entity is located on, taken from the
     *  parent chain
     *
     * @return    module this entity is located on
     */
    public IModuleModel getModuleModel() {
        // This version only delegates upward; at the root it yields null.
        return this.parent != null ? this.parent.getModuleModel() : null;
    }

    /**
     * Return the slot in which this entity is located
     */
    public int getSlot() {
        // Example: a port under a module under a container at position 3 of the backplane gets
        // slot 3, inherited up the chain; a root entity or a container elsewhere gets 0.
        int slot = 0;
        int gc = getGenericClass();
        if (gc == eClass.CONTAINER.value()) {
            // Since this entity can be a container on the backplane or on a
            // module, check that the parent model is BACKPLANE
            if (this.parent != null
                    && this.parent.getGenericClass() == eClass.BACKPLANE.value()) {
                // Only a container directly under the backplane defines a slot, and its position
                // there is the slot number.
                slot = getPositionInParent();
            }
            else {
                if (edb.on()) {
                    edb.println("Container is not a descendant of backplane");
                }
            }
        }
        else {
            if (this.parent != null) {
                // Non-container entities inherit the slot of their nearest container ancestor.
                slot = this.parent.getSlot();
            }
            else if (edb.on()) {
                edb.println("Slot is not applicable to this entity");
            }
        }
        return slot;
    }

    /**
     * Return the port number of this entity, if applicable
     */
    public int getPort() {
        // Only ports, sensors, sensor outputs and fans have a port number, equal to their position
        // in the parent; everything else reports 0.
        int port = 0;
        if (genericClass != eClass.PORT && genericClass != eClass.E_SENSOR
                && genericClass != eClass.SENSOR_OUTPUT && genericClass != eClass.FAN) {
            if (edb.on) edb.println("Port is not applicable to this entity");
        }
        else {
            port = getPositionInParent();
        }
        return port;
    }

    public int getOneBasedPortNum() {
        // Example: an L2SC POS port at position 0 reports 1, while other port types keep the
        // zero-based value.
        int port = getPort();

        // Port numbers are zero based; these equipment types use one-based numbers.
        if (getEqType() == eEqType._L2SC_POS_PORT) {
            ++port;
        }
        else if (getEqType() == eEqType._L2SC_ETHER_PORT) {
            ++port;
        }
        return port;
    }

    /**
     *  Gets the eqType attribute of the EntityModel object
     *
     * @return    The eqType value
     */
    public int getEqType() {
        // The last good value is kept, so a failed remote read does not change the answer or the
        // entity's sort position.
        try {
            final eEqType val = getEqTypeEnum();
            // A null enum (entity missing or bad parameter) also leaves the cached value
            // untouched.
            if (val != null) {
                cachedEqType = val.value();
            }
        }
        catch (final AbstractCmsIOException e) {
            //only log the exception, the last cached value is returned
            if (db.on()) {
                db.println("Exception getting eqType: " + e);
            }
        }
        return cachedEqType;
    }

    /**
     * Return the equipment type as an eEqType enum, or null if it is unavailable.
     */
    public eEqType getEqTypeEnum() {
        // A missing entity or a BAD_PARAM yields null; any other user exception becomes
        // CmsCommFailException.
        eEqType value = null;
        try {
            value = (eEqType) equipmentType.get();
        }
        catch (final AbstractCmsObjectNotExistException e) {
        }
        catch (final BAD_PARAM e) {
        }
        catch (final UserException e) {
            throw new CmsCommFailException(e.toString());
        }
        return value;
    }

    /**
     *  Gets the eqLabel attribute of the EntityModel object. return string will
     *  never be null
     *
     * @return    The eqLabel value
     */
    public String getEqLabel() {
        // The local eqLabel wins only when it contains the current type name, so a label left over
        // from an older type is ignored. Example: label "X main" with type name "X" returns "X
        // main".
        String eqLabel = null;
        try {
            eqLabel = getEqTypeName();
            if (this.eqLabel != null && eqLabel != null
                    && this.eqLabel.indexOf(eqLabel) != -1) eqLabel = this.eqLabel;
        }
        catch (final Exception e) {
            edb.println("Exception in getEqLabel: " + e);
            if (edb.on())
                edb.printStackTrace(e);
        }

        // A single space is returned instead of null so that display code always gets a string.
        return (eqLabel == null) ? " " : eqLabel;
    }

    public void setEqLabel(final String lab) {
        // Null is ignored, so a label cannot be cleared once set.
        if (lab != null)
            this.eqLabel = lab;
    }

    /**
     *  Gets the genericClass attribute of the EntityModel object
     *
     * @return    The genericClass value
     */
    public int getGenericClass() {
        return genericClass.value();
    }

    /**
     *  Get parent entity
     *
     * @return    parent entity
     */
    public IEntityModel getParent() {
        // A parentless model other than the table's chassis raises CmsObjectNotExistException with
        // its index in hex.
        if (parent == null) {
            // Only the chassis of the entity table may have no parent
            if (etm == null || !this.equals(etm.getChassis())) {
                throw new CmsObjectNotExistException(
                        "parent is null for Entity:" + Integer.toHexString(this.getIndex()));
            }
        }
        return parent;
    }

    /**
     *  Get the chassis to which this entity ultimately belongs
     *
     * @return    parent entity
     */
    public IChassisModel getChassis() {
        // Walks up until it finds a ChassisModel; if none exists the field stays null and the walk
        // is repeated on the next call.
        if (chassis == null) {
            if (this instanceof ChassisModel) {
                chassis = (ChassisModel) this;
            }
            else {
                EntityModel p = parent;
                while (!(p instanceof ChassisModel) && p != null) {
                    p = p.parent;
                }
                chassis = (ChassisModel) p;
            }
        }
        return chassis;
    }

    /**
     *  Return the shelf id containing this entity
     *
     * @return    The shelfId value
     */
    public int getShelfId() {
        // Depends on getChassis() returning a chassis; the shelf id comes from it.
        return getChassis().getShelfId();
    }

    /**
     *  setParent element
     *
     * @param parent  parent element
     */
    public void setParent(final IEntityModel parent) {
        // The argument must be an EntityModel, because the field type forces a cast.
        this.parent = (EntityModel) parent;
    }

    /**
     *  Get parents position in parent entity
     *
     * @return    position in parent entity
     */
    public int getPositionInParent() {
        return positionInParent;
    }

    /**
     *  Get a vector of entity we have ownership
     *
     * @return    vector of entity we have ownership
     */
    public List getChildren() {
        ArrayList list;
        synchronized (children) {
            // Returns a copy taken under the lock, so callers can iterate without holding it and
            // without seeing later changes.
            list = new ArrayList(children);
        }
        return list;
    }

    /**
     *  Gets the childrenOfType attribute of the EntityModel object
     *
     * @return    All my children that are of the given type
     */
    public List getChildrenOfType(final eEqType eqType, final eClass genericClass) {
        // Type enums are compared by reference, as IDL enum constants are shared instances; a
        // child whose type cannot be read (null) matches no non-null eqType.
        final List newList = new ArrayList();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                final EntityModel entity = (EntityModel) it.next();
                if (eqType == entity.getEqTypeEnum() && genericClass == entity.genericClass) {
                    newList.add(entity);
                }
            }
        }
        return newList;
    }

    public List getChildrenOfType(final eEqType eqType) {
        final List newList = new ArrayList();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                final EntityModel entity = (EntityModel) it.next();
                if (eqType == entity.getEqTypeEnum()) {
                    newList.add(entity);
                }
            }
        }
        return newList;
    }

    public List getChildrenOfType(final eClass genericClass) {
        final List newList = new ArrayList();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                final EntityModel entity = (EntityModel) it.next();
                if (genericClass == entity.genericClass) {
                    newList.add(entity);
                }
            }
        }
        return newList;
    }

    /**
     *  Gets the descendantsOfType attribute of the EntityModel object
     *
     * @return    The descendantsOfType value
     */
    public List getDescendantsOfType(final eEqType eqType, final eClass genericClass) {
        // Unlike getDescendants(), these type searches also test this model itself before its
        // subtree.
        final ArrayList newList = new ArrayList();
        getDescendantsOfType(eqType, genericClass, newList);
        return newList;
    }

    private List getDescendantsOfType(final eEqType eqType, final eClass genericClass, final List list) {
        // Pre-order, depth-first: this node is appended before its children, and each child's
        // subtree is finished before the next child.
        if (getEqTypeEnum() == eqType && this.genericClass == genericClass) {
            list.add(this);
        }
        // Get all the syncronized children in children vector. Avoid making copy of children vector
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                ((EntityModel) it.next()).getDescendantsOfType(eqType, genericClass, list);
            }
        }
        return list;
    }

    /**
     *  Gets the descendantsOfType attribute of the EntityModel object
     *
     * @return    The descendantsOfType value
     */
    public List getDescendantsOfType(final eEqType eqType) {
        final ArrayList newList = new ArrayList();
        getDescendantsOfType(eqType, newList);
        return newList;
    }

    public List getDescendantsOfEqType(final int eqType) {
        // Converts the raw code with eEqType.from_int before searching.
        return getDescendantsOfType(eEqType.from_int(eqType));
    }

    private List getDescendantsOfType(final eEqType eqType, final List list) {
        if (getEqTypeEnum() == eqType) {
            list.add(this);
        }
        // Get all the syncronized children in children vector. Avoid making copy of children vector
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                ((EntityModel) it.next()).getDescendantsOfType(eqType, list);
            }
        }
        return list;
    }

    /**
     *  Gets the descendantsOfGenericClass attribute of the EntityModel object
     *
     * @return    The descendantsOfType value
     */
    public List getDescendantsOfType(final eClass genericClass) {
        final ArrayList newList = new ArrayList();
        getDescendantsOfType(genericClass, newList);
        return newList;
    }

    public List getDescendantsOfClassType(final int classType) {
        // Converts the raw code with eClass.from_int before searching.
        return getDescendantsOfType(eClass.from_int(classType));
    }

    private List getDescendantsOfType(final eClass genericClass, final List list) {
        if (this.genericClass == genericClass) {
            list.add(this);
        }
        // Get all the syncronized children in children vector. Avoid making copy of children vector
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                ((EntityModel) it.next()).getDescendantsOfType(genericClass, list);
            }
        }
        return list;
    }

    public List getMfgEntities() {
        final ArrayList list = new ArrayList();
        getMfgEntities(list);
        return list;
    }

    /**
     * Collects every MfgEntityModel in the subtree, this model included, in pre-order.
     */
    private List getMfgEntities(final List list) {
        // Get all the syncronized children in children vector. Avoid making copy of children vector
        if (this instanceof MfgEntityModel) {
            list.add(this);
        }
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                ((EntityModel) it.next()).getMfgEntities(list);
            }
        }
        return list;
    }

    /**
     *  Get all descendants
     *
     * @return    the descendants list
     */
    public List getDescendants() {
        // Returns every model below this one in pre-order; this model itself is not included.
        final ArrayList newList = new ArrayList();
        getDescendants(newList);
        return newList;
    }

    protected List getDescendants(final List list) {
        // Get all the syncronized children in children vector. Avoid making copy of children vector
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                // Each child is added before its own subtree is walked, which gives the pre-order.
                final IEntityModel model = (IEntityModel) it.next();
                list.add(model);
                ((EntityModel) model).getDescendants(list);
            }
        }
        return list;
    }

    /**
     *  Find the nearest ancestor of the given equipment type
     *
     * @param eqType  the equipment type to look for
     * @return        the ancestor, or null if there is none
     */
    public EntityModel getAncestorOfType(final eEqType eqType) {
        // The search starts at the parent, so this model never matches itself; null means no
        // ancestor has the type.
        EntityModel entity = parent;
        while (entity != null) {
            if (entity.getEqTypeEnum() == eqType)
                return entity;
            entity = entity.parent;
        }
        return null;
    }

    public IEntityModel getAncestorOfEqType(final int eqType) {
        return getAncestorOfType(eEqType.from_int(eqType));
    }

    public EntityModel getAncestorOfType(final eClass genericClass) {
        EntityModel entity = parent;
        while (entity != null) {
            // Classes are compared by numeric value here rather than by reference.
            if (entity.genericClass.value() == genericClass.value())
                return entity;
            entity = entity.parent;
        }
        return null;
    }

    public IEntityModel getAncestorOfClassType(final int classType) {
        return getAncestorOfType(eClass.from_int(classType));
    }

    /**
     * Both the type and the class must match on the same ancestor.
     */
    public EntityModel getAncestorOfType(final eEqType eqType, final eClass genericClass) {
        EntityModel entity = parent;
        while (entity != null) {
            if (eqType == entity.getEqTypeEnum() && genericClass == entity.genericClass)
                return entity;
            entity = entity.parent;
        }
        return null;
    }

    /**
     *  Update the objects value
     */
    protected void updateLocal() {
        // Handles a CHANGED event by clearing cached attributes and comparing the equipment type
        // before and after a fresh read.
        if (edb.on)
            edb.println("updateLocal() " + Integer.toHexString(getEntityIndex()));

        // Reset state of each attribute. All of them will be read from the node
        // on subsequent requests (get)
        this.alarmProfileName.update();
        // If the type of this entity has changed, then we should reread its
        // neighbors, parent, and children!
        final eEqType oldType = getEqTypeEnum();
        // Before this call the holder returns the old cached type; after it the type is reread
        // from the node.
        equipmentType.update();
        final eEqType newType = getEqTypeEnum();

        if (edb.on) {
            SONETTDMTerminology sonetTDM = SONETTDMTerminology.instance();
            int oi = (oldType != null) ? oldType.value() : -1,
                    ni = (newType != null) ? newType.value() : -1;
            edb.println("type old=" + oi + "/'" +
                    eqType2Name(sonetTDM, oldType) + "' new=" + ni + "/'" +
                    eqType2Name(sonetTDM, newType) + "'");
        }
        // If either read gives null, the change is treated as a plain update rather than a type
        // change.
        if (oldType != null && newType != null && oldType.value() != newType.value()) {
            if (edb.on) edb.println("type changed, updating structure");
            // Restoring the old type keeps this model sorting under its old key, so the structural
            // diff sees the old and new entities as distinct and removes this model from its
            // parent's TreeSet under the key it was inserted with.
            equipmentType.setValueExternally(oldType);
            updateStructure();
        }
        else {
            if (edb.on) edb.println("type UNchanged, notifying observers");
            // The changed flag must be set before the base class notifies, or observers receive
            // nothing.
            setChanged();
            super.updateLocal();
        }
    }

    /**
     * Diffs the current hierarchy under this model's chassis against the freshly discovered newETM
     * and applies the result to the live table.
     */
    final void updateStructure(final EntityTableModel newETM, final long startTime) {
        getIndex();
        long lastTime = startTime;
        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 1: Discovery " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
            lastTime = nowTime;
        }
        // The chassis is looked up in the new table by index; a missing chassis leaves newModel
        // null, which means the whole shelf is gone.
        final IChassisModel s = getChassis();
        EntityModel newModel = null;
        try {
            newModel = (EntityModel) newETM.getEntityModelByIndex(s.getIndex());
        }
        catch (final AbstractCmsNoSuchEntityException e) {
            if (edb.on())
                edb.println("Chassis does not appear in the ETM, we must be in the process of deleting it.");
        }

        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 2: Find entity in new table " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
            lastTime = nowTime;
        }

        //	Find the differences between the two entities
        final List traversalList = new ArrayList();

        //	Build the set for the previous entity hierarchy
        final Set oldTree = new TreeSet(comparator);
        // A freshly discovered table holds new objects, so normally this differs from newModel and
        // the old tree is collected from the live chassis.
        if (this != newModel) {
            if (newModel == null) {
                // With no new chassis, the old chassis itself joins the old tree so that it lands
                // in the deleted set.
                oldTree.add(getChassis());
            }
            traversalList.add(getChassis());
        }
        // Breadth-first walk using the list as a queue; every descendant of the start node goes
        // into the set, while the start node is added only by the special case above.
        while (traversalList.size() > 0) {
            final EntityModel entity = (EntityModel) traversalList.remove(0);
            synchronized (entity.children) {
                for (Iterator it = entity.children.iterator(); it.hasNext(); ) {
                    final EntityModel next = (EntityModel) it.next();
                    oldTree.add(next);
                    traversalList.add(next);
                }
            }
        }
        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 3: Make tree for old " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
            lastTime = nowTime;
        }
        //	Build the set for the current entity hierarchy
        final Set newTree = new TreeSet(comparator);
        // The new tree is collected from the rediscovered chassis, whose children are the freshly
        // built models.
        if (newModel != null) {
            if (this == newModel) {
                newTree.add(newModel);
            }
            traversalList.add(newModel);
        }
        while (traversalList.size() > 0) {
            final EntityModel entity = (EntityModel) traversalList.remove(0);
            synchronized (entity.children) {
                for (Iterator it = entity.children.iterator(); it.hasNext(); ) {
                    final EntityModel next = (EntityModel) it.next();
                    newTree.add(next);
                    traversalList.add(next);
                }
            }
        }
        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 4: Make tree for new " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
            lastTime = nowTime;
        }

        //			Find the added entities
        final Collection addedChildren = new TreeSet(comparator);
        // Set difference under the comparator: a model counts as unchanged when its position,
        // index, type, parent chain and node id all match. Example: a card at position 5 present
        // only in the new tree ends up here.
        addedChildren.addAll(newTree);
        addedChildren.removeAll(oldTree);
        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 5: Find added " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
            lastTime = nowTime;
        }

        //			Find the deleted entities
        final Collection deletedChildren = new TreeSet(comparator);
        // Models present only in the old tree are the removed entities.
        deletedChildren.addAll(oldTree);
        deletedChildren.removeAll(newTree);
        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 6: Find deleted " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
            lastTime = nowTime;
        }

        boolean noAdds = addedChildren.isEmpty();
        boolean noDeletes = deletedChildren.isEmpty();
        // With no structural change, only the remote reference of this model is refreshed from its
        // rediscovered counterpart.
        if (noAdds && noDeletes) {
            try {
                //				If there are no adds or deletes, then just refresh our entity reference
                final EntityModel newE = (EntityModel) newETM.getEntityModelByIndex(getIndex());
                if (newE != null) {
                    entityRef = newE.entityRef;
                }
            }
            catch (final AbstractCmsNoSuchEntityException e) {
                if (edb.on()) edb.println(this +
                        " does not appear in the ETM, we must be in the process of deleting it.");
            }

        }
        // The live table, not newETM, is passed in, so added models are attached under the
        // surviving parents. In this class needNotify() is false, so this notification fires only
        // in subclasses that override it.
        if (update(node.getEntityTableModel(), addedChildren, deletedChildren) && needNotify()) {
            edb.finest("In updateStructure, notifying observers: added " + this + " to " + parent);
            setChanged();
            notifyObservers(ModelUpdateType.ADDED);
        }
        if (edb.isFineEnabled()) {
            final long nowTime = System.currentTimeMillis();
            edb.fine("Finished 7: Send updates " + (nowTime - lastTime) + "ms" +
                    " (Total " + (nowTime - startTime) + "ms)");
        }
    }

    /**
     *  Verify our children, and add/delete new children from the ETM so that
     *  the ETM contains everything in the node table.
     */
    protected final void updateStructure() {
        // Entry point on ADDED, DELETED and type-change events: rediscovers the chassis entity
        // table into a new table and diffs it against the live tree.
        if (edb.isFineEnabled())
            edb.fine("--------- updateStructure " + Integer.toHexString(index) + " ----------");
        //	The whole purpose of updateStructure is to keep us up to date
        //	with the node: rediscover the entity table of our chassis and
        //	compare it with what we have.
        try {
            final long startTime = System.currentTimeMillis();
            final EntityTableModel newETM = new EntityTableModel(node);
            final IChassisModel s = getChassis();
            // Without a resolved chassis, discovery falls back to chassis index 1.
            final int ci = s != null ? s.getIndex() : 1;
            newETM.discoverEntityTableByChassis(ci);
            updateStructure(newETM, startTime);
        }
        catch (final NullPointerException e) {
            edb.severe("Caught " + e + " in updateStructure");
            if (edb.on())
                edb.printStackTrace(e);
        }
    }

    /**
     * Finds, in the given table, the model whose index matches the parent that retrieved had in
     * its own tree; null if retrieved has no parent or the index is absent.
     */
    private EntityModel getParentOf(final EntityTableModel newETM, final EntityModel retrieved) {
        EntityModel newP;
        if (retrieved.parent != null) {
            try {
                final int pi = retrieved.parent.getIndex();
                newP = (EntityModel) newETM.getEntityModelByIndex(pi);
            }
            catch (final AbstractCmsNoSuchEntityException e) {
                newP = null;
            }
        }
        else
            newP = null;
        return newP;
    }

    /**
     *  Add/delete a bunch of entities at once.  Sends one update to each parent
     *  that received new children.
     *
     * @param newETM           entity table the added entities are registered in
     * @param addedChildren    entities to add
     * @param deletedChildren  entities to delete
     * @return true if nothing was added or deleted
     */

    private boolean update(final EntityTableModel newETM,
                           final Collection addedChildren, final Collection deletedChildren) {
        final int ac = addedChildren.size();
        final int dc = deletedChildren.size();
        if (edb.on())
            edb.println("Added " + ac + " child" + (ac == 1 ? "" : "ren")
                    + ", and deleted " + dc + " child" + (dc == 1 ? "" : "ren") + ".");

        // Nothing to add or delete: reports true so the caller can treat it as an unchanged
        // refresh.
        if (ac <= 0 && dc <= 0) {
            //	All of the children were exactly the same as the ones we already have.
            return true;
        }

        //	Start the rebuilding process!
        //	Detach the deleted ones and then delete them
        if (dc > 0) {
            // ChildComparator orders descendants before their ancestors, so children are detached
            // and destroyed before their parents.
            final TreeSet r2 = new TreeSet(new ChildComparator());
            r2.addAll(deletedChildren);
            for (Iterator it = r2.iterator(); it.hasNext(); ) {
                final EntityModel e = (EntityModel) it.next();
                // A model whose table link is already null was destroyed earlier, so it is
                // skipped.
                if (e.etm != null) {
                    //	Detach from our parent
                    EntityModel p = e.parent;
                    if (edb.on())
                        edb.println("Removing 0x" + Integer.toHexString(e.getIndex()));
                    if (p != null) {
                        synchronized (p.children) {
                            // Detaching under the parent's lock keeps concurrent child iterations
                            // consistent.
                            p.children.remove(e);
                        }
                    }
                    //	Destroy the entity model
                    destroyEntity(e);
                }
            }
        }

        if (ac > 0) {
            // Before sending the update signal, construct a Map Entity -> vector of its
            // children. Once it is constructed, we send one notifyObservers() for each
            // entity.
            final TreeMap addedChildrenMap = new TreeMap(new ParentComparator());

            //	Reattach and attach the rest
            final TreeSet r2 = new TreeSet(new ParentComparator());
            // ParentComparator puts ancestors first, so a new parent is registered in the table
            // before its children look it up.
            r2.addAll(addedChildren);
            for (Iterator it2 = r2.iterator(); it2.hasNext(); ) {
                final EntityModel e = (EntityModel) it2.next();
                // The parent is found by index in the live table, which resolves to the surviving
                // old model or to a new parent registered earlier in this loop.
                final EntityModel newP = getParentOf(newETM, e);
                if (edb.on())
                    edb.println("Adding 0x" + Integer.toHexString(e.getIndex()));
                if (newP != null) {
                    //	Add to old entity
                    newP.add(e);
                    ArrayList list = (ArrayList) addedChildrenMap.get(newP);
                    if (list == null) {
                        list = new ArrayList();
                        addedChildrenMap.put(newP, list);
                    }
                    list.add(e);
                }
                // Registering in the table lets later children in this loop find this model as
                // their parent.
                if (newETM != null)
                    newETM.addModel(e);
                // init() runs after attachment so that the model registers for events and resolves
                // its chassis through the new parent link.
                e.init();
            }
            //  Send all the notifyObservers() calls now.
            for (final Iterator i = addedChildrenMap.entrySet().iterator(); i.hasNext(); ) {
                final Map.Entry entry = (Map.Entry) i.next();
                final EntityModel em = (EntityModel) entry.getKey();
                em.sendUpdates((ArrayList) entry.getValue());
            }
        }

        // Something was added or deleted.
        return false;
    }

    /**
     *  Delete the objects content from the internal model
     */
    protected void deleteLocal() {
    }

    /**
     *  Should we notify observers of changes?  The default is to ignore local
     *  additions and changes.
     *
     * @return    Should we notify observers of changes?
     */
    protected boolean needNotify() {
        // Subclasses return true to have updateStructure announce their own structural changes.
        return false;
    }

    /**
     *  Send us some updates.<br> <br> From event data we know if it was
     *  changed, added or deleted
     *
     * @param From  who sent this
     * @param arg   Element info
     */
    public final void update(final Observable From, final Object arg) {
        // Event entry point from the dispatcher; events from sources other than CmsObservable are
        // logged and ignored.
        edb.fine("update(" + From + ", " + arg + ")");
        if (!(From instanceof CmsObservable)) {
            edb.warning("update(): Unrecognized Observable = " + From + ", arg = " + arg);
            return;
        }
        final CmsObservable fromModel = (CmsObservable) From;
        // The argument must be an ObjectMessageInfo; any other type makes this cast throw.
        final ObjectMessageInfo eventInfo = (ObjectMessageInfo) arg;
        // based on the updateType , call proper private method
        final int updateType = eventInfo.getUpdateType();
        if (edb.on())
            edb.println("update(): this=" + this + ", From=" + From +
                    ", arg=" + EnumStrings.getStrings(eUpdateType.class)[updateType]);
        // The raw codes map to the logged actions: 1 is CHANGED, 0 is DELETED and 2 is ADDED.
        switch (updateType) {
            case 1:
                edb.fine("update(): " + this + " CHANGED");
                changedReceived(fromModel, eventInfo);
                break;
            case 0:
                edb.fine("update(): " + this + " DELETED");
                deletedReceived(fromModel, eventInfo);
                break;
            case 2:
                edb.fine("update(): " + this + " ADDED");
                addedReceived(fromModel, eventInfo);
                break;

            default:
                edb.warning("update(): ILLEGAL UpdateType: " + updateType);
        }

    }

    /**
     *  Add a new entity to this entities children
     *
     * @param eventInfo  the entity
     */
    protected void addedReceived(final CmsObservable From, final ObjectMessageInfo eventInfo) {
        // The event content is not used; the whole chassis hierarchy is rediscovered and diffed.
        updateStructure();
    }

    /**
     *  Change the values to these specified in the event data
     *
     * @param eventInfo  the entity
     */
    protected void changedReceived(final CmsObservable From, final ObjectMessageInfo eventInfo) {
        // A change only refreshes attributes, unless the equipment type changed, in which case
        // updateLocal escalates to a structure update.
        updateLocal();
    }

    /**
     *  Remove the entity from our children
     *
     * @param eventInfo  The entity
     */
    protected void deletedReceived(final CmsObservable From, final ObjectMessageInfo eventInfo) {
        // The local hook runs first, then the full resync removes the deleted entity.
        deleteLocal();
        updateStructure();
    }

    /**
     *  Information string for the object
     *
     * @return    information string
     */
    public String toString() {
        return "Entity[" + toShortString() + "]";
    }

    /**
     *  Get our hashcode, just the index!
     *
     * @return    The hashCode value
     */
    public int hashCode() {
        // Consistent with equals(), because models the comparator finds equal always share
        // entityIndex.
        return entityIndex;
    }

    /**
     *  Indicate if the entity is the same, i.e. the comparator orders both
     *  entities equally.
     *
     * @param o  Check the entity compares to us
     * @return   Comparison result
     */
    public boolean equals(final Object o) {
        if (o instanceof EntityModel) {
            // Equality means a zero comparator result, which covers position, index, type, parent
            // chain and node id, and may read the type remotely.
            return comparator.compare(this, o) == 0;
        }
        return false;
    }

    /**
     * Total order used for children, the diff trees and equality: position in parent, then entity
     * index, then equipment type, then the parent chain, then the node id.
     */
    public static class EntityModelComparator implements Comparator {
        /**
         * Walks both parent chains recursively on a full tie; a model with a parent sorts before a
         * parentless one. Example: two ports equal on position, index and type whose parents sit
         * at positions 2 and 3 compare as -1.
         */
        private int cmp(final EntityModel e1, final EntityModel e2) {
            int r = 0;
            final int e1pip = e1.getPositionInParent();
            final int e2pip = e2.getPositionInParent();
            final int e1i = e1.getEntityIndex();
            final int e2i = e2.getEntityIndex();
            // getEqType may contact the node, but on failure it returns the cached value, so the
            // key stays stable.
            final int e1t = e1.getEqType();
            final int e2t = e2.getEqType();

            if (e1pip < e2pip) {
                r = -1;
            }
            else if (e1pip > e2pip) {
                r = +1;
            }
            else if (e1i < e2i) {
                r = -1;
            }
            else if (e1i > e2i) {
                r = +1;
            }
            else if (e1t < e2t) {
                r = -1;
            }
            else if (e1t > e2t) {
                r = +1;
            }
            else if (e1.parent != null) {
                if (e2.parent != null) {
                    r = cmp(e1.parent, e2.parent);
                }
                else {
                    r = -1;
                }
            }
            else if (e2.parent != null) {
                r = +1;
            }

            return r;
        }

        public int compare(final Object o1, final Object o2) throws ClassCastException {
            int r = 0;
            // The same instance compares as 0 without reading any keys.
            if (o1 != o2) {
                final EntityModel e1 = (EntityModel) o1;
                final EntityModel e2 = (EntityModel) o2;
                r = cmp(e1, e2);
                // The node id tie-break keeps identical-looking entities of different nodes
                // distinct; same node and same keys still yield 0.
                if (r == 0) { // two different entries are equal w.r.t. cmp(x,y); but not identical
                    // so distinguish them by node instance id
                    // so that treeset can order them properly
                    final int id1 = e1.getNodeModelDelegate().getNodeId();
                    final int id2 = e2.getNodeModelDelegate().getNodeId();
                    if (id1 < id2) {
                        r = -1;
                    }
                    else if (id1 > id2) {
                        r = +1;
                    }
                }
            }
            return r;
        }

    }

    /**
     *  <B><pre>
     *  Get short description of entity. Format:
     *  DB-NAME_OF_AGENT-0xINDEX, EQ_TYPE_NAME/GENERIC_CLASS @POS_IN_PARENT
     *  (UNKNOWN if the node cannot be reached)</pre></b>
     *
     * @return    description
     */
    public String toShortString() {
        // Built once and cached; the name arrays are indexed directly by the type code and the
        // class value.
        if (description == null) {
            final String[] et = EnumStrings.getStrings(eEqType.class);
            final String[] ec = EnumStrings.getStrings(eClass.class);

            try {
                description = node.dbName() + "-0x" + Integer.toHexString(entityIndex) +
                        ", " + et[getEqType()] + "/" + ec[genericClass.value()] +
                        " @" + positionInParent;
            }
            catch (final CmsCommFailException fe) {
                edb.println("Caught CmsCommFailException in toString");
                if (edb.on())
                    edb.printStackTrace(fe);

                // A communication failure caches "UNKNOWN" for good, because the cache is never
                // cleared.
                description = "UNKNOWN";
            }
        }
        return description;
    }

    /**
     *  Return the display name of the type of this equipment.
     *
     * @return    The eqTypeName value
     */
    public String getEqTypeName() {
        try {
            // Returns null when the type cannot be read, and "?" when the terminology lookup
            // throws AnnotatedException.
            return eqType2Name(Model.getTDMTerminology(this), getEqTypeEnum());
        }
        catch (final AnnotatedException e) {
            return "?";
        }
    }

    /**
     *  Convert an eqType code to a string (usually the name from
     *  <code>EqTypeHelper</code>, but sometimes different).
     *
     * @param tdm     terminology used for the name lookup
     * @param eqType  eEqType value
     * @return        The resulting String.
     */
    public static String eqType2Name(final TDMTerminology tdm, final int eqType) {
        // Optical card types get fixed short names here; every other code goes to EqTypeHelper
        // with the given terminology.
        switch (eqType) {
            case eEqType._OPT_BST:
                return "OPT-BST";
            case eEqType._OPT_BST_L:
                return "OPT-BST L";

            case eEqType._OPT_BST_E:
                return "OPT-BST E";

            case eEqType._OPT_AMP_L:
                return "OPT-AMP L";

            case eEqType._OPT_PRE:
                return "OPT-PRE";

            case eEqType._OSCM_CARD:
                return "OSCM";

            case eEqType._OSC_CSM_CARD:
                return "OSC-CSM";

            case eEqType._AD_1C_CARD:
                return "AD-1C";
            case eEqType._AD_2C_CARD:
                return "AD-2C";
            case eEqType._AD_4C_CARD:
                return "AD-4C";
            case eEqType._AD_4B_CARD:
                return "AD-4B";
            case eEqType._AD_1B_CARD:
                return "AD-1B";
            default:
                return EqTypeHelper.eqTypeToName(tdm, eqType);
        }
    }

    public static final String eqType2Name(final TDMTerminology pm, final eEqType eqt) {
        // A null type, for example an unreadable one, gives a null name.
        if (eqt == null) return null;
        return eqType2Name(pm, eqt.value());
    }

    /**
     *  Convert a string to an eqType.  Inverse of eqType2Name().
     *
     * @param delegate Required to access the platform from shelf, really
     *                   should be in Environment!
     * @param eqName     The string to be converted to an <code>eEqType</code>.
     * @return           The eqType value
     */
    public static final eEqType name2EqType(final NodeModelDelegate delegate, String eqName) {
        //	Map the short name to the name known by the platform
        if (eqName.compareTo("OPT-BST") == 0) eqName = "Optical booster";
        if (eqName.compareTo("OPT-PRE") == 0) eqName = "Optical preamplifier";
        if (eqName.compareTo("OPT-BST L") == 0) eqName = "Optical booster L";
        if (eqName.compareTo("OPT-AMP L") == 0) eqName = "Optical amplifier L";
        if (eqName.compareTo("OPT-BST E") == 0) eqName = "Optical booster ENH";

        if (eqName.compareTo("OSC-CSM") == 0) eqName = "OSC + Combiner/Separator";
        if (eqName.compareTo("OSCM") == 0) eqName = "OSC Module";

        if (eqName.compareTo("AD-1B") == 0) eqName = "OADM 1 band";
        if (eqName.compareTo("AD-4B") == 0) eqName = "OADM 4 bands";
        if (eqName.compareTo("AD-1C") == 0) eqName = "OADM 1 channel";
        if (eqName.compareTo("AD-2C") == 0) eqName = "OADM 2 channels";
        if (eqName.compareTo("AD-4C") == 0) eqName = "OADM 4 channels";
        // Names without a mapping above are passed to the platform unchanged.
        return eEqType.from_int(delegate.getPlatform().eqTypeName2EqType(eqName));
    }

    public int getMediumType() {
        // Defaults to 1; only OC3 to OC192 ports read the line's medium type, and a failed read
        // keeps the default.
        int mediumType = 1;
        final int eqType = getEqType();
        switch (eqType) {
            case eEqType._OC3_PORT:
            case eEqType._OC12_PORT:
            case eEqType._OC48_PORT:
            case eEqType._OC192_PORT:
                // This branch casts this model to IPortModel and its interface to TdmLineModel, so
                // those types must hold for OC port models.
                final TdmLineModel tlm = (TdmLineModel) ((IPortModel) this).getInterfaceModel();
                try {
                    mediumType = tlm.getLineInfoMediumType();
                }
                catch (final NoSuchInterface e) {
                    edb.printStackTrace(e);
                }
                catch (final WrongInterfaceType e) {
                    edb.printStackTrace(e);
                }
                // the default medium type stays if reading fails
                break;
            default:
                break;
        }

        return mediumType;
    }

    public int getPayloadType() {
        // Payload codes are raw IDL values chosen by equipment type; unknown types give 0 and a
        // severe log entry.
        final IFramingType ft = FramingType.getFramingType(getFramingType());
        // eqType and payload type values are the raw IDL codes
        int payloadType = 0;
        final int mediumType = getMediumType();
        int eqType = getEqType();
        switch (eqType) {
            case eEqType._DS1_LINE_CARD:
            case eEqType._DS1N_LINE_CARD:
            case eEqType._DS1_VT_MAPPED:
            case eEqType._DS1_E1_56_LINE_CARD:
                payloadType = 5;
                break;
            case eEqType._EPOS_100_LINE_CARD:
            case eEqType._EPOS_1000_LINE_CARD:
                payloadType = 6;
                break;
            case eEqType._OC3_PORT:
            case eEqType._OC12_PORT:
            case eEqType._OC48_PORT:
            case eEqType._OC192_PORT:
                // Example: an OC48 port with SONET framing and medium type 0 gives 7; with the
                // default medium type 1, the framing's optical payload type is used.
                if (ft.isSonet() && mediumType == 0) {
                    payloadType = 7;
                }
                else {
                    payloadType = ft.getOpticalPayloadType();
                }
                break;
            case eEqType._EC1_PORT:
                payloadType = 2;
                break;
            case eEqType._DS3:
                payloadType = 3;
                break;
            case eEqType._DS3_TRANS_MUX:
                payloadType = 4;
                break;
            case eEqType._ETHER_10_100_T:
            case eEqType._ETHER_1000_F:
                payloadType = 13;
                break;
            case eEqType._ETHER_1000_HDGE:
                payloadType = 8;
                break;
            case eEqType._E1N_LINE_CARD:
            case eEqType._E1_PORT:
            case eEqType._E1_LINE_CARD:
            case eEqType._E1_42_LINE_CARD:
            case eEqType._E1N_42_LINE_CARD:
                payloadType = 10;
                break;
            case eEqType._E3_LINE_CARD:
                payloadType = 11;
                break;
            case eEqType._DS3I_LINE_CARD:
            case eEqType._DS3IN_LINE_CARD:
                payloadType = 12;
                break;
            case eEqType._L2SC_POS_PORT:
                payloadType = 14;
                break;
            case eEqType._STM1E_PORT:
                eStm1eMode mode = null;
                try {
                    final TdmPortModel tpm = (TdmPortModel) this;
                    final TdmLineModel tlm = tpm.getTdmLineModel();
                    mode = tlm.getStm1eMode();
                }
                catch (final Exception e) {
                    edb.severe("Can't get STM1E mode from a STM1E port");
                    edb.printStackTrace(e);
                }
                // A null mode, left by a failed read, matches no branch, so the payload stays 0.
                if (mode == eStm1eMode.STM_MODE)
                    payloadType = 9;
                else if (mode == eStm1eMode.E4_FRAMED_MODE)
                    payloadType = 15;
                else if (mode == eStm1eMode.E4_UNFRAMED_MODE)
                    payloadType = 16;
                break;
            case eEqType._FCMR_PORT:
                payloadType = 17;
                break;
            case eEqType._L1P_POS_PORT:
            case eEqType._CE_1000_POS_PORT:
                payloadType = 18;
                break;
            case eEqType._DS1I_LINE_CARD:
                payloadType = 5;
                break;
            default:
                payloadType = 0;
                edb.severe("getPayloadType(): UNKNOWN payload type returned for " + getEqTypeName() +
                        ", eqType " + eqType);
                break;
        }
        return payloadType;
    }

    /**
     * This base version just returns null.
     */
    public ILoNum getMaxLo(final int HoNum) {
        // Subclasses may return a limit; this version has none.
        return null;
    }

    /**
     * Deprecated; always throws.
     */
    public int getMaxVt() {
        throw new DeprecatedMethodCalled("FTG deprecated: EntityModel.getMaxVt()");
    }

    public List getConnectionsList() {
        // The base EntityModel class has no knowledge of who is
        // connected to whom.
        return new LinkedList();
    }

    public boolean isCompatiblePGEntity(final IEntityModel other) {
        // Decides whether other may join a protection group with this entity; any combination not
        // covered below is incompatible.
        boolean compatible = false;

        if (this.getEqType() == eEqType._E3_LINE_CARD) {
            // An uplink protection group can contain other uplink modules, or
            // an optical port.
            compatible = other.getEqType() == eEqType._E3_LINE_CARD ||
                    ((other instanceof IPortModel) && ((IPortModel) other).isOptical());
        }
        else if ((this.getEqType() == eEqType._DS3I_LINE_CARD)
                || (this.getEqType() == eEqType._DS3IN_LINE_CARD)) {
            // An OT protection group can contain other OTs, or
            // optical ports.
            compatible = (other.getEqType() == eEqType._DS3I_LINE_CARD) || (other.getEqType() == eEqType._DS3IN_LINE_CARD) ||
                    ((other instanceof IPortModel) && ((IPortModel) other).isOptical());
        }
        else if (this instanceof IPortModel && ((IPortModel) this).isOptical()) {
            // This entity is an Opt port.
            // A local PG link can also have an electrical module
            // as it's tail end.
            compatible = (other instanceof IModuleModel) && ((IModuleModel) other).isValidPGElectricalCard();
        }
        return compatible;
    }

    /**
     * Logs and returns the CORBA UNKNOWN exception without throwing it; the caller decides whether
     * to throw.
     */
    protected UNKNOWN doUnknown(final String msg, final UserException exc) {
        edb.warning("Caught " + exc + " in " + msg);
        if (edb.on())
            edb.printStackTrace(exc);

        return new UNKNOWN("Caught " + exc + " in " + msg);
    }

    public boolean supportsJ1PathTrace(final CircuitType c) {
        // Delegates the J1 path-trace decision for this entity and circuit type to PathTraceUtil.
        return PathTraceUtil.supportsJ1PathTrace(this, c);
    }

    public boolean onPortlessPort() {
        // True only for ports above 12 on a DS3XM12 module. Example: port 13 is portless, port 12
        // is not.
        IModuleModel binder = getModuleModel();
        if (binder != null) {
            if (binder.getEqType() == eEqType._DS3XM12_LINE_CARD) {
                if (getPort() > 12) return true;
            }
        }
        return false;
    }

    public boolean onPairPortlessPorts(final IEntityModel entityModel) {
        // Both entities must be portless ports, ordered so that e1 has the lower port number.
        if (onPortlessPort() && entityModel.onPortlessPort()) {
            IEntityModel e1, e2;
            if (getPort() < entityModel.getPort()) {
                e1 = this;
                e2 = entityModel;
            }
            else {
                e1 = entityModel;
                e2 = this;
            }
            // A pair is an odd port followed by the next even one. Example: 13 and 14 pair; 14 and
            // 15 do not, since 15 is odd.
            if (((e2.getPort() % 2) == 0) && ((e1.getPort() + 1) == e2.getPort()))
                return true;
        }
        return false;
    }

    public boolean conditionExist(final String strCond) {
        // Decodes the condition name and fetches all alarms with that condition from the node's
        // alarm store.
        final ArrayList eventInfos = node.getElementAlarmStore()
                .getAlarmByCondition(node.getAlarmDecoder().getCondition(strCond, 0));
        Object eventInfo = null;
        for (Object eventInfo1 : eventInfos) {
            eventInfo = eventInfo1;
            // Matches alarms raised on this entity's index whose state is not 'C'.
            if ((((EventInfo) eventInfo).getIndex() == this.getIndex()) && (((EventInfo) eventInfo).getState() != 'C'))
                return true;

        }
        return false;
    }

    boolean supportXC() {
        // Base entities report no cross-connect support.
        return false;
    }

    /**
     * inRPRMode ?
     *
     * @return true if in RPR Mode
     */
    public boolean inRPRMode() {
        boolean res = false;
        getEqType();
        IModuleModel binderModel = getModuleModel();
        // The RPR mode comes from the containing module; without a module the answer is false.
        if (binderModel != null)
            res = binderModel.isRPRMode();
        return res;
    }

    /**
     * Reverse of ParentComparator: descendants sort before ancestors, and unrelated entities sort
     * by descending index; equal indices count as the same element.
     */
    static class ChildComparator extends ParentComparator {
        public int compare(final Object o1, final Object o2) throws ClassCastException {
            int result = 0;
            final EntityModel e1 = (EntityModel) o1;
            final EntityModel e2 = (EntityModel) o2;
            final int i1 = e1.getIndex(), i2 = e2.getIndex();
            if (i1 == i2) {
                result = 0;
            }
            else if (isAncestorOf(e1, e2)) {
                result = 1;
            }
            else if (isAncestorOf(e2, e1)) {
                result = -1;
            }
            else if (i1 < i2) {
                result = +1;
            }
            else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Ancestors sort before descendants, and unrelated entities sort by ascending index; equal
     * indices compare as 0, so a TreeSet keeps one model per index.
     */
    static class ParentComparator implements Comparator {

        public int compare(final Object o1, final Object o2) throws ClassCastException {
            int result = 0;
            final EntityModel e1 = (EntityModel) o1;
            final EntityModel e2 = (EntityModel) o2;
            final int i1 = e1.getIndex(), i2 = e2.getIndex();
            if (i1 == i2) {
                result = 0;
            }
            else if (isAncestorOf(e1, e2)) {
                result = -1;
            }
            else if (isAncestorOf(e2, e1)) {
                result = 1;
            }
            else if (i1 < i2) {
                result = -1;
            }
            else {
                result = 1;
            }

            return result;
        }

        /**
         * Walks up e2's parent chain comparing indices; the parameter is reassigned only locally.
         */
        protected boolean isAncestorOf(final EntityModel e1, EntityModel e2) {
            while (e2.parent != null) {
                if (e1.index == e2.parent.index) {
                    return true;
                }
                e2 = e2.parent;
            }
            return false;
        }
    }

    public IEntityModel isProtected() {
        // Works only for port models: returns the other member of a 1+1 or Y-cable group, or else
        // the protect module of the module's protection group; otherwise null.
        IEntityModel protectEntityModel = null;
        ModuleModel module = (ModuleModel) getModuleModel();
        if (this instanceof PortModel) {
            try {
                final InterfaceModel im = (InterfaceModel) ((PortModel) this).getInterfaceModel();
                final ElementModel em = im.getElementModel();
                if (em instanceof OnePlusOneModel) {
                    final OnePlusOneModel onePlusOneModel = (OnePlusOneModel) em;
                    // Identity comparison decides which side this port is on, and the opposite
                    // side is returned.
                    if (this == onePlusOneModel.getProtectEntityModel()) {
                        protectEntityModel = onePlusOneModel.getMainEntityModel();
                    }
                    else {
                        protectEntityModel = onePlusOneModel.getProtectEntityModel();
                    }
                }
                else if (em instanceof YCableModel) {
                    final YCableModel yCableModel = (YCableModel) em;
                    if (this == yCableModel.getProtectEntityModel()) {
                        protectEntityModel = yCableModel.getMainEntityModel();
                    }
                    else {
                        protectEntityModel = yCableModel.getProtectEntityModel();
                    }
                }
                else if (module.getProtectionGroupModel() != null) {
                    protectEntityModel = module.getProtectionGroupModel().getProtectModuleModel();
                }
            }
            catch (final AbstractCmsNoSuchElementException e) {

            }
            catch (final AbstractCmsNoSuchEntityException e) {
                this.db.printStackTrace(e);
            }
        }
        return protectEntityModel;
    }

    /**
     * Return the peer entity if this port is Y-cable protected.
     *
     * @return the peer entity of the Y-cable group, otherwise null
     */

    public IEntityModel isYCableProtected() {
        // Like isProtected, but only Y-cable groups whose type reports 4 count; any other case
        // gives null.
        IEntityModel protectEntityModel = null;
        ModuleModel module = (ModuleModel) getModuleModel();
        if (this instanceof PortModel) {
            try {
                final InterfaceModel im = (InterfaceModel) ((PortModel) this).getInterfaceModel();
                final ElementModel em = im.getElementModel();
                if (em instanceof YCableModel) {
                    final YCableModel yCableModel = (YCableModel) em;
                    if (yCableModel.getType() == 4) {
                        if (this == yCableModel.getProtectEntityModel()) {
                            protectEntityModel = yCableModel.getMainEntityModel();
                        }
                        else {
                            protectEntityModel = yCableModel.getProtectEntityModel();
                        }
                    }
                }
            }
            catch (final AbstractCmsNoSuchElementException e) {
                if (this.db.on()) this.db.printStackTrace(e);
            }
            catch (final AbstractCmsNoSuchEntityException e) {
                if (this.db.on()) this.db.printStackTrace(e);
            }
        }
        return protectEntityModel;
    }

    //	Comparable method
    public int compareTo(final Object o) {
        // Delegates to the shared comparator; an argument that is not an EntityModel makes the
        // cast fail, and 1 is returned.
        try {
            return comparator.compare(this, o);
        }
        catch (final ClassCastException e) {
            return 1;
        }
    }


    /**
     * Cached holder of the equipment type; reads come from entityInfo() and writes are ignored, so
     * the type cannot be set from here.
     */
    class EquipmentType extends CachedValue {
        public EquipmentType(final NodeModelDelegate node, final String cacheName, final eEqType initialValue) {
            super(node, cacheName, initialValue);
        }

        protected Object getValue() throws UserException {
            return getEntityRef().entityInfo().eqType;
        }

        protected void setValue(final Object newValue) throws UserException {
        }

        public Object outer() {
            return EntityModel.this;
        }
    }


    /**
     * Cached holder whose reads and writes pass through the remote entity reference.
     */
    class AlarmProfileName extends CachedValue {
        public AlarmProfileName(final NodeModelDelegate node, final String cacheName) {
            super(node, cacheName);
        }

        protected Object getValue() throws UserException {
            return getEntityRef().getAlarmProfileName();
        }

        protected void setValue(final Object newValue) throws UserException {
            getEntityRef().setAlarmProfileName((String) newValue);
        }

        public Object outer() {
            return EntityModel.this;
        }
    }


    /**
     * Holder for the suppress-alarms flag, boxed as a Boolean, read and written through the remote
     * reference.
     */
    class SuppressAlarms extends NonCachedValue {
        public SuppressAlarms(final NodeModelDelegate node, final String cacheName) {
            super(node, cacheName);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getEntityRef().suppressAlarms());
        }

        protected void setValue(final Object newValue) throws UserException {
            if (edb.on)
                edb.println("SuppressAlarms::setValue(" + ((Boolean) newValue).booleanValue() +
                        ") -- EntityModel.this.getEntityRef() = " + getEntityRef());
            getEntityRef().suppressAlarms(((Boolean) newValue).booleanValue());
        }

        public Object outer() {
            return EntityModel.this;
        }
    }


    /**
     * Exposes the fixed generic class; writes are ignored.
     */
    class GenericClass extends NonCachedValue {
        public GenericClass(final NodeModelDelegate node, final String cacheName) {
            super(node, cacheName);
        }

        protected Object getValue() throws UserException {
            return genericClass;
        }

        protected void setValue(final Object newValue) throws UserException {
        }

        public Object outer() {
            return EntityModel.this;
        }
    }


    /**
     * Exposes the fixed position in parent as an Integer; writes are ignored.
     */
    class PositionInParent extends NonCachedValue {
        public PositionInParent(final NodeModelDelegate node, final String cacheName) {
            super(node, cacheName);
        }

        protected Object getValue() throws UserException {
            return new Integer(positionInParent);
        }

        protected void setValue(final Object newValue) throws UserException {
        }

        public Object outer() {
            return EntityModel.this;
        }
    }


    /**
     * Reports the parent's index, or -1 when there is no parent; writes are ignored.
     */
    class ParentId extends NonCachedValue {
        public ParentId(final NodeModelDelegate node, final String cacheName) {
            super(node, cacheName);
        }

        protected Object getValue() throws UserException {
            return new Integer(parent != null ? parent.getIndex() : -1);
        }

        protected void setValue(final Object newValue) throws UserException {
        }

        public Object outer() {
            return EntityModel.this;
        }
    }


    /**
     * Snapshot of the child indices in comparator order, taken under the child set's lock.
     */
    class ChildrenIndex extends NonCachedValue {
        public ChildrenIndex(final NodeModelDelegate node, final String cacheName) {
            super(node, cacheName);
        }

        protected Object getValue() throws UserException {
            int[] result;
            synchronized (children) {
                result = new int[children.size()];
                int i = 0;
                for (Iterator it = children.iterator(); it.hasNext(); ) {
                    result[i++] = ((Model) it.next()).getIndex();
                }
            }
            return result;
        }

        public Object outer() {
            return EntityModel.this;
        }
    }
}
