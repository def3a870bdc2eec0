/*
 * Handles CORBA marshalling for xExistingLapdTerm, whose wire form is only its repository id
 * because its exception TypeCode lists no members. insert encodes through write into the Any's own
 * output stream and reloads the Any with type(), and extract reads the Any's contents back through
 * read.
 */
package sellatix.cms.idl.OSI;

public final class xExistingLapdTermHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Built on the first call and kept in _type, so later calls return the same TypeCode object.
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xExistingLapdTerm", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, xExistingLapdTerm xTerm) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, xTerm);
    any.read_value(out.create_input_stream(), type());
  }

  public static xExistingLapdTerm extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OSI/xExistingLapdTerm:1.0";
  }
  
  public static xExistingLapdTerm read(org.omg.CORBA.portable.InputStream is) {
    xExistingLapdTerm result = new xExistingLapdTerm();
    String id = is.read_string();
    if (!id.equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream os, xExistingLapdTerm value) {
    os.write_string(id());
  }
}
