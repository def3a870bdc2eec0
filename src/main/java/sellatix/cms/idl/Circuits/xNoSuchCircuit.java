/*
 * Exception with no fields; the no-argument form uses the repository ID as its message.
 */
package sellatix.cms.idl.Circuits;

public final class xNoSuchCircuit extends org.omg.CORBA.UserException
{

  public xNoSuchCircuit ()
  {
    super(xNoSuchCircuitHelper.id());
  } // ctor

  public xNoSuchCircuit (String $reason)
  {
    super($reason);
  } // ctor

} // class xNoSuchCircuit
