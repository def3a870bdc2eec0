package sellatix.cms.ui.e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;

/**
 * The line table model used for the high-density E1 cards.
 */
public class E142LineTableModel extends E1LineTableModel {

	/**
	 * Adds no behaviour of its own; it exists so the high-density E1 cards get a distinct table
	 * model type while keeping all E1 line table rules.
	 */
	public E142LineTableModel(INodeModel model, Ds123LineModel line[]) {
		super(model, line);
	}

}
