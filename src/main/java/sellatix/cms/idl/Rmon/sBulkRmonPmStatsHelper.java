/*
 * Marshals the sBulkRmonPmStats struct for CORBA. write emits ifIndex, then the four fixed-length
 * sTimedStats arrays of 60, 32, 24 and 7 elements, then the eight sample indexes. read consumes
 * them in the same sequence, so both must stay in step with the member list that type() builds.
 * Because the arrays are fixed-length, no element count is written, and the sizes are carried by
 * the TypeCode instead. insert and extract route a struct through an Any's streams, and type()
 * caches its TypeCode in a static field.
 */
package sellatix.cms.idl.Rmon;

import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//-------------------------------------------------------------------
//      sBulkRmonPmStatsHelper
public final class sBulkRmonPmStatsHelper {

    /**
     * Stays null until type() first runs; later calls return the cached TypeCode.
     */
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // Each array member uses create_array_tc with its element count, and the eight index
            // members share one primitive kind; changing any size here means changing the matching
            // loop bounds in read and write.
            _type = _orb.create_struct_tc(
                    id(), "sBulkRmonPmStats", new StructMember[]{
                new StructMember("ifIndex", tIndexHelper.type(), null),
                new StructMember("pm1min", _orb.create_array_tc(60, sTimedStatsHelper.type()), null),
                new StructMember("pm15min", _orb.create_array_tc(32, sTimedStatsHelper.type()), null),
                new StructMember("pm1hour", _orb.create_array_tc(24, sTimedStatsHelper.type()), null),
                new StructMember("pm1day", _orb.create_array_tc(7, sTimedStatsHelper.type()), null),
                new StructMember("startSampleIndex1min", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("lastSampleIndex1min", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("startSampleIndex15min", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("lastSampleIndex15min", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("startSampleIndex1hour", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("lastSampleIndex1hour", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("startSampleIndex1day", _orb.get_primitive_tc(TCKind.from_int(24)), null),
                new StructMember("lastSampleIndex1day", _orb.get_primitive_tc(TCKind.from_int(24)), null),});
        }
        return _type;
    }

    public static void insert(Any any, sBulkRmonPmStats s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sBulkRmonPmStats extract(Any any) {
        return (read(any.create_input_stream()));
    }

    public static String id() {
        return "IDL:Rmon/sBulkRmonPmStats:1.0";
    }

    public static sBulkRmonPmStats read(InputStream is) {

        sBulkRmonPmStats s = new sBulkRmonPmStats();
        s.ifIndex = is.read_ulong();
        // Arrays are allocated at exactly the fixed sizes and filled by decoding one sTimedStats
        // per slot, 60 + 32 + 24 + 7 = 123 elements in total.
        s.pm1min = new sTimedStats[60];
        for (int i = 0; i < 60; i++) {
            s.pm1min[i] = sTimedStatsHelper.read(is);
        }

        s.pm15min = new sTimedStats[32];
        for (int i = 0; i < 32; i++) {
            s.pm15min[i] = sTimedStatsHelper.read(is);
        }

        s.pm1hour = new sTimedStats[24];
        for (int i = 0; i < 24; i++) {
            s.pm1hour[i] = sTimedStatsHelper.read(is);
        }

        s.pm1day = new sTimedStats[7];
        for (int i = 0; i < 7; i++) {
            s.pm1day[i] = sTimedStatsHelper.read(is);
        }

        // The indexes follow the arrays and are read as start/last pairs per period, in the same
        // order write uses.
        s.startSampleIndex1min = is.read_ulonglong();
        s.lastSampleIndex1min = is.read_ulonglong();
        s.startSampleIndex15min = is.read_ulonglong();
        s.lastSampleIndex15min = is.read_ulonglong();
        s.startSampleIndex1hour = is.read_ulonglong();
        s.lastSampleIndex1hour = is.read_ulonglong();
        s.startSampleIndex1day = is.read_ulonglong();
        s.lastSampleIndex1day = is.read_ulonglong();

        return s;
    }

    public static void write(OutputStream os, sBulkRmonPmStats s) {

        os.write_ulong(s.ifIndex);
        // Only a too-short array is rejected with MARSHAL; a longer one passes, and entries past
        // the 60th are not sent. A null array throws NullPointerException when its length is read.
        if (s.pm1min.length < 60) {
            throw new MARSHAL("Incorrect array size " + s.pm1min.length + ", expecting 60");
        }
        for (int i = 0; i < 60; i++) {
            sTimedStatsHelper.write(os, s.pm1min[i]);
        }

        // The same rule applies to the 32-slot array. For example, a 30-element pm15min throws
        // MARSHAL before any of it is written, although ifIndex and all of pm1min are already in
        // the stream.
        if (s.pm15min.length < 32) {
            throw new MARSHAL("Incorrect array size " + s.pm15min.length + ", expecting 32");
        }
        for (int i = 0; i < 32; i++) {
            sTimedStatsHelper.write(os, s.pm15min[i]);
        }

        if (s.pm1hour.length < 24) {
            throw new MARSHAL("Incorrect array size " + s.pm1hour.length + ", expecting 24");
        }
        for (int i = 0; i < 24; i++) {
            sTimedStatsHelper.write(os, s.pm1hour[i]);
        }

        if (s.pm1day.length < 7) {
            throw new MARSHAL("Incorrect array size " + s.pm1day.length + ", expecting 7");
        }
        for (int i = 0; i < 7; i++) {
            sTimedStatsHelper.write(os, s.pm1day[i]);
        }

        // The index order must mirror read: start and then last for each period, from 1min through
        // 1day.
        os.write_ulonglong(s.startSampleIndex1min);
        os.write_ulonglong(s.lastSampleIndex1min);
        os.write_ulonglong(s.startSampleIndex15min);
        os.write_ulonglong(s.lastSampleIndex15min);
        os.write_ulonglong(s.startSampleIndex1hour);
        os.write_ulonglong(s.lastSampleIndex1hour);
        os.write_ulonglong(s.startSampleIndex1day);
        os.write_ulonglong(s.lastSampleIndex1day);
    }
}
