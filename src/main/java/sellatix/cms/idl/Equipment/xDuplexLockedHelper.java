/*
 * Converts the field-less xDuplexLocked exception to and from CORBA streams and Any values. Its
 * wire form is just the repository id string from id(). write emits that string, and read checks
 * it and throws MARSHAL on any other string. insert and extract go through write and read, while
 * type() builds the exception TypeCode on first use and caches it in _type.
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
 *	Generated from IDL definition of exception "xDuplexLocked"
 */

public final class xDuplexLockedHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xDuplexLockedHelper.id (),"xDuplexLocked",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xDuplexLocked s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xDuplexLocked extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xDuplexLocked:1.0";
	}

	public static xDuplexLocked read (InputStream in)
	{
		xDuplexLocked result = new xDuplexLocked ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xDuplexLocked s)
	{
		out.write_string (id ());
	}
}
