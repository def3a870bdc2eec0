package sellatix.cms.model;

import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Set;

/**
 * This class aggregates IElementModels. It forwards calls to a delegate.
 */

public class ElementModels extends NetModelObserver implements IElementModels,
                                                               IObserver

{

    public static final int CMN_NAME_LENGTH = 32;

    private IElementModels delegate;
    private INodeModel nm;

    /**
     * Observers of this notifier only get a notification when a new
     * BlsrModel is created.
     */
    private NewBlsrModelNotifier nbmn = new NewBlsrModelNotifier();
    private DeletedBlsrModelNotifier dbmn = new DeletedBlsrModelNotifier();
    private Set currentBlsrModels;

    /**
     * Class that sends notification of BlsrModel creations.
     */
    private class NewBlsrModelNotifier extends UObservable
    {
        /**
         * setChanged is required before each notify, otherwise the observable base drops the
         * notification.
         */
        public void notifyObservers(Object obj)
        {
            setChanged();
            super.notifyObservers(obj);
        }

        /**
         * The no-argument form does nothing, so observers only ever receive the set of affected
         * models.
         */
        public void notifyObservers() {};
    }

    /**
     * Class that sends notification of BlsrModel deletions.
     */
    private class DeletedBlsrModelNotifier extends UObservable
    {
        public void notifyObservers(Object obj)
        {
            setChanged();
            super.notifyObservers(obj);
        }

        public void notifyObservers() {};
    }

    /**
     * Truncates an element name to the given maximum length.
     *
     * @param  elementName   the name to be truncated
     * @param  maxLength     the maximum length
     * @return               truncated string
     */
    public static String truncateString(String elementName, int maxLength)
    {
        // A name of exactly maxLength characters is returned unchanged; for example a 40-character
        // name with maxLength 32 keeps its first 32 characters. A null name throws.
        return  elementName.length() <=  maxLength ?
                elementName :
                elementName.substring(0,maxLength);
    }

    /**
     * Truncates an element name to the maximum allowed for a CMN Name string.
     *
     * @param elementName  the name to be truncated
     * @return             truncated string
     */
    public static String truncateString(String elementName)
    {
        return truncateString(elementName, CMN_NAME_LENGTH);
    }

    /**
     * Construct an instance of ElementModels.
     */
    public ElementModels(NodeModel nm)
    {
        super(nm.db.getChildDebug("ElementModels"));
        this.nm = nm;
    }

    public void destroy()
    {
        if (db.on()) db.println("destroy");
        super.destroy();
    }

    /**
     * Destroys the delegate. Performs all necessary cleanup.
     */
    private void destroyDelegate()
    {
        if (db.on()) db.println("destroyDelegate");

        // stop receiving notifcations
        ModelIndirectObservable.instance().deleteObserver(delegate, (IObserver) this);

        delegate = null;
    }

    /**
     * <b>Clients should call this method when this object is finished
     * being used.</b>
     */
    public void dispose()
    {
        if (db.on()) db.println("dispose");

        // Observers are removed from the BLSR models before the delegate is dropped, since
        // discarding the set first would leave them registered.
        if (currentBlsrModels != null)
        {
            deleteBlsrModelObserver(currentBlsrModels);
            currentBlsrModels = null;
        }
        if (delegate != null)
        {
            destroyDelegate();
        }
        super.dispose();
    }

    public INodeModel getNodeModel()
    {
        return nm;
    }

    /**
     * Get the blsr elements.
     * 
     * @see sellatix.cms.model.IElementModels#getBlsrElements()
     */
    public Set /*IBlsrModel*/  getBlsrElements()
    {
        // we never return NULL
        return (delegate == null) ? new HashSet() : delegate.getBlsrElements();
    }

    public void createBlsr(IBlsrProvision prov, int producttype, String comValue)  throws Busy, ProvisionError
    {
        // Use Patriot Extensions if available
        if (delegate.getNodeModel().provides(Feature.BLSR_PATRIOT_EXTENSIONS)) {
            delegate.createBlsr(prov, producttype, comValue);
        } else {
            // Without the extensions, only allow Ring IDs between 0 and 9999
            try {
                // For example, ring ID 10000 is rejected here before reaching the delegate.
                if (prov.getGlobalRingId() < 0 || prov.getGlobalRingId() > 9999)
                {
                    throw new ProvisionError("Ring ID must be a number between 0 and 9999");
                }
                delegate.createBlsr(prov, producttype, comValue);
            } catch (UnsupportedOperation e) {
                SDebug.printStackTrace(e);
            }
        }
    }

    public Set getBlsrAvailableEntities(int entityType)
    {
        // NPE check
        Set availableEntities = new HashSet();
        if (null != delegate)
        {
            try
            {
                availableEntities = delegate.getBlsrAvailableEntities(entityType);
            }
            catch (NullPointerException npe)
            {
                db.println("NullPointerException caught in ElementModels::getBlsrAvailableEntities()");

                SDebug.printStackTrace(npe);
            }
        }
        return availableEntities;
    }

    public IBlsrLimits getBlsrLimits()
    {
        // Support Patriot Extensions if available on this node.
        if (null != delegate &&
            delegate.getNodeModel().provides(
                Feature.BLSR_PATRIOT_EXTENSIONS))
        {
            return delegate.getBlsrLimits();
        } else
        {
            // Fixed limits used when the node lacks the extensions or no delegate is set: 16 rings
            // for NE types starting with "15600", otherwise 2.
            return new IBlsrLimits()
            {
                public short getMaxBlsr()
                {
                    return (short) (nm.getNeType().startsWith("15600") ? 16 : 2);
                }

                public short getMax4FBlsr()
                {
                    return 1;
                }

                public short getMaxNodesIn2FiberRing()
                {
                    return 32;
                }

                public short getMaxNodesIn4FiberRing()
                {
                    return 32;
                }

                public short getRingNameLength()
                {
                    return 4;
                }
            };
        }
    }

    /**
     * Sets the delegate. <b> This method should be called in order to use this
     * class. </b>
     */
    public void setDelegate(IElementModels delegate)
    {
        // Computed before the field is overwritten; notification is only sent when the delegate
        // really changes.
        boolean changed = delegate != this.delegate;

        // The previous delegate is unregistered first so events from it no longer reach this
        // object.
        if (this.delegate != null)
            ModelIndirectObservable.instance().deleteObserver(this.delegate, (IObserver) this);

        this.delegate = delegate;

        ModelIndirectObservable.instance().addObserver(this.delegate, (IObserver) this);

        // Assumes a non-null delegate; this seeds the baseline that discoverBlsrChanges compares
        // against and starts observing each model.
        currentBlsrModels = delegate.getBlsrElements();
        addBlsrModelObserver(currentBlsrModels);

        if (changed)
        {
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        }
    }

    public void update(IObservable observable, Object object)
    {
        // Delegate events are forwarded to this object's observers first, then the BLSR set is
        // rechecked for models that appeared or vanished.
        if (observable == delegate ||
            (delegate != null && delegate.equals(observable)))
        {
            if (db.on) db.println("Sending update Message " + object);

            setChanged();
            notifyObservers(object);

            discoverBlsrChanges();
        }
        // A single BLSR model reporting its own deletion triggers the same recheck, since the
        // delegate may not announce it.
        if (observable instanceof IBlsrModel)
        {
            if (object.equals(ModelUpdateType.DELETED))
            {
                discoverBlsrChanges();
            }
        }
    }

    /**
     * Compares the delegate's current BLSR set with the last known one and reports additions and
     * removals through the two notifiers. Requires a delegate and a non-null currentBlsrModels,
     * which setDelegate provides.
     */
    private synchronized void discoverBlsrChanges()
    {
        Set found = delegate.getBlsrElements();

        // Copy taken before found is reduced by removeAll, so it keeps the full current set and
        // becomes the new baseline at the end.
        Set thauchanges = new HashSet(found);

        // Check the BlsrModel differences to detect any new BlsrModel instances.
        // first condition: found - old is not empty
        // second condition: handle case where found shares no model with old
        if ((found.removeAll(currentBlsrModels)) ||
            (found.size() > 0))
        {
            // We have new BlsrModel(s) -- notify observers
            if (found.size() > 0)
            {
                db.fine("Sending update Message -- found " + found.size() +
                        " new BlsrModels!");

                nbmn.notifyObservers(found);
                addBlsrModelObserver(found);

            }
        }

        // Check the BlsrModel differences to detect any old BlsrModel instances.
        // first condition: old - found is not empty
        // second condition: handle case where old shares no model with found
        if ((currentBlsrModels.removeAll(thauchanges)) ||
            (currentBlsrModels.size() > 0))
        {
            // We have removed BlsrModel(s) -- notify observers
            if (currentBlsrModels.size() > 0)
            {
                db.fine("Sending update Message -- " +
                        currentBlsrModels.size() +
                        " BlsrModels removed!");

                dbmn.notifyObservers(currentBlsrModels);
                deleteBlsrModelObserver(currentBlsrModels);
            }
        }

        // reset the current blsr models
        currentBlsrModels = thauchanges;
    }

  /**
   * Registers "this" as a listener for each BlsrModel in the notification.
   * @param blsrs  the data model for the bsrl
   */

    private void addBlsrModelObserver(Set blsrs)
    {
        Iterator itr = blsrs.iterator();
        while (itr.hasNext())
        {
            IBlsrModel mdl = (IBlsrModel) itr.next();
            mdl.addObserver((IObserver) this);
        }
    }

    private void deleteBlsrModelObserver(Set blsrs)
    {
        Iterator itr = blsrs.iterator();
        while (itr.hasNext())
        {
            IBlsrModel mdl = (IBlsrModel) itr.next();
            mdl.deleteObserver((IObserver) this);
        }
    }

    public Observable getCreationBlsrNotifier()
    {
        return nbmn;
    }

    public Observable getDeletionBlsrNotifier()
    {
        return dbmn;
    }

    public Set getOnePlusOneElements()
    {
        return delegate.getOnePlusOneElements();
    }

    public boolean createOnePlusOne(int selected_231,
                                    int selected_232,
                                    IRevertiveBehavior networkType,
                                    boolean reversionSwitch,
                                    String protectionName)
    {
        return delegate.createOnePlusOne(selected_231, selected_232, networkType, reversionSwitch, protectionName);
    }

    // For a given entity model, we retrieve the element model.
    /* (non-Javadoc)
     * @see sellatix.cms.model.IElementModels#getIElementModel(sellatix.cms.model.IEntityModel)
     */
    public IElementModel getIElementModel(IEntityModel nem)
        throws AbstractCmsNoSuchElementException
    {
        // Returns null rather than throwing when no delegate is set.
        return (delegate == null) ? null : delegate.getIElementModel(nem);
    }

    public Set getOnePlusOneCompatibleEntities(IElementModel eme)
    {
        // the delegate may not be set yet
        return (delegate == null) ? (new HashSet()) :
                delegate.getOnePlusOneCompatibleEntities(eme) ;
    }
}
