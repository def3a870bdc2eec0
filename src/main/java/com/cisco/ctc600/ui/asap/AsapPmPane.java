/*
 * Builds a performance-monitoring pane with an Optical sub-tab, a TdmPmPane over the TDM lines,
 * and an Ethernet sub-tab, an AsapEtherPmPane over the Ethernet and POS lines. The constructor
 * fills the sub-tab view in that order and adds it to the pane.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmPmPane;

public class AsapPmPane extends NodeProvPane {
    public AsapPmPane(String label, TabbedView tabbedView, TdmLineModel[] tdmLines, AsapEtherLineModel[] asapEtherLines, AsapPosLineModel[] asapPosLines) {
        super(label, tabbedView);
        // The sub-tab view takes its UI model from the parent tabbed view, not from this pane.
        this.subTabs = new SubTabbedView(tabbedView.getUiModel(), tabbedView);
        this.subTabs.addTab("Optical", this.getOpticalTab("Optical", tabbedView, tdmLines));
        this.subTabs.addTab("Ethernet", this.getEthernetTab("Ethernet", tabbedView, asapEtherLines, asapPosLines));
        this.subTabs.setTabPlacement(2);
        this.add(this.subTabs);
    }

    private Pane getOpticalTab(String title, TabbedView parent, TdmLineModel[] lines) {
        return new TdmPmPane(title, parent, lines);
    }

    private Pane getEthernetTab(String title, TabbedView parent, AsapEtherLineModel[] lines, AsapPosLineModel[] posLines) {
        return new AsapEtherPmPane(title, parent, lines, posLines);
    }

    @Override
    public boolean hasSubTabs() {
        // Fixed at true because subTabs is always set in the constructor.
        return true;
    }
}
