/*
 * Enum-style class for BLSR channel states: each constant is a singleton wrapping its ordinal from
 * 0 to 2, and from_int maps an ordinal back to that singleton.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

/**
* enum eBlsrChannelState {
*			BLSR_ACTIVE,
*			BLSR_STANDBY,
*			BLSR_PCA
*		};
*			
*	A list of BLSR Channel states.
*/
public final class eBlsrChannelState implements org.omg.CORBA.portable.IDLEntity
{
	private        int value = -1;

	public static final int _BLSR_ACTIVE = 0;
	public static final eBlsrChannelState BLSR_ACTIVE = new eBlsrChannelState(_BLSR_ACTIVE);
	public static final int _BLSR_STANDBY = 1;
	public static final eBlsrChannelState BLSR_STANDBY = new eBlsrChannelState(_BLSR_STANDBY);
	public static final int _BLSR_PCA = 2;
	public static final eBlsrChannelState BLSR_PCA = new eBlsrChannelState(_BLSR_PCA);

	public int value ()
	{
		return value;
	}

	/**
	 * Ordinals outside 0..2 raise BAD_PARAM. For example, 2 yields BLSR_PCA and 3 fails.
	 */
	public static eBlsrChannelState from_int (int value)
	{
		switch (value) {
		case _BLSR_ACTIVE:
			return BLSR_ACTIVE;
		case _BLSR_STANDBY:
			return BLSR_STANDBY;
		case _BLSR_PCA:
			return BLSR_PCA;
		default:
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eBlsrChannelState (int value)
	{
	this.value = value;
	}
        /**
         * Replaces a deserialized copy with the matching constant so that == comparisons keep
         * working.
         */
        Object readResolve() throws ObjectStreamException { return from_int (value()); }
}
