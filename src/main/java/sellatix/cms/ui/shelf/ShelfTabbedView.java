/*
 * Builds the shelf window as seven tabs added in a fixed order in the constructor, each pane
 * created by its own getter from the shelf's chassis model. Alarm and condition tabs pick a
 * shelf-level pane on a multishelf node and a node-level pane otherwise, and share the event panel
 * controller. The circuit tab comes from the guest pane factory, while provisioning and
 * maintenance panes are made by the platform object, which the constructor stores before any tab
 * is added. destroy drops the controller and factory references before the base teardown.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.ChassisModel;
import sellatix.cms.model.IChassisModel;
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
import sellatix.cms.ui.event.ShelfAlarmPane;
import sellatix.cms.ui.event.ShelfConditionsPane;
import sellatix.util.EID;
import sellatix.util.SDebug;

/**
 * The main user interface for displaying shelf information. The shelf
 * view shows a number of standard "tabs" across the top. These tabs
 * show different views of the information regarding the equipment on
 * the shelf.
 */
public class ShelfTabbedView
	extends MainTabbedView
	implements ITabName
{
   private IEventPanelController myController;
   private IGuestPaneFactory gpf;
   private IPlatform pci;

   /**
    * Both alarm panes read the shelf alarm store of the chassis model; only the multishelf check
    * decides which pane type is used.
    */
   public Pane getAlarmTab()
   {
      NodeModelDelegate nmd = (NodeModelDelegate)uiModel.getNodeModel();
      ElementAlarmStore sas = (ElementAlarmStore)((ChassisModel)uiModel).getShelfAlarmStore();
      if (nmd.isMultishelf())
      {
         return new ShelfAlarmPane("Alarms", nmd, this, sas,
                          myController);
      }
      return new NodeAlarmPane("Alarms", nmd, this, sas, myController);
   }

	public Pane getEventTab()
	{
      ElementEventStore ses = (ElementEventStore)((ChassisModel)uiModel).getShelfEventStore();
      return new NodeHistoryPane("History", this, ses, myController);
   }

   public Pane getCircuitTab()
   {
   	// The factory's result is cast to Pane, so the factory must return a Pane for index 1.
   	return (Pane) gpf.getGuestPane(1, this);
   }

	public ShelfTabbedView(IChassisModel nodeModel, IEventPanelController controller,
	                       IGuestPaneFactory gpf)
	{
		 super(nodeModel);
       myController = controller;
       this.gpf = gpf;
       // Stored before the addTab calls because getProvisioningTab and getMaintenanceTab read it.
       pci = nodeModel.getPlatform();

		 addTab("Alarms" , getAlarmTab());
		 addTab("Conditions", getConditionsTab());
	 	 addTab("History" , getEventTab());
       addTab("Circuits", getCircuitTab());
	   	addTab("Provisioning" , getProvisioningTab());
		 addTab("Inventory" , getInventoryTab());
		 addTab("Maintenance" , getMaintenanceTab());
   }
   
   public void displayErrorDialog(
      TabbedView panel, Exception exception, EID nodeID)
	{}
   public Pane getProvisioningTab()
   {
      return pci.getShelfProvPane("Provisioning", this, gpf);
   }

   public Pane getInventoryTab()
   {
		return new ShelfInventoryPane("Inventory", this);
   }

   public Pane getMaintenanceTab()
   {
   	return pci.getShelfMaintenancePane("Maintenance", this);
   }

   public Pane getConditionsTab()
   {
      IChassisModel im = ((IChassisModel)uiModel);
      if (im.isMultishelf())
      {
         return new ShelfConditionsPane("Conditions", im, this, myController);
      }
      // non-multi shelf uses node conditions view
      return new NodeConditionsPane("Conditions", im.getNodeModelDelegate(),
                                this, myController);
   }

   public void destroy()
   {
      myController = null;
      gpf = null;
      super.destroy();
   }

   protected static final SDebug db = new SDebug("ShelfTabbedView");
}
