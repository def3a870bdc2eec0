package sellatix.cms.model.ANS;

import java.util.ArrayList;

/**
 * A named node in a tree whose dirty flag spreads upward when set and downward when reset.
 */
public class ANSNode implements IANSNode
{
    protected boolean dirty = false;
    protected String name = null;
    private ANSNode parent = null;
    private ArrayList children = null;

    public ANSNode(String name)
    {
	this.name = name;
	parent = null;
	children = null;
    }

    public ANSNode(String name, ANSNode parent)
    {
	this.name = name;
	this.parent = parent;
	children = null;
    }

    public ANSNode(String name, ANSNode parent, ArrayList children)
    {
	this.name = name;
	this.parent = parent;
	this.children = children;
    }

    public String getName()
    {
	return name;
    }

    public String getFullName()
    {
	// A root node and the direct children of a root leave the root's name out of the full name.
	if (parent == null) 
	{
	    return name;
	}
	if (parent.getParent() == null) 
	{
	    return name;
	}
	return (parent.getFullName() + "." + name);
    }

    public IANSNode getParent()
    {
	return parent;
    }

    public boolean isDirty()
    {
	return dirty;
    }

    public void setDirty()
    {
	// Propagation stops at the first ancestor that is already dirty. This relies on a dirty node
	// always having dirty ancestors.
	if (!dirty)
	{
	    dirty = true;
	    if (parent != null) parent.setDirty();
	}
    }

    public void resetDirty()
    {
	// A node that is already clean does not visit its children, so dirty children under a clean
	// parent stay dirty.
	if (dirty)
	{
	    dirty = false;
	    if (children != null)
	    {
		for (int i = 0; i< children.size(); i++)
		{
		    ((IANSNode)(children.get(i))).resetDirty();
		}
	    }
	}
    }

    // sometimes, setting a new value to an element returns the element to its
    // original value, so now the element and it's parents are not dirty
    // but they are flagged as such (along with their children!)
    // recalc causes this to change as it recalcs itself by looking at
    //    whether any of its children are dirty
    protected void recalcDirty()
    {
	// This recalculates from the children only. A leaf always ends up clean. A node that becomes
	// clean asks its parent to recalculate, while a dirty one spreads upward through setDirty.
	this.dirty = false;
	if (children != null)
	{
	    for (int i = 0; i< children.size(); i++)
	    {
		if (((IANSNode)(children.get(i))).isDirty())
		{
		    setDirty();
		}
	    }
	}
	if (parent != null && !this.dirty)
	{
	    parent.recalcDirty();
	}
    }

    public void setParent(IANSNode parent)
    {
	this.parent = (ANSNode)parent;
    }
    
    public IANSNode[] getChildren()
    {
	if (children == null)
	{
	    // An empty array is returned rather than null, so callers can loop over the result without
	    // a check.
	    return new ANSNode[]{};
	}
	return (IANSNode[])(children.toArray(new ANSNode[]{}));
    }

    public void addChild(IANSNode child)
    {
	if (children == null)
	{
	    children = new ArrayList();
	}
	children.add(child);
	// The child must be an ANSNode, because setParent casts to it.
	child.setParent(this);
    }
}
