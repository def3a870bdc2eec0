/*
 * Reads and writes the xExistingSubnet exception on CORBA streams and Any values. The exception
 * has no fields, so write emits just its repository id and read expects that same string first.
 * type() caches the TypeCode that insert stamps on the Any.
 */
package sellatix.cms.idl.OSI;

public final class xExistingSubnetHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xExistingSubnet", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, xExistingSubnet xSubnet) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, xSubnet);
    any.read_value(out.create_input_stream(), type());
  }

  public static xExistingSubnet extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OSI/xExistingSubnet:1.0";
  }
  
  public static xExistingSubnet read(org.omg.CORBA.portable.InputStream is) {
    // A fresh instance is returned because nothing besides the id is on the wire to fill it in.
    xExistingSubnet result = new xExistingSubnet();
    String id = is.read_string();
    if (!id.equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream os, xExistingSubnet value) {
    os.write_string(id());
  }
}
