/*
 * Converts sL2scPosPortStats to and from CORBA streams and Any values. type() lazily builds and
 * caches a struct TypeCode with fifteen members, all of the same numbered primitive kind. read and
 * write then move each counter with read_ulonglong and write_ulonglong in member order. insert
 * pairs write with read_value to load an Any, and extract runs read over an Any's stream. The
 * TypeCode list, read and write must always list the counters in the same sequence, since nothing
 * on the wire names them.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;

final public class sL2scPosPortStatsHelper {
    /**
     * Holds the TypeCode after the first type() call; it stays null until then.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Lists the fifteen counters in the exact order that read and write use. The numbered
            // kind repeated here must match the ulonglong stream calls, or an Any built with this
            // TypeCode would describe bytes it does not contain.
            _type = ORB.init().create_struct_tc(id(),
                    "sL2scPosPortStats",
                    new org.omg.CORBA.StructMember[] {
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxPreHdlcBytes",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxPostHdlcBytes",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxPackets",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxNormalPackets",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxShorts",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxRunts",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxLongs",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxTotalErrors",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxCrcErrors",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxInputDropPackets",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsRxInputAbortPackets",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsTxPreHdlcBytes",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsTxPostHdlcBytes",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsTxPackets",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "PosStatsPortDropCounts",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(24)),
                                    null) });
        }
        return _type;
    }

    /**
     * Creates the output stream, sets the TypeCode, encodes s, and then read_value stores those
     * bytes in the Any under the same TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, sL2scPosPortStats s) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes from the Any's stream without checking its TypeCode, so passing an Any that holds
     * another type yields misread counters or a stream error.
     */
    public static sL2scPosPortStats extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:EtherMedia/sL2scPosPortStats:1.0";
    }

    /**
     * Each counter is 8 bytes, so one struct is 120 bytes of payload plus any alignment padding
     * before the first counter.
     */
    public static sL2scPosPortStats read(org.omg.CORBA.portable.InputStream istream) {
        sL2scPosPortStats s = new sL2scPosPortStats();
        // The first eleven reads fill the Rx fields, the next three fill the Tx fields, and the
        // last fills PosStatsPortDropCounts, matching the TypeCode order.
        s.PosStatsRxPreHdlcBytes = istream.read_ulonglong();
        s.PosStatsRxPostHdlcBytes = istream.read_ulonglong();
        s.PosStatsRxPackets = istream.read_ulonglong();
        s.PosStatsRxNormalPackets = istream.read_ulonglong();
        s.PosStatsRxShorts = istream.read_ulonglong();
        s.PosStatsRxRunts = istream.read_ulonglong();
        s.PosStatsRxLongs = istream.read_ulonglong();
        s.PosStatsRxTotalErrors = istream.read_ulonglong();
        s.PosStatsRxCrcErrors = istream.read_ulonglong();
        s.PosStatsRxInputDropPackets = istream.read_ulonglong();
        s.PosStatsRxInputAbortPackets = istream.read_ulonglong();
        s.PosStatsTxPreHdlcBytes = istream.read_ulonglong();
        s.PosStatsTxPostHdlcBytes = istream.read_ulonglong();
        s.PosStatsTxPackets = istream.read_ulonglong();
        // The last value read. Any bytes after it belong to whatever the caller decodes next.
        s.PosStatsPortDropCounts = istream.read_ulonglong();
        return s;
    }

    /**
     * Writes in the same sequence that read expects. A null s throws NullPointerException before
     * anything is written.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sL2scPosPortStats s) {
        ostream.write_ulonglong(s.PosStatsRxPreHdlcBytes);
        ostream.write_ulonglong(s.PosStatsRxPostHdlcBytes);
        ostream.write_ulonglong(s.PosStatsRxPackets);
        ostream.write_ulonglong(s.PosStatsRxNormalPackets);
        ostream.write_ulonglong(s.PosStatsRxShorts);
        ostream.write_ulonglong(s.PosStatsRxRunts);
        ostream.write_ulonglong(s.PosStatsRxLongs);
        ostream.write_ulonglong(s.PosStatsRxTotalErrors);
        ostream.write_ulonglong(s.PosStatsRxCrcErrors);
        ostream.write_ulonglong(s.PosStatsRxInputDropPackets);
        ostream.write_ulonglong(s.PosStatsRxInputAbortPackets);
        ostream.write_ulonglong(s.PosStatsTxPreHdlcBytes);
        ostream.write_ulonglong(s.PosStatsTxPostHdlcBytes);
        ostream.write_ulonglong(s.PosStatsTxPackets);
        // Ends the struct. There is no count or terminator, so a reader must know the layout in
        // advance.
        ostream.write_ulonglong(s.PosStatsPortDropCounts);
    }
}
