package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InService;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.RollsOnPort;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.IfEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

/**
 * The table model for the Asap Ether Line Maintenance Pane.
 */
public class AsapEtherLineMaintTableModel extends AbstractTableModel implements IAdminTableAccess {

    /** The module model the lines belong to. */
    private AsapModuleModel asapModuleModel;

    /**
     * Same array the pane holds; replaced only through refreshMyLines.
     */
    private AsapEtherLineModel[] etherLineModels = null;;

    /** The dirty states for the table. */
    private boolean[][] rowDirty = null;

    /** The number of lines in the data model */
    private int numLines = 0;

    /** Loopback type for active line */
    private Attribute[] loopbackVal = null;

    /** The administrative state for the line. */
    private AdminState[] adminState = null;

	/** The Service State for the line. */
	private IServiceState[] serviceState = null;

	/**
     * EntityCellRenderer used for cell renderers to get a correct 
	 * representation of entities for this table model.
     */
	private EntityCellRenderer myPortRenderer;	

    /* Columns for the table. */
	protected String[] columnNames = {
				"Port",
				"Admin State",
                "Service State",
                "Loopback Type"};

    /* Indices into the columnNames, recorded here for easy reference */
	protected static final int LINENUMBER_INDEX = 0;
	/**
	 * These indices must match the order of columnNames and are also the second index of rowDirty.
	 */
	protected static final int STATE_INDEX = 1;	  
	protected static final int SERVICE_STATE_INDEX = 2;	
	protected static final int LOOPBACK_INDEX = 3;

	
	private static final SDebug db = new SDebug("AsapEtherLineMaintTableModel");
	
	
    /**
     * Contructor.
	 * @param asapModuleModel - the module model.
	 * @param asapLines - The ASAP ether Lines going to system.
     */
    public AsapEtherLineMaintTableModel	(
		AsapModuleModel asapModuleModel, 			 
		AsapEtherLineModel[] asapLines    
		) 
    {
        super();
        this.asapModuleModel = asapModuleModel;
		this.etherLineModels = asapLines;
		this.myPortRenderer = new EntityCellRenderer();
		init();
		resetDirty();
    }


    /* init or reinit this table model */
    private void init() {
         // All per-row caches are sized from the current line array and start null, so values are
         // read lazily from the models on first display.
         numLines = etherLineModels.length;
		loopbackVal = new Attribute[numLines];
         // One dirty flag per row and column; getColumnCount must give the final column count
         // before this runs.
         rowDirty = new boolean[numLines][getColumnCount()];
         adminState = new AdminState[numLines];
		 serviceState = new IServiceState[numLines];
    }



   /** 
    * Determines if the admin state has been set dirty for this row.
    * @param row - the line to check.
    * @return true if admin state for this row is dirty.
    */
   public boolean isAdminStateDirty(int row) {
        return rowDirty[row][STATE_INDEX];
    }



   /**
    * isCellEditable - the 'admin state' column is editable, and the 'loopback type'
    * column when the admin state admits loopback.
    * @param row - the row.
    * @param col - the column.
    */
    public boolean isCellEditable(int row, int col) {

		// Edits require rows to exist and the user to hold maintenance rights on the module; any
		// failure reading state makes the cell read-only.
		if ((numLines > 0) && (row < numLines) && 
				(AbstractPane.isUserAuthorized(asapModuleModel, SecurityLevel.MAINTENANCE))) {
			try {

					  if (col == STATE_INDEX)
						 return true;
					  
					  if (col == LOOPBACK_INDEX) {
						  AdminState myAdminState = getAdminState(row);
						  // Loopback is editable only while the row's admin state, edited or
						  // modelled, admits loopback.
						  return(AdminState.admitsLoopback(myAdminState.getAdminStateEnum()));
					  }

			} catch (Exception ex) {
				return false;
			}
		}
        return false;
    }
    


	/** isRowDirty - is any cell on this row dirty.
	 * @param row - the row.
	 * @return true - if the row is dirty.
	 */
	protected boolean isRowDirty(int row) {
		for (int col = 0; col < rowDirty[row].length; col++) {
			if (rowDirty[row][col])
				return true;
		}
		return false;
	}




	/** getLoopbackFromModel - Get the modeled value of the loopback
	 */
	private eLoopback getLoopbackFromModel(int row) throws NoSuchInterface, WrongInterfaceType {
		eLoopback newLoopback = eLoopback.NO_LOOPBACK;
		AsapPosLineModel posModel = etherLineModels[row].getPosLineModel();
		// Lines without a POS line model report no loopback rather than failing.
		if (posModel != null) {
        	newLoopback = posModel.getLoopback();
		} else {
			if (db.on)
				db.println("getLoopbackFromModel(): POS line model is null, returning eLoopback.NO_LOOPBACK");
		}
		return newLoopback;
	}




	/** setLineLoopback - set the loopback on the line.
	 * @param row - the row
	 * @exception UnsupportedOperation  
	 * @exception NoSuchInterface 
	 * @exception WrongInterfaceType 
	 * @exception InService 
	 * @exception LoopbackActive 
	 * @exception RollsOnPort
	 */
	 private void setLineLoopback(int row) 
	 		throws
                UnsupportedOperation,
                NoSuchInterface,
                WrongInterfaceType,
                InService,
                LoopbackActive,
                RollsOnPort,
                EMCProvisionError 
		 {
				AsapPosLineModel posModel = etherLineModels[row].getPosLineModel();
				if (posModel != null) {
					// Uses the value shown in the table, which is forced to value 0 when the admin
					// state does not admit loopback.
					int value = getLoopback(row).getIntValue();
            		posModel.setLoopback(eLoopback.from_int(value));
				} else {
					if (db.on)
						db.println("setLineLoopback(): POS line model is null, cannot setloopback");
				}
	 }




    /* -------------TableModel accessor methods--------------- */

    /**
     * Indicates the number of columns the model contains.  Simply returns
     * Uh, the length of the array columnNames
     * @return number of columns in the table
     * @see columnNames
     */
    public int getColumnCount() {
        return columnNames.length;
    }


    /**
     * Gets the column name for the specified column index.
     * @param index - the column index
     * @return the name of the column
     */
    public String getColumnName(int index) {
        return columnNames[index];
    }


	/** getAdminState - get the current admin state for this line.
	 * @param row - the line row in the table.
	 * @exception NoSuchInterface 
	 */
   public AdminState getAdminState(int row) throws NoSuchInterface {
		// The model is read only once per row; after that the cached or user-edited value is
		// returned until the row is cleared.
		if (adminState[row] == null) {
		   adminState[row] = 
				AdminState.enumToAdminState(getAdminStateFromModel(row));
		}

		return adminState[row];
   }

 

    /** getAdminStateFromModel - return the AdminState of this
     *  line based on the model
     * @param row - the line row.
	 * @throws NoSuchInterface 
     * @return the AdminState of the line
     */
    private eAdminState getAdminStateFromModel(int row)
            throws 
                NoSuchInterface 
		{
			return etherLineModels[row].getAdminStateEnum();
    }



	/** getServiceState - return the service state for a line.
     * @param row - the line row to return service state.
	 * @throws NoSuchInterface 
	 */
	private IServiceState getServiceState(int row) throws NoSuchInterface {
		if (serviceState[row] == null) {
        	sServiceState tmpServiceState = etherLineModels[row].getServiceState();
	        serviceState[row] = ServiceStateFactory.getServiceState(tmpServiceState);
		}
        return serviceState[row];
	}
			
				

	private TDMTerminology getTerms() {
        return asapModuleModel.getNodeModel().getTDMTerminology();
    }


	/** getLoopback - get the loopback attribute model for this line.
	 * @param row - the row in the table of the line of interest.
	 */
	private Attribute getLoopback(int row) throws NoSuchInterface, WrongInterfaceType {

		AdminState myAdminState = getAdminState(row);

		// Check the Admin state, if not in service, no loopback
    	if (AdminState.admitsLoopback(myAdminState.getAdminStateEnum())) {
			// A user choice is kept; the model is consulted only when nothing is cached.
			if (loopbackVal[row] == null) 
        		loopbackVal[row] = IfEnumStrings.get(eLoopback.class, getLoopbackFromModel(row).value());
		} else {
			// If not in-service, we dont allow loopback editing
			loopbackVal[row] = IfEnumStrings.get(eLoopback.class, 0);
		}

		// Mark the loopback dirty when it differs from the model
		rowDirty[row][LOOPBACK_INDEX] = (loopbackVal[row].getIntValue() != getLoopbackFromModel(row).value());

        return loopbackVal[row];
	}



	
	/** getRowCount - get the current row count.
	 * @return - the count of rows.
	 */
    public int getRowCount() {
        return numLines;
    }



 	
	/**
     * Gets the cell class type for the column specified.
     * @param col the column number of interest
     * @return j.l.C the Object's class for this column of data (TableModelData).
     */
    public Class getColumnClass(int col) {
        switch (col) {
            case STATE_INDEX:
                // Only the admin state column declares its own class; everything else renders as
                // Object.
                return sellatix.cms.model.AdminState.class;

            default:
                return java.lang.Object.class;
        }
    }


    /**
     * Gets the cell value for the specified row and column.
     * @param row - the row
     * @param col - the column count (0 to n-1)
     */
    public Object getValueAt(int row, int column) {
        try {
			switch (column) {
                case LINENUMBER_INDEX:
                    return getPortDescriptionFor(row);

                case STATE_INDEX:
                    // The admin state is returned as a string even though getColumnClass reports
                    // AdminState.
                    return getAdminState(row).toString();

                case SERVICE_STATE_INDEX:
                    return getServiceState(row).toString(getTerms());

				case LOOPBACK_INDEX:
					return getLoopback(row);

                default:
                    return null;
            }
        } catch (Exception ex) {
			db.fine("Error in getValueAt " + ex);
			SDebug.printStackTrace(ex);
        }
        return null;
    }


    /* get the string representing the port, used in table  */
    private String getPortDescriptionFor(int row) throws AbstractCmsNoSuchEntityException 
    {
        IPortModel portModel = etherLineModels[row].getPortModel();
        return myPortRenderer.getPortString(portModel, false);
    }


    /** this routine is called when a user change a cell value.
     * @param value - the object value to change.
     * @param row - the row.
     * @param col - the column.
     */
    public void setValueAt(Object value, int row, int col) {
        switch (col) {
            case STATE_INDEX:
                // The value is cast directly, so the admin state editor must supply AdminState
                // objects.
                adminState[row] = (AdminState) value;
				rowDirty[row][col] = true;
                fireTableRowsUpdated(row, row);
                break;

			case LOOPBACK_INDEX:
				// A non-Attribute value still marks the row dirty but keeps the previous loopback.
				if (value instanceof Attribute) {
					loopbackVal[row] = (Attribute) value;
				}
				rowDirty[row][col] = true;
                fireTableRowsUpdated(row, row);
                break;

  			case LINENUMBER_INDEX:
                break;  // not editable

        }
    } /* setValueAt */


	protected eLoopback getOldLoopback(int row) throws NoSuchInterface, WrongInterfaceType {
		return getLoopbackFromModel(row);
	}



	protected eLoopback getNewLoopback(int row) {
		// Assumes the loopback cache is already filled, which getValueAt does when the row is
		// displayed.
		return eLoopback.from_int(loopbackVal[row].getIntValue());
	}




    /*
     *  Save the changes to the model.
     *  @exception Exception - on any error.
     */
    protected void applyToModel() throws Exception {

        for (int rowIndex = 0; rowIndex < numLines; rowIndex++) {
			// See if either the state or loopback have changed
			if (rowDirty[rowIndex][STATE_INDEX] || rowDirty[rowIndex][LOOPBACK_INDEX]) {
	            eAdminState adminState = this.adminState[rowIndex].getAdminStateEnum();
            
    	        switch (adminState.value()) {

        	        case 0:
            	    case 1:
    	            case 3:
						// loopback is set before the admin state
						if (rowDirty[rowIndex][STATE_INDEX]) {
							if (rowDirty[rowIndex][LOOPBACK_INDEX])
								setLineLoopback(rowIndex);
							etherLineModels[rowIndex].setAdminState(adminState);
						}
                        break;

                	// For value 2 the admin state is written first so the loopback can then be
                	// accepted on the line.
                	case 2:
						// admin state is set before the loopback
						if (rowDirty[rowIndex][STATE_INDEX])
                			etherLineModels[rowIndex].setAdminState(adminState);

						if (rowDirty[rowIndex][LOOPBACK_INDEX])
							setLineLoopback(rowIndex);
						break;
            	}

			}
        }
		// All flags are cleared after the loop, but the cached values stay until a refresh; an
		// exception partway leaves earlier rows written and the flags still set.
		resetDirty();	
	}// end apply changes to the model class





    ///////////////////////////////////////////////////////////
    //
    // Internal Methods
	//
    ///////////////////////////////////////////////////////////

	/** resetRowDirty - Reset one row's dirty state.
	 * @param row - the row.
	 */
	private void resetRowDirty(int row) {
		for (int col = 0; col < rowDirty[row].length; col++) 
			rowDirty[row][col] = false;
	}
	

	/** clearLineModel - Clear the line model of cached states
	 * for the passed in row.
	 * @param row - the row to clear
	 */
	private void clearLineModel(int row) {
		adminState[row] = null;
		serviceState[row] = null;
		loopbackVal[row] = null;
	}


	/**
	 * Reset dirty
	 */
	private void resetDirty() {
		for (int row = 0; row < numLines; row++) 
			resetRowDirty(row);
	}
	

	/**
	 * Refresh from the model for one line
	 * Clears local dirty states
	 * Clears local cached states
     * @param row  - the row
     */
	protected void refreshLineFromModel(int row) {
		// Clearing the caches forces the next paint to reread this line from its model, discarding
		// unapplied edits.
		clearLineModel(row);
		resetRowDirty(row);
		fireTableRowsUpdated(row,row);
	}



	/**
     * Refresh from the model
	 * Clears local dirty states
	 * Clears local cached states
     */
	protected void refreshFromModel() {
		for (int row = 0; row < numLines; row++) 
			clearLineModel(row);
		resetDirty();
        fireTableDataChanged();
	}


	/**
     * Refresh the line information
	 * @param lines - the new line info
     */
	public void refreshMyLines(
		AsapEtherLineModel[] lines
	) 
	{
		this.etherLineModels = lines;
		// init reallocates every cache at the new length; keeping old arrays would index past the
		// end if the line count changed.
		init();
        fireTableDataChanged();
	}


	/**
	 * Return the loopback attributes offered for selection
	 */
	protected Attribute[] getLoopbackAttrs() {
		return IfEnumStrings.get(eLoopback.class, IfEnumStrings.LOOPBACK_DEFAULTS);
	}


}
