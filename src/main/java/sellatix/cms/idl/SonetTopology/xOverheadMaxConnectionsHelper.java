/*
 * Marshals xOverheadMaxConnections, whose encoded form is only its repository id string, and
 * provides its TypeCode. insert and extract delegate to write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class xOverheadMaxConnectionsHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Built once from the singleton ORB and cached in the static field; the exception has zero
		// members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xOverheadMaxConnections", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xOverheadMaxConnections that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Reads the just-written bytes back so the Any holds the value along with its type.
		a.read_value(out.create_input_stream(), type());
	}

	public static xOverheadMaxConnections extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xOverheadMaxConnections:1.0";
	}

	public static xOverheadMaxConnections read(org.omg.CORBA.portable.InputStream in)
	{
		xOverheadMaxConnections result = new xOverheadMaxConnections();
		// Comparing the leading string with id() rejects any other exception's id, such as
		// xPathInUse's, with MARSHAL.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xOverheadMaxConnections s)
	{
		out.write_string(id());
	}
}
