/*
 * Converts xDccInUse to and from CORBA streams and Any values and supplies its type code; write
 * sends the repository id and then the dccId, and read expects them in that same order.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccInUseHelper {
	/**
	 * Built on the first type() call and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Describes an exception with a single dccId member whose type comes from
			// sDccIdHelper.
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),"xDccInUse",new org.omg.CORBA.StructMember[] {
					new org.omg.CORBA.StructMember("dccId",
					sellatix.cms.idl.SonetMedia.sDccIdHelper.type(),null)}
			);
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any a,
		sellatix.cms.idl.SonetTopology.xDccInUse that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		// Reads the bytes just written back into the Any, so the Any holds the value under this
		// type code.
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.SonetTopology.xDccInUse extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	public static String id() {
		return "IDL:SonetTopology/xDccInUse:1.0";
	}
	public static sellatix.cms.idl.SonetTopology.xDccInUse read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.xDccInUse value = new sellatix.cms.idl.SonetTopology.xDccInUse();
		String _id_ = istream.read_string();
		if (!_id_.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		value.dccId = sellatix.cms.idl.SonetMedia.sDccIdHelper.read(istream);
		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
		sellatix.cms.idl.SonetTopology.xDccInUse value) {
		ostream.write_string(id());
		sellatix.cms.idl.SonetMedia.sDccIdHelper.write(ostream,value.dccId);
	}
}
