/*
 * Marshals the xProtectFailedOrMissing exception, which has no members, by writing and checking
 * just its repository id. insert writes into a new stream and reloads the Any from it, and extract
 * reads back through read. type() returns a TypeCode built once on first use.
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
 *	Generated from IDL definition of exception "xProtectFailedOrMissing"
 */

public final class xProtectFailedOrMissingHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xProtectFailedOrMissingHelper.id (),"xProtectFailedOrMissing",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xProtectFailedOrMissing s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xProtectFailedOrMissing extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xProtectFailedOrMissing:1.0";
	}

	public static xProtectFailedOrMissing read (InputStream in)
	{
		xProtectFailedOrMissing result = new xProtectFailedOrMissing ();
		// Any leading string other than id() ends in MARSHAL; on a match the returned exception is
		// a new instance, and nothing else is consumed from the stream.
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xProtectFailedOrMissing s)
	{
		out.write_string (id ());
	}
}
