package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

/**
 * Line PM thresholds pane of the 15600 cross-connect cards. The 15600 uses this one pane for near
 * and far end: on the far end the protection switching columns (PSC through PSDR) do not apply
 * and are hidden.
 */
public class CxcTdmLinePmThresholdsPane extends TdmLinePmThresholdsPane
{
    public CxcTdmLinePmThresholdsPane(String title, TabbedView parentView, TdmLineModel[] lineModels,
            eIntervalType intervalType, boolean nearEnd)
    {
        super(title, parentView, lineModels, intervalType, nearEnd);
    }

    protected void prepareColumns()
    {
        // Near end keeps every column.
        if (nearEnd) return;
        // This is clamped to the last model column, so a model with fewer columns is not asked for
        // one past its end.
        int last = Math.min(SdhLinePmThresholdsTableModel.PSDR_INDEX, dataModel.getColumnCount() - 1);
        try {
            for (int col = SdhLinePmThresholdsTableModel.PSC_INDEX; col <= last; col++) {
                table.removeColumn(table.getColumn(dataModel.getColumnName(col)));
            }
        } catch (Exception e) {
            db.finer("Exception in prepareColumns() " + e);
        }
    }

    private static final SDebug db = new SDebug("CxcTdmLinePmThresholdsPane");
}
