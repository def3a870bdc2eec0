/*
 * Converts eRollError between Java and CORBA. read and write use a 32-bit long that holds the enum
 * code, and insert and extract pass the value through an Any. type returns an enum TypeCode that
 * is built on the first call and cached in _type.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eRollErrorHelper
{

    public eRollErrorHelper()
    {
    }

    public static TypeCode type() {
        if(_type == null) {
            // Member order must match the codes, because a TypeCode enum member's position is its
            // value. ROLL_NOERROR comes first because its code is 0.
            _type = ORB.init().create_enum_tc(id(), "eRollError", new String[] {
                "ROLL_NOERROR", "ROLL_PATHINUSE", "ROLL_MAXDROPS", "ROLL_INVALIDMODE", "ROLL_INVALIDPATH", "ROLL_CONNINLPK", "ROLL_CONNINTAP", "ROLL_CONNINROLL", "ROLL_CONNTYPEERROR", "ROLL_HASVALIDSIGNAL", 
                "ROLL_NOVALIDSIGNAL", "ROLL_NOTINROLL", "ROLL_NOTINCONN", "ROLL_INVALIDFORCE", "ROLL_PORTGROUPCIRCUIT", "ROLL_SELFCONNECTED"
            });
        }
        return _type;
    }

    public static void insert(Any a, eRollError that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eRollError extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode _type = null;

    public static String id() {
        return "IDL:SonetTopology/eRollError:1.0";
    }

    public static eRollError read(InputStream istream) {
        return eRollError.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eRollError value) {
        ostream.write_long(value.value());
    }

}
