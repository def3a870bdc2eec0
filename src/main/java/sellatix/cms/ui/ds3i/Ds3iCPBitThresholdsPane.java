package sellatix.cms.ui.ds3i;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

import javax.swing.table.TableColumn;

/*
**
** Ds3iCPBitThresholdsPane is the tabbed pane used to view DS3i CP-bit PM thresholds on
**	the provisionable card.
*/

class Ds3iCPBitThresholdsPane extends PmThresholdsPane {


	/****************************************************************************
	**	Constructor
	****************************************************************************/
	/* Constructor, specifies a number of E13-specific parameters
	 *	@param	name	 		Name of this pane instance
	 *	@param	parentView 		Parent tabbed view
	 *	@param	lineModels		array of line models
	 *	@param	thresholdType		Above/below thresholds
	 *	@param	nearEnd			Are these near-end thresholds?
	 */
	public Ds3iCPBitThresholdsPane(
		String 			name,
		TabbedView		parentView,
		Ds123LineModel[] 	lineModels,
		eThresholdType		thresholdType,
		boolean			nearEnd
	) {
		super(name, parentView, lineModels, thresholdType, nearEnd);
	}



	/****************************************************************************
	**	Initialization
	****************************************************************************/
	/* Perform any pane-specific initialization, like removing table columns */
	protected void initialize() {
		// Only the near-end table drops the SASCP column; the far-end table keeps all six.
		if ( nearEnd ) {
			TableColumn col =
	    			table.getColumn(dataModel.getColumnName(Ds3iCPBitPmThresholdsTableModel.SAS_INDEX));
			table.removeColumn(col);
		}
	}



	/****************************************************************************
	**	Return the data model
	****************************************************************************/
	/* Must be implemented by subclasses to return a data model
	 */
	protected PmThresholdsTableModel getDataModel() {
		// A fresh model is built on each call, carrying the pane's near-end flag and threshold
		// type.
		return new Ds3iCPBitPmThresholdsTableModel(lineModels, thresholdType, nearEnd);
	}



	/****************************************************************************
	**	Retrieve help information
	****************************************************************************/
	/** Return the help information specific to this title
	 *  Implements abstract method defined in Pane
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.Ds3iCPBitThresholdsPane;
	}
}
