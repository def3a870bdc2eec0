/*
 * Static conversions between the LapdFactory interface and CORBA wire forms: Any insertion and
 * extraction, stream read and write, TypeCode and repository id, and narrowing of generic
 * references. Every path that yields a LapdFactory goes through narrow. narrow reuses objects that
 * already are LapdFactory instances and otherwise wraps the reference's delegate in a new
 * _LapdFactoryStub.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class LapdFactoryHelper
{
	private static String  _id = "IDL:OSI/LapdFactory:1.0";
	/**
	 * Stub class loaded by name on the first narrow call, then cached for the exact-class test.
	 */
	static Class lapdFactoryStubClass;
	public static void insert (Any a, LapdFactory that)
	{
		a.insert_Object (that);
	}

	public static LapdFactory extract (Any a)
	{
		return narrow (a.extract_Object ());
	}

	public static TypeCode type ()
	{
		// Builds an interface TypeCode from the id through the singleton ORB on every call.
		return ORB.init ().create_interface_tc (LapdFactoryHelper.id (), "LapdFactory");
	}

	public static String id ()
	{
		return _id;
	}

	public static LapdFactory read (InputStream istream)
	{
		// Passing the stub class lets the stream build that stub, which narrow then returns
		// unchanged through its class test.
		return narrow (istream.read_Object (_LapdFactoryStub.class));
	}

	public static void write (OutputStream ostream, LapdFactory value)
	{
		ostream.write_Object (value);
	}

	/**
	 * Null gives null, and a stub or any other LapdFactory is cast directly. Any other CORBA
	 * object goes to the checked narrow below; anything else raises BAD_PARAM.
	 */
	public static LapdFactory narrow (java.lang.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == (lapdFactoryStubClass == null
				? lapdFactoryStubClass = classForName("sellatix.cms.idl.OSI._LapdFactoryStub")
				: lapdFactoryStubClass)
				)
			return (LapdFactory)obj;
		else if (obj instanceof LapdFactory)
			return (LapdFactory)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow ((org.omg.CORBA.Object)obj);

		throw new BAD_PARAM ("Failed to narrow in helper");
	}

	public static LapdFactory narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == (lapdFactoryStubClass == null
				? lapdFactoryStubClass = classForName("sellatix.cms.idl.OSI._LapdFactoryStub")
				: lapdFactoryStubClass)
				)
			return (LapdFactory)obj;
		else if (obj instanceof LapdFactory)
			return (LapdFactory)obj;
		else if (obj._is_a (id ()))
		{
			// The remote _is_a check passed, so a fresh stub takes over the original reference's
			// delegate.
			_LapdFactoryStub stub = new _LapdFactoryStub ();
			stub._set_delegate(((ObjectImpl)obj)._get_delegate ());

			return stub;

		}

		throw new BAD_PARAM ("Narrow failed");
	}

	public static LapdFactory unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == (lapdFactoryStubClass == null
				? lapdFactoryStubClass = classForName("sellatix.cms.idl.OSI._LapdFactoryStub")
				: lapdFactoryStubClass)
				)
			return (LapdFactory)obj;
		else if (obj instanceof LapdFactory)
			return (LapdFactory)obj;
		else
		{
			// There is no _is_a round trip here: any remaining reference is wrapped without
			// checking. obj must be an ObjectImpl, or the cast throws ClassCastException.
			_LapdFactoryStub stub = new _LapdFactoryStub ();
			stub._set_delegate(((ObjectImpl)obj)._get_delegate ());

			return stub;

		}

	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {

			// A missing stub class is reported as NoClassDefFoundError, with the
			// ClassNotFoundException kept as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

}
