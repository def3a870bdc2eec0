/*
 * Two-valued enum, BITS_1 with code 0 and BITS_2 with code 1; each code has one shared instance,
 * which from_int returns and readResolve restores after Java deserialization.
 */
package sellatix.cms.idl.Synchronization;

public final class eBits implements org.omg.CORBA.portable.IDLEntity {
	//
	// Value-based 
	//
	private int value = -1;

	//
	// Enumerated values
	//
	public static final int _BITS_1 = 0;

	public static final eBits BITS_1 = new eBits(eBits._BITS_1);
	public static final int _BITS_2 = 1;

	public static final eBits BITS_2 = new eBits(eBits._BITS_2);

	public int value() {
		return value;
	}

	public 
	static eBits from_int(int value) {
		switch (value) {
			case _BITS_1: return BITS_1;
			case _BITS_2: return BITS_2;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eBits(int value) {
		this.value = value;
	}
	
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
