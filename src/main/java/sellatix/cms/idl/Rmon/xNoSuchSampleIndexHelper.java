package sellatix.cms.idl.Rmon;

import org.omg.CORBA.MARSHAL;

public final class xNoSuchSampleIndexHelper {

	/**
	 * Created on first call and cached; without locking, simultaneous first calls may each create
	 * one.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
			// An empty member array because this exception carries no fields on the wire.
			_type =
				org.omg.CORBA.ORB.init().create_exception_tc(
					id(),
					"xNoSuchSampleIndex",
					new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

    /** 
	 * Inserts an instance of <tt>xNoSuchSampleIndex</tt> into an <tt>Any</tt>.
	 */
	public static void insert (final org.omg.CORBA.Any any, final xNoSuchSampleIndex value) {
		// Sets the type code first so the Any's type matches the id written next.
		any.type(type());
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out,value);
		any.read_value(out.create_input_stream(), type());
	}

    /** 
    * Extracts an instance of <tt>xNoSuchSampleIndex</tt> from an <tt>Any</tt>.
    */
	public static xNoSuchSampleIndex extract (final org.omg.CORBA.Any any) {
		// Reads back what insert wrote; fails with MARSHAL if the Any holds a different exception.
		return read(any.create_input_stream());
	}

    /** 
	 * Returns a <tt>String</tt> that is the repository id for the type
	 * <tt>xNoSuchSampleIndex</tt>.
	 */
	public static String id () {
		return "IDL:Rmon/xNoSuchSampleIndex:1.0";
	}

	public static xNoSuchSampleIndex read (final org.omg.CORBA.portable.InputStream in) {
		// The instance carries no data, so only the id check below can make reading fail.
		xNoSuchSampleIndex value = new xNoSuchSampleIndex();
		// read and discard the repository id
		if (! in.read_string().equals(id())) {
			// Any id other than this type's own aborts the read rather than returning the wrong
			// exception.
			throw new MARSHAL("wrong id");
		}
		return value;
	}

    /**
	 * Writes <tt>xNoSuchSampleIndex</tt> to an <tt>OutputStream</tt>.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream out, final xNoSuchSampleIndex value) {
		// write the repository id
		out.write_string(id());
	}

}
