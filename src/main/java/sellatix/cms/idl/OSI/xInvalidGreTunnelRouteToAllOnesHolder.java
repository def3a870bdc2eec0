/*
 * Carries one xInvalidGreTunnelRouteToAllOnes in its public value field for Streamable use. _read
 * replaces value with an instance from the helper's read, _write hands value to the helper's
 * write, and _type returns the helper's cached TypeCode.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToAllOnesHolder implements org.omg.CORBA.portable.Streamable {

  public xInvalidGreTunnelRouteToAllOnes value = null;

  public xInvalidGreTunnelRouteToAllOnesHolder() { }

  public xInvalidGreTunnelRouteToAllOnesHolder(xInvalidGreTunnelRouteToAllOnes initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xInvalidGreTunnelRouteToAllOnesHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xInvalidGreTunnelRouteToAllOnesHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xInvalidGreTunnelRouteToAllOnesHelper.write(os, value);
  }
}
