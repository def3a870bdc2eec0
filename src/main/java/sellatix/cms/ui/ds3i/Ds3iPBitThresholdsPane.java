/*
 * A PM thresholds pane for DS3 P-bit path thresholds. Its table data is a
 * Ds3iPBitPmThresholdsTableModel built from its line models, threshold period and near-end flag,
 * and it reports the P-bit thresholds help id.
 */
package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

class Ds3iPBitThresholdsPane extends PmThresholdsPane
{
	public Ds3iPBitThresholdsPane( String name, TabbedView tabs,
							Ds123LineModel [] lineModels,
							eThresholdType thresholdType, boolean nearEnd )
	{
		super( name, tabs, lineModels, thresholdType, nearEnd );
	}

	protected PmThresholdsTableModel getDataModel()
	{
		return new Ds3iPBitPmThresholdsTableModel( lineModels, thresholdType, nearEnd );
	}
	
	public CSHelpID getHelpID()
	{
		return CSHelpConst.Ds3iPBitThresholdsPane;
	}
}
