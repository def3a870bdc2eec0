/*
 * Encodes and decodes sBulkRollRangeInfo. write sends rollEntIndex as an unsigned 32-bit value
 * followed by three unsigned 16-bit values, and read takes them back in the same order into a new
 * object. insert and extract wrap that encoding in an Any, and type() lazily builds a struct
 * TypeCode whose four members follow the same order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBulkRollRangeInfoHelper {

	/**
	 * The Any's type is set first so that read_value can reload the freshly written bytes under
	 * the struct's TypeCode.
	 */
	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sBulkRollRangeInfo",
					new org.omg.CORBA.StructMember[] {
							new org.omg.CORBA.StructMember("rollEntIndex", sellatix.cms.idl.Equipment.tIndexHelper.type(), null),
							new org.omg.CORBA.StructMember("rollSts", sellatix.cms.idl.SonetMedia.tStsNumberHelper.type(), null),
							new org.omg.CORBA.StructMember("rollVtGroup", sellatix.cms.idl.SonetTopology.tVtGroupNumberHelper.type(), null),
							new org.omg.CORBA.StructMember("rollVtNum", sellatix.cms.idl.SonetTopology.tVtNumberHelper.type(), null)
					}
			);
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/sBulkRollRangeInfo:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo value = new sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo();
		value.rollEntIndex = istream.read_ulong();
		// The short fields hold unsigned 16-bit values, so 65535 on the wire reads as -1 and is
		// written back as 65535.
		value.rollSts = istream.read_ushort();
		value.rollVtGroup = istream.read_ushort();
		value.rollVtNum = istream.read_ushort();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sBulkRollRangeInfo value) {
		ostream.write_ulong(value.rollEntIndex);
		ostream.write_ushort(value.rollSts);
		ostream.write_ushort(value.rollVtGroup);
		ostream.write_ushort(value.rollVtNum);
	}

}
