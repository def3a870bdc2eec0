/*
 * Marshals the field-less xMissingEquipment exception, whose whole wire form is its repository id
 * string: write emits it, read checks it, and insert and extract reuse that format through a CORBA
 * Any.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xMissingEquipmentHelper
{
	/**
	 * Cached exception type code, built on the first type() call.
	 */
	private static TypeCode _type = null;

	public static TypeCode type ()
	{
		if(_type == null)
		{
			ORB orb = ORB.init();
			StructMember[] members = new StructMember[] {};
			_type = orb.create_exception_tc(id(), "xMissingEquipment", members);
		}

		return _type;
	}

	public static void insert(Any a, xMissingEquipment that)
	{
		a.type(type());
		OutputStream out = a.create_output_stream();
		write(out, that);
		// The Any is loaded by replaying the bytes just written, so its contents match what write
		// produced.
		a.read_value(out.create_input_stream(), type());
	}

	public static xMissingEquipment extract(Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:OpticsTopology/xMissingEquipment:1.0";
	}

	public static xMissingEquipment read(InputStream in)
	{
		xMissingEquipment result = new xMissingEquipment();
		if( !in.read_string().equals(id()) )
			throw new MARSHAL("wrong id");

		return result;
	}

	public static void write(OutputStream out, xMissingEquipment that)
	{
		out.write_string(id());
	}

}
