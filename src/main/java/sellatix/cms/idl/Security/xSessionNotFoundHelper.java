/*
 * Converts the field-less xSessionNotFound exception to and from CORBA streams and Any values. The
 * wire form is only its repository id, which is checked on read, and the exception type code is
 * created on first use and then reused.
 */
package sellatix.cms.idl.Security;

public final class xSessionNotFoundHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.StructMember[]	sm = new org.omg.CORBA.StructMember[0];

			_type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xSessionNotFound", sm);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xSessionNotFound e) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, e);
		// The Any takes its value by reading back what write just produced, using the same type
		// code.
		a.read_value(out.create_input_stream(), type());
	}

	public static xSessionNotFound extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static String id() {
		return "IDL:Security/xSessionNotFound:1.0";
	}

	public static xSessionNotFound read(org.omg.CORBA.portable.InputStream s) {
		xSessionNotFound exception = new xSessionNotFound();

		if (!s.read_string().equals(id())) {
			throw new org.omg.CORBA.MARSHAL("wrong id");
		}
		return exception;
	}

	public static void write(org.omg.CORBA.portable.OutputStream s, xSessionNotFound e) {
		s.write_string(id());
	}
}
