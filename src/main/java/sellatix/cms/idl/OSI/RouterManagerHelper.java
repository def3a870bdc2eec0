/*
 * Converts RouterManager references to and from stream and Any form, and narrows generic object
 * references to the RouterManager type. Both read and extract end in narrow, which returns a local
 * RouterManager unchanged and otherwise wraps the object's delegate in a new _RouterManagerStub.
 * Both write and insert pass the reference on as a plain CORBA object. The repository id in _id is
 * what narrow checks with _is_a and what type() embeds in the interface type code.
 */
package sellatix.cms.idl.OSI;

public final class RouterManagerHelper
{
	private static String  _id = "IDL:OSI/RouterManager:1.0";

	public static void insert (org.omg.CORBA.Any a, RouterManager that)
	{
		a.insert_Object (that);
	}

	public static RouterManager extract (org.omg.CORBA.Any a)
	{
		return narrow (a.extract_Object ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		// Builds the type code anew on each call, using an ORB obtained through ORB.init().
		return org.omg.CORBA.ORB.init ().create_interface_tc (RouterManagerHelper.id (), "RouterManager");
	}

	public static String id ()
	{
		return _id;
	}

	public static RouterManager read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_RouterManagerStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, RouterManager value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}

	/**
	 * Entry point for arbitrary objects: a null argument returns null, and an object that is
	 * neither a RouterManager nor a CORBA object fails with BAD_PARAM.
	 */
	public static RouterManager narrow (java.lang.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof RouterManager)
			return (RouterManager)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow ((org.omg.CORBA.Object)obj);
		else
			throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
	}

	/**
	 * Checks the repository id with _is_a, which may contact the remote object, before building a
	 * stub; a failed check throws BAD_PARAM.
	 */
	public static RouterManager narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof RouterManager)
			return (RouterManager)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_RouterManagerStub stub = new _RouterManagerStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Works like narrow but skips the _is_a check, building a stub for any non-null object that is
	 * not already a RouterManager.
	 */
	public static RouterManager unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof RouterManager)
			return (RouterManager)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_RouterManagerStub stub = new _RouterManagerStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
