/*
 * Marshals sFCPmStats as an unsigned long ifIndex followed by an sFCStats record written by
 * sFCStatsHelper. It builds a struct TypeCode whose ifIndex member uses the tIndex TypeCode.
 * insert and extract carry the same encoding through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCPmStatsHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCPmStats that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.sFCPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on the first type() call and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sFCPmStatsHelper.id (), "sFCPmStats", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "ifIndex",
            sellatix.cms.idl.If.tIndexHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "pmStats",
            sellatix.cms.idl.FCMedia.sFCStatsHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:FCMedia/sFCPmStats:1.0";
  }

  public static sellatix.cms.idl.FCMedia.sFCPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.FCMedia.sFCPmStats value = new sellatix.cms.idl.FCMedia.sFCPmStats ();
    // ifIndex is an IDL unsigned long held in a Java int, so indexes above 2147483647 read as
    // negative; for example, 4294967295 reads as -1.
    value.ifIndex = istream.read_ulong ();
    value.pmStats = sellatix.cms.idl.FCMedia.sFCStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCPmStats value)
  {
    // Written with write_ulong to match read_ulong above and the tIndex member type.
    ostream.write_ulong (value.ifIndex);
    sellatix.cms.idl.FCMedia.sFCStatsHelper.write (ostream, value.pmStats);
  }

}
