/*
 * Marshals xDatabaseBusy for CORBA streams and Any values. write puts only the repository id on
 * the stream, and read consumes one string, throws MARSHAL unless it equals id(), and returns a
 * new instance.
 */
package sellatix.cms.idl.Node;

public final class xDatabaseBusyHelper
		
{
	/**
	 * Cached type code, made on the first type() call.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xDatabaseBusyHelper.id(), "xDatabaseBusy",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xDatabaseBusy s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Re-reads the written stream so the Any holds the value with this type code.
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xDatabaseBusy extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xDatabaseBusy:1.0";
	}

	public static xDatabaseBusy read (final org.omg.CORBA.portable.InputStream _in)
	{
		xDatabaseBusy result = new xDatabaseBusy();
		// The incoming string must match id() exactly.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xDatabaseBusy _s)
	{
		_out.write_string ( id() );
	}

}
