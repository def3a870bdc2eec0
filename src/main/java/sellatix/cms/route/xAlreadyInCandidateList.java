package sellatix.cms.route;

/**
 * Thrown when a node is added to the candidate list of the route computation a second time.
 */
public class xAlreadyInCandidateList extends Exception {
    /**
     * Spt logs this as a better way to the node being known already.
     */
    public xAlreadyInCandidateList(String msg) {
        super(msg);
    }
}
