/*
 * CORBA user exception with no fields; the no-argument constructor uses the repository id as its
 * message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xVcatNotSupported extends org.omg.CORBA.UserException
{

  public xVcatNotSupported ()
  {
    super(xVcatNotSupportedHelper.id());
  }

  public xVcatNotSupported (String $reason)
  {
    super($reason);
  }

}
