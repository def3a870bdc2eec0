/*
 * Marshals eRollFinish as a 32-bit long code and back, and moves it into and out of an Any through
 * insert and extract. It also builds its enum TypeCode on first use and caches it.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eRollFinishHelper
{

    public eRollFinishHelper()
    {
    }

    public static TypeCode type() {
        if(_type == null) {
            _type = ORB.init().create_enum_tc(id(), "eRollFinish", new String[] {
                "RF_UNDETERMINED", "RF_READY", "RF_CANCEL", "RF_COMPLETE"
            });
        }
        return _type;
    }

    /**
     * Writes the value to a scratch output stream, then reads that stream into the Any along with
     * the TypeCode, so the Any holds encoded data of the right type.
     */
    public static void insert(Any a, eRollFinish that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eRollFinish extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode _type = null;

    public static String id() {
        return "IDL:SonetTopology/eRollFinish:1.0";
    }

    public static eRollFinish read(InputStream istream) {
        return eRollFinish.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eRollFinish value) {
        ostream.write_long(value.value());
    }

}
