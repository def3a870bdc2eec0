/*
 * Converts the field-less xVcatNotReconfigurable exception to and from its CORBA encoding, the
 * repository id string alone. write writes id(), and read reads a string and accepts only that id.
 * insert and extract use the same steps on an Any carrying the TypeCode from type().
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xVcatNotReconfigurableHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        // Built through the default ORB from id(), the name and an empty member list, which
        // matches the absence of fields in write and read; stored so later calls skip the ORB.
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xVcatNotReconfigurableHelper.id(), "xVcatNotReconfigurable", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xVcatNotReconfigurable that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static xVcatNotReconfigurable extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xVcatNotReconfigurable:1.0";
    }

    public static xVcatNotReconfigurable read(InputStream istream) {
        xVcatNotReconfigurable that = new xVcatNotReconfigurable();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xVcatNotReconfigurable that) {
        ostream.write_string(id());
    }
}
