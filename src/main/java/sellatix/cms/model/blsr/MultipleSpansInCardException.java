package sellatix.cms.model.blsr;

/**
 * Thrown if a span is added whose working ports are already being used by
 * another span because they're on the same card.
 */
public class MultipleSpansInCardException extends Exception
{
    /**
     * Not a sanity-check exception; it extends Exception directly, so callers catch it separately.
     */
    public MultipleSpansInCardException(BlsrSpan span)
    {
        super("Span " + span + " cannot be added as another span is " +
              "using the card.");
    }
}
