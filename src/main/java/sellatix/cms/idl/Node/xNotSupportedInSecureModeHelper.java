/*
 * Converts xNotSupportedInSecureMode to and from CORBA streams and Any values, and supplies its
 * repository id and TypeCode. The exception has no members, so its wire form is only the id
 * string: write emits that string, and read checks it before it returns a new instance. insert and
 * extract go through write and read, so an Any and a plain stream carry the same encoding.
 */
package sellatix.cms.idl.Node;

public final class xNotSupportedInSecureModeHelper
{
  private static String  _id = "IDL:Node/xNotSupportedInSecureMode:1.0";

  //  _type variable
  private static org.omg.CORBA.TypeCode _type = null;


  //  Type method
  public static org.omg.CORBA.TypeCode type()
  {
    // The TypeCode is built on the first call and cached in _type, so every later call returns the
    // same object.
    if (_type == null)
      {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
        _type = orb.create_exception_tc(id(), "xNotSupportedInSecureMode", _members);
      }
    return _type;
  }

  //  Insert/Extract
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.xNotSupportedInSecureMode s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // Reading the bytes that were just written back into the Any makes the Any hold the encoded id
    // under this TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Node.xNotSupportedInSecureMode extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  //  type methods
  public static String id()
  {
    return _id;
  }

  public static sellatix.cms.idl.Node.xNotSupportedInSecureMode read(org.omg.CORBA.portable.InputStream in)
  {
    sellatix.cms.idl.Node.xNotSupportedInSecureMode s = new sellatix.cms.idl.Node.xNotSupportedInSecureMode();
    // A different id fails this check and raises MARSHAL instead of returning an instance; for
    // example, "IDL:Node/xOperationNotSupported:1.0" would fail here.
    if (!in.read_string().equals(id()))
    throw new org.omg.CORBA.MARSHAL("wrong id");
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Node.xNotSupportedInSecureMode s)
  {
    // Only the id is written, so the message given to the exception is not part of the encoding.
    out.write_string(id());
  }

}
