package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NodeCellRenderer;
import sellatix.util.gui.UComboBox;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Combo box of the nodes an overhead circuit end can be placed on: the connected nodes of the
 * network, sorted by name. The width grows with the longest name.
 */
public class OhNodeSelector extends UComboBox {
    private static final int DEFAULT_WIDTH = 120;
    private static final int PIXELS_PER_CHAR = 8;

    /** Node list for the circuit being created. */
    public OhNodeSelector(IOhCircuitInfo info) {
        this(info.getCircuitType());
    }

    /** Node list for overhead circuits of the given OhCircuitType index. */
    public OhNodeSelector(int circuitType) {
        super();
        setRenderer(new NodeCellRenderer());
        fillNodeList();
    }

    /** Rebuilds the list; the circuit info does not narrow the nodes, only their state does. */
    public void updateNodeList(IOhCircuitInfo info) {
        fillNodeList();
    }

    private void fillNodeList() {
        // Sorted by name; nodes whose names compare equal count as duplicates and only the first
        // one found is kept.
        TreeSet nodes = new TreeSet(new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((INodeModel) o1).getName().compareTo(((INodeModel) o2).getName());
            }
        });
        for (Iterator it = Network.instance().getElements().iterator(); it.hasNext(); ) {
            INodeModel node = ((INetElement) it.next()).getNodeModel();
            // Only connected nodes are offered; elements without a node model are skipped.
            if (node != null && node.getConnectionState()) {
                nodes.add(node);
            }
        }

        // Old entries are cleared before the list is refilled.
        if (getItemCount() > 0) {
            removeAllItems();
        }
        // Width estimate is 8 pixels per character with a floor of 120; a 20-character name gives
        // 160.
        int width = DEFAULT_WIDTH;
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            INodeModel node = (INodeModel) it.next();
            addItem(node);
            String name = NodeCellRenderer.getName(node);
            if (name != null) {
                width = Math.max(width, PIXELS_PER_CHAR * name.length());
            }
        }
        // The preferred width is set only when some name needs more than the default.
        if (width > DEFAULT_WIDTH) {
            setPreferredWidth(width);
        }
    }
}
