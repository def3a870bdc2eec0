/*
 * Assembles the tab set of an amplifier card view: after the parent constructor runs, init reads
 * the module from the UI model and showTabs adds eight tabs in a fixed order, four of them from
 * factory methods here that pass that module or its line models.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

public class AmplifierCardTabbedView
        extends CardTabbedView implements ITabName
{
    ModuleModel module = null;

    public void showTabs()
    {
        // Tab labels come from addTab; the Inventory and Maintenance tabs both build panes whose
        // own name is "Inventory".
        addTab("Alarms", getAlarmTab());
        addTab("Conditions", getConditionsTab());
        addTab("History", getEventTab());
        addTab("Circuits", getCircuitTab());
        addTab("Provisioning", getProvTab());
        addTab("Inventory", getMaintenanceTab());
        addTab("Maintenance", getALSMaintenanceTab());
        addTab("Performance", getPerformanceTab());
    }

    /**
     *  Constructor *
     */
    public AmplifierCardTabbedView(ModuleModel model,
                            IEventPanelController eventPanelController,IUiToolkit uiToolkit)
    {
        super(model, eventPanelController,uiToolkit);
        init();
    }

    private void init()
    {
        // module must be set before showTabs, since each factory method here reads it to build its
        // pane.
        module = (ModuleModel) getUiModel();
        showTabs();
    }
     public void initialize(){
        super.initialize();
    }

    public Pane getMaintenanceTab()
    {
        return new AmpliMaintenancePane("Inventory", this, module);
    }




    public Pane getPerformanceTab()
    {
        return new AmpliPerfPane("Performance", this, module);
    }

    public Pane getProvTab()
    {
        return new AmpliProvPane("Provisioning", this, module);
    }

    /**
     *  Method empty *
     */
    public Pane getInventoryTab()
    {
        // showTabs builds its Inventory tab from getMaintenanceTab instead.
        return null;
    }


    public Pane getALSMaintenanceTab()
    {
        // Builds the ALS pane over the module's line models rather than the module itself.
        return new AmpliMaintenanceforALSPane("Inventory", this, module.getLineModels());
    }

    private static final SDebug db = new SDebug("AmpliCardTabbedView");

}
