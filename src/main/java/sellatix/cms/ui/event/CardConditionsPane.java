/*
 * Shows the conditions of one card. It records the card's shelf and slot, and filterConditions
 * keeps only the EventInfo entries that match both values. The node-model list holds just the
 * pane's model. The event panel gets flag 4 added when the platform does not show the equipment
 * type.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("serial")
public class CardConditionsPane extends ElementConditionsPane {
	private int shelf, slot;

//	***** Fields *****
	private boolean isEqTypeShown = false;
//	******************

	public CardConditionsPane(
		String name,
		ModuleModel module,
		TabbedView parent,
		IEventPanelController controller) {
		// The static db is initialised when the class loads, so it can be passed to the super
		// call.
		super(name, module.getNodeModelDelegate(), parent, controller, db);
		
		this.shelf = module.getShelfId();
		this.slot = module.getSlot();
	}

	/**
	 * Returns a new list and leaves the input unchanged; an empty input gives an empty list.
	 */
	protected ArrayList filterConditions(ArrayList list) {
		ArrayList _return = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			EventInfo info = (EventInfo) list.get(i);
			if (info.getShelfId() == shelf && info.getSlot() == slot) {
				_return.add(info);
			}
		}
		return _return;
	}

	protected List getNodeModelList() {
		List list = new LinkedList();
		list.add(model);
		return list;
	}
	
	protected EventPanel createEventPanel(IEventPanelController controller) {
//		***** isEqTypeShown *****
		isEqTypeShown = ((NodeModelDelegate)uiModel).getNodeModelDelegate().getPlatform().isEqTypeShown();
//		**************************

		// panel option flags
		int opt = 1243;
//		***** isEqTypeShown *****		
		if (!isEqTypeShown) {
			// Sets bit 4 when the equipment type is hidden; for example, 1243 becomes 1247.
			opt |= 4;
		}
//		**************************
		
		return new EventPanel(rowSource, controller, opt);
	}
	
	public CSHelpID getHelpID() {return CSHelpConst.ConditionsPane;}
	
	private static final SDebug db = new SDebug("CardConditionsPane");
}
