/*
 * Field-less CORBA user exception; the String constructor passes s through as the reason.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xFtpPortInUse
    extends UserException {
  public xFtpPortInUse() {super(xFtpPortInUseHelper.id());}

  public xFtpPortInUse(String s)
    {super(s);}
}
