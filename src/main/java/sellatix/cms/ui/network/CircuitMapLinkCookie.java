package sellatix.cms.ui.network;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.route.INetLinkSpan;

import java.util.List;

/**
 * What a link of the circuit map carries: the circuit, its span on the link, the link span, and
 * the circuit ends already at the link's ports, if known.
 */
public class CircuitMapLinkCookie {

    private final INetCircuit circuit;
    private final INetCircuitSpan circuitSpan;
    private final INetLinkSpan linkSpan;
    private final List preExistingCircuitEnds;

    /**
     * Leaves the pre-existing circuit ends null, which the getter then reports as not known.
     */
    public CircuitMapLinkCookie(INetCircuit circuit, INetCircuitSpan circuitSpan, INetLinkSpan linkSpan) {
        this(circuit, circuitSpan, linkSpan, null);
    }

    /** @param preExistingCircuitEnds the circuit ends at the source and destination ports */
    public CircuitMapLinkCookie(INetCircuit circuit, INetCircuitSpan circuitSpan, INetLinkSpan linkSpan,
            List preExistingCircuitEnds) {
        this.circuit = circuit;
        this.circuitSpan = circuitSpan;
        this.linkSpan = linkSpan;
        // The list reference is kept as passed, so later changes made by the caller show through
        // the getter.
        this.preExistingCircuitEnds = preExistingCircuitEnds;
    }

    public INetCircuit getCircuit() {
        return circuit;
    }

    public INetCircuitSpan getCircuitSpan() {
        return circuitSpan;
    }

    public INetLinkSpan getLinkSpan() {
        return linkSpan;
    }

    /** @return the circuit ends already known at the link's ports, or null */
    public List getPreExistingCircuitEndsList() {
        return preExistingCircuitEnds;
    }
}
