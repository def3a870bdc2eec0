/*
 * Converts eMonitorType to and from CORBA streams and Any values as a 32-bit integer code, with a
 * TypeCode that lists the four names.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eMonitorTypeHelper {
private static TypeCode _type = null;
public static TypeCode type() {
if (_type == null) {
// Created on the first call and cached in _type; the names must stay in code order, as index 2 is
// MON_TANDEM_CONN1 because its code is 2.
_type = ORB.init().create_enum_tc(id(),"eMonitorType", new String[] { "MON_SECTION", "MON_PATH", "MON_TANDEM_CONN1", "MON_TANDEM_CONN2"});
}
return _type;
}
public static void insert(Any any, eMonitorType val) {
any.type(type());
OutputStream out = any.create_output_stream();
write(out, val);
any.read_value(out.create_input_stream(), type());
}
public static eMonitorType extract(Any any) {
return read(any.create_input_stream());
}
public static String id() { return "IDL:Dwdm/eMonitorType:1.0";}
public static eMonitorType read(InputStream in) { return eMonitorType.from_int(in.read_long());}
public static void write(OutputStream out, eMonitorType val) { out.write_long(val.value()); }
}
