/*
 * Encodes and decodes sRingMapEntry: nodeId as an unsigned 16-bit value, then ipAddr through
 * sIpAddrHelper, in the same order for read, write and the struct TypeCode members. type builds
 * that TypeCode once and caches it in _type for insert and extract.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sRingMapEntryHelper
{

	private static TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	 org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
	members[0] = new org.omg.CORBA.StructMember("nodeId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null);
	members[1] = new org.omg.CORBA.StructMember("ipAddr", sellatix.cms.idl.Common.sIpAddrHelper.type(), null);
	_type = (org.omg.CORBA.ORB.init().create_struct_tc(id(), "sRingMapEntry", members));
	}
	return _type;
	}

	 public static void insert(org.omg.CORBA.Any any, sRingMapEntry s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	any.read_value(out.create_input_stream(), type());
	}

	 public static sRingMapEntry extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static String id() {
	return "IDL:SonetTopology/sRingMapEntry:1.0";
	}

	 public static sRingMapEntry read(org.omg.CORBA.portable.InputStream _is)
	{
	sRingMapEntry result = new sRingMapEntry();
	// The unsigned 16-bit wire value is stored in a signed short, so node ids above 32767 come
	// back negative, e.g. 40000 becomes -25536.
	result.nodeId = _is.read_ushort();
	result.ipAddr = sellatix.cms.idl.Common.sIpAddrHelper.read(_is);
	return result;
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sRingMapEntry s)
	{
	_os.write_ushort(s.nodeId);
	sellatix.cms.idl.Common.sIpAddrHelper.write(_os, s.ipAddr);
	}

}
