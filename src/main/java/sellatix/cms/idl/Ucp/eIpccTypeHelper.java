/*
 * Marshals eIpccType values to and from CORBA streams and Any containers, with each value
 * travelling as the integer returned by value(). type() builds and caches the enum type code that
 * lists SDCC and ROUTED; insert and the holder rely on that type code, while read and write move
 * only the integer.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eIpccType"
 */

public final class eIpccTypeHelper
{
	/**
	 * Cached type code, null until type() is first called.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eIpccType", new java.lang.String[]{"SDCC", "ROUTED"} );
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sellatix.cms.idl.Ucp.eIpccType s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ucp.eIpccType extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ucp/eIpccType:1.0";
	}
	public static sellatix.cms.idl.Ucp.eIpccType read(final org.omg.CORBA.portable.InputStream in)
	{
		return sellatix.cms.idl.Ucp.eIpccType.from_int(in.read_long());
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.eIpccType s)
	{
		out.write_long(s.value());
	}
}
