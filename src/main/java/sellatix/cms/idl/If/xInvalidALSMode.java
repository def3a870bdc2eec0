/*
 * CORBA user exception with no data. Its message is the repository id by default, or the reason
 * alone with the second constructor.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.UserException;

public final class xInvalidALSMode extends UserException
{
  public xInvalidALSMode()
  {
    super(xInvalidALSModeHelper.id());
  }
  public xInvalidALSMode(String _reason)
  {
    super(_reason);
  }
}
