/*
 * Plain data record for one circuit termination, carried over CORBA as a struct whose field order
 * matches the order used by sCircuitTerminationHelper.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Ucp.sTnaAddr;

public final class sCircuitTermination
    implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Travels as an unsigned 32-bit value, so any value above 2147483647 shows up negative in this
     * Java int.
     */
    public int objIndex;
    public sellatix.cms.idl.Circuits.sCircuitId circuitId;
    public int termInterface;
    public sellatix.cms.idl.Ucp.sTnaAddr origTna;
    public sellatix.cms.idl.Circuits.eCircuitSize cktSize;
    public sellatix.cms.idl.UcpCircuits.sLabel label;
    public sellatix.cms.idl.UcpCircuits.eCircuitState state;

    

    /**
     * Leaves every reference field null; sCircuitTerminationHelper.read assigns all of them after
     * construction.
     */
    public sCircuitTermination() {
    }

    public sCircuitTermination(int objIndex, sCircuitId circuitId, int termInterface, sTnaAddr origTna, eCircuitSize cktSize, sLabel label, eCircuitState state) {
        this.objIndex = objIndex;
        this.circuitId = circuitId;
        this.termInterface = termInterface;
        this.origTna = origTna;
        this.cktSize = cktSize;
        this.label = label;
        this.state = state;
    }
}
