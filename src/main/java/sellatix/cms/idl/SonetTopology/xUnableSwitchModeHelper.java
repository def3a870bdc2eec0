/*
 * Marshals xUnableSwitchMode, which carries no data, so its wire form is just the repository id
 * string. write emits that id, and read checks it and returns a new instance. insert and extract
 * run an Any through the same two methods, tagged with the TypeCode that type() builds on first
 * use.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xUnableSwitchModeHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_exception_tc(xUnableSwitchModeHelper.id(), "xUnableSwitchMode", new StructMember[0]);
        }
        return _type;
    }

    public static void insert(Any any, xUnableSwitchMode that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Copies the written id back as the Any's contents so that extract can later hand it to
        // read.
        any.read_value(out.create_input_stream(), type());
    }

    public static xUnableSwitchMode extract(Any that) {
        return read(that.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetTopology/xUnableSwitchMode:1.0";
    }

    public static xUnableSwitchMode read(InputStream istream) {
        xUnableSwitchMode that = new xUnableSwitchMode();
        String s = istream.read_string();
        if (!s.equals(id())) {
            throw new MARSHAL("wrong id");
        }
        return that;
    }

    public static void write(OutputStream ostream, xUnableSwitchMode that) {
        ostream.write_string(id());
    }
}
