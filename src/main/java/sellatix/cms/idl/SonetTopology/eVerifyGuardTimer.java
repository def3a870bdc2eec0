/*
 * Offers two guard timer settings as singleton objects coded 0 and 1. Each is registered in a
 * static array by its code at construction, letting from_int and readResolve map a code back to
 * that stored object.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVerifyGuardTimer".
 */
public final class eVerifyGuardTimer
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 2;
	private static eVerifyGuardTimer[] __array = new eVerifyGuardTimer [__size];
	
	public static final int _VGT_500MSEC = 0;
	public static final eVerifyGuardTimer VGT_500MSEC = new eVerifyGuardTimer(_VGT_500MSEC);
	public static final int _VGT_1SEC = 1;
	public static final eVerifyGuardTimer VGT_1SEC = new eVerifyGuardTimer(_VGT_1SEC);

	public int value() {
		return __value;
	}
	/**
	 * Out-of-range codes, such as 2, throw BAD_PARAM.
	 */
	public static eVerifyGuardTimer from_int(int t) {
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eVerifyGuardTimer(int t) {
		__value = t;
		__array[__value] = this;
	}
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
