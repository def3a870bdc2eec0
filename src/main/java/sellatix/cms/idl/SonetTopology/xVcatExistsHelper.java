/*
 * Translates the field-less xVcatExists exception to and from CORBA streams and Any values. write
 * outputs the repository id only, and read demands that same string. insert and extract use them
 * with the TypeCode built on the first type() call.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xVcatExistsHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xVcatExistsHelper.id(), "xVcatExists", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xVcatExists that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Expects the Any to hold what insert put there; an Any with a different leading string fails
     * inside read with MARSHAL.
     */
    public static xVcatExists extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xVcatExists:1.0";
    }

    public static xVcatExists read(InputStream istream) {
        xVcatExists that = new xVcatExists();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xVcatExists that) {
        ostream.write_string(id());
    }
}
