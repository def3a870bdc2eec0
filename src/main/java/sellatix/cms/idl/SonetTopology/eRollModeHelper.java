/*
 * Encodes eRollMode for CORBA as a 32-bit long code and decodes it through from_int. It also moves
 * the value into and out of Any values and supplies a TypeCode that is built once and cached.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eRollModeHelper
{

    public eRollModeHelper()
    {
    }

    public static TypeCode type() {
        if(_type == null) {
            // The two names are in code order, since an enum TypeCode uses each name's position as
            // its value.
            _type = ORB.init().create_enum_tc(id(), "eRollMode", new String[] {
                "AUTO_ROLL", "MANUAL_ROLL"
            });
        }
        return _type;
    }

    public static void insert(Any a, eRollMode that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes the code stored in the Any; a code other than 0 or 1 throws BAD_PARAM.
     */
    public static eRollMode extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode _type = null;

    public static String id() {
        return "IDL:SonetTopology/eRollMode:1.0";
    }

    public static eRollMode read(InputStream istream) {
        return eRollMode.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eRollMode value) {
        ostream.write_long(value.value());
    }

}
