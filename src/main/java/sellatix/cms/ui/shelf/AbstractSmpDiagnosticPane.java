/*
 * Lets a maintenance user save a tech support log from the node to a local file. actionPerformed
 * picks the save location and confirms any overwrite. getDiagnostics then disables the button,
 * opens a progress dialog and submits a data transfer job to a new job controller, with this pane
 * as the listener. When the job ends, jobFinished hands off to the Swing event thread, where
 * finishJob closes the dialog, reports the outcome, re-enables the button and disposes the
 * controller once it is idle. diagnosticButton must be set by a subclass before a retrieval
 * starts.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.SuffixAwareFileFilter;
import sellatix.util.gui.UFileChooser;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobProgressDialog;
import sellatix.util.job.JobStatus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public abstract class AbstractSmpDiagnosticPane
    extends AbstractPane
    implements ActionListener, IJobListener
{
    /**
     * Static, so the last chosen directory is shared by every instance and becomes the starting
     * directory of the next save dialog.
     */
    protected static File oldDir = null;

    protected static final String DIAGNOSTIC_TT =
        "Request a diagnostic file from the ";

	protected NodeModelDelegate nodeModel;

    protected JButton diagnosticButton;
    protected JobProgressDialog progressDlg;

    protected static final SDebug db =
        new SDebug(AbstractShelfMaintenancePane.db, "SmpDiagnosticPane");

    
  /**
   * Creates an instance of <code>AbstractSmpDiagnosticPane</code>.
   *
   * @param name    the name of this pane.
   * @param parentView    the top level UI.
   */
    public AbstractSmpDiagnosticPane(String name, TabbedView parentView)
    {
        super(name, parentView);

        setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);

        nodeModel =
            (NodeModelDelegate) getUiModel().getNodeModel();
    }

    protected void init()
    {}

    /**
     * The event source is not checked, so any action delivered to this listener opens the save
     * dialog.
     */
    public void actionPerformed(ActionEvent e)

    {
        UFileChooser fileChooser = new UFileChooser();
        SuffixAwareFileFilter filter =
            new SuffixAwareFileFilter("Tech Support Logs", "ctc");
        // Only .ctc files are offered, because the accept-all filter is turned off.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileFilter(filter);
        fileChooser.setDialogTitle("Save");
        if (oldDir != null)
        {
            fileChooser.setCurrentDirectory(oldDir);
        }
        if (fileChooser.showSaveDialog(this)
            != JFileChooser.APPROVE_OPTION)
        {
            fileChooser.dispose();
            return; // user cancelled
        }

        // The directory is remembered before the overwrite prompt, so it is kept even if the user
        // then declines to replace the file.
        oldDir = fileChooser.getCurrentDirectory();
        // The target path is rebuilt from the chooser's current directory and the display name of
        // the selected file.
        File diagFile =
            new File(
                     oldDir.getAbsolutePath(),
                     fileChooser.getName(fileChooser.getSelectedFile()));
        String filePath = diagFile.getAbsolutePath();

        if (db.on())
        {
            db.println("diagFile.exists(): " + diagFile.exists());
        }
        if (diagFile.exists())
        {
            if (!SellatixDialog.yesNoDialog(
                                          this,
                                          "The file "
                                              + filePath
                                              + " already exists.\n"
                                              + "Do you want to replace it?",
                                          "Retrieving Tech Support Log"))
            {
                fileChooser.dispose();
                return;
            }
        }
        fileChooser.dispose();

        // OK, go do the retrieval
        getDiagnostics(nodeModel, filePath);
    }

    private void getDiagnostics(
        NodeModelDelegate nmdO,
        String filePath)
    {
        // The button stays disabled until finishJob or the catch block re-enables it, so only one
        // retrieval can be started at a time from this pane.
        diagnosticButton.setEnabled(false);
        try
        {
            progressDlg =
                new JobProgressDialog(
                                      JOptionPane.getFrameForComponent(this),
                                      "Retrieve Tech Support Log",
                                      "Retrieving log...",
                                      false,
                                      true);
            // A fresh controller is created for each retrieval and disposed in finishJob once it
            // is idle.
            JobController cachedJC =
                JobControllerFactory.createJC(1);

            // The job writes to filePath and reports its progress into progressDlg.
            IJobControl j =
                nmdO.createDataTransferJob(
                                           filePath,
                                           6,
                                           progressDlg);
            progressDlg.setJob(j);
            progressDlg.setProgressText(
                                        nmdO.getName() + ": Retrieving log...");
            // finishJob casts the data passed to jobFinished to a JobController, so the group is
            // expected to deliver cachedJC back as that data.
            JobGroup jg =
                new JobGroup(j, this, cachedJC);
            cachedJC.submitJob(jg);
        }
        catch (Exception ex)
        {
            enableComponent(diagnosticButton);
            if (db.on())
            {
                db.printStackTrace(ex);
            }
        }
        return;
    }

    public void jobWaiting(
        JobGroup jg,
        IJobControl job,
        JobStatus js,
        Object data)
    { // null op
    }
    public void jobRunning(
        JobGroup jg,
        IJobControl job,
        JobStatus js,
        Object data)
    { // null op
    }
    public void jobFinished(
        JobGroup jg,
        IJobControl job,
        final JobStatus js,
        final Object data)
    {
        // Work is moved onto the event thread because finishJob disposes a dialog, shows messages
        // and changes a button.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                finishJob(js, (JobController) data);
            }
        });
    }

    private void finishJob(JobStatus js, JobController jc)
    {
        // The title is captured before dispose so it can be reused in the outcome message.
        String title = progressDlg.getTitle();
        progressDlg.dispose();
        progressDlg = null;

        // Status 3 is reported as aborted and status 2 as a failure naming the exception class;
        // any other status is reported as complete.
        if (js.value() == 3)
        {
            SellatixDialog.infoDialog(
                                    this,
                                    title + " aborted",
                                    title);
        }
        else if (js.value() == 2)
        {
            Exception exc = (Exception) js.getResult();
            // A failed job without an exception result shows no message, but the button is still
            // re-enabled below.
            if (exc != null)
            {
                ErrorMsg.displayError(this, EMC.EID_JOB_FAIL_EXCEPTION_PARAM_1, exc.getClass().getName()  );
            }
        }
        else
        {
            SellatixDialog.infoDialog(
                                    this,
                                    title + " complete",
                                    title);
        }
        enableComponent(diagnosticButton);
        // The controller is disposed only when idle, so one that still holds jobs is left running.
        if (jc != null && jc.isIdle())
            JobControllerFactory.disposeJC(jc);
    }

    public void enteringPage()
    {}

    public void leavingPage() throws Exception
    {}

    public void refresh()
    {}

}
