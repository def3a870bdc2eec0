package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xMaxMatEntries.
*/
public final class xMaxMatEntriesHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xMaxMatEntries s)
	{
		// The TypeCode is set before the content so the Any stays self-describing.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xMaxMatEntries extract(org.omg.CORBA.Any any)
	{
		// A mismatched id in the content throws MARSHAL.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xMaxMatEntries TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once with no members and then reused; the null check is not synchronized.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xMaxMatEntries", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// This string is all that goes on the wire, and read requires it to match exactly.
		return "IDL:OSI/xMaxMatEntries:1.0";
	}

	/**
	 * Read xMaxMatEntries from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xMaxMatEntries read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xMaxMatEntries new_one = new sellatix.cms.idl.OSI.xMaxMatEntries();

		// The whole payload is the id; a mismatch means the data belongs to another type.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xMaxMatEntries into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xMaxMatEntries value)
	{
		// Only the id is written; value is unused, so null is fine.
		ostream.write_string(id());

	}

}
