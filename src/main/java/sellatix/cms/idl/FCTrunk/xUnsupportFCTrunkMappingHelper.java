package sellatix.cms.idl.FCTrunk;

/**
 * @generated from IDL exception "xUnsupportFCTrunkMapping"
 */

public final class xUnsupportFCTrunkMappingHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any a, xUnsupportFCTrunkMapping that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xUnsupportFCTrunkMapping extract(org.omg.CORBA.Any a) {
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xUnsupportFCTrunkMapping", new org.omg.CORBA.StructMember[0]);
    return _type;
  }

  public static String id() {
    return "IDL:FCTrunk/xUnsupportFCTrunkMapping:1.0";
  }

  public static xUnsupportFCTrunkMapping read(org.omg.CORBA.portable.InputStream in) {
    xUnsupportFCTrunkMapping that = new xUnsupportFCTrunkMapping();
    String id = in.read_string();
    if (!id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id");
    return that;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, xUnsupportFCTrunkMapping that) {
    out.write_string(id());
  }

}
