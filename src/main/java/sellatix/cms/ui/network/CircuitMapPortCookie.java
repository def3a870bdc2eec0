package sellatix.cms.ui.network;

import sellatix.cms.ncp.INetCircuit;

/**
 * What a port of the circuit map carries: the circuit and the text describing the port (its
 * span label).
 */
public class CircuitMapPortCookie {

    private final INetCircuit circuit;
    private final String infoString;

    /**
     * Both values are stored as given; getInfoString returns the text unchanged.
     */
    public CircuitMapPortCookie(INetCircuit circuit, String infoString) {
        this.circuit = circuit;
        this.infoString = infoString;
    }

    public INetCircuit getCircuit() {
        return circuit;
    }

    public String getInfoString() {
        return infoString;
    }
}
