/*
 * Field-less CORBA user exception; the no-argument form uses its repository ID as the reason.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xEmptyAaaServerList
    extends UserException {
  public xEmptyAaaServerList() {super(xEmptyAaaServerListHelper.id());}

  public xEmptyAaaServerList(String s)
    {super(s);}
}
