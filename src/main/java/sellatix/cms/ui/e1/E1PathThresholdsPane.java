package sellatix.cms.ui.e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

/**
 * Threshold pane for one E1 path threshold type on one side. It passes the side to
 * PmThresholdsPane and builds an E1PathPmThresholdsTableModel from the lineModels, thresholdType
 * and nearEnd fields it inherits.
 */
class E1PathThresholdsPane extends PmThresholdsPane {

    public E1PathThresholdsPane(
            final String title,
            final TabbedView parentView,
            final Ds123LineModel aLineModel[],final eThresholdType aThresholdType,boolean nearEnd) {
		super(title,parentView,aLineModel,aThresholdType,nearEnd);
    }

    protected PmThresholdsTableModel getDataModel() {
        return new E1PathPmThresholdsTableModel(
                lineModels, thresholdType, nearEnd);
    }   
    
    public CSHelpID getHelpID() {
        return CSHelpConst.E1PathThresholdsPane;
    }
}
