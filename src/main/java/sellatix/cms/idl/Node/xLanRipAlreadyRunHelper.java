/*
 * Marshals the xLanRipAlreadyRun exception, which has no members, so its wire form is just its
 * repository ID string. write emits that ID, and read consumes one string and rejects any other
 * ID. insert and extract move the exception into and out of an Any through that same pair.
 */
package sellatix.cms.idl.Node;


// LAN-side RIP is already running.
public final class xLanRipAlreadyRunHelper
{
  private static String  _id = "IDL:Node/xLanRipAlreadyRun:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xLanRipAlreadyRun that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xLanRipAlreadyRun extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built lazily on the first call through the default ORB and then reused. The empty
    // StructMember array matches the ID-only encoding.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xLanRipAlreadyRunHelper.id (), "xLanRipAlreadyRun",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xLanRipAlreadyRun read (org.omg.CORBA.portable.InputStream istream)
  {
    xLanRipAlreadyRun value = new xLanRipAlreadyRun ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xLanRipAlreadyRun value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
