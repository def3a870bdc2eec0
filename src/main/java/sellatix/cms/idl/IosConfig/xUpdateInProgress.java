package sellatix.cms.idl.IosConfig;

/**
 * Class implementing the IDL exception : xUpdateInProgress
 */
public final class xUpdateInProgress
    extends org.omg.CORBA.UserException {


  public xUpdateInProgress() {
    // The repository id is used as the message.
    super(xUpdateInProgressHelper.id());
  }

  public xUpdateInProgress(java.lang.String s) {
    super(s);
  }

}
