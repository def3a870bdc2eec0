/*
 * Converts between the AiciModule interface and CORBA transport forms: Any values, stream
 * marshalling and type codes. Reading and extraction both pass through narrow. It returns an
 * object that already implements AiciModule as it is. Otherwise it wraps the object's delegate in
 * a new _AiciModuleStub.
 */
package sellatix.cms.idl.Equipment;

/**
* IDL:Equipment/AiciModule:1.0
*/
public final class AiciModuleHelper
{
	private static String  _id = "IDL:Equipment/AiciModule:1.0";

	public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.AiciModule that)
	{
		a.insert_Object (that);
	}

	public static sellatix.cms.idl.Equipment.AiciModule extract (org.omg.CORBA.Any a)
	{
		return narrow (a.extract_Object ());
	}

	/**
	 * The argument-free ORB.init() returns the shared singleton ORB, so no full ORB is started
	 * just to build the type code.
	 */
	public static org.omg.CORBA.TypeCode type ()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc (sellatix.cms.idl.Equipment.AiciModuleHelper.id (), "AiciModule");
	}

	public static String id ()
	{
		return _id;
	}

	public static sellatix.cms.idl.Equipment.AiciModule read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_AiciModuleStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.AiciModule value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}

	/**
	 * Null passes through as null, a CORBA object goes to the overload below, and any other object
	 * raises BAD_PARAM.
	 */
	public static sellatix.cms.idl.Equipment.AiciModule narrow (java.lang.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof sellatix.cms.idl.Equipment.AiciModule)
			return (sellatix.cms.idl.Equipment.AiciModule)obj;
		else if (obj instanceof org.omg.CORBA.Object)
			return narrow ((org.omg.CORBA.Object)obj);
		else
			throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
	}

	/**
	 * _is_a checks the repository id and may need a remote call. On success the new stub shares
	 * the reference's delegate, so calls reach the same target.
	 */
	public static sellatix.cms.idl.Equipment.AiciModule narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof sellatix.cms.idl.Equipment.AiciModule)
			return (sellatix.cms.idl.Equipment.AiciModule)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			sellatix.cms.idl.Equipment._AiciModuleStub stub = new sellatix.cms.idl.Equipment._AiciModuleStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

    /**
     * Skips the _is_a check, so a wrong type shows up only when an operation is invoked. obj must
     * be an ObjectImpl or the cast throws ClassCastException.
     */
    public static AiciModule unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
                return null;
        if(obj instanceof AiciModule)
        {
            return (AiciModule)obj;
        } else 
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _AiciModuleStub _aiciModuleStub = new _AiciModuleStub();
            ((org.omg.CORBA.portable.ObjectImpl) (_aiciModuleStub))._set_delegate(delegate);
            return _aiciModuleStub;
        }
    }
}
