/*
 * CORBA user exception with no fields. Its message is the repository id, or, with the second
 * constructor, the given reason alone.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xConfigError extends UserException
{
  public xConfigError()
  {
    super(xConfigErrorHelper.id());
  }
  public xConfigError(String _reason)
  {
    super(_reason);
  }
}
