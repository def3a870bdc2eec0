/*
 * Marshals eTnaType values as their integer code to and from CORBA streams and Any containers.
 * type() builds the enum type code on first use, and its name order IPv4, IPv6, NSAP must line up
 * with the codes 0, 1, 2; insert writes the value and reads it back into the Any under that type
 * code.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eTnaType"
 */

public final class eTnaTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eTnaType", new java.lang.String[]{"IPv4", "IPv6", "NSAP"} );
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sellatix.cms.idl.Ucp.eTnaType s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ucp.eTnaType extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ucp/eTnaType:1.0";
	}
	public static sellatix.cms.idl.Ucp.eTnaType read(final org.omg.CORBA.portable.InputStream in)
	{
		// An integer outside 0 to 2 makes from_int throw BAD_PARAM.
		return sellatix.cms.idl.Ucp.eTnaType.from_int(in.read_long());
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Ucp.eTnaType s)
	{
		out.write_long(s.value());
	}
}
