/*
 * Converts TarpConfig object references to and from CORBA Any values and marshalling streams, and
 * narrows generic references to TarpConfig. Reading and Any extraction both go through narrow.
 * Narrow returns a reference as is when it already is the stub class or a TarpConfig. Otherwise it
 * wraps a CORBA object in a new _TarpConfigStub that shares its delegate. The stub class is looked
 * up once by name and cached in s_stubClass.
 */
package sellatix.cms.idl.OSI;

/** 
 * TarpConfigHelper is the helper file generated for objects 
 */ 
public final class TarpConfigHelper
{
	/** insert method for insertion into any*/
	public static void insert(org.omg.CORBA.Any any, TarpConfig val)
	{
        any.insert_Object(val);
	}

	/** extract method for extraction from any*/
	public static TarpConfig extract(org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object());
	}

	/** type method*/
	public static org.omg.CORBA.TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "TarpConfig");
	}

	public static String id()
	{
		return "IDL:OSI/TarpConfig:1.0";
	}

	/**
	 * Null until the first read or narrow call loads the stub class; later calls reuse it.
	 */
	private static Class s_stubClass;
	/** read method*/
	public static TarpConfig read(org.omg.CORBA.portable.InputStream istream)
	{
		// Passing the stub class asks the stream for a reference of that class before narrow
		// checks it.
		return narrow(istream.read_Object(s_stubClass == null ? (s_stubClass = loadClass0("sellatix.cms.idl.OSI._TarpConfigStub")) : s_stubClass));
	}

	/** write method*/
	public static void write(org.omg.CORBA.portable.OutputStream ostream, TarpConfig value)
	{
		ostream.write_Object(value);
	}


	public static TarpConfig narrow(Object obj)
	{
		if (obj == null)
			return null;
		if (obj.getClass() == (s_stubClass == null ? (s_stubClass = loadClass0("sellatix.cms.idl.OSI._TarpConfigStub")) : s_stubClass))
			return (TarpConfig)obj;
		// A plain Java object that is neither the stub nor a TarpConfig is retried through the
		// CORBA overload; anything else gets BAD_PARAM.
		if (obj instanceof TarpConfig)
			return (TarpConfig)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) obj);
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static TarpConfig narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		if (obj.getClass() == (s_stubClass == null ? (s_stubClass = loadClass0("sellatix.cms.idl.OSI._TarpConfigStub")) : s_stubClass))
			return (TarpConfig)obj;
		if (obj instanceof TarpConfig)
			return (TarpConfig)obj;
		// Unlike unchecked_narrow, this asks the object whether it supports the TarpConfig
		// repository id before wrapping it.
		if (obj._is_a(id()))
		{
			_TarpConfigStub stub = new _TarpConfigStub();
			// The stub shares the original reference's delegate, so both reach the same object; a
			// reference that is not an ObjectImpl throws ClassCastException here.
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	public static TarpConfig unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		if (obj.getClass() == (s_stubClass == null ? (s_stubClass = loadClass0("sellatix.cms.idl.OSI._TarpConfigStub")) : s_stubClass))
			return (TarpConfig)obj;
		if (obj instanceof TarpConfig)
			return (TarpConfig)obj;
		_TarpConfigStub stub = new _TarpConfigStub();
		stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
		return stub;
	}

	static Class loadClass0(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

}
