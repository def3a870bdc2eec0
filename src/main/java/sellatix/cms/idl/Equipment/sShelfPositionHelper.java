/*
 * Marshals sShelfPosition as two consecutive unsigned shorts, rack number first and position in
 * rack second, and type() describes the same two ushort members using primitive TypeCodes.
 * sShelfInfo and sShelfInfoSubset embed this struct through their helpers, so its layout affects
 * both.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sShelfPositionHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_struct_tc(sShelfPositionHelper.id(), "sShelfPosition",
							new StructMember[] {
							new StructMember("rackNumber",  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)), null),
							new StructMember("positionInRack", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)), null)});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sShelfPosition val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sShelfPosition extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Equipment/sShelfPosition:1.0";
	}

	public static sShelfPosition read(org.omg.CORBA.portable.InputStream in) {
		sShelfPosition result = new sShelfPosition();
		// A stored value of 65535 reads back as -1 in Java, because ushort maps to short.
		result.rackNumber = in.read_ushort();
		result.positionInRack = in.read_ushort();
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, sShelfPosition s) {
		out.write_ushort(s.rackNumber);
		out.write_ushort(s.positionInRack);
	}
}
