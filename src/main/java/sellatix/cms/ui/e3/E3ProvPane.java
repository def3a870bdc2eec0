/*
 * Assembles the E3 card provisioning view as a row of five sub-tabs: line settings, line
 * thresholds, electrical path thresholds, a SONET or SDH threshold tab, and alarm profiles. The
 * constructor stores the line models and creates the SubTabbedView first, because every tab
 * builder reads both fields when it constructs its pane. Each builder here wraps its E3 pane in a
 * ProtCardDualPane tied to the card's ModuleModel, so all of them share the same line models
 * array.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmHoProvPane;
import sellatix.util.TDMTerminology;

//***************************************************************************
// E3ProvPane
//***************************************************************************
public class E3ProvPane extends  NodeProvPane
{
    /**
     * Card line models, set once in the constructor and passed to each E3 sub-pane the builders
     * create.
     */
    private Ds123LineModel[] lineModels = null;
    
    public E3ProvPane(String nameArg, TabbedView parentArg, Ds123LineModel[] lineModelsArg)
    {
		super(nameArg, parentArg);
        INodeModel iNodeModel = parentArg.getUiModel().getNodeModel();
        TDMTerminology tdmTerminology = iNodeModel.getTDMTerminology();
        lineModels = lineModelsArg;
        // Must exist before the addTab calls, since each tab builder uses subTabs as the parent of
        // its ProtCardDualPane.
        subTabs = new SubTabbedView(getUiModel(), parentArg);
        subTabs.addTab("Line", getLineProvTab());
        subTabs.addTab("Line Thresholds", getLineThreshold());
        subTabs.addTab("Elect Path Thresholds", getPathThreshold());
        //get SDH or Sonet
        String thresholdString = tdmTerminology.getGeneralTerms(4);
        thresholdString += " Thrshold";
        FramingType ft = FramingType.getFramingType(iNodeModel.getFramingType());
        // The framing type only picks the tab label; both branches build the same pane through
        // getSonetThreshold.
        if (ft.isSonet())
            subTabs.addTab("SONET Thresholds", getSonetThreshold());
        else
            subTabs.addTab("SDH Thresholds", getSonetThreshold());
        // The alarm tab comes from CardTabbedView rather than a ProtCardDualPane wrapper; the true
        // flag is forwarded as is.
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs,true));
        add(subTabs);
    }
    private Pane getLineProvTab()
    {
        return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
                                    new E3LineProvPane("E3 Line", getParentView(), lineModels));
    }
    private Pane getLineThreshold()
    {
        return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
                                     new E3LinePmThresholdsPane("Line Thresholds", getParentView(), lineModels));
    }
    private Pane getPathThreshold()
    {
        return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
                                     new E3PathPmThresholdsPane("Path Thresholds",  getParentView(), lineModels));
    }
    private Pane getSonetThreshold()
    {
        return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
                                     new E3SdhPmThresholdsPane("SDH E13 Th",  getParentView(), lineModels));
    }        
    private Pane getStsProvTab()
    {
        return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
                                     new TdmHoProvPane("SDH STM prov", getParentView(), lineModels, 1 ));
    }
    public boolean hasSubTabs(){ return true; }
}
