/*
 * Builds a diagnostics pane with a button to retrieve a tech support log and a lamp test button.
 * Each button is shown only for the kind of node or chassis being viewed and is enabled by the
 * user's security level. init builds the controls once and is run from enteringPage, so the
 * widgets exist before the superclass handles entry. Lamp test clicks are handled here, and every
 * other action goes to the superclass. Job callbacks are moved onto the Swing event thread, where
 * finishJob closes the shared progress dialog, reports the outcome, re-enables the diagnostic
 * button and disposes an idle controller.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AlreadyLocked;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ChassisModel;
import sellatix.cms.model.DuplexLocked;
import sellatix.cms.model.DuplexUnlocked;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProtectActive;
import sellatix.cms.model.ProtectFailedOrMissing;
import sellatix.cms.model.ProtectLocked;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WorkingFailedOrMissing;
import sellatix.cms.model.WorkingLocked;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobProgressDialog;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.omg.CORBA.BAD_OPERATION;

/**
 * Contains the Diagnostic Pane.
 *
 */
public class SmpDiagnosticPane
    extends AbstractSmpDiagnosticPane
{

    /**
     * Tooltip text shown on the lamp test button.
     */
    private static final String LAMPTEST_TT = "Perform Lamp Test";

    /**
     * Created only when isLampTestAvailable is true, so it stays null for a whole multishelf node;
     * actionPerformed then never matches it as an event source.
     */
    private JButton lampTestButton;

    /**
     * Guards init so that entering the page again does not rebuild and re-add the controls.
     */
    private boolean inited = false;

    public SmpDiagnosticPane(String paneName, TabbedView subTabs)
    {
        super(paneName, subTabs);
    }

    /**
     * Builds the buttons and the layout; the early return after the first call makes repeated
     * calls from enteringPage harmless.
     */
    protected void init()
    {
        if (db.on())
            db.println( "init: start");

        if (inited)
            return;

        // Set before any building starts, so any later call returns at the guard above.
        inited = true;

        super.init();

        JPanel panel = createVerticalPanel(null);
        add(panel);

        // The log button is shown for single-shelf nodes and for a whole multishelf node, and
        // hidden when the pane is for one chassis of a multishelf node.
        if (isDiagnosticAvailable())
        {
            diagnosticButton = new JButton("Retrieve Tech Support Log...");
            diagnosticButton.addActionListener(this);
            diagnosticButton.setDefaultCapable(false);
            diagnosticButton.setToolTipText("Request a diagnostic file"
                    + " from the "
                    + nodeModel.getPlatform().getControlCardName());
            diagnosticButton.setAlignmentX(0.5f);
            panel.add(diagnosticButton);
        }

        // The lamp test is offered for single-shelf nodes and for one chassis of a multishelf
        // node, but not for a whole multishelf node.
        if (isLampTestAvailable())
        {
            panel.add(Box.createVerticalStrut(10));
            lampTestButton = new JButton("Lamp Test");
            lampTestButton.addActionListener(this);
            lampTestButton.setDefaultCapable(false);
            lampTestButton.setToolTipText(LAMPTEST_TT);
            lampTestButton.setAlignmentX(0.5f);

            panel.add(lampTestButton);
        }

        // In secure mode log retrieval needs SUPERUSER rather than PROVISIONING, while the lamp
        // test needs MAINTENANCE in either mode.
        if(nodeModel.supportsSecureMode() && nodeModel.isSecureMode()) {
            SecurityLevel requiredSecLev = SecurityLevel.SUPERUSER;
            if(isDiagnosticAvailable())
                enableComponent( diagnosticButton, uiModel, requiredSecLev );
            if(isLampTestAvailable())
                enableComponent( lampTestButton, uiModel, SecurityLevel.MAINTENANCE);
        }
        else {
            SecurityLevel requiredSecLev = SecurityLevel.PROVISIONING;
            if(isDiagnosticAvailable())
                enableComponent( diagnosticButton, uiModel, requiredSecLev );
            if(isLampTestAvailable())
                enableComponent( lampTestButton, uiModel, SecurityLevel.MAINTENANCE);
        }

        // Center the button panel at the top of the pane
        JPanel flowPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        flowPanel.add(panel);

        setLayout(new BorderLayout());
        add(flowPanel, BorderLayout.NORTH);
        // Show the help button
        CSHelpButtonPane buttonPane = new CSHelpButtonPane(CSHelpConst.SmpDiagnosticPane);
        add(Box.createVerticalGlue(), BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        if (db.on())
            db.println( "init: finish");
    }

    /**
     * A single-shelf node runs the test through its entity table model, and a multishelf chassis
     * runs it through the chassis model. The confirmation dialog appears only if that call
     * returned without throwing.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == lampTestButton)
        {
            boolean runTest = false;
            if(!nodeModel.isMultishelf()) {
                try
                {
                nodeModel.getEntityTableModel().doLampTest();
                runTest = true;
                }
                catch (BAD_OPERATION be) {
					// creating an operation exception probably means that the
					// lamp test is not supported.
                    ErrorMsg.displayError(this, EMC.EID_LAMP_TEST_NOT_SUPPORTED);
                }
                catch (AbstractCmsIOException cmsioe) {
                    db.printStackTrace(cmsioe);
                    ErrorMsg.displayError(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1, cmsioe.getMessage());
                }
                catch (Exception generalE) {
                    db.printStackTrace(generalE);
                    // catch any other exceptions:
                    ErrorMsg.displayError(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1, generalE.getMessage());
                }
            }
            else {
                // The cast relies on the lamp test button existing only when the UI model is a
                // chassis of a multishelf node, as decided in isLampTestAvailable.
                ChassisModel chassisModel = (ChassisModel)getUiModel();

                try {
                    chassisModel.testChassisLamp();
                    runTest = true;
                } catch (ProvisionError pe) {
                    // A provisioning error is shown as the lamp test being unsupported; the
                    // chassis state exceptions below are only written to the debug stream, so the
                    // user sees neither an error nor a confirmation.
                    ErrorMsg.displayError(this, EMC.EID_LAMP_TEST_NOT_SUPPORTED);
                } catch (WorkingFailedOrMissing wfom) {
                    db.printStackTrace(wfom);
                } catch (AlreadyLocked al) {
                    db.printStackTrace(al);
                } catch (ProtectLocked pl) {
                    db.printStackTrace(pl);
                } catch (WorkingLocked wl) {
                    db.printStackTrace(wl);
                } catch (ProtectActive pa) {
                    db.printStackTrace(pa);
                } catch (InvalidState is) {
                    db.printStackTrace(is);
                } catch (DuplexLocked dl) {
                    db.printStackTrace(dl);
                } catch (DuplexUnlocked du) {
                    db.printStackTrace(du);
                } catch (ProtectFailedOrMissing pfom) {
                    db.printStackTrace(pfom);
                } catch (Busy b) {
                    db.printStackTrace(b);
                }
            }
            if(runTest) {
                SellatixDialog.infoDialog(this,
                    "The lamp test has been run.\n"
                    + " All module LEDs should illuminate for several seconds"
                    + " then revert to pre-test state.", "Lamp Test Run");
            }
        }
        else
        {
            super.actionPerformed(e);
        }
    }

    /**
     * init runs before the superclass handles entry, so the buttons exist by the time it does.
     */
    public void enteringPage()
    {
        init();
        super.enteringPage();
    }

    public void leavingPage() throws Exception
    {
        super.leavingPage();
        if(isDiagnosticAvailable())
            diagnosticButton.setSelected(false);
        else if(isLampTestAvailable())
            lampTestButton.setSelected(false);
    }

    /**
     * Returns false only for a chassis of a multishelf node; a whole multishelf node and a
     * single-shelf node both get true.
     */
    private boolean isDiagnosticAvailable()
    {
        // Chassis of a multishelf node
        if((getUiModel() instanceof IChassisModel) && nodeModel.isMultishelf())
            return false;

        // Whole multishelf node
        if(nodeModel.isMultishelf())
        {
            return true;
        }


        // Single shelf node
        return true;
    }

    /**
     * Returns false only for a whole multishelf node; a multishelf chassis and a single-shelf node
     * both get true, so a single-shelf node shows both buttons.
     */
    private boolean isLampTestAvailable()
    {
        // Chassis of a multishelf node
        if((getUiModel() instanceof IChassisModel) && nodeModel.isMultishelf())
            return true;

        // Whole multishelf node
        if(nodeModel.isMultishelf())
        {
            return false;
        }


        // Single shelf node
        return true;
    }

    private void getDiagnostics (NodeModelDelegate nmd, String fileToGet){
        diagnosticButton.setEnabled(false);

        try
        {
            progressDlg = new JobProgressDialog(
                                JOptionPane.getFrameForComponent(this),
                                "Retrieve Tech Support Log",  // dialog title
                                "Retrieving log...",     // progressMessage
                                false,
                                true);
            JobController jc = JobControllerFactory.createJC(1);
            IJobControl job = nmd.createDataTransferJob(fileToGet,
                                                  6,
                                                  progressDlg);
            progressDlg.setJob(job);
            progressDlg.setProgressText(nmd.getName() +
                    ": Retrieving log ...");

            JobGroup group = new JobGroup(job, this, jc);
            jc.submitJob(group);
        }
        catch (Exception e)
        {
            enableComponent(diagnosticButton);
            if (db.on)
                db.printStackTrace(e);
        }
    }

    /**
     * The waiting and running states need no UI change; only the finish callback updates the pane.
     */
    public void jobWaiting(JobGroup group, IJobControl job,
                           JobStatus status, Object controller) {}

    public void jobRunning(JobGroup group, IJobControl job,
                           JobStatus status, Object controller) {}

    /**
     * The status and controller parameters are final so the anonymous Runnable can read them when
     * it later runs on the event thread.
     */
    public void jobFinished(JobGroup group, IJobControl job,
                            final JobStatus status, final Object controller)
    {
        // Finish the GUI update on the EDT.
        SwingUtilities.invokeLater(new Runnable(){
            public void run() {
                finishJob(status, (JobController)controller);
            }
        });

    }

    /**
     * Requires progressDlg to be non-null, because it is read and disposed without a check.
     */
    private void finishJob(JobStatus status, JobController runningJC)
    {
        // The title is read before dispose so the result messages can use it; a title T gives "T
        // aborted" or "T complete".
        String title = progressDlg.getTitle();
        progressDlg.dispose();
        progressDlg = null;

        // A status value of 3 gives an "aborted" dialog, 2 shows the exception held as the status
        // result, and any other value gives a "complete" dialog.
        if (status.value() == 3)
            SellatixDialog.infoDialog(this, title + " aborted", title);
        else if (status.value() == 2)
        {
            Exception exception = (Exception)status.getResult();
            // A status value of 2 with a null result shows no dialog at all.
            if (exception != null)
                ErrorMsg.displayError(this, EMC.EID_DIAGS_EXCEPTION_OCCURRED_PARAM_1,
                                      exception.toString());
        }
        else
            SellatixDialog.infoDialog(this, title + " complete", title);

        // Runs whatever the outcome, so the button comes back after an abort or a failure too.
        enableComponent(diagnosticButton);     // reenable the diagnostic button

        // The controller is disposed only when it is idle; a null or busy controller is left
        // alone.
        if (runningJC != null && runningJC.isIdle())
            JobControllerFactory.disposeJC (runningJC);
    }

}
