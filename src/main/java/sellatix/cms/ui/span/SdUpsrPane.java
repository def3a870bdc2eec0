/*
 * Drives a six-page span-upgrade wizard page by page: validatePage runs the work for the current
 * step, getDesc supplies each page's instructions, and handleCancel undoes what earlier steps did.
 * Step 1 records the chosen equipment. Step 2 forces the circuit spans on the link and its reverse
 * link away with one job per span, and step 5 clears them back. Step 3 provisions the new
 * equipment on both ends. The jobs run on a JobController and report through jobFinished, which
 * shares the counters, result buffers and circuit list with switchCircuits under objectLock. When
 * the controller goes idle, jobFinished reports the outcome and re-enables the wizard.
 */
package sellatix.cms.ui.span;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobProgressDialog;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Implements IJobListener so each submitted switch job reports back through jobFinished on this
 * pane.
 */
public class SdUpsrPane extends SdAbstractPane implements IJobListener {
  /**
   * The icon resource is looked up through the SellatixDialog class, so the path resolves against
   * that class's loader and the class is loaded once and cached in sellatixDialogClass.
   */
  private static final ImageIcon INFO_ICON = new ImageIcon(
      ((SdUpsrPane.sellatixDialogClass == null ? (SdUpsrPane.sellatixDialogClass = loadClass("sellatix.util.gui.SellatixDialog")) : SdUpsrPane.sellatixDialogClass))
          .getResource("/images/icons/informational32.gif"));
  /**
   * showSwitchStatus picks this icon whenever any failure text was collected, and checks INFO_ICON
   * by identity to choose which dialog to show.
   */
  private static final ImageIcon ERROR_ICON = new ImageIcon(
      ((SdUpsrPane.sellatixDialogClass == null ? (SdUpsrPane.sellatixDialogClass = loadClass("sellatix.util.gui.SellatixDialog")) : SdUpsrPane.sellatixDialogClass))
          .getResource("/images/icons/fatal_error32.gif"));

  /**
   * Suffixes that follow a circuit name in the status text; jobFinished adds FAIL_SWITCH_BACK
   * after each name still left in upsrList once a switch-back round ends.
   */
  public static final String SWITCH_AWAY = " - switched away\n";
  public static final String SWITCH_BACK = " - switched back\n";
  public static final String FAIL_SWITCH_AWAY = " - failed switching away\n";
  public static final String FAIL_SWITCH_BACK = " - failed switching back\n";

  /**
   * Page numbers 1 through 6 bound the wizard, and the base class reads them through
   * getFirstPageNum and getLastPageNum.
   */
  protected static final int FIRST_PAGE = 1;
  protected static final int LAST_PAGE = 6;

  private static final NetCircuitManager ncm = NetCircuitManager.instance();

  /**
   * Result text from finished jobs. switchCircuits resets these buffers before a round and
   * showSwitchStatus resets them after reporting; their lengths alone decide whether the summary
   * says All, Not all or No.
   */
  private StringBuffer successes = new StringBuffer();
  private StringBuffer failures = new StringBuffer();
  private JobProgressDialog progressDlg = null;
  /**
   * Circuit names that were switched away. Step 2 fills a new list and hands it to the parent.
   * Later steps take the list back from the parent and strike each name whose job finishes, so any
   * name left over is reported as not switched back.
   */
  private ArrayList<String> upsrList = new ArrayList<>();
  /**
   * numJobs is fixed once submission ends; jobsDone grows in jobFinished and drives the progress
   * text and percentage.
   */
  private int numJobs = 0;
  private int jobsDone = 0;
  /**
   * Guards the counters, buffers and upsrList against concurrent jobFinished callbacks from the
   * job controller.
   */
  private Object objectLock = new Object();
  /**
   * A new controller is created for each switching round and disposed either at once when no job
   * was submitted or by the job callback that finds it idle.
   */
  private JobController jc;

  public SdUpsrPane(String name, SpanUpgradeDialog parent, int step) {
    super(name, parent, step);
  }

  protected String getTopMessage() {
    return "You are about to perform a span upgrade on an unprotected span.\n"
        + "This operation may result in traffic loss.\n" + " \n"
        + "At each step, always verify that no unexpected service affecting\n" + "alarms are raised.\n" + " \n"
        + "To continue, select the upgrade settings below:";
  }

  protected int getFirstPageNum() {
    return FIRST_PAGE;
  }

  protected int getLastPageNum() {
    return LAST_PAGE;
  }

  /**
   * Returns a single space while linkModel is null; otherwise it returns the parent's first ring
   * term, which is used in every user message about these circuits.
   */
  private String getUpsrTerm() {
    String term = " ";
    if (linkModel != null) {
      term = parent.terms.getRingTerms(0);
    }
    return term;
  }

  /**
   * Step 1 has no case and returns an empty string. Steps 3 and 4 build their slot lists from the
   * old and new equipment respectively.
   */
  protected String getDesc() {
    String desc = "";
    switch (step) {
    case 2:
      desc = "If this span carries " + getUpsrTerm() + " circuits, " + "they will be switched away.  If the\n"
          + "span carries unprotected circuits, the traffic will be " + "lost unless\n" + "protected by another mechanism.\n"
          + " \nWhen you are ready, click Next.";
      break;
    case 3:
      desc = getEquipmentChangeString(OLD_EQUIPMENT, "Remove the", "from the following") + " \n"
          + "When you are done, click Next.";
      break;
    case 4:
      desc = getEquipmentChangeString(NEW_EQUIPMENT, "Insert the", "into the following") + " \n"
          + "When the cards finish booting, test the optical receive levels\n" + "for the newly installed card and apply attenuation, if needed.\n"
          + "Refer to the user documentation for minimum/maximum\n" + "optical levels.\n" + " \n"
          + "When you are ready, reconnect the fibers and click Next.";
      break;
    case 5:
      desc = "Verify that no unexpected service affecting alarms are raised for\n" + "the following slots:\n" + " \n"
          + getWorkingSlotString(parent.srcInfo) + "\n" + getWorkingSlotString(parent.dstInfo) + "\n" + " \n" + "Click Next to switch the revertive " + getUpsrTerm()
          + " circuits back to this span.";
      break;
    case 6:
      desc = "You have completed a span upgrade.  Click the Finish button\n" + "to exit this dialog box.";
      break;
    }

    return desc;
  }

  /**
   * Gathers spans from both directions of the upgraded link, so circuits that run each way are
   * switched.
   */
  private LinkedList getCircuitSpans() {
    LinkedList list = new LinkedList();

    INetLink link = parent.getNetLink();
    INetLink reverseLink = Network.instance().findReverseLink(link);

    getNetCircuitSpan(list, link);
    getNetCircuitSpan(list, reverseLink);

    return list;
  }

  /**
   * Recurses into the lot link and reverse lot link of any tunnel circuit found on this link, so
   * spans carried inside a tunnel are collected as well. A span is added only if isUpsr is true;
   * the tunnel's own span is judged the same way.
   */
  private void getNetCircuitSpan(LinkedList list, INetLink link) {
    Iterator<INetCircuitSpan> iter = ncm.getCircuitSpans(link).iterator();
    while (iter.hasNext()) {
      INetCircuitSpan span = iter.next();
      INetCircuit circuit = span.getCircuit();
      if (circuit.getCircuitTypeObj().isTunnelCircuitType()) {
        getNetCircuitSpan(list, circuit.getLotLink());
        getNetCircuitSpan(list, circuit.getReverseLotLink());
      }
      if (span.isUpsr())
        list.add(span);
    }
  }

  /**
   * Starts one switch job per collected span with the given operation code and disables the wizard
   * until the round ends. Results arrive asynchronously in jobFinished.
   */
  private void switchCircuits(LinkedList list, int operation) {
    successes = new StringBuffer();
    failures = new StringBuffer();
    jobsDone = 0;
    numJobs = 0;

    // disable the wizard
    parent.setEnabled(false);

    jc = JobControllerFactory.createJC(5);

    // Step 2 records a fresh list of switched-away names. Any other step reuses the parent's list,
    // so finished jobs can strike names from it.
    if (step == 2) {
      upsrList = new ArrayList<>();
    } else {
      upsrList = parent.getUpsrCircuitList();
    }

    // Held while submitting, so a job that finishes meanwhile neither finds the controller idle
    // before the last job is submitted nor counts against a partial numJobs.
    synchronized (objectLock) {
      Iterator<INetCircuitSpan> iter = list.iterator();
      while (iter.hasNext()) {
        INetCircuitSpan span = iter.next();
        if (span.isUpsr()) {
          UpsrSwitchJob job = new UpsrSwitchJob(span, operation);
          // The circuit name passed here is what jobFinished reads back as oid to strike names
          // from upsrList.
          JobGroup group = new JobGroup(job, this, span.getCircuit().getCircuitName());

          jc.submitJob(group);
          numJobs++;

          if (step == 2) {
            upsrList.add(span.getCircuit().getCircuitName());
          }
        }
      }
    }

    // With nothing submitted no callback will ever dispose the controller or re-enable the wizard,
    // so both happen here. Outside step 2, an empty round while names are still recorded means the
    // circuits switched away earlier could not be found to switch back, and this is reported as an
    // error.
    if (numJobs == 0) {
      JobControllerFactory.disposeJC(jc);

      if (step != 2 && upsrList != null && upsrList.size() > 0) {
        ErrorMsg.displayError(JOptionPane
            .getFrameForComponent(parent), NEMC.EID_SWITCHING_ERROR, new StringBuffer().append(getUpsrTerm()).append(" Switching Error.").toString());
      }

      parent.setEnabled(true);
    }

    else {
      // The switched-away list is stored on the parent only when at least one job was started.
      if (step == 2) {
        parent.setUpsrCircuitList(upsrList);
      }

      // The dialog is created only after submission, so jobs that finish before it exists are
      // counted but update no progress text.
      progressDlg = new JobProgressDialog(JOptionPane
          .getFrameForComponent(this), new StringBuffer().append("Switching ").append(getUpsrTerm()).append(" circuits").toString(), "Switching...                              ");
    }
  }

  public void jobWaiting(JobGroup group, IJobControl jobControl, JobStatus status, Object oid) {
  }

  public void jobRunning(JobGroup group, IJobControl jobControl, JobStatus status, Object oid) {
  }

  /**
   * A status value of 2 is handled as a failure whose exception message goes to failures; any
   * other status adds a String result to successes. For example, the third of four finished jobs
   * sets the progress to 3/4 × 100 = 75 percent.
   */
  public void jobFinished(JobGroup group, IJobControl jobControl, JobStatus status, Object oid) {
    try {
      synchronized (objectLock) {
        if (status.value() == 2) {
          if (status.getResult() instanceof Exception) {
            Exception e = (Exception) status.getResult();
            if (e != null) {
              if (this.db.on()) {
                this.db.printStackTrace(e);
              }
              failures.append(e.getMessage());
            }
          }
        }

        else {
          if (status.getResult() instanceof String) {
            successes.append((String) status.getResult());
          }
        }

        // Counted even before the progress dialog exists, as the forced-circuit count reads it.
        jobsDone++;
        if (progressDlg != null) {
          progressDlg.setProgressText(new StringBuffer().append("Switched ").append(jobsDone).append(" out of ").append(numJobs).append((numJobs > 1 ? " circuits" : " circuit")).toString());
          progressDlg.setPercentCompleted((int) (((float) jobsDone / (float) numJobs) * 100.0));
        }

        // The name is struck whether the job succeeded or failed, since a failure has already
        // recorded its own message; only names that never had a finished job remain.
        if (step != 2) {
          String cktName = (String) oid;
          if (upsrList.indexOf(cktName) != -1) {
            upsrList.remove(cktName);
          }
        }

        // Only the callback that finds no job left finishes the round, so the report is shown
        // once.
        if (jc.isIdle()) {
          if (db.on)
            db.println("disposing Job Controller");
          JobControllerFactory.disposeJC(jc);

          // update the total number of forced circuits
          parent.setCircuitsForced(jobsDone);

          // enable the wizard
          parent.setEnabled(true);

          // Disposal is posted to the Swing event thread because this callback runs on a job
          // thread.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              progressDlg.dispose();
              progressDlg = null;
            }
          });

          // add the remaining upsr circuits to the failures
          if (step != 2) {
            Iterator<String> iter = upsrList.iterator();
            while (iter.hasNext()) {
              failures.append(new StringBuffer().append(iter.next()).append(FAIL_SWITCH_BACK).toString());
            }
          }

          showSwitchStatus();
        }
      }
    } catch (Exception e) {
      parent.setEnabled(true);
      this.db.printStackTrace(e);
      ErrorMsg.displayError(JOptionPane.getFrameForComponent(parent), NEMC.EID_SPAN_UPGRADE_ERROR);
    }
  }

  /**
   * Stores the selected source equipment, destination equipment and port rate on the parent, then
   * echoes them to the status text.
   */
  private void performStep1() throws Exception {
    parent.setEquipmentInfo(srcEqTypeCB.getSelectedItem(), dstEqTypeCB.getSelectedItem(), portRateCB.getSelectedItem());

    parent.setStatusText(new StringBuffer().append("- Upgrading to ").append(parent.getNewEquipmentsString()).append(",\n").append("Port Rate: ")
        .append(portRateCB.getSelectedItem()).append("\n").toString());
  }

  /**
   * Both nodes are checked first. Operation 3 here is what the status line reports as FORCE;
   * performStep5 uses 0 for CLEAR.
   */
  private void performStep2() throws Exception {
    checkNodeInitiations();
    switchCircuits(getCircuitSpans(), 3);
    parent.setStatusText(new StringBuffer().append("- FORCE ").append(getUpsrTerm()).append(" circuits if found\n").toString());
  }

  /**
   * Runs on the event thread. For example, two failures and no successes give "No" and the error
   * dialog, while any success mixed with a failure gives "Not all".
   */
  private void showSwitchStatus() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        int numFailures = failures.length();
        int numSuccesses = successes.length();
        ImageIcon icon = INFO_ICON;
        String all = "All";
        if (numFailures > 0) {
          if (numSuccesses > 0) {
            all = "Not all";
            icon = ERROR_ICON;
          } else {
            all = "No";
            icon = ERROR_ICON;
          }
        }

        StringBuffer status = new StringBuffer();
        if (numFailures > 0) {
          status.append("These circuits were not successfully switched:");
          status.append("\n");
          status.append(failures.toString());
          status.append("\n");
        }
        if (numSuccesses > 0) {
          status.append("These circuits were successfully switched:");
          status.append("\n");
          status.append(successes.toString());
          status.append("\n");
        }
              
        String message = new StringBuffer().append(all).append(" ").append(getUpsrTerm()).append(" circuits were successfully switched.").toString();
              
        if (icon == INFO_ICON) {
          DetailedDialog dlg = DetailedDialog.instance(JOptionPane.getFrameForComponent(parent), "Circuits Switch Status");
          dlg.setText(message, icon);
          dlg.append(status.toString());
          dlg.setSize(400, dlg.getHeight());
          dlg.show();
        } else {
          ErrorMsg.displayError(JOptionPane.getFrameForComponent(parent), NEMC.EID_CIRCUITS_SWITCH_ERROR, message, status.toString());
        }

        // reinitialize strings
        successes = new StringBuffer();
        failures = new StringBuffer();
      }
    });
  }

  /**
   * The source end is changed first; if the destination end fails, the source is reverted before
   * the error is rethrown, so both ends keep matching equipment.
   */
  private void performStep3() throws Exception {
    parent.setStatusText(new StringBuffer().append("- Provisioned the slots to ").append(parent.getNewEquipmentsString()).append("\n")
        .append(getWorkingSlotString(parent.srcInfo, "  ")).append("\n").append(getWorkingSlotString(parent.dstInfo, "  ")).append("\n").toString());

    // make sure both nodes are initiated before changing the slot equipment
    checkNodeInitiations();

    parent.srcInfo.changeToNewEquipment();
    try {
      parent.dstInfo.changeToNewEquipment();
    } catch (Exception e) {
      parent.srcInfo.revertToOldEquipment();
      throw e;
    }
  }

  /**
   * Switches the circuit spans back with operation 0, using the names saved in step 2 to detect
   * circuits that were not switched back.
   */
  private void performStep5() throws Exception {
    checkNodeInitiations();
    switchCircuits(getCircuitSpans(), 0);
    parent.setStatusText("- CLEAR sent\n");
  }

  /**
   * In step 2, when no endpoint side needs an equipment upgrade, Next is pressed twice to skip the
   * card pages. A NullPointerException from any step is turned into a message about unreachable
   * nodes.
   */
  public void validatePage() throws Exception {
    try {
      parent.setStatusText("");
      switch (step) {
      case 1:
        performStep1();
        break;
      case 2:
        performStep2();
        if (parent.getAllEndpointSidesNeedEqUpgrade().isEmpty()) {
          if (db.on()) {
            db.fine("No side to upgrade");
          }
          parent.pressNext();
          parent.pressNext();
        }
        break;
      case 3:
        performStep3();
        break;
      case 5:
        performStep5();
        break;
      }
    } catch (NullPointerException e) {
      SpanUpgradeDialog.getDebug().printStackTrace(e);
      throw new Exception(
          "A system or network condition is preventing Span Upgrade from continuing." + "\nIf one or both node icons are gray, they are not reachable.  Wait a few minutes"
              + "\nto see if they become reachable, then continue.  If the problem persists," + "\nclick Cancel and then follow the manual span upgrade procedures to complete"
              + "\nthe upgrade or reverse the upgrade steps completed so far." + "\n");
    }
  }

  /**
   * At step 4 it offers to revert both ends. At step 5 it offers to revert only the sides whose
   * upgrade type is PPM_2_PPM_UPGRADE. For steps 3 to 5 it offers a switch back if any circuits
   * were forced, which requires both nodes to be initiated.
   */
  public void handleCancel() {
    if (this.db.on())
      this.db.println(new StringBuffer().append("step=").append(step).toString());
    
    if (step == 4) {
      if (SellatixDialog.yesNoDialog(parent, new StringBuffer().append("Would you like to revert the provisioning for\n  ").append(getWorkingSlotString(parent.srcInfo)).append("\n")
          .append("  ").append(getWorkingSlotString(parent.dstInfo)).append("?").toString(), "Cancel Span Upgrade", 0)) {
        try {
          parent.srcInfo.revertToOldEquipment();
          parent.dstInfo.revertToOldEquipment();
        } catch (Exception e) {
          this.db.printStackTrace(e);
          ErrorMsg.displayError(parent, NEMC.EID_GENERAL_EXCEPTION);
        }
      }
    }

    if (step == 5) {
      boolean srcPpm2Ppm = parent.getSrcUpgradeType() == SpanUpgradeDialog.PPM_2_PPM_UPGRADE;
      boolean dstPpm2Ppm = parent.getDstUpgradeType() == SpanUpgradeDialog.PPM_2_PPM_UPGRADE;
      if ((srcPpm2Ppm || dstPpm2Ppm)
          && SellatixDialog.yesNoDialog(parent, new StringBuffer().append("Would you like to revert the provisioning for").append(srcPpm2Ppm ? ("\n  " + getWorkingSlotString(parent.srcInfo)) : "").append((dstPpm2Ppm ? ("\n  " + getWorkingSlotString(parent.dstInfo)) : ""))
          .append("?").toString(), "Cancel Span Upgrade", 0)) {
        try {
          if (srcPpm2Ppm) {
            parent.srcInfo.revertToOldEquipment();
          }
          if (dstPpm2Ppm) {
            parent.dstInfo.revertToOldEquipment();
          }
        } catch (Exception e) {
          this.db.printStackTrace(e);
          ErrorMsg.displayError(parent, NEMC.EID_GENERAL_EXCEPTION);
        }
      }
    }

    if (step >= 3 && step <= 5 && parent.getCircuitsForced() > 0
        && SellatixDialog.yesNoDialog(parent, new StringBuffer().append("Would you like to switch all revertive ").append(getUpsrTerm()).append(" circuits back to this span?").toString(), "Cancel Span Upgrade",
            0)) {
      if (!bothNodesInitiated()) {
        ErrorMsg.displayError(parent, NEMC.EID_UNABLE_TO_SWITCH_CIRCUITS_BACK);
      } else {
        switchCircuits(getCircuitSpans(), 0);
      }
    }
  }

  /**
   * When step 2 needs no card change, the step 3 provisioning runs here and page 5 follows
   * directly, so the page for removing and inserting cards is skipped.
   */
  public int getNextStepNum() throws Exception {
    // skip the card change page when no card needs changing
    if (step == 2 && !parent.needChangeCardInUpgrade()) {
      performStep3();
      return 5;
    }

    return super.getNextStepNum();
  }
  /**
   * Caches the class that resolves the icon paths. loadClass wraps ClassNotFoundException in
   * NoClassDefFoundError, so a missing class fails static initialization.
   */
  static Class sellatixDialogClass;
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
