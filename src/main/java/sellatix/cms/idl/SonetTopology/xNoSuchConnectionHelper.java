/*
 * Converts xNoSuchConnection to and from its wire form, which is only its repository id string,
 * and supplies its TypeCode. insert and extract go through write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchConnectionHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Built on first use from the singleton ORB and then cached; the exception TypeCode has
		// zero members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xNoSuchConnection", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xNoSuchConnection that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Reads the bytes just written back into the Any, so it holds both the type and the value.
		a.read_value(out.create_input_stream(), type());
	}

	public static xNoSuchConnection extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xNoSuchConnection:1.0";
	}

	public static xNoSuchConnection read(org.omg.CORBA.portable.InputStream in)
	{
		xNoSuchConnection result = new xNoSuchConnection();
		// If the leading string is not exactly id(), for example another exception's id, MARSHAL
		// is thrown and nothing is returned.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xNoSuchConnection s)
	{
		out.write_string(id());
	}
}
