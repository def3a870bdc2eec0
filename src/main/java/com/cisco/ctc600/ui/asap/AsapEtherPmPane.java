/*
 * Builds the performance-monitoring pane with two sub-tabs, one for the Ethernet ports and one for
 * the POS ports. Each tab is created from the matching line array that the constructor stored
 * before registering with the model. refreshMyLines swaps in both arrays from an EtherLineUpdate
 * and only logs other updates.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class AsapEtherPmPane extends AbstractSubTabbedPane
    implements ITabName
{

    public AsapEtherPmPane(String paneName, TabbedView uiModel, AsapEtherLineModel etherLineModels[], AsapPosLineModel posLineModels[])
    {
        super(paneName, uiModel);
        this.etherLineModels = etherLineModels;
        this.posLineModels = posLineModels;
        registerWithModel();
    }

    protected void createSubTabs()
    {
        subTabs.setTabPlacement(1);
        // Each tab gets its own pane built from one line array, so the Ethernet and POS views
        // never share a model array.
        subTabs.addTab("Ether Ports", getEtherPortPmTab("Ether Ports", subTabs, etherLineModels));
        subTabs.addTab("POS Ports", getPosPortPmTab("POS Ports", subTabs, posLineModels));
    }

    /**
     * Wraps creation of the Ethernet port pane so it is returned as the general Pane type that
     * addTab receives.
     */
    private Pane getEtherPortPmTab(String paneName, TabbedView uiModel, AsapEtherLineModel etherLineModels[])
    {
        return new AsapEtherPortPmPane(paneName, uiModel, etherLineModels);
    }

    /**
     * Does the same for the POS ports, building an AsapPosPortPmPane from the POS line array.
     */
    private Pane getPosPortPmTab(String paneName, TabbedView uiModel, AsapPosLineModel posLineModels[])
    {
        return new AsapPosPortPmPane(paneName, uiModel, posLineModels);
    }

    protected void refreshMyLines(Object update)
    {
        if(update instanceof EtherLineUpdate)
        {
            if(dbg.on())
                dbg.println("Received EtherLineUpdate...");
            // Replacing the fields does not change the arrays already passed to the two tab panes
            // built in createSubTabs.
            etherLineModels = (AsapEtherLineModel[])((EtherLineUpdate)update).getEtherLineModels();
            posLineModels = (AsapPosLineModel[])((EtherLineUpdate)update).getPosLineModels();
        } else
        if(dbg.on())
        {
            // The update object is appended through its toString, so a null update logs as "null"
            // and does not throw.
            dbg.println((new StringBuffer()).append("refreshMyLines received ").append(update).toString());
        }
    }

    protected AsapEtherLineModel etherLineModels[];
    protected AsapPosLineModel posLineModels[];
    private static final SDebug dbg = new SDebug("AsapEtherPmPane");
}
