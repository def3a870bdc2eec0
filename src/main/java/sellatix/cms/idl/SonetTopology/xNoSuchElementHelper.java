/*
 * Marshals xNoSuchElement as just its repository id string and builds its TypeCode. insert writes
 * into an Any and extract reads back through read.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchElementHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// The TypeCode is created once from the singleton ORB and reused; it lists zero struct
		// members.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "xNoSuchElement", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, xNoSuchElement that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Loads the freshly written stream into the Any together with the TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static xNoSuchElement extract(org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}

	public static String id()
	{
		return "IDL:SonetTopology/xNoSuchElement:1.0";
	}

	public static xNoSuchElement read(org.omg.CORBA.portable.InputStream in)
	{
		xNoSuchElement result = new xNoSuchElement();
		// Any id other than this type's, such as a different exception's id, raises MARSHAL.
		if (!in.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, xNoSuchElement s)
	{
		out.write_string(id());
	}
}
