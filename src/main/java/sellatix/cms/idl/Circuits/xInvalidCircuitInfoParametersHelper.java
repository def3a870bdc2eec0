/*
 * Marshals xInvalidCircuitInfoParameters as its repository id string followed by the message
 * string. read throws MARSHAL when the first string differs from id() and otherwise reads the
 * message, so write must send the id before the message. insert and extract carry the same form in
 * an Any. type caches an exception TypeCode whose single member is a string bounded at 128.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
* Exception: xInvalidCircuitInfoParameters
*
**/
public final class xInvalidCircuitInfoParametersHelper
{
	private static TypeCode _type = null;


	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),
				"xInvalidCircuitInfoParameters",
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


	public static void insert(Any any, xInvalidCircuitInfoParameters that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static xInvalidCircuitInfoParameters extract(Any any)
	{
		return read(any.create_input_stream());
	}


	public static String id()
	{
		return "IDL:Circuits/xInvalidCircuitInfoParameters:1.0";
	}


	public static xInvalidCircuitInfoParameters read(org.omg.CORBA.portable.InputStream $input)
	{
		xInvalidCircuitInfoParameters result = new xInvalidCircuitInfoParameters();
		// The id is read and matched before the message, so a stream holding another exception
		// fails at this point with nothing assigned.
		if (!$input.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		result.message = $input.read_string();
		return result;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, xInvalidCircuitInfoParameters value)
	{
		$output.write_string(id());
		$output.write_string(value.message);
	}


} // class xInvalidCircuitInfoParametersHelper
