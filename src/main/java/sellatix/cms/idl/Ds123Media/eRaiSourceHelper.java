/*
 * Marshals eRaiSource values to and from CORBA streams and Any containers, and builds their enum
 * TypeCode. write emits the int code as a CORBA long and read restores the constant through
 * from_int. insert and extract reuse this pair. type() creates the TypeCode lazily and caches it.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eRaiSource"
*/

public final class eRaiSourceHelper
{
	/**
	 * Holds the TypeCode after the first type() call. It is null before that.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The names are listed in code order 0 to 2, so each position matches the code that
			// write emits.
			_type = orb.create_enum_tc(id(), "eRaiSource", new String[] { "RAI_FEAC", "RAI_XBIT", "RAI_NOT_APPLICABLE" } );
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Ds123Media.eRaiSource s)
	{
		any.type(type());
		// The value is written into an Any-created stream, then read back into the Any along with
		// its TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ds123Media.eRaiSource extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ds123Media/eRaiSource:1.0";
	}
	public static eRaiSource read (org.omg.CORBA.portable.InputStream in)
	{
		// A code outside 0 to 2 makes from_int throw BAD_PARAM.
		return eRaiSource.from_int(in.read_long());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, eRaiSource s)
	{
		out.write_long(s.value());
	}
}
