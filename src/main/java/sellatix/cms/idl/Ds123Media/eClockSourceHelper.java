/*
 * Moves eClockSource values between CORBA streams and Any containers, and builds the enum TypeCode
 * that describes them. read and write carry each value as a CORBA long holding its int code.
 * insert and extract are built on those two methods. type() creates the TypeCode on first use and
 * reuses it after that.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eClockSource"
*/

public final class eClockSourceHelper
{
	/**
	 * Cached TypeCode for eClockSource. It stays null until type() is first called.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The member names must stay in code order, 0 to 3, because an enum TypeCode
			// identifies each member by its position in this list.
			_type = orb.create_enum_tc(id(), "eClockSource", new String[] { "LOOP_TIMING", "LOCAL_TIMING", "THROUGH_TIMING", "CLOCKSOURCE_NOT_APPLICABLE" } );
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Ds123Media.eClockSource s)
	{
		any.type(type());
		// Writes the value into a stream the Any supplies, then loads that stream back into the
		// Any tagged with this TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ds123Media.eClockSource extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ds123Media/eClockSource:1.0";
	}
	public static eClockSource read (org.omg.CORBA.portable.InputStream in)
	{
		// Reads a 32-bit code. A code outside 0 to 3 reaches from_int and throws BAD_PARAM.
		return eClockSource.from_int(in.read_long());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, eClockSource s)
	{
		out.write_long(s.value());
	}
}
