package sellatix.cms.model;

/**
 * An overhead channel of a port.
 */
public interface IOhChannel
{
    /**
     * A channel is identified by its port index together with its type.
     */
    public int getPortIndex();
    public int getType();
}
