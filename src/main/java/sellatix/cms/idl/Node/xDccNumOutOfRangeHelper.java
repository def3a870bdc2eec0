/*
 * Converts xDccNumOutOfRange for CORBA streams and Any values. Only id() is written because the
 * exception has no fields; read takes one string, requires it to equal id(), and returns a fresh
 * instance, throwing MARSHAL otherwise.
 */
package sellatix.cms.idl.Node;

public final class xDccNumOutOfRangeHelper
		
{
	/**
	 * Built lazily on the first type() call and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xDccNumOutOfRangeHelper.id(), "xDccNumOutOfRange",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xDccNumOutOfRange s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Loads the Any by reading back the bytes just written under type().
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xDccNumOutOfRange extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xDccNumOutOfRange:1.0";
	}

	public static xDccNumOutOfRange read (final org.omg.CORBA.portable.InputStream _in)
	{
		xDccNumOutOfRange result = new xDccNumOutOfRange();
		// Any other string ends in MARSHAL.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xDccNumOutOfRange _s)
	{
		_out.write_string ( id() );
	}

}
