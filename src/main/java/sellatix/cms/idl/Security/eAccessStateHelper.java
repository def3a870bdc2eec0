/*
 * Converts eAccessState to and from a CORBA long holding its ordinal. write emits value() and read
 * maps the integer back through from_int, rejecting anything outside 0 to 2 with BAD_PARAM. insert
 * and extract wrap this in an Any, and type() caches the enum TypeCode after its first call.
 */
package sellatix.cms.idl.Security;

public final class eAccessStateHelper
{
  private static String  _id = "IDL:Security/eAccessState:1.0";

  public static void insert (org.omg.CORBA.Any a, eAccessState that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eAccessState extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The names appear in the same order as the ordinals, so position 2 corresponds to SECURE.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eAccessStateHelper.id (), "eAccessState", new String[] { "DISABLED", "NONSECURE", "SECURE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eAccessState read (org.omg.CORBA.portable.InputStream istream)
  {
    // A received 0 decodes to DISABLED.
    return eAccessState.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eAccessState value)
  {
    ostream.write_long (value.value ());
  }

}
