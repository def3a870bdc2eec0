/*
 * Defines two role values, PEER with code 0 and OLS with code 1, as shared singletons. value(),
 * from_int and readResolve keep codes and objects paired one to one.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL enum "eWdmRoleType"
 */

public final class eWdmRoleType
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value = -1;

	public static final int _PEER = 0;
	public static final sellatix.cms.idl.Lmp.eWdmRoleType PEER = new sellatix.cms.idl.Lmp.eWdmRoleType(_PEER);
	public static final int _OLS = 1;
	public static final sellatix.cms.idl.Lmp.eWdmRoleType OLS = new sellatix.cms.idl.Lmp.eWdmRoleType(_OLS);

	public int value ()
	{
		return __value;
	}

	/**
	 * Only 0 and 1 map to constants; for example, from_int(2) throws BAD_PARAM.
	 */
	public static sellatix.cms.idl.Lmp.eWdmRoleType from_int (int value)
	{
		switch (value)
		{
			case _PEER:
				return PEER;
			case _OLS:
				return OLS;
			default:
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eWdmRoleType (int value)
	{
		__value = value;
	}

	// Maps a deserialized copy back to the shared constant
	Object readResolve ()
		throws java.io.ObjectStreamException
	{
		// A serialized role other than 0 or 1 fails deserialization here.
		return from_int (value ());
	}
}
