/*
 * Converts sEtherGmacStats values between Java objects, CORBA streams and Any containers, and
 * supplies the TypeCode and repository ID that describe the struct. read and write walk the 26
 * counters in one fixed order as 32-bit unsigned longs, and the lazily built TypeCode lists the
 * members in that same order. insert and extract go through write and read, so all four stay
 * consistent only while the field order matches in every place.
 */
package sellatix.cms.idl.EtherMedia;

public final class sEtherGmacStatsHelper
{
  /**
   * Repository ID returned by id() and embedded in the TypeCode.
   */
  private static String  _id = "IDL:EtherMedia/sEtherGmacStats:1.0";

  /**
   * Sets the Any's type first, then writes the struct to a scratch stream and has the Any read it
   * back. The Any therefore ends up holding an encoded copy rather than a reference to that
   * object.
   */
  public static void insert (org.omg.CORBA.Any a, sEtherGmacStats that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads straight from the Any's contents without comparing its TypeCode, so the caller must
   * already know the Any holds this struct.
   */
  public static sEtherGmacStats extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built on first use by type() and reused afterwards; all access goes through that synchronized
   * method.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that two threads calling at once cannot both build the TypeCode. ORB.init()
   * with no arguments returns the singleton ORB, which is enough to create TypeCodes.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Each of the 26 members is tk_ulong, matching read_ulong and write_ulong below; the third
      // StructMember argument, the member's type definition object, is left null.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sEtherGmacStatsHelper.id (), "sEtherGmacStats", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember ("Dot3StatsAlignmentErrors", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsFCSErrors", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsSingleCollisionFrames", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsMultipleCollisionFrames", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsDeferredTransmissions", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsLateCollisions", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsExcessiveCollisions", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsFrameTooLong", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsCarrierSenseErrors", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("Dot3StatsSQETestErrors", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsUndersizePkts", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsFragments", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsPkts64Octets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsPkts65to127Octets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsPkts128to255Octets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsPkts256to511Octets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsPkts512to1023Octets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsPkts1024to1518Octets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsBroadcastPkts", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsMulticastPkts", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsOversizePkts", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsJabbers", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsOctets", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsCollisions", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsCollisionFrames", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null),
        new org.omg.CORBA.StructMember ("EtherStatsCRCAlignErrors", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong), null)
      });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Each read_ulong consumes four bytes, so a full struct carries 26 × 4 = 104 bytes of counter
   * data. The reads must stay in the same order as in write, or every counter after the first
   * mismatch lands in the wrong field.
   */
  public static sEtherGmacStats read (org.omg.CORBA.portable.InputStream istream)
  {
    sEtherGmacStats value = new sEtherGmacStats ();
    value.Dot3StatsAlignmentErrors = istream.read_ulong ();
    value.Dot3StatsFCSErrors = istream.read_ulong ();
    value.Dot3StatsSingleCollisionFrames = istream.read_ulong ();
    value.Dot3StatsMultipleCollisionFrames = istream.read_ulong ();
    value.Dot3StatsDeferredTransmissions = istream.read_ulong ();
    value.Dot3StatsLateCollisions = istream.read_ulong ();
    value.Dot3StatsExcessiveCollisions = istream.read_ulong ();
    value.Dot3StatsFrameTooLong = istream.read_ulong ();
    value.Dot3StatsCarrierSenseErrors = istream.read_ulong ();
    value.Dot3StatsSQETestErrors = istream.read_ulong ();
    value.EtherStatsUndersizePkts = istream.read_ulong ();
    value.EtherStatsFragments = istream.read_ulong ();
    value.EtherStatsPkts64Octets = istream.read_ulong ();
    value.EtherStatsPkts65to127Octets = istream.read_ulong ();
    value.EtherStatsPkts128to255Octets = istream.read_ulong ();
    value.EtherStatsPkts256to511Octets = istream.read_ulong ();
    value.EtherStatsPkts512to1023Octets = istream.read_ulong ();
    value.EtherStatsPkts1024to1518Octets = istream.read_ulong ();
    value.EtherStatsBroadcastPkts = istream.read_ulong ();
    value.EtherStatsMulticastPkts = istream.read_ulong ();
    value.EtherStatsOversizePkts = istream.read_ulong ();
    value.EtherStatsJabbers = istream.read_ulong ();
    value.EtherStatsOctets = istream.read_ulong ();
    value.EtherStatsCollisions = istream.read_ulong ();
    value.EtherStatsCollisionFrames = istream.read_ulong ();
    value.EtherStatsCRCAlignErrors = istream.read_ulong ();
    // A new object is built on each call, so the caller owns the result.
    return value;
  }

  /**
   * Writes the counters in exactly the order read expects. A negative int goes out as its unsigned
   * bit pattern, so -1 is sent as 4,294,967,295. A null value fails at the first field access with
   * a NullPointerException.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sEtherGmacStats value)
  {
    ostream.write_ulong (value.Dot3StatsAlignmentErrors);
    ostream.write_ulong (value.Dot3StatsFCSErrors);
    ostream.write_ulong (value.Dot3StatsSingleCollisionFrames);
    ostream.write_ulong (value.Dot3StatsMultipleCollisionFrames);
    ostream.write_ulong (value.Dot3StatsDeferredTransmissions);
    ostream.write_ulong (value.Dot3StatsLateCollisions);
    ostream.write_ulong (value.Dot3StatsExcessiveCollisions);
    ostream.write_ulong (value.Dot3StatsFrameTooLong);
    ostream.write_ulong (value.Dot3StatsCarrierSenseErrors);
    ostream.write_ulong (value.Dot3StatsSQETestErrors);
    ostream.write_ulong (value.EtherStatsUndersizePkts);
    ostream.write_ulong (value.EtherStatsFragments);
    ostream.write_ulong (value.EtherStatsPkts64Octets);
    ostream.write_ulong (value.EtherStatsPkts65to127Octets);
    ostream.write_ulong (value.EtherStatsPkts128to255Octets);
    ostream.write_ulong (value.EtherStatsPkts256to511Octets);
    ostream.write_ulong (value.EtherStatsPkts512to1023Octets);
    ostream.write_ulong (value.EtherStatsPkts1024to1518Octets);
    ostream.write_ulong (value.EtherStatsBroadcastPkts);
    ostream.write_ulong (value.EtherStatsMulticastPkts);
    ostream.write_ulong (value.EtherStatsOversizePkts);
    ostream.write_ulong (value.EtherStatsJabbers);
    ostream.write_ulong (value.EtherStatsOctets);
    ostream.write_ulong (value.EtherStatsCollisions);
    ostream.write_ulong (value.EtherStatsCollisionFrames);
    ostream.write_ulong (value.EtherStatsCRCAlignErrors);
  }

}
