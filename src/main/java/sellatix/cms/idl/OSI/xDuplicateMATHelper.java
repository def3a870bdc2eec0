/*
 * Converts the member-less xDuplicateMAT exception to and from CORBA streams and Any values, where
 * its only wire content is its repository id. insert and extract reuse write and read, and type()
 * supplies the TypeCode that both the Any and the holder report.
 */
package sellatix.cms.idl.OSI;

public final class xDuplicateMATHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xDuplicateMAT", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, xDuplicateMAT xMAT) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, xMAT);
    any.read_value(out.create_input_stream(), type());
  }

  public static xDuplicateMAT extract(org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:OSI/xDuplicateMAT:1.0";
  }
  
  public static xDuplicateMAT read(org.omg.CORBA.portable.InputStream is) {
    xDuplicateMAT result = new xDuplicateMAT();
    String id = is.read_string();
    // A mismatched id means the stream holds some other type, so reading stops with MARSHAL
    // instead of returning the wrong exception.
    if (!id.equals(id()))
      throw new org.omg.CORBA.MARSHAL("wrong id");

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream os, xDuplicateMAT value) {
    os.write_string(id());
  }
}
