/*
 * Reads and writes ePathProtection as a single CORBA long holding its code, and wraps that in Any
 * support. insert writes through write, and extract reads through read. type lazily builds and
 * caches the enum TypeCode that the Holder also reports.
 */
package sellatix.cms.idl.Circuits;

public final class ePathProtectionHelper
{
  private static String  _id = "IDL:Circuits/ePathProtection:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.ePathProtection that)
  {
    // Sets the Any's type first, then writes the value to a stream and reads it back into the Any
    // under the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.ePathProtection extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Circuits.ePathProtectionHelper.id (), "ePathProtection", new String[] { "PATH_FULLY_PROTECTED", "PATH_PROTECTED", "PATH_UNPROTECTED", "PATH_FULLY_UNPROTECTED", "PATH_PCA", "PATH_DRI", "PATH_FULLY_LINE_PROTECTED", "PATH_ENDPOINTS_LINE_PROTECTED", "PATH_PROTECTION_ANY", "PATH_PROTECTION_NOT_USED"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.ePathProtection read (org.omg.CORBA.portable.InputStream istream)
  {
    // Codes from the stream outside 0..9 raise BAD_PARAM through from_int.
    return sellatix.cms.idl.Circuits.ePathProtection.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.ePathProtection value)
  {
    ostream.write_long (value.value ());
  }

}
