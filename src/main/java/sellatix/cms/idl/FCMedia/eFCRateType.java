/*
 * A two-value set with codes 0 and 1, held as shared instances. from_int maps a code back to its
 * instance, and readResolve keeps deserialized objects as those same shared instances.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCRateType implements org.omg.CORBA.portable.IDLEntity {

	private int value = (-1);

	public static final int _FCMR_1GIG = 0;

	public static final sellatix.cms.idl.FCMedia.eFCRateType FCMR_1GIG = new sellatix.cms.idl.FCMedia.eFCRateType(
			_FCMR_1GIG);

	public static final int _FCMR_2GIG = 1;

	public static final sellatix.cms.idl.FCMedia.eFCRateType FCMR_2GIG = new sellatix.cms.idl.FCMedia.eFCRateType(
			_FCMR_2GIG);

	public int value() {
		return value;
	}

	public static sellatix.cms.idl.FCMedia.eFCRateType from_int(final int value) {
		switch (value) {
		case _FCMR_1GIG:
			return FCMR_1GIG;
		case _FCMR_2GIG:
			return FCMR_2GIG;
		default:
			// Only 0 and 1 are accepted; from_int(2) throws BAD_PARAM.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eFCRateType(final int value) {
		this.value = value;
	}

	/**
	 * Lets == comparison survive Java serialization.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}
}
