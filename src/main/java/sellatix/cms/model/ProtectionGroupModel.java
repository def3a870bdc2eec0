/*
 * Wraps a remote CORBA protection group reference as a client-side model. Its attributes live in
 * inner value objects (name, reversion, protect type, the protected and protect module entity
 * indices and the main module indices), and each of them reads or writes through pgRef. The
 * getters turn stored entity indices into ModuleModel objects through the node's entity table.
 * When a flag shows that the remote data was read again, they also move each module's back-pointer
 * to this group. The constructor registers the model with the node's event dispatcher; update()
 * then handles deleted and changed messages, dispose() unregisters it, and destroy() clears the
 * module back-pointers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.ProtectionGroup;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.Equipment.xBusy;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xMissingEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class ProtectionGroupModel
    extends Model
{
    public static final int MAX_MAIN_MODULES = 5;
    public static final int MAX_MAIN_MODULES_FOR_DS3XM12 = 7;
    public static final int MAX_MAIN_MODULES_FOR_RAN_SVC = 9;

    /**
     * Remote protection group object; every write and every fresh read of group data goes through
     * it.
     */
    private ProtectionGroup pgRef;

    /**
     * Module currently bound as the protect module; guarded by protectModuleModelLock and rebound
     * by getProtectModuleModel.
     */
    private ModuleModel protectModuleModel;
    /**
     * Set to true by PgProtectModule.getValue each time the protect module index is read from
     * pgRef; getProtectModuleModel clears it once it has rebound the back-pointer.
     */
    private boolean gotNewProtectModule;
    private Object protectModuleModelLock;

    /**
     * Module currently bound as the protected module; guarded by protectedModuleModelLock and
     * rebound by getProtectedModuleModel.
     */
    private ModuleModel protectedModuleModel;
    /**
     * Set to true by ProtectedModule.getValue; getProtectedModuleModel clears it after rebinding.
     */
    private boolean gotNewProtectedModule;
    private Object protectedModuleModelLock;

    /**
     * Last resolved main modules, in the same order as the indices held by mainModules; guarded by
     * mainModuleModelsLock, and also read by toString and destroy.
     */
    private ModuleModel[] mainModuleModels;
    /**
     * Set to true by MainModules.getValue; getMainModuleModels clears it after it has detached the
     * old modules and attached the new ones.
     */
    private boolean gotNewMainModules;
    private Object mainModuleModelsLock;

    private NodeModelDelegate nmd;
    private EventDispatcher dispatcher;

    private ProtectType protectType;
    private Name name;
    private AddModule addModule;
    private RemoveModule removeModule;
    private Reversion reversion;
    private Delete delete;
    private MainModules mainModules;
    private ProtectedModule protectedModule;
    private PgProtectModule pgProtectModule;
    private MainModuleValues mainModuleValues;
    private ProtectedModuleValue protectedModuleValue;
    private ProtectionType protectionType;
    private ProtectModule protectModule;

    /**
     * Cached text for toString; updateLocal sets it to null so it is rebuilt from fresh data.
     */
    private String whoAmI = null;

    /**
     * Takes the group's own index from the protected module's entity index, and that index is the
     * key used to register with the dispatcher. protectedModule must not be null, because both nmd
     * and the index come from it. The locks are created first because initProtectionGroupModel
     * synchronizes on all three of them.
     */
    public ProtectionGroupModel(
        ProtectionGroup pgRef
        , String name
        , eProtectionType protectType
        , ModuleModel protectedModule
        , ModuleModel mainModules[])
    {
        super(null);

        protectModuleModelLock = new Object();
        protectedModuleModelLock = new Object();
        mainModuleModelsLock = new Object();

        this.nmd = protectedModule.getNodeModelDelegate();
        this.setDebug(nmd.getChildDebug(ProtectionGroupModel.class));
        this.pgRef = pgRef;
        this.index = protectedModule.getEntityIndex();

        // The three flags start false and are set before init, so only value reads made during
        // initialisation can raise them.
        gotNewProtectedModule = false;
        gotNewProtectModule = false;
        gotNewMainModules = false;
        super.init0();

        initProtectionGroupModel(
                name
                , protectType
                , protectedModule
                , mainModules);
    }

    /**
     * Builds every value object and seeds the name, the protect type and the main module indices
     * from the constructor arguments. It then registers with the dispatcher and, last of all,
     * points the given modules back at this group. A null mainModules array is treated as zero
     * main modules.
     */
    private void initProtectionGroupModel(
        String name
        , eProtectionType protectType
        , ModuleModel protectedModule
        , ModuleModel mainModules[])
    {
        if (db.on())
            db.println("initProtectionGroupModel");
        
        // mm collects the entity indices of the given main modules, in order, so the mainModules
        // value can be seeded with them.
        int nMain = (mainModules == null ? 0 : mainModules.length);
        int[] mm = new int[nMain];

        synchronized (mainModuleModelsLock)
        {
            this.mainModuleModels = new ModuleModel[nMain];
            for (int i=0; i < nMain; i++)
            {
                this.mainModuleModels[i] = mainModules[i];
                mm[i] = mainModuleModels[i].getIndex();
            }
        }

        this.mainModules = new MainModules(nmd, "ProtectionGroupModel.mainModules");
        this.mainModules.setValueExternally(mm);
        if (db.on())
            db.println("initProtectionGroupModel -- main modules inited");

        this.name = new Name(nmd, "ProtectionGroupModel.name");
        this.name.setValueExternally(name);

        this.protectType = new ProtectType(nmd, "ProtectionGroupModel.protectType");
        this.protectType.setValueExternally(protectType);

        this.reversion = new Reversion(nmd, "ProtectionGroupModel.reversion");
        if (db.on())
            db.println("initProtectionGroupModel -- protect type inited");

        this.protectedModule = new ProtectedModule(nmd, "ProtectionGroupModel.protectedModule");
        // The returned model is discarded; the call is only made for its side effect on
        // protectedModuleModel.
        getProtectedModuleModel();   // To init protectedModuleModel, and do gotNewProtectedModule
        if (db.on())
            db.println("initProtectionGroupModel -- protected Module inited");

        // The protectedModule argument is also recorded as the starting protect module, and its
        // index is seeded into pgProtectModule. A later read from pgRef that raises
        // gotNewProtectModule replaces it.
        this.pgProtectModule = new PgProtectModule(nmd, "ProtectionGroupModel.pgProtectModule");
        synchronized (this.protectModuleModelLock)
        {
            this.protectModuleModel = protectedModule;
            if (this.protectModuleModel != null)
            {
                this.protectModuleModel.setInterfacesInited(true);
                this.pgProtectModule.setValueExternally(
                    new Integer(this.protectModuleModel.getIndex()));
            }
        }
        if (db.on())
            db.println("initProtectionGroupModel -- protect module inited");

        this.addModule = new AddModule(nmd, "ProtectionGroupModel.addModule");
        this.removeModule = new RemoveModule(nmd, "ProtectionGroupModel.removeModule");
        this.delete = new Delete(nmd, "ProtectionGroupModel.delete");
        this.mainModuleValues = new MainModuleValues(nmd, "ProtectionGroupModel.mainModuleValues");

        this.protectedModuleValue = new ProtectedModuleValue(nmd, "ProtectionGroupModel.protectedModuleValue");
        this.protectionType = new ProtectionType(nmd, "ProtectionGroupModel.protectionType");
        this.protectModule = new ProtectModule(nmd, "ProtectionGroupModel.protectModule");

        // The dispatcher may be null; in that case no remote messages reach update(), and dispose
        // skips unregistering.
        this.dispatcher = this.nmd.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(
                ObjectType.ObjectProtectionGroup
                , this.getIndex()
                , this);

        // Back-pointers are set only after all value objects exist, so a module reaching this
        // group through its back-pointer finds a fully built model.
        synchronized (mainModuleModelsLock)
        {
            for (int i=0; i < nMain; i++)
                mainModuleModels[i].setProtectionGroupModel(this);
        }
        synchronized (protectModuleModelLock)
        {
            if (this.protectModuleModel != null)
                this.protectModuleModel.setProtectionGroupModel(this);
        }

        if (db.on())
            db.println("initProtectionGroupModel -- done");
    }

    public INodeModel getNodeModel()
    {
        return nmd;
    }

    /**
     * Reads the name through the Name value; any remote user exception is converted by doUnknown
     * into the exception that is thrown.
     */
    public String getName()
        throws AbstractCmsIOException
    {
        try
        {
            return (String)name.get();
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "getName", e);
        }
    }

    public void setName(String name)
        throws AbstractCmsIOException
    {
        try
        {
            this.name.set(name);
        }
        catch (UserException e)
        {
            NodeModelDelegate.doUnknown (db, "setName", e);
        }
    }

    /**
     * Returns the protect type stored in ProtectType, which starts from the constructor argument
     * and is refreshed by updateLocal.
     */
    public eProtectionType getProtectType()
    {
        try
        {
            return (eProtectionType)protectType.get();
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "getProtectType", e);
        }
    }

    /**
     * Looks up the stored protect module index in the entity table. A null index gives null. If
     * the index was read again from pgRef, the back-pointer moves from the old model to the new
     * one, and the new one is marked as having its interfaces inited. The flag is cleared before
     * the lock is taken. If the lookup throws NoSuchEntity, the rebind block is skipped, the flag
     * stays set, and the next call tries again, while this call returns null.
     */
    public IModuleModel getProtectModuleModel()
    {
        ModuleModel value = null;
        try
        {
            Integer mi = (Integer)pgProtectModule.get();

            if (mi != null)
            {
                EntityTableModel etm = nmd.getEntityTableModel();
                value = (ModuleModel)etm.getEntityModelByIndex(mi);
            }

            if (gotNewProtectModule)
            {
                gotNewProtectModule = false;
                synchronized (this.protectModuleModelLock)
                {
                    if (this.protectModuleModel != null)
                        this.protectModuleModel.setProtectionGroupModel(null);

                    // Set field with new Model
                    this.protectModuleModel = value;

                    if (this.protectModuleModel != null)
                    {
                        this.protectModuleModel.setProtectionGroupModel(this);
                        this.protectModuleModel.setInterfacesInited(true);
                    }
                }
            }
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            db.println("Caught NoSuchEntity in getProtectModuleModel!");
            if (db.on())
                SDebug.printStackTrace(e);
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "getProtectModuleModel", e);
        }

        return value;
    }

    /**
     * Adds a main module on the remote group. The argument must be a ModuleModel, because
     * AddModule.setValue casts it. The specific IDL exceptions become this package's Busy,
     * ProvisionError, MissingEquipment and ResourceInUse, and any other user exception goes to
     * doUnknown. The local main module list is not changed here; it follows the next refresh of
     * mainModules.
     */
    public void addMainModuleModel(IModuleModel mainModuleModel)
        throws  Busy
                , ProvisionError
                , MissingEquipment
                , ResourceInUse
    {
        if (db.on())
            db.println("addMainModuleModel(" + mainModuleModel + ")");

        try
        {
            addModule.set(mainModuleModel);
        }
        catch (xBusy e)
        {
            throw new Busy(e);
        }
        catch (xProvisionError e)
        {
            throw new ProvisionError(e);
        }
        catch (xMissingEquipment e)
        {
            throw new MissingEquipment(e);
        }
        catch (xInUse e)
        {
            throw new ResourceInUse(e);
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "addMainModuleModel", e);
        }
    }

    /**
     * Removes a main module on the remote group, with the same cast rule as addMainModuleModel;
     * xInUse, xBusy and xProvisionError are mapped to the matching model exceptions.
     */
    public void removeMainModuleModel(IModuleModel mainModuleModel)
        throws ResourceInUse
                , Busy
                , ProvisionError
    {
        if (db.on())
            db.println("removeMainModuleModel(" + mainModuleModel + ")");
        try
        {
            removeModule.set(mainModuleModel);
        }
        catch (xInUse e)
        {
            throw new ResourceInUse(e);
        }
        catch (xBusy e)
        {
            throw new Busy(e);
        }
        catch (xProvisionError e)
        {
            throw new ProvisionError(e);
        }
        catch (UserException e)
        {
            NodeModelDelegate.doUnknown (db, "removeMainModuleModel", e);
        }
    }

    /**
     * Converts the sRevertiveBehavior struct held by Reversion into the IRevertiveBehavior
     * interface through RevertiveBehaviorFactory.
     */
    public IRevertiveBehavior getReversion()
    {
        try
        {
            return RevertiveBehaviorFactory.getIRevertiveBehavior(
                (sRevertiveBehavior)reversion.get());
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "getReversion", e);
        }
    }

    /**
     * Converts the interface back to the IDL struct and writes it to pgRef through Reversion;
     * xNotSupportedOnEquipment becomes NotSupportedOnEquipment.
     */
    public void setReversion(IRevertiveBehavior revertiveBehavior)
        throws  Busy
                , ProvisionError
                , NotSupportedOnEquipment
    {
        try
        {
            reversion.set(RevertiveBehaviorFactory.getRevertiveBehavior(revertiveBehavior));
        }
        catch (xBusy e)
        {
            throw new Busy(e);
        }
        catch (xProvisionError e)
        {
            throw new ProvisionError(e);
        }
        catch (xNotSupportedOnEquipment e)
        {
            throw new NotSupportedOnEquipment(e);
        }
        catch (UserException e)
        {
            NodeModelDelegate.doUnknown (db, "setReversion", e);
        }
    }

    /**
     * Asks the remote group to delete itself. This model is not taken out of the node's list here;
     * update() does that when a type 0 message arrives.
     */
    public void delete()
        throws  Busy
                , ProvisionError
                , ResourceInUse
    {
        if (db.on())
            db.println("delete()");

        try
        {
            delete.set();
        }
        catch (xBusy e)
        {
            throw new Busy(e);
        }
        catch (xProvisionError e)
        {
            throw new ProvisionError(e);
        }
        catch (xInUse e)
        {
            throw new ResourceInUse(e);
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "delete", e);
        }
    }

    /**
     * Resolves every stored main module index through the entity table, in order, and replaces
     * mainModuleModels with the result. When the indices were read again, all old modules are
     * detached before any new one is attached. For example, old [A,B] and new [B,C] give A and B
     * detached, then B and C attached, so B ends attached. With the opposite order, B would end
     * detached. If a lookup throws NoSuchEntity, the field and the flag stay as they were, and the
     * returned array holds null from the failing position onward.
     */
    public IModuleModel[] getMainModuleModels()
    {
        ModuleModel[] result = null;
        try
        {
            int[] mainModuleIndices = (int[])mainModules.get();

            int nMain = mainModuleIndices.length;
            result = new ModuleModel[nMain];
            ModuleModel mod = null;
            EntityTableModel etm = nmd.getEntityTableModel();

            synchronized (mainModuleModelsLock)
            {
                if (gotNewMainModules)
                {
                    for (int i=0; i < mainModuleModels.length; i++)
                        mainModuleModels[i].setProtectionGroupModel(null);
                }

                for (int i=0; i < nMain; i++)
                {
                    mod = (ModuleModel)etm.getEntityModelByIndex(mainModuleIndices[i]);
                    if (gotNewMainModules)
                    {
                        mod.setProtectionGroupModel(this);
                    }
                    result[i] = mod;
                }

                // Set the field to the new result
                mainModuleModels = result;
                gotNewMainModules = false;
            }
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            db.println("Caught NoSuchEntity in getMainModuleModels");
            if (db.on())
                SDebug.printStackTrace(e);
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "getMainModuleModels", e);
        }

        // result is still null only when the failure happened before the array was allocated;
        // callers then get an empty array, never null.
        if (result == null)
            result = new ModuleModel[0];

        return result;
    }

    /**
     * Works like getProtectModuleModel for the protected module, except that the flag is cleared
     * inside the lock after the new model is in place, and no interfaces-inited marking is done.
     */
    public ModuleModel getProtectedModuleModel()
    {
        ModuleModel value = null;
        try
        {
            Integer mi = (Integer)protectedModule.get();

            if (mi != null)
            {
                EntityTableModel tm = nmd.getEntityTableModel();
                value = (ModuleModel)tm.getEntityModelByIndex(mi);
            }

            if (gotNewProtectedModule)
            {
                synchronized (this.protectedModuleModelLock)
                {
                    if (this.protectedModuleModel != null)
                        this.protectedModuleModel.setProtectionGroupModel(null);

                    // Set field with new Model
                    this.protectedModuleModel = value;

                    if (this.protectedModuleModel != null)
                        this.protectedModuleModel.setProtectionGroupModel(this);

                    gotNewProtectedModule = false;
                }
            }
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            db.println("Caught NoSuchEntity in getProtectedModuleModel!");
            if (db.on())
                SDebug.printStackTrace(e);
        }
        catch (UserException e)
        {
            throw NodeModelDelegate.doUnknown (db, "getProtectedModuleModel", e);
        }

        return value;
    }

    /**
     * Refreshes the six cached values from the remote group, drops the cached toString text, and
     * marks this observable as changed before passing on to the base class.
     */
    protected void updateLocal()
    {
        if (db.on())
            db.println("updateLocal(): entry");

        name.update();
        reversion.update();
        protectedModule.update();
        mainModules.update();
        protectType.update();
        pgProtectModule.update();

        whoAmI = null;

        setChanged();
        super.updateLocal();

        if (db.on())
            db.println("updateLocal(): exit");
    }

    /**
     * Handles a dispatcher message for this group; arg must be an IObjectMessageInfo. A deleted
     * message removes this model from the node's ProtectionGroupModels by its index. A changed
     * message calls updateLocal. Any other type is only logged.
     */
    public void update(Observable from, Object arg)
    {
        if (db.on())
            db.println("update(): this=" + this + ", from=" + from + ", arg=" + arg);
        int updateType = ((IObjectMessageInfo)arg).getUpdateType();

        switch (updateType)
        {
            case 0: // deleted
                if (db.on())
                    db.println("update(): DELETED.  Remove list");

                if (nmd != null)
                {
                    ProtectionGroupModels pgms =
                        nmd.getProtectionGroupModels();

                    if (pgms != null)
                        pgms.remove(this.getIndex());
                }

                 break;

            case 1: // changed
                if (db.on())
                    db.println("update(): CHANGED.  Local changes.");

                updateLocal();
                break;

            default:
                db.println("Unexpected update message ("
                        + updateType
                        + ") on a protection group");
                break;
        }
    }

    /**
     * Unregisters with the same type, index and observer that were used to register, then disposes
     * the six cached values and the base model.
     */
    public void dispose()
    {
        if (dispatcher != null)
            dispatcher.deleteObserver(
                ObjectType.ObjectProtectionGroup
                , this.getIndex()
                , this);
        name.dispose();
        reversion.dispose();
        pgProtectModule.dispose();
        protectedModule.dispose();
        mainModules.dispose();
        protectType.dispose();
        super.dispose();
    }

    /**
     * Detaches this group from the protected module, the protect module and every main module.
     * Each field is read under its own lock, so a concurrent getter cannot swap it halfway
     * through.
     */
    public void destroy()
    {
        super.destroy();
        synchronized (this.protectedModuleModelLock)
        {
            if (this.protectedModuleModel != null)
                this.protectedModuleModel.setProtectionGroupModel(null);
        }
        synchronized (this.protectModuleModelLock)
        {
            if (this.protectModuleModel != null)
                this.protectModuleModel.setProtectionGroupModel(null);
        }
        synchronized (this.mainModuleModelsLock)
        {
            if (this.mainModuleModels != null)
                for (int i=0; i < this.mainModuleModels.length; i++)
                    this.mainModuleModels[i].setProtectionGroupModel(null);
        }
    }

    /**
     * Builds the text once and caches it in whoAmI: the group index in hex, then the main module
     * indices in hex, with "/" before the first and "-" between the others. For example, index
     * 0x1a with main modules 3 and 0x10 gives "Prot'nGroup[1a/3-10]". Any exception clears the
     * cache so the next call tries again.
     */
    public String toString()
    {
        if (whoAmI == null)
        {
            try
            {
                whoAmI = Integer.toHexString(getIndex());
                boolean isFirst = true;
                synchronized (this.mainModuleModelsLock)
                {
                    for (int i=0; i < mainModuleModels.length; i++)
                    {
                        String s = Integer.toHexString(mainModuleModels[i].getIndex());
                        if (isFirst)
                        {
                            whoAmI += "/" + s;
                            isFirst = false;
                        }
                        else
                            whoAmI += "-" + s;
                    }
                }
            }
            catch (Exception e)
            {
                whoAmI = null;
                return "Prot'nGroup[unknown]";
            }
        }
        return "Prot'nGroup[" + whoAmI + "]";
    }

    /**
     * Read-only view whose get() returns the resolved protect module model, and so can rebind
     * back-pointers as getProtectModuleModel does.
     */
    class ProtectModule
        extends UserValue
    {
        public ProtectModule(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        public Object get()
        {
            if(ProtectionGroupModel.this.db.on())
                ProtectionGroupModel.this.db.println(this.getClass().getName()+" Inside get()");
            return getProtectModuleModel();
        }

        /**
         * Returns the enclosing ProtectionGroupModel; each inner value class exposes its owner in
         * the same way.
         */
        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Value without a stored result; its setValue triggers the remote delete of the group.
     */
    class Delete
        extends NonCachedValue
    {
        public Delete(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected void setValue()
            throws  xBusy
                    , xProvisionError
                    , xInUse
        {
            pgRef.delete(false);
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Holds the group's reversion settings as an sRevertiveBehavior struct, read from and written
     * to pgRef.
     */
    class Reversion
        extends CachedValue
    {
        public Reversion(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected void setValue(Object value)
            throws  xBusy
                    , xProvisionError
                    , xNotSupportedOnEquipment
        {
            pgRef.setReversion((sRevertiveBehavior)value);
        }

        protected Object getValue()
        {
            return pgRef.getReversion();
        }

        /**
         * Copies reversionMode and reversionTime into a new struct, so the copy handed out is a
         * different object from this.value.
         */
        protected Object cloneValue()
        {
            sRevertiveBehavior rb = (sRevertiveBehavior)this.value;
            return new sRevertiveBehavior(rb.reversionMode, rb.reversionTime);
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Precondition: the value must be a ModuleModel, because its IDL module reference is what is
     * sent to pgRef.removeModule.
     */
    class RemoveModule
        extends NonCachedValue
    {
        public RemoveModule(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected void setValue(Object value)
            throws  xInUse
                    , xBusy
                    , xProvisionError
        {
            ModuleModel model = (ModuleModel)value;
            pgRef.removeModule(model.getIModuleRef(), false);
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Same cast rule as RemoveModule; passes the module's IDL reference to pgRef.addModule.
     */
    class AddModule
        extends NonCachedValue
    {
        public AddModule(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected void setValue(Object value)
        throws  xBusy
                , xProvisionError
                , xMissingEquipment
                , xInUse
        {
            ModuleModel model = (ModuleModel)value;
            pgRef.addModule(model.getIModuleRef(), false);
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Goes through getProtectType, so it reports the cached ProtectType value rather than calling
     * pgRef itself.
     */
    class ProtectionType
        extends NonCachedValue
    {
        public ProtectionType(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue()
        {
            return ProtectionGroupModel.this.getProtectType();
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Exposes the resolved protected ModuleModel, built from the cached index in ProtectedModule.
     */
    class ProtectedModuleValue
        extends NonCachedValue
    {
        public ProtectedModuleValue(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue()
        {
            return ProtectionGroupModel.this.getProtectedModuleModel();
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    class ProtectedModule
        extends CachedValue
    {
        public ProtectedModule(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        /**
         * Raising gotNewProtectedModule here tells the next getProtectedModuleModel call that the
         * index came fresh from pgRef. The result is the module's entity index, or null when the
         * group has no protected module.
         */
        protected Object getValue()
        {
            gotNewProtectedModule = true;
            IModule mod = pgRef.protectedModule();
            return ((mod == null) ? null : new Integer(mod.entityInfo().index));
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Exposes the resolved main ModuleModel array, built from the cached indices in MainModules.
     */
    class MainModuleValues
        extends NonCachedValue
    {
        public MainModuleValues(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue()
        {
            return ProtectionGroupModel.this.getMainModuleModels();
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    class MainModules
        extends CachedValue
    {
        public MainModules(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        /**
         * Turns the remote IModule array into entity indices in the same order, e.g. modules with
         * indices 4 and 9 give {4, 9}, and raises gotNewMainModules so the next
         * getMainModuleModels call rebinds the back-pointers.
         */
        protected Object getValue()
        {
            gotNewMainModules = true;

            IModule[] mods = pgRef.mainModules();
            int n = mods.length;
            int[] index = new int[n];
            for (int i=0; i < n; i++)
                index[i] = mods[i].entityInfo().index;
            return index;
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * The group name as a cached string; set writes it straight to pgRef's name attribute.
     */
    class Name
        extends CachedValue
    {
        public Name(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected void setValue(Object value)
        {
            pgRef.name((String)value);
        }

        protected Object getValue()
        {
            return pgRef.name();
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    /**
     * Protect type as reported by pgRef; this class defines no setter.
     */
    class ProtectType
        extends CachedValue
    {
        public ProtectType(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue()
        {
            return pgRef.protectType();
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }

    class PgProtectModule
        extends CachedValue
    {
        public PgProtectModule(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        /**
         * Same pattern as ProtectedModule.getValue, but for the protect module: it raises
         * gotNewProtectModule and returns the entity index, or null.
         */
        protected Object getValue()
        {
            gotNewProtectModule = true;
            IModule mod = pgRef.protectModule();
            return ((mod == null) ? null : new Integer(mod.entityInfo().index));
        }

        public Object outer()
        {
            return ProtectionGroupModel.this;
        }
    }
}
