package sellatix.cms.model;

public interface IOspfLanConfigModel
{
    public IIpAddr getDccOspfAreaId() throws AbstractCmsIOException;
}
