/*
 * Models one port entity whose state lives in its line interface, which it looks up in the
 * interface-model registry taken from the node delegate. Nearly every query and change first finds
 * that interface through getInterfaceModel, which throws CmsObjectNotExistException when no
 * interface is found, including after destroy. Admin-state requests pass through
 * maybeSetAdminState's checks: module type, timing source and a circuit-count policy. Only after
 * those checks is the change handed to the interface. getTdmHoModel and getTdmLoModel climb from
 * the line interface through its higher-layer models to reach a path-layer model, and port numbers
 * are computed once and then cached.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

public class PortModel extends EntityModel implements IPortModel {
    /**
     * Registry of interface models taken from the delegate; destroy clears it, after which
     * getInterfaceModel always throws.
     */
    private InterfaceModels ifModels;
    /**
     * Lazily filled cache of the port's hierarchy numbers; protected, so subclasses may set it
     * directly.
     */
    protected int[] portNum;

    public PortModel(NodeModelDelegate delegate,
                     Entity entity,
                     int entityIndex,
                     eEqType eqType,
                     eClass entityClass,
                     int insId) {
        // Passes a debug object created for this class, so the debug output can be filtered to
        // port models.
        this(delegate, entity, entityIndex, eqType, entityClass, insId,
             // create the SDebug object with the appropriate class for later filtering
             // of the DEBUG out put
             delegate.getChildDebug(PortModel.class));
    }

    public PortModel(NodeModelDelegate delegate,
                     Entity entity,
                     int entityIndex,
                     eEqType eqType,
                     eClass entityClass,
                     int insId,
                     SDebug db) {
        super(delegate, entity, entityIndex, eqType, entityClass, insId, db);
        this.ifModels = delegate.getIfModels();
        if (db.on()) {
            db.println("PortModel.<init>");
        }
    }

    public void init() {
        if (db.on()) {
            db.println("init");
        }
        super.init();
    }

    public void destroy() {
        if (db.on()) {
            db.println("destroy");
        }
        // The interfaces are deleted while the registry reference is still held, before the
        // superclass tears down the entity and the field is cleared.
        if (ifModels != null) {
            ifModels.deleteInterfaces(getChassis(), this);
        }
        super.destroy();
        ifModels = null;
    }

    /**
     * Asks the registry for this port's interface and throws rather than returning null when none
     * is found; the message shows the entity index in hex, so index 26 appears as "1a".
     */
    public IInterfaceModel getInterfaceModel() {
        InterfaceModel im = null;

        if (ifModels != null) {
            im = ifModels.getInterfaceModel(this);
        }

        if (im == null) {
            throw new CmsObjectNotExistException("Unable to find Line Interface " +
                                                 "for index = " +
                                                 Integer.toHexString(getIndex()));
        }
        return im;
    }

    /**
     * Delegates to the interface's own connection list; a missing interface surfaces as the
     * exception thrown by getInterfaceModel.
     */
    public List getConnectionsList() {
        InterfaceModel i = (InterfaceModel)getInterfaceModel();

        if (i != null) {
            return i.getConnectionsList();
        } else {
            return new LinkedList();
        }
    }

    public boolean isOptical() {
        return false;
    }

    public boolean hasOpticalProtection() {
        return false;
    }

    public boolean isSpecial() {
        return false;
    }

    /**
     * The interface's admin state as a raw int, or -1 if no interface model was returned.
     */
    public int getAdminState() throws NoSuchInterface {
        InterfaceModel i = (InterfaceModel)getInterfaceModel();

        if (i != null) {
            return i.getAdminState();
        }

        return -1;
    }

    /**
     * For a port on a RanSvcModuleModel the result is synthesized: 100 when the service state
     * equals 0 and 101 otherwise; other ports report the service state's own type.
     */
    public int getServiceStateType() throws NoSuchInterface {
        InterfaceModel i = (InterfaceModel)getInterfaceModel();

        if (i != null) {
            if (getModuleModel() instanceof RanSvcModuleModel) {
                return i.getServiceSt().equals(0) ? 100 : 101;
            }

            return i.getServiceSt().getType();

        }

        return -1;
    }

    public eAdminState getAdminStateEnum() throws NoSuchInterface {
        return eAdminState.from_int(getAdminState());
    }

    /**
     * Counts circuits, not interface sides: with 4 circuit interfaces and 2 connections the result
     * is 2, and with 0 circuit interfaces the connection list is never read.
     */
    private int getNumberOfCircuits() throws NoSuchInterface {
        int numCircuits = 0;
        InterfaceModel i = (InterfaceModel)getInterfaceModel();

        if (i != null) {
            numCircuits = i.getNumberOfCircuitInterfaces();
            db.info(node.getName() + ": candidate: number of circuit interfaces: " +
                    numCircuits);
        }

        // Return the number of circuits, not # of sides
        if (numCircuits > 0) {
            numCircuits = getConnectionsList().size();
            db.info(node.getName() + ": candidate: number of circuits: " + numCircuits);
        }

        db.info(node.getName() + ": final number of circuits: " + numCircuits);
        return numCircuits;
    }

    /**
     * Returns true when the state already matches or the change was passed to the interface, and
     * false when it was refused. Checks run only if the target is nonzero and the current state is
     * not 1. Ports on a RanSvcModuleModel are always refused.
     */
    public boolean maybeSetAdminState(
            int adminState, int policy, int theNumberOfCircuits)
            throws NoSuchInterface, LoopbackActive, UnsupportedOperation,
            SyncProvError, InvalidState {
        if (getModuleModel() instanceof RanSvcModuleModel) {
            db.info("maybeSetAdminState(): cannot set state - RAN_SVC");
            return false;
        }

        int state = getAdminState();
        db.info("PortModel" + this + ".maybeSetAdminState(): targetState: " + adminState +
                ", current state: " + state + ", policy: " + policy +
                ", circuitSize: " + theNumberOfCircuits);

        // A matching state returns true without contacting the interface.
        if (state == adminState) {
            return true;
        } else if ((adminState != 0) &&
                (state != 1)) {
            // nothing is allowed to happen if the port is the timing source
            if (isTimingSource()) {
                db.info(node.getName() +
                        ": maybeSetAdminState: cannot set state - port is timing source"
                );
                return false;
            }

            // see what policy is supported
            int numberOfCircuits = getNumberOfCircuits();
            // Policy 2 tolerates one circuit and any other policy tolerates none; with 1 circuit,
            // policy 2 proceeds while policy 1 is refused.
            if (policy == 2) {
                // allows at most one circuit on the port
                if (numberOfCircuits > 1) {
                    db.info(node.getName() +
                            ": maybeSetAdminState: cannot set state - port " +
                            "has other circuits");
                    // -1 marks the request as refused, so the block below skips the interface call
                    // and the method returns false.
                    adminState = -1;
                }
            } else {
                // requires no circuits on the port
                if (numberOfCircuits > 0) {
                    db.info(node.getName() +
                            ": maybeSetAdminState: cannot set state - port has " +
                            "circuits");
                    adminState = -1;
                }
            }
        }

        boolean processed = false;

        if (adminState != -1) {
            InterfaceModel i = (InterfaceModel)getInterfaceModel();
            if (i != null) {
                db.info(node.getName() + ": maybeSetAdminState: passing on to NE");
                i.setAdminState(adminState);
                processed = true;
            }
        }
        return processed;
    }

    /**
     * Sends the state straight to the interface with none of maybeSetAdminState's checks.
     */
    public boolean setAdminState(int adminState) throws Exception {
        InterfaceModel i = (InterfaceModel)getInterfaceModel();
        if (i != null) {
            i.setAdminState(adminState);
            return true;
        }
        return false;
    }

    public String toString() {
        return "Port[" + super.toShortString() + "]";
    }

    /**
     * Climbs the higher-layer chain, always following element 0, until the layer above is a TdmHo
     * model. Returns null if the chain ends, if a non-optical port maps to several models, or if
     * any exception occurs.
     */
    public ITdmHoModel getTdmHoModel(IHoNum stsId) {
        // A null stsId searches for mux index 0.
        short lookingFor = ( stsId == null ? 0 : stsId.getIdlHoNum());
        try {
            // Always false in this class, so the optical branch runs only when a subclass
            // overrides isOptical.
            boolean opt = isOptical();

            // iterates over the models in the hierarchy, going "higher"
            // until it finds a ITdmHoModel.
            InterfaceModel intModel = (InterfaceModel)getInterfaceModel();

            while (intModel != null) {
                InterfaceModel[] theHigherModels = intModel.getHigherLayerModels();
                if (db.on()) {
                    db.println("IntModel: " + intModel);
                    db.println("IntModel Class: " + intModel.getClass());
                    if (theHigherModels != null && theHigherModels.length > 0) {
                        db.println("higher[0]: " + theHigherModels[0]);
                        db.println("higher is tdmHomodel? " +
                                   (theHigherModels[0] instanceof ITdmHoModel));
                        db.println("higher/length: " + theHigherModels.length);
                        db.println("seeking STS: " + lookingFor);
                    }
                }
                // An empty or absent higher layer ends the search with null.
                if (theHigherModels == null || theHigherModels.length == 0) {
                    if (db.on()) {
                        db.println("getTdmHoModel:"
                                   + "ran out of higher interfaces!");
                    }
                    return null;
                }

                if (theHigherModels[0] instanceof ITdmHoModel) {
                    // For optical ports, the model whose mux index equals the wanted STS is
                    // returned; without a match the loop climbs further through element 0.
                    if (opt) {
                        // find the model whose mux index matches the wanted STS
                        for (int i = 0; i < theHigherModels.length; i++) {
                            int v = theHigherModels[i].getInfo().muxIndex;

                            if (db.on()) {
                                db.print(getChassis().getNodeModel().getHostName() +
                                         ", " + getSlot() + "/" +
                                         PortHelper.getConcatenatedString(getPortNum()));
                                db.println("sonet model #" + i +
                                           " maps to STS #" + v + " (want " +
                                           lookingFor + ")");
                            }
                            if (v == lookingFor) {
                                return (ITdmHoModel)theHigherModels[i];
                            }
                        }
                        // not found: continue with the first higher model
                    } else {
                        // A non-optical port must map to exactly one TdmHo model, because nothing
                        // here can choose between several.
                        if (theHigherModels.length > 1) {
                            if (db.on()) {
                                db.println("more than one TdmHoModel mapped to " +
                                           "by a non-optical port model: " +
                                           theHigherModels.length);
                            }
                            return null;
                        } else {
                            if (db.on()) {
                                db.print(
                                        getChassis().getNodeModel().getHostName() +
                                        ", " + getSlot() + "/" + PortHelper.getConcatenatedString(getPortNum()));
                                db.println("sonet model <0> --> STS " + lookingFor);
                            }
                            return (ITdmHoModel)theHigherModels[0];
                        }
                    }
                }
                if (db.on()) {
                    db.println("Going higher.");
                }
                intModel = theHigherModels[0];
            }
        }
        catch (Exception e) {
            // Exceptions are logged and swallowed, so callers see only a null result.
            db.println("Caught exception in getTdmHoModel");
            SDebug.printStackTrace(e);
        }
        return null;
    }

    public ISonetStsModel getSonetStsModel(int stsId) {
        throw new DeprecatedMethodCalled(
                "FTG deprecated ConnectionModelsDelegate.getStsStsModel(int sts)");
    }

    public boolean isInLoopback() {
        return false;
    }

    /**
     * False only for the four Ethernet and EPOS equipment types listed; every other type reports
     * support.
     */
    public boolean supportsMonitorCircuits() {
        int eqType = getEqType();
        if (eqType == eEqType.ETHER_10_100_T.value() ||
            eqType == eEqType.ETHER_1000_F.value() ||
            eqType == eEqType.EPOS_100_LINE_CARD.value() ||
            eqType == eEqType.EPOS_1000_LINE_CARD.value()) {
            return false;
        }

        return true;
    }

    public boolean supportsSplitRouting() {
        return false;
    }

    /**
     * Throws WrongPortType when the equipment type is not in the allowed set for the node's
     * framing type. Framing values other than 0 and 1 pass without any check.
     */
    public void supportsLoCircuitsCheck() throws WrongPortType {
        int type = getEqType();

        if (node.getFramingType() == 1) {
            if (type != eEqType.E1_PORT.value() && type != eEqType.E3_PORT.value() &&
                type != eEqType.DS1_VT_MAPPED.value() &&
                type != eEqType.DS3I_PORT.value()) {
                throw new WrongPortType("Port type does not support LO circuits");
            }
        } else if (node.getFramingType() == 0) {
            // For framing type 0, an EC1 port qualifies only when the platform supports J2 path
            // trace on EC1.
            IPlatform pp = ((NodeModelDelegate)getNodeModel()).getPlatform();
            if (type != eEqType.DS1_VT_MAPPED.value() &&
                type != eEqType.DS3_TRANS_MUX.value() &&
                (type != eEqType.EC1_PORT.value() ||
                 !pp.supportsJ2PathTraceOnEc1())) {
                throw new WrongPortType("Port type does not support LO circuits");
            }
        }
    }

    /**
     * True only for a DS3_TRANS_MUX port under framing type 0; this decides which higher model
     * getTdmLoModel climbs through.
     */
    private boolean isTransMux() {
        int type = getEqType();
        return (node.getFramingType() == 0 &&
                type == eEqType.DS3_TRANS_MUX.value());
    }

    /**
     * Validates the port type first, then climbs the higher-layer chain until it reaches TdmLo
     * models. Returns null when the chain ends or a non-J2 platform maps several models.
     */
    public ITdmLoModel getTdmLoModel(ILoNum tu) throws WrongPortType {
        int idx = 0; // the default is 0, might be overriden below

        if (isTransMux()) {
            // Trans-mux ports climb through the model at the flat number minus one, so flat number
            // 3 follows element 2 at each step.
            idx = tu.getIdlFlatNum() - 1;
        }

        try {
            // The check runs outside the search's try block, so WrongPortType reaches the caller
            // instead of becoming null.
            supportsLoCircuitsCheck();
        }
        catch (WrongPortType e) {
            throw e;
        }

        try {
            InterfaceModel intModel = (InterfaceModel)getInterfaceModel();
            while (intModel != null) {
                InterfaceModel[] theHigherModels = intModel.getHigherLayerModels();

                if (theHigherModels == null || theHigherModels.length == 0) {
                    if (db.on()) {
                        db.println("getTdmLoModel:" + "ran out of higher interfaces!");
                    }
                    return null;
                }

                if (theHigherModels[0] instanceof ITdmLoModel) {
                    IPlatform pp = ((NodeModelDelegate)getNodeModel()).getPlatform();
                    // A single TdmLo model is returned directly, but only on platforms without J2
                    // support on EC1.
                    if (theHigherModels.length == 1 &&
                        !pp.supportsJ2PathTraceOnEc1()) {
                        return (ITdmLoModel)theHigherModels[0];
                    } else {
                        if (pp.supportsJ2PathTraceOnEc1()) {
                            if (db.on())
                                db.println("J2 supported on EC1 ports, " +
                                           "find TdmLoModel in TdmLoModel[" +
                                           theHigherModels.length + "]");
                            // With J2 support, the TdmLo model whose external mux index equals the
                            // wanted flat number is chosen; without a match, climbing continues
                            // through element idx.
                            for (int i = 0; i < theHigherModels.length; i++) {
                                SimpleMuxIndex smi =
                                        new SimpleMuxIndex(theHigherModels[i]);
                                int muxIndex = smi.getExternalMuxIndex();
                                if (tu.getIdlFlatNum() == muxIndex) {
                                    if (db.on())
                                        db.println("ILoNum.flatNum= " +
                                                   tu.getIdlFlatNum() +
                                                   " SimpleMuxIndex.muxIndex= " +
                                                   muxIndex + ", returning " +
                                                   theHigherModels[i].toString());
                                    return (ITdmLoModel)theHigherModels[i];
                                }
                            }
                            // not found: continue with the selected higher model
                        } else {
                            if (db.on())
                                db.println("more than one TdmLoModel mapped to " +
                                           "a non-optical port model and no J2 " +
                                           "support on EC1 ports: " +
                                           theHigherModels.length);
                            return null;
                        }
                    }
                }
                // idx must be within the higher layer's bounds; an out-of-range index raises an
                // exception, which is caught below and yields null.
                intModel = theHigherModels[idx];
            }
        }
        catch (Exception e) {
            db.println("Caught exception in getTdmHoModel");
            SDebug.printStackTrace(e);
        }
        return null;
    }

    /**
     * Computed through PluggableHelper on the first call and returned from the cache afterwards,
     * so later hierarchy changes are not reflected.
     */
    public int[] getPortNum() {
        if (portNum == null) {
            portNum = PluggableHelper.getHierarchyNums(this);
        }
        return portNum;
    }

    /**
     * Pluggable carriers always allow changes. A port with no module model does not. Otherwise the
     * module must be in combo mode and not in protect mode.
     */
    public boolean isMutable() {
        ModuleModel moduleModel = (ModuleModel)getModuleModel();

        // pluggable carriers always allow it
        if (moduleModel instanceof PluggableCarrierModel) {
            return true;
        } else if (moduleModel == null) {
            return false;
        }

        // check if the moduleModel is in COMBO mode but not in PROTECT mode
        return moduleModel.isComboModule() && !moduleModel.isProtectModule();
    }

    /**
     * Defers to the module model for this equipment type, and returns false when there is none.
     */
    public boolean isPortNumUnique() {
        ModuleModel moduleModel = (ModuleModel)getModuleModel();
        return (moduleModel != null ?
                moduleModel.isPortNumUnique(getEqType()) : false);
    }

    /**
     * Asks the chassis sync model whether this entity index is the timing source;
     * maybeSetAdminState refuses changes to such ports.
     */
    public boolean isTimingSource() throws NoSuchInterface {
        // if a port is the timing source, no changes can be made to its status.
        return getChassis()
                .getSyncModel()
                .isTimingSource(getIndex());
    }

}
