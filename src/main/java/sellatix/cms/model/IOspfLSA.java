package sellatix.cms.model;

public interface IOspfLSA
{
    public IOspfAdv[] getAdvList();
    public boolean getAreaBorderRouter();
    public int getNodeId();
    public IIpAddr getNodeIp();
}
