/*
 * Fixed set of three mode constants, each a shared instance carrying its integer code 0, 1 or 2.
 * from_int maps a code back to that same instance.
 */
package sellatix.cms.idl.SonetTopology;

public final class eVtMode implements org.omg.CORBA.portable.IDLEntity {
	private int value = -1;

	public static final int _VT1_MODE = 0;
	public static final eVtMode VT1_MODE = new eVtMode(_VT1_MODE);
	public static final int _VT2_MODE = 1;
	public static final eVtMode VT2_MODE = new eVtMode(_VT2_MODE);
	public static final int _VT1_VT2_MODE = 2;
	public static final eVtMode VT1_VT2_MODE = new eVtMode(_VT1_VT2_MODE);

	public int value() {
		return value;
	}

	/**
	 * Any code other than 0, 1 or 2 throws BAD_PARAM.
	 */
	public static eVtMode from_int(int value) {
		switch (value) {
		case _VT1_MODE:
			return VT1_MODE;
		case _VT2_MODE:
			return VT2_MODE;
		case _VT1_VT2_MODE:
			return VT1_VT2_MODE;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eVtMode(int i) {
		value = i;
	}

	/**
	 * Swaps a deserialized copy for the matching shared constant, so comparing with == still works
	 * after Java serialization.
	 */
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}
}
