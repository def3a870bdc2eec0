/*
 * CORBA user exception with no fields. Its message defaults to the repository id, or is the reason
 * alone when one is given.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xInternalCommError extends UserException
{
  public xInternalCommError()
  {
    super(xInternalCommErrorHelper.id());
  }
  public xInternalCommError(String _reason)
  {
    super(_reason);
  }
}
