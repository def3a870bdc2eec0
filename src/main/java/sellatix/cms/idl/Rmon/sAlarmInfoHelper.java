/*
 * Marshals the sAlarmInfo struct for CORBA. write emits alarmIndex as an unsigned short and then
 * passes adminInfo to sAlarmAdminInfoHelper, and read consumes the same two fields in the same
 * order. insert and extract move a struct into and out of an Any through these methods, and type()
 * caches the struct TypeCode in a static field.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//-------------------------------------------------------------------
//      sAlarmInfoHelper
public final class sAlarmInfoHelper {

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // The member order here must match the order that read and write use on the wire.
            _type = _orb.create_struct_tc(
                    id(), "sAlarmInfo", new StructMember[]{
                new StructMember("alarmIndex", tAlarmIndexHelper.type(), null),
                new StructMember("adminInfo", sAlarmAdminInfoHelper.type(), null),});
        }
        return _type;
    }

    public static void insert(Any any, sAlarmInfo s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sAlarmInfo extract(Any any) {
        return (read(any.create_input_stream()));
    }

    public static String id() {
        return "IDL:Rmon/sAlarmInfo:1.0";
    }

    public static sAlarmInfo read(InputStream is) {
        sAlarmInfo s = new sAlarmInfo();
        // Unsigned values above 32767 arrive as negative shorts; for example, 65535 becomes -1.
        s.alarmIndex = is.read_ushort();
        s.adminInfo = sAlarmAdminInfoHelper.read(is);

        return s;
    }

    public static void write(OutputStream os, sAlarmInfo s) {

        os.write_ushort(s.alarmIndex);
        sAlarmAdminInfoHelper.write(os, s.adminInfo);
    }
}
