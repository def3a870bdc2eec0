/*
 * Builds the tabbed view for an EC1 card with maintenance, performance and provisioning tabs, all
 * over the card's TDM line models. The maintenance tab is a CardMaintenancePane with an added
 * Loopback sub-tab. Both the Loopback sub-tab and the AINS soak pane react only to Ec1LineUpdate
 * messages, replacing their models from the update. The performance tab wraps an Ec1PmPane in a
 * ProtCardDualPane, and provisioning uses Ec1ProvPane.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ILineModelUpdater;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.sonet.TdmLineMaintenancePane;

//**************************************************************************
// Ec1CardTabbedView
//**************************************************************************
public class Ec1CardTabbedView extends CardTabbedView implements ITabName
{
	/**
	 * Cast from the module's line models; the tab getters read it, so it is assigned before
	 * showTabs().
	 */
	private TdmLineModel[] lines;

	public Ec1CardTabbedView(Object n, IEventPanelController ep, IUiToolkit tk )
	{
		super(n, ep, tk);
		lines = (TdmLineModel[]) ((ModuleModel)getUiModel()).getLineModels();
        showTabs();
	}

	public Pane getMaintenanceTab()
	{
		return getEc1MaintPane("Maintenance", this, (ModuleModel) getUiModel(), lines);
	}

	/**
	 * Public and static, so it takes the parent view, module model and lines as arguments instead
	 * of reading this instance; the loopback pane is wrapped in a ProtCardDualPane bound to
	 * undlerModel.
	 */
	public static Pane getEc1MaintPane(String nameArg, TabbedView pViewArg, ModuleModel undlerModel, TdmLineModel[] lines) 
	{
		CardMaintenancePane cardMaintPane = getCardMaintPane(nameArg, pViewArg, lines );
        Pane linePane = new ProtCardDualPane( pViewArg, undlerModel, getLineMaintPane(nameArg, pViewArg, lines) );
        cardMaintPane.addSubTab("Loopback", linePane );
		return cardMaintPane;
	}
	private static Pane getLineMaintPane(String nameArg, TabbedView pViewArg, TdmLineModel[] lines) 
	{
		return new TdmLineMaintenancePane(nameArg, pViewArg, lines)
		{
			protected void refreshMyLines(Object lineUpdate)
			{
				// On an Ec1LineUpdate the pane swaps in the new line models, points the observer
				// manager at them, and then refreshes the table model; other update types are
				// ignored.
				if (lineUpdate instanceof Ec1LineUpdate)
				{
					if (Ec1CardTabbedView.db.on()) Ec1CardTabbedView.db.println("Received Ec1LineUpdate...");
					lineModels = (TdmLineModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
					getObsMgr().setObservable(lineModels);
					dataModel.refreshMyLines(lineModels);
				}
			}
		};
	}
	private static CardMaintenancePane getCardMaintPane(String nameArg, TabbedView pViewArg, TdmLineModel[] lines) 
	{
		return new CardMaintenancePane(nameArg, pViewArg, lines, 
		new ILineModelUpdater()
		{
			// Tells CardMaintenancePane which module updates belong to this card: only
			// Ec1LineUpdate instances.
			public boolean updateIsForMe(ModuleModelUpdate models) 
			{ 
				return models instanceof Ec1LineUpdate?
					   true : false;
			}
		} )
		{
			// Supplies the EC1 soak pane whenever CardMaintenancePane asks for one.
			protected Pane getSoakPane(TabbedView pViewArg, InterfaceModel[] soakModels, boolean isProvisionable )
			{
				return getEc1SoakPane(pViewArg, soakModels, isProvisionable);
			}
		};
	} 
	private static Pane getEc1SoakPane(TabbedView pViewArg, InterfaceModel[] soakModels, boolean isProvisionable )
	{
		return new SoakMaintenancePane("AINS Soak", pViewArg, soakModels, isProvisionable)
		{
			protected void refreshMyLines(Object lineUpdate)
			{
				// Same rule as the loopback pane: only an Ec1LineUpdate replaces the soak models
				// and refreshes the table model.
				if (lineUpdate instanceof Ec1LineUpdate)
				{
					models = (InterfaceModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
					dataModel.refreshMyLines(models);
				}
			}
		};
	} 
	public Pane getPerformanceTab()
	{
		return new ProtCardDualPane( this, (ModuleModel) getUiModel(), new Ec1PmPane("Performance", this, lines) );
	}
	public Pane getProvTab()
	{
		return new Ec1ProvPane("Provisioning", this, lines );
	}
}
