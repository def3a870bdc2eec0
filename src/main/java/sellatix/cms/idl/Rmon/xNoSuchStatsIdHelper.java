package sellatix.cms.idl.Rmon;

import org.omg.CORBA.MARSHAL;

public final class xNoSuchStatsIdHelper {

	/**
	 * Cached after the first call; the check is not synchronized, so concurrent first calls may
	 * build duplicates.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			// No struct members, since this exception carries nothing beyond its id.
			_type =
				org.omg.CORBA.ORB.init().create_exception_tc(
					id(),
					"xNoSuchStatsId",
					new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

    /** 
	 * Inserts an instance of <tt>xNoSuchStatsId</tt> into an <tt>Any</tt>.
	 */
	public static void insert (final org.omg.CORBA.Any any, final xNoSuchStatsId value) {
		// Sets the type before writing so a reader sees the matching type code.
		any.type(type());
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,value);
		any.read_value(out.create_input_stream(), type());
	}

    /** 
    * Extracts an instance of <tt>xNoSuchStatsId</tt> from an <tt>Any</tt>.
    */
	public static xNoSuchStatsId extract (final org.omg.CORBA.Any any) {
		// Fails with MARSHAL if the Any does not contain this exception's id.
		return read(any.create_input_stream());
	}

    /** 
	 * Returns a <tt>String</tt> that is the repository id for the type
	 * <tt>xNoSuchStatsId</tt>.
	 */
	public static String id () {
		return "IDL:Rmon/xNoSuchStatsId:1.0";
	}

	/**
	 * Only the repository id is on the stream; no fields follow it.
	 */
	public static xNoSuchStatsId read (final org.omg.CORBA.portable.InputStream in) {
		xNoSuchStatsId value = new xNoSuchStatsId();
		// read and discard the repository id
		if (! in.read_string().equals(id())) {
			// Rejects any other id instead of returning a mismatched exception.
			throw new MARSHAL("wrong id");
		}
		return value;
	}

    /**
	 * Writes <tt>xNoSuchStatsId</tt> to an <tt>OutputStream</tt>.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream out, final xNoSuchStatsId value) {
		// write the repository id
		out.write_string(id());
	}

}
