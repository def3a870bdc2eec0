/*
 * Gives the FCMedia module its own name for the sTimedStats sequence defined under Rmon. type()
 * wraps the Rmon sStatsSeries TypeCode in an alias carrying this module's repository ID. read and
 * write delegate the whole array to the Rmon helper, so the encoded bytes match the Rmon type and
 * only the identity seen inside an Any changes.
 */
package sellatix.cms.idl.FCMedia;

public final class sStatsSeriesHelper
{
  private static String  _id = "IDL:FCMedia/sStatsSeries:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Rmon.sTimedStats[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Rmon.sTimedStats[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Cached after the first call; later calls return this same alias object.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.FCMedia.sStatsSeriesHelper.id (), "sStatsSeries", sellatix.cms.idl.Rmon.sStatsSeriesHelper.type ());
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Rmon.sTimedStats[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Rmon.sTimedStats value[] = null;
    value = sellatix.cms.idl.Rmon.sStatsSeriesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Rmon.sTimedStats[] value)
  {
    sellatix.cms.idl.Rmon.sStatsSeriesHelper.write (ostream, value);
  }

}
