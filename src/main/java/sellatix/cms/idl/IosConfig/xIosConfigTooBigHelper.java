/*
 * Handles wire conversion for xIosConfigTooBig, an exception that carries nothing but its
 * repository id. write puts the id string on the stream, and read takes one string back and throws
 * MARSHAL if it differs from id(). insert and extract reuse that pair for Any values. type()
 * lazily creates a member-less exception TypeCode.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Helper class for : xIosConfigTooBig
 */
public final class xIosConfigTooBigHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),
          "xIosConfigTooBig", new org.omg.CORBA.StructMember[] {
      });
    }
    return _type;
  }

  public static void insert(final org.omg.CORBA.Any any,
      final xIosConfigTooBig s) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static xIosConfigTooBig extract(final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IosConfig/xIosConfigTooBig:1.0";
  }

  public static xIosConfigTooBig read(
      final org.omg.CORBA.portable.InputStream _in) {
    org.omg.CORBA.portable.InputStream _input = _in;
    // Built up front and returned unchanged once the id check passes.
    xIosConfigTooBig result = new xIosConfigTooBig();
    // the stream must start with this exception's repository id
    if (!_input.read_string().equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }
    return result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream out,
      final xIosConfigTooBig s) {
    // The argument s is ignored; only the id identifies this exception on the wire.
    out.write_string(id());
  }

}
