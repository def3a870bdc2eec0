/*
 * Builds the tabbed view for an E3 card. It takes the line models from the module and gives them
 * to maintenance, performance and provisioning panes. Maintenance and performance content is
 * wrapped in ProtCardDualPane together with the module model.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.e13.E13PmPane;
import sellatix.cms.ui.event.IEventPanelController;

public class E3CardTabbedView extends CardTabbedView {
	private Ds123LineModel lineModels[] = null;

	public E3CardTabbedView(Ds123ModuleModel moduleModel,
			                IEventPanelController iEventPanelController,
			                IUiToolkit uiToolkit) {
		super(moduleModel, iEventPanelController, uiToolkit);
		// Assigned before showTabs runs, so any tab getter called from it sees the line models
		// set.
		lineModels = (Ds123LineModel[])moduleModel.getLineModels();
		showTabs();
	}

	/**
	 * The loopback sub-tab is a ProtCardDualPane wrapping the E3 line maintenance pane, held
	 * inside a CardMaintenancePane; both panes share lineModels.
	 */
	public Pane getMaintenanceTab() {
		ProtCardDualPane pane;
		CardMaintenancePane cardMaintPane;
		pane = new ProtCardDualPane(this, (ModuleModel)getUiModel(),
				new E3LineMaintenancePane("Maintainence", this, lineModels));
		cardMaintPane =
			new CardMaintenancePane("Maintenance", this, lineModels);
		cardMaintPane.addSubTab("Loopback", pane);
		return cardMaintPane;
	}

	/**
	 * Performance uses the shared E13 PM pane with the E3 line models.
	 */
	public Pane getPerformanceTab() {
		return new ProtCardDualPane(this, (ModuleModel)getUiModel(),
				new E13PmPane("Performance", this, lineModels));
	}

	public Pane getProvTab() {
		return new E3ProvPane("E3Prov", this, lineModels);
	}
}
