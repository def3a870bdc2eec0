/*
 * Reports the spans that carry path selectors when a ring type is being provisioned over them.
 * getBlsrSpans returns the constructor's array unchanged.
 */
package sellatix.cms.model.blsr;

public class PathSelectorOnSpanException extends BlsrSanityCheckException
{
    /**
     * Spans that carry path selectors.
     */
    private BlsrSpan[] circuitSpans;

    public PathSelectorOnSpanException(BlsrSpan[] badSpans, String type)
    {
        super("Trying to provision a " + type +
              " using a span with path selectors!");
        circuitSpans = badSpans;
    }

    public BlsrSpan[] getBlsrSpans()
    {
        return circuitSpans;
    }
}
