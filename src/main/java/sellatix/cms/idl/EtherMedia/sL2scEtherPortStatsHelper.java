/*
 * Marshals the 23 counters of sL2scEtherPortStats to and from CORBA streams and Any values and
 * supplies their struct TypeCode. Every counter is an unsigned 64-bit value on the wire, held in a
 * Java long. read, write and type() all use the same member order, which is the wire order. insert
 * and extract route an Any through write and read, and the TypeCode lives in a static field shared
 * by all callers.
 */
package sellatix.cms.idl.EtherMedia;

public final class sL2scEtherPortStatsHelper
{
  /**
   * Stays null until type() first runs; from then on the same TypeCode object is handed out.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    // Built only on the first call; the array holds 23 members, each made with the same primitive
    // kind code and its own ORB.init() call, in exactly the order read and write use.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_struct_tc(
        sellatix.cms.idl.EtherMedia.sL2scEtherPortStatsHelper.id(),
        "sL2scEtherPortStats",
        new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("EtherStatsRxBytes",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxUnicastPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxMulticastPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxBroadcastpackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxGiants",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxTotalErrors",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxFCSErrors",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxRunts",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxJabbers",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxAlignErrors",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxBytes",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxUnicastPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxMulticastPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxBroadcastPackets",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxGiants",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxCollisions",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsPortDropCounts",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxPauseFrames",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxThresholdOversizes",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsRxGmacDropCounts",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
          new org.omg.CORBA.StructMember("EtherStatsTxPauseFrames",
            org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(
              24)),
            null),
        }
        );
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sL2scEtherPortStats s)
  {
    // Setting the type before read_value makes the Any decode the written bytes as this struct.
    any.type(type());
    // The struct is first written into a scratch stream obtained from the Any, then read back into
    // it below, so a null s fails with NullPointerException at its first counter.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.EtherMedia.sL2scEtherPortStats extract(org.omg.CORBA.Any any)
  {
    // Decodes the Any's bytes in write order; the Any must have been filled with this struct's
    // layout, as insert does.
    return read(any.create_input_stream());
  }

  public static String id()
  {
    // Repository id embedded in the TypeCode; TypeCode equivalence checks rely on this id, so both
    // ends must agree on it.
    return "IDL:EtherMedia/sL2scEtherPortStats:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.sL2scEtherPortStats read(org.omg.CORBA.portable.InputStream istream)
  {
    // The no-argument constructor leaves every counter at zero until the reads below overwrite it.
    sellatix.cms.idl.EtherMedia.sL2scEtherPortStats s = new sellatix.cms.idl.EtherMedia.sL2scEtherPortStats();
    // read_ulonglong returns the raw 64 bits as a signed long, so counts above 9223372036854775807
    // appear negative. For example, the largest unsigned value, 18446744073709551615, arrives as
    // -1, so comparing or printing these counters needs unsigned handling such as
    // Long.compareUnsigned or Long.toUnsignedString.
    s.EtherStatsRxBytes = istream.read_ulonglong();
    s.EtherStatsRxPackets = istream.read_ulonglong();
    s.EtherStatsRxUnicastPackets = istream.read_ulonglong();
    s.EtherStatsRxMulticastPackets = istream.read_ulonglong();
    s.EtherStatsRxBroadcastpackets = istream.read_ulonglong();
    s.EtherStatsRxGiants = istream.read_ulonglong();
    s.EtherStatsRxTotalErrors = istream.read_ulonglong();
    s.EtherStatsRxFCSErrors = istream.read_ulonglong();
    s.EtherStatsRxRunts = istream.read_ulonglong();
    s.EtherStatsRxJabbers = istream.read_ulonglong();
    s.EtherStatsRxAlignErrors = istream.read_ulonglong();
    s.EtherStatsTxBytes = istream.read_ulonglong();
    s.EtherStatsTxPackets = istream.read_ulonglong();
    s.EtherStatsTxUnicastPackets = istream.read_ulonglong();
    s.EtherStatsTxMulticastPackets = istream.read_ulonglong();
    s.EtherStatsTxBroadcastPackets = istream.read_ulonglong();
    s.EtherStatsTxGiants = istream.read_ulonglong();
    s.EtherStatsTxCollisions = istream.read_ulonglong();
    // From here the sequence mixes Rx and Tx counters again; this is the wire order and must stay
    // as listed rather than be regrouped by direction.
    s.EtherStatsPortDropCounts = istream.read_ulonglong();
    s.EtherStatsRxPauseFrames = istream.read_ulonglong();
    s.EtherStatsRxThresholdOversizes = istream.read_ulonglong();
    s.EtherStatsRxGmacDropCounts = istream.read_ulonglong();
    s.EtherStatsTxPauseFrames = istream.read_ulonglong();
    // The 23 counters take 184 bytes, since each ulonglong is 8 bytes and, once the first is
    // 8-byte aligned, no padding falls between them.
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.sL2scEtherPortStats s)
  {
    // Must follow read member for member. Negative Java longs are written back with the same 64
    // bits, so a counter read as -1 goes out again as the largest unsigned count and round-trips
    // unchanged.
    ostream.write_ulonglong(s.EtherStatsRxBytes);
    ostream.write_ulonglong(s.EtherStatsRxPackets);
    ostream.write_ulonglong(s.EtherStatsRxUnicastPackets);
    ostream.write_ulonglong(s.EtherStatsRxMulticastPackets);
    ostream.write_ulonglong(s.EtherStatsRxBroadcastpackets);
    ostream.write_ulonglong(s.EtherStatsRxGiants);
    ostream.write_ulonglong(s.EtherStatsRxTotalErrors);
    ostream.write_ulonglong(s.EtherStatsRxFCSErrors);
    ostream.write_ulonglong(s.EtherStatsRxRunts);
    ostream.write_ulonglong(s.EtherStatsRxJabbers);
    ostream.write_ulonglong(s.EtherStatsRxAlignErrors);
    ostream.write_ulonglong(s.EtherStatsTxBytes);
    ostream.write_ulonglong(s.EtherStatsTxPackets);
    ostream.write_ulonglong(s.EtherStatsTxUnicastPackets);
    ostream.write_ulonglong(s.EtherStatsTxMulticastPackets);
    ostream.write_ulonglong(s.EtherStatsTxBroadcastPackets);
    ostream.write_ulonglong(s.EtherStatsTxGiants);
    ostream.write_ulonglong(s.EtherStatsTxCollisions);
    ostream.write_ulonglong(s.EtherStatsPortDropCounts);
    ostream.write_ulonglong(s.EtherStatsRxPauseFrames);
    ostream.write_ulonglong(s.EtherStatsRxThresholdOversizes);
    ostream.write_ulonglong(s.EtherStatsRxGmacDropCounts);
    ostream.write_ulonglong(s.EtherStatsTxPauseFrames);
  }

}
