/*
 * Converts eIosConfigRoute for CORBA. It writes and reads the route as a 32-bit long holding its
 * ordinal, stores it in Any values, and builds the enum TypeCode whose member names are listed in
 * ordinal order to match the constants.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eIosConfigRouteHelper {
    private static TypeCode _type = null;


    /**
     * Creates the TypeCode on first use and caches it. The argumentless ORB.init() returns the
     * singleton ORB, which serves here only as a TypeCode factory.
     */
    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_enum_tc(id(), "eIosConfigRoute", new String[]{"TL1", "CTC", "CLI", "TCC", "CTM"});
        }

        return _type;
    }


    /**
     * Sets the Any's type, writes the route to a scratch stream, then loads the Any's value from
     * that stream.
     */
    public static void insert(Any any, eIosConfigRoute route) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, route);
        any.read_value(out.create_input_stream(), type());
    }


    public static eIosConfigRoute extract(Any any) {
        return read(any.create_input_stream());
    }


    public static String id() {
        return "IDL:IosConfig/eIosConfigRoute:1.0";
    }


    public static eIosConfigRoute read(InputStream stream) {
        // A received ordinal outside 0 to 4 makes from_int raise BAD_PARAM.
        return eIosConfigRoute.from_int(stream.read_long());
    }


    public static void write(OutputStream stream, eIosConfigRoute route) {
        stream.write_long(route.value());
    }
}
