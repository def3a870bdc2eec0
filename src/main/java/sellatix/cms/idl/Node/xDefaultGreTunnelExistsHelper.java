/*
 * Moves xDefaultGreTunnelExists between CORBA streams and Any values. With no members, write sends
 * only the repository id, and read consumes one string, checks that it equals id(), and returns a
 * new exception, or throws MARSHAL on a mismatch.
 */
package sellatix.cms.idl.Node;

public final class xDefaultGreTunnelExistsHelper
		
{
	/**
	 * Created on the first type() call through ORB.init() and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xDefaultGreTunnelExistsHelper.id(), "xDefaultGreTunnelExists",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xDefaultGreTunnelExists s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Reading the written bytes back places the value in the Any with its type code.
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xDefaultGreTunnelExists extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xDefaultGreTunnelExists:1.0";
	}

	public static xDefaultGreTunnelExists read (final org.omg.CORBA.portable.InputStream _in)
	{
		xDefaultGreTunnelExists result = new xDefaultGreTunnelExists();
		// Only an exact match with id() is accepted.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xDefaultGreTunnelExists _s)
	{
		_out.write_string ( id() );
	}

}
