/*
 * Wraps a DataReceive as a job: executeJob builds a fresh DataReceive, runs it to completion on
 * the calling thread and maps the outcome to a JobStatus, while abortJob forwards cancellation to
 * the DataReceive in progress.
 */
package sellatix.cms.model;

import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobStatus;

// Job that receives data from a node by running a DataReceive.
public class DataReceiveJob implements IJobControl {
   public DataReceiveJob(NodeModelDelegate nmd, String f_name, 
	       IJobProgressControl obs) {
      // Without an explicit operation the job does operation 1, the database backup in
      // DataReceive.
      this(nmd, 1,
            f_name, obs);
   }
   public DataReceiveJob(NodeModelDelegate nmd, int operation, 
	       String f_name, IJobProgressControl obs) {
      nodeModel = nmd;
      this.operation = operation;
      fileName = f_name;
      observer = obs;
      dataReceive = null;
      errorMessage = null;
      if (this.operation == 1)
	 operationName = "Backup Database";
      else
	 operationName = "Retrieve Diagnostics";
   }
   public String getName() {
      return nodeModel.getHostName() + " - data receive"; 
   }
   public JobStatus executeJob() {
      dataReceive = new DataReceive(nodeModel, operation, 
	    fileName, observer);
      dataReceive.start();
      // Aborted is checked before failed, so a cancellation is reported as status 3 with
      // "Cancelled by user" even if the transfer also failed.
      if (dataReceive.aborted()){
	 JobStatus jstatus = new JobStatus(3, 
				       new Exception("Cancelled by user"));
	 return jstatus;
      } 
      else if (dataReceive.failed()) {
	 errorMessage = dataReceive.getErrorMessage();
	 JobStatus jstatus = new JobStatus(2, 
				       new Exception(errorMessage));
	 return jstatus;
      }
      // Status 4 is returned only when the transfer was neither aborted nor failed.
      return new JobStatus(4);
   }
   public void abortJob() {
      // Before executeJob has created a DataReceive there is nothing to cancel, so this does
      // nothing.
      if (dataReceive != null)
	 dataReceive.abort();
   }
   public String getErrorMessage() {
      return errorMessage;
   }
   protected NodeModelDelegate nodeModel;
   protected String            fileName;
   protected IJobProgressControl     observer;
   private DataReceive       dataReceive;
   protected int             operation;
   protected String          operationName;
   protected String          errorMessage;
}
