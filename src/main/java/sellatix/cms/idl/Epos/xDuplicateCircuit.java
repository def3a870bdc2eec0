/*
 * Declares a CORBA user exception with no fields whose default message is its repository id.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.UserException;

public final class xDuplicateCircuit
  extends UserException
{

  public xDuplicateCircuit ()
  {
    super(xDuplicateCircuitHelper.id());
  }

  public xDuplicateCircuit (String s)
  {
    super(s);
  }
}
