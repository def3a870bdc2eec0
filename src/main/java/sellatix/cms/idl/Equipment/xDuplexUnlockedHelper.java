/*
 * Marshals the xDuplexUnlocked exception, which has no members, so reading and writing come down
 * to one string: the repository id. insert writes into a stream and loads that stream back into
 * the Any. extract reads the Any's stream through read, which rejects a mismatched id with
 * MARSHAL.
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
 *	Generated from IDL definition of exception "xDuplexUnlocked"
 */

public final class xDuplexUnlockedHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xDuplexUnlockedHelper.id (),"xDuplexUnlocked",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xDuplexUnlocked s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xDuplexUnlocked extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xDuplexUnlocked:1.0";
	}

	public static xDuplexUnlocked read (InputStream in)
	{
		xDuplexUnlocked result = new xDuplexUnlocked ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	/**
	 * s is not read, so any instance or null yields the same single string.
	 */
	public static void write (OutputStream out, xDuplexUnlocked s)
	{
		out.write_string (id ());
	}
}
