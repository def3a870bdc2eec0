/*
 * Provisioning pane that shows one editable table row per Ethernet port, backed by an
 * EtherPortTableModel built from parallel arrays of port and line models. The constructor sets up
 * the column editors and drops any column whose choice list is unavailable; the encapsulation
 * column is kept only for the "15327" NE type. Each port model is observed, and a CHANGED notice
 * queues a refresh of that port's row, while table edits switch the pane's dirty state.
 * applyChangesToModel asks for confirmation before encapsulation changes or port disabling, then
 * writes the dirty rows back and finalizes bridge provisioning. refreshFromModel reloads every row
 * and hides or restores the priority and STP columns as the card mode changes.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
import sellatix.cms.idl.EtherMedia.eMauType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElAttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.EtherPortModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class EtherPortProvPane extends NodeProvPane implements TableModelListener {
	private EtherPortTableModel dataModel;
	/**
	 * Row i of the table is portModels[i]; applyChangesToModel also writes lineModels[i] for the
	 * same i, so lines must be at least as long as ports.
	 */
	private EtherPortModel[] portModels;
	private EtherLineModel[] lineModels;
	/**
	 * Taken from the first port's chassis, so every port is assumed to share one bridge; it is
	 * null when there are no ports.
	 */
	private IEtherBridgeModel bridgeModel;
	private TableColumn column = null;
	private EtherModuleModel eqpmtModel = null;
	private int numLines = 0;
	/**
	 * Bounds every per-row loop; it is 0 for a null port array, so those loops then do nothing.
	 */
	private int numPorts = 0;
	/**
	 * Holds the columns removed while in LINEAR_NO_SWITCH mode, so they can be added back when the
	 * mode changes.
	 */
	private ArrayList hiddenColumns = new ArrayList();

	// Column indices
	protected static final int PRIORITY_INDEX = 5;
	/**
	 * These are indices into dataModel.columnNames, not view positions; columns are looked up by
	 * name, so removing other columns does not shift them.
	 */
	private static final int STP_ENABLED_INDEX = 6;
	private static final int STP_STATE_INDEX = 7;
	protected static final int ENCAPSULATION_INDEX = 8;

	/**
	 * Starts as MULTI_CARD_SWITCH, so a first refresh that reports LINEAR_NO_SWITCH hides the
	 * switch-only columns.
	 */
	eCardMode curCardMode = eCardMode.MULTI_CARD_SWITCH;

	public EtherPortProvPane(String label, TabbedView parentView,
							 EtherLineModel[] lines, EtherPortModel[] ports) {
		super(label, parentView);

		Attribute[] array;
		this.portModels = ports;
		this.lineModels = lines;

		this.numLines = (lines == null) ? 0 : lines.length;
		this.numPorts = (ports == null) ? 0 : ports.length;

		if (this.numPorts > 0) {
			this.bridgeModel = ports[0].getChassis().getEtherBridgeModel();
		} else
			this.bridgeModel = null;

		// eqpmtModel stays null for any other UI model, which removes the MAU type column and
		// disables the encapsulation column below.
		if (getParentView().getUiModel() instanceof EtherModuleModel)
			eqpmtModel = (EtherModuleModel) getParentView().getUiModel();
		else if (db.on())
			db.println("Equipment Model is not EtherModuleModel");

		this.dataModel = new EtherPortTableModel(ports, lines, eqpmtModel);
		this.dataModel.addTableModelListener(this);

		this.table = new UTable(dataModel);

		// pull up a scroll pane so the user can scroll
		// through the lines if they've got a lot of lines on the
		// same module
		UScrollPane spane = new UScrollPane(table);

		this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		column = table.getColumn(dataModel.columnNames[0]);
		column.setCellEditor(new DefaultCellEditor(new JTextField()));
		column.setPreferredWidth(90);
		column.setCellRenderer(PORT_CELL_RENDERER);

		column = table.getColumn(dataModel.columnNames[1]);
		column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
		column.setPreferredWidth(150);
		
		column = table.getColumn(dataModel.columnNames[2]);
		array = null;
		// A null equipment model throws NoSuchElementException on purpose, so it shares the catch
		// path that removes the unsupported MAU type column.
		try {
			Attribute[] list = null;
			if (this.eqpmtModel != null) {
				List auxList = getAttributeList(eMauType.class, this.eqpmtModel.getEqType());
				list = (Attribute[]) auxList.toArray(new Attribute[0]);
			} else {
				if (db.on())
					db.println("Equipment Model is null");
				throw new NoSuchElementException();
			}
			array = list;
		} catch (NoSuchElementException nse) {
			if (db.on())
				db.println("In no such element exc");
			array = null;

			// Remove column since it is not supported
			this.table.removeColumn(column);
		}

		// A null array means the column was removed, so it gets no combo editor.
		if (array != null) {
			column.setCellEditor(new DefaultCellEditor(getComboBoxFor(array)));
			column.sizeWidthToFit();
		}

		column = table.getColumn(dataModel.columnNames[PRIORITY_INDEX]);
		try {
			array = getAttributeArray("EtherPriority");
		} catch (NoSuchElementException nse) {
			if (db.on())
				db.println("In no such element exc");
			array = null;

			// Remove column since it is not supported
			this.table.removeColumn(column);
		}

		if (array != null) {
			column.setCellEditor(new DefaultCellEditor(getComboBoxFor(array)));
			column.sizeWidthToFit();
		}


//		 For 15327 cards add encapsulations column

		boolean Enable_Encapsulation = eqpmtModel != null && eqpmtModel.getNodeModel().getNeType().equals("15327");


		// The encapsulation column is removed outright unless the node is a "15327"; otherwise it
		// is removed only when no "EtherEncapsulation" list exists.
		column = table.getColumn(dataModel.columnNames[ENCAPSULATION_INDEX]);
		if (Enable_Encapsulation == false) {
			this.table.removeColumn(column);
		} else {
			try {
				array = getAttributeArray("EtherEncapsulation");
			} catch (NoSuchElementException nse) {
				if (db.on())
					db.println("In no such element exc");
				array = null;

				// Remove column since it is not supported
				this.table.removeColumn(column);
			}
		}

		if (array != null) {
			column.setCellEditor(new DefaultCellEditor(getComboBoxFor(array)));
			column.sizeWidthToFit();
		}

		// Columns are fitted first, and any saved column preferences for this class are then
		// applied over that default layout.
		table.sizeColumnsToFit(-1);
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
		// Observers are registered only after dataModel exists, because update callbacks refresh
		// rows through it.
		registerForUpdates(); // ports
		add(spane);

		hiddenColumns.clear();
	}

	private UComboBox getComboBoxFor(Attribute[] array) {
		UComboBox box = new UComboBox(array);
		box.setEditable(false);
		return box;
	}

	protected ElAttributeMaps getAttributeMap() {
		return ElementDefaults.getAttributeMap(this.uiModel);
	}

	protected Attribute[] getAttributeArray(String key) {
		// Keys are prefixed with "ETHER.", so "EtherPriority" looks up "ETHER.EtherPriority".
		return getAttributeMap().getAttributeArray("ETHER." + key);
	}

	/**
	 * The key prefix follows the equipment type: 14 gives "ETHER100.", 15 gives "ETHER1000." and
	 * any other value gives "ETHER.", followed by the class name.
	 */
	protected List getAttributeList(Class clz, int eqType) {
		List list = null;
		switch (eqType) {
			case 14:
				list = getAttributeMap().getAttributeList("ETHER100." + clz.getName());
				break;
			case 15:
				list = getAttributeMap().getAttributeList("ETHER1000." + clz.getName());
				break;
			default:
				list = getAttributeMap().getAttributeList("ETHER." + clz.getName());
				break;
		}
		return list;
	}

	private void registerForUpdates() {
		if (portModels == null) return;
		for (int i = 0; i < this.numPorts; i++) {
			portModels[i].addObserver(this);
		}
	}

	private void unregisterForUpdates() {
		if (portModels == null) return;
		for (int i = 0; i < this.numPorts; i++) {
			portModels[i].deleteObserver(this);
		}
	}

	public void update(Observable ob, Object arg) {
		// Only an Integer equal to CHANGED triggers a refresh; every other notice is ignored.
		if (arg instanceof Integer && ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
			if (db.on())
				db.println("Got an Update Message for " + ob);
			// The row refresh runs later as a Runnable, which is why refreshLine checks again for
			// null models that destroy may have cleared.
			requestRefresh(ob, getRefreshThread(ob));
		}
	}

	private Runnable getRefreshThread(final Observable ob) {
		return new Runnable() {
			public void run() {
				refreshLine(ob);
			}
		};
	}

	protected void refreshLine(Observable ob) {
		if (portModels == null) {
			if (db.on())
				db.println("refreshLine: portModels is null!!");
			return;
		}
		// The row to refresh is the observable's position in portModels; an unknown observable
		// gives -1 and is skipped.
		int index = Arrays.asList(portModels).indexOf(ob);
		if ((index == -1) || dataModel == null) {
			if (db.on())
				db.println("In EtherPortProvPane changeMessage cannot find Model " + ob);
			return;
		}
		if (db.on())
			db.println(" Refreshing Line " + index);
		dataModel.refreshLineFromModel(index);
	}

	/**
	 * Clean up.
	 */
	public void destroy() {
		// Preferences are saved and observers removed before the arrays are nulled, because
		// unregisterForUpdates returns early once portModels is null.
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		unregisterForUpdates();
		if (dataModel != null) {
			dataModel.removeTableModelListener(this);
			dataModel.destroy();
			dataModel = null;
		}
		this.portModels = null;
		this.lineModels = null;
		super.destroy();
	}

	/**
	 * Marks the pane dirty if any changed row holds unapplied edits.
	 */

	public void tableChanged(TableModelEvent e) {
		if (db.on())
			db.println(">>> tableChanged()");
		// With no ports there are no rows, so the dirty state is left unchanged.
		if (this.numPorts == 0) return;

		// One dirty row in the table is enough to mark the pane dirty. Only a table with
		// no dirty rows clears it.
		for (int row = 0; row < this.numPorts; row++) {
			if (dataModel.isRowDirty(row)) {
				setDirty();
				return;
			}
		}
		resetDirty();
	}

	protected boolean queryRemainDirty() {
		return true;
	}

	public void applyChangesToModel() throws sellatix.cms.model.InvalidMauType,
			sellatix.cms.idl.Epos.xNoMoreSpanningTree,
			sellatix.cms.idl.Epos.xVlanSpanningTreeViolation,
			sellatix.cms.model.NoSuchInterface,
			sellatix.util.AnnotatedException {
		try {
			this.setCursor(Cursor.WAIT_CURSOR);

			// Make certain user means to disable ports.
			boolean disabledAny = false;
			boolean ask_warning = false;
			
			// For 15327
			boolean Enable_Encapsulation = this.eqpmtModel.getNodeModel().getNeType().equals( "15327" );

			for (int i = 0; i < numPorts; i++) {


				if (dataModel.isRowDirty(i)) {
					// A port counts as disabled when its dirty row shows it off but the port model
					// still has it on. For example, a row edited from enabled to disabled sets the
					// flag, and once set it stays true for the rest of the loop.
					if (true == disabledAny || (false == dataModel.getPortAdminInfo(i).portEnabled
							&& true == portModels[i].getBridgePortAdminInfo().portEnabled))
						disabledAny = true;
				}

				// If enable encapsulations, ask warning message for 15327 only
				// Also ask if encapsulation changed
				if( Enable_Encapsulation == true )
					if( dataModel.getPortAdminInfo(i).encapType != portModels[i].getBridgePortAdminInfo().encapType )
						ask_warning = true;
			}

			// First warning for encapsulation type change in 15327 cards

			if( ask_warning == true )
				if( SellatixDialog.yesNoDialog(this, EMC.WID_ENCAP_TYPE_CHANGE +
						"\n\nApply changes?", "Confirmation Dialog") == false )
					return;

			// Now warning for disable

			if (true == disabledAny) {
				// Declining either prompt returns before anything is written, and the finally
				// block still restores the cursor.
				if (!SellatixDialog.yesNoDialog(this, "Some lines are being disabled. Apply changes?",
						"Confirmation Dialog"))
					return;
			}

			// Set each row of dirty data
			for (int i = 0; i < this.numPorts; i++) {
				if (dataModel.isRowDirty(i)) {
					if (db.on()) db.println("Setting row " + i);
					// Each dirty row writes alias, bridge port info and line info in that order
					// through the NoProv setters; finalizePortProvisioning then runs once after
					// every row.
					lineModels[i].setAlias(dataModel.getPortName(i));
					portModels[i].setBridgePortAdminInfoNoProv(dataModel.getPortAdminInfo(i));
					lineModels[i].setLineAdminInfoNoProv(dataModel.getLineAdminInfo(i));
				}
			}
			// Dirty flags are cleared only after every write succeeds; if a write throws, the rows
			// stay dirty.
			dataModel.resetRowDirty();
			if (this.bridgeModel != null)
				this.bridgeModel.finalizePortProvisioning();
		} catch (sellatix.cms.idl.Epos.xVlanHardwareViolation exc) {
			// A VLAN hardware violation is rethrown as an AnnotatedException that carries a
			// user-readable explanation.
			throw new sellatix.util.AnnotatedException(
					"This card does not allow more than one\n" +
							"enabled port to be a member of the same VLAN.\n\n" +
							"Put the ports in different VLANs before enabling them.\n",
					exc);
		} finally {
			this.setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	/**
	 * Shows an error dialog. A VLAN/Spanning Tree violation gets
	 * its own dialog; anything else goes to the default handler.
	 */
	protected void displayErrorDialog(Pane invoker,
									  Exception exc, EID errid) {
		// A VLAN/Spanning Tree violation always shows the STP-enable-failed message, whatever
		// errid was passed.
		if (exc instanceof xVlanSpanningTreeViolation)
			displayVlanStpError(bridgeModel.getNodeModel(), invoker,
					EMC.EID_STP_ENABLE_FAILED);
		else
			super.displayErrorDialog(invoker, exc, errid);
	}

	public static void displayVlanStpError(INodeModel nodeModel,
										   Pane pane, EID errorID) {
		JDialog dialog = null;
		IUiToolkit toolkit = nodeModel.getUiToolkit();
		// The guest dialog is requested with selector 1; when no toolkit or dialog is available,
		// only "Close" is offered.
		if (toolkit != null)
			dialog = toolkit.getGuestDialog(1, pane, new Object[]{nodeModel});
		String cancel = "Close";
		String viewTable = "View Table";
		String[] options = null;
		if (dialog != null)
			options = new String[]{viewTable, cancel};
		else
			options = new String[]{cancel};
		// errorDialog returns the chosen option index. Index 0 is "View Table" only when two
		// options exist, and with a single option index 0 is "Close", so the length check keeps
		// the absent dialog from being shown.
		if (SellatixDialog.errorDialog(pane, ErrorMsg.getString(errorID),
				"VLAN/Spanning Tree Violation",
				options, cancel) == 0)
			if (options.length > 1)
				dialog.show();
	}

	public void refreshFromModel() {
		eCardMode newCurMode = null;
		if (dataModel != null) {
			try {
				// If the mode cannot be read, newCurMode stays null, and curCardMode later becomes
				// null as well.
				newCurMode = eqpmtModel.getEtherCardMode();
			} catch (xNoSuchEquipment exc) {
				if (db.on) {
					db.println("Error in getting connectionList " + exc);
					SDebug.printStackTrace(exc);
				}
			}
			// Reloading every row and then clearing the dirty flags discards any unapplied edits.
			dataModel.refresh();
			dataModel.resetRowDirty();

			if (newCurMode != curCardMode) {
				// Entering LINEAR_NO_SWITCH hides the priority, STP enabled and STP state columns
				// and keeps them in hiddenColumns.
				if (newCurMode == eCardMode.LINEAR_NO_SWITCH) {
					TableColumn priorityColumn = table.getColumn(dataModel.columnNames[PRIORITY_INDEX]);
					TableColumn stpEnabledColumn = table.getColumn(dataModel.columnNames[STP_ENABLED_INDEX]);
					TableColumn stpStateColumn = table.getColumn(dataModel.columnNames[STP_STATE_INDEX]);
					hiddenColumns.add(priorityColumn);
					hiddenColumns.add(stpEnabledColumn);
					hiddenColumns.add(stpStateColumn);
					table.removeColumn(priorityColumn);
					table.removeColumn(stpEnabledColumn);
					table.removeColumn(stpStateColumn);
				} else if (curCardMode == eCardMode.LINEAR_NO_SWITCH) {
					TableColumn tc = null;
					// addColumn appends each restored column at the right edge. Walking the list
					// backwards brings them back in the order STP state, STP enabled, priority.
					for (int i = hiddenColumns.size() - 1; i >= 0; i--) {
						tc = (TableColumn) hiddenColumns.get(i);
						table.addColumn(tc);
						hiddenColumns.remove(i);
					}
					table.sizeColumnsToFit(-1);
				}
				curCardMode = newCurMode;
			}
		}
	}

	public void enteringPage() throws Exception {
		super.enteringPage();
		// Column preferences are restored on entering the page and saved on leaving it, so layout
		// changes carry over between visits.
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
	}

	public void leavingPage() throws Exception {
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.leavingPage();
	}

	/**
	 * Debug output from this pane is gated on this channel being enabled.
	 */
	private static final SDebug db = new SDebug("EtherProvPane");

	public CSHelpID getHelpID() {
		return CSHelpConst.EtherPortProvPane;
	}
}
