/*
 * Shows the high-order path PM thresholds pane for DS3E lines by reusing the SONET pane, and
 * reacts only to Ds3LineUpdate notifications, which swap in a new set of line models.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;

public class Ds3eHoPathPmThresholdsPane extends HoPathPmThresholdsPane {
    public Ds3eHoPathPmThresholdsPane(String tabname,
                                           TabbedView tabView,
                                           InterfaceModel[] aModel,
                                           eIntervalType intervalType,
                                           boolean isPcVisible,
                                           int xc_level,
                                           boolean setDefaults) {
        super(tabname,
            tabView,
            aModel,
            intervalType,
            isPcVisible,
            xc_level,
            setDefaults);
    }
    /**
     * Unregisters from the old line models before the array is replaced, then reinitialises the
     * lines from the update's models; any other argument leaves the pane unchanged.
     */
    protected void refreshMyLines(Object arg) {
        if (arg instanceof Ds3LineUpdate) {
            if (db.on())
                db.info("Received Ds3LineUpdate...");
            unregisterWithModel();
            lineModels = (InterfaceModel[])((Ds3LineUpdate)arg).getModels();
            initializeLines();
        }
    }
}
