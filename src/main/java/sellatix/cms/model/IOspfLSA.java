package sellatix.cms.model;

/**
 * An OSPF link state advertisement of a node.
 */
public interface IOspfLSA
{
    /**
     * The advertisements come back as an array alongside the node id and IP.
     */
    public IOspfAdv[] getAdvList();
    public boolean getAreaBorderRouter();
    public int getNodeId();
    public IIpAddr getNodeIp();
}
