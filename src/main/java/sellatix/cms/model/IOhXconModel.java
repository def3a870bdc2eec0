package sellatix.cms.model;

/**
 * An overhead cross-connect of a node.
 */
public interface IOhXconModel extends IOhConnectionModel
{
    public int getInputChannelType();
    public int getInputPortIndex();
    /**
     * Gives back the IOhXcon behind the port indexes and channel types read here.
     */
    public IOhXcon getOhXcon();
    public int getOutputChannelType();
    public int getOutputPortIndex();
}
