/*
 * Provides the editable provisioning table for one module's TDM lines, keeping a TdmLineTableModel
 * in step with an array of TdmLineModel objects. The constructor stores the models, derives
 * matching optics extension models, registers the lines with an ObservableManager and then builds
 * the table, whose columns are set up or removed by fixed model index according to the pci flags
 * and the module's equipment type. Edits make the pane dirty through tableChanged and
 * propertyChange, and applyChangesToModel asks the user to confirm risky changes before writing
 * the table back. Model notifications reach changeMessage and refresh one row, while setLineModels
 * swaps the whole line set.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOpticsProvExtModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.OpticsProvExtModel;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.OpticsProvExtHelper;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.VariComboBoxCellEditor;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractCellEditor;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TdmLineProvPane extends NodeProvPane implements TableModelListener,
		PropertyChangeListener, ActionListener {

	/**
	 * Row i of the table stands for lineModels[i]; refreshLine, getNumHo and actionPerformed all
	 * index this array by table row, so its order must match the rows of dataModel.
	 */
	protected TdmLineModel[] lineModels;
	/**
	 * Derived from lineModels and recomputed whenever they are replaced, so the reach and
	 * wavelength editors are built from the current lines.
	 */
	protected IOpticsProvExtModel[] opticModels;
	protected TdmLineTableModel dataModel;

	public TdmLineProvPane(String title, TabbedView ent,
			TdmLineModel[] lineModels, TdmLineTableModel dataModel) {
		super(title, ent);
		// Fields are assigned before initProvPane because column set-up reads dataModel and
		// opticModels.
		this.lineModels = lineModels;
		this.dataModel = dataModel;
		this.opticModels = OpticsProvExtModel.getModels(lineModels);
		// getObsMgr creates the manager on first use, so the lines are registered before the table
		// exists.
		getObsMgr().setObservable(lineModels);
		initProvPane();
	}

	protected ModuleModel getEqpmtModel() {
		return (ModuleModel) getUiModel();
	}

	private void initProvPane() {
		dataModel.addTableModelListener(this);
		// The table must exist before customizeProvPane, since every column step looks columns up
		// in it.
		table = new UTable(dataModel);
		add(new UScrollPane(table), BorderLayout.CENTER);
		customizeProvPane();
		registerWithModel();
	}

	/**
	 * Removes or disables columns of the table according to user privileges,
	 * card type, etc Make specific column width changes
	 */
	private void customizeProvPane() {
		// Only single cells can be selected, not whole rows or columns.
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(true);

		// port column
		TableColumn portColumn = table.getColumn(dataModel.columnNames[0]);
		portColumn.setMinWidth(90);
		portColumn.setCellRenderer(PORT_CELL_RENDERER);
		TableColumn trailLabelColumn = table.getColumn(dataModel.columnNames[1]);

		trailLabelColumn.setCellEditor(new DefaultCellEditor(
				new FixedLengthField(32)));
		trailLabelColumn.setPreferredWidth(150);
		TableColumn trailModeColumn = table.getColumn(dataModel.columnNames[3]);
		trailModeColumn.setMinWidth(100);

		TableColumn trailModeSonetColumn = table
				.getColumn(dataModel.columnNames[4]);
		trailModeSonetColumn.setMinWidth(130);

		// Model column 8 is never shown in this pane.
		removeColumn(8);

		if (pci.showPjMon()) {
			TableColumn pjmonColumn = table
					.getColumn(dataModel.columnNames[14]);
			pjmonColumn.setCellEditor(new PJMonitorCellEditor());
			pjmonColumn.setCellRenderer(new SonetMonitorCellRenderer());
		} else
			removeColumn(14);

		// Admin state editing uses column 3 on every card, so it is set here rather than in
		// prepareColumns.
		setCellEditorAdminState();

		// The pane is passed to the soak time editor; the minimum width is the editor's preferred
		// width plus 10, so a preferred width of 80 gives 90.
		SoakTimeCellEditor soakTimeCellEditor = new SoakTimeCellEditor(this);
		TableColumn wtrColumn = table.getColumn(dataModel.columnNames[17]);
		wtrColumn.setCellEditor(soakTimeCellEditor);
		wtrColumn.setMinWidth(soakTimeCellEditor.getPreferredWidth() + 10);

		// SSM "Show" button column
		if (pci.showSSM()) {
			TableColumn syncStatusMessageMode = table
					.getColumn(dataModel.columnNames[19]);
			// Each cell paints a Show button; clicking it while the cell is edited calls
			// actionPerformed on this pane.
			syncStatusMessageMode
					.setCellRenderer(new ShowButtonCellRenderer("Show"));
			syncStatusMessageMode
					.setCellEditor(new ShowButtonCellEditor(
							getButtonForSyncMsg()));
		} else
			removeColumn(19);

		if (!pci.showType()) {
			removeColumn(18);
		}

		// Reach and wavelength columns exist only for pluggable carrier modules, as decided by
		// isReachAndWave.
		if (isReachAndWave()) {
			setOpticsExtCellEditor(21,
					getEqpmtModel(), opticModels, db);
			setOpticsExtCellEditor(22,
					getEqpmtModel(), opticModels, db);
		} else {
			removeColumn(21);
			removeColumn(22);
		}

		// Card-specific changes run after the common set-up, and the saved column preferences are
		// applied last so they act on the final set of columns.
		prepareColumns();

		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
	}

	/**
	 * Falls back to SONET when the lookup throws AnnotatedException, so callers always get a
	 * framing type.
	 */
	private FramingType getFramingType(INodeModel node) {
		FramingType ft = FramingType.SONET;
		try {
			ft = (FramingType) Model.getFramingType(node);
		} catch (AnnotatedException e) {
			db.println("Could not get framing type. Assuming SONET");
		}
		return ft;
	}

	/**
	 * Card-specific column customizations; subclasses may override.
	 */
	protected void prepareColumns() {
		// Model columns 15 and 16 are never shown here; subclasses can override prepareColumns to
		// change this.
		removeColumn(15);
		removeColumn(16);

		// Column 2 is kept only for PluggableCarrierModel modules.
		if (!(getUiModel() instanceof PluggableCarrierModel)) {
			removeColumn(2);
		}

		// Decides whether column 7 stays: true when pci.is600() holds or the card is one of the
		// three listed types; for an OC48 line card the shelf's manufacturing data entry at slot -
		// 1 is read, so slot 3 reads entry 2, and the flag is set if it contains "AS". A slot of 0
		// or less skips the check.
		boolean s20hwlspe = false;
		{
			boolean fqshelfconfig = this.pci.is600();
			ModuleModel eqpmtModel = getEqpmtModel();
			if (fqshelfconfig || (eqpmtModel.getEqType() == eEqType._MRC_12_LINE_CARD)
					|| (eqpmtModel.getEqType() == eEqType._OC192_LINE_CARD)
					|| (eqpmtModel.getEqType() == eEqType._OC192_XFP_LINE_CARD))
				s20hwlspe = true;
			else if (eqpmtModel.getEqType() == eEqType._OC48_LINE_CARD) {
				int slot = eqpmtModel.getSlot();
				int shelfID = eqpmtModel.getShelfId();
				ArrayList massinfo = eqpmtModel.getNodeModel().getMfgData(
						shelfID);
				if (slot > 0) {
					String massId = (String) massinfo.get(slot - 1);
					if (massId != null && massId.indexOf("AS") != -1)
						s20hwlspe = true;
				}
			}
		}

		if (getEqpmtModel().getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD) {
			removeColumn(13);
		}

		TableColumn modeStringColumn = table.getColumn(dataModel
				.getColumnName(7));

		// The editor is installed before the check below, which may still remove the column.
		modeStringColumn.setCellEditor(new DefaultCellEditor(
				getComboBoxFor(TdmLineTableModel.blsrAttrs)));
		modeStringColumn.sizeWidthToFit();

		if (!s20hwlspe)
			removeColumn(7);

		// do special stuff for ALS mode
		if (getEqpmtModel().supportsAls())
			setAttrCellEditor(20, "AlsMode");

		// if this is not an ALS card, remove ALS mode column
		if (!getEqpmtModel().supportsAls())
			removeColumn(20);

		// setAttrCellEditor removes the column itself if no attribute array exists for the name.
		setAttrCellEditor(5, "declareSfBerLevel");
		setAttrCellEditor(6, "declareSdBerLevel");

		if (pci.showType()) {
			TableColumn sdhModeColumn = table
					.getColumn(dataModel.columnNames[18]);
			sdhModeColumn.setCellEditor(new DefaultCellEditor(
					getComboBoxFor(TdmLineTableModel.sdhSonetAttrs)));

			// For SDH framing the custom editor is cleared, so JTable falls back to its default
			// editor for the column's class.
			if (getFramingType(getEqpmtModel().getNodeModel()).isSdh())
				sdhModeColumn.setCellEditor(null);

			sdhModeColumn.sizeWidthToFit();
		}

		// Admin SSM columns: set up the receive editor when shown,
		// otherwise remove both columns
		if (pci.showAdminSSM()) {
			TableColumn adminSSMReceiveColumn = table
					.getColumn(dataModel.columnNames[11]);
			adminSSMReceiveColumn.setCellEditor(new DefaultCellEditor(
					getComboBoxFor(dataModel.getQualityAttributes())));
		} else {
			removeColumn(11);
			removeColumn(12);
		}
	}

	/**
	 * Used to customize attribute combo boxes. Will remove columns if there are
	 * no attributes to display
	 */
	protected void setAttrCellEditor(int colIndex, String attrName) {
		// Lookup by header name happens before the try, so only a missing attribute array is
		// handled below.
		TableColumn aColumn = table.getColumn(dataModel.columnNames[colIndex]);

		try {
			Attribute allAttrs[] = getAttributeArray(attrName);
			aColumn.setCellEditor(new DefaultCellEditor(
					getComboBoxFor(allAttrs)));
			aColumn.sizeWidthToFit();
			// Pins the preferred width to the width found by sizeWidthToFit so later layout keeps
			// it.
			aColumn.setPreferredWidth(aColumn.getWidth());
		} catch (NoSuchElementException nseExc) {
			if (db.on())
				db.println("Warning: cannot find attributes for " + attrName);
			// nothing to offer in this column, so remove it
			table.removeColumn(aColumn);
		}
	}

	/**
	 * Allows a table column cell to contain one of many comboBoxes, depending
	 * on which row is in question
	 */
	protected void setOpticsExtCellEditor(int colIndex, ModuleModel ptrModel,
			IOpticsProvExtModel[] theLines, SDebug theDb) {
		// Does nothing unless the module is a pluggable carrier, so the calls from refreshLine and
		// setLineModels have no effect on other cards.
		if (isReachAndWave()) {
			int width = 90;
			TableColumn aColumn = table
					.getColumn(dataModel.columnNames[colIndex]);
			// VariComboBoxCellEditor gets one attribute array per row, letting each line offer its
			// own reaches or wavelengths.
			Attribute allAttrs[][] = null;

			// column indexes are hardcoded to the table model's layout
			switch (colIndex) {
			case 21:
				allAttrs = OpticsProvExtHelper.getCombinedReaches(ptrModel,
						theLines, theDb);
				break;

			case 22:
				allAttrs = OpticsProvExtHelper.getCombinedWavelengths(ptrModel,
						theLines, theDb);
				// Wavelength values get a minimum width of 100 instead of the default 90.
				width = 100;
				break;

			default:
				break;
			}

			aColumn.setCellEditor(new VariComboBoxCellEditor(allAttrs));
			aColumn.sizeWidthToFit();
			aColumn.setMinWidth(width);
		}
	}

	/**
	 * Select Admin State from all choices to be placed in JComboBox
	 */
	protected void setCellEditorAdminState() {
		TableColumn aColumn = table
				.getColumn(dataModel.columnNames[3]);
		// Whether the ANSI admin state set is used depends on the node's framing type.
		boolean uses_ANSI = AdminState.isANSI(getUiModel().getNodeModel()
				.getFramingType());
		AdminState allAttrs[] = AdminState.getDefaultAdminStates(uses_ANSI);
		aColumn.setCellEditor(new DefaultCellEditor(getComboBoxFor(allAttrs)));
		aColumn.sizeWidthToFit();
		aColumn.setPreferredWidth(aColumn.getWidth());
	}

	/**
	 * Removes a column from the table view.
	 */
	protected void removeColumn(int colIndex) {
		// Looks the view column up by the model's header name and drops it from the view only; the
		// model keeps the data.
		TableColumn aColumn = table.getColumn(dataModel.getColumnName(colIndex));
		table.removeColumn(aColumn);
	}

	/**
	 * Builds a non-editable JComboBox from an Attribute array.
	 */
	private JComboBox getComboBoxFor(Attribute[] attrs) {
		JComboBox aComboBox = new JComboBox(attrs);
		// Combos are not editable, so a cell can only take one of the listed values.
		aComboBox.setEditable(false);
		return aComboBox;
	}

	/**
	 * Returns JComboBox for an array of admin states. Allows customizing admin
	 * states for application (ANSI vs. Non-ANSI)
	 */
	private JComboBox getComboBoxFor(AdminState[] attrs) {
		JComboBox aComboBox = new JComboBox(attrs);
		aComboBox.setEditable(false);
		return aComboBox;
	}

	/**
	 * Returns an AttributeMap (map of attribute name with array of actual
	 * values) for the subclass.
	 * 
	 * @return currently an <code>AttributeMaps</code>
	 */
	protected AttributeMaps getAttributeMap() {
		// The map comes from ElementDefaults for this module; subclasses may supply another map.
		return ElementDefaults.getAttributeMap(getEqpmtModel());
	}

	/**
	 * Return an Attribute[] for the given name, looked up in the AttrMaps
	 * returned by <code>getAttributeMap()</code>.
	 * 
	 * @return	the array of permitted values
	 * @throws	NoSuchElementException
	 *			if no attribute array is found with the given name.
	 */
	public Attribute[] getAttributeArray(String key)
			throws NoSuchElementException {
		// A null result becomes NoSuchElementException, which setAttrCellEditor catches to drop
		// the column.
		Attribute[] attributes = getAttributeMap().getAttributeArray(key);
		if (attributes == null)
			throw new NoSuchElementException();
		return attributes;
	}

	/**
	 * Overrides NodeProvPane's function; always returns true.
	 */
	protected boolean queryRemainDirty() {
		return true;
	}

	/**
	 * Sets data in <code>LineModels</code> to those in the
	 * <code>dataModel</code> if verification succeeds.
	 */
	public void applyChangesToModel() throws Exception {
		// Up to three checks add lines to one message: an admin state change to a form of OOS, a
		// media change, and loopback that must be removed. With none of them the changes are
		// applied without a dialog. If only media changed, the message is the media line, a blank
		// line and getApplyString().
		StringBuffer message = new StringBuffer();
		boolean showWarningButtons = false;
		boolean isOOSNotDegraded = false;

		//Change in admin state to out-of-service (OOS)
		if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {
			message.append(AdminState.getBaseOosWarning(terms)).append('\n');
			isOOSNotDegraded = true;
		}

		// Change in line media
		if (dataModel.mediaChanged()) {
			message.append("Some lines have their media changed.").append('\n');
			showWarningButtons = true;
		}

		// Line has loopback
		if (AdminState.needRemoveLoopback(dataModel, lineModels)) {
			message
					.append(
							"Some lines will be removed from loopback since their new state does not allow loopback.")
					.append('\n');
			showWarningButtons = true;
		}

		if (showWarningButtons || isOOSNotDegraded) {
			boolean displayAdminStateWarning = true;
			// With an OOS change a severity warning is appended, and getApplyString(false) is used
			// instead of the plain apply text.
			if (isOOSNotDegraded) {
				String adminStateWarning = AdminState.getSevWarningMsg(dataModel, lineModels,
						showWarningButtons);
				displayAdminStateWarning = false;
				message.append(adminStateWarning).append("\n");
			}
			// extra text when a line goes OOS while its peer is in service

			if (AdminState.adminStateChangedToFormOfOOSWhilePeerIsIS(dataModel,
					lineModels))
				message.append(getSplitterString());

			message.append("\n");

			if (displayAdminStateWarning == false)
				message.append(getApplyString(displayAdminStateWarning));
			else
				message.append(getApplyString());

			if (!SellatixDialog.yesNoDialog(this, message.toString(),
					"Confirmation Dialog")) {
				// Declining returns early, so the models are untouched and the pane stays dirty.
				return;
			}
		}

		// If applyToModel throws, the exception leaves this method before resetDirty, so the pane
		// stays dirty.
		dataModel.applyToModel();

		resetDirty();
	}

	/**
	 * Will listen to data model of Table for changes. If anything changes the
	 * pane will thus become dirty.
	 */
	public void tableChanged(TableModelEvent e) {
		// Dirty state follows dataModel.isDirty, so undoing every edit makes the pane clean again.
		if (dataModel.isDirty())
			setDirty();
		else
			resetDirty();
	}

	/**
	 * Called by ObservableManager when model indicates a change to it by
	 * calling <code>setChanged()</code>.
	 */
	protected void changeMessage(Observable whichModel, Object arg) {
		// The argument is ignored; the refresh of the changed line is handed to requestRefresh as
		// a Runnable.
		requestRefresh(whichModel, getRefreshThread(whichModel));
	}

	/**
	 * Generates a task that refreshes the line for the given model.
	 */
	private Runnable getRefreshThread(final Observable whichModel) {
		return new Runnable() {
			public void run() {
				refreshLine(whichModel);
			}
		};
	}

	/**
	 * Reloads the table from the line models.
	 */
	public void refreshFromModel() {
		// After reloading all rows the optics editors are rebuilt, because their choices are taken
		// from the current line data.
		dataModel.refreshFromModel();

		if (isReachAndWave()) {
			setOpticsExtCellEditor(21,
					getEqpmtModel(), opticModels, db);
			setOpticsExtCellEditor(22,
					getEqpmtModel(), opticModels, db);
		}

		resetDirty();
	}

	/**
	 * Updates line data model with a single line's contents Called by
	 * ObservableManager through
	 * <code>changeMessage(Observable whichModel, Object arg)</code>.
	 */
	protected void refreshLine(Observable whichModel) {
		// indexOf compares with equals; the index found is used as the table row, and a model not
		// in the array is only logged.
		int modelIndex = Arrays.asList(lineModels).indexOf(whichModel);
		if (modelIndex != -1) {
			if (db.on())
				db.println("Refreshing Line " + modelIndex);
			dataModel.refreshLineFromModel(modelIndex);
			setOpticsExtCellEditor(21,
					getEqpmtModel(), opticModels, db);
			setOpticsExtCellEditor(22,
					getEqpmtModel(), opticModels, db);
		} else {
			if (db.on())
				db.println("In TdmLineProvPane changeMessage cannot find Model "
						+ whichModel);
		}
	}

	/**
	 * Replaces the current <code>TdmLineModel[]</code> with the
	 * models contained in the <code>OcnLineUpdate</code> object.
	 */
	protected void refreshMyLines(Object arg) {
		// Only OcnLineUpdate arguments replace the lines; anything else is ignored.
		if (arg instanceof OcnLineUpdate) {
			setLineModels((TdmLineModel[])((OcnLineUpdate) arg).getModels());
		}
	}

	/**
	 * Replaces the current <code>TdmLineModel[]</code> in
	 * <code>lineModels</code> in all Line Models.
	 */
	protected void setLineModels(TdmLineModel[] newModels) {
		// The old lines are unregistered before the array is replaced so their notifications stop,
		// and opticModels is recomputed before the optics editors are rebuilt from it.
		getObsMgr().removeObservable(lineModels);
		lineModels = newModels;
		this.opticModels = OpticsProvExtModel.getModels(lineModels);
		getObsMgr().addObservable(lineModels);
		dataModel.refreshMyLines(lineModels);

		setOpticsExtCellEditor(21, getEqpmtModel(),
				opticModels, db);
		setOpticsExtCellEditor(22,
				getEqpmtModel(), opticModels, db);
	}

	/**
	 * Clean up code in case deleted. Resets the observable manager and saves
	 * the column preferences.
	 */
	public void dispose() {
		// Reads the field directly so dispose never creates a manager just to reset it; column
		// preferences are saved before the parent cleans up.
		if (_obsMgr != null) {
			_obsMgr.reset();
		}
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.dispose();
	}

	public void enteringPage() throws Exception {
		// Saved column preferences are restored on entry, and notifications are passed on only
		// after the parent's entry work.
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());

		super.enteringPage();

		getObsMgr().setPassing(true);
	}

	public void leavingPage() throws Exception {
		// Notifications stop first, then the column layout is saved for the next visit.
		getObsMgr().setPassing(false);
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.leavingPage();
	}

	/**
	 * Marks the pane dirty on any property change from the cell editing
	 * components.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// Any property change sets the pane dirty; nothing here clears it again.
		setDirty();
	}

	/**
	 * Renders a monitor value of 0 as "Off".
	 */
	class SonetMonitorCellRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			Object newValue = value;
			if (value instanceof Integer && ((Integer) value).intValue() == 0) {
				newValue = "Off";
			}
			return super.getTableCellRendererComponent(table, newValue, isSelected,
					hasFocus, row, column);
		}
	}

	/**
	 * Builds a new combo for each edit whose items run from 0 to the row's numHo, so numHo 2
	 * offers Off, 1 and 2; the delegate reads and writes the combo's selected item.
	 */
	class PJMonitorCellEditor extends DefaultCellEditor {
		public PJMonitorCellEditor() {
			super(new JComboBox());
			delegate = new DefaultCellEditor.EditorDelegate() {
				public void setValue(Object value) {
					((JComboBox) editorComponent).setSelectedItem(value);
				}

				public Object getCellEditorValue() {
					return ((JComboBox) editorComponent).getSelectedItem();
				}

				public boolean shouldSelectCell(EventObject anEvent) {
					// Drag events do not select the cell; every other event does.
					if (anEvent instanceof MouseEvent) {
						MouseEvent e = (MouseEvent) anEvent;
						return e.getID() != MouseEvent.MOUSE_DRAGGED;
					}
					return true;
				}

				public boolean stopCellEditing() {
					// Only an editable combo needs its typed text committed before editing stops.
					if (((JComboBox) editorComponent).isEditable()) {
						// Commit edited value.
						((JComboBox) editorComponent)
								.actionPerformed(new ActionEvent(
										PJMonitorCellEditor.this, 0, ""));
					}
					return super.stopCellEditing();
				}
			};
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			// The editor component is replaced on each call so the item list matches the row being
			// edited.
			editorComponent = getEditorComponent(row);
			delegate.setValue(value);
			return editorComponent;
		}

		public JComboBox getEditorComponent(int row) {
			int maxNumHo = getNumHo(row);
			JComboBox combo = new JComboBox();
			for (int i = 0; i <= maxNumHo; i++)
				combo.addItem(Integer.valueOf(i));

			combo.setRenderer(new PJMonitorListCellRenderer());
			combo.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
			// With the delegate as listener, choosing an item ends editing through
			// DefaultCellEditor's delegate.
			combo.addActionListener(delegate);
			return combo;
		}

	}

	/**
	 * On any exception the error is logged and shown, and 0 is returned, so the combo then offers
	 * only Off.
	 */
	private int getNumHo(int row) {
		int maxNumHo = 0;
		try {
			maxNumHo = lineModels[row].numHo();
		} catch (Exception e) {
			db.println("Caught exception in getPJMonitorCombo");
			SDebug.printStackTrace(e);
			ErrorMsg.displayError(this, EMC.EID_FAIL_NBR_HOS_FOR_LINE);
		}
		if (db.on())
			db.println("Num Ho = " + maxNumHo);
		return maxNumHo;
	}

	class PJMonitorListCellRenderer extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			Object newValue = value;
			if (value instanceof Integer && ((Integer) value).intValue() == 0) {
				newValue = "Off";
			}
			return super.getListCellRendererComponent(list, newValue, index, isSelected,
					cellHasFocus);
		}
	}

	private JButton getButtonForSyncMsg() {
		JButton showSSMButton = new JButton("Show");
		// The pane listens to the button, so a click reaches actionPerformed.
		showSSMButton.addActionListener(this);
		return showSSMButton;
	}

	public void actionPerformed(ActionEvent e) {
		setCursor(Cursor.WAIT_CURSOR);
		SyncStatusMsgDialog dialog = SyncStatusMsgDialog.instance(
				JOptionPane.getFrameForComponent(this),
				"Synchronization Status Message");
		// The line is chosen by the row being edited, which is the row whose Show button was
		// clicked.
		TdmLineModel m = lineModels[getTable().getEditingRow()];
		dialog.setTdmLineModel(m);
		dialog.show();
		setCursor(Cursor.DEFAULT_CURSOR);
	}

	/**
	 * Appended only when a line goes OOS while its peer is in service; this pane adds no text and
	 * subclasses may override.
	 */
	protected String getSplitterString() {
		return "";
	}

	/**
	 * Returns the same button for every cell and ignores the cell value.
	 */
	class ShowButtonCellRenderer extends JButton implements TableCellRenderer {
		public ShowButtonCellRenderer(String label) {
			super(label);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean selected, boolean hasFocus, int row,
				int column) {
			return this;
		}
	}

	/**
	 * Every edited cell gets the one button passed in, which getButtonForSyncMsg wires to this
	 * pane.
	 */
	class ShowButtonCellEditor extends AbstractCellEditor {
		private JButton editor;

		public ShowButtonCellEditor(JButton b) {
			super();
			editor = b;
		}

		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			return editor;
		}
	}

	protected boolean isReachAndWave() {
		return this.getEqpmtModel() instanceof PluggableCarrierModel;
	}

	public CSHelpID getHelpID() {
		return CSHelpConst.TdmLineProvPane;
	}

	/**
	 * Created on first use so the constructor can register lines through it.
	 */
	protected ObservableManager getObsMgr() {
		if (_obsMgr == null)
			_obsMgr = new ObservableManager(this, true);
		return _obsMgr;
	}

	private ObservableManager _obsMgr;
	/**
	 * Debug output shared by all instances; messages are printed only when db.on() is checked or
	 * via db.println directly.
	 */
	final static SDebug db = new SDebug("TdmLineProvPane");
}
