/*
 * Encodes and decodes sBlsrProvision for CORBA streams and Any values. write emits the eleven
 * fields in declaration order, handing the two reversion settings to sRevertiveBehaviorHelper, and
 * read consumes them in the same order into a new object. type() lazily builds a struct TypeCode
 * that lists the same eleven members in that order, and insert stamps it onto the Any before
 * filling it.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrProvisionHelper {

	/**
	 * The type is set before encoding. The bytes are written to a stream created by the Any and
	 * then read back into it with read_value.
	 */
	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sBlsrProvision that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	
	public static sellatix.cms.idl.SonetTopology.sBlsrProvision extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	/**
	 * Cached TypeCode, null until the first type() call builds it.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sBlsrProvision",
					new org.omg.CORBA.StructMember[] {
							new org.omg.CORBA.StructMember("eastPort", sellatix.cms.idl.Equipment.tIndexHelper.type(), null), 
							new org.omg.CORBA.StructMember("westPort", sellatix.cms.idl.Equipment.tIndexHelper.type(), null), 
							new org.omg.CORBA.StructMember("eastProtectPort", sellatix.cms.idl.Equipment.tIndexHelper.type(), null), 
							new org.omg.CORBA.StructMember("westProtectPort", sellatix.cms.idl.Equipment.tIndexHelper.type(), null), 
							new org.omg.CORBA.StructMember("globalRingId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null), 
							new org.omg.CORBA.StructMember("ringName", sellatix.cms.idl.Common.tRingNameHelper.type(), null), 
							new org.omg.CORBA.StructMember("ringMapAutoGen", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), 
							new org.omg.CORBA.StructMember("extendedRing", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), 
							new org.omg.CORBA.StructMember("nodeId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null), 
							new org.omg.CORBA.StructMember("ringReversion", sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type(), null),
							new org.omg.CORBA.StructMember("spanReversion", sellatix.cms.idl.Common.sRevertiveBehaviorHelper.type(), null)
					}
			);
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/sBlsrProvision:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrProvision read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.sBlsrProvision value = new sellatix.cms.idl.SonetTopology.sBlsrProvision();
		// Unsigned 32-bit values land in signed ints, so 4294967295 on the wire reads as -1;
		// write_ulong sends the same bits back unchanged.
		value.eastPort = istream.read_ulong();
		value.westPort = istream.read_ulong();
		value.eastProtectPort = istream.read_ulong();
		value.westProtectPort = istream.read_ulong();
		value.globalRingId = istream.read_ulong();
		value.ringName = istream.read_string();
		value.ringMapAutoGen = istream.read_boolean();
		value.extendedRing = istream.read_boolean();
		// A ushort above 32767 comes back negative (for example, 40000 reads as -25536), and
		// write_ushort restores the original value.
		value.nodeId = istream.read_ushort();
		// The two reversion structs are decoded ring first, then span, matching write and the
		// TypeCode member list.
		value.ringReversion = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(istream);
		value.spanReversion = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sBlsrProvision value) {
		ostream.write_ulong(value.eastPort);
		ostream.write_ulong(value.westPort);
		ostream.write_ulong(value.eastProtectPort);
		ostream.write_ulong(value.westProtectPort);
		ostream.write_ulong(value.globalRingId);
		ostream.write_string(value.ringName);
		ostream.write_boolean(value.ringMapAutoGen);
		ostream.write_boolean(value.extendedRing);
		ostream.write_ushort(value.nodeId);
		sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(ostream, value.ringReversion);
		sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(ostream, value.spanReversion);
	}
}
