/*
 * Represents a two-valued enumeration, codes 0 and 1, as a class with one shared instance per
 * constant; from_int and readResolve both map an integer back to those instances, so references
 * can be compared with ==.
 */
package sellatix.cms.idl.Synchronization;

import org.omg.CORBA.portable.IDLEntity;

//
/// eTimingSystem enum declares the possible timing systems.
// 
public final class eTimingSystem implements IDLEntity
{
	private        int    value = -1;

	public static final int _SONET_TIMING = 0;
	public static final eTimingSystem SONET_TIMING = new eTimingSystem(_SONET_TIMING);
	public static final int _SDH_TIMING = 1;
	public static final eTimingSystem SDH_TIMING = new eTimingSystem(_SDH_TIMING);

	public int value ()
	{
		return value;
	}

	public static eTimingSystem from_int (int value)
	{
		switch (value) {
		case 0: return SONET_TIMING;
		case 1: return SDH_TIMING;
		default: throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eTimingSystem (int _value)
	{
		value = _value;
	}

	Object readResolve () throws java.io.ObjectStreamException
	{
		return from_int (value ());
	}
} // class eTimingSystem
