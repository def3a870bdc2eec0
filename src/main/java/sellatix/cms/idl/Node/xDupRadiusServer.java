/*
 * Field-less CORBA user exception; the String constructor stores s as the reason unchanged.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xDupRadiusServer
    extends UserException {
  public xDupRadiusServer() {super(xDupRadiusServerHelper.id());}

  public xDupRadiusServer(String s)
    {super(s);}
}
