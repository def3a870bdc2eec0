/*
 * Marshals sBoundedDenormalizedNumber64 structs field by field: the nested bounds through
 * sBoundedNumber64Helper, then offset and scale as 64-bit integers. type() builds a struct
 * TypeCode once and caches it. insert and extract move values through an Any using the same read
 * and write methods.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class sBoundedDenormalizedNumber64Helper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Member order here must match the order read and write use on the wire: bounds,
            // offset, scale.
            _type = ORB.init().create_struct_tc (id(), "sBoundedDenormalizedNumber64", new org.omg.CORBA.StructMember[] {
                new org.omg.CORBA.StructMember ("bounds", sBoundedNumber64Helper.type(), null),
                new org.omg.CORBA.StructMember ("offset", tCounter64Helper.type(), null),
                new org.omg.CORBA.StructMember ("scale", tCounter64Helper.type(), null)});
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sBoundedDenormalizedNumber64 that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sBoundedDenormalizedNumber64 extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static String id() {return "IDL:Common/sBoundedDenormalizedNumber64:1.0";}

    /**
     * Field order mirrors write exactly: for bounds {max 100, min 0}, offset 5 and scale 10, the
     * stream holds 100, 0, 5, 10 as four 64-bit values.
     */
    public static sBoundedDenormalizedNumber64 read (org.omg.CORBA.portable.InputStream istream) {
        sBoundedDenormalizedNumber64 value = new sBoundedDenormalizedNumber64();
        value.bounds = sBoundedNumber64Helper.read (istream);
        value.offset =  istream.read_longlong ();
        value.scale =  istream.read_longlong ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sBoundedDenormalizedNumber64 value) {
        sBoundedNumber64Helper.write (ostream, value.bounds);
        ostream.write_longlong (value.offset);
        ostream.write_longlong (value.scale);
    }
}
