/*
 * Shows RMON performance data for ASAP Ethernet ports in a sub-tab view with Statistics,
 * Utilization and History panes. The constructor gathers each line's RMON model into an array that
 * all three panes share. The refresh and page enter/leave hooks do nothing, so what is shown
 * depends on the inner panes.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;

import java.awt.GridLayout;

public class AsapEtherPortPmPane extends AbstractPane
    implements ITabName
{

    public AsapEtherPortPmPane(String paneName, TabbedView uiModel, AsapEtherLineModel etherLineModels[])
    {
        super(paneName, uiModel);
        // The cast assumes the tabbed view's UI model is an AsapModuleModel; any other type throws
        // ClassCastException.
        AsapModuleModel module = (AsapModuleModel)uiModel.getUiModel();
        subTabs = new SubTabbedView(module, uiModel);
        subTabs.setTabPlacement(2);
        // Entry i holds the RMON model of line i, so with three lines the array has length three
        // in the same order. An empty line array gives an empty RMON array.
        IRmonModel rmonModels[] = new IRmonModel[etherLineModels.length];
        for(int index = 0; index < etherLineModels.length; index++)
            rmonModels[index] = etherLineModels[index].getRmonModel();

        subTabs.add(new RmonPmStatPane("Statistics", subTabs, rmonModels));
        subTabs.add(new RmonPmUtilPane("Utilization", subTabs, module, rmonModels));
        subTabs.add(new RmonPmHistPane("History", subTabs, module, rmonModels));
        // A 1-by-1 grid lets the single sub-tab view fill the whole pane.
        setLayout(new GridLayout(1, 1));
        add(subTabs);
    }

    public void refresh()
    {
    }

    public void enteringPage()
    {
    }

    public void leavingPage()
    {
    }
}
