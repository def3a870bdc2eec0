/*
 * Marshals eAuthStatus as a CORBA long holding its ordinal. write sends value() and read decodes
 * through from_int, so integers outside 0 to 2 fail with BAD_PARAM. insert and extract go through
 * an Any with the same pair, and type() lazily creates and caches the enum TypeCode.
 */
package sellatix.cms.idl.Security;

public final class eAuthStatusHelper
{
  private static String  _id = "IDL:Security/eAuthStatus:1.0";

  public static void insert (org.omg.CORBA.Any a, eAuthStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eAuthStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The order of the names mirrors the ordinals, with AUTH_AUTH at position 0.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eAuthStatusHelper.id (), "eAuthStatus", new String[] { "AUTH_AUTH", "AUTH_REJ", "AUTH_CHAL"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eAuthStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // A received 1 becomes AUTH_REJ.
    return eAuthStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eAuthStatus value)
  {
    ostream.write_long (value.value ());
  }

}
