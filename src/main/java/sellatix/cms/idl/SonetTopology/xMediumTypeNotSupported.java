/*
 * CORBA user exception with no data members; its no-argument constructor uses
 * xMediumTypeNotSupportedHelper.id() as the message.
 */
package sellatix.cms.idl.SonetTopology;

public final class xMediumTypeNotSupported extends org.omg.CORBA.UserException
{

  public xMediumTypeNotSupported ()
  {
    super(xMediumTypeNotSupportedHelper.id());
  } // ctor


  public xMediumTypeNotSupported (String $reason)
  {
    super($reason);
  } // ctor

} // class xMediumTypeNotSupported
