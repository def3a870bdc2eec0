/*
 * Builds the provisioning view of an STM-1E card as sub-tabs that all work on one array of line
 * models: line settings, SDH thresholds, VC4 path settings and alarm profiles, in the order of the
 * addTab calls. The line and threshold panes are wrapped in ProtCardDualPane together with the
 * card's ModuleModel, so getUiModel must return a ModuleModel.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineTableModel;

public class STM1E12ProvPane extends NodeProvPane
{

    public STM1E12ProvPane(String name, TabbedView parent, TdmLineModel lines[])
    {
        super(name, parent);
        lineModels = lines;
        // subTabs must exist before the pane getters below run, since the wrapped panes take it as
        // their parent.
        subTabs = new SubTabbedView(getUiModel(), parent);
        subTabs.addTab("Line", getLineProvPane());
        subTabs.addTab("SDH Thresholds", getThresholdsPane());
        
        subTabs.addTab("VC4", getHoProvPane());
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));

        subTabs.setTabPlacement(2);
        add(subTabs);
    }

    private Pane getLineProvPane()
    {
        
        ModuleModel uiModel = (ModuleModel)getUiModel();
        
        // The line pane gets its own TdmLineTableModel, built from the card's node delegate and
        // the same line array.
        return new ProtCardDualPane(subTabs, uiModel, new STM1ELineProvPane("Line", getParentView(), lineModels, new TdmLineTableModel(uiModel.getNodeModelDelegate(), lineModels)));
    }

    private Pane getThresholdsPane()
    {
        
        return new ProtCardDualPane(subTabs, (ModuleModel)getUiModel(), new STM1E12ThresholdProvPane("Thresholds", getParentView(), lineModels));
    }

    // Threshold pane for the E4 line thresholds
    private Pane getE4ThresholdsPane() {
    	// The parent view must be an STM1ECardTabbedView, which supplies the E4 line models.
    	STM1ECardTabbedView e = (STM1ECardTabbedView)getParentView();
    	return new ProtCardDualPane(subTabs, (ModuleModel)getUiModel(), new E4ThresholdProvPane("Thresholds", e, e.getE4LineModels()));
    }
    
    private Pane getHoProvPane()
    {
        
        return new STM1EHoProvPane("VC4", getParentView(), lineModels, 1);
    }

    private Pane getPortProvPane()
    {
        
        return new STM1E12PortProvPane("Port", getParentView(), lineModels);
    }

    private Pane getC2ProvPane()
    {
        
        return new ProtCardDualPane(subTabs, (ModuleModel)getUiModel(), new STM1EC2ProvPane("C2 prov", getParentView(), lineModels));
    }

    public boolean hasSubTabs()
    {
        return true;
    }

    private TdmLineModel lineModels[];
}
