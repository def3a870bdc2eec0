package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xMaxTdcEntries.
*/
public final class xMaxTdcEntriesHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xMaxTdcEntries s)
	{
		// The type is set on the Any before the id-only content is written.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xMaxTdcEntries extract(org.omg.CORBA.Any any)
	{
		// Goes through read, so a wrong id throws MARSHAL.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xMaxTdcEntries TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once with no members and cached; the null check is unsynchronized.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xMaxTdcEntries", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// The full wire form of this exception; read requires an exact match.
		return "IDL:OSI/xMaxTdcEntries:1.0";
	}

	/**
	 * Read xMaxTdcEntries from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xMaxTdcEntries read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xMaxTdcEntries new_one = new sellatix.cms.idl.OSI.xMaxTdcEntries();

		// A mismatch means the stream holds some other type, so MARSHAL is thrown.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xMaxTdcEntries into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xMaxTdcEntries value)
	{
		// Only the id is emitted; value is never touched, so null is allowed.
		ostream.write_string(id());

	}

}
