/*
 * Runs an audit trail archive of one node as a job. executeJob builds an AuditTrailArchive from
 * the stored file name, node and progress observer, then maps its result to a JobStatus. It keeps
 * the archive's error text for getErrorMessage.
 */
package sellatix.cms.model;

import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobStatus;

public class AuditTrailArchiveJob implements IJobControl {
    private NodeModelDelegate nodeModel;
    private String fileName;
    private IJobProgressControl observer;
    private String errorMessage;
    private String name;
    private static String operationName ="Archive Audit Trail";
    
    public AuditTrailArchiveJob(NodeModelDelegate model,
                                String fileName,
                                IJobProgressControl observer) {
        this.nodeModel = model;
        this.fileName = fileName;
        this.observer = observer;
        this.errorMessage =null;

        name= model.getName()+" - audit trail archive";
    }

    public String getName() { return name; }

    public JobStatus executeJob(){
        AuditTrailArchive a= new AuditTrailArchive(fileName, nodeModel, observer);
        // start returns only when the archive is finished. Finding no records to archive also
        // counts as failed, with the "Archive is up to date." message.
        a.start();

        if(a.failed()){
            errorMessage= a.getErrorMessage();

            return new JobStatus(2, new Exception(errorMessage));
        }else{
            return new JobStatus(4);
        }
    }
    
    public void abortJob(){
    }

    public String getErrorMessage(){
        return errorMessage;
    }
}
