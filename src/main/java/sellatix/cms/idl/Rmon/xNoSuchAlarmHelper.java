package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;

public final class xNoSuchAlarmHelper {

	/**
	 * Built lazily on first use and then reused; the null check is unsynchronized, so concurrent
	 * first calls may each build one.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			// The exception has no members, so its type code is just the id and name with an empty
			// member list.
			_type =
				org.omg.CORBA.ORB.init().create_exception_tc(
					id(),
					"xNoSuchAlarm",
					new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

    /** 
	 * Inserts an instance of <tt>xNoSuchAlarm</tt> into an <tt>Any</tt>.
	 */
	public static void insert (final Any any, final xNoSuchAlarm value) {
		// The type is set before writing so the Any describes the contents it will carry.
		any.type(type());
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,value);
		any.read_value(out.create_input_stream(), type());
	}

    /** 
    * Extracts an instance of <tt>xNoSuchAlarm</tt> from an <tt>Any</tt>.
    */
	public static xNoSuchAlarm extract (final Any any) {
		return read(any.create_input_stream());
	}

    /** 
	 * Returns a <tt>String</tt> that is the repository id for the type
	 * <tt>xNoSuchAlarm</tt>.
	 */
	public static String id () {
		return "IDL:Rmon/xNoSuchAlarm:1.0";
	}

	/**
	 * The stream holds only the repository id, so reading it consumes exactly that one string.
	 */
	public static xNoSuchAlarm read (final org.omg.CORBA.portable.InputStream in) {
		xNoSuchAlarm value = new xNoSuchAlarm();
		// read and discard the repository id
		if (! in.read_string().equals(id())) {
			// A different id means the stream holds some other type, so reading stops here.
			throw new MARSHAL("wrong id");
		}
		return value;
	}

    /**
	 * Writes <tt>xNoSuchAlarm</tt> to an <tt>OutputStream</tt>.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream out, final xNoSuchAlarm value) {
		// write the repository id
		out.write_string(id());
	}

}
