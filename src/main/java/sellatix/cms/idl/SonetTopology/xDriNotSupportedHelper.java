/*
 * Handles the type code and the stream and Any conversion for xDriNotSupported; since it has no
 * members, its encoded form is the repository id alone.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDriNotSupportedHelper {
	/**
	 * Set by the first type() call and reused.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// No StructMember entries, so the type code describes a field-free exception.
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),"xDriNotSupported",new org.omg.CORBA.StructMember[] {
			}
			);
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any a,
		sellatix.cms.idl.SonetTopology.xDriNotSupported that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		// Reads the freshly written bytes back, so the Any holds the value under this type code.
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.SonetTopology.xDriNotSupported extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	public static String id() {
		return "IDL:SonetTopology/xDriNotSupported:1.0";
	}
	public static sellatix.cms.idl.SonetTopology.xDriNotSupported read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.xDriNotSupported value = new sellatix.cms.idl.SonetTopology.xDriNotSupported();
		String _id_ = istream.read_string();
		if (!_id_.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");

		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
		sellatix.cms.idl.SonetTopology.xDriNotSupported value) {
		ostream.write_string(id());

	}
}
