/*
 * Marshals the alias tTunnelId, a 16-bit value kept in a Java short, using the unsigned-short
 * stream calls. insert and extract carry it through an Any. type() lazily builds the alias
 * TypeCode over a primitive TypeCode and caches it statically for later calls.
 */
package sellatix.cms.idl.UcpCircuits;

public final class tTunnelIdHelper {

    /**
     * Holds the alias TypeCode once type() has built it.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, short that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Re-reads the marshalled bytes into the Any so its type and value agree.
        any.read_value(out.create_input_stream(), type());
    }


    public static short extract(org.omg.CORBA.Any any) {
        // Reads without checking the Any's TypeCode.
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Built only on the first call; later calls return the cached object.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),
                                                             "tTunnelId",
                                                             org.
                                                             omg.
                                                             CORBA.
                                                             ORB.
                                                             init().
                                                             get_primitive_tc(org.
                                                                              omg.
                                                                              CORBA.
                                                                              TCKind.
                                                                              from_int(4)));
        }
        return _type;
    }

    public static String id() {
        return "IDL:UcpCircuits/tTunnelId:1.0";
    }


    public static short read(org.omg.CORBA.portable.InputStream istream) {
        short value = (short) 0;
        // The preset zero is always overwritten; wire value 50000 reads as -15536 in Java.
        value = istream.read_ushort();
        return value;
    }


    public static void write(org.omg.CORBA.portable.OutputStream ostream, short value) {
        // A negative Java short is sent as its unsigned counterpart, for example -2 as 65534.
        ostream.write_ushort(value);
    }

}
