/*
 * Encodes and decodes sOverheadXconItem for CORBA streams and Any values. read and write walk the
 * fields in the order xconnection, objIndex, circuitId, xcon, which must match each other and the
 * member order in the struct TypeCode that type builds once and caches in _type; nested fields go
 * through their own helpers.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOverheadXconItemHelper
{

	private static TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	 org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
	// The first member is typed as an IDL interface, so xconnection travels as an object
	// reference.
	members[0] = new org.omg.CORBA.StructMember("xconnection", org.omg.CORBA.ORB.init().create_interface_tc("IDL:SonetTopology/OverheadXConnection:1.0", "OverheadXConnection"), null);
	members[1] = new org.omg.CORBA.StructMember("objIndex", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null);
	members[2] = new org.omg.CORBA.StructMember("circuitId", sellatix.cms.idl.Circuits.sCircuitIdHelper.type(), null);
	members[3] = new org.omg.CORBA.StructMember("xcon", sellatix.cms.idl.SonetMedia.sOverheadXconHelper.type(), null);
	_type = (org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOverheadXconItem", members));
	}
	return _type;
	}

	 public static void insert(org.omg.CORBA.Any any, sOverheadXconItem s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	// Replaces the Any's contents with the bytes just marshalled, tagged with the struct TypeCode.
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOverheadXconItem extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static String id() {
	return "IDL:SonetTopology/sOverheadXconItem:1.0";
	}

	 public static sOverheadXconItem read(org.omg.CORBA.portable.InputStream _is)
	{
	sOverheadXconItem result = new sOverheadXconItem();
	result.xconnection = OverheadXConnectionHelper.read(_is);
	// The unsigned 32-bit wire value lands in a signed int; values above 2147483647 read back as
	// negative numbers.
	result.objIndex = _is.read_ulong();
	result.circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_is);
	result.xcon = sellatix.cms.idl.SonetMedia.sOverheadXconHelper.read(_is);
	return result;
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOverheadXconItem s)
	{
	OverheadXConnectionHelper.write(_os, s.xconnection);
	_os.write_ulong(s.objIndex);
	sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_os, s.circuitId);
	sellatix.cms.idl.SonetMedia.sOverheadXconHelper.write(_os, s.xcon);
	}

}
