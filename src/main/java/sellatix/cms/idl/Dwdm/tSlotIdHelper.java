/*
 * Marshals tSlotId, an alias of a primitive IDL type held in a Java short, using the stream's
 * unsigned-short calls. Because the Java short is signed, a wire value of 40000 arrives as 40000
 * minus 65536, which is -25536; masking with 0xFFFF recovers 40000.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class tSlotIdHelper
{
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any,short that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static short extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_alias_tc(id(),"tSlotId",ORB.init().get_primitive_tc(TCKind.from_int(4)));
		}
		return _type;
	}

	public static String id()
	{
		return  "IDL:Dwdm/tSlotId:1.0";
	}

	public static short read(org.omg.CORBA.portable.InputStream istream)
	{
		short temp = (short)0;
		temp = istream.read_ushort();
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,short that)
	{
		ostream.write_ushort(that);
	}
}
