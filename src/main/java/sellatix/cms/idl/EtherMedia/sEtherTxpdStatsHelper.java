/*
 * Marshals sEtherTxpdStats for CORBA. type() lazily builds a struct TypeCode naming its 19
 * members, write emits them as unsigned 64-bit values, and read rebuilds an object from the same
 * sequence. insert and extract move a value through an Any by way of write and read. The member
 * list in type(), read and write therefore has to stay in one shared order.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;

public final class sEtherTxpdStatsHelper
{

    /**
     * Built on the first type() call and then reused by every caller, including insert and
     * sEtherTxpdStatsHolder.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // Every member uses one primitive kind, matching the read_ulonglong/write_ulonglong calls.
        // A member's position in this array is its position on the wire.
        if (_type == null)
            _type = ORB.init().create_struct_tc(id(), "sEtherTxpdStats", new StructMember[] {
                new StructMember("Dot3StatsFCSErrors", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("Dot3StatsFrameTooLong", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsUndersizePkts", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsFragments", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsPkts64Octets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsPkts65to127Octets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsPkts128to255Octets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsPkts256to511Octets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsPkts512to1023Octets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsPkts1024to1518Octets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsBroadcastPkts", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsMulticastPkts", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsOversizePkts", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsJabbers", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsOctets", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("EtherStatsCRCAlignErrors", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("ReceivePauseFrames", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("ReceiveControlFrames", ORB.init().get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("ReceiveUnknownOpcodeFrames", ORB.init().get_primitive_tc(TCKind.from_int(24)), null) 
            });
        return _type;
    }

    public static void insert(Any any, sEtherTxpdStats s)
    {
        // The type is set first. The value is then encoded into the Any's own output stream and
        // read back with the same TypeCode, which leaves the Any holding the encoded value. s must
        // not be null.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sEtherTxpdStats extract(Any any)
    {
        // Assumes the Any already holds an sEtherTxpdStats; its TypeCode is not compared with
        // type() before read consumes the stream.
        return read(any.create_input_stream());
    }

    public static String id()
    {
    	// Repository ID that type() passes to create_struct_tc.
    	return "IDL:EtherMedia/sEtherTxpdStats:1.0";
    }

    public static sEtherTxpdStats read(InputStream istream)
    {
    	// Starts from an all-zero object and overwrites each field in wire order. That is 19
    	// eight-byte reads, or 152 bytes when the stream is 8-byte aligned. read_ulonglong returns
    	// a signed long, so a counter of 2^64 - 1 reads as -1.
    	sEtherTxpdStats sEtherTxpdStats_ = new sEtherTxpdStats();
        sEtherTxpdStats_.Dot3StatsFCSErrors = istream.read_ulonglong();
        sEtherTxpdStats_.Dot3StatsFrameTooLong = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsUndersizePkts = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsFragments = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsPkts64Octets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsPkts65to127Octets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsPkts128to255Octets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsPkts256to511Octets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsPkts512to1023Octets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsPkts1024to1518Octets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsBroadcastPkts = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsMulticastPkts = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsOversizePkts = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsJabbers = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsOctets = istream.read_ulonglong();
        sEtherTxpdStats_.EtherStatsCRCAlignErrors = istream.read_ulonglong();
        // The three Receive*Frames counters come last in both read and write.
        sEtherTxpdStats_.ReceivePauseFrames = istream.read_ulonglong();
        sEtherTxpdStats_.ReceiveControlFrames = istream.read_ulonglong();
        sEtherTxpdStats_.ReceiveUnknownOpcodeFrames = istream.read_ulonglong();
        return sEtherTxpdStats_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sEtherTxpdStats value)
    {
        // Writes the fields in exactly read's order, and value must not be null. Each long's 64
        // bits go out unchanged, so a stored -1 is sent as 18,446,744,073,709,551,615.
        ostream.write_ulonglong(value.Dot3StatsFCSErrors);
        ostream.write_ulonglong(value.Dot3StatsFrameTooLong);
        ostream.write_ulonglong(value.EtherStatsUndersizePkts);
        ostream.write_ulonglong(value.EtherStatsFragments);
        ostream.write_ulonglong(value.EtherStatsPkts64Octets);
        ostream.write_ulonglong(value.EtherStatsPkts65to127Octets);
        ostream.write_ulonglong(value.EtherStatsPkts128to255Octets);
        ostream.write_ulonglong(value.EtherStatsPkts256to511Octets);
        ostream.write_ulonglong(value.EtherStatsPkts512to1023Octets);
        ostream.write_ulonglong(value.EtherStatsPkts1024to1518Octets);
        ostream.write_ulonglong(value.EtherStatsBroadcastPkts);
        ostream.write_ulonglong(value.EtherStatsMulticastPkts);
        ostream.write_ulonglong(value.EtherStatsOversizePkts);
        ostream.write_ulonglong(value.EtherStatsJabbers);
        ostream.write_ulonglong(value.EtherStatsOctets);
        ostream.write_ulonglong(value.EtherStatsCRCAlignErrors);
        // Adding a counter after ReceiveUnknownOpcodeFrames still needs matching entries in type()
        // and read.
        ostream.write_ulonglong(value.ReceivePauseFrames);
        ostream.write_ulonglong(value.ReceiveControlFrames);
        ostream.write_ulonglong(value.ReceiveUnknownOpcodeFrames);
    }

}
