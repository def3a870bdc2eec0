package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.TabbedView;

/**
 * Section PM thresholds pane of the 15600 cross-connect cards; its columns are those of the
 * generic section pane.
 */
public class CxcTdmSectionPmThresholdsPane extends TdmSectionPmThresholdsPane
{
    public CxcTdmSectionPmThresholdsPane(String title, TabbedView parentView, TdmLineModel[] lineModels,
            eIntervalType intervalType, boolean nearEnd)
    {
        // Adds nothing to the generic section pane; the title, lines, interval and end pass
        // straight through.
        super(title, parentView, lineModels, intervalType, nearEnd);
    }
}
