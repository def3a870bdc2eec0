/*
 * Holds a VLAN model with an int topoId; equals matches on topoId and the VLAN's id, while
 * hashCode returns topoId alone, which stays consistent because equal instances always share it.
 */
package sellatix.cms.vlan;

import sellatix.cms.model.IVlanModel;

public final class NetVlanInfo {
    public int topoId;
    public IVlanModel vlan;

    public NetVlanInfo() {
        // do nothing
    }

    public NetVlanInfo(IVlanModel v, int t) {
        vlan = v;
        topoId = t;
    }

    public IVlanModel getVlan() {
        return vlan;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetVlanInfo) {
            NetVlanInfo vi = (NetVlanInfo) obj;
            return (vi.topoId == topoId) && (vi.vlan.getId() == vlan.getId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return topoId;
    }
}
