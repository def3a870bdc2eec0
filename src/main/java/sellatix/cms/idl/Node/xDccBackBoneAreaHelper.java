/*
 * Handles stream and Any conversion for xDccBackBoneArea. The encoding is just the repository id
 * string: write emits id(), and read reads one string, compares it with id(), and on a match
 * returns a new instance, otherwise MARSHAL.
 */
package sellatix.cms.idl.Node;

public final class xDccBackBoneAreaHelper
		
{
	/**
	 * Stays null until the first type() call builds it, then is shared by later calls.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xDccBackBoneAreaHelper.id(), "xDccBackBoneArea",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xDccBackBoneArea s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Writing then reading back leaves the Any holding the encoded exception.
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xDccBackBoneArea extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xDccBackBoneArea:1.0";
	}

	public static xDccBackBoneArea read (final org.omg.CORBA.portable.InputStream _in)
	{
		xDccBackBoneArea result = new xDccBackBoneArea();
		// A mismatched string fails with MARSHAL.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xDccBackBoneArea _s)
	{
		_out.write_string ( id() );
	}

}
