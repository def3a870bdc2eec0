/*
 * Encodes the field-free xUnknownAreaId exception as its repository id string alone: read verifies
 * that string before building a new instance, type() caches an exception TypeCode with no members,
 * and insert and extract pass the same encoding through an Any.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class xUnknownAreaIdHelper
{

	/**
	 * Null until the first type() call, then kept for every later call.
	 */
	private static TypeCode _type = null;

	public xUnknownAreaIdHelper()
	{
	}

	public static void insert(Any any, xUnknownAreaId s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static xUnknownAreaId extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			_type = orb.create_exception_tc(id(), "xUnknownAreaId", members);
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:Node/xUnknownAreaId:1.0";
	}

	public static xUnknownAreaId read(InputStream _is)
	{
		xUnknownAreaId _ex = new xUnknownAreaId();
		String _ex_id = _is.read_string();
		// A mismatching id throws MARSHAL and no instance is returned.
		if (!_ex_id.equals(id()))
			throw new MARSHAL("wrong id");
		return _ex;
	}

	public static void write(OutputStream _os, xUnknownAreaId _ex)
	{
		_os.write_string(id());
	}

}
