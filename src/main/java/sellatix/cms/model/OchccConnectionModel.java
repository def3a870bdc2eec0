/*
 * Wraps a remote CORBA `OchTrailConnection` reference as a client-side connection model and
 * exposes its attributes through one value-holder object per attribute. Each holder is an inner
 * `CachedValue` or `NonCachedValue` subclass whose `getValue`/`setValue` go through
 * `getConnectionRef()` to the remote object. `setAttributes` seeds the holders from an
 * `sOchTrailConnectionItem`, and `updateLocal` refreshes them. Public getters and setters catch
 * CORBA `UserException`, log it and return a sentinel (`null`, -1 or -2), translating only
 * selected exceptions into model exceptions. Once `destroy()` clears the reference, any holder
 * that reaches the remote object throws `CmsObjectNotExistException`.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.SonetTopology.OchTrailConnection;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sOchTrailConnectionItem;
import sellatix.cms.idl.SonetTopology.sOchTrailPathDef;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xTestAccessActive;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class OchccConnectionModel extends ConnectionModel implements IOchccConnectionModel {

    /**
     * Remote object that every attribute holder reads and writes through; `destroy()` sets it to
     * null, and `getConnectionRef` then throws instead of returning it.
     */
    private OchTrailConnection connRef;

    private Paths paths = null;

    private ObjIndex objIndex;

    private Destroy destroy = null;

    private CircuitId circuitId;

    private ConnectionType connectionType;

    private AdminState adminState;

    private ServiceState serviceState;

    private ConnectionName connectionName = null;

    /**
     * Creates one holder per attribute, all bound to the same delegate, each with its own name
     * string; the debug channel passed to the superclass is a child channel keyed on this class.
     */
    public OchccConnectionModel(NodeModelDelegate nodeModelDelegate, OchTrailConnection connRef, Connections connections) {
        super(nodeModelDelegate, connections, nodeModelDelegate.getChildDebug(OchccConnectionModel.class));
        this.connRef = connRef;
        paths = new Paths(nodeModelDelegate, "OchccConnectionModel.paths");
        destroy = new Destroy(nodeModelDelegate, "OchccConnectionModel.destroy");
        objIndex = new ObjIndex(nodeModelDelegate, "OchccConnectionModel.objIndex");
        circuitId = new CircuitId(nodeModelDelegate, "OchccConnectionModel.circuitId");
        connectionType = new ConnectionType(nodeModelDelegate, "OchccConnectionModel.connectionType");
        adminState = new AdminState(nodeModelDelegate, "OchccConnectionModel.adminState");
        serviceState = new ServiceState(nodeModelDelegate, "OchccConnectionModel.serviceState");
        connectionName = new ConnectionName(nodeModelDelegate, "OchccConnectionModel.connectionName");
    }

    /**
     * Takes the connection reference out of the item, then seeds every holder with the values the
     * item already carries.
     */
    public OchccConnectionModel(NodeModelDelegate nodeModelDelegate, sOchTrailConnectionItem item, Connections connections) {
        this(nodeModelDelegate, item.ochTrailConn, connections);
        setAttributes(item);
    }

    public void init() {
        super.init();
    }

    /**
     * `paths` is seeded through `Paths.setValueExternally`, which turns the raw
     * `sOchTrailPathDef[]` into model objects. `objIndex` is boxed as an `Integer` because
     * `getObjIndex` unboxes it with that cast. `destroy` has no value to seed.
     */
    public void setAttributes(sOchTrailConnectionItem item) {
        adminState.setValueExternally(item.adminState);
        serviceState.setValueExternally(item.serviceState);
        circuitId.setValueExternally(item.circuitId);
        connectionName.setValueExternally(item.name);
        connectionType.setValueExternally(item.connectionType);
        objIndex.setValueExternally(new Integer(item.objIndex));
        paths.setValueExternally(item.paths);
    }

    /**
     * Refreshes the attribute holders, marks the model changed, and only then hands on to the
     * superclass update.
     */
    protected void updateLocal() {
        if (db.on) {
            db.println("OchccConnectionModel Update Local called:" + Integer.toHexString(index));
        }
        paths.update();
        adminState.update();
        serviceState.update();
        circuitId.update();
        connectionType.update();
        connectionName.update();
        setChanged();
        super.updateLocal();
    }

    /**
     * Releases each attribute holder before the superclass disposes itself.
     */
    public void dispose() {
        adminState.dispose();
        serviceState.dispose();
        circuitId.dispose();
        connectionType.dispose();
        connectionName.dispose();
        paths.dispose();
        super.dispose();
    }

    /**
     * After the superclass destroy, clearing the reference makes any later remote access through
     * `getConnectionRef` raise `CmsObjectNotExistException`.
     */
    public void destroy() {
        super.destroy();
        connRef = null;
    }

    public OchTrailConnection getConnectionRef() {
        if (connRef == null) {
            throw new CmsObjectNotExistException(ErrorMsg.getString(EMC.EID_ERROR_ACCESS_OCHTRAILCONNECTION));
        }
        return connRef;
    }

    /**
     * Calling `get()` on the non-cached `Destroy` holder performs the remote `destroy` call. Only
     * `xBusy` is surfaced, as `Busy`; any other `UserException` is logged and the method returns
     * normally.
     */
    public void localDestroy() throws Busy {
        try {
            destroy.get();
        } catch (xBusy e) {
            throw new Busy(e);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.destroy(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
    }

    /**
     * Converts the cached `sCircuitId` into the model interface; returns `null` if the fetch
     * fails.
     */
    public ICircuitId getCircuitId() {
        try {
            return CircuitIdFactory.getICircuitId((sCircuitId) circuitId.get());
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.getCircuitId(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return null;
    }

    /**
     * Converts the model circuit id back to the IDL struct before storing it, since
     * `CircuitId.setValue` casts to `sCircuitId`; failures are logged, not thrown.
     */
    public void setCircuitId(ICircuitId cid) {
        try {
            circuitId.set(CircuitIdFactory.getCircuitId(cid));
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.setCircuitId(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
    }

    /**
     * Returns the IDL enum's integer value, or -1 when the fetch fails.
     */
    public int getConnectionType() {
        try {
            return ((eConnectionType) (connectionType.get())).value();
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.getConnectionType(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return -1;
    }

    public String getConnectionName() {
        try {
            return (String) connectionName.get();
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.getConnectionName(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return null;
    }

    /**
     * An `xInvalidCircuitName` from the remote side becomes `InvalidCircuitName`; any other
     * `UserException` is logged and swallowed.
     */
    public void setConnectionName(String name) throws InvalidCircuitName {
        try {
            connectionName.set(name);
        } catch (xInvalidCircuitName ne) {
            throw new InvalidCircuitName(ne);
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.setConnectioName(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
    }

    /**
     * Returns -1 when the fetch fails.
     */
    public int getObjIndex() {
        try {
            return ((Integer) objIndex.get()).intValue();
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.getObjIndex(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return -1;
    }

    /**
     * Looks up the entity by this connection's object index and returns its shelf. When no such
     * entity exists, the shelf falls back to 1.
     */
    public int getShelfId() {
        EntityTableModel etm = nmd.getEntityTableModel();
        try {
            return etm.getEntityModelByIndex(getObjIndex()).getShelfId();
        } catch (AbstractCmsNoSuchEntityException e) {
            db.fine("no such entity for " + getObjIndex());
        }
        return 1;
    }

    protected ObjectType getObjectType() {
        return ObjectType.ObjectOchTrailConnection;
    }

    /**
     * Returns `null` if the fetch fails, so callers must handle a missing state.
     */
    public eAdminState getAdminStateEnum() throws AbstractCmsIOException {
        try {
            return (eAdminState) adminState.get();
        } catch (org.omg.CORBA.UserException ue) {
            db.severe("OchccConnectionModel.getAdminState(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return null;
    }

    /**
     * The specific IDL exceptions must be caught before the general `UserException`. The parameter
     * shadows the field, so `this.adminState` names the holder while `adminState.value()` logs the
     * requested enum's number.
     */
    public void setAdminState(eAdminState adminState) throws TestAccessActive, ConnectionInLoopback,
            AbstractCmsIOException, InvalidState {
        try {
            this.adminState.set(adminState);
        } catch (xTestAccessActive e) {
            throw new TestAccessActive(e);
        } catch (xConnectionInLoopback e) {
            throw new ConnectionInLoopback(e);
        } catch (xInvalidState e) {
            db.println("OchccConnectionModel.setAdminState: state = " + adminState.value());
            throw new InvalidState(e);
        } catch (org.omg.CORBA.UserException ue) {
            db.severe("OchccConnectionModel.setAdminState(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
    }

    /**
     * Maps the IDL service-state struct to its model type code; -2 is returned when the fetch
     * fails.
     */
    public int getServiceState() throws AbstractCmsIOException {
        try {
            sServiceState ss = (sServiceState) serviceState.get();
            return ServiceStateFactory.getServiceState(ss).getType();
        } catch (org.omg.CORBA.UserException ue) {
            db.severe("OchccConnectionModel.getServiceState(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return -2;
    }

    /**
     * Returns `null` if the fetch fails; the array length is logged only when debugging is on.
     */
    public IOchccPathDefModel[] getPaths() {
        if (db.on()) {
            db.println("getPaths called on" + this);
        }
        IOchccPathDefModel[] retval = null;
        try {
            retval = (IOchccPathDefModel[]) paths.get();
            if (db.on) {
                db.println("Paths(" + "size=" + retval.length + ")= " + Arrays.asList(retval));
            }
        } catch (org.omg.CORBA.UserException ue) {
            db.println("OchccConnectionModel.getPaths(): caught CORBA UserException");
            SDebug.printStackTrace(ue);
        }
        return retval;
    }

    public List getPathList() {
        return Arrays.asList(getPaths());
    }

    /**
     * Scans all `OchTrailAdit` models known to the delegate and returns the first one whose paths
     * share a port entity with this connection's paths, or `null` if none does.
     */
    public IOchTrailAditModel getAdit() {
        IOchTrailAditModel[] models = getNodeModelDelegate().getConnectionModels().getOchTrailAditModels();
        IOchccPathDefModel[] pathModels = getPaths();
        for (int i = 0; i < models.length; i++) {
            IOchTrailAditModel m = models[i];
            if (arePathsMatching(pathModels, m.getPaths())) {
                return m;
            }
        }
        return null;
    }

    /**
     * Returns `true` as soon as any one pair shares a port entity index. For example, connection
     * ports {5, 9} against adit ports {9} match on 9. Either array being empty yields `false`.
     */
    private boolean arePathsMatching(final IOchccPathDefModel[] connectionModels, final IOchncPathDefModel[] aditModels) {
    	for (IOchccPathDefModel connectionModel : connectionModels) {
            for (IOchncPathDefModel aditModel : aditModels) {
                if (connectionModel.getPortEntityIdx() == aditModel.getPortEntityIdx()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The connection type's integer value is used as an index into the string table obtained
     * through the `TWOWAY` constant.
     */
    protected void printString(SDebug db) {
        IOchccPathDefModel[] paths = getPaths();
        db.println("Connection Type " +
                EnumStrings.getStrings(eConnectionType.TWOWAY)[getConnectionType()]);
        db.println("CktName =  " + getConnectionName());
        db.println("Observers are :");
        printObservers();
        db.println("Number of Paths Are " + paths.length);
        for (int i = 0; i < paths.length; i++) {
            db.println("Path " + i + paths[i]);
        }
    }

    /**
     * Always returns a new empty list.
     */
    public List getPortModels() {
        return new LinkedList();
    }

    /**
     * Always `false` for this connection kind.
     */
    public boolean inRoll() {
        return false;
    }

    /**
     * Accepts every requested admin state without checking.
     */
    public boolean validateNewAdminState(int newAdminState) throws AbstractCmsIOException {
        return true;
    }

    // attributes

    private class Paths extends CachedValue {
        public Paths (NodeModelDelegate n, String name) {
			super (n, name);
		}

		/**
		 * Reads the raw path definitions from the remote connection and wraps them as path-def
		 * models for this node.
		 */
		protected Object getValue()
            throws org.omg.CORBA.UserException {
            sOchTrailPathDef[] c = getConnectionRef().paths();
            return OchccPathDefModelFactory.getIOchccPathDefArray(node, c);
        }
        /**
         * Takes the raw IDL array rather than models and converts it first, so the stored value is
         * always an `IOchccPathDefModel[]`, the type `getPaths` casts to.
         */
        public void setValueExternally(Object v) {
            IOchccPathDefModel[] d =
                    OchccPathDefModelFactory.getIOchccPathDefArray(node, (sOchTrailPathDef[]) v);
            super.setValueExternally(d);
        }

        /**
         * Supplies a copy of the cached path-model array through `CloneHelper`.
         */
        protected Object cloneValue() {
            return CloneHelper.clone((IOchccPathDefModel[]) value);
        }
    }

    private class Destroy extends NonCachedValue {
        public Destroy (NodeModelDelegate n, String name) {
			super (n, name);
		}
		
    	/**
    	 * Each fetch triggers a new remote `destroy` call; `null` is returned because there is no
    	 * value to hold.
    	 */
    	protected Object getValue() throws org.omg.CORBA.UserException {
            getConnectionRef().destroy();
            return null;
        }
    }

    private class ObjIndex extends CachedValue {
        public ObjIndex (NodeModelDelegate n, String name) {
			super (n, name);
		}

		protected Object getValue() throws org.omg.CORBA.UserException {
            // Boxed as `Integer` to match the cast in `getObjIndex` and the value seeded in
            // `setAttributes`.
            int c = getConnectionRef().objIndex();
            return new Integer(c);
        }

    }

    private class CircuitId extends CachedValue {
        public CircuitId (NodeModelDelegate n, String name) {
			super (n, name);
		}
		
        protected Object getValue() throws org.omg.CORBA.UserException {
            return getConnectionRef().circuitId();
        }
        /**
         * Expects an `sCircuitId`, which `setCircuitId` produces through `CircuitIdFactory`.
         */
        protected void setValue(Object v) throws org.omg.CORBA.UserException {
            getConnectionRef().circuitId((sCircuitId) v);
        }
    }

    private class ConnectionType extends CachedValue {
        public ConnectionType (NodeModelDelegate n, String name) {
			super (n, name);
		}
		
        protected Object getValue() throws org.omg.CORBA.UserException {
            return getConnectionRef().connectionType();
        }
    }

    private class AdminState extends CachedValue {
        public AdminState (NodeModelDelegate n, String name) {
			super (n, name);
		}

		protected Object getValue() throws org.omg.CORBA.UserException {
            return getConnectionRef().adminState();
        }

        protected void setValue(Object val) throws org.omg.CORBA.UserException {
            // Every admin-state write is sent with the `EDSTATE_ED` command.
            getConnectionRef().setAdminState((eAdminState) val, eEdAdminStateCmd.EDSTATE_ED);
        }
        /**
         * Copies the cached enum through `CloneHelper` rather than handing out the stored
         * reference.
         */
        protected Object cloneValue() {
            return CloneHelper.clone((eAdminState) value);
        }
    }

    private class ServiceState extends CachedValue {
        public ServiceState (NodeModelDelegate n, String name) {
			super (n, name);
		}

		protected Object getValue() throws org.omg.CORBA.UserException {
            return getConnectionRef().getServiceState();
        }
        /**
         * Copies the cached service-state struct through `CloneHelper`.
         */
        protected Object cloneValue() {
            return CloneHelper.clone((sServiceState) value);
        }
    }


    private class ConnectionName extends CachedValue {

        public ConnectionName (NodeModelDelegate n, String name) {
			super (n, name);
		}
		
        protected Object getValue() throws org.omg.CORBA.UserException {
            return getConnectionRef().getConnectionName();
        }

        /**
         * The name is written to the remote connection as a `String`; an `xInvalidCircuitName`
         * raised here reaches `setConnectionName`, which translates it.
         */
        protected void setValue(Object o) throws org.omg.CORBA.UserException {
            getConnectionRef().setConnectionName((String) o);
        }
    }
}
