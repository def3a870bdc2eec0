package sellatix.cms.model.event;

import sellatix.cms.model.INodeModel;

import java.util.ArrayList;

/**
 * One object change reported by a node: which object (and child) changed, and how.
 */
public interface IObjectMessageInfo {

    public INodeModel getNodeModel();

    public int getObjectType();

    public int getIndex();

    /**
     * The child index and child type below name the changed child within the object at getIndex.
     */
    public int getChildIndex();

    public int getChildObjectType();

    /** The eUpdateType value of the change. */
    public int getUpdateType();

    public int getModuleIndex();

    public long getUpdateSeqNum();

    /** The AttributeValue items the change carries. */
    public ArrayList getChangedValues();
}
