package sellatix.cms.model;

public interface IEtherMacAddr
{
    public byte[] getAddr();
}
