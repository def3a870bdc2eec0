/*
 * Field-less CORBA user exception; the no-argument constructor uses the repository ID as the
 * reason string.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xDhcpProvisioned
    extends UserException {
  public xDhcpProvisioned() {super(xDhcpProvisionedHelper.id());}

  public xDhcpProvisioned(String s)
    {super(s);}
}
