/*
 * Abstract tabbed view for a card. Its constructor keeps the event controller and UI toolkit and
 * gets the platform from the node model delegate. showTabs adds seven tabs in a fixed order:
 * alarms, conditions, history, circuits, then the provisioning, maintenance and performance tabs
 * that subclasses supply. Static factories build shared panes for protection, path trace and card
 * alarm profiles.
 */
package sellatix.cms.ui;

import sellatix.cms.IPlatform;
import sellatix.cms.model.IModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.model.event.ElementEventStore;
import sellatix.cms.ui.event.CardAlarmPane;
import sellatix.cms.ui.event.CardConditionsPane;
import sellatix.cms.ui.event.CardHistoryPane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.shelf.SmpProtectionPane;
import sellatix.util.EID;
import sellatix.util.SDebug;

public abstract class CardTabbedView extends MainTabbedView implements ITabName
{
    protected IEventPanelController myController = null;
    protected IUiToolkit uiToolkit = null;
    protected IPlatform pci;

    public CardTabbedView(Object model, IEventPanelController controller, IUiToolkit uiToolkit)
    {
        super((IModel)model);

        myController = controller;
        this.uiToolkit = uiToolkit;
        // The node model must be a NodeModelDelegate, or this cast fails during construction.
        pci = ((NodeModelDelegate)getUiModel().getNodeModel()).getPlatform();
    }

    public Pane getAlarmTab()
    {
        // The node's alarm store is passed to the alarm pane, together with the card model and
        // this view.
        ElementAlarmStore alarmStore = (ElementAlarmStore)uiModel.getNodeModel().getElementAlarmStore();
        return new CardAlarmPane("Alarms", (ModuleModel)uiModel, this, alarmStore, myController);
    }

    public Pane getConditionsTab()
    {
        ElementAlarmStore alarmStore = (ElementAlarmStore)uiModel.getNodeModel().getElementAlarmStore();
        return new CardConditionsPane("Conditions", (ModuleModel)uiModel, this, myController);
    }

    public Pane getEventTab()
    {
        ElementEventStore eventStore = (ElementEventStore)uiModel.getNodeModel().getElementEventStore();
        return new CardHistoryPane("History", this, eventStore, myController);
    }

    public abstract Pane getProvTab();

    public Pane getCircuitTab()
    {
        // The circuit tab is a guest pane from the toolkit, with this view as its parent.
        return (Pane)uiToolkit.getGuestPane(1, this);
    }

    public abstract Pane getMaintenanceTab();

    public abstract Pane getPerformanceTab();

    /**
     * Each getter builds a new pane, so calling this twice adds duplicate tabs.
     */
    public void showTabs()
    {
        addTab("Alarms", getAlarmTab());
        addTab("Conditions", getConditionsTab());
        addTab("History", getEventTab());
        addTab("Circuits", getCircuitTab());
        addTab("Provisioning", getProvTab());
        addTab("Maintenance", getMaintenanceTab());
        addTab("Performance", getPerformanceTab());
    }

    /**
     *  Return an instance of a SmpProtectionPane.
     *
     */
    public static Pane getProtectionPane(TabbedView parent)
    {
        return new SmpProtectionPane("Protection", parent);
    }

    /**
     * The default updater returns false for every ModuleModelUpdate, so no line update is claimed
     * for this pane.
     */
    public static Pane getPathTracePane(InterfaceModel [] ports, TabbedView tv)
    {
        return getPathTracePane(ports, tv, new ILineModelUpdater()
                {
                    public boolean updateIsForMe(ModuleModelUpdate mmu)
                    {   return false; } // never
                });
    }

    public static Pane getPathTracePane(InterfaceModel [] ports, TabbedView tv, ILineModelUpdater updater)
    {
        // The view's UI model must be a ModuleModel.
        return new PathTraceMaintenancePane("Path Trace", tv, (ModuleModel)tv.getUiModel(), ports, updater);
    }

    /**
     * Returns the card alarm profiles pane with its sub-tabs.
     */
    public static Pane getCardProvAlarmsPane( TabbedView tv, boolean useProtCardDual)
    {
        return new CardProvAlarmsPane( "Alarm Profiles", tv, useProtCardDual);
    }

    /**
     * Tabs are removed only after the superclass destroy has run.
     */
    public void destroy()
    {
        super.destroy();
        removeAll();
    }

    public void displayErrorDialog(TabbedView parent, Exception ex, EID eid)
    {
    }

    protected static final SDebug db = new SDebug("CardTabbedView");
}
