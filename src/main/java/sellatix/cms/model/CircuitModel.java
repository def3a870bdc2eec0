/*
 * Wraps a remote circuit reference as a node-level circuit model. Reads go through the Id and Info
 * holders, which fetch the circuit id and info from the reference and convert them with factories.
 * Writes go through the other holders, whose setValue calls the matching remote operation. init
 * registers the model with the node's event dispatcher under its unique part. update then either
 * removes and destroys the model on a deletion event, or refreshes id and info and notifies this
 * model's own observers. Declared remote exceptions are rewrapped as model exceptions; other
 * UserExceptions are logged and swallowed.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.CircuitInfo;
import sellatix.cms.idl.Circuits.sCircuitInfoItem;
import sellatix.cms.idl.Circuits.xCannotDeleteLastDrop;
import sellatix.cms.idl.Circuits.xErrorWritingToDb;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowed;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Vlan.sVlanInfo;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.IHoLoNum;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class CircuitModel extends Model
    implements
        ICircuitModel {
    /**
     * Id and Info extend CachedValue and serve reads; the remaining holders extend NonCachedValue
     * and pass each set call straight to the remote circuit.
     */
    private Id id;
    private Info info;
    private Rename rename;
    private AddDrop addDrop;
    private DeleteDrop deleteDrop;
    private AddVlan addVlan;
    private DeleteVlan deleteVlan;
    private UpdateVlanList updateVlanList;
    private Delete delete;

    /**
     * -1 marks "not fetched yet"; getUniquePart replaces it with the id's unique part on first
     * use.
     */
    private int uniqueId = -1;
    private NodeModelDelegate node;
    /**
     * Assigned in init; it stays null before init or when the node has no dispatcher, and then
     * dispose skips unregistering.
     */
    private EventDispatcher dispatcher;
    private CircuitInfo circuitRef;
    /**
     * Holds the text built by toString; dispose clears it.
     */
    private String myString;

    /**
     * Only builds the holders and stores the reference; the model does not receive events until
     * init is called.
     */
    public CircuitModel(NodeModelDelegate node, CircuitInfo circuitRef) {
        super(node.getChildDebug(CircuitModel.class));
        this.node = node;
        this.circuitRef = circuitRef;
        id = new Id("CircuitModel.id", node);
        info = new Info("CircuitModel.info", node);
        rename = new Rename("CircuitModel.info", node);
        addDrop = new AddDrop("CircuitModel.addDrop", node);
        deleteDrop = new DeleteDrop("CircuitModel.deleteDrop", node);
        addVlan = new AddVlan("CircuitModel.addVlan", node);
        deleteVlan = new DeleteVlan("CircuitModel.deleteVlan", node);
        updateVlanList = new UpdateVlanList("CircuitModel.updateVlanList", node);
        delete = new Delete("CircuitModel.delete", node);
        myString = null;
    }

    /**
     * setAttributes must run after this(...) has created the id and info holders, because it
     * writes straight into them; seeding them here lets the first reads skip a remote fetch.
     */
    public CircuitModel(NodeModelDelegate node, sCircuitInfoItem circuitRef) {
        this(node, circuitRef.circuit);
        this.setAttributes(circuitRef);
    }

    public void init() {
        if (db.on()) db.println("CircuitModel::init() for : " + this.getName());

        super.init0();

        // The key passed to addObserver comes from getUniquePart, which fetches the id remotely if
        // it was not seeded.
        dispatcher = getNodeModelDelegate().getDispatcher();

        if (dispatcher != null) {
            dispatcher.addObserver(
                ObjectType.ObjectCircuit,
                this.getUniquePart(),
                this);
        }
    }

    public void dispose() {

        // Unregisters with the same key as init; because uniqueId is cached, the key still matches
        // even though the cached holders are released below.
        if (dispatcher != null) {
            dispatcher.deleteObserver(
                ObjectType.ObjectCircuit,
                this.getUniquePart(),
                this);
        }
        info.dispose();
        id.dispose();
        myString = null;
        super.dispose();
    }

    public void destroy() {

        if (db.on()) db.println("CircuitModel::destroy()");
        super.destroy();
        // After this, every holder fetch or remote call goes through getCircuitRef and throws
        // CmsObjectNotExistException.
        circuitRef = null;
    }

    public INodeModel getNodeModel() {
        return getNodeModelDelegate();
    }

    protected NodeModelDelegate getNodeModelDelegate() {
        return node;
    }

    /** Handles an update notification for this circuit (part of Observer interface). */
    public void update(Observable o, Object _arg) {

        if (db.on()) db.println("CircuitModel::update()");
        // Only dispatcher messages from a CmsObservable are handled; their argument is cast to
        // IObjectMessageInfo to read the update type.
        if (o instanceof CmsObservable) {
            IObjectMessageInfo arg = (IObjectMessageInfo) _arg;
            int updateType = arg.getUpdateType();
            if (db.on())
                db.println(
                    "update(): this="
                        + EnumStrings.getStrings(eUpdateType.class)[updateType]);
            // Type 0 is handled as a deletion and type 1 as a change; any other value falls
            // through the switch and is ignored.
            switch (updateType) {
                case 0 :
                    if (db.on()) db.println("Object deleted.");
                    // A failed removal is only logged, so destroy still runs and the model is torn
                    // down either way.
                    try {
                        ((CircuitFactoryModelDelegate)getNodeModelDelegate().getCircuitFactoryModel()).removeContainee(this, true);
                    } catch (AbstractCmsIOException e) {
                        db.println(
                            "Caught exception " + e + " during delete");
                        db.printStackTrace(e);
                    }
                    destroy();
                    break;
                case 1 :
                    if (db.on()) db.println("Making local changes.");
                    // Refreshes both cached values before notifying, so observers reacting to
                    // CHANGED read fresh id and info.
                    id.update();
                    info.update();
                    setChanged();
                    notifyObservers(ModelUpdateType.CHANGED);
            }
        } else {
            if (db.on())
                db.println(
                    "update(): Unrecognized Observable = "
                        + o
                        + ", arg = "
                        + _arg);
        }
    }

    public boolean equals(Object other) {

        if (other == this) return true;

        // Identity is the circuit's unique part; if fetching it throws AbstractCmsIOException, the
        // error is logged and the objects count as unequal.
        try {
            if (!(other instanceof CircuitModel)) {
                return false;
            }
            return (this.getUniquePart() == ((CircuitModel)other).getUniquePart());
        } catch (AbstractCmsIOException e) {
            db.println("Caught AbstractCmsIOException in CircuitModel::equals");
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     * Consistent with equals because both use getUniquePart; unlike equals, an exception while
     * fetching the id is not caught here.
     */
    public int hashCode() {
        return this.getUniquePart();
    }

    /**
     * Returns the cached, converted circuit info, or null after logging a UserException from the
     * fetch.
     */
    private ICircuitInfo getInfo() {
        try {
            return (ICircuitInfo)info.get();
        } catch (org.omg.CORBA.UserException ue) {
            db.println("Caught UserException in CircuitModel::getInfo");
            db.printStackTrace(ue);
        }
        return null;
    }

    protected boolean isEquivalent(CircuitInfo other) {
        // Compares the underlying remote object references with the ORB's _is_equivalent rather
        // than comparing ids.
        return circuitRef._is_equivalent(other);
    }

    public short getProvVersion() {
        return getInfo().getCircuitProvVersion();
    }

    public short getSla() {
        return getInfo().getSla();
    }

    public void setSla(short sla) {
        getInfo().setSla(sla);
    }

    public int getCktOptDir() {
        return getInfo().getCktOptDir();
    }

    public void setCktOptDir(int cktOptDir) {
        getInfo().setCktOptDir(cktOptDir);
    }

    public int getCktOptChannel() {
        return getInfo().getCktOptChannel();
    }

    public void setCktOptChannel(int cktOptChannel) {
        getInfo().setCktOptChannel(cktOptChannel);
    }

    /**
     * Builds a new CircuitEnd from the cached end's fields, so each call returns a fresh object
     * rather than the cached one.
     */
    public ICircuitEnd getSrcPoint() {
        ICircuitEnd tmp = getInfo().getSrcPoint();
        IHoLoNum holoNum = tmp.getHoLoNum();
        return new CircuitEnd(
            tmp.getNodeId(),
            tmp.getPortNum(),
            holoNum.getHoNum(),
            holoNum.getLoNum(),
            tmp.getDropProt(),
            tmp.getPathIdentifier());
    }

    public ICircuitEnd getSecSrcPoint() {
        ICircuitEnd tmp = getInfo().getSecSrcPoint();
        IHoLoNum holoNum = tmp.getHoLoNum();
        return new CircuitEnd(
            tmp.getNodeId(),
            tmp.getPortNum(),
            holoNum.getHoNum(),
            holoNum.getLoNum(),
            tmp.getDropProt(),
            tmp.getPathIdentifier());
    }

    /**
     * Rebuilds each drop, with a copied end and the same path protection, in the same order as the
     * cached array; an empty array gives an empty result.
     */
    public ICircuitDropInfo[] getDropInfo() {
        ICircuitDropInfo[] tmp = getInfo().getDropInfo();
        ICircuitDropInfo[] newList = new ICircuitDropInfo[tmp.length];

        for (int i = 0; i < newList.length; i++) {
            ICircuitEnd end = tmp[i].getDropPoint();
            IHoLoNum holoNum = end.getHoLoNum();
            CircuitEnd newEnd =
                new CircuitEnd(
                    end.getNodeId(),
                    end.getPortNum(),
                    holoNum.getHoNum(),
                    holoNum.getLoNum(),
                    end.getDropProt(),
                    end.getPathIdentifier());
            CircuitDropInfo dropInfo =
                new CircuitDropInfo(newEnd, tmp[i].getPathProt());
            newList[i] = dropInfo;
        }
        return newList;
    }

    public boolean getMonitor() {
        return getInfo().getMonitor();
    }

    public int getSize() {
        return getInfo().getCircuitSize();
    }

    public Integer getKey() {
        // Reads the id through getId on every call instead of using the cached uniqueId.
        return new Integer(getId().getUniquePart().getUniqueId());
    }

    public int getType() {
        return getInfo().getCircuitType();
    }

    public int getDirection() {
        return getInfo().getDir();
    }

    public String getName() {
        return getInfo().getCircuitName();
    }

    /**
     * Only xInvalidCircuitName reaches the caller, as InvalidCircuitName; other UserExceptions are
     * logged and the method returns normally. Rename does not touch the Info holder that getName
     * reads.
     */
    public void setName(String newName) throws InvalidCircuitName {
        try {
            rename.set(newName);
        } catch (xInvalidCircuitName e) {
            throw new InvalidCircuitName(e);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::setName");
            db.printStackTrace(ue);
        }
    }

    public ICircuitId getId() {
        try {
            return (ICircuitId)id.get();
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::getId");
            db.printStackTrace(ue);
        }
        return null;
    }

    public ICircuitId setId() {
        return null;
    }

    public void freeId() {
    }

    public int getNodeId() {
        return getId().getNodeId();
    }

    // Looked up once and cached.
    public int getUniquePart() {
        // A circuit whose real unique part is -1 would be fetched again on every call.
        if (uniqueId == -1) {
            uniqueId = getId().getUniquePart().getUniqueId();
        }
        return uniqueId;
    }

    /**
     * Only xOnlyOneDropPerBidirCktAllowed is rethrown; any other UserException is logged and
     * ignored.
     */
    public void addDrop(ICircuitDropInfo drop)
        throws OnlyOneDropPerBidirCktAllowed {
        try {
            addDrop.set(drop);
        } catch (xOnlyOneDropPerBidirCktAllowed e) {
            throw new OnlyOneDropPerBidirCktAllowed(e);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::addDrop");
            db.printStackTrace(ue);
        }
    }

    /**
     * Only xCannotDeleteLastDrop is rethrown; any other UserException is logged and ignored.
     */
    public void delDrop(ICircuitEnd end) throws CannotDeleteLastDrop {
        try {
            deleteDrop.set(end);
        } catch (xCannotDeleteLastDrop e) {
            throw new CannotDeleteLastDrop(e);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::delDrop");
            db.printStackTrace(ue);
        }
    }

    /**
     * Matches each VLAN id in the circuit's info against the node's ether bridge VLAN models and
     * uses the first match. For example, with circuit VLAN ids 10 and 20 and a bridge that only
     * has 10, the result is [model 10, null]; on a platform where is600() is true, the second slot
     * gets a DummyVlanModel built from id 20 and its name instead.
     */
    public IVlanModel[] getVlanList() {
        IVlanModel[] clist;
        IVlanModel[] userList;

        // With no ether bridge model, the result is an empty array and the circuit's info is not
        // read.
        if (getNodeModelDelegate().getEtherBridgeModel() == null) return new IVlanModel[0];

        clist = getNodeModelDelegate().getEtherBridgeModel().getVlanList();
        IVlanInfo[] vlans = getInfo().getVlans();
        userList = new IVlanModel[vlans.length];

        for (int i = 0; i < userList.length; i++) {
            for (int j = 0; j < clist.length; j++) {
                if (clist[j].getId() == vlans[i].getVlanId()) {
                    userList[i] = clist[j];
                    break;
                }
            }

            // If the vlan was not found in EtherBridgeModel create a dummy vlan
            if (userList[i] == null && node.getPlatform().is600()) {
                userList[i] = new DummyVlanModel(node, vlans[i].getVlanId(),
                    vlans[i].getVlanName());
            }
        }

        return userList;
    }

    /**
     * AddVlan casts its argument to VlanModel, so a different IVlanModel implementation fails with
     * ClassCastException; UserExceptions are logged only.
     */
    public void addVlan(IVlanModel vlan) {
        try {
            addVlan.set(vlan);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::addVlan");
            db.printStackTrace(ue);
        }
    }

    /**
     * Like addVlan, this needs a VlanModel and sends only its id and name.
     */
    public void delVlan(IVlanModel vlan) {
        try {
            deleteVlan.set(vlan);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::delVlan");
            db.printStackTrace(ue);
        }
    }

    /**
     * Every model is converted to an id/name pair, keeping the input order, and sent in a single
     * remote call.
     */
    public void updateVlanList(IVlanModel[] vlans) {
        try {
            updateVlanList.set(vlans);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::updateVlanList");
            db.printStackTrace(ue);
        }
    }

    /**
     * Only xErrorWritingToDb is rethrown. This method does not dispose or destroy the model;
     * update does that when the deletion event (type 0) arrives.
     */
    public void delete() throws ErrorWritingToDb {
        try {
            delete.set();
        } catch (xErrorWritingToDb e) {
            throw new ErrorWritingToDb(e);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("UserException caught in CircuitModel::delete");
            db.printStackTrace(ue);
        }
    }

    protected void printString(KDebug kdb) {
        kdb.println("CircuitModel info ");
        kdb.println("Circuit Name " + getName());
        kdb.println("Observers are :");
        printObservers();
    }

    public String toString() {
        // The first successful result is kept, so a later rename shows up here only after dispose
        // clears myString.
        if (null != myString) return myString;
        try {
            myString =
                "Circuit["
                    + "nodeId="
                    + getNodeId()
                    + ", uniquePart="
                    + getUniquePart()
                    + ",  name="
                    + getName()
                    + "]";

        } catch (Exception e) {
            // Nothing is cached on failure, so later calls try again to build the full text, for
            // example a call made after destroy.
            return "Circuit[deleted/inaccessible]";
        }
        return myString;
    }

    /**
     * Writes converted values straight into the id and info caches without a remote fetch;
     * converting the info needs the node's current framing type.
     */
    public void setAttributes(sCircuitInfoItem circuitRef) {
        id.setValueExternally(CircuitIdFactory.getICircuitId(circuitRef.id));
        info.setValueExternally(
            CircuitInfoFactory.getICircuitInfo(
                circuitRef.info,
                getNodeModel().getFramingType()));
    }

    /**
     * All remote operations go through this guard, so a destroyed model fails with a clear
     * exception instead of a null dereference.
     */
    private CircuitInfo getCircuitRef() {
        if (circuitRef == null)
            throw new CmsObjectNotExistException(
                "Attempt to access a Circuit that has been destroyed.");
        return circuitRef;
    }

    /**
     * Holds no value; each set passes the new name to renameCircuit.
     */
    class Rename extends NonCachedValue {
        public Rename(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            getCircuitRef().renameCircuit((String)o);
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    /**
     * The fetched info is converted using the framing type read at fetch time, so a cached value
     * reflects the framing type in effect when it was fetched.
     */
    class Info extends CachedValue {
        public Info(String name, NodeModelDelegate node) {
            super(node, name);
        }

        /**
         * Empty, so this holder cannot write the circuit info back; values enter only by fetch or
         * setValueExternally.
         */
        protected void setValue(Object o) throws org.omg.CORBA.UserException {
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            int framingType = CircuitModel.this.getNodeModel().getFramingType();
            return CircuitInfoFactory.getICircuitInfo(
                getCircuitRef().cktInfo(),
                framingType);
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    /**
     * Fetches the circuit id remotely and converts it through CircuitIdFactory.
     */
    private class Id extends CachedValue {
        public Id(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return CircuitIdFactory.getICircuitId(getCircuitRef().circuitId());
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    /**
     * Converts the model drop to its remote form with CircuitDropInfoFactory before adding it.
     */
    class AddDrop extends NonCachedValue {
        public AddDrop(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            getCircuitRef().addDrop(
                CircuitDropInfoFactory.getCircuitDropInfo((ICircuitDropInfo)o));
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    /**
     * The drop to remove is identified by its end point, converted with CircuitEndFactory.
     */
    class DeleteDrop extends NonCachedValue {
        public DeleteDrop(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            getCircuitRef().delDrop(CircuitEndFactory.getCircuitEnd((ICircuitEnd)o));
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    class AddVlan extends NonCachedValue {
        public AddVlan(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            // create a temporary sVlanInfo object that will be added to CircuitRef
            VlanModel tempVlanModel = (VlanModel)o;
            sVlanInfo tempVlan =
                new sVlanInfo(tempVlanModel.getId(), tempVlanModel.getName());
            getCircuitRef().addVlan(tempVlan);
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    /**
     * Sends the same id/name form that AddVlan uses, so the remote side receives the same pair for
     * add and delete.
     */
    class DeleteVlan extends NonCachedValue {
        public DeleteVlan(String name, NodeModelDelegate node) {
            super(node, name);

        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            VlanModel tempVlanModel = (VlanModel)o;
            sVlanInfo tempVlan =
                new sVlanInfo(tempVlanModel.getId(), tempVlanModel.getName());
                
            getCircuitRef().delVlan(tempVlan);
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    class UpdateVlanList extends NonCachedValue {
        public UpdateVlanList(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            IVlanModel[] tempVlans = (IVlanModel[])o;
            sVlanInfo[] _temp = new sVlanInfo[tempVlans.length];
            for (int i = 0; i < _temp.length; i++) {
                _temp[i] = new sVlanInfo(tempVlans[i].getId(), tempVlans[i].getName());
            }
            getCircuitRef().updateVlanList(_temp);
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }

    /**
     * Its setValue takes no argument; delete() reaches it through set() with none.
     */
    class Delete extends NonCachedValue {
        public Delete(String name, NodeModelDelegate node) {
            super(node, name);
        }

        protected void setValue() throws org.omg.CORBA.UserException {
            getCircuitRef().deleteCircuit();
        }

        public Object outer() {
            return CircuitModel.this;
        }
    }
	/**
	 * Read from the cached info like the other circuit getters.
	 */
	public  int getVcatRoutingPref()
	{
		return getInfo().getVcatRoutingPref();
	}
}
