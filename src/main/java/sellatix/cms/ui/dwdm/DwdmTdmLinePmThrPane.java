/*
 * Line PM thresholds pane for DWDM TDM lines. It reuses the TDM line thresholds pane but hides the
 * data model's columns 6 through 13 and returns its own help ID.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLinePmThresholdsPane;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class DwdmTdmLinePmThrPane extends TdmLinePmThresholdsPane
{
    //
    // Construction
    //
    public DwdmTdmLinePmThrPane (String title, TabbedView parentView, TdmLineModel[] modelInput, eIntervalType curIntervalType,
            boolean inpUndo) {
        super(title, parentView, modelInput, curIntervalType, inpUndo);
    }

	/**
	 * The column is found by its data-model name rather than by view position. Because of this,
	 * earlier removals do not shift later indexes, and the call order in prepareColumns does not
	 * matter.
	 */
	protected void removeColumn(int colNum)
	{
		String columnName = dataModel.getColumnName(colNum);
		TableColumn colToRemove = table.getColumn(columnName);
		table.removeColumn(colToRemove);
	}

	/**
	 * This replaces the base version without calling it; only these eight columns are hidden, and
	 * the rest of the table is left unchanged.
	 */
	protected void prepareColumns()
	{
		removeColumn(7);
		removeColumn(6);
		removeColumn(8);
		removeColumn(9);
		removeColumn(10);
		removeColumn(11);
		removeColumn(12);
		removeColumn(13);
	}
    //
    // SView implementation
    //

    /**
     * Returns view help ID.
     */
    public CSHelpID getHelpID () {
        return CSHelpConst.DwdmTdmLinePmThrPane;
    }

	private static final SDebug db = new SDebug("DwdmTdmLinePmThrPane");
}
