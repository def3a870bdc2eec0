/*
 * Runs a circuit merge or reconfigure as a modal progress task and turns the outcome into a result
 * message. Constructing the dialog does all the work. The selected circuits are flattened, with
 * VCAT circuits replaced by their member circuits, and handed to the shared CircuitMergeManager.
 * ProgressDialog.start is then given this object as its control. executeTask performs the merge
 * and stores the MergeResult, which getResult later reads to build a warning, a summary or an
 * error. Operation codes 0 and 1 are labelled as merges and 2 as a reconfigure; any other code
 * throws IllegalArgumentException when the title is built.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ncp.NotFullyMerged;
import sellatix.util.NEMC;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CircuitMergeDialog extends JDialog implements ProgressDialogControl {

  private final static SDebug db = new SDebug("CircuitMergeDialog");

  /**
   * Singleton manager that must receive init with the circuit list before mergeCircuits;
   * startMerge and executeTask call them in that order.
   */
  private CircuitMergeManager mergeManager = CircuitMergeManager.instance();

  /**
   * Flattened circuit list, cleared and refilled by init; its size is the selected count shown in
   * the reconfigure summary.
   */
  private List circuitsToMerge = new ArrayList();

  private int mergeOperation;
  private CircuitMergeManager.MergeResult mergeResult;
  /**
   * Set only when operation 0 fails with NotFullyMerged, and exposed through needLooseMerge.
   */
  private boolean needLooseMerge;

  private Component parent;

  public CircuitMergeDialog(Component parent, List ckts, int mergeOperation) {
    // The title is computed before the object exists, which is why getOperationString is static;
    // an unknown operation code fails here, before any merge starts.
    super(JOptionPane.getFrameForComponent(parent),
      getOperationString(mergeOperation) + " Dialog", true);
    this.parent = parent;
    init(ckts, mergeOperation);
  }

  private void init(List ckts, int operation) {
    circuitsToMerge.clear();
    // A VCAT circuit is not merged itself; its member circuits are added instead, so this list can
    // be longer than ckts.
    for (Iterator i=ckts.iterator(); i.hasNext();) {
      INetCircuit ckt = (INetCircuit) i.next();
      if (ckt.getCircuitTypeObj().isVcatCircuitType())
        circuitsToMerge.addAll(((NetVcatCircuit)ckt).getAllMemberCircuits());
      else
        circuitsToMerge.add(ckt);
    }

    mergeOperation = operation;
    startMerge();
  }

  private void startMerge() {
    // The manager is primed before the progress dialog starts, because executeTask reads from it.
    mergeManager.init(circuitsToMerge, mergeOperation);
    ProgressDialog.start(this, getOperationString(mergeOperation),
      getWaitString(mergeOperation), this, 2000, 20, false);
  }

  public void executeTask(Observer observer) throws Exception {
    observer.update(null, getWaitString(mergeOperation));
    // Kept in a field because getResult reads the counts and remaining circuits afterwards.
    mergeResult = mergeManager.mergeCircuits();
  }

  public void stop() {
  }

  public boolean stopRequired() {
    return false;
  }

  public void suspend() {
  }

  public void resume() {
  }

  /**
   * Always throws; results are delivered through getResult instead.
   */
  public String getResultString(Exception e) {
    throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
  }

  public ProgressDialogResult getResult(Exception e) {
    ProgressDialogResult result = null;
    if (e == null) {
      // Operation 1 produces a result only as a warning when more than one valid circuit remains
      // after merging; otherwise the result stays null.
      if (mergeOperation == 1) {
        if (mergeResult.validCircuitsAfterMerge.size() > 1)
          result = new ProgressDialogResult(
            1,
            NEMC.WID_SLAVE_CIRCUITS_REMAINED_AFTER_MERGE);
      } else if (mergeOperation == 2) {
        StringBuffer buffer = new StringBuffer();

        int numCircuits = circuitsToMerge.size();
        int numChangedCircuits = mergeResult.changedCircuitNum;
        int numAddedCircuits = mergeResult.addedCircuitNum;
        int numDeletedCircuits = mergeResult.deletedCircuitNum;


        // Each non-zero count becomes one bracketed line, with a newline only between lines; e.g.
        // 1 changed, 0 added, 2 deleted gives the changed line, a newline, then the deleted line.
        if (numChangedCircuits > 0)
          buffer.append("  [" + numChangedCircuits + " " +
                        PluralisationUtil.s("circuit", numChangedCircuits) + " " +
                        "changed]");
        if (numAddedCircuits > 0)
          buffer.append((buffer.length()>0 ? "\n" : "") +
                        "  [" + numAddedCircuits + " " +
                        PluralisationUtil.s("circuit", numAddedCircuits) + " " +
                        "added]");
        if (numDeletedCircuits > 0)
          buffer.append((buffer.length()>0 ? "\n" : "") +
                        "  [" + numDeletedCircuits + " " +
                        PluralisationUtil.s("circuit", numDeletedCircuits) + " " +
                        "deleted]");

        // With at least one line, a header naming the selected count is prepended, e.g. 3 selected
        // gives "3 ... selected:" followed by the lines; when all counts are zero a single "None
        // of the 3 selected ... reconfigured." sentence is used instead.
        if (buffer.length()>0)
          buffer.insert(0, numCircuits + " " +
                           PluralisationUtil.s("circuit", numCircuits) + " " +
                           PluralisationUtil.s("was", numCircuits) + " selected:\n");
        else
          buffer.append("None of the " + numCircuits + " selected " +
                        PluralisationUtil.s("circuit", numCircuits) + " " +
                        PluralisationUtil.s("was", numCircuits) +
                        " reconfigured.");

        result = new ProgressDialogResult(buffer.toString());
      }
    } else {
      if (db.on()) db.printStackTrace(e);
      // A NotFullyMerged failure in operation 0 is not reported as an error: the flag is raised
      // and the result stays null.
      if (mergeOperation == 0 &&
          e instanceof NotFullyMerged) {
        needLooseMerge = true;
      } else {
        // Operation 2 uses the reconfigure error text and any other operation the merge error
        // text; both carry the exception message as their parameter.
        if (mergeOperation == 2)
          result = new ProgressDialogResult(
            2,
            NEMC.EID_ERROR_RECONFIGURE_CIRCUITS_PARAM_1,
            new String[] {e.getMessage()});
        else
          result = new ProgressDialogResult(
            2,
            NEMC.EID_ERROR_MERGE_CIRCUITS_PARAM_1,
            new String[] {e.getMessage()});
      }
    }

    // Runs on both the success and failure paths, so a CedMergePane parent is told the process
    // ended either way.
    if (parent instanceof CedMergePane)
      ((CedMergePane)parent).mergeProcessFinished();

    return result;
  }

  protected boolean needLooseMerge() {
    return needLooseMerge;
  }

  private static String getOperationString(int mergeOperation) {
    switch (mergeOperation) {
      case 0:
      case 1:
        return "Merge Circuits";
      case 2:
        return "Reconfigure Circuits";
      default:
        throw new IllegalArgumentException("unknown operation type");
    }
  }

  private static String getWaitString(int mergeOperation) {
    switch (mergeOperation) {
      case 0:
      case 1:
        return "Circuits are being merged. Please wait...";
      case 2:
        return "Circuits are being reconfigured. Please wait...";
      default:
        throw new IllegalArgumentException("unknown operation type");
    }
  }
}


// vim:ts=2:et:sw=2
