/*
 * A SONET card whose equipment type can be changed, failing on provisioning errors or on resources
 * in use.
 */
package sellatix.cms.model;

/**
 * A SONET card.
 */
public interface ISonetModuleModel extends IModuleModel
{
    public void changeEqType(int value) throws ProvisionError, ResourceInUse;
}
