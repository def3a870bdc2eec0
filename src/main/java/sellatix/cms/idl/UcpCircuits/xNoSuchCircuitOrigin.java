/*
 * Defines a CORBA user exception with a message field. The one-string constructor sets only
 * message, leaving the UserException detail as the bare repository id from
 * xNoSuchCircuitOriginHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoSuchCircuitOrigin extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNoSuchCircuitOrigin ()
  {
    super(xNoSuchCircuitOriginHelper.id());
  } // ctor

  public xNoSuchCircuitOrigin (String $reason, String _message)
  {
    super(xNoSuchCircuitOriginHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  public xNoSuchCircuitOrigin (String _message)
  {
    super(xNoSuchCircuitOriginHelper.id());
    message = _message;
  } // ctor

} // class xNoSuchCircuitOrigin
