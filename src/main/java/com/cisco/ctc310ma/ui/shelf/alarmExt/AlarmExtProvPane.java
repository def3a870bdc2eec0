/*
 * Assembles the provisioning pane with two sub-tabs, external alarms then external controls, each
 * built from its own model array. A null array yields an UnimplementedPane placeholder instead of
 * the real pane, so the tab still appears.
 */
package com.cisco.ctc310ma.ui.shelf.alarmExt;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.aic.AicProvPane;

public class AlarmExtProvPane extends AicProvPane {
    public AlarmExtProvPane(String title, TabbedView view, EnvAlarmModel[] alarmModels, EnvControlModel[] controlModels) {
        super(title, view, alarmModels);
        // Tabs are added in this order, and the sub-tab container is added to this pane only after
        // both exist.
        this.subTabs.addTab("External Alarms", this.getEnvAlarmTab(alarmModels));
        this.subTabs.addTab("External Controls", this.getEnvControlTab(controlModels));
        this.subTabs.setTabPlacement(1);
        this.add(this.subTabs);
    }

    protected Pane getEnvControlTab(EnvControlModel[] models) {
        // The real panes on both tabs are created in mode 0.
        return models != null ? new AlarmExtControlPane("External Controls", this.getParentView(), models, 0) : new UnimplementedPane("External Controls", this.getParentView()); }

    protected Pane getEnvAlarmTab(EnvAlarmModel[] models) {
        return models != null ? new AlarmExtAlarmPane("External Alarms", this.getParentView(), models, 0) : new UnimplementedPane("External Alarms", this.getParentView());
    }
}
