/*
 * Models a three-valued enumeration as a class with one shared instance per constant, codes 0 to
 * 2. from_int maps a wire integer back to the matching instance, and readResolve uses it too, so
 * modes can be compared with == after a CORBA read or Java deserialization.
 */
package sellatix.cms.idl.Synchronization;

import org.omg.CORBA.portable.IDLEntity;

//
/// eTimingMode Enum represents the possible mode of timing.
// 
public final class eTimingMode implements IDLEntity
{
	private        int    value = -1;

	public static final int _EXT_TIME = 0;
	public static final eTimingMode EXT_TIME = new eTimingMode(_EXT_TIME);
	public static final int _LINE_TIME = 1;
	public static final eTimingMode LINE_TIME = new eTimingMode(_LINE_TIME);
	public static final int _MIXED_TIME = 2;
	public static final eTimingMode MIXED_TIME = new eTimingMode(_MIXED_TIME);

	public int value ()
	{
		return value;
	}

	public static eTimingMode from_int (int value)
	{
		switch (value) {
		case 0: return EXT_TIME;
		case 1: return LINE_TIME;
		case 2: return MIXED_TIME;
		// Any other integer, such as 3 or -1, raises BAD_PARAM.
		default: throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eTimingMode (int _value)
	{
		value = _value;
	}

	Object readResolve () throws java.io.ObjectStreamException
	{
		return from_int (value ());
	}
} // class eTimingMode
