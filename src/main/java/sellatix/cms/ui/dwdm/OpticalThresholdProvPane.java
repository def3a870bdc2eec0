/*
 * Provisioning page showing one editable table row per DWDM line of a module, with the optical
 * thresholds of the layer chosen at construction. The table and its model are built lazily on the
 * first enteringPage and rebuilt after destroy. The model's change events drive the page's dirty
 * flag, and applyChangesToModel pushes edits back. Update messages from observed line models are
 * queued through requestRefresh and re-read only the matching row, while a DwdmLineUpdate replaces
 * the whole line set. Observer delivery is switched on while the page is shown and off when it is
 * left.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class OpticalThresholdProvPane extends NodeProvPane implements
		TableModelListener {

	/**
	 * Line models in row order; refreshLine maps an observed model to its row by its position
	 * here, and getDataModel builds the table model from this array.
	 */
	protected AbstractDwdmLineModel[] models;

	protected OpticalThresholdTableModel dataModel;

	protected int thresholdLayer; // 0=15 minute, 1=1 day, 2=Alarm

	private boolean notInited = true; // cleared once init() has built the table

	/**
	 * Created on first use by getObsMgr, so dispose only unregisters observables when some earlier
	 * call has created it.
	 */
	private ObservableManager _obsMgr;

	public OpticalThresholdProvPane(String title, TabbedView tabbedView,
			DwdmModuleModel module, int thresLayer){
		super(title, tabbedView);
		
		registerWithModel();
		
		models = module.getDwdmLineModels();
		thresholdLayer = thresLayer;
	}

	/**
	 * Runs from enteringPage while notInited is set. The Float renderer registered below covers
	 * all five threshold columns, because getColumnClass returns Float for each of them.
	 */
	protected void init() {
		dataModel = getDataModel(thresholdLayer);
		dataModel.addTableModelListener(this);

		table = new UTable(dataModel);

		UScrollPane sp = new UScrollPane(table);

		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(true);

		// The column is looked up by its header text, so this name must match what the table model
		// reports from getColumnName.
		TableColumn col = table
				.getColumn(OpticalThresholdTableModel.columnNames[OpticalThresholdTableModel.LINENUMBER_INDEX]);

		col.setPreferredWidth(90);
		col.setCellRenderer(PORT_CELL_RENDERER);

		//register observers
		getObsMgr().addObservable(models);
		
		this.add(sp, BorderLayout.CENTER);

		// Set up column sizes.
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());

		// Renderer for the threshold value cells
		table.setDefaultRenderer(dataModel.getColumnClass(1),
				new DwdmOpticsCellRenderer());

		notInited = false;
	}

	public void dispose() {
		db.info("Called dispose");

		if (_obsMgr != null) {
			_obsMgr.removeObservable(models);
		}

		super.dispose();
	}

	/**
	 * Stops observer delivery while the page is hidden and saves column widths under this class
	 * name, the same key init reads them back from.
	 */
	public void leavingPage() throws Exception {
		getObsMgr().setPassing(false);

		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.leavingPage();
	}

	public void refreshFromModel() throws Exception {
		dataModel.refreshFromModel();
		resetDirty();
	}

	public void enteringPage() throws Exception {
		if (notInited) {
			init();
		}
		super.enteringPage();
		getObsMgr().setPassing(true);
	}

	/**
	 * Saves the column layout and marks the page uninitialised, so the next enteringPage builds a
	 * fresh table and model.
	 */
	public void destroy() {
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		notInited = true;
		super.destroy();
	}
	
	/**
	 * Hides the column from the view only; the model keeps its indexes, which is why the renderer
	 * converts view indexes to model indexes.
	 */
	protected void removeColumn(int modelColumnIndex){
		String colName = OpticalThresholdTableModel.columnNames[modelColumnIndex];
		TableColumn col = table.getColumn(colName);
		table.removeColumn(col);
	}

	/**
	 * Mirrors the model's per-row flags onto the page: any dirty row sets the page dirty, and a
	 * refresh that clears every row resets it.
	 */
	public void tableChanged(TableModelEvent e) {
		if (dataModel.isDirty())
			setDirty();
		else
			resetDirty();
	}

	/**
	 * Hands the work to requestRefresh as a Runnable instead of refreshing the row here.
	 */
	protected void changeMessage(Observable obs, Object e) {
		db.info("Got an Update Message for " + obs);
		requestRefresh(obs, getRefreshThread(obs));
	}

	private Runnable getRefreshThread(Observable obs) {
		final Observable ob = obs;
		Runnable doRefresh = new Runnable() {
			public void run() {
				refreshLine(ob);
			}
		};
		return doRefresh;
	}

	protected void refreshLine(Observable obs) {
		int row = Arrays.asList(models).indexOf(obs);
		if (row != -1) {
			if (db.on())
				db.println("Refreshing Line " + row);
			try {
				dataModel.refreshLineFromModel(row);
			} catch (Exception e) {
				db.printStackTrace(e);
				ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_ROW_PARAM_1,
						Integer.toString(row + 1));
			}
		} else {
			if (db.on())
				db.println("changeMessage cannot find Model " + obs);
		}
	}

	/**
	 * Writes dirty rows to the line models; if that throws, resetDirty is skipped and the page
	 * stays dirty.
	 */
	public void applyChangesToModel() throws NoSuchInterface,
			WrongInterfaceType, ConfigError {
		dataModel.applyToModel();

		resetDirty(); // clear changed flag
	}

	/**
	 * Swaps in the new line list. Before init only the field changes, and init later builds the
	 * table model and observer set from it.
	 */
	protected void refreshMyLines(Object e) {
		if (e instanceof DwdmLineUpdate) {
			DwdmLineUpdate de = (DwdmLineUpdate) e;
			if (db.on())
				db.println("Received DwdmLineUpdate...");
			models = de.getDwdmLineModels();
			if (!notInited) {
				getObsMgr().setObservable(models);
				dataModel.refreshMyLines(models);
			}
		} else if (db.on())
			db.println("refreshMyLines received " + e);
	}

	private ObservableManager getObsMgr() {
		if (_obsMgr == null) {
			_obsMgr = new ObservableManager(this, true);

		}
		return _obsMgr;
	}
	
    /**
     * Factory used by init; a subclass can override it to supply a different table model for the
     * same lines and layer.
     */
    protected OpticalThresholdTableModel getDataModel(int thresholdLayer){
    	return new OpticalThresholdTableModel(models,thresholdLayer);
    }

	/**
	 * Renders threshold cells right-aligned and greys out cells that do not apply to a line's
	 * capabilities.
	 */
	public class DwdmOpticsCellRenderer extends DefaultTableCellRenderer {

		public DwdmOpticsCellRenderer() {
			super();
			setOpaque(true);
			setHorizontalTextPosition(SwingConstants.RIGHT);
			setHorizontalAlignment(SwingConstants.RIGHT);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int col) {
			
			// Only Float cells get their enabled state and tooltip changed. Both are set on every
			// branch because a single renderer instance paints many cells.
			if (value != null  && value instanceof Float){
				// The table model's support checks expect model column indexes, so columns hidden
				// through removeColumn do not shift them.
				int modelColumnIndex = table.convertColumnIndexToModel(col);
			    if (!dataModel.supportTxPower(row, modelColumnIndex)){
			    	setEnabled(false);
			    	setToolTipText(NOT_APPLICABLE_MSG);
			    }else if (!dataModel.supportOpticsMon(row, modelColumnIndex)){
			    	setEnabled(false);
			    	setToolTipText(NOT_APPLICABLE_MSG);
			    }else{
			    	setEnabled(true);
			    	setToolTipText(null);
			    }
			}
			
			return super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, col);
		}
	}

	private final String NOT_APPLICABLE_MSG = "This Threshold is not applicable given the current configuration";
	
	public CSHelpID getHelpID() {
		return CSHelpConst.OpticalThresholdProvPane;
	}

	protected static final SDebug db = new SDebug("OpticalThresholdProvPane");

}
