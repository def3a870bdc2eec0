/*
 * Client-side model of a 1+1 protection element that wraps a remote OnePlusOne CORBA object. Each
 * attribute goes through a value holder (cached, non-cached or user value) whose getValue or
 * setValue calls the remote reference, which is narrowed on first use. Public getters and setters
 * route through these holders. They turn IDL user exceptions into model exceptions and pass any
 * others to NodeModelDelegate.doUnknown. Entity indexes, reversion, direction, type and guard
 * timers are all read from the one cached provision struct. updateLocal refreshes the cached
 * holders, and observeModules registers this model with its pool and with the modules of its two
 * entities.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSide;
import sellatix.cms.idl.SonetTopology.OnePlusOne;
import sellatix.cms.idl.SonetTopology.OnePlusOneHelper;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.SonetTopology.sOnePlusOneItem;
import sellatix.cms.idl.SonetTopology.sOnePlusOneProvision;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xForceToPrimaryNotAllowed;
import sellatix.cms.idl.SonetTopology.xInvalidProtectionOp;
import sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed;
import sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported;
import sellatix.util.EnumStrings;

import org.omg.CORBA.UserException;

public class OnePlusOneModel extends ElementModel implements IOnePlusOneModel {

    /**
     * Stays null until getOnePlusOneRef first narrows the element reference, then is reused for
     * every remote call.
     */
    private OnePlusOne onePlusOneRef = null;

    /**
     * Value holders created in lclInit. Pool, ProtectionOp and Provision extend CachedValue.
     * MainEntityType and ProtectEntityType extend UserValue. The rest extend NonCachedValue and
     * simply forward each call to the remote object.
     */
    private Pool pool;
    private ProtectionOp protectionOp;
    private Provision provision;
    private Reversion reversion;
    private OnePlusOneOptimizedSide onePlusOneOptimizedSide;
    private Bidirectional bidirectional;
    private VerifyGuardTimer verifyGuardTimer;
    private RecoveryGuardTimer recoveryGuardTimer;
    private DetectionGuardTimer detectionGuardTimer;
    private Delete delete;
    private ProtectEntityType protectEntityType;
    private MainEntityType mainEntityType;

    /**
     * Memoized toString text, built once on demand and cleared by dispose.
     */
    private String myString;

    /**
     * Remembered by observeModules so that unobserveModules deletes exactly the observers it
     * added.
     */
    private IPoolModel poolModel;
    private IEntityModel mainModule, protectModule;

    public OnePlusOneModel(
        NodeModelDelegate node,
        int index,
        sOnePlusOneItem onePlusOneItem) {

        super(
            node,
            index, 
            onePlusOneItem.element,
            node.getChildDebug(OnePlusOneModel.class));

        // The holders must exist before setAttributes, because it writes into the provision and
        // pool holders.
        lclInit();
        setAttributes(onePlusOneItem);
        myString = null;
        poolModel = null;
        mainModule = null;
        protectModule = null;
    }

    private void lclInit() {
       
        NodeModelDelegate node = getNodeModelDelegate();
        
        provision = new Provision(node, "OnePlusOneModel.provision");
        pool = new Pool(node, "OnePlusOneModel.pool");
        protectionOp = 
            new ProtectionOp(node, "OnePlusOneModel.protectionOp");
        reversion = new Reversion(node, "OnePlusOneModel.reversion");
        onePlusOneOptimizedSide = new OnePlusOneOptimizedSide(
                node, "OnePlusOneModel.onePlusOneOptimizedSide");
        bidirectional = new Bidirectional(node, "OnePlusOneModel.bidirectional");
        verifyGuardTimer = 
            new VerifyGuardTimer(node, "OnePlusOneModel.verifyGuardTimer");
        recoveryGuardTimer = 
            new RecoveryGuardTimer(node, "OnePlusOneModel.recoveryGuardTimer");
        detectionGuardTimer = 
            new DetectionGuardTimer(node, "OnePlusOneModel.detectionGuardTimer");
        delete = new Delete(node, "OnePlusOneModel.delete"); 
        protectEntityType = 
            new ProtectEntityType(
                node, "OnePlusOneModel.protectEntityType"); 
        mainEntityType =
            new MainEntityType(
                node, "OnePlusOneModel.mainEntityType"); 
    }

    /**
     * After base initialization, the model's index is replaced by the main entity index taken from
     * the provision struct. So a model whose main entity is 5 ends up with index 5.
     */
    public void init() {
        super.init();
        setIndex(getMainEntityIndex());
    }

    /**
     * Returns early when there is no pool. Each module lookup has its own try block, so a missing
     * main entity still lets the protect module be observed, and the reverse.
     */
    protected void observeModules() {
        poolModel = getPoolModel();
        if (poolModel == null)
            return;
        ((PoolModel) poolModel).addObserver(this);
        try {

            mainModule = poolModel.getEntityModel().getModuleModel();
            if (mainModule != null)
                mainModule.addObserver(this);
        } catch (AbstractCmsNoSuchEntityException e) {
        }
        try {
            protectModule = poolModel.getProtectEntity().getModuleModel();
            if (protectModule != null)
                protectModule.addObserver(this);
        } catch (AbstractCmsNoSuchEntityException e) {
        }
    }

    /**
     * Removes only the observers recorded by observeModules. Fields that are still null are
     * skipped.
     */
    protected void unobserveModules() {
        if (poolModel != null)
            ((PoolModel) poolModel).deleteObserver(this);
        if (mainModule != null)
            mainModule.deleteObserver(this);
        if (protectModule != null)
            protectModule.deleteObserver(this);
    }

    /**
     * Narrowing happens once; later calls return the stored reference.
     */
    private OnePlusOne getOnePlusOneRef() {
        if (onePlusOneRef == null)
            onePlusOneRef =
                OnePlusOneHelper.narrow(getElementRef());
        return onePlusOneRef;
    }

    private PoolModelsDelegate getPoolModels() {
        return (PoolModelsDelegate) node.getPoolModels();
    }

    /**
     * The remote pool reference is translated to a local object index through the pool cache. If
     * the pool is not cached, the pool holder is left untouched and only a debug line is printed.
     */
    public void setAttributes(sOnePlusOneItem val) {
        super.setAttributes(val.elementData);

        provision.setValueExternally(val.provision);

        try {
            pool.setValueExternally(getPoolModels().getObjIndexFromPool(val.pool));
        } catch (NoSuchPoolException e) {
            if (db.on)
                db.println("Couldn't find Pool in cache. Will stay UNINITIALIZED");
        }
    }


    /**
     *   Locates an Entity within this connection
     *   @param entityIndex index of the Entity to locate
     *   @return true if connection contains the Entity
     */
    boolean referencesEntityIndex(int entityIndex) {
        // Both checks read the provision holder, so an index matches if it is either the main or
        // the protect entity.
        if (entityIndex == getMainEntityIndex())
            return true;
        if (entityIndex == getProtectEntityIndex())
            return true;
        return false;
    }

    /**
     *  Returns the indices of the related Entity instances
     *  @return An Array of Entity indices
     */
    int[] getIndices() {

        // Fixed order: slot 0 holds the main index and slot 1 the protect index.
        int[] array = new int[2];

        array[0] = getMainEntityIndex();
        array[1] = getProtectEntityIndex();

        return array;
    }

    /**
     * The holder yields the Integer stored by setAttributes or by Pool.getValue. Any user
     * exception from the holder is passed to doUnknown.
     */
    private Integer getPoolIndex() throws AbstractCmsIOException {
        Object poolIndex = null;
        try {
            poolIndex = pool.get();
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "getPoolIndex", e);
        }
        return (Integer) poolIndex;
    }
    public IPoolModel getPoolModel() {
        if (db.on)
            db.println("Called getPoolModel");
        return getPoolModels().find(getPoolIndex());
    }

    /**
     * Returns the pool only when entityIndex is its working or protect entity, otherwise null. For
     * example, a pool over entities 3 and 4 is returned for 4 and gives null for 7.
     */
    protected IPoolModel getPoolModel(int entityIndex) {
        IPoolModel poolModel = getPoolModel();
        if (poolModel.getEntityIndex() == entityIndex
            || poolModel.getProtectEntityIndex() == entityIndex)
            return poolModel;
        else
            return null;
    }

    /**
     * Pools are matched by object index, not by reference identity.
     */
    protected boolean containsPool(PoolModel pool) {
        return pool.getObjIndex() == getPoolIndex().intValue();
    }

    public eProtectionOp getProtectionOp() throws AbstractCmsIOException {
        // CLEAR is only the starting value; it is overwritten by the holder's result or abandoned
        // when doUnknown throws.
        eProtectionOp val = eProtectionOp.CLEAR;
        try {
            val = (eProtectionOp) protectionOp.get();
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "getProtectionOp", e);
        }
        return val;
    }

    public int getProtection() {
        // Integer form of the protection operation. setProtection reverses it with from_int, so
        // passing getProtection() back round-trips.
        return getProtectionOp().value();
    }

    public void setProtectionOp(eProtectionOp val) 
    throws 
    InvalidProtectionOp, 
    ForceToPrimaryNotAllowed, 
    InternalCommError {

        // The specific IDL exceptions are caught before UserException, and each is logged and
        // wrapped in its model counterpart. Java requires this order because they are subclasses
        // of UserException.
        try {
            protectionOp.set(val);
        } catch (xInvalidProtectionOp e) {
            if (db.on()) db.println("Caught xInvalidProtectionOp:" + e);
            throw new InvalidProtectionOp(e);
        } catch (xForceToPrimaryNotAllowed e) {
            if (db.on()) db.println("Caught xForceToPrimaryNotAllowed:"+e);
            throw new ForceToPrimaryNotAllowed(e);
        } catch (xInternalCommError e) {
            if (db.on()) db.println("Caught xInternalCommError:"+e);
            throw new InternalCommError(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "setProtectionOp", e);
        }
    }

    public void setProtection(int val) 
    throws 
    InvalidProtectionOp, 
    ForceToPrimaryNotAllowed, 
    InternalCommError {
        setProtectionOp(eProtectionOp.from_int(val));
    }

    /**
     * The cached struct is shared by every field getter below, so a single remote provision read
     * serves them all.
     */
    public sOnePlusOneProvision getProvision() throws AbstractCmsIOException {
        sOnePlusOneProvision val = null;
        try {
            val = (sOnePlusOneProvision)provision.get();
        }catch(UserException e) {
            throw NodeModelDelegate.doUnknown(db, "getProvision", e);
        }
        return val;
    }

    public int getProtectEntityIndex() throws AbstractCmsIOException {
        return getProvision().protect;
    }

    public int getMainEntityIndex() throws AbstractCmsIOException {
        return getProvision().main;
    }

    public IRevertiveBehavior getReversion() throws AbstractCmsIOException {
        // The factory converts the IDL sRevertiveBehavior into the model interface. setReversion
        // uses the reverse conversion before sending.
        return 
            RevertiveBehaviorFactory.getIRevertiveBehavior(
                    getProvision().reversion);
    }

    public void setReversion(IRevertiveBehavior val) throws RevertiveNotAllowed {
        try {
            reversion.set(RevertiveBehaviorFactory.getRevertiveBehavior(val));
        } catch (xRevertiveNotAllowed e) {
            throw new RevertiveNotAllowed(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "setReversion", e);
        }
    }

    public eOnePlusOneOptimizedSide 
    getOnePlusOneOptimizedSide(int rate) 
    throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType {

        // The rate is boxed and passed to the non-cached holder. Its getValue(Object) unboxes it
        // and asks the remote object for the optimized side at that rate.
        try {
            return (eOnePlusOneOptimizedSide) 
                    onePlusOneOptimizedSide.get(new Integer(rate));
        } catch (xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(
                this.db, "getOnePlusOneOptimizedSide", e);
        }
    }

    public boolean isBidirectional() 
    throws AbstractCmsIOException {
        return getProvision().bidirectional;
    }

    public void setBidirectional(boolean bidirectional) 
    throws UniDirectionalNotSupported {
        try {
            // The flag is boxed here and unboxed again in Bidirectional.setValue.
            // xUniDirectionalNotSupported becomes UniDirectionalNotSupported.
            this.bidirectional.set(new Boolean(bidirectional));
        } catch (xUniDirectionalNotSupported e) {
            throw new UniDirectionalNotSupported(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "setBidirectional", e);
        }
    }

    public eOnePlusOneType getOnePlusOneType() throws AbstractCmsIOException {
        return getProvision().onePlusOneType;
    }

    public eVerifyGuardTimer getVerificationGuardTimer() 
    throws AbstractCmsIOException {
        return getProvision().vgTimer;
    }

    public eRecoveryGuardTimer getRecoveryGuardTimer() 
    throws AbstractCmsIOException {
        return getProvision().rgTimer;
    }

    public eDetectionGuardTimer getDetectionGuardTimer() 
    throws AbstractCmsIOException {
        return getProvision().dgTimer;
    }

    /**
     * The three timer setters share one pattern: they send the value straight to the remote object
     * and map xProvisionError to ProvisionError. Reads come from the provision struct, not from
     * these holders.
     */
    public void setVerificationGuardTimer(eVerifyGuardTimer val) 
    throws ProvisionError, AbstractCmsIOException {
        try {
            this.verifyGuardTimer.set(val);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(
                db, "setVerificationGuardTimer", e);
        }
    }

    public void setRecoveryGuardTimer(eRecoveryGuardTimer val)
    throws ProvisionError, AbstractCmsIOException {
        try {
            this.recoveryGuardTimer.set(val);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(
                db, "setRecoveryGuardTimer", e);
        }
    }

    public void setDetectionGuardTimer(eDetectionGuardTimer val)
    throws ProvisionError, AbstractCmsIOException {
        try {
            this.detectionGuardTimer.set(val);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(
                db, "setDetectionGuardTimer", e);
        }
    }

    /**
     *  Returns the index of the main Entity, or primary
     *  @return Main/primary Entity's index
     */
    public int getWorkingEntityIndex() {
        // In a 1+1 pair, the working entity is the main entity.
        return getMainEntityIndex();
    }

    /**
     *   Sets Force Switch to Main Entity. This is external command
     */
    public void setForceSwitchToWorking()
    throws 
    InvalidProtectionOp, 
    ForceToPrimaryNotAllowed, 
    InternalCommError {
        setProtectionOp(eProtectionOp.FORCE_SWITCH_TO_WORKING);
    }

    /**
     *   Sets Force Switch to Protect Entity. This is external command
     */
    public void setForceSwitchToProtect()
    throws 
    InvalidProtectionOp, 
    ForceToPrimaryNotAllowed, 
    InternalCommError {
        setProtectionOp(eProtectionOp.FORCE_SWITCH_TO_PROTECT);
    }

    /**
     *   Gets rid of any switches. This is external command
     *   @throws InternalCommError
     */
    public void setClear() 
    throws InvalidProtectionOp, InternalCommError {

        // ForceToPrimaryNotAllowed is caught and only logged, so callers of setClear see only
        // InvalidProtectionOp or InternalCommError.
        try {
            setProtectionOp(eProtectionOp.CLEAR);
        } catch (ForceToPrimaryNotAllowed ign) {
            if (db.on())
                db.println(ign.getMessage());
        }
    }

    public boolean isClear() {
        // Both CLEAR and APS_CLEAR count as clear. Each comparison calls getProtectionOp
        // separately.
        return getProtectionOp() == eProtectionOp.CLEAR ||
        getProtectionOp() == eProtectionOp.APS_CLEAR;
    }

    public void delete() throws Busy, AbstractCmsIOException {
        try {
            // Triggers Delete.setValue, which destroys the remote element. A busy element is
            // logged with its hex index, so index 26 shows as "#1a", and is rethrown as Busy.
            delete.set();
        } catch (xBusy e) {
            if (db.on()) {
                String msg = e.getMessage();
                msg += "\nOnePlusOneModel.delete(); The Topology Element " +
                "is in use,\n" +
                "and can't be deleted as requested (#" +
                Integer.toHexString(getIndex()) + ").";
                db.println(node.dbName() + msg);
            }
            throw new Busy(e);
        } catch (UserException e) {
            throw NodeModelDelegate.doUnknown(db, "delete", e);
        }
    }


    /**
     * Carries no value: calling set() with no argument destroys the remote OnePlusOne. xBusy
     * propagates to delete().
     */
    class Delete extends NonCachedValue {

        public Delete(NodeModelDelegate n, String s) {
            super(n, s);
        }

        protected void setValue() throws xBusy {
            OnePlusOneModel.this.getOnePlusOneRef().destroy(); 
        }
        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    /**
     * Overrides get to return the equipment type name of the main entity model. Any failure,
     * including an unchecked one, is rethrown as CTCUserException with the cause's message.
     */
    class MainEntityType extends UserValue {

        public MainEntityType(NodeModelDelegate n, String s) {
            super(n, s);
        }

        public Object get() throws CTCUserException {
            if (OnePlusOneModel.this.db.on())
                OnePlusOneModel.this.db.println(this.getClass().getName()+" Inside get()");
            try {
                return OnePlusOneModel.this.getMainEntityModel().getEqTypeName();
            } catch (Exception e) {
                throw new CTCUserException("Cannot get main entity type: "+ e.getMessage());
            }
        }
        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    /**
     * Mirrors MainEntityType but reads the protect entity model.
     */
    class ProtectEntityType extends UserValue {

        public ProtectEntityType(NodeModelDelegate n, String s) {
            super(n, s);
        }

        public Object get() throws CTCUserException {
            if (OnePlusOneModel.this.db.on())
                OnePlusOneModel.this.db.println(this.getClass().getName()+" Inside get()");
            try {
                return OnePlusOneModel.this.getProtectEntityModel().getEqTypeName();
            } catch (Exception e) {
                throw new CTCUserException("Cannot get protect entity type: "+ e.getMessage());
            }
        }
        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class DetectionGuardTimer extends NonCachedValue {
        public DetectionGuardTimer(NodeModelDelegate n, String s) {
            super(n, s);
        }

        /**
         * Casts the holder's Object back to the timer enum before the remote call; the timer
         * holders below follow the same pattern.
         */
        protected void setValue(Object val) throws xProvisionError {
            OnePlusOneModel.this.getOnePlusOneRef().setDetectionGuardTimer(
                (eDetectionGuardTimer)val); 
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class RecoveryGuardTimer extends NonCachedValue {

        public RecoveryGuardTimer(NodeModelDelegate n, String s) {
            super(n, s);
        }

        protected void setValue(Object val) throws xProvisionError {

            OnePlusOneModel.this.getOnePlusOneRef().setRecoveryGuardTimer(
                (eRecoveryGuardTimer) val); 
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class VerifyGuardTimer extends NonCachedValue {

        public VerifyGuardTimer(NodeModelDelegate n, String s) {
            super(n, s);
        }

        protected void setValue(Object val) throws xProvisionError {
            OnePlusOneModel.this.getOnePlusOneRef().setVerifyGuardTimer(
                (eVerifyGuardTimer) val); 
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class Bidirectional extends NonCachedValue {

        public Bidirectional(NodeModelDelegate n, String s) {
            super(n, s);
        }

        protected void setValue(Object val) throws xUniDirectionalNotSupported {
            OnePlusOneModel.this.getOnePlusOneRef().setBidirectional(
                    ((Boolean) val).booleanValue()); 
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class OnePlusOneOptimizedSide extends NonCachedValue {

        public OnePlusOneOptimizedSide(NodeModelDelegate n, String s) {
            super(n, s);
        }

        /**
         * The argument is the Integer rate supplied by getOnePlusOneOptimizedSide. Nothing is
         * cached, so each call reaches the remote object.
         */
        protected Object getValue(Object val) 
        throws 
        xUnsupportedOperation, 
        xNoSuchInterface, 
        xWrongInterfaceType {
            eOnePlusOneOptimizedSide side = 
                OnePlusOneModel.this.getOnePlusOneRef().getOptimized1P1Side(
                    ((Integer) val).intValue()); 

            return side;
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class Reversion extends NonCachedValue {

        public Reversion(NodeModelDelegate n, String s) {
            super(n, s);
        }

        protected void setValue(Object val) throws xRevertiveNotAllowed {
            OnePlusOneModel.this.getOnePlusOneRef().setReversion(
                (sRevertiveBehavior) val); 
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    /**
     * Holds the whole provision struct fetched with one remote provision() call.
     */
    class Provision extends CachedValue {

        public Provision(NodeModelDelegate n, String s) {
            super(n, s);
        }

        protected Object getValue() {
            return OnePlusOneModel.this.getOnePlusOneRef().provision();
        }

        protected Object cloneValue() {
            // Builds a new struct, including a new nested sRevertiveBehavior. As a result,
            // changing the returned copy's reversion fields leaves the cached value unchanged.
            sOnePlusOneProvision theVal = (sOnePlusOneProvision) value;

            sRevertiveBehavior rb = 
                new sRevertiveBehavior(
                    theVal.reversion.reversionMode,
                    theVal.reversion.reversionTime);

            return new sOnePlusOneProvision(
                theVal.main,
                theVal.protect,
                rb,
                theVal.bidirectional,
                theVal.onePlusOneType,
                theVal.vgTimer,
                theVal.rgTimer,
                theVal.dgTimer);
        }
        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    /**
     * Cached like the provision. Writes go directly to the remote setProtectionOp, and reads come
     * from the remote protectionOp().
     */
    class ProtectionOp extends CachedValue {

        public ProtectionOp(NodeModelDelegate n, String s) {
            super(n, s);
        }
        protected void setValue(Object val) 
        throws 
        xInvalidProtectionOp, 
        xForceToPrimaryNotAllowed, 
        xInternalCommError {

            OnePlusOneModel.this.getOnePlusOneRef().setProtectionOp(
                (eProtectionOp) val); 
        }
        protected Object getValue() {
            return OnePlusOneModel.this.getOnePlusOneRef().protectionOp();
        }
        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    class Pool extends CachedValue {

        public Pool(NodeModelDelegate n, String s) {
            super(n, s);
        }

        /**
         * Falls back to the remote pool's own objIndex when the pool cache lacks it, so the value
         * is always an Integer that getPoolIndex can cast.
         */
        protected Object getValue() {
            sellatix.cms.idl.SonetMedia.Pool poolRef = 
                OnePlusOneModel.this.getOnePlusOneRef().pool();
            try {
                return OnePlusOneModel.this.getPoolModels().getObjIndexFromPool(
                    poolRef);
            } catch (NoSuchPoolException e) {
                if (OnePlusOneModel.this.db.on())
                    OnePlusOneModel.this.db.println(
                        "Couldn't find Pool in cache. Getting it from the Node" );
                return new Integer(poolRef.objIndex());
            }
        }

        public Object outer() {
            return OnePlusOneModel.this;
        }
    }

    /**
     * Only the three cached holders are disposed, since the non-cached ones keep no value. The
     * memoized string is dropped before base disposal.
     */
    public void dispose(){		
        pool.dispose();
        protectionOp.dispose();
        provision.dispose();
        myString = null;
        super.dispose();
    }

    /**
     * Refreshes the three cached holders, then marks this observable as changed before delegating
     * to the base update.
     */
    protected void updateLocal() {
        pool.update();
        protectionOp.update();
        provision.update();

        /* Update observers */
        setChanged();
        super.updateLocal();
    }

    public String toString() {
        // Built once and then reused. For example, protect index 18 and main 17 produce
        // ".../p12+m11/<type>]", with the type name taken from the eElementType strings at
        // getType(). On any exception, the fallback text is returned without caching, so later
        // calls try again.
        if (myString == null)
            try {
                myString =
                    "OnePlusOne[" +
                    node.dbName() +
                    getName() +
                    "/p" +
                    Integer.toHexString(getProtectEntityIndex())+ 
                    "+m" +
                    Integer.toHexString(getMainEntityIndex())+ 
                    "/"+ 
                    EnumStrings.getStrings(eElementType.class)[getType()] + "]";
            } catch (Exception e) {
                return "OnePlusOne[deleted/inaccessible]";
            }

            return myString;
    }

    public boolean equals(Object oth) {
        // A null or non-OnePlusOneModel argument gives false; otherwise equality is decided by the
        // base class.
        return (!(oth instanceof OnePlusOneModel) ? false : super.equals(oth));
    }
}
