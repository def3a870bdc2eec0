/*
 * Path threshold pane for E1 lines. It builds an E1PathThresholdsPane for each threshold type and
 * side, and hides the far-end side on equipment types 108 and 109.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13PathPmThresholdsPane;

class E1PathPmThresholdsPane extends E13PathPmThresholdsPane {

    public E1PathPmThresholdsPane(final String text,final TabbedView parentView, final Ds123LineModel line[]) {
        super(text,parentView,line);
    }

    protected PmThresholdsPane getE13PathPmThresholdsPane(
            final String title,final eThresholdType thresholdType,boolean nearEnd) {
        // nearEnd is passed through unchanged, so the same factory serves both sides.
        return new E1PathThresholdsPane(title, getParentView(), models,thresholdType,
                nearEnd);
    }

    /** The high-density E1 cards show no far end thresholds */
    protected boolean showFarEnd() {
        if (isHdE1()) {
            return false;
        }
        return true;
    }

    /** 
     * @return True if we are on a high-density E1 card
     */
    private boolean isHdE1() {
        // The UI model must be a ModuleModel, or the cast throws ClassCastException.
        ModuleModel uiModel = (ModuleModel) getUiModel();
        int type = uiModel.getEqType();
        if (type == 108
            || type == 109) {
            return true;
        }else{
            return false;
        }
    }
}
