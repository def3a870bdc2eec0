package sellatix.cms.model.event;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Set;

public class NetworkAlarmStore extends AbstractAlarmStore {

    //	The AlarmStore singleton
    private static NetworkAlarmStore netAlarmStore;

    protected HashMap netChildren;
    protected HashMap storeObsToKey;
    protected HashMap allNodeKeys;

    //	The synchronized singleton instance.
    public synchronized static NetworkAlarmStore instance() {
        if (netAlarmStore == null)
            netAlarmStore = new NetworkAlarmStore("NetworkAlarmStore");
        return netAlarmStore;
    }

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     * 
     * Updates are either from a node AlarmStore (via AlarmManager)
     * telling me to swap the nodeID, or from the AlarmManager
     * (type = ArrayList)
     * Called via AlarmManager; return any events not in the list
     * Flush (remove) everything
     * or the obsoleted network AlarmStore has been removed and we
     * need to clean up.
     */
    public void update(Observable obs, Object type) {
        //Get the alarm from either the alarmManager or AlarmStore
        if (type instanceof ArrayList) {
            //Might be for a new node.  Insure that it's there.
            ArrayList arrayList = (ArrayList) type;
            // The node key comes from the first event alone, so the batch is taken to belong to
            // one node.
            if (0 != arrayList.size()) {
                EventInfo evt = (EventInfo) arrayList.get(0);
                NodeKey key = addNodeKey(evt.getNodeHostName(), evt.getNodeId());
                mapStoreObservable(obs, key);
                // Events for a node not yet added with addChild are dropped, but their key and
                // observable mapping are still kept.
                if (netChildren.containsKey(key))
                    //We already have it as a child
                    processAlarms(arrayList);
            }
        } else if (type instanceof Set) {
            //Alarm might have been cleared on the node; same thing
            if (db.on())
                db.println("update: removeAlarms (TR)");
            removeAlarms((AbstractCollection) type);
        } else if (type instanceof Integer) {
            //Whoops; Some object was deleted or created.
            Integer message = (Integer) type;

            if (message.equals(NetworkAlarmStore.DELETE_CLEARED_ALARM_BUTTON)) {
                // The key is found from the sending store; an unmapped sender yields null and
                // containsKey(null) is false.
                NodeKey key = (NodeKey) storeObsToKey.get(obs);
                if (netChildren.containsKey(key))
                    removeClearedAlarms(key);
            } else {
                NodeKey key = getNodeKey(message);
                if (netChildren.containsKey(key))
                    //We are pretending that this is a node being deleted
                    flushAlarmStore(key);
            }
        } else if (type instanceof Object[]) {
            Object[] messageParams = (Object[]) type;
            // Only two-element messages are handled: a message code and its argument.
            if (messageParams.length != 2)
                return;

            Integer message = (Integer) messageParams[0];
            Integer nodeIdObj;
            int nodeId;
            if (message.equals(NetworkAlarmStore.DELETE_CLEARED_ALARM_BUTTON)) {
                if (db.on())
                    db.println("update: removeClearedAlarms()");
                nodeIdObj = (Integer) messageParams[1];
                nodeId = nodeIdObj.intValue();
                removeClearedAlarms(getNodeKey(nodeId));
            } else if (message.equals(NetworkAlarmStore.SYNC_ALARM_BUTTON)) {
                if (db.on())
                    db.println("update: flushAlarmStore()");
                nodeIdObj = (Integer) messageParams[1];
                nodeId = nodeIdObj.intValue();
                NodeKey key = getNodeKey(nodeIdObj);
                if (netChildren.containsKey(key))
                    flushAlarmStore(getNodeKey(nodeId));
            } else if (message.equals(ModelUpdateType.DELETED)) {
                //The Node has been removed.
                //We need to remove any outstanding alarms from us, too				
                obs.deleteObserver(this);
                if (db.on())
                    db.println("Removing storeObsToKey entry for " + obs);
                storeObsToKey.remove(obs);
                ArrayList eas = (ArrayList) messageParams[1];
                if (db.on())
                    db.println("update: EAS deleted, size=" + eas.size());
                removeAlarms(eas);
            }
        }
    } //end update method

    public void removeClearedAlarms(int nodeId) {
        removeClearedAlarms(getNodeKey(nodeId));
    }

    /**
     * Remove the cleared alarms for this key.
     * Let the array manipulation method do the synchronization.
     */
    private void removeClearedAlarms(NodeKey key) {
        if (key == null)
            return;

        // The filtered list is checked only when the main list changed, as its events are taken
        // from the main list.
        boolean isModified = removeClearedAlarms(arrayList, key);
        if (isModified)
            removeClearedAlarms(filteredArrayList, key);

        if (isModified)
        {
            fireDataSourceChanged();
        }
    }

    /**
     * Remove the subset of cleared alarms correspond to this key.
     * @param arrayList
     * @param key
     * @return true if alarm store is modified.
     */
    synchronized private boolean removeClearedAlarms(ArrayList arrayList, NodeKey key) {
        EventInfo evt;

        boolean isModified = false;
        for (Iterator i = arrayList.iterator(); i.hasNext();) {
            evt = (EventInfo) i.next();
            try {
                // Every scanned event loses its new flag, not just those of this key.
                evt.setNewAlm(false); //No longer new

                if (key.belongsToMe(evt)) {
                    int evState = evt.getState();
                    // Only events in state 'C' are removed; other states stay.
                    if ((evState == 'C')) {
                        i.remove();
                        isModified = true;
                    }
                }
            } catch (Exception e) {
                if (db.on()) {
                    db.println("Caught exception in removeClearedAlarms()");
                    db.printStackTrace(e);
                }
            }
        }
        return isModified;
    }

    public synchronized void removeClearedAlarms() {
        if (allNodeKeys.isEmpty()) {
            //The remote NEs are all synched, so there are no
            //pending alarms
            return;
        }
        Iterator iter = allNodeKeys.values().iterator();
        IAlarmStore nodeStore;
        NodeKey key;
        while (iter.hasNext()) {
            key = (NodeKey) iter.next();
            nodeStore = (IAlarmStore) netChildren.get(key);
            try {
                // A node with its own child store clears itself; one without a store is cleared in
                // this store's lists.
                if (nodeStore != null)
                    nodeStore.removeClearedAlarms();
                else
                    removeClearedAlarms(key);
            } catch (Exception ex) {
                if (db.on()) {
                    db.println("Caught exception in removeClearedAlarms()");
                    db.printStackTrace(ex);
                }
            }
        }
    }

    public void flushAlarmStore(int nodeId) {
        flushAlarmStore(getNodeKey(nodeId));
    }

    /**
     * Flush the arrayLists store for this nodeID
     */
    private void flushAlarmStore(NodeKey key) {
        if (key == null)
            return;

        boolean isModified = false;
        synchronized (this) {
            // Severity counts are taken down once, from the main list, so the filtered list is
            // flushed without changing them.
            isModified = flushAlarmStore(arrayList, key, true);
            if (isModified)
                flushAlarmStore(filteredArrayList, key, false);
        }

        if (isModified) {
            fireDataSourceChanged();
            localUpdateView();
        }
    }

    /**
     * Flush the subset for this key
     * @param arrayList
     * @param key
     * @param decrementSeverity
     * @return true if the store has been modified.
     */
    private synchronized boolean flushAlarmStore(ArrayList arrayList, NodeKey key, boolean decrementSeverity) {
        EventInfo evt;
        boolean isModified = false;
        for (Iterator i = arrayList.iterator(); i.hasNext();) {
            evt = (EventInfo) i.next();
            try {
                if (key.belongsToMe(evt)) {
                    if (db.on())
                        db.println("Event " + evt + " belongs to key " + key);
                    i.remove();
                    isModified = true;
                    //Remove the alarm, not clear it.
                    if (decrementSeverity) {
                        int evState = evt.getState();
                        // Only events in state 'R' had added to the severity count, so only they
                        // take it down.
                        if ((evState == 'R'))
                            alrStatus.decrementSeverity(evt.getSeverity());
                    }
                } else {
                    if (db.on())
                        db.println("Event " + evt + " does not belong to key " + key);
                }
            } catch (Exception e) {
                if (db.on()) {
                    db.println("Caught exception in flushAlarmStore()");
                    db.printStackTrace(e);
                }
            }
        }
        return isModified;
    }

    public void flushAlarmStore() {
        super.flushStore();
        synchronized (this) {
            // localUpdateView runs after the lock is released.
            if (!allNodeKeys.isEmpty() && !netChildren.isEmpty()) {
                Iterator iter = allNodeKeys.values().iterator();
                IAlarmStore nodeStore;
                while (iter.hasNext()) {
                    nodeStore = (IAlarmStore) netChildren.get((NodeKey) iter.next());
                    try {
                        if (nodeStore != null)
                            nodeStore.flushAlarmStore();
                    } catch (Exception e) {
                        if (db.on()) {
                            db.println("Caught exception in flushAlarmStore()");
                            db.printStackTrace(e);
                        }
                    }
                }
            }
        }
        //		Call localUpdateView() outside the sync block
        localUpdateView();
    }

    public void getAllPendingAlarms() throws AbstractCmsIOException {
        //Get all nodes and sync their event tables
        Network network = Network.instance();
        for (Iterator i = network.getElements().iterator(); i.hasNext();) {
            try {
                INetElement node = (INetElement) i.next();
                node.getNodeModel().synchronizeAlarm();
            } catch (Exception e) {
                if (db.on()) {
                    db.println("Caught exception in getAllPendingAlarms()");
                    db.printStackTrace(e);
                }
            }
        }
    }

    public synchronized void addChild(String hostName, int nodeId, IAlarmStore nodeStore) {
        NodeKey key = addNodeKey(hostName, nodeId);
        if (db.on())
            db.println("Adding child with key " + key);
        netChildren.put(key, nodeStore);
    }

    public synchronized void deleteChild(int nodeId) {
        NodeKey key = getNodeKey(nodeId);
        if (db.on())
            db.println("Deleting child with key " + key);
        netChildren.remove(key);
        flushAlarmStore(key);
    }

    public synchronized void swapNodeId(int oldID, int newID) {
        EventInfo event;
        // Event objects are changed in place, so an entry found in both lists is updated once.
        for (int i = 0; i < arrayList.size(); i++) {
            event = (EventInfo) arrayList.get(i);
            if (event.getNodeId() == oldID) {
                event.setNodeId(newID);
                if (db.on())
                    db.println("swapping nodeID for "
                            + event.getCondCode());
            }
        }
    }

    protected void localUpdateStatus(EventInfo event) {
        //Do nothing
        return;
    }

    // private singleton ctor
    private NetworkAlarmStore(String name) {
        super(name);
        this.children = null;
        this.netChildren = new HashMap();
        this.storeObsToKey = new HashMap();
        this.allNodeKeys = new HashMap();
        this.name = name;
        this.db = new AbstractAlarmStore.AsDebug(null, this.name);
        this.alarmStatusObservable = new StoreObservable(this.name);
        this.storeObservable = new StoreObservable(this.name);
        this.correlator = new SimpleAlarmCorrelator();
        this.alrStatus = new AlarmStatus();

    }

    //	add a server alarm - invoked by children
    private void processAlarms(ArrayList arrayList) {
        boolean changed = false;
        /*
         *  synchronize this - otherwise, while looping through
         *  alarms, there could be timer triggered activity which
         *  would remove record of the current alarm, exception
         */
        synchronized (this) {
            for (int i = 0; i < arrayList.size(); i++) {
                EventInfo evt = (EventInfo) arrayList.get(i);
                int condCode = evt.getCondition();

                // these conditions are not correlated
                switch (condCode) {
                // Conditions 1024, 1025 and 1028 are stored without correlation.
                case 1024 :
                case 1025 :
                case 1028 :
                    break;
                default :
                    correlateAlarm(evt, evt.getCorrelated());
                    break;
                }
            }

            // Observers are told outside the lock, so their callbacks cannot block other threads
            // on this store.
            if (arrayList.size() > 0)
                changed = true;
        }
        if (changed) {
            storeObservable.setChanged();
            storeObservable.notifyObservers(arrayList);
        }

        updateView();
    } // end of processAlarms

    //	add a server alarm - invoked by children
    public EventInfo postNetworkAlarm(EventInfo evt) {
        EventInfo alm = null;

        synchronized (this) {
            alm = storeEvent(evt);
        }

        //update view if status of the alarm changed.
        if ((alm == null) || (alm.getState() != evt.getState())) {
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(evt);
            storeObservable.setChanged();
            storeObservable.notifyObservers(arrayList);

            updateView();
        }
        return alm;
    }

    private synchronized void mapStoreObservable(Observable obs, NodeKey key) {
        if (!storeObsToKey.containsKey(obs)) {
            if (db.on())
                db.println("Mapping storeObs=" + obs + " to " + key);
            storeObsToKey.put(obs, key);
        }
    }

    /**
     * Two keys match by node id when both have one, else by host name; a node id of 0 is kept as
     * -1, meaning no id.
     */
    private class NodeKey {
        private String _hostName;
        private int _nodeId;

        public NodeKey(String hostName, int nodeId) {
            _hostName = hostName;
            _nodeId = (nodeId == 0) ? -1 : nodeId;
        }

        public boolean equals(Object obj) {
            if (obj instanceof NodeKey) {
                NodeKey key = (NodeKey) obj;
                if ((_nodeId != -1) && (key.nodeId() != -1))
                    return (_nodeId == key.nodeId());
                else if ((_hostName != null) && (key.hostName() != null))
                    return _hostName.equals(key.hostName());
                else
                    return false;
            } else
                return false;
        }

        /**
         * Keys may match by node id or by host name, so no single field gives equal keys equal
         * hashes; a constant hash keeps map lookups consistent with equals.
         */
        public int hashCode() {
            return 0;
        }

        public String hostName() {
            return _hostName;
        }

        public int nodeId() {
            return _nodeId;
        }

        public boolean belongsToMe(EventInfo evt) {
            return equals(new NodeKey(evt.getNodeHostName(), evt.getNodeId()));
        }

        public String toString() {
            return "NodeKey(" + _hostName + ", " + _nodeId + ")";
        }
    }

    public synchronized NodeKey addNodeKey(String hostName, int nodeId) {
        NodeKey key = new NodeKey(hostName, nodeId);
        if (!allNodeKeys.containsKey(key)) {
            if (db.on())
                db.println("Adding " + key);
            allNodeKeys.put(key, key);
        }
        return key;
    }

    public NodeKey getNodeKey(int nodeId) {
        if (db.on())
            db.println("Getting NodeKey with hostName = null, nodeId=" + nodeId);
        // The lookup key has only a node id, so stored keys whose id is -1 cannot match it and
        // this returns null.
        return (NodeKey) allNodeKeys.get(new NodeKey(null, nodeId));
    }
}// end of class
