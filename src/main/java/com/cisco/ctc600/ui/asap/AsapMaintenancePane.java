/*
 * Builds a maintenance pane holding a sub-tab view with two tabs: an Optical tab made by
 * TdmCardTabbedView from the TDM lines, and an Ethernet tab that passes both the Ethernet and POS
 * line arrays to AsapEtherMaintenancePane. The constructor creates the sub-tab view on this pane's
 * UI model, fills it in tab order, then adds it to the pane.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.sonet.TdmCardTabbedView;

public class AsapMaintenancePane extends NodeProvPane {
    public AsapMaintenancePane(String label, CardTabbedView tabbedView, TdmLineModel[] tdmLines, AsapEtherLineModel[] asapEtherLines, AsapPosLineModel[] asapPosLines) {
        super(label, tabbedView);
        this.subTabs = new SubTabbedView(this.getUiModel(), tabbedView);
        this.subTabs.addTab("Optical", this.getOpticalTab("Optical", tabbedView, tdmLines));
        this.subTabs.addTab("Ethernet", this.getEthernetTab("Ethernet", tabbedView, asapEtherLines, asapPosLines));
        this.subTabs.setTabPlacement(2);
        this.add(this.subTabs);
    }

    private Pane getOpticalTab(String title, CardTabbedView parent, TdmLineModel[] lines) {
        return TdmCardTabbedView.getTdmMaintPane(title, parent, lines);
    }

    private Pane getEthernetTab(String title, CardTabbedView parent, AsapEtherLineModel[] lines, AsapPosLineModel[] posLines) {
        return new AsapEtherMaintenancePane(title, parent, lines, posLines);
    }

    @Override
    public boolean hasSubTabs() {
        // Fixed at true, since the constructor always installs the sub-tab view.
        return true;
    }
}
