/*
 * Marshals sBridgePortAdminInfo_2_2 as a CORBA struct of eight members. The first six are encoded
 * as sBridgePortAdminInfoHelper encodes them, followed by a boolean and an enum long. read, write
 * and the cached TypeCode all use the same member order, with sCIRHelper and
 * eEncapsulationTypeHelper handling cir and encapType. Because the two layouts share a prefix but
 * differ in length, a stream written by one helper leaves bytes over or runs short when read by
 * the other.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortAdminInfo_2_2"
 */

public final class sBridgePortAdminInfo_2_2Helper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
		// Member kinds here must agree with the read_ and write_ calls, for example the seventh
		// member's boolean kind with read_boolean for stpEnabled.
		_type =
			org.omg.CORBA.ORB.init().create_struct_tc
			(
				sBridgePortAdminInfo_2_2Helper.id(),
				"sBridgePortAdminInfo_2_2",
				new org.omg.CORBA.StructMember[]{
					new org.omg.CORBA.StructMember(
						"portEnabled",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
						null),
					new org.omg.CORBA.StructMember(
						"stpPriority",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)),
						null),
					new org.omg.CORBA.StructMember(
						"stpPathCost",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
						null),
					new org.omg.CORBA.StructMember(
						"queuingPriority",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)),
						null),
					new org.omg.CORBA.StructMember(
						"broadcastLimit",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
						null),
					new org.omg.CORBA.StructMember(
						"cir",
						sellatix.cms.idl.Epos.sCIRHelper.type(),
						null),
					new org.omg.CORBA.StructMember(
						"stpEnabled",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
						null),
					new org.omg.CORBA.StructMember(
						"encapType",
						sellatix.cms.idl.Epos.eEncapsulationTypeHelper.type(),
						null)
				}
			);
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any any, sBridgePortAdminInfo_2_2 s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sBridgePortAdminInfo_2_2 extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Epos/sBridgePortAdminInfo_2_2:1.0";
	}

	public static sBridgePortAdminInfo_2_2 read (org.omg.CORBA.portable.InputStream _in)
	{
		sBridgePortAdminInfo_2_2 result = new sBridgePortAdminInfo_2_2();
		result.portEnabled=_in.read_boolean();
		result.stpPriority=_in.read_octet();
		// An unsigned long above 2147483647 appears as a negative int; 3000000000 reads as
		// -1294967296.
		result.stpPathCost=_in.read_ulong();
		result.queuingPriority=_in.read_octet();
		result.broadcastLimit=_in.read_ushort();
		result.cir=sellatix.cms.idl.Epos.sCIRHelper.read(_in);
		result.stpEnabled=_in.read_boolean();
		// Read last because write sends it last. The enum arrives as a long and is mapped through
		// eEncapsulationType.from_int.
		result.encapType=sellatix.cms.idl.Epos.eEncapsulationTypeHelper.read(_in);
		return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream _out, sBridgePortAdminInfo_2_2 s)
	{
		_out.write_boolean(s.portEnabled);
		_out.write_octet(s.stpPriority);
		_out.write_ulong(s.stpPathCost);
		_out.write_octet(s.queuingPriority);
		_out.write_ushort(s.broadcastLimit);
		sellatix.cms.idl.Epos.sCIRHelper.write(_out,s.cir);
		_out.write_boolean(s.stpEnabled);
		sellatix.cms.idl.Epos.eEncapsulationTypeHelper.write(_out,s.encapType);
	}

}
