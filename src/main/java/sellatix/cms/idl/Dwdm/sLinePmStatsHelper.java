/*
 * Marshals sLinePmStats as an index followed by client and trunk statistics, each delegated to its
 * own helper. It also provides a lazily cached struct type code, and Any insert and extract built
 * on read and write.
 */
package sellatix.cms.idl.Dwdm;

public final class sLinePmStatsHelper
{
  private static String  _id = "IDL:Dwdm/sLinePmStats:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.sLinePmStats that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Dwdm.sLinePmStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // ifIndex takes its type code from tIndexHelper, while read and write move it as an unsigned
      // long.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.Dwdm.sLinePmStatsHelper.id (), "sLinePmStats", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember ("ifIndex", sellatix.cms.idl.If.tIndexHelper.type (), null), new org.omg.CORBA.StructMember ("clientPmStats", sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.type (), null), new org.omg.CORBA.StructMember ("trunkPmStats", sellatix.cms.idl.Dwdm.sDwdmPmStatsHelper.type (), null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Dwdm.sLinePmStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Dwdm.sLinePmStats value = new sellatix.cms.idl.Dwdm.sLinePmStats ();
    // read_ulong puts the unsigned 32-bit value into a Java int, so 4294967295 on the wire arrives
    // as -1. Compare such indexes with Integer.compareUnsigned, or widen them with
    // Integer.toUnsignedLong.
    value.ifIndex = istream.read_ulong ();
    value.clientPmStats = sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.read (istream);
    value.trunkPmStats = sellatix.cms.idl.Dwdm.sDwdmPmStatsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Dwdm.sLinePmStats value)
  {
    // Negative ints go out as their unsigned bit pattern, so -1 is sent as 4294967295, the inverse
    // of read.
    ostream.write_ulong (value.ifIndex);
    sellatix.cms.idl.Dwdm.sDwdmClientPmStatsHelper.write (ostream, value.clientPmStats);
    sellatix.cms.idl.Dwdm.sDwdmPmStatsHelper.write (ostream, value.trunkPmStats);
  }

}
