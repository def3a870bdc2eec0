/*
 * Marshals the sAlarmRunTimeInfo struct for CORBA as three fields in fixed order: lastTimeSent,
 * lastValue and active. read and write must keep that order and the primitive kinds that type()
 * lists, because the receiver decodes by position. insert and extract move a struct into and out
 * of an Any through these methods, and type() builds the struct TypeCode once and caches it in a
 * static field.
 */
package sellatix.cms.idl.Rmon;

import sellatix.cms.idl.Node.tTickCountHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//-------------------------------------------------------------------
//      sAlarmRunTimeInfoHelper
public final class sAlarmRunTimeInfoHelper {

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            _type = _orb.create_struct_tc(
                    id(), "sAlarmRunTimeInfo", new StructMember[]{
                new StructMember("lastTimeSent", tTickCountHelper.type(), null),
                new StructMember("lastValue", tCounter64Helper.type(), null),
                new StructMember("active", _orb.get_primitive_tc(TCKind.from_int(8)), null),});
        }
        return _type;
    }

    public static void insert(Any any, sAlarmRunTimeInfo s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sAlarmRunTimeInfo extract(Any any) {
        return (read(any.create_input_stream()));
    }

    public static String id() {
        return "IDL:Rmon/sAlarmRunTimeInfo:1.0";
    }

    public static sAlarmRunTimeInfo read(InputStream is) {

        sAlarmRunTimeInfo s = new sAlarmRunTimeInfo();
        s.lastTimeSent = is.read_longlong();
        // Unsigned 64-bit values above Long.MAX_VALUE arrive as negative longs.
        s.lastValue = is.read_ulonglong();
        s.active = is.read_boolean();

        return s;
    }

    public static void write(OutputStream os, sAlarmRunTimeInfo s) {
        os.write_longlong(s.lastTimeSent);
        os.write_ulonglong(s.lastValue);
        os.write_boolean(s.active);
    }
}
