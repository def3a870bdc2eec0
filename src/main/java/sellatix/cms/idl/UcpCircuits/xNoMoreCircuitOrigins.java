/*
 * Defines a CORBA user exception raised with a message string. The detail text passed to
 * UserException in each constructor starts with the repository id from
 * xNoMoreCircuitOriginsHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoMoreCircuitOrigins extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNoMoreCircuitOrigins ()
  {
    super(xNoMoreCircuitOriginsHelper.id());
  } // ctor

  public xNoMoreCircuitOrigins (String $reason, String _message)
  {
    super(xNoMoreCircuitOriginsHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  public xNoMoreCircuitOrigins (String _message)
  {
    super(xNoMoreCircuitOriginsHelper.id());
    message = _message;
  } // ctor

} // class xNoMoreCircuitOrigins
