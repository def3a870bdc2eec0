/*
 * Table model behind the high-order provisioning pane, with a line-number column and an editable
 * Enable IPPM checkbox column. IPPM values are cached per row in enableIPPM, where null means not
 * loaded or modified. getEnableIPPM reads a row from its path model on demand, and setValueAt
 * stores an edit and marks it dirty. clearLocalDataModel resets a row so the next read returns to
 * the model.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractHoProvTableModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

public class TdmHoProvTableModel
	extends AbstractHoProvTableModel {
	
	public static final int ENABLE_IPPM_INDEX = 1;
	
	private Boolean[] enableIPPM;
			
	public  TdmHoProvTableModel(INodeModel node, TdmHoModel[] hoModel) {
		super(node, hoModel);
	}
	
	public void init() {
		this.columnNames = new String[2];		
		columnNames[0] = terms.getGeneralTerms(0);
		columnNames[ENABLE_IPPM_INDEX] = "Enable IPPM";
		// With no lines the cache array stays unallocated here; setHoModel allocates it when paths
		// are assigned.
		if (this.numLines>0){						
			enableIPPM = new Boolean[numLines];			
			for (int i=0; i<numLines; i++) {
				clearLocalDataModel(i);
			}			
		}
	}
	
	public Boolean getEnableIPPM(int row) throws NoSuchInterface, WrongInterfaceType {	
		// NoSuchInterface or WrongInterfaceType from getIPPMEnabled propagates and leaves the
		// entry null.
		if (null == enableIPPM[row]) enableIPPM[row] = new Boolean(model[row].getIPPMEnabled());
		
		return enableIPPM[row];	
	}

    
    
	public boolean isCellEditable(int row, int col){
		boolean isEditable = false;
		// Rows whose bottom-most line is a protect line are read-only, and permission is checked
		// against the first row's model for all rows.
		if ((model != null) && (numLines>0) && AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE) && (!getLineModel(row).isProtectLine())){				
			isEditable = col > 0;
		}
		return isEditable;
	}
	
	/**
	 * Walks down through the first lower layer at each level and returns the bottom-most model
	 * cast to TdmLineModel, or null if a lookup throws; a bottom model of another type throws
	 * ClassCastException.
	 */
	protected TdmLineModel getLineModel(int row){
		InterfaceModel line = model[row];		
		InterfaceModel[] lowerLayers = line.getLowerLayerModels();
		try{
			while(lowerLayers.length != 0) {
				line = lowerLayers[0];
				lowerLayers = line.getLowerLayerModels();
			}
		} catch (Exception ex){
			if (db.on()) {db.println("Error in getting lineModel " + ex);}
			System.err.println("Error in getting lineModel " + ex);
			ex.printStackTrace(System.err);
			return null;
		}
		return (TdmLineModel) line;		  
	}	 
	
	public Class getColumnClass(int col){
		Class colClass;		
		switch (col){		
			case ENABLE_IPPM_INDEX:
				colClass = Boolean.class;
				break;
			default:
				colClass = Object.class;
		}			
		return colClass;	
	}
		
	public Object getValueAt(int row, int col) {
		Object result = null;
		try {
			switch(col){
				case 0:	result = getLineNumber(row); break;				
				case ENABLE_IPPM_INDEX:
					result = getEnableIPPM(row);
					break;
			}									
		} catch (Exception e) {
			if (db.on()){
				db.println("Caught exception in getValueAt");
				SDebug.printStackTrace(e);
			}
			return null;
		}	
		return result;		
	}
	
	
    public void setValueAt(Object data, int row, int col) {
		if (db.on()){db.println("Change in value "+row +" "+col);}
		switch (col){
			
			case ENABLE_IPPM_INDEX:				
				enableIPPM[row] = (Boolean)data;
				break;
		}
		// The dirty flag is what makes the pane apply the row; the event redraws the cell.
		isDirty[row][col] = true;
		fireTableCellUpdated(row, col);
    }
    
	/**
      * Iterate through the entire table and clear all the rows
      * from the data model. To be called after a reload of data.
      */
	public void refreshFromModel() {
			for (int i = 0; i < numLines; i++) {
				clearLocalDataModel(i);
			}
			super.refreshFromModel();
	}


	protected void clearLocalDataModel(int i) {
		enableIPPM[i] = null; // means unloaded/not modified.		

	}
	
	
   /**
     * Refresh one particular line. To be done after we change
     * one particular line in the underlying models.
     */
	public void refreshLineFromModel(int lineNo) {
		if ((lineNo < numLines) && (lineNo >= 0)){
			clearLocalDataModel(lineNo);
			super.refreshLineFromModel(lineNo);
		}else{
			if (db.on()){db.println("Invalid lineNo for refresh " + lineNo);}
		}
   	}
	
  	public synchronized void setHoModel(TdmHoModel[] hoModels){
		this.model = hoModels;
		this.numLines = (model == null) ? 0 : model.length;
		if (db.on()){db.println("Num lines = "+numLines+" num columns = "+ getColumnCount());}
		// The cache is reallocated to the new row count, zero for a null array, before the
		// superclass is told.
		enableIPPM= new Boolean[numLines];		
	    super.setHoModel(hoModels);					
	}
			
}
