package sellatix.cms.route;

/**
 * A Shared Risk Group: a node, slot, port or label that routes can be asked to avoid or to be
 * diverse on.
 */
public interface ISrg {
    /**
     * Readable form of the group, for listing what a route must avoid.
     */
    String prettyString();
}
