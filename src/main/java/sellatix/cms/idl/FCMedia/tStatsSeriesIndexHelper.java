/*
 * Marshals a single tStatsSeriesIndex, held in Java as a short and carried as an unsigned short on
 * the wire. type() caches an alias TypeCode, and sStatsSeriesIndicesHelper uses it as the element
 * type of its sequence. insert and extract pass the value through an Any under that TypeCode.
 */
package sellatix.cms.idl.FCMedia;

public final class tStatsSeriesIndexHelper
{
  private static String  _id = "IDL:FCMedia/tStatsSeriesIndex:1.0";

  public static void insert (org.omg.CORBA.Any a, short that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static short extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.FCMedia.tStatsSeriesIndexHelper.id (), "tStatsSeriesIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value = (short)0;
    // Wire values above 32767 arrive as negative Java shorts; masking with 0xFFFF gives the
    // unsigned index.
    value = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }

}
