/*
 * Wraps an xInvalidGreTunnelRouteToClassA in a public value field for Streamable marshalling.
 * _read stores a newly read instance, _write sends value through the helper, which writes only the
 * id, and _type reports the helper's TypeCode.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToClassAHolder implements org.omg.CORBA.portable.Streamable {

  public xInvalidGreTunnelRouteToClassA value = null;

  public xInvalidGreTunnelRouteToClassAHolder() { }

  public xInvalidGreTunnelRouteToClassAHolder(xInvalidGreTunnelRouteToClassA initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return xInvalidGreTunnelRouteToClassAHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream is) {
    value = xInvalidGreTunnelRouteToClassAHelper.read(is);
  }

  public void _write(org.omg.CORBA.portable.OutputStream os) {
    xInvalidGreTunnelRouteToClassAHelper.write(os, value);
  }
}
