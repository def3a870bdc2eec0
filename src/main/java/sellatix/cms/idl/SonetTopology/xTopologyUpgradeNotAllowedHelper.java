/*
 * Converts the field-less xTopologyUpgradeNotAllowed exception to and from CORBA streams and Any
 * values. write emits nothing but the repository id from id(), and read expects exactly that
 * string back. insert and extract wrap the same pair around an Any typed with the exception
 * TypeCode that type() creates once.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xTopologyUpgradeNotAllowedHelper {
    /**
     * Null until type() first runs, then holds the shared TypeCode for all later calls.
     */
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xTopologyUpgradeNotAllowedHelper.id(), "xTopologyUpgradeNotAllowed", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xTopologyUpgradeNotAllowed that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static xTopologyUpgradeNotAllowed extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xTopologyUpgradeNotAllowed:1.0";
    }

    public static xTopologyUpgradeNotAllowed read(InputStream istream) {
        xTopologyUpgradeNotAllowed that = new xTopologyUpgradeNotAllowed();
        String s = istream.read_string();
        // A stream whose leading string is any other id, such as another exception's, is rejected
        // with MARSHAL.
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xTopologyUpgradeNotAllowed that) {
        ostream.write_string(id());
    }
}
