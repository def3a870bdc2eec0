/*
 * Shows a modal dialog that picks a file and a set of data categories, then backs up or restores a
 * node database as a background job. The Browse button fills fileName and the read-only field; OK
 * is enabled only once that field holds a path. Pressing OK calls backupDB or restoreDB, which
 * build a progress dialog, a JobController and a data-transfer job from nodeModel, submit them
 * with this dialog as the listener, and then the dialog disposes itself. When the job ends,
 * jobFinished closes the progress dialog, reports the outcome and calls cleanup, which drops the
 * references held in the fields.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IDatabaseManagementModel;
import sellatix.cms.model.INodeModel;
import sellatix.util.CEMC;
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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class BackupRestoreDialog extends JDialog implements ActionListener, IJobListener {

	/**
	 * Absolute path of the chosen file; it stays null until Browse succeeds and is passed
	 * unchanged to createDataTransferJob.
	 */
	protected String fileName = null;
	// 1 = backup, 2 = restore
	protected int operation = 0;
	protected JButton okButton = null;
	private JButton cancelButton = null;
	protected JButton browseButton = null;
	protected JTextField fileField = null;
	protected INodeModel nodeModel = null;
	/**
	 * Set by backupDB or restoreDB, and reset to null when job creation fails or the job finishes.
	 */
	protected JobProgressDialog progressDlg;
	private String titleMessage = null;
	private static final String FILE_DIALOG_MSG = "Select file";
	/**
	 * These two keys are passed to PersistentFileChooserDialog by both the save and the open
	 * chooser, so backup and restore share them.
	 */
	protected static final String BACKUP_RESTORE_PROP = "ctc";
	protected static final String BACKUP_RESTORE_PATH = "backup-restore.file.path";
	protected IDatabaseManagementModel dbModel;
	protected String confirmMessage;
	/**
	 * When true, restoreDB skips the isResetAllowed check, and the confirmation text becomes
	 * swRevertMessage.
	 */
	protected boolean swDowngradeDbRestore = false;
	
	private static final String BACKUP_TITLE  = "Database Backup";
	private static final String RESTORE_TITLE = "Database Restore";
	private static final String BACKUP_MSG = "Select file for saving backup";

	private JCheckBox provChkbox;
	private JCheckBox alarmChkbox;
	private JCheckBox pmChkbox;
	
	private final String restoreMessage = "Restoring a database from an earlier backup may\n" +
	                                      "result in a loss of traffic.\n The node will reboot after restore completed.\n\n" +
										  "OK to Continue?";
	private final String swRevertMessage = "Reverting to an older version will result in loss\n" +
	                                       "of all existing provisioning, and will restore the\n provisioning made with the older software version.\n\n" +  
										   "OK to Continue?";
	
	protected static final SDebug db = new SDebug("BackupRestoreDialog");

    /**
     * operation must be assigned before createMainPanel runs, because createOptionPanel and
     * createOptionBox read it to pick titles and enabled states. dbModel is fetched only after the
     * panels are built, so panel construction must not use it.
     */
    public BackupRestoreDialog(AbstractPane parent, INodeModel model, int action, boolean swDowngrade){
		super(JOptionPane.getFrameForComponent(parent),
        (action==1) ?
				BACKUP_TITLE : RESTORE_TITLE,
				true);
       	nodeModel = model;
	 	operation = action;
	 	titleMessage = (action==1) ?
						BACKUP_TITLE : RESTORE_TITLE;
	 	getContentPane().add(createMainPanel(),  BorderLayout.CENTER);
	 	getContentPane().add(createCommandPanel(), BorderLayout.SOUTH);
	 	setLocationRelativeTo(
				JOptionPane.getFrameForComponent(parent));
	 	dbModel = nodeModel.getDatabaseManagementModel();
	 	swDowngradeDbRestore = swDowngrade;
	 	confirmMessage = (swDowngradeDbRestore) ?
	 						swRevertMessage : restoreMessage;
	 	setSize(new Dimension(455, 230));
	}
    
    public BackupRestoreDialog(AbstractPane parent, INodeModel model, int action){
    	this(parent, model, action, false);
  	}

	/**
	 * Stacks the file row above the options box.
	 */
	private JPanel createMainPanel(){
		JPanel dataTransferPanel =
		 	new JPanel(new BorderLayout(10,10));
		dataTransferPanel.setBorder(new BevelBorder(
				BevelBorder.RAISED));
		dataTransferPanel.add(createFilePathPanel(),
				BorderLayout.NORTH);
		dataTransferPanel.add(createOptionPanel(),
				BorderLayout.CENTER);
		return dataTransferPanel;
	}

 	private JPanel createFilePathPanel(){
		JPanel filePathPanel =
			new JPanel(new BorderLayout(10, 10));
		filePathPanel.add(new JLabel( "File: "), BorderLayout.WEST);
		fileField = new JTextField();
		filePathPanel.add(fileField, BorderLayout.CENTER);
		browseButton = new JButton("Browse");
		filePathPanel.add(browseButton, BorderLayout.EAST);
		fileField.setPreferredSize(new Dimension(300, 20));
		// The field cannot be edited, so a path can only come from the Browse choosers.
		fileField.setEnabled(false);
 		browseButton.addActionListener(this);
		return filePathPanel;
	}

	/**
	 * Provisioning starts checked and cannot be changed; the alarm and performance boxes start
	 * unchecked and are enabled for backup only.
	 */
	private JPanel createOptionPanel(){
		JPanel optionPanel = new JPanel(new GridLayout(3, 2));
		String optionTitle = (operation==1) ?
		     "Backup Options" : "Restore Options";
     	optionPanel.setBorder(new TitledBorder(new EtchedBorder(
                   EtchedBorder.LOWERED), optionTitle,
                   TitledBorder.LEFT,
                   TitledBorder.TOP));
		provChkbox = new JCheckBox("Provisioning", true);
		optionPanel.add(createOptionBox( provChkbox, false));
		alarmChkbox = new JCheckBox("Alarm History", false);
		optionPanel.add(createOptionBox( alarmChkbox, true));
		pmChkbox = new JCheckBox("Performance", false);
		optionPanel.add(createOptionBox( pmChkbox, true));
		return optionPanel;
	}

	private JPanel createCommandPanel(){
  		Dimension commandButtonSize = new Dimension(80, 25);
		JPanel commandPanel = new JPanel(new FlowLayout(
				FlowLayout.RIGHT));
		okButton = new JButton("OK");
		okButton.setPreferredSize(commandButtonSize);
		okButton.addActionListener(this);
		// Stays disabled until actionPerformed sees a non-empty path after Browse.
		okButton.setEnabled(false);
        cancelButton = new JButton("Cancel");
        cancelButton.setPreferredSize(commandButtonSize);
        cancelButton.addActionListener(this);
		commandPanel.add(okButton);
 		commandPanel.add(cancelButton);
		return commandPanel;
	}

	/**
	 * For restore (operation 2), every box is disabled whatever enabled says; setGuiFields later
	 * re-enables the alarm and performance boxes if the chosen file holds those types.
	 */
	protected JPanel createOptionBox(JCheckBox chkbox, boolean enabled){
		JPanel optionbox = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		chkbox.setEnabled(enabled);
		optionbox.add(chkbox);
		if (operation==2){
			chkbox.setEnabled(false);
		}
		return optionbox;
        }

	/**
	 * If the chooser is cancelled, fileName and the field keep their previous values.
	 */
	private void showSaveDialog(){
	   	File selFile = PersistentFileChooserDialog.getFile
							(this, BACKUP_TITLE, BACKUP_MSG,
				                   (byte) 2,
				                   BACKUP_RESTORE_PROP,
				                   BACKUP_RESTORE_PATH,
				                   20) ;
	  	if (selFile==null)  return;
        fileName = selFile.getAbsolutePath();
        fileField.setText(fileName);
	}

	
	/**
	 * A file that is missing, unreadable or empty only shows an error, and the field keeps any
	 * earlier path. A file that passes validateDbBackupFile has its stored types reflected in the
	 * checkboxes by setGuiFields.
	 */
	protected void showOpenDialog(){
 		
	  	File selFile = PersistentFileChooserDialog.getFile
							(this, titleMessage, FILE_DIALOG_MSG ,
				                   (byte) 1,
				                   BACKUP_RESTORE_PROP,
				                   BACKUP_RESTORE_PATH,
				                   20) ;
	  	if (selFile==null)  return;
        // fileName changes only once the file exists, is readable and is not empty; a file that
        // then fails validation still changes it, but the field is cleared.
        String selPath = selFile.getAbsolutePath();
		if (selFile.exists() && selFile.canRead()){
		   if (selFile.length()==0) {
			 ErrorMsg.displayError(this ,CEMC.EID_FILE_SIZE_ZERO_PARAM_1 ,selPath) ;
			 return;
		   }
		   fileName = selPath;
		   fileField.setText(fileName);
		   try {
			    dbModel.validateDbBackupFile(fileName);
				setGuiFields();
		   }catch (Exception e) {
                 ErrorMsg.displayError(this ,CEMC.EID_FILE_NOT_EXIST_OR_READ_PARAM_1 ,fileName) ; 
                 db.printStackTrace(e);				
                 fileField.setText("");
                 okButton.setEnabled(false);
		   }
	   } else {
		   ErrorMsg.displayError(this ,CEMC.EID_FILE_NOT_EXIST_OR_READ_PARAM_1 ,selPath) ;
	   }
	}



	/**
	 * Unless this is a software-downgrade restore, the node must allow a reset; otherwise a
	 * warning names the refused action and nothing starts. The user must then confirm before any
	 * job is built.
	 */
	protected void restoreDB(){

		if(!swDowngradeDbRestore && !nodeModel.isResetAllowed()){
			String opName = (operation == 2) ? "Database restore" : "Configure Node"; 
			ErrorMsg.displayWarning(this, CEMC.WID_ACTION_FAILED_SWUPGRADE_PARAM_1,opName);           
            return;		
		} 
		if(!isUserConfirm())return ;
		
		List dbTypesList = new ArrayList();	
		
		
		setDbTypes(dbTypesList);
		
		// Converts the Integer list to the int[] that createDataTransferJob takes.
		int[] dbtypes = new int[dbTypesList.size()];
		for (int j=0; j<dbtypes.length; j++) {
			dbtypes[j] = ((Integer) dbTypesList.get(j)).intValue();
		}
		String message = "Restore"; 
		if(operation != 2){
			message = "Node configuration";
		}
		progressDlg =  new JobProgressDialog(
				JOptionPane.getFrameForComponent(this),
                titleMessage,
				message+" is in progress ....", false, true);
		// If creating the job throws, the progress dialog and this controller are released here,
		// because jobFinished, which normally releases them, will never run.
		JobController jc = JobControllerFactory.createJC(1);
		 
		IJobControl backupRestoreJ;
		try {
         backupRestoreJ = nodeModel.createDataTransferJob(fileName, operation,
        		  progressDlg, dbtypes );
		}catch (Exception e) {
				progressDlg.dispose();
				progressDlg = null;
		   		JobControllerFactory.disposeJC(jc);
		   		db.printStackTrace(e);				
		   		ErrorMsg.displayError(this, CEMC.EID_DB_RESTORE_EXCEPTION_PARAM_1,e.getMessage());
		   		return;
		}
			
       	progressDlg.setJob(backupRestoreJ);
		progressDlg.setProgressText(nodeModel.getName()+": Restoring ...");
		// jobFinished treats its attachment as a JobController and disposes it once the controller
		// is idle.
		JobGroup group = new JobGroup(backupRestoreJ, this, jc);

		jc.submitJob(group);
	
	}
	
	
	/**
	 * Unlike restore, backup asks for no confirmation and checks no reset permission. Its error
	 * message reports the exception class name rather than its message.
	 */
	private void backupDB(){
		
		progressDlg =  new JobProgressDialog(
		JOptionPane.getFrameForComponent(this),
                BACKUP_TITLE,
				"Backup is in progress ....", false, true);
		JobController jc = JobControllerFactory.createJC(1);
 
		IJobControl backupRestoreJ;
		try {
            // The type selection is handed to dbModel before the job is created, so
            // createDataTransferJob is called without a type array here.
            dbModel.setUserSelection(buildBackupInfo());			
            backupRestoreJ = nodeModel.createDataTransferJob(fileName, 1, progressDlg);
		}catch (Exception e) {
				progressDlg.dispose();
				progressDlg = null;
		   		JobControllerFactory.disposeJC(jc);
		   		db.printStackTrace(e);				
		   		ErrorMsg.displayError(this, CEMC.EID_DB_BACKUP_EXCEPTION_PARAM_1, e.getClass().getName());
		   		return;
		} 
			
                
       	progressDlg.setJob(backupRestoreJ);
		progressDlg.setProgressText(nodeModel.getName()+": Backing up ...");
		JobGroup group = new JobGroup(backupRestoreJ, this, jc);

		jc.submitJob(group);
		
	}

	/**
	 * Type 5 is always first and type 0 always last. With nothing optional checked, the result is
	 * [5, 0]. With performance and alarm both checked, it is [5, 7, 6, 3, 4, 1, 0].
	 */
	private int[] buildBackupInfo() {
		List list = new ArrayList();
		list.add(new Integer(5));
		if (pmChkbox.isSelected()) {
			list.add(new Integer(7));	
			list.add(new Integer(6));
			list.add(new Integer(3));
			list.add(new Integer(4));
		}
		if (alarmChkbox.isSelected()) {
			list.add(new Integer(1));
		}
		//	always select configuration
	    list.add(new Integer(0));
		int[] result = new int[list.size()];
		for (int j=0; j<result.length; j++) result[j] = ((Integer) list.get(j)).intValue();
		return result;
		
	}

	/**
	 * Follows the same order as buildBackupInfo, but for performance it reads the first two
	 * characters of the backup's software version. For "06…" the result is [5, 3, 4, 0]; for "08…"
	 * it is [5, 7, 6, 3, 4, 0]. An unparsable prefix keeps the default of 7, so types 7 and 6 stay
	 * in.
	 */
	private void setDbTypes(List dbTypesList) {
		dbTypesList.add(new Integer(5));
		if (pmChkbox.isSelected()) {
			int cdrVer = 7;
			try {
				cdrVer = Integer.parseInt(dbModel.getDbSwVersion().substring(0,2));
			}catch (NumberFormatException e) {
				if (db.on()) db.println("Exception while reading version from DB file");
			}
			// types 7 and 6 only exist in backups from software version 7 on
			if ( cdrVer >= 7) {
				dbTypesList.add(new Integer(7));	
				dbTypesList.add(new Integer(6));
			}
			dbTypesList.add(new Integer(3));
			dbTypesList.add(new Integer(4));
		}
		if (alarmChkbox.isSelected()) {
			dbTypesList.add(new Integer(1));
		}
		//	always select configuration
		dbTypesList.add(new Integer(0));		
	}
	
	/**
	 * Only checks boxes for types found in the file and never unchecks any, so an earlier
	 * selection persists. Type 0 checks provisioning and locks it. Type 1, or any of 7, 6, 3 and
	 * 4, checks and enables the alarm or performance box; repeated types just repeat the same
	 * setting.
	 */
	private void setGuiFields() {
		int[] dbTypes = dbModel.getDbTypesFromFile();
		for (int i =0; i < dbTypes.length; i++) {
			if (dbTypes[i] == 0) {
				provChkbox.setSelected(true);
				provChkbox.setEnabled(false);
			}else if (dbTypes[i] == 1) {
				alarmChkbox.setSelected(true);
				alarmChkbox.setEnabled(true);
			}else if (dbTypes[i] == 7 || dbTypes[i] == 6 ||
					  dbTypes[i] == 3 || dbTypes[i] == 4) {
				pmChkbox.setSelected(true);
				pmChkbox.setEnabled(true);
			}
		}
	}

	/**
	 * Returns true only if the user answers yes to confirmMessage.
	 */
	protected boolean isUserConfirm() {
		return SellatixDialog.yesNoDialog(
						this,confirmMessage,
						titleMessage);
	}
	
	protected boolean isUserConfirm(String message) {
		return SellatixDialog.yesNoDialog(this, message, titleMessage);
	}
  
	/**
	 * After OK, the dialog is disposed whether or not a job was started; the job reports back
	 * through jobFinished. After Browse, OK is enabled only if the field is non-empty, so a
	 * restore file that fails validation, which clears the field, leaves OK disabled.
	 */
	public void actionPerformed(ActionEvent e){
		JButton b = (JButton) e.getSource();
		if (b==okButton){
			if (operation == 1) {
				backupDB();
			}else {
				restoreDB();
			}
			this.dispose();
		}else if (b==browseButton){
			if (operation==1){
				showSaveDialog();
			}
			else{
				showOpenDialog();
			}
			if(fileField.getText().length() > 0){
			   okButton.setEnabled(true);
			}
		}else if (b==cancelButton){
			this.dispose();
		}
	}

	/**
	 * Waiting and running states need no handling; progress is shown by progressDlg.
	 */
	public void jobWaiting(
				JobGroup group,
				IJobControl job,
				JobStatus status,
				Object attachment){}

	public void jobRunning(
 				JobGroup group,
				IJobControl job,
				JobStatus status,
				Object attachment){}

	/**
	 * The title is read before the progress dialog is disposed, so that it can prefix the outcome
	 * messages. A failed job with a null result shows no error. A completed job shows a message
	 * only for backup. Any exception in this method is only logged, which also skips cleanup.
	 */
	public void jobFinished(
					JobGroup group,
					IJobControl job,
					JobStatus status,
					Object attachment){
		try {
			 String dlgTitle = progressDlg.getTitle();
			 progressDlg.dispose();
			 progressDlg =  null;
		     JobController jc = (JobController) attachment;
		     if(jc.isIdle()) JobControllerFactory.disposeJC(jc);

		     // 3 = aborted, 2 = failed, 4 = complete
		     if(status.value()==3){
		    		 SellatixDialog.infoDialog(this, dlgTitle + " aborted", dlgTitle);
		     }else if(status.value() == 2){
			    	    Exception ex = (Exception) status.getResult();
			    	    if(ex != null) {
			    	      db.printStackTrace(ex);
			    	      ErrorMsg.displayError(this, CEMC.EID_JOB_FAIL_EXCEPTION_PARAM_1, ex.getMessage());
			    	   }
		}else if (status.value() == 4){
			if (operation == 1) {
				db.fine("JobStatus.COMPLETE FOR BACKUP");
			    SellatixDialog.infoDialog(this,dlgTitle + " complete", dlgTitle);
			}
		}		
			cleanup();			 
		}catch (Exception e) {
			db.printStackTrace(e);	
		}
	}

	/**
	 * Removing this dialog as a listener means later button events no longer reach
	 * actionPerformed. cleanup is reached only through jobFinished.
	 */
	private void cleanup() {
		fileName = null;
		fileField = null;
		progressDlg = null;
		titleMessage = null;
		nodeModel = null;
		dbModel = null;
		
		okButton.removeActionListener(this);
		cancelButton.removeActionListener(this);
		browseButton.removeActionListener(this);
		
		okButton = null;
		cancelButton = null;
		browseButton = null;
		confirmMessage = null;
		alarmChkbox = null;
		pmChkbox = null;
		provChkbox = null;
		removeAll();
	}
}
