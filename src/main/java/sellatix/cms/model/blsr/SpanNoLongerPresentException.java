/*
 * Reports spans that may no longer exist while a ring type is being provisioned. getBlsrSpans
 * returns the constructor's array unchanged.
 */
package sellatix.cms.model.blsr;

public class SpanNoLongerPresentException extends BlsrSanityCheckException
{
    private BlsrSpan[] noMore;

    public SpanNoLongerPresentException(BlsrSpan[] worries, String type)
    {
        super("An attempt may have been made to provision a " + type +
              " using a non existent span");
        noMore = worries;
    }

    public BlsrSpan[] getBlsrSpans()
    {
        return noMore;
    }
}
