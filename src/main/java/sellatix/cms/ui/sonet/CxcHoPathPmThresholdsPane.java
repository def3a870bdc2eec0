package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.TabbedView;

/**
 * STS path PM thresholds pane of the 15600 cross-connect cards, which keep no pointer
 * justification counts on their paths: only the basic path columns are shown.
 */
public class CxcHoPathPmThresholdsPane extends HoPathPmThresholdsPane
{
    public CxcHoPathPmThresholdsPane(String name, TabbedView parent, InterfaceModel[] lines,
            eIntervalType intervalType, boolean nearEnd, int hoIndex)
    {
        // true hides the pointer justification columns, PJPIN_INDEX through LAST_INDEX.
        super(name, parent, lines, intervalType, nearEnd, hoIndex, true);
    }
}
