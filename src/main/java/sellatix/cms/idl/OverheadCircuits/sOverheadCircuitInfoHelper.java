/*
 * Marshals the circuit-info struct by chaining the helpers of its parts: the source end, then the
 * end list, the type enum and finally the name as a string. read and write walk the fields in that
 * same order, which must match the member order given in the struct TypeCode.
 */
package sellatix.cms.idl.OverheadCircuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOverheadCircuitInfoHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// The name member is declared as a string bounded to 48 characters. That bound lives
			// only in the TypeCode; read and write pass the string straight to the stream.
			_type = ORB.init().create_struct_tc(
					id(),
					"sOverheadCircuitInfo",
					new StructMember[] {
							new StructMember("srcPoint", sOverheadCircuitEndHelper.type(), null),
							new StructMember("destPoints", sOverheadCircuitEndListHelper.type(), null),
							new StructMember("circuitType", eOverheadCircuitTypeHelper.type(), null),
							new StructMember("circuitName", ORB.init().create_string_tc(48), null) });
		}
		return _type;
	}

	public static void insert(Any a, sOverheadCircuitInfo that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sOverheadCircuitInfo extract(Any a) {
		return read(a.create_input_stream());
	}

	public static String id() {
		return "IDL:OverheadCircuits/sOverheadCircuitInfo:1.0";
	}

	/**
	 * Each nested read consumes its own bytes from the shared stream. A failure partway through,
	 * such as a negative count in the end list, aborts the whole struct with MARSHAL.
	 */
	public static sOverheadCircuitInfo read(InputStream istream) {
		sOverheadCircuitInfo value = new sOverheadCircuitInfo();
		value.srcPoint = sOverheadCircuitEndHelper.read(istream);
		value.destPoints = sOverheadCircuitEndListHelper.read(istream);
		value.circuitType = eOverheadCircuitTypeHelper.read(istream);
		value.circuitName = istream.read_string();
		return value;
	}

	/**
	 * A null srcPoint, destPoints or circuitType makes the nested write throw. The name is handed
	 * to write_string as it is.
	 */
	public static void write(OutputStream ostream, sOverheadCircuitInfo value) {
		sOverheadCircuitEndHelper.write(ostream, value.srcPoint);
		sOverheadCircuitEndListHelper.write(ostream, value.destPoints);
		eOverheadCircuitTypeHelper.write(ostream, value.circuitType);
		ostream.write_string(value.circuitName);
	}

}
