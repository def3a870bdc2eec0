/*
 * Defines a closed set of four clock-source values. Each value is a shared singleton constant
 * paired with an int code from 0 to 3. from_int maps a code to its constant and value() maps a
 * constant back to its code. eClockSourceHelper puts the code on the wire.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eClockSource"
*/

public final class eClockSource
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer code of this constant. It is set once in the constructor and is the number written
	 * to and read from CORBA streams.
	 */
	private        int __value;

	public static final int _LOOP_TIMING = 0;
	public static final eClockSource LOOP_TIMING = new eClockSource(_LOOP_TIMING);
	public static final int _LOCAL_TIMING = 1;
	public static final eClockSource LOCAL_TIMING = new eClockSource(_LOCAL_TIMING);
	public static final int _THROUGH_TIMING = 2;
	public static final eClockSource THROUGH_TIMING = new eClockSource(_THROUGH_TIMING);
	public static final int _CLOCKSOURCE_NOT_APPLICABLE = 3;
	public static final eClockSource CLOCKSOURCE_NOT_APPLICABLE = new eClockSource(_CLOCKSOURCE_NOT_APPLICABLE);
	public int value()
	{
		return __value;
	}
	/**
	 * Returns the existing singleton rather than a new object, so callers may compare with ==. For
	 * example, 2 gives THROUGH_TIMING, while 4 or -1 throws BAD_PARAM.
	 */
	public static eClockSource from_int(int value)
	{
		switch (value) {
		case _LOOP_TIMING:
			return LOOP_TIMING;
		case _LOCAL_TIMING:
			return LOCAL_TIMING;
		case _THROUGH_TIMING:
			return THROUGH_TIMING;
		case _CLOCKSOURCE_NOT_APPLICABLE:
			return CLOCKSOURCE_NOT_APPLICABLE;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eClockSource (int value)
	{
		__value = value;
	}
	
	/**
	 * Java deserialization calls this hook on the object it has just read. It swaps that copy for
	 * the shared constant with the same code, so == and switch on value() keep working after a
	 * round trip.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
