/*
 * Far-end PM thresholds pane for DWDM TDM lines: it reuses the SONET far-end thresholds pane
 * unchanged and differs only in the help ID it returns.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.SonetFEPmThresholdsPane;
import sellatix.util.SDebug;

public class DwdmTdmFEPmThrPane extends SonetFEPmThresholdsPane
{
    //
    // Construction
    //
    public DwdmTdmFEPmThrPane (String title, TabbedView parentView, TdmLineModel[] modelInput, eIntervalType curIntervalType,
            boolean inpUndo) {
        // All arguments, including the interval type and the undo flag, go straight to the base
        // pane.
        super(title, parentView, modelInput, curIntervalType, inpUndo);
    }

    //
    // SView implementation
    //

    /**
     * Returns view help ID.
     */
    public CSHelpID getHelpID () {
        return CSHelpConst.DwdmTdmFEPmThrPane;
    }

	private static final SDebug db = new SDebug("DwdmTdmFEPmThrPane");
}
