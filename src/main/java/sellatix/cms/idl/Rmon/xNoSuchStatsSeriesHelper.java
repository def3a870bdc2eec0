package sellatix.cms.idl.Rmon;

import org.omg.CORBA.MARSHAL;

public final class xNoSuchStatsSeriesHelper {

	/**
	 * Lazily created and reused; simultaneous first calls can each create one, as the check is not
	 * synchronized.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			// Member list is empty because the exception has no fields to marshal.
			_type =
				org.omg.CORBA.ORB.init().create_exception_tc(
					id(),
					"xNoSuchStatsSeries",
					new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

    /** 
	 * Inserts an instance of <tt>xNoSuchStatsSeries</tt> into an <tt>Any</tt>.
	 */
	public static void insert (final org.omg.CORBA.Any any, final xNoSuchStatsSeries value) {
		// The type code must be set before writing so it agrees with the written id.
		any.type(type());
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,value);
		any.read_value(out.create_input_stream(), type());
	}

    /** 
    * Extracts an instance of <tt>xNoSuchStatsSeries</tt> from an <tt>Any</tt>.
    */
	public static xNoSuchStatsSeries extract (final org.omg.CORBA.Any any) {
		// Reads the id insert wrote; a different id raises MARSHAL.
		return read(any.create_input_stream());
	}

    /** 
	 * Returns a <tt>String</tt> that is the repository id for the type
	 * <tt>xNoSuchStatsSeries</tt>.
	 */
	public static String id () {
		return "IDL:Rmon/xNoSuchStatsSeries:1.0";
	}

	public static xNoSuchStatsSeries read (final org.omg.CORBA.portable.InputStream in) {
		// Nothing besides the id is read, so the fresh instance is returned as is.
		xNoSuchStatsSeries value = new xNoSuchStatsSeries();
		// read and discard the repository id
		if (! in.read_string().equals(id())) {
			// A foreign id means the stream holds another type, so the read fails here.
			throw new MARSHAL("wrong id");
		}
		return value;
	}

    /**
	 * Writes <tt>xNoSuchStatsSeries</tt> to an <tt>OutputStream</tt>.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream out, final xNoSuchStatsSeries value) {
		// write the repository id
		out.write_string(id());
	}

}
