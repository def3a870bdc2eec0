/*
 * Shows an XTC card as tabs. The constructor lets the superclass set the UI model, then initLines
 * reads the DS1 lines, DS3 lines, alarm inputs and control outputs from it. The Maintenance,
 * Provisioning and Performance getters each build a pane from those cached arrays, so the arrays
 * must be set before any getter runs.
 */
package com.cisco.ctc327.ui.xtc;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.XtcModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;

public class XtcCardTabbedView extends CardTabbedView implements ITabName {

    Ds123LineModel[] ds1LineModels;
    Ds123LineModel[] ds3LineModels;

    EnvAlarmModel[] alarmInputModels;
    EnvControlModel[] controlOutputModels;
    
    public XtcCardTabbedView( ModuleModel root, IEventPanelController epc, IUiToolkit uitk) {
        super( root, epc, uitk);
        initLines();
    }
    
    protected void initLines() {
        // getUiModel must return an XtcModuleModel, or the cast throws ClassCastException.
        XtcModuleModel xt = (XtcModuleModel) getUiModel();
        ds1LineModels = xt.getDs1Lines();
        ds3LineModels = xt.getDs3Lines();

        alarmInputModels = xt.getAlarmInput();
        controlOutputModels = xt.getControlOutput();

        // showTabs runs only after all four arrays are assigned.
        showTabs();
    }

    public Pane getMaintenanceTab() {
        // The alarm input array is passed as both the inputs and the outputs argument of
        // XtcMaintPane.
        return new XtcMaintPane( "Maintenance", this, 
                                 ds1LineModels, ds3LineModels, 
                                 alarmInputModels, alarmInputModels, 
                                 controlOutputModels);
    }

    public Pane getProvTab() {
        return new XtcProvPane( "Provisioning", this,
                                 ds1LineModels, ds3LineModels, 
                                 alarmInputModels,  
                                 controlOutputModels);
    }

    public Pane getPerformanceTab() {
        return new XtcPmPane( "Performance", this, ds1LineModels, ds3LineModels);
    }
}
