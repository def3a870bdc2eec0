/*
 * Builds a shelf provisioning tab set. localInit adds the Ether Bridge and ring sub-tabs.
 * getSppTimingPane supplies a SONET timing pane fed from the chassis sync and element models.
 * initPositions fills the name-to-position map, 0 to 11, that getTabMap returns; the map is null
 * before initPositions runs.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;
import sellatix.cms.ui.shelf.SonetSppTimingProvPane;
import sellatix.cms.ui.shelf.SppEtherPane;
import sellatix.cms.ui.shelf.SppRingPane;

import java.util.HashMap;
import java.util.Map;

public class ShelfProvPane extends AbstractShelfProvPane {
   private HashMap tabMap;

   public ShelfProvPane(String tabName, TabbedView tabbedView, IGuestPaneFactory guestPaneFactory) {
      super(tabName, tabbedView, guestPaneFactory);
   }

   protected void localInit() {
      newTab("Ether Bridge", new SppEtherPane("Ether Bridge", subTabs));
      newTab(RING_TAB, new SppRingPane(RING_TAB, subTabs));
   }

   protected AbstractSppTimingProvPane getSppTimingPane(String tabName, TabbedView tabbedView) {
      // The UI model must be an IChassisModel, or this cast throws ClassCastException.
      IChassisModel cm = (IChassisModel) getUiModel();
      return new SonetSppTimingProvPane(tabName, tabbedView, cm.getSyncModel(), cm.getElementModels());
   }   

   protected Map getTabMap() {
      return tabMap;
   }

   protected void initPositions() {
      // A fresh map on each call, and the positions run 0 to 11 without gaps.
      tabMap = new HashMap();

      tabMap.put("General", new Integer(0));
      tabMap.put("Ether Bridge", new Integer(1));
      tabMap.put("Network", new Integer(2));
      tabMap.put("OSI", new Integer(3));
      tabMap.put(RING_TAB, new Integer(4));
      tabMap.put("Protection", new Integer(5));
      tabMap.put("Security", new Integer(6));
      tabMap.put("SNMP", new Integer(7));
      tabMap.put("Comm Channels", new Integer(8));
      tabMap.put("Timing", new Integer(9));
      tabMap.put("Alarm Profiles", new Integer(10));
      tabMap.put("Defaults", new Integer(11));

   }

}
