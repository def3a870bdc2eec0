/*
 * Moves eTunnelMode values over CORBA as a single integer: write sends value(), read turns the
 * integer back through from_int, and insert and extract do the same through an Any. The enum type
 * code is built once in type(), kept in _type, and lists the names in code order.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eTunnelMode"
 */

public final class eTunnelModeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eTunnelMode", new java.lang.String[]{"DISABLED", "GRE", "IP_IN_IP"} );
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sellatix.cms.idl.Ucp.eTunnelMode s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		// Reading the written bytes back puts the marshalled value and the type code into the Any
		// together.
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ucp.eTunnelMode extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ucp/eTunnelMode:1.0";
	}
	public static sellatix.cms.idl.Ucp.eTunnelMode read(final org.omg.CORBA.portable.InputStream in)
	{
		return sellatix.cms.idl.Ucp.eTunnelMode.from_int(in.read_long());
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.eTunnelMode s)
	{
		out.write_long(s.value());
	}
}
