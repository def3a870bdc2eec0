/*
 * Encodes and decodes sOwireTunnelXc as two sOwireId values, a then b, each through
 * sOwireIdHelper, so the layout is line and sub-channel for a followed by the same for b. type
 * builds a struct TypeCode with both members on first call and caches it.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOwireTunnelXcHelper
{

	private static TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	 org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
	members[0] = new org.omg.CORBA.StructMember("a", sOwireIdHelper.type(), null);
	members[1] = new org.omg.CORBA.StructMember("b", sOwireIdHelper.type(), null);
	_type = (org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOwireTunnelXc", members));
	}
	return _type;
	}

	 public static void insert(org.omg.CORBA.Any any, sOwireTunnelXc s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOwireTunnelXc extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static String id() {
	return "IDL:SonetTopology/sOwireTunnelXc:1.0";
	}

	 public static sOwireTunnelXc read(org.omg.CORBA.portable.InputStream _is)
	{
	sOwireTunnelXc result = new sOwireTunnelXc();
	result.a = sOwireIdHelper.read(_is);
	result.b = sOwireIdHelper.read(_is);
	return result;
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOwireTunnelXc s)
	{
	// Swapping these two calls, or the matching reads, would exchange a and b for the receiver.
	sOwireIdHelper.write(_os, s.a);
	sOwireIdHelper.write(_os, s.b);
	}

}
