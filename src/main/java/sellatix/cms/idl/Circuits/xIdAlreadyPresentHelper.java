/*
 * Marshals xIdAlreadyPresent, whose wire form is only its repository id string since it has no
 * members. read throws MARSHAL on a mismatched id and otherwise returns a new instance. insert and
 * extract use the same form inside an Any, and type caches a member-less exception TypeCode.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
* Exception: xIdAlreadyPresent
*
**/
public final class xIdAlreadyPresentHelper
{
	private static TypeCode _type = null;


	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),
				"xIdAlreadyPresent",
				new StructMember[]
				{
				});
		}
		return _type;
	}


	public static void insert(Any any, xIdAlreadyPresent that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static xIdAlreadyPresent extract(Any any)
	{
		return read(any.create_input_stream());
	}


	public static String id()
	{
		return "IDL:Circuits/xIdAlreadyPresent:1.0";
	}


	public static xIdAlreadyPresent read(org.omg.CORBA.portable.InputStream $input)
	{
		xIdAlreadyPresent result = new xIdAlreadyPresent();
		// The id string is the entire payload, so matching it is the whole decode.
		if (!$input.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, xIdAlreadyPresent value)
	{
		$output.write_string(id());
	}


}
