/*
 * Converts between VcatTerm references and the generic CORBA forms: Any values, TypeCodes,
 * marshalled streams and untyped object references. Reading from a stream and extracting from an
 * Any both end in narrow. narrow keeps an existing stub or implementation as it is, and otherwise
 * wraps the reference's delegate in a new _VcatTermStub. The stub class is looked up by name once
 * and cached in a static field that these methods share.
 */
package sellatix.cms.idl.SonetTopology;

/**
 *	Generated from IDL interface "VcatTerm"
 */

public final class VcatTermHelper
{
	// stub class, loaded lazily on first use
	static Class vcatTermStubClass;
	public static void insert(org.omg.CORBA.Any a, VcatTerm that)
	{
		a.insert_Object(that);
	}
	public static VcatTerm extract(org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		// Builds a new interface TypeCode from the repository id on each call, using the singleton
		// ORB returned by the no-argument init.
		return org.omg.CORBA.ORB.init().create_interface_tc(VcatTermHelper.id(), "VcatTerm");
	}
	public static String id()
	{
		return "IDL:SonetTopology/VcatTerm:1.0";
	}
	public static VcatTerm read(final org.omg.CORBA.portable.InputStream istream)
	{
		// Passing the stub class lets the stream create a _VcatTermStub directly, so the narrow
		// that follows usually returns it through the exact-class check.
		return narrow(istream.read_Object(vcatTermStubClass == null ? (vcatTermStubClass=loadClass("sellatix.cms.idl.SonetTopology._VcatTermStub")) : vcatTermStubClass));
	}
	public static void write(final org.omg.CORBA.portable.OutputStream ostream, final VcatTerm value)
	{
		ostream.write_Object(value);
	}
	public static VcatTerm narrow(java.lang.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (vcatTermStubClass == null ? (vcatTermStubClass=loadClass("sellatix.cms.idl.SonetTopology._VcatTermStub")) : vcatTermStubClass))
		{
			return (VcatTerm)obj;
		}
		else if (obj instanceof VcatTerm)
		{
			return (VcatTerm)obj;
		}
		else if (obj instanceof org.omg.CORBA.Object)
		{
			// A CORBA reference that is not yet a VcatTerm goes to the overload below for a type
			// check; any other Java object ends in BAD_PARAM.
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}
	public static VcatTerm narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (vcatTermStubClass == null ? (vcatTermStubClass=loadClass("sellatix.cms.idl.SonetTopology._VcatTermStub")) : vcatTermStubClass))
		{
			return (VcatTerm)obj;
		}
		else if (obj instanceof VcatTerm)
		{
			return (VcatTerm)obj;
		}
		// _is_a may ask the remote object whether it supports the repository id. On success the
		// new stub shares the original reference's delegate, so both reach the same target. The
		// cast requires obj to be an ObjectImpl.
		if (obj._is_a(VcatTermHelper.id()))
		{
			_VcatTermStub stub = new _VcatTermStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}
	public static VcatTerm unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (vcatTermStubClass == null ? (vcatTermStubClass=loadClass("sellatix.cms.idl.SonetTopology._VcatTermStub")) : vcatTermStubClass))
		{
			return (VcatTerm)obj;
		}
		else if (obj instanceof VcatTerm)
		{
			return (VcatTerm)obj;
		}
		else
		{
			// No _is_a check is made, so a reference of another type is wrapped here without
			// error.
			_VcatTermStub stub = new _VcatTermStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// Turns the checked exception into an Error that keeps the cause, so the lazy lookups
			// inside the expressions above need no throws clause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
} // class VcatTermHelper
