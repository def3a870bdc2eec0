/*
 * Converts sParameterKey to and from CORBA streams and Any values, and describes it with a struct
 * type code. read and write handle the six members in one fixed order, which matches the
 * StructMember array in type(). Each enum member is delegated to its own helper. insert and
 * extract reuse read and write through the Any's own streams.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

public final class sParameterKeyHelper {
    /**
     * Cached struct type code, built on the first type() call and returned unchanged by later
     * calls.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    
    /**
     * Sets the Any's type first, then marshals the key into a fresh output stream, then loads
     * those bytes back into the Any as its value.
     */
    public static void insert (final org.omg.CORBA.Any any, final sParameterKey that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    
    /**
     * Decodes straight from the Any's stream without comparing the Any's type code with type().
     */
    public static sParameterKey extract (final org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }
    
    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // The member list must match read and write one for one, in order and in primitive
            // kind. If one of them changes alone, the type code describes a layout that the
            // streams do not use.
            _type = ORB.init().create_struct_tc (
                id(),
                "sParameterKey",
                new StructMember [] {
                    new StructMember(
                        "side",
                        eNodeSideHelper.type(),
                        null
                        ),
                    new StructMember(
                        "cat",
                        eParamCategoryHelper.type(),
                        null
                        ),
                    new StructMember(
                        "type",
                        eParamTypeHelper.type(),
                        null
                        ),
                    new StructMember(
                        "spectrum",
                        eSpectrumGranularityHelper.type(),
                        null
                        ),
                    new StructMember(
                        "spectrumIndex",
                        ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (5)),
                        null
                        ),
                    new StructMember(
                        "dwdmIO",
                        eDwdmIOHelper.type(),
                        null
                        )
                }
                );
        }
        return _type;
    }
    
    public static String id () {
        return "IDL:OpticsTopology/sParameterKey:1.0";
    }
    
    /**
     * Starts from a default-constructed key and overwrites every field in turn, so nothing is left
     * at its default value.
     */
    public static sParameterKey read (final org.omg.CORBA.portable.InputStream istream) {
        final sParameterKey value = new sParameterKey();
        value.side = eNodeSideHelper.read (istream);
        value.cat = eParamCategoryHelper.read (istream);
        value.type = eParamTypeHelper.read (istream);
        value.spectrum = eSpectrumGranularityHelper.read (istream);
        // read_ulong yields a Java int, so an unsigned 4294967295 on the wire arrives as -1.
        value.spectrumIndex = istream.read_ulong ();
        value.dwdmIO = eDwdmIOHelper.read (istream);
        return value;
    }
    
    /**
     * Writes the fields in exactly the order read consumes them; swapping any two of these calls
     * would misalign every later field.
     */
    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sParameterKey value) {
        eNodeSideHelper.write (ostream,value.side);
        eParamCategoryHelper.write (ostream,value.cat);
        eParamTypeHelper.write (ostream,value.type);
        eSpectrumGranularityHelper.write (ostream,value.spectrum);
        ostream.write_ulong (value.spectrumIndex);
        eDwdmIOHelper.write (ostream,value.dwdmIO);
    }
    
}
