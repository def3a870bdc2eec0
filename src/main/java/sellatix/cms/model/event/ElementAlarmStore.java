/*
 * Keeps a tree of in-memory alarm stores for one network element: a root store for the node, child
 * stores per shelf, and grandchild stores per card slot, all created on first use. Incoming event
 * batches enter through addEvents on the root, which routes each event to the matching shelf or
 * card store to be stored and then correlates it upward through the shelf and root. The root
 * counts transient events and trims them when they pass a high-water mark, then tells observers
 * what was removed and what was added. Per-entity alarm severity counts are kept in a map that
 * exists only while at least one caller has enabled port alarm status.
 */
package sellatix.cms.model.event;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

/**
 * This class is the actual impl of storing Alarms in an in-memory data structure.
 * <p/>
 * One Instance of this class exists per entity identified.
 * <p/>
 * Combo cards and Y-Cables represent unique use cases that must be handled by
 * this class to develop the AlarmStatus for the class IEntityWithAlarmStatus
 * implementors.  The class can be instantiated based on a Key String, which
 * represents an entity and a child entity, all encoded into one key.  In the
 * case of a Y-Cable or at a Module, the key would be the same module, so it is
 * impossible to tell to whom the alarm status applies.  This is solved by
 * specifying an entity and child (a plugged in SFP, e.g.).  A Combo card at
 * the module level has the same issues.  The solution is to generate a
 * prefix alarm status entity based on the entity type (the equipment type).
 * This solution is best for the Shelf/Card based views.
 */

public class ElementAlarmStore extends AbstractAlarmStore implements ICardAlarmStore
{
    /**
     * Instance field, not a constant: each constructor appends the platform name to it, so every
     * store builds its own preference key from "ctc." plus that name.
     */
    private String PROP_KEY = "ctc.";
    private final static String PROP_TR_LOWATER = "node.tr.lowater";
    private final static String PROP_TR_HIWATER = "node.tr.hiwater";
    /**
     * Defaults used when the preferences hold no low or high transient threshold.
     */
    private final static int DEF_TR_LOWATER = 25;
    private final static int DEF_TR_HIWATER = 50;
    /**
     * Floor for the high-water mark, so a configured value below 20 cannot make trimming happen
     * after almost every batch.
     */
    private final static int MIN_TR_HIWATER = 20;

    /**
     * Set only by the public constructor; child stores get null here and reach the node model
     * through their parent chain.
     */
    private NodeModelDelegate nodeModel;

    /**
     * Number of transient events counted since the last trim or flush; only the root store
     * increments it.
     */
    private int trCount;
    private int trLoWater;
    private int trHiWater;
    boolean isComboCard;

    /**
     * Maps an entity key from makeAlarmStatusContainerKey to its AlarmStatus. It is null while
     * port alarm status is disabled, and every lookup then returns null.
     */
    protected HashMap alarmStatusContainer;
    /**
     * Reference count of callers that enabled port alarm status; the map is dropped when it
     * returns to zero.
     */
    protected int portCountUsers = 0;

    private ElementAlarmStore parentStore;

    public ElementAlarmStore(NodeModelDelegate nm, String entity)
    {
        this(nm, entity, null);
    }


    private ElementAlarmStore(String entity, ElementAlarmStore p)
    {
        this(null, entity, p);
    }


    /**
     * The parent is set before getNodeModelDelegate is called, because a child has no node model
     * of its own and must resolve one through the parent.
     */
    private ElementAlarmStore(NodeModelDelegate nm, String entity, ElementAlarmStore p)
    {
        super(entity);
        this.nodeModel = nm;
        this.parentStore = p;

        PROP_KEY += getNodeModelDelegate().getPlatform().getPlatformName();
        trLoWater = Preferences.instance().getInt(PROP_KEY, PROP_TR_LOWATER, DEF_TR_LOWATER);
        trHiWater = Preferences.instance().getInt(PROP_KEY, PROP_TR_HIWATER, DEF_TR_HIWATER);
        isComboCard = false;
        alarmStatusContainer = null;

        // A root store logs through the node's debug object, and a child chains its logger to the
        // parent's, so child output nests under the parent's.
        if(parentStore == null)
        {
            db = new AbstractAlarmStore.AsDebug(nm.getDebug(), name);
        }
        else
        {
            db = new AbstractAlarmStore.AsDebug(parentStore.getDebug(), name);
        }
        // basic protection of thresholds
        if (trHiWater < MIN_TR_HIWATER)
        {
            trHiWater = MIN_TR_HIWATER;
        }

        // Keeps low below high. For example, configured low 60 and high 10 first become high 20
        // and then low 10.
        if (trLoWater >= trHiWater)
        {
            trLoWater = trHiWater / 2;

        }
        db.info("PROP_TR_LOWATER = " + trLoWater + ", PROP_TR_HIWATER = " + trHiWater);
    }


    protected NodeModelDelegate getNodeModelDelegate()
    {
        // Walks up the parent chain until it reaches the root, which holds the node model.
        return parentStore != null ? parentStore.getNodeModelDelegate() : nodeModel;
    }


    /**
     * Must run on a root store, since it reads nodeModel directly. State changes happen under the
     * lock, and observers are notified only after the lock is released.
     */
    public void addEvents(ArrayList events)
    {
        Set transientAlarms = null;
        synchronized(this)
        {
            int nEvents = events.size();
            db.info(name + " adding " + nEvents + " events");

            // transient count before the new events are stored
            int tCount = trCount;

            if(db.isFineEnabled())
            {
                db.fine("***********addEvents() Begins************");
                db.fine("addEvents(): anyEvtArray STARTS :");
                for(Iterator itr = events.iterator(); itr.hasNext();)
                {
                    EventInfo eInfo = (EventInfo) itr.next();
                    db.fine(eInfo.toString());
                }
                db.fine("addEvents(): anyEvtArray ENDS :");
                db.fine("addEvents(): arrayList STARTS:");
                for(Iterator itr = arrayList.iterator(); itr.hasNext();)
                {
                    EventInfo eInfo = (EventInfo) itr.next();
                    db.fine(eInfo.toString());
                }
                db.fine("addEvents(): arrayList ENDS:");
                db.fine("addEvents(): filteredArrayList STARTS:");

                for(Iterator itr = filteredArrayList.iterator(); itr.hasNext();)
                {
                    EventInfo eInfo = (EventInfo) itr.next();
                    db.fine(eInfo.toString());
                }
                db.fine("addEvents(): arrayList ENDS:");
            }

            EventInfo event = null;
            for(int i = 0; i < nEvents; i++)
            {
                event = (EventInfo) events.get(i);

                int shelf = event.getShelfId();
                int slot = event.getSlot();

                EventInfo corl;
                // An event with a slot is stored in its card store. In a multishelf node it is
                // then correlated at the shelf store, and it is always correlated at this root, so
                // each level can pair it with its own stored alarms.
                if(slot != 0)
                {
                    ElementAlarmStore cas = (ElementAlarmStore) getCardAlarmStore(shelf, slot);
                    corl = cas.storeEvent(event);
                    if(nodeModel.isMultishelf())
                    {
                        ElementAlarmStore sas = getShelfAlarmStore(shelf);
                        corl = sas.correlateAlarm(event, corl);
                    }
                    corl = correlateAlarm(event, corl);
                }
                else
                {
                    // A shelf-level event on a multishelf node is stored in the shelf store.
                    // Otherwise, such as shelf 0 or a single-shelf node, the root stores it
                    // itself.
                    if(nodeModel.isMultishelf() && shelf != 0)
                    {
                        ElementAlarmStore sas = getShelfAlarmStore(shelf);
                        corl = sas.storeEvent(event);
                        corl = correlateAlarm(event, corl);
                    }
                    else
                    {
                        corl = storeEvent(event);
                    }
                }

                event.setCorrelated(corl);

                if(db.on())
                    db.fine("addEvent:" + event + " corl=" + corl);
            }

            // Trims the total down to the low-water mark. Example with high 50 and low 25: 40
            // transients before the batch plus 20 new ones gives 60, so discard = 35, and 35 - 40
            // is negative, so the batch is sent unchanged. With 10 before and 45 new, the count is
            // 55, discard is 30 and then 20, so the first 20 transients in the batch are dropped
            // before observers see it.
            if(trCount > trHiWater)
            {
                int discard = trCount - trLoWater;
                transientAlarms = removeTransient(discard);
                trCount = trLoWater;
                discard -= tCount;
                if(discard > 0)
                {
                    ArrayList tmp = new ArrayList(events.size());
                    db.info("TR discarded from new array=" + discard);
                    for(int i = 0; i < events.size(); i++)
                    {
                        event = (EventInfo) events.get(i);
                        if(discard > 0 && event.getState() == 'T')
                            discard--;
                        else
                            tmp.add(event);
                    }

                    events = tmp; // new events
                }
            }


            // Only the direct children are told to drop the removed transients.
            if(transientAlarms != null)
            {
                if(children != null)
                {
                    Collection stored = children.values();
                    Iterator itr = stored.iterator();

                    while(itr.hasNext())
                    {
                        ElementAlarmStore eas = (ElementAlarmStore) itr.next();
                        eas.removeAlarms(transientAlarms);
                    }
                }
            }

            if(db.isFineEnabled())
            {
                db.fine("addEvents(): BEFORE  LEAVING the method");
                db.fine("addEvents(): arrayList STARTS:");
                for(Iterator itr = arrayList.iterator(); itr.hasNext();)
                {
                    EventInfo eInfo = (EventInfo) itr.next();
                    db.fine(eInfo.toString());
                }
                db.fine("addEvents(): arrayList ENDS:");
                db.fine("addEvents(): filteredArrayList STARTS:");

                for(Iterator itr = filteredArrayList.iterator(); itr.hasNext();)
                {
                    EventInfo eInfo = (EventInfo) itr.next();
                    db.fine(eInfo.toString());
                }
                db.fine("addEvents(): shortArrayList ENDS:");
                db.fine("***********addEvents() Ends**************");
            }
        }

        // Removals are announced before the new batch, and only events still left in the trimmed
        // batch are broadcast.
        if(transientAlarms != null)
        {
            storeObservable.setChanged();
            storeObservable.notifyObservers(transientAlarms);
            fireBulkDataSourceChanged();
        }

        if(events.size() > 0)
        {
            storeObservable.setChanged();
            storeObservable.notifyObservers(events);
        }

        updateView();
    }


    /**
     * Returns the existing child for the key, or creates one with the given display name.
     */
    private ElementAlarmStore getChildStore(Object key, String name)
    {
        ElementAlarmStore eas = (ElementAlarmStore) getChild(key);
        if(eas == null)
            eas = (ElementAlarmStore) createChild(key, name);

        return eas;
    }


    public ElementAlarmStore getShelfAlarmStore(int shelf)
    {
        // The child key is the bare shelf number, and "Shelf-n" is only its display name.
        String shelfStr = "Shelf-" + shelf;
        return getChildStore(String.valueOf(shelf), shelfStr);
    }


    public ICardAlarmStore getCardAlarmStore(int slot)
    {
        // A single-slot request is treated as shelf 1.
        return getCardAlarmStore(1, slot);
    }


    public ICardAlarmStore getCardAlarmStore(int shelf, int slot)
    {
        String encodedSlot = "Slot-" + slot;
        ElementAlarmStore eas;

        // On shelf 2 and above, or on any multishelf node, the key is "shelf-slot", such as "2-5".
        // It is looked up here first, and if none is found it is fetched or created under the
        // shelf store, giving a root, shelf, card tree. On a single-shelf node the card store is
        // keyed by slot alone, directly under this store.
        if(shelf > 1 || nodeModel.isMultishelf())
        {
            String key = String.valueOf(shelf);

            key += "-" + String.valueOf(slot);
            eas = (ElementAlarmStore) getChild(key);

            ElementAlarmStore shelfStore;
            if(eas == null)
            {
                shelfStore = getShelfAlarmStore(shelf);
                eas = shelfStore.getChildStore(key, encodedSlot);
            }
        }
        else
        {
            String key = String.valueOf(slot);
            eas = getChildStore(key, encodedSlot);
        }

        return eas;
    }


    public void getPendingAlarms() throws AbstractCmsIOException
    {
        getNodeModelDelegate().synchronizeAlarm();
    }


    /**
     * Sets the combo flag before taking the lock. A null module keeps the previous flag and logs a
     * stack trace.
     */
    public void enablePortAlarmsStatus(IModuleModel module)
    {
        if(module != null)
            isComboCard = ((ModuleModel) module).isComboModule();
        else
        {
            db.println("enablePortAlarmsStatus called with null");
            SDebug.printStackTrace(new Exception());
        }

        db.info(name + " combo=" + isComboCard + " module=(" + module + ")");
        synchronized(this)
        {
            // Rebuilds the map from scratch on each call, so calling again after alarms change
            // resynchronises it.
            if(alarmStatusContainer == null)
                alarmStatusContainer = new HashMap();
            else
                alarmStatusContainer.clear();

            db.info(name + " entering enablePortAlarmsStatus" + " filter-count=" + filteredArrayList.size()
                    + " alarm-count=" + arrayList.size());

            // The rebuild counts only raised events in this store's list, so each entry starts
            // from the currently raised alarms.
            for(int i = 0; i < arrayList.size(); i++)
            {
                EventInfo event = (EventInfo) arrayList.get(i);
                if(event.getState() == 'R')
                {
                    updatePortAlarmStatus(event);
                }
            }

            // Each call must be matched by one disablePortAlarmsStatus, or the map is never
            // released.
            portCountUsers++;

            if(db.isInfoEnabled())
            {
                Set portStatuses = alarmStatusContainer.entrySet();
                db.println("Alarm Status (" + portStatuses.size() + "):");
                for(Iterator itr = portStatuses.iterator(); itr.hasNext();)
                {
                    Map.Entry entry = (Map.Entry) itr.next();
                    db.println("  " + entry.getKey() + " (" + entry.getValue() + ")");
                }
            }

            db.info(name + " exiting enablePortAlarmsStatus" + " filter-count=" + filteredArrayList.size()
                    + " alarm-count=" + arrayList.size() + " " + getNodeModelDelegate().getHostName() + " users="
                    + portCountUsers);
        }
    }


    public synchronized void disablePortAlarmsStatus()
    {
        // Never goes below zero, so extra disable calls are harmless; on reaching zero the map is
        // set to null.
        if(portCountUsers > 0)
            portCountUsers--;
        db.info(name + " disablePortAlarmsStatus " + getNodeModelDelegate().getHostName() + " users=" + portCountUsers);

        if(portCountUsers == 0)
            resetPortAlarmStatus(true);
    }


    public synchronized IAlarmStatus getEntityAlarmStatus(IEntityModel model)
    {
        if(model == null)
        {
            return null;
        }
        int type = model.getEqType();
        int hierarchyNums[] = null;
        // Ports supply their port numbers and pluggables their hierarchy numbers. Any other model
        // is logged and looked up with an empty hierarchy.
        if(model instanceof PortModel)
            hierarchyNums = ((PortModel) model).getPortNum();
        else if(model instanceof PluggableModel)
            hierarchyNums = ((PluggableModel) model).getHierarchyNums();
        else
        {
            hierarchyNums = new int[0];
            if(db.on())
                db.println(name + " invalid model: " + model);
        }
        return getEntityAlarmStatus(type, hierarchyNums);
    }


    /**
     * Returns null when the map is disabled or has no entry for the key. It does not create
     * entries; updatePortAlarmStatus does that.
     */
    private synchronized AlarmStatus getEntityAlarmStatus(int type, int[] hierarchyNums)
    {
        AlarmStatus alms = null;

        if(alarmStatusContainer != null)
        {
            String indx = makeAlarmStatusContainerKey(type, hierarchyNums);
            if(alarmStatusContainer.containsKey(indx))
                alms = (AlarmStatus) alarmStatusContainer.get(indx);
            else if(db.isFineEnabled())
            {
                Set portStatuses = alarmStatusContainer.entrySet();
                if(portStatuses.size() > 0)
                {
                    db.fine("Can't match " + indx + " with " + portStatuses.size() + " entries:");
                    for(Iterator itr = portStatuses.iterator(); itr.hasNext();)
                    {
                        Map.Entry entry = (Map.Entry) itr.next();
                        db.fine("  " + entry.getKey() + " (" + entry.getValue() + ")");
                    }
                }
            }
            if(db.isFineEnabled())
                db.fine(name + " alarm status for equipment=" + type + " entity="
                        + PortHelper.getConcatenatedString(hierarchyNums) + " combo=" + isComboCard + " alarm-status="
                        + alms + " container-size=" + alarmStatusContainer.size());
        }
        else
        {
            if(db.isFineEnabled())
                db.fine(name + " Null alarm status container, eqType=" + type + " entity="
                        + PortHelper.getConcatenatedString(hierarchyNums));
        }
        return alms;
    }


    public synchronized IAlarmStatus getPortAlarmStatus(int type, int port)
    {
        AlarmStatus alms = null;

        if(alarmStatusContainer != null)
        {
            // Looks up a port as a one-level hierarchy, the same key shape used for single-number
            // entity hierarchies.
            String indx = makeAlarmStatusContainerKey(type, new int[] { port });
            if(alarmStatusContainer.containsKey(indx))
                alms = (AlarmStatus) alarmStatusContainer.get(indx);

            db.info(name + " no alarm status for equipment=" + type + " port=" + port + " combo=" + isComboCard
                    + " container-size=" + alarmStatusContainer.size());
        }
        else
        {
            db.info(name + " Null alarm status container, eqType=" + type + " port=" + port);
        }

        return alms;
    }


    /**
     * Remove the cleared alarms from this selected Node Model.
     **/
    public void removeClearedAlarms()
    {
        // Broadcasts the command with this node's id so other stores watching the observable can
        // remove their cleared alarms too.
        super.removeClearedAlarms();

        storeObservable.setChanged();
        storeObservable.notifyObservers(new Object[] { DELETE_CLEARED_ALARM_BUTTON,
                new Integer(getNodeModelDelegate().getNodeId()) });
    }


    public void reset()
    {
        flushAlarmStore();
    }


    /**
     * Flushes this store, then broadcasts the sync command with the node id, then refreshes the
     * view.
     */
    public void flushAlarmStore()
    {
        super.flushStore();

        storeObservable.setChanged();
        storeObservable.notifyObservers(new Object[] { SYNC_ALARM_BUTTON, new Integer(getNodeModelDelegate()
                .getNodeId()) });

        updateView();
    }


    protected synchronized void transientAdded()
    {
        // Child stores ignore this hook, so the threshold in addEvents counts only transients
        // added to the root store.
        if(parentStore == null)
            trCount++;
    }


    /**
     * Removes up to tCount transient events, in list order, and keeps everything else in its
     * original order. Example: [T1, R1, T2, T3] with tCount 2 returns {T1, T2} and leaves [R1,
     * T3].
     */
    private synchronized Set removeTransient(int tCount)
    {
        ArrayList tmp = new ArrayList(arrayList.size());
        Set rem = new HashSet();

        db.info("Transient current=" + trCount + " discarding=" + tCount);

        for(int i = 0; i < arrayList.size(); i++)
        {
            EventInfo event = (EventInfo) arrayList.get(i);
            if(tCount > 0 && event.getState() == 'T')
            {
                rem.add(event);
                tCount--;
            }
            else
                tmp.add(arrayList.get(i));
        }

        arrayList.clear();
        arrayList = tmp;

        return rem;
    }


    /**
     * Receives commands either as a bare Integer or as the first element of an array. It calls the
     * superclass methods directly, so handling a broadcast does not send the command out again.
     */
    public void update(Observable o, Object arg)
    {
        if(arg instanceof Object[] && ((Object[]) arg).length > 0)
            arg = ((Object[]) arg)[0];
        if(arg instanceof Integer)
        {
            Integer cmd = (Integer) arg;
            if(cmd.equals(DELETE_CLEARED_ALARM_BUTTON))
            {
                db.info(name + " update: removeClearedAlarms()");
                super.removeClearedAlarms();
            }
            else if(cmd.equals(SYNC_ALARM_BUTTON))
            {
                db.info(name + " update: SYNC (flushStore)");
                super.flushStore();
            }
        }
    }


    /**
     * Children get no node model and this store as parent, so they resolve the node through
     * getNodeModelDelegate.
     */
    protected AbstractEventStore createInstance(String key)
    {
        return new ElementAlarmStore(null, key, this);
    }


    /**
     * Hook through which stored events update the per-entity severity counts.
     */
    protected void localUpdateStatus(EventInfo event)
    {
        db.info(name + " localUpdateStatus");
        updatePortAlarmStatus(event);
    }


    /**
     * Reset handler for this store
     */
    @Override
    protected void localFlushStore()
    {
        // Clears the map rather than dropping it, so callers that enabled port status keep a live
        // map; the transient count also restarts at zero.
        if(alarmStatusContainer != null)
            alarmStatusContainer.clear();
        super.localFlushStore();
        trCount = 0;
    }


    /**
     * With true, the map becomes null and port status is disabled. With false, it stays allocated
     * but empty.
     */
    private synchronized void resetPortAlarmStatus(boolean flushHashMap)
    {
        // Clear the alarm status container
        if(alarmStatusContainer != null)
        {
            alarmStatusContainer.clear();
            if(flushHashMap)
                alarmStatusContainer = null;
        }
        db.info(name + " Resetting port alarm status " + getNodeModelDelegate().getHostName());
    }


    /**
     * Make a String key from the concatenated hierarchy numbers, prefixed with
     * the type for combo cards.
     *
     * @param type
     *            equipment/port type
     * @param hierarchyNums
     *            entity hierarchy numbers
     */
    private String makeAlarmStatusContainerKey(int type, int[] hierarchyNums)
    {
        // Example: type 3 on a combo card gives "3-" followed by the concatenated numbers, while
        // on any other card the concatenated numbers alone are the key.
        String hStr = PortHelper.getConcatenatedString(hierarchyNums);

        // On a combination card different port types can share the same
        // hierarchy numbers, so the key must start with the type; otherwise
        // the AlarmStatus cannot be told apart by the View.

        if(isComboCard)
            return "" + type + "-" + hStr;
        else
            return hStr;
    }


    /**
     * Updates the alarm status container with the incoming event.
     *
     * @param <code>event</code>
     *            Event information.
     */
    protected synchronized void updatePortAlarmStatus(EventInfo event)
    {
        // We want this to work with the EntityHierarchyNum field, which is a
        // super-set of the (shelf &) slot & port.  Alarms can be affixed to a
        // child of a port:

        int hierarchyNums[] = event.getEntityHierarchyNum();
        // Does nothing while the map is disabled or when the event has no hierarchy numbers.
        if(alarmStatusContainer != null && hierarchyNums.length != 0)
        {
            int type = event.getPortType();
            AlarmStatus alms = getEntityAlarmStatus(type, hierarchyNums);
            // The first event for an entity creates its entry. States other than raised or
            // cleared, such as transient, create the entry but leave its counts unchanged.
            if(alms == null)
            {
                String indx = makeAlarmStatusContainerKey(type, hierarchyNums);
                db.info(name + " creating key " + indx);
                alms = new AlarmStatus();
                alarmStatusContainer.put(indx, alms);
            }
            else if(db.isInfoEnabled())
                db.fine(name + " reusing key " + PortHelper.getConcatenatedString(hierarchyNums));

            // Increment for the raised, decrement for cleared event
            if(event.getState() == 'R')
            {
                alms.incrementSeverity(event.getSeverity());
            }
            else if(event.getState() == 'C')
            {
                alms.decrementSeverity(event.getSeverity());
            }
        }
        else
        {
            if(db.isInfoEnabled())
            {
                // Logs only for child stores that miss a port alarm because the map is disabled.
                if(alarmStatusContainer == null && parentStore != null && event.getPort() > 0)
                    db.info(name + " Null alarmStatusContainer, alarm on port="
                            + PortHelper.getConcatenatedString(hierarchyNums));
            }
        }
    }


    public ElementAlarmStore getParentStore()
    {
        return parentStore;
    }


    /**
     * Sends observers a copy of the current alarms marked as deleted before the superclass tears
     * the store down, so they receive the list before it can be cleared.
     */
    public void destroy()
    {
        db.info("destroy(): arrayList size=" + arrayList.size());
        storeObservable.setChanged();
        storeObservable.notifyObservers(new Object[] { ModelUpdateType.DELETED, new ArrayList(arrayList) });
        super.destroy();

        alarmStatusContainer = null;
    }
}
