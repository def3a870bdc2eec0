package sellatix.cms.model;

public interface IOhXconModel extends IOhConnectionModel
{
    public int getInputChannelType();
    public int getInputPortIndex();
    public IOhXcon getOhXcon();
    public int getOutputChannelType();
    public int getOutputPortIndex();
}
