/*
 * Marshals the xVcatMemberNotOutOfGroup exception, which has no fields, as just its repository id.
 * write outputs id(), and read reads a string and throws MARSHAL if it differs. insert and extract
 * run an Any through them under the exception TypeCode that type() makes on first request and then
 * reuses.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xVcatMemberNotOutOfGroupHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xVcatMemberNotOutOfGroupHelper.id(), "xVcatMemberNotOutOfGroup", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xVcatMemberNotOutOfGroup that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static xVcatMemberNotOutOfGroup extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xVcatMemberNotOutOfGroup:1.0";
    }

    public static xVcatMemberNotOutOfGroup read(InputStream istream) {
        xVcatMemberNotOutOfGroup that = new xVcatMemberNotOutOfGroup();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    /**
     * The that argument is never read, since the exception carries nothing beyond its id, so a
     * null argument writes the same string.
     */
    public static void write(OutputStream ostream, xVcatMemberNotOutOfGroup that) {
        ostream.write_string(id());
    }
}
