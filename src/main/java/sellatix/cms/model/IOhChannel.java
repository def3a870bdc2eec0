package sellatix.cms.model;

public interface IOhChannel
{
    public int getPortIndex();
    public int getType();
}
