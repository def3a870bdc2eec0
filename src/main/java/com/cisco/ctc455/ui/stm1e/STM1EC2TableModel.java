package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

import org.omg.CORBA.UNKNOWN;

/**
 * Holds one row per STS model and caches the C2 values per row; a cached entry is read from the
 * model only while it is null.
 */
public class STM1EC2TableModel extends AbstractTableModel {

	private int numLines = 0;

    /**
     * Column 1:PortNumber Readonly
     * Column 2:C2 expected Editable
     * Column 3:C2 received readonly
     */
    final String[] columnNames = 
                          { "Port",      
                            "C2 Expect", 
                            "C2 Receive" };
 
	public static final int LINENUMBER_INDEX=0;
    public static final int C2EXPE_INDEX=1;
    public static final int C2RECV_INDEX=2;

	/**
	 * The STS models shown in the table, one per row.
	 */
	protected TdmHoModel[] stsModels = null;
	protected INodeModel node = null;
	
	/*
	 * These arrays contain cached data.
	 */
	private Attribute c2Expe[];//C2 Expect
	private Attribute c2Recv[];//C2 Recv
   
	private boolean[][] isDirty;
	private boolean dirty = false;
	
	private static final SDebug db = new SDebug("STM1EC2TableModel");

    public STM1EC2TableModel(INodeModel node,TdmHoModel[] stsModels) {
        super();
        this.stsModels = stsModels;
        this.node = node;
        if (this.stsModels != null)
        	numLines = this.stsModels.length;
        else
        	numLines = 0;
        /*
         * Initialize the arrays.
         */
        c2Expe = new Attribute[numLines];
        c2Recv = new Attribute[numLines];
        // One flag per cell. Only the C2 Expect column is ever set.
        isDirty = new boolean[numLines][getColumnCount()];
        resetDirtyBits();
    }
	/**
	 * Inherited from AbstractTableModel.
	 */
	public int getRowCount() {
		return numLines;
	}

	/**
	 * Inherited from AbstractTableModel.
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * @return the String name of a column, given it index
	 */
    public String getColumnName( int columnIndex ) {
        return columnNames[columnIndex];
    }

	/**
	 * Overrides getValueAt() from AbstractTableModel
	 * rowIndex is zero-relative, and starts a line 0.
	 */
    public Object getValueAt( int rowIndex, int columnIndex ) {

        switch ( columnIndex ) {
            
            // If reading the port number throws, control falls into the next case, so the cell
            // shows the C2 Expect value.
            case LINENUMBER_INDEX: 
            	try {
	            		return new Integer(stsModels[rowIndex].getInfo().portNumber);
            	} catch (Exception e) {
            		// falls through to the C2 Expect value
            	}
            case C2EXPE_INDEX: 
            	return (stsModels != null)?getC2ExpeIndex(rowIndex):"TUG";
            case C2RECV_INDEX: 
            	return (stsModels != null)?getC2RecvIndex(rowIndex):"TUG";
            default:         return "TUG";
        }
    }

	public Class getColumnClass(int columnIndex) {
		// The Object class is returned for every column.
		return Object.class;
	}

    /**
     * Only the C2 Expect column is editable, and only for authorized
     * users on a module that is not a protect module.
     */
	public boolean isCellEditable(int rowIndex, int columnIndex) 
	{
                 
		if((stsModels == null) || (numLines <= 0)) {
			return false;
		}
		
       	// Authorization and protect status are read from the first STS model and apply to every
       	// row.
       	boolean isAuthorized = AbstractPane.isUserAuthorized(stsModels[0], SecurityLevel.PROVISIONING );
        try {
        	if (!isAuthorized || stsModels[0].getModuleModel().isProtectModule()) {
				return false;
		    }   	
        	if (columnIndex<C2EXPE_INDEX) {
        		return false;
        	}
        	if (columnIndex == C2RECV_INDEX) {
        		return false;
        	}
        } catch (AbstractCmsNoSuchEntityException nsi) {
            db.println( "Caught exception in isCellEditable" );
            db.printStackTrace(nsi);
            return false;
        }

		return true;       
	}
    
    /**
     * Stores a new C2 Expect value and marks the cell dirty.
     * Values that are not Attributes and other columns are ignored.
     * Listeners are notified of the changed cell.
     */
    public void setValueAt( 
                      Object aValue, 
                      int rowIndex, 
                      int columnIndex ) {
                         
    	try {
            switch ( columnIndex ) {
	            case C2EXPE_INDEX: 
	            	// A non-Attribute value throws ClassCastException and is dropped without
	            	// marking anything dirty.
	            	c2Expe[rowIndex] = (Attribute)aValue; 
	                break;
                default: 
		            return;
            }
		} catch(ClassCastException e) {
		    return;
		}

        dirty = true;
        isDirty[rowIndex][columnIndex] = true;	
        fireTableCellUpdated(rowIndex, columnIndex); 
    }

    /**
     * Returns actual value of C2 Receive attribute, cached per line.
     * If the value is not a valid C2 code the Attribute returned
     * indicates it is unknown and shows the value in hex.
     */
    private Attribute getC2RecvIndex(int index) throws AbstractCmsIOException {

		Byte c2rcv_byte = null;
        if ( c2Recv[index] == null ) {
            try {
               	// Only the low 8 bits of the label are kept. A label of 0x9a is not in the valid
               	// list, so its name becomes "Unknown (0x9a)".
               	c2rcv_byte = new Byte(stsModels[index].getHoPathTraceModel().getCurrentPayloadLabel());
				if (validateC2(c2rcv_byte)) 
					c2Recv[index] = ElementDefaults.getAttributeMap(node).getAttributeForVal("STM1E_C2", c2rcv_byte.intValue() & 0xff); 
				else
					c2Recv[index] = new Attribute("Unknown" + toHex(c2rcv_byte.intValue() & 0xff), c2rcv_byte.intValue());
            } 
        	catch ( NoSuchInterface e ) { db.println( "Error in getC2RecvIndex "+e); }           
        	catch ( WrongInterfaceType e ) { db.println( "Error in getC2RecvIndex "+e); }
			catch ( InternalCommError e ) { db.println( "Error in getC2RecvIndex "+e); }
			catch ( UNKNOWN e ) { db.println( "Error in getC2RecvIndex "+e); }
        }
        // The value stays null if reading the model failed, and the next call tries the read
        // again.
        return c2Recv[index];
    }
    
    private String toHex(int c2)
    {
    	
    	String c2hex = Integer.toHexString(c2);
    	// Single hex digits are zero-padded, so 5 becomes " (0x05)".
    	if(c2hex.length() == 1)
    		c2hex = "0"+c2hex;
    	return " (0x"+c2hex+")";
    }
    /**
     * Returns actual value of C2 Expected attribute, cached per line.
     * If the value is not a valid C2 code, the Attribute returned
     * indicates it is unknown.
     */
    private Attribute getC2ExpeIndex(int index) throws AbstractCmsIOException {

 		Byte c2exp_byte  =  null;
        if ( c2Expe[index] == null ) {
            try {
               	// The same byte truncation applies here, but an unknown expected value is labelled
               	// just "Unknown", without hex.
               	c2exp_byte  = new Byte(stsModels[index].getHoPathTraceModel().getExpectedPayloadCode());
				if (validateC2(c2exp_byte)) 
		        	c2Expe[index] = ElementDefaults.getAttributeMap(node).getAttributeForVal("STM1E_C2", c2exp_byte.intValue() & 0xff);
		        else
		            c2Expe[index] = new Attribute("Unknown", c2exp_byte.intValue());
            } catch ( NoSuchInterface e ) { db.println( "Error in getC2ExpeIndex "+e); }           
              catch ( WrongInterfaceType e ) { db.println( "Error in getC2ExpeIndex "+e); }
        }

        return c2Expe[index];
    }
    
    private boolean validateC2(Byte c2)
    {
    	boolean rc = false;
    	// The byte is masked to its unsigned value, so 0xfe and 0xff match their cases.
    	switch(c2.intValue() & 0xff)
    	{
    		case 0:
    		case 1:
    		case 2:
    		case 3:
    		case 4:
    		case 0x12:
    		case 0x13:
    		case 0x14:
    		case 0x15:
    		case 0xfe:
    		case 0xff:
    			rc = true;
    	};
    	return rc;
    }

    /**
     * Write the C2 Expect value of each dirty line to its model,
     * then clear the dirty bits.
     */
    public void applyChanges() throws Exception {

		try {
        	// The first failing write goes to the catch block, so later rows are skipped and every
        	// dirty flag stays set.
        	for ( int i = 0; i < numLines; i++ ) {
	            if ( isDirty( i, C2EXPE_INDEX ) ) {
					stsModels[i].getHoPathTraceModel().setExpectedPayloadCode(getC2Expe(i));
			    }
        	}

	        // Reset the dirty bits
	        dirty = false;
	        resetDirtyBits();
		} catch (Exception e) {
            db.println( "Error in applyChanges "+e);
            throw e;
		}
    }

    public boolean isDirty() {
        return dirty;
    }

	/**
	 * Reset one line's cached data and its dirty flags.
	 */
	protected void resetLineCache( int rowIndex ) {
        c2Expe[rowIndex] = null;
        c2Recv[rowIndex] = null;

		// Turn off dirty flags
		for ( int j = 0; j < getColumnCount(); j++ ) {
			isDirty[rowIndex][j] = false;
		}
	}

	public void refreshFromModel() {
        for ( int i = 0; i < numLines; i++ ) {
            resetLineCache(i);
        }
		// With zero rows this fires an update for rows 0 to -1.
		fireTableRowsUpdated( 0, numLines - 1);
	}

	/**
	 * Turn off all dirty bits for this card table.
	 * Assumes parent setter/resetter takes care of the higher level dirty bit.
	 */
	private void resetDirtyBits() {
		for ( int i = 0; i < numLines; i++ ) {
			for ( int j = 0; j < getColumnCount(); j++ ) {
				isDirty[i][j] = false;
			}
		}
	}
	
	/**
	 * True if the specified cell is dirty.
	 */
	public boolean isDirty( int rowIndex, int columnIndex ) {
		return isDirty[rowIndex][columnIndex];
	}

    private byte getC2Expe( int index ) throws AbstractCmsIOException {
    	// Throws NullPointerException if the cached value is null; applyChanges catches it.
    	return (byte)(c2Expe[index].getIntValue());
    }
    
    
    /**
     * Replace the STS model array and fire a datachanged event.
     * Used when lines are added or deleted.
     */
    public synchronized void setStsModel(TdmHoModel[] stsModels) {
        this.stsModels = stsModels;
		numLines = (this.stsModels == null)?0:this.stsModels.length;
        c2Expe = new Attribute[numLines];
        c2Recv = new Attribute[numLines];
        // The arrays are reallocated to the new row count before refreshFromModel, which indexes
        // them by numLines.
        isDirty = new boolean[numLines][getColumnCount()];
        refreshFromModel();
        fireTableDataChanged();
    }
    
    /**
     * Reset the data model for a single line and fire table rows updated
     * for that particular row to the view
     */
    public void refreshLineFromModel(int lineNo) {
        // Rejects stale indexes, such as a port number beyond the rows left after a deletion.
        if ( lineNo >= numLines || lineNo < 0	 ) {
        	if (db.on()) db.println("Invalid lineNo for refresh "+lineNo);
        	return;
        }
    	resetLineCache(lineNo);
    	fireTableRowsUpdated(lineNo, lineNo);
    }
}
