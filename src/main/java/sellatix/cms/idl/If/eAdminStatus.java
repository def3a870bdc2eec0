/*
 * Holds the three admin status values as singleton objects with codes 0 to 2. from_int converts a
 * received code back to the shared instance.
 */
package sellatix.cms.idl.If;

/**Admin status*/
public final class eAdminStatus 
implements org.omg.CORBA.portable.IDLEntity
{

	private int value = -1;
	/**ADMIN_UP*/
	public static final int _ADMIN_UP = 0;
	public static final eAdminStatus ADMIN_UP = new eAdminStatus(_ADMIN_UP);
	/**ADMIN_DOWN*/
	public static final int _ADMIN_DOWN = 1;
	public static final eAdminStatus ADMIN_DOWN = new eAdminStatus(_ADMIN_DOWN);
	/**ADMIN_TESTING*/
	public static final int _ADMIN_TESTING = 2;
	public static final eAdminStatus ADMIN_TESTING = new eAdminStatus(_ADMIN_TESTING);

	public int value()
	{
		return value;
	}

	/**
	 * Codes outside 0 to 2, for example 3 or -1, throw BAD_PARAM instead of producing a new
	 * instance.
	 */
	public static eAdminStatus from_int(int value)
	{
		switch(value)
		{
			case _ADMIN_UP: return ADMIN_UP;
			case _ADMIN_DOWN: return ADMIN_DOWN;
			case _ADMIN_TESTING: return ADMIN_TESTING;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eAdminStatus(int value)
	{
		this.value = value;
	}

	/**
	 * Replaces a deserialized copy with the matching constant, so identity comparisons still hold.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
