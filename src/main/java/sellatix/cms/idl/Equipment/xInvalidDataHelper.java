/*
 * Serializes and deserializes the xInvalidData exception for CORBA, whose encoding is only its
 * repository id string. write puts the id out, and read verifies it and returns a new exception.
 * insert and extract apply the same pair to an Any, and type() creates the exception TypeCode on
 * first use and caches it.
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
 *	Generated from IDL definition of exception "xInvalidData"
 */

public final class xInvalidDataHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xInvalidDataHelper.id (),"xInvalidData",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xInvalidData s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xInvalidData extract (final Any any)
	{
	   // Expects the Any's content to start with the xInvalidData id, as insert leaves it; other
	   // content raises MARSHAL.
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xInvalidData:1.0";
	}

	public static xInvalidData read (InputStream in)
	{
		xInvalidData result = new xInvalidData ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xInvalidData s)
	{
		out.write_string (id ());
	}
}
