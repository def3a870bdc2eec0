/*
 * Holder for a single xDhcpProvisioned so the exception can be passed as a CORBA Streamable;
 * reading and writing go through xDhcpProvisionedHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDhcpProvisionedHolder
    implements Streamable {
  public xDhcpProvisioned value;

  public xDhcpProvisionedHolder() {
  }

  public xDhcpProvisionedHolder(xDhcpProvisioned obj) {
    value = obj;
  }

  public TypeCode _type() {return xDhcpProvisionedHelper.type();}

  /**
   * Overwrites value with a new instance, so a held reference is replaced rather than filled.
   */
  public void _read(InputStream in) {
    value = xDhcpProvisionedHelper.read(in);
  }

  public void _write(OutputStream out) {
    xDhcpProvisionedHelper.write(out, value);
  }
}
