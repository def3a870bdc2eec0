/*
 * Client-side model of one high-order STS connection. It holds a remote StsConnection reference
 * and exposes the connection's paths, UPSR protection settings, holdoff times, switch counters,
 * Ethernet bridge-port links, loopback and test-access checks, and topology-upgrade state. Each
 * remote attribute or operation is reached through a small inner class extending CachedValue or
 * NonCachedValue, whose getValue/setValue call the remote object. Public methods call get/set on
 * those objects and turn IDL exceptions into the model's own exceptions or sentinel results.
 * setAttributes seeds values from a snapshot, updateLocal refreshes them and resets derived state,
 * and dispose releases them.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Epos.xNoMoreSpanningTree;
import sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.StsCircuitPart;
import sellatix.cms.idl.SonetTopology.StsConnection;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeState;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeType;
import sellatix.cms.idl.SonetTopology.sBridgePortAssociation;
import sellatix.cms.idl.SonetTopology.sConnCreateAttrs;
import sellatix.cms.idl.SonetTopology.sStsConnectionItem;
import sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xConnectionInLoopback;
import sellatix.cms.idl.SonetTopology.xConnectionInRoll;
import sellatix.cms.idl.SonetTopology.xConnectionInTestAccess;
import sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade;
import sellatix.cms.idl.SonetTopology.xConnectionTypeError;
import sellatix.cms.idl.SonetTopology.xDeleteInstead;
import sellatix.cms.idl.SonetTopology.xDropsExceedMax;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.idl.SonetTopology.xPathListIncomplete;
import sellatix.cms.idl.SonetTopology.xPathNotSupported;
import sellatix.cms.idl.SonetTopology.xTopologyUpgradeNotAllowed;
import sellatix.cms.idl.SonetTopology.xVcatMemberNotOutOfGroup;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * Extends HoCircuitPartModel, which supplies nmd, db, ccm, init, updateLocal and dispose. The
 * overrides below extend those and then delegate to them.
 */
public class HoConnectionModel extends HoCircuitPartModel implements IHoConnectionModel, UpsrSelector {

    /**
     * Remote connection that most inner wrappers call. destroy sets it to null, after which
     * getStsConnectionRef and getCircuitPart throw instead of returning it.
     */
    private StsConnection stsConnectionRef;
    /**
     * The constructor replaces each wrapper field from here down with a live instance before any
     * other method runs. The exception is bridgePortAssociationList, which stays null when the
     * platform reports is600().
     */
    private ActivePaths activePaths = null;
    private AddOutput addOutput = null;
    private ChangeIntendedType changeIntendedType = null;
    private Destroy destroy = null;
    private GetSwitchCount getSwitchCount = null;
    private GetReverseSwitchCount getReverseSwitchCount = null;
    private ClearSwitchCount clearSwitchCount = null;
    private IntendedType intendedType = null;
    private Paths paths = null;
    private ProtectionOp protectionOp = null;
    private ReverseProtectionOp reverseProtectionOp = null;
    private HoldoffTime holdoffTime = null;
    private ReverseHoldoffTime reverseHoldoffTime = null;
    private HoldoffTimeForPath holdoffTimeForPath = null;
    private UpsrSdBerLevelForPath upsrSdBerLevelForPath = null;
    private UpsrSfBerLevelForPath upsrSfBerLevelForPath = null;
    private RemoveOutput removeOutput = null;
    private SetProtectionOp setProtectionOp = null;
    private SetReverseProtectionOp setReverseProtectionOp = null;
    private UpsrReversion upsrReversion = null;
    private GetReverseUpsrReversion getReverseUpsrReversion = null;
    private SetReverseUpsrReversion setReverseUpsrReversion = null;
    private UpsrBerLevel upsrBerLevel = null;
    private UpsrSdBerLevel upsrSdBerLevel = null;
    private UpsrSfBerLevel upsrSfBerLevel = null;
    private ReverseUpsrSdBerLevel reverseUpsrSdBerLevel = null;
    private ReverseUpsrSfBerLevel reverseUpsrSfBerLevel = null;
    private UpsrSwitchOnPdiP upsrSwitchOnPdiP = null;
    private GetReverseUpsrSwitchOnPdiP getReverseUpsrSwitchOnPdiP = null;
    private SetReverseUpsrSwitchOnPdiP setReverseUpsrSwitchOnPdiP = null;
    private InRoll inRoll = null;
    /**
     * Memo for isUnstitchedEthernet. Null means not yet computed, and updateLocal and dispose set
     * it back to null so the next call recomputes it from current data.
     */
    private Boolean isUnstitched = null;
    private PathEntities pathEntities = null;  // utility for collecting all entities
    private PortEntities portEntities = null;
    /**
     * Created only when the platform does not report is600(). Each use of it is guarded by that
     * same platform check or by a null test.
     */
    private BridgePortAssociationList bridgePortAssociationList = null;
    private DriNodeType driNodeType = null;
    private TopologyUpgrade topologyUpgrade = null;
    private IsInTopologyUpgrade isInTopologyUpgrade = null;

    /**
     * Builds each wrapper with nmd and a debug name. Most wrappers reach the connection through
     * getStsConnectionRef only when they run, so they see the null reference left by destroy and
     * throw rather than call a released object.
     */
    public HoConnectionModel(NodeModelDelegate nmd, StsConnection stsConnectionRef, Connections conns, SDebug db) {
        super(nmd, conns, db);

        this.stsConnectionRef = stsConnectionRef;

        activePaths = new ActivePaths(nmd, "HoConnectionModel.activePaths");
        addOutput = new AddOutput(nmd, "HoConnectionModel.addOutput");
        changeIntendedType = new ChangeIntendedType(nmd, "HoConnectionModel.changeIntendedType");
        destroy = new Destroy(nmd, "HoConnectionModel.destroy");
        getSwitchCount = new GetSwitchCount(nmd, "HoConnectionModel.getSwitchCount");
        getReverseSwitchCount = new GetReverseSwitchCount(nmd, "HoConnectionModel.getReverseSwitchCount");
        clearSwitchCount = new ClearSwitchCount(nmd, "HoConnectionModel.clearSwitchCount");
        intendedType = new IntendedType(nmd, "HoConnectionModel.intendedType");
        paths = new Paths(nmd, "HoConnectionModel.paths");
        protectionOp = new ProtectionOp(nmd, "HoConnectionModel.protectionOp");
        reverseProtectionOp = new ReverseProtectionOp(nmd, "HoConnectionModel.reverseProtectionOp");
        holdoffTime = new HoldoffTime(nmd, "HoConnectionModel.holdoffTime");
        reverseHoldoffTime = new ReverseHoldoffTime(nmd, "HoConnectionModel.reverseHoldoffTime");
        holdoffTimeForPath = new HoldoffTimeForPath(nmd, "HoConnectionModel.holdoffTimeForPath");
        upsrSdBerLevelForPath = new UpsrSdBerLevelForPath(nmd, "HoConnectionModel.upsrSdBerLevelForPath");
        upsrSfBerLevelForPath = new UpsrSfBerLevelForPath(nmd, "HoConnectionModel.upsrSfBerLevelForPath");
        removeOutput = new RemoveOutput(nmd, "HoConnectionModel.removeOutput");
        setProtectionOp = new SetProtectionOp(nmd, "HoConnectionModel.setProtectionOp");
        setReverseProtectionOp = new SetReverseProtectionOp(nmd, "HoConnectionModel.setReverseProtectionOp");

        upsrBerLevel = new UpsrBerLevel(nmd, "HoConnectionModel.upsrBerLevel");
        upsrReversion = new UpsrReversion(nmd, "HoConnectionModel.upsrReversion");
        getReverseUpsrReversion = new GetReverseUpsrReversion(nmd, "HoConnectionModel.getReverseUpsrReversion");
        setReverseUpsrReversion = new SetReverseUpsrReversion(nmd, "HoConnectionModel.setReverseUpsrReversion");
        upsrSdBerLevel = new UpsrSdBerLevel(nmd, "HoConnectionModel.upsrBerLevel");
        upsrSfBerLevel = new UpsrSfBerLevel(nmd, "HoConnectionModel.upsrSfBerLevel");
        reverseUpsrSdBerLevel = new ReverseUpsrSdBerLevel(nmd, "HoConnectionModel.reverseUpsrBerLevel");
        reverseUpsrSfBerLevel = new ReverseUpsrSfBerLevel(nmd, "HoConnectionModel.reverseUpsrSfBerLevel");

        upsrSwitchOnPdiP = new UpsrSwitchOnPdiP(nmd, "HoConnectionModel.UpsrSwitchOnPdiP");
        getReverseUpsrSwitchOnPdiP = new GetReverseUpsrSwitchOnPdiP(nmd, "HoConnectionModel.getReverseUpsrSwitchOnPdiP");
        setReverseUpsrSwitchOnPdiP = new SetReverseUpsrSwitchOnPdiP(nmd, "HoConnectionModel.setReverseUpsrSwitchOnPdiP");
        driNodeType = new DriNodeType(nmd, "HoConnectionModel.driNodeType");

        // Skipped on is600() platforms, leaving bridgePortAssociationList null there.
        if(!nmd.getPlatform().is600()) {
            bridgePortAssociationList = new BridgePortAssociationList(nmd, "HoConnectionModel.bridgePortAssociationList");
        }

        pathEntities = new PathEntities(nmd, "HoConnectionModel.pathEntites");
        portEntities = new PortEntities(nmd, "HoConnectionModel.getPortModels");
        inRoll = new InRoll(nmd, "HoConnectionModel.inRoll");
        topologyUpgrade = new TopologyUpgrade(nmd, "HoConnectionModel.topologyUpgrade");
        isInTopologyUpgrade = new IsInTopologyUpgrade(nmd, "HoConnectionModel.isInTopologyUpgrade");
    }

    /**
     * Snapshot constructor: takes the connection reference from the item, then pushes the item's
     * other fields into the wrappers through setAttributes.
     */
    public HoConnectionModel(NodeModelDelegate nmd, sStsConnectionItem sStsConnectionItem, Connections conns, SDebug db) {
        this(nmd, sStsConnectionItem.stsConn, conns, db);
        setAttributes(sStsConnectionItem);
    }

    /**
     * Links the Ethernet backplane models to this connection before the superclass initialisation.
     * This is skipped on is600() platforms, where there is no association list to walk.
     */
    public void init() {
        if(!nmd.getPlatform().is600()) {
            initializeLinkToEtherBackPlane();
        }
        super.init();
    }

    /**
     * Seeds active paths, intended type, paths, bridge-port associations, roll flag,
     * topology-upgrade flag and DRI node type from the snapshot. Attributes such as protectionOp
     * or holdoff times are not in this list and come only from their own wrappers' remote reads.
     */
    public void setAttributes(sStsConnectionItem sStsConnectionItem) {
        super.setAttributes(sStsConnectionItem);
        activePaths.setValueExternally(sStsConnectionItem.activePaths);
        intendedType.setValueExternally(sStsConnectionItem.intendedType);
        paths.setValueExternally(sStsConnectionItem.paths);
        if(!nmd.getPlatform().is600()) {
            // Guarded because bridgePortAssociationList is null on is600() platforms.
            bridgePortAssociationList.setValueExternally(sStsConnectionItem.bridgePortAssociations);
        }
        inRoll.setValueExternally(sStsConnectionItem.inRoll);
        // The item carries a primitive boolean. It is boxed here because
        // IsInTopologyUpgrade.setValueExternally casts its argument to Boolean.
        isInTopologyUpgrade.setValueExternally(new Boolean(sStsConnectionItem.inTopologyUpgrade));
        driNodeType.setValueExternally(sStsConnectionItem.driNodeType);
    }

    /**
     * Refreshes each attribute wrapper, then clears the isUnstitched and ccm results so they are
     * rebuilt from fresh data on next use. Finally it lets the superclass refresh its own state.
     */
    protected void updateLocal() {
        activePaths.update();
        intendedType.update();
        paths.update();
        protectionOp.update();
        reverseProtectionOp.update();
        holdoffTime.update();
        reverseHoldoffTime.update();
        upsrBerLevel.update();
        upsrReversion.update();
        upsrSdBerLevel.update();
        upsrSfBerLevel.update();
        reverseUpsrSdBerLevel.update();
        reverseUpsrSfBerLevel.update();
        driNodeType.update();
        upsrSwitchOnPdiP.update();
        inRoll.update();
        // Both entity wrappers derive their contents from getPaths, so they are refreshed after
        // the paths wrapper.
        pathEntities.update();
        portEntities.update();
        if(!nmd.getPlatform().is600()) {
            // Unlinks the backplane models, refreshes the association list and relinks. The list
            // wrapper is not refreshed anywhere else in this method.
            updateLinkToEtherBackPlane();
        }
        topologyUpgrade.update();
        isInTopologyUpgrade.update();
        // Reset so isUnstitchedEthernet re-examines the refreshed connection type and path
        // entities.
        isUnstitched = null;
	// force the ccm to be regenerated
	ccm = null;
        super.updateLocal();
    }

    /**
     * Disposes the same attribute wrappers that updateLocal refreshes, plus the bridge-port list
     * on non-is600() platforms. It then clears isUnstitched and ccm before the superclass dispose.
     */
    public void dispose() {
        activePaths.dispose();
        intendedType.dispose();
        paths.dispose();
        protectionOp.dispose();
        reverseProtectionOp.dispose();
        holdoffTime.dispose();
        reverseHoldoffTime.dispose();
        upsrBerLevel.dispose();
        upsrReversion.dispose();
        upsrSdBerLevel.dispose();
        upsrSfBerLevel.dispose();
        reverseUpsrSdBerLevel.dispose();
        reverseUpsrSfBerLevel.dispose();
        upsrSwitchOnPdiP.dispose();
        driNodeType.dispose();
        inRoll.dispose();
        pathEntities.dispose();
        portEntities.dispose();
        if(!nmd.getPlatform().is600()) {
            bridgePortAssociationList.dispose();
        }
        topologyUpgrade.dispose();
        isInTopologyUpgrade.dispose();
        isUnstitched = null;
	// force the ccm to be regenerated
	ccm = null;
        super.dispose();
    }

    // provide the capability to release this object's corba reference
    public void destroy () {
        // The superclass releases its part first. Clearing stsConnectionRef afterwards makes later
        // calls through getStsConnectionRef throw CmsObjectNotExistException.
        super.destroy();
        stsConnectionRef = null;
    }

    /**
     * Logs the failing operation and returns, rather than throws, an UNKNOWN carrying the
     * operation name and the original exception text. Callers write "throw doUnknown(...)" so the
     * compiler sees the method end.
     */
    protected UNKNOWN doUnknown(String ex, UserException uex) {
        db.println("Caught unexpected exception in " +ex);
        return new UNKNOWN("Caught unexpected exception in " +ex +" : " +uex);
    }

    /**
     * Guard used by the inner wrappers. A null reference means destroy has run, and the unchecked
     * CmsObjectNotExistException stops the call before any remote operation.
     */
    public StsConnection getStsConnectionRef() {
        if (stsConnectionRef == null) {
            throw new CmsObjectNotExistException("Attempt to access an StsConnection that has been destroyed.");
        }
        return stsConnectionRef;
    }

    /**
     * Same destroyed-reference guard as getStsConnectionRef; it returns the reference cast to the
     * StsCircuitPart type the superclass works with.
     */
    protected StsCircuitPart getCircuitPart() {
        if (stsConnectionRef == null) {
            throw new CmsObjectNotExistException("Attempt to access an StsConnection that has been destroyed.");
        }
        return (StsCircuitPart)stsConnectionRef;
    }

    // IHoConnection ...

    public IHoPathDefModel[] getActivePaths() {
        // Returns null, not an empty array, when the read fails with a UserException.
        try {
            return (IHoPathDefModel[])activePaths.get();
        } catch(UserException e) {
            db.println("HoConnectionModel.getActivePaths(): caught CORBA UserException");
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Arrays.asList gives a fixed-size list view backed by the returned array, not a copy.
     */
    public List getActivePathList() {
        return Arrays.asList(this.getActivePaths());
    }

    public BridgePortAssociation[] getBridgePortAssociations() {
        try {
            // Null on is600() platforms, where the list wrapper was never created.
            if(bridgePortAssociationList == null) {
                return null;
            }
            return (BridgePortAssociation[])bridgePortAssociationList.get();
        } catch (xNoSuchInterface xnsi) {
            db.println("HoConnectionModel.getBridgePortAssociations(): caught xNoSuchInterface");
            db.printStackTrace(xnsi);
            return null;
        } catch (UserException e) {
            db.println("HoConnectionModel.getBridgePortAssociations(): caught CORBA UserException");
            db.printStackTrace(e);
            return null;
        }
    }


    /**
     * Fixed-size list view over the association array from getBridgePortAssociations.
     */
    private List getBridgePortAssociationList() {
        return Arrays.asList(this.getBridgePortAssociations());
    }

    /**
     * True only for the TWOWAY, UPSR and ETHER_STITCH connection types. Backplane linking and
     * unlinking do nothing for any other type.
     */
    private boolean canBeEthernet() {
        return (getConnectionType() == eConnectionType.TWOWAY.value() ||
                getConnectionType() == eConnectionType.UPSR.value() ||
                getConnectionType() == eConnectionType.ETHER_STITCH.value());
    }


    /**
     * Unwraps the stored eConnectionType into its int value; -1 signals a failed read.
     */
    public int getIntendedType() {
        try {
            return ((eConnectionType)intendedType.get()).value();
        } catch(UserException e) {
            db.println("HoConnectionModel.getIntendedType(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Unlike most getters here, a UserException is turned into an unchecked UNKNOWN through
     * NodeModelDelegate.doUnknown. Callers such as markPoolsDirty, printString and the entity
     * wrappers therefore get a runtime exception on failure, not a sentinel.
     */
    public IHoPathDefModel[] getPaths() {
        if (db.on()) {
            db.println("getPaths called on" +this);
        }
        try {

            IHoPathDefModel[] newPaths = (IHoPathDefModel[]) paths.get();
            if (db.on) {
                db.println("Paths(size=" +newPaths.length +")= " +Arrays.asList(newPaths));
            }
            return newPaths;
        } catch( UserException e ) {
            throw NodeModelDelegate.doUnknown(db,"getPaths", e );
        }
    }

    /**
     * Calls updateLocal on the pool model of each path. An AbstractCmsIOException ends the loop,
     * so pools before the failing one are already refreshed and the rest keep their old state.
     */
    protected void markPoolsDirty() {
        // need to update the poolModels for all the pools that are part of these
        // paths
        try {
            IHoPathDefModel[] currentPaths = getPaths();
            for (int i = 0; i < currentPaths.length; i++) {
                PoolModel poolModel = (PoolModel) currentPaths[i].getPool();
                poolModel.updateLocal();
            }
        } catch(AbstractCmsIOException e) {
            db.printStackTrace(e);
        }
    }

    public List getPathList() {
        return Arrays.asList(this.getPaths());
    }

    /**
     * Returns the eProtectionOp int value, or -1 when the read fails.
     */
    public int getProtectionOp() {
        try {
            return ((eProtectionOp)protectionOp.get()).value();
        } catch(UserException e) {
            db.println("HoConnectionModel.getProtectionOp(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Reverse-direction counterpart of getProtectionOp, with the same -1 result on failure.
     */
    public int getReverseProtectionOp() {
        try {
            return ((eProtectionOp)reverseProtectionOp.get()).value();
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseProtectionOp(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * The wrapper holds the holdoff time boxed as an Integer; -1 signals a failed read.
     */
    public int getHoldoffTime() {
        try {
            return ((Integer)holdoffTime.get()).intValue();
        } catch(UserException e) {
            db.println("HoConnectionModel.getHoldoffTime(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    public int getReverseHoldoffTime() {
        try {
            return ((Integer)reverseHoldoffTime.get()).intValue();
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseiHoldoffTime(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Converts the path model to its IDL sStsPathDef and passes it bare to the wrapper, which
     * gives it to HoldoffTimeForPath.getValue as the argument. Bad paths and unsupported
     * connection types become checked exceptions; any other failure gives -1.
     */
    public int getHoldoffTimeForPath(IHoPathDefModel path)
    throws InvalidPath, ConnectionTypeError {
        sStsPathDef stsPath = HoPathDefModelFactory.getStsPathDef(path);
        try {
            return ((Integer)holdoffTimeForPath.get(stsPath)).intValue();
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * PathEntities builds EntityModel arrays, including the empty fallback, which this cast relies
     * on. The method returns null on a UserException.
     */
    public IEntityModel[] getPathEntities() {
        try {
            return (EntityModel[]) pathEntities.get();
        } catch(UserException e) {
            db.println("HoConnectionModel.getPathEntities(): caught CORBA UserException");
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Uses the shelf of the first path entity. With no entities, or a null result from a failed
     * read, it falls back to 1.
     */
    public int getShelfId() {
        IEntityModel[] entities = getPathEntities();
        if(entities != null && entities.length > 0) {
            return entities[0].getShelfId();
        } else {
            return 1; // default
        }
    }

    /**
     * Collects one sBridgePortInfo per association from the association's EtherBackPlaneModel and
     * converts the array through BridgePortInfoFactory. is600() platforms and a null association
     * list both give an empty array. For example, two associations give a two-element result in
     * association order.
     */
    public IBridgePortInfo[] getBridgePortInfoList() throws NoSuchInterface {
        if( nmd.getPlatform().is600() ) {
            return new IBridgePortInfo[0];
        }
        if(db.on) {
            db.println("Enter getBridgePortInfoList");
        }
        BridgePortAssociation[] bridgePortAssoc = getBridgePortAssociations();
        sBridgePortInfo[] bridgePortInfoArray = new sBridgePortInfo[]{};
        if(bridgePortAssoc == null) {
            return new IBridgePortInfo[0];
        }
        // Sized to the association count so index i of the info array belongs to association i.
        bridgePortInfoArray = new sBridgePortInfo[bridgePortAssoc.length];
        for(int i=0; i<bridgePortAssoc.length; ++i) {
            EtherBackPlaneModel backPlaneModel = (EtherBackPlaneModel)bridgePortAssoc[i].getEtherBackPlane();
            bridgePortInfoArray[i] = backPlaneModel.getBridgePortInfo();
        }
        if(db.on) {
            db.println("Exit getBridgePortInfoList ");
        }
        return BridgePortInfoFactory.getIBridgePortInfoArray(bridgePortInfoArray);
    }

    /**
     * Read-only here: the UpsrBerLevel wrapper has an empty setValue, and no setter is exposed. A
     * failed read gives -1.
     */
    public short getUpsrBerLevel() {
        try {
            return ((Short)upsrBerLevel.get()).shortValue();
        } catch(UserException e) {
            db.println("HoConnectionModel.getUpsrBerLevel(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Reads the Sd level through its own wrapper, which, unlike UpsrBerLevel, also writes the
     * value back.
     */
    public short getUpsrSdBerLevel() {
        try {
            return ((Short)upsrSdBerLevel.get()).shortValue();
        } catch(UserException e) {
            db.println("HoConnectionModel.getUpsrSdBerLevel(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Failures are logged and swallowed, so a caller cannot tell whether the level was applied.
     * setReverseUpsrSdBerLevel, by contrast, throws.
     */
    public void setUpsrSdBerLevel(short level) {
        try {
            upsrSdBerLevel.set(new Short(level));
        } catch(UserException e) {
            db.println("HoConnectionModel.setUpsrSdBerLevel(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    public short getUpsrSfBerLevel() {
        try {
            return ((Short)upsrSfBerLevel.get()).shortValue();
        } catch(UserException e) {
            db.println("HoConnectionModel.getUpsrSfBerLevel(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Same log-and-swallow handling as setUpsrSdBerLevel, applied to the Sf level.
     */
    public void setUpsrSfBerLevel(short level) {
        try {
            upsrSfBerLevel.set(new Short(level));
        } catch(UserException e) {
            db.println("HoConnectionModel.setUpsrSfBerLevel(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    /**
     * An unsupported connection type surfaces as ConnectionTypeError. Any other failure reads as
     * false, which callers cannot tell apart from the setting being off.
     */
    public boolean getUpsrSwitchOnPdiP()
    throws ConnectionTypeError {
        try {
            return ((Boolean)upsrSwitchOnPdiP.get()).booleanValue();
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.println("HoConnectionModel.getUpsrSwitchOnPdiP(): caught CORBA UserException");
            db.printStackTrace(e);
            return false;
        }
    }

    /**
     * Calls get() with no argument because GetReverseUpsrSwitchOnPdiP overrides the no-argument
     * getValue. xInvalidPath is mapped in addition to the connection-type error.
     */
    public boolean getReverseUpsrSwitchOnPdiP()
    throws ConnectionTypeError, InvalidPath {
        try {
            return ((Boolean)getReverseUpsrSwitchOnPdiP.get()).booleanValue();
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseUpsrReversion(): caught CORBA UserException");
            db.printStackTrace(e);
            return false;
        }
    }

    /**
     * Writes through the cached wrapper. Only a connection-type error reaches the caller; other
     * failures are logged.
     */
    public void setUpsrSwitchOnPdiP(boolean on) throws ConnectionTypeError {
        try {
            upsrSwitchOnPdiP.set(new Boolean(on));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.println("HoConnectionModel.setUpsrSwitchOnPdiP(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    /**
     * The Boolean goes to the wrapper bare, not inside an Object[], because
     * SetReverseUpsrSwitchOnPdiP.setValue casts its argument straight to Boolean.
     */
    public void setReverseUpsrSwitchOnPdiP(boolean on)
    throws ConnectionTypeError, InvalidPath {
        try {
            setReverseUpsrSwitchOnPdiP.set(new Boolean(on));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xInvalidPath xp) {
            throw new InvalidPath(xp);
        } catch(UserException e) {
            db.println("HoConnectionModel.setReverseUpsrSwichOnPdiP(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    /**
     * False when the wrapper is missing or the read fails. This getter logs the failure without a
     * stack trace.
     */
    public boolean inRoll() {
        try {
            if(inRoll == null) {
                return false;
            } else {
                return ((Boolean) inRoll.get()).booleanValue();
            }
        } catch(UserException e) {
            db.println("StsConnectionModel.inRoll(): caught CORBA UserException");
            return false;
        }
    }

    /**
     * Converts the IDL sRevertiveBehavior into an IRevertiveBehavior through
     * RevertiveBehaviorFactory; returns null on failure.
     */
    public IRevertiveBehavior getUpsrReversion() {
        try {
            return RevertiveBehaviorFactory.getIRevertiveBehavior((sRevertiveBehavior)upsrReversion.get());
        } catch(UserException e) {
            db.println("HoConnectionModel.getUpsrReversion(): caught CORBA UserException");
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Reverse-direction counterpart of getUpsrReversion. A connection-type error is raised to the
     * caller instead of returning null.
     */
    public IRevertiveBehavior getReverseUpsrReversion() throws ConnectionTypeError {
        try {
            return RevertiveBehaviorFactory.getIRevertiveBehavior((sRevertiveBehavior)getReverseUpsrReversion.get());
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseUpsrReversion(): caught CORBA UserException");
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Converts the interface value back to its IDL form before writing; failures are only logged.
     */
    public void setUpsrReversion(IRevertiveBehavior revertiveBehavior) {
        try {
            upsrReversion.set(RevertiveBehaviorFactory.getRevertiveBehavior(revertiveBehavior));
        } catch(UserException e) {
            db.println("HoConnectionModel.setUpsrReversion(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    public void setReverseUpsrReversion(IRevertiveBehavior revertiveBehavior)
    throws ConnectionTypeError {
        try {
            setReverseUpsrReversion.set(RevertiveBehaviorFactory.getRevertiveBehavior(revertiveBehavior));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.println("HoConnectionModel.setReverseUpsrReversion(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    /**
     * Sends the path as a one-element Object[] that AddOutput.getValue unpacks from index 0. Five
     * IDL errors map to their own exceptions. Any other UserException becomes a CTCUserException,
     * so no UserException is swallowed here, unlike in removeOutput.
     */
    public void addOutput(IHoPathDefModel path)
    throws InvalidPath, PathInUse, ConnectionTypeError, DropsExceedMax,
    PathNotSupported, CTCUserException {
        sStsPathDef stsPath = HoPathDefModelFactory.getStsPathDef(path);
        try {
            addOutput.get( new Object[] { (Object) stsPath } );
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xPathInUse xpiu) {
            throw new PathInUse(xpiu);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xDropsExceedMax xdm) {
            throw new DropsExceedMax(xdm);
        } catch(xPathNotSupported xpns) {
            throw new PathNotSupported(xpns);
        } catch(UserException e) {
            db.println("HoConnectionModel.addOutput(): caught CORBA UserException");
            db.printStackTrace(e);
            throw new CTCUserException(e);
        }
    }

    /**
     * Converts the int with eConnectionType.from_int and passes it in a one-element Object[] for
     * ChangeIntendedType.getValue. Failures other than a connection-type error are only logged.
     */
    public void changeIntendedType(int type) throws ConnectionTypeError {
        eConnectionType conType = eConnectionType.from_int(type);
        try {
            changeIntendedType.get( new Object[] { (Object) conType } );
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.println("HoConnectionModel.changeIntendedType(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    public void localDestroy() throws Busy, ConnectionInRoll,
    ConnectionInTestAccess {
    }

    /**
     * Passes forceDestroy boxed in a one-element Object[] to the Destroy wrapper, which calls the
     * remote destroy. The busy, roll, test-access, topology-upgrade and VCAT-group refusals become
     * checked exceptions; other UserExceptions are logged.
     */
    public void localDestroy(boolean forceDestroy) throws Busy, ConnectionInRoll,
    ConnectionInTestAccess, ConnectionInTopologyUpgrade,
    VcatMemberNotOutOfGroup {
        try {
            destroy.get( new Object[] { new Boolean(forceDestroy) } );
        } catch(xBusy b) {
            throw new Busy(b);
        } catch(xConnectionInRoll cir) {
            throw new ConnectionInRoll(cir);
        } catch(xConnectionInTestAccess cita) {
            throw new ConnectionInTestAccess(cita);
        } catch (xConnectionInTopologyUpgrade cit) {
            throw new ConnectionInTopologyUpgrade(cit);
        } catch (xVcatMemberNotOutOfGroup v) {
            throw new VcatMemberNotOutOfGroup(v);
        } catch(UserException e) {
            db.println("HoConnectionModel.destroy(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    /**
     * Goes through set rather than get because ClearSwitchCount overrides only setValue, which
     * reads the interval type from index 0 of the array.
     */
    public void clearSwitchCountStat(int type) {
        try {
            clearSwitchCount.set( new Object[] { eIntervalType.from_int(type) } );
        } catch(UserException ue) {
            db.println("VtConnectionModel: user exception in clearSwitchCount");
            db.printStackTrace(ue);
        }
    }

    /**
     * The interval int becomes an eIntervalType and move is boxed as a Short, in the order
     * GetSwitchCount.getValue reads them. Any UserException, including connection-type and
     * communication errors, yields PmStatFactory.NULL_PMSTAT instead of null.
     */
    public IPmStat getSwitchCountStat(int type, short move) {
        IPmStat pmStat = null;

        try {
            sPmStat sPmStat = (sPmStat) getSwitchCount.get( new Object[] { eIntervalType.from_int(type),
                              new Short(move) } );
            pmStat = PmStatFactory.getIPmStat(sPmStat);
        } catch(xConnectionTypeError xcte) {
            db.println("HoConnectionModel.getSwitchCountStat(): caught CORBA xConnection");
            pmStat =  PmStatFactory.NULL_PMSTAT;
        } catch(xInternalCommError xice) {
            db.println("HoConnectionModel.getSwitchCountStat(): caught CORBA xInternalComm");
            pmStat =  PmStatFactory.NULL_PMSTAT;
        } catch(UserException e) {
            db.println("HoConnectionModel.getSwitchCountStat(): caught CORBA UserException");
            db.printStackTrace(e);
            pmStat =  PmStatFactory.NULL_PMSTAT;
        }

        return pmStat;
    }

    /**
     * Same query and argument array as getSwitchCountStat, keeping only the cnt field; -1 on
     * failure.
     */
    public int getSwitchCount(int type, short move) {
        try {
            sPmStat sPmStat = (sPmStat) getSwitchCount.get( new Object[] { eIntervalType.from_int(type),
                              new Short(move) } );
            return sPmStat.cnt;
        } catch(UserException e) {
            db.println("HoConnectionModel.getSwitchCount(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    /**
     * Same query again, keeping only the valid flag; a failed read reports false.
     */
    public boolean getSwitchCountValidity(int type, short move) {
        try {
            sPmStat sPmStat = (sPmStat) getSwitchCount.get( new Object[] { eIntervalType.from_int(type),
                              new Short(move) } );
            return sPmStat.valid;
        } catch(UserException e) {
            db.println("HoConnectionModel.getSwitchCountValidity(): caught CORBA UserException");
            db.printStackTrace(e);
            return false;
        }
    }

    /**
     * Reverse-direction version of getSwitchCountStat through GetReverseSwitchCount, with the same
     * NULL_PMSTAT fallback.
     */
    public IPmStat getReverseSwitchCountStat(int type, short move) {
        IPmStat pmStat = null;

        try {
            sPmStat sPmStat = (sPmStat) getReverseSwitchCount.get( new Object[] {eIntervalType.from_int(type),
                              new Short(move) } );
            pmStat = PmStatFactory.getIPmStat(sPmStat);
        } catch(xConnectionTypeError xcte) {
            db.println("HoConnectionModel.getReverseSwitchCountStat(): caught CORBA xConnection");
            pmStat = PmStatFactory.NULL_PMSTAT;
        } catch(xInternalCommError xice) {
            db.println("HoConnectionModel.getReverseSwitchCountStat(): caught CORBA xInternalComm");
            pmStat = PmStatFactory.NULL_PMSTAT;
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseSwitchCountStat(): caught CORBA UserException");
            db.printStackTrace(e);
            pmStat = PmStatFactory.NULL_PMSTAT;
        }

        return pmStat;
    }

    /**
     * Reverse-direction count with the same argument order; -1 on failure.
     */
    public int getReverseSwitchCount(int type, short move) {
        try {
            sPmStat sPmStat = (sPmStat)getReverseSwitchCount.get(
                                  new Object[] { eIntervalType.from_int(type),
                                                 new Short(move) } );
            return sPmStat.cnt;
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseSwitchCount(): caught CORBA UserException");
            db.printStackTrace(e);
            return -1;
        }
    }

    public boolean getReverseSwitchCountValidity(int type, short move) {
        try {
            sPmStat sPmStat = (sPmStat) getReverseSwitchCount.get( new Object[] { eIntervalType.from_int(type),
                              new Short(move) } );
            return sPmStat.valid;
        } catch(UserException e) {
            db.println("HoConnectionModel.getReverseSwitchCountValidity(): caught CORBA UserException");
            db.printStackTrace(e);
            return false;
        }
    }

    /**
     * The path goes in a one-element Object[] for RemoveOutput.getValue. xDeleteInstead is raised
     * as DeleteInstead, while unmapped failures are only logged.
     */
    public void removeOutput(IHoPathDefModel path)
    throws InvalidPath, DeleteInstead, ConnectionTypeError {
        sStsPathDef stsPath = HoPathDefModelFactory.getStsPathDef(path);
        try {
            removeOutput.get( new Object[] { stsPath } );
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xDeleteInstead xdi) {
            throw new DeleteInstead(xdi);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException e) {
            db.println("HoConnectionModel.removeOutput(): caught CORBA UserException");
            db.printStackTrace(e);
        }
    }

    /**
     * Maps five IDL errors to checked exceptions. Any other UserException becomes an unchecked
     * UNKNOWN through NodeModelDelegate.doUnknown.
     */
    public void setProtectionOp(int protectionOp)
    throws InvalidProtectionOp, InternalCommError,
    ConnectionInLoopback, ConnectionTypeError,
    ConnectionInTestAccess {
        try {
            setProtectionOp.get( new Object[] { eProtectionOp.from_int(protectionOp) } );
        } catch(xConnectionInLoopback xcil) {
            throw new ConnectionInLoopback(xcil);
        } catch(xInvalidProtectionOp xipo) {
            throw new InvalidProtectionOp(xipo);
        } catch(xInternalCommError xice) {
            throw new InternalCommError(xice);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xConnectionInTestAccess xmta) {
            throw new ConnectionInTestAccess(xmta);
        } catch(UserException e) {
            throw NodeModelDelegate.doUnknown(db,"setProtectionOp", e);
        }
    }

    /**
     * Maps only the invalid-operation and communication errors. Other UserExceptions, including a
     * connection-type error, are printed and dropped.
     */
    public void setReverseProtectionOp(int protectionOp)
    throws InvalidProtectionOp, InternalCommError{
        try {
            setReverseProtectionOp.get( new Object[] { eProtectionOp.from_int(protectionOp) } );
        } catch(xInvalidProtectionOp xipo) {
            throw new InvalidProtectionOp(xipo);
        } catch(xInternalCommError xice) {
            throw new InternalCommError(xice);
        } catch(UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * this.holdoffTime names the wrapper field, which the int parameter of the same name hides. An
     * out-of-range value comes back as InvalidRange.
     */
    public void setHoldoffTime(int holdoffTime)
    throws ConnectionTypeError, InvalidRange {
        try {
            this.holdoffTime.set(new Integer(holdoffTime));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xInvalidRange xir) {
            throw new InvalidRange(xir);
        } catch(UserException e) {
            db.printStackTrace(e);
        }
    }

    public void setReverseHoldoffTime(int holdoffTime)
    throws ConnectionTypeError, InvalidRange {
        try {
            this.reverseHoldoffTime.set(new Integer(holdoffTime));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xInvalidRange xir) {
            throw new InvalidRange(xir);
        } catch(UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * Failures other than a connection-type error become an unchecked UNKNOWN from the local
     * doUnknown rather than a sentinel value.
     */
    public short getReverseUpsrSdBerLevel() throws ConnectionTypeError {
        try {
            return ((Short)reverseUpsrSdBerLevel.get()).shortValue();
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("getReverseUpsrSdBerLevel (HoConn)", ue);
        }
    }

    public short getReverseUpsrSfBerLevel() throws ConnectionTypeError {
        try {
            return ((Short)reverseUpsrSfBerLevel.get()).shortValue();
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("getReverseUpsrSfBerLevel (HoConn)", ue);
        }
    }

    /**
     * Same error handling as the reverse getters: a connection-type error is raised as
     * ConnectionTypeError, and anything else becomes UNKNOWN.
     */
    public void setReverseUpsrSdBerLevel(short level) throws ConnectionTypeError {
        try {
            reverseUpsrSdBerLevel.set(new Short(level));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("setReverseUpsrSdBerLevel (HoConn)", ue);
        }
    }

    public void setReverseUpsrSfBerLevel(short level) throws ConnectionTypeError {
        try {
            reverseUpsrSfBerLevel.set(new Short(level));
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("setReverseUpsrSfBerLevel (LoConn)", ue);
        }
    }

    /**
     * Packs {Integer holdoffTime, sStsPathDef} in the order HoldoffTimeForPath.setValue reads
     * them; swapping the elements would break that method's casts.
     */
    public void setHoldoffTimeForPath(int holdoffTime, IHoPathDefModel path)
    throws InvalidPath, ConnectionTypeError, InvalidRange {
        sStsPathDef pathDef = HoPathDefModelFactory.getStsPathDef(path);
        try {
            holdoffTimeForPath.set( new Object[]
                                    { new Integer(holdoffTime), pathDef } );
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(xInvalidRange xir) {
            throw new InvalidRange(xir);
        } catch(UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * The path definition is passed bare, matching the sStsPathDef cast in
     * UpsrSdBerLevelForPath.getValue.
     */
    public short getUpsrSdBerLevelForPath(IHoPathDefModel path)
    throws InvalidPath, ConnectionTypeError {
        sStsPathDef pathDef = HoPathDefModelFactory.getStsPathDef(path);
        try {
            return ((Short)upsrSdBerLevelForPath.get(pathDef)).shortValue();
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("getUpsrSdBerLevelForPath (HoConn)", ue);
        }
    }

    /**
     * The array order {Short level, sStsPathDef} must match UpsrSdBerLevelForPath.setValue.
     */
    public void setUpsrSdBerLevelForPath(short level, IHoPathDefModel path)
    throws InvalidPath, ConnectionTypeError {
        sStsPathDef pathDef = HoPathDefModelFactory.getStsPathDef(path);
        try {
            upsrSdBerLevelForPath.set( new Object[]
                                       { new Short(level), pathDef } );
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("setUpsrSdBerLevelForPath (HoConn)", ue);
        }
    }

    public short getUpsrSfBerLevelForPath(IHoPathDefModel path)
    throws InvalidPath, ConnectionTypeError {
        sStsPathDef pathDef = HoPathDefModelFactory.getStsPathDef(path);
        try {
            return ((Short)upsrSfBerLevelForPath.get(pathDef)).shortValue();
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("getUpsrSfBerLevelForPath (HoConn)", ue);
        }
    }

    public void setUpsrSfBerLevelForPath(short level, IHoPathDefModel path)
    throws InvalidPath, ConnectionTypeError {
        sStsPathDef pathDef = HoPathDefModelFactory.getStsPathDef(path);
        try {
            upsrSfBerLevelForPath.set( new Object[]
                                       { new Short(level), pathDef } );
        } catch(xInvalidPath xip) {
            throw new InvalidPath(xip);
        } catch(xConnectionTypeError xcte) {
            throw new ConnectionTypeError(xcte);
        } catch(UserException ue) {
            throw doUnknown("setUpsrSfBerLevelForPath (HoConn)", ue);
        }
    }

    /**
     * The unlink runs against the association list before the refresh and the relink against the
     * list after it. Backplanes dropped by the refresh are released, and the current ones point at
     * this connection.
     */
    private void updateLinkToEtherBackPlane() {
        removeLinksToEtherBackPlane();
        bridgePortAssociationList.update();
        initializeLinkToEtherBackPlane();
    }

    /**
     * Acts only when nmd provides Feature.IDL_220 and the connection type can be Ethernet,
     * pointing each association's EtherBackPlaneModel back at this connection. I/O and
     * BAD_OPERATION failures end the loop, are logged only in debug mode, and leave later
     * backplanes unlinked.
     */
    private void initializeLinkToEtherBackPlane() {
        try {
            if(!(nmd.provides(Feature.IDL_220)) ) {
                return;
            }
            if(canBeEthernet()) {
                BridgePortAssociation[] associationList = getBridgePortAssociations();
                // The null test in the loop condition covers is600() platforms and failed reads,
                // where getBridgePortAssociations returns null.
                for(int i=0; associationList != null && i<associationList.length; i++) {
                    EtherBackPlaneModel model = (EtherBackPlaneModel)associationList[i].getEtherBackPlane();
                    model.setHoConnection(this);
                    if(db.on) {
                        db.println("Initializing links to backplaneModel " +associationList[i].getEtherBackPlane());
                    }
                }
            }
        } catch(AbstractCmsIOException ex) {
            if(db.on) {
                db.println("i/o exception in initializeLinkToEtherBackPlane");
                db.printStackTrace(ex);
            }
        } catch(org.omg.CORBA.BAD_OPERATION ex) {
            if(db.on) {
                db.println("bad operation in initializeLinkToEtherBackPlane");
                db.printStackTrace(ex);
            }
        }
    }

    /**
     * Counterpart of initializeLinkToEtherBackPlane with the same feature and type gates. It also
     * catches any Exception, so nothing thrown while unlinking reaches updateLocal.
     */
    private void removeLinksToEtherBackPlane() {
        try {
            if (!nmd.provides(Feature.IDL_220) ) {
                return;
            }
            if(canBeEthernet()) {
                BridgePortAssociation[] associationList = getBridgePortAssociations();
                for(int i=0; i< associationList.length; i++) {
                    if(db.on) {
                        db.println("removing links to backplaneModel " +i);
                    }
                    EtherBackPlaneModel model = (EtherBackPlaneModel)associationList[i].getEtherBackPlane();
                    model.removeHoConnection();
                }
            }
        } catch(AbstractCmsIOException ex) {
            if(db.on) {
                db.println("i/o exception in removeLinksToEtherBackPlane");
                db.printStackTrace(ex);
            }
        } catch(org.omg.CORBA.BAD_OPERATION ex) {
            if(db.on) {
                db.println("bad operation in removeLinksToEtherBackPlane");
                db.printStackTrace(ex);
            }
        } catch(Exception ex) {
            if(db.on) {
                db.println("exception in removeLinksToEtherBackPlane");
                db.printStackTrace(ex);
            }
        }
    }

    /**
     * Computed once and kept in isUnstitched until the next updateLocal or dispose. For TWOWAY it
     * is true when either of the first two path entities is an EtherModuleModel; for UPSR only the
     * third entity is checked. For example, an UPSR connection with entities [line card, line
     * card, Ethernet module] gives true, while a two-entity UPSR gives false.
     */
    public boolean isUnstitchedEthernet() {
        if(isUnstitched == null) {// only check once per update
            int connectionType = getConnectionType();
            // Defaults to false before the type checks, so short entity lists and other connection
            // types store false rather than leaving null.
            isUnstitched = new Boolean(false);

            if(connectionType == eConnectionType.TWOWAY.value() ) {
                EntityModel[] entityModels = (EntityModel[])getPathEntities();
                if(entityModels.length < 2) {
                    if(db.on) {
                        db.println(" Path length is less than 2");
                    }
                } else if(entityModels[0] instanceof EtherModuleModel || entityModels[1] instanceof EtherModuleModel) {
                    isUnstitched = new Boolean(true);
                }
            } else if(connectionType == eConnectionType.UPSR.value() ) {
                EntityModel[] entityModels = (EntityModel[])getPathEntities();
                if(entityModels.length < 3) {
                    if(db.on) {
                        db.println("Length of paths < 3 for upsr");
                    }
                } else if(entityModels[2] instanceof EtherModuleModel) {
                    isUnstitched = new Boolean(true);
                }
            }
        }
        return isUnstitched.booleanValue();
    }

    /**
     * is600() platforms report true, and a null or empty association list reports false. Otherwise
     * the result is true unless a readable association has STP disabled. An association whose read
     * fails with BAD_OPERATION is skipped and does not count against the result. For example,
     * flags true, false, true return false at the second association.
     */
    public boolean getStpEnabled() {
        BridgePortAssociation[] associationList = getBridgePortAssociations();
        if(nmd.getPlatform().is600()) {
            return true;
        } else if (associationList == null || associationList.length <1) {
            return false;
        }

        for(int i=0; i<associationList.length; i++) {
            try {
                sBridgePortAdminInfo_2_2 bridgePortAdminInfo =
                    ((EtherBackPlaneModel)associationList[i].getEtherBackPlane()).getBridgePortAdminInfo();
                if(!bridgePortAdminInfo.stpEnabled) {
                    return false;
                }
            } catch(org.omg.CORBA.BAD_OPERATION ex) {
                db.println("getStpEnabled(): caught CORBA Exception");
                db.printStackTrace(ex);
            }
        }
        return true;
    }

    /**
     * Reads each association's admin info, changes only stpEnabled and writes it back through
     * setBridgePortAdminInfoNoProv. A spanning-tree error on one association ends the loop, and
     * associations already written keep the new value.
     */
    public void setStpEnabled(boolean stpEnabled) throws NoMoreSpanningTree, VlanSpanningTreeViolation{
        if(db.on()) {
            db.println("in StsConnectionModel, attempting to set STP to " +stpEnabled);
        }
        BridgePortAssociation[] associationList = getBridgePortAssociations();
        for(int i=0; associationList != null && i<associationList.length; i++) {
            try {
                sBridgePortAdminInfo_2_2 bridgePortadminInfo =
                    ((EtherBackPlaneModel)associationList[i].getEtherBackPlane()).getBridgePortAdminInfo();
                if(db.on()) {
                    db.println("stpEnabled currently " +bridgePortadminInfo.stpEnabled +", setting to " +stpEnabled);
                }
                bridgePortadminInfo.stpEnabled = stpEnabled;
                ((EtherBackPlaneModel)associationList[i].getEtherBackPlane())
                .setBridgePortAdminInfoNoProv(bridgePortadminInfo);
            } catch(xNoMoreSpanningTree ex) {
                throw new NoMoreSpanningTree(ex);
            } catch(xVlanSpanningTreeViolation ex2){
                throw new VlanSpanningTreeViolation(ex2);
            }
        }
    }

    /**
     * Get the port entities as List of ports as known to CMS model list
     *
     * precondition: None
     *
     * @return List of PortEntities, empty if they cannot be retrieved
     *
     * postcondition: None
     *
     */
    public List getPortModels() {
        try {
            // The cast relies on PortEntities.getValue returning a LinkedList.
            return (List) portEntities.get();
        } catch(UserException ue) {
            if (db.on()) {
                db.printStackTrace(ue);
            }
            return new LinkedList();
        }
    }


    /**
     * Fetches the paths before the superclass output, so a failing getPaths throws before anything
     * is printed.
     */
    protected void printString(SDebug db) {
        IHoPathDefModel[] paths = getPaths();

        super.printString(db);
        db.println("Number of Paths Are " +paths.length);
        for(int i=0; i<paths.length ; i++) {
            db.println("Path " +i +paths[i]);
        }
    }

    /**
     * Looks up the TDM high-order model on the port for the path's physical HO and reports its
     * cross-connect loopback flag. A port without such a model reports false.
     */
    private boolean hoModelHasXcLoopback(IHoPathDefModel pathDefModel, IPortModel ei)
    throws InvalidPath {
        boolean hoModelHasXcLoopback = false;
        TdmHoModel tdmHo = (TdmHoModel)ei.getTdmHoModel(HoPathDefModel.physicalHo(pathDefModel));
        if (tdmHo != null) {
            hoModelHasXcLoopback = tdmHo.hasXcLoopback();
        }
        return hoModelHasXcLoopback;
    }

    /**
     * Stops at the first loopback found. For a ModuleModel each port of the module is checked; any
     * other entity is treated as the port itself. Lookup failures are remembered (the first one
     * only) and thrown only if no path shows a loopback. For example, if path 0 throws InvalidPath
     * and path 1 has a loopback, the result is true and the exception is dropped.
     */
    public boolean hasXcLoopback()
    throws AbstractCmsNoSuchEntityException, InvalidPath {
        boolean hasXcLoopback = false;
        Exception deferred = null;
        IHoPathDefModel[] pathDefModels = this.getPaths();

        if (pathDefModels != null) {
            for(int i=0;i<pathDefModels.length && !hasXcLoopback;i++) {
                try {
                    IPoolModel pool = pathDefModels[i].getPool();
                    IEntityModel ei = pool.getEntityModel();
                    if (ei instanceof ModuleModel) {
                        PortModel[] portModels = ((ModuleModel)ei).getPortModels();
                        for(int port=0;port<portModels.length && !hasXcLoopback;port++) {
                            hasXcLoopback = hoModelHasXcLoopback(pathDefModels[i], portModels[port]);
                        }
                    } else {
                        hasXcLoopback = hoModelHasXcLoopback(pathDefModels[i],(IPortModel)ei);
                    }
                } catch (AbstractCmsNoSuchEntityException ex) {
                    if (deferred == null) {
                        deferred = ex;
                    }
                } catch(InvalidPath ex) {
                    if (deferred == null) {
                        deferred = ex;
                    }
                }
            }
        }
        if (!hasXcLoopback && deferred != null) {
            // never found a match, and encountered an IPC failure
            if (deferred instanceof AbstractCmsNoSuchEntityException) {
                throw (AbstractCmsNoSuchEntityException) deferred;
            }
            throw (InvalidPath) deferred;
        }
        return hasXcLoopback;
    }

    /**
     * Resolves the port from the path's pool entity and the TDM HO model from the path's starting
     * HO, then sets the loopback state on that model. The entity must be a port model for the cast
     * to succeed.
     */
    public void setXcLoopback(IHoPathDefModel pathDefModel, boolean state)
    throws ConnectionInLoopback, ConnectionInTestAccess, InvalidPath,
    InvalidState, LoopbackActive, ConnectionInRoll, NoSuchConnection,
    AbstractCmsNoSuchEntityException, NoSuchLoopback {

        IPoolModel pool = pathDefModel.getPool();
        IEntityModel ei = pool.getEntityModel();
        TdmHoModel tdmHo = (TdmHoModel)((IPortModel)ei).getTdmHoModel(pathDefModel.getStartingHo());
        tdmHo.setXcLoopback(state);
    }

    /**
     * True if any path of this connection equals the E or F path of any high-order TAP model on
     * the node, compared with equals.
     */
    public boolean hasTestAccess() {
        IHoPathDefModel[] paths = getPaths();
        if (paths == null) {
            return false;
        }
        HoTapModel[] hoTapModels = getNodeModelDelegate().getTapModels().getHoTapModels().getHoTapModels();
        for (int i=0;i<hoTapModels.length;i++) {
            for (int p=0;p<paths.length;p++) {
                if (paths[p].equals(hoTapModels[i].getPathE()) || paths[p].equals(hoTapModels[i].getPathF())) {
                    return true;
                }
            }
        }
        return false;
    }

    /************************************************************************
      *
      * Get the Dri node type of the STS connection.
      *
      * @return the eDriNodeType value, or -1 on error
      */

    public int getDriNodeType() {

        if(db.on()) {
            db.print("In HoConnectionModel::getDriNodeType  ");
        }

        try {
            // The value read here also indexes the enum string table in the debug line, so that
            // lookup runs only after a successful read.
            int driNodeTypeInt =  ((eDriNodeType)driNodeType.get()).value();
            if(db.on()) {
                // The int value indexes the enum's string table.
                db.println("returning DriNodeType = "  + EnumStrings.getStrings(eDriNodeType.class)[driNodeTypeInt]);
            }
            return driNodeTypeInt;
        } catch(AbstractCmsIOException ex) {
            if(db.on()) {
                db.println("HoConnectionModel: i/o exception in getDriNodeType");
                db.printStackTrace(ex);
            }
            return -1;
        } catch(UserException e) {
            db.println("HoConnectionModel: user exception in getDriNodeType");
            db.printStackTrace(e);
            return -1;
        }
    }

    /***********************************************************************
     *
     * Set the Dri Node type of the connection.
     *
     * @param driNodeTypeInt - the eDriNodeType value
     *
     **/

    public void setDriNodeType(int driNodeTypeInt) throws ConnectionTypeError {

        if(db.on()) {
            db.print("In HoConnectionModel::setDriNodeType   ");
        }

	// The debug lookup uses the caller's int as a table index before from_int converts it.
	if(db.on())
	db.println("setting DriNodeType = "  + EnumStrings.getStrings(eDriNodeType.class)[driNodeTypeInt]);

        try {
            // Connection-type errors reach the caller; I/O and other IDL failures are logged and
            // dropped.
            driNodeType.set(eDriNodeType.from_int(driNodeTypeInt));
        } catch(xConnectionTypeError ex) {
            throw new ConnectionTypeError(ex);
        } catch(AbstractCmsIOException ex) {
            db.println("HoConnectionModel: i/0 exception in setDriNodeType");
            db.printStackTrace(ex);
        } catch(UserException e) {
            db.println("HoConnectionModel: user exception in setDriNodeType");
            db.printStackTrace(e);
        }
    }


    /**
     * Refreshes the upgrade flag, paths and intended type. createConnectionConversionModel calls
     * it between creating the upgrade and reading it back, so inConnectionConversion sees the new
     * flag.
     */
    protected void markDirty() {
        this.isInTopologyUpgrade.update();
        this.paths.update();
        this.intendedType.update();
    }

    /**
     * After a successful create, it refreshes state through markDirty and returns the conversion
     * model. That model is null if the connection does not then report being in an upgrade.
     */
    public IConnectionConversionModel createConnectionConversionModel
    (List pathsList, int upgradeType,
     ICircuitId circuitId,
     List secPathList,
     int eDestinationType,
     IConnCreateAttrs connCreateAttrs,
     int upgradeState,
     boolean ctiEnable,
     boolean ctiPreProvEnable)
    throws NoSuchConnection, Busy, PathListIncomplete, ConnectionInRoll,
    ConnectionInTopologyUpgrade, ConnectionInTestAccess,
    ConnectionInLoopback, TopologyUpgradeNotAllowed, PathInUse {

        // TopologyUpgrade.setValue reads indices 0 to 8 of this array by position, so adding or
        // reordering an element means changing both places.
        Object[] args = new Object [] {
                            HoPathDefModelFactory.getStsPathDefArray((IHoPathDefModel [])pathsList.toArray(new IHoPathDefModel[0])),
                            eTopologyUpgradeType.from_int(upgradeType),
                            CircuitIdFactory.getCircuitId(circuitId),
                            CircuitIdFactory.getCircuitId((ICircuitId [])secPathList.toArray(new ICircuitId[0])),
                            eConnectionType.from_int(eDestinationType),
                            ConnCreateAttrsFactory.getConnCreateAttrs(connCreateAttrs),
                            eTopologyUpgradeState.from_int(upgradeState),
                            new Boolean(ctiEnable),
                            new Boolean(ctiPreProvEnable)};

        if (db.on()) {
            db.println("createConnectionConversionModel: creating new conn conv model, conn type => " + EnumStrings.getString(IConnectionType.class, eDestinationType));
        }

        try {
            this.topologyUpgrade.set(args);
            if (db.on()) db.println("createConnectionConversionModel: creation was successful");
            markDirty();
            return this.getConnectionConversionModel();
        } catch(xNoSuchConnection ex) {
            throw new NoSuchConnection(ex);
        } catch(xBusy ex) {
            throw new Busy(ex);
        } catch (xPathListIncomplete ex) {
            throw new PathListIncomplete(ex);
        } catch (xConnectionInRoll ex) {
            throw new ConnectionInRoll(ex);
        } catch(xConnectionInTopologyUpgrade ex) {
            throw new ConnectionInTopologyUpgrade(ex);
        } catch(xConnectionInTestAccess ex) {
            throw new ConnectionInTestAccess(ex);
        } catch(xConnectionInLoopback ex) {
            throw new ConnectionInLoopback(ex);
        } catch(xTopologyUpgradeNotAllowed ex) {
            throw new TopologyUpgradeNotAllowed(ex);
        } catch (xPathInUse ex) {
            throw new PathInUse(ex);
        } catch(UserException e) {
            throw NodeModelDelegate.doUnknown(db, "createConnectionConversionModel", e);
        }
    }

    /**
     * A failed read of the upgrade flag is treated as not being in conversion.
     */
    public boolean inConnectionConversion() {
        boolean state = false;
        try {
            state = ((Boolean)this.isInTopologyUpgrade.get()).booleanValue();
        } catch (UserException ex) {
            if (db.on) db.println("Could not retrieve IsInTopologyUpgrade");
        }
        if (db.on) db.println("inConnectionConversion: state => " + state);
        return state;
    }

    /**
     * Any DRI node type other than 0 counts as true, including the -1 that getDriNodeType returns
     * on failure.
     */
    public boolean isBlsrDri() {
        return getDriNodeType() != 0;
    }

    /**
     * Builds the model lazily from the sStsTopologyUpgradeItem read through TopologyUpgrade and
     * keeps it in ccm. Leaving conversion drops it, and updateLocal or dispose clear it so the
     * next call rebuilds. A failed read leaves ccm null, so a later call tries again.
     */
    public IConnectionConversionModel getConnectionConversionModel() {
        if (db.on()) {
            db.println("getConnectionConversionModel: getting ccm");
        }

        if (inConnectionConversion()) {
            if (this.ccm == null) {
                try {
                    ccm = (ConnectionConversionModel) ConnectionConversionFactory.getIConnectionConversionModel((sStsTopologyUpgradeItem)topologyUpgrade.get(), this.getNodeModelDelegate(), this);

                    if (db.on()) {
                        db.println("getConnectionConversionModel: obtained ccm");
                        db.println("getConnectionConversionModel: ccm.getState => " +ccm.getState());
                        db.println("getConnectionConversionModel: ccm.getNewConnType => " +ccm.getNewConnType());
                    }
                } catch (UserException ex) {
                    if(db.on) {
                        db.println("Failed to retrieve Topology Upgrade");
                    }
                }
            }
        } else {
            ccm = null;
        }
        return ccm;
    }

    /**
     * Factory reference from the node's IOR repository; TopologyUpgrade reads and creates upgrades
     * through it, keyed by this connection's index.
     */
    private SonetFactory getSonetFactoryRef() {
        return this.getNodeModelDelegate().getIorRepository().getSonetFactoryRef();
    }

    /**
     * Read-only wrapper: setValue does nothing. Both the remote read and snapshot seeding convert
     * sStsPathDef arrays into IHoPathDefModel arrays bound to node.
     */
    private class Paths extends CachedValue {
        public Paths(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return HoPathDefModelFactory.getIHoPathDefArray(node,getStsConnectionRef().paths());
        }

        public void setValueExternally(Object value) {
            super.setValueExternally(HoPathDefModelFactory.getIHoPathDefArray(node,(sStsPathDef[])value));
        }

        protected void setValue(Object value) throws UserException {
        }
        protected Object cloneValue() {
            return CloneHelper.clone((IHoPathDefModel[])value);
        }
    }

    /**
     * Same conversion as Paths, applied to the connection's active paths.
     */
    private class ActivePaths extends CachedValue {
        public ActivePaths(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws UserException {
            return HoPathDefModelFactory.getIHoPathDefArray(node,getStsConnectionRef().activePaths());
        }
        public void setValueExternally(Object value) {
            super.setValueExternally(HoPathDefModelFactory.getIHoPathDefArray(node,(sStsPathDef[])value));
        }
        protected void setValue(Object value) throws UserException {
        }
        protected Object cloneValue() {
            return CloneHelper.clone((IHoPathDefModel[])value);
        }
    }

    /**
     * Turns each IDL sBridgePortAssociation, from the remote read or a snapshot, into a
     * BridgePortAssociation bound to node. It is read-only, since setValue does nothing.
     */
    private class BridgePortAssociationList extends CachedValue {
        public BridgePortAssociationList(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue() throws UserException {
            return createBridgePortAssociations(getStsConnectionRef().bridgePortAssociationList());
        }

        protected void setValue(Object value) throws UserException {
        }

        public void setValueExternally(Object value) {
            super.setValueExternally(createBridgePortAssociations((sBridgePortAssociation[])value));
        }

        /**
         * An association whose interface cannot be found is logged and left as a null slot, so the
         * result keeps the input length. For example, three inputs where the second fails give [a,
         * null, c].
         */
        private BridgePortAssociation[] createBridgePortAssociations(sBridgePortAssociation[] assocArray) {
            BridgePortAssociation[] backplaneArray = new BridgePortAssociation[assocArray.length];
            for(int i = 0; i < assocArray.length; i ++) {
                try {
                    backplaneArray[i] = new BridgePortAssociation(node, assocArray[i].path, assocArray[i].ifIndex);
                } catch(NoSuchInterface ex) {
                    HoConnectionModel.this.db.printStackTrace(ex);
                }
            }
            return backplaneArray;
        }
    }

    /**
     * Read-only store of the forward protection operation; changes go through the SetProtectionOp
     * operation wrapper instead.
     */
    private class ProtectionOp extends CachedValue {
        public ProtectionOp(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws UserException {
            return getStsConnectionRef().protectionOp();
        }
        protected void setValue(Object value) throws UserException {
        }
        protected Object cloneValue() {
            return CloneHelper.clone((eProtectionOp)value);
        }
    }

    private class ReverseProtectionOp extends CachedValue {
        public ReverseProtectionOp(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws UserException {
            return getStsConnectionRef().reverseProtectionOp();
        }
        protected void setValue(Object value) throws UserException {
        }
        protected Object cloneValue() {
            return CloneHelper.clone((eProtectionOp)value);
        }
    }

    /**
     * Read-write wrapper: the value is boxed as an Integer, and setValue writes it straight to the
     * connection.
     */
    private class HoldoffTime extends CachedValue {
        public HoldoffTime(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Integer(getStsConnectionRef().getHoldoffTime());
        }

        protected void setValue(Object value) throws UserException {
            getStsConnectionRef().setHoldoffTime(((Integer)value).intValue());
        }
    }

    private class ReverseHoldoffTime extends CachedValue {
        public ReverseHoldoffTime(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Integer(getStsConnectionRef().getReverseHoldoffTime());
        }

        protected void setValue(Object value) throws UserException {
            getStsConnectionRef().setReverseHoldoffTime(((Integer)value).intValue());
        }
    }

    /**
     * Per-path attribute: getValue takes the sStsPathDef directly, while setValue expects an
     * Object[] of value and path.
     */
    private class HoldoffTimeForPath extends NonCachedValue {
        public HoldoffTimeForPath(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue(Object arg) throws UserException {
            return new Integer(getStsConnectionRef().getHoldoffTimeForPath((sStsPathDef)arg));
        }

        protected void setValue(Object value) throws UserException {
            // value is { Integer holdoffTime, sStsPathDef path }
            int holdoffTime = ((Integer)((Object[])value)[0]).intValue();
            sStsPathDef pathDef = (sStsPathDef)((Object[])value)[1];
            getStsConnectionRef().setHoldoffTimeForPath(holdoffTime, pathDef);
        }
    }

    /**
     * Same shape as HoldoffTimeForPath with a Short level. Only the invalid-path and
     * connection-type errors are declared, and those are the ones the public methods map.
     */
    private class UpsrSdBerLevelForPath extends NonCachedValue {
        public UpsrSdBerLevelForPath(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue(Object arg) throws xInvalidPath, xConnectionTypeError {
            return new Short(getStsConnectionRef().getUpsrSdBerLevelForPath((sStsPathDef)arg));
        }

        protected void setValue(Object value) throws xInvalidPath, xConnectionTypeError {
            // value is { Short level, sStsPathDef path }
            short upsrSdBerLevel = ((Short)((Object[])value)[0]).shortValue();
            sStsPathDef pathDef = (sStsPathDef)((Object[])value)[1];
            getStsConnectionRef().setUpsrSdBerLevelForPath(upsrSdBerLevel, pathDef);
        }
    }

    private class UpsrSfBerLevelForPath extends NonCachedValue {
        public UpsrSfBerLevelForPath(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue(Object arg) throws xInvalidPath, xConnectionTypeError {
            return new Short(getStsConnectionRef().getUpsrSfBerLevelForPath((sStsPathDef)arg));
        }

        protected void setValue(Object value) throws xInvalidPath, xConnectionTypeError {
            // value is { Short level, sStsPathDef path }
            short upsrSfBerLevel = ((Short)((Object[])value)[0]).shortValue();
            sStsPathDef pathDef = (sStsPathDef)((Object[])value)[1];
            getStsConnectionRef().setUpsrSfBerLevelForPath(upsrSfBerLevel, pathDef);
        }
    }

    /**
     * Read-only store of the intended connection type; changing it goes through the
     * ChangeIntendedType operation wrapper.
     */
    private class IntendedType extends CachedValue {
        public IntendedType(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws UserException {
            return getStsConnectionRef().intendedType();
        }
        protected void setValue(Object value) throws UserException {
        }
    }


    // method classes
    private class ChangeIntendedType extends NonCachedValue {
        public ChangeIntendedType(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * Operation wrappers like this return null from getValue. The call is made for its effect,
         * and the argument is the Object[] built by the public method.
         */
        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().changeIntendedType((eConnectionType) args[0]);
            return null;
        }
    }

    private class Destroy extends NonCachedValue {
        public Destroy(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * Unboxes the force flag from index 0 before calling the remote destroy.
         */
        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().destroy(((Boolean)args[0]).booleanValue());
            return null;
        }
    }

    private class GetSwitchCount extends NonCachedValue {
        public GetSwitchCount(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * Expects {eIntervalType, Short move} in that order, as built by the switch-count getters.
         */
        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            return getStsConnectionRef().getSwitchCount((eIntervalType) args[0], ((Short)args[1]).shortValue());
        }
    }

    private class GetReverseSwitchCount extends NonCachedValue {
        public GetReverseSwitchCount(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            return getStsConnectionRef().getReverseSwitchCount((eIntervalType) args[0], ((Short)args[1]).shortValue());
        }
    }

    private class ClearSwitchCount extends NonCachedValue {
        public ClearSwitchCount(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * Only setValue is overridden, so this wrapper is driven through set.
         */
        protected void setValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().clearSwitchCount((eIntervalType) args[0]);
        }
    }

    private class RemoveOutput extends NonCachedValue {
        public RemoveOutput(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().removeOutput((sStsPathDef)args[0]);
            return null;
        }
    }

    private class AddOutput extends NonCachedValue {
        public AddOutput(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().addOutput((sStsPathDef)args[0]);
            return null;
        }
    }

    private class SetProtectionOp extends NonCachedValue {
        public SetProtectionOp(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        /**
         * Declares exactly the IDL errors the public setProtectionOp maps, so each one reaches its
         * own catch branch.
         */
        protected Object getValue(Object arg)
        throws xInvalidProtectionOp, xInternalCommError,
        xConnectionInLoopback, xConnectionTypeError,
        xConnectionInTestAccess {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().setProtectionOp((eProtectionOp) args[0]);
            return null;
        }
    }

    private class SetReverseProtectionOp extends NonCachedValue {
        public SetReverseProtectionOp(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue(Object arg) throws UserException {
            Object[] args = (Object[]) arg;
            getStsConnectionRef().setReverseProtectionOp((eProtectionOp) args[0]);
            return null;
        }
    }

    /**
     * Reads and creates the topology upgrade through the SONET factory rather than the connection
     * reference. get yields an sStsTopologyUpgradeItem; set takes the nine-element array from
     * createConnectionConversionModel.
     */
    private class TopologyUpgrade extends CachedValue {
        public TopologyUpgrade(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws xNoSuchConnection {
            return getSonetFactoryRef().getStsTopologyUpgrade(getIndex());
        }

        protected void setValue(Object value) throws xNoSuchConnection, xBusy, xPathListIncomplete, xConnectionInRoll, xConnectionInTopologyUpgrade, xConnectionInTestAccess, xConnectionInLoopback, xTopologyUpgradeNotAllowed, xPathInUse{
            Object[] params = (Object[]) value;
            sStsPathDef[] pathList = (sStsPathDef[]) params[0];
            // The connection index comes from getIndex, not from the argument array.
            int index = getIndex();
            eTopologyUpgradeType eTopologyUpgradeType = (eTopologyUpgradeType) params[1];
            sCircuitId circuitId = (sCircuitId) params[2];
            sCircuitId[] secPathList = (sCircuitId []) params[3];
            eConnectionType eDestinationType = (eConnectionType) params[4];
            sConnCreateAttrs connCreateAttrs = (sConnCreateAttrs) params[5];
            eTopologyUpgradeState eTopologyUpgradeState = (eTopologyUpgradeState) params[6];
            boolean ctiEnable = ((Boolean)params[7]).booleanValue();
            boolean ctiPreProvEnable = ((Boolean)params[8]).booleanValue();
            getSonetFactoryRef().createStsTopologyUpgrade(
                pathList, index,
                eTopologyUpgradeType,
                secPathList,
                eDestinationType,
                connCreateAttrs,
                eTopologyUpgradeState,
                ctiPreProvEnable, ctiEnable);
        }
    }

    /**
     * Read-only flag; the boolean overload of setValueExternally boxes the value before storing
     * it.
     */
    private class InRoll extends CachedValue {
        public InRoll(NodeModelDelegate nmd, String debugName) {
            super(nmd, debugName);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getStsConnectionRef().inRoll());
        }

        public void setValueExternally(boolean newValue) {
            super.setValueExternally(new Boolean(newValue));
        }

        protected void setValue(Object value) throws UserException {
        }
    }

    /**
     * Read-only flag behind inConnectionConversion; setValueExternally expects a Boolean, which
     * setAttributes supplies.
     */
    private class IsInTopologyUpgrade extends CachedValue {
        public IsInTopologyUpgrade(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getStsConnectionRef().isInTopologyUpgrade());
        }

        public void setValueExternally(Object value) {
            super.setValueExternally((Boolean)value);
        }
    }

    /**
     * Read-write flag whose only declared failure is a connection-type error, matching the mapping
     * in the public getter and setter.
     */
    private class UpsrSwitchOnPdiP extends CachedValue {
        public UpsrSwitchOnPdiP(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws xConnectionTypeError {
            return new Boolean(getStsConnectionRef().getUpsrSwitchOnPdiP());
        }
        protected void setValue(Object value) throws xConnectionTypeError {
            getStsConnectionRef().setUpsrSwitchOnPdiP(((Boolean)value).booleanValue());
        }
        protected Object cloneValue() {
            return CloneHelper.clone((Boolean)value);
        }
    }

    /**
     * Overrides the no-argument getValue, which the public getter reaches by calling get() without
     * arguments. outer() exposes the enclosing model.
     */
    private class GetReverseUpsrSwitchOnPdiP extends NonCachedValue {
        public GetReverseUpsrSwitchOnPdiP(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getStsConnectionRef().getReverseUpsrSwitchOnPdiP());
        }

        public Object outer() {
            return HoConnectionModel.this;
        }
    }

    private class SetReverseUpsrSwitchOnPdiP extends NonCachedValue {
        public SetReverseUpsrSwitchOnPdiP(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected void setValue(Object arg) throws UserException {
            getStsConnectionRef().setReverseUpsrSwitchOnPdiP(((Boolean)arg).booleanValue());
        }
    }

    /**
     * Read-only; the level is boxed as a Short.
     */
    private class UpsrBerLevel extends CachedValue {
        public UpsrBerLevel(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Short(getStsConnectionRef().upsrBerLevel());
        }

        protected void setValue(Object value) throws UserException {
        }

        protected Object cloneValue() {
            return CloneHelper.clone((Short)value);
        }
    }

    /**
     * Read-write; the sRevertiveBehavior passes through unchanged here, and conversion to
     * IRevertiveBehavior happens in the public methods.
     */
    private class UpsrReversion extends CachedValue {
        public UpsrReversion(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return getStsConnectionRef().upsrReversion();
        }

        protected void setValue(Object value) throws UserException {
            getStsConnectionRef().upsrReversion((sRevertiveBehavior)value);
        }

        protected Object cloneValue() {
            return CloneHelper.clone((sRevertiveBehavior)value);
        }
    }

    private class GetReverseUpsrReversion extends NonCachedValue {
        public GetReverseUpsrReversion(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return getStsConnectionRef().getReverseUpsrReversion();
        }

        public Object outer() {
            return HoConnectionModel.this;
        }
    }

    private class SetReverseUpsrReversion extends NonCachedValue {
        public SetReverseUpsrReversion(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected void setValue(Object arg) throws UserException {
            getStsConnectionRef().setReverseUpsrReversion((sRevertiveBehavior)arg);
        }
    }

    /**
     * Read-write, writing through the connection's upsrSdBerLevel overload that takes a short.
     */
    private class UpsrSdBerLevel extends CachedValue {
        public UpsrSdBerLevel(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Short(getStsConnectionRef().upsrSdBerLevel());
        }

        protected void setValue(Object value) throws UserException {
            getStsConnectionRef().upsrSdBerLevel(((Short)value).shortValue());
        }

        protected Object cloneValue() {
            return CloneHelper.clone((Short)value);
        }
    }

    private class UpsrSfBerLevel extends CachedValue {
        public UpsrSfBerLevel(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws UserException {
            return new Short(getStsConnectionRef().upsrSfBerLevel());
        }

        protected void setValue(Object value) throws UserException {
            getStsConnectionRef().upsrSfBerLevel(((Short)value).shortValue());
        }

        protected Object cloneValue() {
            return CloneHelper.clone((Short)value);
        }
    }

    /**
     * setValue also declares xProvisionError. The public setter does not map it separately, so it
     * goes to the UNKNOWN branch.
     */
    private class ReverseUpsrSdBerLevel extends CachedValue {
        public ReverseUpsrSdBerLevel(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws xConnectionTypeError {
            return new Short(getStsConnectionRef().getReverseUpsrSdBerLevel());
        }

        protected void setValue(Object value) throws xConnectionTypeError, xProvisionError {
            getStsConnectionRef().setReverseUpsrSdBerLevel(((Short)value).shortValue());
        }
    }

    private class ReverseUpsrSfBerLevel extends CachedValue {
        public ReverseUpsrSfBerLevel(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        protected Object getValue() throws xConnectionTypeError {
            return new Short(getStsConnectionRef().getReverseUpsrSfBerLevel());
        }

        protected void setValue(Object value) throws xConnectionTypeError, xProvisionError {
            getStsConnectionRef().setReverseUpsrSfBerLevel(((Short)value).shortValue());
        }
    }

    /**
     * Stores the eDriNodeType enum itself; the public methods convert to and from its int value.
     */
    private class DriNodeType extends CachedValue {
        public DriNodeType(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws UserException {
            return getStsConnectionRef().getDriNodeType();
        }
        protected void setValue(Object value) throws UserException {
            getStsConnectionRef().setDriNodeType((eDriNodeType)value);
        }
    }

    /**
     * Holds the entity model behind each path's pool, in path order. Any path whose entity cannot
     * be resolved turns the whole result into an empty array.
     */
    private class PathEntities extends CachedValue {
        public PathEntities(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }
        protected Object getValue() throws UserException {
            try {
                return this.getPathEntityModels();
            } catch (CmsNoSuchEntityException ex) {
                if (HoConnectionModel.this.db.on) {
                    HoConnectionModel.this.db.println("no such entity in PathEntities.getValue");
                    HoConnectionModel.this.db.printStackTrace(ex);
                }
                return new EntityModel[0];
            }
        }

        protected void setValue(Object value) throws UserException { }


        /**
         * Resolves entities one path at a time and throws CmsNoSuchEntityException at the first
         * path with no pool or entity, discarding those already found. For example, with paths A,
         * B and C where B's pool is missing, the scan ends at B and getValue returns an empty
         * array.
         */
        public IEntityModel[] getPathEntityModels()
        throws CmsNoSuchEntityException {
            // get an array of all the sStsPathDefs
            // Get the StsPathDef for each IHoPathDefModel
            sStsPathDef[] testPath = HoPathDefModelFactory.getStsPathDefArray(getPaths());
            // Create return array
            EntityModel[] pathDefEntities = new EntityModel[0];

            if (HoConnectionModel.this.paths == null) {
                return pathDefEntities;
            }
            IEntityModel[] entities = new EntityModel[testPath.length];
            for (int i = 0; i < testPath.length; i++) {
                try {
                    entities[i] = this.getEntityModelForPathDef(testPath[i]);
                    if (entities[i] == null) {
                        throw new CmsNoSuchEntityException("Cannot find entity for StsPathDef");
                    }
                } catch(CmsNoSuchEntityException ex) {
                    throw ex;
                }
            }

            return entities;
        }

        /**
         * Finds the pool model for the definition's stsPool among the node's pools. A missing pool
         * (logged with its object index) and a failed entity lookup both give null, which the
         * caller turns into an exception.
         */
        protected IEntityModel getEntityModelForPathDef(sStsPathDef def) throws CmsNoSuchEntityException {
            IPoolModel poolM = ((PoolModelsDelegate)HoConnectionModel.this.nmd.getPoolModels()).find(def.stsPool);
            if (poolM == null) {
                HoConnectionModel.this.db.println("PoolM is null\nindex = " +def.stsPool.objIndex());
                return null;
            }
            try {
                return poolM.getEntityModel();
            } catch(AbstractCmsNoSuchEntityException ex) {
                // ignore
            }
            return null;
        }

    }


    /***************************************************************
     *
     * This class retrieves the entities used by this circuit
     * that support the port model interface.
     */
    private class PortEntities extends CachedValue {
        public PortEntities(NodeModelDelegate nmd, String debugName) {
            super(nmd,debugName);
        }

        /**
         * Gathers port models from each path's pool into one list, skipping null paths and paths
         * whose entity cannot be found. A destroyed connection yields the empty list instead of an
         * exception.
         */
        protected Object getValue() throws UserException {
            IEntityModel entity = null;
            List ports = new LinkedList();
            IHoPathDefModel[] paths;

            try {
                paths = getPaths();
            } catch(CmsObjectNotExistException ex) {
                if (HoConnectionModel.this.db.on()) {
                    HoConnectionModel.this.db.printStackTrace(ex);
                }
                return ports;
            }
            if (paths != null) {
                // A port reached by two paths is added twice, since the LinkedList keeps
                // duplicates.
                for (int i = 0; i < paths.length;i++ ) {
		    try {
			if( paths[i] != null ){
			    PoolModel pool = (PoolModel) paths[i].getPool();
			    entity = pool.getEntityModel();
			    // Both the card's equipment type and the node's framing type must match for the
			    // grouped branch; if either differs, all ports of the pool are added.
			    if(entity.getEqType() == eEqType._DS3I_LINE_CARD && HoConnectionModel.this.getNodeModelDelegate().getFramingType() == 0){ /* DS3I module: only the ports in the path's group */
				Ds3IModuleModel ds3Model = (Ds3IModuleModel) entity;
				ports.addAll( ds3Model.getPortsInGroup( paths[i].getStartingHo() ) );
			    }
			    else
				ports.addAll(pool.getPortModels());
			}
                    } catch(AbstractCmsNoSuchEntityException ex) {
                        if (HoConnectionModel.this.db.on()) {
                            HoConnectionModel.this.db.printStackTrace(ex);
                        }
                    }
                }
            }

            return ports;
        }

        protected void setValue(Object value) throws UserException { }

    }

}
