/*
 * Marshals xNoSuchVcat as only its repository id string and supplies its TypeCode. insert and
 * extract use write and read through an Any.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchVcatHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Cached after the first build from the singleton ORB; the TypeCode has no members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xNoSuchVcat", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xNoSuchVcat that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Copies the freshly written stream back into the Any with its type.
		a.read_value(out.create_input_stream(), type());
	}

	public static xNoSuchVcat extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xNoSuchVcat:1.0";
	}

	public static xNoSuchVcat read(org.omg.CORBA.portable.InputStream in)
	{
		xNoSuchVcat result = new xNoSuchVcat();
		// A mismatched leading id, such as another exception's, ends in MARSHAL.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xNoSuchVcat s)
	{
		out.write_string(id());
	}
}
