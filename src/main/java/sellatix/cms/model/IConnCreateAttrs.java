package sellatix.cms.model;

public interface IConnCreateAttrs
{
    public IAdminStateOpt getAdminStateOpt();
    public String getCktName();
    public IDriNodeTypeOpt getDriNodeTypeOpt();
    public ISelectorAttrsOpt getSelectorAttrsOpt();
    public void setAdminStateOpt(IAdminStateOpt adminStateOpt);
    public void setCktName(String name);
    public void setDriNodeTypeOpt(IDriNodeTypeOpt driNodeTypeOpt);
    public void setSelectorAttrsOpt(ISelectorAttrsOpt selectorAttrsOpt);
}
