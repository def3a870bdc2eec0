/*
 * Overrides the sub-tab factories of TdmProvPane so that the line, SONET thresholds, section trace
 * and high-order path panes are EC1 versions. Each pane is wrapped in a ProtCardDualPane tied to
 * the card's ModuleModel. The short constructor turns the STS section on and the threshold flag
 * off, and physical PM support is reported as false.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TraceMode;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLineTableModel;
import sellatix.cms.ui.sonet.TdmProvPane;
import sellatix.cms.ui.trace.GenericTraceProvPane;

//**************************************************************************
// Ec1ProvPane
//**************************************************************************
public class Ec1ProvPane extends TdmProvPane implements ITabName
{
	public Ec1ProvPane(String name, TabbedView parent, TdmLineModel[] lineModelsArg)
	{
        this(name, parent, lineModelsArg, true, false);
	}

    public Ec1ProvPane(String nameArg, TabbedView parentArg, TdmLineModel[] lineModelsArg,
				       boolean showStsSection, boolean showThreshold)
    {
        super(nameArg, parentArg, lineModelsArg, showStsSection, showThreshold);
    }
	protected Pane getLineProvTab()
	{
        ModuleModel record = (ModuleModel) getUiModel();
		// The line table model is built from the node model delegate and the same lineModels array
		// the pane shows.
		return new ProtCardDualPane( subTabs, record, new Ec1LineProvPane("Line", getParentView(), lineModels,
                                                                         new TdmLineTableModel(record.getNodeModelDelegate(), lineModels) ));
	}
	protected Pane getThresholdsPane()
	{
		return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(), new Ec1ThresholdProvPane("SONET Thresholds", getParentView(), lineModels) );
	}
	protected Pane getSectionTracePane()
	{
		// Uses TraceMode.SECTION; the 7 is passed through to GenericTraceProvPane as is.
		return  new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
				                      new GenericTraceProvPane( "Section Trace", getParentView(), TraceMode.SECTION, lineModels, 7) );
	}
	protected Pane getHOProvTab(String name)
	{
		// The 1 is passed as showFlagsArg to Ec1HoProvPane.
		return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(), new Ec1HoProvPane(name, getParentView(), lineModels, 1) );
	}
	protected boolean supportsPhysicalPm()
	{
		return false;
	}
}
