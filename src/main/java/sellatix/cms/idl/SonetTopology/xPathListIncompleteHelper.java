/*
 * Encodes xPathListIncomplete as only its repository id string and provides its TypeCode. insert
 * and extract wrap write and read around an Any.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathListIncompleteHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Built on the first call from the singleton ORB and reused afterwards; it has zero
		// members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xPathListIncomplete", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xPathListIncomplete that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Reading the written bytes back is the step that places the value in the Any.
		a.read_value(out.create_input_stream(), type());
	}

	public static xPathListIncomplete extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xPathListIncomplete:1.0";
	}

	public static xPathListIncomplete read(org.omg.CORBA.portable.InputStream in)
	{
		xPathListIncomplete result = new xPathListIncomplete();
		// Any leading id other than this one, for example another exception's, raises MARSHAL.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xPathListIncomplete s)
	{
		out.write_string(id());
	}
}
