package sellatix.cms.model.blsr;

import sellatix.cms.model.INodeModel;

/**
 * Thrown when nodes of a ring cannot convert their path protected rings to a BLSR in service.
 */
public class TopoUpgradeNotSupportedException extends BlsrSanityCheckException
{
    private final INodeModel[] unsupportedNodes;

    public TopoUpgradeNotSupportedException(INodeModel[] unsupportedNodes)
    {
        // unsupportedNodes must not be null. The count in the message is its length, e.g. "Ring
        // conversion is not supported by 2 node(s)".
        super("Ring conversion is not supported by " + unsupportedNodes.length + " node(s)");
        this.unsupportedNodes = unsupportedNodes;
    }

    public INodeModel[] getUnsupportedNodes()
    {
        return unsupportedNodes;
    }
}
