/*
 * Streams eRollOperation as a 32-bit long code and rebuilds it with from_int on read. insert and
 * extract move it through an Any. type creates the enum TypeCode on the first call and caches it.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eRollOperationHelper
{

    public eRollOperationHelper()
    {
    }

    public static TypeCode type() {
        if(_type == null) {
            // The names must stay in code order, because the TypeCode's member positions are the
            // values that write sends.
            _type = ORB.init().create_enum_tc(id(), "eRollOperation", new String[] {
                "ROLL_COMPLETE", "ROLL_FINISH", "ROLL_CANCEL", "ROLL_FORCE"
            });
        }
        return _type;
    }

    public static void insert(Any a, eRollOperation that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eRollOperation extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode _type = null;

    public static String id() {
        return "IDL:SonetTopology/eRollOperation:1.0";
    }

    /**
     * An unknown code throws BAD_PARAM after the long has already been consumed from the stream.
     */
    public static eRollOperation read(InputStream istream) {
        return eRollOperation.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eRollOperation value) {
        ostream.write_long(value.value());
    }

}
