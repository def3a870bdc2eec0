/*
 * CORBA user exception with no fields. Its message is the repository id unless a reason is
 * supplied, in which case the reason alone is used.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xInvalidSoakTime extends UserException
{
  public xInvalidSoakTime()
  {
    super(xInvalidSoakTimeHelper.id());
  }
  public xInvalidSoakTime(String _reason)
  {
    super(_reason);
  }
}
