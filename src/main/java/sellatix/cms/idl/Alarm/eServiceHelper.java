/*
 * Marshals eService values as 32-bit integers, reads them back through eService.from_int, and
 * moves them into and out of CORBA Any values using a lazily built enum TypeCode.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eServiceHelper {
    public static eService extract(Any any) {
        return read(any.create_input_stream());
    }

    public static void write(OutputStream output, eService struct) {
        // Writes only the numeric value, so ServiceAffecting goes out as 1; a null struct throws
        // NullPointerException here.
        output.write_long(struct.value());
    }

    public static eService read(InputStream input) {
        return eService.from_int(input.read_long());
    }

    public static TypeCode type() {
        // Built on first use and cached in _type. The member names must stay in numeric order,
        // because each name's position in this array gives its value.
        if (_type == null) {
			_type = ORB.init ().create_enum_tc (id (), "eService", new String[] {"NonServiceAffecting", "ServiceAffecting"});
        }
        return _type;
    }

    public static void insert(Any any, eService struct) {
        any.type(type());
        // The value is marshalled into a scratch stream and then read back into the Any along with
        // the enum TypeCode, so the Any holds both the type and the encoded value.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, struct);
        any.read_value(out.create_input_stream(), type());
    }
    private static TypeCode _type = null;

    public static String id() {
        return "IDL:Alarm/eService:1.0";
    }
}
