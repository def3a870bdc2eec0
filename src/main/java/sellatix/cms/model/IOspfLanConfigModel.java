package sellatix.cms.model;

/**
 * The LAN OSPF settings of a node.
 */
public interface IOspfLanConfigModel
{
    /**
     * The DCC area id is an IIpAddr, and reading it can fail with AbstractCmsIOException.
     */
    public IIpAddr getDccOspfAreaId() throws AbstractCmsIOException;
}
