package sellatix.cms.model.blsr;

public class CircuitOnHighAndLowHOException extends BlsrSanityCheckException
{
    /**
     * Spans carrying a circuit that occupies both the working and
     * protect STS regions.
     */
    private BlsrSpan[] circuitSpans;

    /**
     * The type names the kind of ring being provisioned and appears only in the message.
     */
    public CircuitOnHighAndLowHOException(BlsrSpan[] badSpans, String type)
    {
        super("Trying to provision a " + type +
              " using a span with a circuit(s) that occupies both working " +
              "and protect STS regions");
        // The array is kept as given and may be null.
        circuitSpans = badSpans;
    }

    public BlsrSpan[] getBlsrSpans()
    {
        return circuitSpans;
    }
}
