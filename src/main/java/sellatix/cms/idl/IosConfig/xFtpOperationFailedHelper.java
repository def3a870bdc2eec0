/*
 * Marshals the field-less xFtpOperationFailed exception, whose wire form is only its repository id
 * string. write emits that id, and read consumes one string and rejects any other value with
 * MARSHAL. insert and extract send an Any through that same pair. type() builds a TypeCode for an
 * exception with no members and caches it in _type.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Helper class for : xFtpOperationFailed
 */
public final class xFtpOperationFailedHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),
          "xFtpOperationFailed", new org.omg.CORBA.StructMember[] {
      });
    }
    return _type;
  }

  public static void insert(final org.omg.CORBA.Any any,
      final xFtpOperationFailed s) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static xFtpOperationFailed extract(final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IosConfig/xFtpOperationFailed:1.0";
  }

  public static xFtpOperationFailed read(
      final org.omg.CORBA.portable.InputStream _in) {
    org.omg.CORBA.portable.InputStream _input = _in;
    // The instance is created before the id check, but it is returned only when the id matches.
    xFtpOperationFailed result = new xFtpOperationFailed();
    // the stream must start with this exception's repository id
    if (!_input.read_string().equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }
    return result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream out,
      final xFtpOperationFailed s) {
    // The passed instance is not read, so every instance marshals to the same bytes.
    out.write_string(id());
  }

}
