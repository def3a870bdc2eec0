package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.AuditTrail;
import sellatix.cms.model.AuditTrailArchiveJob;
import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.event.AuditStore;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.event.AuditPanel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UFileChooser;
import sellatix.util.gui.UTable;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobProgressDialog;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * This class displays the nodes audit events.
 */
public class SmpAuditPane extends AbstractPane
  implements ActionListener, IJobListener, PropertyChangeListener
{
  /**
   * Set by the first enteringPage so init runs only once; the fields built in init are null until
   * then.
   */
  private boolean inited = false;

  public static final String ARCHIVED_LABEL = "Archived: ";

  // Buttons
  private JButton retrieveB;
  private JButton archiveB;
  
  // Labels and Text areas
  private JLabel getLabel;

  private AuditPanel auditPanel;

  private AuditStore auditStore;
  
  /**
   * Lower bound passed to getAuditTrailList; it is one past the last sequence number stored, or 0
   * after init or a restart.
   */
  private int minSequenceNumber;
  
  /**
   * Static, so the last archive folder is shared by every instance; the constructor still resets
   * it to null.
   */
  private static File dir = null;

  private JobProgressDialog progressDlg = null;
  
  private NodeModelDelegate nodeModel;
  private ISecurityModel secModel;

  private static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpAuditPane");
  
  /**
   * Limit on the number of stored rows, read once from the platform when the pane is built.
   */
  private final int MAX_CMS_AUDIT_EVENTS;

  /**
   * constructor.
   * 
   * @param name pane's name
   * @param parent parent view
   * @param platform platform interface
   */
  public SmpAuditPane(String name, TabbedView parent, IPlatform platform)
  {
    super(name, parent);
    // Each new pane starts the archive chooser in its default folder, even if another pane set dir
    // earlier.
    dir = null;
    MAX_CMS_AUDIT_EVENTS = platform.getMaxCmsAuditEvents();
  }
  
  /**
   * Initialize the panel.
   */
  private void init() 
  {
    inited = true;
    
    if (db.on()) db.println("init: start");
    
    // The node and security models are needed here and by enableOperationButton, so they must be
    // read before any button is enabled.
    nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();
    secModel = nodeModel.getSecurityModel();

    minSequenceNumber = 0;

    setLayout(new BorderLayout());
    
    // setup audit store, view & table
    auditStore = new AuditStore("Audit");
    auditPanel = new AuditPanel(auditStore);
    add(auditPanel, BorderLayout.CENTER);
    // The table comes from the audit panel, so the panel must be built first; column preferences
    // and export use this field.
    this.table = auditPanel.getTable();

    // setup the buttons across the bottom of the form
    CSHelpButtonPane buttonPanel = new CSHelpButtonPane(CSHelpConst.SmpAuditPane);
    
    retrieveB = new JButton("Retrieve");
    archiveB = new JButton("Archive");
    getLabel = new JLabel("");
        
    // Make an area for the buttons
    buttonPanel.addLeft(retrieveB);
    buttonPanel.addLeft(archiveB);

    // Enable the buttons
    enableOperationButton(retrieveB, Operation.RETRIEVE_AUDIT);

    retrieveB.addActionListener(this);
    
    // Archive needs PROVISIONING; without it no listener is added, so the button can never fire
    // even if enabled later.
    if (isUserAuthorized(SecurityLevel.PROVISIONING))
    {
      archiveB.addActionListener(this);
    }
    else
    {
      archiveB.setEnabled(false);
    }
    
    buttonPanel.addRight(getLabel);
    add(buttonPanel, BorderLayout.SOUTH);
    
    // Subscribing makes privilege changes call update, which re-enables the retrieve button
    // through refresh.
    if (secModel != null)
      secModel.addObserver(this);
    
    if (db.on()) db.println("init: finish");
  }

  /**
   * modify the enabled status of an operation's button.
   * 
   * @param jc button for operation
   * @param operation operation
   */
  protected void enableOperationButton(JComponent jc, Operation operation) 
  {
    // Nothing changes until the node model is initialised and a security model exists; the button
    // keeps its last state.
    if (nodeModel.isInited() && (secModel != null)) 
    {
      SecurityLevel sl = secModel.getOperationPrivilege(operation);
      
      enableComponent(jc, nodeModel, sl);
      
      ((UTable)table).setExportable(jc.isEnabled());
    }
  }
  
  /**
   * This method updates all of the panel fields from the model. Be careful,
   * this method is running in the observer thread of the secuirty model!
   *
   * @param o the object observed
   * @param arg object changed
   */  
  public void update(Observable o, Object arg)
  {
    if (db.on()) db.println("update: start");
    
    // This runs on the security model's thread, so it only asks for a refresh instead of touching
    // Swing components directly.
    requestRefresh(this, null);
  }

  /**
   * Action listener to respond to button presses.
   * 
   * @param ae action event 
   */
  public void actionPerformed(ActionEvent ae)
  {
    if (db.on()) db.println("actionPerformed " + ae);
    
    Object source = ae.getSource();
    // A local copy read on each click; it hides the field of the same name.
    NodeModelDelegate nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();
    
    try 
    {  
      if (source == retrieveB) 
      { 
        if (uiToolkit != null)
          uiToolkit.setCursor(Cursor.WAIT_CURSOR);
        
        // Only events from minSequenceNumber upward are fetched, so rows already stored are not
        // asked for again.
        AuditTrail[] auditTrailEvents = nodeModel.getAuditTrailList(minSequenceNumber);
        int numTrailEventsRetrieved = (auditTrailEvents != null) ? auditTrailEvents.length : 0;
        int numEntries = (auditStore != null) ? auditStore.size() : 0;
        
        // if the retrieved and stored events together exceed MAX_CMS_AUDIT_EVENTS,
        // the stored events are thrown out and everything is retrieved again
        if (numTrailEventsRetrieved + numEntries > MAX_CMS_AUDIT_EVENTS)
        {
          // only start over if something was stored or retrieved before
          if ((minSequenceNumber > 0) || (numEntries > 0))
          {
            auditStore.dispose();
            minSequenceNumber = 0;
            
            // call ourself recursively so that we end up getting
            // rows from 0 and up
            actionPerformed(ae);
              
            return;
          }
          
          // Nothing was stored before, so only the newest events that fit are stored below.
        }

        int numTrailEventsNotStored = 0;
        
        // When more events were retrieved than fit the limit, the oldest of them
        // are counted in numTrailEventsNotStored and skipped.
        if (numTrailEventsRetrieved - numTrailEventsNotStored
            > MAX_CMS_AUDIT_EVENTS - numEntries)
        {
          numTrailEventsNotStored = numTrailEventsRetrieved 
              - (MAX_CMS_AUDIT_EVENTS - numEntries);
        }
        
        // if the newly retrieved audit trail events all get thrown out,
        // don't add them
        if (numTrailEventsNotStored < numTrailEventsRetrieved)
        {
          for (int i=numTrailEventsNotStored; i<numTrailEventsRetrieved; i++)
            auditStore.storeEvent(auditTrailEvents[i]);

          // by making this the sequence number of the last event displayed on the
          // current page + 1, we'll be sure not to miss any events and we won't
          // get events that are already stored
          minSequenceNumber = auditTrailEvents[numTrailEventsRetrieved-1].getSequenceNumber() + 1;
          
          // write the contents of auditEvents to the table
          auditStore.updateView();
        }
        
        // get the current time
        getLabel.setText("Retrieved: " + getFormattedDateTime());
      }
      else if (source == archiveB) 
      {
        if (uiToolkit != null)
          uiToolkit.setCursor(Cursor.WAIT_CURSOR);
        
        // The chooser is modal, so the wait cursor set above stays up until the dialog closes and
        // the finally block resets it.
        getTargetFileAndSpawnArchiveJob();
      }
    }
    catch (Exception e) 
    {
      db.printStackTrace(e);

      ErrorMsg.displayError(this,
                            EMC.EID_COMMUNICATION_ERROR_PARAM_1,
                            e.getMessage());
    }
    finally
    {
      // Restores the cursor on every path, including the early returns and the recursive call.
      if (uiToolkit != null)
        uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);   
    }
  }
  

  /**
   * Get the Table owned by panel
   * 
   * @return Table owned by panel
   */
  public JTable getTable() 
  {
    if (db.on()) db.println("getTable");
    
    JTable table = null;
    if (auditPanel != null) 
    {
      table = auditPanel.getTable();
    }
    
    return table;
  }

  /**
   * Called when pane becomes visible.
   */
  public void enteringPage() 
  {
    if (db.on()) db.println("enteringPage");
    
    if (!inited) init();
    
    // Paired with the removal in leavingPage, so date-format changes are heard only while the pane
    // is visible.
    Preferences.instance().addPropertyChangeListener(this);

    if (table != null) 
    {
      // Column layout is stored under the class name, so every instance of this pane shares one
      // saved layout.
      TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }
  }
  
  /**
   * Called when pane disappears.
   * 
   * @throws Exception
   */
  public void leavingPage() throws Exception
  {
    if (db.on()) db.println("leavingPage");
    
    // Must match the addition in enteringPage.
    Preferences.instance().removePropertyChangeListener(this);
    
    // Persist the table columns
    if (table != null) 
    {
      TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    }
  }
  
  public void propertyChange(PropertyChangeEvent pce)
  {
    String propName = pce.getPropertyName();
    // Only a date-format change matters, because the label text holds a formatted time.
    if (propName.equals("dateFormat"))
    {
      // our time label needs to be redrawn
      repaint();
    }
  }

  /**
   * Refresh the UI from the CMS server.
   */
  public void refresh()
  {
    enableOperationButton(retrieveB, Operation.RETRIEVE_AUDIT);
  }
  
  /**
   * Disconnect from CMS and/or resources.
   */
  public void destroy() 
  {
    if (db.on()) db.println("destroy");

    // Persist the table columns
    if (table != null)
    {
      // Saves column settings here too, since destroy may run without a leavingPage first.
      TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    }

    if (retrieveB != null) 
    {
      retrieveB.removeActionListener(this);
    }
    
    if (archiveB != null) 
    {
      archiveB.removeActionListener(this);
    }

    if (auditPanel != null)
    {
      auditPanel.dispose();
    }
    
    if (auditStore != null)
    {
      auditStore.dispose();
    }
   
    // Unsubscribing stops update calls arriving after the pane is gone.
    if (secModel != null)
      secModel.deleteObserver(this);

    super.destroy();
  }

  private void getTargetFileAndSpawnArchiveJob()
  {
    UFileChooser chooser = new UFileChooser();
    chooser.setDialogTitle("Archive Audit Trail");
    
    try
    {
      if (dir != null)
        chooser.setCurrentDirectory(dir);
    
      int rc = chooser.showSaveDialog(this);
    
      if (rc != JFileChooser.APPROVE_OPTION)
        return;
      else
      {
        // Remembered in the static field so the next archive opens in the same folder.
        dir = chooser.getCurrentDirectory();
        // Only the chooser's name for the file is kept; the full path is rebuilt against the
        // current directory.
        String archiveFilePath = chooser.getName(chooser.getSelectedFile());
        File archiveFile = new File(dir.getAbsolutePath(), archiveFilePath);
        String fullPath = archiveFile.getAbsolutePath();
        
        if (db.on()) db.println("archiveFile.exists(): " + archiveFile.exists());
        if (db.on()) db.println("archiveFile.isFile(): " + archiveFile.isFile());
        if (db.on()) db.println("archiveFile.canWrite(): " + archiveFile.canWrite());
        // An existing target must be a normal, writable file and the user must agree to replace
        // it; otherwise nothing is written.
        if (archiveFile.exists())
        {
          if (!archiveFile.isFile())
          {
            ErrorMsg.displayError(this,
                                  EMC.EID_NOT_NORMAL_FILE_PARAM_1,
                                  fullPath);
            return;
          }
          else if (!archiveFile.canWrite())
          {
            ErrorMsg.displayError(this,
                                  EMC.EID_NOT_WRITEABLE_FILE_PARAM_1,
                                  fullPath);
            return;
          }
          else if (!SellatixDialog.yesNoDialog(this, "The file " + fullPath + " already exists.\n"
              + "Do you want to replace it?", 
              "Archive Audit Trail"))
          {
            return;
          }
        }
        
        // the target file is usable, start the AuditTrailArchiveJob
        archiveAuditTrail(fullPath);
      }
    }
    finally
    {
      // The chooser is released on every path, including cancel and the error returns.
      chooser.dispose();
    }
  }
  
  /**
   * This function spawns the job to download the audit trail from the node
   * to the file specified by archiveFilePath
   * 
   * @param archiveFilePath file path and name into which to archive
   */
  private void archiveAuditTrail(String archiveFilePath)
  {
    NodeModelDelegate nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();
    // The progress dialog is stored in the field because finishJob reads its title and then
    // releases it.
    progressDlg = new JobProgressDialog(JOptionPane.getFrameForComponent(this),
                                        "Archive Audit Trail",
                                        "Archiving audit trail...",
                                        false, true);
    // A controller is created for each job; finishJob gives it back once it is idle.
    JobController jobCtrl = JobControllerFactory.createJC(1);
    
    IJobControl jc = new AuditTrailArchiveJob(nodeModel,
                                              archiveFilePath, 
                                              progressDlg);

    progressDlg.setJob(jc);
    progressDlg.setProgressText(nodeModel.getName() + ": Archiving audit trail ...");
      
    // The pane is the job listener, so jobFinished is called when the archive ends.
    jobCtrl.submitJob(new JobGroup(jc, this, jobCtrl));
  }

  /**
   * Called when a job is queued, but waiting another to finish.
   * Should update any UI indicating job is waiting to be executed.
   */
  public void jobWaiting(JobGroup jg, IJobControl jobController, JobStatus js, Object obj) 
  {
  }

  
  /**
   * Called when the job starts executing on a separate thread.
   * May be called again if job is suspended, then resumed. 
   */
  public void jobRunning(JobGroup jg, IJobControl jobController, JobStatus js, Object obj) 
  {
  }
  
  /**
   * Called when the job completes execution.
   * Will be called only once. 
   */
  public void jobFinished(JobGroup jg, IJobControl jobContoller, final JobStatus js, final Object obj) 
  {
    // The job ends off the Swing thread, so finishing is moved onto the event thread before
    // touching dialogs or labels.
    SwingUtilities.invokeLater(
      new Runnable() 
      {
        public void run() 
        {
          // The job's obj argument is used as the controller to release.
          finishJob(js, (JobController) obj);
        }
      } );
  }

  private void finishJob(JobStatus js, JobController jobController)
  {
    // The title is read before the dialog is disposed and the field is cleared.
    String title = progressDlg.getTitle();
    
    JobStatus status = js;
    
    progressDlg.dispose();
    progressDlg = null;
    
    // 3 = aborted, 2 = failed
    if (status.value() == 3) 
    {
      // display abort message
      SellatixDialog.infoDialog(this, title + " aborted", title);
    }
    else if (status.value() == 2) 
    {
      // A failed job carries its exception as the result; a null result shows no error.
      Exception exception = (Exception)status.getResult();
      
      if (exception != null)
      {
        ErrorMsg.displayError(this,
                              EMC.EID_JOB_FAIL_EXCEPTION_PARAM_1,
                              exception.toString());
      }
    }
    else // completed
    {
      // display complete message
      SellatixDialog.infoDialog(this, title + " complete", title);
      
      // put the archive time up on the label
      getLabel.setText(ARCHIVED_LABEL + getFormattedDateTime());
    }

    // The controller is released only when idle, so a job still queued on it is not cut off.
    if (jobController != null)
    {
      if (jobController.isIdle())
      {
          JobControllerFactory.disposeJC(jobController);
      }
    }    
  }
}
