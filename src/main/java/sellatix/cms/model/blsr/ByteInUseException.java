package sellatix.cms.model.blsr;

/**
 * Thrown when the extension byte asked for is in use by an overhead circuit on the span.
 */
public class ByteInUseException extends Exception
{
    /**
     * Carries no message; the exception type alone names the problem.
     */
    public ByteInUseException()
    {
        super();
    }
}
