/*
 * Holds one xTopologyUpgradeNotAllowed in a public field for Streamable use. Reading replaces
 * value with a fresh instance from xTopologyUpgradeNotAllowedHelper.read, writing passes value to
 * the helper's write, and _type returns the helper's shared TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xTopologyUpgradeNotAllowedHolder
    implements Streamable {
  public xTopologyUpgradeNotAllowed value;

  public xTopologyUpgradeNotAllowedHolder()
  {
  }

  public xTopologyUpgradeNotAllowedHolder(xTopologyUpgradeNotAllowed value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xTopologyUpgradeNotAllowedHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xTopologyUpgradeNotAllowedHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xTopologyUpgradeNotAllowedHelper.write(out,value);
  }
}
