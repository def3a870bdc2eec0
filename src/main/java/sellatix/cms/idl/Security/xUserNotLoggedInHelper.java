/*
 * Marshals the xUserNotLoggedIn exception, which has no fields: write emits only the repository
 * id, and read expects that same id, throwing MARSHAL otherwise, before returning a new instance.
 */
package sellatix.cms.idl.Security;

public final class xUserNotLoggedInHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Built once, with an empty member list matching the id-only wire form, and then returned
		// on every later call.
		if (_type == null) {
			org.omg.CORBA.StructMember[]	sm = new org.omg.CORBA.StructMember[0];

			_type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xUserNotLoggedIn", sm);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xUserNotLoggedIn e) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, e);
		a.read_value(out.create_input_stream(), type());
	}

	public static xUserNotLoggedIn extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static String id() {
		return "IDL:Security/xUserNotLoggedIn:1.0";
	}

	public static xUserNotLoggedIn read(org.omg.CORBA.portable.InputStream s) {
		xUserNotLoggedIn exception = new xUserNotLoggedIn();

		if (!s.read_string().equals(id())) {
			throw new org.omg.CORBA.MARSHAL("wrong id");
		}
		return exception;
	}

	public static void write(org.omg.CORBA.portable.OutputStream s, xUserNotLoggedIn e) {
		s.write_string(id());
	}
}
