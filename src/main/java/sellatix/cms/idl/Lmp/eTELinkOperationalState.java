/*
 * Defines six TE-link operational states as singleton constants with codes 0 to 5: unknown, up,
 * down, init, testing and degraded. value() reports the code and from_int maps a code back to the
 * shared constant. readResolve routes deserialization through from_int, so the static constants
 * stay the only instances returned.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL enum "eTELinkOperationalState"
 */

public final class eTELinkOperationalState
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Overwritten in the constructor, so every constant holds its own code.
	 */
	private        int __value = -1;

	public static final int _OS_TEL_UNKNOWN = 0;
	public static final sellatix.cms.idl.Lmp.eTELinkOperationalState OS_TEL_UNKNOWN = new sellatix.cms.idl.Lmp.eTELinkOperationalState(_OS_TEL_UNKNOWN);
	public static final int _OS_TEL_UP = 1;
	public static final sellatix.cms.idl.Lmp.eTELinkOperationalState OS_TEL_UP = new sellatix.cms.idl.Lmp.eTELinkOperationalState(_OS_TEL_UP);
	public static final int _OS_TEL_DOWN = 2;
	public static final sellatix.cms.idl.Lmp.eTELinkOperationalState OS_TEL_DOWN = new sellatix.cms.idl.Lmp.eTELinkOperationalState(_OS_TEL_DOWN);
	public static final int _OS_TEL_INIT = 3;
	public static final sellatix.cms.idl.Lmp.eTELinkOperationalState OS_TEL_INIT = new sellatix.cms.idl.Lmp.eTELinkOperationalState(_OS_TEL_INIT);
	public static final int _OS_TEL_TESTING = 4;
	public static final sellatix.cms.idl.Lmp.eTELinkOperationalState OS_TEL_TESTING = new sellatix.cms.idl.Lmp.eTELinkOperationalState(_OS_TEL_TESTING);
	public static final int _OS_TEL_DEGRADED = 5;
	public static final sellatix.cms.idl.Lmp.eTELinkOperationalState OS_TEL_DEGRADED = new sellatix.cms.idl.Lmp.eTELinkOperationalState(_OS_TEL_DEGRADED);

	public int value ()
	{
		return __value;
	}

	/**
	 * For instance, from_int(4) returns OS_TEL_TESTING, while 6 falls to the default branch.
	 */
	public static sellatix.cms.idl.Lmp.eTELinkOperationalState from_int (int value)
	{
		switch (value)
		{
			case _OS_TEL_UNKNOWN:
				return OS_TEL_UNKNOWN;
			case _OS_TEL_UP:
				return OS_TEL_UP;
			case _OS_TEL_DOWN:
				return OS_TEL_DOWN;
			case _OS_TEL_INIT:
				return OS_TEL_INIT;
			case _OS_TEL_TESTING:
				return OS_TEL_TESTING;
			case _OS_TEL_DEGRADED:
				return OS_TEL_DEGRADED;
			default:
				// Unchecked, so callers such as the helper's read need no throws clause and see
				// the exception directly.
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eTELinkOperationalState (int value)
	{
		__value = value;
	}

	// Maps a deserialized copy back to the shared constant
	Object readResolve ()
		throws java.io.ObjectStreamException
	{
		// If the stored code is not 0..5, deserialization aborts here with BAD_PARAM.
		return from_int (value ());
	}
}
