/*
 * Converts eDwdmLineType to and from CORBA streams and Any values, writing each value as its
 * integer code and reading it back through from_int.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eDwdmLineTypeHelper {
private static TypeCode _type = null;
/**
 * Built once on the first call and reused; the name array must follow code order, since index 0 is
 * DWDM_CLIENT for code 0 and index 1 is DWDM_TRUNK for code 1.
 */
public static TypeCode type() {
if (_type == null) {
_type = ORB.init().create_enum_tc(id(),"eDwdmLineType", new String[] { "DWDM_CLIENT", "DWDM_TRUNK"});
}
return _type;
}
public static void insert(Any any, eDwdmLineType val) {
any.type(type());
OutputStream out = any.create_output_stream();
write(out, val);
any.read_value(out.create_input_stream(), type());
}
public static eDwdmLineType extract(Any any) {
return read(any.create_input_stream());
}
public static String id() { return "IDL:Dwdm/eDwdmLineType:1.0";}
public static eDwdmLineType read(InputStream in) { return eDwdmLineType.from_int(in.read_long());}
public static void write(OutputStream out, eDwdmLineType val) { out.write_long(val.value()); }
}
