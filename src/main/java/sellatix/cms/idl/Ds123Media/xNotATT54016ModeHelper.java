/*
 * Marshals the field-less xNotATT54016Mode exception. write emits only the repository id, and read
 * checks that id before building a new instance. insert and extract route through write and read
 * by way of an Any's streams. The TypeCode is created once from the same id with an empty member
 * list and then cached.
 */
package sellatix.cms.idl.Ds123Media;

public final class xNotATT54016ModeHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Created lazily on the first call and reused for later calls.
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];
      _type = orb.create_exception_tc(sellatix.cms.idl.Ds123Media.xNotATT54016ModeHelper.id(),
          "xNotATT54016Mode", _members);
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any,
      sellatix.cms.idl.Ds123Media.xNotATT54016Mode value) {
    any.type(sellatix.cms.idl.Ds123Media.xNotATT54016ModeHelper.type());
    org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
    write(_out, value);
    // Reading the bytes just written back into the Any stores a value that agrees with the
    // TypeCode set above.
    any.read_value(_out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Ds123Media.xNotATT54016Mode extract(org.omg.CORBA.Any any) {
    return sellatix.cms.idl.Ds123Media.xNotATT54016ModeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Ds123Media/xNotATT54016Mode:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.xNotATT54016Mode read(
      org.omg.CORBA.portable.InputStream _in) {
    sellatix.cms.idl.Ds123Media.xNotATT54016Mode _result =
        new sellatix.cms.idl.Ds123Media.xNotATT54016Mode();
    String _id = _in.read_string();
    // A different id shows the stream carries another exception, so reading stops with MARSHAL.
    if (!_id.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id");
    }

    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      sellatix.cms.idl.Ds123Media.xNotATT54016Mode _s) {
    _out.write_string(id());
  }
}
