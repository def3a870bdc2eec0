package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LinePmThresholdsPane;

/** 
** Ds3iLinePmThresholdsPane is a tabbed pane used to view DS3i line PM thresholds on
**	a set of Ds123Lines.
*/

class Ds3iLinePmThresholdsPane extends E13LinePmThresholdsPane {

	/** Constructor, specifies a number of E13-specific parameters 
	 *	@param	name	 		Name of this pane instance
	 *	@param	parentView 		Parent tabbed view
	 *	@param	lineModels		array of line models
	 */
	public Ds3iLinePmThresholdsPane(
		String 			name,
		TabbedView		parentView,
		Ds123LineModel[] 	lineModels
	) {
		super(name, parentView, lineModels);
	}		


	/** Retrieve a E13 PmThresholdPane
	 *	@param	name		Name of this pane instance
	 *	@param	thresholdType	Above/below
	 */
	protected PmThresholdsPane
	  getE13PmThresholdsPane(
		String name, 
		eThresholdType thresholdType
	)
	{
		// Each threshold type gets its own near-end only DS3i line thresholds pane over the same
		// line models.
		return new
			Ds3iLineThresholdsPane(
				name,
				getParentView(),
				models,
				thresholdType);
	}

}
