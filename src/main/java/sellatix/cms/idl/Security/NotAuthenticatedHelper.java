/*
 * Marshals NotAuthenticated, which has no members, so on the wire an instance is nothing but its
 * repository id string. write emits that id and read consumes and checks it. insert and extract
 * move values into and out of an Any through the same write/read pair. type() builds the exception
 * TypeCode on its first call and caches it in __typeCode for later calls.
 */
package sellatix.cms.idl.Security;

public final class NotAuthenticatedHelper
{
  private static String  _id = "IDL:Security/NotAuthenticated:1.0";

  public static void insert (org.omg.CORBA.Any a, NotAuthenticated that)
  {
    // Setting the Any's type before writing means the Any carries the exception TypeCode together
    // with the marshalled id; read_value then loads the bytes written just before.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static NotAuthenticated extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The empty StructMember array matches write, which sends only the id and no fields.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (NotAuthenticatedHelper.id (), "NotAuthenticated", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static NotAuthenticated read (org.omg.CORBA.portable.InputStream istream)
  {
    // The instance is built before the id is checked, and it is discarded if the check fails. A
    // stream whose first string is any other id raises MARSHAL instead of returning it.
    NotAuthenticated value = new NotAuthenticated ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NotAuthenticated value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
