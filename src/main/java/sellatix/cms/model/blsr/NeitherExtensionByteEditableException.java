package sellatix.cms.model.blsr;

/**
 * Thrown when neither end of a span may have its extension byte changed.
 */
public class NeitherExtensionByteEditableException extends Exception
{
    /**
     * Carries no message; the type alone says neither side may change.
     */
    public NeitherExtensionByteEditableException()
    {
        super();
    }
}
