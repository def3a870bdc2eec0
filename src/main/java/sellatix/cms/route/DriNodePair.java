package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

/**
 * A primary node and its secondary node in a DRI (dual ring interconnect) configuration.
 */
public class DriNodePair {
    private INetElement primary;
    private INetElement secondary;

    /**
     * Not checked: either node may be null, or both may be the same node.
     */
    public DriNodePair(INetElement primary, INetElement secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public INetElement getPrimary() {
        return primary;
    }

    public INetElement getSecondary() {
        return secondary;
    }

    /** True if ne is the primary or the secondary node of this pair. */
    public boolean isNodePrimaryOrSecondary(INetElement ne) {
        // A null ne never matches. A null primary or secondary just fails its equals test.
        return ne != null && (ne.equals(primary) || ne.equals(secondary));
    }
}
