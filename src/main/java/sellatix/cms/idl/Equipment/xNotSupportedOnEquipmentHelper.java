/*
 * Marshals xNotSupportedOnEquipment, whose stream form is the repository id followed by the
 * message string. write and read must keep that order, and read checks the id and throws MARSHAL
 * on a mismatch before reading the message. insert and extract apply the same pair to an Any, and
 * type() caches a TypeCode with message as its only member.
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
 *	Generated from IDL definition of exception "xNotSupportedOnEquipment"
 */

public final class xNotSupportedOnEquipmentHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// The member list declares message as a string with a bound of 128.
			_type =  ORB.init ().create_exception_tc (xNotSupportedOnEquipmentHelper.id (),"xNotSupportedOnEquipment",new StructMember[]{
				new StructMember (
					"message",
					ORB.init().create_string_tc(128),
					null)
			});
		}
		return _type;
	}

	public static void insert (Any any, xNotSupportedOnEquipment s)
	{
	   any.type (type ());
	   org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	   write (out, s);
	   any.read_value (out.create_input_stream (), type ());
	}

	public static xNotSupportedOnEquipment extract (final Any any)
	{
	   return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:Equipment/xNotSupportedOnEquipment:1.0";
	}

	public static xNotSupportedOnEquipment read (InputStream in)
	{
		xNotSupportedOnEquipment result = new xNotSupportedOnEquipment ();
		if (!in.read_string ().equals (id ()))
			throw new MARSHAL ("wrong id");
		result.message=in.read_string();
		return result;
	}

	public static void write (OutputStream out, xNotSupportedOnEquipment s)
	{
		out.write_string (id ());
		// s must not be null, since its message is read here.
		out.write_string(s.message);
	}
}
