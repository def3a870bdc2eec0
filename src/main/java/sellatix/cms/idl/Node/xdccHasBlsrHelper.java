/*
 * Marshals the field-free xdccHasBlsr exception as its repository id string alone: write emits the
 * id, read checks it and returns a new instance, and insert writes into the Any's stream and reads
 * the result back, so the Any holds it under the cached TypeCode.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class xdccHasBlsrHelper
{

	private static TypeCode _type = null;

	public xdccHasBlsrHelper()
	{
	}

	public static void insert(Any any, xdccHasBlsr s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static xdccHasBlsr extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			// Zero members, matching an exception with no state.
			_type = orb.create_exception_tc(id(), "xdccHasBlsr", members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:Node/xdccHasBlsr:1.0";
	}

	public static xdccHasBlsr read(InputStream _is)
	{
		xdccHasBlsr _ex = new xdccHasBlsr();
		String _ex_id = _is.read_string();
		// Guards against a stream that holds a different repository id.
		if (!_ex_id.equals(id()))
			throw new MARSHAL("wrong id");
		return _ex;
	}

	public static void write(OutputStream _os, xdccHasBlsr _ex)
	{
		_os.write_string(id());
	}

}
