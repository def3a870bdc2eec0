/*
 * Field-less CORBA user exception whose no-argument constructor takes its message from the
 * helper's repository id.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xNoMoreEtherCircuit
  extends UserException
{

  public xNoMoreEtherCircuit ()
  {
    super(xNoMoreEtherCircuitHelper.id());
  }

  public xNoMoreEtherCircuit (String s)
  {
    super(s);
  }
}
