/*
 * Defines five protection types as singleton constants coded 0 to 4, from unprotected through
 * enhanced. value() and from_int translate between object and code, and readResolve keeps
 * deserialized values identical to the static constants.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL enum "eProtType"
 */

public final class eProtType
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value = -1;
	
	public static final int _PROT_TYPE_UNPROTECTED = 0;
	public static final sellatix.cms.idl.Lmp.eProtType PROT_TYPE_UNPROTECTED = new sellatix.cms.idl.Lmp.eProtType(_PROT_TYPE_UNPROTECTED);
	public static final int _PROT_TYPE_SHARED = 1;
	public static final sellatix.cms.idl.Lmp.eProtType PROT_TYPE_SHARED = new sellatix.cms.idl.Lmp.eProtType(_PROT_TYPE_SHARED);
	public static final int _PROT_TYPE_DED_1FOR1 = 2;
	public static final sellatix.cms.idl.Lmp.eProtType PROT_TYPE_DED_1FOR1 = new sellatix.cms.idl.Lmp.eProtType(_PROT_TYPE_DED_1FOR1);
	public static final int _PROT_TYPE_DED_1PLUS1 = 3;
	public static final sellatix.cms.idl.Lmp.eProtType PROT_TYPE_DED_1PLUS1 = new sellatix.cms.idl.Lmp.eProtType(_PROT_TYPE_DED_1PLUS1);
	public static final int _PROT_TYPE_ENHANCED = 4;
	public static final sellatix.cms.idl.Lmp.eProtType PROT_TYPE_ENHANCED = new sellatix.cms.idl.Lmp.eProtType(_PROT_TYPE_ENHANCED);
	
	public int value ()
	{
		return __value;
	}
	
	/**
	 * from_int(3) yields PROT_TYPE_DED_1PLUS1, and from_int(2) yields PROT_TYPE_DED_1FOR1; codes
	 * outside 0..4 throw.
	 */
	public static sellatix.cms.idl.Lmp.eProtType from_int (int value)
	{
		switch (value)
		{
			case _PROT_TYPE_UNPROTECTED:
				return PROT_TYPE_UNPROTECTED;
			case _PROT_TYPE_SHARED:
				return PROT_TYPE_SHARED;
			case _PROT_TYPE_DED_1FOR1:
				return PROT_TYPE_DED_1FOR1;
			case _PROT_TYPE_DED_1PLUS1:
				return PROT_TYPE_DED_1PLUS1;
			case _PROT_TYPE_ENHANCED:
				return PROT_TYPE_ENHANCED;
			default:
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}
	
	protected eProtType (int value)
	{
		__value = value;
	}
	
	// Maps a deserialized copy back to the shared constant
	Object readResolve ()
		throws java.io.ObjectStreamException
	{
		// A serialized code that from_int rejects makes deserialization throw BAD_PARAM.
		return from_int (value ());
	}
}
