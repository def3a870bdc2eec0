/*
 * Moves the field-less xUniDirVcatNotSupported exception between Java objects and CORBA encodings.
 * write puts out only the repository id, and read reads one string and requires it to equal that
 * id. insert and extract apply these to an Any whose TypeCode comes from type(), which builds it
 * lazily through the default ORB.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xUniDirVcatNotSupportedHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xUniDirVcatNotSupportedHelper.id(), "xUniDirVcatNotSupported", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xUniDirVcatNotSupported that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static xUniDirVcatNotSupported extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xUniDirVcatNotSupported:1.0";
    }

    public static xUniDirVcatNotSupported read(InputStream istream) {
        // Created before the id check but returned only if the check passes; there is no field to
        // fill.
        xUniDirVcatNotSupported that = new xUniDirVcatNotSupported();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xUniDirVcatNotSupported that) {
        ostream.write_string(id());
    }
}
