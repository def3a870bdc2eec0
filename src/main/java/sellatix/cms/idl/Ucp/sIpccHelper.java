/*
 * Marshals sIpcc over CORBA streams and Any containers by writing its six members in a fixed
 * order, handing the enum and the nested struct to their own helpers. type() assembles a struct
 * type code from the member helpers' type codes and caches it. read creates an empty sIpcc and
 * fills it field by field, so the result is complete only when every nested read succeeds.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sIpcc"
 */

public final class sIpccHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Member order here must match the field order in read and write, since a receiver
			// decoding through the type code pairs values with names by position.
			_type = orb.create_struct_tc(id(), "sIpcc", new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"type",
					sellatix.cms.idl.Ucp.eIpccTypeHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"neighborIndex",
					sellatix.cms.idl.Ucp.tNeighborIndexHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"ifIndex",
					sellatix.cms.idl.If.tIndexHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"localCCId",
					sellatix.cms.idl.Ucp.tCcIdHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"remoteCCId",
					sellatix.cms.idl.Ucp.tCcIdHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"rwAttributes",
					sellatix.cms.idl.Ucp.sIpccRwHelper.type(),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sellatix.cms.idl.Ucp.sIpcc s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ucp.sIpcc extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ucp/sIpcc:1.0";
	}
	public static sellatix.cms.idl.Ucp.sIpcc read(final org.omg.CORBA.portable.InputStream in)
	{
		sellatix.cms.idl.Ucp.sIpcc result = new sellatix.cms.idl.Ucp.sIpcc();
		result.type=sellatix.cms.idl.Ucp.eIpccTypeHelper.read(in);
		result.neighborIndex=in.read_ushort();
		result.ifIndex=in.read_ulong();
		result.localCCId=in.read_ulong();
		result.remoteCCId=in.read_ulong();
		// The nested struct is decoded last, mirroring write, so every field before it must
		// consume exactly the bytes that write produced for it.
		result.rwAttributes=sellatix.cms.idl.Ucp.sIpccRwHelper.read(in);
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.sIpcc s)
	{
		sellatix.cms.idl.Ucp.eIpccTypeHelper.write(out,s.type);
		out.write_ushort(s.neighborIndex);
		out.write_ulong(s.ifIndex);
		out.write_ulong(s.localCCId);
		out.write_ulong(s.remoteCCId);
		sellatix.cms.idl.Ucp.sIpccRwHelper.write(out,s.rwAttributes);
	}
}
