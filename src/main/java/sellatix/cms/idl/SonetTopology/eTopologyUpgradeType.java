/*
 * Defines two topology upgrade kinds as singleton objects with codes 0 and 1. Each is stored by
 * its code in a static array when built, so codes from the network or from deserialization resolve
 * to the registered instances.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eTopologyUpgradeType".
 */
public final class eTopologyUpgradeType
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 2;
	private static eTopologyUpgradeType[] __array = new eTopologyUpgradeType [__size];
	
	public static final int _UNPROTECTED_TO_UPSR = 0;
	public static final eTopologyUpgradeType UNPROTECTED_TO_UPSR = new eTopologyUpgradeType(_UNPROTECTED_TO_UPSR);
	public static final int _UPSR_TO_BLSR = 1;
	public static final eTopologyUpgradeType UPSR_TO_BLSR = new eTopologyUpgradeType(_UPSR_TO_BLSR);

	public int value() {
		return __value;
	}
	public static eTopologyUpgradeType from_int(int t) {
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eTopologyUpgradeType(int t) {
		__value = t;
		__array[__value] = this;
	}
	/**
	 * Returns the registered constant rather than the freshly deserialized object.
	 */
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
