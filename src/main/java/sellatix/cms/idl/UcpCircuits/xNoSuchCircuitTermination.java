/*
 * Defines a CORBA user exception holding a message. Each constructor prefixes the UserException
 * detail with the repository id from xNoSuchCircuitTerminationHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoSuchCircuitTermination extends org.omg.CORBA.UserException
{
  public String message = null;

  public xNoSuchCircuitTermination ()
  {
    super(xNoSuchCircuitTerminationHelper.id());
  } // ctor

  public xNoSuchCircuitTermination (String $reason, String _message)
  {
    // The reason follows the id with nothing between. For example, the reason "gone" yields
    // "IDL:UcpCircuits/xNoSuchCircuitTermination:1.0gone".
    super(xNoSuchCircuitTerminationHelper.id() + "" + $reason);
    message = _message;
  } // ctor


  public xNoSuchCircuitTermination (String _message)
  {
    super(xNoSuchCircuitTerminationHelper.id());
    message = _message;
  } // ctor

} // class xNoSuchCircuitTermination
