/*
 * CORBA user exception with no fields. Its message is the id from xInvalidStateHelper, or the
 * reason alone when one is passed.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xInvalidState extends UserException
{
  public xInvalidState()
  {
    super(xInvalidStateHelper.id());
  }
  public xInvalidState(String _reason)
  {
    super(_reason);
  }
}
