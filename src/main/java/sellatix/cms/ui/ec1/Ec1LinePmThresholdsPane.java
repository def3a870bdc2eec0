/*
 * Shows EC1 line PM thresholds in a trimmed table and rebinds to new line models when an
 * Ec1LineUpdate arrives.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmLinePmThresholdsPane;

import javax.swing.table.TableColumn;

//***************************************************************************
// Ec1LinePmThresholdsPane
//***************************************************************************
public class Ec1LinePmThresholdsPane extends TdmLinePmThresholdsPane
{
	public Ec1LinePmThresholdsPane(String nameArg, TabbedView parentArg, TdmLineModel[] dataModelArg,
	    							   eIntervalType intervalTypeArg, boolean isProvisionable)
	{
		super(nameArg, parentArg, dataModelArg, intervalTypeArg, isProvisionable);
	}
	protected void refreshMyLines(Object lineUpdate)
	{
		if (lineUpdate instanceof Ec1LineUpdate)
		{
			// Unregister, swap, register, then refresh the table model, so listeners move from the
			// old models to the new ones before the data reloads.
			unregisterWithModel();
			lineModels = (TdmLineModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
			registerWithModel();
			dataModel.refreshMyLines(lineModels);
		}
	}

	/* 
	 *  Only the first six columns are shown; the rest are removed from the table.
	 */
	protected void prepareColumns()
	{
		// JTable.removeColumn only hides a column from the view, so the data model's
		// getColumnCount() stays fixed during the loop; with 10 model columns, columns 6 to 9 are
		// removed and 0 to 5 remain.
		for (int i = 6; i < dataModel.getColumnCount(); i++)
		{            
			TableColumn col = table.getColumn(dataModel.getColumnName(i));
            table.removeColumn(col);
        }
	}
}
