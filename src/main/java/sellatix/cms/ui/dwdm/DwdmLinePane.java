/*
 * Provisions the lines of a DWDM module through an editable table with one row per line model. The
 * table is built lazily the first time the page is entered, and columns that do not apply to the
 * equipment type or payload framing are removed. Model changes arrive through an
 * ObservableManager, which only passes them on while the page is visible, and each change reloads
 * one row. Applying writes the table back to the line models, asking for confirmation first when
 * an admin state moves to an out-of-service form. refreshMyLines swaps in a new set of line models
 * chosen by the pane type.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ISupportsOpticsProvExtModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsProvExtModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.OpticsProvExtHelper;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.VariComboBoxCellEditor;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.MacAddrCellEditor;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class DwdmLinePane extends NodeProvPane implements TableModelListener, PropertyChangeListener {
	/**
	 * True until init() finishes; while it is true, refreshMyLines only replaces the arrays,
	 * because the table and data model do not exist yet.
	 */
	private boolean notInited = true;

	/**
	 * Type-safe constant that selects which line model array of a DwdmLineUpdate this pane takes
	 * in refreshMyLines.
	 */
	public static class PaneType {
		public static final int _DEFAULT = 0;
		public static final int _TRUNK = 1;
		public static final int _COMBO = 2;

		public static final PaneType DEFAULT = new PaneType(_DEFAULT);
		public static final PaneType TRUNK = new PaneType(_TRUNK);
		public static final PaneType COMBO = new PaneType(_COMBO);

		private int _val;

		private PaneType(int val) {
			_val = val;
		}

		public int value() {
			return _val;
		}
	}

	/**
	 * The optic models must be built before the table model is created in init(), because that
	 * model receives both arrays.
	 */
	public DwdmLinePane(String title, TabbedView tabbedView, AbstractDwdmLineModel[] payModels, PaneType pt) {
		super(title, tabbedView);
		lineModels = payModels;
		numLines = payModels.length;
		eqpmtModel = (DwdmModuleModel) getUiModel();
		this.pt = pt;
		updateOpticModels();
		registerWithModel();
	}

	/**
	 * Inputs that are not a DwdmLineUpdate are ignored. After init, setObservable replaces the
	 * observed line models before the optic models are added, then the rows and the
	 * reach/wavelength editors are rebuilt from the new arrays.
	 */
	public void refreshMyLines(Object ud) {
		if (!(ud instanceof DwdmLineUpdate))
			return;

		DwdmLineUpdate dlu = (DwdmLineUpdate) ud;
		switch (pt.value()) {
		case PaneType._TRUNK:
			lineModels = dlu.getDwdmTrkLineModels();
			break;
		case PaneType._COMBO:
			lineModels = dlu.getDwdmCliLineModels();
			break;
		case PaneType._DEFAULT:
		default:
			lineModels = dlu.getDwdmLineModels();
			break;
		}
		// numLines must be updated before updateOpticModels, which sizes its array from it.
		numLines = lineModels.length;
		updateOpticModels();
		
		if (!notInited) {
			getObsMgr().setObservable(lineModels);
			getObsMgr().addObservable(opticModels);

			dataModel.refreshMyLines(lineModels, opticModels);
			try {
				setOpticsExtCellEditor(8, getEqpmtModel(), opticModels, db);
				setOpticsExtCellEditor(9, getEqpmtModel(), opticModels, db);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Order matters here: the data model must exist before UTableExt and prepareColumns, and saved
	 * column preferences are applied only after unwanted columns have been removed.
	 */
	protected void init() {
		dataModel = getDataModel();
		dataModel.addTableModelListener(this);

		table = new UTableExt(dataModel);
		UScrollPane scrollPane = new UScrollPane(table);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(true);

		prepareColumns();
		getObsMgr().addObservable(lineModels);
		getObsMgr().addObservable(opticModels);
		add(scrollPane, "Center");
		
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
		notInited = false;
	}

	/**
	 * Columns are found by model column name, so removing one does not shift later lookups. Model
	 * columns 0 to 4 always stay; 5 and 6 stay only for a 10GE payload, 7 only on an MXP_2_5G_10E
	 * card, 10 only on an MXP_MR_10DME card, and 8 and 9 only when isReachAndWave holds.
	 */
	protected void prepareColumns() {
		TableColumn column = table.getColumn(dataModel.getColumnName(0));
		column.setPreferredWidth(90);
		column.setCellRenderer(PORT_CELL_RENDERER);
		column.setMinWidth(90);

		column = table.getColumn(dataModel.getColumnName(1));
		column.setCellEditor(new DefaultCellEditor(new FixedLengthField()));
		column.setPreferredWidth(150);

		table.getColumn(dataModel.getColumnName(2)).setMinWidth(100);
		table.getColumn(dataModel.getColumnName(3)).setMinWidth(130);

		if (is10GEPayload()) {
			setAttrCellEditor(5, "G1000 Port Max Size");
			TableColumn macCol = table.getColumn(dataModel.getColumnName(6));
			macCol.setCellEditor(new MacAddrCellEditor());
			macCol.sizeWidthToFit();
		} else {
			removeColumn(5);
			removeColumn(6);
		}

		int eqType = eqpmtModel.getEqType();
		if (eqType != eEqType._MXP_2_5G_10E_LINE_CARD)
			removeColumn(7);

		if (eqType == eEqType._MXP_MR_10DME_LINE_CARD)
		{
			setAttrCellEditor(10, "disableSquelch");
			table.getColumn(dataModel.getColumnName(10)).sizeWidthToFit();
		} else
			removeColumn(10);

		if (isReachAndWave()) {
			setOpticsExtCellEditor(8, getEqpmtModel(), opticModels, db);
			setOpticsExtCellEditor(9, getEqpmtModel(), opticModels, db);
		} else {
			removeColumn(8);
			removeColumn(9);
		}
	}

	/**
	 * Column 8 gets reach choices and column 9 gets wavelength choices, each combined across all
	 * rows' optic models, with minimum widths of 90 and 100. Nothing happens on equipment without
	 * reach and wavelength.
	 */
	protected void setOpticsExtCellEditor(int index, ModuleModel eqModel, OpticsProvExtModel[] models, SDebug db) {
		if (isReachAndWave()) {
			int width = 90;
			String colName = dataModel.columnNames[index];
			TableColumn c = table.getColumn(colName);
			Attribute[][] attArray = null;
			switch (index) {
			case 8:
				attArray = OpticsProvExtHelper.getCombinedReaches(eqModel, models, db);
				break;
			case 9:
				width = 100;
				attArray = OpticsProvExtHelper.getCombinedWavelengths(eqModel, models, db);
				break;
			}
			c.setCellEditor(new VariComboBoxCellEditor(attArray));
			c.sizeWidthToFit();
			c.setMinWidth(width);
		}
	}

	protected AttributeMaps getAttributeMap() {
		return ElementDefaults.getAttributeMap(getEqpmtModel());
	}

	protected ModuleModel getEqpmtModel() {
		return (ModuleModel) getUiModel();
	}

	/**
	 * A 10GE payload is judged from the first line alone: framing type 2 means true. An empty
	 * array or a thrown exception gives false.
	 */
	private boolean is10GEPayload() {
		try {
			return lineModels.length > 0 && lineModels[0].getFramingType() == 2;
		} catch (Exception e) {
			SDebug.printStackTrace(e);
			return false;
		}
	}

	protected void setAttrCellEditor(int index, String attrName) {
		setAttrCellEditor(index, attrName, -1);
	}

	/**
	 * A prefWidth of -1 copies the fitted width into the preferred width. If the attribute is
	 * missing from the map, a warning is logged and the column is dropped from view instead of
	 * failing.
	 */
	protected void setAttrCellEditor(int index, String attrName, int prefWidth) {
		TableColumn c = table.getColumn(dataModel.getColumnName(index));
		try {
			Attribute[] attArray = getAttributeArray(attrName);
			c.setCellEditor(new DefaultCellEditor(getComboBoxFor(attArray)));
			c.sizeWidthToFit();
			if (prefWidth == -1)
				c.setPreferredWidth(c.getWidth());
		} catch (NoSuchElementException nse) {
			db.println("WARNING: cannot find attributes for " + attrName + "\nPlease edit ElementDefaults.java");
			table.removeColumn(c);
		}
	}

	protected void removeColumn(int index) {
		TableColumn c = table.getColumn(dataModel.getColumnName(index));
		table.removeColumn(c);
	}

	private JComboBox getComboBoxFor(Object[] arr) {
		JComboBox ret = new JComboBox(arr);
		ret.setEditable(false);
		return ret;
	}

	protected DwdmLineProvTableModel getDataModel() {
		return new DwdmLineProvTableModel(lineModels, opticModels);
	}

	private int getFramingType() {
		return eqpmtModel.getNodeModel().getFramingType();
	}

	/**
	 * Turns a null lookup into NoSuchElementException, which setAttrCellEditor catches. The
	 * UTableExt constructor does not catch it.
	 */
	public Attribute[] getAttributeArray(String name) throws NoSuchElementException {
		AttributeMaps amap = ElementDefaults.getAttributeMap(eqpmtModel);
		Attribute[] ret = amap.getAttributeArray(name);
		if (ret == null)
			throw new NoSuchElementException();
		return ret;
	}

	/**
	 * Attribute map keys are built as "DWDM." followed by the fully qualified class name.
	 */
	protected List getAttributeList(Class attClass) {
		AttributeMaps amap = ElementDefaults.getAttributeMap(eqpmtModel);
		return amap.getAttributeList("DWDM." + attClass.getName());
	}

	protected Attribute getAttribute(Class attClass, int val) {
		AttributeMaps amap = ElementDefaults.getAttributeMap(eqpmtModel);
		return amap.getAttributeForVal("DWDM." + attClass.getName(), val);
	}

	protected boolean queryRemainDirty() {
		return true;
	}

	/**
	 * Confirmation is asked only when some admin state changed to a form of OOS. If the user
	 * answers no, the method returns without applying and the pane stays dirty.
	 */
	public void applyChangesToModel() throws Exception {
		StringBuffer sb = new StringBuffer();
		boolean askForConfirm = false;

		if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {
			sb.append(AdminState.getBaseOosWarning(terms)).append('\n');
			askForConfirm = true;
		}

		if (askForConfirm) {
			sb.append(AdminState.getSevWarningMsg(dataModel, lineModels, false, true)).append("\n\n");
			sb.append(getApplyString(false));
			if (!SellatixDialog.yesNoDialog(this, sb.toString(), "Confirmation Dialog"))
				return;
		}

		dataModel.applyToModel();

		resetDirty();
	}

	/**
	 * Keeps the pane's dirty flag equal to the table model's, so editing a cell back to its loaded
	 * value clears it.
	 */
	public void tableChanged(TableModelEvent e) {
		if (dataModel.isDirty())
			setDirty();
		else
			resetDirty();
	}

	/**
	 * The refresh is handed to requestRefresh as a Runnable instead of being run in this call.
	 */
	protected void changeMessage(Observable s, Object arg) {
		requestRefresh(s, getRefreshThread(s));
	}

	private Runnable getRefreshThread(final Observable s) {
		return new Runnable() {
			public void run() {
				refreshLine(s);
			}
		};
	}

	/**
	 * The observable is looked up first among the line models and then among the optic models.
	 * Both arrays are indexed by row, so an optic model at index 3 refreshes row 3. The
	 * reach/wavelength editors are rebuilt because their choices combine every row's optics.
	 */
	protected void refreshLine(Observable s) {
		int idx = Arrays.asList(lineModels).indexOf(s);
		if (idx == -1)
			idx = Arrays.asList(opticModels).indexOf(s);
		if (idx != -1 && dataModel != null) {
			if (db.on())
				db.println("Refreshing Line " + idx);
			dataModel.refreshLineFromModel(idx);
			setOpticsExtCellEditor(8, getEqpmtModel(), opticModels, db);
			setOpticsExtCellEditor(9, getEqpmtModel(), opticModels, db);
		} else if (db.on())
			db.println("In DwdmLinePane changeMessage cannot find Model " + s);
	}

	/**
	 * The manager is reset only if it was ever created, so disposing a pane that was never shown
	 * creates nothing.
	 */
	public void dispose() {
		if (_obsMgr != null)
			_obsMgr.reset();
		super.dispose();
	}

	public void refreshFromModel() throws Exception {
		if (db.on())
			db.println("refreshing ");

		dataModel.refreshFromModel();
		resetDirty();
	}

	/**
	 * Notifications are let through only while the page is shown, and saved column layout is
	 * reapplied on every entry.
	 */
	public void enteringPage() throws Exception {
		if (notInited) 
			init();
		super.enteringPage();
		getObsMgr().setPassing(true);
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	/**
	 * Notifications stop and the current column layout is saved before the page is left.
	 */
	public void leavingPage() throws Exception {
		getObsMgr().setPassing(false);
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.leavingPage();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		setDirty();
	}

	/**
	 * A 10GE payload on any card other than TXP_MR_10E gets the HDGE help; a pane without
	 * equipment model gets the default help.
	 */
	public CSHelpID getHelpID() {
		if (eqpmtModel == null)
			return CSHelpConst.DwdmLinePane;

		boolean is10geGml = is10GEPayload() && (eqpmtModel.getEqType() != eEqType._TXP_MR_10E_LINE_CARD);

		return is10geGml ? CSHelpConst.DwdmHdgeLineProvPane : CSHelpConst.DwdmLinePane;
	}

	/**
	 * Table that picks editors per row for model columns 2 (admin state), 4 (ALS mode) and 7 (soak
	 * time); the four combo editors are built once here and shared by all rows.
	 */
	private class UTableExt extends UTable {
		private DefaultCellEditor tdmStateEditor;
		private DefaultCellEditor nonTdmStateEditor;
		private DefaultCellEditor tdmAlsEditor;
		private DefaultCellEditor nonTdmAlsEditor;
		private SoakTimeCellEditor soakTimeEditor;

		public UTableExt(DwdmLineProvTableModel dm) {
			super(dm);
			boolean ansi = AdminState.isANSI(getFramingType());

			tdmStateEditor = new DefaultCellEditor(getComboBoxFor(AdminState.getDefaultAdminStates(ansi)));
			nonTdmStateEditor = new DefaultCellEditor(getComboBoxFor(AdminState.getAdminStatesNoAINS(ansi)));
			tdmAlsEditor = new DefaultCellEditor(getComboBoxFor(getAttributeArray("AlsMode")));
			nonTdmAlsEditor = new DefaultCellEditor(getComboBoxFor(getAttributeArray("NoAutoAlsMode")));
			soakTimeEditor = new SoakTimeCellEditor(DwdmLinePane.this);
		}

		/**
		 * The view column is converted to a model index because removed columns shift view
		 * positions. For example, on an MXP_2_5G_10E card without a 10GE payload the view holds
		 * model columns 0 to 4 and 7, so view column 5 is model column 7. A null line model gets
		 * the non-TDM state and no-auto-ALS editors.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			boolean sonetLike = false;
			boolean isAutoAls = false;

			int modColInd = convertColumnIndexToModel(column);
			sonetLike = (lineModels[row] != null) ? lineModels[row].isSonetSdhPayload() : false;
			isAutoAls = (lineModels[row] != null) ? lineModels[row].supportsAutoALS() : false;

			if (modColInd == 2)
				return sonetLike ? tdmStateEditor : nonTdmStateEditor;
			else if (modColInd == 4)
				return isAutoAls ? tdmAlsEditor : nonTdmAlsEditor;
			else if (modColInd == 7)
				return soakTimeEditor;
			else
				return super.getCellEditor(row, column);
		}

		private int getFramingType() {
			return eqpmtModel.getNodeModel().getFramingType();
		}
	}

	protected DwdmModuleModel eqpmtModel;

	protected DwdmLineProvTableModel dataModel;

	protected AbstractDwdmLineModel[] lineModels;

	/**
	 * Parallel to lineModels; an entry stays null when that line's payload does not support the
	 * optics extension.
	 */
	OpticsProvExtModel[] opticModels;

	protected int numLines;

	protected static final SDebug db = new SDebug("DwdmLinePane");

	protected PaneType pt;

	private ObservableManager _obsMgr;

	/**
	 * Created on first use, with this pane as its owner.
	 */
	private ObservableManager getObsMgr() {
		if (_obsMgr == null)
			_obsMgr = new ObservableManager(this, true);
		return _obsMgr;
	}

	// Reach and wavelength columns are shown for every equipment type except these
	protected boolean isReachAndWave() {
		boolean ret = true;

		switch (eqpmtModel.getEqType()) {
		case eEqType._TXP_MR_10G_LINE_CARD:
		case eEqType._MXP_2_5G_10E_LINE_CARD:
			ret = false;
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * Rebuilds the array from scratch so its length always matches numLines after lineModels is
	 * replaced.
	 */
	private void updateOpticModels() {
		opticModels = new OpticsProvExtModel[numLines];

		for (int i = 0; i < numLines; i++) {
			InterfaceModel payloadModel = lineModels[i].getPayloadModel();
			if (payloadModel instanceof ISupportsOpticsProvExtModel) {
				opticModels[i] = (OpticsProvExtModel) ((ISupportsOpticsProvExtModel) payloadModel).getOpticsProvExtModel();
			}	
		}
	}
}
