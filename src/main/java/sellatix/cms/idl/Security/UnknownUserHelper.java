/*
 * Marshals UnknownUser, which has no members, so on the wire an instance is nothing but its
 * repository id. write sends the id and read expects the same id back. insert and extract route
 * values through an Any using that pair. type() creates the exception TypeCode on its first call
 * and reuses the cached copy afterwards.
 */
package sellatix.cms.idl.Security;

public final class UnknownUserHelper
{
  private static String  _id = "IDL:Security/UnknownUser:1.0";

  public static void insert (org.omg.CORBA.Any a, UnknownUser that)
  {
    // The TypeCode is assigned to the Any first; the value is then written to a scratch stream and
    // read back into the Any.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static UnknownUser extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // There are no struct members because the wire form holds only the id string.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (UnknownUserHelper.id (), "UnknownUser", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static UnknownUser read (org.omg.CORBA.portable.InputStream istream)
  {
    // A mismatched leading string aborts with MARSHAL, so read returns an instance only when the
    // stream starts with this exception's own id.
    UnknownUser value = new UnknownUser ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, UnknownUser value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
