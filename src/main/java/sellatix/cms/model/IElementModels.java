/*
 * Declares the protection elements of a node. Two calls create elements: BLSR takes a provision
 * object and may throw Busy or ProvisionError, while 1+1 reports its outcome as a boolean. The
 * query calls return untyped Sets.
 */
package sellatix.cms.model;

import java.util.Set;

/**
 * The protection elements of a node: creates and lists them.
 */
public interface IElementModels extends IModel
{
    public void createBlsr(IBlsrProvision prov, int producttype, String comValue) throws Busy, ProvisionError;
    public boolean createOnePlusOne(int selected_231, int selected_232, IRevertiveBehavior networkType, boolean reversionSwitch, String protectionName);
    public Set getBlsrAvailableEntities(int entityType);
    public Set getBlsrElements();
    public IBlsrLimits getBlsrLimits();
    public IElementModel getIElementModel(IEntityModel nem) throws AbstractCmsNoSuchElementException;
    /**
     * Takes an existing element and returns a raw Set, so callers must cast each member they read.
     */
    public Set getOnePlusOneCompatibleEntities(IElementModel eme);
    public Set getOnePlusOneElements();
}
