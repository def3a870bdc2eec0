/*
 * Defines six operational states as singleton constants with codes 0 to 5: unknown, up, down,
 * going up, going down and activation failed. value() exposes the code and from_int maps a code
 * back to its constant. readResolve reuses from_int, so a deserialized state is the same object as
 * the static constant.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL enum "eProductConfigOperationalState"
 */

public final class eProductConfigOperationalState
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Replaced by the constructor argument for every instance; -1 is never a valid code for
	 * from_int.
	 */
	private        int __value = -1;

	public static final int _OS_LMP_UNKNOWN = 0;
	public static final sellatix.cms.idl.Lmp.eProductConfigOperationalState OS_LMP_UNKNOWN = new sellatix.cms.idl.Lmp.eProductConfigOperationalState(_OS_LMP_UNKNOWN);
	public static final int _OS_LMP_UP = 1;
	public static final sellatix.cms.idl.Lmp.eProductConfigOperationalState OS_LMP_UP = new sellatix.cms.idl.Lmp.eProductConfigOperationalState(_OS_LMP_UP);
	public static final int _OS_LMP_DOWN = 2;
	public static final sellatix.cms.idl.Lmp.eProductConfigOperationalState OS_LMP_DOWN = new sellatix.cms.idl.Lmp.eProductConfigOperationalState(_OS_LMP_DOWN);
	public static final int _OS_LMP_GOING_UP = 3;
	public static final sellatix.cms.idl.Lmp.eProductConfigOperationalState OS_LMP_GOING_UP = new sellatix.cms.idl.Lmp.eProductConfigOperationalState(_OS_LMP_GOING_UP);
	public static final int _OS_LMP_GOING_DOWN = 4;
	public static final sellatix.cms.idl.Lmp.eProductConfigOperationalState OS_LMP_GOING_DOWN = new sellatix.cms.idl.Lmp.eProductConfigOperationalState(_OS_LMP_GOING_DOWN);
	public static final int _OS_LMP_ACT_FAILED = 5;
	public static final sellatix.cms.idl.Lmp.eProductConfigOperationalState OS_LMP_ACT_FAILED = new sellatix.cms.idl.Lmp.eProductConfigOperationalState(_OS_LMP_ACT_FAILED);

	public int value ()
	{
		return __value;
	}

	/**
	 * For example, from_int(3) returns OS_LMP_GOING_UP, and any number outside 0..5 reaches the
	 * default branch.
	 */
	public static sellatix.cms.idl.Lmp.eProductConfigOperationalState from_int (int value)
	{
		switch (value)
		{
			case _OS_LMP_UNKNOWN:
				return OS_LMP_UNKNOWN;
			case _OS_LMP_UP:
				return OS_LMP_UP;
			case _OS_LMP_DOWN:
				return OS_LMP_DOWN;
			case _OS_LMP_GOING_UP:
				return OS_LMP_GOING_UP;
			case _OS_LMP_GOING_DOWN:
				return OS_LMP_GOING_DOWN;
			case _OS_LMP_ACT_FAILED:
				return OS_LMP_ACT_FAILED;
			default:
				// The exception is unchecked, so a bad code read from a stream propagates out of
				// the helper's read.
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eProductConfigOperationalState (int value)
	{
		__value = value;
	}

	// Maps a deserialized copy back to the shared constant
	Object readResolve ()
		throws java.io.ObjectStreamException
	{
		// Deserialization of a state whose code is not 0..5 fails here instead of producing a
		// stray instance.
		return from_int (value ());
	}
}
