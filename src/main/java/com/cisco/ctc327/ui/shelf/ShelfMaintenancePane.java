/*
 * Builds a shelf maintenance tab set. localInit adds the sub-tabs this shelf supplies, including a
 * Network tab that holds its own routing-table sub-tabs. initPositions fills the map that
 * getTabMap returns, giving each tab name a position from 0 to 12. getTabMap returns null until
 * initPositions has run. The map also holds names that localInit doesn't add, such as Database,
 * OSI and Audit.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.OhXConnectionPane;
import sellatix.cms.ui.shelf.SmpEtherPane;
import sellatix.cms.ui.shelf.SmpRingPane;
import sellatix.cms.ui.shelf.SmpRipRoutingPane;
import sellatix.cms.ui.shelf.SmpRoutingPane;
import sellatix.cms.ui.shelf.SmpTestAccessPane;
import sellatix.cms.ui.shelf.SmpXcPane;

import java.util.HashMap;
import java.util.Map;

public class ShelfMaintenancePane extends AbstractShelfMaintenancePane {
   private HashMap tabMap;

   public ShelfMaintenancePane(String tabName, TabbedView tabbedView) {
      super(tabName, tabbedView);
   }

   protected void localInit() {
      newTab("Ether Bridge", new SmpEtherPane("Ether Bridge", subTabs));
      newTab(RING_TAB, new SmpRingPane(RING_TAB, subTabs));
      // guest pane 4: shelf maintenance software pane
      newTab("Software", uiToolkit.getGuestPane(4, subTabs));
      newTab("Cross-Connect", new SmpXcPane("Cross-Connect", subTabs));
      newTab("Overhead XConnect", new OhXConnectionPane("Overhead XConnect", subTabs));
      // Network is an anonymous sub-tabbed pane whose createSubTabs adds the routing table and
      // then the RIP routing table.
      newTab("Network", new AbstractSubTabbedPane("Network", subTabs) {
         public void createSubTabs() {
            subTabs.add(new SmpRoutingPane("Routing Table", subTabs));
            subTabs.add(new SmpRipRoutingPane("RIP Routing Table", subTabs));
         }
      });
      newTab("Test Access", new SmpTestAccessPane("Test Access", subTabs));
   }

   protected Map getTabMap() {
      return tabMap;
   }

   protected void initPositions() {
      // Each call replaces the map, and the positions are consecutive with no gaps or repeats.
      tabMap = new HashMap();
      tabMap.put("Database", new Integer(0));
      tabMap.put("Ether Bridge", new Integer(1));
      tabMap.put("Network", new Integer(2));
      tabMap.put("OSI", new Integer(3));
      tabMap.put(RING_TAB, new Integer(4));
      tabMap.put("Protection", new Integer(5));
      tabMap.put("Software", new Integer(6));
      tabMap.put("Cross-Connect", new Integer(7));
      tabMap.put("Overhead XConnect", new Integer(8));
      tabMap.put("Diagnostic", new Integer(9));
      tabMap.put("Timing", new Integer(10));
      tabMap.put("Audit", new Integer(11));
      tabMap.put("Test Access", new Integer(12));
   }

}
