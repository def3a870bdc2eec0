/*
 * Table model behind the high-order maintenance pane, with a line-number column and an editable XC
 * Loopback checkbox column. Loopback values are cached per row in xcLoopback, where null means not
 * yet read. getXcLoopBack fills a row from its path model on demand, and setValueAt records the
 * user's choice and marks the cell dirty. The refresh methods reset entries to null so the next
 * read goes back to the model, and setHoModel reallocates the cache whenever the set of paths
 * changes.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractHoProvTableModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import java.util.Iterator;

public class TdmHoMaintenanceTableModel
	extends AbstractHoProvTableModel {
	
	public static final int XC_LOOPBACK_INDEX = 1;
	
	/**
	 * One entry per row: null until read from the model or edited, then the value the table shows
	 * and the pane applies.
	 */
	private Boolean[] xcLoopback;
			
	public  TdmHoMaintenanceTableModel(INodeModel node, TdmHoModel[] hoModel) {
		super(node, hoModel);
	}
	
	public void init() {
		columnNames = new String[2];		
		columnNames[0] = terms.getGeneralTerms(0);
		columnNames[XC_LOOPBACK_INDEX] = "XC Loopback";
		if (numLines > 0) {						
			xcLoopback = new Boolean[numLines];			
			for (int i = 0; i < numLines; i++) {
				xcLoopback[i] = null;
			}			
		}
	}
	
	public Boolean getXcLoopBack(int row)
		throws InvalidPath{	
		// Lazy load; an InvalidPath from hasXcLoopback propagates and leaves the entry null.
		if (xcLoopback[row]== null) {
			xcLoopback[row] = new Boolean(model[row].hasXcLoopback());
		}
		return xcLoopback[row];	
	}
		
	public boolean isCellEditable(int row, int col) {
		boolean isEditable = false;
		
		// Authorization is checked against the first row's model for every row, and only columns
		// after the line-number column can be edited.
		if ((model != null) && (numLines>0) && AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE) && (!isProtectLine(row))) {
			isEditable = col > 0;
		}
		
		if (db.on()) {db.println("isCellEditable ("+row+","+col+") = "+isEditable);}
		return isEditable;
	}
	
	/** 
	 * Returns true if the line is a protect line. Returns false for 
	 * regular lines.
	 */
	private boolean isProtectLine(int row) {
		InterfaceModel line = model[row];
		InterfaceModel[] lowerLayers = line.getLowerLayerModels();
		boolean isProtectLine = false;
		
		try {
			// Follows the first lower layer at each level until one has none, so the test is made
			// on the bottom-most line; if that is not a TdmLineModel, or any call throws, the row
			// counts as not protect.
			while(lowerLayers.length != 0) {
				line = lowerLayers[0];
				lowerLayers = line.getLowerLayerModels();
			}
			
			if (line instanceof TdmLineModel) {
				TdmLineModel tdmLine = (TdmLineModel) line;
				isProtectLine = tdmLine.isProtectLine();
			}
		} catch (Exception td) {
			if (db.on()) {db.println("Error in getting lineModel " + td);}
			System.err.println("Error in getting lineModel " + td);
			td.printStackTrace(System.err);				
		}
	
		return isProtectLine;
	}
	
	public boolean hasLoConnections(int row) {
		boolean hasLoConnections = false;
		
		// Stops at the first connection that is a low-order connection or ADIT model; a row at or
		// beyond numLines gives false.
		if ((model != null) && (numLines > row)) {				
			Iterator connections = model[row].getConnectionsList().iterator();
			while (!hasLoConnections && (connections.hasNext())) {
				Object tempConnection = connections.next();
				hasLoConnections = 	(tempConnection instanceof ILoConnectionModel) ||
									(tempConnection instanceof ILoAditModel);
			}			
		}
				
		return hasLoConnections;
	}
	
	public Class getColumnClass(int col) {
		Class colClass = null;		
		switch (col) {
			case XC_LOOPBACK_INDEX :
				colClass = Boolean.class;
				break;
			default:
				colClass = Object.class;
				break;		
		}
			
		return colClass;	
	}
	
	public Object getValueAt(int row, int col) {
		Object result = null;
		// Any exception leaves the cell value null, so the cell shows empty.
		try {
			switch(col) {
				case 0:	result = getLineNumber(row); break;				
				case XC_LOOPBACK_INDEX:
					result = getXcLoopBack(row);
					break;
			}
		} catch (Exception e) {
			db.println("Caught exception in getValueAt");
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}
		
		if (db.on()) { db.println("getValueAt ("+row+","+col+") = "+result); }
		return result;
	}
	
    public void setValueAt(Object value, int row, int col) {
		if (db.on()) {db.println("setValueAt ("+row+","+col+") = "+value);}
		switch (col) {
			case XC_LOOPBACK_INDEX:				
				xcLoopback[row] = (Boolean) value;
				break;
		}
		// Marking the cell dirty is what makes the pane's applyChangesToModel push it; the event
		// makes the table redraw the cell.
		isDirty[row][col] = true;
		fireTableCellUpdated(row, col);
    }
	
	/**
	 * Iterate through the entire table and clear all the rows
	 * from the data model. To be called after a reload of data.
	 */
	public void refreshFromModel() {
		for (int i = 0; i < numLines; i++) {
			xcLoopback[i] = null;
		}
		super.refreshFromModel();
	}

	/**
	 * Refresh one particular line. To be done after we change
	 * one particular line in the underlying models. 
	 * NOTE: Make sure the order the data models appear are the 
	 * same as those in the model
	 */
	public void refreshLineFromModel(int lineNo) {		
		if ((lineNo < numLines) && (lineNo >= 0)) {
			xcLoopback[lineNo] = null;
			super.refreshLineFromModel(lineNo);
		} else {
			if (db.on()) { db.println("Invalid lineNo for refresh " + lineNo); }
		}
	}

  	public synchronized void setHoModel(TdmHoModel[] hoModels) {
		this.model = hoModels;
		this.numLines = (model == null) ? 0 : model.length;
		if (db.on()) {db.println("Num lines = "+numLines+" num columns = "+ getColumnCount());}
		// A null array gives zero rows and an empty cache; the cache is sized before the
		// superclass runs.
		xcLoopback= new Boolean[numLines];		
	    super.setHoModel(hoModels);					
	}		
}
