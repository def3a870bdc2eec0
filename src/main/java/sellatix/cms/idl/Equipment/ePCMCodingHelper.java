/*
 * Marshals ePCMCoding as a 32-bit long of its integer value, both on raw CORBA streams and inside
 * Any values. insert and extract reuse write and read, and type caches the enum TypeCode after the
 * first call.
 */
package sellatix.cms.idl.Equipment;

public final class ePCMCodingHelper
{
  private static String  _id = "IDL:Equipment/ePCMCoding:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.ePCMCoding that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.ePCMCoding extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Names are listed in value order: MU_LAW for 0 and A_LAW for 1.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.ePCMCodingHelper.id (), "ePCMCoding", new String[] { "MU_LAW", "A_LAW"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.ePCMCoding read (org.omg.CORBA.portable.InputStream istream)
  {
    // A long outside 0 to 1 makes from_int throw BAD_PARAM rather than return null.
    return sellatix.cms.idl.Equipment.ePCMCoding.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.ePCMCoding value)
  {
    ostream.write_long (value.value ());
  }

}
