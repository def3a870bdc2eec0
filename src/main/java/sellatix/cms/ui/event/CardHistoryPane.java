/*
 * Combines a card's history into one page with tabs placed on the left. The Session tab is a
 * CardEventPane built from the shared event store, and the Card tab is an SmpAlarmLogPane. The
 * page lifecycle methods have empty bodies.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.SmpAlarmLogPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class CardHistoryPane extends AbstractPane implements ITabName {

	public CardHistoryPane(
		String name,
		TabbedView parent,
		ElementEventStore eventStore,
		IEventPanelController controller) {

		super(name, parent.getUiModel(), parent);
		// The parent's UI model is cast to IModuleModel below, so it must be a module model or
		// construction throws a ClassCastException.
		IModel module = parent.getUiModel();

		subTabs = new SubTabbedView(module, parent);
		subTabs.setTabPlacement(JTabbedPane.LEFT);
		subTabs.add(
			new CardEventPane(
				"Session",
				(IModuleModel) module,
				subTabs,
				eventStore,
				controller));
		subTabs.add(new SmpAlarmLogPane("Card", subTabs, controller));

		// A 1x1 grid makes the sub-tabbed view fill the whole pane.
		setLayout(new GridLayout(1, 1));
		add(subTabs);

	}

	public void enteringPage() throws Exception {}

	public void leavingPage() throws Exception {}

	public void refresh() {}
	
	private static final SDebug db = new SDebug("Pane.CardHistoryPane");
}
