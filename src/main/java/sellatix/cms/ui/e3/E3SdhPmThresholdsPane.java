/*
 * Reuses the E13 SDH threshold pane for E3, fixing the STS and VT path levels at 2 and 1 and
 * turning on the VT and far-end sections.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13SdhPmThresholdsPane;

//***************************************************************************
// E3SdhPmThresholdsPane
//***************************************************************************
public class E3SdhPmThresholdsPane extends E13SdhPmThresholdsPane
{
    public static int STS_LEVEL = 2;
    public static int VT_LEVEL = 1;

    public E3SdhPmThresholdsPane( String nameArg, TabbedView parentArg, InterfaceModel[] dataModelArg)
    {
        super(nameArg, parentArg, dataModelArg);
        // Runs after super(), which must already have created buttonPanel: VT starts selected and
        // the STS button is enabled.
        buttonPanel.buttonVt.setSelected(true);
        buttonPanel.buttonSts.setEnabled(true);
    }
    
    /**
     * Both levels read the public static fields at call time, so changing STS_LEVEL or VT_LEVEL
     * affects every instance.
     */
    protected int getStsLevel() { return STS_LEVEL; }
    protected int getVtLevel() { return VT_LEVEL; }
    
    protected boolean showVts() { return true; }

    protected boolean showFarEnd() { return true; }

    public CSHelpID getHelpID() {
        return CSHelpConst.E3SdhPmThresholdsPane;
    }
}
