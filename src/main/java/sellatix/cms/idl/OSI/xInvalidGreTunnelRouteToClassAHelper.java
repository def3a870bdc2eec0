/*
 * Serializes xInvalidGreTunnelRouteToClassA for CORBA as nothing but its repository id, since its
 * exception TypeCode is created with an empty member array. write and read are the wire pair,
 * insert and extract apply them to an Any, and type() caches the TypeCode in _type.
 */
package sellatix.cms.idl.OSI;

public final class xInvalidGreTunnelRouteToClassAHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xInvalidGreTunnelRouteToClassA", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, xInvalidGreTunnelRouteToClassA xRouteToClassA) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, xRouteToClassA);
    any.read_value(out.create_input_stream(), type());
  }

  public static xInvalidGreTunnelRouteToClassA extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OSI/xInvalidGreTunnelRouteToClassA:1.0";
  }
  
  public static xInvalidGreTunnelRouteToClassA read(org.omg.CORBA.portable.InputStream is) {
    xInvalidGreTunnelRouteToClassA result = new xInvalidGreTunnelRouteToClassA();
    // The leading string must equal id() exactly; for example, a stream written by the ClassB
    // helper fails here with MARSHAL.
    String id = is.read_string();
    if (!id.equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream os, xInvalidGreTunnelRouteToClassA value) {
    os.write_string(id());
  }
}
