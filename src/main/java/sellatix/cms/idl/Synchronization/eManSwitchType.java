/*
 * Enum of switch kinds MANUAL, FORCE and NO_SWITCH, coded 0 to 2 and used as the sw_type argument
 * of the switch operations on Sync. Each code maps to one shared instance through from_int, and
 * readResolve keeps that identity across Java deserialization.
 */
package sellatix.cms.idl.Synchronization;

public final class eManSwitchType implements org.omg.CORBA.portable.IDLEntity {
	//
	// Value-based 
	//
	private int value = -1;

	//
	// Enumerated values
	//
	public static final int _MANUAL = 0;

	public static final eManSwitchType MANUAL = new eManSwitchType(eManSwitchType._MANUAL);
	public static final int _FORCE = 1;

	public static final eManSwitchType FORCE = new eManSwitchType(eManSwitchType._FORCE);
	public static final int _NO_SWITCH = 2;

	public static final eManSwitchType NO_SWITCH = new eManSwitchType(eManSwitchType._NO_SWITCH);

	public int value() {
		return value;
	}

	public 
	static eManSwitchType from_int(int value) {
		switch (value) {
			case _MANUAL: return MANUAL;
			case _FORCE: return FORCE;
			case _NO_SWITCH: return NO_SWITCH;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eManSwitchType(int value) {
		this.value = value;
	}
	
	/**
	 * Maps a deserialized copy back to its singleton.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
