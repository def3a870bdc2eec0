/*
 * Converts General object references to and from CORBA Any values and marshalling streams, and
 * narrows plain references to General. read and extract both go through narrow. narrow returns an
 * object unchanged if it is already the stub class or implements General, and otherwise wraps the
 * reference's delegate in a new stub.
 */
package sellatix.cms.idl.CMS;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.ObjectImpl;

public final class GeneralHelper
{
	private static String  _id = "IDL:CMS/General:1.0";

	public static void insert(org.omg.CORBA.Any a, General that)
	{
		a.insert_Object(that);
	}

	public static General extract(org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// Builds the interface TypeCode from the singleton ORB on every call rather than caching
		// it.
		return org.omg.CORBA.ORB.init().create_interface_tc( _id, "General");
	}

	public static String id()
	{
		return _id;
	}

	public static General read(org.omg.CORBA.portable.InputStream istream)
	{
		// Passing the stub class makes the stream create a _GeneralStub, so narrow returns it
		// through its first class check.
		return narrow(istream.read_Object(_GeneralStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, General value)
	{
		ostream.write_Object( value );
	}

	public static General narrow(java.lang.Object obj)
	{
		// A CORBA reference is routed to the other overload so its type check applies; anything
		// else that is not a General fails with BAD_PARAM.
		if (obj == null)
			return null;
		else if (obj.getClass() == _GeneralStub.class)
			return (General)obj;
		else if (obj instanceof General)
			return (General)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);
		else
			throw new BAD_PARAM("Failed to narrow in helper");
	}

	public static General narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == _GeneralStub.class)
			return (General)obj;
		else if (obj instanceof General)
			return (General)obj;
		else if (obj._is_a( _id ))
		{
			_GeneralStub stub = new _GeneralStub();
			stub._set_delegate( ((ObjectImpl)obj)._get_delegate() );
			return stub;
		}
		else
			throw new BAD_PARAM("Narrow failed");
	}

	// Wraps the reference in a stub without asking the remote side for its type
	public static General unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == _GeneralStub.class)
			return (General)obj;
		else if (obj instanceof General)
			return (General)obj;
		else
		{
			_GeneralStub stub = new _GeneralStub();
			stub._set_delegate( ((ObjectImpl)obj)._get_delegate() );
			return stub;
		}
	}
}
