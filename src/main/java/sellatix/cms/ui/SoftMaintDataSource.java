/*
 * Serves as the single row data source for the software maintenance view, holding one
 * NodeVersionInfo per node and tracking software download jobs. download sizes a job controller to
 * the allowed number of simultaneous downloads, asks for confirmation before upgrading nodes whose
 * NE type starts with 15600 and that are not reported safe to upgrade, and submits one
 * data-transfer JobGroup per node, recording each in runningJobs. The job listener callbacks copy
 * job status into the node entries; jobFinished removes the job at once and completes on the Swing
 * event thread, publishing a failure log and disposing the controller when it is idle. When a node
 * model is set, row and running-job queries are narrowed to that node.
 */
package sellatix.cms.ui;

import sellatix.cms.model.INodeModel;
import sellatix.util.CEMC;
import sellatix.util.DetailedLog;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

public class SoftMaintDataSource extends AbstractRowDataSource
    implements IJobListener {

  public static final String CANCELLING_DOWNLOAD =
      "cancelling download...";

  /** All node version objects. */
  private ArrayList nodeVersionInfoList = new ArrayList(0);
  /**
   * Maps each submitted JobGroup to its NodeVersionInfo; access is guarded by locking the map
   * itself, and a non-empty map means a download is in progress.
   */
  private HashMap runningJobs = new HashMap();
  private int    affectedRow;

  private static SoftMaintDataSource instance = null;

  /** The node we're dealing with right now, or null if there is none. */
  private static INodeModel nodeModel = null;

  /**
   * Private so instances come only from instance(), which creates one on first call and returns it
   * afterwards.
   */
  private SoftMaintDataSource () {}

  public static SoftMaintDataSource instance () {
    if (instance == null) {
      instance = new SoftMaintDataSource ();
    }
    return instance;
  }

  /**
   * Adds a node only when its model object is not already listed, compared by identity; the name
   * is fetched only for debug output, and no change event is fired here, unlike deleteNode.
   */
  public synchronized void addNode (INodeModel node) {
    String name = "";
    if (db.on) {
      try {
        name = node.getName();
      } catch (Exception ex) {
        name = "?????";
      }
      db.println("addNode: trying to add node " + name);
    }
    if (!isNodeInList(node)) {
      if (db.on) db.println("addNode: adding node " + name);
      nodeVersionInfoList.add(new NodeVersionInfo(node,this));
    }
  }

  public synchronized void deleteNode (NodeVersionInfo nodeInfo) {
    // indexOf matches by equals on NodeVersionInfo; the view is notified only when an entry was
    // actually removed.
    int index = nodeVersionInfoList.indexOf(nodeInfo);
    if (index != -1) {
      nodeVersionInfoList.remove(index);
      update();
    }
  }

  private boolean isNodeInList (INodeModel node) {
    boolean found = false;
    for (Iterator ii = nodeVersionInfoList.iterator();
         ii.hasNext();)
    {
      NodeVersionInfo nvi =
          (NodeVersionInfo) ii.next();
      if (nvi.getNodeModel() == node) {
        found = true;
        break;
      }
    }
    if (db.on) db.println("isNodeInList: node="+node.getHostName()+
                          " " + (found?"found":"not found"));
    return found;
  }

  /**
   * listOfNodes holds NodeVersionInfo entries. The thread count is the smaller of
   * simultaneousDownloads and the node count, e.g. 10 nodes with 4 allowed gives 4 threads, and 2
   * nodes gives 2; an empty list returns before any controller is created.
   */
  public void download(String swVersion, Object[] listOfNodes,
      int simultaneousDownloads) {
    if (listOfNodes.length == 0) {
      return;
    }
    int numThreads;
    JobController jobController;
    if (listOfNodes.length > simultaneousDownloads) {
      numThreads = simultaneousDownloads;
    } else {
      numThreads = listOfNodes.length;
    }
    jobController = JobControllerFactory.createJC(numThreads);

    // some of the nodes that are selected for upgrade could have an 
    // active TSC card. Build a list of those, prompt the user if he really
    // wants to continue.
    int jobstarted = 0;
    ArrayList tsc5upgradeList = new ArrayList();
    for (int i=0; i<listOfNodes.length; i++) {
      NodeVersionInfo nvi = (NodeVersionInfo)listOfNodes[i];
      INodeModel nodeModel = nvi.getNodeModel();
      //only use safeToUpgrade for 15600
      if (nodeModel.getNeType().startsWith("15600")) {
        boolean safeToUpgrade = false;
        try {
          safeToUpgrade = nodeModel.isSafeToUpgrade();
          db.fine("safeToUpgrade = " + safeToUpgrade);
        } catch (AbstractMethodError ame) {
          db.fine("15600 thrown AbstractMethodError exception. If it's not 1.0, something broke");
        }
        if (!safeToUpgrade) {
          tsc5upgradeList.add(nodeModel);
        }
      }
    }
    boolean doUpgrade = true;
    // One yes/no dialog lists all flagged nodes by name; its parent frame comes from the last
    // flagged node.
    if (!tsc5upgradeList.isEmpty()) {
      StringBuffer sb = new StringBuffer();
      INodeModel nodeModel = null;
      for (int i=0; i<tsc5upgradeList.size(); i++) {
        nodeModel = (INodeModel)tsc5upgradeList.get(i);
        sb.append(nodeModel.getName() + "\n");
      }
      String msg = 
          ErrorMsg.getString(CEMC.WID_SW_UPGRADE_TSC_5_ACTIVE);
      doUpgrade = 
          SellatixDialog.yesNoWarningDialog(getFrame(nodeModel),
                msg + sb.toString() + "\n"
                + "Continue with software upgrade?",
                "Warning");
    }
    for (int i = 0; i < listOfNodes.length; i++) {
      IJobControl job = null;
      NodeVersionInfo nvi = (NodeVersionInfo)listOfNodes[i];
      // Every node in the list is given the shared controller, including nodes skipped below.
      nvi.setJobController(jobController);
      INodeModel nodeModel = nvi.getNodeModel();
      try {
        //skip nodes that are not safe to upgrade if the user declined
        if (tsc5upgradeList.contains(nodeModel) && !doUpgrade) {
          continue;
        }
        job = nodeModel.createDataTransferJob(
            swVersion, 3, nvi);
      } catch (Exception e) {
        db.printStackTrace(e);
        continue;
      }
      JobGroup jobGroup = new JobGroup(job, this, nvi);
      // The job is recorded before submission, so jobFinished always removes an entry that is
      // already present.
      synchronized (runningJobs) {
        runningJobs.put(jobGroup, nvi);
      }
      jobController.submitJob(jobGroup);
      jobstarted++;
    }
    // With no job submitted, finishJob never runs for this controller, so it is disposed here.
    if (jobstarted == 0) {
      JobControllerFactory.disposeJC(jobController);
    }
  }

  /**
   * Entries are JobGroup keys of runningJobs; groups not in the map are ignored. The status text
   * changes to cancelling only when the job status value is non-zero, then the node's controller
   * is asked to abort the group.
   */
  public void cancelDownload(Object[] listOfNodes) {
    for (int i = 0; i < listOfNodes.length; i++) {
      JobGroup jobGroup = (JobGroup)listOfNodes[i];
      NodeVersionInfo nodeVersionInfo =
          (NodeVersionInfo)runningJobs.get(jobGroup);
      if (nodeVersionInfo != null) {
        JobController jc = nodeVersionInfo.getJobController();
        if (jc != null) {
            if (nodeVersionInfo.getJobStatus().value() != 0) {
              nodeVersionInfo.setStatusString(CANCELLING_DOWNLOAD);
            }
          jc.abortJob(jobGroup);
        }
      }
    }
  }

  /**
   * A null node is ignored; the node must already be in the list, because getNodeVerInfo gives
   * null for unknown nodes.
   */
  public void setStatusString(INodeModel node, String status) {
    if (node == null) {
      return;
    }
    NodeVersionInfo nnvi = getNodeVerInfo(node);
    nnvi.setStatusString(status);
  }

  /**
   * Linear search by identity; returns null if the node was never added.
   */
  public NodeVersionInfo getNodeVerInfo(INodeModel node) {
      for (Iterator oo = nodeVersionInfoList.iterator();
           oo.hasNext(); )
      {
        NodeVersionInfo nnvi =
            (NodeVersionInfo)oo.next();
        if (nnvi.getNodeModel() == node)
        {
          return nnvi;
        }
      }
      return null;
  }

  /** There is a download in progress if there is at least one
   *  job in the runningJobs hash map.
   */
  public boolean isDownloadInProgress() {
    return (runningJobs.size() > 0);
  }

  /**
   * Copies the map under its lock so callers can iterate while jobs finish; with a node model set,
   * only that node's job is returned.
   */
  public HashMap getRunningJobs() {
    HashMap nonViewableRunningJobs = new HashMap();

    synchronized (runningJobs) {
      nonViewableRunningJobs = (HashMap)runningJobs.clone();
    }

    if (nodeModel == null) {
      return nonViewableRunningJobs;
    } else {
      return getRunningJob(nonViewableRunningJobs, nodeModel);
    }
  }

  /**
   * Returns at most one entry, the first job found for the node, or an empty map.
   */
  private HashMap getRunningJob(HashMap nonViewableRunningJobs, INodeModel node) {
    HashMap viewableRunningJobs = new HashMap();
    Set rj = nonViewableRunningJobs.entrySet();
    for (Iterator oo = rj.iterator(); oo.hasNext(); )
    {
      Map.Entry e = (Map.Entry)oo.next();
      NodeVersionInfo nnvi =
          (NodeVersionInfo)e.getValue();
      if (nnvi.getNodeModel() == node)
      {
        viewableRunningJobs.put(e.getKey(),nnvi);
        return viewableRunningJobs;
      }
    }
    return viewableRunningJobs;
  }

  /** Sets NodeModel for JTable type view.
   */
  public void setNodeModel(INodeModel nodeModel) {
    // The field is static, so this filter applies to the shared data source; passing null restores
    // the full node list.
    this.nodeModel = nodeModel;
  }

  /**
   * With a node set the view has exactly one row, that node's entry, which is null if the node was
   * never added.
   */
  public int getRowCount() {
    if (nodeModel == null) {
      return nodeVersionInfoList.size();
    } else {
      return 1;
    }
  }

  public Object getObjectAtRow(int row) {
    if (nodeModel == null) {
      return nodeVersionInfoList.get(row);
    } else {
      return getNodeVerInfo(nodeModel);
    }
  }

  public Collection getAllObjects() {
    if (nodeModel == null) {
      return nodeVersionInfoList;
    } else {
      ArrayList myList = new ArrayList();
      myList.add(getNodeVerInfo(nodeModel));
      return myList;
    }
  }

  /**
   * Called by the job framework; obj is the NodeVersionInfo given to the JobGroup in download.
   */
  public void jobWaiting(JobGroup grp,
                         IJobControl cntl,
                         JobStatus js,
                         Object obj)
  {
    NodeVersionInfo nvi = (NodeVersionInfo)obj;
    nvi.setJobStatus(js);
  }

  public void jobRunning(JobGroup grp,
                         IJobControl cntl,
                         JobStatus js,
                         Object obj)
  {
    NodeVersionInfo nvi = (NodeVersionInfo)obj;
    nvi.setJobStatus(js);
  }

  /**
   * The job is removed on the calling thread so isDownloadInProgress turns false immediately,
   * while the status update and cleanup are queued for the event thread.
   */
  public void jobFinished(JobGroup grp,
                          IJobControl cntl,
                          final JobStatus js,
                          final Object obj)
  {
    synchronized (runningJobs) {
      runningJobs.remove(grp);
    }
    SwingUtilities.invokeLater(new Runnable () {
      public void run () {
        finishJob(js, (NodeVersionInfo)obj);
      }
    });
  }

  /** Process the job completion on the Swing event thread. */
  private void finishJob (JobStatus js, NodeVersionInfo info) {
    // The controller reference is cleared from the node before the idle check; a status value of 2
    // whose result holds an exception is sent to the background status collector with the node
    // name and message.
    info.setJobStatus(js);
    JobController jc = info.getJobController();
    info.setJobController(null);
    if (js.value() == 2) {
      Exception e = (Exception)js.getResult();
      if (e != null) {
        String eid = ErrorMsg.getString(CEMC.EID_SW_DOWNLOAD_FAILED_PARAM_1,
            info.getNodeModel().getName() + "\n" + e.getMessage());
        DetailedLog ndl = new DetailedLog(3, eid, e);
        EventBus.instance().notifyEvent(
            EventBusServices.BG_STATUS_COLLECTOR, ndl);
      }
    }
    // Disposed only when the controller has no work left, so the last finishing job of a download
    // releases it.
    if ((jc != null) && jc.isIdle()) {
      JobControllerFactory.disposeJC(jc);
    }
  }

  private Frame getFrame(INodeModel node) {
    return node.getUiToolkit().getApplicationFrame();
  }

  private void fire() {
    fireDataSourceChanged();
  }

  /**
   * Fires the change on the event dispatch thread, directly when already on it and queued
   * otherwise.
   */
  public void update() {
    if (SwingUtilities.isEventDispatchThread()) {
      fire();
    } else {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          fire();
        }
      });
    }
  }

  /**
   * Disposes each node entry; the first exception stops the loop and is printed only when
   * debugging is on, and the list itself is not cleared.
   */
  public void dispose() {
    try {
      for (Iterator it = nodeVersionInfoList.iterator();
           it.hasNext(); )
      {
        ((NodeVersionInfo)it.next()).dispose();
      }
    } catch (Exception e) {
      if (db.on) db.printStackTrace(e);
    }
  }

  private static final SDebug db =
      new SDebug("SoftMaintDataSource");
}
