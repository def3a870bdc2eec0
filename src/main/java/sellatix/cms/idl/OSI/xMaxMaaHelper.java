package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xMaxMaa.
*/
public final class xMaxMaaHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xMaxMaa s)
	{
		// The TypeCode must be set before the stream content is written.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xMaxMaa extract(org.omg.CORBA.Any any)
	{
		// Throws MARSHAL unless the content starts with the matching id.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xMaxMaa TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Built lazily and cached, with no members; the check is not synchronized.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xMaxMaa", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// The id is the entire wire form of this exception.
		return "IDL:OSI/xMaxMaa:1.0";
	}

	/**
	 * Read xMaxMaa from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xMaxMaa read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xMaxMaa new_one = new sellatix.cms.idl.OSI.xMaxMaa();

		// No member data follows, so only a matching id is checked.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xMaxMaa into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xMaxMaa value)
	{
		// Only the id is written; value is never read, so null is accepted.
		ostream.write_string(id());

	}

}
