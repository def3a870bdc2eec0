package sellatix.cms.model;

import sellatix.launcher.DownloadState;
import sellatix.util.AccountableFileWriter;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.job.IJobProgressControl;

import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

/**
 * Writes a node's audit trail records to fileName, keeping any earlier file aside so it can be
 * restored if the archive fails. Error code 200 means success and -1 means failure.
 */
public class AuditTrailArchive implements Observer  {
    
    // this is the name that will be used to save the audit trail records
    private String   fileName;

    // this is a temp file that holds the previous contents of fileName
    // while the archive is written. it is put back in place if the
    // archive fails and deleted otherwise. if this is null then no file
    // with the same name as fileName existed before the archive.
    private File     tempFile;

    private NodeModelDelegate node;   // this is the node to do auditTrailArchive from

    private IJobProgressControl observer;  // receives the percentage of the archive completed


    // errors from the Archive creation are put in these. Users of
    // Archive need to ask for error to find out what happened
    private int              error;
    private String           errorMsg;

    // this DownloadState is where we give all the accounting
    // for how far the archive has gotten.
    private DownloadState    state;
    
    private AccountableFileWriter out; // stream to write audit trail records
    
    public AuditTrailArchive(String name, NodeModelDelegate n, IJobProgressControl o) {
        fileName = name;
        node = n;
        observer = o;
        tempFile = null;
        state = null;
        // Starts at success; doCompleteArchive sets the final value, so failed() is only
        // meaningful after run() returns.
        error = 200;
        errorMsg = null;
    }
    
    public void start() {
        run();
        // currently, this method returns only when the archive is complete
    }
    
    // all the real work is in run().
    public void run() {
        try {
            state = new DownloadState("Audit Trail Archive for "+node.getName());
            
            // we add ourselves as the observer so that our update() method
            // is called on every step; if there is no observer, then update() is a noop.
            state.addObserver(this);
            
            // Four steps: files created, records fetched, records written, final step, so each
            // step moves the percentage by a quarter.
            state.setMaximum(4); // makes it so state.getPercent() is in a sensible range
            
            createFiles();
            state.doStep(1);
			
            AuditTrail[] records = doStartArchive();
            state.doStep(1);
            // An empty record list counts as failure, so the node is told the archive did not
            // complete and the old file is restored.
            if (records.length > 0) {
                for (int i = 0; i < records.length; i++)
                    out.write(records[i].toString()+"\n");
                state.doStep(1);
                doCompleteArchive(true, null);
                state.doFinalStep();
            } else {
                throw new IOException("Archive is up to date.");
            }

            db.fine("Returning from AuditTrailArchive.run() with value "+error);
            
        } catch(Exception ex) {
            db.println("Caught exception in AuditTrailArchive.run()");
            db.printStackTrace(ex);
            // Runs for any failure, including createFiles and a write error, so the temp file is
            // renamed back before dispose() deletes it.
            doCompleteArchive(false, ex);
        } finally {
            // Runs after doCompleteArchive, so on success the old contents kept in tempFile are
            // discarded here.
            dispose();
        }
        return;
    }

    private void createFiles() throws IOException {
        File file = new File(fileName);
        if (file.exists()) {
            db.fine(fileName+" exists, creating temp file");
            // create tempfile to hold the old data
            tempFile= new File(file.getParentFile(),"TMP"+file.getName());
            db.fine("created tempFile "+tempFile.getName()+" in directory "+
                    tempFile.getCanonicalPath());
            // If the rename fails, tempFile is already set, so the restore path will try to rename
            // a file that was never moved.
            if (!file.renameTo(tempFile)) {
                throw new IOException("Cannot create needed tempFile"+tempFile.getCanonicalPath());
            }
        }
        
        // now create the auditTrail file itself
        out = new AccountableFileWriter(file);
    }
    
    // closes the archive file. if the archive completed, the accounting
    // must be intact; otherwise the old file is put back in place.
    private void removeFiles(boolean completed) throws IOException {
        AccountableFileWriter.FileWriterAccounts acc = null;
        if (out != null) {
            AccountableFileWriter w = out;
            // out is cleared so a second call from the error path in doCompleteArchive does not
            // close it twice.
            out = null;
            w.flush();
            acc = w.closeAccountably();
        }
        if (completed) {
            if (acc == null) {
                throw new IOException("Failure to retrieve accounting");
            } else if (acc.corrupt()) {
                throw new IOException(acc.account());
            }
        } else {
            // else not completed; put the old one back in place
            File file = new File(fileName);
            if (tempFile != null) {
                // The rename result is ignored; if it fails, dispose() will still delete tempFile.
                tempFile.renameTo(file);
                tempFile = null;
            } else {
                // No earlier file existed, so the partial archive is removed instead.
                file.delete();
                file = null;
            }
        }
    }
    
    /**
     * determines if the archive operation failed.
     */
    public boolean failed() {
        return (error != 200);
    }
    
    
    /**
     * disposes control, deletes temp file.
     */
    public void dispose() {
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
        
        if (state != null) {
            state.deleteObserver(this);
        }
    }
    
    
    /**
     * Updates the observer based on the number of records
     * processed.
     * @param o <code>Observable</code>, ignored in this method.
     * @param value ignored in this method.
     */
    public void update(Observable o, Object value) {
        // Only called by state while it is registered, so state is not null here.
        if (observer != null) observer.setPercentCompleted(state.getPercent());
    }
    
    public int getErrorCode()
    { return error; }

    public String getErrorMessage()
    { return errorMsg; }

    // this only called when state is initialized.
    // asks the node for the audit trail records to archive.
    private AuditTrail[] doStartArchive() throws AnnotatedException {
        try {
            return node.startAuditTrailArchive();
        } catch(InvalidData exc) {
            throw new AnnotatedException("Could not get audit trail records.", exc);
        } catch(OperationInProgress exc) {
            throw new AnnotatedException("Failed to start archive. Another archive is in progress.", exc);
        }
    }
    
    // this gets called to finish the job.
    // when man is true the new archive file is kept; when
    // false the files are restored. in both cases the node
    // is told the archive is finished.
    private void doCompleteArchive(boolean man, Exception exc) {
        // man is the caller's view of success; it is forced to false below if closing the file
        // fails, so the node is told the archive did not complete.
        error = man ? 200 : -1;
        if (exc!=null) errorMsg = exc.toString();

        try {
            removeFiles(man);
        } catch(Exception ex) {
            db.println("Caught exception in doCompleteArchive while trying to removeFiles("+man+")");
            db.printStackTrace(ex);
            if (man) {
                try {
                    removeFiles(false);
                } catch(Exception e) {
                }
            }
            man = false;
            // The first exception wins: a later failure only sets the message when none was
            // recorded yet.
            if (exc==null) {
                exc = new AnnotatedException("Failed to complete archive. Could not remove files.", ex);
                error = -1;
                errorMsg = exc.toString();
            }
        }
        try {
            node.completeAuditTrailArchive(man);
        } catch(OperationInProgress ex) {
            if (exc==null) {
                exc = new AnnotatedException("Failed to complete archive. Another archive is in progress.", ex);
                error = -1;
                errorMsg = exc.toString();
            }
        } catch(Exception ex) {
            db.println("Caught exception in doCompleteArchive while trying to completeAuditTrailArchive("+man+")");
            db.printStackTrace(ex);
            if (exc==null) {
                exc = new AnnotatedException("Failed to complete archive.", ex);
                error = -1;
                errorMsg = exc.toString();
            }
            try {
                // A second call is harmless because out is already null; only the file restore or
                // delete runs again.
                removeFiles(false);
            } catch(Exception e) {
            }
        }
    }
    
    private final static SDebug db = new SDebug("AuditTrailArchive");
}
