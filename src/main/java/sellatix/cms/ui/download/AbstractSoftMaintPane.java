package sellatix.cms.ui.download;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISecurityModel;
import sellatix.cms.model.Operation;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.SoftMaintDataSource;
import sellatix.cms.ui.TabbedView;
import sellatix.util.BuildInfo;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.StringHolder;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobProgressDialog;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * AbstractSoftMaintPane for viewing the current software versions of each node,
 * activating and reverting the software on a node<BR>
 *
 */
public abstract class AbstractSoftMaintPane extends AbstractPane implements
        ActionListener, IJobListener {
    // available button captions
    private static final String DOWNLOAD = "Download...";
    private static final String CANCEL = "Cancel...";
    private static final String ACTIVATE = "Activate...";
    private static final String REVERT = "Revert...";
    private static final String ACCEPT = "Accept...";
    private static final String FLASH_INFO = "Info...";

    private static final String DOWNLOAD_TIP = "Download package file as protect software";
    private static final String CANCEL_TIP = "Cancel the currently running download";
    private static final String ACTIVATE_TIP = "Mark newer protect software as working, and run it";
    private static final String REVERT_TIP = "Mark older protect software as working, and run it";
    private static final String ACCEPT_TIP = "Accept newer software for standby TSC as working";
    private static final String FLASH_INFO_TIP = "Current working and protect software flash info";

    protected static final String ACTIVATE_TITLE = "Activating";
    protected static final String REVERT_TITLE = "Reverting";
    protected static final String REVERT_WITH_WARNING_TITLE = "Reverting May Cause Traffic Loss";

    private String operationString = "";
    private static final String ACTIVATION_STRING = "Activation";
    private static final String REVERT_STRING = "Revert";
    private String activeVersion = "";
    private String protectVersion = "";

    // revert warnings
    private static final String OK_TO_CONTINUE = "OK to continue?";
    private static final String FPGA_UPGRADE = "Any FPGA upgrades that occur during this activation\nmight affect traffic.\n\n";
    private static final String FPGA_DOWNGRADE = "Any FPGA downgrades that occur while reverting\nmight affect traffic.\n\n";
    private static final String FPGA_DOWNGRADE_2 = "<br>Also, any FPGA downgrades that occur while reverting might affect<br>traffic.";

    // error messages
    protected static final String ACCEPT_ERROR_MSG = "NE has already accepted the new software";

    // after activate / revert, warn user of node reboot delay - different NEs have different reboot delays
    private static final String rebootMinutes15327 = "12";
    private static final String rebootMinutes15454 = "4";

    // Activate and Revert buttons and logic
    protected JButton downloadButton;

    protected JButton cancelButton;

    protected JButton activateButton;

    protected JButton revertButton;

    protected JButton acceptButton;

    protected JButton infoButton; // will allow users to view flash information for both TSCs

    protected SoftMaintDataSource dataSource;

    private String labelText = "";

    protected boolean buttonState = true;

    // job progress
    private JobProgressDialog progressDlg = null;

    // table of nodes and versions
    private SoftMaintTableModel tableModel;

    protected INodeModel nodeModel;

    // model that preforms restriction for activate, revert operations
    protected ISecurityModel secModel;

    public AbstractSoftMaintPane(String title, INodeModel nodeModel, TabbedView tabView) {
        super(title, nodeModel, tabView);
        this.nodeModel = nodeModel;

        if (this.nodeModel != null)
            secModel = this.nodeModel.getSecurityModel();
        if (secModel != null)
            secModel.addObserver(this);

        // links data source with table and buttons
        dataSource = SoftMaintDataSource.instance();

        // set up table
        tableModel = new SoftMaintTableModel(dataSource);
        table = new UTable(tableModel);
        ((SoftMaintTableModel) table.getModel()).initTable(table);
        UScrollPane tableScroll = new UScrollPane(table);
        tableScroll.setAlignmentX(LEFT_ALIGNMENT);

        // set up the layout
        setLayout(new BorderLayout());
        add(makeButtonPanel(), BorderLayout.SOUTH);
        add(tableScroll, BorderLayout.CENTER);
    }

    protected JPanel makeButtonPanel() {
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        JPanel subPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        JPanel subPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

        // download and cancel button
        downloadButton = makeActionButton(DOWNLOAD);
        downloadButton.setToolTipText(DOWNLOAD_TIP);
        cancelButton = makeActionButton(CANCEL);
        cancelButton.setToolTipText(CANCEL_TIP);
        subPanel.add(downloadButton);
        subPanel.add(Box.createHorizontalGlue());
        subPanel.add(cancelButton);

        panel.add(subPanel, BorderLayout.WEST);

        // get help button ID
        CSHelpID helpID = getHelpID();

        // activate, revert, and help button for node view
        if (nodeModel != null) {
            // activate and revert
            activateButton = makeActionButton(ACTIVATE);
            activateButton.setToolTipText(ACTIVATE_TIP);
            revertButton = makeActionButton(REVERT);
            revertButton.setToolTipText(REVERT_TIP);
            subPanel2.add(activateButton);
            subPanel2.add(Box.createHorizontalGlue());
            subPanel2.add(revertButton);

            // accept and help
            if (((INodeModel) getUiModel()).provides(Feature.DETAILED_SW_UPGRADE)) {
                acceptButton = makeActionButton(ACCEPT);
                acceptButton.setToolTipText(ACCEPT_TIP);
                infoButton = makeActionButton(FLASH_INFO);
                infoButton.setToolTipText(FLASH_INFO_TIP);

                subPanel2.add(Box.createHorizontalGlue());
                subPanel2.add(acceptButton);
                subPanel2.add(Box.createHorizontalGlue());
                subPanel2.add(infoButton);
            }

            if (helpID != null) {
                subPanel2.add(Box.createHorizontalGlue());
                subPanel2.add(new CSHelpButton(helpID));
            }

            // add activate, revert buttons and help button
            panel.add(subPanel2, BorderLayout.EAST);
        } else if (helpID != null) {
            // add help button to Software view
            subPanel2.add(new CSHelpButton(helpID));
            panel.add(subPanel2, BorderLayout.EAST);
        }

        return panel;
    }

    /**
     * @return CSHelpID unique to this pane. This base method returns null.
     * Subclasses may override this method and return a CSHelpID to enable add
     * a CSHelpButton to their buttons panel.
     */
    public CSHelpID getHelpID() {
        return null;
    }

    protected JButton makeActionButton(String msg) {
        // Default privilege is superuser; Info needs only retrieve, and Download/Cancel drop to
        // maintenance or retrieve as below.
        SecurityLevel level = SecurityLevel.SUPERUSER;
        JButton b = new JButton(msg, null);

        if (msg.equals(FLASH_INFO))
            level = SecurityLevel.RETRIEVE;

        // check if button allows MAINTENANCE privilege or SUPERUSER privilege
        if (msg.equals(DOWNLOAD) || msg.equals(CANCEL)) {
            //If version view
            if (nodeModel != null) {
                // maintenance users may download if the node supports it
                if (nodeModel.provides(Feature.SUPPORTS_MAINTENANCE_DOWNLOAD)) {
                    level = SecurityLevel.MAINTENANCE;
                }
            } else { // retrieve level is enough without a node
                level = SecurityLevel.RETRIEVE;
            }
        }

        // Activate, Revert and Accept buttons are enabled by the node's operation privilege
        if (msg.equals(ACTIVATE) || msg.equals(REVERT) || msg.equals(ACCEPT)) {
            enableOperationButton(b, Operation.ACTIVATE_REVERT_SW);
            b.addActionListener(this);
        } else {
            // Buttons the user may not use are disabled permanently and never get a listener.
            if (isUserAuthorized(level))
                b.addActionListener(this);
            else
                b.setEnabled(false);
        }

        return b;
    }

    /**
     * Help method to enable operation button A check is made to see if the node
     * is multishelf or not. Then, if the node is multishelf, a more restricted
     * check is made using the operationPrivilege.
     *
     * @param button
     * @param operation
     */
    protected void enableOperationButton(JComponent button, Operation operation) {
        // nodeModel is dereferenced before the null test below, so this must only be called when a
        // node model exists, as in node view where the operation buttons are created.
        if ((!nodeModel.isInited()) || (secModel == null))
            return;

        try {
            // While an activate/revert job runs, buttons stay disabled regardless of privilege.
            if (!buttonState) {
                button.setEnabled(false);
            } else if (nodeModel != null && nodeModel.provides(Feature.MULTISHELF)) {
                SecurityLevel privilege = secModel.getOperationPrivilege(operation);
                enableComponent(button, nodeModel, privilege);
            } else {
                enableComponent(button, nodeModel);
            }
        } catch (AbstractCmsCommFailException e) {
            if (db.on)
                SDebug.printStackTrace(e);
        }
    }

    /**
     * update for Observer interface to handle security updates
     */
    public void update(Observable o, Object arg) {
        if (db.on)
            db.println("update: start");
        // Security changes can alter the user's privilege, so button availability is recomputed
        // through refresh.
        requestRefresh(this, null);
    }

    // ================================================================
    // overriding method(s) for ActionListener
    // ================================================================

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        if (src == downloadButton) {
            //display selection dialog
            SoftMaintSelDialog infoDlg = new SoftMaintSelDialog(this, dataSource);

            // passes data to appropriate job class
            if (infoDlg.getSelectedItems().length > 0)
                dataSource.download(infoDlg.getSelectedFile(), infoDlg.getSelectedItems(), infoDlg.getNumThreads());
        } else if (src == cancelButton) {
            // two cases - canceling download vs. canceling software upgrade
            if ((getUiModel() instanceof INodeModel) &&
                    (((INodeModel) getUiModel()).provides(Feature.DETAILED_SW_UPGRADE))) {
                handleCancelPressDetailed();
            } else {
                // cancel download
                handleCancelPress();
            }
        } else if (src == activateButton) {
            // 4 = activate
            swapVersion(4);
            operationString = ACTIVATION_STRING;
        } else if (src == revertButton) {
            if ((getUiModel() instanceof INodeModel) &&
                    (((INodeModel) getUiModel()).provides(Feature.DETAILED_SW_UPGRADE))) {
                handleRevertPressDetailed();
            } else {
                // 5 = revert
                swapVersion(5);
            }
            // Also set for the detailed path, so finishJob messages say "Revert".
            operationString = REVERT_STRING;
        } else if (src == acceptButton) {
            acceptSw();
        } else if (src == infoButton) {
            displayFlashInfo();
        }
    }

    /**
     * Cancels any running downloads in progress. Displays error if user cancels
     * download when none are in progress.
     */
    protected void handleCancelPress() {
        if (dataSource.isDownloadInProgress()) {
            //display selection dialog
            SoftMaintCancelDialog infoDlg = new SoftMaintCancelDialog(this, dataSource);

            //passes data to appropriate job class
            if (infoDlg.getSelectedItems().length > 0)
                dataSource.cancelDownload(infoDlg.getSelectedItems());
        } else {
            ErrorMsg.displayError(this, CEMC.EID_DOWNLOAD_NOT_INITIATED);
        }
    }

    /**
     * Handles the cancel button for nodes with detailed software upgrade.
     * Implement this in the subclass.
     */
    protected abstract void handleCancelPressDetailed();

    /**
     * Handles the revert button for nodes with detailed software upgrade.
     * Implement this in the subclass.
     */
    protected abstract void handleRevertPressDetailed();

    /**
     * Cancels a currently running software upgrade (aborts). This MUST be
     * implemented in the subclass.
     */
    public abstract void cancelSwUpgrade();

    /**
     * Accepts currently running software. This MUST be implemented in the
     * subclass.
     */
    public abstract void acceptSw();

    /**
     * Displays flash partition info. This MUST be implemented in the subclass.
     */
    protected abstract void displayFlashInfo();

    // operation: 4 = activate, 5 = revert
    protected void swapVersion(int operation) {
        if (nodeModel != null) {
            String warning = "", warningTitle = "";
            boolean noDisplayWarning = false;

            if (operation == 4) {
                // activate, show upgrade warning
                warningTitle = ACTIVATE_TITLE;
                warning = getMessage(ErrorMsg.getString(CEMC.WID_ACTIVATE_MESSAGE), FPGA_UPGRADE);
            }
            // 15600 reverts without a warning dialog
            else if (nodeModel.getNeType().startsWith("15600")) {
                warningTitle = REVERT_TITLE;
                noDisplayWarning = true;
            } else {
                // revert, show downgrade warning
                warningTitle = REVERT_WITH_WARNING_TITLE;
                warning = getRevertMessage();
            }

            // display warning with option to continue, unless no warning is needed
            if (noDisplayWarning
                    || SellatixDialog.yesNoWarningDialog(this, warning, warningTitle)) {
                try {
                    dataReboot(nodeModel, operation);
                    String statusString = (operation == 4) ? ACTIVATE_TITLE
                            : REVERT_TITLE;

                    // status string will be reset once the job finishes
                    dataSource.setStatusString(nodeModel, statusString);
                } catch (AbstractCmsIOException ex) {
                    SDebug.printStackTrace(ex);

                    ErrorMsg.displayDetailed(this, CEMC.EID_COMMUNICATION_ERROR_PARAM_1, ex
                            .getMessage());
                }
            }
        }

    }

    // runs through a series of steps before doing the activate or revert based
    // on message dialog and code version query
    private void dataReboot(INodeModel node, int operation) {
        String nodeName = "";
        String labelTitle = (operation == 4) ? ACTIVATE_TITLE
                : REVERT_TITLE;
        try {
            nodeName = node.getName();
            labelText = nodeName + ": " + labelTitle;
        } catch (Exception ex) {
            labelText = labelTitle;
        }

        // Queries the node again here to refresh protectVersion so the progress label names the
        // target version, e.g. "node1: Activating to 4.1.2-003".
        if (getNeVersion())
            labelText += (" to " + protectVersion);

        IJobProgressControl progressControl;
        // create job progress controller 
        if (!node.getNeType().startsWith("15600")) {
            progressDlg = new JobProgressDialog(JOptionPane.getFrameForComponent(this),
                    labelTitle, labelText, false, false, 2000);
            progressControl = progressDlg;
        } else {
            progressControl = dataSource.getNodeVerInfo(node);
        }

        // create job controller
        JobController jc = JobControllerFactory.createJC(1);
        IJobControl activator;

        // create job with job controller
        try {
            activator = node.createDataRebootJob(operation, progressControl);
        } catch (Exception ex) {
            // Dialog and job controller must be released here because no job is submitted, so
            // jobFinished will never clean them up.
            if (progressDlg != null)
                progressDlg.dispose();
            progressDlg = null;
            JobControllerFactory.disposeJC(jc);

            SDebug.printStackTrace(ex);
            ErrorMsg.displayError(this, CEMC.EID_REBOOT_FAILED_PARAM_1, ex.getMessage());

            return;
        }

        //  start job
        jc.submitJob(new JobGroup(activator, this, jc));

        // toggle buttons and update ne status
        buttonState = false;
        runToggleButtons(buttonState);
    }

    // JobGroup member functions
    public void jobWaiting(JobGroup j, IJobControl job, JobStatus s, Object attachment) {
        // do nothing
    }

    public void jobRunning(JobGroup j, IJobControl job, JobStatus s, Object attachment) {
        // do nothing
    }

    public void jobFinished(JobGroup j, IJobControl job, final JobStatus js,
            final Object obj) {
        // Runs on the job group's thread; the dialog is released before the Swing work is queued.
        if (progressDlg != null) {
            progressDlg.dispose();
            progressDlg = null;
        }

        // do gui stuff out of the job group's thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Attachment is expected to be the JobController passed to the JobGroup in
                // dataReboot.
                finishJob(js, (JobController) obj);
            }
        });
    }

    // runs on the event dispatch thread - we can do SWING stuff
    private void finishJob(JobStatus js, JobController controller) {
        String rebootMinutes = rebootMinutes15454;

        // if the operation failed, display an error
        String nodeName = "???";
        try {
            nodeName = nodeModel.getName();
        } catch (Exception ex) {
            SDebug.printStackTrace(ex);
        }
        // 2 = failed
        if (js.value() == 2) {
            Exception ex = (Exception) js.getResult();
            if (ex != null) {
                if (ex instanceof IOException) {
                    // give a warning, operation status unknown
                    ErrorMsg.displayWarning(this,
                            CEMC.WID_UNKNOWN_DOWNLOAD_OP_STATUS_PARAM_2, operationString,
                            nodeName);
                } else {
                    SDebug.printStackTrace(ex);
                    ErrorMsg.displayError(this, CEMC.EID_JOB_FAIL_MESSAGE_PARAM_1,
                            ex.getMessage());
                }
            }
        }
        // if complete (4), display success dialog with node reboot message
        else if (js.value() == 4) {
            // Only an exact "15327" type gets the longer 12 minute reboot notice; every other type
            // shows 4.
            if (nodeModel != null && nodeModel.getNeType().equals("15327"))
                rebootMinutes = rebootMinutes15327;

            SellatixDialog.infoDialog(this, labelText + " successful, node will reboot.\n"
                    + "This might take up to " + rebootMinutes + " minutes ...",
                    "Rebooting");

        }

        // re-enable user buttons
        buttonState = true;
        toggleButtons();

        // reset status string in model
        dataSource.setStatusString(nodeModel, "");

        // clean up
        if ((controller != null) && (controller.isIdle())) {
            JobControllerFactory.disposeJC(controller);
        }
    }

    // runs button toggle with swing thread
    private void runToggleButtons(final boolean currState) {
        buttonState = currState;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                toggleButtons();
            }
        });
    }

    protected void toggleButtons() {
        downloadButton.setEnabled(buttonState);
        cancelButton.setEnabled(buttonState);

        if (activateButton != null) {
            enableOperationButton(activateButton, Operation.ACTIVATE_REVERT_SW);
            enableOperationButton(revertButton, Operation.ACTIVATE_REVERT_SW);
        }
        if (acceptButton != null) {
            enableOperationButton(acceptButton, Operation.ACTIVATE_REVERT_SW);
        }
    }

    /**
     * get the current node for this page.
     */
    protected INodeModel getNodeModel() {
        IModel um = getUiModel();
        return (um instanceof INodeModel) ? (INodeModel) um : null;
    }

    // ================================================================
    // overriding method(s) for AbstractPane
    // ================================================================

    /**
     * called whenever entering page
     */
    public void enteringPage() {
        // Data source is a shared instance, so it is pointed at this pane's node on entry and
        // cleared on leaving.
        dataSource.setNodeModel(nodeModel);
        dataSource.update();
    }

    public void leavingPage() throws Exception {
        dataSource.setNodeModel(null);
    }

    /**
     * Updates the availability of the operation buttons for the current user.
     */
    public void refresh() {
        if (db.on)
            db.println("Refreshing pane");

        // update button availability according to current user
        if (activateButton != null) {
            enableOperationButton(activateButton, Operation.ACTIVATE_REVERT_SW);
            enableOperationButton(revertButton, Operation.ACTIVATE_REVERT_SW);
        }
        if (acceptButton != null) {
            enableOperationButton(acceptButton, Operation.ACTIVATE_REVERT_SW);
        }
    }

    // A debug object to maintain information of this class helpful while debugging.
    protected static final SDebug db = new SDebug("SoftMaintPane");

    /**
     * return the first five characters of the active version string
     */
    private String getActiveVersion() {
        // Activate version is "DEV" or at least five characters; substring(0, 5) throws on a
        // shorter non-"DEV" string, and unlike getProtectVersion nothing here catches it. Example:
        // "4.1.2-003" gives "4.1.2".
        if (activeVersion.equals("DEV"))
            return activeVersion;
        else
            return activeVersion.substring(0, 5);
    }

    // assume a version string of "x.y.z ..."
    private int getMajorVersion(String version) {
        try {
            // Reads only the first character, so "10.0.1" parses as 1; a non-digit such as "DEV"
            // yields -1, and an empty string throws StringIndexOutOfBoundsException rather than
            // returning -1.
            return Integer.parseInt(version.substring(0, 1));
        } catch (NumberFormatException nfe) {
        }

        return -1;
    }

    // assume a version string of "x.y.z ..."
    private int getMinorVersion(String version) {
        try {
            // Reads only the third character, so "4.1.2" gives 1 and "4.10.0" gives 1 as well;
            // callers ensure length above 3 before calling.
            return Integer.parseInt(version.substring(2, 3));
        } catch (NumberFormatException nfe) {
        }

        return -1;
    }

    /**
     * return the first five characters of the protect version string. Returns
     * "unknown" if the protect version cannot be read.
     */
    private String getProtectVersion() {
        try {
            if (protectVersion.equals("DEV"))
                return protectVersion;
            else
                return protectVersion.substring(0, 5);
        } catch (Exception ex) {
            return "unknown";
        }
    }

    private String getHtmlMessage(String version) {
        // any downgrades message is node dependent
        String fpgaMsg = "";
        // FPGA downgrade text is left out only for 15600 nodes; with no node model it is included.
        if (nodeModel == null || !nodeModel.getNeType().startsWith("15600")) {
            fpgaMsg = FPGA_DOWNGRADE_2;
        }
        return ErrorMsg.getString(CEMC.WID_REVERT_MESSAGE_3, version,
                fpgaMsg, OK_TO_CONTINUE);
    }

    private String getMessage(String upMsg, String downMsg) {
        StringBuffer buf = new StringBuffer(upMsg);

        // any downgrades message is node dependent
        if (nodeModel == null || !nodeModel.getNeType().startsWith("15600")) {
            buf.append(downMsg);
        }
        buf.append(OK_TO_CONTINUE);

        return buf.toString();
    }

    // determines whether to display the simpler message without
    // the version information or the message that includes
    // version number for reverting
    public String getRevertMessage() {
        String rc = null;
        if (getNeVersion()) {
            String active = getActiveVersion();
            String protect = getProtectVersion();
            // Length check guards getMinorVersion's substring(2, 3). "DEV" has length 3 and
            // "unknown" is rejected by parsing, so either side being DEV or unreadable falls back
            // to the plain message.
            if ((active.length() > 3) && (protect.length() > 3)) {
                int activeMajor = getMajorVersion(active);
                int activeMinor = getMinorVersion(active);

                int protectMajor = getMajorVersion(protect);
                int protectMinor = getMinorVersion(protect);

                if (db.on)
                    db.println("Active[Major=" + activeMajor + " Minor="
                            + activeMinor + "] Prot[Major=" + protectMajor
                            + " Minor=" + protectMinor + "]");

                // display the versioned message if major or minor versions differ
                if ((activeMajor != protectMajor)
                        || (activeMinor != protectMinor)) {
                    rc = getHtmlMessage(protect);
                }
            }
        }

        if (rc == null) {
            rc = getMessage(ErrorMsg.getString(CEMC.WID_REVERT_MESSAGE_0), FPGA_DOWNGRADE);
        }

        return rc;
    }

    // queries the node's flash volumes and stores the active and protect versions
    public boolean getNeVersion() {
        StringHolder nodeVersion[] = new StringHolder[] { new StringHolder(), new StringHolder() };
        int flashVol = -1;

        if (nodeModel == null) {
            if (db.on)
                db.println("refresh: nodeModel is null");

            return false;
        }

        try {
            // choose between old remote ele api and new remote ele api
            if (nodeModel.provides(Feature.REMOTE_ELE_V1)) {
                flashVol = nodeModel.queryCodeVol(nodeVersion[0], nodeVersion[1]);
            } else {
                // Older remote element API fills CORBA holders, so values are copied into the
                // local holders to share the code below.
                org.omg.CORBA.StringHolder[] holders = new org.omg.CORBA.StringHolder[] {
                        new org.omg.CORBA.StringHolder(), new org.omg.CORBA.StringHolder() };

                flashVol = nodeModel.queryCodeVol(holders[0], holders[1]);
                nodeVersion[0].setValue(holders[0].value);
                nodeVersion[1].setValue(holders[1].value);
            }
        } catch (AbstractCmsIOException ex) {
            return false;
        }

        if (db.on) {
            db.println("Flash volume " + flashVol + " is active" + "\nSoftware Version in partition flash0: "
                    + BuildInfo.sanitize(nodeVersion[0].toString()) + "\nSoftware Version in partition flash1: "
                    + BuildInfo.sanitize(nodeVersion[1].toString()));
        }

        // Only flash volumes 0 and 1 index the two holders; any other value, including the initial
        // -1, reports failure and leaves the stored versions unchanged.
        if ((flashVol == 0) || (flashVol == 1)) {
            // Reads the stored value through toString; a null result keeps the previous version
            // string.
            if (nodeVersion[flashVol].toString() != null) {
                activeVersion = BuildInfo.sanitize(nodeVersion[flashVol].toString());
            }

            // Protect is always the non-active partition: 1 - 0 = 1 and 1 - 1 = 0.
            if (nodeVersion[1 - flashVol].toString() != null) {
                protectVersion = BuildInfo.sanitize(nodeVersion[1 - flashVol].toString());
            }

            if (db.on) {
                db.println("Active Version is " + activeVersion);
                db.println("Protect Version is" + protectVersion);
            }
        } else {
            return false;
        }

        return true;

    }

    /**
     * This method returns the minimum privilege required to view the page.
     */
    public SecurityLevel getPrivilegeLevel() {
        return getDefaultPrivilegeLevel();
    }

    public void destroy() {
        // Observer and listeners are removed so the shared security model and data source stop
        // holding this pane after destroy.
        tableModel.release();
        if (secModel != null) {
            secModel.deleteObserver(this);
            secModel = null;
        }

        if (activateButton != null) {
            activateButton.removeActionListener(this);
        }
        if (revertButton != null) {
            revertButton.removeActionListener(this);
        }
        if (acceptButton != null) {
            acceptButton.removeActionListener(this);
        }

        super.destroy();
    }
}
