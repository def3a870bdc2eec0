package sellatix.cms.ui.network;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;

/**
 * What a link of the circuit map to an end outside the map carries: the circuit and that end.
 */
public class CircuitExternalMapLinkCookie {

    private final INetCircuit circuit;
    private final INetCircuitEnd circuitEnd;

    /**
     * Both values are stored as given; nothing here checks them for null.
     */
    public CircuitExternalMapLinkCookie(INetCircuit circuit, INetCircuitEnd circuitEnd) {
        this.circuit = circuit;
        this.circuitEnd = circuitEnd;
    }

    public INetCircuit getCircuit() {
        return circuit;
    }

    public INetCircuitEnd getCircuitEnd() {
        return circuitEnd;
    }
}
