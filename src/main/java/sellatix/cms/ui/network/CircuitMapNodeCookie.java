package sellatix.cms.ui.network;

import sellatix.cms.ncp.INetCircuit;

/**
 * What a node of the circuit map carries: the circuit shown.
 */
public class CircuitMapNodeCookie {

    private final INetCircuit circuit;

    /**
     * The circuit is stored as given, null included.
     */
    public CircuitMapNodeCookie(INetCircuit circuit) {
        this.circuit = circuit;
    }

    public INetCircuit getCircuit() {
        return circuit;
    }
}
