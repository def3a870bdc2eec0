/*
 * Marshals xSerialPortIdNotSupported, which carries no fields: write puts just the repository id
 * on the stream, and read consumes a string, compares it to that id and returns a new exception.
 * insert and extract route it through a CORBA Any.
 */
package sellatix.cms.idl.Security;

public final class xSerialPortIdNotSupportedHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// An empty member array gives an exception type code with no fields, which matches
			// write sending only the id.
			org.omg.CORBA.StructMember[]	sm = new org.omg.CORBA.StructMember[0];

			_type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "xSerialPortIdNotSupported", sm);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xSerialPortIdNotSupported e) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, e);
		a.read_value(out.create_input_stream(), type());
	}

	public static xSerialPortIdNotSupported extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static String id() {
		return "IDL:Security/xSerialPortIdNotSupported:1.0";
	}

	public static xSerialPortIdNotSupported read(org.omg.CORBA.portable.InputStream s) {
		xSerialPortIdNotSupported exception = new xSerialPortIdNotSupported();

		if (!s.read_string().equals(id())) {
			throw new org.omg.CORBA.MARSHAL("wrong id");
		}
		return exception;
	}

	public static void write(org.omg.CORBA.portable.OutputStream s, xSerialPortIdNotSupported e) {
		s.write_string(id());
	}
}
