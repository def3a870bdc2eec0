package sellatix.cms.model.blsr;

/**
 * Thrown when only one side of a span is editable, so K3 is the only extension byte it may use.
 */
public class OnlyK3Exception extends Exception
{
    /**
     * Carries no message; the type alone says K3 is the only choice left.
     */
    public OnlyK3Exception()
    {
        super();
    }
}
