package sellatix.cms.model;

public interface IBridgeId
{
    public byte[] getOctets();
}
