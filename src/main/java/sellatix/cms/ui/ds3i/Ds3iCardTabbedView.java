/*
 * Builds the tabbed view for a DS3i card, supplying maintenance, performance and provisioning
 * panes that all share the module's line models. The constructor caches the node's terminology and
 * the line models, then calls showTabs. The getters below read both cached fields and would see
 * null if called before those assignments. The performance pane is picked by terminology type, and
 * the maintenance and performance panes are wrapped in a ProtCardDualPane.
 */
package sellatix.cms.ui.ds3i;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.ds3e.Ds3ePerformancePane;
import sellatix.cms.ui.e13.E13PmPane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

/* ****************************************************************************
** Ds3iCardTabbedView
**
** The actual contents of the tabbed pane depend somewhat arbitrarily on
** the card type
*/
public class Ds3iCardTabbedView extends CardTabbedView {

	/***************************************************************************
	** Constructor
	***************************************************************************/
	/** Constructor which initializes the objects in this tabbed view
   	 *  and calls showTabs
	 */
	public Ds3iCardTabbedView(
		Ds123ModuleModel 	model,
		IEventPanelController 	eventPanel,
		IUiToolkit 		uiToolkit
	) {
		super(model, eventPanel, uiToolkit);

		terms = ((ModuleModel)getUiModel()).getNodeModel().getTDMTerminology();

		// The cast only succeeds if getLineModels returns an array whose runtime type is
		// Ds123LineModel[]; otherwise a ClassCastException is thrown.
		lineModels = (Ds123LineModel[])model.getLineModels();

		showTabs();
	}

	/***************************************************************************
	** Return the maintenance tab
	***************************************************************************/
	public Pane getMaintenanceTab() {
		Pane p = new ProtCardDualPane(
							this,
							(ModuleModel) getUiModel(),
							new Ds3iLineMaintenancePane
								("Maintainence", this, lineModels));
		CardMaintenancePane cmp = new CardMaintenancePane
							("Maintenance",
							this,
							lineModels);
		// The dual loopback pane appears as the "Loopback" sub-tab inside the card maintenance
		// pane, which is what the tab shows.
		cmp.addSubTab("Loopback", p);
		return cmp;
	}

	/***************************************************************************
	** Return the performance tab
	***************************************************************************/
	public Pane getPerformanceTab() {

		Pane p;
		// Any terminology that is not SONET gets the E13 pane, including a null terms, since
		// instanceof is false for null.
		if (!(terms instanceof SONETTDMTerminology)){
			p = new E13PmPane
				("Performance", this, lineModels);
		} else {
			p = new Ds3ePerformancePane
				("Performance", this, lineModels);
		}
		return new
			ProtCardDualPane(this, (ModuleModel) getUiModel(), p);
	}

	/***************************************************************************
	** Return the provisioning tab
	***************************************************************************/
	public Pane getProvTab() {
		return (Pane) new Ds3iProvPane
						("Ds3iProv",
							this,
							lineModels);

	}

	/**
	 * Both fields start null and are filled once by the constructor.
	 */
	private Ds123LineModel[] lineModels = null;
	private TDMTerminology terms = null;
}
