/*
 * Field-less CORBA user exception whose default reason is its repository ID.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xFlashBusy
    extends UserException {
  public xFlashBusy() {super(xFlashBusyHelper.id());}

  public xFlashBusy(String s)
    {super(s);}
}
