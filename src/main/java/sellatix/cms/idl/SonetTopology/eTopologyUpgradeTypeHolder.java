/*
 * Carries one eTopologyUpgradeType as a CORBA out or inout argument. It forwards type, read and
 * write work to eTopologyUpgradeTypeHelper, so the holder and the helper use the same encoding.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eTopologyUpgradeType".
 */
public final class eTopologyUpgradeTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eTopologyUpgradeType value;
	public eTopologyUpgradeTypeHolder() {
	}
	public eTopologyUpgradeTypeHolder(eTopologyUpgradeType __arg) {
		value = __arg;
	}
	public org.omg.CORBA.TypeCode _type() {
		return eTopologyUpgradeTypeHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = eTopologyUpgradeTypeHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		eTopologyUpgradeTypeHelper.write(out,value);
	}

}
