/*
 * Shows PM threshold settings for E3 path-level data. It gives the base thresholds pane its line
 * models and threshold type, and supplies an E3 path table model and a help ID.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

//*******************************************************************
// E3PathThresholdsPane
//*******************************************************************
class E3PathThresholdsPane extends PmThresholdsPane
{
    public E3PathThresholdsPane( String nameArg, TabbedView parentArg, Ds123LineModel[] dataModelArg, eThresholdType thresholdTypeArg)
    {
        super(nameArg, parentArg, dataModelArg, thresholdTypeArg, true);
    }
    protected PmThresholdsTableModel getDataModel()
    {
        // Builds a fresh table model on each call from the lineModels and thresholdType fields
        // inherited from PmThresholdsPane.
        return new E3PathPmThresholdsTableModel(lineModels, thresholdType);
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.E3PathThresholdsPane;
    }
}
