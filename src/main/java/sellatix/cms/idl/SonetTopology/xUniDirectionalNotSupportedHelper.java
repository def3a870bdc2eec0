/*
 * Encodes and decodes the xUniDirectionalNotSupported exception, which has no members, so the id
 * string is its whole wire form. write writes id(), and read reads a string and throws MARSHAL
 * unless it matches. insert and extract wrap an Any around the same pair using the TypeCode from
 * type().
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xUniDirectionalNotSupportedHelper {
    private static TypeCode _type = null;

    /**
     * Only the first call creates the exception TypeCode from id(), the name and an empty member
     * array; later calls return the stored one.
     */
    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xUniDirectionalNotSupportedHelper.id(), "xUniDirectionalNotSupported", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xUniDirectionalNotSupported that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static xUniDirectionalNotSupported extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xUniDirectionalNotSupported:1.0";
    }

    public static xUniDirectionalNotSupported read(InputStream istream) {
        xUniDirectionalNotSupported that = new xUniDirectionalNotSupported();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xUniDirectionalNotSupported that) {
        ostream.write_string(id());
    }
}
