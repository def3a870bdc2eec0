/*
 * Converts eIosConfigType for CORBA. It reads and writes the type as a 32-bit long holding its
 * ordinal, stores it in Any values, and builds an enum TypeCode whose member names follow ordinal
 * order 0 to 2.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eIosConfigTypeHelper {
    private static TypeCode _type = null;


    /**
     * Creates the TypeCode on first use and caches it; the argumentless ORB.init() returns the
     * singleton ORB, which serves only as a factory here.
     */
    public static TypeCode type() {
        if (_type == null) {


            ORB orb = ORB.init();
            _type = orb.create_enum_tc(id(), "eIosConfigType", new String[]{"STARTUP_CONFIG", "RUNNING_CONFIG", "NETWORK_CONFIG"});
        }


        return _type;
    }


    /**
     * Sets the Any's type, writes the value to a scratch stream, then loads the Any's value from
     * that stream.
     */
    public static void insert(Any any, eIosConfigType type) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, type);
        any.read_value(out.create_input_stream(), type());
    }


    public static eIosConfigType extract(Any any) {
        return read(any.create_input_stream());
    }


    public static String id() {
        return "IDL:IosConfig/eIosConfigType:1.0";
    }


    /**
     * A received ordinal outside 0 to 2 makes from_int raise BAD_PARAM.
     */
    public static eIosConfigType read(InputStream stream) {
        return eIosConfigType.from_int(stream.read_long());
    }


    public static void write(OutputStream stream, eIosConfigType type) {
        stream.write_long(type.value());
    }
}
