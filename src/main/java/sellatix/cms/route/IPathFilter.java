package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

/**
 * Computes a circuit path under the constraints of its route preferences, and tells which links
 * may be used on the way.
 */
public interface IPathFilter {
    CircuitPath getCircuitPath() throws NoRoute;

    /**
     * The nodes reachable under the same route preferences.
     */
    INetElement[] getReachableNodes();

    boolean isUsable(SptLink link) throws xLinkNotUsable;
}
