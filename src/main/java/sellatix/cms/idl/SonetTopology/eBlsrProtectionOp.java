/*
 * Enum-style class for the nine BLSR protection commands. Each constant is a singleton holding its
 * ordinal from 0 to 8: value() exposes that ordinal for marshalling, and from_int maps an ordinal
 * back to the shared instance.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

/**
* enum eBlsrProtectionOp {
*			BLSR_CMD_CLEAR,
*			BLSR_CMD_LOCK_SPAN,
*			BLSR_CMD_FORCE_SPAN,
*			BLSR_CMD_FORCE_RING,
*			BLSR_CMD_MANUAL_SPAN,
*			BLSR_CMD_MANUAL_RING,
*			BLSR_CMD_EXERCISE_SPAN,
*			BLSR_CMD_EXERCISE_RING,
*			BLSR_CMD_APS_CLEAR
*		};
*
*	defines the list of protection operations names.
*/
public final class eBlsrProtectionOp implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The -1 is only an initializer, because every instance gets its real ordinal from the
	 * constructor.
	 */
	private        int value = -1;

	/**
	 * Each int constant must equal the position of its name in the member list of
	 * eBlsrProtectionOpHelper's TypeCode, since both sides identify a command by that number.
	 */
	public static final int _BLSR_CMD_CLEAR = 0;
	public static final eBlsrProtectionOp BLSR_CMD_CLEAR = new eBlsrProtectionOp(_BLSR_CMD_CLEAR);
	public static final int _BLSR_CMD_LOCK_SPAN = 1;
	public static final eBlsrProtectionOp BLSR_CMD_LOCK_SPAN = new eBlsrProtectionOp(_BLSR_CMD_LOCK_SPAN);
	public static final int _BLSR_CMD_FORCE_SPAN = 2;
	public static final eBlsrProtectionOp BLSR_CMD_FORCE_SPAN = new eBlsrProtectionOp(_BLSR_CMD_FORCE_SPAN);
	public static final int _BLSR_CMD_FORCE_RING = 3;
	public static final eBlsrProtectionOp BLSR_CMD_FORCE_RING = new eBlsrProtectionOp(_BLSR_CMD_FORCE_RING);
	public static final int _BLSR_CMD_MANUAL_SPAN = 4;
	public static final eBlsrProtectionOp BLSR_CMD_MANUAL_SPAN = new eBlsrProtectionOp(_BLSR_CMD_MANUAL_SPAN);
	public static final int _BLSR_CMD_MANUAL_RING = 5;
	public static final eBlsrProtectionOp BLSR_CMD_MANUAL_RING = new eBlsrProtectionOp(_BLSR_CMD_MANUAL_RING);
	public static final int _BLSR_CMD_EXERCISE_SPAN = 6;
	public static final eBlsrProtectionOp BLSR_CMD_EXERCISE_SPAN = new eBlsrProtectionOp(_BLSR_CMD_EXERCISE_SPAN);
	public static final int _BLSR_CMD_EXERCISE_RING = 7;
	public static final eBlsrProtectionOp BLSR_CMD_EXERCISE_RING = new eBlsrProtectionOp(_BLSR_CMD_EXERCISE_RING);
	public static final int _BLSR_CMD_APS_CLEAR = 8;
	public static final eBlsrProtectionOp BLSR_CMD_APS_CLEAR = new eBlsrProtectionOp(_BLSR_CMD_APS_CLEAR);

	public int value ()
	{
		return value;
	}

	/**
	 * A switch over the nine ordinals: for example, 4 returns BLSR_CMD_MANUAL_SPAN, while 9 or -1
	 * throws BAD_PARAM.
	 */
	public static eBlsrProtectionOp from_int (int value)
	{
		switch (value) {
		case _BLSR_CMD_CLEAR:
			return BLSR_CMD_CLEAR;
		case _BLSR_CMD_LOCK_SPAN:
			return BLSR_CMD_LOCK_SPAN;
		case _BLSR_CMD_FORCE_SPAN:
			return BLSR_CMD_FORCE_SPAN;
		case _BLSR_CMD_FORCE_RING:
			return BLSR_CMD_FORCE_RING;
		case _BLSR_CMD_MANUAL_SPAN:
			return BLSR_CMD_MANUAL_SPAN;
		case _BLSR_CMD_MANUAL_RING:
			return BLSR_CMD_MANUAL_RING;
		case _BLSR_CMD_EXERCISE_SPAN:
			return BLSR_CMD_EXERCISE_SPAN;
		case _BLSR_CMD_EXERCISE_RING:
			return BLSR_CMD_EXERCISE_RING;
		case _BLSR_CMD_APS_CLEAR:
			return BLSR_CMD_APS_CLEAR;
		default:
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	/**
	 * The constructor is protected on a final class, so new instances can be made only from this
	 * package.
	 */
	protected eBlsrProtectionOp (int value)
	{
	this.value = value;
	}
        /**
         * Keeps deserialized objects identical to the static constants. A stream carrying an
         * ordinal outside 0..8 fails with BAD_PARAM.
         */
        Object readResolve() throws ObjectStreamException { return from_int (value()); }
}
