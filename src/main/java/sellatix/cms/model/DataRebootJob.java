/*
 * Runs an activate or revert reboot on a node as a job: the constructor records the node,
 * operation code and progress observer and picks a display name, then executeJob checks that the
 * node allows the operation, runs a new DataReboot and turns its outcome into a JobStatus, keeping
 * its error text on failure. abortJob does nothing.
 */
package sellatix.cms.model;

import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobStatus;

/**
 *
 * Contains the interface & execution info for a DataRebootJob.
 *
 */
public class DataRebootJob implements IJobControl
{
  protected NodeModelDelegate nodeModel;
  protected IJobProgressControl observer;
  protected int operation;
  private DataReboot dataReboot;
  protected String operationName;
  protected String errorMessage;

  //
  // Constructor
  //
  public DataRebootJob(NodeModelDelegate nodeModel, int operation, IJobProgressControl observer) {
    this.nodeModel = nodeModel;
    this.observer = observer;
    this.operation = operation;
    dataReboot = null;
    errorMessage = null;
    // 4 = activate, otherwise revert
    if (operation == 4)  {
      operationName = "Activate";
    } else  {
      operationName = "Revert";
    }
  }

  //
  // get name
  //
  public String getName() {
    return nodeModel.getHostName() + " - data reboot";
  }

  //
  // abort the job
  //
  public void abortJob() {
    // nothing
  }

  //
  // return error message
  //
  public String getErrorMessage()  {
    return errorMessage;
  }

  //
  // execute the job
  //
  public JobStatus executeJob() {
    // A disallowed operation returns before any DataReboot is created, so getErrorMessage stays
    // null in that case.
    if (!nodeModel.isOperationAllowed(operation))  {
      return new JobStatus(2, new Exception(operationName + " not allowed"));
    }
    dataReboot = new DataReboot(nodeModel, operation, observer);
    dataReboot.start();
    // The outcome is read right after start() returns, and a user abort is checked before failure.
    if (dataReboot.aborted()) {
      return new JobStatus(3,
        new Exception("Cancelled by user"));
    } else if (dataReboot.failed()) {
      errorMessage = dataReboot.getErrorMessage();
      return new JobStatus(2,
        new Exception(errorMessage));
    } else {
      return new JobStatus(4);
    }
  }

}
