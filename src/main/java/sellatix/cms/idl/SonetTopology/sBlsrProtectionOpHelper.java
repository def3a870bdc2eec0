/*
 * Converts sBlsrProtectionOp to and from CORBA streams and Any values. write emits kOp through
 * eBlsrProtectionOpHelper and then the three flags, and read consumes them in the same order into
 * a fresh object, so the two methods must change together. type() builds a struct TypeCode once
 * and caches it; its member list mirrors that same order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrProtectionOpHelper {

	/**
	 * Sets the Any's type first, then encodes the struct into a scratch stream made by the Any.
	 * read_value then loads those encoded bytes back into the Any under the same TypeCode.
	 */
	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sBlsrProtectionOp that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrProtectionOp extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Member order here must match read and write, because struct fields travel by
			// position with no tags.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sBlsrProtectionOp",
					new org.omg.CORBA.StructMember[] {
							new org.omg.CORBA.StructMember("kOp", sellatix.cms.idl.SonetTopology.eBlsrProtectionOpHelper.type(), null),
							new org.omg.CORBA.StructMember("lowRingOp", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
							new org.omg.CORBA.StructMember("lowSpanOp", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
							new org.omg.CORBA.StructMember("lopAllSpansOp", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null)
					}
			);
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/sBlsrProtectionOp:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrProtectionOp read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.sBlsrProtectionOp value = new sellatix.cms.idl.SonetTopology.sBlsrProtectionOp();
		value.kOp = sellatix.cms.idl.SonetTopology.eBlsrProtectionOpHelper.read(istream);
		value.lowRingOp = istream.read_boolean();
		value.lowSpanOp = istream.read_boolean();
		value.lopAllSpansOp = istream.read_boolean();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sBlsrProtectionOp value) {
		sellatix.cms.idl.SonetTopology.eBlsrProtectionOpHelper.write(ostream, value.kOp);
		ostream.write_boolean(value.lowRingOp);
		ostream.write_boolean(value.lowSpanOp);
		ostream.write_boolean(value.lopAllSpansOp);
	}
}
