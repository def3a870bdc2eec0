/*
 * Marshals sOTNLineThresholds as a fixed block of four sOTNThresholds with no length prefix. Each
 * element is encoded by sOTNThresholdsHelper. type() declares the same four-element array, and
 * insert and extract pass values through an Any using write and read.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sOTNLineThresholdsHelper
{
    public static void insert(Any any, sOTNLineThresholds that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOTNLineThresholds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null) {
            // The array length of 4 given here is what read allocates and what write checks
            // against.
            _type = ORB.init().create_struct_tc(
                    id(),
                    "sOTNLineThresholds",
                    new StructMember[] {
                            new StructMember("otnTh",
                                    ORB.init().create_array_tc(4,
                                            sOTNThresholdsHelper.type()),
                                    null)});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sOTNLineThresholds:1.0";
    }

    public static sOTNLineThresholds read(org.omg.CORBA.portable.InputStream istream)
    {
        sOTNLineThresholds value = new sOTNLineThresholds();
        // Four elements are decoded in order; nothing on the wire says how many there are.
        value.otnTh = new sOTNThresholds[4];
        for(int __i1 = 0; __i1 < value.otnTh.length; ++__i1)
            value.otnTh[__i1] = sOTNThresholdsHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOTNLineThresholds value)
    {
        // Fewer than four entries throws MARSHAL, for example "Incorrect array size 3, expecting
        // 4". Entries past index 3 are never written, and a null array throws
        // NullPointerException.
        if(value.otnTh.length < 4)
            throw new MARSHAL("Incorrect array size " + value.otnTh.length + ", expecting " + 4);
        for(int __i1 = 0; __i1 < 4; ++__i1)
            sOTNThresholdsHelper.write(ostream, value.otnTh[__i1]);
    }
}
