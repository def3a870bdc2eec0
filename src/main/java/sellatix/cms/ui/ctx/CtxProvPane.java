/*
 * Builds the provisioning view for a CTX card as a set of sub-tabs and picks which tabs to show
 * from the runtime type of the UI model. The constructor stores the line, alarm and control model
 * arrays and registers with the model. createSubTabs later reads those arrays and hands each one
 * to a tab-specific provisioning pane, most of them wrapped in ProtCardDualPane together with the
 * module model. refreshMyLines swaps in a new DS3, EC1 or optical array when a matching update
 * arrives, so tabs built afterwards see the new models.
 */
package sellatix.cms.ui.ctx;

import sellatix.cms.model.CmsNoSuchEntityException;
import sellatix.cms.model.CtxClModuleModel;
import sellatix.cms.model.CtxMaModuleModel;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MutablePortsProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.EnvAlarmPanesFactory;
import sellatix.cms.ui.aic.EnvControlPanesFactory;
import sellatix.cms.ui.ds1.Ds1ProvPane;
import sellatix.cms.ui.ds3e.Ds3eProvPane;
import sellatix.cms.ui.ec1.Ec1ProvPane;
import sellatix.cms.ui.ppm.PpmProvPane;
import sellatix.cms.ui.sonet.TdmProvPane;
import sellatix.util.SDebug;

/**
 * Provisioning pane for the CTX card.
 */

public class CtxProvPane extends AbstractSubTabbedPane implements ITabName {
    /**
     * These arrays are captured at construction and read by createSubTabs; only ds3Lines, ec1Lines
     * and ocnLines are later reassigned, by refreshMyLines.
     */
    protected Ds123LineModel[] ds3Lines;
    protected TdmLineModel[] ec1Lines;
    protected TdmLineModel[] ocnLines;
    protected Ds123LineModel[] ds1Lines;
    protected EnvAlarmModel[] alarmInputs;
    protected EnvControlModel[] controlOutputs;
    
    public CtxProvPane(final String name,
            final TabbedView tabbedView,
            final TdmLineModel[] oc12Lines) {
        // Only the optical lines are supplied; every other array field is set to null.
        this(name, tabbedView, 
        		null, null, null, oc12Lines, null, null);
    }

    public CtxProvPane(final String name,
            final TabbedView tabbedView,
            final Ds123LineModel[] ds1Lines,
            final Ds123LineModel[] ds3Lines,
            final TdmLineModel[] ec1Lines,
            final TdmLineModel[] ocnLines,
            final EnvAlarmModel[] alarmInputs,
            final EnvControlModel[] controlOutputs) {
        super(name, tabbedView);
        this.ds1Lines = ds1Lines;
        this.ds3Lines = ds3Lines;
        this.ec1Lines = ec1Lines;
        this.ocnLines = ocnLines;
        this.alarmInputs = alarmInputs;
        this.controlOutputs = controlOutputs;
        registerWithModel();
    }

    @Override
    protected void createSubTabs() {
        if (dbg.on()) {
            dbg.info("Creating SubTabs");
        }
        // The UI model must be a ModuleModel, or this cast throws ClassCastException.
        ModuleModel model = (ModuleModel) getUiModel();
        // True only for a CtxClModuleModel, which then gets tabs in this order: Broadband Ports,
        // PPM, DS1, DS3, EC1, Optical, External Alarms, External Controls, Alarm Profiles; any
        // other model gets only the PPM, Optical and Alarm Profiles tabs.
        boolean isCtx = (model instanceof CtxClModuleModel);
        if (isCtx) {
            CtxClModuleModel clModel = (CtxClModuleModel) getUiModel();
            subTabs.addTab("Broadband Ports", getBbeTab(clModel));
        }
        subTabs.addTab("Pluggable Port Modules", getPpmTab(model));
        if (isCtx) {
            subTabs.addTab("DS1", getDs1Tab(ds1Lines));
            subTabs.addTab("DS3", getDs3Tab(ds3Lines));
            subTabs.addTab("EC1", getEc1Tab(ec1Lines));
        }
        subTabs.addTab("Optical", getOpticalTab(ocnLines));
        if (isCtx) {
            subTabs.addTab("External Alarms", 
            		getExtAlarmsTab(model, alarmInputs));
            subTabs.addTab("External Controls",
                    getExtControlsTab(model, controlOutputs));
        }
        // Added for every model type, after all the other tabs.
        subTabs.addTab("Alarm Profiles",
                CardTabbedView.getCardProvAlarmsPane(subTabs, false));
    }

    private Pane getWbeTab(final CtxClModuleModel model)
    {
    	IPortContainer[] ctxArray;
    	IPortContainer onePort=null;
		try {
			onePort=model.getWbeSlot();
			ctxArray=new IPortContainer[] {onePort};
		} catch (CmsNoSuchEntityException e) { 
	        ctxArray = new IPortContainer[0];
	        if (dbg.on()) dbg.println("Failed to retrieve WbeSlot");
		}
		return new ProtCardDualPane(subTabs, model, new 
			MutablePortsProvPane("Wideband Ports", subTabs, 
				ctxArray, onePort == null ? -1 : onePort.getEqType(), false, 
					CSHelpConst.WbePortProvPane, dbg));
    }
    
    /**
     * Wraps the card's single broadband slot in a one-element array and passes that slot's
     * getEqType value. If getBbeSlot throws CmsNoSuchEntityException, the array is empty and -1 is
     * passed instead, so the pane is still built, with no ports.
     */
    private Pane getBbeTab(final CtxClModuleModel model)
    {
    	IPortContainer[] ctxArray;
    	IPortContainer onePort=null;
		try {
			onePort=model.getBbeSlot();
			ctxArray=new IPortContainer[] {onePort};
		} catch (CmsNoSuchEntityException e) { 
	        ctxArray = new IPortContainer[0];
	        if (dbg.on()) dbg.println("Failed to retrieve BbeSlot");
		}
		return new ProtCardDualPane(subTabs, model, new 
			MutablePortsProvPane("Broadband Ports", subTabs, 
				ctxArray, onePort == null ? -1 : onePort.getEqType(), false, 
					CSHelpConst.BbePortProvPane, dbg));
		
    }
	
    private Pane getPpmTab(final ModuleModel model) {
        return new ProtCardDualPane(subTabs, model, 
                new PpmProvPane("Pluggable Port Modules", subTabs, true));
    }

    private Pane getEc1Tab(final TdmLineModel[] ec1Lines) {
    	return new Ec1ProvPane("EC1", subTabs, ec1Lines, false, false);
    }

    private Pane getOpticalTab(final TdmLineModel[] ocnLines) {
    	// Set when the UI model is a CtxMaModuleModel and passed as TdmProvPane's last flag.
    	boolean isMa=(((ModuleModel)getUiModel()) instanceof CtxMaModuleModel);
        return new TdmProvPane("Optical", subTabs, ocnLines, 
        		false, isMa);
    }

    private Pane getExtAlarmsTab(final ModuleModel model,
    		final EnvAlarmModel[] alarmInputs) {
    	// A new factory is made on each call from the given array, and only its provisioning tab
    	// is used, wrapped with the module model.
    	EnvAlarmPanesFactory factory= new EnvAlarmPanesFactory(subTabs, 
    			alarmInputs);
        return new ProtCardDualPane(subTabs, model, 
        		factory.getEnvAlarmProvTab());
    }

    private Pane getExtControlsTab(final ModuleModel model,
    		final EnvControlModel[] controlOutputs) {
    	// Follows the same pattern as the alarm tab, built from the control-output models.
    	EnvControlPanesFactory factory= 
    		new EnvControlPanesFactory(subTabs, controlOutputs);
    	return new ProtCardDualPane(subTabs, model, 
    			factory.getEnvControlProvTab());
    }

    private Pane getDs1Tab(final Ds123LineModel[] ds1Lines) {
    	return new Ds1ProvPane("DS1", subTabs, ds1Lines, false);
    }

    private Pane getDs3Tab(final Ds123LineModel[] ds3Lines) {
    	return new Ds3eProvPane("DS3", subTabs, ds3Lines, false);
    }

    @Override
    protected void refreshMyLines(final Object update) {
    	if (update instanceof Ds3LineUpdate) {
    		if (dbg.on()) {
    			dbg.info("Received Ds3LineUpdate..");
    		}
    		ds3Lines = (Ds123LineModel[]) ((Ds3LineUpdate) update).getModels();
    	} else if (update instanceof Ec1LineUpdate) {
    		if (dbg.on()) {
    			dbg.info("Received Ec1LineUpdate...");
    		}
    		ec1Lines = (TdmLineModel[]) ((Ec1LineUpdate) update).getModels();
    	} else if (update instanceof OcnLineUpdate) {
    		if (dbg.on()) {
    			dbg.info("Received OcnLineUpdate...");
    		}
    		ocnLines = (TdmLineModel[]) ((OcnLineUpdate) update).getModels();
    	} else {
    		if (dbg.on()) {
    			dbg.println("refreshMyLines received " + update);
    		}
    	}
    }

    /**
     * One static logger for the class; messages are built only when dbg.on() is true.
     */
    private static final SDebug dbg = new SDebug("CtxProvPane");

}
