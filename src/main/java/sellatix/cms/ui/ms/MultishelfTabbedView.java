/*
 * Builds the tabbed detail view for a multishelf node. The constructor stores the event panel
 * controller and guest pane factory, and takes the platform from the node model. It then adds
 * seven tabs, each pane made by its own getter. The alarm, conditions, history and inventory panes
 * are created directly from the node model and its stores. The circuit pane comes from the guest
 * pane factory, and the provisioning and maintenance panes come from the platform. destroy drops
 * the controller and factory references before the superclass cleans up.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.IPlatform;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.event.NodeAlarmPane;
import sellatix.cms.ui.event.NodeConditionsPane;
import sellatix.cms.ui.event.NodeHistoryPane;
import sellatix.cms.ui.shelf.ShelfInventoryPane;
import sellatix.util.EID;

public class MultishelfTabbedView extends MainTabbedView implements ITabName {
	private IEventPanelController myController;
	
	private IGuestPaneFactory gpf;
	private IPlatform pci;
	
	public MultishelfTabbedView(
		NodeModelDelegate uiModel, IEventPanelController eventPanelController,
		IGuestPaneFactory gpf) {
		
		super(uiModel);
		
		myController = eventPanelController;
		
		this.gpf = gpf;
		
		// pci must be set before the addTab calls below, because getProvisioningTab and
		// getMaintenanceTab ask the platform for their panes.
		pci = uiModel.getPlatform();
		
		// Tabs appear in the order of these calls, and each getter builds a fresh pane.
		addTab("Alarms", getAlarmTab());
		addTab("Conditions", getConditionsTab());
		addTab("History", getEventTab());
		addTab("Circuits", getCircuitTab());
		addTab("Provisioning", getProvisioningTab());
		addTab("Inventory", getInventoryTab());
		addTab("Maintenance", getMaintenanceTab());
	}
	
	public Pane getAlarmTab() {
		NodeModelDelegate nodeModel = (NodeModelDelegate) uiModel.getNodeModel();
		
		return new NodeAlarmPane(
			"Alarms", nodeModel, this,
			(ElementAlarmStore) nodeModel.getElementAlarmStore(), myController);
	}
	
	public Pane getConditionsTab() {
		return new NodeConditionsPane(
			"Conditions",
			(NodeModelDelegate) this.uiModel.getNodeModel(), this, myController);
	}
	
	/**
	 * The factory result is cast to Pane, so a factory returning any other type fails here with
	 * ClassCastException.
	 */
	public Pane getCircuitTab() {
		return (Pane) gpf.getGuestPane(1, this);
	}
	
	public Pane getEventTab() {
		NodeModelDelegate nodeModel = (NodeModelDelegate) uiModel.getNodeModel();
		
		ElementEventStore elementEventStore = (ElementEventStore) nodeModel.getElementEventStore();
		return new NodeHistoryPane("History", this, elementEventStore, myController);
	}
	
	public Pane getProvisioningTab() {
		return pci.getShelfProvPane("Provisioning", this, gpf);
	}
	
	public Pane getInventoryTab() {
		return new ShelfInventoryPane("Inventory", this);
	}
	
	public Pane getMaintenanceTab() {
		return pci.getShelfMaintenancePane("Maintenance", this);
	}
	
	/**
	 * The controller and factory references are cleared first, then the superclass destroy runs.
	 */
	public void destroy() {
		this.myController = null;
		this.gpf = null;
		
		super.destroy();
	}

	public void displayErrorDialog(
		TabbedView tv, Exception ex, EID eidLocation) {
	}

}
