/*
 * Keeps a client-side model of one BLSR ring element on a node and turns calls on it into calls on
 * the remote Blsr reference. Each remote attribute is reached through a small inner holder class
 * whose getValue reads from, or setValue writes to, the lazily narrowed Blsr reference. Public
 * methods call get() or set() on these holders and translate IDL exceptions into the model's own
 * exception types. The constructor creates the holders before setAttributes seeds them from an
 * sBlsrItem snapshot, and updateLocal and dispose walk the same group of holders. Port entity
 * indexes come from the provision struct, pool indexes are resolved through the node's pool
 * models, and static helpers convert items and protection ops between IDL forms.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetTopology.Blsr;
import sellatix.cms.idl.SonetTopology.BlsrHelper;
import sellatix.cms.idl.SonetTopology.eBlsrChannelState;
import sellatix.cms.idl.SonetTopology.eBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.sBlsrItem;
import sellatix.cms.idl.SonetTopology.sBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.idl.SonetTopology.sRingMapEntry;
import sellatix.cms.idl.SonetTopology.sRipTblEntry;
import sellatix.cms.idl.SonetTopology.sSquelchTblEntry;
import sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xDuplicateNodeId;
import sellatix.cms.idl.SonetTopology.xDuplicateRingId;
import sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.List;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * Local view of state of a Blsr model.
 */
public class BlsrModel extends ElementModel implements IBlsrModel 
{
    /**
     * Narrowed remote reference, filled on first use by getBlsrRef and then reused by every
     * holder's getValue and setValue.
     */
    private Blsr  blsrRef = null;

    /**
     * One holder per remote attribute or operation; each inner class supplies getValue for reads
     * and setValue for writes, and a holder with an empty setValue cannot change the remote side.
     */
    private QuerySugRingMapChanged         querySugRingMapChanged;
    private Provision                      provision;
    private RingReversion                  ringReversion;
    private SpanReversion                  spanReversion;
    private EastMainState                  eastMainState;
    private EastMainType                   eastMainType;
    private EastProtState                  eastProtState;
    private EastProtectType                eastProtectType;
    private WestMainState                  westMainState;
    private WestMainType                   westMainType;
    private WestProtState                  westProtState;
    private WestProtectType                westProtectType;
    private EastProtection                 eastProtection;
    private WestProtection                 westProtection;

    /**
     * Pool holders store the Integer object index of each pool, not the pool itself; lookups of
     * the actual pool model go through getPoolModels().find.
     */
    private EastMainPool    eastMainPool;
    private WestMainPool    westMainPool;
    private EastProtectPool eastProtectPool;
    private WestProtectPool westProtectPool;

    /**
     * Path holders whose getValue returns the remote sPathInfo arrays for the protect side;
     * getWestProtectHoPaths and getEastProtectHoPaths convert them with the node's framing type.
     */
    private WestProtectStsPaths        westProtectStsPaths;
    private EastProtectStsPaths        eastProtectStsPaths;

    /**
     * Ring map, tables and write-only operations (extended ring, node id, ring name, delete,
     * upgrade, accept tables) each get their own holder; none of these is refreshed by updateLocal
     * or dropped by dispose.
     */
    private RingMap                    ringMap;
    private SuggestedRingMap           suggestedRingMap;
    private SquelchTbl                 squelchTbl;
    private RipTbl                     ripTbl;
    private ExtendedRing               extendedRing;
    private NodeId                     nodeId;
    private RingName                   ringName;
    private Delete                     delete;
    private Upgrade2FiberTo4Fiber      upgrade2FiberTo4Fiber;
    private NeAcceptNewTables          neAcceptNewTables;


    /**
     * Cached text for toString; dispose resets it to null so the next toString rebuilds it from
     * current values.
     */
    private String myString; // used by toString()

    /**
     * The holders must exist before setAttributes runs, because setAttributes calls
     * setValueExternally on them; reversing lclInit and setAttributes would hit null fields.
     */
    public BlsrModel(NodeModelDelegate node, int index, 
                     sBlsrItem blsrItem) 
    {
        super(node, index, blsrItem.element, node.getChildDebug(BlsrModel.class));
        if (db.on) db.println("<init>: entry");
        lclInit();
        setAttributes(blsrItem);
        myString = null;
        if (db.on) db.println("<init>: exit");
    }

    /**
     * Builds a display name from the terminology's ring term for argument 1, followed by " Ring".
     */
    public static String CreateBLSRRingName(TDMTerminology terminology)
    {
        return terminology.getRingTerms(1) + " Ring";
    }

    /**
     * Creates every holder with a debug name of the form "BlsrModel.<field>"; the type holders
     * also receive the node delegate, which they pass to their UserValue base.
     */
    private void lclInit() 
    {
        provision = new Provision("BlsrModel.provision");
        querySugRingMapChanged = new QuerySugRingMapChanged("BlsrModel.querySugRingMapChanged");
        ringReversion = new RingReversion("BlsrModel.ringReversion");
        spanReversion = new SpanReversion("BlsrModel.spanReversion");
        eastProtection = new EastProtection("BlsrModel.eastProtection");
        westProtection = new WestProtection("BlsrModel.westProtection");
        eastMainPool = new EastMainPool("BlsrModel.eastMainPool");
        westMainPool = new WestMainPool("BlsrModel.westMainPool");
        eastProtectPool = new EastProtectPool("BlsrModel.eastProtectPool");
        westProtectPool = new WestProtectPool("BlsrModel.westProtectPool");
        eastMainState = new EastMainState("BlsrModel.eastMainState");
        eastMainType = new EastMainType(node, "BlsrModel.eastMainType");
        eastProtState = new EastProtState("BlsrModel.eastProtState");
        eastProtectType = new EastProtectType(node, "BlsrModel.eastProtState");
        westMainState = new WestMainState("BlsrModel.westMainState");
        westMainType = new WestMainType(node, "BlsrModel.westMainType");
        westProtState = new WestProtState("BlsrModel.westProtState");
        westProtectType = new WestProtectType(node, "BlsrModel.westProtState");

        westProtectStsPaths = new WestProtectStsPaths(node,
                "BlsrModel.WestProtectStsPaths");
        eastProtectStsPaths = new EastProtectStsPaths(node,
                "BlsrModel.EastProtectStsPaths");

        ringMap = new RingMap("BlsrModel.ringMap");
        suggestedRingMap = new SuggestedRingMap("BlsrModel.suggestedRingMap");
        squelchTbl = new SquelchTbl("BlsrModel.squelchTbl");
        ripTbl = new RipTbl("BlsrModel.ripTbl");
        extendedRing = new ExtendedRing("BlsrModel.extendedRing");
        nodeId = new NodeId("BlsrModel.nodeId");
        ringName = new RingName("BlsrModel.ringName");
        delete = new Delete("BlsrModel.delete");
        upgrade2FiberTo4Fiber =
            new Upgrade2FiberTo4Fiber("BlsrModel.upgrade2FiberTo4Fiber");
        neAcceptNewTables = new NeAcceptNewTables("BlsrModel.neAcceptNewTables");

    }

    /**
     * After the base init, the model's index is replaced by the east port's entity index, which is
     * read from the provision struct through getEastEntityIndex.
     */
    public void init() 
    {
        super.init();
        setIndex(getEastEntityIndex());
    }

    /**
     * Narrowing happens once; later calls return the stored reference without touching
     * getElementRef again, so every holder talks to the same object.
     */
    private Blsr getBlsrRef() {
        if (blsrRef == null) {
            blsrRef = BlsrHelper.narrow(getElementRef());
            if (db.on) db.println("getBlsrRef() = " + blsrRef);
        }
        return blsrRef;
    }

    /**
     * Casts the node's pool models to the delegate type, which provides getObjIndexFromPool and
     * find used by the pool code below.
     */
    private PoolModelsDelegate getPoolModels() {
        return (PoolModelsDelegate) node.getPoolModels();
    }

    /**
     * @return true if the int matches the east, west, east protect, or west 
     * protect entity indexes.
     */
    public boolean referencesEntityIndex(int entityIndex) 
    {

        // In a 2-fiber ring the protect indexes equal the working ones, so only two distinct
        // values are really compared; in a 4-wire ring all four may differ.
        return entityIndex == getEastEntityIndex() 
            || entityIndex == getEastProtectEntityIndex() 
            || entityIndex == getWestEntityIndex() 
            || entityIndex == getWestProtectEntityIndex();
    }

    /**
     * Order is east, east protect, west, west protect; for a 2-fiber ring the array holds
     * duplicates, e.g. {0x10, 0x10, 0x20, 0x20} when the east port is 0x10 and the west port 0x20.
     */
    int[] getIndices()
    {    return new int[] { getEastEntityIndex(), getEastProtectEntityIndex(), getWestEntityIndex(), getWestProtectEntityIndex()};  
    }

    /**
     * Seeds the holders from a snapshot without calling the remote Blsr: provision, the four
     * channel states and both protection ops are set directly from the item's fields.
     */
    public void setAttributes(sBlsrItem item) {
        super.setAttributes(item.elementData);

        provision.setValueExternally(item.provision);
        eastMainState.setValueExternally(item.eastMainState);
        eastProtState.setValueExternally(item.eastProtState);
        westMainState.setValueExternally(item.westMainState);
        westProtState.setValueExternally(item.westProtState);
        eastProtection.setValueExternally(item.eastProtectionOp);
        westProtection.setValueExternally(item.westProtectionOp);

        // Pool references in the item are mapped to object indexes through the node's pool cache;
        // each pool is handled in its own try so one missing pool does not stop the others.
        PoolModelsDelegate poolModels = getPoolModels(); 

        try {
            Integer objIndex = poolModels.getObjIndexFromPool(item.eastMain);
            eastMainPool.setValueExternally( objIndex );
        } catch (NoSuchPoolException e) {
            // When the pool is not in the cache the holder is left without a value here; its own
            // getValue can later resolve it by asking the remote Blsr.
            if (db.on) db.println("EastMainPool not in cache. Stay UNINITIALIZED");
        }
        try {
            Integer objIndex = poolModels.getObjIndexFromPool(item.eastProtect);
            eastProtectPool.setValueExternally( objIndex );
        } catch (NoSuchPoolException e) {
            if (db.on) db.println("EastProtPool not in cache. Stay UNINITIALIZED");
        }
        try {
            Integer objIndex = poolModels.getObjIndexFromPool(item.westMain);
            westMainPool.setValueExternally( objIndex );
        } catch (NoSuchPoolException e) {
            if (db.on) db.println("WestMainPool not in cache. Stay UNINITIALIZED");
        }
        try {
            Integer objIndex = poolModels.getObjIndexFromPool(item.westProtect);
            westProtectPool.setValueExternally( objIndex );
        } catch (NoSuchPoolException e) {
            if (db.on) db.println("WestProtPool not in cache. Stay UNINITIALIZED");
        }
    }

    /**
     * Calls the idl neAcceptNewTables() method.
     *
     * @throws xDuplicateNodeId  If the same node ID is already assigned to
     *    another node on that ring.
     */
    public void neAcceptNewTables() throws xDuplicateNodeId {
        // The node-ID duplicate case is rethrown as the IDL exception itself, unlike setNodeId
        // which wraps it; the extra message text is only printed to debug, not attached to the
        // thrown exception.
        try {
            neAcceptNewTables.set();
        } catch (xDuplicateNodeId e) {
        	String message = e.getMessage();
        	message += "\nBlsrModel neAcceptNewTables(); duplicated node ID";
            if (db.on()) db.println(node.dbName()+message);
            // Any other UserException is printed and not rethrown, so callers see a normal return.
            throw e;
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }

    /**
     * @return true iff there are any connections on the PCA PoolModels. 
     */
    public boolean hasPCAConnections() 
    {
        // Looks only at the protect pools; a pool model that cannot be found (null) counts as
        // having no connections, and one connected path on either side is enough to return true.
        IPoolModel wProtectPM = getWestProtectPoolModel();
        IPoolModel eProtectPM = getEastProtectPoolModel();
        if ((wProtectPM != null &&
            wProtectPM.connectedPaths().length > 0) ||
            (eProtectPM != null &&
            eProtectPM.connectedPaths().length > 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return True if there are any connections involving DRI circuits at
     * any BLSR endpoint. 
     */
    public boolean hasDriConnections() 
    {
        // Resolves each of the four endpoints to its TDM line, when the endpoint is a
        // TdmPortModel, and then asks the private overload about each line.
        TdmPortModel portModel;
        IEntityModel entity = null;
        TdmLineModel tdmLineE = null;
        TdmLineModel tdmLineW = null;
        TdmLineModel tdmLineEP = null;
        TdmLineModel tdmLineWP = null;
        // A missing entity only produces a debug line; the line model for that side then stays
        // null and the overload treats null as having no DRI connections.
        try {
            entity = getEastEntityModel();
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) db.println("AbstractCmsNoSuchEntityException caught.");
        }
        if (entity != null && entity instanceof TdmPortModel) {
            portModel = (TdmPortModel)entity;
            tdmLineE = portModel.getTdmLineModel();
        }
        try {
            entity = getWestEntityModel();
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) db.println("AbstractCmsNoSuchEntityException caught.");
        }
        if (entity != null && entity instanceof TdmPortModel) {
            portModel = (TdmPortModel)entity;
            tdmLineW = portModel.getTdmLineModel();
        }
        try {
            entity = getEastProtectEntityModel();
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) db.println("AbstractCmsNoSuchEntityException caught.");
        }
        if (entity != null && entity instanceof TdmPortModel) {
            portModel = (TdmPortModel)entity;
            tdmLineEP = portModel.getTdmLineModel();
        }
        try {
            entity = getWestProtectEntityModel();
        } catch (AbstractCmsNoSuchEntityException e) {
            if (db.on()) db.println("AbstractCmsNoSuchEntityException caught.");
        }
        if (entity != null && entity instanceof TdmPortModel) {
            portModel = (TdmPortModel)entity;
            tdmLineWP = portModel.getTdmLineModel();
        }
        if (db.on()) {
            db.println("Checking lines for Dri connections:");
            db.println("E = " + hasDriConnections(tdmLineE));
            db.println("W = " + hasDriConnections(tdmLineW));
            db.println("EP= " + hasDriConnections(tdmLineEP));
            db.println("WP= " + hasDriConnections(tdmLineWP));
        }
        // Short-circuits on the first side that reports a DRI connection, checking east, west,
        // east protect, then west protect.
        return hasDriConnections(tdmLineE) || hasDriConnections(tdmLineW)
            || hasDriConnections(tdmLineEP) || hasDriConnections(tdmLineWP);
    }

    /**
     * Query each connection associated with this line (if any) and find out
     * whether it has an endpoint on a DRI circuit.
     * 
     * @param - tdmLineModel:  Line Model with connections.
     * @return true iff any connections are on DRI
     */
    private boolean hasDriConnections(TdmLineModel tdmLineModel) {
        // Walks the line's connection list; entries that are neither high-order nor low-order
        // connection models are skipped, and a null line or null list yields false.
        try {
            IHoConnectionModel ihoConnectionModel = null;
            ILoConnectionModel iloConnectionModel = null;
            List connectionList = null;
            boolean result = false;
            int driNodeType;
            Object connection = null;

            if (tdmLineModel != null)
                connectionList = tdmLineModel.getConnectionsList();

            // Return true the first time we find a non-zero DRI node type
            if (connectionList != null) {
                for (int i = 0; i < connectionList.size(); i++) {
                    connection = connectionList.get(i);
                    if (connection instanceof IHoConnectionModel ||
                        connection instanceof ILoConnectionModel) {
                        // Exactly one of the two typed references is non-null after this step,
                        // which selects which getDriNodeType is called below.
                        if (connection instanceof IHoConnectionModel) {
                            ihoConnectionModel = (IHoConnectionModel)connection;
                            iloConnectionModel = null;
                        } else { //else here is for ILoConnectionModel
                            iloConnectionModel = (ILoConnectionModel)connection;
                            ihoConnectionModel = null;
                        }

                        // Call the proper method depending on HO or LO
                        driNodeType = ihoConnectionModel != null
                                      ? ihoConnectionModel.getDriNodeType()
                                      : iloConnectionModel.getDriNodeType();

                        if (db.on()) db.println( "determined driNodeType of " + driNodeType );

                        // Any non-zero DRI node type counts; e.g. types 0, 0, 3 in that order make
                        // the loop stop at the third entry and return true.
                        if (driNodeType != 0) {
                            result = true;
                            break;
                        }
                    }
                } //end for
            }//end if
            return result;
        } catch (IllegalArgumentException e) {
            if (db.on) {
                db.println(
                    "IllegalArgumentException caught checking for connections on TdmLineModel: " +
                    tdmLineModel);
                SDebug.printStackTrace(e);
            }
        }
        return false;
    }

    /**
     * The holder's getValue asks the remote Blsr and boxes the answer in a Boolean, which is
     * unboxed here; a missing remote object or any other UserException makes the answer false.
     */
    public boolean querySugRingMapChanged() {
        try {
            boolean b = ((Boolean)querySugRingMapChanged.get()).booleanValue();
            if (db.on) db.println("querySugRingMapChanged: "
                + "returning " + b);
            return b;
        } catch (CmsObjectNotExistException e) {
            if (db.on) db.println("caught a CmsObjectNotExistException, OK");
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
        return false;
    }

    /**
     * Returns the provision struct from its holder, or null after printing the stack trace if the
     * read fails; many index getters below dereference this result directly.
     */
    public sBlsrProvision getProvision() {
        try {
            return (sBlsrProvision )provision.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }

    /**
     * Wraps the IDL provision struct in the interface form through BlsrProvisionFactory, passing
     * null through when the struct could not be read.
     */
    public IBlsrProvision getBlsrProvision() {
        sBlsrProvision provision = getProvision();
        if (null == provision) {
            return null;
        } else {
            return (BlsrProvisionFactory.getIBlsrProvision(provision));
        
        }
    }

    /**
     * Reads come from the ringReversion field of the provision struct; the ringReversion holder
     * has no getValue here and is used only for writes.
     */
    public IRevertiveBehavior getRingReversion() {
        
        return (RevertiveBehaviorFactory.getIRevertiveBehavior
                  (getProvision().ringReversion) ); 
        
    }

    /**
     * Converts the interface value to the IDL struct and delegates to the ring reversion holder;
     * the remote side reports an active switch as xBusy, which becomes Busy, and other
     * UserExceptions are printed and dropped.
     */
    public void setRingReversion(IRevertiveBehavior rev) throws Busy {
        if (db.on()) db.println("In setRingReversion");
        try { 
            ringReversion.set( RevertiveBehaviorFactory.getRevertiveBehavior(rev));
        } catch (xBusy e) {
            db.println("setRingReversion FAILED, as ring switch is active");
            if (db.on()) SDebug.printStackTrace(e);
            throw new Busy("Ring or Span switch is active");
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }

    /**
     * Like getRingReversion, the value comes from the provision struct rather than from the
     * spanReversion holder.
     */
    public IRevertiveBehavior getSpanReversion() {
        return (RevertiveBehaviorFactory.getIRevertiveBehavior
                 (getProvision().spanReversion) ); 
    }

    /**
     * Same pattern as setRingReversion: xBusy is reported as Busy with a fixed message naming both
     * ring and span switches.
     */
    public void setSpanReversion(IRevertiveBehavior rev) throws Busy {
        if (db.on()) db.println("in setSpanReversion");
        try {
            spanReversion.set(RevertiveBehaviorFactory.getRevertiveBehavior(rev));
        } catch (xBusy e) {
            db.println("setSpanReversion FAILED, as span switch is active");
            if (db.on()) SDebug.printStackTrace(e);
            throw new Busy("Ring or Span switch is active");
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }

    /**
     * Overload taking the IDL struct directly, so no factory conversion is needed before the
     * holder write.
     */
    public void setRingReversion(sRevertiveBehavior rev) throws Busy {
        if (db.on()) db.println("In setRingReversion");
        try {
            ringReversion.set(rev);
        } catch (xBusy e) {
            db.println("setRingReversion FAILED, as ring switch is active");
            if (db.on()) SDebug.printStackTrace(e);
            throw new Busy("Ring or Span switch is active");
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }

    /**
     * IDL-struct overload of setSpanReversion with the same exception mapping.
     */
    public void setSpanReversion(sRevertiveBehavior rev) throws Busy {
        if (db.on()) db.println("in setSpanReversion");
        try {
            spanReversion.set(rev);
        } catch (xBusy e) {
            db.println("setSpanReversion FAILED, as span switch is active");
            if (db.on()) SDebug.printStackTrace(e);
            throw new Busy("Ring or Span switch is active");
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }

    /**
     * Converts the cached eBlsrChannelState to its integer value; a failed read gives null, which
     * callers comparing intValue() against 0 must not receive.
     */
    public Integer getEastMainState() {
        try {
            return new Integer(((eBlsrChannelState)eastMainState.get()).value());
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    public Integer getEastProtState() {
        try {
            return new Integer(((eBlsrChannelState)eastProtState.get()).value());
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    public Integer getWestMainState() {
        try {
            return new Integer(((eBlsrChannelState)westMainState.get()).value());
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    public Integer getWestProtState() {
        try {
            return new Integer(((eBlsrChannelState)westProtState.get()).value());
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }

    /**
     * Returns the cached IDL protection op for the east side, or null if the read fails.
     */
    public sBlsrProtectionOp getEastProtectionOp() {
        try {
            return (sBlsrProtectionOp )eastProtection.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    /**
     * Interface-form wrapper around getEastProtectionOp, built by BlsrProtectionOpFactory.
     */
    public IBlsrProtectionOp getBlsrEastProtectionOp() {
        return (BlsrProtectionOpFactory.getIBlsrProtectionOp(getEastProtectionOp()));
    }
    public sBlsrProtectionOp getWestProtectionOp() {
        try {
            return (sBlsrProtectionOp )westProtection.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    public IBlsrProtectionOp getBlsrWestProtectionOp() {
        return (BlsrProtectionOpFactory.getIBlsrProtectionOp(getWestProtectionOp()));
    }

    /**
     * The specific IDL exceptions must be caught before UserException because IDL user exceptions
     * extend it; swapping the order would not compile. Each is wrapped in the model's exception,
     * and any other UserException is printed and swallowed.
     */
    public void setEastProtectionOp(sBlsrProtectionOp protectionOp)
                                    throws InvalidProtectionOp, InternalCommError {
        try {
            eastProtection.set(protectionOp);
        } catch (xInvalidProtectionOp e) {
            if (db.on()) db.println("Caught xInvalidProtectionOp:" + e);
            throw new InvalidProtectionOp(e);
        } catch (xInternalCommError e) {
            if (db.on()) db.println("Caught xInternalCommError:" + e);
            throw new InternalCommError(e);
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }


    
    /**
     * Converts the interface op to the IDL struct and reuses setEastProtectionOp, so the exception
     * mapping is shared.
     */
    public void setBlsrEastProtectionOp(IBlsrProtectionOp protectionOp)
                                        throws InvalidProtectionOp, InternalCommError {
        setEastProtectionOp(BlsrProtectionOpFactory.getBlsrProtectionOp(protectionOp) );                                     
    }

    /**
     * West counterpart of setEastProtectionOp with the same catch order and wrapping.
     */
    public void setWestProtectionOp(sBlsrProtectionOp protectionOp)
                                    throws InvalidProtectionOp, InternalCommError {
        try {
            westProtection.set(protectionOp);
        } catch (xInvalidProtectionOp e) {
            if (db.on()) db.println("Caught xInvalidProtectionOp:" + e);
            throw new InvalidProtectionOp(e);
        } catch (xInternalCommError e) {
            if (db.on()) db.println("Caught xInternalCommError:" + e);
            throw new InternalCommError(e);
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }
    
    /**
     * Interface-form entry that converts and delegates to setWestProtectionOp.
     */
    public void setBlsrWestProtectionOp(IBlsrProtectionOp protectionOp)
                                        throws InvalidProtectionOp, InternalCommError {
        setWestProtectionOp(BlsrProtectionOpFactory.getBlsrProtectionOp(protectionOp) );
    }
    


    /**
     * Reads the Integer object index kept by the east main pool holder; null after a failed read.
     */
    private Integer getEastMainPoolIndex() {
        try {
        	return (Integer) eastMainPool.get();
        } catch (UserException e) {
        	SDebug.printStackTrace(e);
        	return null;
        }
    }

    /**
     * A pool belongs to this ring when its object index equals any of the four stored pool
     * indexes; the comparison unboxes each index with intValue().
     */
    protected boolean containsPool(PoolModel poolModel) {
        return poolModel.getObjIndex() == getEastMainPoolIndex().intValue()
            || poolModel.getObjIndex() == getEastProtectPoolIndex().intValue()
            || poolModel.getObjIndex() == getWestMainPoolIndex().intValue()
            || poolModel.getObjIndex() == getWestProtectPoolIndex().intValue();
    }
    
    
    /**
     * Looks the pool model up by stored object index; the four getters differ only in which holder
     * supplies the index.
     */
    public IPoolModel getEastMainPoolModel() {
    	return getPoolModels().find( getEastMainPoolIndex() );
    }

    public IPoolModel getWestMainPoolModel() {
    	return getPoolModels().find( getWestMainPoolIndex() );
    }

    public IPoolModel getWestProtectPoolModel() {
        return getPoolModels().find( getWestProtectPoolIndex() );
    }

    public IPoolModel getEastProtectPoolModel() {
    	return getPoolModels().find( getEastProtectPoolIndex() );
    }

    /**
     * Matches on the pool models' entity indexes, not their object indexes, testing west main,
     * east main, east protect, then west protect; the first match wins and no match gives null.
     */
    public IPoolModel getPoolModel( int poolIndex ) {
        if (getWestMainPoolModel().getEntityIndex() == poolIndex) {
    	    return getWestMainPoolModel();
        } else if (getEastMainPoolModel().getEntityIndex() == poolIndex) {
    	    return getEastMainPoolModel();
        } else if (getEastProtectPoolModel().getEntityIndex() == poolIndex) {
    	    return getEastProtectPoolModel();
        } else if (getWestProtectPoolModel().getEntityIndex() == poolIndex) {
    	    return getWestProtectPoolModel();
        } else return null;
    }

    /**
     * West main counterpart of getEastMainPoolIndex, returning null on a failed read.
     */
    private Integer getWestMainPoolIndex() {
        try {
        	return (Integer) westMainPool.get();
        } catch (UserException e) {
        	SDebug.printStackTrace(e);
        	return null;
        }
    }

    /**
     * East protect pool object index, or null on a failed read.
     */
    private Integer getEastProtectPoolIndex() {
        try {
        	return (Integer) eastProtectPool.get();
        } catch (UserException e) {
        	SDebug.printStackTrace(e);
        	return null;
        }
    }

    /**
     * West protect pool object index, or null on a failed read.
     */
    private Integer getWestProtectPoolIndex() {
        try {
        	return (Integer) westProtectPool.get();
        } catch (UserException e) {
        	SDebug.printStackTrace(e);
        	return null;
        }
    }

    /**
     * Both working port indexes are fields of the provision struct, so they follow whatever
     * provision the holder currently holds.
     */
    public int getEastEntityIndex() {
        return getProvision().eastPort;
    }

    public int getWestEntityIndex() {
        return getProvision().westPort;
    }

    // In a 2-fiber BLSR the protect entity is the working entity itself
    public int getEastProtectEntityIndex() {

        // Example: with eastPort 0x10 and eastProtectPort 0x12, a 4-wire ring returns 0x12 while
        // any other element type returns 0x10.
        return getTypeEnum() == eElementType.BLSR_4_WIRE 
               ? getProvision().eastProtectPort
               : getEastEntityIndex();
    }
    
    /**
     * West counterpart: provision westProtectPort for BLSR_4_WIRE, otherwise the west working
     * index.
     */
    public int getWestProtectEntityIndex() {
        return getTypeEnum() == eElementType.BLSR_4_WIRE 
               ? getProvision().westProtectPort
               : getWestEntityIndex();
    } 

    /**
     * Resolves the index through the node's entity table; an unknown index surfaces as
     * AbstractCmsNoSuchEntityException.
     */
    public IEntityModel getEastEntityModel() 
        throws AbstractCmsNoSuchEntityException
    {
        return getNodeModel().getEntityTable().
           getEntityModelByIndex(getEastEntityIndex());
    }

    public IEntityModel getWestEntityModel() 
        throws AbstractCmsNoSuchEntityException
    {
        return getNodeModel().getEntityTable().
           getEntityModelByIndex(getWestEntityIndex());
    }

    /**
     * A protect index of 0 returns null instead of querying the entity table, so callers must
     * handle null as well as the exception.
     */
    public IEntityModel getEastProtectEntityModel() 
        throws AbstractCmsNoSuchEntityException
    {
        return (getEastProtectEntityIndex() != 0 ?
              getNodeModel().getEntityTable().
               getEntityModelByIndex(getEastProtectEntityIndex()):
                 null);
    }

    public IEntityModel getWestProtectEntityModel() 
        throws AbstractCmsNoSuchEntityException
    {
        return (getWestProtectEntityIndex() != 0 ?
             getNodeModel().getEntityTable().
              getEntityModelByIndex(getWestProtectEntityIndex()) :
                null);
    }

    /**
     * Overrides only to expose the base node model under the INodeModel return type.
     */
    public INodeModel getNodeModel() 
    {
        return super.getNodeModel();
    }

    /**
     * Returns null at once for a pool not on this ring, then maps each pool to its port: east main
     * to east, east protect to east protect, west main to west, west protect to west protect.
     */
    protected EntityModel getEntityModelForPool(PoolModel poolModel) throws AbstractCmsNoSuchEntityException {
        if (!containsPool(poolModel)) return null;

        if (poolModel.getObjIndex() == getEastMainPoolIndex().intValue()) {
            return (EntityModel )getEastEntityModel();
        } else if (poolModel.getObjIndex() == getEastProtectPoolIndex().intValue()) {
    		return (EntityModel )getEastProtectEntityModel();
    	} else if (poolModel.getObjIndex() == getWestMainPoolIndex().intValue()) {
    		return (EntityModel )getWestEntityModel();
    	} else if (poolModel.getObjIndex() == getWestProtectPoolIndex().intValue()) {
    		return (EntityModel )getWestProtectEntityModel();
        } else {
            return null;
        }
    }

    /**
     * Each call goes to the ring map holder, whose getValue asks the remote Blsr for ringMap();
     * null after a failed read.
     */
    public sRingMapEntry[] getRingMap() {
        if (db.on) db.println(node.dbName()+"About to get ringMap");
        try {
            return (sRingMapEntry[] )ringMap.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    /**
     * Suggested ring map from the remote Blsr, or null when the read fails.
     */
    public sRingMapEntry[] getSuggestedRingMap() {
        if (db.on) db.println(node.dbName()+"About to get suggestedRingMap");
        try {
             return (sRingMapEntry[] )suggestedRingMap.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    /**
     * Squelch table entries straight from the remote Blsr, or null on failure.
     */
    public sSquelchTblEntry[] getSquelchTbl() {
        try {
            return (sSquelchTblEntry[] )squelchTbl.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }

    /**
     * RIP table read through the holder that calls getRipTbl on the remote Blsr; null on failure.
     */
    public sRipTblEntry[] getRipTbl() {
        try {
            return (sRipTblEntry[] )ripTbl.get();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    

    /**
     * Converts the IDL squelch entries into interface objects with SquelchTblEntryFactory.
     */
    public ISquelchTblEntry[] getISquelchTbl()
    {
       return(SquelchTblEntryFactory.getSquelchTblEntryArray(getSquelchTbl()));
    }
      

    /**
     * Converts the IDL RIP entries into interface objects with RipTblEntryFactory.
     */
    public IRipTblEntry[] getIRipTbl() 
    {
        return(RipTblEntryFactory.getRipTblEntryArray(getRipTbl()) ); 
    }

    /**
     * Maps a working index to its protect index; an index that is already a protect index maps to
     * itself and an unknown one gives -1. Example, 4-wire with east 0x10 and east protect 0x12:
     * 0x10 gives 0x12, 0x12 gives 0x12, 0x30 gives -1.
     */
    public int getProtectEntityIndex(int workingIndex)
   {
       int protectIndex = -1;

       if (workingIndex == getEastEntityIndex())
          protectIndex = getEastProtectEntityIndex();
       else
          if (workingIndex == getWestEntityIndex())
             protectIndex = getWestProtectEntityIndex();
          else 
             if (workingIndex == getEastProtectEntityIndex()
             || workingIndex == getWestProtectEntityIndex())
                 protectIndex = workingIndex;

       // Indexes are printed in hex to match the form used by toString.
       if (db.on())
          db.println("getProtectEntityIndex for " +
                     Integer.toHexString(workingIndex) +
                     " returning " +
                     Integer.toHexString(protectIndex));
 
       return protectIndex;
   }

    /**
     * Returns the protect entity index of the first side (west, then east)
     * whose protect channel state is 0, or -1 if there is none.
     */
    public int getProtectEntityIndex() throws AbstractCmsIOException
   {
       int protectIndex = -1;

       // West is tried first, so when both protect states are 0 the west protect index wins; e.g.
       // west state 2 and east state 0 gives the east protect index.
       if (getWestProtState().intValue() == 0)
          protectIndex = getWestProtectEntityIndex();
       else
          if (getEastProtState().intValue() == 0)
             protectIndex = getEastProtectEntityIndex();

       if (db.on())
          db.println("getProtectEntityIndex returning " +
                     Integer.toHexString(protectIndex));

       return protectIndex;
   }

    /**
     * Returns the entity index of the first channel (west main, west protect,
     * east main, east protect) whose state is 0, or -1 if there is none.
     */
    public int getMainEntityIndex() throws AbstractCmsIOException
   {
       int mainIndex = -1;

       // Checks four channels in a fixed order and stops at the first state equal to 0. Example:
       // west main 1, west protect 0 returns the west protect index even if east main is also 0.
       if (getWestMainState().intValue() == 0)
          mainIndex = getWestEntityIndex();
       else
          if (getWestProtState().intValue() == 0)
             mainIndex = getWestProtectEntityIndex();
          else
             if (getEastMainState().intValue() == 0)
                mainIndex = getEastEntityIndex();
             else
                if (getEastProtState().intValue() == 0)
                   mainIndex = getEastProtectEntityIndex();

       if (db.on())
          db.println("getMainEntityIndex returning " +
                     Integer.toHexString(mainIndex));

       return mainIndex;
   }

    /**
     * East is tested before west, and a match on either the working or protect index selects that
     * side; the side counts as clear when its op is CLEAR or APS_CLEAR.
     */
    public boolean isClear(int entityIndex) {
        if (entityIndex == getEastEntityIndex() || entityIndex == getEastProtectEntityIndex()) {
            return getEastProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_CLEAR
                || getEastProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_APS_CLEAR;
        } else if (entityIndex == getWestEntityIndex() || entityIndex == getWestProtectEntityIndex()) {
            return getWestProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_CLEAR
                || getWestProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_APS_CLEAR;
        } else {
            db.warning("Unknown entity");
            return false;
        }
    }

    /**
     * Builds a FORCE_SPAN op with all three flags false and sends it to the side owning the index;
     * an index on neither side only logs a severe message.
     */
    public void setForceSpan(int entityIndex) throws InvalidProtectionOp, InternalCommError {
        if (entityIndex == getEastEntityIndex() || entityIndex == getEastProtectEntityIndex()) {
            setEastProtectionOp(new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_FORCE_SPAN, false, false, false));
        } else if (entityIndex == getWestEntityIndex() || entityIndex == getWestProtectEntityIndex()) {
            setWestProtectionOp(new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_FORCE_SPAN, false, false, false));
        } else {
            db.severe("Cannot force span since no matching entity idx");
        }
    }

    /**
     * Same dispatch as setForceSpan but with FORCE_RING.
     */
    public void setForceRing(int entityIndex) throws InvalidProtectionOp, InternalCommError {
        if (entityIndex == getEastEntityIndex() || entityIndex == getEastProtectEntityIndex()) {
            setEastProtectionOp(new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_FORCE_RING, false, false, false));
        } else if (entityIndex == getWestEntityIndex() || entityIndex == getWestProtectEntityIndex()) {
            setWestProtectionOp(new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_FORCE_RING, false, false, false));
        } else {
            db.severe("Cannot force span since no matching entity idx");
        }
    }

    /**
     * Same dispatch with CLEAR, which isClear also treats as clear.
     */
    public void setClear(int entityIndex) throws InvalidProtectionOp, InternalCommError {
        if (entityIndex == getEastEntityIndex() || entityIndex == getEastProtectEntityIndex()) {
            setEastProtectionOp(new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_CLEAR, false, false, false));
        } else if (entityIndex == getWestEntityIndex() || entityIndex == getWestProtectEntityIndex()) {
            setWestProtectionOp(new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_CLEAR, false, false, false));
        } else {
            db.severe("Cannot force clear since no matching entity idx");
        }
    }


    /**
     * Returns the west protect IHoPaths for the BLSR.
     */
    public IPathInfo[] getWestProtectHoPaths() {
        // Stays null when the path read fails, so callers must handle a null array.
        IPathInfo[] pathInfo = null;
        // The framing type is the framing type of the NE.  
        int framingType = getNodeModel().getFramingType();
        // debug output only
        if (db.on()) {
            // This block only logs the protect entity and its line; it does not influence the
            // returned paths.
            try {
                IEntityModel en = getWestProtectEntityModel();
                if (en instanceof TdmPortModel) {
                    TdmPortModel tpm = (TdmPortModel )en;
                    db.println("W Ent Model(P): " + tpm);
                    TdmLineModel tlm = tpm.getTdmLineModel();
                    db.println("LM = " + tlm);
                } else {
                    db.println("west protect entity not a TdmPortModel; it's: " + en);
                }
            } catch (AbstractCmsNoSuchEntityException e) {
                db.println("Error getting west protect entity model");
                SDebug.printStackTrace(e);
            }
        }
        try {
            // Paths come from the remote Blsr through the path holder; each sPathInfo carries a
            // starting STS and a width, which the debug loop prints per entry.
            sPathInfo[] spathInfo  =
                    (sPathInfo[] )westProtectStsPaths.get();
            if (db.on()) {
                for (int i=0; i<spathInfo.length; i++) {
                    sPathInfo a = spathInfo[i];
                    short x = a.startingSts;
                    short y = a.pathWidth;
                    db.println(i + "West\t" + x + "\t" + y);
                }
            }
            // The NE framing type is needed to turn the raw STS numbers into interface path
            // objects.
            pathInfo  = PathInfoFactory.  
                getIPathInfoArray(spathInfo, framingType); 
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
        return pathInfo;
    }

    /**
     * Returns the east protect IHoPaths for the BLSR.
     */
    public IPathInfo[] getEastProtectHoPaths() {
        // East counterpart of getWestProtectHoPaths; null when the path read fails.
        IPathInfo[] pathInfo = null;
        // The framing type is the framing type of the NE.  
        int framingType = getNodeModel().getFramingType();
         // debug output only
        if (db.on()) {
            // Logging only, mirroring the west method.
            try {
                IEntityModel en = getEastProtectEntityModel();
                if (en instanceof TdmPortModel) {
                    TdmPortModel tpm = (TdmPortModel )en;
                    db.println("E Ent Model(P): " + tpm);
                    TdmLineModel tlm = tpm.getTdmLineModel();
                    db.println("LM = " + tlm);
                } else {
                    db.println("east protect entity not a TdmPortModel; it's: " + en);
                }
            } catch (AbstractCmsNoSuchEntityException e) {
                db.println("Error getting east protect entity model");
                SDebug.printStackTrace(e);
            }
        }
        try {

            // Raw east protect paths from the remote Blsr, printed per entry when debugging.
            sPathInfo[] spathInfo  =
                    (sPathInfo[] )eastProtectStsPaths.get();
            if (db.on()) {
                for (int i=0; i<spathInfo.length; i++) {
                    sPathInfo a = spathInfo[i];
                    short x = a.startingSts;
                    short y = a.pathWidth;
                    db.println(i + "East\t" + x + "\t" + y);
                }
            }
            // Converted with the same NE framing type as the west paths.
            pathInfo  = PathInfoFactory.  
                getIPathInfoArray(spathInfo, framingType); 
        
        } 

        catch (UserException e) {
            SDebug.printStackTrace(e);
        }
        return pathInfo;
    }
    

    /**
     * Retrieves current local value from e-server.
     * Used by parent to update nested models.
     */
    protected void updateLocal() 
    {
        if (db.on) db.println(node.dbName()+"updateLocal(): entry");

        // Refreshes the holders that setAttributes seeds, plus the pool indexes; ring map, tables,
        // path and type holders are not updated here.
        provision.update();
        
        eastProtection.update();
        westProtection.update();
        eastMainPool.update();
        westMainPool.update();
        eastMainState.update();
        eastProtState.update();
        westMainState.update();
        westProtState.update();

        eastProtectPool.update();
        westProtectPool.update();

        // setChanged runs after the holders are refreshed and before the base updateLocal, so both
        // see the new values.
        setChanged();
        super.updateLocal();
    }

    /**
     * Disposes of local values.
     * Call update() to load the latest e-server values.
     */
    public void dispose() 
    {
        if (db.on) db.println(node.dbName()+"dispose(): entry");

        // Drops the same group of holders that updateLocal refreshes, then clears the cached
        // toString text before the base dispose.
        provision.dispose();
        eastProtection.dispose();
        westProtection.dispose();
        eastMainPool.dispose();
        westMainPool.dispose();
        eastProtectPool.dispose();
        westProtectPool.dispose();
        eastMainState.dispose();
        eastProtState.dispose();
        westMainState.dispose();
        westProtState.dispose();
        myString = null;
        super.dispose();
        if (db.on) db.println(node.dbName()+"dispose(): exit");
    }

    public String toString() {
        // The text is built once and reused; getType() indexes the eElementType name array, and
        // the east and west port indexes are shown in hex.
        if (myString == null) {
            try {
                myString =
                    "Blsr:" + Integer.toHexString(getIndex()) +
                    "[" + node.dbName() + getName() +
                    "/e" + Integer.toHexString(getEastEntityIndex()) +

                    "+w" + Integer.toHexString(getWestEntityIndex()) +
                    "/" + EnumStrings.getStrings(eElementType.class)[getType()] +
                    "]";
            } catch (Exception e) {
                // Any failure while building, such as a provision that cannot be read, returns
                // this fixed text without caching it, so a later call tries again.
                return "Blsr[deleted/inaccessible]";
            }
        }
        return myString;
    }

    /**
     * Kept consistent with equals, which also defers to the base after the type check.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Only another BlsrModel can be equal; the base class then decides.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof BlsrModel)) return false;
        return super.equals(obj);
    }

    /**
     * Provision holder: getValue reads the whole provision struct remotely, while the empty
     * setValue means provision cannot be written through it.
     */
    class Provision extends CachedValue {
        public Provision(String msgName) { super(BlsrModel.this.node, msgName); }

        protected void setValue(Object value) throws UserException {
        }
        protected Object getValue() throws UserException {
            return getBlsrRef().provision();
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Read-only holder that returns the remote flag boxed as a Boolean, which
     * querySugRingMapChanged unboxes.
     */
    class QuerySugRingMapChanged extends NonCachedValue {
        public QuerySugRingMapChanged(String msgName) { super(BlsrModel.this.node, msgName); }

        protected Object getValue() throws UserException {
            return new Boolean(getBlsrRef().querySugRingMapChanged());
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Write-only holder: setValue casts the value to sRevertiveBehavior and calls setRingReversion
     * on the remote Blsr.
     */
    class RingReversion extends NonCachedValue {
        public RingReversion(String msgName) { super(BlsrModel.this.node, msgName); }

        protected void setValue(Object value) throws UserException {
            getBlsrRef().setRingReversion((sRevertiveBehavior )value);
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Write-only holder for span reversion; the value must be an sRevertiveBehavior.
     */
    class SpanReversion extends NonCachedValue {
        public SpanReversion(String msgName) { super(BlsrModel.this.node, msgName); }

        protected void setValue(Object value) throws UserException {
            getBlsrRef().setSpanReversion((sRevertiveBehavior )value);
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Readable and writable: getValue reads eastProtectionOp() and setValue sends a cast
     * sBlsrProtectionOp, letting the IDL exceptions propagate to setEastProtectionOp.
     */
    class EastProtection extends CachedValue {
        public EastProtection(String msgName) { super(BlsrModel.this.node, msgName); }

        protected void setValue(Object value) throws UserException, xInvalidProtectionOp, xInternalCommError {
            getBlsrRef().setEastProtectionOp((sBlsrProtectionOp )value);
        }
        protected Object getValue() throws UserException {
            return getBlsrRef().eastProtectionOp();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * West counterpart of EastProtection.
     */
    class WestProtection extends CachedValue {
        public WestProtection(String msgName) { super(BlsrModel.this.node, msgName); }

        protected void setValue(Object value) throws UserException, xInvalidProtectionOp, xInternalCommError {
            getBlsrRef().setWestProtectionOp((sBlsrProtectionOp )value);
        }
        protected Object getValue() throws UserException {
            return getBlsrRef().westProtectionOp();
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Read-only pool holder: getValue gets the Pool from the remote Blsr and converts it to an
     * object index.
     */
    class EastMainPool extends CachedValue {
        public EastMainPool(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
        	Pool pl = getBlsrRef().eastWorkingPool();
        	try {
                // The cached pool models supply the index when they know the pool; otherwise the
                // Pool's own objIndex() is asked directly.
                return getPoolModels().getObjIndexFromPool(pl);
        	} catch (NoSuchPoolException e) {
                if (db.on()) db.println("Couldn't find EastMainPool in cache. Getting it from the Node");
        		return new Integer(pl.objIndex());
        	}
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * West working pool, resolved the same way as EastMainPool.
     */
    class WestMainPool extends CachedValue {
        public WestMainPool(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
        	Pool pl = getBlsrRef().westWorkingPool();
        	try {
        		return getPoolModels().getObjIndexFromPool(pl);
        	} catch (NoSuchPoolException e) {
                if (db.on()) db.println("Couldn't find WestMainPool in cache. Getting it from the Node");
        		return new Integer(pl.objIndex());
        	}
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * East protect pool, resolved through the cache with the remote objIndex() as fallback.
     */
    class EastProtectPool extends CachedValue {
        public EastProtectPool(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
        	Pool pl = getBlsrRef().eastProtectPool();
        	try {
        		return getPoolModels().getObjIndexFromPool(pl);
        	} catch (NoSuchPoolException e) {
                if (db.on()) db.println("Couldn't find EastProtectPool in cache. Getting it from the Node");
        		return new Integer(pl.objIndex());
        	}
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * West protect pool, resolved through the cache with the remote objIndex() as fallback.
     */
    class WestProtectPool extends CachedValue {
        public WestProtectPool(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
            Pool pl = getBlsrRef().westProtectPool();
            try {
                return getPoolModels().getObjIndexFromPool(pl);
            } catch (NoSuchPoolException e) {
                if (db.on()) db.println("Couldn't find WestProtectPool in cache. Getting it from the Node");
                return new Integer(pl.objIndex());
            }
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Read-only channel state holders; each getValue returns the remote eBlsrChannelState that the
     * public getters unwrap to int.
     */
    class EastMainState extends CachedValue {
        public EastMainState(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
            return getBlsrRef().eastMainState();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * East protect channel state from the remote Blsr.
     */
    class EastProtState extends CachedValue {
        public EastProtState(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
            return getBlsrRef().eastProtState();
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * West main channel state from the remote Blsr.
     */
    class WestMainState extends CachedValue {
        public WestMainState(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
            return getBlsrRef().westMainState();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * West protect channel state from the remote Blsr.
     */
    class WestProtState extends CachedValue {
        public WestProtState(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException { }
        protected Object getValue() throws UserException {
            return getBlsrRef().westProtState();
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Overrides get() itself instead of getValue, computing the equipment type name of the east
     * port entity on each call.
     */
    class EastMainType extends UserValue
    {
       public EastMainType(NodeModelDelegate node, String msgName)
       {
          super(node, msgName);
       }
       public Object get() throws CTCUserException 
       {
          if (db.on()) 
              db.println(getClass().getName() + " Inside get()");
          try
          {
             // Any exception, including a missing entity or a null result, is turned into
             // CTCUserException carrying the original message.
             return getEastEntityModel().getEqTypeName();
          }
          catch (Exception e)
          {
             throw new CTCUserException("Cannot get east main entity type: " + 
                e.getMessage());
          }
       }
       public Object outer() { return BlsrModel.this; }
    }

    
    /**
     * West port equipment type name, computed on each get() with the same exception wrapping.
     */
    class WestMainType extends UserValue
    {
       public WestMainType(NodeModelDelegate node, String msgName)
       {
          super(node, msgName);
       }
       public Object get() throws CTCUserException 
       {
          if (db.on()) db.println(getClass().getName() + " Inside get()");
          try
          {
             return getWestEntityModel().getEqTypeName();
          }
          catch (Exception e)
          {
             throw new CTCUserException("Cannot get west main entity type: " 
                + e.getMessage());
          }
       }
       public Object outer() { return BlsrModel.this; }
    }
    
    /**
     * For rings that are not BLSR_4_WIRE there is no separate protect entity, so get() returns
     * null instead of a type name.
     */
    class EastProtectType extends UserValue
    {
       public EastProtectType(NodeModelDelegate node, String msgName)
       {
          super(node, msgName);
       }
       public Object get() throws CTCUserException 
       {
          if (db.on()) db.println(getClass().getName() + " Inside get()");
          try
          {
             return (getTypeEnum() == eElementType.BLSR_4_WIRE) ?
                         getEastProtectEntityModel().getEqTypeName() :
                         null;
          }
          catch (Exception e)
          {
             throw new CTCUserException("Cannot get east protect entity type: "
                 + e.getMessage());
          }
       }
       public Object outer() { return BlsrModel.this; }
    }
    
    /**
     * West protect equipment type for 4-wire rings, null otherwise.
     */
    class WestProtectType extends UserValue
    {
       public WestProtectType(NodeModelDelegate node, String msgName)
       {
          super(node, msgName);
       }
       public Object get() throws CTCUserException 
       {
          if (db.on()) db.println(getClass().getName() + " Inside get()");
          try
          {
             return (getTypeEnum() == eElementType.BLSR_4_WIRE) ?
                         getWestProtectEntityModel().getEqTypeName() : 
                         null;
          } 
          catch (Exception e)
          {
             throw new CTCUserException("Cannot get west main entity type: " +
                 e.getMessage());
          }
       }
       public Object outer() { return BlsrModel.this; }
    }

    /**
     * Read-only holder returning the remote ring map entries.
     */
    class RingMap extends NonCachedValue {
        public RingMap(String msgName) { super(BlsrModel.this.node, msgName); }
        protected Object getValue() throws UserException {
            return getBlsrRef().ringMap();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Read-only holder returning the remote suggested ring map entries.
     */
    class SuggestedRingMap extends NonCachedValue {
        public SuggestedRingMap(String msgName) { super(BlsrModel.this.node, msgName); }
        protected Object getValue() throws UserException {
            return getBlsrRef().suggestedRingMap();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Read-only holder returning the remote squelch table.
     */
    class SquelchTbl extends NonCachedValue {
        public SquelchTbl(String msgName) { super(BlsrModel.this.node, msgName); }
        protected Object getValue() throws UserException {
            return getBlsrRef().squelchTbl();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Read-only holder returning the remote RIP table.
     */
    class RipTbl extends NonCachedValue {
        public RipTbl(String msgName) { super(BlsrModel.this.node, msgName); }
        protected Object getValue() throws UserException {
            return getBlsrRef().getRipTbl();
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Write-only holder; the value must be a Boolean, unboxed before the remote call.
     */
    class ExtendedRing extends NonCachedValue {
        public ExtendedRing(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException {
            getBlsrRef().setExtendedRing(((Boolean)value).booleanValue());
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Write-only holder; the value must be a Short, and a duplicate id comes back as
     * xDuplicateNodeId.
     */
    class NodeId extends NonCachedValue {
        public NodeId(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException, xDuplicateNodeId {
            getBlsrRef().setNodeId(((Short)value).shortValue());
        }
        public Object outer() { return BlsrModel.this; }
    }
    /**
     * Write-only holder; the value must be a String, and a name already in use comes back as
     * xDuplicateRingId.
     */
    class RingName extends NonCachedValue {
        public RingName(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object value) throws UserException, xDuplicateRingId {
            getBlsrRef().setRingName((String)value);
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Logs the unexpected exception and wraps it in a CORBA UNKNOWN exception.
     */
    protected UNKNOWN doUnknown(String methodName, UserException e) {
        // Returns the runtime exception rather than throwing it, so callers write throw
        // doUnknown(...); the message includes the method name and the original exception text.
        db.println("Caught unexpected exception in "+methodName);
        return new UNKNOWN("Caught unexpected exception in "+methodName+" : "+e);
    }

    /**
     * Uses the no-argument setValue form, which destroys the remote Blsr when delete.set() is
     * called.
     */
    class Delete extends NonCachedValue {
        public Delete(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue() throws UserException {
            getBlsrRef().destroy();
        }
        public Object outer() { return BlsrModel.this; }
    }

    /**
     * Delete this Blsr object.
     *
     * @exception  Busy  If the topology element is in use.
     */
    public void delete() throws Busy {
        // xBusy means the element is still in use; the built message goes only to debug output
        // while the thrown Busy wraps the original exception.
        if (db.on) db.println(node.dbName()+"delete(): entry");
        try {
            delete.set();
        } catch (xBusy e) {
        	String message = e.getMessage();
        	message += "\nBlsrModel.delete();  The Topology Element is in use,\n" +
        		"and can't be deleted as requested (#"+Integer.toHexString(getIndex())+
        		").";
            if (db.on()) db.println(node.dbName()+message);
            throw new Busy(e);
        } catch (UserException e) {
            // Any other UserException is printed and the method returns normally.
            SDebug.printStackTrace(e);
        }
        if (db.on) db.println(node.dbName()+"delete(): exit");
    }
    
    /**
     * Unpacks a three-element array in fixed order: east index, west index, then revertive
     * behavior; the caller must build the array in the same order.
     */
    class Upgrade2FiberTo4Fiber extends NonCachedValue {
        public Upgrade2FiberTo4Fiber(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue(Object values) throws UserException {
            Object[] param = (Object[])values;
            getBlsrRef().upgrade2FiberTo4Fiber(
                                 ((Integer)param[0]).intValue(),
                                 ((Integer)param[1]).intValue(),
                                 (sRevertiveBehavior) param[2]);
        }
        public Object outer() { return BlsrModel.this; }
    }
    
    public void upgrade2FiberTo4Fiber(int eastIndex, int westIndex, sRevertiveBehavior behavior) 
           throws Busy, ProvisionError {
        if (db.on) db.println(node.dbName()+"upgrade2FiberTo4Fiber():entry");
        try {
            // Boxes the arguments in the order Upgrade2FiberTo4Fiber.setValue reads them:
            // positions 0 and 1 are east and west, position 2 the behavior.
            Object[] param = {
                    new Integer(eastIndex),
                    new Integer(westIndex),
                    (Object)behavior
            };
            upgrade2FiberTo4Fiber.set(param);
        } catch (xBusy ex) {
            throw new Busy(ex);
        } catch (xProvisionError ex) {
            throw new ProvisionError(ex);
        } catch (UserException ex) {
            NodeModelDelegate.doUnknown(db,"upgrade2FiberTo4Fiber", ex);
        }
    }
    
    
    /**
     * Interface-form overload that converts the behavior with RevertiveBehaviorFactory and reuses
     * the IDL-form method.
     */
    public void upgrade2FiberTo4Fiber(int eastIndex, int westIndex, IRevertiveBehavior IRbehavior) 
           throws Busy, ProvisionError {
        upgrade2FiberTo4Fiber(eastIndex, westIndex, 
                    RevertiveBehaviorFactory.getRevertiveBehavior(IRbehavior) );
    }

    /**
     * Failures are printed and swallowed, so callers get no signal that the remote write failed.
     */
    public void setExtendedRing(boolean extendedRing) {
        try {
            this.extendedRing.set(Boolean.valueOf(extendedRing));
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
    }
    /** No longer supported; use setRingName(String name). */
    public void setRingId(short ringId) throws UnsupportedOperation {
        // Always throws; ring identity is set through setRingName.
        throw new UnsupportedOperation("setRingId(short id) is no longer valid.  "
            +"Use setRingName(String name).");
    }

    /**
     * Sets the BLSR ring name to the one given.
     * @throws  DuplicateRingId  Thrown if the ring name provided is already
     *    in use by another BLSR in the NE.
     */
    public void setRingName(String ringName) throws DuplicateRingId, BlsrSpanSwitched {
        // Duplicate names and an active span switch map to the model's own exceptions; any other
        // UserException is printed and rethrown as a CORBA UNKNOWN from doUnknown.
        try {
            this.ringName.set(ringName);
        } catch (xDuplicateRingId e) {
            throw new DuplicateRingId(e);
        } catch (xBlsrSpanSwitched e) {
            throw new BlsrSpanSwitched(e);
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            throw doUnknown("setRingName",e);
        }
    }

    /**
     * Sets the node ID for this particular node.
     * @throws  DuplicateNodeId If the same node ID is already assigned to
     *    another node on that ring.
     */
    public void setNodeId(short nodeId) throws DuplicateNodeId, BlsrSpanSwitched {
        try {
            // Same exception mapping as setRingName, but a duplicate id first logs the id in a
            // debug message before wrapping the IDL exception.
            this.nodeId.set(Short.valueOf(nodeId));
        } catch (xDuplicateNodeId e) {
        	String message = e.getMessage();
        	message += "\nBlsrModel setNodeId(); id "+nodeId+" already in use.";
            if (db.on()) db.println(node.dbName()+message);
            throw new DuplicateNodeId(e);
        } catch (xBlsrSpanSwitched e) {
            throw new BlsrSpanSwitched(e);
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            throw doUnknown("setNodeId",e);
        }
    }

    /**
     * Builds a new array of the same length with each item rebuilt by getBlsrItem_2_2; an empty
     * input gives an empty array and a null input throws NullPointerException on length.
     */
    public static sBlsrItem[] getBlsrArray_2_2(sBlsrItem[] blsrItem) 
    {
        sBlsrItem[] result = new sBlsrItem[blsrItem.length];
        for( int i=0; i<result.length; i++ ) 
        {
            result[i] = getBlsrItem_2_2(blsrItem[i]);
        }
        return result;
    }

    public static sBlsrItem getBlsrItem_2_2(sBlsrItem b) 
    {
        // Creates a new item from the same field references, so the nested structs and arrays are
        // shared with the input, not copied.
        return new sBlsrItem(b.element, b.elementData,
                                 b.provision, 
                                 b.eastMain, b.eastProtect,
                                 b.westMain, b.westProtect,
                                 b.eastMainState, b.eastProtState,
                                 b.westMainState, b.westProtState,
                                 b.eastProtectionOp, b.westProtectionOp,
                                 b.ringMap, b.suggestedRingMap,
                                 b.squelchTbl, b.ripTbl);
    }

    // Maps the generic protection op values onto BLSR protection ops
    public static sBlsrProtectionOp convertProtectionOp(eProtectionOp op) {
       // Pairs of generic values map to one BLSR op: 1 and 2 give LOCK_SPAN, 3 and 4 FORCE_RING, 5
       // and 6 MANUAL_RING; 0, 7 and any other value such as 9 fall to CLEAR or EXERCISE_RING as
       // listed.
       sBlsrProtectionOp p = new sBlsrProtectionOp();
       switch (op.value()) {
          case 0: p.kOp = eBlsrProtectionOp.BLSR_CMD_CLEAR; break;
          case 1: 
          case 2: p.kOp = eBlsrProtectionOp.BLSR_CMD_LOCK_SPAN; break;
          case 3: 
          case 4: p.kOp = eBlsrProtectionOp.BLSR_CMD_FORCE_RING; break;
          case 5: 
          case 6: p.kOp = eBlsrProtectionOp.BLSR_CMD_MANUAL_RING; break;
          case 7: p.kOp = eBlsrProtectionOp.BLSR_CMD_EXERCISE_RING; break;
          default: p.kOp = eBlsrProtectionOp.BLSR_CMD_CLEAR; break;
       }
       // The three flag fields are always false, whatever the input op was.
       p.lowRingOp = false;
       p.lowSpanOp = false;
       p.lopAllSpansOp = false;
       return p;
    }

    /**
     * Switches on the integer value of the BLSR op; only 0, 1, 3, 5 and 7 have a mapping, so a
     * value such as 2 falls through to CLEAR.
     */
    public static eProtectionOp convertProtectionOpTo_2_1(sBlsrProtectionOp p) {
       switch (p.kOp.value()) {
          case 0: return eProtectionOp.CLEAR;
          case 1: return eProtectionOp.LOCKOUT_OF_PROTECTION;
          case 3: return eProtectionOp.FORCE_SWITCH_TO_WORKING;
          case 5: return eProtectionOp.MANUAL_SWITCH_TO_WORKING;
          case 7: return eProtectionOp.EXERCISE;
       }
       return eProtectionOp.CLEAR;
    }
   

    /**
     * Read-only holder returning the remote east protect STS paths as sPathInfo entries.
     */
    class EastProtectStsPaths extends NonCachedValue
    {
      public EastProtectStsPaths(NodeModelDelegate node, String msgName)
      {
         super(node, msgName);
      }
      
      protected Object getValue() throws UserException
      {
         return getBlsrRef().getEastProtectStsPaths();
      }  

      public Object outer()
      {
         return BlsrModel.this;
      }
    }

    /**
     * Read-only holder returning the remote west protect STS paths.
     */
    class WestProtectStsPaths extends NonCachedValue
    {
      public WestProtectStsPaths(NodeModelDelegate node, String msgName)
      {
         super(node, msgName);
      }
      
      protected Object getValue() throws UserException
      {
         return getBlsrRef().getWestProtectStsPaths();
      }

      public Object outer()
      {
         return BlsrModel.this;
      }
    }
    
    /**
     * No-argument setValue form: set() tells the remote Blsr to accept new tables, and a duplicate
     * node id propagates as xDuplicateNodeId.
     */
    class NeAcceptNewTables extends NonCachedValue {
        public NeAcceptNewTables(String msgName) { super(BlsrModel.this.node, msgName); }
        protected void setValue() throws UserException {
            getBlsrRef().neAcceptNewTables();
        }
        public Object outer() { return BlsrModel.this; }
    }

}
