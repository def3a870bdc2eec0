/*
 * Shows the event history of one card. A static helper narrows the element event store to the
 * card's shelf and slot store, and the superclass receives that narrowed store. The panel option
 * flags depend on the platform's equipment-type setting. The filter dialog edits the store's
 * shared filter after binding it to this pane's node model.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

public class CardEventPane extends EventPane {

//	***** Fields *****
	private boolean isEqTypeShown = false;
//	******************

	public CardEventPane(
		String name,
		IModuleModel module,
		TabbedView parent,
		ElementEventStore eventStore,
		IEventPanelController controller) {
			// getEventStore is static so that it can run inside the super(...) call.
			super(name, module, parent, getEventStore(eventStore, module), controller);
	}

	protected EventPanel createEventPanel(IEventPanelController controller) {
//		***** isEqTypeShown *****
		isEqTypeShown = ((ModuleModel)uiModel).getNodeModelDelegate().getPlatform().isEqTypeShown();
//		**************************

		// panel option flags
		int opts = 1049;
//		***** isEqTypeShown *****		
		if (!isEqTypeShown) {
			// Adds flag bit 4 when the equipment type is hidden; for example, 1049 becomes 1053.
			opts |= 4;
		}
//		**************************
		return new EventPanel(eventStore, controller, opts);
	}

	/**
	 * Every exception is swallowed silently, so on failure the dialog simply does not appear.
	 */
	protected void showFilterDialog() {
			try {
					INodeModel[] inodeModel = new INodeModel[1];
					inodeModel[0]= super.getUiModel().getNodeModel();
					super.eventStore.getEventFilter().setNodeModel(inodeModel);
					
					new FilterDialog(this,
								super.eventStore.getEventFilter(),
								"History Filter").show();
			} catch (Exception e) {
			}
	}

	private static ElementEventStore getEventStore(
		ElementEventStore store,
		IModuleModel module) {
		return store.getCardEventStore(
			module.getShelfId(),
			module.getSlot());
	}
	
	public CSHelpID getHelpID() {return CSHelpConst.HistoryPane;}

}
