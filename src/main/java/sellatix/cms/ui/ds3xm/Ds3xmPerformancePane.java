/*
 * Shows performance data for a group of DS3 line models by pairing the inherited pane with a
 * Ds3xmPmTableModel.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.AbstractDs123PmPane;

public class Ds3xmPerformancePane extends AbstractDs123PmPane {
	public Ds3xmPerformancePane(String name, TabbedView parent, Ds123LineModel[] ds3s){
		super(name, parent, ds3s);
	}
	
	protected PmTableModel getDataModel(Ds123LineModel[] ds3s){
		// The cast throws ClassCastException unless the UI model's node model is a
		// NodeModelDelegate.
		return new Ds3xmPmTableModel(ds3s, ((NodeModelDelegate)getUiModel().getNodeModel()));
	}
}
