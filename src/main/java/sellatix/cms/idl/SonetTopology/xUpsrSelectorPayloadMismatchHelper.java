/*
 * Serializes the memberless xUpsrSelectorPayloadMismatch exception for CORBA as nothing more than
 * its repository id. write emits id(), and read reads one string and accepts only that id. insert
 * and extract reuse the two for an Any tagged with the TypeCode that type() creates once and
 * caches in _type.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xUpsrSelectorPayloadMismatchHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xUpsrSelectorPayloadMismatchHelper.id(), "xUpsrSelectorPayloadMismatch", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xUpsrSelectorPayloadMismatch that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reading back from the output just written is what stores the value in the Any; extract
        // later reads the id from the Any's input stream.
        any.read_value(out.create_input_stream(), type());
    }

    public static xUpsrSelectorPayloadMismatch extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xUpsrSelectorPayloadMismatch:1.0";
    }

    public static xUpsrSelectorPayloadMismatch read(InputStream istream) {
        xUpsrSelectorPayloadMismatch that = new xUpsrSelectorPayloadMismatch();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xUpsrSelectorPayloadMismatch that) {
        ostream.write_string(id());
    }
}
