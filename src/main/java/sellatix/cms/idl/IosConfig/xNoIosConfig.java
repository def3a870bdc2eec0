package sellatix.cms.idl.IosConfig;

/**
 * Class implementing the IDL exception : xNoIosConfig
 */
public final class xNoIosConfig
    extends org.omg.CORBA.UserException {


  public xNoIosConfig() {
    // The repository id is used as the message.
    super(xNoIosConfigHelper.id());
  }

  public xNoIosConfig(java.lang.String s) {
    super(s);
  }

}
