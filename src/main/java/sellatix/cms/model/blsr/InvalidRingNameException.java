package sellatix.cms.model.blsr;

/**
 * Thrown when a user specifies an invalid ring name.
 */
public class InvalidRingNameException extends BlsrSanityCheckException
{

    /**
     * The rejected ID is shown as entered, including null.
     */
    public InvalidRingNameException(String id)
    {
        super("The ID entered (" + id + ") is not valid.");

    }
}
