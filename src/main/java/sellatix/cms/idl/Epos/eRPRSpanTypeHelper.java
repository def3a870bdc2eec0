/*
 * Marshals eRPRSpanType for CORBA. write sends value() as a long, and read maps the long back
 * through from_int, so 0 yields RPR_EAST and an unknown number raises BAD_PARAM. insert and
 * extract route the same encoding through an Any, and type() caches a TypeCode whose labels follow
 * the enum's integer order.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eRPRSpanType"
 */

public final class eRPRSpanTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
			 _type = org.omg.CORBA.ORB.init().create_enum_tc(eRPRSpanTypeHelper.id(),"eRPRSpanType",new String[]{"RPR_EAST","RPR_WEST"});

		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, eRPRSpanType t)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, t);
		a.read_value(out.create_input_stream(), type());
	}

	public static eRPRSpanType extract (org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Epos/eRPRSpanType:1.0";
	}

	public static eRPRSpanType read (org.omg.CORBA.portable.InputStream in)
	{
		return eRPRSpanType.from_int(in.read_long());
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, eRPRSpanType s)
	{
		out.write_long(s.value());
	}

}
