package sellatix.cms.ui.alarmExt;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.aic.AicProvPane;

/**
 * Provisioning view for AlarmExt ports.
 *
 */

public class AlarmExtProvPane extends AicProvPane {

    /**
     * Only the alarms go to the superclass; both tabs are added here, alarms first, and subTabs is
     * added to this pane only once both exist.
     */
    public AlarmExtProvPane(String tabLabel, TabbedView inParent, EnvAlarmModel[] alarms, EnvControlModel[] controls) {
        super(tabLabel, inParent, alarms);
        subTabs.addTab("External Alarms", getEnvAlarmTab(alarms));
        subTabs.addTab("External Controls", getEnvControlTab(controls));
        add(subTabs);
    }

    /**
     * returns the pane for the external controls tab, or a placeholder pane
     * if there are no control models
     *
     * @param controls
     * @return
     */
    protected Pane getEnvControlTab(EnvControlModel[] controls) {

        // A null array gets the placeholder pane; an empty array still builds a real control pane
        // with no rows.
        Pane controlPane = null;
        if (controls != null) {
            controlPane = new AlarmExtControlPane("External Controls", getParentView(), controls, 0);
        } else {
            controlPane = new UnimplementedPane("External Controls", getParentView());
        }
        return controlPane;
    }


    /**
     * returns the pane for the external alarms tab, or a placeholder pane
     * if there are no alarm models
     *
     * @param alarms
     * @return
     */
    protected Pane getEnvAlarmTab(EnvAlarmModel[] alarms) {

        // Same null-versus-empty rule as the control tab: only null falls back to
        // UnimplementedPane.
        Pane alarmPane = null;
        if (alarms != null) {
            alarmPane = new AlarmExtAlarmPane("External Alarms", getParentView(), alarms, 0);
        } else {
            alarmPane = new UnimplementedPane("External Alarms", getParentView());
        }
        return alarmPane;
    }
}
