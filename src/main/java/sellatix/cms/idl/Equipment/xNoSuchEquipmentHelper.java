/*
 * Provides the CORBA marshalling for xNoSuchEquipment. The exception has no members, so its
 * TypeCode is built from an empty member list and its stream form is the single repository id
 * string. insert and extract move that string into and out of an Any via write and read.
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
 *	Generated from IDL definition of exception "xNoSuchEquipment"
 */

public final class xNoSuchEquipmentHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xNoSuchEquipmentHelper.id (),"xNoSuchEquipment",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xNoSuchEquipment s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xNoSuchEquipment extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xNoSuchEquipment:1.0";
	}

	public static xNoSuchEquipment read (InputStream in)
	{
		xNoSuchEquipment result = new xNoSuchEquipment ();
		// For example, a stream starting with "IDL:Equipment/xInUse:1.0" fails here with MARSHAL.
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xNoSuchEquipment s)
	{
		out.write_string (id ());
	}
}
