/*
 * Marshals the sIdStats struct for CORBA. write emits count as an unsigned 64-bit value and then
 * hands statId to eStatsIdHelper, and read decodes the same two fields in that order. insert and
 * extract pass a struct through an Any's streams using these methods, and type() builds the struct
 * TypeCode on first use and caches it.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//-------------------------------------------------------------------
//      sIdStatsHelper
public final class sIdStatsHelper {

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_struct_tc(
                    id(), "sIdStats", new StructMember[]{
                new StructMember("count", tCounter64Helper.type(), null),
                new StructMember("statId", eStatsIdHelper.type(), null),});
        }
        return _type;
    }

    public static void insert(Any any, sIdStats s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sIdStats extract(Any any) {
        return (read(any.create_input_stream()));
    }

    public static String id() {
        return "IDL:Rmon/sIdStats:1.0";
    }

    public static sIdStats read(InputStream is) {
        sIdStats s = new sIdStats();
        // Counts above Long.MAX_VALUE come back as negative longs, since Java has no unsigned
        // 64-bit type.
        s.count = is.read_ulonglong();
        s.statId = eStatsIdHelper.read(is);

        return s;
    }

    public static void write(OutputStream os, sIdStats s) {

        os.write_ulonglong(s.count);
        eStatsIdHelper.write(os, s.statId);
    }
}
