/*
 * Moves xActiveFlashNotReady between CORBA streams and Any values. write emits only the repository
 * id string, because the exception has no members, and read consumes that string, compares it with
 * id() and returns a new instance.
 */
package sellatix.cms.idl.Node;

public final class xActiveFlashNotReadyHelper
		
{
	/**
	 * Created lazily on the first type() call, then reused.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xActiveFlashNotReadyHelper.id(), "xActiveFlashNotReady",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xActiveFlashNotReady s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Reads back what was just written so the Any holds the value under the exception's type
		// code.
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xActiveFlashNotReady extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xActiveFlashNotReady:1.0";
	}

	public static xActiveFlashNotReady read (final org.omg.CORBA.portable.InputStream _in)
	{
		xActiveFlashNotReady result = new xActiveFlashNotReady();
		// Any other string, such as a different exception's id, ends in MARSHAL.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xActiveFlashNotReady _s)
	{
		_out.write_string ( id() );
	}

}
