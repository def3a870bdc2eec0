/*
 * Enum of three cable values coded 0, 1 and 2: PAUSE_75_OHM, PAUSE_120_OHM and PAUSE_100_OHM, in
 * that order rather than by ohm figure. One instance exists per code; from_int returns it, and
 * readResolve restores it after deserialization.
 */
package sellatix.cms.idl.Synchronization;

public final class eCableType implements org.omg.CORBA.portable.IDLEntity {
	//
	// Value-based 
	//
	private int value = -1;

	//
	// Enumerated values
	//
	public static final int _PAUSE_75_OHM = 0;

	public static final eCableType PAUSE_75_OHM = new eCableType(eCableType._PAUSE_75_OHM);
	public static final int _PAUSE_120_OHM = 1;

	public static final eCableType PAUSE_120_OHM = new eCableType(eCableType._PAUSE_120_OHM);
	public static final int _PAUSE_100_OHM = 2;

	public static final eCableType PAUSE_100_OHM = new eCableType(eCableType._PAUSE_100_OHM);

	public int value() {
		return value;
	}

	public 
	static eCableType from_int(int value) {
		switch (value) {
			case _PAUSE_75_OHM: return PAUSE_75_OHM;
			case _PAUSE_120_OHM: return PAUSE_120_OHM;
			case _PAUSE_100_OHM: return PAUSE_100_OHM;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eCableType(int value) {
		this.value = value;
	}
	
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
