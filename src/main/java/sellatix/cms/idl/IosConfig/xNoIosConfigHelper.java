/*
 * Streams the xNoIosConfig exception, whose encoding is just its repository id. write sends id(),
 * and read expects that exact string next and otherwise throws MARSHAL. insert fills an Any by
 * writing and then reloading the bytes with type(), and extract reads them back. The member-less
 * TypeCode is created once and kept in _type.
 */
package sellatix.cms.idl.IosConfig;

/**
 * Helper class for : xNoIosConfig
 */
public final class xNoIosConfigHelper {

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xNoIosConfig",
          new org.omg.CORBA.StructMember[] {
      });
    }
    return _type;
  }

  /**
   * Both the TypeCode and the marshalled bytes are placed in the Any.
   */
  public static void insert(final org.omg.CORBA.Any any, final xNoIosConfig s) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static xNoIosConfig extract(final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IosConfig/xNoIosConfig:1.0";
  }

  public static xNoIosConfig read(final org.omg.CORBA.portable.InputStream _in) {
    org.omg.CORBA.portable.InputStream _input = _in;
    xNoIosConfig result = new xNoIosConfig();
    // the stream must start with this exception's repository id
    if (!_input.read_string().equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }
    return result;
  }

  public static void write(final org.omg.CORBA.portable.OutputStream out,
      final xNoIosConfig s) {
    // No field of s is written, because the exception declares none.
    out.write_string(id());
  }

}
