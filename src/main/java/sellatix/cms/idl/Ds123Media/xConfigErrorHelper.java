/*
 * Marshals the field-less xConfigError exception. write puts only the repository id on a stream,
 * and read checks that id before returning a fresh instance. insert and extract reuse write and
 * read through an Any's streams. The exception TypeCode is built once from the same id with an
 * empty member list, then cached.
 */
package sellatix.cms.idl.Ds123Media;

public final class xConfigErrorHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Built on the first call and returned unchanged after that.
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
      _type = orb.create_exception_tc(sellatix.cms.idl.Ds123Media.xConfigErrorHelper.id(),
          "xConfigError", _members);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Ds123Media.xConfigError value) {
    any.type(sellatix.cms.idl.Ds123Media.xConfigErrorHelper.type());
    org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
    write(_out, value);
    // Reading the written bytes back gives the Any a value that matches the TypeCode set just
    // above.
    any.read_value(_out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Ds123Media.xConfigError extract(org.omg.CORBA.Any any) {
    return sellatix.cms.idl.Ds123Media.xConfigErrorHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Ds123Media/xConfigError:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.xConfigError read(org.omg.CORBA.portable.InputStream _in) {
    sellatix.cms.idl.Ds123Media.xConfigError _result = new sellatix.cms.idl.Ds123Media.xConfigError();
    String _id = _in.read_string();
    // Any other id means the stream holds a different exception, so reading fails with MARSHAL
    // instead of returning a wrong type.
    if (!_id.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }

    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      sellatix.cms.idl.Ds123Media.xConfigError _s) {
    _out.write_string(id());
  }
}
