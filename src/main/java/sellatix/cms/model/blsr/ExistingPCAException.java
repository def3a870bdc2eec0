package sellatix.cms.model.blsr;

/**
 * Thrown when a ring operation would disconnect protection channel access (extra traffic) circuits.
 */
public class ExistingPCAException extends Exception
{
    /**
     * The message is the only detail kept; the circuits themselves are not.
     */
    public ExistingPCAException(String message)
    {
        super(message);
    }
}
