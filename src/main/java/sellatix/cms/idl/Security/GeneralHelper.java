/*
 * Marshals General object references and turns generic CORBA references into General. A reference
 * that is already the stub class or a General is returned as is. Otherwise narrow asks the remote
 * object whether it supports the General repository id and, if so, wraps its delegate in a new
 * stub, while unchecked_narrow wraps it without asking. The stub class is looked up by name once
 * and cached.
 */
package sellatix.cms.idl.Security;

public final class GeneralHelper
{
	public static void insert(org.omg.CORBA.Any any, General s)
	{
		any.insert_Object(s);
	}

	public static General extract(org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc("IDL:Security/General:1.0", "General");
	}

	public static String id()
	{
		return "IDL:Security/General:1.0";
	}

	public static General read(org.omg.CORBA.portable.InputStream in)
	{
		// The stub class tells the input stream which concrete type to build for the incoming
		// reference.
		return narrow(in.read_Object(generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.Security._GeneralStub")) : generalStubClass));
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, General s)
	{
		out.write_Object(s);
	}

	public static General narrow(java.lang.Object ref)
	{
		// Null passes through as null; an object that is neither a General nor a CORBA object ends
		// in BAD_PARAM.
		if (ref == null) return null;
		else if (ref.getClass() == (generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.Security._GeneralStub")) : generalStubClass)) return (General) ref;
		else if (ref instanceof General) return (General) ref;
		else if (ref instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object) ref);
		throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
	}

	public static General narrow(org.omg.CORBA.Object _obj)
	{
		if (_obj == null) return null;
		else if (_obj.getClass() == (generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.Security._GeneralStub")) : generalStubClass)) return (General) _obj;
		else if (_obj instanceof General) return (General) _obj;
		else if (_obj._is_a("IDL:Security/General:1.0"))
		{
			_GeneralStub stub = new _GeneralStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	public static General unchecked_narrow(org.omg.CORBA.Object _obj)
	{
		if (_obj == null) return null;
		else if (_obj.getClass() == (generalStubClass == null ? (generalStubClass = loadClass("sellatix.cms.idl.Security._GeneralStub")) : generalStubClass)) return (General) _obj;
		else if (_obj instanceof General) return (General) _obj;
		else
		{
			// No _is_a check is made here, so any reference is wrapped as a General without
			// confirming its type.
			_GeneralStub stub = new _GeneralStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) _obj)._get_delegate());
			return stub;
		}
	}

	/**
	 * Filled on first use by read or any narrow, then reused by every later helper call.
	 */
	static java.lang.Class generalStubClass;
	static java.lang.Class loadClass(java.lang.String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// A missing stub class becomes an Error that carries the original exception as its
			// cause.
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}
