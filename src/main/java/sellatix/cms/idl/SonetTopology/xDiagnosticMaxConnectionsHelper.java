/*
 * Produces the type code for xDiagnosticMaxConnections and moves it through CORBA streams and Any
 * values; because the exception has no members, write sends only the repository id and read only
 * checks it.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDiagnosticMaxConnectionsHelper {
	/**
	 * Filled on the first type() call and returned from then on.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The empty StructMember array declares no fields for this exception.
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),"xDiagnosticMaxConnections",new org.omg.CORBA.StructMember[] {
			}
			);
		}
		return _type;
	}
	public static void insert(org.omg.CORBA.Any a,
		sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	public static String id() {
		return "IDL:SonetTopology/xDiagnosticMaxConnections:1.0";
	}
	public static sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections value = new sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections();
		String _id_ = istream.read_string();
		// A differing id means another type was written, so MARSHAL is thrown instead of a value
		// being returned.
		if (!_id_.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");

		return value;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
		sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections value) {
		ostream.write_string(id());

	}
}
