package sellatix.util.id;

/**
 * Identifies everything persisted for one node of the network.
 */
public interface INetwideNodeIdentity {

    /**
     * Number of the node everything under this identity belongs to.
     */
    int getNodeId();

    /** Short readable form for logs. */
    String prettyString();
}
