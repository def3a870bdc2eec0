/*
 * Supplies the performance pane for the high-density E1 cards: it reuses E13PmPane and changes
 * only the table model it builds and the help ID it reports.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13PmPane;

public class E142PmPane extends E13PmPane {

	public E142PmPane(String t, TabbedView parentView, Ds123LineModel line[]) {
		super(t, parentView, line);
	}
	
	/**
	 * Hands the node model from the pane's UI model to the table model, cast to NodeModelDelegate,
	 * which PmTableModel's constructor requires.
	 */
	protected PmTableModel getDataModel(Ds123LineModel line[]) {
		return new E142PmTableModel(line,(NodeModelDelegate)getUiModel().getNodeModel());
	}

	public CSHelpID getHelpID()
	{
		return CSHelpConst.E142PmPane;
	}
}
