/*
 * Converts sSpanLossInfo to and from CORBA streams and Any values, and supplies its struct type
 * code. read and write process index, side, resolution and value in the same fixed order as the
 * StructMember array. index travels unsigned, while resolution and value travel signed. insert and
 * extract reuse read and write through the Any's streams.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

public final class sSpanLossInfoHelper {
    /**
     * Struct type code, created lazily by type() and cached for all later calls.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Sets the Any's type, marshals the record into a new output stream, and reads those bytes
     * back into the Any as its value.
     */
    public static void insert (final Any any, final sSpanLossInfo that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    } // insert

    /**
     * Decodes from the Any's stream without checking the Any's type code.
     */
    public static sSpanLossInfo extract (final Any any) {
        return read(any.create_input_stream());
    } // extract

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Each member's primitive kind here must match its read call below, for example index
            // with read_ulong and resolution with read_long.
            _type = ORB.init().create_struct_tc (
                id(),
                "sSpanLossInfo",
                new StructMember [] {
                new StructMember(
                    "index",
                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (5)),
                    null),
                new StructMember(
                    "side",
                    eNodeSideHelper.type(),
                    null),
                new StructMember(
                    "resolution",
                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (3)),
                    null),
                new StructMember(
                    "value",
                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (3)),
                    null)
          }
                );
        } // if
        return _type;
    } // type

    public static String id () {
        return "IDL:OpticsTopology/sSpanLossInfo:1.0";
    } // id

    public static sSpanLossInfo read (final org.omg.CORBA.portable.InputStream istream) {
        final sSpanLossInfo value = new sSpanLossInfo();
        // index is unsigned on the wire, so values above Integer.MAX_VALUE come back negative,
        // while resolution and value are read as signed ints.
        value.index = istream.read_ulong ();
        value.side = eNodeSideHelper.read (istream);
        value.resolution = istream.read_long ();
        value.value = istream.read_long ();
        return value;
    } // read

    /**
     * Writes the fields in the same order read consumes them.
     */
    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sSpanLossInfo value) {
        ostream.write_ulong (value.index);
        eNodeSideHelper.write (ostream,value.side);
        ostream.write_long (value.resolution);
        ostream.write_long (value.value);
    } // write

} // sSpanLossInfoHelper
