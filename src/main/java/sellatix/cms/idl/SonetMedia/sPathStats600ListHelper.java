/*
 * Converts arrays of sPathStats600 as an unbounded sequence whose TypeCode is an alias named
 * sPathStats600List. On the wire, each array is a count followed by that many structs, and each
 * struct is handled by sPathStats600Helper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStats600ListHelper {

    public static void insert(org.omg.CORBA.Any a,
            sellatix.cms.idl.SonetMedia.sPathStats600[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.SonetMedia.sPathStats600[] extract(
            org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }
    /**
     * Holds the alias TypeCode, built once by type() and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // A bound of 0 makes the sequence unbounded. The alias wraps it under this helper's
            // repository id.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(
                    sellatix.cms.idl.SonetMedia.sPathStats600ListHelper.id(),
                    "sPathStats600List",
                    org.omg.CORBA.ORB.init().create_sequence_tc(
                    0, sellatix.cms.idl.SonetMedia.sPathStats600Helper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:SonetMedia/sPathStats600List:1.0";
    }

    public static sPathStats600[] read(
            org.omg.CORBA.portable.InputStream istream) {
        sPathStats600[] value = null;
        int _len0 = istream.read_long();
        // The count is a signed 32-bit long, so any negative value is rejected before an element
        // is read.
        if (_len0 < 0) {
            throw new org.omg.CORBA.MARSHAL("Sequence length is negative: " + _len0);
        }
        try {
            // available() is used only as a hint. When it reports 0, the check is skipped. For
            // example, a count of 500 with 120 bytes left throws MARSHAL before any element is
            // read.
            int remain = istream.available();
            if (remain > 0 && _len0 > remain) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + remain + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException e) {
            // the length check is only a sanity check; go on without it
        }
        // Elements are collected in a growing list instead of a presized array, so a large count
        // does not allocate its full size up front.
        java.util.List<sPathStats600> items = new java.util.ArrayList<sPathStats600>();
        for (int _o1 = 0; _o1 < _len0; ++_o1) {
            items.add(sellatix.cms.idl.SonetMedia.sPathStats600Helper.read(istream));
        }
        value = items.toArray(new sPathStats600[items.size()]);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
            sPathStats600[] value) {
        // Writes the array length as the count. A null array throws NullPointerException here.
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sellatix.cms.idl.SonetMedia.sPathStats600Helper.write(ostream, value[_i0]);
        }
    }
}
