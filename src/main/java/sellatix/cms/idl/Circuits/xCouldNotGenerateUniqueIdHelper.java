/*
 * Marshals xCouldNotGenerateUniqueId, which has no members, so its wire form is only the
 * repository id string. read throws MARSHAL when that string differs from id() and otherwise
 * returns a new instance. insert and extract carry the form in an Any. type caches an exception
 * TypeCode with an empty member list.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
* Exception: xCouldNotGenerateUniqueId
*
**/
public final class xCouldNotGenerateUniqueIdHelper
{
	private static TypeCode _type = null;


	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),
				"xCouldNotGenerateUniqueId",
				new StructMember[]
				{
				});
		}
		return _type;
	}


	public static void insert(Any any, xCouldNotGenerateUniqueId that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static xCouldNotGenerateUniqueId extract(Any any)
	{
		return read(any.create_input_stream());
	}


	public static String id()
	{
		return "IDL:Circuits/xCouldNotGenerateUniqueId:1.0";
	}


	public static xCouldNotGenerateUniqueId read(org.omg.CORBA.portable.InputStream $input)
	{
		xCouldNotGenerateUniqueId result = new xCouldNotGenerateUniqueId();
		// Nothing follows the id on the wire, so this check is the whole decode.
		if (!$input.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, xCouldNotGenerateUniqueId value)
	{
		$output.write_string(id());
	}


}
