/*
 * Reuses the E13 line provisioning pane for E3 lines. It hides one inherited table column and
 * prefixes attribute lookups with the E3 line card key.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LineProvPane;
import sellatix.cms.ui.e13.E13LineTableModel;

import javax.swing.table.TableColumn;

public class E3LineProvPane extends E13LineProvPane {
	public E3LineProvPane(String paneName, TabbedView tabbedView, 
			              Ds123LineModel models[]) {
		super(paneName, tabbedView, models);
		// JTable.removeColumn removes the column only from the view's column model, so the table
		// model still holds data for it.
		TableColumn column = 
			table.getColumn(E13LineTableModel.columnNames[11]);
		table.removeColumn(column);
	}

	protected Attribute[] getAttributeArray(Class cl) {
		return getAttributeMap().getAttributeArray(
				  "E3_LINE_CARD." + cl.getName());
	}
	
	/**
	 * The String overload builds the key the same way as the Class overload, from a plain name
	 * instead of the class name.
	 */
	protected Attribute[] getAttributeArray(String name) {
		return getAttributeMap().getAttributeArray(
				  "E3_LINE_CARD." + name);
	}
	public CSHelpID getHelpID() {
		return CSHelpConst.E3LineProvPane;
	}
}
