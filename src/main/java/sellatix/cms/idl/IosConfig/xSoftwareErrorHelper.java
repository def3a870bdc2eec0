/*
 * Encodes and decodes the xSoftwareError exception as a single repository id string. write emits
 * that id, and read consumes one string and throws MARSHAL unless it equals id(). insert and
 * extract move values into and out of an Any through the same read and write. type() builds an
 * exception TypeCode with an empty member list on first use.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Helper class for : xSoftwareError
 */
public final class xSoftwareErrorHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xSoftwareError",
          new org.omg.CORBA.StructMember[] {
      });
    }
    return _type;
  }

  public static void insert(final org.omg.CORBA.Any any, final xSoftwareError s) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static xSoftwareError extract(final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IosConfig/xSoftwareError:1.0";
  }

  public static xSoftwareError read(
      final org.omg.CORBA.portable.InputStream _in) {
    org.omg.CORBA.portable.InputStream _input = _in;
    // Has no fields to fill, so only the id check decides whether it is returned.
    xSoftwareError result = new xSoftwareError();
    // the stream must start with this exception's repository id
    if (!_input.read_string().equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }
    return result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream out,
      final xSoftwareError s) {
    // s is not consulted; every instance produces the identical id string.
    out.write_string(id());
  }

}
