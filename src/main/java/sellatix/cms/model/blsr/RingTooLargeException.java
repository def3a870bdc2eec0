package sellatix.cms.model.blsr;

/**
 * Thrown if the ring would become too large.
 */
public class RingTooLargeException extends BlsrSanityCheckException
{
    /**
     * The name is put straight into the message.
     */
    public RingTooLargeException(String blsrName)
    {
        super("The " + blsrName + " ring will be too large.");
    }
}
