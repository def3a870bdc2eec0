/*
 * Field-less CORBA user exception; the no-argument form takes its message from
 * xNoSuchCircuitHelper.id().
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xNoSuchCircuit
  extends UserException
{

  public xNoSuchCircuit ()
  {
    super(xNoSuchCircuitHelper.id());
  }

  public xNoSuchCircuit (String s)
  {
    super(s);
  }
}
