/*
 * CORBA user exception; the no-argument constructor uses xGeneralExceptionHelper.id() as the
 * reason.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xGeneralException
    extends UserException {
  public xGeneralException() {super(xGeneralExceptionHelper.id());}

  public xGeneralException(String s)
    {super(s);}
}
