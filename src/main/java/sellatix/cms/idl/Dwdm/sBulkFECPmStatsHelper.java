/*
 * Marshals an sBulkFECPmStats struct to and from CORBA streams and Any values. read and write walk
 * the same fixed order: an unsigned long ifIndex, then exactly 33 pm15min entries, then exactly 2
 * pm1day entries, each handled by sDwdmFECPmStatsHelper. type() describes that same layout as a
 * struct TypeCode, so all three must change together. insert and extract route Any values through
 * write and read.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkFECPmStatsHelper
{
  private static String  _id = "IDL:Dwdm/sBulkFECPmStats:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sBulkFECPmStats that)
  {
    // Sets the Any's TypeCode first, encodes the struct into a stream the Any created, then loads
    // those bytes back into the Any under the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sBulkFECPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on the first type() call and reused after that; the member names and array lengths here
   * must match the order that read and write use.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sBulkFECPmStatsHelper.id (), "sBulkFECPmStats", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember (
                    "ifIndex",
                    sellatix.cms.idl.If.tIndexHelper.type (),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm15min",
                    org.omg.CORBA.ORB.init ().create_array_tc (33, sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.type ()),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm1day",
                    org.omg.CORBA.ORB.init ().create_array_tc (2, sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.type ()),
                    null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Dwdm.sBulkFECPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sBulkFECPmStats value = new sellatix.cms.idl.Dwdm.sBulkFECPmStats ();
    // The IDL unsigned long lands in a Java int, so values above 2147483647 come out negative.
    value.ifIndex = istream.read_ulong ();
    value.pm15min = new sellatix.cms.idl.Dwdm.sDwdmFECPmStats[33];
    for (int _o1 = 0;_o1 < 33; ++_o1)
      value.pm15min[_o1] = sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.read (istream);
    value.pm1day = new sellatix.cms.idl.Dwdm.sDwdmFECPmStats[2];
    for (int _o1 = 0;_o1 < 2; ++_o1)
      value.pm1day[_o1] = sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sBulkFECPmStats value)
  {
    ostream.write_ulong (value.ifIndex);
    // A longer array passes and only its first 33 entries are written; a 32-entry array throws
    // MARSHAL "Incorrect array size 32, expecting 33". A null array fails here with
    // NullPointerException.
    if (value.pm15min.length < 33)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm15min.length + ", expecting 33");
    }
    for (int _i0 = 0;_i0 < 33; ++_i0)
      sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.write (ostream, value.pm15min[_i0]);
    if (value.pm1day.length < 2)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1day.length + ", expecting 2");
    }
    for (int _i0 = 0;_i0 < 2; ++_i0)
      sellatix.cms.idl.Dwdm.sDwdmFECPmStatsHelper.write (ostream, value.pm1day[_i0]);
  }

}
