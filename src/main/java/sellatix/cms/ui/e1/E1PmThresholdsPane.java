/*
 * Line threshold pane for one E1 threshold type. Its nearEnd argument to PmThresholdsPane is
 * always true, and its data model is an E1LinePmThresholdsTableModel over the inherited lineModels
 * and thresholdType.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

class E1PmThresholdsPane extends PmThresholdsPane {
   
    public E1PmThresholdsPane(
            final String title,
            final TabbedView parentView,
            final Ds123LineModel aLineModel[],final eThresholdType aThresholdType) {
		super(title,parentView,aLineModel,aThresholdType,true);
    }

	protected PmThresholdsTableModel getDataModel() {
        return new E1LinePmThresholdsTableModel(lineModels, thresholdType);
    }   
    
    public CSHelpID getHelpID() {
        return CSHelpConst.E1PmThresholdsPane;
    }

}
