/*
 * Builds a POS port performance pane: it collects one RMON model per POS line and shows them in
 * three sub-tabs for statistics, utilization and history, the last two also given the owning card
 * model. The refresh and page-entry hooks do nothing.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;

import java.awt.GridLayout;

public class AsapPosPortPmPane extends AbstractPane implements ITabName {
    public AsapPosPortPmPane(String label, TabbedView tabbedView, AsapPosLineModel[] models) {
        super(label, tabbedView);
        // The parent view's UI model must be an AsapModuleModel; any other type throws
        // ClassCastException here.
        AsapModuleModel card = (AsapModuleModel) ((AbstractPane) this).getParentView().getUiModel();
        IRmonModel[] rmons = new IRmonModel[models.length];

        // rmons[i] is the RMON model of models[i], so order matches; an empty array yields no
        // entries.
        for (int i = 0; i < models.length; ++i) {
            rmons[i] = models[i].getRmonModel();
        }

        this.subTabs = new SubTabbedView(card, tabbedView);
        this.subTabs.setTabPlacement(2);
        this.subTabs.add(new RmonPmStatPane("Statistics", this.subTabs, rmons, false));
        this.subTabs.add(new RmonPmUtilPane("Utilization", this.subTabs, card, rmons));
        this.subTabs.add(new RmonPmHistPane("History", this.subTabs, card, rmons));
        this.setLayout(new GridLayout(1, 1));
        this.add(this.subTabs);
    }

    public void refresh() {
    }

    public void enteringPage() {
    }

    public void leavingPage() {
    }
}
