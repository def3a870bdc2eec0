/*
 * DCC terminations of a node. Terminations are created on an entity from an array of serializable
 * values and deleted by their term model. They are listed, looked up by index, and searched for an
 * entity.
 */
package sellatix.cms.model;

import java.io.Serializable;

/**
 * The DCC terminations of a node.
 */
public interface ITermConnectionModel
{
    /**
     * Creation can fail when the node is busy, a resource is in use, the termination is invalid or
     * the overhead connection limit is reached.
     */
    public void createTermination(IEntityModel m, Serializable[] sa) throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError;
    public void deleteTermination(IOhTermModel term) throws Busy, NoLanAccess;
    public boolean entityExistsInTerminations(IEntityModel entity);
    public IOhTermModel getTermModel(int index);
    public IConnectionModel[] getTermModels();
    public void init();
    public String getTitle();
}
