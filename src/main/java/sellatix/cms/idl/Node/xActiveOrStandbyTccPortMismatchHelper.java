/*
 * Converts xActiveOrStandbyTccPortMismatch to and from CORBA streams and Any values. Since the
 * exception has no fields, write outputs only id(), and read takes one string, rejects it unless
 * it equals id(), and builds a fresh instance.
 */
package sellatix.cms.idl.Node;

public final class xActiveOrStandbyTccPortMismatchHelper
		
{
	/**
	 * Stays null until type() first builds it, after which the same type code is returned.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_exception_tc
					(xActiveOrStandbyTccPortMismatchHelper.id(), "xActiveOrStandbyTccPortMismatch",new org.omg.CORBA.StructMember[0]);
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, xActiveOrStandbyTccPortMismatch s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Writing then reading back stores the encoded value in the Any together with its type
		// code.
		any.read_value (out.create_input_stream (), type ());
	}
	
	public static xActiveOrStandbyTccPortMismatch extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id()
	{
		return "IDL:Node/xActiveOrStandbyTccPortMismatch:1.0";
	}

	public static xActiveOrStandbyTccPortMismatch read (final org.omg.CORBA.portable.InputStream _in)
	{
		xActiveOrStandbyTccPortMismatch result = new xActiveOrStandbyTccPortMismatch();
		// A string that differs from id() makes read throw MARSHAL.
		if (!_in.read_string().equals (id ()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return result;
	}
	
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final xActiveOrStandbyTccPortMismatch _s)
	{
		_out.write_string ( id() );
	}

}
