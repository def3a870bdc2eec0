package sellatix.cms.ui.l2sc;

import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.L2scPortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * View for POS ports for the L2SC card.
 */
public class L2scPosPortInfoPane extends NodeProvPane implements TableModelListener {
	private L2scPosPortInfoTableModel dataModel = null;
	private L2scRPRSpanInfoTableModel rprDataModel = null;

	// local models for supported ports and lines
	private L2scPortModel[] portModels = null;
	private EtherLineModel[] lineModels = null;
	private L2scModuleModel eqpmtModel = null;
	private int numLines = 0, numPorts = 0;
	private boolean rprMode = false;

	private JScrollPane scrollPane = null;
	private UTable table = null;

	/**
	 * Constructor 
	 * @param title is this pane's title
	 * @param parent is this pane's parent
	 * @param portModels are the L2scPortModels that correspond to each supported port
	 * @param lineModels are the EtherLineModels that correspond to each supported port
	 */
	public L2scPosPortInfoPane(String title,
		TabbedView parent,
		L2scPortModel[] portModels,
		EtherLineModel[] lineModels) {

		super(title, parent);
		this.portModels = portModels;
		this.lineModels = lineModels;
		this.numPorts = (portModels == null) ? 0 : portModels.length;
		numLines = (lineModels == null) ? 0 : lineModels.length;

		// eqpmtModel stays null when the parent's UI model is not an L2scModuleModel, and the
		// isRPRMode call that follows then throws; a caller must pass a parent whose UI model is
		// one.
		if (getParentView().getUiModel() instanceof L2scModuleModel) 
			eqpmtModel = (L2scModuleModel) getParentView().getUiModel();
		else 
			if (db.on()) db.println("Equipment Model is not L2scModuleModel");
		
		scrollPane = null;
		// The mode is read once here and then only re-read in refreshLine; every other method
		// picks dataModel or rprDataModel from this cached flag.
		this.rprMode = eqpmtModel.isRPRMode();

		// Exactly one of dataModel and rprDataModel is live at a time; the other stays null, so
		// each branch on rprMode must touch only the matching model.
		if (!rprMode) createDataModel();
		else createRprDataModel();
                                        
		setEditorAddPane();

		registerForUpdates();	

	}


    /**
     * Sets the cell editor and 'adds' pane to display.
     **/
	 private void setEditorAddPane(){
	        TableColumn col = null;
                // In RPR mode the editor is placed on column 1 of the RPR model, and in POS mode
                // on the port-name column; both lookups go by header text, so renaming a header
                // breaks them.
                if (!rprMode) col = table.getColumn(dataModel.columnNames[L2scPosPortInfoTableModel.PORT_NAME_INDEX]);
                else col = table.getColumn(rprDataModel.rprColumnNames[1]);
                col.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
                col.setPreferredWidth(150);
                table.sizeColumnsToFit(-1);
                // On a mode switch the scroll pane is kept and only its viewport is reset to the
                // same table, which now carries the new model.
                if(scrollPane == null) scrollPane = new JScrollPane(table);
                else validate();
                scrollPane.setViewportView(table);
                add(scrollPane);
	}


    /**
     * Creates the DataModel
     **/
    private void createDataModel(){
	    if (dataModel != null) destroyDataModel();
	    dataModel = new L2scPosPortInfoTableModel(eqpmtModel, portModels, lineModels);    // create new model
    	    dataModel.addTableModelListener(this); // listen to new model
    	    // The table is created once and reused across mode switches; later calls only swap its
    	    // model.
    	    if (table == null) table =  new UTable(dataModel);
    	    else table.setModel(dataModel);
    	    table.getSelectionModel().setSelectionMode
                (ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Creates the RPR DataModel
     **/
    private void createRprDataModel(){
	    if (rprDataModel != null) destroyRprDataModel();
	    rprDataModel = new L2scRPRSpanInfoTableModel(eqpmtModel, portModels, lineModels);    // create new model
    	    rprDataModel.addTableModelListener(this); // listen to new model
    	    if (table == null) table =  new UTable(rprDataModel);
    	    else table.setModel(rprDataModel);
    	    table.getSelectionModel().setSelectionMode
                (ListSelectionModel.SINGLE_SELECTION);
    }


	/**
	 * Sets up to receive update messages.
	 */
	private void registerForUpdates() {
		registerWithModel();
		// Only line models are observed here; a null entry is logged and skipped, and destroy
		// skips the same entries.
		if (lineModels == null) 
			return;
		else
			for (int i = 0; i < numLines; i++)
				if (null != lineModels[i]) {
					lineModels[i].addObserver(this);
					if (db.on) db.finest("L2scPosPortInfoPane added as observer for lineModel: " + lineModels[i]);
				}
				else db.println("Could not add observer for line=" + i + " because the lineModel is null!");
	}


	/**
	 * This method receives a message that one of the observed models
	 * has changed and its table data must be updated.
	 * 
	 * @param o is the observable object that has changed
	 * @param arg is the argument passed by the observable; only
	 * 	ModelUpdateType.CHANGED triggers a refresh
	 */
	public void update(Observable o, Object arg) {
	
		if (db.on) db.finest("ob:" + o + ", o:" + arg);
	
		// Only ModelUpdateType.CHANGED triggers a refresh; any other argument, including a
		// non-Integer one, is ignored.
		if (arg instanceof Integer 
			&& ((Integer) arg).equals(ModelUpdateType.CHANGED)) {

			if (db.on()) db.println("Got an Update Message for " + o);
			// The refresh runs as a Runnable handed to requestRefresh rather than inline in this
			// observer callback.
			requestRefresh(o, getRefreshThread(o));

		}

	}

	private Runnable getRefreshThread(final Observable ob) {
		return new Runnable() {
			public void run() {
				L2scPosPortInfoPane.this.refreshLine(ob);
			}
		};
	}

        /**
         * Refresh the line and the mode or just the line.
	 * Check the local mode of POS or RSPAN against the
	 * mode indicated by the model.  If they don't agree
	 * reset the mode (rprMode field) and force a full
	 * table redraw (which doesn't happen otherwise). 
	 */
	

	protected void refreshLine(Observable ob) {
		// A line model gives its row index; any other observable, such as the equipment model,
		// gives -1 and causes a full table refresh.
		if (dataModel == null && rprDataModel == null)
			return;
		int line = (lineModels == null ? -1 : Arrays.asList(lineModels).indexOf(ob));
                boolean modelrprMode = eqpmtModel.isRPRMode();
		if (line != -1 ){
			if (db.on()) db.println("Refreshing Line "+line);
                        // When the card's mode has changed, the old model is destroyed and the
                        // other kind is built, because a row refresh cannot change the column
                        // layout.
                        if (modelrprMode == rprMode) {
                                if (rprMode) rprDataModel.refreshLineFromModel(line);
                                else dataModel.refreshLineFromModel(line);
                        }
                        else {
                                if (rprMode) {
                                        destroyRprDataModel();
                                        // rprMode must be updated before the create call, since
                                        // setEditorAddPane and the listeners branch on it.
                                        rprMode = modelrprMode;
                                        createDataModel();
                                }
                                else {
                                        destroyDataModel();
                                        rprMode = modelrprMode;
                                        createRprDataModel();
                                } 
                                setEditorAddPane();
                        }
                }
		// not one of the line models: do a full refresh on the table
		else {
                        if (modelrprMode == rprMode) {
                                if (rprMode) rprDataModel.refresh();
	                        else dataModel.refresh();
                        }
                        else {
                                if (rprMode) {
                                        destroyRprDataModel();
                                        rprMode = modelrprMode;
                                        createDataModel();
                                }
                                else {
                                        destroyDataModel();
                                        rprMode = modelrprMode;
                                        createRprDataModel();
                                } 
                                setEditorAddPane();
                        }
			if (db.on()) db.println("Do full refresh on table");
		}
	}

        /**
	 * Destroys the DataModel.
         **/
        private void destroyDataModel(){
		if (dataModel != null) {
			dataModel.removeTableModelListener(this);
			dataModel.destroy();
			dataModel = null;
		}

	}

        /**
	 * Destroys the Rpr DataModel.
         **/
        private void destroyRprDataModel(){
		if (rprDataModel != null) {
			rprDataModel.removeTableModelListener(this);
			rprDataModel.destroy();
			rprDataModel = null;
		}

	}


	public void destroy() {
		 if (lineModels != null) {
			for (int i = 0; i < numLines; i++) {
				// null line models were never registered as observed
				if (lineModels[i] == null) continue;
				lineModels[i].deleteObserver(this);
				if (db.on) db.finest("L2scPosPortInfoPane deleted as observer for lineModel: " + lineModels[i]);
			}
			lineModels = null;
		}

		// destroy data model
		if (dataModel != null)  destroyDataModel();
		if (rprDataModel != null)  destroyRprDataModel();
		super.destroy();
	}
        


	/**
	 * This method is the table listener.
	 */
	public void tableChanged(TableModelEvent e) {
		// With no ports there are no rows, so the dirty state is left unchanged.
		if (numPorts == 0) return;

		// check if any changed row is dirty
		int last = e.getLastRow();
		// The last row is clamped because Swing may report a row past the end, for example
		// Integer.MAX_VALUE for a full data change. With 4 ports, a last row of 7 becomes 3. A
		// last row equal to numPorts is not clamped.
		if (last > numPorts) last = numPorts -1;

		for (int i = e.getFirstRow(); i <= last; i++) {
			if (!rprMode && dataModel.isRowDirty(i)) {
				setDirty();
				return;
			}
			else if (rprMode && rprDataModel.isRowDirty(i)) {
				setDirty();
				return;
			}


		}

		// The dirty state is cleared only when no row in the changed range is dirty, so an edit
		// outside that range is not seen.
		resetDirty();
	}


	/**
	 * Returns true to indicate that this pane should remain dirty,
	 * this typically applies to lazy evaluation panes.
	 */
	protected boolean queryRemainDirty() { return true; }

	/**
	 * Applies user changes to the models that 
	 * this pane is backed by.
	 */
	public void applyChangesToModel() throws AnnotatedException {
		if (!rprMode) {
			// apply changes in table and clear row dirty flags
			dataModel.applyToModels();
			dataModel.resetRowDirty();
		}
		else {
			rprDataModel.applyToModels();
			rprDataModel.resetRowDirty();
		}
		// The row flags are cleared first, so a table event fired after this finds no dirty rows.
		setDirty(false);
	}
	
	/**
	 * Refresh all models backing this pane.
	 */
	public void refreshFromModel() throws Exception { 
		if (!rprMode) {
			dataModel.refresh();
			dataModel.resetRowDirty();
		}
		else {
			rprDataModel.refresh();
			rprDataModel.resetRowDirty();
		}

	}

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.AbstractPane#getHelpID()
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.L2scPosPortInfoPane;
	}

	/**
	 * This is declared last but is static, so it is set up before any instance code uses it.
	 */
	private static final SDebug db = new SDebug("L2scPosPortInfoPane");
	
}
