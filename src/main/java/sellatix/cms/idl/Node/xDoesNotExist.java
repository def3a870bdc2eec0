/*
 * Field-less CORBA user exception; the no-argument form uses its repository ID as the reason.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xDoesNotExist
    extends UserException {
  public xDoesNotExist() {super(xDoesNotExistHelper.id());}

  public xDoesNotExist(String s)
    {super(s);}
}
