/*
 * Encodes eRPRTopoEdge as a CORBA long holding value() and decodes it through from_int, so a
 * received 1 yields EDGE and 5 raises BAD_PARAM. insert writes into an Any's output stream and
 * reads the bytes back under type(), and extract decodes from the Any's input stream.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eRPRTopoEdge"
 */

public final class eRPRTopoEdgeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		// Label order NO_EDGE, EDGE must match the integers 0 and 1.
		if (_type == null)
			 _type = org.omg.CORBA.ORB.init().create_enum_tc(eRPRTopoEdgeHelper.id(),"eRPRTopoEdge",new String[]{"NO_EDGE","EDGE"});

		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, eRPRTopoEdge t)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, t);
		a.read_value(out.create_input_stream(), type());
	}

	public static eRPRTopoEdge extract (org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Epos/eRPRTopoEdge:1.0";
	}

	public static eRPRTopoEdge read (org.omg.CORBA.portable.InputStream in)
	{
		return eRPRTopoEdge.from_int(in.read_long());
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, eRPRTopoEdge s)
	{
		out.write_long(s.value());
	}

}
