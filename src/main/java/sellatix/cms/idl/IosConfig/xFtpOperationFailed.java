/*
 * IDL user exception with no fields; the no-argument constructor passes the repository id from
 * xFtpOperationFailedHelper as the message.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Class implementing the IDL exception : xFtpOperationFailed
 */
public final class xFtpOperationFailed
    extends org.omg.CORBA.UserException {


  public xFtpOperationFailed() {
    super(xFtpOperationFailedHelper.id());
  }

  public xFtpOperationFailed(java.lang.String s) {
    super(s);
  }

}
