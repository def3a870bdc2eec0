/*
 * Downloads a database backup or gzip-compressed diagnostics from a node over HTTP into a local
 * file and reports progress to a job-progress observer. The constructor captures host,
 * credentials, session and terminology from the NodeModelDelegate. run() then picks the URL and
 * output stream, hands them to CtcHttpRetriever.transferContent, and turns the result code into
 * text with DataComm.getErrorMsg. If the target file already exists, the data goes to a side file
 * that replaces it only on success, so a failed or cancelled download leaves the old file in
 * place.
 */
package sellatix.cms.model;

import sellatix.launcher.CtcHttpRetriever;
import sellatix.launcher.DownloadState;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.job.IJobProgressControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;
import java.util.zip.GZIPOutputStream;

public class DataReceive implements Observer {
   public DataReceive(NodeModelDelegate nmd, int operation, String fname, IJobProgressControl obs) {
      fileName = fname;
      observer = obs;
      this.operation = operation;
      origFile = tempFile = null;
      hostName = nmd.getHostName();
      userName = nmd.getUserName();
      password = nmd.getUserPassword();
      terms = nmd.getTDMTerminology();
      session = DataComm.getSession(nmd);
      dbTypes = "";
      state = null;
      error = HttpURLConnection.HTTP_OK;
      errorMsg = null;

      // Operation 1 is the database backup and is the only one that puts the node's database types
      // into the credentials string; run() rejects any value other than 1 and 6.
      if (operation == 1) {
	 operationName = "Backup Database";
	 dbTypes = nmd.getDbTypes();
      } else {
	 operationName = "Retrieve Diagnostics";
      }
      ccName = nmd.getPlatform().getControlCardName();
   }

   /**
    * Runs the transfer on the calling thread and returns only when it ends, so abort() has to come
    * from another thread.
    */
   public void start() {
      run();
   }

   public void run() {
      OutputStream os = null;

      try{
	 // Must come before the streams are opened, because it may switch fileName to the side file's
	 // path.
	 checkFileExistence(fileName);
	 URL url = null;
	 switch (operation) {
	    case 6:
	       url = new URL("http://"+hostName+"/diagnostics/");
	       os = new GZIPOutputStream(new FileOutputStream(fileName));
	       break;
	    case 1:
	       url = new URL("http://"+hostName+"/database/");
	       os  = new FileOutputStream(fileName);
	       break;
	    default:
	       throw new Exception("Invalid request for operation " + operation);

	 }
	 state = new DownloadState(operationName + " for " + hostName);
	 state.addObserver(this);

	 retriever = new CtcHttpRetriever();

	 error = retriever.transferContent(url, 
	       session+dbTypes+userName+":"+password, os, state);
	 errorMsg = DataComm.getErrorMsg(error, operationName, ccName, terms);
	 // After a side-file switch, fileName names the side file, so purging removes only the partial
	 // download and the earlier file survives.
	 if (aborted() || (error != HttpURLConnection.HTTP_OK)) {
	    purgeFile(fileName);
	 }
	 else if (origFile != null && tempFile != null && tempFile.exists()) {
	    // close the stream, then rename temporary file to original file name
	    os.close();
	    // The stream was closed just above, which also writes any gzip trailer, so the side file
	    // is complete before the rename; nulling it stops the finally block from closing it again.
	    os = null;
	    // The old file is deleted first because renameTo does not replace an existing target on
	    // every platform; the rename status is only logged.
	    origFile.delete();
	    boolean status = tempFile.renameTo(origFile);
	    db.fine("renaming "+tempFile.getCanonicalPath()+" to "+
		  origFile.getCanonicalPath()+" status="+status);
	 }
	 if (db.on())
	    db.println("Returning from DataReceive.run() with value " + error);
      } 
      catch (Exception e) {
	 db.println("Caught exception in DataReceive.run()");
	 db.printStackTrace(e);
	 // -1 is not an HTTP status, so failed() is true after any exception, including an unknown
	 // operation.
	 error = -1;
	 errorMsg = e.getMessage();
	 purgeFile(fileName);
      }
      finally {
	 dispose();
	 try {
	    if (os != null)
	       os.close(); 
	 }
	 catch (IOException e) {
	 }
      }
   }
   private void checkFileExistence(String fileName) {
      try {
	 // If the target exists, this recreates a side file named fileName plus a fixed suffix and
	 // points fileName at it. If the path is free, the side file can't be created, or anything
	 // throws, tempFile ends null and run() writes straight to the target.
	 origFile = new File(fileName);
	 if (origFile.exists()) {
	    db.fine(origFile.getCanonicalPath()+" exists");
	    // if file exists use temporary file name (fileName + 9Z_7Y_5X)
	    tempFile = new File(fileName + "9Z_7Y_5X");
	    tempFile.delete();
	    if (tempFile.createNewFile()) {
	       this.fileName = tempFile.getCanonicalPath();
	       db.fine("setting current file to " + this.fileName);
	       return;
	    }
	 }
      } catch (Exception e) {
	 if (db.on())
	    db.printStackTrace(e);
      }
      tempFile = null; // no temporary file in use
      return;
   }

   private void purgeFile(String fileName) {
      try {
	 db.fine("calling purgeFile");
	 File file = new File(fileName);
	 if (file.exists()) {
	    boolean status = file.delete();
	    db.fine("purging " + fileName + " status=" +status);
	 }
      } catch (Exception e) {
	 if (db.on()) {
	    db.println("Caught exception in DataReceive.purgeFile()");
	    db.printStackTrace(e);
	 }
      }
   }
   public boolean aborted() {
      return retriever == null ? false : retriever.aborted();
   }

   public void abort() {
      if (retriever != null)
	 retriever.abort();
   }

   public boolean failed() {
      return error != HttpURLConnection.HTTP_OK;
   }

   public void dispose() {
      if (state != null)
	 state.deleteObserver(this);
   }

   /**
    * DownloadState calls this as data moves; the call forwards its percentage to the job observer,
    * if one was given.
    */
   public void update(Observable op, Object message) {
      if (observer != null)
	 observer.setPercentCompleted(state.getPercent());
   }

   public int getErrorCode() {
      return error;
   }

   public String getErrorMessage() {
      return errorMsg;
   }

   private String            hostName;
   private String            userName;
   private String            password;

   private String            session;
   private String            fileName;
   private IJobProgressControl     observer;
   private CtcHttpRetriever      retriever;

   private DownloadState     state;

   private int               error;

   private int               operation;
   private String            operationName;
   private String            errorMsg;
   private String            dbTypes;
   private File              tempFile;
   private File              origFile;
   private String            ccName;
   private TDMTerminology    terms;

   private static final SDebug db = new SDebug("DataReceive");
}
