/*
 * Marshals an sBulkOTNPmStats struct to and from CORBA streams and Any values. The wire layout is
 * an unsigned long ifIndex followed by four fixed-size sOTNLinePmStats arrays in this order:
 * pm15minNE (33), pm15minFE (33), pm1dayNE (2), pm1dayFE (2). sOTNLinePmStatsHelper encodes each
 * entry. type(), read and write all follow this one order, so reordering or resizing a member
 * means changing all three together. insert and extract route Any values through write and read.
 */
package sellatix.cms.idl.Dwdm;

public final class sBulkOTNPmStatsHelper
{
  private static String  _id = "IDL:Dwdm/sBulkOTNPmStats:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sBulkOTNPmStats that)
  {
    // The TypeCode is set before encoding, and read_value then copies the encoded bytes back into
    // the Any under that same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sBulkOTNPmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Created lazily by the first type() call and cached after that; ifIndex uses whatever TypeCode
   * sellatix.cms.idl.If.tIndexHelper.type() returns.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sBulkOTNPmStatsHelper.id (), "sBulkOTNPmStats", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember (
                    "ifIndex",
                    sellatix.cms.idl.If.tIndexHelper.type (),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm15minNE",
                    org.omg.CORBA.ORB.init ().create_array_tc (33, sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.type ()),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm15minFE",
                    org.omg.CORBA.ORB.init ().create_array_tc (33, sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.type ()),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm1dayNE",
                    org.omg.CORBA.ORB.init ().create_array_tc (2, sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.type ()),
                    null),
                new org.omg.CORBA.StructMember (
                    "pm1dayFE",
                    org.omg.CORBA.ORB.init ().create_array_tc (2, sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.type ()),
                    null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Dwdm.sBulkOTNPmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sBulkOTNPmStats value = new sellatix.cms.idl.Dwdm.sBulkOTNPmStats ();
    // The unsigned long is read into a signed int, so values above 2147483647 come out negative.
    value.ifIndex = istream.read_ulong ();
    value.pm15minNE = new sellatix.cms.idl.Dwdm.sOTNLinePmStats[33];
    // No length prefix is read: the stream must hold exactly 33 + 33 + 2 + 2 = 70 sOTNLinePmStats
    // entries after ifIndex, in the same order write emits them.
    for (int _o1 = 0;_o1 < 33; ++_o1)
      value.pm15minNE[_o1] = sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.read (istream);
    value.pm15minFE = new sellatix.cms.idl.Dwdm.sOTNLinePmStats[33];
    for (int _o1 = 0;_o1 < 33; ++_o1)
      value.pm15minFE[_o1] = sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.read (istream);
    value.pm1dayNE = new sellatix.cms.idl.Dwdm.sOTNLinePmStats[2];
    for (int _o1 = 0;_o1 < 2; ++_o1)
      value.pm1dayNE[_o1] = sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.read (istream);
    value.pm1dayFE = new sellatix.cms.idl.Dwdm.sOTNLinePmStats[2];
    for (int _o1 = 0;_o1 < 2; ++_o1)
      value.pm1dayFE[_o1] = sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sBulkOTNPmStats value)
  {
    ostream.write_ulong (value.ifIndex);
    // Each array is only checked for being too short; a 35-entry array passes and its last 2
    // entries are silently dropped, while a 30-entry array throws MARSHAL "Incorrect array size
    // 30, expecting 33".
    if (value.pm15minNE.length < 33)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm15minNE.length + ", expecting 33");
    }
    for (int _i0 = 0;_i0 < 33; ++_i0)
      sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.write (ostream, value.pm15minNE[_i0]);
    if (value.pm15minFE.length < 33)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm15minFE.length + ", expecting 33");
    }
    for (int _i0 = 0;_i0 < 33; ++_i0)
      sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.write (ostream, value.pm15minFE[_i0]);
    // ifIndex and all 66 pm15min entries are already in the stream when a short pm1day array
    // throws, so the output is left partly written.
    if (value.pm1dayNE.length < 2)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1dayNE.length + ", expecting 2");
    }
    for (int _i0 = 0;_i0 < 2; ++_i0)
      sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.write (ostream, value.pm1dayNE[_i0]);
    if (value.pm1dayFE.length < 2)
    {
      throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1dayFE.length + ", expecting 2");
    }
    for (int _i0 = 0;_i0 < 2; ++_i0)
      sellatix.cms.idl.Dwdm.sOTNLinePmStatsHelper.write (ostream, value.pm1dayFE[_i0]);
  }

}
