package sellatix.cms.model;

/**
 * An overhead cross-connect between two channels.
 */
public interface IOhXcon
{
    /**
     * A cross-connect joins exactly two channels, A and B.
     */
    public IOhChannel getA();
    public IOhChannel getB();
}
