/*
 * Holder for StsTopologyUpgrade references used as out or inout parameters: the ORB fills value
 * through _read and sends it through _write, and both go through StsTopologyUpgradeHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsTopologyUpgradeHolder implements org.omg.CORBA.portable.Streamable {
    public StsTopologyUpgrade value;

    /**
     * value stays null until it is assigned or read from a stream.
     */
    public StsTopologyUpgradeHolder() {
    }

    public StsTopologyUpgradeHolder(StsTopologyUpgrade initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetTopology.StsTopologyUpgradeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sellatix.cms.idl.SonetTopology.StsTopologyUpgradeHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sellatix.cms.idl.SonetTopology.StsTopologyUpgradeHelper.write(out, value);
    }
}
