package sellatix.cms.ncp;

import sellatix.cms.model.INodeModel;

/**
 * Sanity check failure raised when adding the circuit's VLANs on a node would break its VLAN /
 * spanning tree rules; the node is kept so the STP table of that node can be shown.
 */
public class VlanStpSanityCheckFailed extends SanityCheckFailed {
    private final INodeModel nodeModel;

    public VlanStpSanityCheckFailed(INodeModel nodeModel) {
        // A null node is allowed; the message then shows "?" in place of its name.
        super("VLAN/Spanning Tree violation at node "
              + ((nodeModel == null) ? "?" : nodeModel.getName()));
        this.nodeModel = nodeModel;
    }

    public INodeModel getNodeModel() {
        // Null if the exception was made without a node.
        return nodeModel;
    }
}
