/*
 * Backs the HO provisioning table with one row per TdmHoModel: a read-only label column and an
 * editable IPPM checkbox column. Values are read from the HO models only when first needed and
 * then cached per row; a user edit replaces the cached value and sets a per-cell dirty bit that
 * the pane uses for its dirty state and to choose which cells to write. refreshFromModel and
 * refreshLineFromModel drop the cached values and dirty bits so the next read goes back to the
 * model, and setHoModel replaces the whole row set and reallocates every per-row array. Rows for
 * E4 ports show IPPM as false and cannot be edited.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

public class STM1EHoProvTableModel extends AbstractTableModel {
    private        TdmHoModel[]      model = null;
    public  static final String[] columnNames = {"VC4 #", "Enable IPPM" };

    /**
     * A null entry means the value has not yet been read from the model.
     */
    private        Boolean[]   enableIPPM = null;
    /**
     * Indexed as [row][column], with columns given by the index constants below.
     */
    private        boolean[][] isDirty = null;
    /**
     * Interface info per row, fetched from the model once and then reused.
     */
    private        sInterface[] info = null;
    private        int          numLines = 0;
    
    protected      INodeModel   node = null;


    public static final int LINENUMBER_INDEX  = 0;
    public static final int ENABLE_IPPM_INDEX = 1;
    
    public  static final  Attribute notAvail = new Attribute("N/A", 0);


    private static final SDebug db = new SDebug("STM1E12HoProvTableModel");

    public STM1EHoProvTableModel(INodeModel node, TdmHoModel[] model)
    {
        this.model = model;
        this.node = node;
        if (this.model == null) {
            if (db.on()) db.println("Model is null");
            numLines = 0;
        } else {
            numLines = model.length;
            enableIPPM = new Boolean[numLines];
            info = new sInterface[numLines];
            // Two columns per row, one for each entry of columnNames.
            isDirty = new boolean[numLines][getColumnCount()];
            for (int i = 0; i < numLines; i++) {
            	enableIPPM[i] = null;
            }
            resetDirtyBits();
        }
    }
        
    
    
    /* ************************************************************************************************
     * True if the port of the given row carries an E4 payload (payload type 15 or 16)
     * ************************************************************************************************/
    
    private boolean isE4Port(int lineNum)
    {
        try {
            // Any exception, such as a missing port model, makes the row count as not E4.
            int mode = model[lineNum].getPortModel().getPayloadType();
            return ((15 == mode) || (16 == mode));
             
        } catch (Exception e) {
        
        }
        return false;
    }
    
    public int getRowCount()
    {
        return numLines;
    }
    
    public int getColumnCount()
    {
        return columnNames.length;
    }
    
    public Boolean getEnableIPPM(int lineNum) throws NoSuchInterface, WrongInterfaceType
    {
    	if (null == enableIPPM[lineNum]) {
    		// The first call reads the model and caches the result; later calls return the cached
    		// or user-set value until a refresh clears it.
    		enableIPPM[lineNum] = new Boolean(model[lineNum].getIPPMEnabled());
    	}
    	return enableIPPM[lineNum];
    }
    
    public int getNumLines()
    {
        return numLines;
    }


    public boolean isDirty(int lineNum, int column)
    {
        return isDirty[lineNum][column];
    }
    
    
    
    protected TdmLineModel getLineModel(int lineNum)
    {
        // Follows the first lower-layer model down until it reaches one with no lower layers, then
        // casts that model; a failed cast is caught and gives null.
        InterfaceModel coll = model[lineNum];
        InterfaceModel[] lowerLayerModels = coll.getLowerLayerModels();
        try {
            while(lowerLayerModels.length != 0)	
            {    
                coll = lowerLayerModels[0];
                lowerLayerModels = coll.getLowerLayerModels();
            }

            return (TdmLineModel) coll;
        } catch (Exception e) {
            db.println("Caught excpetion in getLineModel");
            SDebug.printStackTrace(e);
            return null;
        }
    }
    
    /* ************************************************************************************
     * Cells are editable only for users with provisioning rights on a non-protect module
     * ***********************************************************************************/
    
    public boolean isCellEditable(int row, int column)
    {
        boolean authorized = false;
        
        if (model == null) return false;
        if (numLines <= 0) return false;
        
        // If line has an E4 payload don't allow edits            
         if (isE4Port(row))  return false;

         // Authorization and the protect-module test use the first row's model, so all rows get
         // the same answer.
         authorized = AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING);
           
         try { if (!authorized || model[0].getModuleModel().isProtectModule()) return false; }
         catch (AbstractCmsNoSuchEntityException e) { db.println("Caught exception in isCellEditable"); SDebug.printStackTrace(e);   return false;  }
          
         // Column 0, the label, is never editable.
         return (column > 0);
                
    }    

 
    public String getColumnName(int column)
    {
        return columnNames[column];
    }
        
    
  
    protected sInterface getInfo(int portNumber) throws NoSuchInterface
    {
        if (info[portNumber] == null)
            info[portNumber] = model[portNumber].getInfo();
        return info[portNumber];
    }

    protected String getLineNumber(final int line) throws NoSuchInterface
    {
    	StringBuffer buffer = new StringBuffer();
    	// Fills the info cache for this row; the check below guards against a null result.
    	getInfo(line);
    	String vt = "VC4";
    	
        if (info.length > line && info[ line ] != null) {
        	try {
        		// The term comes from the node's terminology; "VC4" is kept if the lookup fails.
        		vt = Model.getTDMTerminology(node).getGeneralTerms(0);
        	}catch (Exception e) {
        		// keep the default term
        	}

        	// For port 2 and muxIndex 3 with the default term, the label reads "Line  2, VC4 3".
        	buffer.append("Line  ").append(info[line].portNumber).append(", ");
        	buffer.append(vt).append(" ").append((short)(info[line].muxIndex));
        }

        return buffer.toString();
    }       

    
    public Class getColumnClass(int column)
    {
        Class classObj = null;

        switch (column)
        {
            case 1 : 
                // Declaring Boolean lets JTable render this column as a checkbox.
                classObj = Boolean.class;
                break; 
                
            default :
                classObj = Object.class;
        }
        
        return classObj;
    }
    
    /**
     *  Fill in table cell with model data
     */
    public Object getValueAt(int lineNum, int column)
    {
        Object value = null;
        // Worked out for every cell, whatever the column.
        boolean e4Port = isE4Port(lineNum);

        try
        {
        	switch (column)
        	{
                case 0 : value = getLineNumber(lineNum);
                	break;
      
                case 1 :
                	// E4 rows always show false, whatever the model holds.
                	value = e4Port ? Boolean.FALSE : getEnableIPPM(lineNum);
                	break;
        	}
        } catch (Exception e) { db.println("Caught exception in getValueAt");  SDebug.printStackTrace(e); return null; }

        return value;
    }
    
    /**
     *  Capture the table data and store it in a temporary array.
     */
    public void setValueAt(Object value, int lineNum, int column)
    {
    	if (db.on()) db.println("Change in value " + lineNum + " " + column);
        switch (column)
        {
            case 1 : 
                	// Only column 1 stores a value, but a call for any column marks that cell
                	// dirty.
                	enableIPPM[lineNum] = (Boolean)value;
                	break;
        }
        
        // The dirty bit is set before the event fires, so the pane's tableChanged sees the new
        // state.
        isDirty[lineNum][column] = true;
        fireTableCellUpdated(lineNum, column);
    }

    
    private void resetDirtyBits()
    {
    	for (int i = 0; i < numLines; i++)
                    for (int k = 0; k < getColumnCount(); k++)
                         isDirty[i][k] = false;
    }

 
    
    /**
     * Discard any changes made in the table so that the values are read
     * again from the models, and clear all dirty bits.
     */
    public void refreshFromModel()
    {
    	for (int i = 0; i < numLines; i++)
           enableIPPM[i] = null;
    	resetDirtyBits();
    	// All rows are redrawn, and each one reads its value again from its model.
    	fireTableRowsUpdated(0, numLines - 1);
    }


    public void refreshLineFromModel(int lineNum)
    {
        // Guards against indexes out of range, such as the -1 that indexOf returns when a model is
        // not found.
        if ((lineNum >= numLines) || (lineNum < 0)) {
        	if (db.on()) db.println("Invalid lineNo for refresh " + lineNum);
            return;
        }

        enableIPPM[lineNum] = null;
        for (int k = 0; k < getColumnCount(); k++)
            isDirty[lineNum][k] = false;
        fireTableRowsUpdated(lineNum, lineNum);
    }

    public synchronized void setHoModel(TdmHoModel[]models)
    {

       	model = models;
           	
		int oldNumLines = numLines;
        numLines = (model == null) ? 0 : model.length;
        	
        // All per-row arrays are reallocated for the new row count, so every cached value and
        // dirty bit is dropped.
        enableIPPM = new Boolean[numLines];
        info = new sInterface[numLines];

        isDirty = new boolean[numLines][getColumnCount()];
        
        if (db.on()) db.println("Num lines = " + numLines + " num columns = " + getColumnCount());
        refreshFromModel();        
        // Fired after the row updates because the number of rows may have changed.
        fireTableDataChanged();
    }


}
