/*
 * Uploads a local file to a node over HTTP: a software image, a configuration file or a database
 * restore. run() builds an input stream and its byte length for the operation, then
 * CtcHttpRetriever.transferContent sends it with the session, database types and credentials,
 * reporting progress through an observed DownloadState. For a restore, a file with a database
 * header is first copied without it into a temporary file, which run() deletes afterwards. A
 * software upload on an is600() platform is tied to SwUpgradeModel: progress updates are ignored,
 * and abort() may cancel the upgrade instead of the transfer.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.eSwUpgradeActivity;
import sellatix.cms.idl.Node.eSwUpgradeState;
import sellatix.cms.idl.Node.sSwUpgradeUpdate;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.launcher.DownloadState;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.job.IJobProgressControl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;
import java.util.zip.GZIPInputStream;

public class DataTransfer implements Observer {
   public DataTransfer(NodeModelDelegate nmd, String fname, 
	       int operation, IJobProgressControl obs) {
      fileName = fname;
      this.operation = operation;
      observer = obs;
      hostName = nmd.getHostName();
      userName = nmd.getUserName();
      password = nmd.getUserPassword();
      terms = nmd.getTDMTerminology();
      session = DataComm.getSession(nmd);
      retriever = null;
      state = null;
      error = HttpURLConnection.HTTP_OK;
      errorMsg = null;
      dbTypes = "";
      nodeModel = nmd;

      // Only operation 3 takes the software name; every other value, including the configuration
      // upload 7, takes the restore name and adds the database types to the credentials string.
      if (operation == 3) {
	 operationName = "downloading";
      } else {
	 operationName = "Database Restore";
	 dbTypes = nmd.getDbTypes();
      }
      is600SwUpgrade = false;
   }

   public void start() {
      run();
   }

   public void run() {
      boolean deletePostHeader = false;
      InputStream is = null;
      try{
	 URL url = null;
	 long length = 0;
	 switch (operation) {
	    case 3:
	       url = new URL("http://"+hostName+"/software/");
	       File file = new File(fileName);
	       length = file.length();
	       is = new FileInputStream(file);
	       break;
	    case 7:
	       try {
		  url = new URL("http://"+hostName+"/configureNode/");
		  file = new File(fileName);
		  length = file.length();
		  is = new FileInputStream(file);
		  break;
	       }
	       catch (java.io.IOException e) {
		  throw new AnnotatedException(
			"The selected file may be corrupted\n" +
			"or it's not a correct file type.", e);
	       }
	    case 2:
	       try {
		  url = new URL("http://"+hostName+"/database/");
		  // The header is stripped into a temporary copy and fileName is switched to it, so the
		  // reads and the final delete use the copy and never the user's file.
		  if (DatabaseHeader.fileWithHeader(fileName)) {
		     String result = DatabaseHeader.stripHeader(fileName);
		     fileName = result;
		     deletePostHeader = true;
		  }

		  // Outside is600() platforms the file is sent decompressed, so the length comes from
		  // DataComm.findGZIPRealLength rather than the file size; is600() platforms send the raw
		  // bytes and the file length.
		  if (!nodeModel.getPlatform().is600()) {
		     length  = DataComm.findGZIPRealLength(fileName);
		     is = new GZIPInputStream(
			    new FileInputStream(fileName));
		  }
		  else {
		     file = new File(fileName);
		     length = file.length();
		     is = new FileInputStream(file);
		  }
		  break;
	       }
	       catch (java.io.IOException e) {
		  throw new AnnotatedException(
			"The selected file may be corrupted\n" +
			"or it's not a correct file type.", e);
	       }
	    default:
	       throw new Exception("Unexpected request for Data Transfer " +
		     "Operation " + operation);

	 }

	 state = new DownloadState(operationName);
	 state.addObserver(this);

	 // Once this flag is set, update() forwards no progress for the rest of the transfer; an
	 // uninitialised SwUpgradeModel is logged and then initialised so the upload can go ahead.
	 if ((operation == 3) && 
	       nodeModel.getPlatform().is600()) {
	    is600SwUpgrade = true;
	    swUpgradeModel = SwUpgradeModel.getInstance(nodeModel);
	    if (!swUpgradeModel.isInited()) {
	       swUpgradeModel.init();
	       db.severe("SwUpgradeModel should be always be inited at " +
	       		    "this point. Somethins broken");
	    }
	 }
	 retriever = new CtcHttpRetriever();

	 // failed() compares this code with HTTP_OK; getErrorMsg turns it into text using the control
	 // card name and terminology.
	 error = retriever.transferContent(url, 
	       session+dbTypes+userName+":"+password, 
	       is, length, state);
	 errorMsg = DataComm.getErrorMsg(error, operationName, 
	       nodeModel.getPlatform().getControlCardName(), terms);

	 if (db.on())
	    db.println("Returning from DataTransfer.run() with value " + error);
      }
      catch (Exception e) {
	 db.println("Caught exception in DataTransfer.run()");
	 db.printStackTrace(e);
	 // -1 is outside the HTTP status codes, so any exception, such as an unreadable restore file
	 // or an unknown operation, makes failed() true.
	 error = -1;
	 errorMsg = e.getMessage();
      }
      finally {
	 try {
	    // deletePostHeader is set only after stripHeader made a copy, so only that temporary copy
	    // is deleted here.
	    if (deletePostHeader && (operation == 2)) {
	      File file = new File(fileName);
	      file.delete();
	    }
	 } catch (Exception e) {
	    db.printStackTrace(e);
	 }
	 if (is != null) {
	    try {
	       is.close();
	    }
	    catch (IOException e) {
	    }
	 }
	 dispose();
      }
   }

   public boolean aborted() {
      return retriever == null ? false : retriever.aborted();
   }

   public void abort() {
      // While the upgrade is in its download state but its activity is not the download, the
      // upgrade is cancelled and the HTTP transfer is left alone. If cancelling throws, an error
      // is shown and execution falls through to abort the retriever.
      if (operation == 3 
	    && nodeModel.getPlatform().is600() ) {
	 swUpgradeModel = SwUpgradeModel.getInstance(nodeModel);
	 sSwUpgradeUpdate upUp = swUpgradeModel.getLocalSwUpgradeUpdateInfo();
	 if (upUp.swUpgradeState == eSwUpgradeState.SWUP_DOWNLOAD && 
	       upUp.swUpgradeActivity != eSwUpgradeActivity.SWACT_DOWNLOAD) { 
	    try {
	       // instead of stopping the file download we cancel the upgrade
	       swUpgradeModel.cancelSwUpgrade();
	       return;
	    } catch (Exception e) {
	       ErrorMsg.displayError(null,EMC.EID_SW_UPGRADE_CANCEL);
	       if (db.on())
		  db.printStackTrace(e);
	    }
      	}
      }
      if (retriever != null)
	 retriever.abort();
   }

   public boolean failed() {
      return error != HttpURLConnection.HTTP_OK;
   }

   public void dispose() {
      if(state != null)
	 state.deleteObserver(this);
   }

   /**
    * A String message from the DownloadState replaces the progress text with getCopyMsg and resets
    * the bar to 0. Any other message forwards the current percentage.
    */
   public void update(Observable op, Object message) {
      if (!is600SwUpgrade) {
	 if (message instanceof String) {
	    if (observer != null) {
	       String msg = getCopyMsg(state);
	       observer.setProgressText(msg);
	       observer.setPercentCompleted(0);
	    }
	 } else if (observer != null)
	    observer.setPercentCompleted(state.getPercent());
      }
   }

   private String getCopyMsg(DownloadState state) {
      String msg = "";
      if (nodeModel.isMultishelf())
	 msg = "copying to other TCCs";
      else
	 msg = state.sourceName() + " " +
	       nodeModel.getPlatform().getControlCardName();
      return msg;
   }

   public int getErrorCode() {
      return error;
   }

   public String getErrorMessage() {
      return errorMsg;
   }

   private String            hostName;
   private String            userName;
   private String            session;
   private String            password;
   private String            fileName;
   private IJobProgressControl     observer;
   private CtcHttpRetriever  retriever;
   private DownloadState     state;

   private int               operation;
   private String            operationName;
   private int               error;
   private String            errorMsg;
   private boolean           is600SwUpgrade;
   private String            dbTypes;
   private SwUpgradeModel    swUpgradeModel;
   private NodeModelDelegate nodeModel;
   private TDMTerminology    terms;

   private static final SDebug db = new SDebug("DataTransfer");
}
