package sellatix.cms.ui.alarmExt;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicMaintPane;

/**
 * Maintenance view for AlarmExt ports.
 */

public class AlarmExtMaintPane extends AicMaintPane {

    /**
     * Both model arrays are handed to AicMaintPane, which keeps them as alarmModels and
     * controlModels for the tab factories below.
     */
    public AlarmExtMaintPane(String tabLabel, TabbedView inParent, EnvAlarmModel[] alarms,
                             EnvControlModel[] controls) {
        super(tabLabel, inParent, alarms, controls);
    }

    /**
     * returns the pane for the external alarms tab
     * @return Pane
     */
    protected Pane getEnvAlarmTab() {
        // The final argument is 1 here and 0 in the provisioning pane, so the same pane classes
        // are built for maintenance rather than provisioning use.
        return new AlarmExtAlarmPane("External Alarms", subTabs, alarmModels, 1);
    }


    /**
     * returns the pane for the external controls tab
     * @return Pane
     */
    protected Pane getEnvControlTab() {
        return new AlarmExtControlPane("External Controls", subTabs, controlModels, 1);
    }


    /**
     * returns the pane for the virtual wire tab; on 600 platforms a guest pane is used
     * @return Pane
     */
    protected Pane getVirtualWireTab() {
        // The cast assumes the UI model's node model is always a NodeModelDelegate; any other type
        // throws ClassCastException.
        if (((NodeModelDelegate) getUiModel().getNodeModel()).getPlatform().is600()) {
            return (Pane) uiToolkit.getGuestPane(9, subTabs);
        } else {
            return super.getVirtualWireTab();
        }
    }

}
