/*
 * Converts sParameterValue to and from CORBA streams and Any values, and supplies its struct type
 * code. The boolean, the signed int and the nested sRange are read and written in one fixed order,
 * which the StructMember array in type() mirrors. The range member is handled entirely by
 * sRangeHelper, and insert and extract reuse read and write.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

public final class sParameterValueHelper {
    /**
     * Cached type code, built on the first type() call and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    
    /**
     * Sets the Any's type, marshals the value into a new output stream, and then loads those bytes
     * back into the Any.
     */
    public static void insert (final org.omg.CORBA.Any any, final sParameterValue that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    
    /**
     * Reads from the Any's stream without checking that the Any holds this type.
     */
    public static sParameterValue extract (final org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }
    
    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // The member order and primitive kinds must agree with the read and write calls below,
            // or the type code will misdescribe the encoded bytes.
            _type = ORB.init().create_struct_tc (
                id(),
                "sParameterValue",
                new StructMember [] {
                    new StructMember(
                        "isReadOnly",
                        ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (8)),
                        null
                        ),
                    new StructMember(
                        "currentValue",
                        ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (3)),
                        null
                        ),
                    new StructMember(
                        "range",
                        sellatix.cms.idl.Optics.sRangeHelper.type(),
                        null
                        )
                }
                );
        }
        return _type;
    }
    
    public static String id () {
        return "IDL:OpticsTopology/sParameterValue:1.0";
    }
    
    /**
     * Fields are read in wire order: the flag, then the signed current value, then the nested
     * range.
     */
    public static sParameterValue read (final org.omg.CORBA.portable.InputStream istream) {
        final sParameterValue value = new sParameterValue();
        value.isReadOnly = istream.read_boolean ();
        value.currentValue = istream.read_long ();
        value.range = sellatix.cms.idl.Optics.sRangeHelper.read (istream);
        return value;
    }
    
    /**
     * Must stay in the same order as read; the range is written last because read expects it after
     * the two primitives.
     */
    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sParameterValue value) {
        ostream.write_boolean (value.isReadOnly);
        ostream.write_long (value.currentValue);
        sellatix.cms.idl.Optics.sRangeHelper.write (ostream,value.range);
    }
    
}
