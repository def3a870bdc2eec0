package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EtherLineUpdate;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Maintenance table for the ASAP Ethernet lines: one row per line, with admin state and loopback
 * type editable; listens to its own table model to keep the pane's dirty flag in step with the
 * edited rows.
 */
public class AsapEtherLineMaintPane extends NodeProvPane implements TableModelListener {

	/** Data routines for the gui */
	private AsapEtherLineMaintTableModel dataModel = null;

	/** Array of AsapEtherLine Models displayed in this table */	
	private AsapEtherLineModel[] etherLineModels = null;
	
	/** The ObservableManager used to take care of our observeables */
	private ObservableManager obsMgr = null;

	/* The constructor.
	 * @param name - The name of this panel.
     * @param tabs - The tabbed view that contains this panel.
	 * @param asapEtherModels -the list of eth models to editor
	 */
	public AsapEtherLineMaintPane(String name, TabbedView tabs, 
								  AsapEtherLineModel[] asapEtherModels) {
		super(name, tabs);

		etherLineModels = asapEtherModels;

		// The table model keeps its own reference to the same array; refreshMyLines must replace
		// both so the pane and the model index the same lines.
		dataModel = new AsapEtherLineMaintTableModel((AsapModuleModel)getUiModel(), etherLineModels);
		dataModel.addTableModelListener(this);
	
		// The table must exist before customizedProvPane, which looks columns up by name on it.
		table = new UTable(dataModel);
		 
		add(new UScrollPane(table));

		customizedProvPane();
		table.sizeColumnsToFit(-1);
		// Observation starts here but updates only pass through once enteringPage turns passing
		// on.
		registerWithModel();
	}



	/** Perform customization for the proLineMaintenance pane.
	 */
	private void customizedProvPane() {
        TableColumn theColumn = null;

		 //disallow multiple row selection
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		//set the editor for the Line Number column
		theColumn = table.getColumn(dataModel.columnNames[AsapEtherLineMaintTableModel.LINENUMBER_INDEX]);
		// The port column is never editable in the model, so this editor is not normally used.
		theColumn.setCellEditor(new DefaultCellEditor(new JTextField()));
		//allow this really small so it doesn't take up much room
		theColumn.setPreferredWidth(5);

		//set the editor for the Admin State column
		setCellEditorAdminState();

		//set the editor for the Loopback Type column
		theColumn = table.getColumn(dataModel.columnNames[AsapEtherLineMaintTableModel.LOOPBACK_INDEX]);
		Attribute[] loopbackAttrs = dataModel.getLoopbackAttrs();					
		theColumn.setCellEditor(new DefaultCellEditor(getComboBoxFor(loopbackAttrs)));
		theColumn.sizeWidthToFit();
	}



	/** set the cell editor for the Admin State column */
	protected void setCellEditorAdminState() {
        // The admin state choices depend on the node's framing type, so this editor is built per
        // node rather than shared.
        TableColumn theColumn = table.getColumn(dataModel.columnNames[AsapEtherLineMaintTableModel.STATE_INDEX]);

		boolean onlySonet = true; //default to only showing sonet
		try {
			// If the framing type cannot be read, the SONET list is kept as the fallback.
			onlySonet = Model.getFramingType(uiModel.getNodeModel()).isSonet();
		} catch (AnnotatedException e) {
			db.fine("Could not get framing type. Assuming SONET");
		}

		AdminState[] adminStates = AdminState.getDefaultAdminStates(onlySonet);
        JComboBox adminStateComboBox = new JComboBox(adminStates);
        adminStateComboBox.setEditable(false);			
        theColumn.setCellEditor(new DefaultCellEditor(adminStateComboBox));
        theColumn.sizeWidthToFit();
        /* set the size of the column to the size specified by the Admin State combo box,
        since they can vary with type */
        theColumn.setPreferredWidth(theColumn.getWidth());
	}


	/** gets the combo box containing the supplied attributes.
	 * @param entities - the attributes used to form the combo box.
	 * @return The editor for choosing the corresponding attributes.
	 */
    private JComboBox getComboBoxFor(Attribute[] entities) {
        JComboBox comboBox = new JComboBox(entities);
        comboBox.setEditable(false);			
      	return comboBox;
    }



	/** Observer model management routines */

	/** Makes us observe all the objects we have. */
	protected void registerWithModel() { 
		super.registerWithModel();
		// Passing true makes the manager deliver changes to this pane; etherLineModels must be set
		// before this call.
		getObsMgr().setObservable(etherLineModels);
	}


	protected ObservableManager getObsMgr() {
		if (obsMgr == null) {
			obsMgr = new ObservableManager(this, true);
		}
		return obsMgr;
	}

	

    /*
     * Dispatches a Model's change message.
     * @param o -Indicates which model object has changed.
     * @param arg -Integer indicating the kind of change..
     */
    public void changeMessage(Observable o, Object arg) {
		db.fine("Got an Update Message for " + o);
		// Only CHANGED updates refresh a row; other update types are ignored here.
		if (((Integer) arg).equals(ModelUpdateType.CHANGED))
			requestRefresh(o, getRefreshThread(o));
	}


	/*
	 * Returns an instance of the Runnable thread to refresh the line
	 * associated with the Observable in the change message.
	 */
	private Runnable getRefreshThread(final Observable ob) {
		return	(new Runnable() {
				/**
				 * Run it
				 */
				public void run() {
					refreshLine(ob);
				}
			});
	}

	/**
	 * Routine called from requestRefresh to update the passed in model's 
	 * dataModel index.
     * @param ob the model being refreshed from
	 */
	protected void refreshLine(Observable ob) {
		//get the model index
		int lineIndex = Arrays.asList(etherLineModels).indexOf(ob);
		// A change from a model that is no longer in the current array (for example after
		// refreshMyLines) is logged and dropped.
		if (lineIndex != -1) {
			db.fine("Refreshing Line " + lineIndex);
			dataModel.refreshLineFromModel(lineIndex);
		} else {
			// none of our lines matches the changed model
			db.fine("Change message cannot find Model " + ob);
		}
	}


	/** Updates this pane with the supplied EtherLine info.
	 * @param data - the LineInfo data.
	 */	
	protected void refreshMyLines(Object data) {
		// Any payload other than an EtherLineUpdate leaves the lines untouched.
		if (data instanceof EtherLineUpdate) {
			/* refresh Line Property Pane for each line setup */
			etherLineModels = (AsapEtherLineModel[]) ((EtherLineUpdate)data).getEtherLineModels();

			/* Register models for notification */
			getObsMgr().setObservable(etherLineModels);

			db.fine("Refreshing lines, ethernet lines= " + etherLineModels.length);
			// Rebuilding the table model discards all cached values and dirty flags, so unapplied
			// edits are lost.
			dataModel.refreshMyLines(etherLineModels);

		} else {
			if (db.on())
				db.println("refreshMyLines received " + data);
		}
	}

	public void dispose() {
		// obsMgr is created lazily and may still be null if no observable was ever registered.
		if (obsMgr != null)
			obsMgr.removeObservable(etherLineModels);
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.dispose();
	}



	/** tableChanged - the TableModelEvent is called
	 * when any cell data changes.
	 * @param e - The table model changed event.
	 */
	public void tableChanged(TableModelEvent e) {
		if (etherLineModels.length == 0)
			return;

		// if tableChanged has a modified row then enable apply
		// The first dirty row found in the table is enough to enable apply; only if none
		// is dirty is the pane reset clean.
		for (int row = 0; row < etherLineModels.length; row++) {
			if (dataModel.isRowDirty(row)) {
				setDirty();
				return;
			}
		}

		// no rows flagged as modified
		resetDirty();

	} /* tableChanged */


	/**
    * Tells whether the pane may stay dirty after a refreshFromModel.
    * @return true if the user should be asked whether the dirty state should be reset
	 */
	protected boolean queryRemainDirty() {
		return true;
	}


	/** applyChangesToModel - Update the model with our user changes
	 * @exception AnnotatedException if there is an error applying the changes
	 */
	public void applyChangesToModel() throws AnnotatedException {

		try {
			if (!verifyApplyChangesToModel())
				return;

			dataModel.applyToModel();

			// Cleared only after a successful apply; a cancelled confirmation returns earlier and
			// leaves the pane dirty.
			setDirty(false);
		} catch (Exception ex) {
			// Any failure, including a user-facing model exception, is wrapped so callers see a
			// single AnnotatedException type.
			throw new AnnotatedException("Error applying changes ", ex);
		}
	}


	/** refreshFromModel - Routine called to refresh us from the model.
	 */
	public void refreshFromModel() throws Exception {
		dataModel.refreshFromModel();
	}
	


	/* Interface entry routines */
	/** 
	 * Called when we become visible
	 */
	public void enteringPage() throws Exception {
		super.enteringPage();
			
		// enable line object updates after display is built
		getObsMgr().setPassing(true);
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
	}

	/* 
	 * Called when leaving this page.
	 */
	public void leavingPage() throws Exception {
		// Passing is turned off before leaving so hidden pages do not process line updates.
		getObsMgr().setPassing(false);
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.leavingPage();
	}

	/**
	 * Warns about out of service and loopback changes and asks the user to confirm.
	 * @return true if the changes should be applied
	 */
	private boolean verifyApplyChangesToModel() throws Exception {
		StringBuffer queryMessage = new StringBuffer();
		boolean applyChanges = true;
		boolean loopBackDisclaimMade = false;

		/* If any of the rows' admin states are being set to out of service mode,
		 * query the user to make sure they want them in OOS 
		 */
		if (AdminState.adminStateChangedToFormOfOOS(
			dataModel, 
			etherLineModels)) {
				queryMessage.append(AdminState.getBaseOosWarning(terms));
				queryMessage.append('\n');
	
				/* Append the severity warning to the message. */
				queryMessage.append(AdminState.getSevWarningMsg(dataModel,
																etherLineModels,
																false,
																true)).append("\n");
		}

		// If any of the lines are being placed in loopback, warn the user on all lines
		// loop on each line in the table
		for (int row=0; (!loopBackDisclaimMade) && (row < etherLineModels.length); row++) {
			if (dataModel.isRowDirty(row)) {
				eLoopback oldLoopback = dataModel.getOldLoopback(row);
				eLoopback newLoopback = dataModel.getNewLoopback(row);
				if ((newLoopback == eLoopback.LINE_LOOPBACK) || (newLoopback == eLoopback.INWARD_LOOPBACK)) {
					if (oldLoopback == eLoopback.NO_LOOPBACK) {
						loopBackDisclaimMade = true;
						queryMessage.append("Some lines are being placed in Loopback.").append('\n');
					}
				}
			}
		}


		/* If a message was added, append confirmation message and query the user */
		if (queryMessage.length() > 0) {
			queryMessage.append(getApplyString());
			applyChanges = SellatixDialog.yesNoDialog(
				this, 
				queryMessage.toString(),
				"Confirmation Dialog");
		}
		return applyChanges;
	}


	/** Get the help target for this pane
	 * @return the CSHelpID for this panel
	 */
	 public CSHelpID getHelpID() {
		return CSHelpConst.AsapEtherLineMaintPane;
	}	
	

	private static final SDebug db = new SDebug("AsapEtherLineMaintPane");

}
