/*
 * Marshals xPathInUse as only its repository id string and builds its TypeCode. insert and extract
 * go through write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathInUseHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Lazily created from the singleton ORB and cached; the TypeCode has zero members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xPathInUse", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xPathInUse that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Loads the written bytes back into the Any together with its type.
		a.read_value(out.create_input_stream(), type());
	}

	public static xPathInUse extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xPathInUse:1.0";
	}

	public static xPathInUse read(org.omg.CORBA.portable.InputStream in)
	{
		xPathInUse result = new xPathInUse();
		// A leading string other than this id, such as a sibling's id, causes MARSHAL.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xPathInUse s)
	{
		out.write_string(id());
	}
}
