package sellatix.cms.model.blsr;

/**
 * Defines an attempt to provision a BLSR using a span that's already in
 * a BLSR.
 */
public class SpanAlreadyInBlsrException extends BlsrSanityCheckException
{
    BlsrSpan[] spans;

    /**
     * The type names the kind of ring in the message; the array is kept as given.
     */
    public SpanAlreadyInBlsrException(BlsrSpan[] badSpans, String type)
    {
        super("An attempt was being made to provision a " + type +
              " using a span already in a BLSR.");
        spans = badSpans;
    }

    public BlsrSpan[] getBlsrSpans()
    {
        return spans;
    }
}
