/*
 * Treats tRingNodeId as an alias of an unsigned 32-bit integer mapped to a Java int, and provides
 * its alias type code along with stream and Any conversion. read and write move the bare value
 * with read_ulong and write_ulong, and insert and extract route through them.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.ORB;

public final class tRingNodeIdHelper {
    
    /**
     * Alias type code, created on the first type() call and cached.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    
    /**
     * Sets the Any's type, writes the int into a fresh output stream, and reads those bytes back
     * into the Any.
     */
    public static void insert (final org.omg.CORBA.Any any, final int that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }
    
    public static int extract (final org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }
    
    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // The aliased primitive kind must agree with the read_ulong and write_ulong calls
            // below.
            _type = ORB.init().create_alias_tc (
                id(),
                "tRingNodeId",
                ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int (5))
                );
        }
        return _type;
    }
    
    public static String id () {
        return "IDL:OpticsTopology/tRingNodeId:1.0";
    }
    
    /**
     * Values above Integer.MAX_VALUE on the wire come back negative, so an unsigned 3000000000
     * reads as -1294967296.
     */
    public static int read (final org.omg.CORBA.portable.InputStream istream) {
        final int temp;
        temp = istream.read_ulong();
        return temp;
    }
    
    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final int value) {
        ostream.write_ulong(value);
    }
}
