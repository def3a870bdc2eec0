/*
 * Marshals sTimedIdStats as an IDL struct: the first member is the sIdStatsSeries sequence and the
 * second is an unsigned long time stamp. Both read and write go through sIdStatsSeriesHelper for
 * the array, so the series layout of a count followed by its elements is nested inside this
 * struct.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;

public final class sTimedIdStatsHelper {
    private static TypeCode _type = null;
    public static TypeCode type () {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sTimedIdStats", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember( "statsSeries", sIdStatsSeriesHelper.type(), null), new org.omg.CORBA.StructMember( "timeStamp", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null)});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Rmon.sTimedIdStats that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Rmon.sTimedIdStats extract (org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id () {
        return "IDL:Rmon/sTimedIdStats:1.0";
    }

    public static sellatix.cms.idl.Rmon.sTimedIdStats read (org.omg.CORBA.portable.InputStream istream) {
        sellatix.cms.idl.Rmon.sTimedIdStats value = new sellatix.cms.idl.Rmon.sTimedIdStats();
        value.statsSeries = sIdStatsSeriesHelper.read(istream);
        // timeStamp is read after the whole series, so it must also be written after it. A value
        // above 2147483647 comes back negative in the Java int.
        value.timeStamp = istream.read_ulong();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Rmon.sTimedIdStats value) {
        sIdStatsSeriesHelper.write(ostream, value.statsSeries);
        ostream.write_ulong(value.timeStamp);
    }

}
