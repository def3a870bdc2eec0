/*
 * Encodes and decodes sOverheadTermItem for CORBA streams and Any values. read and write handle
 * the four fields in one fixed order, termination, objIndex, circuitId, term, which must stay
 * aligned with each other and with the member order of the struct TypeCode that type builds on
 * first use and caches. Nested fields delegate to their own helpers.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOverheadTermItemHelper
{

	private static TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	 org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
	members[0] = new org.omg.CORBA.StructMember("termination", org.omg.CORBA.ORB.init().create_interface_tc("IDL:SonetTopology/OverheadTermination:1.0", "OverheadTermination"), null);
	members[1] = new org.omg.CORBA.StructMember("objIndex", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null);
	members[2] = new org.omg.CORBA.StructMember("circuitId", sellatix.cms.idl.Circuits.sCircuitIdHelper.type(), null);
	members[3] = new org.omg.CORBA.StructMember("term", sellatix.cms.idl.SonetMedia.sOverheadTermHelper.type(), null);
	_type = (org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOverheadTermItem", members));
	}
	return _type;
	}

	 public static void insert(org.omg.CORBA.Any any, sOverheadTermItem s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	// Re-reads the freshly written bytes into the Any under the struct TypeCode.
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOverheadTermItem extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static String id() {
	return "IDL:SonetTopology/sOverheadTermItem:1.0";
	}

	 public static sOverheadTermItem read(org.omg.CORBA.portable.InputStream _is)
	{
	sOverheadTermItem result = new sOverheadTermItem();
	result.termination = OverheadTerminationHelper.read(_is);
	// objIndex travels as an unsigned 32-bit value held in a signed int, so wire values above
	// 2147483647 come out negative.
	result.objIndex = _is.read_ulong();
	result.circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(_is);
	result.term = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read(_is);
	return result;
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOverheadTermItem s)
	{
	// A null item fails here with NullPointerException before anything is written.
	OverheadTerminationHelper.write(_os, s.termination);
	_os.write_ulong(s.objIndex);
	sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_os, s.circuitId);
	sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_os, s.term);
	}

}
