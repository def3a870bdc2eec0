/*
 * Fixed set of four values, INTERNAL_SYNC, PRIMARY, SECONDARY and THIRD, used as the tl1_sw
 * argument of tl1SwitchRefSource. Each value is a single shared instance carrying an int code from
 * 0 to 3, which is what goes on the wire, and from_int maps a code back to its instance so values
 * can be compared with ==.
 */
package sellatix.cms.idl.Synchronization;

public final class TL1_MAIN_SYNC_SW implements org.omg.CORBA.portable.IDLEntity {
	//
	// Value-based 
	//
	private int value = -1;

	//
	// Enumerated values
	//
	public static final int _INTERNAL_SYNC = 0;

	public static final TL1_MAIN_SYNC_SW INTERNAL_SYNC = new TL1_MAIN_SYNC_SW(TL1_MAIN_SYNC_SW._INTERNAL_SYNC);
	public static final int _PRIMARY = 1;

	public static final TL1_MAIN_SYNC_SW PRIMARY = new TL1_MAIN_SYNC_SW(TL1_MAIN_SYNC_SW._PRIMARY);
	public static final int _SECONDARY = 2;

	public static final TL1_MAIN_SYNC_SW SECONDARY = new TL1_MAIN_SYNC_SW(TL1_MAIN_SYNC_SW._SECONDARY);
	public static final int _THIRD = 3;

	public static final TL1_MAIN_SYNC_SW THIRD = new TL1_MAIN_SYNC_SW(TL1_MAIN_SYNC_SW._THIRD);

	public int value() {
		return value;
	}

	public 
	static TL1_MAIN_SYNC_SW from_int(int value) {
		switch (value) {
			case _INTERNAL_SYNC: return INTERNAL_SYNC;
			case _PRIMARY: return PRIMARY;
			case _SECONDARY: return SECONDARY;
			case _THIRD: return THIRD;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected TL1_MAIN_SYNC_SW(int value) {
		this.value = value;
	}
	
	/**
	 * Swaps a deserialized copy for the matching singleton, so == still works after Java
	 * serialization.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

} // enum TL1_MAIN_SYNC_SW
