/*
 * Carries the set of spans whose medium types disagree. getBlsrSpans copies the set into a new
 * array, and toString prints the set itself.
 */
package sellatix.cms.model.blsr;

import java.util.Set;

public class InconsistentMediumTypeException extends
        BlsrSanityCheckException
{
    private Set spans;

    public InconsistentMediumTypeException(Set spans)
    {
        this.spans = spans;
    }

    public BlsrSpan[] getBlsrSpans()
    {
        return (BlsrSpan[]) spans.toArray(new BlsrSpan[0]);
    }

    public String toString()
    {
        return "Spans with inconsistent medium types are: " + spans.toString();
    }
}
