package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xMaxGreTunnels.
*/
public final class xMaxGreTunnelsHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xMaxGreTunnels s)
	{
		// The TypeCode is set before writing so the Any knows what it holds.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xMaxGreTunnels extract(org.omg.CORBA.Any any)
	{
		// Fails with MARSHAL if the stream does not begin with this exception's id.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xMaxGreTunnels TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once and cached; the exception has no members, so the member array is empty.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xMaxGreTunnels", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// Only this id is written to the stream, and read compares against it.
		return "IDL:OSI/xMaxGreTunnels:1.0";
	}

	/**
	 * Read xMaxGreTunnels from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xMaxGreTunnels read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xMaxGreTunnels new_one = new sellatix.cms.idl.OSI.xMaxGreTunnels();

		// The id is the whole payload; any mismatch throws MARSHAL.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xMaxGreTunnels into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xMaxGreTunnels value)
	{
		// Only the id is written; the value argument is ignored, so null is accepted.
		ostream.write_string(id());

	}

}
