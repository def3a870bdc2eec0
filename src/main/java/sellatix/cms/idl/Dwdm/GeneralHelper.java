/*
 * Converts General references to and from CORBA Any values and marshalling streams, and narrows
 * generic references to General. Extraction, reading and both narrow forms reuse an object that
 * already implements General. Otherwise they wrap the reference's delegate in a new _GeneralStub.
 * The type method builds an interface TypeCode from the repository string returned by id.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.TypeCode;

public final class GeneralHelper
{
	public static void insert(org.omg.CORBA.Any a, General that)
	{
		a.insert_Object(that);
	}

	public static General extract( org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}

	public static TypeCode type()
	{
		// Calls the no-argument ORB.init() and creates a new TypeCode on each call, with no
		// caching.
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "General");
	}

	public static String id()
	{
		return "IDL:Dwdm/General:1.0";
	}

	public static General read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_GeneralStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, General value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	public static General narrow(java.lang.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof General)
			return (General)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);
		// Reached for a non-null object that is neither a General nor a CORBA object.
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static General narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof General)
			return (General)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
		else 
		{
			_GeneralStub stub = new _GeneralStub();
			// The cast requires an ObjectImpl reference; the new stub shares its delegate, so both
			// reach the same target.
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}

	/**
	 * Skips the _is_a check, so a reference of any type is wrapped in a stub.
	 */
	public static General unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof General)
			return (General)obj;
		else 
		{
			_GeneralStub stub = new _GeneralStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}

}
