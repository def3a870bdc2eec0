/*
 * Marshals sBridgePortAdminInfo as a CORBA struct. write emits the six fields in declaration
 * order, read consumes them in that same order into a new instance, and the cached TypeCode lists
 * the members in that order too. The nested cir field is delegated to sCIRHelper for both its
 * TypeCode and its encoding. Adding or reordering a field means changing type, read and write
 * together.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortAdminInfo"
 */

public final class sBridgePortAdminInfoHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
		// Each primitive kind code must agree with the matching read_ and write_ call below, for
		// example the second member with read_octet.
		_type =
			org.omg.CORBA.ORB.init().create_struct_tc
			(
				sBridgePortAdminInfoHelper.id(),
				"sBridgePortAdminInfo",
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
						null)
				}
			);
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any any, sBridgePortAdminInfo s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sBridgePortAdminInfo extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Epos/sBridgePortAdminInfo:1.0";
	}

	public static sBridgePortAdminInfo read (org.omg.CORBA.portable.InputStream _in)
	{
		sBridgePortAdminInfo result = new sBridgePortAdminInfo();
		result.portEnabled=_in.read_boolean();
		result.stpPriority=_in.read_octet();
		// The unsigned long lands in a Java int, so 4294967295 on the wire reads as -1, and
		// write_ulong sends the same bits back.
		result.stpPathCost=_in.read_ulong();
		result.queuingPriority=_in.read_octet();
		// An unsigned short fits a Java short only by wrapping, so 65535 reads as -1.
		result.broadcastLimit=_in.read_ushort();
		result.cir=sellatix.cms.idl.Epos.sCIRHelper.read(_in);
		return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream _out, sBridgePortAdminInfo s)
	{
		_out.write_boolean(s.portEnabled);
		_out.write_octet(s.stpPriority);
		_out.write_ulong(s.stpPathCost);
		_out.write_octet(s.queuingPriority);
		_out.write_ushort(s.broadcastLimit);
		sellatix.cms.idl.Epos.sCIRHelper.write(_out,s.cir);
	}

}
