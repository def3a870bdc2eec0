/*
 * Marshals sTimedStats as an IDL struct of an unsigned 64-bit count, typed by tCounter64Helper,
 * followed by an unsigned 32-bit time stamp. read and write keep that field order, which also
 * matches the member order in the struct TypeCode.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;

public final class sTimedStatsHelper {
    private static TypeCode _type = null;
    public static TypeCode type () {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sTimedStats", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember( "count", tCounter64Helper.type(), null), new org.omg.CORBA.StructMember( "timeStamp", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null)});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sTimedStats that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sTimedStats extract (org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id () {
        return "IDL:Rmon/sTimedStats:1.0";
    }

    public static sTimedStats read (org.omg.CORBA.portable.InputStream istream) {
        sTimedStats value = new sTimedStats();
        // Java long is signed, so a counter above 9223372036854775807 arrives as a negative
        // number. The bits are unchanged, and write sends them back as they were.
        value.count = istream.read_ulonglong();
        value.timeStamp = istream.read_ulong();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sTimedStats value) {
        ostream.write_ulonglong(value.count);
        ostream.write_ulong(value.timeStamp);
    }

}
