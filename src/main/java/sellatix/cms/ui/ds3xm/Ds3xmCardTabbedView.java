/*
 * Builds the top-level tabs for a DS3XM card from its module model. The DS3 line models and the
 * DS1 line models are read once. They are then handed to the maintenance, performance and
 * provisioning panes, and each getter creates a new pane on every call.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.event.IEventPanelController;

public class Ds3xmCardTabbedView extends CardTabbedView implements ITabName
{
	protected Ds123LineModel [] ds3Lines;
	protected Ds123LineModel [] ds1Lines;

	public Ds3xmCardTabbedView(ModuleModel uiModel, IEventPanelController epc, IUiToolkit toolkit)
	{
		super(uiModel, epc, toolkit);
		// initLines fills both arrays before showTabs, since the tab getters pass them to the
		// panes; the cast throws if uiModel is not a Ds3xmModuleModel.
		initLines(uiModel);
		showTabs();
	}

	protected void initLines(ModuleModel uiModel) 
	{
		Ds3xmModuleModel ds3xmUiModel = (Ds3xmModuleModel)uiModel;
		ds3Lines = (Ds123LineModel [])ds3xmUiModel.getLineModels();
		ds1Lines = ds3xmUiModel.getDs1Lines();                
	}

	protected Ds123LineModel [] getDs1Lines()
	{
		return ds1Lines;
	}
	
	public Pane getMaintenanceTab()
	{
		return new Ds3xmMaintenancePane("Maintenance", this, ds3Lines, ds1Lines);
	}
	
	public Pane getPerformanceTab()
	{
		return new ProtCardDualPane(this, (ModuleModel)getUiModel(), new Ds3xmPerformancePane("Performance", this, ds3Lines));
	}
	
	public Pane getProvTab()
	{
		return new Ds3xmProvPane("Provisioning", this, ds3Lines, ds1Lines);
	}
}
