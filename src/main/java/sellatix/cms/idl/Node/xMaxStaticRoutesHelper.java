/*
 * Supplies stream and Any marshalling for xMaxStaticRoutes, an exception with no fields, encoded
 * as its repository ID alone. read and write carry the encoding. insert writes into a stream the
 * Any creates and reloads the Any from it, and extract decodes the Any's contents with read.
 */
package sellatix.cms.idl.Node;


// Maximum number of static routes has been reached.
public final class xMaxStaticRoutesHelper
{
  private static String  _id = "IDL:Node/xMaxStaticRoutes:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xMaxStaticRoutes that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xMaxStaticRoutes extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Lazily initialised on first use through ORB.init(). The zero-length member array mirrors the
    // ID-only format.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xMaxStaticRoutesHelper.id (), "xMaxStaticRoutes",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xMaxStaticRoutes read (org.omg.CORBA.portable.InputStream istream)
  {
    xMaxStaticRoutes value = new xMaxStaticRoutes ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xMaxStaticRoutes value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
