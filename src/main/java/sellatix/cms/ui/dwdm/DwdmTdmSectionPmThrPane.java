/*
 * Section PM thresholds pane for DWDM TDM lines. It reuses the TDM section thresholds pane and
 * hides a single column, chosen by the node's framing type.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmSectionPmThresholdsPane;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class DwdmTdmSectionPmThrPane extends TdmSectionPmThresholdsPane
{
    //
    // Construction
    //
    public DwdmTdmSectionPmThrPane (String title, TabbedView parentView, TdmLineModel[] modelInput, eIntervalType curIntervalType,
            boolean inpUndo) {
        super(title, parentView, modelInput, curIntervalType, inpUndo);
    }

	protected void prepareColumns()
	{
		TableColumn bipCol = null;
		FramingType ft = FramingType.getFramingType(getParentView().getUiModel().getNodeModel().getFramingType());
		// Non-SDH framing hides data-model column 2, and SDH framing hides column 5. The base
		// prepareColumns is not called, so no other column is removed.
		if (!ft.isSdh())
			bipCol = table.getColumn(dataModel.getColumnName(2));
		else
			bipCol = table.getColumn(dataModel.getColumnName(5));
		table.removeColumn(bipCol);
	}
    //
    // SView implementation
    //

    /**
     * Returns view help ID.
     */
    public CSHelpID getHelpID () {
    	return CSHelpConst.DwdmTdmSectionPmThrPane;
    }

	private static final SDebug db = new SDebug("DwdmTdmSectionPmThrPane");
}
