/*
 * Converts generic CORBA references to General. The narrow methods return the object as-is when it
 * already is a General or the cached _GeneralStub class, and otherwise wrap its delegate in a new
 * _GeneralStub. read, extract and GeneralHolder all pass through narrow.
 */
package sellatix.cms.idl.FCMedia;

final public class GeneralHelper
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
		// A new TypeCode is built on each call; its id matches id().
		return org.omg.CORBA.ORB.init().create_interface_tc("IDL:FCMedia/General:1.0", "General");
	}

	public static String id()
	{
		return "IDL:FCMedia/General:1.0";
	}

	public static General read(org.omg.CORBA.portable.InputStream in)
	{
		return narrow(in.read_Object(
						(Class)(generalStubClass == null 
						? ( generalStubClass = loadClass("sellatix.cms.idl.FCMedia._GeneralStub")) : generalStubClass)));
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, General s)
	{
		out.write_Object(s);
	}

	/**
	 * Null until the first call that needs the stub class loads it by name.
	 */
	static Class generalStubClass;

	/**
	 * Entry for untyped values: a non-CORBA object that is not a General raises BAD_PARAM, while
	 * CORBA references go on to the checked overload below.
	 */
	public static General narrow(java.lang.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() ==
			 (generalStubClass == null
			  ? ( generalStubClass = loadClass("sellatix.cms.idl.FCMedia._GeneralStub")) : generalStubClass))
		{
			return (sellatix.cms.idl.FCMedia.General)obj;
		}
		else if (obj instanceof sellatix.cms.idl.FCMedia.General)
		{
			return (sellatix.cms.idl.FCMedia.General)obj;
		}
		else if (obj instanceof org.omg.CORBA.Object)
		{
			return narrow((org.omg.CORBA.Object)obj);
		}
		throw new org.omg.CORBA.BAD_PARAM
			("Failed to narrow in helper");
	}

	public static General narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() ==
			 (generalStubClass == null
			  ? ( generalStubClass = loadClass("sellatix.cms.idl.FCMedia._GeneralStub")) : generalStubClass))
		{
			return (sellatix.cms.idl.FCMedia.General)obj;
		}
		else if (obj instanceof sellatix.cms.idl.FCMedia.General)
		{
			return (sellatix.cms.idl.FCMedia.General)obj;
		}
		else if (obj._is_a("IDL:FCMedia/General:1.0"))
		{
			_GeneralStub stub;
			stub = new _GeneralStub();
			((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
				((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

	/**
	 * Skips the _is_a check, so any non-null reference is wrapped and a wrong type shows only on
	 * first use; obj must be an ObjectImpl or the cast throws ClassCastException.
	 */
	public static General unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj.getClass() ==
			 (generalStubClass == null
			  ? ( generalStubClass = loadClass("sellatix.cms.idl.FCMedia._GeneralStub")) : generalStubClass))
		{
			return (sellatix.cms.idl.FCMedia.General)obj;
		}
		else if (obj instanceof sellatix.cms.idl.FCMedia.General)
		{
			return (sellatix.cms.idl.FCMedia.General)obj;
		}
		else
		{
			_GeneralStub stub;
			stub = new _GeneralStub();
			((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
				((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// Rethrows a missing class as an Error that keeps the original exception as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
