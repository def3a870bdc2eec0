/*
 * Marshals eTraceFormat on CORBA streams as a 32-bit integer code and moves it into and out of Any
 * values under a three-member enum TypeCode.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eTraceFormatHelper {
private static TypeCode _type = null;
public static TypeCode type() {
if (_type == null) {
_type = ORB.init().create_enum_tc(id(),"eTraceFormat", new String[] { "TRACE_64BYTE_FORMAT", "TRACE_16BYTE_FORMAT", "TRACE_1BYTE_FORMAT"});
}
return _type;
}
public static void insert(Any any, eTraceFormat val) {
any.type(type());
OutputStream out = any.create_output_stream();
write(out, val);
any.read_value(out.create_input_stream(), type());
}
public static eTraceFormat extract(Any any) {
// Decodes through read, so the Any must hold a code from 0 to 2 or BAD_PARAM is thrown.
return read(any.create_input_stream());
}
public static String id() { return "IDL:Dwdm/eTraceFormat:1.0";}
public static eTraceFormat read(InputStream in) { return eTraceFormat.from_int(in.read_long());}
/**
 * Sends only the integer code, e.g. 2 for TRACE_1BYTE_FORMAT; a null val throws
 * NullPointerException.
 */
public static void write(OutputStream out, eTraceFormat val) { out.write_long(val.value()); }
}
