/*
 * Converts between YCable references and Any values, streams and generic object references, using
 * the repository id in _id. read and extract both pass through narrow. narrow returns an existing
 * YCable or stub as it is, checks any other reference with _is_a, and wraps its ORB delegate in a
 * new _YCableStub.
 */
package sellatix.cms.idl.SonetTopology;

public final class YCableHelper
{
	public static void insert(org.omg.CORBA.Any a, YCable that)
	{
		a.insert_Object(that);
	}
	public static YCable extract(org.omg.CORBA.Any a)
	{
		return narrow(a.extract_Object());
	}

	/**
	 * A new interface TypeCode is built on every call, using the singleton ORB from ORB.init().
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc(
			"IDL:SonetTopology/YCable:1.0",
			"YCable");
	}
	public static String id()
	{
		return _id;
	}
	private static final String _id = "IDL:SonetTopology/YCable:1.0";

	public static YCable read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_YCableStub.class));
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, YCable value)
	{
		ostream.write_Object((org.omg.CORBA.Object) value);
	}
	/**
	 * Plain Java objects that are neither a YCable nor a CORBA object are rejected with BAD_PARAM.
	 */
	public static YCable narrow(java.lang.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == _YCableStub.class)
			return (YCable) obj;
		else if (obj instanceof YCable)
			return (YCable) obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow((org.omg.CORBA.Object) obj);
		else
		{
			throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
		}
	}
	/**
	 * A null reference narrows to null; a reference whose _is_a answer is false raises BAD_PARAM
	 * instead of being wrapped.
	 */
	public static YCable narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == _YCableStub.class)
			return (YCable) obj;
		else if (obj instanceof YCable)
			return (YCable) obj;
		else if (!obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
		}
		else
		{
			_YCableStub stub = new _YCableStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}

	/**
	 * Same as narrow without the _is_a check; the cast to ObjectImpl throws ClassCastException for
	 * references of other implementations.
	 */
	public static YCable unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj.getClass() == _YCableStub.class)
			return (YCable) obj;
		else if (obj instanceof YCable)
			return (YCable) obj;
		else
		{
			_YCableStub stub = new _YCableStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
			return stub;
		}
	}

}
