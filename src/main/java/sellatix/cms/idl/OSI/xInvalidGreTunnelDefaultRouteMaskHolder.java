/*
 * Streamable wrapper holding a single xInvalidGreTunnelDefaultRouteMask. value is null until set
 * by the constructor or _read; _write forwards it to the helper, which writes only the repository
 * id, so a null value still marshals.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelDefaultRouteMaskHolder implements org.omg.CORBA.portable.Streamable {

  public xInvalidGreTunnelDefaultRouteMask value = null;

  public xInvalidGreTunnelDefaultRouteMaskHolder() { }

  public xInvalidGreTunnelDefaultRouteMaskHolder(xInvalidGreTunnelDefaultRouteMask initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xInvalidGreTunnelDefaultRouteMaskHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xInvalidGreTunnelDefaultRouteMaskHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xInvalidGreTunnelDefaultRouteMaskHelper.write(os, value);
  }
}
