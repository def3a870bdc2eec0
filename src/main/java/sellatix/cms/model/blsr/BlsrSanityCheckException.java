package sellatix.cms.model.blsr;

/**
 * Base of the problems a sanity check finds before a ring is provisioned or changed.
 */
public class BlsrSanityCheckException extends Exception
{
    /**
     * Subclasses pass a message that counts the nodes or versions at fault.
     */
    public BlsrSanityCheckException()
    {
        super();
    }

    public BlsrSanityCheckException(String message)
    {
        super(message);
    }
}
