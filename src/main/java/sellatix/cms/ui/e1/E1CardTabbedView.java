/*
 * Tab view for an E1 card. The constructor reads the card's line models once and keeps them, then
 * shows the tabs. Each tab getter builds a fresh pane over that same array.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.event.IEventPanelController;

public class E1CardTabbedView extends CardTabbedView {
	private Ds123LineModel[] lineModels = null;

	public E1CardTabbedView(Ds123ModuleModel moduleModel,
		IEventPanelController epFactory,
		IUiToolkit uitoolkit
	) {
		super(moduleModel, epFactory, uitoolkit);
		
		// The array must be assigned before showTabs() so that any tab built during that call gets
		// the card's lines and not null.
		lineModels = (Ds123LineModel[]) moduleModel.getLineModels();
		
		showTabs();

	}

	public Pane getMaintenanceTab() {

		
		// The loopback pane sits inside a ProtCardDualPane, which becomes the "Loopback" sub tab
		// of the maintenance pane.
		Pane panePm = new ProtCardDualPane(
				this,
				(ModuleModel) getUiModel(),
				new E1LineMaintenancePane(
				"Loopback",this,lineModels));

		CardMaintenancePane card = new CardMaintenancePane(
				"Maintenance", this, lineModels);

		card.addSubTab("Loopback", panePm);

		return card;
	}

	public Pane getPerformanceTab() {
		ModuleModel uiModel = (ModuleModel) getUiModel();
		// For example, type 108 gives an E142PmPane and type 5 gives an E1PmPane. Both are wrapped
		// the same way.
		int type = uiModel.getEqType();
		// equipment types 108 and 109 are the high-density E1 cards
		if (type == 108 || type == 109) {
			return new ProtCardDualPane(
					this,
					uiModel,
					new E142PmPane(
					"Performance", this, lineModels));
		} else {
			return new ProtCardDualPane(
					this,
					uiModel,
					new E1PmPane(
					"Performance", this, lineModels));
		}
	}
	
	public Pane getProvTab()
	{
		// Unlike the other tabs, provisioning is not wrapped in a ProtCardDualPane, because
		// E1ProvPane wraps its own sub tabs.
		return new E1ProvPane(
				"E1Prov",this,lineModels);
	}
}
