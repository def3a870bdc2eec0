/*
 * Marshals xDccNotConnected for CORBA streams and Any values and builds its type code; write emits
 * the repository id and then dccId through sDccIdHelper, and read consumes them in the same order,
 * so both methods must change together.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccNotConnectedHelper {
	/**
	 * Null until the first type() call, then reused.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Exception type code with one member, dccId, whose type comes from sDccIdHelper.
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),"xDccNotConnected",new org.omg.CORBA.StructMember[] {
					new org.omg.CORBA.StructMember("dccId",
					sellatix.cms.idl.SonetMedia.sDccIdHelper.type(),null)}
			);
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any a,
		sellatix.cms.idl.SonetTopology.xDccNotConnected that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.SonetTopology.xDccNotConnected extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	public static String id() {
		return "IDL:SonetTopology/xDccNotConnected:1.0";
	}
	public static sellatix.cms.idl.SonetTopology.xDccNotConnected read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.xDccNotConnected value = new sellatix.cms.idl.SonetTopology.xDccNotConnected();
		String _id_ = istream.read_string();
		// A mismatched leading id means the data belongs to another type, so reading stops before
		// dccId is touched.
		if (!_id_.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		value.dccId = sellatix.cms.idl.SonetMedia.sDccIdHelper.read(istream);
		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
		sellatix.cms.idl.SonetTopology.xDccNotConnected value) {
		ostream.write_string(id());
		sellatix.cms.idl.SonetMedia.sDccIdHelper.write(ostream,value.dccId);
	}
}
