/*
 * Converts xNoVcatExistsOnThePort to and from a stream holding only its repository id string, and
 * builds its TypeCode. insert and extract pass through write and read.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoVcatExistsOnThePortHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// The TypeCode is built on the first request from the singleton ORB and kept in the static
		// field; it has zero members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xNoVcatExistsOnThePort", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xNoVcatExistsOnThePort that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Feeding the written bytes back into the Any gives it both the value and its type.
		a.read_value(out.create_input_stream(), type());
	}

	public static xNoVcatExistsOnThePort extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xNoVcatExistsOnThePort:1.0";
	}

	public static xNoVcatExistsOnThePort read(org.omg.CORBA.portable.InputStream in)
	{
		xNoVcatExistsOnThePort result = new xNoVcatExistsOnThePort();
		// If the stream starts with any other id, for example a sibling exception's, MARSHAL is
		// thrown.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xNoVcatExistsOnThePort s)
	{
		out.write_string(id());
	}
}
