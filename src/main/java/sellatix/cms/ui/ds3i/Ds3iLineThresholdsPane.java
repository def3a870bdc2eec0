package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

class Ds3iLineThresholdsPane extends PmThresholdsPane {


	/** Constructor, specifies a number of E13-specific parameters 
	 *	@param	name	 		Name of this pane instance
	 *	@param	parentView 		Parent tabbed view
	 *	@param	lineModels		array of line models
	 *	@param	thresholdType		Above/below thresholds
	 */
	public Ds3iLineThresholdsPane(
		String 			name,
		TabbedView		parentView,
		Ds123LineModel[] 	lineModels,
		eThresholdType		thresholdType
	) {
		// This pane always shows near-end thresholds.
		super(name, parentView, lineModels, thresholdType, true);
	}


	/** Return the data model 
	 */
	protected PmThresholdsTableModel getDataModel() {
		return new Ds3iLinePmThresholdsTableModel(lineModels, thresholdType);
	}


	/** Return the help information specific to this title
	 *  Implements abstract method defined in Pane
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.Ds3iLineThresholdsPane;
	}


}
