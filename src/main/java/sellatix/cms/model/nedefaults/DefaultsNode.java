/*
 * Builds the named tree that elements hang from: each node links to its parent and to a list of
 * children created on first add. A dirty flag moves through the tree. setDirty marks a node and
 * its ancestors, resetDirty clears a node and its descendants, and recalcDirty recomputes a node
 * from its children and passes a clean result upward. Full names join names with dots, leaving out
 * the root.
 */
package sellatix.cms.model.nedefaults;

import java.util.ArrayList;
import java.util.Iterator;

public class DefaultsNode implements IDefaultsNode {
    /**
     * setDirty and recalcDirty keep the rule that a dirty node's ancestors are dirty too.
     */
    protected boolean dirty;
    protected String name;
    private DefaultsNode parent;
    private ArrayList<IDefaultsNode> children;

    /**
     * Add a root
     */
    public DefaultsNode(String name) {
        dirty = false;
        this.name = name;
        parent = null;
        children = null;
    }

    public DefaultsNode(String name, DefaultsNode parent) {
        this.dirty = false;
        this.name = name;
        this.parent = parent;
        children = null;
    }

    /**
     * The list is used as given, and its children's parent links are not set here.
     */
    public DefaultsNode(String name, DefaultsNode parent, ArrayList theChildren) {
        this.dirty = false;
        this.name = name;
        this.parent = parent;
        children = theChildren;
    }

    public String getName() {
        return name;
    }

    /**
     * The root's name is left out: for root R with child A and grandchild B, B gives "A.B" and A
     * gives "A".
     */
    public String getFullName() {
        String fullPath = ".";

        if (parent == null) {
            fullPath = name;
        } else if (parent.getParent() == null) {
            fullPath = name;
        } else {
            fullPath = parent.getFullName() + "." + name;
        }

        return fullPath;
    }

    public IDefaultsNode getParent() {
        return parent;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty() {
        // Stops at a node that is already dirty, relying on its ancestors being dirty already.
        if (dirty == false) {
            dirty = true;

            if (parent != null) {
                parent.setDirty();
            }
        }
    }

    public void resetDirty(boolean apply) {
        // Clears descendants only when this node was dirty, assuming that a clean node has clean
        // children.
        if (dirty == true) {
            dirty = false;

            if (children != null) {
                for (int i = 0; i < children.size(); i++) {
                    children.get(i).resetDirty();
                }
            }
        }
    }

    public void resetDirty() {
        resetDirty(false);
    }

    /**
     * If any child is dirty, setDirty marks this node and its ancestors. If none is, the parent
     * recalculates, so a clean result climbs until it reaches a node with another dirty child.
     */
    protected void recalcDirty() {
        dirty = false;

        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).isDirty())
                    setDirty();
            }
        }
        if (parent != null && !dirty)
            parent.recalcDirty();
    }

    public void setParent(IDefaultsNode newLandlord) {
        // An IDefaultsNode that is not a DefaultsNode makes this cast throw ClassCastException.
        parent = (DefaultsNode) newLandlord;
    }

    public IDefaultsNode getChild(String theName) {
        // linear search for named child
        IDefaultsNode foundChild = null;

        if (children != null) {
            Iterator iter = children.iterator();

            while (iter.hasNext()) {
                IDefaultsNode temp = (IDefaultsNode) iter.next();

                // When names repeat, the first match wins; elements match by their short name.
                if (temp.getName().equals(theName)) {
                    foundChild = temp;
                    break;
                }
            }
        }

        return foundChild;
    }

    // get an array of the children
    public IDefaultsNode[] getChildren() {
        if (children == null)
            return new DefaultsNode[0];
        // The array is typed DefaultsNode[], so every child must be a DefaultsNode, or toArray
        // throws ArrayStoreException.
        return (IDefaultsNode[]) children.toArray(new DefaultsNode[0]);
    }

    public void addChild(IDefaultsNode newChild) {
        if (children == null)
            children = new ArrayList<IDefaultsNode>();
        // Duplicates are allowed, and newChild is not removed from any earlier parent's list.
        children.add(newChild);
        newChild.setParent(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Only elements compare equal, by full name, so a plain DefaultsNode equals only
        // itself; hashCode uses the same full name.
        if (obj == this)
            return true;
        if (!(obj instanceof DefaultsElement) || !(this instanceof DefaultsElement))
            return false;
        DefaultsElement rhs = (DefaultsElement) obj;
        String myFullName = getFullName();
        String hisFullName = rhs.getFullName();

        if (myFullName == null)
            return hisFullName == null;
        return myFullName.equals(hisFullName);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        String myFullName = getFullName();

        // Uses the same full name as equals, so equal elements hash alike.
        hash =
                13 * hash + (myFullName == null ? 0 : myFullName.hashCode());
        return hash;
    }

}
