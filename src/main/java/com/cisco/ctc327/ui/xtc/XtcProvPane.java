/*
 * Builds the provisioning view for one module as a column of tabs on the left: DS1 lines, DS3
 * lines when any are supplied, external alarms, external controls and alarm profiles. The
 * constructor creates the inherited subTabs container and fills it through the private helpers in
 * that fixed order, so the order of the addTab calls is the order of the tabs on screen. It then
 * adds the container to this pane. Each helper hands that same subTabs to the pane it creates as
 * the pane's parent view.
 */
package com.cisco.ctc327.ui.xtc;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.EnvAlarmPanesFactory;
import sellatix.cms.ui.aic.EnvControlPanesFactory;
import sellatix.cms.ui.ds1.Ds1ProvPane;
import sellatix.cms.ui.ds3.Ds3ProvPane;

import javax.swing.JTabbedPane;

public class XtcProvPane extends NodeProvPane {

    public XtcProvPane(String name, TabbedView parent, Ds123LineModel[] ds1CardModels, Ds123LineModel[] ds3CardModels,
			EnvAlarmModel[] envAlarmCardModels, EnvControlModel[] envControlCardModels) {
        super(name, parent);
        // subTabs must exist before any helper runs, because every helper passes it to its new
        // pane as the parent view.
        subTabs = new SubTabbedView(getUiModel(), parent);
        // The cast assumes the UI model behind this pane is a ModuleModel; any other model type
        // throws ClassCastException here.
        ModuleModel xtcmodel = (ModuleModel)this.getUiModel();

        // DS1 Tab
        subTabs.addTab("DS1", getDs1Tab(subTabs,ds1CardModels));

        // An empty DS3 array skips this tab, so a module without DS3 lines shows four tabs instead
        // of five; a null array throws here.
        if (ds3CardModels.length > 0)
            subTabs.addTab("DS3", getDs3Tab(subTabs,ds3CardModels));

        // External alarms tab
        subTabs.addTab("External Alarms", getExtAlarmsTab(subTabs,xtcmodel,envAlarmCardModels ));

        // External controls tab
        subTabs.addTab("External Controls", getExtControlsTab(subTabs, xtcmodel, envControlCardModels));

        // Port alarm profile tab.
        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));

        subTabs.setTabPlacement(JTabbedPane.LEFT);

        this.add(subTabs);
    }

    private Pane getDs1Tab(TabbedView subTabs, Ds123LineModel[] models) {
        return new Ds1ProvPane("DS1", subTabs, models, false);
    }

    private Pane getDs3Tab(TabbedView subTabs, Ds123LineModel[] models) {
        return new Ds3ProvPane("DS3", subTabs, models, false);
    }

    /**
     * The alarm provisioning tab comes from a factory built over the given models, and it is
     * wrapped together with the module model in a dual pane; the controls helper below follows the
     * same pattern.
     */
    private Pane getExtAlarmsTab(TabbedView subTabs, ModuleModel xtcModel, EnvAlarmModel[] models) {
        EnvAlarmPanesFactory envPaneFactory = new EnvAlarmPanesFactory(subTabs, models);
        return new ProtCardDualPane(subTabs, xtcModel, envPaneFactory.getEnvAlarmProvTab());
    }

    private Pane getExtControlsTab(TabbedView subTabs, ModuleModel xtcModel, EnvControlModel[] models) {
        EnvControlPanesFactory envPaneFactory = new EnvControlPanesFactory(subTabs, models);
        return new ProtCardDualPane(subTabs, xtcModel, envPaneFactory.getEnvControlProvTab());
    }

    /**
     * Always true, since this pane's whole content is the subTabs container.
     */
    public boolean hasSubTabs() {
        return true;
    }

}
