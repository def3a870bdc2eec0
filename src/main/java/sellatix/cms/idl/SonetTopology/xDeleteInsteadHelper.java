/*
 * Supplies the type code for xDeleteInstead and copies it through CORBA streams and Any values;
 * since it has no members, the encoded form is only the repository id string.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDeleteInsteadHelper {
	/**
	 * Cached after the first type() call builds it.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// An empty member list gives an exception type code without fields.
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),"xDeleteInstead",new org.omg.CORBA.StructMember[] {
			}
			);
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any a,
		sellatix.cms.idl.SonetTopology.xDeleteInstead that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		// The written bytes are read back into the Any so it carries the value with this type
		// code.
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.SonetTopology.xDeleteInstead extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	public static String id() {
		return "IDL:SonetTopology/xDeleteInstead:1.0";
	}
	public static sellatix.cms.idl.SonetTopology.xDeleteInstead read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.xDeleteInstead value = new sellatix.cms.idl.SonetTopology.xDeleteInstead();
		String _id_ = istream.read_string();
		if (!_id_.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");

		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
		sellatix.cms.idl.SonetTopology.xDeleteInstead value) {
		ostream.write_string(id());

	}
}
