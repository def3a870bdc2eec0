/*
 * Converts sLaserParams to and from a CORBA stream as three consecutive floats, and wraps that
 * encoding in an Any through insert and extract. type() builds the struct type code on first use
 * and caches it in a static field. Its member list follows the same order as read and write.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;


public final class sLaserParamsHelper
{

	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_struct_tc(id(), "sLaserParams", new StructMember[] { new StructMember("biasCurrent", ORB.init().get_primitive_tc(TCKind.from_int(6)), null), new StructMember("txPower", ORB.init().get_primitive_tc(TCKind.from_int(6)), null), new StructMember("rxPower", ORB.init().get_primitive_tc(TCKind.from_int(6)), null) });
		}
		return _type;
	}

	public static void insert(Any any, sLaserParams val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		// The value is written to a scratch stream and read back, so the Any holds the marshaled
		// form that extract later reads.
		any.read_value(out.create_input_stream(), type());
	}

	public static sLaserParams extract(Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetMedia/sLaserParams:1.0";
	}

	public static sLaserParams read(InputStream in) {
		sLaserParams val = new sLaserParams();
		val.biasCurrent = in.read_float();
		val.txPower = in.read_float();
		val.rxPower = in.read_float();
		return val;
	}

	public static void write(OutputStream out, sLaserParams val) {
		out.write_float(val.biasCurrent);
		out.write_float(val.txPower);
		out.write_float(val.rxPower);
	}

}
