/*
 * Models one network interface of a node as a persistable object that mirrors state held behind
 * the node's remote General reference. Reads go through CachedValue entries of an InterfaceAttrs
 * state object, looked up per persist type and, once the slot is known, per slot-derived model
 * type. Writes and live counters go through NonCachedValue inner classes that call the remote
 * reference directly, and remote user exceptions become local exceptions or a CORBA UNKNOWN.
 * Interfaces link to each other through higher-layer and lower-layer index lists; structure
 * updates diff the old and new lists, delete dropped neighbours and create or refresh added ones.
 * The model registers with the node's dispatcher when constructed and reacts to delete, change and
 * structure events in update().
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.General;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eIfType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sIfAttributes;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.sOctetStats;
import sellatix.cms.idl.If.sPacketStats;
import sellatix.cms.idl.If.xAlsConfigError;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInvalidALSMode;
import sellatix.cms.idl.If.xInvalidSoakTime;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.sVtInfo;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.id.INetwideModelTypeIdentity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.TreeSet;

import org.omg.CORBA.UserException;

/**
 * Ordered by ifIndex through compareTo, so TreeSets of these models sort by index and merge
 * entries that share an index.
 */
public abstract class InterfaceModel
    extends SingleStateTypePersistableModel
    implements IInterfaceModel, ISlotNumAccessor, Comparable {


    /**
     * Fixed text used by setAdminState when the remote side reports xSyncProvBusy; the remote
     * exception itself is not wrapped into the thrown error.
     */
    static final String SYNCPROV_ERROR_MSG =
        "Cannot change configuration. " +
        "The port is used as the system clock source by manual/force switch.";
    /**
     * Sentinel -1 for a slot that is not yet known. setSlotNum replaces it at most once, and only
     * with a non-negative value; persistence and model-type lookups stay disabled until then.
     */
    static final short NO_SLOT = -1;
    /**
     * Sentinel for an unresolved shelf; getShelfNum repeats its lookup on each call while the
     * field still holds this value.
     */
    static final short NO_SHELF = -1;

    private short slotNum = NO_SLOT;
    private short shelfNum = NO_SHELF;

    /**
     * State object that holds the cached values for this model. It is set and cleared through
     * setAttrsField and reported by getAttrFieldsInMemory, while attribute reads resolve their
     * state through retrieveAttrs in getInterfaceAttrs.
     */
    private AbstractPersistableModelState attrs;

    /**
     * State bit recording that updateLayerStructure has walked the higher-layer associations at
     * least once. The lower-layer bit takes the next index, and subclasses start their own bits
     * after both through getLowestStateBitIndexAvailable.
     */
    protected static final int HIGHERS_EVALED_BIT_INDEX =
        PersistableModel.getLowestStateBitIndexAvailable();
    protected static final int LOWERS_EVALED_BIT_INDEX =
        HIGHERS_EVALED_BIT_INDEX + 1;
    
    /**
     * Shared zero-length result returned by the *_new index getters when the interface is unknown;
     * having no elements, it holds nothing a caller could change.
     */
    private static final int[] IntArrayTemplate = new int[0];

    /**
     * Identity of this interface: it keys the dispatcher registration, the compareTo order and the
     * remote calls made by the inner value classes, and its hex form appears in debug output.
     */
    private int ifIndex;
    /**
     * Write-through and live-read holders for remote attributes that are not kept in the cached
     * state object.
     */
    private AdminState adminState;
    private AinsSoakTime soakTime;
    private AinsSoakTimeCountdown soakTimeLeft;
    private OctetStats octetStats;
    private PacketStats packetStats;

    /**
     * Owning node delegate, which supplies the interface registry, entity table, remote reference
     * and dispatcher for every lookup in this class.
     */
    protected NodeModelDelegate node;
    private String dbName;

    // For toString
    private String _stringStart;
    /**
     * Tail of toString, built lazily by getStringEnd; it stays null until the interface info has
     * been read successfully once.
     */
    private String _stringEnd;
    /**
     * Hex form of ifIndex, computed once in the constructor and used in debug output and toString.
     */
    private String _indexString;
    /**
     * Event source this model observes; it may be null, in which case no registration or
     * deregistration takes place.
     */
    private EventDispatcher _dispatcher;

    /**
     * Holder whose set call asks the remote side to restart the laser; the value passed to it is
     * ignored.
     */
    private RestartLaser restartLaser;
    private DownstreamAis downstreamAis;
    // Cached for toString.
    private eIfType _ifType;
    /**
     * Interface description copied from the info together with _ifType, so toString needs only one
     * remote read.
     */
    private String _descr;
    /**
     * Scale between the float pulse width seen by callers and the short sent remotely. For
     * example, setting 1.25 stores round(12.5) = 13, and reading back gives 13 / 10 = 1.3.
     */
    private static final float ALS_PULSE_WIDTH = 10.0f;

    /**
     * Variant that takes an explicit debug channel and no initial interface record.
     */
    public InterfaceModel(NodeModelDelegate parent, int ifIndex,
            SDebug sdbg) {
        this(parent, ifIndex, null, sdbg);
    }

    /**
     * The debug channel comes from the parent for this class; _me() is static because an instance
     * method cannot be called in the argument of an explicit this(...) call.
     */
    public InterfaceModel(NodeModelDelegate parent, int ifIndex) {
        this(parent, ifIndex, null, parent
                .getChildDebug(_me()));
    }

    /**
     * Main constructor: it records the node, index and dispatcher first, then builds the value
     * holders, and registers as an observer last.
     */
    public InterfaceModel(NodeModelDelegate parent, int ifIndex,
            sInterface i, SDebug sdbg) {
        super(sdbg);
        this.node = parent;
        this.dbName = node.dbName();
        this.ifIndex = ifIndex;
        this._indexString = Integer.toHexString(ifIndex);
        _dispatcher = node.getDispatcher();
        _stringStart = null;
        _stringEnd = null;
        // Runs only after node, dbName and ifIndex are assigned, so anything it reaches through
        // this model already sees them set.
        super.init0();

        this.adminState  = new AdminState(parent,
                "InterfaceModel.adminState");
        this.soakTime = new AinsSoakTime(parent,
                "InterfaceModel.soakTime");
        this.soakTimeLeft = new AinsSoakTimeCountdown(parent,
                "InterfaceModel.soakTimeLeft");
        this.octetStats = new OctetStats(parent,
                "InterfaceModel.octetStats");
        this.packetStats = new PacketStats(parent,
                "InterfaceModel.packetStats");
        this.restartLaser = new RestartLaser("restartLaser", parent);
        this.downstreamAis  = new DownstreamAis(parent,
                "InterfaceModel.downstreamAis");
        
        // Registering last means update() callbacks keyed by this index reach a model whose
        // holders already exist. dispose() removes the same registration.
        if (_dispatcher != null)
            _dispatcher.addObserver(ObjectType.ObjectInterface, getIndex(), this);

        if (db.on())
            db.println(dbName + "constructor: exit");
    }

    public int getIfIndex()
    {
        return ifIndex;
    }

    /**
     * Returns the same value as getIfIndex; this is the key used by compareTo, the dispatcher and
     * the layer lookups.
     */
    public int getIndex()
    {
        return ifIndex;
    }

    public INodeModel getNodeModel()
    {
        return getNodeModelDelegate();
    }

    public NodeModelDelegate getNodeModelDelegate()
    {
        return node;
    }

    public void addHigherLayerModel(IInterfaceModel model)
    {
    }

    /**
     * Returns the IfModels representing 'higher layer' interfaces.
     * 
     * @return InterfaceModel[]
     */
    public InterfaceModel[] getHigherLayerModels() {
        // Indexes that cannot be resolved to a model are dropped, so the array may be shorter than
        // the index list. An unknown interface yields an empty array.
        return getModelsFromIndexes(getHigherLayerIndexes_new());
    }

    /**
     * Returns the Corba interface indices from the black box 
     * representing 'higher layer' interfaces.
     * 
     * @return int[] -- the Corba interface indices
     * @throws NoSuchInterface
     */
    protected int[] getHigherLayerIndexes()
        throws NoSuchInterface
    {
        // Reads the cached higher-layer index list. xNoSuchInterface becomes NoSuchInterface, and
        // any other remote user exception becomes an unchecked CORBA UNKNOWN.
        try {
            int[] higherLayerIndexes =
                (int[])getHigherLayerIndexesCV().get();
            if (db.on()){
                db.println("getHigherLayerIndexes(): [for "
                        + _indexString + "]" 
                        + "higherLayerIndexes.length = " 
                        + higherLayerIndexes.length);
                // Debug output lists the indexes in hex; for example, the list [16, 31] prints as
                // "    10, 1f".
                if (higherLayerIndexes.length > 0) {
                    String out = "    " + Integer.toHexString(higherLayerIndexes[0]);
                    for (int i = 1; i < higherLayerIndexes.length; i++) {
                        out += ", " + Integer.toHexString(higherLayerIndexes[i]);
                    }
                    db.println(out);
                }
            }
            return higherLayerIndexes;
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getHigherLayerIndexes", ex);
        }
    }


    public int[] getHigherLayerIndexes_new() {
        // Falls back to the shared empty array only on NoSuchInterface; a CORBA UNKNOWN raised by
        // getHigherLayerIndexes still reaches the caller.
        int[] higherLayerIndexes = IntArrayTemplate; 
        try {
            higherLayerIndexes =
                getHigherLayerIndexes();

        } catch (NoSuchInterface nsi) {
            //can't find indexes, no need to even go further.
        }
        return higherLayerIndexes;
    }

    public int[] getLowerLayerIndexes_new() {
        // Same fallback as getHigherLayerIndexes_new, applied to the lower-layer list.
        int[] lowerLayerIndexes = IntArrayTemplate; 
            
        try {
            lowerLayerIndexes =
                getLowerLayerIndexes();

        } catch (NoSuchInterface nsi) {
            //can't find indexes, no need to even go further.
        }
        return lowerLayerIndexes;
    }

    private void setLowerLayerIndexes_new(int[] indexes, long updateSeqNum) {
        // Stores a list received from outside into the cached value, tagged with the given update
        // sequence number.
        getLowerLayerIndexesCV().setValueExternally(indexes, updateSeqNum);
    }

    private void setHigherLayerIndexes_new(int[] indexes, long updateSeqNum) {
        getHigherLayerIndexesCV().setValueExternally(indexes, updateSeqNum);
    }


    /**
     * Returns the 'higher layer' models of all interface models
     * in the given collection.
     * 
     * @return TreeSet -- the collection of higher layer Interface models
     */
    public synchronized static Collection getHigherLayerModels(Collection mis) {
        // Static and synchronized, so all callers share the class lock. The TreeSet orders results
        // by ifIndex, so a higher model reached from two inputs appears once, and elements that
        // are not InterfaceModel are skipped.
        TreeSet s = new TreeSet();
        if (mis == null) return s;
        Iterator iter = mis.iterator();
        while (iter.hasNext()) {
            Object ho = iter.next();
            if (ho instanceof InterfaceModel) {
                Collection c = Arrays.asList(
                  ((InterfaceModel)ho).getHigherLayerModels());
                s.addAll(c);
            }                           
        }
        return s;
    }


    /**
     * Returns the interface models found the given number of layers
     * above the given models.
     * 
     * @return Collection -- the collection of layer Interface models
     */
    public synchronized static Collection getHigherLayerModels(InterfaceModel[] ifMods, int layer) {
        // A null array yields an empty TreeSet.
        Collection mis = new TreeSet();;
        if (ifMods == null) return mis;
        // With layer 0 the loop does not run, and the input array comes back as a fixed-size list
        // rather than a sorted set.
        mis = Arrays.asList(ifMods);
        int level = 0;
        // Each round replaces the collection with the next layer up and stops early once a layer
        // is empty. For layer 2, round one yields the direct highers and round two yields their
        // highers.
        while ((level < layer) && (mis.size() > 0)) {
            mis = getHigherLayerModels(mis);
            level++;
        }
        return mis;
    }                    
    


    /**
     * Returns the IfModels representing 'lower layer' interfaces.
     * 
     * @return InterfaceModel[]
     */
    public InterfaceModel[] getLowerLayerModels() {
        // Built the same way as getHigherLayerModels, from the lower-layer index list.
        return getModelsFromIndexes(getLowerLayerIndexes_new());
    }

    /**
     * Returns the interface indices from the black box 
     * representing 'lower layer' interfaces.
     * 
     * @return int[] -- the Corba interface indices
     * @throws NoSuchInterface
     */
    protected int[] getLowerLayerIndexes()
        throws NoSuchInterface
    {
        // Mirror of getHigherLayerIndexes for the lower-layer list, with the same exception
        // mapping.
        try {
            int[] lowerLayerIndexes =
                (int[])getLowerLayerIndexesCV().get();

            if (db.on()){
                db.println("getLowerLayerIndexes(): [for "
                        + _indexString + "]" 
                        + "lowerLayerIndexes.length = " 
                        + lowerLayerIndexes.length);
                if (lowerLayerIndexes.length > 0) {
                    String out = "    " + Integer.toHexString(lowerLayerIndexes[0]);
                    for (int i = 1; i < lowerLayerIndexes.length; i++) {
                        out += ", " + Integer.toHexString(lowerLayerIndexes[i]);
                    }
                    db.println(out);
                }
                db.println("");
            }
            return lowerLayerIndexes;
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getLowerLayerIndexes", ex);
        }
    }

    private InterfaceModel getIfModel(int ifIndex)
     throws NoSuchInterface
    {
        // Resolves through the node's interface registry, which throws NoSuchInterface for an
        // index it does not know.
        return getNodeModelDelegate().getIfModels().getInterfaceModel(ifIndex);
    }

    private InterfaceModel[] getModelsFromIndexes(int[] ifIndexes) {
        // Collects the models in index order. Unknown indexes and null results are skipped and
        // logged, so the output can be shorter than the input.
        List ifacemods = new ArrayList();
        for (int i = 0; i < ifIndexes.length; i++) {
            try {
                InterfaceModel iface = getIfModel(ifIndexes[i]);
                if (iface != null) ifacemods.add(iface);
            } catch (NoSuchInterface ex) {
                if (db.on()) 
                    db.println("In getModelsFromIndexes, can't find indexes[" 
                        + i + "] = " 
                        + ifIndexes[i]);
            }
        }
        return (InterfaceModel[])ifacemods.toArray(new InterfaceModel[ifacemods.size()]);        
    }

    public String getAlias()
        throws NoSuchInterface
    {
        try {
            // The alias is read from the cached state; a write goes through the same cached
            // value's set in setAlias.
            return (String)getAliasCV().get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getAlias", ex);
        }
    }

    public void setAlias(String s)
        throws NoSuchInterface
    {
        try {
            getAliasCV().set(s);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("setAlias", ex);
        }
    }

    /**
     * Returns the cached interface info.
     * @throws NoSuchInterface
     */
    public sInterface getInfo()
        throws NoSuchInterface
    {
        try {
            // Most getters below read a single field of this cached sInterface record, so they
            // share its freshness and its NoSuchInterface behaviour.
            return (sInterface)getInfoCV().get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getInfo", ex);
        }
    }

    public eAdminState getAdminStateEnum()
    throws NoSuchInterface {
        return getInfo().adminState;        
    }

    public sServiceState getServiceState()
    throws NoSuchInterface {
        return getInfo().serviceState;         
    }

    public IServiceState getServiceSt()
    throws NoSuchInterface {
        // Wraps the raw service-state struct from the cached info into an IServiceState built by
        // the factory.
        return ServiceStateFactory.getServiceState(getServiceState());
    }
    
    public int getAdminState()
    throws NoSuchInterface {
        eAdminState as = getAdminStateEnum();
        // Returns -1 when the cached info carries no admin state; otherwise it returns the enum's
        // integer value.
        return (as == null) ? -1 : as.value();
    }
    
    public int getSoakTime()
    throws NoSuchInterface {
        // Reads the soak time from the cached info record, not through the soakTime holder that
        // setSoakTime writes to.
        return getInfo().ainsSoakTime;
    }
    
    public boolean getFacLoopbackAis()
    throws NoSuchInterface {
        return getInfo().facLoopbackAIS;
    }

    public void setFacLoopbackAis(boolean yn)
        throws NoSuchInterface
        ,LoopbackActive
        ,UnsupportedOperation
    {
        try {
            // Packs the [eLoopback, Boolean] pair that DownstreamAis.setValue unpacks; this method
            // sends loopback value 2, and setTermLoopbackAis sends 1.
            Object[] args = new Object[2];
            args[0] = eLoopback.from_int(2);
            args[1] = new Boolean(yn);
            downstreamAis.set(args);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xLoopbackActive ex) {
            throw new LoopbackActive(ex);
        } catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("setFacLoopbackAis", ex);
        }
    }

    public boolean getTermLoopbackAis()
    throws NoSuchInterface {
        return getInfo().termLoopbackAIS;
    }

    public void setTermLoopbackAis(boolean yn)
        throws NoSuchInterface
        ,LoopbackActive
        ,UnsupportedOperation
    {
        try {
            Object[] args = new Object[2];
            // Same packing and exception mapping as setFacLoopbackAis, but with loopback value 1.
            args[0] = eLoopback.from_int(1);
            args[1] = new Boolean(yn);
            downstreamAis.set(args);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xLoopbackActive ex) {
            throw new LoopbackActive(ex);
        } catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("setTermLoopbackAis", ex);
        }
    }

    public void setAdminState(eAdminState ains)
        throws NoSuchInterface
        , LoopbackActive
        , UnsupportedOperation
        , SyncProvError
        , InvalidState
    {
            
        try {
            // The holder forwards the state to the remote setAdminState together with the
            // EDSTATE_ED command; each remote exception maps to its local counterpart.
            adminState.set(ains);
        } catch (xLoopbackActive ex) {
            throw new LoopbackActive(ex);

        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        } catch (xSyncProvBusy ex) {
            throw new SyncProvError(SYNCPROV_ERROR_MSG);
        } catch (xInvalidState ex) {
            throw new InvalidState(ex);
        } catch (org.omg.CORBA.UserException ex) {
        	throw doUnknown("setAdminState", ex);
        }
    }

    public void setAdminState(int ains)
        throws NoSuchInterface
        , LoopbackActive
        , UnsupportedOperation
        , SyncProvError
        , InvalidState
    {
        // Converts through the IDL enum's from_int, which under the standard IDL-to-Java mapping
        // throws BAD_PARAM for a value outside the enum.
        setAdminState(eAdminState.from_int(ains));
    }
    

    public void setSoakTime(int sec)
    throws InvalidSoakTime
    {
        try {
            // The boxed value is narrowed to short in AinsSoakTime.setValue, so 70000 would reach
            // the remote side as 70000 - 65536 = 4464. Only xInvalidSoakTime maps to a local
            // exception; other remote errors become CORBA UNKNOWN.
            Integer arg = new Integer(sec);
            soakTime.set(arg);
        } catch (xInvalidSoakTime ex) {
            throw new InvalidSoakTime(ex);
        } catch (org.omg.CORBA.UserException ex) {
        	throw doUnknown("setSoakTime", ex);
        }
    }

    public short getSoakCountdownTime()
        throws NoSuchInterface
    	, UnsupportedOperation
        , InvalidState
    {
        try {
            // Read live from the remote side on each call through AinsSoakTimeCountdown.getValue,
            // which boxes the short result.
            return ((Short)soakTimeLeft.get()).shortValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        } catch (xInvalidState ex) {
            throw new InvalidState(ex);
        } catch (org.omg.CORBA.UserException ex) {
        	throw doUnknown("getSoakCountdownTime", ex);
        }
    }

    /**
     * Not supported here; always throws NoSuchInterface.
     * @throws NoSuchInterface
     */
    public void setInService(boolean b)
    throws NoSuchInterface {
        throw new NoSuchInterface(new xNoSuchInterface());        
    }

    public sOctetStats getOctetStats()
        throws NoSuchInterface
    	, UnsupportedOperation
    {
        try {
            // Counters are fetched remotely on every call through OctetStats.getValue, not taken
            // from the cached state.
            return (sOctetStats)octetStats.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getOctetStats", ex);
        }
    }

    public sPacketStats getPacketStats()
        throws NoSuchInterface
    	, UnsupportedOperation
    {
    	try {
            // Fetched remotely on each call, in the same way as getOctetStats.
            return (sPacketStats)packetStats.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xUnsupportedOperation ex) {
            throw new UnsupportedOperation(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getPacketStats", ex);
       } 
    }

    public int compareTo(Object o) {
        // Compares by ifIndex only, so two models with equal indexes compare as 0. Passing
        // anything other than an InterfaceModel throws ClassCastException.
        return ComparisonUtil.compare(this.getIndex(), 
                ((InterfaceModel)o).getIndex());        
        
    }

    private void updateHigherLayer() {
        // Forces a refresh of the cached higher-layer list; callers read the list back afterwards
        // to get the new contents.
        getHigherLayerIndexesCV().update();
    }

    private void updateLowerLayer() {
        getLowerLayerIndexesCV().update();
    }

    protected void updateLocal(long updateSeqNum) {
        // Refreshes every cached attribute with the sequence number and marks the model changed
        // before the superclass step, so a later notifyObservers call is not suppressed by
        // Observable's changed check.
        getInterfaceAttrs().update(updateSeqNum);
        if (db.on()) {
            db.println("updateLocal(): will notifyObservers(CHANGED)");
        }
        setChanged();
        super.updateLocal(updateSeqNum);
        
    }

    protected void updateAttributes(ArrayList eds, long updateSeqNum) {
        // Applies only the changed values carried by an event, leaving all other cached attributes
        // as they are.
        getInterfaceAttrs().updateAttributes(eds, updateSeqNum);
    }


    /**
     * Final and empty, so subclasses cannot hook the no-argument form; refreshes arrive through
     * updateLocal(long) instead.
     */
    final protected void updateLocal() {
    }

    /////////////////////////////
    // Start of updateStructure

    protected void updateStructure(long updateSeqNum)
        throws NoSuchInterface
    {
        // Highers are processed before lowers, and either step may mark the model changed. ADDED
        // goes out only if something was processed, and Observable clears the flag once it
        // notifies.
        updateHigherStructure(updateSeqNum);
        updateLowerStructure(updateSeqNum);
        if (hasChanged()) {
            if (db.on()) {
                db.println("updateStructure(): Will notifyObservers(ADDED)");
            }
            notifyObservers(ModelUpdateType.ADDED);
        }
    }

    public void updateLayerIndexes() {
        // Refreshes both lists without diffing them, so no neighbour is created or deleted and no
        // observer is notified.
        getHigherLayerIndexesCV().update();
        getLowerLayerIndexesCV().update();
    }

    private void updateHigherStructure(long updateSeqNum)
        throws NoSuchInterface
    {
        int[] oldIndexes = null;
        int[] newIndexes = null;
        // Read, refresh and re-read the indexes under the lock
        synchronized (this) {
            // Taking the before and after snapshots under the lock keeps them a consistent pair.
            // The diff and the neighbour work that follow run outside the lock.
            oldIndexes = getHigherLayerIndexes();
            getHigherLayerIndexesCV().update();
            newIndexes = getHigherLayerIndexes();
        }
        updateLayerStructure(oldIndexes,
                             newIndexes,
                             updateSeqNum,
                             true);
        // Refreshes the remaining cached attributes after the neighbours have been processed.
        getInterfaceAttrs().update(updateSeqNum);
    }

    private void updateLowerStructure(long updateSeqNum)
        throws NoSuchInterface
    {
        int[] oldIndexes = null;
        int[] newIndexes = null;
        // Read, refresh and re-read the indexes under the lock
        synchronized (this) {
            // Same snapshot pattern as updateHigherStructure, applied to the lower-layer list.
            oldIndexes = getLowerLayerIndexes();
            getLowerLayerIndexesCV().update();
            newIndexes = getLowerLayerIndexes();
        }
        //update just the lower layer indexes
        updateLayerStructure(oldIndexes,
                             newIndexes,
                             updateSeqNum,
                             false);
        getInterfaceAttrs().update(updateSeqNum);

    }

    /**
     * Expects an iterator of Integer; it does nothing unless debug is on, and prints the values in
     * hex after the heading.
     */
    private void doDebugInfo(String heading, Iterator iter) {
        if (db.on()) {
            String msg = "updateLayerStructure() for "
                + _indexString + "'s "
                + heading + " list:";
            if (iter.hasNext()) {
                msg += "    ";
                msg += Integer.toHexString(((Integer)iter.next()).intValue());

                while (iter.hasNext()) {
                    msg += ", ";
                    msg += Integer.toHexString(((Integer)iter.next()).intValue());
                }
            }
            db.println(msg);
            db.println("");
        }
    }

    protected boolean isAssocEvaled(int bit_index) {
        // The bit is read relative to PersistableModel's lowest free index, the same base used to
        // define the two association bits.
        return isStateBit(bit_index, PersistableModel.getLowestStateBitIndexAvailable());
    }

    protected void setAssocEvaled(int bit_index, boolean flag) {
        setStateBit(bit_index, PersistableModel.getLowestStateBitIndexAvailable(), flag);
    }

    private void updateLayerStructure(int[] oldIndexes,
                                     int[] newIndexes,
                                     long updateSeqNum,
                                     boolean isHigherAssociation)
      throws NoSuchInterface
    {   
        // Chooses which of this model's two association bits this call reads and sets.
        int assocEvalBitIndex;
        
        if (isHigherAssociation) {
            assocEvalBitIndex = HIGHERS_EVALED_BIT_INDEX;
        } else {
            assocEvalBitIndex = LOWERS_EVALED_BIT_INDEX;
        }
        
        if (db.on()) {
            db.print("updateLayerStructure for if: " 
                    + getIndex()
                    + " - old indicies: ");
            for (int cx = 0; cx < oldIndexes.length; cx++) {
                if (cx > 0) db.print(", ");
                db.print(Integer.toString(oldIndexes[cx]));
            }
            db.println(" - new indicies: ");
            for (int cx = 0; cx < newIndexes.length; cx++) {
                if (cx > 0) db.print(", ");
                db.print(Integer.toString(newIndexes[cx]));
            }
           db.println("");
        }

        // diffOf needs sorted input. Both arrays are sorted in place, so the same members in a
        // different order compare as equal below.
        Arrays.sort(oldIndexes);
        Arrays.sort(newIndexes);

        boolean isEquiv = Arrays.equals(oldIndexes, newIndexes);
        boolean associationEvaluated =
                isAssocEvaled(assocEvalBitIndex);
        // Nothing to do if the associations were evaluated before
        // and are unchanged.
        if(isEquiv && associationEvaluated) {
            return;
        }
        // Example: with old [5, 9] and new [9, 12], the additions are [12] and the subtractions
        // are [5].
        int[] aintAdditions = diffOf(newIndexes,oldIndexes);
        int[] aintSubstractions =  diffOf(oldIndexes,newIndexes);

        if (aintSubstractions.length > 0) {
            for (int i = 0; i < aintSubstractions.length; i++) {
                int ifIndex = aintSubstractions[i];
                if (db.on()) {
                    db.println("DELETING Interface#"
                            + Integer.toHexString(ifIndex)
                            );
                }
                // Only models already in the cache are deleted; an index that is not cached is
                // skipped without being loaded.
                InterfaceModel delIfMod =
                    getNodeModelDelegate().getIfModels().findInterfaceModelInCache(ifIndex);
                if (delIfMod != null)
                    delIfMod.delete(updateSeqNum);
            }
        }

        // endIndex stays 0 when nothing was added and the bit was already set, so the model is not
        // marked changed.
        int endIndex = 0;
        // On the first evaluation the old indexes are processed as well
        // as the additions.
        if (aintAdditions.length > 0 || !associationEvaluated) {
            // On the first evaluation the loop covers the old indexes first and then the
            // additions. For example, with old [5, 9] and additions [12], startIndex is 2,
            // endIndex is 3, and the loop processes 5, 9 and 12; after that, only 12 would be
            // processed.
            int startIndex;
            if (associationEvaluated) {
                startIndex = 0;
            } else {
                startIndex = oldIndexes.length;
            }

            endIndex = startIndex + aintAdditions.length;
            // The bit is set before any neighbour is touched, so a NoSuchInterface thrown in the
            // loop does not leave it clear.
            setAssocEvaled(assocEvalBitIndex, true);

            boolean dbOn = db.on();
            if (dbOn) {
                String topLayer = isHigherAssociation ? "highers" : "lowers";
                db.println("updateLayerStructure for "
                        + topLayer +" on IF "
                        + getIndex()
                        + " - added len: "
                        + aintAdditions.length
                        + " old len: "
                        + startIndex
                        );
            }
            for (int cx = 0; cx < endIndex; cx++) {
                // Positions below startIndex come from oldIndexes; positions at or above it come
                // from the additions, offset by startIndex.
                int ifIndex = (cx >= startIndex)
                    ? aintAdditions[cx - startIndex]
                    : oldIndexes[cx];
                if (dbOn) {
                    db.println("updateLayerStructure - processing adds on IF "
                        + getIndex()
                        + " - added index: "
                        + ifIndex);
                }
                if (db.on()) {
                    db.println("ADDING Interface#"
                            + Integer.toHexString(ifIndex)
                            );
                }
                                
                // Fetches or creates the neighbour for this sequence number. Its slot is copied
                // from this model under the neighbour's lock, and because setSlotNum writes only
                // once, an existing slot is kept.
                InterfaceModel im = getNodeModelDelegate().getIfModels().getInterfaceModel(ifIndex, updateSeqNum);
            	synchronized (im) {
                    im.setSlotNum(this.getSlotNum());                
            	}
                // Each neighbour refreshes both of its own lists. The reads that follow re-fetch
                // them and can throw NoSuchInterface, which propagates out of this method.
                im.updateHigherLayer();
                im.getHigherLayerIndexes();

                im.updateLowerLayer();
                im.getLowerLayerIndexes();

            }

        }
        // The model is marked changed only when at least one index was processed.
        if (endIndex > 0)
            setChanged();
    }

    /**
     * Returns the values of the sorted array aInt1 that are not in
     * the sorted array aInt2.
     */
    private static int[] diffOf(int[] aInt1, int[] aInt2) {
        //trivial case on return with no diff
        if ((aInt1 == null) || (aInt1.length == 0))
            return new int[0];

        //trivial case on return with no subtractions
        if ((aInt2 == null) || (aInt2.length == 0))
            return aInt1;

        // Merge walk over both arrays, with a counting pass to size the result and a filling pass.
        // If aInt2 is empty, aInt1 itself is returned, not a copy. Example: [1, 3, 5, 7] minus [3,
        // 4, 7] counts 1 and 5 and gives [1, 5].
        int ax1 = 0, ax2 = 0, newLength = 0;

        //count the result length first
        while (ax1 < aInt1.length && ax2 < aInt2.length ) {
            // Equal heads cancel one occurrence each, so [3, 3] minus [3] still leaves one 3.
            if (aInt1[ax1] == aInt2[ax2]) {
                ax1++; ax2++;
                continue;
            }
            // A smaller aInt1 value cannot appear later in the sorted aInt2, so it belongs to the
            // result.
            if (aInt1[ax1] < aInt2[ax2]) {
                newLength++; ax1++;
                continue;
            }
            // A larger aInt1 value only advances aInt2, because the smaller aInt2 head cannot
            // match anything still ahead in aInt1.
            ax2++;
        }

        //the remaining values of aInt1 are all part of the result
        if (ax1 < aInt1.length)
            newLength += aInt1.length - ax1;

        int[] difference = new int[newLength];
        int bx = 0;

        if (newLength  > 0) {
            // The second pass repeats the first walk but stores values instead of counting them.
            // It is skipped when nothing was counted, because then the counting pass already
            // consumed all of aInt1.
            ax1 = 0; ax2 = 0;
            while (ax1 < aInt1.length && ax2 < aInt2.length ) {
                if (aInt1[ax1] == aInt2[ax2]) {
                    ax1++; ax2++;
                    continue;
                }
                if (aInt1[ax1] < aInt2[ax2]) {
                    difference[bx++] = aInt1[ax1++];
                    continue;
                }
                ax2++;
            }
        }
        // Copies the tail left over after the walk, matching the count added after the first pass.
        if (ax1 < aInt1.length) {
            while (ax1 < aInt1.length ) {
                difference[bx++] = aInt1[ax1++];
                continue;
            }
        }

        return difference;
    }


    ///////////////////////////////
    // Start of update
    private void attemptToSetSlotNum(int moduleIndex) {
        // The slot is the position of the module's parent entity. Any failure, including a cast or
        // null problem, is caught and reported through db.display without the db.on() check used
        // elsewhere.
        try {
            if (db.on())
                db.println("attempting to setSlotNum...");
            ModuleModel mMod = (ModuleModel) 
                getNodeModelDelegate().
                getEntityTableModel().
                getEntityModelByIndex(moduleIndex);            
            
            short slotId = (short)mMod.getParent().getPositionInParent();
            setSlotNum(slotId);
            if (db.on())
                db.display("setSlotNum set to: "  +  slotId);
        } catch (Exception e4) {
            db.display("update setSlotNum failed: " + e4);                    
        }
    }
    
    /**
     * Observer callback.
     *
     * arg   Type: Explanation
     * ----- ----------------
     *  t    ObjectMessageInfo
     *  f    Integer -- the eUpdateType as an int.
     */
    public void update(Observable o, Object arg) {
        // -1 is the sequence value used when the event carries none.
        long uuid = -1L;
        int updateType = -1;
        if (o instanceof CmsObservable) {
            if (arg instanceof ObjectMessageInfo) {
                ObjectMessageInfo omi =
                    (ObjectMessageInfo)arg;
                            
                uuid = omi.getUpdateSeqNum();
                // A zero sequence number is treated as absent and mapped to -1, the same value
                // delete() passes by default.
                if (uuid == 0) 
                    uuid = -1L;
                updateType = omi.getUpdateType();
                // The slot lookup is retried on each message for as long as the slot is still
                // unknown.
                if (slotNum == -1) {  
                    attemptToSetSlotNum(omi.getModuleIndex());
                }else if (db.on()){
                	db.display("slotNum: " + slotNum + " " + _getPersistType() + " " + this.getClass().getName());
                }
            } else {
                // Any argument other than ObjectMessageInfo must be an Integer update type; other
                // types throw ClassCastException.
                updateType = ((Integer)arg).intValue();
            }
            if (db.on())
                db.println("update(): this="
                           + this.toString()
                           + ", From=" + o
                           + ", arg=" + EnumStrings.getStrings(eUpdateType.class)[updateType]
                        );
            switch (updateType) {
            case 0: // deleted
                if (db.on())
                    db.println("update(): this DELETED");
                delete(uuid);
                break;
            case 1: // attribute changed
                if (db.on())
                    db.println("update(): this CHANGED");

                if (arg instanceof ObjectMessageInfo) {
                    ObjectMessageInfo omi =
                        (ObjectMessageInfo)arg;                    
                   ArrayList eds = omi.getChangedValues();
                   // An empty change list triggers a full refresh. Otherwise only the listed
                   // values are applied, and CHANGED is sent explicitly.
                   if (eds.isEmpty()) {
                       updateLocal(uuid);
                   } else {
                       updateAttributes(eds, uuid);
                       setChanged();
                       notifyObservers(ModelUpdateType.CHANGED);
                   }                   
                } else {
                    updateLocal(uuid);
                }
                break;
            case 2: // structure changed
                if (db.on())
                    db.println("update(): STRUCTURE CHANGED");
                try {
                    // Failures during a structure update are logged here and not passed back to
                    // the event source.
                    updateStructure(uuid);
                } catch (Exception e) {
                    db.println("Caught exception in update");
                    db.printStackTrace(e);                
                }
                break;
            default:
                if (db.on())
                    db.println("update(): UNKNOWN NE UPDATE TYPE"
                               + updateType);
            }
        } else {
            if (db.on()){
                db.println("update(): Unrecognized Observable = " 
                        + o + ", arg = " + arg );
                }
        }
    }

    public void dispose() {
        // The model type is resolved before the dispatcher registration is removed, and then
        // passed to dispose(int).
        int modelType = getModelType(_getPersistType());
        if (_dispatcher != null)
            _dispatcher.deleteObserver(ObjectType.ObjectInterface, getIndex(), this);
        dispose(modelType);
    }
    
    public void destroy() {
        // The model type is captured before super.destroy() runs and is then passed to
        // destroy(int).
        int modelType = getModelType(_getPersistType());
        super.destroy();
        destroy(modelType);
    }

    public void delete() {
        // -1L is the "no sequence number" value, the same one update() uses for a zero sequence.
        delete(-1L);
    }

    protected void delete(long updateSeqNum)  {
        // A HashSet, so a neighbour reached through both lists is notified only once.
        Set notifySet = new HashSet();
        synchronized(this) {
            // Runs while holding this model's lock, ahead of the neighbour refreshes and the
            // removal from the registry.
            deleteAllState(_state(), updateSeqNum);
            //Refresh the associated models on both sides of this one,
            //higher and lower, so they drop this model.
            int[] associatedHigherIndexes = getHigherLayerIndexes_new();

            // Neighbours that cannot be resolved are logged and skipped; the remaining neighbours
            // are still processed.
            for (int i = 0; i < associatedHigherIndexes.length; i++) {
                try {
                    InterfaceModel aggd = getIfModel(associatedHigherIndexes[i]);
                    aggd.updateLowerLayer();
                    aggd.getLowerLayerIndexes_new();
                    notifySet.add(aggd);
                } catch (NoSuchInterface ex) {
                    if (db.on()) {
                        db.println("Caught NoSuchInterface in delete");
                        db.printStackTrace(ex);
                    }
                    
                }
            }

            //same idea the higher layer association, but for the lower layer ifModels
            int[] associatedLowerIndexes = getLowerLayerIndexes_new();
            for (int i = 0; i < associatedLowerIndexes.length; i++) {
                try {
                    InterfaceModel aggd = getIfModel(associatedLowerIndexes[i]);
                    aggd.updateHigherLayer();
                    aggd.getHigherLayerIndexes_new();
                    notifySet.add(aggd);
                } catch (NoSuchInterface ex) {
                    if (db.on()) {
                        db.println("Caught NoSuchInterface in delete");
                        db.printStackTrace(ex);
                    }   
                }
            }
            
            // Leaves the registry and is destroyed while still under the lock, after its
            // neighbours have been refreshed.
            getNodeModelDelegate().getIfModels().remove(this);
            destroy();
        }

        // Notifications are sent after the lock is released. Observable delivers them only to a
        // neighbour whose changed flag was already set, because nothing here calls setChanged on
        // the neighbours.
        Iterator iter = notifySet.iterator();
        while (iter.hasNext()) {
            Observable ifModFromHigher = (Observable)iter.next();
            ifModFromHigher.notifyObservers(ModelUpdateType.ADDED);
        }
    }

    public synchronized void deleteAll() {
        if (db.on())
            db.println("deleteAll(): " + _indexString
                       + " before delete()");
        // The delete call re-enters this object's monitor, which Java locks allow.
        delete();
    }

    public IPortModel getPort()
      throws AbstractCmsNoSuchEntityException
    {
        // Alias of getPortModel.
        return getPortModel();
    }
    public IPortModel getPortModel()
        throws AbstractCmsNoSuchEntityException
    {
        PortModel pModel = null;
        try {
        // First looks for a port entity whose index equals this interface's index.
        pModel =
            (PortModel)
            getNodeModelDelegate().getEntityTableModel()
            .getEntityModelByIndex(getIndex());
        } catch (AbstractCmsNoSuchEntityException ace) { 
            // With no port entity, the search recurses into the first lower-layer model. The
            // not-found exception is rethrown only when there is no lower layer.
            InterfaceModel[] llms = getLowerLayerModels();
            if (llms.length == 0) {
                if (db.on()) {
                    db.println("getPortModel: No PortModel and no lower interface of "
                                + this);
                    db.printStackTrace(ace);
                }
                throw ace;
            } else {
                if (db.on()) {
                    db.println("call getPortModel on the lower interface of "
                                + this);
                }
                return llms[0].getPortModel();
            }
        } catch (Exception ex) {
            // Any other exception, for example a failed cast, is logged and the method returns
            // null.
            db.println("Caught exception in InterfaceModel::getPortModel()");
            db.printStackTrace(ex);
        }
        return pModel;
    }
    
    public ModuleModel getModuleModel() 
    throws AbstractCmsNoSuchEntityException {
        // Returns null when no port model could be found.
        PortModel pModel = (PortModel)getPortModel();
        return (pModel == null) ? null : (ModuleModel)pModel.getModuleModel();
    }


    /**
     * Default implementation for interfaces without connections:
     * returns an empty list.
     */
    public List getConnectionsList() {
        return new LinkedList();
    }
    
    public String toString() {
        // The prefix is built once from the class name without its package and last "Model". For
        // example, x.y.AbcModel with index 26 gives "Abc[1a, ".
        if (_stringStart == null) {
            String className = this.getClass().getName();
            String barename = className.substring(className.lastIndexOf('.') + 1);
            int lastModel = barename.lastIndexOf("Model");
            if (lastModel > -1)
                barename = barename.substring(0, lastModel);
            _stringStart = barename + "["
                + _indexString + ", ";
        }
        return _stringStart + getStringEnd();
    }

    private String getStringEnd() {
        // The suffix is cached only after the info read succeeds. A failure returns "UNKNOWN,
        // UNKNOWN]" without caching, so the next call tries again.
        if (_stringEnd == null) {
            if (_ifType == null) {
                try {
                    sInterface i = getInfo();
                    _ifType = i.ifType;
                    _descr = i.descr;
                } catch (Exception e) {
                    db.finer("Caught "
                              + e.toString()
                              + " in "
                              + "InterfaceModel.getStringEnd...");
                    if (db.isFinestEnabled()) {
                        db.printStackTrace(e);
                    }
                    return "UNKNOWN, UNKNOWN]";
                }
            }
            // The enum's integer value indexes into its name table.
            String enumName = EnumStrings.getStrings(_ifType.getClass())[_ifType.value()];
            _stringEnd = enumName
                + ", " + _descr
                + "]";
        }
        return _stringEnd;
    }

    public void setAttributes(sIfAttributes attrs,
                              long seqId) {
        // Loads every cached value from a full attribute record at once, tagging each with seqId.
        setHigherLayerIndexes_new(attrs.higherLayer, seqId);
        setLowerLayerIndexes_new(attrs.lowerLayer, seqId);

        getHigherLayerIndexesCV().setValueExternally(attrs.higherLayer, seqId);
        getLowerLayerIndexesCV().setValueExternally(attrs.lowerLayer, seqId);
        getInfoCV().setValueExternally(attrs.info, seqId);
        getAliasCV().setValueExternally(attrs.alias, seqId);
    }

    public void setAttributes(sIfAttributes attrs) {
        // -1L marks the values as loaded without a sequence number.
        setAttributes(attrs, -1L);
    }
    
    General getIfRef() {
        // Every remote call made by the inner value classes goes through this reference.
        return getNodeModelDelegate().getIorRepository().getIfRef();
    }

    public ElementModel getElementModel()
    throws AbstractCmsNoSuchElementException
    {
        // Looks up the element model under this interface's index.
        return getNodeModelDelegate().getElementModelsDelegate().getElementModel(this.getIndex());
    }

    public boolean isCurrentlyActive()
    throws NoSuchInterface
    ,WrongInterfaceType
    {
        // Always throws WrongInterfaceType for this class.
        throw new WrongInterfaceType(this + " does not support protection.");
    }    

    /**
      * @param intfMeth The interface method that threw the unusual error.
      * @param userExcep The UserException thrown in the interface method.
      */
    protected org.omg.CORBA.UNKNOWN doUnknown(String intfMeth,
                                               org.omg.CORBA.UserException userExcep)
    {
        // Returns the exception instead of throwing it, so callers write "throw doUnknown(...)"
        // and the compiler sees each catch branch end in a throw.
        this.db.println("Caught unexpected exception in "
                        + intfMeth);
        return new org.omg.CORBA.UNKNOWN("Caught unexpected exception in "
                + intfMeth + " : " + userExcep);
    }

    public int getNumberOfCircuitInterfaces() throws NoSuchInterface {
    // A VT counts as 1. A path counts the circuits above it, or 1 if there are none. Any other
    // type sums its highers. Example: a line holding a path with 3 VTs and an empty path counts 3
    // + 1 = 4.
    int finalCount = 0;
    	eIfType type =
    	    getInfo().ifType;
    	if (type == eIfType.SONET_VT) {
                ++finalCount;
    	} else {
    		// Both index lists are refreshed before the highers are read, so the count reflects
    		// the current remote structure.
    		updateLayerIndexes();
            int[] if_indexes = getHigherLayerIndexes();
            InterfaceModels ifModels = 
            	getNodeModelDelegate().getIfModels();
            int count = 0;

            for (int i = 0; i < if_indexes.length; i++) {
                InterfaceModel if_aggd =
                    ifModels.getInterfaceModel(if_indexes[i]);
                if (type == eIfType.SONET_PATH) {
                    count += if_aggd.getNumberOfCircuitInterfaces();
                } else {
                    finalCount += if_aggd.getNumberOfCircuitInterfaces();
                }
            }
            if(type == eIfType.SONET_PATH) {
                if (count == 0)
                    ++finalCount;
                else
                    finalCount += count;
            }
        }
    	return finalCount;
    }
    
    public boolean hasCircuitInterfaces() throws NoSuchInterface {
        return (getNumberOfCircuitInterfaces() > 0);
    }
    
    /**
     * Looks up the interface with the given index among the modules in the
     * I/O slots of each chassis and checks that it is of the given class.
     * @param nmd
     * @param clazz
     * @param index
     */
    public static void xmlInit(NodeModelDelegate nmd, Class clazz, int index)
			throws ExternalInitializationRequired {
    	// In CTC-in-CTM mode the method fails at once, asking for external initialization.
    	InterfaceModel im = null;

    	if (NodeModelDelegate.isCtcInCtmMode()) {
			throw new ExternalInitializationRequired("The "+ "Interface(s)"+ " with the index: " 
					+ index
                             + " require initialization");
		}

		try {
            EntityTableModel etm = (EntityTableModel) nmd.getEntityTable();
			IEntityModel[] rootEntities = nmd.getChassisModels();
		    for (int i=0; i<rootEntities.length; i++) {
		    	EntityModel chassis = (EntityModel)rootEntities[i];
		        // The slot count is the number of children of the chassis's first BACKPLANE child,
		        // and slots are numbered 1 through that count.
		        int numSlots = ((IEntityModel) chassis.getChildrenOfType(
                eClass.BACKPLANE).get(0)).getChildren().size();
			    InterfaceModels ifMgr = nmd.getIfModels();
                boolean found = false;
                for (int j=1; !found && j<=numSlots; j++) {
				    // Only slots whose equipment type is IO_SLOT are searched, and only when they
				    // hold a module.
				    if (((SlotModel) etm.getEntityModelBySlot((IChassisModel) chassis,j)
                              ).getEqTypeEnum() == eEqType.IO_SLOT) {
					    ModuleModel mMod = 
							(ModuleModel)etm.getModule((IChassisModel) chassis,j);                                    
                        if (mMod != null) {
                            InterfaceModel[] all_ifs =
                                ifMgr.getAllInterfaceModels(mMod);
                            for (int k = 0; k < all_ifs.length && !found; k++) {
                                if (all_ifs[k].getIndex() == index) {
                                    found = true;
                                    im = all_ifs[k];
                                }

                            }
                        }
                    }
			    }
                if (im != null) {
			    	Class imcz = im.getClass();
                    boolean found1 = false;
                    // Walks up the superclass chain until it reaches Model, so an instance of a
                    // subclass of clazz also counts as a match; on no match, the result is
                    // cleared.
                    while (!found1 && !imcz.equals(Model.class)) {
    			    	if (imcz.equals(clazz)) {
                            found1 = true;
                        }
			  		    imcz = imcz.getSuperclass();
				    }
                    if (!found1) {
                        im = null;
			        }
			    }
		    }
        } catch (Exception e) {
        
        }
	}
    
    public InterfaceModel getHighestParent(){
        // Follows the first lower-layer model at each step until a model has none, and returns
        // that model. A model with no lowers returns itself.
        InterfaceModel[] temp = getLowerLayerModels();
        if(temp.length == 0){
            return this;
        }
        InterfaceModel cur = this;
        while(temp.length != 0){
            cur = temp[0];
            temp = cur.getLowerLayerModels();
        }
        return cur;
    }

    protected void handleIfModelInterconnect() {
        try {
            // Only an unknown slot is filled, using the module found through the port. When no
            // entity exists, the slot stays unset.
            if (slotNum == NO_SLOT) {
                ModuleModel mMod = getModuleModel();
                if (mMod != null) {
                    setSlotNum(mMod.getSlotNum());
                }
            }
        } catch (AbstractCmsNoSuchEntityException ncex) {
            //but if this isn't a slot, it doesn't have a valid slot id
        }
    }
    
    public List getForceHoLoRefresh() {
        // Alias of forceHoLoRefresh().
        return forceHoLoRefresh();
    }
    
    public List forceHoLoRefresh() {
        // Logs the counts before the refresh, and only when debug is on.
        logHoLoCount();
        Set sourceSet = getHighestNonHoLos();
        Set destSet = new HashSet();
        int loopCount = 0;
        Set newSourceSet;
        // Each round runs a structure update on the models not handled in the previous round. The
        // next source is everything above this model, so the loop ends once a round reaches no new
        // interface.
        while(0 < (newSourceSet = diff(sourceSet, destSet)).size()) {
            ++loopCount;
            Iterator it = newSourceSet.iterator();
            while (it.hasNext()) {
                try {
                ((InterfaceModel)it.next()).updateStructure(-1L);
                } catch (NoSuchInterface snife) {
                }                    
            }
            destSet.clear();
            destSet.addAll(sourceSet);
            // Recomputed from this model upward, so interfaces created by the updates above join
            // the next round.
            sourceSet = getAllHigherInterfaces();
        }
        // Only HO and LO models are kept in the returned list.
        List newScrubbedList = getHoLos(sourceSet);
        if (db.on()) {
            String heading = "new HO/LO cnts for "
                + this.getClass().getName() + " " + getIndex();
            logHoLoCount(db, heading, newScrubbedList);            
        }
        return newScrubbedList;
    }

    public InterfaceModel getForceHoLoRefresh(int muxIndex)
    throws AbstractCmsNoSuchEntityException
    {
        return forceHoLoRefresh(muxIndex);
    }

    public InterfaceModel forceHoLoRefresh(int muxIndex)
    throws AbstractCmsNoSuchEntityException
    {
        InterfaceModel foundModel = null;
        List l = forceHoLoRefresh();
        Iterator i = l.iterator();
        
        // The result is unused, so its only effect is that a missing port without lower layers
        // throws AbstractCmsNoSuchEntityException after the refresh has run.
        getPortModel();
        int type = 0;
        
        while (foundModel == null && i.hasNext()) {
            InterfaceModel im =
                (InterfaceModel)i.next();

            // Only HO models are candidates.
            if (!(im instanceof ITdmHoModel)) {
                continue;
            }

            try {
                // A model whose info cannot be read is skipped.
                type = im.getInfo().muxIndex;
            } catch (NoSuchInterface nsi) {
                continue;
            }
            // A mux index of 0 matches any request; otherwise the first exact match wins, in list
            // order.
            if (type == 0 || type == muxIndex) {
                foundModel = im;
            }
        }
        return foundModel;
    }
                

    protected Set getHighestNonHoLos() {
        // Climbs layer by layer from this model while the next layer is not HO or LO. Each layer
        // is judged by a single member, whichever the HashSet iterator yields first.
        Set thisSet = new HashSet();
        thisSet.add(this);
        boolean searchAgain = false;
        do {
            Set newSet = getHighers(thisSet);
            Iterator it = newSet.iterator();
            if (it.hasNext()) {
                InterfaceModel first = (InterfaceModel)it.next();
                // Stops at the first layer that is HO or LO, or at the top, and returns the layer
                // just below it.
                searchAgain =
                    (first != null) &&
                    !isHoOrLo(first);
            } else {
                searchAgain = false;
            }
            
            if (searchAgain) {
                thisSet.clear();
                thisSet.addAll(newSet);                
            }
        } while (searchAgain);
        
        return thisSet;
    }

    protected Set getAllHigherInterfaces() {
        // Gathers this model and every layer above it, one layer per round, until a round finds no
        // highers.
        Set all = new HashSet();
        all.add(this);
        Set thisSet = new HashSet();
        thisSet.add(this);
        while ((thisSet = getHighers(thisSet)).size() > 0) {
            all.addAll(thisSet);            
        }
        return all;
    }

    /**
     * Logs the HO/LO counts of this and all higher interfaces.
     */
    protected void logHoLoCount() {
        // Skips the whole walk when debug is off.
        if (!db.on())
            return;
        Set all = getAllHigherInterfaces();
        String heading = "HO/LO cnts for "
            + this.getClass().getName() + " " + getIndex();
        logHoLoCount(db, heading, all);
    }
    
    protected static void logHoLoCount(SDebug sdbg,
            String heading,Collection col) {
        if (!sdbg.on())
            return;
        // Counts HO and LO models separately. Elements that are neither are filtered out by
        // getHoLos first.
        List l = getHoLos(col);
        Iterator i = l.iterator();

        int hos = 0;
        int los = 0;
                        
        while (i.hasNext()) {
            Object f = i.next();                    
            if (f instanceof ITdmHoModel)
                ++hos;
            else if (f instanceof ITdmLoModel)
                ++los;
        }
        sdbg.println(heading);
        sdbg.println("HO cnt: " + hos + " LO cnt: " + los);
    }

    protected static List getHoLos(Collection col) {
        // Every element must be an IInterfaceModel, otherwise the cast throws; the result keeps
        // the iteration order.
        LinkedList l = new LinkedList();
        Iterator i = col.iterator();
        while (i.hasNext()) {            
            IInterfaceModel im = (IInterfaceModel)i.next();
            if (isHoOrLo(im)) {
                l.add(im);
            }
        }
        return l;
    }

    protected static boolean isHoOrLo(IInterfaceModel im) {
        return (im instanceof ITdmHoModel) ||
            (im instanceof ITdmLoModel);
    }

    protected static Set getHighers(Set thisSet) {
        // Unions the direct higher-layer models of every member; the HashSet removes models
        // reached more than once.
        HashSet newSet = new HashSet();
        Iterator i = thisSet.iterator();
        while (i.hasNext()) {
            InterfaceModel im = (InterfaceModel)i.next();
            addAll(newSet, im.getHigherLayerModels());
        }
        return newSet;
    }

    protected static void addAll(Set s, InterfaceModel[] ims) { 
            for (int i = 0; i < ims.length; i++){
                    InterfaceModel im = ims[i];
                    s.add(im);
            }               
    }

    protected static Set diff(Set theSet, Set otherSet) {
        // Copies theSet and removes otherSet, so neither argument is modified.
        Set newSet = new HashSet(theSet);
        newSet.removeAll(otherSet);
        return newSet;
    }

    //BEGIN ALS-related methods

    /**
     * Is the ALS attribute accessor settable via our public mutator?
     * @return
     */
    public boolean isAlsSettable() {
        // Returns false when the interface is unknown, after printing the stack trace.
        try {
            return isALSSupported();
        } catch (NoSuchInterface ex) {
            SDebug.printStackTrace(ex);
            return false;
        }
    }

    public boolean isALSSupported()
    throws NoSuchInterface
    {
        boolean result;
        try {
            // Read from the cached state and logged at fine level before it is returned.
            result = ((Boolean)getIsALSSupportedCV().get()).booleanValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("isALSSupported", ex);
        }
        db.fine("isALSSupported returns " + result);
        return result;
    }
        

    public void setALSMode(int alsMode)
    throws NoSuchInterface
    ,WrongInterfaceType
    ,ProvisionError
    {
        try {
            // xAlsConfigError is turned into an EMCProvisionError that carries the node's
            // platform.
            getAlsModeCV().set(eALSMode.from_int(alsMode));
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xAlsConfigError ex) {
            throw new EMCProvisionError(ex, getNodeModelDelegate().getPlatform());
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("setALSMode", ex);
        }        
    }

    public void setALSModeEnum(eALSMode alsMode)
    throws NoSuchInterface
    ,WrongInterfaceType
    ,ProvisionError {
        // Passes through the integer form, so the enum is rebuilt by from_int inside setALSMode.
        setALSMode(alsMode.value());
    }

    
    public int getALSMode()
    throws NoSuchInterface
    , WrongInterfaceType
    {
        int result = 0;
        try {
            // The cached value holds an eALSMode, and the method returns its integer value.
            result =  ((eALSMode)getAlsModeCV().get()).value();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getALSMode", ex);
        }
        return result;
    }

    public eALSMode getALSModeEnum()
    throws NoSuchInterface
    ,WrongInterfaceType
    {
        // Round trip through getALSMode's integer value.
        return eALSMode.from_int(getALSMode());
    }

    public void setALSRecoveryInterval(short interval)
    throws NoSuchInterface
    ,WrongInterfaceType
    ,ProvisionError
    {   
    	try {
    		// The interval is boxed as a Short for the cached value; ALS configuration errors map
    		// in the same way as in setALSMode.
    		getAlsRecoveryIntCV().set(new Short(interval));
    	} catch (xNoSuchInterface ex) {
    		throw new NoSuchInterface(ex);
    	} catch (xWrongInterfaceType ex) {
    		throw new WrongInterfaceType(ex);
    	} catch (xAlsConfigError ex) {
            throw new EMCProvisionError(ex, getNodeModelDelegate().getPlatform());
    	} catch (org.omg.CORBA.UserException ex) {
    		throw doUnknown("setALSRecoveryInterval", ex);
    	}
    }
    
    public short getALSRecoveryInterval()
    throws NoSuchInterface
    , WrongInterfaceType
    {
        short result = 0;
        try {
            result = ((Short)getAlsRecoveryIntCV().get()).shortValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getALSRecoveryInterval", ex);
        }
        return result;

    }

    public void setALSRecoveryPulseWidth(float width)
    throws NoSuchInterface
    ,WrongInterfaceType
    ,ProvisionError
    {
        try {
            // Scales by ALS_PULSE_WIDTH and rounds to a short. For example, 0.5 is sent as 5, and
            // 3276.8 as 32768, which wraps to -32768 in the short cast.
            getAlsPulseWidthCV().set(new Short((short)Math.round(width * ALS_PULSE_WIDTH)));
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xAlsConfigError ex) {
            throw new EMCProvisionError(ex, getNodeModelDelegate().getPlatform());
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("setALSRecoveryPulseWidth", ex);
        }

    }
    
    public float getALSRecoveryPulseWidth()
        throws NoSuchInterface
        , WrongInterfaceType
    {
        float result = 0;
        try {
            // Integer division is avoided because ALS_PULSE_WIDTH is a float; 7 reads back as 0.7.
            result = ((Short)getAlsPulseWidthCV().get()).shortValue() / ALS_PULSE_WIDTH;
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("getALSRecoveryPulseWidth", ex);
        }
        return result;
    }

    public boolean hasLaserBeenShutdown()
    throws NoSuchInterface
    ,WrongInterfaceType
    {
        boolean result;
        try {
            // Read from the cached state and logged at fine level.
            result = ((Boolean)getHasLaserBeenShutdownCV().get()).booleanValue();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("hasLaserBeenShutdown", ex);
        }
        db.fine("hasLaserBeenShutdown returns " + result);
        return result;
    }

    public void restartLaser()
    throws NoSuchInterface
    ,WrongInterfaceType
    ,InvalidALSMode
    ,ConfigError
    {
        try {
            // The TRUE value only triggers RestartLaser.setValue, which ignores it.
            restartLaser.set(Boolean.TRUE);
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (xInvalidALSMode ex) {
            throw new InvalidALSMode(ex);
        } catch (xConfigError ex) {
            throw new ConfigError(ex);
        } catch (org.omg.CORBA.UserException ex) {
            throw doUnknown("restartLaser", ex);
        }
        db.fine("restartLaser returns (void)" );
    }
    //END ALS related methods

    public IInterfaceModel getHoIfModelFromMemberId(short sts_num) {
        // The high-order model is found by combining this model's port index with the member
        // number, then resolving the returned interface index.
        sStsInfo sts_info = new sStsInfo();
        //get my port model

        InterfaceModel aMod = null;

        IPortModel myPortModel = null;
        try {
            myPortModel = this.getPort();
        } catch (AbstractCmsNoSuchEntityException nsee) {
            if (db.on()) {
                db.printStackTrace(nsee);
            }
        }

        // Returns null when no port model exists.
        if(myPortModel == null ) {
            return null;
        }
        
        // The cast assumes the port model returned by getPort is a PortModel.
        sts_info.index = ((PortModel)myPortModel).getIndex();
        sts_info.sts = sts_num;
        Integer if_index = null;
        try {
            if_index = getNodeModelDelegate().getIfModels()
                .getSTSIndex(sts_info);
        } catch (NoSuchInterface nsu) {
            db.println("Caught NoSuchInterface in getHoIfModelFromMemberId");
            if (db.on()) {
                db.printStackTrace(nsu);
            }
        }
        // Returns null when the STS lookup failed or returned no index.
        if (if_index == null) {
            return null;
        }
        try {
            aMod = getNodeModelDelegate().getIfModels()
                .getInterfaceModel(if_index.intValue());
        } catch (NoSuchInterface nsi) {
            if (db.on()) {
                db.printStackTrace(nsi);
            }
            return null;
        }

        return aMod;
    }

    public IInterfaceModel getLoIfModelFromMemberId(short tug3_num) {
        // The member number goes into the sts field, with group and vt set to 0.
        sVtInfo vtInfo = new sVtInfo();

        //get my port model
        IPortModel myPortModel = null;
        try {
            myPortModel = this.getPort();
        } catch (AbstractCmsNoSuchEntityException nsee) {
            if (db.on()) {
                db.printStackTrace(nsee);
            }
        }

        if (myPortModel == null) {
            return null;
        }


        // The port index is read through the IPortModel interface here, with no cast.
        vtInfo.index = myPortModel.getIndex();
        vtInfo.sts = tug3_num;
        vtInfo.group = 0;
        vtInfo.vt = 0;

        Integer if_index = null;
        IInterfaceModel aMod = null;

        try {
            if_index = getNodeModelDelegate().getIfModels()
                .getVTIndex(vtInfo);
        } catch (NoSuchInterface nsu) {
            db.println("Caught NoSuchInterface in getLoIfModelFromMemberId");
            if (db.on()) {
                db.printStackTrace(nsu);
            }
        } catch (UnsupportedOperation uno) {
            db.println("Caught UnsupportedOperation in getLoIfModelFromMemberId");
            if (db.on()) {
                db.printStackTrace(uno);
            }

        }
        // Returns null when the VT lookup failed or was unsupported.
        if (if_index == null) {
            return null;
        }
        
        try {
            aMod = getNodeModelDelegate().getIfModels()
                .getInterfaceModel(if_index.intValue());
        } catch ( NoSuchInterface nsi) {
            if (db.on()) {
                db.printStackTrace(nsi);
            }
            return null;
        }
        return aMod;
    }

	public boolean supportsAutoALS() {
		// Always true for this class.
		return true;
	}

    public final short getSlotNum() {
      // Returns -1 until setSlotNum succeeds.
      return this.slotNum;
    }

	public final short getShelfNum() {
		// The entity index is ifIndex with its low 12 bits cleared; for example, 0x12345 becomes
		// 0x12000. On failure the shelf stays -1, and the lookup is retried on the next call.
		if (this.shelfNum == NO_SHELF) {
			try {
				shelfNum = (short)
					((EntityModel) this.node.
						 getEntityTableModel().
						 getEntityModelByIndex(this.ifIndex &
								       ~0x00000FFF))
					.getChassis().getShelfId();
			} catch (AbstractCmsNoSuchEntityException acnse) {
				if (db.on()) {
					db.fine("Caught " + acnse + " in " +
							"getShelfNum");
				}
			}
		}
		return shelfNum;
	}

    private InterfaceAttrs getInterfaceAttrs() {
        // The model type stays -1 until the slot is known, so attributes are retrieved under -1
        // before slot resolution and under the slot-derived type afterwards.
        int persistType = _getPersistType();
        int modelType = NO_SLOT;
        if (slotNum != NO_SLOT) {
            modelType = getModelType(persistType);
        }
        return (InterfaceAttrs)retrieveAttrs(modelType, persistType);
    }

    private CachedValue getAliasCV() {
        // Each accessor resolves the state object again, so it always uses whatever retrieveAttrs
        // returns at the time of the call.
        return getInterfaceAttrs().getAlias();
    }


    private CachedValue getInfoCV() {
        return getInterfaceAttrs().getInfo();
    }

    private CachedValue getHigherLayerIndexesCV() {
        return getInterfaceAttrs().getHigherLayerIndexes();
    }

    private CachedValue getLowerLayerIndexesCV() {
        return getInterfaceAttrs().getLowerLayerIndexes();
    }

    private CachedValue getIsALSSupportedCV() {
        return getInterfaceAttrs().getIsALSSupported();
    }

    private CachedValue getAlsModeCV() {
        return getInterfaceAttrs().getAlsMode();
    }
    
    private CachedValue getAlsRecoveryIntCV() {
        return getInterfaceAttrs().getAlsRecoveryInt();
    }
    
    private CachedValue getAlsPulseWidthCV() {
        return getInterfaceAttrs().getAlsPulseWidth();
    }


    private CachedValue getHasLaserBeenShutdownCV() {
        return getInterfaceAttrs().getHasLaserBeenShutdown();
    }

    /**
     * Static so that it can be used in constructor arguments and static helpers.
     */
    private static Class _me() {return InterfaceModel.class;}

    protected Class state(int persistType) {
        // Only this class's persist type is accepted; any other throws IllegalArgumentException.
        if (persistType == _getPersistType() ) {
            return InterfaceModel._state();
        }
        throw new IllegalArgumentException(
                "state error: unrecognized persistType: " + persistType);
    }

    private static Class _state() {
      return InterfaceAttrs.class;
    }

    public static Field[] getAttrFields(Class clazz) {
        // Reflects the attribute fields for clazz against this class and the InterfaceAttrs state
        // class.
        return getAttrsFields(clazz, _me(), _state());
    }

    protected final int getPersistTypeFromModelType(int modelType) {
        // Derives the persist type from the model type through InterfaceModelTypeUtil.
        return InterfaceModelTypeUtil.partition(modelType);
    }

    protected final LRUManager.LRUObjectHandler getHandler() {
      // The LRU handler instance is obtained per node delegate.
      return InterfaceLRUHandler.instance(this.getNodeModelDelegate());
    }

    protected final int getModelType(int persistType) {
        return _getModelType(persistType);
    }

    private int _getModelType(int persistType) {
        ModuleModel myMod = null;
        // With a known slot, the type comes straight from ModuleModel. Otherwise the slot is
        // resolved through the module's parent position, stored, and used; if it cannot be
        // resolved, -1 is returned.
        int modelType = NO_SLOT;
        if (slotNum != NO_SLOT) {
            modelType = ModuleModel.getModelType(slotNum, persistType);
        } else {
            try {
                myMod = getModuleModel();
                int slotId = NO_SLOT;
                if (myMod != null) {
                    slotId = myMod
                        .getParent().getPositionInParent();
                }
                // Lookup errors stop the resolution, leaving -1. Runtime exceptions from the
                // lookup are swallowed below without logging.
                if (slotId != NO_SLOT) {
                    this.setSlotNum((short)slotId);
                    modelType = ModuleModel.getModelType((short)slotId, persistType);
                }
            } catch (AbstractCmsNoSuchEntityException nsee) {
                if (db.on()) {
                    db.printStackTrace(nsee);
                }
            } catch (RuntimeException nse) {
            }
            }
        return modelType;
      }

    protected static final INetwideModelTypeIdentity getModelTypeId(NodeModelDelegate nmd,
            short slotNum,int perstype) {
        // Returns null when the slot is unknown; otherwise it takes the identity from ModuleModel.
        INetwideModelTypeIdentity id = null;
        if(slotNum != NO_SLOT) {
            id = ModuleModel.getNetwideModelTypeIdentity(
                    nmd, slotNum, perstype);
        }
        return id;
    }

    final synchronized void setSlotNum(short slotNum) {
        // Write-once: the first non-negative value wins. For example, setting 3 and then 5 leaves
        // 3, and a negative value is ignored.
        if (this.slotNum == NO_SLOT ) {
            if (slotNum >= 0) {
                this.slotNum = slotNum;
            }
        }
    }

    private static int _getPersistType() {
        // The persist type is InterfaceAttrs' cookie, so all instances share it.
        return InterfaceAttrs.getCookie();

    }

    protected final boolean canBePersisted(int persistType) {
       // Persistence requires a known slot.
       return slotNum != NO_SLOT;
    }

    protected AbstractPersistableModelState createInitialStateValue(int persistType)
    {
        // Accepts -1 as well as this class's persist type; any other value yields null.
        if (persistType ==  NO_SLOT
            || persistType == _getPersistType()) {
            return createInitialStateValue(_state());
        }
        return null;
    }

    protected AbstractPersistableModelState getAttrsField(int persistType)
    {
        AbstractPersistableModelState result = null;
        // Only this class's persist type maps to the attrs field; other types yield null.
        if (persistType == _getPersistType()) {
            result = attrs;
        }
        return result;
    }

    /***
     * This method is for building the bit representation
     * how this Model would look if persisted to the cache.
     * @param mask the bit mask up to this point.
     */
    public int getAttrFieldsInMemory(int mask) {
        // Sets the bit at the persist-type position when attrs is loaded. For example, a persist
        // type of 3 ORs in 8.
        boolean attrsInMemory = (attrs != null);
        if (attrsInMemory) {
            int ndx = _getPersistType();
            mask |= (1 << ndx);
        }
        
        return mask;
    }

    protected void setAttrsField(AbstractPersistableModelState attrs,
                                     int persistType) {
        // A matching persist type, or any InterfaceAttrs value, is stored directly. Clearing with
        // -1 first unlinks the old state from this model.
        if (persistType == _getPersistType()
            || attrs instanceof InterfaceAttrs) {
            this.attrs = attrs;
        } else if (persistType == NO_SLOT && attrs == null) {
            if (this.attrs != null) {
                this.attrs.linkModel(null);
            }
            this.attrs = attrs;
        }

    }

    void allAttributesIndicateWriteAccess(long updateSeqNum) {
        // Marks write access on the current state object, tagged with the sequence number.
        getInterfaceAttrs().indicateWriteAccess(updateSeqNum);
    }

    public void dumpAccessCounts(AbstractPersistableModelState attrs) {
        if (db.on()) {
            // Only prints when debug is on.
            db.display(attrs.prettyPrintAccessCounts(displayid() + " access counts - "));
        }
    }

    static List getListOfModelIndiciesForSlot(INodeModel ncm_, short slotNum, int perstype) {
        // The caller must pass a NodeModelDelegate. A PersistenceException leaves the result null.
        NodeModelDelegate nmd = (NodeModelDelegate)ncm_;
        IModelPersistenceStrategy immps =
            nmd.getModelPersistenceStrategy(_me());
        INetwideModelTypeIdentity mtid =
            getModelTypeId(nmd, slotNum, perstype);
        List indexList = null;
        try {
            indexList = immps.retrieveModelIndicies(mtid);
        } catch (PersistenceException ex) {
        }
        return indexList;
    }



    protected static int getLowestStateBitIndexAvailable() {
        // Subclasses allocate their state bits starting after the two association bits defined
        // here.
        return LOWERS_EVALED_BIT_INDEX + 1;
    }
    
    
    /**
     * Write-only holder that sends the soak time to the remote side.
     */
    class AinsSoakTime extends NonCachedValue {
        public AinsSoakTime(NodeModelDelegate parent,
                            String nm)
        {
            super(parent, nm);
        }
        protected void setValue(Object value)
        throws UserException
        {
            // The Integer is narrowed to short when sent, so values outside the short range wrap.
            int arg = ((Integer)value).intValue();
            if (db.on()) {
                db.println("Info.setValue(soakTime:" + arg + ")");
            }
            getIfRef().setAinsSoakTime(getIndex(), (short)arg);
        }
        public Object outer() {
            return InterfaceModel.this;
        }
    }    

    /**
     * Write-only holder for loopback AIS; it expects an Object[] of {eLoopback, Boolean}.
     */
    class DownstreamAis extends NonCachedValue {
        public DownstreamAis(NodeModelDelegate parent,
                            String nm)
        {
            super(parent, nm);
        }
        protected void setValue(Object value)
        throws xNoSuchInterface,
        xLoopbackActive, xUnsupportedOperation
        {
            // The cast expects exactly the pair layout built by the two loopback setters.
            Object[] args = (Object[])value;
            boolean arg2 = ((Boolean)args[1]).booleanValue();
            if (db.on()) {
                db.println("DownstreamAis.setValue(sendAis:" + arg2 + ")");
            }
            getIfRef().setLoopbackAIS(getIndex(),
                    (eLoopback)args[0],
                    arg2);
        }
        public Object outer() {
            return InterfaceModel.this;
        }
    }    

    /**
     * Write-only holder whose set triggers a remote laser restart for this index.
     */
    private class RestartLaser extends NonCachedValue {
        public RestartLaser(String nm,
                            NodeModelDelegate parent)
        {
            super(parent, nm);
        }
        protected void setValue(Object value)
        throws org.omg.CORBA.UserException
        {
            // The value argument is ignored; only the call itself matters.
            getIfRef().restartLaser(getIndex());
        }
        public Object outer() {
            return InterfaceModel.this;
        }
    }    

    /**
     * Read-only holder that returns the remaining soak time as a Short.
     */
    class AinsSoakTimeCountdown extends NonCachedValue {
        public AinsSoakTimeCountdown(NodeModelDelegate parent,
                                     String nm)
        {
            super(parent, nm);
        }
        protected Object getValue()
        throws org.omg.CORBA.UserException
        {
            // Fetched remotely on every read.
            short soakTime = getIfRef().getAinsSoakTimeCountdown(getIndex());
            return new Short(soakTime);
        }
        public Object outer() {
            return InterfaceModel.this;
        }
        
    }
    
    /**
     * Write-only holder that sends an admin state to the remote side.
     */
    class AdminState extends NonCachedValue {
        public AdminState(NodeModelDelegate parent,
                          String nm)
        {
            super(parent, nm);
        }
        protected void setValue(Object value)
        throws
            xNoSuchInterface,
            xLoopbackActive,
            xUnsupportedOperation,
            xSyncProvBusy,
            xInvalidState
        {
            eAdminState arg = (eAdminState)value;
            
            if (db.on()) {
                db.println("Info.setValue(adminState:"
                           + arg.value()
                           + ")");
            }
            // Every admin-state write uses the EDSTATE_ED command.
            getIfRef().setAdminState(getIndex(),
                                 arg,
                                 eEdAdminStateCmd.EDSTATE_ED);
        }
        public Object outer() {
            return InterfaceModel.this;
        }
    }
    
    /**
     * Read-only holder whose value is fetched remotely on each get.
     */
    private class OctetStats
            extends NonCachedValue
    {
        public OctetStats(NodeModelDelegate parent, String nm) {
            super(parent, nm);
        }
        protected Object getValue()
                throws org.omg.CORBA.UserException
        {
            // Returns the remote sOctetStats struct unchanged.
            return getIfRef().getOctetStats(getIndex());
        }
        public Object outer() {
            return InterfaceModel.this;
        }

    }

    /**
     * Read-only holder for packet counters, fetched remotely on each get.
     */
    private class PacketStats
            extends NonCachedValue
    {
        public PacketStats(NodeModelDelegate parent, String nm) {
            super(parent, nm);
        }
        protected Object getValue()
                throws org.omg.CORBA.UserException
        {
            // Returns the remote sPacketStats struct unchanged.
            return getIfRef().getPacketStats(getIndex());
        }
        public Object outer() {
            return InterfaceModel.this;
        }
    }
}
