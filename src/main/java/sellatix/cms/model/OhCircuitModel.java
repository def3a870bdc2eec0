/*
 * Wraps one overhead circuit held on a node. It reads the circuit's id and info through cached
 * values and sends rename, add-destination, delete-destination and delete requests through
 * uncached ones, and every one of these value classes goes through the remote circuit reference
 * given to the constructor. init registers the model with the node's event dispatcher under the
 * circuit's unique part, and dispose removes that same registration. Incoming events either
 * refresh the cached id and info and notify this model's own observers, or remove the model from
 * the circuit factory and destroy it. Equality, hashing and the cached text all rest on the unique
 * part of the circuit id.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.xErrorWritingToDb;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class OhCircuitModel extends Model implements IOhCircuitModel {
    private Id id;
    private Info info;
    private Rename rename;
    private AddDestination addDestination;
    private DeleteDestination deleteDestination;
    private Delete delete;
    // cached unique part of the circuit id, -1 until first looked up
    private int uniqueId = -1;
    private NodeModelDelegate node;
    private EventDispatcher dispatcher;
    /**
     * Remote circuit reference that each inner value class reaches through getOhCircuitRef; it is
     * set only in the constructor.
     */
    private OverheadCircuitInfo circuitRef;
    // cached result of toString(), cleared on every update
    private String myString;

    /**
     * Each value object is tied to the node delegate and given a label naming the operation it
     * performs.
     */
    public OhCircuitModel(NodeModelDelegate node, OverheadCircuitInfo circuitRef) {
        super(node.getChildDebug(OhCircuitModel.class));
        this.node = node;
        this.circuitRef = circuitRef;
        id = new Id("OhCircuitModel.id", node);
        info = new Info("OhCircuitModel.info", node);
        rename = new Rename("OhCircuitModel.setName", node);
        addDestination = new AddDestination("OhCircuitModel.addDestination", node);
        deleteDestination = new DeleteDestination("OhCircuitModel.deleteDestination", node);
        delete = new Delete("OhCircuitModel.delete", node);
        myString = null;
    }

    public void init() {
        // The dispatcher comes from the node delegate; if it is null the model is never
        // registered, and dispose then skips deregistration as well.
        dispatcher = getNodeModelDelegate().getDispatcher();
        if (dispatcher != null) {
            if (db.on()) {
                db.fine("OhCircuitModel::init() for : " + getName() + " on ID=" + uniqueId);
            }
            // getUniquePart fills the uniqueId cache if it is still unset, so the call in dispose
            // later uses the same key.
            dispatcher.addObserver(ObjectType.ObjectOverheadCircuit, getUniquePart(), this);
        }
    }

    public void dispose() {
        if (dispatcher != null) {
            // Uses the same object type and unique part as init so that the matching registration
            // is removed.
            dispatcher.deleteObserver(ObjectType.ObjectOverheadCircuit, getUniquePart(), this);
        }
        info.dispose();
        id.dispose();
        myString = null;
        super.dispose();
    }

    public void destroy() {
        if (db.on()) {
            db.fine("OhCircuitModel::destroy()");
        }
        super.destroy();
    }

    public INodeModel getNodeModel() {
        return getNodeModelDelegate();
    }

    protected NodeModelDelegate getNodeModelDelegate() {
        return node;
    }

    public void update(Observable observable, Object o) {
        if (db.on()) {
            db.fine("OhCircuitModel::update()");
        }
        // The cached description is dropped on every event, whatever its type, so the next
        // toString rebuilds it from current data.
        myString = null;
        if (observable instanceof CmsObservable) {
            // The second argument is cast to IObjectMessageInfo without a check, so every
            // CmsObservable event must carry that type.
            int updateType = ((IObjectMessageInfo) o).getUpdateType();
            if (db.on()) {
                db.info("update(): this=" + EnumStrings.getStrings(eUpdateType.class)[updateType]);
            }
            switch (updateType) {
                // Update type 0: the model asks the circuit factory to remove it, logs any
                // AbstractCmsIOException, and is destroyed whether or not the removal succeeded.
                case 0:
                    if (db.on()) {
                        db.info("Object deleted.");
                    }
                    try {
                        ((OhCircuitFactoryModelDelegate) getNodeModelDelegate().getOhCircuitFactoryModel())
                                .removeContainee(this, false);
                    } catch (AbstractCmsIOException e) {
                        db.warning("Caught exception " + e + " during delete");
                        SDebug.printStackTrace(e);
                    }
                    destroy();
                    break;
                // Update type 1 refreshes the cached id and info, then notifies this model's
                // observers with CHANGED; any other type is ignored.
                case 1:
                    if (db.on()) {
                        db.info("Making local changes.");
                    }
                    id.update();
                    info.update();
                    setChanged();
                    notifyObservers(ModelUpdateType.CHANGED);
                    break;
                default:
                    break;
            }
        } else if (db.on()) {
            db.warning("update(): Unrecognized Observable = " + observable + ", arg = " + o);
        }
    }

    /**
     * Two models are equal when their unique parts match, which keeps equals consistent with
     * hashCode; an AbstractCmsIOException while reading the id is logged and the result is false.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        try {
            if (!(o instanceof OhCircuitModel)) {
                return false;
            }
            return getUniquePart() == ((OhCircuitModel) o).getUniquePart();
        } catch (AbstractCmsIOException e) {
            db.warning("Caught AbstractCmsIOException in OhCircuitModel::equals");
            SDebug.printStackTrace(e);
            return false;
        }
    }

    public int hashCode() {
        return getUniquePart();
    }

    /**
     * Reads the circuit info through its cache; a UserException is logged as severe and null is
     * returned.
     */
    private IOhCircuitInfo getInfo() {
        try {
            return (IOhCircuitInfo) info.get();
        } catch (UserException e) {
            db.severe("Caught UserException in OhCircuitModel::getInfo");
            SDebug.printStackTrace(e);
            return null;
        }
    }

    public IOhCircuitEnd getSrcPoint() {
        return getInfo().getSrcPoint();
    }

    public IOhCircuitEnd[] getDestPoints() {
        return getInfo().getDestPoints();
    }

    public Integer getKey() {
        // Reads the unique part from the id each time instead of using the uniqueId field.
        return new Integer(getId().getUniquePart().getUniqueId());
    }

    public int getCircuitType() {
        return getInfo().getCircuitType();
    }

    public String getName() {
        return getInfo().getCircuitName();
    }

    /**
     * An xInvalidCircuitName from the node is rethrown as the checked InvalidCircuitName; any
     * other UserException is logged and the call returns normally. The narrower catch has to come
     * before the UserException one.
     */
    public void setName(String s) throws InvalidCircuitName {
        try {
            rename.set(s);
        } catch (xInvalidCircuitName e) {
            throw new InvalidCircuitName(e);
        } catch (UserException e) {
            db.severe("UserException caught in OhCircuitModel::setName");
            SDebug.printStackTrace(e);
        }
    }

    public ICircuitId getId() {
        try {
            return (ICircuitId) id.get();
        } catch (UserException e) {
            db.severe("UserException caught in OhCircuitModel::getId");
            SDebug.printStackTrace(e);
            return null;
        }
    }

    public int getNodeId() {
        return getId().getNodeId();
    }

    public int getUniquePart() {
        // -1 marks an unset cache. For example, a first call whose id yields 42 stores 42, and
        // later calls return it without reading the id. A real unique part of -1 would be looked
        // up again on every call.
        if (uniqueId == -1) {
            uniqueId = getId().getUniquePart().getUniqueId();
        }
        return uniqueId;
    }

    /**
     * The remote add comes first, then the cached info is updated, then observers receive CHANGED.
     * A UserException is logged and skips both the update and the notification.
     */
    public void addDestination(IOhCircuitEnd end) {
        try {
            addDestination.set(end);
            info.update();
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        } catch (UserException e) {
            db.severe("UserException caught in OhCircuitModel::addDrop");
            SDebug.printStackTrace(e);
        }
    }

    /**
     * Same order as addDestination: remote removal, info update, then CHANGED; a failure is logged
     * and nothing is notified.
     */
    public void delDestination(IOhCircuitEnd end) {
        try {
            deleteDestination.set(end);
            info.update();
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        } catch (UserException e) {
            db.severe("UserException caught in OhCircuitModel::delDrop");
            SDebug.printStackTrace(e);
        }
    }

    /**
     * xErrorWritingToDb is rethrown as ErrorWritingToDb and other UserExceptions are logged; no
     * observers are notified here.
     */
    public void delete() throws ErrorWritingToDb {
        try {
            delete.set();
        } catch (xErrorWritingToDb e) {
            throw new ErrorWritingToDb(e);
        } catch (UserException e) {
            db.severe("UserException caught in OhCircuitModel::delete");
            SDebug.printStackTrace(e);
        }
    }

    protected void printString(KDebug debug) {
        debug.fine("OhCircuitModel info ");
        debug.fine("Circuit Name " + getName());
        debug.fine("Observers are :");
        printObservers();
    }

    /**
     * The text is built once and kept until the next update or dispose, with the node id shown in
     * hex. For example, node 26, unique part 5 and name A give Circuit[nodeId=1a, uniquePart=5,
     * name=A]. If any step throws, a fixed placeholder is returned and nothing is cached, so a
     * later call tries again.
     */
    public String toString() {
        if (myString == null) {
            try {
                myString = "Circuit[nodeId=" + Integer.toHexString(getNodeId())
                        + ", uniquePart=" + getUniquePart() + ",  name=" + getName() + "]";
            } catch (Exception e) {
                return "Circuit[deleted/inaccessible]";
            }
        }
        return myString;
    }

    private OverheadCircuitInfo getOhCircuitRef() {
        return circuitRef;
    }

    /**
     * Forwards a delete of the whole circuit to the remote reference; it takes no argument.
     */
    class Delete extends NonCachedValue {
        public Delete(String s, NodeModelDelegate delegate) {
            super(delegate, s);
        }

        protected void setValue() throws UserException {
            getOhCircuitRef().deleteCircuit();
        }
    }

    class DeleteDestination extends NonCachedValue {
        public DeleteDestination(String s, NodeModelDelegate delegate) {
            super(delegate, s);
        }

        /**
         * The argument must be an IOhCircuitEnd; OhCircuitEndFactory converts it to the remote
         * form before the call.
         */
        protected void setValue(Object o) throws UserException {
            getOhCircuitRef().delDestination(OhCircuitEndFactory.getOhCircuitEnd((IOhCircuitEnd) o));
        }
    }

    class AddDestination extends NonCachedValue {
        public AddDestination(String s, NodeModelDelegate delegate) {
            super(delegate, s);
        }

        protected void setValue(Object o) throws UserException {
            getOhCircuitRef().addDestination(OhCircuitEndFactory.getOhCircuitEnd((IOhCircuitEnd) o));
        }
    }

    class Rename extends NonCachedValue {
        public Rename(String s, NodeModelDelegate delegate) {
            super(delegate, s);
        }

        /**
         * The argument must be a String holding the new circuit name.
         */
        protected void setValue(Object o) throws UserException {
            getOhCircuitRef().renameOverheadCircuit((String) o);
        }
    }

    class Info extends CachedValue {
        public Info(String s, NodeModelDelegate delegate) {
            super(delegate, s);
        }

        /**
         * Left empty because the circuit info is only read, never written, through this value.
         */
        protected void setValue(Object o) throws UserException {}

        protected Object getValue() throws UserException {
            // Fetches the circuit info remotely and converts it with OhCircuitInfoFactory.
            return OhCircuitInfoFactory.getIOhCircuitInfo(getOhCircuitRef().cktInfo());
        }
    }

    private class Id extends CachedValue {
        public Id(String s, NodeModelDelegate delegate) {
            super(delegate, s);
        }

        protected void setValue(Object o) throws UserException {}

        protected Object getValue() throws UserException {
            // Fetches the circuit id remotely and converts it with CircuitIdFactory;
            // getUniquePart, getKey and getNodeId all read from this value.
            return CircuitIdFactory.getICircuitId(getOhCircuitRef().circuitId());
        }
    }
}
