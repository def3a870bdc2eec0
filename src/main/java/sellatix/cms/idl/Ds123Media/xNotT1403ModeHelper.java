/*
 * Marshals the field-less xNotT1403Mode exception. write emits only the repository id, and read
 * verifies that id before returning a new instance. insert and extract move the value through an
 * Any's output and input streams using write and read. The exception TypeCode is made once from
 * the same id with no members and cached.
 */
package sellatix.cms.idl.Ds123Media;

public final class xNotT1403ModeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Built on the first request and reused afterwards.
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
      _type = orb.create_exception_tc(sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.id(),
          "xNotT1403Mode", _members);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Ds123Media.xNotT1403Mode value) {
    any.type(sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.type());
    org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
    write(_out, value);
    // Reading the written stream back leaves the Any holding a value consistent with its TypeCode.
    any.read_value(_out.create_input_stream(), sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.type());
  }

  public static sellatix.cms.idl.Ds123Media.xNotT1403Mode extract(org.omg.CORBA.Any any) {
    return sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Ds123Media/xNotT1403Mode:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.xNotT1403Mode read(
      org.omg.CORBA.portable.InputStream _in) {
    sellatix.cms.idl.Ds123Media.xNotT1403Mode _result =
        new sellatix.cms.idl.Ds123Media.xNotT1403Mode();
    String _id = _in.read_string();
    // A mismatched id means another exception is on the stream, so reading fails with MARSHAL.
    if (!_id.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }

    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      sellatix.cms.idl.Ds123Media.xNotT1403Mode _s) {
    _out.write_string(id());
  }
}
