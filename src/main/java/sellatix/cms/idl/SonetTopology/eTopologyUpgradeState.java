/*
 * Models three topology upgrade states as singleton objects coded 0 to 2. Each is registered in a
 * shared array at construction, so from_int and readResolve can map a code back to the one
 * registered object.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eTopologyUpgradeState".
 */
public final class eTopologyUpgradeState
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 3;
	private static eTopologyUpgradeState[] __array = new eTopologyUpgradeState [__size];
	
	public static final int _PENDING_CREATE = 0;
	public static final eTopologyUpgradeState PENDING_CREATE = new eTopologyUpgradeState(_PENDING_CREATE);
	public static final int _PENDING_UPGRADE = 1;
	public static final eTopologyUpgradeState PENDING_UPGRADE = new eTopologyUpgradeState(_PENDING_UPGRADE);
	public static final int _TOPOLOGY_UPGRADE_FINISH = 2;
	public static final eTopologyUpgradeState TOPOLOGY_UPGRADE_FINISH = new eTopologyUpgradeState(_TOPOLOGY_UPGRADE_FINISH);

	public int value() {
		return __value;
	}
	public static eTopologyUpgradeState from_int(int t) {
		// Any code outside 0..2, such as 3 read off the wire, throws BAD_PARAM instead of indexing
		// past the array.
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eTopologyUpgradeState(int t) {
		__value = t;
		__array[__value] = this;
	}
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
