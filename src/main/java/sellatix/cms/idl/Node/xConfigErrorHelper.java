/*
 * Encodes and decodes xConfigError for CORBA streams and Any values. With no members, the stream
 * form is only id(): write emits it and read reads one string, checking it against id() before
 * returning a new instance.
 */
package sellatix.cms.idl.Node;

public final class xConfigErrorHelper
		
{
	/**
	 * Null until type() first creates and caches it.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xConfigErrorHelper.id(), "xConfigError",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xConfigError s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// The Any is loaded with the encoded exception under its type code.
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xConfigError extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xConfigError:1.0";
	}

	public static xConfigError read (final org.omg.CORBA.portable.InputStream _in)
	{
		xConfigError result = new xConfigError();
		// A wrong id throws MARSHAL before the result is returned.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xConfigError _s)
	{
		_out.write_string ( id() );
	}

}
