/*
 * Shows the alarms of a single card. The constructor narrows the element alarm store to this
 * card's shelf and slot before the superclass receives it. createEventPanel chooses the panel
 * option flags from the platform's equipment-type setting. Removing cleared alarms and
 * resynchronising both act on the parent of the card store. Communication failures are reported to
 * the user through ErrorMsg.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.Cursor;

public class CardAlarmPane extends AlarmPane {

//	***** Fields *****
	private boolean isEqTypeShown = false;
//	******************

	public CardAlarmPane(
		String name,
		ModuleModel module,
		TabbedView parent,
		ElementAlarmStore alarmStore,
		IEventPanelController controller) {
		// getAlarmStore is static so that it can run inside the super(...) argument list, before
		// any instance state exists.
		super(
			name,
			module,
			parent,
			getAlarmStore(alarmStore, module),
			controller);
	}

	/**
	 * isEqTypeShown is read from the platform again each time a panel is created.
	 */
	protected EventPanel createEventPanel(IEventPanelController controller) {
//		***** isEqTypeShown *****
		isEqTypeShown = ((ModuleModel)uiModel).getNodeModelDelegate().getPlatform().isEqTypeShown();
//		**************************

		// panel option flags
		int opts = 1048;
//		***** isEqTypeShown *****		
		if (!isEqTypeShown) {
			// Sets the option bit 4 when the equipment type is not shown; for example, 1048
			// becomes 1052.
			opts |= 4;
		}
//		**************************
		return new EventPanel(alarmStore, controller, opts);
	}

	/**
	 * The call goes to the parent of the card store, not to the card store that this pane
	 * displays.
	 */
	protected void removeClearedAlarms() {
		try {
			((ElementAlarmStore)alarmStore)
				.getParentStore()
				.removeClearedAlarms();

		} catch (Exception ex) {
			db.printStackTrace(ex);
			ErrorMsg.displayError(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1, ex.getMessage());
		}

	}

	protected void syncAlarms() {
		try {
			// The wait cursor is set before the remote calls, and the finally block restores the
			// default cursor even when a call fails.
			setCursor(Cursor.WAIT_CURSOR);
			ElementAlarmStore store =
				((ElementAlarmStore) alarmStore).getParentStore();
			// The store is flushed before the pending alarms are fetched again, so stale entries
			// are cleared first.
			store.flushAlarmStore();
			store.getPendingAlarms();
		} catch (Exception ex) {
			db.printStackTrace(ex);
			ErrorMsg.displayDetailed(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1, ex.getMessage(), ex.toString());
		} finally {
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	}
	protected void showFilterDialog() {

		try {
				// Binds the store's shared filter to this pane's node model before the dialog
				// edits it. Failures are only printed.
				INodeModel[] inodeModel = new INodeModel[1];
				inodeModel[0]= super.getUiModel().getNodeModel();
				alarmStore.getEventFilter().setNodeModel(inodeModel);
				
				new FilterDialog(this,
							alarmStore.getEventFilter(),
							"Alarm Filter").show();
		} catch (Exception e) {
			db.printStackTrace(e);
		}
	}
	private static ElementAlarmStore getAlarmStore(
		ElementAlarmStore store,
		IModuleModel module) {
		return (ElementAlarmStore) store.getCardAlarmStore(
			module.getShelfId(),
			module.getSlot());
	}

//	***** Operation *****
	protected INodeModel getAffectedNodeModel(EventInfo eventInfo) {
		// nm is already typed as INodeModel, so the instanceof test passes for any non-null value;
		// the method returns nm itself or null.
		INodeModel nm = getUiModel().getNodeModel();
		INodeModel inm = null;

		if(nm instanceof INodeModel)
			inm = nm;

		return inm;
	}
//	*********************
	
	public CSHelpID getHelpID() {return CSHelpConst.AlarmPane;}
}
