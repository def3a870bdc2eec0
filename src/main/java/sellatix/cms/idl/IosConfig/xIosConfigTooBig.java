package sellatix.cms.idl.IosConfig;

/**
 * Class implementing the IDL exception : xIosConfigTooBig
 */
public final class xIosConfigTooBig
    extends org.omg.CORBA.UserException {


  public xIosConfigTooBig() {
    // The repository id is used as the message.
    super(xIosConfigTooBigHelper.id());
  }

  public xIosConfigTooBig(java.lang.String s) {
    super(s);
  }

}
