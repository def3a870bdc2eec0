/*
 * Encodes xNoSuchLoopback as nothing but its repository id string and provides its TypeCode.
 * insert and extract wrap write and read around an Any.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchLoopbackHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Created lazily from the singleton ORB on the first call and cached afterwards; the
		// TypeCode has zero members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xNoSuchLoopback", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xNoSuchLoopback that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Reading the written bytes back is what fills the Any with the value.
		a.read_value(out.create_input_stream(), type());
	}

	public static xNoSuchLoopback extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xNoSuchLoopback:1.0";
	}

	public static xNoSuchLoopback read(org.omg.CORBA.portable.InputStream in)
	{
		xNoSuchLoopback result = new xNoSuchLoopback();
		// The string that is read must equal id(); any other id, including another exception's,
		// throws MARSHAL.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xNoSuchLoopback s)
	{
		out.write_string(id());
	}
}
