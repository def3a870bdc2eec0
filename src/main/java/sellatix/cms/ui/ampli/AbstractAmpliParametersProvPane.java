/*
 * Shows one editable table row of amplifier parameters per optics line model, with combo-box and
 * fixed-length field cell editors. The table is built once, on the first enteringPage, by init.
 * init creates the table model from lineModels, listens to it for dirty tracking, sets up the
 * columns and observes every non-null line model. A CHANGED notification from a line model queues
 * a runnable that reloads only that model's row. applyChangesToModel writes table edits back to
 * the models, asking for confirmation first when an admin state moves to a form of out-of-service.
 * Column preferences are restored on page entry and saved on leave and destroy.
 */
package sellatix.cms.ui.ampli;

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
import sellatix.util.gui.UTable;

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
import javax.swing.table.TableModel;

public abstract class AbstractAmpliParametersProvPane extends NodeProvPane
	implements TableModelListener
{
	/**
	 * Null until init runs, so tableChanged, the combo-box builders and applyChangesToModel may
	 * only be used after the first enteringPage.
	 */
	protected AmpliParametersTableModel dataModel;
	protected int numLines;
	protected AbstractOpticsLineModel[] lineModels;
	/**
	 * Guards init so that the table, listener and observers are created only once, on the first
	 * enteringPage.
	 */
	private boolean notInited = true;
	
	// hold the corresponding node model
	protected OpticsModuleModel eqpmtModel;

	/**
	 * Called once, from init, after lineModels is known; subclasses can override it to supply
	 * their own table model.
	 */
	protected AmpliParametersTableModel
		getDataModel()
	{
		return new AmpliParametersTableModel(lineModels);
	}

	protected JComboBox getPJMonitorCombo()
	{
	    return ( new JComboBox() );
	}

	/**
	 * Only stores the line models; nothing is built until enteringPage calls init.
	 */
	public AbstractAmpliParametersProvPane(String name,
							  TabbedView parent,
							  AbstractOpticsLineModel[] lineModels)
	{
		super(name, parent);
		
		this.lineModels = lineModels;
	}

	/**
	 * Initialize: create table, align columns
	 */
	protected void init()
	{
		// The cast requires the UI model to be an OpticsModuleModel; eqpmtModel must be set here
		// because getAttributeArray looks up attribute maps through it.
		eqpmtModel = (OpticsModuleModel)getUiModel();
		
		numLines = lineModels.length;
		
		dataModel = getDataModel();
		
		// The pane listens before any edit can happen, so every table event updates the pane's
		// dirty flag through tableChanged.
		dataModel.addTableModelListener(this);
		
		// The framing type is passed to getTable so subclasses can build a table for ANSI or
		// non-ANSI framing; the base version ignores it.
		boolean isANSI = AdminState.isANSI(getUiModel().getNodeModel().getFramingType());
		table = getTable(dataModel, isANSI);
                UScrollPane scrollPane = new UScrollPane(table);

                table.setColumnSelectionAllowed(false);
                table.setRowSelectionAllowed(false);
                table.setCellSelectionEnabled(true);
                
		// prepareColumns looks columns up by header name, so it must run after the table exists;
		// JTable.getColumn throws IllegalArgumentException for a name not in the view.
		prepareColumns();
		
		registerWithModel();        
		this.add(scrollPane, BorderLayout.CENTER);
		
		// Saved preferences are applied after prepareColumns, so stored widths override the
		// default widths set there.
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
		
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// Cleared only after all setup steps have finished.
		notInited = false;
	}
	
   /**
    * Returns the table for the data model
    *
    * @return <code>JTable</code>
    */
   protected JTable getTable(TableModel dm, boolean isANSI)
   {
	   return (new UTable(dm));
   }
        
	protected static final SDebug db = new SDebug("AbstractAmpliParametersProvPane");

   /**
    * Do a column prep for the port column
    */
	protected void prepareColumns()
	{
                // Optimize the width of Port columns 
		TableColumn column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.LINENUMBER_INDEX]);
		column.setPreferredWidth(90);
		column.setCellRenderer(PORT_CELL_RENDERER);
			
		column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.PORTNAME_INDEX]);
		column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
		column.setPreferredWidth(150); 

 		// The admin-state list depends on the framing type, so ANSI and non-ANSI nodes get
 		// different choices in the editor.
 		AdminState[] AdminStates = AdminState.getAdminStatesNoDSBLD(
			AdminState.isANSI(getUiModel().getNodeModel().getFramingType()));
        JComboBox adminBox = new JComboBox(AdminStates);
		adminBox.setEditable(false);
		column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.ADMIN_STATE_INDEX]);
		column.setCellEditor(new DefaultCellEditor(adminBox));
		// sizeWidthToFit fits the column to its header, and that width then becomes the preferred
		// width.
		column.sizeWidthToFit();
		column.setPreferredWidth(column.getWidth());
        
		column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.SERVICE_STATE_INDEX]);
		column.sizeWidthToFit();
		column.setPreferredWidth(column.getWidth());

		column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.RING_DIRECTION_INDEX]);
		column.setCellEditor(new DefaultCellEditor(getComboBoxForRingDirection()));
                column.setPreferredWidth(100);
		
        column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.SETPOINT_GAIN_INDEX]);
		column.setPreferredWidth(170);
        column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.TILT_CALIB_INDEX]);
		column.setPreferredWidth(170);
		
		column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.TILT_REFERENCE_INDEX]);
		column.setPreferredWidth(170);
		column = table.getColumn(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.SOAK_TIME_INDEX]);
		column.setMinWidth(20);
	}

    /**
     * Passing -1 means the preferred width is taken from the header-fitted width.
     */
    protected void setAttrCellEditor(int nParam, String prop) {
        setAttrCellEditor(nParam, prop, -1);
    }
    
    /**
     * With width -1 the preferred width follows sizeWidthToFit; any other value leaves the
     * preferred width unchanged.
     */
    protected void setAttrCellEditor(int nParam, String prop, int width) {
        TableColumn column = table.getColumn(AmpliParametersTableModel.columnNames[nParam]);
        try {
            Attribute[] attrList = getAttributeArray(prop);
            column.setCellEditor(new DefaultCellEditor(getComboBoxFor(attrList)));
            column.sizeWidthToFit();
            if (width == -1) column.setPreferredWidth(column.getWidth());
        } catch (NoSuchElementException e) {
            db.println("WARNING: cannot find attributes for " + prop + "\nPlease edit ElementDefaults.java");
            table.removeColumn(column);
        }
    }
    
    protected void removeColumn(int nParam) {
        TableColumn column = table.getColumn(AmpliParametersTableModel.columnNames[nParam]);
        table.removeColumn(column);
    }
    
    protected JComboBox getComboBoxFor(Attribute[] attrObjs) {
        JComboBox jcb = new JComboBox(attrObjs);
        jcb.setEditable(false);
        return jcb;
    }

    /**
     * A null lookup becomes NoSuchElementException so that callers handle one failure path; this
     * needs eqpmtModel, which init sets.
     */
    public Attribute[] getAttributeArray(String propName) 
        throws NoSuchElementException
    {
        final Attribute[] a = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(propName);
        if (a == null)
            throw new NoSuchElementException();
        return a;
    }

        /**
    * Get a <code>JComboBox</code> for the status codes that apply to the row.
     * @return the combo box containing the appropriate status codes
     **/
	protected JComboBox getComboBoxForStatus()
	{	
		JComboBox jcb = new JComboBox(dataModel.getStatusStrings());
		jcb.setEditable(false);
		return (jcb);
	}


        /**
    * Get a <code>JComboBox</code> for the ring directions that apply to the row.
     * @return the combo box containing the ring directions
     **/

	protected JComboBox getComboBoxForRingDirection()
	{	
		JComboBox jcb = new JComboBox(dataModel.getringDirectionStrings());
		jcb.setEditable(false);
		return (jcb);
	}


	
	/**
	 * @return True if we need to ask whether to keep tab dirty after
	 * an applyChangesToModel(). Else, false.
	 */
	
	protected boolean queryRemainDirty()
	{
		return true;
	}


	/**
	 * Apply changes to model, asking for confirmation when a line
	 * is being put out of service
	 */
	public void applyChangesToModel()
		throws Exception
	{
		StringBuffer buf = new StringBuffer();
		// Stays false throughout this method, so only the out-of-service check below can bring up
		// the dialog.
		boolean askRemainDirty = false;
               
		boolean proceed = true;
		boolean windowUp = false;
		// For example, if an edited row's admin state moved to a form of out-of-service compared
		// with its line model, the base warning, a severity message and the apply prompt are
		// shown; answering no applies nothing and the pane stays dirty.
		if(AdminState.adminStateChangedToFormOfOOS(
				   dataModel, lineModels))
		{
			buf.append(AdminState.getBaseOosWarning(terms)).append('\n');
			windowUp = true;
		}
		if (askRemainDirty || windowUp)
		{
			boolean plainApply = true;
			if (windowUp)
			{
				String sevWarningMsg = AdminState.getSevWarningMsg(
					dataModel, lineModels, askRemainDirty);
				plainApply = false;
				buf.append(sevWarningMsg).append("\n");
			}
			buf.append("\n");
			// plainApply is false whenever windowUp is true, so here the getApplyString(false)
			// branch is the one taken.
			if (!plainApply)
			{
				buf.append(getApplyString(plainApply));
			}
			else
			{
				buf.append(getApplyString());
			}

			proceed = SellatixDialog.yesNoDialog(
				this,
				buf.toString(),
				"Confirmation Dialog");
		}
		
		// proceed starts true, so with no out-of-service change the edits are applied without any
		// dialog.
		if (proceed) 
		{
			dataModel.applyToModel();
			resetDirty();
		}
	}


    /**
     * Mark the pane dirty or clean according to the table data
     */
    public void tableChanged(TableModelEvent e)
    {
        // After every table event, including refresh events, the pane's dirty flag is set to match
        // the table model's dirty state.
        if (dataModel.isDirty())
        {
            setDirty();
        }
        else
        {
            resetDirty();
        }
    }   
     
	/**
	 * Handle Update Message
	 */
	public void update(Observable observable, Object o)
	{
		// Only Integer CHANGED notifications are handled; any other argument is ignored.
		if ((o instanceof Integer) && ((Integer)o).equals(ModelUpdateType.CHANGED))
		{
			if (db.on())
			{
				db.println("Got an Update Message for " + observable);
			}
			
			// add to queue
			requestRefresh(observable, getRefreshThread(observable));			
		}
	}

	
	/**
 	 * Obtain a thread for performing a lines refresh
	 */
	private Runnable getRefreshThread(final Observable ob)
	{	
		// The refresh is wrapped in a runnable so that requestRefresh decides when it runs.
		return new Runnable() {
			public void run()
			{
				refreshLine(ob);
			}
		};
	}

	
	protected void refreshLine(final Observable ob)
	{
		// indexOf compares with equals and gives the first match; it gives -1 when the observable
		// is not among lineModels, for example after destroy has cleared the entries.
		int changeLine = Arrays.asList(lineModels).indexOf(ob);
		
		if (changeLine != -1)
		{
			if (db.on())
			{
				db.println("Refreshing Line " + changeLine);
			}
			
			// refresh just one row in table
			dataModel.refreshLineFromModel(changeLine);
		}
		else
		{
			if (db.on())
			{
				db.println(
					"In AmpliParametersTableModel changeMessage cannot find Model " + ob);
			}
		}
	}


	/**
	 * Add this pane as an observer of the line models
	 */
	protected void registerWithModel()
	{
		// numLines comes from init; null entries are skipped, so such rows never refresh from
		// notifications.
		for (int i = 0; i < numLines; i++)
		{
			if (lineModels[i] != null)
			{
				lineModels[i].addObserver(this);
			}
		}
	}
	
	
	/**
	 *  Deregister this pane as an observer
	 */
	public void destroy()
	{
		// If destroy is called before init, numLines is 0 and no observer is removed.
		for (int i = 0; i < numLines; i++)
		{
			if (lineModels[i] != null)
			{
				lineModels[i].deleteObserver(this);
			}
			
			// null references to allow model objects to be reclaimed
			lineModels[i] = null;
		}
		
         	// Preferences are saved before super.destroy tears the pane down.
         	TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.destroy();
	}



	/**
	 * Refresh from model
	 */
	public void refreshFromModel()
		throws Exception
	{
		if (db.on()) {
			db.println("refreshing ");
		}
		// Reloads every row from the models, discarding edits, and then clears the dirty flag.
		dataModel.refreshFromModel();
		resetDirty();
	}

	/**
	 * Initialize the table on first entry and restore column preferences.
	 */
	public void enteringPage()
		throws Exception
	{
		if (notInited) {
			init();
		}
		
		super.enteringPage();

		// Preferences are restored on every entry, after super.enteringPage, not only on the first
		// one.
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
	}

	
	/**
	 * Save column preferences before leaving the page.
	 */
	public void leavingPage()
		throws Exception
    {
		// Preferences are saved before the base class handles leaving the page.
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.leavingPage();
	}
	
	
}
