/*
 * Gives xDccMaxConnections its type code and moves it through CORBA streams and Any values;
 * because the exception has no members, its stream form is only the repository id string.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccMaxConnectionsHelper {
	/**
	 * Created lazily by type() and cached for later calls.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The empty member array makes this the type code of an exception with no fields.
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),"xDccMaxConnections",new org.omg.CORBA.StructMember[] {
			}
			);
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any a,
		sellatix.cms.idl.SonetTopology.xDccMaxConnections that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.SonetTopology.xDccMaxConnections extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	public static String id() {
		return "IDL:SonetTopology/xDccMaxConnections:1.0";
	}
	public static sellatix.cms.idl.SonetTopology.xDccMaxConnections read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.xDccMaxConnections value = new sellatix.cms.idl.SonetTopology.xDccMaxConnections();
		String _id_ = istream.read_string();
		// Any other leading string means the stream holds a different type, so reading stops with
		// MARSHAL.
		if (!_id_.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");

		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
		sellatix.cms.idl.SonetTopology.xDccMaxConnections value) {
		ostream.write_string(id());

	}
}
