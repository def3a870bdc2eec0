package sellatix.cms.model;

public interface ITdmModuleModel extends IModuleModel
{
    public void changeCardEqType(int newEqType, int[] protectedPorts) throws ProvisionError, ResourceInUse;
    public void changeEqType(int eqType) throws ProvisionError, ResourceInUse;
}
