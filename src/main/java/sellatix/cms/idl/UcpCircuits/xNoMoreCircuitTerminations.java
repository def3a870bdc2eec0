/*
 * Defines a CORBA user exception carrying a message string. Its constructors differ only in
 * whether a reason is appended to the repository id from xNoMoreCircuitTerminationsHelper and
 * whether message is set.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoMoreCircuitTerminations extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNoMoreCircuitTerminations ()
  {
    super(xNoMoreCircuitTerminationsHelper.id());
  } // ctor

  public xNoMoreCircuitTerminations (String $reason, String _message)
  {
    // The reason is appended directly after the id. For example, the reason "full" gives the
    // detail "IDL:UcpCircuits/xNoMoreCircuitTerminations:1.0full".
    super(xNoMoreCircuitTerminationsHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  public xNoMoreCircuitTerminations (String _message)
  {
    super(xNoMoreCircuitTerminationsHelper.id());
    message = _message;
  } // ctor

} // class xNoMoreCircuitTerminations
