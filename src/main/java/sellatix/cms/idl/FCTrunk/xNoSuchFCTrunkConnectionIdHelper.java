package sellatix.cms.idl.FCTrunk;

/**
 * @generated from IDL exception "xNoSuchFCTrunkConnectionId"
 */

public final class xNoSuchFCTrunkConnectionIdHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any a, xNoSuchFCTrunkConnectionId that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static xNoSuchFCTrunkConnectionId extract(org.omg.CORBA.Any a) {
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xNoSuchFCTrunkConnectionId", new org.omg.CORBA.StructMember[0]);
    return _type;
  }

  public static String id() {
    return "IDL:FCTrunk/xNoSuchFCTrunkConnectionId:1.0";
  }

  public static xNoSuchFCTrunkConnectionId read(org.omg.CORBA.portable.InputStream in) {
    xNoSuchFCTrunkConnectionId that = new xNoSuchFCTrunkConnectionId();
    String id = in.read_string();
    if (!id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id");
    return that;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, xNoSuchFCTrunkConnectionId that) {
    out.write_string(id());
  }

}
