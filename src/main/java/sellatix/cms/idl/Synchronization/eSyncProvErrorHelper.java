/*
 * Static helper that encodes eSyncProvError values as one IDL long, reads them back through
 * from_int, moves them in and out of Any containers, and builds the enum TypeCode under the
 * repository id from id(). insert, extract and eSyncProvErrorHolder all share the write and read
 * here.
 */
package sellatix.cms.idl.Synchronization;

public final class eSyncProvErrorHelper {
    /**
     * Created by the first type() call and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            // The fourteen names follow code order 0 to 13, because each name's position is its
            // ordinal in the TypeCode.
            _type = _orb.create_enum_tc(id(), "eSyncProvError",
                    new String[]{"INVALID_FORMAT", "INVALID_CODING", "INVALID_AISTHRESHOLD", "INVALID_FACILITY",
                            "INVALID_REFSRC", "INVALID_REFSRC_EXT", "INVALID_REFSRC_MAX_COMBO", "INVALID_REFSRC_DUP",
                            "INVALID_TIMING_MODE", "INVALID_SABIT", "CODING_NOTAPPLICABLE", "FORMAT_NOTAPPLICABLE",
                            "SABIT_NOTAPPLICABLE", "SYNC_ALREADY_DEFINED_FOR_PROTGRP"});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eSyncProvError that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eSyncProvError extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Synchronization/eSyncProvError:1.0";
    }

    public static eSyncProvError read(org.omg.CORBA.portable.InputStream istream) {
        return eSyncProvError.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             eSyncProvError value) {
        ostream.write_long(value.value());
    }

}
