package sellatix.cms.model;

public interface IIpAddr
{
    public int compareTo(Object rhs);
    public byte[] getAddr();
}
