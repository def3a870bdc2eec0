package sellatix.cms.model.blsr;

/**
 * Thrown when the two ends of a span use different extension bytes.
 */
public class ExtensionBytesNotInSyncException extends Exception
{
    /**
     * Carries no message or byte values; the type is the whole report.
     */
    public ExtensionBytesNotInSyncException()
    {
        super();
    }
}
