/*
 * Marshals sStatsSeriesAdminInfo as an IDL struct: interval goes on the wire as an unsigned long,
 * then maxBuckets as an unsigned short. read and write must keep this field order, which also
 * matches the member order in the struct TypeCode.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;

public final class sStatsSeriesAdminInfoHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // The TCKind values given here must describe the same primitive types that read and
            // write use for each member.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sStatsSeriesAdminInfo", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("interval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null), new org.omg.CORBA.StructMember("maxBuckets", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sStatsSeriesAdminInfo that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sStatsSeriesAdminInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Rmon/sStatsSeriesAdminInfo:1.0";
    }

    public static sStatsSeriesAdminInfo read(org.omg.CORBA.portable.InputStream is) {
        sStatsSeriesAdminInfo result = new sStatsSeriesAdminInfo();
        result.interval = is.read_ulong();
        // Java's short is signed, so a wire value above 32767, such as 40000, arrives as -25536.
        result.maxBuckets = is.read_ushort();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, sStatsSeriesAdminInfo s) {
        os.write_ulong(s.interval);
        os.write_ushort(s.maxBuckets);
    }

}
