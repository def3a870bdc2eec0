/*
 * Marshals sLineInfo field by field: the three enum fields go through their own helpers, then
 * waveLength as an unsigned long and the flag as a boolean, and read mirrors write in the same
 * order. insert and extract wrap that encoding in an Any, and type() caches the struct type code
 * it builds on the first call.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;


public final class sLineInfoHelper
{

	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_struct_tc(id(), "sLineInfo", new StructMember[] { new StructMember("mediumType", eMediumTypeHelper.type(), null), new StructMember("lineCoding", eLineCodingHelper.type(), null), new StructMember("lineType", eLineTypeHelper.type(), null), new StructMember("waveLength", ORB.init().get_primitive_tc(TCKind.from_int(5)), null), new StructMember("usableAsTimingSource", ORB.init().get_primitive_tc(TCKind.from_int(8)), null) });
		}
		return _type;
	}

	public static void insert(Any any, sLineInfo val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sLineInfo extract(Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetMedia/sLineInfo:1.0";
	}

	public static sLineInfo read(InputStream in) {
		sLineInfo val = new sLineInfo();
		val.mediumType = eMediumTypeHelper.read(in);
		val.lineCoding = eLineCodingHelper.read(in);
		val.lineType = eLineTypeHelper.read(in);
		// waveLength travels as an unsigned 32-bit value but lands in a Java int, so a wire value
		// above 2147483647 reads back negative, and a negative int is sent as its unsigned
		// equivalent.
		val.waveLength = in.read_ulong();
		val.usableAsTimingSource = in.read_boolean();
		return val;
	}

	public static void write(OutputStream out, sLineInfo val) {
		eMediumTypeHelper.write(out, val.mediumType);
		eLineCodingHelper.write(out, val.lineCoding);
		eLineTypeHelper.write(out, val.lineType);
		out.write_ulong(val.waveLength);
		out.write_boolean(val.usableAsTimingSource);
	}

}
