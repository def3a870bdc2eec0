/*
 * Sets up the shelf provisioning tab pane for a node. localInit adds the Ether Bridge, ring and
 * WDM-ANS tabs depending on three things: whether the UI model is a chassis model, the node type,
 * and the multishelf flag. The general and timing tabs come from factory methods. initPositions
 * fills two tables that map tab labels to positions, one for single-shelf nodes and one for
 * multishelf nodes. getTabMap picks between them by the node's multishelf flag, so initPositions
 * must run before getTabMap, or getTabMap returns null.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;
import sellatix.cms.ui.shelf.GeneralPane;
import sellatix.cms.ui.shelf.SppAnsPane;
import sellatix.cms.ui.shelf.SppEtherPane;
import sellatix.cms.ui.shelf.SppRingPane;

import java.util.HashMap;
import java.util.Map;

public class ShelfProvPane extends AbstractShelfProvPane {

    public ShelfProvPane(String label,
                         TabbedView mainWin,
                         IGuestPaneFactory pf) {
        super(label, mainWin, pf);
    }

    protected void localInit() {
        // Non-chassis models skip every check below and get only the WDM-ANS tab here.
        if (this.getUiModel() instanceof IChassisModel) {
            /**
             * Node type 2 has no Ether Bridge or ring tabs.
             */
            if (this.getUiModel().getNodeModel().getNodeType() != 2) {
                newTab("Ether Bridge", new SppEtherPane("Ether Bridge",
                                                        subTabs));
                newTab(RING_TAB, new SppRingPane(RING_TAB, subTabs));
            }
            /*
              * The Multi-Shelf does not contain the ANS tab.
              */
            if(!this.getUiModel().getNodeModel().isMultishelf()) {
                newTab("WDM-ANS", new SppAnsPane("WDM-ANS", subTabs));
            }
        } else {
            newTab("WDM-ANS", new SppAnsPane("WDM-ANS", subTabs));
        }
    }

    /** Creates the first tab.
     */
    protected Pane getGeneralPane(TabbedView bar) {
        return new GeneralPane("General", bar);
    }

    /**
     * Casts the UI model to IChassisModel without a check, so it needs a chassis model or the cast
     * throws ClassCastException. The timing pane is given the chassis sync model and element
     * models.
     */
    protected AbstractSppTimingProvPane getSppTimingPane(String label,
                                                         TabbedView bar) {
        IChassisModel model = (IChassisModel) getUiModel();
        return new SdhSppTimingProvPane(label, bar, model.getSyncModel(),
                                        model.getElementModels());
    }

    /**
     * Label-to-position tables for multishelf and single-shelf nodes; both stay null until
     * initPositions builds them.
     */
    private HashMap msTabMap;
    private HashMap ssTabMap;

    protected Map getTabMap() {
        if (this.getUiModel().getNodeModel().isMultishelf()) {
            return msTabMap;
        } else {
            return ssTabMap;
        }
    }

    protected void initPositions() {
        int ntype = this.getUiModel().getNodeModel().getNodeType();
        // Each branch numbers its tabs without gaps. The full layout runs from 0 to 13. Node type
        // 2 leaves out Ether Bridge, the ring tab and Cross-Connect, so Network drops from 2 to 1
        // and WDM-ANS drops from 13 to 10.
        ssTabMap = new HashMap();
        ssTabMap.put("General", new Integer(0));
        if (ntype != 2) {
            ssTabMap.put("Ether Bridge", new Integer(1));
            ssTabMap.put("Network", new Integer(2));
            ssTabMap.put("OSI", new Integer(3));
            ssTabMap.put(RING_TAB, new Integer(4));
            ssTabMap.put("Protection", new Integer(5));
            ssTabMap.put("Security", new Integer(6));
            ssTabMap.put("SNMP", new Integer(7));
            ssTabMap.put("Comm Channels", new Integer(8));
            ssTabMap.put("Timing", new Integer(9));
            ssTabMap.put("Alarm Profiles", new Integer(10));
            ssTabMap.put("Cross-Connect", new Integer(11));
            ssTabMap.put("Defaults", new Integer(12));
            ssTabMap.put("WDM-ANS", new Integer(13));
        } else {
            ssTabMap.put("Network", new Integer(1));
            ssTabMap.put("OSI", new Integer(2));
            ssTabMap.put("Protection", new Integer(3));
            ssTabMap.put("Security", new Integer(4));
            ssTabMap.put("SNMP", new Integer(5));
            ssTabMap.put("Comm Channels", new Integer(6));
            ssTabMap.put("Timing", new Integer(7));
            ssTabMap.put("Alarm Profiles", new Integer(8));
            ssTabMap.put("Defaults", new Integer(9));
            ssTabMap.put("WDM-ANS", new Integer(10));
        }
        // The multishelf table does not depend on node type, only on whether the UI model is a
        // chassis model.
        msTabMap = new HashMap();
        msTabMap.put("General", new Integer(0));
        msTabMap.put("Network", new Integer(1));
        msTabMap.put("OSI", new Integer(2));
        msTabMap.put("Security", new Integer(3));
        msTabMap.put("SNMP", new Integer(4));
        // Alarm Profiles is placed just below; for non-chassis models it takes position 6,
        // directly after Comm Channels at 5.
        msTabMap.put("Comm Channels", new Integer(5));
        /**
         * Chassis models place Alarm Profiles at position 3.
         */
        msTabMap.put("Alarm Profiles", (getUiModel() instanceof IChassisModel)?(new Integer(3)):(new Integer(6)));
        msTabMap.put("Defaults", new Integer(7));
        msTabMap.put("WDM-ANS", new Integer(8));

        /**
         * New tabs for the Multi-Shelf. 
         */
        msTabMap.put("Protection", new Integer(1));
        msTabMap.put("Timing", new Integer(2));
    }

}
