/*
 * Performance pane for ordinary E1 cards. It uses the E13 layout with an E1PmTableModel built over
 * the given lines and the node model.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13PmPane;

public class E1PmPane extends E13PmPane {

	public E1PmPane(String t, TabbedView parentView, Ds123LineModel line[]) {
		super(t, parentView, line);
	}

	protected PmTableModel getDataModel(Ds123LineModel line[]) {
		return new E1PmTableModel(line, (NodeModelDelegate) getUiModel()
				.getNodeModel());
	}

}
