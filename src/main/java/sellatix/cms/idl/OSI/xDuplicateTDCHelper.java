/*
 * Marshals xDuplicateTDC, an exception declared with no members, so a stream carries only its
 * repository id string. read and write form the core pair, insert and extract route an Any through
 * them, and type() lazily builds one cached TypeCode from the same id.
 */
package sellatix.cms.idl.OSI;

public final class xDuplicateTDCHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xDuplicateTDC", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, xDuplicateTDC xTDC) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, xTDC);
    any.read_value(out.create_input_stream(), type());
  }

  public static xDuplicateTDC extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OSI/xDuplicateTDC:1.0";
  }
  
  public static xDuplicateTDC read(org.omg.CORBA.portable.InputStream is) {
    xDuplicateTDC result = new xDuplicateTDC();
    String id = is.read_string();
    if (!id.equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  /**
   * The value argument is never touched because there are no fields to write, so passing null
   * still emits the id.
   */
  public static void write(org.omg.CORBA.portable.OutputStream os, xDuplicateTDC value) {
    os.write_string(id());
  }
}
