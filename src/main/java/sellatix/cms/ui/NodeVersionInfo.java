package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.util.BuildInfo;
import sellatix.util.SDebug;
import sellatix.util.StringHolder;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobController;
import sellatix.util.job.JobStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * holds information pertaining to a specific maintained node,
 * this includes the node name and the working / protect versions also
 * will handle all alarm events if need be
 */
public class NodeVersionInfo implements IJobProgressControl, Observer
{
  private static final String DOWNLOADING           = "Downloading";
  private static final String DOWNLOAD_IN_PROGRESS  = "Transfer in progress";
  private static final String UNKNOWN               = " ";

  /**
   * UNKNOWN is a single space, so empty cells still render; the version checks compare against
   * this exact value.
   */
  private String nodeName=UNKNOWN, workingVersion=UNKNOWN,
                 protectVersion=UNKNOWN, neType = UNKNOWN,
                 statusString="", progressText = "",
                 alarmSeverity= "";
  private SoftMaintDataSource dataSource;
  private SimpleDateFormat dateFormat= new SimpleDateFormat("MM/dd/yyyy h:mm a");
  /**
   * -1 means no progress to show; only 0 to 100 produce progress text.
   */
  private int progressPercent = -1;
  private JobStatus jobStatus = new JobStatus();
  private boolean inProgress = false;

  /**
   * The model for this node in the Explorer.
   */
  private INodeModel nodeModel;

  /**
   * The alarmStore in this instance of the Explorer.
   */
  private IAlarmStore alarmStore = null;

  private static final SDebug db = new SDebug("NodeVersionInfo");
  private JobController jc;

  /**
   * Indexed by IAlarmStatus.getHighestSeverity(), which must return 0 to 3, or the lookup throws.
   */
  private static final String[] alarmSeverities = {
                                       " ",                // OK
                                       "Minor Alarm",      // MINOR
                                       "Major Alarm",      // MAJOR
                                       "Critical Alarm" }; // CRITICAL

  /**
   * Creates a new NodeVersionInfo instance
   *
   * @param node node model of node
   * @param source of data for this node
   */
  NodeVersionInfo(INodeModel node, SoftMaintDataSource source)
  {
    nodeModel = node;
    dataSource = source;
    nodeModel.addObserver(this);  // updated when version info changes
    nodeModel.getConnectionNotifier().addObserver(this);  // updated if we go up or down
    // The first refresh runs on its own thread because it queries the node, and it starts only
    // after the observers are registered so no update is missed. This means dataSource.update()
    // can be called off the event thread.
    new Thread( new Runnable() {
      public void run()
      { refreshData();}} ).start();  // get data now that we have hooked up the listeners
  }

  /**
   * Get update on the alarm status, as well as refresh from the model.
   */
  private void refreshData()
  {
    // take the time to get an alarm update
    receiveAlarmStoreUpdate();
    // update information from the node model
    refreshFromModel();
    // table model should listen, if it does not, notify it
    dataSource.update();
  }

  /**
   * Retrieve the name of this element from the model.
   */
  public String getNodeName()
  {
    // If the lookup fails, the last name read successfully is kept.
    try
    {
      nodeName = nodeModel.getName();
    }
    catch(Exception e)
    {
      db.finer( "Exception in getNodeName() " + e );
    }
    return nodeName;
  }

  public String toString()
  {
    return getNodeName()+ " - Working Version: "+workingVersion;
  }

  public JobStatus getJobStatus() { return jobStatus; }


  /**
   * main interface for setting the status; updates the displayed
   * status string according to the given job status.
   * @param jobStatus the new job status; null is ignored
   */
  public void setJobStatus(JobStatus jobStatus)
  {
           // if the status was never set, this call is meaningless
    if( jobStatus == null )
      return;
    this.jobStatus = jobStatus;
    if( db.on )
      db.println("setJobStatus: jobStatus=" + jobStatus.getStatusString());

    // job has ended: clear progress and stamp the status with the time
    if (jobStatus.value() == 2 ||
        jobStatus.value() == 3 ||
        jobStatus.value() == 4 )
    {
      setPercentCompleted(-1);
      setProgressText("");
      setStatusString(
                 jobStatus.getStatusString() + " - " +
                 dateFormat.format(new Date()));
    }
    else if (jobStatus.value() == 1)
    {
      if (progressPercent >= 0 && progressPercent <= 100)
      {
        setStatusString ( getProgressText ());
      }
      else
      {
        setStatusString ( jobStatus.getStatusString() );
      }
    }
    else if (jobStatus.value() == 0)
    {
      setStatusString(jobStatus.getStatusString());
    } //else continue displaying status string.
  }

  /** get status string used in display **/
  public String getStatusString()
  {
    return statusString;
  }

  /**
   * set/display status string used in display
   * @param statusString the new status string
   */
  public void setStatusString(String statusString)
  {
    if( statusString != null )
    {
      this.statusString = statusString;
      dataSource.update();
    }
  }


  /**
   * returns the model of this node
   *
   * @return node model
   */
  public INodeModel getNodeModel()
  {
    return nodeModel;
  }

  /** get the NE type */
  public String getNeType()
  {
    return neType;
  }

  public String getWorkingVersion()
  {
    return workingVersion;
  }

  public String getProtectVersion()
  {
    return protectVersion;
  }

  /** returns a short (String) description of the highest severity alarm */
  public String getAlarmSeverityString()
  {
    return alarmSeverity;
  }

  /** Sets JobController */
  public void setJobController(JobController jc)
  {
    this.jc = jc;
  }

  /** gets Job Controller */
  public JobController getJobController()
  {
    return jc;
  }

  /**
   * A download can start when no transfer is in progress, the node is
   * inited and the job is neither waiting nor in progress.
   **/
  public boolean canDownload()
  {
    // Values 0 and 1 are the states that block a new download; inProgress comes from a flash
    // volume of 2.
    return !inProgress && nodeModel.isInited() &&
           jobStatus.value() != 0 &&
           jobStatus.value() != 1;
  }


  /** returns a short (String) description of the highest severity alarm */
  private String getAlarmSeverity( IAlarmStatus status )
  {
    return alarmSeverities[ status.getHighestSeverity() ];
  }


  /** this method, retrieves alarm store information for local alarm store */
  private void receiveAlarmStoreUpdate()
  {
    if(db.on)
      db.println("received update from AlarmStore");
    IAlarmStore alarmStore = getAlarmStore();
    if (alarmStore != null)
    {
      String severity = getAlarmSeverity( alarmStore.getAlarmStatus() );
      if( !severity.equals( alarmSeverity ) )
      {
        alarmSeverity = severity;
      }
    }
  }


  /**
   * Alarm Store sets info in here every so often
   * @param a the Observable that sent the update
   * @param arg Objects that are passed through Observable
   */
  public void update(Observable a, Object arg)
  {
    // An alarm update refreshes like any other update; only node deletion returns early.
    if ( arg instanceof ArrayList )
    {
      if(db.on)
        db.println("received update from AlarmStatusObservable");
    }
    else if( (Object) a instanceof INodeModel.AbstractConnectionNotifier )
    {
      if(db.on)
        db.println("received update from AbstractConnectionNotifier");
    }
    else if( a instanceof INodeModel )
    {
      if( arg == ModelUpdateType.DELETED )
      {
        if(db.on)
          db.println("receive deletion update from the node");
        // Detaches this object from the upgrade model before the data source drops it, so it no
        // longer receives job progress.
        if( nodeModel.provides(Feature.DETAILED_SW_UPGRADE) )
        {
          nodeModel.getSwUpgradeModel().setJobProgressControl(null);
        }
        dataSource.deleteNode(this);
        return;
      }
      else
      if(db.on)
        db.println("received update from the node");
    }
    else
    {
      if(db.on)
        db.println("update: Observable="+a+" Object="+arg);
    }
    refreshData();
  }


  private void setDefaults()
  {
    if(db.on)
      db.println("setDefaults: entering");
    alarmSeverity = "Disconnected";
    workingVersion = UNKNOWN;
    protectVersion = UNKNOWN;
    // A terminal job status is kept through a disconnect so the final result stays visible.
    if (jobStatus.value() != 2 &&
        jobStatus.value() != 3 &&
        jobStatus.value() != 4 )
        statusString=UNKNOWN;
  }

  private void refreshFromModel()
  {
    if(db.on)
      db.println("refreshFromModel: entering");
    try
    {
      IAlarmStore store = getAlarmStore();
      if (store != null)
      {
        alarmSeverity = getAlarmSeverity( store.getAlarmStatus() );
      }

      neType = nodeModel.getNeType();

      if( nodeModel.isInited() )  // we are inited, we fetch version info
      {
        if(db.on)
          db.println("refreshFromModel: node="+nodeModel.getHostName()+
                     " - retrieving software version");
        getVersions();
      }
      else // we are not inited, we have default values
      {
        if(db.on)
          db.println("refreshFromModel: node="+nodeModel.getHostName()+
                     " - not inited");
        setDefaults();
      }
    }
    catch(Exception e)
    {
      setDefaults();
    }
  }


  /**
   * Retrieves and sets the node's AlarmStore in this model.
   *
   * @return the retrieved alarmStore.
   */
  private IAlarmStore getAlarmStore()
  {
    IAlarmStore store = null;
    // The alarm store is used only while the node is inited and connected. This object observes at
    // most one store and stops observing it once the store goes away.
    if (nodeModel.isInited() && nodeModel.getConnectionState() )
    {
      store = nodeModel.getElementAlarmStore();
    }
    if (store != null)
    {
      if (alarmStore == null)
      {
        store.addObserver(this);
        alarmStore = store;
      }
    }
    else
    {
      if (alarmStore != null)
      {
        alarmStore.deleteObserver(this);
        alarmStore = null;
      }
    }
    return store;
  }

  private void getVersions()
  {
    try
    {
      StringHolder[] flVers = new StringHolder[] {new StringHolder(), new StringHolder()};
      short flashVol;

      if(nodeModel.provides(Feature.REMOTE_ELE_V1))
      {
        flashVol = nodeModel.queryCodeVol(flVers[0],flVers[1]);
      }
      else
      {
        // Nodes without REMOTE_ELE_V1 fill CORBA holders, so their values are copied into the
        // common holders.
        org.omg.CORBA.StringHolder osgHolders[] = new org.omg.CORBA.StringHolder[] {
            new org.omg.CORBA.StringHolder(), new org.omg.CORBA.StringHolder()};
        flashVol = nodeModel.queryCodeVol(osgHolders[0],osgHolders[1]);
        flVers[0].setValue(osgHolders[0].value);
        flVers[1].setValue(osgHolders[1].value);
      }

      if( db.on )
      {
          db.println("getVersions(): flashVol=" + flashVol +
              ", flVers[0] = " + flVers[0].toString() +
              ", flVers[1] = " + flVers[1].toString());
      }

      switch(flashVol)
      {
        // The flash volume is the index of the working bank and the other bank is protect. For
        // example, 1 gives working=flVers[1] and protect=flVers[0].
        case 0:
        case 1:
          workingVersion = BuildInfo.sanitize(flVers[flashVol].toString());
          protectVersion = BuildInfo.sanitize(flVers[1-flashVol].toString());
          if(statusString.equals(DOWNLOAD_IN_PROGRESS))
            statusString = "";
          inProgress = false;
          break;
        // 2 means a transfer is writing flash. A known working version is kept; otherwise the bank
        // that is not "none" is shown.
        case 2:
          if(workingVersion.equals(UNKNOWN))
          {
            String version1 = BuildInfo.sanitize(flVers[0].toString());
            String version2 = BuildInfo.sanitize(flVers[1].toString());
            workingVersion = version1.equals("none") ? version2 : version1;
          }
          protectVersion = UNKNOWN;

          // 15600 nodes do not show 'Transfer in progress'
          if( jobStatus.value() != 1 &&
              jobStatus.value() != 0 &&
              !nodeModel.getNeType().equals("15600") )
            statusString = DOWNLOAD_IN_PROGRESS;
          inProgress = true;
          break;
      }
    }
    catch(AbstractCmsIOException e)
    {
      if(db.on)
        SDebug.printStackTrace(e);
      workingVersion = UNKNOWN;
      protectVersion = UNKNOWN;
    }
  }

  /**
   * Removes every observer that the constructor and getAlarmStore added. Failures are only logged.
   */
  public void dispose()
  {
    if(db.on)
      db.println( "disposing" );
    try
    {
      if (alarmStore != null)
      {
        alarmStore.deleteObserver(this);
        alarmStore = null;
      }
      nodeModel.getConnectionNotifier().deleteObserver(this);
      nodeModel.deleteObserver(this);
    }
    catch( Exception e){
      db.finest ("Exception in dispose() " + e );
    }
  }

  /** set percentage completed for this node, at each update percent is set **/
  public void setPercentCompleted(int percent)
  {
    progressPercent = percent;
    setStatusString (getProgressText());
  }

  /**
   * Returns an empty string when the percent is outside 0 to 100, and the status is then shown
   * blank.
   */
  private String getProgressText()
  {
    String text = "";
    if (progressPercent >= 0 && progressPercent <= 100)
    {
      if (progressText.length() > 0)
      {
        text = progressPercent + "% - " + progressText;
      }
      else
      {
        text = progressPercent + "% - " + DOWNLOADING;
      }
    }
    if (db.on())
      db.println( "GetProgressText -- percent = " +
                  progressPercent + ", text = " + progressText );
    return text;
  }

  /**
   * This shows the raw text at once; the percent prefix is added only by a later
   * setPercentCompleted or setJobStatus call.
   */
  public void setProgressText(String progressTextMsg)
  {
    progressText= progressTextMsg;
    setStatusString( progressText );
  }

} //main class
