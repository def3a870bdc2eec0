package sellatix.cms.model.blsr;

/**
 * Thrown if a span is added to a BLSR that is in the wrong OSPF Area.
 */
public class OspfAreaException extends BlsrSanityCheckException
{
    /**
     * Used for a ring-wide check; the other constructor names the one span that differs.
     */
    public OspfAreaException(String blsrTerm)
    {
        super("All spans in the " + blsrTerm + " must be in the same OSPF Area, but they are not.");
    }

    public OspfAreaException(BlsrSpan span)
    {
        super("Span " + span + " is not in the same OSPF Area as previously added spans.");
    }
}
