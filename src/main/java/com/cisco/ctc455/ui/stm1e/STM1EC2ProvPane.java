package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A ProvPane that shows C2 Expect values and C2 Receive values for STM1E
 *
 */

public class STM1EC2ProvPane extends NodeProvPane 
  implements TableModelListener {

    protected STM1EC2TableModel dataModel = null;

    /*
     * TdmLineModels of the lines whose STS models are shown
     * in this pane.
     */
    protected TdmLineModel[] lineModels = null;
    protected TdmHoModel[] stsModels = null;

    protected INodeModel node = null;
    protected int numLines = 0;
    Runnable addDeleteThread = null;
    
    /**
     * Construct a C2 provisioning pane
     *
     * @param name the name of the tab
     * @param parent the parent tabbed view
     * @param iModels one or more physical interface models
     */
    public STM1EC2ProvPane( String name, TabbedView parent, InterfaceModel[] iModels ) {
        super(name, parent);
        node = parent.getUiModel().getNodeModel();
        // The cast succeeds only if the caller passed an array created as TdmLineModel[]; an
        // InterfaceModel[] holding line models still throws ClassCastException here.
        lineModels =(TdmLineModel[]) iModels;
   	    // Type 1 selects which higher-layer models are gathered; the result is null when the lines
   	    // expose none, so every later use must allow for a null array.
   	    stsModels = getSTS(iModels,1);

        numLines = iModels.length;
        // The table model is built from stsModels, so this must come after getSTS; with no STS
        // models the table starts with zero rows.
        dataModel = getDataModel();
        dataModel.addTableModelListener(this);

        // table is inherited; the column lookups and setAttrCellEditor below all need it to exist.
        table = new JTable(dataModel); 

        // Make the PortNumber column narrow
        TableColumn column = table.getColumnModel().getColumn(STM1EC2TableModel.LINENUMBER_INDEX );
        column.setMaxWidth( 120 );
        column.setResizable( false );

		table.getColumnModel().getColumn(
				STM1EC2TableModel.C2RECV_INDEX).setCellRenderer( new C2CellRenderer() );
		table.getColumnModel().getColumn(
				STM1EC2TableModel.C2EXPE_INDEX).setCellRenderer( new C2CellRenderer() );
        // If the node has no STM1E_C2 attributes, this removes the C2 Expect column from the view,
        // while the model keeps it at C2EXPE_INDEX.
        setAttrCellEditor(STM1EC2TableModel.C2EXPE_INDEX, "STM1E_C2");
        JScrollPane scrollPane = new JScrollPane(table);

        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(false);
        // Registering after the table exists means any update that arrives can already reach
        // dataModel.
        registerWithModel();
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Does this pane have multiple subtabs
     * <code>TabbedView</code>
     * 
     * @return true if this pane has multiple subtabs
     *          false otherwise. This always false
     */
    public boolean hasSubTabs() {
        return false;
    }

    /**
     * The TableModel changed. Set the Pane dirty or clean
     * based on the TableModel dirty status
     */
    public void tableChanged( TableModelEvent e ) {
        // The pane's dirty state simply mirrors the table model's flag after every table event.
        if ( dataModel.isDirty() ) {
            setDirty();
        } else {
            resetDirty();
        }
    }

    public void applyChangesToModel() throws Exception {
        dataModel.applyChanges();
    }

    public void refreshFromModel() throws Exception {
        if ( db.on() ) db.println( "refreshing " );
        dataModel.refreshFromModel();
        // The table model clears its cell flags but not its overall dirty flag, so the pane is
        // marked clean here directly.
        resetDirty();
    }

    private STM1EC2TableModel getDataModel() {
        return new STM1EC2TableModel(node,stsModels);
    }

	/**
	 * Registers this pane as an observer of the line models
	 * and, if there are any, of the STS models.
	 */
	protected  void registerWithModel() {
		for (int i=0; i<lineModels.length ;i++) {
			lineModels[i].addObserver(this);
		}
		if (stsModels != null ) {
			for (int i=0; i<stsModels.length ;i++) {
				stsModels[i].addObserver(this);
			}
		}
	}

	/**
	 * Remove all the observers from the interface models
	 */
	protected void deregisterFromModel() {
		if (stsModels != null) {
			for (int i=0; i<stsModels.length ;i++) {
				stsModels[i].deleteObserver(this);
			}
		}
		for (int i=0; i<lineModels.length ;i++ )
			lineModels[i].deleteObserver(this);
	}

	/**
	 * This method gets called  when either the Interface Model
	 * that this view is observing changes or if there is any 
	 * addition/deletion of the interface models that changes the 
	 * number of rows.
	 * @param   Observable  o : The model that notified the View of the change
     * @param   Object      arg : An object indicating the details of the change.
     *              This class is expected to be an instance of Integer that corresponds
     *              to one of the ModelUpdateTypes.
	 * Tries to get the index of the changed message. If successful then it requests 
	 * that Model for a refresh.
	 */
	public void update( java.util.Observable o, Object arg ){
		// Changed STS models refresh one row; deleted STS models and added lines rebuild the whole
		// row set.
		if ( (o instanceof TdmHoModel)) {
		    if (arg instanceof Integer) {
		        if (( (Integer)arg).equals(ModelUpdateType.CHANGED)) {
					if (db.on()) db.println("Got an Update Message for "+ o);
  					// The refresh runs through requestRefresh with a Runnable that calls
  					// refreshLine for this model.
  					requestRefresh(o,getRefreshThread(o));
		        }
		        if (( (Integer)arg).equals(ModelUpdateType.DELETED)) {
					if (db.on()) db.println("Got an Update Message for "+ o);
					//Container may need to refresh
					initializeLines();
		        }
		    }
		}
		//Cannot refresh a changed TdmLineModel.
		else if (o instanceof TdmLineModel) {
		    // arg is cast without an instanceof check, so a non-Integer argument from a line model
		    // throws ClassCastException.
		    if (( (Integer)arg).equals(ModelUpdateType.ADDED)) {
				if (db.on()) db.println("Got an Update Message for "+ o);
				//Container may need to refresh
				initializeLines();
		    }
		}
	}
	
	private Runnable getRefreshThread(final Observable o) {
		return new Runnable() {
			public void run() {
				refreshLine(o);
			}};
		
	}

	/**
	 * On an update , do a Model lookup to get the 
	 * model that changed and do an update of the 
	 * view
	 */
	protected void refreshLine(Observable o) {
		int changeIndex=-1;
		if (o instanceof TdmLineModel) {
			changeIndex = Arrays.asList(lineModels).indexOf(o);
		} else {
			try {
				// Port numbers are 1-based and rows 0-based, so port 3 maps to row 2.
				// refreshLineFromModel ignores an index outside the current rows.
				changeIndex = ((TdmHoModel)o).getInfo().portNumber-1;
			} catch(NoSuchInterface e) {
				if (db.on()) db.println("refreshLine error in getting changeIndex from stsModel");
			}
		}
		if (changeIndex != -1) {
			if (db.on()) db.println("Refreshing Line " +changeIndex);
			dataModel.refreshLineFromModel(changeIndex);
		} else {
			if (db.on()) db.println("Error changeMessage cannot find Model "+o);
		}
	}
	/**
	 * On an add/delete of TdmLineModels or STSModels, 
	 * do the following 
	 * 1. Deregister from the models
	 * 2. Update the STS models array 
	 * 3. Set the line count
	 * 4. Pass the STSModels to the table model
	 * 5. Register with the new models
	 * This method is called from update. A call to 
	 * this method has to be a synchronized call. This method
	 * hands the above work as a Runnable to the Swing thread.
	 * 
	 */
	protected synchronized  void initializeLines() {
		// One Runnable is created and reused, so repeated add or delete events queue the same
		// rebuild more than once; each run reads the current lineModels.
		if (addDeleteThread == null) {
			addDeleteThread = new Runnable() {
				public void run() {
					try {
						// Deregistering before stsModels is replaced matters; otherwise observers
						// stay attached to the old STS models, which are no longer reachable.
						deregisterFromModel();
						stsModels = getSTS(lineModels,1);
						// numLines follows the STS count, not the line count, because each row
						// shows one STS model.
						numLines = (stsModels == null)?0:stsModels.length;
						dataModel.setStsModel(stsModels);
						registerWithModel();
					} catch(Exception e) {
						db.println("Error while refreshing table "+e);
					}
				}
			};
		}
		// The rebuild runs on the Swing event thread, so the table model and view change on the
		// thread that paints them.
		SwingUtilities.invokeLater(addDeleteThread);
	}
	/**
	 * This method returns an array of STSHoModels 
	 * based on the type parameter.
	 * If the lineModels do not provide any STS models
	 * then it will return null.
	 * @params type of the STS models to be looked for
	 * @return homodels of a particular type or null if none exist
	 * 
	 */
	private TdmHoModel[] getSTS(InterfaceModel[] iModels, int type) {

        Collection c = InterfaceModel.getHigherLayerModels(iModels, type);
		// Returns null instead of an empty array; callers test for null rather than length.
		if ( c.size() == 0 ) {
			return null;
		}

		try {
		    return (TdmHoModel[])c.toArray(new TdmHoModel[0]);
		} catch (Exception e) {
			if (db.on()) db.println("Error in getting STS for STM1E");
			return null;
		}
	}
	
    /**
     * Finds the appropriate JComboBox for a particular table column
     * using the model's AttributeMap and sets the CellEditor 
     * for the column to use that JComboBox.
     * If no attributes are found, the column is removed.
     *
     * @param   columnIndex  the column of the table
     * @param   name the name that will be passed to AttributeMap.getAttributeArray
     */
    protected void setAttrCellEditor(int columnIndex, String name ) { 	

    	// The column is looked up by its header name, because table column indexes shift once a
    	// column is removed.
    	TableColumn column = table.getColumn(dataModel.columnNames[columnIndex]);
        try {
            Attribute[] attr = getAttributeArray(name);
            column.setCellEditor(new DefaultCellEditor(getComboBoxFor(attr)));
            // The column is sized to fit its header and that width becomes the preferred width.
            column.sizeWidthToFit();
            column.setPreferredWidth(column.getWidth());
        } catch ( NoSuchElementException e ) {
            if (db.on()) db.println("Warning: cannot find attributes for "+name);
            table.removeColumn(column);
        }
    }

    /**
     * Return a combo box with the given attributes
     */
    private JComboBox getComboBoxFor( Attribute[] attr ) {
        JComboBox box = new JComboBox(attr);
        box.setEditable(false);
        return box;
    }
    
	/**
	 * Returns the attribute array corresponding to a particular
	 * name. This array can be used for showing the choices 
	 * available for a particular parameter.
	 * 
	 * @param   name the name that will be passed to AttributeMap.getAttributeArray
	 */
    public Attribute[] getAttributeArray( String name ) throws NoSuchElementException {
        Attribute[] attrs = ElementDefaults.getAttributeMap(node).getAttributeArray(name);
        if ( attrs == null ) {
            // A missing attribute array is reported as an exception so setAttrCellEditor can drop
            // the column.
            throw new NoSuchElementException();
        } 
        return attrs;
    }

	/**
	 * Any value whose text contains "Unknown" is shown on red, and every other value on white. A
	 * null value returns null instead of a component.
	 */
	class C2CellRenderer extends JLabel implements TableCellRenderer {
		public C2CellRenderer() {
			setOpaque(true);
			setHorizontalTextPosition(JLabel.CENTER);
			setHorizontalAlignment(JLabel.CENTER);
			setOpaque(true);
			setBackground( Color.white );
			setToolTipText("No mismatch");
		}
	
		public Component getTableCellRendererComponent( JTable table, 
											    Object value, 
											    boolean isSelected, 
											    boolean hasFocus, 
											    int rowIndex,
											    int columnIndex) {
											    
			JComponent component = null;
			if ( value != null ) {
				if( value.toString().indexOf( "Unknown" ) != -1) {
					setBackground( Color.red );
					setText(value.toString());
					setToolTipText("Red color indicates an invalid value");
					component = this;
				} else {
					setBackground( Color.white );
					setText(value.toString());
					setToolTipText("White color indicates a valid value");
					component = this;
				}
			}
			return component;
		}
	}
    private static final SDebug db = new SDebug("STM1EC2ProvPane");
    
}
