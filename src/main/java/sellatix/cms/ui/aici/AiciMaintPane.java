/*
 * Maintenance-side AICI pane that supplies the alarm, control and overhead-termination tabs for
 * the base maintenance pane. The control tab gets type 1, which picks its maintenance table model.
 * The alarm tab is parented to the enclosing view, while the control and termination tabs are
 * parented to subTabs.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicMaintPane;

public class AiciMaintPane extends AicMaintPane {
    public AiciMaintPane(String title, TabbedView parent, EnvAlarmModel[] amodels, EnvControlModel[] cmodels) {
        super(title, parent, amodels, cmodels);
    }

    /**
     * See super class: AicMaintPane.java
     */
    protected Pane getEnvAlarmTab() {
        return new AiciEnvAlarmPane("External Alarms", getParentView(), alarmModels, 1);
    }

    /**
     * @see AicMaintPane
     */
    protected Pane getEnvControlTab(EnvControlModel[] cmodels) {
        return new AiciEnvControlPane("External Controls", subTabs, cmodels, 1);
    }

    /**
     * @see AicMaintPane
     */
    protected Pane getOhTerminationTab() {
        return new AiciOhTermPane("Overhead Termination", subTabs);
    }
}
