package sellatix.cms.model.nedefaults;

/**
 *  Interface for getting the attributes of a defaults tree node.
 */
public interface IDefaultsNode
{

    /**
     *  <p>Get the name of the node.</p>
     **/
    public String getName();

    /**
     * Get the parent node
     */
    public IDefaultsNode getParent();

    /**
     * Get a node's child with the given name
     */
    public IDefaultsNode getChild(String id);

    /**
     * Get the node's children.
     */
    public IDefaultsNode[] getChildren();

    /**
     * Add a node's child node.
     */
    public void addChild(IDefaultsNode node);

    /**
     * Set the node's parent.
     */
    public void setParent(IDefaultsNode parent);


    /**
     *  Get the fully qualified name of the node, used to map a node
     *  to a specific defaults element in the defaults tree.
     */
    public String getFullName();


    /**
     * Mark this node as modified (and thus needing save)
     */
    public void setDirty();

    /**
     * Tell us whether the node is "modified" (i.e. needs a save to persist
     * it).
     */
    public boolean isDirty();


    /**
     *  Mark this node as having no pending changes, so it
     *  doesn't need to be saved (discarding changes).
     **/
    public void resetDirty();


    /**
     *  Mark this node as having no pending changes, so it
     *  doesn't need to be saved (discarding changes).
     *
     * passed flag chooses recursive resetting, or not
     **/
    public void resetDirty(boolean recursive);


}
