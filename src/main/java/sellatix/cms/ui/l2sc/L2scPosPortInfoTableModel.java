package sellatix.cms.ui.l2sc;

import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.idl.EtherMedia.sL2scPosPortInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.L2scPortModel;
import sellatix.cms.model.L2scPosPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

/** The TableModel for POS provisioning within the L2sc.  This model provides the
 *  interface between data I/O on the POS tab.
 */
public class L2scPosPortInfoTableModel extends AbstractTableModel {

	// note: length of portModels array determines number of rows in table
	private L2scModuleModel eqpmtModel = null;
	/**
	 * The row count is portModels.length, while line models are looked up by the same row index;
	 * both arrays must be in the same port order.
	 */
	private L2scPortModel[] portModels = null;
	private EtherLineModel[] lineModels = null;
	private boolean[] rowDirty = null;
	private int numLines = 0, numPorts = 0;
	private sL2scPosPortInfo[] l2scPosPortInfo = null;
	private String[] portName = null;
	public String[] columnNames = {
		"Port",
		"Port Name",
		"Admin State",
		"Link State",
		"MTU",
		"Framing Type" };

	public static final int PORT_NUMBER_INDEX =0;
	public static final int PORT_NAME_INDEX =1;
	public static final int ADMIN_STATE_INDEX =2;
	public static final int LINK_STATE_INDEX =3;
	public static final int MTU_INDEX =4;
	public static final int FRAMING_TYPE_INDEX =5;
        private boolean rprMode;

    /**
     * Constructor.
     */
    public L2scPosPortInfoTableModel(
                         L2scModuleModel eqpmtModel,
			 L2scPortModel[] portModels,
                         EtherLineModel[] lineModels) {
	    super();

	    this.portModels = portModels;
	    this.lineModels = lineModels;
	    this.numPorts = (portModels == null) ? 0 : portModels.length;
	    this.numLines = (lineModels == null) ? 0 : lineModels.length;
            this.eqpmtModel = eqpmtModel;
	    // All per-row arrays are sized by the port count, so lineModels must have at least as many
	    // entries as there are rows.
	    rowDirty = new boolean[numPorts];
           

	    l2scPosPortInfo = new sL2scPosPortInfo[numPorts];
            // The mode is fixed when the model is built; the pane creates a new model when the
            // mode changes.
            rprMode = eqpmtModel.isRPRMode();
	    portName = new String[numPorts];

	    resetRowDirty();

    }

    /**
     * Returns Object.class.
     */
    public Class getColumnClass(int columnIndex) { return Object.class; }

	public boolean isCellEditable(int row, int col) {
		// check if caller can edit port name info
		boolean isEditable = false;
		if (col == L2scPosPortInfoTableModel.PORT_NAME_INDEX) 
                { 
                         // Port names can be edited only in POS mode and only by users with
                         // provisioning rights.
                         if (!rprMode) 
         		    isEditable = AbstractPane.isUserAuthorized(eqpmtModel, 
                         SecurityLevel.PROVISIONING); 
                }
		return isEditable;
	}

	/**
	 * Returns the number of columns in the table.
	 */
	public int getColumnCount() { return columnNames.length; }
	
	/**
	 * Returns the names of the columns in the table.
	 */
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	/**
	 * Returns the row count for the table.
	 */
	public int getRowCount() { return numPorts; }
	
	/**
	 * Returns the port number of the row's port model as a string,
	 * or "unknown" if it cannot be read.
	 */
	private String getLineNumberFor(int row) {
		String sLineNumber = null;
		try { 
			int lineNumber = portModels[row].getPort();
			sLineNumber = String.valueOf(lineNumber);
		}
		catch (Exception e) {
			sLineNumber = "unknown";
			if (db.on) db.printStackTrace(e);
		}
		
		return sLineNumber;
	}

	/**
	 * Gets the port name for the row specified.
	 */
	private String getPortName(int row) {
		String answer = "";
		// Port names are cached per row and read from the line model only on a cache miss. When
		// the line model is null or the read fails, the result stays null; the text in "answer" is
		// never returned.
		if (portName[row] == null) {
			if (null == lineModels[row]) {
				answer = "lineModels is null";
			}
			else try {
				String t;
				t =  lineModels[row].getAlias();
				portName[row] = t;
				}
			catch (Exception e) {
				if (db.on) db.println("Exception caught accessing port name: " + e);
				answer = e.toString();
			}
		}
		
		return portName[row];

	}

	/**
	 * sets the port name for the row specified to 'pname'.
	 */
	private void setPortName(int row, String pname) {
		// The cache is filled first so that a name edited later is not overwritten by a read from
		// the model.
		getPortName(row);
		try {
			if ((null != lineModels[row]) && (null != pname)) {
				portName[row] = pname;
				rowDirty[row] = true;
			}
		}
		catch (Exception e) {
			if (db.on) db.println("Exception caught setting port name: " + e);
			db.printStackTrace(e);
		}
	}


	/**
	 * Gets the admin state for the row specified.
	 */
	private String getAdminState(int row) {
		String answer = "";
		try {
			getL2scPosPortInfo(row);
			answer = (l2scPosPortInfo[row].adminState) ? 
				"Up": "Down";			
		}
		catch (Exception e) {
			if (db.on) db.println("Exception caught accessing admin state: " + e);
			answer = e.toString();
		}
		
		return answer;
	}

	/**
	 * Gets the link protocol state for the row specified.
	 */
	private String getLinkState(int row) {
		String answer = "";
		try {
			getL2scPosPortInfo(row);
			answer = (l2scPosPortInfo[row].linkProtocolState) ? 
				"Up" : "Down";			
		}
		catch (Exception e) {
			if (db.on) db.println("Exception caught accessing link state: " + e);
			answer = e.toString();
		}
		
		return answer;
	}

	/**
	 * Gets the mtu for the row specified.
	 */
	private String getMTU(int row) {
		String answer = "";
		try {
			getL2scPosPortInfo(row);
			answer = new Integer(l2scPosPortInfo[row].mtu).toString();
		}
		catch (Exception e) {
			if (db.on) db.println("Exception caught accessing mtu: " + e);
			answer = e.toString();
		}
		
		return answer;
	}

	/**
	 * Gets the framing type for the row specified.
	 */
	private Attribute getFramingType(int row) {
		Attribute answer = null;
		try {
			getL2scPosPortInfo(row);
			ePosFramingType uframingType = l2scPosPortInfo[row].framingType;
			answer = EtherEnumStrings.get(ePosFramingType.class, uframingType.value());
		}
		catch (Exception e) {
			if (db.on) db.println("Exception caught accessing framingType: " + e);
		}
		
		return answer;
	}

	/**
	 * Returns the value at the row & column specified.
	 * 
	 * Exceptions thrown deeper in the call tree are caught here
	 * so that they do not break the table.
	 */
	public Object getValueAt(int row, int column) {
                String answer = "";
		try {
			switch (column) {
			case 0 :
				return getLineNumberFor(row);
				
			case 1 :
				return getPortName(row);

			case 2:
				return getAdminState(row);

			case 3:
				return getLinkState(row);

			case 4:
				return getMTU(row);

			case 5:
				return getFramingType(row);

							    
				
			}
		}
		catch (Exception e) {
			if (db.on) {
				db.println("Error in getValueAt in L2scPosPortInfoTableModel " + e + " rprMode: " + rprMode);
				db.printStackTrace(e);
				answer = e.toString();
			}
		}

		return answer;
	}

	public void setValueAt(Object obj, int row, int col) {

		switch(col) {
		case PORT_NUMBER_INDEX: // line number
		case ADMIN_STATE_INDEX: // admin state
		case LINK_STATE_INDEX: // link state
		case MTU_INDEX: // mtu
		case FRAMING_TYPE_INDEX: // framing type
			break;

		case PORT_NAME_INDEX: // port name
			if (obj instanceof String) 
				setPortName(row, (String) obj);
			// The row is marked dirty even when obj is not a String, so a rejected value still
			// counts as an edit.
			rowDirty[row] = true;
			fireTableCellUpdated(row, col);
			break;

		}
	}
	
	/**
	 *	Clears the dirty flags of all rows in the table.
	 */	
	public void resetRowDirty() {
		for (int i = 0; i < numPorts; i++)
			rowDirty[i] = false;
	}

	/**
	 * Re-initializes values for the table row based on the
	 * values in the respective LineModel.
	 */
	public void refreshLineFromModel(int line) {
		// destroy model and port name
		l2scPosPortInfo[line] = null;
		// Only the dirty flag of this row is cleared, so unapplied edits on other rows are kept.
		portName[line] = null;
		
		// clear this row's dirty flag
		rowDirty[line] = false;
		
		// refresh table line
		fireTableRowsUpdated(line, line);
	}


	/**
	 * Applies the port names of dirty rows to the
	 * respective line models.
	 */
	public void applyToModels() throws AnnotatedException {
		Exception failure = null;
		for (int i = 0; i < portModels.length; i++) {
		
			// store port table data where necessary
			if (rowDirty[i]) {
				try {
					EtherLineModel lineModel = lineModels[i];
					// Only dirty rows are written back. A failure on one row is logged and the
					// loop goes on to the next, so the rest are still applied.
					lineModel.setAlias(portName[i]);
					rowDirty[i] = false;
				}
				catch (Exception e) {
					if (db.on) db.println("Exception caught trying to set port name : " + e);
					db.printStackTrace(e);
					failure = e;
				}
			}
		}
		if (failure != null) throw new AnnotatedException("Error applying changes", failure);
	}

	/**
	 * Refresh the data model. No update is done to the underlying
	 * models.  Destroys the current data by setting the respective
	 * models and port name to null.
	 */
	public void refresh() {
		// destroy models and port names
		for (int i = 0; i < numPorts; i++) {
			// This loop and the update event use the row count.
			l2scPosPortInfo[i] = null;
			portName[i] = null;
		}

		// clear row dirty flags
		resetRowDirty();

		// refresh entire table
		fireTableRowsUpdated(0, numPorts - 1);
	}


	/**
	 * Release all memory of this model's variables.
	 */
	public void destroy() {
		portModels = null;
		lineModels = null;
		eqpmtModel = null;
		rowDirty = null;
		for (int i =0; i< l2scPosPortInfo.length; i++) {
			l2scPosPortInfo[i] =  null;
			portName[i] = null;
		}
		l2scPosPortInfo = null;
		portName = null;
	}

	/**
	 * Gets all info needed to provision the L2sc POS port.
	 */
	public sL2scPosPortInfo getL2scPosPortInfo(int line)
	 	throws NoSuchInterface, WrongInterfaceType,
		InternalCommError, ProvisionError {
		// only create new L2scPosPortInfo object if needed
		if (l2scPosPortInfo[line] == null) {
			// Only POS port models are queried. For any other model the cache stays null, and the
			// field reads below throw; the column getters catch this and show the exception text.
			if (portModels[line] instanceof L2scPosPortModel) {
				L2scPosPortModel posPort = (L2scPosPortModel) portModels[line];
				l2scPosPortInfo[line] = posPort.getL2scPosPortInfo();
			}
		}
		// return current value of L2scPosPortInfo info
		if (db.on) db.finest("\ngetL2scPosPortInfo(" + line + ") was called.");
		if (db.on) db.finest("   adminState:" + l2scPosPortInfo[line].adminState);
		if (db.on) db.finest("   linkProtocolState:" + l2scPosPortInfo[line].linkProtocolState);
		if (db.on) db.finest("   mtu:" + l2scPosPortInfo[line].mtu);
		return l2scPosPortInfo[line];
	}
	
	public boolean isRowDirty(int row) { return rowDirty[row];  }

        private static final SDebug db = new SDebug("L2scPosPortInfoTableModel");
}
