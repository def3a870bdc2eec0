package sellatix.cms.model;

/**
 * An exception of the model that may carry the exception that caused it.
 */
public interface ICTCException
{
    /**
     * The result may be null when no causing exception was kept.
     */
    public Throwable getTargetException();
}
