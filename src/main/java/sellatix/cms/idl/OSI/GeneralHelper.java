package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Any, stream and narrowing support for General references. Unlike the exception helpers, the
 * TypeCode is not cached.
 */
public final class GeneralHelper
{


	// Stub class, loaded lazily and cached

	static Class generalStubClass;

	/**
	 * Insert General into an any
	 * @param a an any
	 * @param that the value General to be inserted into a
	 */

	public static void insert(Any a, General that)
	{
		a.insert_Object ((org.omg.CORBA.Object) that);
	}
	/**
	 * Extract General from an any
	 * @param a an any
	 * @return the General extracted from a
	 */

	public static General extract(Any a) {
		return narrow(a.extract_Object());
	}

	/**
	 * Return the General TypeCode
	 * @return a TypeCode which represents the value General
	 */

	public static TypeCode type()
	{
		return ORB.init().create_interface_tc(id(), "General");
	}

	/**
	 * Return the General IDL ID
	 * @return the ID associated with the value General
	 */

	public static String id() {
		return "IDL:OSI/General:1.0";
	}

	/**
	 * Read General from a marshalled stream
	 * @param _is the input stream from which to read the value General
	 * @return the value read from the stream
	 */

	public static General read(InputStream _is)
	{
		// Reads the reference using the stub class so the ORB can build a _GeneralStub, then
		// narrows it.
		return narrow(_is.read_Object(generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.OSI._GeneralStub")) : generalStubClass));
	}

	/**
	 * Write General into a marshalled stream
	 * @param ostream the output stream into which to write the General
	 * @param value the value General to be written to the stream
	 */

	public static void write(OutputStream ostream, General value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}
	/**
	 * Narrow an object to General
	 * @param obj the object
	 * @return General Object
	 */

	public static General narrow(java.lang.Object obj)
	{
		// Null passes through as null. A non-CORBA object that is not General gets BAD_PARAM.
		if (obj == null)
			return null;
		else if (obj.getClass() == (generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.OSI._GeneralStub")) : generalStubClass))
			return (General)obj;
		else if (obj instanceof General)
			return (General)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object)obj);

		throw new BAD_PARAM("Failed to narrow in helper");
	}

	/**
	 * Narrow CORBA::Object to General
	 * @param obj the CORBA Object
	 * @return General Object
	 */

	public static General narrow(org.omg.CORBA.Object obj)
	{
		// Local checks come first. Only a reference that is neither the stub nor a General costs a
		// remote _is_a call.
		if (obj == null)
			return null;
		else if (obj.getClass() == (generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.OSI._GeneralStub")) : generalStubClass))
			return (General)obj;
		else if (obj instanceof General)
			return (General)obj;
		else if (obj._is_a("IDL:OSI/General:1.0"))
		{
			// Wraps the same delegate in a new stub, so both refer to the same remote object.
			General result = new _GeneralStub();
			((ObjectImpl)result)._set_delegate(((ObjectImpl)obj)._get_delegate());
			return result;
		}

		// The remote object reports a different type.
		throw new BAD_PARAM("Narrow failed");
	}

	/**
	 * Narrow CORBA::Object to General without checking the type
	 * @param obj the CORBA Object
	 * @return General Object
	 */

	public static General unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// Skips the _is_a check, so a wrong type only shows up when an operation is invoked. obj
		// must be an ObjectImpl or the cast fails.
		if (obj == null)
			return null;
		else if (obj.getClass() == (generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.OSI._GeneralStub")) : generalStubClass))
			return (General)obj;
		else if (obj instanceof General)
			return (General)obj;
		else
		{
			General result = new _GeneralStub();
			((ObjectImpl)result)._set_delegate(((ObjectImpl)obj)._get_delegate());
			return result;
		}
	}

	/**
	 * A missing stub class is turned into NoClassDefFoundError with the original cause kept.
	 */
	static Class loadClass(String className)	{
		try	{
			return Class.forName(className);
    }
		catch (ClassNotFoundException e)
		{
	 		throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
  }

}
