/*
 * Converts eStatsType to and from CORBA streams and Any values. The code is written and read as a
 * 32-bit long, insert and extract use those two calls, and the enum TypeCode is created once and
 * cached.
 */
package sellatix.cms.idl.Ds123Media;

public final class eStatsTypeHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ds123Media.eStatsType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Stores the just-written code in the Any under the TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ds123Media.eStatsType extract (org.omg.CORBA.Any a)
  {
    // A code outside 0 to 8 in the Any throws BAD_PARAM.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built only on the first call. The nine names must follow the code order, because the
      // position in this array is the code.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eStatsType", new String[]{"LINE_STATS","P_BIT_STATS","CP_BIT_STATS","FE_CP_BIT_STATS","PATH_STATS","FE_PATH_STATS","LINE_STATS_TX","PATH_STATS_TX","NETWORK_PATH_STATS"});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Ds123Media/eStatsType:1.0";
  }

  public static sellatix.cms.idl.Ds123Media.eStatsType read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Ds123Media.eStatsType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ds123Media.eStatsType value)
  {
    // Throws NullPointerException if value is null.
    ostream.write_long (value.value ());
  }

}
