/*
 * Marshals sDataLink as three unsigned 32-bit integers, in the order index, localIfId, remoteIfId,
 * over CORBA streams and Any containers. The cached struct type code describes index through
 * If.tIndexHelper and the other two as primitive members; sDataLinkListHelper reuses this type
 * code and calls read and write once per element.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sDataLink"
 */

public final class sDataLinkHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Built once and kept in _type; the member order has to follow the field order of read
			// and write.
			_type = orb.create_struct_tc(id(), "sDataLink", new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"index",
					sellatix.cms.idl.If.tIndexHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"localIfId",
					orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
					null),
				new org.omg.CORBA.StructMember(
					"remoteIfId",
					orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sellatix.cms.idl.Ucp.sDataLink s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ucp.sDataLink extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ucp/sDataLink:1.0";
	}
	public static sellatix.cms.idl.Ucp.sDataLink read(final org.omg.CORBA.portable.InputStream in)
	{
		sellatix.cms.idl.Ucp.sDataLink result = new sellatix.cms.idl.Ucp.sDataLink();
		// Each ulong is four bytes in CDR, so one link adds twelve bytes of data to the stream.
		result.index=in.read_ulong();
		result.localIfId=in.read_ulong();
		result.remoteIfId=in.read_ulong();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.sDataLink s)
	{
		out.write_ulong(s.index);
		out.write_ulong(s.localIfId);
		out.write_ulong(s.remoteIfId);
	}
}
