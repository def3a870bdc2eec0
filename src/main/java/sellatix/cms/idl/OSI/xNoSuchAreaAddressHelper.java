package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;

/**
* org.omg.CORBA.TypeCode utility class for exception xNoSuchAreaAddress.
*/
public final class xNoSuchAreaAddressHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xNoSuchAreaAddress s)
	{
		// Setting the TypeCode before writing keeps the Any's type and content in step.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xNoSuchAreaAddress extract(org.omg.CORBA.Any any)
	{
		// A stream that does not begin with this id makes read throw MARSHAL.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xNoSuchAreaAddress TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Created on first use and cached; the member list is empty.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xNoSuchAreaAddress", new org.omg.CORBA.StructMember[] {
			});
		return _type;
	}
	public static String id()
	{
		// The only data on the wire; read checks it for an exact match.
		return "IDL:OSI/xNoSuchAreaAddress:1.0";
	}

	/**
	 * Read xNoSuchAreaAddress from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xNoSuchAreaAddress read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xNoSuchAreaAddress new_one = new sellatix.cms.idl.OSI.xNoSuchAreaAddress();

		// With no members, checking the id is the entire decode.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");



		return new_one;
	}

	/**
	 * Write xNoSuchAreaAddress into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xNoSuchAreaAddress value)
	{
		// Writes the id only; value is unused, so null is accepted.
		ostream.write_string(id());

	}

}
