package sellatix.cms.model;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.EtherMedia.General;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * Implements a model for the IOS access settings of an IOS module.
 */
public class IosAccessModel extends Model
{
    /**
     * The parent node model.
     */
    private NodeModelDelegate nodeModel;

    /**
     * Console Port Access.
     */
    private ConsolePortAccess consolePortAccess;

    /**
     * Radius Relay Server Access.
     */
    private RadiusRelayAccess radiusRelayAccess;

    /**
     * The event dispatcher.
     */
    private EventDispatcher dispatcher;

    /**
     * Creates the model for the given entity index.
     */
    public IosAccessModel(NodeModelDelegate nodeModel, int entityIndex)
    {
        // The debug channel must come from the parent before anything else, since every later step
        // may log through db.
        super(nodeModel.getChildDebug(IosAccessModel.class));

        if(db.on)
        {
            db.println("Creating a new IosAccessModel for entityIndex=" + entityIndex);
        }

        // Set for the CmsObservable regarding register/unregister.
        this.index = entityIndex;

        // The parent node model.
        this.nodeModel = nodeModel;

        // The Event dispatcher.
        this.dispatcher = nodeModel.getDispatcher();
        // Without a dispatcher the model still works but never hears of changes made elsewhere;
        // dispose checks the same field so it will not unregister what was never registered.
        if(this.dispatcher != null)
        {
            // Register with the EventDispatcher for any changes.
            dispatcher.addObserver(2, this.index, this);

            if(db.on)
            { 
                db.println("ADDED observer for index: " + this.index);
            }
        }
        else
        { 
            if(db.on)
            {
                db.println("Could not register with EventDispatcher for IosAccessModel changes.");
            }
        }

        consolePortAccess =
            new ConsolePortAccess(nodeModel, "IosAccessModel::ConsolePortAccess");

        radiusRelayAccess =
            new RadiusRelayAccess(nodeModel, "IosAccessModel::RadiusRelayAccess");

        // Runs after both cached values exist, so any initialisation in the base class can already
        // reach them.
        this.init0();
    }

    /**
     * Sets the ConsolePort Access.
     */
    public void setConsolePortAccess(boolean consolePortAccess)
        throws xNoSuchEquipment, xNotSupportedOnEquipment
        {
            try
            {
                // Write goes through the CachedValue, which ends in
                // RadiusRelayAccess/ConsolePortAccess setValue and the EtherMedia IDL call.
                this.consolePortAccess.set(new Boolean(consolePortAccess));
            }
            catch(xNoSuchEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(xNotSupportedOnEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(UserException ue)
            {
                db.printStackTrace(ue);
                throw NodeModelDelegate.doUnknown(this.db,"setConsolePortAccess", ue);
            }
        }

    /**
     * Gets the ConsolePort Access.
     */
    public boolean getConsolePortAccess()
        throws xNoSuchEquipment, xNotSupportedOnEquipment
        {
            try
            {
                // The cached value always holds a Boolean, because getValue only ever returns one;
                // a null would fail here.
                return ((Boolean)consolePortAccess.get()).booleanValue();
            }
            catch(xNoSuchEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(xNotSupportedOnEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(UserException ue)
            {
                db.printStackTrace(ue);
                throw NodeModelDelegate.doUnknown(this.db,"getConsolePortAccess", ue);
            }
        }


    /**
     * Sets the Radius Relay Access.
     */
    public void setRadiusRelayAccess(boolean radiusRelayAccess)
        throws xNoSuchEquipment, xNotSupportedOnEquipment
        {
            try
            {
                this.radiusRelayAccess.set(new Boolean(radiusRelayAccess));
            }
            catch(xNoSuchEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(xNotSupportedOnEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(UserException ue)
            {
                db.printStackTrace(ue);
                throw NodeModelDelegate.doUnknown(this.db,"setRadiusRelayAccess", ue);
            }
        }

    /**
     * Gets the Radius Relay Access.
     */
    public boolean getRadiusRelayAccess()
        throws xNoSuchEquipment, xNotSupportedOnEquipment
        {
            try
            {
                // Same Boolean rule as the console port value: getValue always builds a Boolean.
                return ((Boolean)radiusRelayAccess.get()).booleanValue();
            }
            catch(xNoSuchEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(xNotSupportedOnEquipment e)
            {
                db.printStackTrace(e);
                throw e;
            }
            catch(UserException ue)
            {
                db.printStackTrace(ue);
                throw NodeModelDelegate.doUnknown(this.db,"getRadiusRelayAccess", ue);
            }
        }



    /**
     * We do have a NodeModel.
     * 
     * @return The NodeModel.
     */
    public INodeModel getNodeModel()
    {
        return this.nodeModel;
    }

    /**
     * Clean things up.
     */
    public void dispose()
    {
        if(db.on())
        {
            db.println("IosAccessModel::dispose()");
        }

        // Unregister with the event dispatcher.
        if(this.dispatcher != null)
        { 
            // Must use the same category and index as the constructor's addObserver.
            this.dispatcher.deleteObserver(2, this.index, this);
        }

        // The cached values are disposed before the base class so they no longer refer to a live
        // model.
        consolePortAccess.dispose();
        radiusRelayAccess.dispose();

        super.dispose();
    }

    /**
     * Update values from other changes that we did in the IDL.
     * 
     * @see sellatix.cms.model.Model#updateLocal()
     */
    protected void updateLocal()
    {
        if(db.on())
        {
            db.println("IosAccessModel::updateLocal()");
        }

        // Both values are re-read before setChanged so observers notified by the base class see
        // fresh data.
        consolePortAccess.update();
        radiusRelayAccess.update();

        // Marks this Observable as changed; without it the base class notification would not reach
        // observers.
        setChanged();
        super.updateLocal();
    }

    /**
     * Called when this object is changed.
     * 
     * @param observable The CmsObservable that called us.
     * @param info The ObjectMessageInfo with info about the cause of the change.
     */
    public void update(Observable observable, Object info)
    {
        // Is the Observable named CmsObservable?
        if(observable instanceof CmsObservable)
        {
            // The cast assumes every notification from a CmsObservable carries an
            // ObjectMessageInfo; any other argument throws ClassCastException here.
            switch(((ObjectMessageInfo)info).getUpdateType())
            {
                // Only update type 1 triggers a refresh from the equipment; every other type is
                // ignored by this model.
                case 1:
                    if(db.on())
                    {
                        db.println("IosAccessModel making local changes.");
                    }
                    updateLocal();

                    break;

                default:
                    break;
            }
        }
        else
        {
            db.println("IosAccessModel update(): Unrecognized Observable = " + observable + ", arg = " + info);
        }
    }

    /**
     * @return an EtherMedia object
     */
    protected General getEtherMediaRef()
    {
        // Looked up on each call rather than stored, so a replaced reference in the repository is
        // picked up.
        return nodeModel.getIorRepository().getEtherMediaRef();
    }

    /**
     * Generic exception handler method that prints a stack trace.
     * 
     * @param callerName The name of the caller method.
     * @param ue The UserException that was thrown.
     * @return the UNKNOWN exception for the caller to throw
     */
    protected UNKNOWN doUnknown(String callerName, UserException ue)
    {
        db.println("Caught unexpected exception in " + callerName);
        db.printStackTrace(ue);
        return new UNKNOWN("Caught unexpected exception in " + callerName + " : " + ue);
    }

    /**
     * Makes the IOS module at the given entity index create its access model.
     */
    public static void xmlInit(NodeModelDelegate nmd, Class clazz, int entityIndex)
    {
        // Used from XML-driven startup; asking the IOS module for its access model is what creates
        // it.
        EntityTableModel etm = nmd.getEntityTableModel();
        IEntityModel entityModel = null;

        try{
            entityModel = etm.getEntityModelByIndex(entityIndex);
        }
        catch(AbstractCmsNoSuchEntityException e){
            // An unknown index leaves the model null, which fails the instanceof test below, so
            // nothing is created and no error escapes.
            entityModel = null;
        }

        // Entities that are not IOS modules are skipped without effect.
        if(entityModel instanceof IosModuleModel){
            IosModuleModel model = (IosModuleModel) entityModel;
            model.getIosAccess();
        }
    }


    ///////////////////////////////////////////////////////////////////
    //
    //                          Inner Classes
    //
    //

    /**
     * Class that wraps properties that are read/write using the 
     * get/set methods in IDL interfaces.
     */
    private class ConsolePortAccess extends CachedValue
    {
        /**
         * Simple Constructor.
         */
        public ConsolePortAccess(NodeModelDelegate nodeModel, String displayName)
        {
            super(nodeModel, displayName);
        }

        /**
         * Returns the value referenced by this CachedValue.
         * This method should invoke a get method on the EtherMedia IDL
         * interface.
         */
        protected Object getValue()
            throws xNoSuchEquipment, xNotSupportedOnEquipment
            {
                // Reads the console port setting for this model's entity index from the equipment.
                return new Boolean(getEtherMediaRef().
                        getIosConsolePortAccess(IosAccessModel.this.index));
            }

        /**
         * Sets the value referenced by this CachedValue.
         * The value passed in is the new value for this CachedValue.
         * This method should invoke a set method on EtherMedia.
         */
        protected void setValue(Object value)
            throws xNoSuchEquipment, xNotSupportedOnEquipment
            {
                // The value must be a Boolean; anything else throws ClassCastException before the
                // IDL call.
                getEtherMediaRef().setIosConsolePortAccess(IosAccessModel.this.index, ((Boolean)value).booleanValue());
            }

        /**
         * Returns the enclosing model.
         */
        public Object outer()
        {
            return IosAccessModel.this;
        }
    }  // end class ConsolePortAccess

    /**
     * Class that wraps properties that are read/write using the 
     * get/set methods in IDL interfaces.
     */
    private class RadiusRelayAccess extends CachedValue
    {
        /**
         * Simple Constructor.
         */
        public RadiusRelayAccess(NodeModelDelegate nodeModel, String displayName)
        {
            super(nodeModel, displayName);
        }

        /**
         * Returns the value referenced by this CachedValue.
         * This method should invoke a get method on the EtherMedia IDL
         * interface.
         */
        protected Object getValue()
            throws xNoSuchEquipment, xNotSupportedOnEquipment
            {
                // Reads the RADIUS relay setting for this model's entity index.
                return new Boolean(getEtherMediaRef().
                        getIosRadiusRelayAccess(IosAccessModel.this.index));
            }

        /**
         * Sets the value referenced by this CachedValue.
         * The value passed in is the new value for this CachedValue.
         * This method should invoke a set method on EtherMedia.
         */
        protected void setValue(Object value)
            throws xNoSuchEquipment, xNotSupportedOnEquipment
            {
                // The setter name differs from the getter, setIosRadiusRelayFunctionAccess against
                // getIosRadiusRelayAccess; both are keyed by the same entity index.
                getEtherMediaRef().setIosRadiusRelayFunctionAccess(IosAccessModel.this.index, ((Boolean)value).booleanValue());
            }

        /**
         * Returns the enclosing model.
         */
        public Object outer()
        {
            return IosAccessModel.this;
        }
    } // end class RadiusRelayAccess
}
