package sellatix.cms.ui.shelf;

import sellatix.cms.model.DatabaseHeader;
import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.PersistentFileChooserDialog;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobProgressDialog;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class handles the backup and restore of the Sellatix databases.
 */
public class SmpDBPane extends AbstractPane 
  implements ActionListener, IJobListener 
{
  /**
   * The tooltip text ends with the control card name added in init.
   */
  protected static final String BACKUP_TT =  "Copies database to a file from the ";
  protected static final String RESTORE_TT =  "Copies database from a file to the ";

  protected static final String BACKUP_DB =  "Backup Database";
  protected static final String RESTORE_DB =  "Restore Database";
  protected static final String BACKUP_MSG =  "Select file for saving backup";
  protected static final String RESTORE_MSG =  "Select file to restore from";
  /**
   * Property group and key under which the chooser keeps the last backup or restore path.
   */
  protected static final String BACKUP_RESTORE_PROP = "ctc";
  protected static final String BACKUP_RESTORE_PATH = "backup-restore.file.path";
  
  /**
   * Warning shown when the file's header is not compatible.
   */
  protected static String restore_Message1 =
    "Restoring a database from another node or\n" +
    "from an earlier backup may result in a loss\n" +
    "of traffic.\n\n" +
    "OK to Continue?";
  // Buttons
  private JPanel row;
  protected JButton restoreButton;
  protected JButton backupButton;
  
  // The file with the backup data.
  private File dbFile = null;

  // The job progress dialog
  private JobProgressDialog progressDlg;

  protected NodeModelDelegate nodeModel;

  protected ISecurityModel secModel;

  protected static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpDBPane");
  
  /**
   * Constructor.
   * 
   * @param name pane's name
   * @param parent parent view
   */
  public SmpDBPane(String name, TabbedView parent) 
  {
    super(name, parent);
  }
  
  /**
   * Initialize the panel.
   */
  protected void init() 
  {
    if (db.on()) db.println("init: start");
    
    nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();
    secModel = nodeModel.getSecurityModel();

    JPanel panel = createVerticalPanel(null);
    
    setLayout(new BorderLayout());
    add(panel, BorderLayout.NORTH);


    // The row keeps both buttons side by side in the top panel.
    row = createHorizontalPanel("Database");
    
    backupButton = new JButton("Backup...");
    restoreButton = new JButton("Restore...");
    
    // listen to buttons
    if (isUserAuthorized(SecurityLevel.MAINTENANCE))
    {
      backupButton.addActionListener(this);
    }
    else
    {
      backupButton.setEnabled(false);
    }
    
    // Restore always gets a listener; whether it is enabled depends on the operation's privilege.
    restoreButton.addActionListener(this);
    enableOperationButton(restoreButton, Operation.RESTORE_DB);
    
    // put ToolTip Text
    String ccName = nodeModel.getPlatform().getControlCardName();
    backupButton.setToolTipText(BACKUP_TT + ccName);
    restoreButton.setToolTipText(RESTORE_TT + ccName);
    
    row.add(backupButton);
    row.add(Box.createHorizontalStrut(20));
    row.add(restoreButton);
    row.setAlignmentX(Component.CENTER_ALIGNMENT);
    
    panel.add(row);
 
    CSHelpButtonPane buttonPanel = new CSHelpButtonPane(CSHelpConst.SmpDBPane);
    
    add(Box.createVerticalGlue(), BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
    
    if (secModel != null)
      secModel.addObserver(this);

    if (db.on()) db.println("init: finish");
  }

  /**
   * modify the enabled status of an operation's component.
   * 
   * @param jc component for operation
   * @param operation operation
   */
  protected void enableOperationButton(JComponent jc, Operation operation) 
  {
    // Nothing changes until the node model is initialised and a security model exists.
    if (nodeModel.isInited() && (secModel != null)) 
    {
      SecurityLevel sl = secModel.getOperationPrivilege(operation);
      enableComponent(jc, nodeModel, sl);
    }
  }
  
  /**
   * This method updates all of the panel fields from the model. Be careful,
   * this method is running in the observer thread of the security model.
   *
   * @param o the object observed
   * @param arg object changed
   */  
  public void update(Observable o, Object arg)
  {
    if (db.on()) db.println("update: start");
    
    // This runs on the security model's thread, so it only asks for a refresh.
    requestRefresh(this, null);
  }

  /**
   * Action listener to respond to button presses.
   * 
   * @param ae action event 
   */
  public void actionPerformed(ActionEvent ae) 
  {
    Object source = ae.getSource();
    String path = null;

    if (source == restoreButton) 
    {
      // 1 = open dialog
      dbFile = PersistentFileChooserDialog.getFile(this,
                                                   RESTORE_DB,
                                                   RESTORE_MSG,
                                                   (byte) 1,
                                                   BACKUP_RESTORE_PROP,
                                                   BACKUP_RESTORE_PATH,
                                                   20);
      if (dbFile == null)
        return; // user cancelled
      
      path = dbFile.getAbsolutePath();

      // Checks are cheapest first: missing or unreadable, then empty, then the header, so each
      // error names the first problem found.
      if ((!dbFile.exists()) ||
          (!dbFile.canRead())) 
      {
        ErrorMsg.displayError(this,
                              EMC.EID_FILE_NOT_EXIST_OR_READ_PARAM_1,
                              path);
        return;
      }

      // if length of file is zero we know it can never be valid
      if (dbFile.length() == 0) 
      {
        ErrorMsg.displayError(this,
                              EMC.EID_FILE_SIZE_ZERO_PARAM_1, 
                              path);
        return;
      }
      
      // The header is read from the file itself to decide which confirmation the user sees.
      DatabaseHeader dbh = new DatabaseHeader(path);
      
      // a compatible header is confirmed through the info dialog
      if (dbh.isCompatible())
      {
        DbInfoDialog infoDialog = new DbInfoDialog(this, nodeModel, dbh);
        
        if (!infoDialog.isOk())
          return;
      } 
      else if (!showRestoreDialog())
      {
        // if the db is either invalid or not compatible, just bring up the restore dialog
        return;
      }
      // Reached only after one of the two confirmations was accepted.
      restoreDB(nodeModel, path);
    } 
    else if (source == backupButton) 
    {
      // 6 = save dialog
      dbFile = PersistentFileChooserDialog.getFile(this,
                                                   BACKUP_DB,
                                                   BACKUP_MSG,
                                                   (byte) 6,
                                                   BACKUP_RESTORE_PROP,
                                                   BACKUP_RESTORE_PATH,
                                                   20);
      if (dbFile == null)
        return; // user cancelled
      
      path = dbFile.getAbsolutePath();
      // Backup does no checks on the target before the transfer job starts.
      backupDB(nodeModel, path);
    }
  }
  
  /**
   * Called when the panel becomes visible.
   */
  public void enteringPage() 
  {
    // init is run once; after it both buttons exist, so this test stays false.
    if ((backupButton == null) && (restoreButton == null)) init();
  }

  /**
   * Called when the panel is hidden.
   * 
   * @throws Exception on error
   */
  public void leavingPage() throws Exception 
  {
  }
  
  /**
   * Refresh the UI from the CMS server.
   */
  public void refresh()
  {
    // Only restore depends on the operation privilege; backup was settled once in init.
    enableOperationButton(restoreButton, Operation.RESTORE_DB);
  }
  
  /**
   * Disconnect from CMS and/or resources.
   */
  public void destroy() 
  {
    if (restoreButton != null) 
    {
      restoreButton.removeActionListener(this);
    }
    
    if (backupButton != null) 
    {
      backupButton.removeActionListener(this);
    }
    
    if (secModel != null)
      secModel.deleteObserver(this);

    super.destroy();
  }

  /**
   * Launch a restore process.
   * 
   * @param nodeModel node model
   * @param pathName path and name of file to restore from
   */
  private void restoreDB(NodeModelDelegate nodeModel, String pathName) 
  {
    // Built before the job because the job takes this dialog for its progress.
    progressDlg = new JobProgressDialog(JOptionPane.getFrameForComponent(this),
                                        RESTORE_DB, "restoring...");
    IJobControl jd;
    JobController jobCtrl = 
          JobControllerFactory.createJC(1);
    
    try
    {
      // transfer type 2 = download to the node
      jd = nodeModel.createDataTransferJob(
                                             pathName, 
                                             2,
                                             progressDlg);
    }
    catch (Exception e)
    {
      progressDlg.dispose();
      progressDlg = null;
      JobControllerFactory.disposeJC(jobCtrl);
    
      ErrorMsg.displayError(this,
                            EMC.EID_DB_RESTORE_EXCEPTION_PARAM_1,
                            e.getClass().getName());

      return;
    }
    
    progressDlg.setJob(jd);
    progressDlg.setProgressText(nodeModel.getName() + ": Restoring ...");
    jobCtrl.submitJob(new JobGroup(jd, this, jobCtrl));
  }

  /**
   * Launch a backup process.
   * 
   * @param nodeModel node model
   * @param pathName path and name of file back up to
   */
  private void backupDB(NodeModelDelegate nodeModel, String pathName) 
  {
    progressDlg = new JobProgressDialog(JOptionPane.getFrameForComponent(this),
                                        BACKUP_DB, "backing up...", false, true);
    
    JobController jobCtrl = JobControllerFactory.createJC(1);
    // transfer type 1 = upload from the node
    IJobControl jd = nodeModel.createDataTransferJob(
                                                    pathName, 
                                                    1,
                                                    progressDlg);

    progressDlg.setJob(jd);
    progressDlg.setProgressText(nodeModel.getName() + ": Backing up ...");
    jobCtrl.submitJob(new JobGroup(jd, this, jobCtrl));
  }

  /**
   * Show a popup dialog informing the user that a restore is
   * probably a bad thing to do.
   * 
   * @return boolean indicating whether restore should continue
   */
  public boolean showRestoreDialog() 
  {
    return SellatixDialog.yesNoDialog(this, restore_Message1, "DB Restore");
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
  public void jobFinished(JobGroup jg, IJobControl jobContoller,
                          final JobStatus js, final Object obj)
  {
    // The job ends off the Swing thread, so finishing is moved onto the event thread.
    SwingUtilities.invokeLater(
      new Runnable()
      {
        public void run()
        {
          finishJob(js, (JobController)obj);
        }
      });
  }
  

  private void finishJob(JobStatus js, JobController jobController)
  {
    // Backup and restore are told apart by the dialog title, so the titles passed in restoreDB and
    // backupDB must stay distinct.
    String title = progressDlg.getTitle();
    boolean isBackup = title.equals(BACKUP_DB);
    
    if (db.on()) db.println("jobFinished; title was " + title);
    
    JobStatus status = js;

    progressDlg.dispose();
    progressDlg = null;

    // 3 = aborted, 2 = failed, 4 = complete
    if (status.value() == 3) 
    {
      // display abort message
      SellatixDialog.infoDialog(this, title + " aborted", title);
      
      if (db.on()) db.println("JobStatus.ABORT");
    }
    else if (status.value() == 2) 
    {
      Exception exception = (Exception)status.getResult();
      
      if (db.on()) db.println("JobStatus.FAILED");
      
      if (db.on()) db.printStackTrace(exception);
      
      if (exception != null)
      {
        if (isBackup)
        {
          ErrorMsg.displayError(this,
                                EMC.EID_DB_BACKUP_FAILED_PARAM_1,
                                exception.getMessage());
        }
        else
        {
          ErrorMsg.displayError(this,
                                EMC.EID_DB_RESTORE_FAILED_PARAM_1,
                                exception.getMessage());
        }
      }
    }
    else if ((status.value() == 4) && title.equals(BACKUP_DB))
    {
      if (db.on()) db.println("JobStatus.COMPLETE FOR BACKUP");
      
      // display complete message
      SellatixDialog.infoDialog(this, title + " complete", title);
    }

    // The controller is released only when idle.
    if (jobController != null)
    {
      if (jobController.isIdle())
      {
          JobControllerFactory.disposeJC(jobController);
      }
    }    
  }
}
