/*
 * Represents a fixed set of twelve test access modes as singleton objects, each carrying an int
 * code from 0 to 11. Constructing a constant records it in a shared lookup array indexed by its
 * code. from_int uses that array to turn a received code back into the same object, and
 * readResolve uses it to do the same after Java deserialization.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eTestAccessMode".
 */
public final class eTestAccessMode
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 12;
	/**
	 * This must stay above the constants. Static fields initialise in text order and the
	 * constructor stores into this array, so moving it below them would make the first constant's
	 * construction fail on a null array.
	 */
	private static eTestAccessMode[] __array = new eTestAccessMode [__size];
	
	public static final int _NO_ACCESS = 0;
	public static final eTestAccessMode NO_ACCESS = new eTestAccessMode(_NO_ACCESS);
	public static final int _MONITOR_E = 1;
	public static final eTestAccessMode MONITOR_E = new eTestAccessMode(_MONITOR_E);
	public static final int _MONITOR_F = 2;
	public static final eTestAccessMode MONITOR_F = new eTestAccessMode(_MONITOR_F);
	public static final int _MONITOR_EF = 3;
	public static final eTestAccessMode MONITOR_EF = new eTestAccessMode(_MONITOR_EF);
	public static final int _SPLIT_E = 4;
	public static final eTestAccessMode SPLIT_E = new eTestAccessMode(_SPLIT_E);
	public static final int _SPLIT_F = 5;
	public static final eTestAccessMode SPLIT_F = new eTestAccessMode(_SPLIT_F);
	public static final int _SPLIT_EF = 6;
	public static final eTestAccessMode SPLIT_EF = new eTestAccessMode(_SPLIT_EF);
	public static final int _LOOP_E = 7;
	public static final eTestAccessMode LOOP_E = new eTestAccessMode(_LOOP_E);
	public static final int _LOOP_F = 8;
	public static final eTestAccessMode LOOP_F = new eTestAccessMode(_LOOP_F);
	public static final int _SPLIT_A = 9;
	public static final eTestAccessMode SPLIT_A = new eTestAccessMode(_SPLIT_A);
	public static final int _SPLIT_B = 10;
	public static final eTestAccessMode SPLIT_B = new eTestAccessMode(_SPLIT_B);
	public static final int _SPLIT_AB = 11;
	public static final eTestAccessMode SPLIT_AB = new eTestAccessMode(_SPLIT_AB);

	public int value() {
		return __value;
	}
	/**
	 * The range is checked before indexing, so the array index never goes out of bounds. For
	 * example, 3 returns MONITOR_EF, while 12 or -1 throws BAD_PARAM.
	 */
	public static eTestAccessMode from_int(int t) {
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eTestAccessMode(int t) {
		__value = t;
		__array[__value] = this;
	}
	/**
	 * Swaps a deserialized copy for the registered constant with the same code, so identity
	 * comparisons keep working.
	 */
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
