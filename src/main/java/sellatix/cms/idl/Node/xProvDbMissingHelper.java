/*
 * Moves xProvDbMissing through CORBA streams and Any values, and supplies its repository id and
 * TypeCode. Because the exception has no members, write emits only the id, and read accepts the
 * stream only if that id matches. insert and extract are built on write and read.
 */
package sellatix.cms.idl.Node;

public final class xProvDbMissingHelper
{
  private static String  _id = "IDL:Node/xProvDbMissing:1.0";

  //  _type variable
  private static org.omg.CORBA.TypeCode _type = null;


  //  Type method
  public static org.omg.CORBA.TypeCode type()
  {
    // The TypeCode is built lazily with no members and cached, so later calls skip ORB.init.
    if (_type == null)
      {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
        _type = orb.create_exception_tc(id(), "xProvDbMissing", _members);
      }
    return _type;
  }

  //  Insert/Extract
  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.xProvDbMissing s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    // Rereading the written stream fills the Any with the encoded id under this TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Node.xProvDbMissing extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  //  type methods
  public static String id()
  {
    return _id;
  }

  public static sellatix.cms.idl.Node.xProvDbMissing read(org.omg.CORBA.portable.InputStream in)
  {
    sellatix.cms.idl.Node.xProvDbMissing s = new sellatix.cms.idl.Node.xProvDbMissing();
    // A mismatch, for example "IDL:Node/xProxyPortError:1.0", raises MARSHAL and no instance is
    // returned.
    if (!in.read_string().equals(id()))
    throw new org.omg.CORBA.MARSHAL("wrong id");
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Node.xProvDbMissing s)
  {
    // The encoding is the id string alone, and the message is not written.
    out.write_string(id());
  }

}
