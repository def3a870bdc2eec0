package sellatix.cms.model.blsr;

import sellatix.cms.model.INodeModel;

/**
 * The nodes of a ring that run one BLSR version; the version is null for nodes older than
 * versioned BLSR.
 */
public class BlsrCompatBundle
{
    private final Object version;
    private final INodeModel[] nodes;

    public BlsrCompatBundle(Object version, INodeModel[] nodes)
    {
        this.version = version;
        // The array is kept and returned as passed, so later changes to it show through getNodes.
        this.nodes = nodes;
    }

    public Object getVersion()
    {
        return version;
    }

    public INodeModel[] getNodes()
    {
        return nodes;
    }
}
