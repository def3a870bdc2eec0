/*
 * Represents one high-order STS path interface of a node and forwards its performance-monitoring,
 * threshold, monitor and loopback operations to remote SONET services, turning their IDL
 * exceptions into local checked exceptions. Each remote operation sits in an inner value object
 * that unpacks an Object[] of arguments in a fixed order and calls the SONET reference with this
 * interface's index. The public methods build those arrays and map the exceptions. Persistent
 * attributes live in a TdmHoInterfaceAttrs state held in the attrs field and selected by its
 * cookie through the state hooks near the end. Loopback handling matches this interface's starting
 * HO number to a connected path in the port's pools, and subscribes to loopback-list events keyed
 * by the HO connection index once the model is interconnected; dispose removes that subscription.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.sPathStats;
import sellatix.cms.idl.SonetMedia.sPathStats600;
import sellatix.cms.idl.SonetMedia.sPathStats600ListHolder;
import sellatix.cms.idl.SonetMedia.sPathStatsHolder;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds600;
import sellatix.cms.idl.SonetMedia.sPathThresholds600Holder;
import sellatix.cms.idl.SonetMedia.sPathThresholdsHolder;
import sellatix.cms.idl.SonetMedia.sStsAttributes;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xConnectionInRoll;
import sellatix.cms.idl.SonetTopology.xConnectionInTestAccess;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xNoSuchLoopback;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.PathTraceUtil;
import sellatix.util.SDebug;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class TdmHoModel extends InterfaceModel implements ITdmHoModel {
    /**
     * Created lazily by getHoPathTraceModel and stays null when the port supports neither J1 nor
     * J2 trace, so callers must handle null.
     */
    private HoPathTraceModel hoPathTraceModel;
    /**
     * Created lazily by getHoSfSdModel; dispose and destroy forward to it only if it was created.
     */
    private HoSfSdModel hoSfSdModel;

    /**
     * Shared by getStats (read) and clearStats (write, which clears the counters rather than
     * storing a value).
     */
    private StsPathStats stsPathStats;

    private StsTermCurrentPayloadLabel stsTermCurrentPayloadLabel;

    private StsReceivedPathTrace stsReceivedPathTrace;

    private PmThresholds pmThresholds;

    /**
     * Serves getPathStats and clearPathStats; its clear goes to the same remote clearStsPathStats
     * call as stsPathStats.
     */
    private StsPathPjcStats stsPathPjcStats;

    private StsPathThresholds stsPathThreshold;

    /**
     * Write-only value; setting it clears only the named parameter groups.
     */
    private ClearStatsPerParam clearStatsPerParam;

    /**
     * The only cached value here, so update() refreshes it when loopback events arrive instead of
     * re-reading on every call.
     */
    private XcLoopback xcLoopback;
    
    /**
     * Zero means the HO connection is not yet known. setAttributes or registerForUpdates fills it
     * in, and it keys the loopback-list subscription.
     */
    private int hoConnectionIndex = 0;

    /**
     * Stays null until registerForUpdates runs during interconnect; dispose uses it to
     * unsubscribe.
     */
    private EventDispatcher dispatcher;

    public TdmHoModel(NodeModelDelegate nodeModelDelegate, int index,
            SDebug db) {
        // A null modelInfo leaves the interface information to be supplied later, for example
        // through setAttributes.
        this(nodeModelDelegate, index, null, db);
    }

    public TdmHoModel(NodeModelDelegate delegate, int index, sInterface modelInfo,
            SDebug db) {
        // A slot number of -1 is passed when the caller has no slot to give.
        this(delegate, index, modelInfo, db, (short)-1);
    }

    public TdmHoModel(NodeModelDelegate delegate, int index, sInterface modelInfo,
            SDebug db, short slotNum) {
        // The super constructor runs first so the delegate and debug stream exist before the value
        // objects below are built from the same delegate.
        super(delegate, index, modelInfo, db);
        this.index = index;
        setSlotNum(slotNum);
        stsPathStats = new StsPathStats(delegate,
                "TdmHoModel::stsPathStats");
        stsTermCurrentPayloadLabel = new StsTermCurrentPayloadLabel(delegate,
                "TdmHoModel::stsTermCurrentPayloadLabel");
        stsReceivedPathTrace = new StsReceivedPathTrace(delegate,
                "TdmHoModel::stsReceivedPathTrace");
        pmThresholds = new PmThresholds(delegate,
                "TdmHoModel.pmThresholds");
        stsPathPjcStats = new StsPathPjcStats(delegate,
                "TdmHoModel::stsPathPjcStats");
        stsPathThreshold = new StsPathThresholds(delegate,
                "TdmHoModel.stsPathThresholds");
        clearStatsPerParam = new ClearStatsPerParam(delegate,
                "TdmHoModel::clearStatsPerParam");
        xcLoopback = new XcLoopback(delegate, "TdmHoModel::xcLoopback");
    }

    /**
     * Get path trace model.
     */
    public synchronized IPathTraceModel getHoPathTraceModel() {
        // Lazy creation under the method's lock. A null result is not remembered, so each later
        // call repeats the support check.
        if (hoPathTraceModel == null) {
            try {
                InterfaceModel parent = this.getHighestParent();
                if (db.on()) db.println("Highest Parent is: " + parent);
                // Only when the top of the parent chain is a line model is the port checked for
                // trace support; any other parent, or none, gets a trace model unconditionally.
                if (parent != null && parent instanceof ITdmLineModel) {
                    ITdmLineModel lhp = (ITdmLineModel) parent;
                    IPortModel port = lhp.getPortModel();
                    if (db.on()) db.println("Check HoPathTraceModel re port: " + port);
                    if (!PathTraceUtil.supportsJ1PathTrace(port)
                       && !PathTraceUtil.supportsJ2PathTrace(port)) {
                        // Nothing is created here and the method returns null.
                        if (db.on()) db.println("Not creating HoPathTraceModel for " + this + "because neither J1 nor J2 are supported.");
                    } else {
                        hoPathTraceModel = new HoPathTraceModel(this);
                    }
                }
                else {
                    hoPathTraceModel = new HoPathTraceModel(this);
                }
            } catch (AbstractCmsNoSuchEntityException ex) {
                // The missing entity is only logged; the method then returns whatever the field
                // holds, which is null on this path.
                SDebug.printStackTrace(ex);
            }            
        }
        return hoPathTraceModel;
    }

    /**
     * Get signal fail / signal degrade model.
     */
    public synchronized ISfSdModel getHoSfSdModel() {
        if (hoSfSdModel == null) {
            // Unlike the path trace model, this one is created without any capability check.
            hoSfSdModel = new HoSfSdModel(this);
        }
        return hoSfSdModel;
    }

    /**
     * The superclass takes the base attributes first; the SF and SD BER levels then go into this
     * model's cached values with the same flags, and the connection index is remembered for the
     * loopback subscription.
     */
    public void setAttributes(sStsAttributes attrs, long initialInterfaceFlags) {
        super.setAttributes(attrs.base, initialInterfaceFlags);
        getSfBerLevelCV().setValueExternally(new Short(attrs.sfBerLevel),
                initialInterfaceFlags);
        getSdBerLevelCV().setValueExternally(new Short(attrs.sdBerLevel),
                initialInterfaceFlags);
        // A non-zero index here lets registerForUpdates skip its pool search.
        hoConnectionIndex = attrs.connObjIndex;
    }

    /**
     * Overriden to register for ho updates
     */
    protected void handleIfModelInterconnect() {
        // The superclass interconnect runs first so the node delegate and parent links that
        // registration relies on are already in place.
        super.handleIfModelInterconnect();
        registerForUpdates();
    }
    
    /**
     * Register for Updates
     */
    private void registerForUpdates() {
        NodeModelDelegate delegate = getNodeModelDelegate();
        try {
            // The connection index is looked up only when setAttributes did not provide one; the
            // path-def search walks the port's pools, so this avoids repeating it.
            if (this.hoConnectionIndex == 0) {
                HoPathDefModel hoPathDefModel = this.getHoPathDefModel();
                if (hoPathDefModel != null) {
                    // A null path def leaves the index at zero, and no subscription is made below.
                    this.hoConnectionIndex = delegate.getConnectionModels()
                            .getHoConnection(hoPathDefModel).getIndex();
                }
            }
        } catch (CTCUserException e) {
            // A failed lookup is only logged, so the model works on but never receives
            // loopback-list events.
            if (db.on()) db.println("TdmHoModel::TdmHoModel Could not find HoConnection for this HO.");
        }
        dispatcher = delegate.getDispatcher();
        this.getIfIndex();
        // Subscribing needs both a dispatcher and a known connection index; with index 0 the
        // loopback value is refreshed only when it is read again.
        if (dispatcher != null && this.hoConnectionIndex != 0) {
            dispatcher.addObserver(ObjectType.ObjectLoopbackList,
                this.hoConnectionIndex, this); 
        }        
    }

    /** Returns the path def for this if */
    public HoPathDefModel getHoPathDefModel() {
        // Stays null if the port lookup fails, which makes the method return null below.
        IPortModel portModel = null;
        try {
            portModel = getPortModel();
            if (db.on())
                db.println("getHoPathDefModel: portModel is " + portModel);
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) {
                db.println("Could not retrieve PortModel");
                SDebug.printStackTrace(e);
            }
        }
        // Only optical ports and AsapPosPortModel ports carry pool-based HO paths; every other
        // port yields null.
        if (portModel != null
                && (portModel.isOptical() || portModel instanceof AsapPosPortModel)) {
            // The starting HO is converted with the node's framing type so it compares in the same
            // numbering as the physical path starts below.
            IHoNum startingHoNum = HoLoFactory.ho2HoNum(getNodeModel()
                    .getFramingType(), getStartingHoNumber());
            // Pools are fetched by port index, and each one is still checked with containsEntity
            // before its paths are scanned.
            IPoolModel[] poolModels = getNodeModelDelegate().getPoolModels()
                    .getPoolModels(portModel.getIndex());
            for (int i = 0; i < poolModels.length; ++i) {
                IPoolModel poolModel = poolModels[i];
                if (poolModel.containsEntity(portModel.getIndex())) {
                    IPathInfo[] paths = poolModel.connectedPaths();
                    for (int j = 0; j < paths.length; ++j) {
                        IPathInfo pathInfo = paths[j];
                        IHoNum normPathStart = pathInfo.getStartingHo();
                        // Paths store a normalised start, so it is mapped to the physical HO of
                        // this pool before comparing. Example: when a path's physical start equals
                        // this interface's starting HO, that path is the one chosen.
                        IHoNum physPathStart = HoPathDefModel.physicalHo(
                                poolModel, normPathStart);
                        if (HoLoComparator.instance().isEqual(startingHoNum,
                                physPathStart)) {
                            // The first matching path wins and a new HoPathDefModel is built on
                            // every call, so callers should not rely on identity between calls.
                            HoPathDefModel res = new HoPathDefModel(poolModel,
                                    pathInfo.getPathWidth(), normPathStart,
                                    (short) 0);
                            if (db.on())
                                db.println("getHoPathDefModel returning " + res);
                            return res;
                        }
                    }
                }
            }
            // No pool of this port has a connected path starting at this interface's HO.
            if (db.on()) db.println("getHoPathDefModel returning null");
            return null;
        } else {
            return null;
        }
    }

    protected sStsPathDef getStsPathDefFor(HoPathDefModel pathDef) {
        sStsPathDef stsPathDef = null;
        // A null path def yields a null result, which XcLoopback turns into xInvalidPath.
        if (pathDef != null)
            stsPathDef = HoPathDefModelFactory.getStsPathDef(pathDef);
        return stsPathDef;
    }

    public void dispose() {
        // The persist type is resolved before super.dispose runs, because it is needed for the
        // typed dispose call after the children are released.
        int persistType = getModelType(_getPersistType());
        // Both loopback subscriptions are removed before child models and state are released, so
        // no event reaches a half-disposed model.
        if (dispatcher != null && this.hoConnectionIndex != -1) {
            dispatcher.deleteObserver(ObjectType.ObjectLoopback, this.getIndex(), this);
            dispatcher.deleteObserver(ObjectType.ObjectLoopbackList, hoConnectionIndex, this);
        }
        if (hoPathTraceModel != null) hoPathTraceModel.dispose();
        if (hoSfSdModel != null) hoSfSdModel.dispose();
        // Releases this class's own state (TdmHoInterfaceAttrs cookie) before the superclass
        // releases its own.
        dispose(persistType);
        super.dispose();
    }

    public void destroy() {
        // Unlike dispose, destroy runs the superclass first and this class's typed destroy last.
        int persistType = getModelType(_getPersistType());
        if (hoPathTraceModel != null) hoPathTraceModel.destroy();
        if (hoSfSdModel != null) hoSfSdModel.destroy();
        super.destroy();
        destroy(persistType);
    }

    //
    // EQPT functions start here
    //

    public sPathThresholds getPmThresholds(boolean near, eIntervalType ver)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // The argument array is ordered [near flag, interval], which is the order
            // PmThresholds.getValue unpacks.
            return (sPathThresholds) pmThresholds.get(new Object[] {
                    new Boolean(near), ver });
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            // Any other user exception from the remote call is wrapped by doUnknown with the
            // operation name.
            throw doUnknown("getPmthresholds", e);
        }
    }

    public void setPmThresholds(boolean near, eIntervalType ver,
            sPathThresholds defaultValue) throws NoSuchInterface,
            WrongInterfaceType, ConfigError {
        try {
            // For a set, the thresholds ride as the third array element after the near flag and
            // interval.
            pmThresholds.set(new Object[] { new Boolean(near), ver,
                    defaultValue });
        } catch (xConfigError e) {
            throw new ConfigError(e);
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown("setPmthresholds", e);
        }
    }

    public void clearStats(boolean near, eIntervalType ver)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // Setting this value performs a remote clear of the counters; the array carries only
            // the near flag and interval.
            stsPathStats.set(new Object[] { new Boolean(near), ver });
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown("clearStats", e);
        }
    }

    public sPathStats getStats(boolean near, eIntervalType ver, short age)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // The age becomes the third element; StsPathStats.getValue reads it back as a Short.
            return (sPathStats) stsPathStats.get(new Object[] {
                    new Boolean(near), ver, new Short(age) });
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown("getStats", e);
        }
    }

    public boolean getIPPMEnabled() throws NoSuchInterface, WrongInterfaceType {
        try {
            // The cached value holds a Boolean, so the cast and unboxing hold only while the
            // attributes class stores that type.
            return ((Boolean) getIppmEnabledCV().get()).booleanValue();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown("getIPPMEnabled", e);
        }
    }

    public void setIPPMEnabled(boolean enabled) throws NoSuchInterface,
            WrongInterfaceType {
        try {
            // The new value is boxed to match the Boolean the getter unboxes.
            getIppmEnabledCV().set(new Boolean(enabled));
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown("setIPPMEnabled", e);
        }
    }

    public boolean hasXcLoopback() throws InvalidPath {
        boolean result;
        try {
            // The value itself is ignored; success only proves that a loopback exists on this
            // path.
            xcLoopback.get();
            result = true;
        } catch (xInvalidPath e) {
            throw new InvalidPath(e);
        } catch (xNoSuchLoopback e) {
            // A missing loopback is a normal answer, false, not an error; an invalid path still
            // propagates as InvalidPath.
            result = false;
        } catch (UserException e) {
            throw doUnknown("hasXcLoopback", e);
        }
        if (db.on())
            db.println("hasXcLoopback returning " + result);
        return result;
    }

    public void setXcLoopback(boolean flag) throws ConnectionInLoopback,
            ConnectionInTestAccess, InvalidPath, InvalidState,
            LoopbackActive, ConnectionInRoll, NoSuchLoopback {
        try {
            // True creates a loopback on the path and false destroys the existing one, as done in
            // XcLoopback.setValue.
            xcLoopback.set(new Boolean(flag));
        } catch (xConnectionInLoopback e) {
            throw new ConnectionInLoopback(e);
        } catch (xConnectionInTestAccess e) {
            throw new ConnectionInTestAccess(e);
        } catch (xConnectionInRoll e) {
            throw new ConnectionInRoll(e);
        } catch (xInvalidPath e) {
            throw new InvalidPath(e);
        } catch (xInvalidState e) {
            throw new InvalidState(e);
        } catch (xLoopbackActive e) {
            throw new LoopbackActive(e);
        } catch (xNoSuchLoopback e) {
            throw new NoSuchLoopback(e);
        } catch (UserException e) {
            throw doUnknown("setXcLoopback", e);
        }
    }

    // SF BER LEVEL (NOT SUPPORTED FOR HO)
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
        // Throws on every call; none of the declared checked exceptions is thrown here.
        throw new FeatureNotSupported("getSfBerLevel() not supported");
    }

    public void setSfBerLevel(short sfBerLevel) throws NoSuchInterface,
            WrongInterfaceType {
        throw new FeatureNotSupported("setSfBerLevel() not supported");
    }

    // SD BER LEVEL (NOT SUPPORTED FOR HO)
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
        throw new FeatureNotSupported("getSdBerLevel() not supported");
    }

    public void setSdBerLevel(short sdBerLevel) throws NoSuchInterface,
            WrongInterfaceType {
        throw new FeatureNotSupported("setSdBerLevel() not supported");
    }

    // HO TERMINATION: GET CURRENT PAYLOAD LABEL
    public byte getHoTermCurrentPayloadLabel() throws NoSuchInterface,
            WrongInterfaceType {
        // Throws unconditionally, even though a remote payload label value object exists in this
        // model.
        throw new FeatureNotSupported(
                "getHoTermCurrentPayloadLabel() not supported");
    }

    // HO TERMINATION:EXPECTED LABEL
    public byte getHoTermExpectedPayloadCode() throws NoSuchInterface,
            WrongInterfaceType {
        throw new FeatureNotSupported(
                "getHoTermExpectedPayloadCode() not supported");
    }

    public void setHoTermExpectedPayloadCode(byte expPayloadCode)
            throws NoSuchInterface, WrongInterfaceType {
        throw new FeatureNotSupported(
                "getHoTermExpectedPayloadCode() not supported");
    }

    // HO PATH TRACE
    public int getHoPathTraceFormat() {
        // Like the other HO trace and payload accessors in this group, this throws on every call.
        throw new FeatureNotSupported("getHoPathTraceForamt() not supported");
    }

    public void setHoPathTraceFormat(int format) {
        throw new FeatureNotSupported("setHoPathTraceFormat() not supported");
    }

    // HO TERMINATION: SEND PATH TRACE
    public String getHoTermSendPathTrace() throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported("getHoTermSendPathTrace() not supported");
    }

    public void setHoTermSendPathTrace(String sendPathTrace)
            throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported("setHoTermSendPathTrace() not supported");
    }

    // HO TERMINATION: EXPECTED PATH TRACE
    public char[] getHoTermExpectedPathTrace() throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported(
                "getHoTermExpectedPathTrace() not supported");
    }

    public void setHoTermExpectedPathTrace(String expPathTrace)
            throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported(
                "setHoTermExpectedPathTrace() not supported");
    }

    // HO TERMINATION: RECEIVED PATH TRACE
    public char[] getHoTermReceivedPathTrace() throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported(
                "getHoTermReceivedPathTrace() not supported");
    }

    // HO PATH TRACE MODE
    public int getHoPathTraceMode() throws NoSuchInterface, WrongInterfaceType,
            UnsupportedOperation {
        throw new FeatureNotSupported("getHoPathTraceMode() not supported");
    }

    public void setHoPathTraceMode(int pathTraceMode) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported("setHoPathTraceMode() not supported");
    }

    // HP MONITOR
    public boolean getHpMonitor() throws NoSuchInterface, WrongInterfaceType,
            UnsupportedOperation {
        // Unlike the neighbouring unsupported accessors, HP monitor is backed by a cached
        // attribute and maps xUnsupportedOperation to UnsupportedOperation.
        try {
            return ((Boolean) getHpMonitorCV().get()).booleanValue();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch (UserException e) {
            throw doUnknown("getHpMonitor", e);
        }
    }

    public void setHpMonitor(boolean enabled) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        try {
            getHpMonitorCV().set(new Boolean(enabled));
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch (UserException e) {
            throw doUnknown("setHpMonitor", e);
        }
    }

    // HO PAYLOAD MODE
    public int getHoPayloadMode() throws NoSuchInterface, WrongInterfaceType,
            UnsupportedOperation {
        throw new FeatureNotSupported("getHoPayloadMode() not supported");
    }

    public void setHoPayloadMode(int payloadMode) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        throw new FeatureNotSupported("setHoPayloadMode() not supported");
    }

    // HO AIS INSERTION PLM
    public boolean getAisInsertionPlm() throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {

        try {
            // Reads the cached Boolean and unboxes it; remote failures are mapped to the local
            // exception types.
            return ((Boolean) getAisInsertionPlmCV().get()).booleanValue();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch (UserException e) {
            throw doUnknown("getAisInsertionPlm", e);
        }
    }

    public void setAisInsertionPlm(boolean enabled) throws NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation {
        try {
            getAisInsertionPlmCV().set(new Boolean(enabled));
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch (UserException e) {
            throw doUnknown("setAisInsertionPlm", e);
        }
    }

    public List getConnectionsList() {
        // A fresh list is returned every time; an empty list means no path def or no connection
        // was found.
        List result = new LinkedList();
        HoPathDefModel hoPathDef = this.getHoPathDefModel();
        if (hoPathDef != null) {
            LoAditModel loAdit = null;
            try {
                // A lower-order add/drop model on this path takes precedence over a plain HO
                // connection.
                loAdit = (LoAditModel) getNodeModelDelegate()
                        .getConnectionModels().getLoAdit(hoPathDef);
            } catch (NoSuchConnection ex) {
                ConnectionModel connModel = null;
                try {
                    // Without a LoAdit, the HO connection alone makes up the result.
                    connModel = (ConnectionModel) getNodeModelDelegate()
                            .getConnectionModels().getHoConnection(hoPathDef);
                } catch (NoSuchConnection ex1) {
                    // Neither connection type exists, so the empty list is returned.
                    return result;
                }
                if (connModel != null)
                    result.add(connModel);
                return result;
            }
            // The LoAdit's own connections come first and the LoAdit itself is appended last.
            result.addAll(loAdit.getConnectionsList());
            result.add(loAdit);
        }
        return result;
    }

    public void update(Observable observable, Object obj) {
        // Only events from a CmsObservable are handled; anything else is dropped without reaching
        // the superclass.
        if(observable instanceof CmsObservable) {
            if (obj instanceof IObjectMessageInfo) {
                int objectTypeId = ((IObjectMessageInfo) obj).getObjectType();
                // loopback and loopback list updates
                if (objectTypeId == 53
                        || objectTypeId == 54) {
                    // Refreshes the cached loopback and then notifies this model's observers with
                    // CHANGED, so views re-read hasXcLoopback.
                    xcLoopback.update();
                    setChanged();
                    notifyObservers(ModelUpdateType.CHANGED);
                } else
                    super.update(observable, obj);
            } else
                super.update(observable, obj);
        }
    }

    protected void updateLocal(long updateOlderThan) {
        // Refreshes the cached TDM HO attributes older than the given cutoff before the superclass
        // refreshes its own.
        getTdmHoInterfaceAttrs().update(updateOlderThan);
        setChanged();
        // setChanged is called first, so the Observable is already marked changed when the
        // superclass takes over.
        super.updateLocal(updateOlderThan);
    }

    General getSonetRef() {
        return getNodeModelDelegate().getIorRepository().getSonetRef();
    }

    SonetFactory getSonetFactoryRef() {
        return getNodeModelDelegate().getIorRepository().getSonetFactoryRef();
    }

    /**
     * Get and return the starting HO number.
     */
    public int getStartingHoNumber() {
        // The framing type decides how the mux index maps to an HO number.
        int frmType = getNodeModel().getFramingType();

        IHoNum hoNumber = null;
        try {
            sInterface ifInfo = getInfo();
            int muxIndex = ifInfo.muxIndex;
            // The HO number comes from the external mux index computed by SimpleMuxIndex, not from
            // the raw muxIndex field.
            SimpleMuxIndex simpleMuxIndex = new SimpleMuxIndex(this);
            hoNumber = HoLoFactory.idlSts2HoNum(frmType, simpleMuxIndex
                    .getExternalMuxIndex());

        } catch (NoSuchInterface e) {
            if (db.on) {
                db.println("getStartingHoNumber: Could not retrieve MuxIndex");
            }
        }
        // Returns 0 when the interface info is unavailable or the conversion yields null, so 0
        // means no known starting HO.
        return (hoNumber == null) ? 0 : (int) hoNumber.getHoNum();
    }

    //
    // SONETMEDIA METHODS
    //

    public void getStsPathThresholds(boolean nearEnd,
            eIntervalType intervalType, sPathThresholds600 threshs)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // The array is ordered [near flag, interval], matching StsPathThresholds.getValue.
            sPathThresholds600 thresholds = (sPathThresholds600) stsPathThreshold
                    .get(new Object[] { new Boolean(nearEnd), intervalType });
            // Fields are copied into the caller's object because it serves as an output parameter;
            // assigning a new object to the parameter would not reach the caller.
            threshs.es = thresholds.es;
            threshs.ses = thresholds.ses;
            threshs.cv = thresholds.cv;
            threshs.uas = thresholds.uas;
            threshs.fc = thresholds.fc;
            threshs.pjpIn = thresholds.pjpIn;
            threshs.pjpOut = thresholds.pjpOut;
            threshs.pjnIn = thresholds.pjnIn;
            threshs.pjnOut = thresholds.pjnOut;
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown("getStsPathThresholds", e);
        }
    }

    public void setStsPathThresholds(boolean nearEnd,
            eIntervalType intervalType, sPathThresholds600 defaultValue)
            throws NoSuchInterface, WrongInterfaceType {
        try {
            // Thresholds go as the third element, which StsPathThresholds.setValue casts to
            // sPathThresholds600.
            stsPathThreshold.set(new Object[] { new Boolean(nearEnd),
                    intervalType, defaultValue });
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown("setStsPathThresholds", e);
        }
    }

    public void getPathStats(boolean nearEnd, eIntervalType intervalType,
            short age, sPathStats600[] path) throws NoSuchInterface,
            WrongInterfaceType, InternalCommError {
        try {
            // StsPathPjcStats.getValue wraps the stats array in a one-element Object[], so element
            // 0 is unwrapped here.
            sPathStats600[] stats = (sPathStats600[]) ((Object[]) stsPathPjcStats
                    .get(new Object[] { new Boolean(nearEnd), intervalType,
                            new Short(age) }))[0];

            // The caller's array must hold at least as many non-null entries as the remote
            // returned; otherwise the copy throws an unchecked exception.
            int size = stats.length;
            for (int i = 0; i < size; i++) {
                // Each element is copied field by field into the caller's objects, which serve as
                // output parameters.
                path[i].cv = stats[i].cv;
                path[i].es = stats[i].es;
                path[i].fc = stats[i].fc;
                path[i].ses = stats[i].ses;
                path[i].uas = stats[i].uas;
                path[i].pjpIn = stats[i].pjpIn;
                path[i].pjnIn = stats[i].pjnIn;
                path[i].pjpOut = stats[i].pjpOut;
                path[i].pjnOut = stats[i].pjnOut;
            }
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown("getPathStats", e);
        }
    }

    public void clearPathStats(boolean nearEnd, eIntervalType intervalType)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // Clears through the same remote clearStsPathStats call that clearStats uses.
            stsPathPjcStats.set(new Object[] { new Boolean(nearEnd),
                    intervalType });
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown("clearStats", e);
        }

    }

    public void clearStatsPerParam(boolean persistFlag,
            eIntervalType intervalType, String[] parmGroup)
            throws NoSuchInterface, WrongInterfaceType, InternalCommError {
        try {
            // The array is [persist flag, interval, parameter names], unpacked in this order by
            // ClearStatsPerParam.setValue.
            clearStatsPerParam.set(new Object[] { new Boolean(persistFlag),
                    intervalType, parmGroup });
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown("clearStatsPerParam", e);
        }
    }

    private TdmHoInterfaceAttrs getTdmHoInterfaceAttrs() {
        // The cookie serves both as the persist type and, through getModelType, to select the
        // model type for retrieval.
        final int persistType = _getPersistType();
        return (TdmHoInterfaceAttrs) retrieveAttrs(
                getModelType(persistType), persistType);
    }

    /**
     * Each CV accessor below fetches the attributes object again, so the returned value always
     * comes from the currently loaded state.
     */
    private CachedValue getIppmEnabledCV() {
        return getTdmHoInterfaceAttrs().getIPPMEnabled();
    }

    private CachedValue getSfBerLevelCV() {
        return getTdmHoInterfaceAttrs().getSfBerLevel();
    }

    private CachedValue getSdBerLevelCV() {
        return getTdmHoInterfaceAttrs().getSdBerLevel();
    }

    private CachedValue getStsTermExpectedPayloadCodeCV() {
        return getTdmHoInterfaceAttrs().getStsTermExpectedPayloadCode();
    }

    private CachedValue getStsTermSendPathTraceCV() {
        return getTdmHoInterfaceAttrs().getStsTermSendPathTrace();
    }

    private CachedValue getStsTermExpectedPathTraceCV() {
        return getTdmHoInterfaceAttrs().getStsExpectedPathTrace();
    }

    private CachedValue getStsPathTraceModeCV() {
        return getTdmHoInterfaceAttrs().getStsPathTraceMode();
    }

    private CachedValue getStsPayloadModeCV() {
        return getTdmHoInterfaceAttrs().getStsPayloadMode();
    }

    private CachedValue getStsPathTraceFormatCV() {
        return getTdmHoInterfaceAttrs().getStsPathTraceFormat();
    }

    private CachedValue getHpMonitorCV() {
        return getTdmHoInterfaceAttrs().getHpMonitor();
    }

    private CachedValue getAisInsertionPlmCV() {
        return getTdmHoInterfaceAttrs().getAisInsertionPlm();
    }

    protected Class state(int stateType) {
        // Maps this class's cookie to the attributes class; every other state type is resolved by
        // the superclass.
        return (stateType == _getPersistType()) ? interfaceAttrsClass()
                : super.state(stateType);
    }

    /**
     * PRIVATE METHODS
     */

    private static Class modelClass() {
        return TdmHoModel.class;
    }

    private static Class interfaceAttrsClass() {
        return TdmHoInterfaceAttrs.class;
    }

    public static Field[] getAttrFields(Class stateType) {
        // Reflective field list built from this model class and its attributes class for the given
        // state type.
        return getAttrsFields(stateType, modelClass(),
                interfaceAttrsClass());
    }

    /**
     * PERSIST TYPE
     */
    private int _getPersistType() {
        // The TdmHoInterfaceAttrs cookie is the persist type used throughout the state hooks
        // below.
        return TdmHoInterfaceAttrs.getCookie();
    }

    protected AbstractPersistableModelState createInitialStateValue(
            int stateType) {
        // A state type of -1 or this class's own cookie gets a fresh TdmHoInterfaceAttrs; any
        // other type is delegated.
        if ((stateType != -1) && (stateType != _getPersistType()))
            return super.createInitialStateValue(stateType);

        return createInitialStateValue(interfaceAttrsClass());
    }

    /**
     * GET ATTRS FIELD
     */
    protected AbstractPersistableModelState getAttrsField(int stateType) {
        // Returns the attrs field only for this class's cookie; other types come from the
        // superclass fields.
        return (stateType == _getPersistType()) ? attrs : super
                .getAttrsField(stateType);
    }

    public int getAttrFieldsInMemory(int blacklist) {
        // Sets the bit for this cookie when attrs is loaded. Example: with a cookie of 3 and a
        // blacklist of 0, the mask becomes 8 before the superclass adds its own bits.
        if (attrs != null)
            blacklist |= 1 << _getPersistType();
        // The bit set here is passed down to the superclass and also ORed into the result, so it
        // survives whatever the superclass returns.
        return blacklist | super.getAttrFieldsInMemory(blacklist);
    }

    /**
     * Persistent attribute state for this model's cookie; null when not loaded or after a clear
     * with state type -1.
     */
    private AbstractPersistableModelState attrs;

    protected void setAttrsField(
            AbstractPersistableModelState stateToBeSet, int stateType) {
        // A TdmHoInterfaceAttrs instance is stored here even when it arrives under another state
        // type.
        if ((stateType == _getPersistType())
                || (stateToBeSet instanceof TdmHoInterfaceAttrs))
            attrs = stateToBeSet;
        else if ((stateType == -1) && (stateToBeSet == null)) {
            // On a full clear, the old state is first unlinked from this model, then the field is
            // nulled and the superclass clears its own fields as well.
            if (attrs != null)
                attrs.linkModel(null);
            attrs = stateToBeSet;
            super.setAttrsField(stateToBeSet, stateType);
        } else
            super.setAttrsField(stateToBeSet, stateType);
    }

    void allAttributesIndicateWriteAccess(long interfaceFlags) {
        // Marks this class's attributes writable with the given flags before the superclass marks
        // its own.
        getTdmHoInterfaceAttrs().indicateWriteAccess(interfaceFlags);
        super.allAttributesIndicateWriteAccess(interfaceFlags);
    }

    /**
     * Remote access to the basic path statistics: get reads [near, interval, age] and set clears
     * using [near, interval].
     */
    class StsPathStats extends NonCachedValue {
        public StsPathStats(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        /**
         * The value passed in is the argument array, not a value to store; the remote call clears
         * the counters.
         */
        protected void setValue(Object value) throws UserException {
            Object[] WhichPathStats = (Object[]) value;
            getSonetRef().clearStsPathStats(TdmHoModel.this.getIndex(),
                    ((Boolean) WhichPathStats[0]).booleanValue(),
                    (eIntervalType) WhichPathStats[1]);
        }

        /**
         * The holder receives the remote output, and its contents are returned as the value.
         */
        protected Object getValue(Object parms) throws UserException {
            Object[] WhichPathStats = (Object[]) parms;
            sPathStatsHolder stats = new sPathStatsHolder();
            getSonetRef().getStsPathStats(TdmHoModel.this.getIndex(),
                    ((Boolean) WhichPathStats[0]).booleanValue(),
                    (eIntervalType) WhichPathStats[1],
                    ((Short) WhichPathStats[2]).shortValue(), stats);
            return stats.value;
        }

        public Object outer() {
            return TdmHoModel.this;
        }
    }

    class StsTermCurrentPayloadLabel extends NonCachedValue {
        public StsTermCurrentPayloadLabel(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        protected Object getValue() throws UserException {
            // The remote byte label is boxed so it fits the Object-based value interface.
            return new Byte((getSonetRef().getStsTermCurrentPayloadLabel(TdmHoModel.this.getIndex())));
        }

        public Object outer() {
            return TdmHoModel.this;
        }
    }

    class StsReceivedPathTrace extends NonCachedValue {
        public StsReceivedPathTrace(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        protected Object getValue() throws UserException {
            // The remote call fills the holder, and its array is returned.
            tPathTraceArrayHolder regrathtrace = new tPathTraceArrayHolder();
            getSonetRef().getStsReceivedPathTrace(TdmHoModel.this.getIndex(), regrathtrace);
            return regrathtrace.value;
        }

        public Object outer() {
            return TdmHoModel.this;
        }
    }
    /**
     * Reads and writes the basic PM thresholds for this interface index; both directions take the
     * near flag and interval first.
     */
    class PmThresholds extends NonCachedValue {
        public PmThresholds(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        protected Object getValue(Object params) throws UserException {
            sPathThresholdsHolder pathThresholds = new sPathThresholdsHolder();

            Object[] arrayParams = (Object[]) params;
            getSonetRef()
                    .getStsTermPmThresholds(TdmHoModel.this.getIndex(),
                            ((Boolean) arrayParams[0]).booleanValue(),
                            (eIntervalType) arrayParams[1], pathThresholds);
            return pathThresholds.value;
        }

        /**
         * Expects [near, interval, sPathThresholds]; a differently ordered array fails with a
         * ClassCastException.
         */
        protected void setValue(Object value) throws UserException {
            Object[] arrayParams = (Object[]) value;

            getSonetRef().setStsTermPmThresholds(TdmHoModel.this.getIndex(),
                    ((Boolean) arrayParams[0]).booleanValue(),
                    (eIntervalType) arrayParams[1], (sPathThresholds) arrayParams[2]);
        }

    }

    /**
     * Statistics in the sPathStats600 form used by getPathStats; set clears the same counters as
     * StsPathStats.
     */
    class StsPathPjcStats extends NonCachedValue {
        public StsPathPjcStats(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        protected void setValue(Object value) throws UserException {
            Object[] WhichPathStats = (Object[]) value;
            getSonetRef().clearStsPathStats(TdmHoModel.this.getIndex(),
                    ((Boolean) WhichPathStats[0]).booleanValue(),
                    (eIntervalType) WhichPathStats[1]);
        }

        protected Object getValue(Object parms) throws UserException {

            sPathStats600ListHolder stats = new sPathStats600ListHolder();
            Object[] WhichPathStats = (Object[]) parms;
            getSonetRef().getStsPathStats600(TdmHoModel.this.getIndex(),
                    ((Boolean) WhichPathStats[0]).booleanValue(),
                    (eIntervalType) WhichPathStats[1],
                    ((Short) WhichPathStats[2]).shortValue(), stats);

            // The stats array is wrapped in a one-element Object[], which getPathStats unwraps.
            Object[] result = new Object[1];
            result[0] = stats.value;
            return result;            
        }

    }

    /**
     * Threshold access in the sPathThresholds600 form, with the same argument layout as
     * PmThresholds.
     */
    class StsPathThresholds extends NonCachedValue {
        public StsPathThresholds(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        protected Object getValue(Object params) throws UserException {
            sPathThresholds600Holder pathThresholds = new sPathThresholds600Holder();

            Object[] arrayParams = (Object[]) params;
            getSonetRef()
                    .getStsTermPmThresholds600(TdmHoModel.this.getIndex(),
                            ((Boolean) arrayParams[0]).booleanValue(),
                            (eIntervalType) arrayParams[1], pathThresholds);
            return pathThresholds.value;
        }

        /**
         * Expects [near, interval, sPathThresholds600] in this order.
         */
        protected void setValue(Object value) throws UserException {
            Object[] arrayParams = (Object[]) value;
            getSonetRef().setStsTermPmThresholds600(TdmHoModel.this.getIndex(),
                    ((Boolean) arrayParams[0]).booleanValue(),
                    (eIntervalType) arrayParams[1], (sPathThresholds600) arrayParams[2]);
        }

    }

    /**
     * Write-only: no getValue is defined here, so only set is used by clearStatsPerParam.
     */
    class ClearStatsPerParam extends NonCachedValue {
        public ClearStatsPerParam(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        /**
         * Element 0 is the persist flag, element 1 the interval and element 2 the parameter groups
         * to clear.
         */
        protected void setValue(Object value) throws UserException {
            Object[] stats = (Object[]) value;
            getSonetRef()
                    .clearStsStatsPerParam(TdmHoModel.this.getIndex(),
                            ((Boolean) stats[0]).booleanValue(),
                            (eIntervalType) stats[1], (String[]) stats[2]);
        }
    }

    /**
     * Cached view of the loopback on this interface's HO path, refreshed from update() when
     * loopback events arrive.
     */
    class XcLoopback extends CachedValue {
        public XcLoopback(NodeModelDelegate delegate, String name) {
            super(delegate, name);
        }

        /**
         * Every read resolves the path def again, so a path that changes after a read is picked up
         * on the next remote read.
         */
        protected Object getValue() throws xInvalidPath,
                xNoSuchLoopback {
            HoPathDefModel pathDef = getHoPathDefModel();
            sStsPathDef stsPathDef = getStsPathDefFor(pathDef);
            // No matching connected path means the remote call has no valid target, so
            // xInvalidPath is raised instead.
            if (stsPathDef == null)
                throw new xInvalidPath();
            // Throws xNoSuchLoopback when the path has no loopback, which hasXcLoopback reports as
            // false.
            return getSonetFactoryRef().getStsLoopbackFromPath(stsPathDef);
        }

        protected void setValue(Object value) throws xInvalidPath,
                xLoopbackActive, xConnectionInLoopback,
                xConnectionInTestAccess, xInvalidState, xNoSuchLoopback,
                xConnectionInRoll {
            HoPathDefModel pathDef = getHoPathDefModel();
            sStsPathDef stsPathDef = getStsPathDefFor(pathDef);
            if (stsPathDef == null)
                throw new xInvalidPath();
            boolean enable = ((Boolean) value).booleanValue();
            // Enabling creates a loopback on the path; the path check above runs in both
            // directions.
            if (enable)
                getSonetFactoryRef().createStsLoopback(stsPathDef);
            else {
                // Disabling looks up the current loopback and destroys it through its reference;
                // with none present this throws xNoSuchLoopback.
                getSonetFactoryRef().getStsLoopbackFromPath(stsPathDef)
                        .loopbackRef.destroy();
            }
        }
    }

}
