package sellatix.cms.model.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.Wavelength;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

/**
 * This thing is used to hold circuits and optionally their spans; it needs
 * the equals and compareTo methods.
 * <p>
 * Normal situations would be a NULL span.</p>
 *
 */
public class OchncSpanRow
    implements java.lang.Comparable
{

    // Instances
    public INetCircuit circuit;
    public INetCircuitSpan span;

    public OchncSpanRow(INetCircuit circuit, INetCircuitSpan span)
    {
        init(circuit, span);
    }

    /**
     * Only a span without a circuit is rejected; a row with neither is allowed.
     */
    protected void init(INetCircuit circuit, INetCircuitSpan span)
    {
        // NOTE: The span may be null, as long as the circuit is NOT null
        if (circuit == null && span != null) {
            throw new IllegalArgumentException(
                "You can not have a span without a corresponding circuit!");
        }

        this.circuit = circuit;
        this.span = span;
    }

    /**
    * Duplicate a row with this same circuit but no span.
    */
    public OchncSpanRow duplicateOchncSpanRowWithoutSpan()
    {
        return new OchncSpanRow(
            this.getCircuit(),
            null); // the span is null in my new copy
    }

    // Implements Comparable
    public int compareTo(Object other)
    {
        // A null argument sorts after this row.
        OchncSpanRow that = (OchncSpanRow)other;
        if (that == null)
            return -1;
        else if (this.equals(that))
            return 0;
        return ComparisonUtil.compare(this.circuit.hashCode(), that.circuit.hashCode());
    }

    public INetCircuit getCircuit()
    {
        return circuit;
    }

    public INetCircuitSpan getSpan()
    {
        return span;
    }

    public boolean equals(Object other)
    {
        boolean ret = false;

        if (other instanceof OchncSpanRow) {

            OchncSpanRow that = (OchncSpanRow)other;
            // A row with a null circuit equals nothing, not even itself.
            if (this.circuit != null) {
                ret = this.circuit.equals(that.getCircuit());
            }
            // A null span matches any span, so equals is not symmetric when only one row has a
            // span.
            if (this.span != null) {
                ret = ret && this.span.equals(that.getSpan());
            }
        }
        return ret;
    }

    public int hashCode()
    {
        // Uses only the circuit so it agrees with equals, which ignores the span when it is null.
        return circuit != null ? circuit.hashCode() : 0;
    }

    public String toString() 
    {
        String str = "[Null circuit]";
        if (circuit != null) {
            str = circuit.getCircuitName();
        }
        // Reads the circuit even if it is null, so a row without a circuit throws here.
        return "Circuit " + str + " using Opt Ch: "
            + Wavelength.getWavelengthStringFromWavelength(
            circuit.getCircuitOptChannel())
            + " Opt Dir: "
            + CircuitOptDir.getCktOptDirStringFromCktOptDir(
            circuit.getCircuitOptChannel());
    }

    public String prettyString() 
    {
        return "Circuit=" + (circuit == null ? "null" : circuit.getCircuitName())
            + ", span=" + span;
    }

    /**
     * For debug.
     */
    private static SDebug db = new SDebug("OchncSpanRow");

}
