/*
 * Marshals sBoundedNumber as two consecutive 32-bit integers, maxValue then minValue, caching a
 * struct TypeCode built on first use. insert and extract push values through an Any with the same
 * read and write.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class sBoundedNumberHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Member order maxValue then minValue must match the read and write order below, and
            // the TCKind.from_int(3) kind must agree with read_long and write_long.
            _type = ORB.init().create_struct_tc (id(), "sBoundedNumber", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember ("maxValue", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null),
                new org.omg.CORBA.StructMember ("minValue", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null)});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sBoundedNumber that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sBoundedNumber extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id() {return "IDL:Common/sBoundedNumber:1.0";}

    /**
     * Fields come back in write order: a stream written for max 10 and min 2 decodes as maxValue
     * 10 and minValue 2.
     */
    public static sBoundedNumber read (org.omg.CORBA.portable.InputStream istream) {
        sBoundedNumber value = new sBoundedNumber();
        value.maxValue =  istream.read_long ();
        value.minValue =  istream.read_long ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sBoundedNumber value) {
        ostream.write_long (value.maxValue);
        ostream.write_long (value.minValue);
    }
}
