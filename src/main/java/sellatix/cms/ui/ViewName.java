package sellatix.cms.ui;

/**
 * Names a view of the navigation tree: the network (root), a map domain, a node, a shelf or a
 * card. A path <code>{node, shelf, slot, -, -, tab}</code> names an element view; zero entries at
 * the end are absent, so <code>{node, 0}</code> is the node view and <code>{node, 0, slot}</code>
 * the card view of a single-shelf node. A view may also ask for a tab, by id or by the titles of
 * the tabs and sub-tabs; the tab is not part of the view's identity.
 */
public class ViewName {

    /** The network view. */
    public static final ViewName ROOT_VIEW = new ViewName(new int[0]);

    /**
     * Levels ordered by depth; contains and equals compare them with < and >=.
     */
    private static final int ROOT = 0;
    private static final int NODE = 1;
    private static final int SHELF = 2;
    private static final int CARD = 3;

    /**
     * Taken from the deepest nonzero id of the path; a domain view is ROOT level with a label.
     */
    private int level;
    private int nodeId;
    private int shelfId;
    private int slotId;
    private int tabId;
    /**
     * tabId and tabSpec ask for a tab but take no part in equals or hashCode.
     */
    private String[] tabSpec;
    /**
     * Non-null only for a domain view; isDomainView and isRootView test this.
     */
    private String label;

    /** The view of a node. */
    public ViewName(int nodeId) {
        // A nodeId of 0 gives the root level instead of a node view.
        this(new int[] { nodeId });
    }

    /** The view of a map domain. */
    public ViewName(String domainName) {
        // The ids stay 0, so only the label sets this view apart from the root.
        this.label = domainName;
        this.level = ROOT;
    }

    /** The view named by the path <code>{node, shelf, slot, -, -, tab}</code>. */
    public ViewName(int[] path) {
        this(path, null);
    }

    /** The view named by the path, showing the tab reached through the given tab titles. */
    public ViewName(int[] path, String[] tabSpec) {
        // Missing entries count as 0, entries 3 and 4 are not read, and entry 5 is the tab id. For
        // example, {7, 0, 3} is the card in slot 3 of single-shelf node 7.
        nodeId = path.length > 0 ? path[0] : 0;
        shelfId = path.length > 1 ? path[1] : 0;
        slotId = path.length > 2 ? path[2] : 0;
        tabId = path.length > 5 ? path[5] : 0;
        this.tabSpec = tabSpec;
        // The deepest nonzero id sets the level, so {node, 0, slot} is a card view with shelf 0
        // and {0, 2} is a shelf view of node 0.
        if (slotId != 0) {
            level = CARD;
        } else if (shelfId != 0) {
            level = SHELF;
        } else if (nodeId != 0) {
            level = NODE;
        } else {
            level = ROOT;
        }
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getShelfId() {
        return shelfId;
    }

    public int getSlotId() {
        return slotId;
    }

    /** @return the id of the tab to show (see AbstractTabbedView.changeTab), 0 for none */
    public int getTabId() {
        return tabId;
    }

    /** @return the titles of the tab and sub-tabs to show, or null */
    public String[] getTabSpec() {
        return tabSpec;
    }

    /** @return the domain name of a domain view, else null */
    public String getLabel() {
        return label;
    }

    /** Renames a domain view. */
    public void setLabel(String label) {
        // Changes equals and hashCode, so a view held as a key in a hash map or set must not be
        // renamed.
        this.label = label;
    }

    public boolean isRootView() {
        // A domain view is ROOT level too; only the label tells the two apart.
        return level == ROOT && label == null;
    }

    public boolean isDomainView() {
        return label != null;
    }

    public boolean isCardView() {
        return level == CARD;
    }

    /**
     * @return the view above this one: card to shelf (or node), shelf to node, node and domain to
     *         the network; null for the network
     */
    public ViewName getParentView() {
        // Domains hang directly below the network.
        if (label != null) {
            return ROOT_VIEW;
        }
        switch (level) {
            case CARD:
                // For a card of a single-shelf node, {node, 0} yields the node view, because the
                // level is derived again.
                return new ViewName(new int[] { nodeId, shelfId });
            case SHELF:
                return new ViewName(nodeId);
            case NODE:
                return ROOT_VIEW;
            default:
                return null;
        }
    }

    /**
     * @return the view just below this one on the way to <code>view</code>, which this view must
     *         contain; a single-shelf node goes straight to its cards
     */
    public ViewName getChildViewTowards(ViewName view) {
        // From the root, the next step is the target's domain or its node.
        if (isRootView()) {
            return view.label != null ? new ViewName(view.label) : new ViewName(view.nodeId);
        }
        // On a single-shelf node the card view is the direct child; there is no shelf step.
        if (level == NODE && view.level == CARD && view.shelfId == 0) {
            return new ViewName(new int[] { nodeId, 0, view.slotId });
        }
        if (level == NODE) {
            // For a shelf or card target this is the shelf view.
            return new ViewName(new int[] { nodeId, view.shelfId });
        }
        // From a shelf view this is the card. From a card view it is the target's card itself.
        return new ViewName(new int[] { nodeId, shelfId, view.slotId });
    }

    /** @return true if <code>view</code> is this view or lies below it */
    public boolean contains(ViewName view) {
        if (view == null) {
            return false;
        }
        // The root contains every view, domains included.
        if (isRootView()) {
            return true;
        }
        if (label != null) {
            // A domain view contains only views with the same label.
            return label.equals(view.label);
        }
        // No node view lies under a domain, and a view shallower than this one cannot be below it.
        if (view.label != null || view.level < level) {
            return false;
        }
        switch (level) {
            case NODE:
                return view.nodeId == nodeId;
            case SHELF:
                return view.nodeId == nodeId && view.shelfId == shelfId;
            default:
                // The card level compares shelfId as well, so {n, 0, s} and {n, 2, s} are
                // different cards.
                return view.nodeId == nodeId && view.shelfId == shelfId && view.slotId == slotId;
        }
    }

    /** @return this view without a requested tab */
    public ViewName withoutTab() {
        // Returns this same object when there is no tab to drop; otherwise it returns a new view.
        if (tabId == 0 && tabSpec == null) {
            return this;
        }
        if (label != null) {
            return new ViewName(label);
        }
        // The rebuilt path gives the same level and ids, without the tab.
        return new ViewName(new int[] { nodeId, shelfId, slotId });
    }

    public boolean equals(Object o) {
        if (!(o instanceof ViewName)) {
            return false;
        }
        ViewName v = (ViewName) o;
        // A domain view equals only a domain view with the same label.
        if (label != null || v.label != null) {
            return label != null && label.equals(v.label);
        }
        // Only the ids the level uses are compared; the tab id and tab titles are ignored.
        return level == v.level && nodeId == v.nodeId
                && (level < SHELF || shelfId == v.shelfId)
                && (level < CARD || shelfId == v.shelfId && slotId == v.slotId);
    }

    public int hashCode() {
        if (label != null) {
            return label.hashCode();
        }
        // Hashes just the ids that equals compares, so equal views hash alike.
        return ((level * 31 + nodeId) * 31 + (level >= SHELF ? shelfId : 0)) * 31
                + (level == CARD ? slotId : 0);
    }

    public String toString() {
        if (label != null) {
            return "ViewName[domain " + label + "]";
        }
        if (level == ROOT) {
            return "ViewName[root]";
        }
        // The node id is shown in hex, e.g. node 255 prints as 0xff.
        StringBuffer sb = new StringBuffer("ViewName[node 0x").append(Integer.toHexString(nodeId));
        if (level >= SHELF || level == CARD) {
            sb.append(", shelf ").append(shelfId);
        }
        if (level == CARD) {
            sb.append(", slot ").append(slotId);
        }
        if (tabId != 0) {
            sb.append(", tab ").append(tabId);
        }
        return sb.append(']').toString();
    }
}
