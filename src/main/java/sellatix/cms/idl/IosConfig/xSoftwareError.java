package sellatix.cms.idl.IosConfig;

/**
 * Class implementing the IDL exception : xSoftwareError
 */
public final class xSoftwareError
    extends org.omg.CORBA.UserException {


  public xSoftwareError() {
    // The repository id is used as the message.
    super(xSoftwareErrorHelper.id());
  }

  public xSoftwareError(java.lang.String s) {
    super(s);
  }

}
