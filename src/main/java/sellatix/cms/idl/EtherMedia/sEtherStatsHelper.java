/*
 * Converts sEtherStats values to and from the CORBA wire form and describes the struct to the ORB.
 * type() builds a struct TypeCode once and caches it in _type, and both insert and the holder's
 * _type reuse it. write and read walk the same 26 counters in the same fixed order, each as an
 * unsigned 32-bit value. insert wraps write so the Any carries the encoded bytes, and extract
 * hands the Any's stream to read. Any change to the member list has to be made in type(), read and
 * write together.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class sEtherStatsHelper
{

    /**
     * Null until the first type() call builds the TypeCode; after that every caller shares the
     * same instance.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // The names and order of the member array describe the wire layout, so they must line up
        // one-for-one with the read_ulong/write_ulong sequence below. All 26 members use the same
        // primitive kind.
        if (_type == null)
            _type = ORB.init().create_struct_tc(id(), "sEtherStats", new StructMember[] {
                new StructMember("Dot3StatsAlignmentErrors", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsFCSErrors", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsSingleCollisionFrames", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsMultipleCollisionFrames", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsDeferredTransmissions", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsLateCollisions", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsExcessiveCollisions", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsFrameTooLong", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsCarrierSenseErrors", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("Dot3StatsSQETestErrors", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsUndersizePkts", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsFragments", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsPkts64Octets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsPkts65to127Octets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsPkts128to255Octets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsPkts256to511Octets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsPkts512to1023Octets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsPkts1024to1518Octets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsBroadcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsMulticastPkts", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsOversizePkts", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsJabbers", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsOctets", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsCollisions", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsCollisionFrames", ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("EtherStatsCRCAlignErrors", ORB.init().get_primitive_tc(TCKind.from_int(5)), null) 
            });
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sEtherStats s)
    {
        // The type is set before anything is encoded. Then s is written into a fresh output
        // stream, and those bytes are read back into the Any with the same TypeCode, so the Any's
        // contents come from the encoded bytes, not from s itself. A null s fails inside write on
        // the first field.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sEtherStats extract(org.omg.CORBA.Any any)
    {
        // Reads straight from the Any's input stream. The Any is expected to already hold an
        // sEtherStats, because nothing here compares its TypeCode with type().
        return read(any.create_input_stream());
    }

    public static String id()
    {
    	// Repository ID that type() passes to create_struct_tc; it names the IDL type in the form
    	// IDL:module/name:version.
    	return "IDL:EtherMedia/sEtherStats:1.0";
    }

    public static sEtherStats read(org.omg.CORBA.portable.InputStream istream)
    {
        // Creates a new object and fills it field by field in wire order. read_ulong returns a
        // Java int, so a counter of 3,000,000,000 arrives as -1,294,967,296. Masking with
        // 0xFFFFFFFFL recovers the unsigned count.
        sEtherStats sEtherStats = new sEtherStats();
        // There are 26 four-byte reads, which consume 104 bytes when the stream starts 4-byte
        // aligned. This order must stay identical to write's.
        sEtherStats.Dot3StatsAlignmentErrors = istream.read_ulong();
        sEtherStats.Dot3StatsFCSErrors = istream.read_ulong();
        sEtherStats.Dot3StatsSingleCollisionFrames = istream.read_ulong();
        sEtherStats.Dot3StatsMultipleCollisionFrames = istream.read_ulong();
        sEtherStats.Dot3StatsDeferredTransmissions = istream.read_ulong();
        sEtherStats.Dot3StatsLateCollisions = istream.read_ulong();
        sEtherStats.Dot3StatsExcessiveCollisions = istream.read_ulong();
        sEtherStats.Dot3StatsFrameTooLong = istream.read_ulong();
        sEtherStats.Dot3StatsCarrierSenseErrors = istream.read_ulong();
        sEtherStats.Dot3StatsSQETestErrors = istream.read_ulong();
        sEtherStats.EtherStatsUndersizePkts = istream.read_ulong();
        sEtherStats.EtherStatsFragments = istream.read_ulong();
        sEtherStats.EtherStatsPkts64Octets = istream.read_ulong();
        sEtherStats.EtherStatsPkts65to127Octets = istream.read_ulong();
        sEtherStats.EtherStatsPkts128to255Octets = istream.read_ulong();
        sEtherStats.EtherStatsPkts256to511Octets = istream.read_ulong();
        sEtherStats.EtherStatsPkts512to1023Octets = istream.read_ulong();
        sEtherStats.EtherStatsPkts1024to1518Octets = istream.read_ulong();
        sEtherStats.EtherStatsBroadcastPkts = istream.read_ulong();
        sEtherStats.EtherStatsMulticastPkts = istream.read_ulong();
        sEtherStats.EtherStatsOversizePkts = istream.read_ulong();
        sEtherStats.EtherStatsJabbers = istream.read_ulong();
        sEtherStats.EtherStatsOctets = istream.read_ulong();
        sEtherStats.EtherStatsCollisions = istream.read_ulong();
        sEtherStats.EtherStatsCollisionFrames = istream.read_ulong();
        sEtherStats.EtherStatsCRCAlignErrors = istream.read_ulong();
        return sEtherStats;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sEtherStats value)
    {
        // Emits the same 26 counters in the order read expects, and value must not be null. Each
        // write_ulong sends the int's 32 bits unchanged, so a stored -1 goes out as 4,294,967,295.
        ostream.write_ulong(value.Dot3StatsAlignmentErrors);
        ostream.write_ulong(value.Dot3StatsFCSErrors);
        ostream.write_ulong(value.Dot3StatsSingleCollisionFrames);
        ostream.write_ulong(value.Dot3StatsMultipleCollisionFrames);
        ostream.write_ulong(value.Dot3StatsDeferredTransmissions);
        ostream.write_ulong(value.Dot3StatsLateCollisions);
        ostream.write_ulong(value.Dot3StatsExcessiveCollisions);
        ostream.write_ulong(value.Dot3StatsFrameTooLong);
        ostream.write_ulong(value.Dot3StatsCarrierSenseErrors);
        ostream.write_ulong(value.Dot3StatsSQETestErrors);
        // From here on, the sixteen EtherStats counters follow the ten Dot3Stats ones. Inserting a
        // field anywhere shifts the position of every later field for both read and write.
        ostream.write_ulong(value.EtherStatsUndersizePkts);
        ostream.write_ulong(value.EtherStatsFragments);
        ostream.write_ulong(value.EtherStatsPkts64Octets);
        ostream.write_ulong(value.EtherStatsPkts65to127Octets);
        ostream.write_ulong(value.EtherStatsPkts128to255Octets);
        ostream.write_ulong(value.EtherStatsPkts256to511Octets);
        ostream.write_ulong(value.EtherStatsPkts512to1023Octets);
        ostream.write_ulong(value.EtherStatsPkts1024to1518Octets);
        ostream.write_ulong(value.EtherStatsBroadcastPkts);
        ostream.write_ulong(value.EtherStatsMulticastPkts);
        ostream.write_ulong(value.EtherStatsOversizePkts);
        ostream.write_ulong(value.EtherStatsJabbers);
        ostream.write_ulong(value.EtherStatsOctets);
        ostream.write_ulong(value.EtherStatsCollisions);
        ostream.write_ulong(value.EtherStatsCollisionFrames);
        ostream.write_ulong(value.EtherStatsCRCAlignErrors);
    }

}
