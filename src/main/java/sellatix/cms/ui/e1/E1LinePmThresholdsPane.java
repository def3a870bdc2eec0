/*
 * Line threshold pane for E1 lines. It inherits the E13 layout and overrides one factory, so each
 * threshold type gets an E1PmThresholdsPane built over the inherited models array.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LinePmThresholdsPane;

class E1LinePmThresholdsPane extends E13LinePmThresholdsPane {
   
    public E1LinePmThresholdsPane(
        final String text,
        final TabbedView parentView,
        final Ds123LineModel aLineModel[]) {
        	super(text,parentView,aLineModel);	
    }

    
    protected PmThresholdsPane getE13PmThresholdsPane(
            final String title,
            final eThresholdType thresholdType) {
    	return new E1PmThresholdsPane(title,getParentView(),models,thresholdType);
    }
}
