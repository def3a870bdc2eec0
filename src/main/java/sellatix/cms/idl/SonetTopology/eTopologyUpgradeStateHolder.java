/*
 * Holds a single eTopologyUpgradeState for CORBA out and inout parameters. _read replaces the
 * field with the decoded value, and _write encodes whatever the field currently holds.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eTopologyUpgradeState".
 */
public final class eTopologyUpgradeStateHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eTopologyUpgradeState value;
	/**
	 * Leaves value null until it is set or read.
	 */
	public eTopologyUpgradeStateHolder() {
	}
	public eTopologyUpgradeStateHolder(eTopologyUpgradeState __arg) {
		value = __arg;
	}
	public org.omg.CORBA.TypeCode _type() {
		return eTopologyUpgradeStateHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = eTopologyUpgradeStateHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		eTopologyUpgradeStateHelper.write(out,value);
	}

}
