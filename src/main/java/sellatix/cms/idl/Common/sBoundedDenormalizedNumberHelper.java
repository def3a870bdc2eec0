/*
 * Marshals sBoundedDenormalizedNumber structs as the nested bounds pair followed by offset and
 * scale as 32-bit integers. It caches a struct TypeCode built on first use and reuses read and
 * write for Any insertion and extraction.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class sBoundedDenormalizedNumberHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_struct_tc (id(), "sBoundedDenormalizedNumber", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember ("bounds", sBoundedNumberHelper.type(), null),
                new org.omg.CORBA.StructMember ("offset", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null),
                new org.omg.CORBA.StructMember ("scale", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null)});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sBoundedDenormalizedNumber that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sBoundedDenormalizedNumber extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id() {return "IDL:Common/sBoundedDenormalizedNumber:1.0";}

    /**
     * Reads in the same order write emits: bounds {max 50, min -50}, offset 0 and scale 2 arrive
     * as 50, -50, 0, 2, each a 32-bit value.
     */
    public static sBoundedDenormalizedNumber read (org.omg.CORBA.portable.InputStream istream) {
        sBoundedDenormalizedNumber value = new sBoundedDenormalizedNumber();
        value.bounds = sBoundedNumberHelper.read (istream);
        value.offset =  istream.read_long ();
        value.scale =  istream.read_long ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sBoundedDenormalizedNumber value) {
        sBoundedNumberHelper.write (ostream, value.bounds);
        ostream.write_long (value.offset);
        ostream.write_long (value.scale);
    }
}
