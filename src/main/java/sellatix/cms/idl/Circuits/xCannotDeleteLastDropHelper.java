/*
 * Marshals xCannotDeleteLastDrop as its repository id string followed by the message string. read
 * throws MARSHAL when the first string differs from id(), so write and read must keep this order.
 * insert and extract carry the same form in an Any. type caches an exception TypeCode whose one
 * member is a string bounded at 128.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
* Exception: xCannotDeleteLastDrop
*
**/
public final class xCannotDeleteLastDropHelper
{
	private static TypeCode _type = null;


	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),
				"xCannotDeleteLastDrop",
				new StructMember[]
				{
					new StructMember(
						"message",
						org.omg.CORBA.ORB.init().create_string_tc(128),
						null)
				});
		}
		return _type;
	}


	public static void insert(Any any, xCannotDeleteLastDrop that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static xCannotDeleteLastDrop extract(Any any)
	{
		return read(any.create_input_stream());
	}


	public static String id()
	{
		return "IDL:Circuits/xCannotDeleteLastDrop:1.0";
	}


	public static xCannotDeleteLastDrop read(org.omg.CORBA.portable.InputStream $input)
	{
		xCannotDeleteLastDrop result = new xCannotDeleteLastDrop();
		// Checking the id first makes a stream holding a different exception fail here, before any
		// field is read.
		if (!$input.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		result.message = $input.read_string();
		return result;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, xCannotDeleteLastDrop value)
	{
		$output.write_string(id());
		$output.write_string(value.message);
	}


} // class xCannotDeleteLastDropHelper
