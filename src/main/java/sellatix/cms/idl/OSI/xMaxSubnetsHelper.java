package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xMaxSubnets.
*/
public final class xMaxSubnetsHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xMaxSubnets s)
	{
		// The TypeCode must be set before writing so the Any's type matches its content.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xMaxSubnets extract(org.omg.CORBA.Any any)
	{
		// Throws MARSHAL if the content does not start with this id.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xMaxSubnets TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Lazily created and reused; the exception carries no members.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xMaxSubnets", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// This id is the only data written; read compares against it exactly.
		return "IDL:OSI/xMaxSubnets:1.0";
	}

	/**
	 * Read xMaxSubnets from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xMaxSubnets read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xMaxSubnets new_one = new sellatix.cms.idl.OSI.xMaxSubnets();

		// No fields follow the id, so a matching id is all read needs.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xMaxSubnets into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xMaxSubnets value)
	{
		// Only the id is written; value is ignored, so null is accepted.
		ostream.write_string(id());

	}

}
