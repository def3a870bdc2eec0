package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xMaxOutstandingTarpRequests.
*/
public final class xMaxOutstandingTarpRequestsHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests s)
	{
		// The TypeCode is set first, then the id-only content is written.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests extract(org.omg.CORBA.Any any)
	{
		// Delegates to read, which throws MARSHAL when the id differs.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xMaxOutstandingTarpRequests TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Created on first call and cached, with an empty member list; a race may build it twice,
		// with the same result.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xMaxOutstandingTarpRequests", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// The exact id read checks; renaming it breaks interoperation with peers that still send
		// the old one.
		return "IDL:OSI/xMaxOutstandingTarpRequests:1.0";
	}

	/**
	 * Read xMaxOutstandingTarpRequests from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests new_one = new sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests();

		// Only the id is on the wire for this type; any other string throws MARSHAL.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xMaxOutstandingTarpRequests into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests value)
	{
		// Writes just the id; value is not used, so null is allowed.
		ostream.write_string(id());

	}

}
