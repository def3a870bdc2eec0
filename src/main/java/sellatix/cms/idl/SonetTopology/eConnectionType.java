/*
 * Enum-style class listing twenty connection types. Each static constant is a singleton wrapping
 * an ordinal from 0 to 19, value() returns that ordinal for marshalling, and from_int turns a
 * received ordinal back into the shared instance. readResolve sends deserialized objects through
 * from_int, so there is one object per type and code may compare them with ==.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

/**
*	eConnectionType contains a list of the possible connection types.
*/
public final class eConnectionType implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Starts at -1 but is overwritten by the constructor, which every constant goes through.
	 */
	private        int value = -1;

	/**
	 * The ordinals run contiguously from 0 with no gaps. A new type should take the next number
	 * and needs a matching case in from_int, or from_int will reject it with BAD_PARAM.
	 */
	public static final int _ONE_WAY = 0;
	public static final eConnectionType ONE_WAY = new eConnectionType(_ONE_WAY);
	public static final int _TWOWAY = 1;
	public static final eConnectionType TWOWAY = new eConnectionType(_TWOWAY);
	public static final int _UPSR = 2;
	public static final eConnectionType UPSR = new eConnectionType(_UPSR);
	public static final int _UPSR_UPSR = 3;
	public static final eConnectionType UPSR_UPSR = new eConnectionType(_UPSR_UPSR);
	public static final int _UPSR_HEAD = 4;
	public static final eConnectionType UPSR_HEAD = new eConnectionType(_UPSR_HEAD);
	public static final int _UPSR_DROP = 5;
	public static final eConnectionType UPSR_DROP = new eConnectionType(_UPSR_DROP);
	public static final int _UPSR_DC = 6;
	public static final eConnectionType UPSR_DC = new eConnectionType(_UPSR_DC);
	public static final int _UPSR_EN = 7;
	public static final eConnectionType UPSR_EN = new eConnectionType(_UPSR_EN);
	public static final int _ETHER_STITCH = 8;
	public static final eConnectionType ETHER_STITCH = new eConnectionType(_ETHER_STITCH);
	public static final int _MONITOR = 9;
	public static final eConnectionType MONITOR = new eConnectionType(_MONITOR);
	public static final int _UPSR_DRI = 10;
	public static final eConnectionType UPSR_DRI = new eConnectionType(_UPSR_DRI);
	public static final int _UPSR_IDRI = 11;
	public static final eConnectionType UPSR_IDRI = new eConnectionType(_UPSR_IDRI);
	public static final int _OCHNC_TWOWAY = 12;
	public static final eConnectionType OCHNC_TWOWAY = new eConnectionType(_OCHNC_TWOWAY);
	public static final int _BLSR_IDRI = 13;
	public static final eConnectionType BLSR_IDRI = new eConnectionType(_BLSR_IDRI);
	public static final int _UPSR_BLSR_IDRI = 14;
	public static final eConnectionType UPSR_BLSR_IDRI = new eConnectionType(_UPSR_BLSR_IDRI);
	public static final int _BLSR_DC = 15;
	public static final eConnectionType BLSR_DC = new eConnectionType(_BLSR_DC);
	public static final int _UPSR_BLSR_DC = 16;
	public static final eConnectionType UPSR_BLSR_DC = new eConnectionType(_UPSR_BLSR_DC);
	public static final int _UPSR_HEAD_3 = 17;
	public static final eConnectionType UPSR_HEAD_3 = new eConnectionType(_UPSR_HEAD_3);
	public static final int _DIAGNOSTIC = 18;
	public static final eConnectionType DIAGNOSTIC = new eConnectionType(_DIAGNOSTIC);
	public static final int _OCH_TRAIL_SPLITTER = 19;
	public static final eConnectionType OCH_TRAIL_SPLITTER = new eConnectionType(_OCH_TRAIL_SPLITTER);

	/**
	 * Returns the number passed to the constructor, which is the same number from_int accepts.
	 */
	public int value ()
	{
		return value;
	}

	/**
	 * Maps an ordinal back through a switch over all twenty cases. For example, 12 yields
	 * OCHNC_TWOWAY and 19 yields OCH_TRAIL_SPLITTER, while 20 or any negative number throws
	 * BAD_PARAM.
	 */
	public static eConnectionType from_int (int value)
	{
		switch (value) {
		case _ONE_WAY:
			return ONE_WAY;
		case _TWOWAY:
			return TWOWAY;
		case _UPSR:
			return UPSR;
		case _UPSR_UPSR:
			return UPSR_UPSR;
		case _UPSR_HEAD:
			return UPSR_HEAD;
		case _UPSR_DROP:
			return UPSR_DROP;
		case _UPSR_DC:
			return UPSR_DC;
		case _UPSR_EN:
			return UPSR_EN;
		case _ETHER_STITCH:
			return ETHER_STITCH;
		case _MONITOR:
			return MONITOR;
		case _UPSR_DRI:
			return UPSR_DRI;
		case _UPSR_IDRI:
			return UPSR_IDRI;
		case _OCHNC_TWOWAY:
			return OCHNC_TWOWAY;
		case _BLSR_IDRI:
			return BLSR_IDRI;
		case _UPSR_BLSR_IDRI:
			return UPSR_BLSR_IDRI;
		case _BLSR_DC:
			return BLSR_DC;
		case _UPSR_BLSR_DC:
			return UPSR_BLSR_DC;
		case _UPSR_HEAD_3:
			return UPSR_HEAD_3;
		case _DIAGNOSTIC:
			return DIAGNOSTIC;
		case _OCH_TRAIL_SPLITTER:
			return OCH_TRAIL_SPLITTER;
		// Any value not listed above, including the -1 initializer, is rejected here.
		default:
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	/**
	 * Reachable only from this package, since the class is final and the constructor is protected.
	 */
	protected eConnectionType (int value)
	{
	this.value = value;
	}
        /**
         * Deserialization would otherwise produce a second object with the same ordinal. Replacing
         * it with the result of from_int keeps == comparisons against the constants valid.
         */
        Object readResolve() throws ObjectStreamException { return from_int (value()); }
}
