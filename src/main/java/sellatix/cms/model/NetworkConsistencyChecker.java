/*
 * Watches the Send PDIP value that nodes report, and raises status log entries when a node
 * disagrees with a chosen control node. Callers pass each node's name and value to the singleton
 * through checkSendPDIPConsistency, which queues the pair in a helper and submits a one-worker job
 * group; that worker drains the queue on a job thread. On first use the helper picks the control
 * node by majority vote over the network. It caches the last value seen per node so only changes
 * are processed, and builds a DetailedLog tree whose root is the control node's entry. Each change
 * posts that root entry to the event bus's background status collector.
 */
package sellatix.cms.model;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.DetailedLog;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class NetworkConsistencyChecker implements IJobGroupListener {
    /**
     * Created lazily by instance(); the private constructor leaves every other field null until
     * the first check arrives.
     */
    private static NetworkConsistencyChecker instance;
    private final static SDebug db = new SDebug("NetworkConsistencyChecker");
    /**
     * Holds only the most recently submitted group; each check replaces it, so jobGroupFinished
     * can match only the latest one.
     */
    private JobGroup networkConsistencyJobGroup = null;
    /**
     * Created on the first check with a worker count of one and reused for every later submission.
     */
    private JobController networkConsistencyJobController = null;
    /**
     * Created on the first checkSendPDIPConsistency call; this one helper, with its cache and log
     * tree, then serves all checks for the life of the singleton.
     */
    private SendPDIPConsistencyHelper sendPDIPConsistencyHelper = null;

    /**
     * Lets the job worker run a check without knowing which consistency rule it applies.
     */
    private interface INetworkConsistencyHelper {
        public void checkConsistencyNow();
    }


    /**
     * Keeps all Send PDIP state: the control node, the last value seen per node, the status log
     * tree and the queue of reports not yet processed.
     */
    private class SendPDIPConsistencyHelper implements INetworkConsistencyHelper {
        /**
         * Name of the node the others are compared with; null until setControlNode finds an
         * eligible node.
         */
        private String controlName = null;
        /**
         * Value known for the control node; replaced when the control node itself reports a
         * change.
         */
        private boolean controlSendPDIP = false;
        /**
         * Maps a node name to its DetailedLog, with the control node's entry as parent of every
         * node entry. It stays null until the first inconsistency, so consistent nodes produce no
         * entries before then.
         */
        private HashMap sendPDIPStatusLog = null;
        /**
         * Node name to the last Boolean processed; a report equal to its cached value is dropped.
         */
        private HashMap sendPDIPLastValueCache = new HashMap();
        /**
         * FIFO of {name, Boolean} pairs, guarded by its own monitor rather than the helper's lock.
         */
        private final LinkedList pendingChecks = new LinkedList();

        SendPDIPConsistencyHelper() {}

        /**
         * Every pair is queued. A worker checks all pairs queued before it runs, so no node is
         * skipped.
         */
        public void toBeChecked(String nodeName, boolean sendPDIP) {
            synchronized (pendingChecks) {
                pendingChecks.add(new Object[] {nodeName, sendPDIP ? Boolean.TRUE : Boolean.FALSE});
            }
        }

        /**
         * Holds the helper's lock for the whole run, so two workers never process reports at once.
         * The queue lock is taken only around each removal, so toBeChecked callers are not blocked
         * for the whole run.
         */
        public synchronized void checkConsistencyNow() {
            // The control node is chosen at the first run rather than in the constructor, so the
            // network is inspected only once a report arrives.
            if (controlName == null) {
                setControlNode();
            }

            // With no eligible node, the method returns without draining; queued pairs stay and
            // are processed by a later run once a control node can be chosen.
            if (controlName == null) {
                return;
            }

            while (true) {
                Object[] pair;
                synchronized (pendingChecks) {
                    if (pendingChecks.isEmpty()) {
                        break;
                    }
                    pair = (Object[]) pendingChecks.removeFirst();
                }
                String nodeName = (String) pair[0];
                boolean sendPDIP = ((Boolean) pair[1]).booleanValue();
                // Only pairs whose value is new or differs from the cache reach the log; for
                // example, a node reporting true twice in a row is processed once.
                if(sendPDIPStatusLogNeedsUpdate(nodeName, sendPDIP)) {
                    updateSendPDIPStatusLog(nodeName, sendPDIP);
                }
            }
        }

        /**
         * Counts eligible nodes by their current value and picks the first node seen on the
         * winning side. Ties go to false: with 2 true and 2 false the control is the first false
         * node, and with 3 true and 2 false it is the first true node. If no node is eligible,
         * controlName stays null.
         */
        private synchronized void setControlNode() {
            Collection allNEs = Network.instance().getAllElements();
            Iterator iNEs = allNEs.iterator();
            String trueControlNode = null;
            String falseControlNode = null;
            int truevotes = 0;
            int falsevotes = 0;

            db.info("getControlNode(): over " + allNEs.size() + " nodes");

            while(iNEs.hasNext()) {
                INetElement netElement = (INetElement)iNEs.next();
                INodeModel nodeModel = netElement.getNodeModel();

                // A node votes only if its model is an initialised NodeModel that provides the
                // SEND_PDIP feature; any other model, or a null one, is skipped.
                if (!((nodeModel instanceof NodeModel) && nodeModel.isInited() && nodeModel.provides(Feature.SEND_PDIP))) {
                    if (nodeModel != null) {
                        db.fine("setControlNode(): skipping " + nodeModel.getName() + " of class " + nodeModel.getClass().getName());
                    } else {
                        db.fine("setControlNode(): skipping null nodeModel");
                    }
                    continue;
                }

                if (nodeModel.getSendPDIP()) {
                    truevotes++;
                    if (trueControlNode == null) {
                        trueControlNode = nodeModel.getName();
                    }
                } else {
                    falsevotes++;
                    if (falseControlNode == null) {
                        falseControlNode = nodeModel.getName();
                    }
                }
            }

            if (truevotes > falsevotes) {
                controlName = trueControlNode;
                controlSendPDIP = true;
            } else {
                controlName = falseControlNode;
                controlSendPDIP = false;
            }
        }

        /**
         * Text of the root entry, for example "Send PDIP control node X has Send PDIP enabled".
         */
        private String buildCtcControlSendPDIPDescription(String nodeName, boolean sendPDIP) {
            StringBuffer sb = new StringBuffer();

            sb.append("Send PDIP control node ");
            sb.append(nodeName);
            sb.append(" has Send PDIP ");
            sb.append(sendPDIP? "enabled" : "disabled");

            return sb.toString();
        }

        /**
         * On first use, creates the map together with the control entry. Later calls rewrite the
         * control entry's text so it matches the current control value, and every call posts that
         * entry. Because the control entry is put in at the moment the map is created, a non-null
         * map is expected to hold it.
         */
        private void ensureAccurateSendPDIPStatusLogExists(String controlName, boolean controlValue) {
            DetailedLog ctcLogEntry=null;

            if (sendPDIPStatusLog == null) {
                sendPDIPStatusLog = new HashMap();
                ctcLogEntry = new DetailedLog(1,
                                              buildCtcControlSendPDIPDescription(controlName, controlValue));
                sendPDIPStatusLog.put(controlName, ctcLogEntry);
            } else {
                ctcLogEntry = (DetailedLog) sendPDIPStatusLog.get(controlName);
                ctcLogEntry.setDesc(buildCtcControlSendPDIPDescription(controlName, controlValue));
            }
            postStatusLogEntry(ctcLogEntry);
        }

        /**
         * Registers a new entry for the node and attaches it under the control entry, so the
         * posted root carries it.
         */
        private DetailedLog makeChildLogEntry(String controlName, String nodeName) {
            DetailedLog logEntry = new DetailedLog(3);

            sendPDIPStatusLog.put(nodeName, logEntry);
            DetailedLog ctcLogEntry = (DetailedLog) sendPDIPStatusLog.get(controlName);
            if (ctcLogEntry != null) {
                ctcLogEntry.addChild(logEntry);
            } else {
                db.severe("makeChildLogEntry(): Missing control entry!");
            }

            return logEntry;
        }

        /**
         * Compares one node with the control value. A match only rewrites an existing entry as
         * consistent, and a node with no entry gets none. A mismatch creates the map and the node
         * entry if needed and marks the entry as inconsistent. Either path that changes an entry
         * posts the root control entry, not the node's own entry.
         */
        private void processSendPDIPComparison(String controlName, boolean controlSendPDIP, String nodeName, boolean sendPDIP) {
            DetailedLog logEntry = null;

            // Node entries can exist only once the map does, so a null map means this node has no
            // entry to look up.
            if (sendPDIPStatusLog != null) {
                ensureAccurateSendPDIPStatusLogExists(controlName, controlSendPDIP);
                logEntry = (DetailedLog)sendPDIPStatusLog.get(nodeName);
            }

            if (controlSendPDIP == sendPDIP) {
                if (logEntry != null) {
                    db.fine("Reporting consistency on " + nodeName);
                    logEntry.setDesc("Send PDIP value on " + nodeName + " is now consistent with that on control node " + controlName);
                    // The entry stays in the map after it becomes consistent, so a later mismatch
                    // reuses it instead of adding a second child.
                    logEntry.setType(1);
                    logEntry.updateTime();
                    DetailedLog ctcLogEntry = (DetailedLog) sendPDIPStatusLog.get(controlName);
                    postStatusLogEntry(ctcLogEntry);
                } else {
                    db.fine("Nothing to report on " + nodeName);
                }
            } else {
                db.fine("Reporting inconsistency on " + nodeName);
                ensureAccurateSendPDIPStatusLogExists(controlName, controlSendPDIP);
                if (logEntry == null) {
                    logEntry = makeChildLogEntry(controlName, nodeName);
                }
                logEntry.setDesc(ErrorMsg.getString(NEMC.EID_SEND_PDIP_INCONSISTENT_WITH_CONTROL_PARAM_2, nodeName, controlName));
                logEntry.setType(3);
                logEntry.updateTime();
                DetailedLog ctcLogEntry = (DetailedLog) sendPDIPStatusLog.get(controlName);
                postStatusLogEntry(ctcLogEntry);
            }
        }

        /**
         * Rechecks every other eligible node against the control node's new value, since each
         * node's consistency can flip when the control changes. The logged count subtracts one for
         * the control node itself.
         */
        private void processControlSendPDIPNotification(String controlName, boolean controlSendPDIP) {
            Collection allNEs = Network.instance().getAllElements();
            Iterator iNEs = allNEs.iterator();

            db.info("processControlSendPDIPNotification(): controlSendPDIP: " + controlSendPDIP + " over " + (allNEs.size()-1) + " other nodes");

            while(iNEs.hasNext()) {
                INetElement netElement = (INetElement) iNEs.next();
                INodeModel nodeModel = netElement.getNodeModel();

                // Same eligibility test as setControlNode, plus a check that leaves out the
                // control node, which would otherwise be compared with itself.
                if (!((nodeModel instanceof NodeModel) && nodeModel.isInited() && nodeModel.provides(Feature.SEND_PDIP) && !nodeModel.getName().equals(controlName))) {
                    if (nodeModel != null) {
                        db.fine("processControlSendPDIPNotification(): skipping " + nodeModel.getName() + " of class " + nodeModel.getClass().getName());
                    } else {
                        db.fine("processControlSendPDIPNotification(): skipping null nodeModel");
                    }
                    continue;
                }

                processSendPDIPComparison(controlName, controlSendPDIP, nodeModel.getName(), nodeModel.getSendPDIP());
            }
        }

        /**
         * Records the value and reports whether it is new. Map.put returns the previous value, so
         * one call both updates and reads the cache.
         */
        private boolean sendPDIPStatusLogNeedsUpdate(String nodeName, boolean sendPDIP) {
            boolean update=false;

            Boolean lastSendPDIP = (Boolean)sendPDIPLastValueCache.put(nodeName, sendPDIP? Boolean.TRUE : Boolean.FALSE);
            if (lastSendPDIP == null) {
                db.fine("sendPDIPStatusLogNeedsUpdate(): true for " + nodeName + " (null lastSendPDIP)");
                update = true;
            } else if (lastSendPDIP.booleanValue() != sendPDIP) {
                update = true;
                db.fine("sendPDIPStatusLogNeedsUpdate(): true for " + nodeName);
                // When the control node changes, the cached values of all other nodes are
                // forgotten. Each such node's next report then counts as first seen and is
                // compared with the new control value.
                if (nodeName.equals(controlName)) {
                    db.fine("sendPDIPStatusLogNeedsUpdate(): clearing cache for " + nodeName);
                    sendPDIPLastValueCache.clear();
                    sendPDIPLastValueCache.put(nodeName, sendPDIP? Boolean.TRUE : Boolean.FALSE);
                }
            } else {
                db.fine("sendPDIPStatusLogNeedsUpdate(): no update needed on " + nodeName + " " + sendPDIP);
            }

            return update;
        }

        /**
         * Routes a changed value. A change on the control node resets the reference value and
         * rechecks all nodes; a change on any other node is compared only with the control.
         */
        private void updateSendPDIPStatusLog(String nodeName, boolean sendPDIP) {

            db.fine("updateSendPDIPStatusLog():" + nodeName + " " + sendPDIP );

            if (nodeName.equals(controlName)) {
                controlSendPDIP = sendPDIP;
                processControlSendPDIPNotification(controlName, controlSendPDIP);
            } else {
                processSendPDIPComparison(controlName, controlSendPDIP, nodeName, sendPDIP);
            }
        }
    }


    /**
     * Job adapter that runs one helper check on the controller's thread; abortJob does nothing, so
     * a check that has started runs to completion.
     */
    private class NetworkConsistencyWorker implements IJobControl {
        INetworkConsistencyHelper inch;

        public NetworkConsistencyWorker(INetworkConsistencyHelper inch) {
            this.inch = inch;
        }

        public JobStatus executeJob() throws Exception {
            inch.checkConsistencyNow();
            return new JobStatus(4);
        }

        public void abortJob() {}

        public String getName() {
            return this.getClass().getName();
        }
    }


    /**
     * Synchronised on the class, so concurrent first calls still create only one checker.
     */
    public static synchronized NetworkConsistencyChecker instance() {
        if (instance == null) {
            instance = new NetworkConsistencyChecker();
        }
        return instance;
    }

    /**
     * Entry point for a node's reported value. Synchronised on the checker, so helper creation,
     * queueing and job submission happen as one step per call. Each call submits its own job group
     * even if an earlier one has not run yet; a worker that runs after the queue was drained finds
     * it empty and returns.
     */
    public synchronized void checkSendPDIPConsistency(String nodeName, boolean sendPDIP) {
        if (sendPDIPConsistencyHelper == null) {
            sendPDIPConsistencyHelper = new SendPDIPConsistencyHelper();
        }
        sendPDIPConsistencyHelper.toBeChecked(nodeName, sendPDIP);
        startNetworkConsistencyCheck(sendPDIPConsistencyHelper);
    }

    /**
     * Called by the job framework when a group ends. The group is compared by equals with the one
     * last submitted, so a group superseded by a later submission is logged as unknown.
     */
    public void jobGroupFinished(JobGroup group) {
        db.fine("jobGroupFinished(): " + group);
        if (group.equals(networkConsistencyJobGroup)) {
            handleNetworkConsistencyJobGroupFinished(group);
        } else {
            db.info("Unknown type of job group finished");
        }
    }

    private NetworkConsistencyChecker() {}

    /**
     * ncw is the number of workers per group; every slot in params gets a worker that shares the
     * same helper.
     */
    private void startNetworkConsistencyCheck(INetworkConsistencyHelper inch) {
        int ncw=1;

        if (networkConsistencyJobController == null) {
            networkConsistencyJobController = JobControllerFactory.createJC(ncw);
        }

        IJobControl[] params = new IJobControl[ncw];

        for (int i=0; i<ncw; i++) {
            params[i] = new NetworkConsistencyWorker(inch);
        }

        networkConsistencyJobGroup = new JobGroup(params, this, null);
        networkConsistencyJobController.submitJob(networkConsistencyJobGroup);

    }

    /**
     * Only logs the number of job statuses, which is zero if the group or its status list is null.
     */
    private void handleNetworkConsistencyJobGroupFinished(JobGroup group) {
        int nJobs = 0;
        if (group != null) {
            JobStatus jss[] = group.getJobStatusList();
            if (jss != null) {
                nJobs = jss.length;
            }
        }
        db.fine("handleNetworkConsistencyJobGroupFinished(): " + nJobs);

    }


    /**
     * Refreshes the entry's timestamp before publishing, so the collector sees the time of the
     * latest change; a null entry is ignored.
     */
    private void postStatusLogEntry(DetailedLog status) {
        if(status != null){
            status.updateTime();
            EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, status);
        }
    }
}
