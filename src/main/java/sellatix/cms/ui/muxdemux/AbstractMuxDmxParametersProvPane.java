/*
 * Base pane for provisioning a mux/demux module's lines through an editable table. On the first
 * entry to the page it builds the table model from the line models, sets column editors and
 * widths, and observes each non-null line model. A CHANGED notice from a line model refreshes that
 * row through a runnable, and table edits switch the pane's dirty flag on or off. Applying checks
 * for admin states moved to an out-of-service form and asks for confirmation before writing the
 * table back to the models. Column preferences are loaded on entry and saved on leave and destroy.
 */
package sellatix.cms.ui.muxdemux;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Widget for mux/demux module provisioning.
 *
 */


public abstract class AbstractMuxDmxParametersProvPane extends NodeProvPane
	implements TableModelListener 
{
    
	/**
	 * Module model, cast from the UI model during init.
	 */
	protected OpticsModuleModel eqpmtModel;
    /**
     * One entry per table row; entries may be null, and destroy clears every slot.
     */
    protected AbstractOpticsLineModel [] lineModels; 
    /**
     * Set to lineModels.length in init; the loops in registerWithModel and destroy use it as their
     * bound.
     */
    protected int numLines;
    protected MuxDmuxParametersTableModel dataModel;

	/**
	 * Guards the lazy init in enteringPage so the table is built only once.
	 */
	private boolean notInited = true;
    
    public AbstractMuxDmxParametersProvPane(String label, TabbedView parent, 
    		AbstractOpticsLineModel [] lineModels) {
        // The constructor only stores the line models; the table is built later, in init.
        super(label, parent);
        this.lineModels = lineModels;
    }
    
    protected void init() {
    	
        this.eqpmtModel = (OpticsModuleModel) getUiModel();
        numLines = lineModels.length;

        // The data model must exist before the JTable and the column editors, because several
        // combo boxes take their choices from dataModel.
        dataModel = getDataModel();
        // Edits then reach tableChanged, which copies the model's dirty state onto the pane.
        dataModel.addTableModelListener(this);

        table = new JTable(dataModel);
        UScrollPane scrollPane = new UScrollPane(table);

        table.setColumnSelectionAllowed(false); 
        table.setRowSelectionAllowed(false); 
        table.setCellSelectionEnabled(true); 

        prepareColumns();      
        registerWithModel();

        add(scrollPane, BorderLayout.CENTER);

        // Saved column layout is keyed by the concrete class name, so each subclass keeps its own.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        notInited = false;
    }

	/** configures the JTable's columns */
    protected void prepareColumns() {

        // PORT
        TableColumn column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.LINENUMBER_INDEX]);
        // Columns are looked up by header text from columnNames, so each header must match its
        // entry in that array.
        column.setPreferredWidth(90);
        column.setCellRenderer(PORT_CELL_RENDERER);

        // NAME
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.PORTNAME_INDEX]);
        // Name edits go through a FixedLengthField built with 32.
        FixedLengthField fixedField = new FixedLengthField(32);
        DefaultCellEditor dce = new DefaultCellEditor(fixedField);
        column.setCellEditor(dce);
        column.setPreferredWidth(150);

        // ADMIN STATUS
        Object[] options = AdminState.getAdminStatesNoIS(AdminState.isANSI(getUiModel().getNodeModel().getFramingType()));
        // Choices come from AdminState.getAdminStatesNoIS, selected by whether the node's framing
        // type is ANSI.
        JComboBox jcb = new JComboBox(options);
        jcb.setEditable(false);
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.ADMIN_STATE_INDEX]);
        column.setCellEditor(new DefaultCellEditor(jcb));
        column.sizeWidthToFit();
        // Calling sizeWidthToFit and then copying getWidth makes the fitted width the preferred
        // width.
        column.setPreferredWidth(column.getWidth());

        //Description
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.SERVICE_STATE_INDEX]);
        fixedField = new FixedLengthField(32);
        dce = new DefaultCellEditor(fixedField);
        column.setCellEditor(dce);
        column.sizeWidthToFit();
        column.setPreferredWidth(column.getWidth());


		// WAVELENGTH
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.EXPECTED_WAVEL_INDEX]);
        // The wavelength list depends on the equipment type code: 242 or 241 use the 32MD_L list,
        // 133 uses the 4MD list, and any other type uses the 32MD list.
        if ((242 == (eqpmtModel.getEqType())) || 
        		(241 == (eqpmtModel.getEqType()))) {
            column.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_32MD_L()));
		} else if ((133 == (eqpmtModel.getEqType()))) {
			column.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength()));
		} else {
			column.setCellEditor(new DefaultCellEditor(getComboBoxForWavelength_32MD()));
		}

        column.setPreferredWidth(90);
        
        // RING DIRECTION
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.RING_DIRECTION_INDEX]);
        column.setCellEditor(new DefaultCellEditor(getComboBoxForRingDirection()));
        column.setPreferredWidth(100);

        // ADD PT
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.ADD_PT_STATE_INDEX]);
        column.setPreferredWidth(100);

        // INPUT POWER PROVISIONED
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.VOA_MODE_INDEX]);
        column.setPreferredWidth(170);

        // ACTUAL INPUT POWER
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.ADD_POWER_FAIL_LOW_INDEX]);
        column.setPreferredWidth(170);

        // OUTPUT POWER PROVISIONED
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.VOA_ATTENREF_INDEX]);
        column.setPreferredWidth(170);

        // OUTPUT POWER THRESHOLD PROVISIONED
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.VOA_ATTENCAL_INDEX]);
        column.setPreferredWidth(170);

        // INPUT POWER THRESHOLD PROVISIONED
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.VOA_POWCAL_INDEX]);
        column.setPreferredWidth(170);

        // ACTUAL OUTPUT POWER
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.VOA_POWREF_INDEX]);
        column.setPreferredWidth(170);

		// PJ MONITOR
        column = table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.SOAK_TIME_INDEX]);
		// This last column gets only a minimum width and keeps its default preferred width.
		column.setMinWidth(20);
    }

    /**
     * sets attr editable
     */
    protected void setAttrCellEditor(int column, String compName) {
        // A width of -1 means no explicit width was given, so the fitted width becomes the
        // preferred one.
        setAttrCellEditor(column, compName, -1);
    }
        
    /**
     * sets the appropriate celleditor on the column with id "column" 
     * based on the valid values of the component named compName
     * @param width
     */
    protected void setAttrCellEditor(int column, String compName, int width) {        
        TableColumn tc = table.getColumn(MuxDmuxParametersTableModel.columnNames[column]);
        try {
            Attribute [] values = getAttributeArray(compName);
            tc.setCellEditor(new DefaultCellEditor(getComboBoxFor(values)));
            tc.sizeWidthToFit();
            if (width == -1) tc.setPreferredWidth(tc.getWidth());
        } catch (NoSuchElementException e) {
            db.println("WARNING: cannot find attributes for " +compName+ "\nPlease edit ElementDefaults.java");
            table.removeColumn(tc);
        }
    }
    
    protected void removeColumn(int column) {
        // JTable.removeColumn removes only the view column; the data model still holds that
        // column.
        TableColumn tc = table.getColumn(MuxDmuxParametersTableModel.columnNames[column]);
        table.removeColumn(tc);
    }

    protected JComboBox getComboBoxFor(Attribute [] values ) {
        JComboBox jcb = new JComboBox(values);
        jcb.setEditable(false);
        return jcb;
    }
    
    protected JComboBox getPJMonitorCombo() {
        JComboBox jcb = new JComboBox();
        return jcb;
    }
    
    /**
     * Overridable factory; init calls it once to create dataModel.
     */
    protected MuxDmuxParametersTableModel getDataModel() {
        return new MuxDmuxParametersTableModel(lineModels);
    }

    public Attribute[] getAttributeArray(String compName) 
    	throws NoSuchElementException {
        // A null lookup becomes NoSuchElementException, so setAttrCellEditor can catch it and drop
        // the column.
        Attribute [] ret = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(compName);
        if (ret == null)
            throw new NoSuchElementException();
        return ret;
    }

    /**
     * These combo boxes are non-editable, so only listed values can be chosen, and they all read
     * from dataModel, which must already exist.
     */
    protected JComboBox getComboBoxForStatus() {
        JComboBox jcb = new JComboBox(dataModel.getStatusStrings());
        jcb.setEditable(false);
        return jcb;
    }
 
    protected JComboBox getComboBoxForWavelength() {
        JComboBox jcb = new JComboBox(dataModel.getWavelengthStrings_4MD());
        jcb.setEditable(false);
        return jcb;
    }

    protected JComboBox getComboBoxForWavelength_32MD() {
        JComboBox jcb = new JComboBox(dataModel.getMuxDmx32_WavelengthStrings());
        jcb.setEditable(false);
        return jcb;
    }

    protected JComboBox getComboBoxForWavelength_32MD_L() {
        JComboBox jcb = new JComboBox(dataModel.getMuxDmx32_L_WavelengthStrings());
        jcb.setEditable(false);
        return jcb;
    }

    protected JComboBox getComboBoxForRingDirection() {
        JComboBox jcb = new JComboBox(dataModel.getringDirectionStrings());
        jcb.setEditable(false);
        return jcb;
    }

    protected JComboBox getComboBoxForAddPT() {
        JComboBox jcb = new JComboBox(dataModel.getaddptStrings());
        jcb.setEditable(false);
        return jcb;
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    /** verify changes in table and apply to model  */
    public void applyChangesToModel() throws Exception {
        StringBuffer sb = new StringBuffer("");
        boolean oos = false, adminDirty = false;

        // If any line's admin state changed to a form of out-of-service, the base warning and the
        // severity warning are joined with the apply prompt into a single yes/no dialog.
        if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {        
            sb.append(AdminState.getBaseOosWarning(terms)).append('\n');
            oos = true;            
        }
        if (adminDirty || oos) {
            boolean okToSupress = true;        
            String tmpStr = null;
            if (oos) {
            	// This object checks all the data model for unsafe admin state changes
                tmpStr = AdminState.getSevWarningMsg(dataModel, lineModels, adminDirty);                
			    okToSupress = false;
            	sb.append(tmpStr).append("\n");                
            }                                    
            sb.append("\n");
            if (!okToSupress) {
                // okToSupress is false whenever the severity warning was added, so the overload
                // that takes it is used in that case.
                sb.append(getApplyString(okToSupress));
            } else {
                sb.append(getApplyString());
            }            

            if (!SellatixDialog.yesNoDialog(this, sb.toString(), "Confirmation Dialog")) {
                // Answering no returns before anything is applied, so the pane stays dirty.
                return;
            }
        }

        // Writes the table back to the line models, then clears the pane's dirty flag.
        dataModel.applyToModel();
        resetDirty();
    }
            
    // listener for tableModel
    public void tableChanged(TableModelEvent e) {
        // The pane's flag follows the data model's flag in both directions, so it can be cleared
        // as well as set here.
        if (dataModel.isDirty()) setDirty();
        else resetDirty();
    }

    /** observable interface - for updating changes
     */
    public void update(Observable observable, Object object) {
        // Only Integer CHANGED notices cause a refresh; other update types are ignored.
        if (object instanceof Integer && ((Integer)object).equals(ModelUpdateType.CHANGED)) {
        	if (db.on()) {
        		db.println("Got an Update Message for " + observable);
        	}
            // The refresh is handed to requestRefresh as a runnable bound to the observable that
            // changed.
            requestRefresh(observable, getRefreshThread(observable));
        }
    }

    private Runnable getRefreshThread(final Observable ob) {
        return new Runnable() {
            public void run() {
                refreshLine(ob);
            }
        };
    }

    /**
     * sets the model index (line) in the observable registered observer
     * map to the line in the table and refreshes it accordingly
     */
    protected void refreshLine(Observable ob) {
        // The row is the observable's position in lineModels, found by equals; a model not in the
        // array gives -1 and is only logged.
        int lineNum = Arrays.asList(lineModels).indexOf(ob);
        if (lineNum != -1) {
        	if (db.on()) {
        		db.println("Refreshing Line " + lineNum);
        	}
            dataModel.refreshLineFromModel(lineNum);
        } else {
        	if (db.on()) {
        		db.println("In OadmParametersTableModel changeMessage cannot find Model " + ob);
        	}
        }
    }

    /** register observer interface 
     */
    protected void registerWithModel() {
        for (int i = 0; i < numLines; i++) {
            // line model entries may be null
        	if (lineModels[i] != null) { 
        		lineModels[i].addObserver(this);
        	}
        }
    }

    public void destroy() {
        for (int i = 0; i < numLines; i++) {
        	if (lineModels[i] != null) {
        		lineModels[i].deleteObserver(this);
        	}
            // Every slot is nulled after the observer is detached, including slots that were
            // already null.
            lineModels[i] = null; //facilitate GC
        }
        // Column preferences are saved before the superclass tears the pane down.
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    public void refreshFromModel() throws Exception {
        if (db.on()) {
        	db.println("refreshing ");
        }
        dataModel.refreshFromModel();
        resetDirty();
    }

    public void enteringPage() throws Exception {
    	//lazy init on first entry
        if (notInited) {
        	// init runs only on the first entry, so column setup and observer registration happen
        	// once.
        	init();
        }
        super.enteringPage();
        // Preferences are read again on every entry, which picks up widths saved on leaving.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.leavingPage();
    }
    protected static final SDebug db = new SDebug("AbstractMuxDmxParametersProvPane");
}
