/*
 * Marshals xErrorWritingToDb, whose wire form is only its repository id string because it has no
 * members. read throws MARSHAL on a mismatched id and otherwise returns a new instance. insert and
 * extract wrap the same form in an Any, and type caches an exception TypeCode with no members.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

/**
* Exception: xErrorWritingToDb
*
**/
public final class xErrorWritingToDbHelper
{
	private static TypeCode _type = null;


	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc(
				id(),
				"xErrorWritingToDb",
				new StructMember[]
				{
				});
		}
		return _type;
	}


	public static void insert(Any any, xErrorWritingToDb that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static xErrorWritingToDb extract(Any any)
	{
		return read(any.create_input_stream());
	}


	public static String id()
	{
		return "IDL:Circuits/xErrorWritingToDb:1.0";
	}


	public static xErrorWritingToDb read(org.omg.CORBA.portable.InputStream $input)
	{
		xErrorWritingToDb result = new xErrorWritingToDb();
		// With no members, the id comparison is the only content check.
		if (!$input.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, xErrorWritingToDb value)
	{
		$output.write_string(id());
	}


}
