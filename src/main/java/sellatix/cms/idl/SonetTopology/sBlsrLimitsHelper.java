/*
 * Marshals sBlsrLimits as four 16-bit unsigned values in field order, and describes it with a
 * struct TypeCode of four primitive members. insert and extract go through the same read and
 * write.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrLimitsHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Cached after the first build. All four members use the same primitive kind, and their
		// order must match read and write.
		if (_type == null) {
			_type = org.omg.CORBA.ORB
					.init()
					.create_struct_tc(
							sellatix.cms.idl.SonetTopology.sBlsrLimitsHelper
									.id(),
							"sBlsrLimits",
							new org.omg.CORBA.StructMember[] {
									new org.omg.CORBA.StructMember(
											"maxBlsr",
											org.omg.CORBA.ORB.init()
													.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
											null),
									new org.omg.CORBA.StructMember(
											"max4FBlsr",
											org.omg.CORBA.ORB.init()
													.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
											null),
									new org.omg.CORBA.StructMember(
											"maxNodesIn2FiberRing",
											org.omg.CORBA.ORB.init()
													.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
											null),
									new org.omg.CORBA.StructMember(
											"maxNodesIn4FiberRing",
											org.omg.CORBA.ORB.init()
													.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
											null) });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,
			sellatix.cms.idl.SonetTopology.sBlsrLimits val) {
		// Writes the value to a fresh stream and reads it back, so the Any holds the marshaled
		// bytes under this type.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrLimits extract(
			org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetTopology/sBlsrLimits:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrLimits read(
			org.omg.CORBA.portable.InputStream _in) {
		// read_ushort returns the raw 16 bits in a Java short, so a wire value of 65535 lands as
		// -1. Taking value & 0xFFFF gives back 65535.
		sellatix.cms.idl.SonetTopology.sBlsrLimits value = new sellatix.cms.idl.SonetTopology.sBlsrLimits();
		value.maxBlsr = _in.read_ushort();
		value.max4FBlsr = _in.read_ushort();
		value.maxNodesIn2FiberRing = _in.read_ushort();
		value.maxNodesIn4FiberRing = _in.read_ushort();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out,
			sellatix.cms.idl.SonetTopology.sBlsrLimits value) {
		// write_ushort sends the short's bits unchanged, so -1 goes out as 65535 and comes back as
		// -1 through read.
		_out.write_ushort(value.maxBlsr);
		_out.write_ushort(value.max4FBlsr);
		_out.write_ushort(value.maxNodesIn2FiberRing);
		_out.write_ushort(value.maxNodesIn4FiberRing);
	}
}
