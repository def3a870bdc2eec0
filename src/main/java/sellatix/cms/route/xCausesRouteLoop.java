package sellatix.cms.route;

/**
 * Thrown when adding a link to a shortest path tree would lead back to a node already on the path.
 */
public class xCausesRouteLoop extends Exception {
    /**
     * When Spt gets this while making a node, it drops the link.
     */
    public xCausesRouteLoop(String msg) {
        super(msg);
    }
}
