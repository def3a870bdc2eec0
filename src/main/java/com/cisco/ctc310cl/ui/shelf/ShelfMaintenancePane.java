/*
 * Supplies the tabs of this platform's shelf maintenance view. localInit adds a software guest
 * pane, the cross-connect and overhead cross-connect panes, and a network pane with two
 * routing-table sub-tabs. initPositions builds the title-to-position map that getTabMap returns,
 * and until it runs getTabMap returns null.
 */
package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.OhXConnectionPane;
import sellatix.cms.ui.shelf.SmpRipRoutingPane;
import sellatix.cms.ui.shelf.SmpRoutingPane;
import sellatix.cms.ui.shelf.SmpXcPane;

import java.util.HashMap;
import java.util.Map;

public class ShelfMaintenancePane extends AbstractShelfMaintenancePane {

    /**
     * Keyed by tab title, valued by Integer position; stays null until initPositions assigns it.
     */
    private HashMap tabMap;

    public ShelfMaintenancePane(String name, TabbedView container) {
        super(name, container);
    }

    /** Add the tabs for the maintenance pane */
    protected void localInit() {
        // The guest pane is asked for index 4, the same position "Software" gets in initPositions.
        newTab("Software", uiToolkit.getGuestPane(4, subTabs));
        newTab("Cross-Connect", new SmpXcPane("Cross-Connect", subTabs));
        newTab("Overhead XConnect", new OhXConnectionPane("Overhead XConnect", subTabs));
        // An anonymous subclass, so the network tab fills its own sub-tabs when createSubTabs is
        // called: one for the routing table and one for RIP routes.
        newTab("Network", new AbstractSubTabbedPane("Network", subTabs) {
            public void createSubTabs()
            {
                subTabs.add(new SmpRoutingPane("Routing Table", subTabs));
                subTabs.add(new SmpRipRoutingPane("RIP Routing Table", subTabs));
            }
        });
    }

    protected Map getTabMap() {
        return tabMap;
    }

    protected void initPositions() {
        // Each call replaces any earlier map; it lists ten titles at positions 0 to 9, several of
        // which localInit never adds.
        tabMap = new HashMap();
        tabMap.put("Database", new Integer(0));
        tabMap.put("Network", new Integer(1));
        tabMap.put("OSI", new Integer(2));
        tabMap.put("Protection", new Integer(3));
        tabMap.put("Software", new Integer(4));
        tabMap.put("Cross-Connect", new Integer(5));
        tabMap.put("Overhead XConnect", new Integer(6));
        tabMap.put("Diagnostic", new Integer(7));
        tabMap.put("Timing", new Integer(8));
        tabMap.put("Audit", new Integer(9));
    }

}
