/*
 * Converts VtAdit references to and from Any values, TypeCodes, streams and untyped CORBA
 * references. read and extract both finish in narrow. narrow keeps a reference that already is a
 * _VtAditStub or a VtAdit, and otherwise builds a new _VtAditStub around the same delegate. The
 * stub class is resolved by name on first use and cached in a static field.
 */
package sellatix.cms.idl.SonetTopology;

/**
 *	Generated from IDL interface "VtAdit"
 */

public final class VtAditHelper
{
	// stub class, loaded lazily on first use
	static Class vtAditStubClass;
	public static void insert(org.omg.CORBA.Any a, VtAdit that)
	{
		a.insert_Object(that);
	}
	public static VtAdit extract(org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc(VtAditHelper.id(), "VtAdit");
	}
	public static String id()
	{
		return "IDL:SonetTopology/VtAdit:1.0";
	}
	public static VtAdit read(final org.omg.CORBA.portable.InputStream istream)
	{
		// Supplying the stub class lets the stream build a _VtAditStub itself, which the following
		// narrow then returns through its class check.
		return narrow(istream.read_Object(vtAditStubClass == null ? (vtAditStubClass=loadClass("sellatix.cms.idl.SonetTopology._VtAditStub")) : vtAditStubClass));
	}
	public static void write(final org.omg.CORBA.portable.OutputStream ostream, final VtAdit value)
	{
		ostream.write_Object(value);
	}
	public static VtAdit narrow(java.lang.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (vtAditStubClass == null ? (vtAditStubClass=loadClass("sellatix.cms.idl.SonetTopology._VtAditStub")) : vtAditStubClass))
		{
			return (VtAdit)obj;
		}
		else if (obj instanceof VtAdit)
		{
			return (VtAdit)obj;
		}
		else if (obj instanceof org.omg.CORBA.Object)
		{
			// Other CORBA references go to the checked overload below; plain Java objects fail
			// with BAD_PARAM.
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}
	public static VtAdit narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (vtAditStubClass == null ? (vtAditStubClass=loadClass("sellatix.cms.idl.SonetTopology._VtAditStub")) : vtAditStubClass))
		{
			return (VtAdit)obj;
		}
		else if (obj instanceof VtAdit)
		{
			return (VtAdit)obj;
		}
		// Checks the repository id, possibly with a remote call, before wrapping. The cast assumes
		// obj is an ObjectImpl, whose delegate the new stub then shares.
		if (obj._is_a(VtAditHelper.id()))
		{
			_VtAditStub stub = new _VtAditStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}
	public static VtAdit unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() == (vtAditStubClass == null ? (vtAditStubClass=loadClass("sellatix.cms.idl.SonetTopology._VtAditStub")) : vtAditStubClass))
		{
			return (VtAdit)obj;
		}
		else if (obj instanceof VtAdit)
		{
			return (VtAdit)obj;
		}
		else
		{
			// There is no type check here: any non-null reference is wrapped, so a wrong type is
			// not detected by this method.
			_VtAditStub stub = new _VtAditStub();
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
			// Rethrown as an unchecked Error with the cause attached, so a missing stub class
			// aborts the lookup in every caller.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
} // class VtAditHelper
