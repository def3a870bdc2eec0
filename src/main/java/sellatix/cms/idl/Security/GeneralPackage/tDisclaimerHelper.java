/*
 * Converts the IDL alias tDisclaimer, a string bounded to 1600 characters, between Java String
 * values, CORBA Any values and marshalling streams. insert and extract go through write and read,
 * and type() builds the alias type code once and then reuses it.
 */
package sellatix.cms.idl.Security.GeneralPackage;

import org.omg.CORBA.TypeCode;

public final class tDisclaimerHelper {
	/**
	 * Cached alias type code; it stays null until type() first runs.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any a, java.lang.String that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static java.lang.String extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "tDisclaimer", org.omg.CORBA.ORB.init().create_string_tc(1600));
		return _type;
	}

	public static String id() {
		return "IDL:Security/General/tDisclaimer:1.0";
	}

	public static java.lang.String read(org.omg.CORBA.portable.InputStream s) {
		java.lang.String _result;
		_result = s.read_string();
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream s, java.lang.String _value) {
		s.write_string(_value);
	}
}
