/*
 * Encodes and decodes sOwireId: line first as an unsigned 32-bit value, then owSubChannel through
 * eOwireSubChannelHelper, the same order read uses and the struct TypeCode lists. type builds that
 * TypeCode once, using the TypeCode from tIndexHelper for line, and caches it.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOwireIdHelper
{

	private static TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	 org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
	members[0] = new org.omg.CORBA.StructMember("line", sellatix.cms.idl.If.tIndexHelper.type(), null);
	members[1] = new org.omg.CORBA.StructMember("owSubChannel", eOwireSubChannelHelper.type(), null);
	_type = (org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOwireId", members));
	}
	return _type;
	}

	 public static void insert(org.omg.CORBA.Any any, sOwireId s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOwireId extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static String id() {
	return "IDL:SonetTopology/sOwireId:1.0";
	}

	 public static sOwireId read(org.omg.CORBA.portable.InputStream _is)
	{
	sOwireId result = new sOwireId();
	// line is unsigned on the wire but a signed int here, so values past 2147483647 read back
	// negative.
	result.line = _is.read_ulong();
	result.owSubChannel = eOwireSubChannelHelper.read(_is);
	return result;
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOwireId s)
	{
	_os.write_ulong(s.line);
	eOwireSubChannelHelper.write(_os, s.owSubChannel);
	}

}
