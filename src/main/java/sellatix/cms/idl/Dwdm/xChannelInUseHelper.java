/*
 * Marshals the member-less xChannelInUse exception, whose encoded form is just its repository id
 * string. write emits the id, and read checks the incoming id before returning a new instance.
 * insert and extract carry that form through a CORBA Any under an exception TypeCode that is built
 * on first use.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class xChannelInUseHelper
{
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_exception_tc(id(),"xChannelInUse",new StructMember[]{});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,xChannelInUse s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static xChannelInUse extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return  "IDL:Dwdm/xChannelInUse:1.0";
	}

	public static xChannelInUse read(org.omg.CORBA.portable.InputStream istream)
	{
		xChannelInUse temp = new xChannelInUse();
		String _id = istream.read_string();
		// A different id means some other exception is on the stream, so decoding stops with
		// MARSHAL.
		if (!_id.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,xChannelInUse s)
	{
		// The instance s is never read, so even a null s encodes as the bare id.
		ostream.write_string(id());
	}
}
