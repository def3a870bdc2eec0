package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.OSI.TarpConfig;
import sellatix.cms.idl.OSI.eMatLevel;
import sellatix.cms.idl.OSI.eTarpTimer;
import sellatix.cms.idl.OSI.sMatEntry;
import sellatix.cms.idl.OSI.sTarpConfig;
import sellatix.cms.idl.OSI.sTarpRoute;
import sellatix.cms.idl.OSI.xDuplicateTDC;
import sellatix.cms.idl.OSI.xMaxTdcEntries;
import sellatix.cms.idl.OSI.xTarpRequestInitiated;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

/**
 * TarpModel is a class which contains the rules for the tarp model.  This
 * class contains the tarpBody data as well as the tarp adjacency table,
 * tarp data cache, and methods of interaction between the user and the
 * TARP corba object.
 */
public class TarpModel extends Model {
    private NodeModelDelegate nodeModel;
    private TarpAdjacencyTable adjacencyTable;
    private TarpBody tarpBody;
    private TarpFU tarpFU;
    private L1Propagation l1propagation;
    private L2Propagation l2propagation;
    private Origination origination;
    private L1DataCache l1DataCache;
    private L2DataCache l2DataCache;
    private LDB lDB;
    private MAT1 mAT1;
    private MAT2 mAT2;
    private EnhancedMode enhancedMode;
    private Type4PDU type4PDU;
    private LDBEntryTimer lDBEntryTimer;
    private LDBFlushTimer lDBFlushTimer;
    private T1Timer t1Timer;
    private T2Timer t2Timer;
    private T3Timer t3Timer;
    private T4Timer t4Timer;
    private FlushTdc flushTdc;
    private AddTdcEntry addTdcEntry;
    private TarpDataCache dataCache;
    private RemTdcEntry remTdcEntry;
    private ResolveTid resolveTid;
    private AddMatEntry addMatEntry;
    private RemMatEntry remMatEntry;
    private EventDispatcher dispatcher;

    private static ModelSingletonCollection tarpModelSingletons;

    /**
     * Returns the TarpModel instance for the given NodeModelDelegate,
     * creating it if needed.
     * @param nodeModel The NodeModelDelegate created by the node for which
     * this TarpModel instance is bound.
     * @return The TarpModel instance for the NodeModelDelegate.
     */
    public synchronized static TarpModel getInstance(NodeModelDelegate nodeModel) {
        // Created lazily inside this synchronized method, so only one collection is ever fetched
        // by name. All nodes share it, keyed by their NodeModelDelegate.
        if(tarpModelSingletons == null) {
            tarpModelSingletons = ModelSingletonCollection.getMSCInstanceByName("TarpModel");
        }

        // There is one TarpModel per NodeModelDelegate; repeated calls with the same delegate
        // return the same instance.
        TarpModel tarpModel = (TarpModel)tarpModelSingletons.get(nodeModel);
        if(tarpModel == null) {
            tarpModel = new TarpModel(nodeModel);
            tarpModelSingletons.add(nodeModel, tarpModel);
        }

        return tarpModel;
    }

    private TarpModel(NodeModelDelegate nodeModel) {
        super(nodeModel.getChildDebug(TarpModel.class));
        this.nodeModel = nodeModel;
        tarpBody = new TarpBody(nodeModel, "TarpModel::tarpBody");
        tarpFU = new TarpFU(nodeModel);
        l1propagation = new L1Propagation(nodeModel);
        l2propagation = new L2Propagation(nodeModel);
        origination = new Origination(nodeModel);
        l1DataCache = new L1DataCache(nodeModel);
        l2DataCache = new L2DataCache(nodeModel);
        lDB = new LDB(nodeModel);
        mAT1 = new MAT1(nodeModel);
        mAT2 = new MAT2(nodeModel);
        enhancedMode = new EnhancedMode(nodeModel);
        type4PDU = new Type4PDU(nodeModel);
        lDBEntryTimer = new LDBEntryTimer(nodeModel);
        lDBFlushTimer = new LDBFlushTimer(nodeModel);
        t1Timer = new T1Timer(nodeModel);
        t2Timer = new T2Timer(nodeModel);
        t3Timer = new T3Timer(nodeModel);
        t4Timer = new T4Timer(nodeModel);
        // The field declaration order is not kept here. What matters is that every inner value
        // exists before registerWithDefaults or init is called.
        dataCache = new TarpDataCache (nodeModel);
        adjacencyTable = new TarpAdjacencyTable(nodeModel, "TarpModel::adjacencyTable");
        addMatEntry = new AddMatEntry(nodeModel);
        remMatEntry = new RemMatEntry(nodeModel);
        flushTdc = new FlushTdc(nodeModel);
        addTdcEntry = new AddTdcEntry(nodeModel);
        remTdcEntry = new RemTdcEntry(nodeModel);
        resolveTid = new ResolveTid(nodeModel);
    }

    /**
     * Registers only the FU-bit flags, Type4PDU and the timers. The tables, the config body and
     * the add/remove actions are not registered as defaults.
     */
    public void registerWithDefaults(NeDefaultsModel model) {
        model.addNonCachedValue(l1propagation);
        model.addNonCachedValue(l2propagation);
        model.addNonCachedValue(origination);
        model.addNonCachedValue(l1DataCache);
        model.addNonCachedValue(l2DataCache);
        model.addNonCachedValue(lDB);
        model.addNonCachedValue(mAT1);
        model.addNonCachedValue(mAT2);
        model.addNonCachedValue(enhancedMode);
        model.addNonCachedValue(type4PDU);
        model.addNonCachedValue(lDBEntryTimer);
        model.addNonCachedValue(lDBFlushTimer);
        model.addNonCachedValue(t1Timer);
        model.addNonCachedValue(t2Timer);
        model.addNonCachedValue(t3Timer);
        model.addNonCachedValue(t4Timer);
    }

    /**
     * Gets the parent INodeModel object bound to the adapter for which this
     * TarpModel instance is bound.
     * @return The parent INodeModel object bound to the adapter for which
     * this TarpModel instance is bount.
     * @see INodeModel
     */
    public INodeModel getNodeModel() {
        return getNodeModelDelegate();
    }

    /**
     * Gets the parent NodeModelDelegate object bound to the adapter for which this
     * TarpModel instance is bound.
     * @return The parent NodeModeldelegate object bound to the adapter for which
     * this TarpModel instance is bount.
     * @see NodeModelDelegate
     */
    public NodeModelDelegate getNodeModelDelegate() {
        return nodeModel;
    }

    private TarpConfig getTarpRef() {
        return nodeModel.getIorRepository().getTARPRef();
    }

    /**
     * Initialized the internals of this TarpModel instance.
     * @see TarpAdjacencyTable
     * @see EventDispatcher
     */
    public void init() {
        // The adjacency table is initialised before the observer is added, so an update never
        // reaches a table that has not been initialised.
        super.init0();
        adjacencyTable.init();
        dispatcher = nodeModel.getDispatcher();
        if(dispatcher != null) {
            // Registers for ObjectTarpConfig events with 1, the same value that update() handles
            // and dispose() removes. If the dispatcher is null, no updates arrive.
            dispatcher.addObserver(ObjectType.ObjectTarpConfig, 1, this);
        }
    }

    /**
     * Returns the sTarpConfig property of the tarpBody value of the node's model.
     * @return the sTarpConfig property of the tarpBody value of the node's model.
     * @see sTarpConfig
     */
    public sTarpConfig getTarpBody() {
        // Returns null when the node raises a UserException, so callers must handle null as well
        // as a value.
        try {
            return (sTarpConfig)tarpBody.get();
        } catch (org.omg.CORBA.UserException e) {}
        return null;
    }

    /**
     * Returns the array of sMatEntry objects which are in the node's tarpAdjacencyTable.
     * @return the array of sMatEntry objects which are in the node's tarpAdjacencyTable.
     * @see sMatEntry
     */
    public sMatEntry[] getTarpAdjacencyTable() {
        try {
            return (sMatEntry[])adjacencyTable.get();
        } catch (org.omg.CORBA.UserException e) {}
        return null;
    }

    /**
     * Adds an mat entry with level as an int.
     * @param level The level of the mat entry to be added to the node's mat table.
     * @param entry The bytes value to be added.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws MaxMAT An error ocurred dealing with an internal IDL MaxMAT exception.
     * @throws DuplicateMAT An error ocurred dealing with an internal IDL DuplicateMAT exception.
     * @see InternalCommError
     * @see MaxMAT
     * @see DuplicateMAT
     */
    public void addMatEntry(int level, byte[] entry) throws InternalCommError, MaxMAT, DuplicateMAT {
        // Converts the int through eMatLevel.from_int; a value that is not a valid level fails
        // there before anything is sent.
        addMatEntryEnum(sellatix.cms.idl.OSI.eMatLevel.from_int(level), entry);
    }

    /**
     * Adds a mat entry with level as an enum.
     * @param level The level of the mat entry to be added to the node's mat table.
     * @param entry The bytes value to be added.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws MaxMAT An error ocurred dealing with an internal IDL MaxMAT exception.
     * @throws DuplicateMAT An error ocurred dealing with an internal IDL DuplicateMAT exception.
     * @see InternalCommError
     * @see MaxMAT
     * @see DuplicateMAT
     */
    public void addMatEntryEnum(sellatix.cms.idl.OSI.eMatLevel level, byte[] entry) throws InternalCommError, MaxMAT, DuplicateMAT {
        try {
            // The level is sent first and the bytes second; AddMatEntry.setValue casts the array
            // elements in this same order.
            addMatEntry.set(new Object[]{level, entry});
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.OSI.xMaxMatEntries e) {
            throw new MaxMAT(e);
        } catch (sellatix.cms.idl.OSI.xDuplicateMAT e) {
            throw new DuplicateMAT(e);
        } catch (org.omg.CORBA.UserException e) {}
    }

    /**
     * Removes a mat entry with level as an integer.
     * @param level The level of the mat entry to be remove from the node's mat table.
     * @param entry The bytes value to be remove from the table.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws NoSuchMatEntry An error ocurred dealing with an internal IDL NoSuchMatEntry exception.
     * @see InternalCommError
     * @see NoSuchMatEntry
     */
    public void remMatEntry(int level, byte[] entry) throws InternalCommError, NoSuchMatEntry {
        remMatEntryEnum(sellatix.cms.idl.OSI.eMatLevel.from_int(level), entry);
    }

    /**
     * Removes a mat entry with level as an enum.
     * @param level The level of the mat entry to be remove from the node's mat table.
     * @param entry The bytes value to be remove from the table.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws NoSuchMatEntry An error ocurred dealing with an internal IDL NoSuchMatEntry exception.
     * @see InternalCommError
     * @see NoSuchMatEntry
     */
    public void remMatEntryEnum(sellatix.cms.idl.OSI.eMatLevel level, byte[] entry) throws InternalCommError, NoSuchMatEntry {
        try {
            remMatEntry.set(new Object[]{level, entry});
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.OSI.xNoSuchMatEntry e) {
            throw new NoSuchMatEntry(e);
        } catch (org.omg.CORBA.UserException e) {}
    }
    
    /**
     * Returns the array of sTarpRoute objects in the node's TARP data cache.
     * @return The array of sTarpRoute objects in the node's TARP data cache.
     * @see sTarpRoute
     */
    public sTarpRoute[] getTarpDataCache() {
        try {
            return (sTarpRoute[])dataCache.get();
        } catch (org.omg.CORBA.UserException e) {}
        return null;
    }

    /**
     * Flushes the tarpDataCache
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @see InternalCommError
     */
    public void flushTdc() throws InternalCommError {
        try {
            flushTdc.set();
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (org.omg.CORBA.UserException e) {}
    }

    /**
     * Adds an element to the TarpDataCache.
     * @param tid The string tid of the element to be added.
     * @param bytes The bytes value to be added.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws xMaxTdcEntries An error ocurred dealing with an internal IDL MaxTdcEntries exception.
     * @throws xDuplicateTDC An error ocurred dealing with an internal IDL DuplicateTDC exception.
     * @see InternalCommError
     */
    public void addTdcEntry (String tid, byte[] bytes)throws InternalCommError, xMaxTdcEntries, xDuplicateTDC{
        // Unlike the other wrappers, the IDL exceptions for a full or duplicate TDC are rethrown
        // as they are, without a model exception around them.
        try {
            addTdcEntry.set(new Object[]{tid, bytes});
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.OSI.xMaxTdcEntries e) {
            throw e;
        } catch (sellatix.cms.idl.OSI.xDuplicateTDC e) {
            throw e;
        } catch (org.omg.CORBA.UserException e) {}
    }

    /**
     * Removes an element to the TarpDataCache.
     * @param tid The string tid of the element to be removed.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws NoSuchTdcEntry An error ocurred dealing with an internal IDL NoSuchTdcEntry exception.
     * @see InternalCommError
     */
    public void remTdcEntry(String tid) throws NoSuchTdcEntry, InternalCommError {
        try {
            remTdcEntry.set(tid);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.OSI.xNoSuchTdcEntry e) {
            throw new NoSuchTdcEntry(e);
        } catch (org.omg.CORBA.UserException e) {}
    }

    /**
     * Resolves the TID
     * @param tid The string tid to be resolved.
     * @throws InternalCommError An error ocurred while working with corba (remote connection.)
     * @throws MaxOutstandingTarpRequests An error ocurred dealing with an internal IDL MaxOutstandingTarpRequests exception.
     * @return Whether or not a TARP request was initiated.
     * @see InternalCommError
     */
    public boolean resolveTid (String tid)throws InternalCommError, MaxOutstandingTarpRequests {
        // The node signals that a TARP request was started by throwing xTarpRequestInitiated
        // rather than returning a value. That exception is what makes this method return true.
        try {
            resolveTid.set(tid);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests e) {
            throw new MaxOutstandingTarpRequests(e);
        } catch (xTarpRequestInitiated e) {
            // This catch must stay ahead of the generic UserException catch, or the
            // started-request case would fall through and return false.
            return true;
        } catch (org.omg.CORBA.UserException e) {}
        // This point is reached on normal completion and when some other UserException is
        // swallowed; both give false.
        return false;
    }

    /**
     * Sets the value of the tarpFU to the new value sent.
     * @param val The short value to be set with.
     * @throws Exception An internal Exception was caught.
     */
    public void setTarpFU(short val) throws Exception {
        try {
            tarpFU.set(new Short(val));
        } catch(xConfigError e) {
            throw new ConfigError(e);
        } catch(xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch(org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * Sets the value of the Type4PDU to the value sent.
     * @param val The short value to be set with.
     */
    public void setType4PDU(short val) {
        try {
            type4PDU.set(new Short(val));
        } catch(org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     * Sets the value of the ldbEntryTimer to the value sent.
     * @param val The short value to be set with.
     * @throws InvalidRange An internal IDL InvalidRange error was caught.
     */
    public void setLDBEntryTimer(short val) throws InvalidRange {
        try {
            lDBEntryTimer.set(new Short(val));
        } catch(xInvalidRange e) {
            throw new InvalidRange(e);
        } catch(org.omg.CORBA.UserException e) {}
    }

    /**
     * Sets the value of the lDBFlushTimer to the value sent.
     * @param val The short value to be set with.
     * @throws InvalidRange An internal IDL InvalidRange error was caught.
     */
    public void setLDBFlushTimer(short val) throws InvalidRange {
        try {
            lDBFlushTimer.set(new Short(val));
        } catch(xInvalidRange e) {
            throw new InvalidRange(e);
        } catch(org.omg.CORBA.UserException e) {}
    }

    /**
     * Sets the value of the t1Timer to the value sent.
     * @param val The value to be set with, truncated to a short.
     * @throws InvalidRange An internal IDL InvalidRange error was caught.
     */
    public void setT1Timer(int val) throws InvalidRange {
        try {
            // The cast keeps only the low 16 bits: 40000 becomes -25536 and 65537 becomes 1. Range
            // checking is left to the node, which reports it as xInvalidRange.
            t1Timer.set(new Short((short)val));
        } catch(xInvalidRange e) {
            throw new InvalidRange(e);
        } catch(org.omg.CORBA.UserException e) {}
    }

    /**
     * Sets the value of the t2Timer to the value sent.
     * @param val The value to be set with, truncated to a short.
     * @throws InvalidRange An internal IDL InvalidRange error was caught.
     */
    public void setT2Timer(int val) throws InvalidRange {
        try {
            t2Timer.set(new Short((short)val));
        } catch(xInvalidRange e) {
            throw new InvalidRange(e);
        } catch(org.omg.CORBA.UserException e) {}
    }

    /**
     * Sets the value of the t3Timer to the value sent.
     * @param val The value to be set with, truncated to a short.
     * @throws InvalidRange An internal IDL InvalidRange error was caught.
     */
    public void setT3Timer(int val) throws InvalidRange {
        try {
            t3Timer.set(new Short((short)val));
        } catch(xInvalidRange e) {
            throw new InvalidRange(e);
        } catch(org.omg.CORBA.UserException e) {}
    }

    /**
     * Sets the value of the t4Timer to the value sent.
     * @param val The value to be set with, truncated to a short.
     * @throws InvalidRange An internal IDL InvalidRange error was caught.
     */
    public void setT4Timer(int val) throws InvalidRange {
        try {
            t4Timer.set(new Short((short)val));
        } catch(xInvalidRange e) {
            throw new InvalidRange(e);
        } catch(org.omg.CORBA.UserException e) {}
    }
    
    /**
     * Returns a digested boolean array into a short.
     * @param l1Pr L1 Propagation
     * @param l2Pr L2 Propagation
     * @param O Origination
     * @param l1Dc L1 Data Cache
     * @param l2Dc L2 Data Cache
     * @param L LDB
     * @param M1 Mat 1
     * @param M2 Mat 2
     * @param EM Enhanced Mode
     * @return A short value which is the result of the boolean args in the format shown above.
     */
    public short boolToFU(boolean l1Pr, boolean l2Pr, boolean O, boolean l1Dc, boolean l2Dc, boolean L, boolean M1, boolean M2, boolean EM) {
        // l1Pr = bit0, l2Pr = bit1, O = bit2, l1Dc = bit3, l2Dc = bit4, L = bit5, M1 = bit6, M2 = bit7, EM = bit8
        int retVal = 0 | (l1Pr ? 1:0) | (l2Pr ? 2:0) | (O ? 4:0) | (l1Dc ? 8:0) | (l2Dc ? 16:0) | (L ? 32:0) | (M1 ? 64:0) | (M2 ? 128:0) | (EM ? 256:0);
        db.fine("FU Combination: " + java.lang.Integer.toBinaryString( retVal ));

        // The highest possible value is 511, so the narrowing cast never changes the value.
        return (short)retVal;
    }

    /**
     * Disposes the internals of this TarpModel instance.
     * @see TarpAdjacencyTable
     * @see EventDispatcher
     */
    public void dispose() {
        // Takes the observer out before the table is disposed, the reverse of the order in init.
        if(dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectTarpConfig, 1, this);
        }

        adjacencyTable.dispose();

        super.dispose();
    }

    /**
     * Destroys the internals of this TarpModel instance.
     */
    public void destroy() {
        super.destroy();
    }


    /**
     * Update method to implement java.util.Observer.
     * @param observable The parent Observable which may call this update method.
     * @param object The object which a change may have occured.
     */
    public void update(java.util.Observable observable, Object object) {
        if( observable instanceof CmsObservable ) {
            ObjectMessageInfo msgInfo = (ObjectMessageInfo)object;
            switch( msgInfo.getUpdateType() ) {
                // Only update type 1 refreshes the cached adjacency table and notifies observers;
                // other types are ignored.
                case 1: {
                    adjacencyTable.update();
                    setChanged();
                    notifyObservers(ModelUpdateType.CHANGED);
                }
            }
        }
    }

    class TarpBody extends NonCachedValue {
        public TarpBody(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getTarpRef().getConfig();
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class TarpFU extends NonCachedValue {
        public TarpFU(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            short val = ((Short)object).shortValue();
            getTarpRef().setTarpFu(val);
        }

        /**
         * Reads the FU field from the full config fetched through tarpBody; returns null when that
         * config is null.
         */
        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;
            // Each call of a getter below fetches the whole config again through tarpBody, so
            // reading several fields may cost several remote calls.
            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                retVal = new Short(value.tarpFu);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    /**
     * Exposes one bit of the TARP FU short as a Boolean; bitMask picks the bit, and each subclass
     * below fixes a single-bit mask.
     */
    class TarpFUMediator extends TarpFU {
        short bitMask;

        public TarpFUMediator(NodeModelDelegate nodeModel, short bitMask) {
            super(nodeModel);
            this.bitMask = bitMask;
        }

        /**
         * Read-modify-write of the whole FU value: the current short is fetched from the node, one
         * bit is set or cleared, and the full short is written back. Two mediators written close
         * together can overwrite each other's bit, because each writes all bits.
         */
        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            boolean setOn = ((Boolean)object).booleanValue();
            Short value = ((Short)super.getValue());
            // When the config cannot be read, nothing is written at all, so a set on an unreadable
            // node has no effect and raises no error here.
            if(value != null) {
                short fu = value.shortValue();
                if(setOn) {
                    fu |= bitMask;
                } else {
                    // Clears only this bit; for example, with fu 0x0107 and mask 0x0004 the result
                    // is 0x0103.
                    fu &= ~bitMask;
                }

                super.setValue(new Short(fu)); 
            }
        }

        /**
         * Returns Boolean true only when every bit of bitMask is set; returns null, not false,
         * when the config is unavailable.
         */
        protected Object getValue() throws org.omg.CORBA.UserException {
            Object retVal = null;
            Short value = (Short)super.getValue();
            if(value != null) {
                // Comparing with == bitMask, not != 0, keeps the test correct even for a mask with
                // more than one bit.
                retVal = new Boolean((value.shortValue() & bitMask) == bitMask);
            }

            return retVal;
        }
    }

    /**
     * Each of the following subclasses is bound to one FU bit: 0x0001 through 0x0100, in the same
     * order as the boolToFU arguments.
     */
    class L1Propagation extends TarpFUMediator {
        public L1Propagation(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0001);
        }
    }

    class L2Propagation extends TarpFUMediator {
        public L2Propagation(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0002);
        }
    }

    class Origination extends TarpFUMediator {
        public Origination(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0004);
        }
    }

    class L1DataCache extends TarpFUMediator {
        public L1DataCache(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0008);
        }
    }

    class L2DataCache extends TarpFUMediator {
        public L2DataCache(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0010);
        }
    }

    class LDB extends TarpFUMediator {
        public LDB(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0020);
        }
    }

    class MAT1 extends TarpFUMediator {
        public MAT1(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0040);
        }
    }

    class MAT2 extends TarpFUMediator {
        public MAT2(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0080);
        }
    }

    class EnhancedMode extends TarpFUMediator {
        public EnhancedMode(NodeModelDelegate nodeModel) {
            super(nodeModel, (short)0x0100);
        }
    }

    class Type4PDU extends NonCachedValue {
        public Type4PDU(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setType4PduOnStartup(((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return new Short(getTarpRef().getType4PduOnStartup());
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class LDBEntryTimer extends NonCachedValue {
        public LDBEntryTimer(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setLdbEntryTimer(((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;

            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                retVal = new Short(value.ldbEntryTimer);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class LDBFlushTimer extends NonCachedValue {
        public LDBFlushTimer(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setLdbFlushTimer(((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;

            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                retVal = new Short(value.ldbFlushTimer);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class T1Timer extends NonCachedValue {
        public T1Timer(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setTarpTimer(eTarpTimer.TARP_T1, ((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;

            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                // The timers array is indexed 0 to 3 for T1 to T4, which matches TARP_T1 to
                // TARP_T4 on the set side.
                retVal = new Short(value.timers[0]);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class T2Timer extends NonCachedValue {
        public T2Timer(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setTarpTimer(eTarpTimer.TARP_T2, ((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;

            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                retVal = new Short(value.timers[1]);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class T3Timer extends NonCachedValue {
        public T3Timer(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setTarpTimer(eTarpTimer.TARP_T3, ((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;

            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                retVal = new Short(value.timers[2]);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class T4Timer extends NonCachedValue {
        public T4Timer(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            getTarpRef().setTarpTimer(eTarpTimer.TARP_T4, ((Short)object).shortValue());
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            Short retVal = null;

            sTarpConfig value = (sTarpConfig)tarpBody.get();
            if(value != null) {
                retVal = new Short(value.timers[3]);
            }

            return retVal;
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class AddTdcEntry extends NonCachedValue {
        public AddTdcEntry (NodeModelDelegate nodeModel) {
            super(nodeModel);
        }
        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            Object[] params = (Object[])object;
            getTarpRef().addTdcEntry((String)params[0],(byte[])params[1]);
        }
        public Object outer() {
            return TarpModel.this;
        }
    }

    class FlushTdc extends NonCachedValue {
        public FlushTdc(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }
        protected void setValue() throws org.omg.CORBA.UserException {
            getTarpRef().flushTdc();
        }
        public Object outer() {
            return TarpModel.this;
        }
    }

    class RemMatEntry extends NonCachedValue {
        public RemMatEntry(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }
        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            Object[] params = (Object[])object;
            getTarpRef().remMatEntry((eMatLevel)params[0],(byte[])params[1]);
        }
        public Object outer() {
            return TarpModel.this;
        }
    }

    class AddMatEntry extends NonCachedValue {
        public AddMatEntry(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }
        protected void setValue(Object object) throws org.omg.CORBA.UserException {
            Object[] params = (Object[])object;
            getTarpRef().addMatEntry((eMatLevel)params[0],(byte[])params[1]);
        }
        public Object outer() {
            return TarpModel.this;
        }
    }

    class RemTdcEntry extends NonCachedValue {
        public RemTdcEntry (NodeModelDelegate nodeModel) {
            super(nodeModel);
        }
        protected void setValue(Object tid) throws org.omg.CORBA.UserException {
            getTarpRef().remTdcEntry((String)tid);
        }
        public Object outer() {
            return TarpModel.this;
        }
    }

    class ResolveTid extends NonCachedValue {
        public ResolveTid (NodeModelDelegate nodeModel) {
            super(nodeModel);
        }
        protected void setValue(Object tid) throws org.omg.CORBA.UserException {
            getTarpRef().resolveTid((String)tid);
        }
        public Object outer() {
            return TarpModel.this;
        }
    }

    /**
     * This is the only CachedValue in the class. It is refreshed explicitly in update() when the
     * node reports a config change.
     */
    class TarpAdjacencyTable extends CachedValue {
        public TarpAdjacencyTable(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getTarpRef().getManualAdjacencyTable();
        }

        public Object outer() {
            return TarpModel.this;
        }
    }

    class TarpDataCache extends NonCachedValue {
        public TarpDataCache(NodeModelDelegate nodeModel) {
            super(nodeModel);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getTarpRef().getTarpDataCache();
        }

        public Object outer() {
            return TarpModel.this;
        }
    }
}
