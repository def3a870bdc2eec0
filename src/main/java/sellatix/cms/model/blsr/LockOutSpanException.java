package sellatix.cms.model.blsr;

/**
 * Thrown when the spans of a ring cannot be locked out because other protection operations are applied.
 */
public class LockOutSpanException extends Exception
{
    public LockOutSpanException(String message)
    {
        super(message);
    }
}
