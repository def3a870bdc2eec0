/*
 * Represents an eight-valued enumeration as a class with one shared instance per constant, codes 0
 * to 7 in declaration order. from_int turns a wire integer into the matching shared instance, and
 * readResolve uses it as well, so comparing by reference holds across CORBA reads and Java
 * deserialization alike.
 */
package sellatix.cms.idl.Synchronization;

import org.omg.CORBA.portable.IDLEntity;

//
/// enum eTimingState represents the case of a timing system.
// 
public final class eTimingState implements IDLEntity
{
	/**
	 * Set by the protected constructor; the -1 initializer is overwritten before construction
	 * finishes.
	 */
	private        int    value = -1;

	public static final int _INIT_STATE = 0;
	public static final eTimingState INIT_STATE = new eTimingState(_INIT_STATE);
	public static final int _HOLDOVER_STATE = 1;
	public static final eTimingState HOLDOVER_STATE = new eTimingState(_HOLDOVER_STATE);
	public static final int _FREERUN_STATE = 2;
	public static final eTimingState FREERUN_STATE = new eTimingState(_FREERUN_STATE);
	public static final int _NO_SYNC_STATE = 3;
	public static final eTimingState NO_SYNC_STATE = new eTimingState(_NO_SYNC_STATE);
	public static final int _NE_SYNCH_STATE = 4;
	public static final eTimingState NE_SYNCH_STATE = new eTimingState(_NE_SYNCH_STATE);
	public static final int _NORMAL_STATE = 5;
	public static final eTimingState NORMAL_STATE = new eTimingState(_NORMAL_STATE);
	public static final int _FAST_START_STATE = 6;
	public static final eTimingState FAST_START_STATE = new eTimingState(_FAST_START_STATE);
	public static final int _FAST_START_FAILED_STATE = 7;
	public static final eTimingState FAST_START_FAILED_STATE = new eTimingState(_FAST_START_FAILED_STATE);

	public int value ()
	{
		return value;
	}

	public static eTimingState from_int (int value)
	{
		switch (value) {
		case 0: return INIT_STATE;
		case 1: return HOLDOVER_STATE;
		case 2: return FREERUN_STATE;
		case 3: return NO_SYNC_STATE;
		case 4: return NE_SYNCH_STATE;
		case 5: return NORMAL_STATE;
		case 6: return FAST_START_STATE;
		case 7: return FAST_START_FAILED_STATE;
		// Codes outside 0..7, for example 8 or -1, raise BAD_PARAM instead of producing a new
		// instance.
		default: throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eTimingState (int _value)
	{
		value = _value;
	}

	/**
	 * Without this, Java deserialization would yield a fresh object that fails == against the
	 * constants.
	 */
	Object readResolve () throws java.io.ObjectStreamException
	{
		return from_int (value ());
	}
} // class eTimingState
