/*
 * Marshals an sBulkOpticsPmStats struct to and from CORBA streams and Any values. read and write
 * share one fixed order: an unsigned long ifIndex, then exactly 33 pm15min entries and exactly 2
 * pm1day entries, each handled by sOpticsPmStatsHelper. type() describes the same layout as a
 * struct TypeCode, so all three must change together. insert and extract route Any values through
 * write and read.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOpticsPmStatsHelper
{
  private static String  _id = "IDL:Dwdm/sBulkOpticsPmStats:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sBulkOpticsPmStats that)
  {
    // Sets the TypeCode first, encodes into a stream the Any created, then reloads those bytes
    // into the Any with the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sBulkOpticsPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached after the first type() call; the array lengths 33 and 2 here must match the loop bounds
   * in read and write.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsHelper.id (), "sBulkOpticsPmStats", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember (
                    "ifIndex",
                    sellatix.cms.idl.If.tIndexHelper.type (),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm15min",
                    org.omg.CORBA.ORB.init ().create_array_tc (33, sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.type ()),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm1day",
                    org.omg.CORBA.ORB.init ().create_array_tc (2, sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.type ()),
                    null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Dwdm.sBulkOpticsPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sBulkOpticsPmStats value = new sellatix.cms.idl.Dwdm.sBulkOpticsPmStats ();
    // The unsigned long becomes a signed int, so values above 2147483647 appear negative.
    value.ifIndex = istream.read_ulong ();
    value.pm15min = new sellatix.cms.idl.Dwdm.sOpticsPmStats[33];
    for (int _o1 = 0;_o1 < 33; ++_o1)
      value.pm15min[_o1] = sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.read (istream);
    value.pm1day = new sellatix.cms.idl.Dwdm.sOpticsPmStats[2];
    for (int _o1 = 0;_o1 < 2; ++_o1)
      value.pm1day[_o1] = sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sBulkOpticsPmStats value)
  {
    ostream.write_ulong (value.ifIndex);
    // Only a too-short array is rejected: 40 entries pass and just the first 33 are written, while
    // 10 entries throw MARSHAL "Incorrect array size 10, expecting 33". A null array throws
    // NullPointerException.
    if (value.pm15min.length < 33)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm15min.length + ", expecting 33");
    }
    for (int _i0 = 0;_i0 < 33; ++_i0)
      sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.write (ostream, value.pm15min[_i0]);
    if (value.pm1day.length < 2)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1day.length + ", expecting 2");
    }
    for (int _i0 = 0;_i0 < 2; ++_i0)
      sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.write (ostream, value.pm1day[_i0]);
  }

}
