/*
 * Runs a DataTransfer as a job: executeJob creates a new DataTransfer each time, blocks while it
 * runs, maps aborted and failed to JobStatus values, and keeps the failure message for
 * getErrorMessage.
 */
package sellatix.cms.model;

import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobStatus;

// Job that transfers data to a node by running a DataTransfer.
public class DataTransferJob implements IJobControl {
   public DataTransferJob(NodeModelDelegate nmd, String f_name, 
	       int operation, IJobProgressControl obs) {
      nodeModel  = nmd;
      fileName   = f_name;
      observer   = obs;
      this.operation = operation;
      dataTransfer = null;
      errorMessage = null;
      if (this.operation == 2)
	 operationName = "Restore Database";
      else
	 operationName = "Software Upgrade";
   }
   public String getName() {
      return nodeModel.getHostName() + " - data transfer";
   }

   public JobStatus executeJob() {
      dataTransfer = new DataTransfer(nodeModel, fileName, operation, observer);
      dataTransfer.start();
      // Cancellation takes precedence over failure: an aborted transfer gives status 3 with
      // "Cancelled by user" even if its code is also not OK.
      if (dataTransfer.aborted()) {
	 JobStatus jstatus = new JobStatus(3,
				       new Exception("Cancelled by user"));
	 return jstatus;
      } 
      else if (dataTransfer.failed()) {
	 errorMessage = dataTransfer.getErrorMessage();
	 JobStatus jstatus = new JobStatus(2, 
				       new Exception(errorMessage));
	 return jstatus;
      }
      // Status 4 is returned only after a transfer that was neither aborted nor failed.
      return new JobStatus(4);
   }
   public void abortJob() {
      // A call made before executeJob starts does nothing; during a software upload on an is600()
      // platform, DataTransfer.abort may cancel the upgrade instead.
      if (dataTransfer != null)  
	 dataTransfer.abort();
   }
   public String getErrorMessage() {
      return errorMessage;
   }
   protected NodeModelDelegate nodeModel;
   protected String            fileName;
   protected IJobProgressControl     observer;
   protected int               operation;
   private DataTransfer      dataTransfer;
   protected String          operationName;
   protected String          errorMessage;
}
