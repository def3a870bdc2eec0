package sellatix.cms.ui.network;

import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.IVitalStatsPane;
import sellatix.cms.ui.ViewName;

import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows what is selected on the network map and describes it in the vital statistics pane:
 * one selected node, domain or link is described there; with none or several, the pane is
 * cleared.
 */
public class SelectionController {

    private final IVitalStatsPane vitalStatsPane;
    private final List selected = new ArrayList();

    /** @param map the map whose selection is followed */
    public SelectionController(NetworkMap map, IVitalStatsPane vitalStatsPane) {
        this.vitalStatsPane = vitalStatsPane;
    }

    /** Records that a map object was selected or deselected. */
    public synchronized void isSelected(IVitalStatsPaneObject obj, boolean isSelected) {
        // Removing first keeps an object in the list at most once, so selecting it again does not
        // count it twice.
        selected.remove(obj);
        if (isSelected) {
            selected.add(obj);
        }
        showSelection();
    }

    /** Describes the object again if it is the one selected, e.g. after its alarms changed. */
    public synchronized void updateVitalStatsPane(IVitalStatsPaneObject obj) {
        // Compared by identity, so only the very object described is described again; with several
        // selected the pane stays empty.
        if (selected.size() == 1 && selected.get(0) == obj) {
            showSelection();
        }
    }

    /** @return the selected node or domain, when it is the only object selected; else null */
    public synchronized Node getSelectedNode() {
        if (selected.size() == 1 && selected.get(0) instanceof Node) {
            return (Node) selected.get(0);
        }
        return null;
    }

    /** @return the view of the selected node or domain, or null */
    public ViewName getSelectedView() {
        // A domain gives a view named after the domain; a plain node gives one only when its user
        // object is a node model.
        Node n = getSelectedNode();
        if (n instanceof MapDomain) {
            return new ViewName(((MapDomain) n).getName());
        }
        if (n != null && n.getUserObject() instanceof INodeModel) {
            return new ViewName(((INodeModel) n.getUserObject()).getNodeId());
        }
        return null;
    }

    private void showSelection() {
        // Without a pane the selection is still tracked; only the description is skipped.
        if (vitalStatsPane == null) {
            return;
        }
        if (selected.size() == 1) {
            vitalStatsPane.setText(((IVitalStatsPaneObject) selected.get(0)).getVitalStatsString());
        } else {
            vitalStatsPane.setText("");
        }
    }
}
