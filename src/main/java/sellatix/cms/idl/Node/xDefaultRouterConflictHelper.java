/*
 * Encodes and decodes xDefaultRouterConflict for CORBA streams and Any values. The exception has
 * no members, so write sends only id(), and read reads a single string, compares it with id(), and
 * returns a new instance or throws MARSHAL.
 */
package sellatix.cms.idl.Node;

public final class xDefaultRouterConflictHelper
		
{
	/**
	 * Null until type() first builds it, then cached for later calls.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xDefaultRouterConflictHelper.id(), "xDefaultRouterConflict",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xDefaultRouterConflict s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Re-reads the encoded stream so the Any holds the value under type().
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xDefaultRouterConflict extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xDefaultRouterConflict:1.0";
	}

	public static xDefaultRouterConflict read (final org.omg.CORBA.portable.InputStream _in)
	{
		xDefaultRouterConflict result = new xDefaultRouterConflict();
		// A different string, for example another exception's id, throws MARSHAL.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xDefaultRouterConflict _s)
	{
		_out.write_string ( id() );
	}

}
