package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrNode;

/**
 * What a node of a BLSR map carries: the ring node it draws.
 */
public class BlsrMapNodeCookie {

    private final BlsrNode blsrNode;

    /**
     * The node is kept as given, and the cookie never replaces it.
     */
    public BlsrMapNodeCookie(BlsrNode blsrNode) {
        this.blsrNode = blsrNode;
    }

    public BlsrNode getBlsrNode() {
        return blsrNode;
    }
}
