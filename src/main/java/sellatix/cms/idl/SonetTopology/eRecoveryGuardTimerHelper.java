/*
 * Moves eRecoveryGuardTimer to and from CORBA streams and Any values. write sends its code as a
 * 32-bit long, and read turns that long back into an instance through from_int. type builds the
 * enum TypeCode on first use and reuses it from _type after that.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eRecoveryGuardTimerHelper
{

    public eRecoveryGuardTimerHelper()
    {
    }

    public static TypeCode type() {
        if(_type == null) {
            // The names are listed in code order because an enum TypeCode's member index is its
            // value. Index 5 must therefore be RGT_2SEC to match from_int(5).
            _type = ORB.init().create_enum_tc(id(), "eRecoveryGuardTimer", new String[] {
                "RGT_0SEC", "RGT_50MSEC", "RGT_100MSEC", "RGT_500MSEC", "RGT_1SEC", "RGT_2SEC", "RGT_3SEC", "RGT_4SEC", "RGT_5SEC", "RGT_6SEC", 
                "RGT_7SEC", "RGT_8SEC", "RGT_9SEC", "RGT_10SEC"
            });
        }
        return _type;
    }

    public static void insert(Any a, eRecoveryGuardTimer that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eRecoveryGuardTimer extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode _type = null;

    public static String id() {
        return "IDL:SonetTopology/eRecoveryGuardTimer:1.0";
    }

    public static eRecoveryGuardTimer read(InputStream istream) {
        return eRecoveryGuardTimer.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eRecoveryGuardTimer value) {
        ostream.write_long(value.value());
    }

}
