/*
 * Converts ExistingUser exceptions to and from CORBA streams and Any values. On the wire the
 * exception carries only its repository id string. read checks that string against id() before
 * returning a fresh instance, and insert writes to a stream and reads it back so the Any holds the
 * marshalled form.
 */
package sellatix.cms.idl.Security;

/**
 * A user with the same name already exists.
 **/

public final class ExistingUserHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_exception_tc(id(), "ExistingUser", new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, ExistingUser s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static ExistingUser extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Security/ExistingUser:1.0";
	}

	public static ExistingUser read(org.omg.CORBA.portable.InputStream in)
	{
		ExistingUser result = new ExistingUser();
		String _id = in.read_string();
		// Any other id means the stream holds a different exception, so MARSHAL is thrown instead
		// of returning a wrong type.
		if (!_id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, ExistingUser s)
	{
		out.write_string(id());
	}

}
