/*
 * Table model with one row per LO and three columns: a row label, the SF BER level and the SD BER
 * level. Levels are read lazily from each LO's SF/SD model, converted to an Attribute through the
 * node's attribute map and cached per row. setValueAt replaces a cached value and sets that cell's
 * dirty flag, which the pane reads on apply. refreshFromModel and refreshLineFromModel clear
 * caches and flags so the next getValueAt reloads, and setLoModel reallocates every per-row array
 * for a new LO set.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

public class TdmLoProvTableModel extends AbstractTableModel {

	private TdmLoModel[] model;
	/**
	 * The empty first header is replaced in the constructor by a term from the node's TDM
	 * terminology.
	 */
	public String[] columnNames = { "", "SF Ber Level", "SD Ber Level" };
	private final TDMTerminology terms;

	// index - lineModel index
	private Attribute[] sfBerLevel;
	private Attribute[] sdBerLevel;
	private sInterface[] info;

	/**
	 * Indexed [row][column] and sized numLines by column count; a flag stays set until a refresh
	 * clears it.
	 */
	private boolean[][] isDirty;
	private int numLines;

	private String sdString = "declareSdBerLevel";
	private String sfString = "declareSfBerLevel";
	private INodeModel node;

	public static final int LINENUMBER_INDEX = 0;
	public static final int SFBERLEVEL_INDEX = 1;
	public static final int SDBERLEVEL_INDEX = 2;

	public TdmLoProvTableModel(INodeModel sm, TdmLoModel[] model) {
		this.model = model;
		this.node = sm;
		this.terms = sm.getTDMTerminology();
		columnNames[LINENUMBER_INDEX] = terms.getGeneralTerms(1);

		// With a null model every per-row array stays null, and numLines = 0 keeps the loops from
		// reaching them.
		if (model == null) {
			if (db.on())
				db.println("Model is null");
			numLines = 0;
		} else {
			numLines = model.length;

			sfBerLevel = new Attribute[numLines];
			sdBerLevel = new Attribute[numLines];
			info = new sInterface[numLines];
			isDirty = new boolean[numLines][getColumnCount()];

			for (int i = 0; i < numLines; i++) {
				sfBerLevel[i] = null;
				sdBerLevel[i] = null;
			}
			resetDirtyBits();
		}
	}

	public int getRowCount() {
		return model == null ? 0 : model.length;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	protected AttributeMaps getAttributeMap() {
		return ElementDefaults.getAttributeMap(node);
	}

	public Attribute getSdBerLevelIndex(int lineNo) throws NoSuchInterface, WrongInterfaceType {
		if (sdBerLevel[lineNo] == null) {
			TdmLoModel loModel = model[lineNo];
			// A null from the map leaves the slot empty, so it is looked up again on the next
			// call.
			sdBerLevel[lineNo] = getAttributeMap().getAttributeForVal(sdString, loModel.getLoSfSdModel().getSdBerLevel());
		}
		return sdBerLevel[lineNo];
	}

	public Attribute getSfBerLevelIndex(int lineNo) throws NoSuchInterface, WrongInterfaceType {
		if (sfBerLevel[lineNo] == null) {
			TdmLoModel loModel = model[lineNo];
			sfBerLevel[lineNo] = getAttributeMap().getAttributeForVal(sfString, loModel.getLoSfSdModel().getSfBerLevel());
		}
		return sfBerLevel[lineNo];
	}

	protected sInterface getInfo(int lineNo) throws NoSuchInterface {
		// Unlike the level caches, info is not cleared by either refresh; only setLoModel
		// reallocates it.
		if (info[lineNo] == null)
			info[lineNo] = model[lineNo].getInfo();
		return info[lineNo];
	}

	protected String getLineNumber(int lineNo) throws NoSuchInterface {
		StringBuffer name = new StringBuffer();
		getInfo(lineNo);
		// A null info gives an empty label. Otherwise row 0 reads "Port " + port string + ", " +
		// term + " 1", and the port part is left out if the port lookup throws.
		if (info[lineNo] != null) {
			name.append("Port ");
			try {
				IPortModel port = model[lineNo].getPortModel();
				name.append(PortHelper.getPortNumString(port) + ", ");
			} catch (AbstractCmsNoSuchEntityException e) {
				SDebug.printStackTrace(e);
			}
			name.append(new StringBuffer().append(terms.getGeneralTerms(1)).append(" ").toString());
			name.append(lineNo + 1);
		}
		return name.toString();
	}

	public int getNumLines() {
		return numLines;
	}

	public boolean isDirty(int row, int column) {
		return isDirty[row][column];
	}

	public boolean isCellEditable(int row, int column) {
		// if not authorized, do not allow editing
		if ((model != null) && (model.length > 0) && AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING)) {
			return column > 0;
		} else {
			return false;
		}
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Object getValueAt(int row, int column) {
		try {
			// An unknown column falls through, and any exception is logged; both cases show null
			// in the cell.
			switch (column) {
			case LINENUMBER_INDEX:
				return getLineNumber(row);
			case SFBERLEVEL_INDEX:
				return getSfBerLevelIndex(row);
			case SDBERLEVEL_INDEX:
				return getSdBerLevelIndex(row);
			}
		} catch (Exception e) {
			db.println("Caught exception in getValueAt");
			SDebug.printStackTrace(e);
		}
		return null;
	}

	public void setValueAt(Object value, int row, int column) {
		if (db.on())
			db.println("Change in value " + row + " " + column);
		switch (column) {
		case SFBERLEVEL_INDEX:
			// The value comes from the combo-box editor as an Attribute. The dirty flag below is
			// set even for a column outside the switch.
			sfBerLevel[row] = (Attribute) value;
			break;
		case SDBERLEVEL_INDEX:
			sdBerLevel[row] = (Attribute) value;
			break;
		}
		isDirty[row][column] = true;
		// This event reaches the pane's tableChanged, which marks the pane dirty.
		fireTableCellUpdated(row, column);
	}

	private Attribute getAttributeFor(String attrName, int index) {
		return getAttributeMap().getAttributeForVal(attrName, index);
	}

	/*
	 * Reset all the isDirty Bits
	 */
	private void resetDirtyBits() {
		for (int i = 0; i < numLines; i++)
			for (int j = 0; j < getColumnCount(); j++)
				isDirty[i][j] = false;
	}

	public void refreshFromModel() {
		for (int i = 0; i < numLines; i++) {
			sfBerLevel[i] = null;
			sdBerLevel[i] = null;
		}
		resetDirtyBits();
		fireTableDataChanged();
	}

	public void refreshLineFromModel(int lineNo) {
		// An out-of-range index, such as -1 from a failed lookup or a stale row after a rebuild,
		// is logged and ignored.
		if (lineNo < numLines && lineNo >= 0) {
			sfBerLevel[lineNo] = null;
			sdBerLevel[lineNo] = null;
			for (int j = 0; j < getColumnCount(); j++)
				isDirty[lineNo][j] = false;
			fireTableRowsUpdated(lineNo, lineNo);
		} else {
			if (db.on())
				db.println("Invalid lineNo for refresh " + lineNo);
		}
	}

	public synchronized void setLoModel(TdmLoModel[] models) {
		model = models;
		// A null array gives zero-length arrays, so later loops and refreshes do nothing.
		numLines = models == null ? 0 : model.length;
		sfBerLevel = new Attribute[numLines];
		sdBerLevel = new Attribute[numLines];
		info = new sInterface[numLines];
		isDirty = new boolean[numLines][getColumnCount()];
		// Clears dirty flags and fires a full data change, so the table redraws with the new row
		// count.
		refreshFromModel();
	}

	private static final sellatix.util.SDebug db = new sellatix.util.SDebug("TdmLoProvTableModel");
}
