/*
 * Marshals the field-free exception xTunnelExists: write emits only its repository id string, read
 * checks that string against id() and returns a fresh instance, and insert round-trips that
 * encoding through an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class xTunnelExistsHelper
{

	private static TypeCode _type = null;

	public xTunnelExistsHelper()
	{
	}

	public static void insert(Any any, xTunnelExists s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static xTunnelExists extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			// The member array is empty because the exception carries no data.
			StructMember members[] = new StructMember[0];
			_type = orb.create_exception_tc(id(), "xTunnelExists", members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:Node/xTunnelExists:1.0";
	}

	public static xTunnelExists read(InputStream _is)
	{
		xTunnelExists _ex = new xTunnelExists();
		String _ex_id = _is.read_string();
		// Any other id on the stream fails with MARSHAL.
		if (!_ex_id.equals(id()))
			throw new MARSHAL("wrong id");
		return _ex;
	}

	public static void write(OutputStream _os, xTunnelExists _ex)
	{
		// Nothing is read from _ex, so a null argument still marshals.
		_os.write_string(id());
	}

}
