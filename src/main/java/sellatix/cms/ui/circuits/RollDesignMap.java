/*
 * A circuit map for the roll wizard that passes node selections and port clicks to the
 * RollPointPane given through init, and turns off popup menus, double-click handling and observer
 * updates by overriding them with empty bodies.
 */
package sellatix.cms.ui.circuits;

import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;

import java.util.Observable;

import javax.swing.JPopupMenu;

/**
 * Shortened CircuitMap for roll circuits. Selections are forwarded
 * to the roll point pane; popup menus and updates are disabled.
 */
public class RollDesignMap extends CircuitMap {
    private static final SDebug db = new SDebug("RollDesignMap");
    
    RollPointPane rollPointPane;
    
    RollDesignMap() {
        super(db, null);
    }
    
    public void init(RollPointPane rp) {
        rollPointPane = rp;
    }

    /**
     * init must run first, because nodeSelected and clicked both dereference rollPointPane, which
     * is null until then.
     */
    public void nodeSelected(MapNode node, boolean select) {
        rollPointPane.nodeSelected(node, select);
    }
    
    public void clicked(MapPort port) {
        rollPointPane.clicked(port);
        super.clicked(port);
    }

    /**
     * Returns the given menu unchanged, adding no node entries.
     */
    public JPopupMenu getNodePopupMenu(JPopupMenu menu, MapNode node) {return menu; }
    public void initNodePopupMenu(JPopupMenu menu) {}
    public void initMapPopupMenu(JPopupMenu menu) {}
    public void nodeDoubleClicked(MapNode node) {}
    public void updateReceived(MapNode node, Observable observable, Object update) {}
    @Override
    public void update(Observable observable, Object update) {} 
}
