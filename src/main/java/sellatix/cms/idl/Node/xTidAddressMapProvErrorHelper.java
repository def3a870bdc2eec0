/*
 * Marshals the one-field user exception xTidAddressMapProvError over CORBA streams: write emits
 * the repository id string and then the reason field through eTidAddressMapErrorHelper, and read
 * consumes them in that same order, so the two methods must change together.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class xTidAddressMapProvErrorHelper
{

	/**
	 * Built on the first type() call and reused by every later call.
	 */
	private static TypeCode _type = null;

	public xTidAddressMapProvErrorHelper()
	{
	}

	public static void insert(Any any, xTidAddressMapProvError s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		// Reads the bytes just written back into the Any, so the Any holds the marshalled id and
		// reason under this TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static xTidAddressMapProvError extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[1];
			members[0] = new StructMember("reason", eTidAddressMapErrorHelper.type(), null);
			_type = orb.create_exception_tc(id(), "xTidAddressMapProvError", members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:Node/xTidAddressMapProvError:1.0";
	}

	public static xTidAddressMapProvError read(InputStream _is)
	{
		xTidAddressMapProvError _ex = new xTidAddressMapProvError();
		String _ex_id = _is.read_string();
		// A stream whose leading string is any other id fails with MARSHAL before the reason is
		// read.
		if (!_ex_id.equals(id()))
			throw new MARSHAL("wrong id");
		_ex.reason = eTidAddressMapErrorHelper.read(_is);
		return _ex;
	}

	public static void write(OutputStream _os, xTidAddressMapProvError _ex)
	{
		_os.write_string(id());
		eTidAddressMapErrorHelper.write(_os, _ex.reason);
	}

}
