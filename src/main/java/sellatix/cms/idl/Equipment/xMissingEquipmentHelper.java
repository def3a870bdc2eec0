/*
 * Converts xMissingEquipment to and from CORBA streams and Any values, using its repository id as
 * the entire encoding. write and read form a matched pair: the first emits the id, and the second
 * reads one string and throws MARSHAL unless it equals id(). insert and extract reuse that pair.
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
 *	Generated from IDL definition of exception "xMissingEquipment"
 */

public final class xMissingEquipmentHelper
{
	/**
	 * Null until the first type() call, which initializes the ORB and stores the TypeCode for
	 * reuse.
	 */
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type =  ORB.init ().create_exception_tc (xMissingEquipmentHelper.id (),"xMissingEquipment",new StructMember[0]);
		}
		return _type;
	}

	public static void insert (Any any, xMissingEquipment s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xMissingEquipment extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xMissingEquipment:1.0";
	}

	public static xMissingEquipment read (InputStream in)
	{
		xMissingEquipment result = new xMissingEquipment ();
		if (!in.read_string ().equals (id ())) 
			throw new MARSHAL ("wrong id");
		return result;
	}

	public static void write (OutputStream out, xMissingEquipment s)
	{
		out.write_string (id ());
	}
}
