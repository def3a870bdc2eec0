/*
 * Maps the xInUse exception onto CORBA streams, Any values and a cached exception TypeCode. Only
 * the repository id crosses the wire: write sends it, and read builds a new xInUse once the id
 * matches.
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
 *	Generated from IDL definition of exception "xInUse"
 */

public final class xInUseHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// ORB.init() runs only on the first call; later calls return the cached _type.
			_type =  ORB.init ().create_exception_tc (xInUseHelper.id (),"xInUse",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xInUse s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   // Reading the written stream back under type() leaves the Any holding the id string as its
	   // value.
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xInUse extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xInUse:1.0";
	}

	public static xInUse read (InputStream in)
	{
		xInUse result = new xInUse ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xInUse s)
	{
		out.write_string (id ());
	}
}
