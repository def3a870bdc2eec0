/*
 * Defines the four ALS mode values as shared singleton objects, each holding the int code that
 * represents it on the wire. from_int maps a code back to its singleton, and readResolve keeps
 * that mapping through Java serialization.
 */
package sellatix.cms.idl.If;

public final class eALSMode 
implements org.omg.CORBA.portable.IDLEntity
{

	private int value = -1;
	/**DISABLED*/
	public static final int _DISABLED = 0;
	public static final eALSMode DISABLED = new eALSMode(_DISABLED);
	/**AUTO*/
	public static final int _AUTO = 1;
	public static final eALSMode AUTO = new eALSMode(_AUTO);
	/**MANUAL*/
	public static final int _MANUAL = 2;
	public static final eALSMode MANUAL = new eALSMode(_MANUAL);
	/**MANUAL_RESTART_FOR_TEST*/
	public static final int _MANUAL_RESTART_FOR_TEST = 3;
	public static final eALSMode MANUAL_RESTART_FOR_TEST = new eALSMode(_MANUAL_RESTART_FOR_TEST);

	public int value()
	{
		return value;
	}

	/**
	 * Accepts only codes 0 to 3. Any other code, such as 4 or -1, throws BAD_PARAM.
	 */
	public static eALSMode from_int(int value)
	{
		switch(value)
		{
			case _DISABLED: return DISABLED;
			case _AUTO: return AUTO;
			case _MANUAL: return MANUAL;
			case _MANUAL_RESTART_FOR_TEST: return MANUAL_RESTART_FOR_TEST;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eALSMode(int value)
	{
		this.value = value;
	}

	/**
	 * Returning the matching constant means == comparisons still work on deserialized instances.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
