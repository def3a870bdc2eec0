/*
 * Base model for one topology element on a node, wrapping a CORBA Element reference. Name and type
 * are read and written through CachedValue inner classes. Construction only wires the references.
 * init() must follow: it initializes the caches, registers with the node's dispatcher for
 * topology-element events on this index, and calls the observeModules hook. dispose() undoes these
 * steps in reverse. update() handles observer events: delete, change and add. On these it moves
 * observation from a deleted parent entity to that entity's parent, refreshes the caches, or
 * removes this element through the node's element delegate. Identity and ordering rest on the
 * element index, and equality also on the node id.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.SonetTopology.Element;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.sElementData;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.UserException;

/**
 *
 * The parent class for all sonet element models.
 *
 **/
public abstract class ElementModel extends Model implements Comparable, IElementModel {

    /**
     * Cached wrapper around elementRef.name(); see the Name inner class.
     */
    private ElementModel.Name name;
    private ElementModel.Type type;
    protected NodeModelDelegate node;
    /**
     * Remote element whose name and type the inner cache classes read, and whose name they write.
     */
    private Element elementRef;
    /**
     * Last name read successfully; getName falls back to it when a read fails, and it is null
     * until one read succeeds.
     */
    private String bufferedName;
    /**
     * Stays null until init(), so dispose() before init() skips deregistration.
     */
    private EventDispatcher dispatcher;

    /**
     ** @param node       NodeModelDelegate instance that this model belongs to
     ** @param eleIx      CORBA server object index
     ** @param elementRef CORBA server object reference, looked up by index if null
     ** @param dbg        debug output
     **/
    public ElementModel (NodeModelDelegate node, int eleIx, Element elementRef,
                                              SDebug dbg){
        // index is the inherited field the rest of the class uses for hashing, equality, ordering
        // and dispatcher registration.
        super(dbg);
        this.node = node;
        this.index = eleIx; 
        // With no reference supplied, it is fetched by index from the node's element models
        // delegate, which must already be reachable here.
        if (elementRef == null)
            elementRef = node.getElementModelsDelegate().getElementRef(eleIx);

        this.elementRef = elementRef;
        // Each cached value gets a key string naming its field.
        name = new ElementModel.Name(node, "ElementModel.name");
        type = new ElementModel.Type(node, "ElementModel.type");
        dispatcher = null;  
    }
    
    /**
     ** @param node      NodeModelDelegate instance that this model belongs to
     ** @param eleIx     CORBA server object index
     ** @param dbg       debug output
     **/                                                                       
    public ElementModel (NodeModelDelegate node, int eleIx, SDebug dbg)
                   throws AbstractCmsIOException {
        this(node, eleIx, (Element) null, dbg);
    }
    
    /**
     * The order matters: the base state is set up first and the caches are initialized before this
     * model registers for events, so an early event finds them ready.
     */
    public void init() {
        if (db.on()) db.println("init(): entry");
        super.init0();
        name.init();
        type.init();
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(ObjectType.ObjectTopologyElement, getIndex(), this);
        // Subclasses override this to start watching their modules. dispose() and a PoolModel
        // deletion undo it through unobserveModules.
        observeModules();
        if (db.on()) db.println("init(): exit");
    }

    protected void observeModules() {
    }

    protected void unobserveModules() {
    }

    /* (non-Javadoc)
     * @see sellatix.cms.model.IElementModel#setAttributes(sellatix.cms.idl.SonetTopology.sElementData)
     */
    public void setAttributes(sElementData sElement) {
        // Copies the supplied name and type into the cached values through setValueExternally, not
        // through set().
        name.setValueExternally(sElement.name);
        type.setValueExternally(sElement.type);
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Reverses init(): the module hooks come first, then dispatcher deregistration under the same
     * type and index, then the caches, then the base model.
     */
    public void dispose() {
        if (db.on()) db.println("dispose(): entry");
        unobserveModules();
        if (dispatcher != null)
            dispatcher.deleteObserver(ObjectType.ObjectTopologyElement, getIndex(), this);
        name.dispose();
        type.dispose();
        super.dispose();
        if (db.on()) db.println("dispose(): exit");
    }
    
    /**
     * The hash uses the index alone. Elements with the same index on different nodes share a hash
     * but are unequal, which stays consistent with equals.
     */
    public int hashCode(){
        return index;
    }
    
    public boolean equals(Object otherObject){
        
        if (!(otherObject instanceof ElementModel))
            return false;
        
        ElementModel eModel = (ElementModel) otherObject;
        
        // Equal only when both the element index and the owning node's id match.
        return (eModel.getIndex() == index) &&
               (eModel.getNodeModel().getNodeId() == getNodeModel().getNodeId());
    }

    protected Element getElementRef() {
        return elementRef;
    }

    /**
     * @return the NodeModel object for this ElementModel 
     */
    public INodeModel getNodeModel() {
        return node;
    }

    protected  NodeModelDelegate getNodeModelDelegate() {
        return node;
    }
    
            
    /**
     ** Human-friendly identifier
     ** 
     ** @return       human-friendly identifier of NE Object, or the last
     **               known one if it can't be read
     **/
    public String getName() {
        // Each successful read refreshes bufferedName. A missing remote object, a
        // NullPointerException or a UserException returns the previous value instead, which is
        // null if no read has yet succeeded.
        try {
            bufferedName = (String) name.get();
            return bufferedName;
        } catch (OBJECT_NOT_EXIST ex) {
            return bufferedName;
        } catch (NullPointerException ex) {
            return bufferedName;
        } catch (UserException ex) {
            return bufferedName;
        }
    }
    
    public void setName(String name) {
        try{
            // A failed write is printed to the debug stream and not rethrown, so callers cannot
            // tell it failed.
            this.name.set(name);
        }catch(org.omg.CORBA.UserException  ex){
            db.printStackTrace(ex);
        
        }
    }

    /**
     ** Element type
     ** 
     ** @return       value of the sellatix.cms.idl.SonetTopology eElementType
     **/
    public int getType() {
        return getTypeEnum().value();
    }
    /**
     * Returns null when the remote read throws a UserException, after printing the trace.
     */
    public eElementType getTypeEnum() {
        try {
            return (eElementType) type.get();
        } catch (UserException ex) {
            db.printStackTrace(ex);
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Orders by element index only, with the node ignored. The argument must be an ElementModel,
     * or the cast throws ClassCastException.
     */
    public int compareTo(Object obj){
        int myindex = getIndex();
        int otherObjectsIndex = ((ElementModel) obj).getIndex();
        return ComparisonUtil.compare(myindex, otherObjectsIndex);
    }

    protected void  setIndex(int index) {
        this.index = index;
    }
    
    abstract  boolean referencesEntityIndex(int index);
    abstract  int[] getIndices();
    
    protected abstract IPoolModel getPoolModel(int poolNum);    
    protected abstract boolean containsPool(PoolModel pm);

    // default: the entity with the same index as this element
    public IEntityModel getEntityModel()
        throws AbstractCmsNoSuchEntityException {
            return node.getEntityTableModel().
                        getEntityModelByIndex(getIndex());
    }
    
    public int getEntityEqType()
        throws AbstractCmsNoSuchEntityException {
            return getEntityModel().getEqType();
    }
    
    public abstract int getMainEntityIndex() throws AbstractCmsIOException;
    
    public IEntityModel getMainEntityModel()
        throws AbstractCmsIOException, AbstractCmsNoSuchEntityException {
            // Subclasses supply the main entity index, which is then resolved through the node's
            // entity table.
            return node.getEntityTableModel().
                        getEntityModelByIndex(getMainEntityIndex());
    }
    
    public abstract int getProtectEntityIndex() throws AbstractCmsIOException;
    public IEntityModel getProtectEntityModel()
        throws AbstractCmsIOException, AbstractCmsNoSuchEntityException {
            // Resolved the same way as the main entity, using the protect index from the subclass.
            return node.getEntityTableModel().
                        getEntityModelByIndex(getProtectEntityIndex());
    }
    
    /*************************************************************************/
    /**
     ** Update shallow/distilled cache of NE values to reflect write state.
     **/
    protected void updateLocal() {
        if (db.on()) db.println("updateLocal(): entry");
        // Refreshes both caches and marks this observable changed before the superclass step runs.
        name.update();
        type.update();
        setChanged(); 
        if (db.on()) db.println("updateLocal(): CHANGED");
        super.updateLocal();
        if (db.on()) db.println("updateLocal(): exit");
    }
    
    protected void updateStructure() {
        if (db.on()) db.println("updateStructure(): entry [null]");
        // default do nothing
        if (db.on()) db.println("updateStructure(): exit [null]");
    }

    /**
     * Called when the entity being watched reports deletion. Observation moves up one level, to
     * the entity's parent or, when it has none, to the node's ChassisModels.
     */
    private void watchParent(EntityModel entity){
        // move watcher to new parent, since it has changed
        Model newParent = (Model) entity.getParent();

        if (newParent == null) // no parent entity, listen to chassis models
            newParent = (Model) ChassisModels.getInstance((NodeModelDelegate) entity.getNodeModel()) ;
        if (db.on()) 
            db.println("unwatch "+entity);
        entity.deleteObserver(this); // unwatch myself no longer under that parent
        if (db.on()) 
            db.println("watch "+newParent);
        newParent.addObserver(this); // watch myself for deletion on new parent
    }


    /**
     * Implements the Observer interface from Java.util
     */
    public void update(Observable observed, Object arg) {
        // Stays -1 when the argument is of neither expected type, so the switch reaches default.
        int updateType = -1;
        Class updateTypeClass = eUpdateType.class;
        String infoStr = "";
        if (db.on()) db.println("update(): entry");
        if( observed instanceof  CmsObservable) {
            if (arg instanceof IObjectMessageInfo) {
                // Codes carried in message info are named with eUpdateType; plain Integer codes
                // are named with ModelUpdateType. Only the debug text differs, because the switch
                // treats both the same.
                updateType = ((IObjectMessageInfo) arg).getUpdateType();
            } else if (arg instanceof Integer) {
                updateTypeClass = ModelUpdateType.class;
                updateType = ((Integer) arg).intValue();
            } else {
                if (db.on()) db.println("unexpected arg class: "+ arg.getClass().getName());
            }
            String self = toString(); 
            if (db.on()) {
                String[] updateTypeStrings = EnumStrings.getStrings(updateTypeClass);
                // The name lookup is bounds-checked: an updateType of -1, or one past the end of
                // the string table, is printed as its number.
                infoStr = updateTypeStrings != null && updateType >= 0 && updateTypeStrings.length > updateType ?
                               updateTypeStrings[updateType] :
                               Integer.toString(updateType);
                db.println("update(): this="+self+" Observable="+observed+
                                       " arg="+infoStr);
            }
            // Both sources share the codes 0 for deleted, 1 for changed and 2 for added.
            switch (updateType) {
            case 0 : // deleted
                // The chassis is the top of the watch chain, so this model just stops observing
                // it.
                if (observed instanceof ChassisModels){
                    ((ChassisModels)observed).deleteObserver(this); // unwatch myself
                    if (db.on()) db.println("ChassisModels deleted, no parent");
                    return;
                } else if (observed instanceof EntityModel){
                    watchParent((EntityModel) observed);
                    return;
                } else if (observed instanceof PoolModel){ 
                    // unobserve poolModels to prevent them from looking at dead elements
                    unobserveModules();
                    return;
                }else {
                    // this element itself was deleted
                    if (node != null) {
                        if (db.on()) db.println("update(): DELETED ["+self+"]");
                        
                        ElementModelsDelegate aeMods =
                                    node.getElementModelsDelegate();
                        
                        if(aeMods != null)
                            aeMods.remove(this);
                        else
                            dispose();
                    } else {
                        dispose();
                    }

                }
                break;
            case 1 : // changed
                if (db.on()) db.println("update(): CHANGED ["+self+"]");
                updateLocal();
                break;
            case 2 : // added
                // The awaited container has reappeared. This model stops observing it, resumes
                // module observation and tells its own observers it changed.
                if (observed instanceof EntityModel ||
                            observed instanceof ChassisModels) {

                    if (db.on()) db.println("watch modules");

                    ((Model) observed).deleteObserver(this);
                    observeModules();
                    if (db.on()) db.println("notify CHANGED");
                    setChanged(); 
                    notifyObservers(ModelUpdateType.CHANGED);
                    return;
                } else {
                    if (db.on()) db.println("update(): ADDED");
                }
                break;
            default :
                if (db.on()) db.println("update(): UNKNOWN NE UPDATE TYPE="+updateType);
            }
        } else {
            if (db.on()) 
                db.println("update(): Unrecognized Observable = "+observed+", arg = "+arg);
        }
        if (db.on()) db.println("update(): exit");
    }

    /**
     * Subclasses supply the text used in debug output, including update()'s trace of this model.
     */
    public abstract String toString();
    
    /**
     * Cached value whose remote getter and setter are elementRef.name(); outer() returns the
     * enclosing model.
     */
    class Name extends CachedValue {
             
        public Name(NodeModelDelegate node, String cacheKey) {
            super(node, cacheKey);
        }
        protected void setValue(Object anObject) throws UserException {
            elementRef.name((String) anObject);
        }
        protected Object getValue() throws UserException {
            return elementRef.name();
        }
        public Object outer() {
            return (Object) ElementModel.this;
        } 
    }    // Name
    /**
     * Cached element type. setValue ignores writes, so set() never changes the remote type.
     */
    class Type extends CachedValue {
             
        public Type(NodeModelDelegate node, String cacheKey) {
            super(node, cacheKey);
        }
        protected void setValue(Object anObject) throws UserException {
            // do nothing - immutable field
        }
        protected Object getValue() throws UserException {
            return elementRef.type();
        }
        public Object outer() {
            return (Object) ElementModel.this;
        } 
    }     // Type
    
}   // ElementModel
