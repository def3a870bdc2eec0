/*
 * Marshals xDetailedConfigError as its repository id string followed by dataElement, dataError and
 * message, with each enum value going through its own helper. read checks the leading id and then
 * fills a new instance in the same member order that write uses. The exception TypeCode is built
 * once on demand, and insert and extract use the same encoding through a CORBA Any.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class xDetailedConfigErrorHelper
{
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_exception_tc(id(),"xDetailedConfigError",new StructMember[]{new StructMember("dataElement",eDwdmDataElementHelper.type(),null),new StructMember("dataError",eDwdmDataErrorHelper.type(),null),new StructMember("message",tExceptionMsgHelper.type(),null)});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,xDetailedConfigError s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static xDetailedConfigError extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return  "IDL:Dwdm/xDetailedConfigError:1.0";
	}

	public static xDetailedConfigError read(org.omg.CORBA.portable.InputStream istream)
	{
		xDetailedConfigError temp = new xDetailedConfigError();
		String _id = istream.read_string();
		// Any other id means a different exception is on the stream, and reading its members as
		// these would misparse them, so MARSHAL stops decoding first.
		if (!_id.equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");
		temp.dataElement = eDwdmDataElementHelper.read(istream);
		temp.dataError = eDwdmDataErrorHelper.read(istream);
		temp.message = istream.read_string();
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,xDetailedConfigError s)
	{
		ostream.write_string(id());
		eDwdmDataElementHelper.write(ostream,s.dataElement);
		eDwdmDataErrorHelper.write(ostream,s.dataError);
		ostream.write_string(s.message);
	}
}
