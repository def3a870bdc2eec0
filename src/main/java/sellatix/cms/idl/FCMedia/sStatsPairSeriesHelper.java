/*
 * Gives the FCMedia module its own name for the sTimedStatsPair sequence defined under Rmon. The
 * TypeCode is an alias of the Rmon sStatsPairSeries TypeCode under this module's repository ID.
 * read and write pass the array straight to the Rmon helper, so the bytes on the wire are the same
 * and only the type identity inside an Any differs.
 */
package sellatix.cms.idl.FCMedia;

public final class sStatsPairSeriesHelper
{
  private static String  _id = "IDL:FCMedia/sStatsPairSeries:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Rmon.sTimedStatsPair[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Rmon.sTimedStatsPair[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Cached after the first call; an Any of this type reports the FCMedia ID, while its content
      // follows the Rmon layout.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.FCMedia.sStatsPairSeriesHelper.id (), "sStatsPairSeries", sellatix.cms.idl.Rmon.sStatsPairSeriesHelper.type ());
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Rmon.sTimedStatsPair[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Rmon.sTimedStatsPair value[] = null;
    value = sellatix.cms.idl.Rmon.sStatsPairSeriesHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Rmon.sTimedStatsPair[] value)
  {
    sellatix.cms.idl.Rmon.sStatsPairSeriesHelper.write (ostream, value);
  }

}
