package sellatix.cms.model;

/**
 * Optional attributes given when a connection is created: name, admin state, DRI node type and
 * selector attributes.
 */
public interface IConnCreateAttrs
{
    /**
     * Each option may be absent, so each getter may return null.
     */
    public IAdminStateOpt getAdminStateOpt();
    public String getCktName();
    public IDriNodeTypeOpt getDriNodeTypeOpt();
    public ISelectorAttrsOpt getSelectorAttrsOpt();
    public void setAdminStateOpt(IAdminStateOpt adminStateOpt);
    public void setCktName(String name);
    public void setDriNodeTypeOpt(IDriNodeTypeOpt driNodeTypeOpt);
    public void setSelectorAttrsOpt(ISelectorAttrsOpt selectorAttrsOpt);
}
