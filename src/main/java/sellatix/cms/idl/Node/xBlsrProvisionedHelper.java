/*
 * Marshals xBlsrProvisioned for CORBA streams and Any values. The encoding is just the repository
 * id string: write sends id(), and read reads one string, accepts it only if it equals id(), and
 * returns a new exception.
 */
package sellatix.cms.idl.Node;

public final class xBlsrProvisionedHelper
		
{
	/**
	 * Filled on the first type() call through a fresh ORB.init(), then cached.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xBlsrProvisionedHelper.id(), "xBlsrProvisioned",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xBlsrProvisioned s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Round-trips the encoded bytes into the Any under type().
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xBlsrProvisioned extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xBlsrProvisioned:1.0";
	}

	public static xBlsrProvisioned read (final org.omg.CORBA.portable.InputStream _in)
	{
		xBlsrProvisioned result = new xBlsrProvisioned();
		// Any mismatch throws MARSHAL with the message wrong id.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xBlsrProvisioned _s)
	{
		_out.write_string ( id() );
	}

}
