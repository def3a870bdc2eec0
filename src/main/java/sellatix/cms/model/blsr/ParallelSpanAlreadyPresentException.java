/*
 * Raised for a span that duplicates another span joining the same nodes. It extends Exception
 * directly, so handlers for BlsrSanityCheckException do not catch it.
 */
package sellatix.cms.model.blsr;

public class ParallelSpanAlreadyPresentException extends Exception
{
    /**
     * Constructs a new <code>ParallelSpanAlreadyPresentException</code>.
     */
    public ParallelSpanAlreadyPresentException(BlsrSpan span)
    {
        super("Span " + span + " has a duplicate joining its nodes.");
    }
}
