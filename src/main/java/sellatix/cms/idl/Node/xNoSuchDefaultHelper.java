/*
 * Handles CORBA encoding of xNoSuchDefault, which has no fields and so travels as its repository
 * ID only. read checks that ID and throws MARSHAL on any other, and write emits it. insert and
 * extract reuse them to place the exception into, or pull it from, an Any.
 */
package sellatix.cms.idl.Node;


public final class xNoSuchDefaultHelper
{
  private static String  _id = "IDL:Node/xNoSuchDefault:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xNoSuchDefault that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the Any from the bytes just written, tagged with this helper's TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xNoSuchDefault extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xNoSuchDefaultHelper.id (), "xNoSuchDefault",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xNoSuchDefault read (org.omg.CORBA.portable.InputStream istream)
  {
    xNoSuchDefault value = new xNoSuchDefault ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xNoSuchDefault value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
