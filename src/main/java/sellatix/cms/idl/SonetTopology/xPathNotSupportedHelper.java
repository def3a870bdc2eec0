/*
 * Marshals xPathNotSupported as just its repository id string and supplies its TypeCode. insert
 * and extract go through write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathNotSupportedHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Created once from the singleton ORB and cached in the static field; the TypeCode lists
		// zero members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xPathNotSupported", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xPathNotSupported that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Copies the freshly written stream into the Any along with its type.
		a.read_value(out.create_input_stream(), type());
	}

	public static xPathNotSupported extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xPathNotSupported:1.0";
	}

	public static xPathNotSupported read(org.omg.CORBA.portable.InputStream in)
	{
		xPathNotSupported result = new xPathNotSupported();
		// If the stream carries a different id, such as xPathInUse's, MARSHAL is thrown instead of
		// returning the object.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xPathNotSupported s)
	{
		out.write_string(id());
	}
}
