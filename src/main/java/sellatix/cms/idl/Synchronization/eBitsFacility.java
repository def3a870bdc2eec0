/*
 * Enum of four values, BITS_T1, BITS_E1, BITS_64K and BITS_2MHZ, coded 0 to 3 in declaration
 * order. The code is what crosses the wire, and from_int gives back the one shared instance for
 * it, which keeps == comparison valid.
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsFacility implements org.omg.CORBA.portable.IDLEntity {
	//
	// Value-based 
	//
	private int value = -1;

	//
	// Enumerated values
	//
	public static final int _BITS_T1 = 0;

	public static final eBitsFacility BITS_T1 = new eBitsFacility(eBitsFacility._BITS_T1);
	public static final int _BITS_E1 = 1;

	public static final eBitsFacility BITS_E1 = new eBitsFacility(eBitsFacility._BITS_E1);
	public static final int _BITS_64K = 2;

	public static final eBitsFacility BITS_64K = new eBitsFacility(eBitsFacility._BITS_64K);
	public static final int _BITS_2MHZ = 3;

	public static final eBitsFacility BITS_2MHZ = new eBitsFacility(eBitsFacility._BITS_2MHZ);

	public int value() {
		return value;
	}

	public 
	static eBitsFacility from_int(int value) {
		switch (value) {
			case _BITS_T1: return BITS_T1;
			case _BITS_E1: return BITS_E1;
			case _BITS_64K: return BITS_64K;
			case _BITS_2MHZ: return BITS_2MHZ;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eBitsFacility(int value) {
		this.value = value;
	}
	
	/**
	 * Returns the singleton matching the deserialized code instead of the new copy.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
