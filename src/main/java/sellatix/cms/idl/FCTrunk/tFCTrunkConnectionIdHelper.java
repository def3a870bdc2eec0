package sellatix.cms.idl.FCTrunk;

/**
 * @generated from IDL alias "tFCTrunkConnectionId"
 */

public final class tFCTrunkConnectionIdHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any a, int that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static int extract(org.omg.CORBA.Any a) {
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "tFCTrunkConnectionId",
          org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)));
    return _type;
  }

  public static String id() {
    return "IDL:FCTrunk/tFCTrunkConnectionId:1.0";
  }

  public static int read(org.omg.CORBA.portable.InputStream in) {
    return in.read_ulong();
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, int that) {
    out.write_ulong(that);
  }

}
