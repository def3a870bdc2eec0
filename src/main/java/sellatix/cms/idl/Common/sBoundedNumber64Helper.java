/*
 * Marshals sBoundedNumber64 as two consecutive 64-bit integers, maximum first, with a struct
 * TypeCode built once and cached. insert and extract reuse read and write to move values through
 * an Any.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class sBoundedNumber64Helper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Both members take their TypeCode from tCounter64Helper, while read and write use
            // 64-bit longlong calls, so the two must describe the same wire type.
            _type = ORB.init().create_struct_tc (id(), "sBoundedNumber64", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember ("maxValue", tCounter64Helper.type(), null),
                new org.omg.CORBA.StructMember ("minValue", tCounter64Helper.type(), null)});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sBoundedNumber64 that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sBoundedNumber64 extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id() {return "IDL:Common/sBoundedNumber64:1.0";}

    public static sBoundedNumber64 read (org.omg.CORBA.portable.InputStream istream) {
        sBoundedNumber64 value = new sBoundedNumber64();
        value.maxValue =  istream.read_longlong ();
        value.minValue =  istream.read_longlong ();
        return value;
    }

    /**
     * For max 9000000000 and min 0, the stream receives 9000000000 then 0; swapping these lines
     * would exchange the bounds on decoding.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, sBoundedNumber64 value) {
        ostream.write_longlong (value.maxValue);
        ostream.write_longlong (value.minValue);
    }
}
