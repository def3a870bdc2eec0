/*
 * Encodes and decodes xProtectActive for CORBA, where the whole encoding is the repository id
 * string. type() creates the member-less exception TypeCode once. write and read exchange the id,
 * with read throwing MARSHAL on any other string, and insert and extract wrap that exchange around
 * an Any.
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
 *	Generated from IDL definition of exception "xProtectActive"
 */

public final class xProtectActiveHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xProtectActiveHelper.id (),"xProtectActive",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xProtectActive s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   // Loading the newly written stream under type() makes the Any's content match what extract
	   // later reads.
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xProtectActive extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xProtectActive:1.0";
	}

	public static xProtectActive read (InputStream in)
	{
		xProtectActive result = new xProtectActive ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xProtectActive s)
	{
		out.write_string (id ());
	}
}
