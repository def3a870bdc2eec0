/*
 * Builds the tabs of a DS1 card view from the card's line models: maintenance with a loopback
 * sub-tab, performance and provisioning. The line models are fetched in init before showTabs runs,
 * and each tab factory hands them to the pane it creates.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1e1.Ds1E1LineMaintenancePane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

public class Ds1CardTabbedView extends CardTabbedView implements ITabName {

    protected Ds123LineModel[] lineModels = null;


    private static final SDebug db = new SDebug("Ds1CardTabbedView");

    public Ds1CardTabbedView(Ds123ModuleModel moduleModel, IEventPanelController ctrl, IUiToolkit toolkit) {
        super(moduleModel, ctrl, toolkit);

        init();
    }

    private void init() {
        if (db.on())
            db.println("Getting lines");

        // The cast throws ClassCastException if the module model returns any other array type.
        lineModels = (Ds123LineModel[])((ModuleModel)getUiModel()).getLineModels();

        showTabs();
    }
    
    public Pane getMaintenanceTab() {
	return getDs1MaintPane(this, (ModuleModel)getUiModel(), lineModels);
    }
    
    /**
     * Being static, it takes the view, module model and line models as arguments; the loopback
     * pane is wrapped in ProtCardDualPane and added as the "Loopback" sub-tab of a new
     * CardMaintenancePane.
     */
    public static Pane getDs1MaintPane(TabbedView view, ModuleModel moduleModel, Ds123LineModel[] lineModels) {
	Pane loopbackTab = null;
        Ds1LineMaintenancePane loopbackPane = null;
        
	db.info("getDs1MaintPane() : " + moduleModel + ": new Ds1LineMaintenancePane on CardMaintenancePane");
        // DS1/E1 equipment types use the DS1/E1 loopback pane.
        switch (moduleModel.getEqType()) {
        case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
        case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
            loopbackPane = new Ds1E1LineMaintenancePane("Loopback", view, lineModels);
            break;
        default:
            // All other equipment types get the plain DS1 loopback pane.
            loopbackPane = new Ds1LineMaintenancePane("Loopback", view, lineModels);
            break;
        }
            
        loopbackTab =
            new ProtCardDualPane(view, moduleModel, loopbackPane);
            

	CardMaintenancePane cardMaintenancePane = new CardMaintenancePane("Maintenance", view, lineModels);

	cardMaintenancePane.addSubTab("Loopback", loopbackTab);
        
	return cardMaintenancePane;        
    }

    public Pane getPerformanceTab() {
        // The performance pane is wrapped in ProtCardDualPane the same way as the loopback pane.
        return new ProtCardDualPane(this, (ModuleModel)getUiModel(), new Ds1PmPane("Performance", this, lineModels));
    }
    
    public Pane getProvTab() {
	// The provisioning pane is returned without a wrapper.
	return new Ds1ProvPane("Provisioning", this, lineModels);
    }

}
