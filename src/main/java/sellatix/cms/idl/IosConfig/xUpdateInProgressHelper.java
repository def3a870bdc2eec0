/*
 * Moves the field-less xUpdateInProgress exception across CORBA streams and Any containers. Its
 * whole encoding is the repository id: write emits it, and read checks the next string against
 * id() and throws MARSHAL on mismatch. insert writes into a fresh stream of the Any and reloads it
 * with type(), and extract reads from the Any's input stream. The TypeCode is created once and
 * cached.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Helper class for : xUpdateInProgress
 */
public final class xUpdateInProgressHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),
          "xUpdateInProgress", new org.omg.CORBA.StructMember[] {
      });
    }
    return _type;
  }

  public static void insert(final org.omg.CORBA.Any any,
      final xUpdateInProgress s) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static xUpdateInProgress extract(final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IosConfig/xUpdateInProgress:1.0";
  }

  public static xUpdateInProgress read(
      final org.omg.CORBA.portable.InputStream _in) {
    org.omg.CORBA.portable.InputStream _input = _in;
    // Created before the check and returned only if the id matches.
    xUpdateInProgress result = new xUpdateInProgress();
    // the stream must start with this exception's repository id
    if (!_input.read_string().equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }
    return result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream out,
      final xUpdateInProgress s) {
    // The instance argument does not affect the output, because the exception has no members.
    out.write_string(id());
  }

}
