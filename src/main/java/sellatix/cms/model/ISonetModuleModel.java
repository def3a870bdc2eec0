package sellatix.cms.model;

public interface ISonetModuleModel extends IModuleModel
{
    public void changeEqType(int value) throws ProvisionError, ResourceInUse;
}
