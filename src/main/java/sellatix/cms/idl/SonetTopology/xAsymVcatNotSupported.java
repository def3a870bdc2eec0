/*
 * Member-less CORBA user exception; with no argument it takes its repository ID as the message,
 * and with one it takes the given reason.
 */
package sellatix.cms.idl.SonetTopology;

public final class xAsymVcatNotSupported extends org.omg.CORBA.UserException
{

  public xAsymVcatNotSupported ()
  {
    super(sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.id());
  }

  public xAsymVcatNotSupported (String $reason)
  {
    super($reason);
  }
}
