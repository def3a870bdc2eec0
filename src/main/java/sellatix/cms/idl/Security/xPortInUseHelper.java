/*
 * Marshals the member-less xPortInUse exception: write sends only its repository id, and read
 * checks that id and builds a new exception. insert and extract move it through a CORBA Any using
 * the same pair.
 */
package sellatix.cms.idl.Security;

public final class xPortInUseHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[]	sm = new org.omg.CORBA.StructMember[0];

			_type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xPortInUse", sm);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xPortInUse e) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, e);
		a.read_value(out.create_input_stream(), type());
	}

	public static xPortInUse extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static String id() {
		return "IDL:Security/xPortInUse:1.0";
	}

	public static xPortInUse read(org.omg.CORBA.portable.InputStream s) {
		xPortInUse exception = new xPortInUse();

		// A different id on the stream raises MARSHAL, so an exception of another type is never
		// returned as xPortInUse.
		if (!s.read_string().equals(id())) {
			throw new org.omg.CORBA.MARSHAL("wrong id");
		}
		return exception;
	}

	public static void write(org.omg.CORBA.portable.OutputStream s, xPortInUse e) {
		s.write_string(id());
	}
}
