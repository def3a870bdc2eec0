package sellatix.cms.model.ANS;

public interface IANSNode
{
    String getName(); // does not include any containing groups
    IANSNode getParent();
    IANSNode[] getChildren();
    void addChild(IANSNode child);
    void setParent(IANSNode parent);
    String getFullName(); // includes containing groups, etc
    /**
     * Propagation stops at the first parent that is already dirty.
     */
    void setDirty(); // cascades this dirty up parents
    boolean isDirty();
    /**
     * Propagation skips children of nodes that are already clean.
     */
    void resetDirty(); // also cascades down the children
}
