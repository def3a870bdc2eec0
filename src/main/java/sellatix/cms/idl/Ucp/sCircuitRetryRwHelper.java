/*
 * Marshals sCircuitRetryRw over CORBA streams and Any containers, writing initialRetryInterval and
 * then maxRetryInterval as unsigned shorts. type() builds a struct type code with the same two
 * members in the same order and caches it; insert and extract go through the Any's own streams.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sCircuitRetryRw"
 */

public final class sCircuitRetryRwHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Member order here must match the order that read and write use, or values decoded by
			// type code land in the wrong field.
			_type = orb.create_struct_tc(id(), "sCircuitRetryRw", new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"initialRetryInterval",
					orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
					null),
				new org.omg.CORBA.StructMember(
					"maxRetryInterval",
					orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sellatix.cms.idl.Ucp.sCircuitRetryRw s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ucp.sCircuitRetryRw extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ucp/sCircuitRetryRw:1.0";
	}
	public static sellatix.cms.idl.Ucp.sCircuitRetryRw read(final org.omg.CORBA.portable.InputStream in)
	{
		sellatix.cms.idl.Ucp.sCircuitRetryRw result = new sellatix.cms.idl.Ucp.sCircuitRetryRw();
		// Fields are read in the order they were written; swapping these two lines would exchange
		// the two intervals in every message.
		result.initialRetryInterval=in.read_ushort();
		result.maxRetryInterval=in.read_ushort();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.sCircuitRetryRw s)
	{
		out.write_ushort(s.initialRetryInterval);
		out.write_ushort(s.maxRetryInterval);
	}
}
