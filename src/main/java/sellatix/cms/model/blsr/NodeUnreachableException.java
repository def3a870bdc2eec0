package sellatix.cms.model.blsr;

public class NodeUnreachableException extends BlsrSanityCheckException
{
    /**
     * Nodes that are down while a provisioning attempt includes them.
     */
    private BlsrNode[] down;

    /**
     * The type names the kind of ring in the message; the array is kept as given.
     */
    public NodeUnreachableException(BlsrNode[] down, String type)
    {
        super("An attempt was made to provision a " + type +
              " on a node that is down.");
        this.down = down;
    }

    public BlsrNode[] getBlsrNodes()
    {
        return down;
    }
}
