/*
 * Serializes eLineType for CORBA as a long code, pairing write with read for streams and insert
 * with extract for Any values. type() builds the enum TypeCode on first use and caches it in a
 * static field shared by all callers.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Transceiver types
 */
public final class eLineTypeHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetMedia.eLineType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetMedia.eLineType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The nine names follow code order, VERY_SHORT_REACH at index 0 to UTP at index 8, matching
      // the ints that value() writes.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.SonetMedia.eLineTypeHelper.id (), "eLineType", new String[] { "VERY_SHORT_REACH", "SHORT_REACH", "INTERMEDIATE_REACH", "LONG_REACH", "EXTRA_LONG_REACH", "ULTRA_LONG_REACH", "MULTI_MODE", "COAX", "UTP"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetMedia/eLineType:1.0";
  }

  public static sellatix.cms.idl.SonetMedia.eLineType read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.SonetMedia.eLineType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.eLineType value)
  {
    ostream.write_long (value.value ());
  }

}
