/*
 * Abstract read-only table model base that holds the optics module model, a port cell renderer and
 * a one-entry port name array for subclasses to fill; getAttributeFor resolves values through the
 * attribute map of eqpmtModel.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

public abstract class OpticalAlsTableModel extends AbstractTableModel {
	protected OpticsModuleModel model;

	protected int numLines;

	protected EntityCellRenderer myPortRenderer;

	protected String[] portNames;

	/**
	 * Not set by the constructor, so a subclass must assign it before getAttributeFor is called.
	 */
	protected ModuleModel eqpmtModel;

	private final SDebug db;

	protected OpticalAlsTableModel(SDebug db, OpticsModuleModel model) {
		super();
		this.db = db;
		this.model = model;
		numLines = 1;
		myPortRenderer = new EntityCellRenderer(false);
		portNames = new String[1];
	}

	/**
	 * Looks up the attribute for the given key and value in the attribute map
	 * of the equipment model.
	 */
	protected Attribute getAttributeFor(String key, int data) {
		return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(key,
				data);
	}

	/**
	 * Returns false for every cell, so no cell can be edited.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}

}
