/*
 * Sends one activate or revert request to a node's host over HTTP and records the outcome as an
 * error code and message. The constructor copies host, credentials, session and names from the
 * node model; run, directly or via start, builds the URL, performs the transfer and maps the
 * result through DataComm. Until run finishes, the status getters report success.
 */
package sellatix.cms.model;

import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.job.IJobProgressControl;

import java.net.URL;

/**
 *
 * Uses a CtcHttpRetriever to request an activate or revert
 * on the node.  It is started from the DataRebootJob.
 *
 */
public class DataReboot {

  private String hostName;
  private String userName;
  private String password;
  private String session;
  private IJobProgressControl observer;
  private CtcHttpRetriever retriever;
  private int operation;
  private String operationName;
  /**
   * Holds the retriever's result code, or DataComm.ERROR if run threw; failed compares it with
   * DataComm.SUCCESS.
   */
  private int error;
  private String errorMsg;
  private String ccName;
  private TDMTerminology terms;

  private static SDebug db = new SDebug("DataReboot");

  //
  // Constructor
  //
  public DataReboot(NodeModelDelegate nodeModel, int operation, IJobProgressControl observer) {
    this.observer = observer;
    this.operation = operation;
    hostName = nodeModel.getHostName();
    userName = nodeModel.getUserName();
    password = nodeModel.getUserPassword();

    terms = nodeModel.getTDMTerminology();

    session = DataComm.getSession(nodeModel);

    retriever = null;

    error = DataComm.SUCCESS;
    errorMsg = null;

    // 4 = activate, otherwise revert
    if (operation == 4)  {
      operationName = "Activate";
    } else  {
      operationName = "Revert";
    }
    ccName = nodeModel.getPlatform().getControlCardName();
  }

  //
  // run synchronously
  //
  public void start()  {
    run();
  }

  //
  // run CtcHttpRetriever
  //
  public void run() {
    try  {
      URL url = null;
      switch (operation)  {
        case 4:
          url = CtcHttpRetriever.url(hostName, "activate/");
          break;
        case 5:
          url = CtcHttpRetriever.url(hostName, "revert/");
          break;
        default:
          // An unsupported code lands in the catch below, so callers see DataComm.ERROR with this
          // text as the message.
          throw new Exception("Unexpected request for Data Reboot Operation " + operation);
      }
      retriever = new CtcHttpRetriever();
      // The second argument joins the session directly to userName, a colon and password, with no
      // separator after the session.
      int result = retriever.transferContent(url, session + userName + ":" + password);
      error = result;
      errorMsg =  DataComm.getErrorMsg(error, operationName, ccName, terms);
      if (db.on())  {
        db.println("Returning from DataReboot.run() with value " + result);
      }
    } catch (Exception e)  {
      db.println("Caught exception in DataReboot.run()");
      db.printStackTrace(e);
      error = DataComm.ERROR;
      // This message, which may be null, replaces any message already set by getErrorMsg.
      errorMsg = e.getMessage();
    } finally {
      dispose();
    }
  }

  //
  // return status of CtcHttpRetriever
  //
  public boolean aborted()  {
    // False while no retriever exists, such as before run or when the operation code was rejected.
    return ((retriever == null)? false:retriever.aborted());
  }

  //
  // abort
  //
  public void abort()  {
    // nothing
  }

  //
  // check for errors
  //
  public boolean failed()  {
    return (error != DataComm.SUCCESS);
  }

  public void dispose()  {
    // nothing
  }

  //
  // get error code
  //
  public int getErrorCode()  {
    return error;
  }

  //
  // get error message
  //
  public String getErrorMessage()  {
    return errorMsg;
  }

}
