/*
 * Mutable holder that lets one sStsTopologyUpgradeItem act as a CORBA out or inout argument; _read
 * replaces the held value with a new record decoded by sStsTopologyUpgradeItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsTopologyUpgradeItemHolder implements org.omg.CORBA.portable.Streamable {

    public sStsTopologyUpgradeItem value;

    public sStsTopologyUpgradeItemHolder() {
    }

    public sStsTopologyUpgradeItemHolder(sStsTopologyUpgradeItem initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sStsTopologyUpgradeItemHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sStsTopologyUpgradeItemHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sStsTopologyUpgradeItemHelper.write(o, value);
    }
}
