/*
 * Marshals sShelfInfo as a CORBA struct of five members: the id as an unsigned short, then role,
 * position, LAN setting and voltage values, each through its own helper. read builds a new object
 * in that order, write emits the same order, and type() mirrors it for use with Anys.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Node.sPwrMonVoltageHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sShelfInfoHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// Cached after the first call; building it also triggers type() on every nested
			// helper, including sPwrMonVoltageHelper from the Node package.
			_type = ORB.init().create_struct_tc(sShelfInfoHelper.id(), "sShelfInfo",
							new StructMember[] {
							new StructMember("shelfId", tShelfIdHelper.type(), null),
							new StructMember("role", eShelfRoleHelper.type(), null),
							new StructMember("position", sShelfPositionHelper.type(), null),
							new StructMember("msLanConfig", eMultishelfLanConfigHelper.type(), null),
							new StructMember("pwrMonValues", sPwrMonVoltageHelper.type(), null)});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sShelfInfo val) {
		// The type is set before the stream is created, and read_value below sets it again from
		// the same TypeCode, so the Any ends up with this TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sShelfInfo extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Equipment/sShelfInfo:1.0";
	}

	public static sShelfInfo read(org.omg.CORBA.portable.InputStream in) {
		sShelfInfo result = new sShelfInfo();
		// Example: a wire value of 40000 reads back as -25536, because ushort maps to Java short.
		result.shelfId = in.read_ushort();
		result.role = eShelfRoleHelper.read(in);
		result.position = sShelfPositionHelper.read(in);
		result.msLanConfig = eMultishelfLanConfigHelper.read(in);
		result.pwrMonValues = sPwrMonVoltageHelper.read(in);
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, sShelfInfo s) {
		out.write_ushort(s.shelfId);
		eShelfRoleHelper.write(out, s.role);
		sShelfPositionHelper.write(out, s.position);
		eMultishelfLanConfigHelper.write(out, s.msLanConfig);
		sPwrMonVoltageHelper.write(out, s.pwrMonValues);
	}
}
