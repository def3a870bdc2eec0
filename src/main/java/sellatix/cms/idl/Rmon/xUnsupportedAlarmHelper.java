package sellatix.cms.idl.Rmon;

import org.omg.CORBA.MARSHAL;

public final class xUnsupportedAlarmHelper {

	/**
	 * Computed on first call and cached; without synchronization, concurrent first calls may each
	 * compute it.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			// An exception type code with no members, since only the id is marshalled.
			_type =
				org.omg.CORBA.ORB.init().create_exception_tc(
					id(),
					"xUnsupportedAlarm",
					new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

    /** 
	 * Inserts an instance of <tt>xUnsupportedAlarm</tt> into an <tt>Any</tt>.
	 */
	public static void insert (final org.omg.CORBA.Any any, final xUnsupportedAlarm value) {
		// Sets the type before writing so the Any's type code matches its contents.
		any.type(type());
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,value);
		any.read_value(out.create_input_stream(), type());
	}

    /** 
    * Extracts an instance of <tt>xUnsupportedAlarm</tt> from an <tt>Any</tt>.
    */
	public static xUnsupportedAlarm extract (final org.omg.CORBA.Any any) {
		// Reads back the id written by insert; a mismatched id raises MARSHAL.
		return read(any.create_input_stream());
	}

    /** 
	 * Returns a <tt>String</tt> that is the repository id for the type
	 * <tt>xUnsupportedAlarm</tt>.
	 */
	public static String id () {
		return "IDL:Rmon/xUnsupportedAlarm:1.0";
	}

	public static xUnsupportedAlarm read (final org.omg.CORBA.portable.InputStream in) {
		// The exception holds no fields, so only the id is checked before returning it.
		xUnsupportedAlarm value = new xUnsupportedAlarm();
		// read and discard the repository id
		if (! in.read_string().equals(id())) {
			// Stops on any other id rather than returning an exception of the wrong type.
			throw new MARSHAL("wrong id");
		}
		return value;
	}

    /**
	 * Writes <tt>xUnsupportedAlarm</tt> to an <tt>OutputStream</tt>.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream out, final xUnsupportedAlarm value) {
		// write the repository id
		out.write_string(id());
	}

}
