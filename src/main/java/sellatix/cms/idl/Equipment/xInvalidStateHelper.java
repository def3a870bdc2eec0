/*
 * Handles CORBA encoding for xInvalidState, which carries no data beyond its repository id. type()
 * caches an exception TypeCode with no members. write and read exchange the id string, and insert
 * and extract route an Any's stream through them.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 *	Generated from IDL definition of exception "xInvalidState"
 */

public final class xInvalidStateHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xInvalidStateHelper.id (),"xInvalidState",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xInvalidState s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xInvalidState extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xInvalidState:1.0";
	}

	public static xInvalidState read (InputStream in)
	{
		// The no-argument constructor sets the id as the reason, and the instance is returned only
		// when the incoming string matches that same id.
		xInvalidState result = new xInvalidState ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xInvalidState s)
	{
		out.write_string (id ());
	}
}
