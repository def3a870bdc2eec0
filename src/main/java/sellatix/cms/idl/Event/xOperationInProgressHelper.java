/*
 * Marshals the member-less xOperationInProgress exception: write emits only its repository id
 * string, and read consumes one string and rejects any other id with MARSHAL. insert and extract
 * run the same encoding through an Any, and the holder class delegates here.
 */
package sellatix.cms.idl.Event;

final public class xOperationInProgressHelper
{

	/**
	 * Built on the first type() call and reused by every later call.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init()
				.create_exception_tc(id(),
									 "xOperationInProgress",
									 new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, xOperationInProgress s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static xOperationInProgress extract(org.omg.CORBA.Any any)
	{
		return (xOperationInProgress)read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Event/xOperationInProgress:1.0";
	}

	public static xOperationInProgress read(org.omg.CORBA.portable.InputStream in)
	{
		xOperationInProgress x = new xOperationInProgress();
		// An empty or different id fails here; the exception has no members, so nothing else is
		// read from the stream.
		if (!in.read_string().equals(id()))
		{
			throw new org.omg.CORBA.MARSHAL("wrong id");
		}
		return x;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
							 xOperationInProgress s)
	{
		out.write_string(id());
	}
}
