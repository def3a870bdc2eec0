package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

/**
 * This class is used to monitor the ITdmPortModel of a port and its
 * IInterfaceModel. Based on their attributes it synchronizes a NetLink.
 *
 */
public class PhantomLinkStateMachine extends CmsObservable implements IObserver
{
    /** The NetLink.*/
    private NetLink nl;

    /** The source or destination NE to which the port belongs.*/
    private NetElement ne;

    /**
     *  The index of the port. Using this we receive the TDM port.
     */
    private int entIdx;

    /** The SDebug instance */
    private SDebug db;

    /** The ITdmPortModel */
    private ITdmPortModel pm;

    /** The IInterfaceModel */
    private IInterfaceModel im;

    /** The EQ Type ( the equipment type of the port)*/
    private int eqType;

    /**
     * Constructor of this class.
     * @param nl <code>NetLink</code>
     * @param ne <code>NetElement</code>
     * @param index <code>int</code> The index.
     * @param db <code>SDebug</code>
     */
    public PhantomLinkStateMachine(NetLink nl, NetElement ne, int index,
                                   SDebug db)
    {
        // pm and im start null, and eqType starts at -1 as the not-yet-known value.
        this.nl = nl;
        this.ne = ne;
        this.entIdx = index;
        this.db = db;
        pm = null;
        im = null;
        eqType = -1;

        // Get the ITdmPort model and register a notification with it. If it is
        // not found register a notification with the network element.
        registerWithPM();

        // Get the IInterfaceModel and register for notification.
        registerWithIM();
    }

    /**
     * It creates the ITdmPortModel by using the index received from the
     * constructor.
     * @return <code>ITdmPortModel</code> if found else null.
     */
    private ITdmPortModel acquirePortModel()
    {
        // Add PortModel observation only if the NetElement is in connected state
        if (ne.getConnectionState())
        {
            ITdmPortModel portModel = null;

            try
            {
                // Get the EntityTable
                IEntityTableModel entTable = ne.getNodeModel().getEntityTable();
                if (entTable == null)
                    return null;

                // Get the ITdmPortModel based on the index received
                IEntityModel entModel = entTable.getEntityModelByIndex(entIdx);

                if (entModel == null || !( (entModel instanceof ITdmPortModel)))
                    return null;

                // Set the portModel
                portModel = (ITdmPortModel) entModel;
                pm = portModel;
            }
            catch (AbstractCmsIOException ex)
            {
                if (db.on()) SDebug.printStackTrace(ex);
                return null;
            }
            catch (AbstractCmsNoSuchEntityException ex)
            {
                if (db.on())
                {
                    SDebug.printStackTrace(ex);
                    db.println("registerWithPM: No such entity for ent idx => "
                               + entIdx);
                }
                return null;
            }
        }
        else
            return null;

        return pm;
    }

    /**
     * Registers the IInterfaceModel from the ITdmPortModel with this class as
     * the observer.
     */
    private void registerWithIM()
    {
        boolean needToObserveNE = false;

        if (pm == null)
            pm = acquirePortModel();

        if (pm == null)
            needToObserveNE = true;
        else
        {
            im = pm.getInterfaceModel();

            // If we got the interface model register for CHANGED/DELETED on it
            if (im != null)
            {
                ModelIndirectObservable.instance().addObserver(im, this);
                if (db.on())
                    db.println("registerWithIM: observing InterfaceModel on "
                               + ne.getHostName());

                // If we were observing the NE, we don't need to any more.
                ne.deleteObserver(this);

                // Update the protection type
                updateProtType();
            }
            else
                needToObserveNE = true;
        }

        if (needToObserveNE)
        {
            if (db.on())
                db.println("registerWithIM: observing NE " + ne.getHostName());
            ne.addObserver(this);
        }
    }

    /**
     * Deregisters from the IInterfaceModel.
     */
    private void deregisterWithIM()
    {
        if (im != null)
        {
            ModelIndirectObservable.instance().deleteObserver(im, this);

            if (db.on())
                db.println(
                    "deregisterWithIM: deleted IntefaceModel observation on NE "
                    + ne.getHostName());
            im = null;
        }
    }

    /**
     * Registers with ITdmPortModel for CHANGED/DELETED events.
     */
    private void registerWithPM()
    {
        if (pm == null)
            pm = acquirePortModel();

        if (pm != null)
        {
            ModelIndirectObservable.instance().addObserver(pm, this);
            // Records the equipment type at registration. Later PM CHANGED events compare against
            // this value.
            eqType = pm.getEqType();

            if (db.on())
                db.println("registerWithPM: observing PortModel on " +
                           ne.getHostName());
        }
        else
        {
            if (db.on())
                db.println("registerWithPM: observing NE " + ne.getHostName());

            ne.addObserver(this);
        }
    }

    /**
     * Deregisters with ITdmPortModel for CHANGED/DELETED events.
     */
    private void deregisterWithPM()
    {
        if (pm != null)
        {
            ModelIndirectObservable.instance().deleteObserver(pm, this);
            if (db.on())
                db.println(
                    "deregisterWithPM: deleted PortModel observation on NE "
                    + ne.getHostName());
            pm = null;
        }
    }

    /**
     * @return the Equipment Type
     */
    protected int getEqType()
    {
        return eqType;
    }

    /**
     * Updates the EQ Type.
     */
    private void updateEqType()
    {
        try
        {
            // If you got the PortModel and if the EQ Type is not equal, then
            // update the EQ Type and update the link physical type as well.
            if (pm != null)
            {
                // The link physical type is rewritten only when the equipment type actually
                // differs from the last value recorded.
                if (pm.getEqType() != eqType)
                {
                    // Update the EQ type and link type
                    if (db.on())
                        db.println(
                            "updateEqType: eqType changed, old => " + eqType +
                            ", new => " + pm.getEqType());

                    eqType = pm.getEqType();
                    nl.setPhysicalType(NetLink.getLinkPhysicalType(eqType));
                }
            }
        }
        catch (AbstractCmsIOException ex)
        {
            if (db.on()) SDebug.printStackTrace(ex);
        }
    }

    /**
     * This method examines the IInterfaceModel and the ITdmPortModel and
     * depending on those it synchronizes the Link protection type.
     */
    private void updateProtType()
    {
        if (pm != null)
        {
            // Check if it has Optical protection ( example 1+1 )
            if (pm.hasOpticalProtection())
            {
                // If the NetLink is not protected, then find out if it is 1+1
                if (!nl.isProtected())
                {
                    // We need the IInterfaceModel to find out the active port
                    try
                    {
                        if (pm.isOnePlusOnePortActive())
                        {
                            if (db.on())
                                db.println(
                                    "updateProtType: protType changed old => Unprot, new => 1+1");

                            nl.setProtectionType(1);
                        }
                        else
                        {
                            if (db.on())
                                db.println("updateProtType: ERROR: Port " +
                                           "incorrectly provisioned as " +
                                           "protect port for 1+1 Protection " +
                                           "Group");
                        }
                    }
                    catch (NoSuchInterface ex)
                    {
                        if (db.on())
                        {
                            db.println(
                                "updateProtType: caught Exception => ");
                            SDebug.printStackTrace(ex);
                        }
                    }
                    catch (WrongInterfaceType ex)
                    {
                        if (db.on())
                        {
                            db.println(
                                "updateProtType: caught Exception => ");
                            SDebug.printStackTrace(ex);
                        }
                    }
                }
            }
            else
            {
                // If no Optical protection, then set the protection type as
                // Unprotected.
                if (nl.isProtected())
                {
                    if (db.on())
                        db.println(
                            "updateProtType: protType changed old => 1+1, new => Unprot");

                    // Set the protection type as Unprotected.
                    nl.setProtectionType(3);
                }
            }
        }
        else
        {
            if (db.on())
                db.println("updateProtType: PortModel is null");
        }
    }

    /**
     * Removes all registrations.
     */
    public void dispose()
    {
        if (db.on())
            db.println("dispose: disposing PhantomLinkStateMachine");

        // Deregister with PM
        deregisterWithPM();

        // Deregister with IM
        deregisterWithIM();

        // Deregister with the NetElement
        ne.deleteObserver(this);

        // Broadcast DELETED event
        setChanged();
        notifyObservers(ModelUpdateType.DELETED);
    }

    /**
     * Overridden update method of IObserver.
     * @param object <code>Object</code> The observable entity that send the update.
     * @param arg Object The event type CHANGED/DELETED.
     */
    public void update(IObservable object, Object arg)
    {
        // Received update from ITdmPortModel
        if (object instanceof ITdmPortModel)
        {
            ITdmPortModel pm = (ITdmPortModel) object;

            // If the object is deleted, clean up
            if (arg == ModelUpdateType.DELETED)
            {
                if (db.on())
                    db.println(
                        "PhantomLinkStateMachine.update: received DELETED event from PortModel on NE " +
                        ne.getHostName());

                dispose();
            }
            // If the object is changed, then we need to re-examine the EQ type
            else if (arg == ModelUpdateType.CHANGED)
            {
                if (db.on())
                    db.println(
                        "PhantomLinkStateMachine.update: received CHANGED event from PortModel on NE " +
                        ne.getHostName());

                updateEqType();
            }
        }
        // Received update from IInterfaceModel
        else if (object instanceof IInterfaceModel)
        {
            // If the object is changed, then we need to re-examine the protection type
            if (arg == ModelUpdateType.CHANGED)
            {
                if (db.on())
                    db.println(
                        "PhantomLinkStateMaching.update: received CHANGED event from InterfaceModel " +
                        object);

                updateProtType();
            }
            // If the object is deleted, deregister with this object.
            else if (arg == ModelUpdateType.DELETED)
            {
                if (db.on())
                    db.println(
                        "PhantomLinkStateMachine.update: received DELETED event from InterfaceModel " +
                        object);

                // Only the interface observation is dropped. The PM observation stays, and the
                // NE is observed again so that an NE CHANGED event re-registers.
                deregisterWithIM();
                ne.addObserver(this);
            }
        }
        // Received update from NetElement
        else if (object instanceof NetElement)
        {
            NetElement anne = (NetElement) object;

            // If the NE is changed, register with PM and then register with IM.
            if (arg == ModelUpdateType.CHANGED)
            {
                if (db.on())
                    db.println(
                        "PhantomLinkStateMachine.update: received CHANGED event from NE " +
                        anne.getHostName());
                registerWithPM();
                registerWithIM();
            }
            // If the NE is deleted, then we need to clean up
            else if (arg == ModelUpdateType.DELETED)
            {
                if (db.on())
                    db.println(
                        "PhantomLinkStateMachine.update: received DELETED event from NE " +
                        anne.getHostName());
                dispose();
            }
        }
    }

}
