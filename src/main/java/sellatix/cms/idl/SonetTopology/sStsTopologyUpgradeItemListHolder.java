/*
 * Mutable holder for an sStsTopologyUpgradeItem array, used for CORBA out and inout arguments;
 * both decoding and encoding go through sStsTopologyUpgradeItemListHelper, so a _write followed by
 * _read gives back an equal-length array.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsTopologyUpgradeItemListHolder implements org.omg.CORBA.portable.Streamable {

    public sStsTopologyUpgradeItem value[];

    public sStsTopologyUpgradeItemListHolder() {
    }

    public sStsTopologyUpgradeItemListHolder(sStsTopologyUpgradeItem[] initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sStsTopologyUpgradeItemListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = sStsTopologyUpgradeItemListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sStsTopologyUpgradeItemListHelper.write(o, value);
    }
}
