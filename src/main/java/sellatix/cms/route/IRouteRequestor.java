package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

/**
 * Asks the router for a circuit path, or for the nodes a circuit could reach, under its route
 * preferences.
 */
public interface IRouteRequestor {

    CircuitPath getCircuitPath() throws NoRoute;

    /**
     * The nodes the circuit could reach under its route preferences.
     */
    INetElement[] computeReachableNodes();
}
