/*
 * Lists three modes as singleton objects with codes 0 to 2. They are kept in a static array
 * indexed by code, so from_int and readResolve hand back the stored object for a given code.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVcatMode".
 */
public final class eVcatMode
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 3;
	private static eVcatMode[] __array = new eVcatMode [__size];
	
	public static final int _NON_LCAS = 0;
	public static final eVcatMode NON_LCAS = new eVcatMode(_NON_LCAS);
	public static final int _SW_LCAS = 1;
	public static final eVcatMode SW_LCAS = new eVcatMode(_SW_LCAS);
	public static final int _LCAS = 2;
	public static final eVcatMode LCAS = new eVcatMode(_LCAS);

	public int value() {
		return __value;
	}
	/**
	 * For example, 2 yields LCAS, while 3 or any negative code throws BAD_PARAM.
	 */
	public static eVcatMode from_int(int t) {
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eVcatMode(int t) {
		__value = t;
		__array[__value] = this;
	}
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
