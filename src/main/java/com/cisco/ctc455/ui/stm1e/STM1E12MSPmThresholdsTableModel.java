/*
 * Adapts an array of line models to a Swing table with a port column and five PM threshold
 * columns, for one interval type and near or far end. Each row's values are fetched on first read
 * and cached in thresholdsVal. Edits change the cached record in place and mark the row dirty,
 * leaving the write to the caller, which reads getThresholdsVal and then calls resetDirtyBits.
 * refreshLineFromModel, refreshFromModel and setModel drop the cache so that rows are fetched
 * again.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

public class STM1E12MSPmThresholdsTableModel extends AbstractTableModel{

	private Frame frame;
	protected INodeModel node;
	protected TdmLineModel[] model=null;
	/**
	 * Sized numLines like thresholdsVal and indexed by row; an entry is true once setValueAt
	 * changes that row, until a refresh or resetDirtyBits.
	 */
	protected boolean[] rowDirty=null;
	/** Rows that failed to fetch, not read again until refreshed */
	private boolean[] fetchFailed=null;
	/**
	 * Cached per-row thresholds; null means the row has not been fetched yet, or that its fetch
	 * failed.
	 */
	protected sLineThresholds[] thresholdsVal;
	protected eIntervalType intervalType;
	protected int numLines=0;
	protected boolean nearEnd=false;
	protected EntityCellRenderer myPortRenderer;	
	public static final int LINENUMBER_INDEX=0;
	public static final int CV_INDEX=1;
	public static final int BBE_INDEX=2;
	public static final int ES_INDEX=3;
	public static final int SES_INDEX=4;
	public static final int UAS_INDEX=5;
	
	public static final int LAST_INDEX=5;

	/**
	 * Static, so every instance shares one array, and each constructor replaces it through
	 * initColumnNames.
	 */
	protected static String []  columnNames;

	private final static SDebug db = new SDebug("STM1E12MSPmThresholdsTableMode");
	
	public STM1E12MSPmThresholdsTableModel(INodeModel node, TdmLineModel[] model, eIntervalType intervalType, boolean nearEnd){

		this.frame=node.getUiToolkit().getApplicationFrame();
		this.node=node;
		this.model=model;
		this.nearEnd=nearEnd;
		this.intervalType=intervalType;
		initColumnNames();

		if (this.model== null){
			if(db.on()){
				db.println("Model null");
			}
			numLines=0;
		}
		else
			numLines=this.model.length;

		init();
	}

	private void init(){

		myPortRenderer = new EntityCellRenderer();

		rowDirty = new boolean[numLines];
		fetchFailed = new boolean[numLines];
		thresholdsVal = new sLineThresholds[numLines];
		for (int i=0; i<numLines; i++){

			rowDirty[i]=false;
			thresholdsVal[i]=null;
		}
	}

	public void setModel(TdmLineModel [] lineModels){

		synchronized(this){
			model=lineModels;
			// lineModels must be non-null. The arrays are replaced under the lock, and the change
			// event is fired after leaving it.
			numLines=model.length;
			thresholdsVal = new sLineThresholds[numLines];
			rowDirty = new boolean[numLines];
			fetchFailed = new boolean[numLines];
			for (int i=0; i<numLines; i++){
				thresholdsVal[i]=null;
				rowDirty[i]=false;
			}
		}
		fireTableDataChanged();
	}


	protected void refreshPmThresholds(int row){

		// A row is fetched only when nothing is cached and no earlier fetch failed, so a failing
		// row shows the error dialog once rather than on every read.
		if (thresholdsVal[row]==null && !fetchFailed[row]){
			try{
				thresholdsVal[row]= model[row].getLinePmThresholds(intervalType, nearEnd);
				if(db.on()){
					db.println("Thresholds val got for line " + row);
				}
				printThresholds(thresholdsVal[row]);
			} catch (Exception e){
				SDebug.printStackTrace(e);
				fetchFailed[row]=true;
				ErrorMsg.displayError(getFrame(), EMC.EID_RTRV_THRESHOLDS);
			}
		}
	}
	
	private Frame getFrame(){
		return this.frame;
	}

	protected int getEs(int row){
		refreshPmThresholds(row);
		// If the fetch failed, thresholdsVal[row] is still null and this dereference throws;
		// getValueAt catches it and returns null for the cell.
		return thresholdsVal[row].es;
	}

	protected int getCv(int row){
		refreshPmThresholds(row);
		return thresholdsVal[row].cv;
	}

	protected int getSes(int row){
		refreshPmThresholds(row);
		return thresholdsVal[row].ses;
	}

	protected int getBbe(int row){
		refreshPmThresholds(row);
		return thresholdsVal[row].bbe;
	}

	protected int getUas(int row){
		refreshPmThresholds(row);
		return thresholdsVal[row].uas;
	}





	public Class getColumnClass(int col){
		if (col==0){
			return 	String.class;
		}
		else{
			return 	Integer.class;
		}
	}

	public void setValueAt(Object aValue, int row, int col){

		try{
			if(db.on()){
				db.println("Change in value " + row + " " + col);
			}
			// -1 stays when aValue is neither Integer nor String, so such values are rejected
			// along with negatives: "12" stores 12, while "-5" or a Boolean throws and leaves the
			// row unchanged.
			int val = -1;
			if (aValue instanceof Integer){
				val=((Integer)aValue).intValue();
			}
			else if (aValue instanceof String){
				val=Integer.parseInt((String)aValue);
			}

			if (val<0){
				throw new Exception();
			}
			switch(col){
			case CV_INDEX:
				// Writes into the cached record, which getThresholdsVal later hands to the caller
				// for writing; this assumes getValueAt has already fetched the row.
				thresholdsVal[row].cv=val;
				break;

			case BBE_INDEX:
				thresholdsVal[row].bbe=val;
				break;

			case ES_INDEX:
				thresholdsVal[row].es=val;
				break;

			case SES_INDEX:
				thresholdsVal[row].ses=val;
				break;

			case UAS_INDEX:
				thresholdsVal[row].uas=val;
				break;
			}
			// Any accepted value marks the row dirty, even when it equals the old one.
			rowDirty[row]=true;
			fireTableCellUpdated(row,col);

		} catch (NumberFormatException e){
			if(db.on()){
				db.println("NumberFormatException caught setValueAt(): " + e);
				SDebug.printStackTrace(e);
			}
		} catch (Exception e){
			if(db.on()){
				db.println("Error in setValueAt " + e);
			}
			System.err.println("Error in setValueAt " + e);
			e.printStackTrace(System.err);
		}
	}

	public int getRowCount(){
		return numLines;
	}

	public int getColumnCount(){
		return columnNames.length;
	}

	public sLineThresholds getThresholdsVal(int row){

		// Rows at or past numLines yield null instead of throwing.
		if(row>=numLines)
			return null;
		else
			return thresholdsVal[row];
	}

	public boolean isCellEditable(int row, int col){

		// only users with provisioning rights may edit, and never on a protect module
		if (model!=null && numLines>0){
			boolean userAuthorized =
				AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING);
			try {
				if (!userAuthorized ||(model[0].getModuleModel().isProtectModule()))
					return false;
			} catch (AbstractCmsNoSuchEntityException e) {
				db.println("Caught exception in isCellEditable");
				SDebug.printStackTrace(e);
				return false;
			}		
			// the port column is read-only
			if(col>0)
				return true;
			else
				return false;

		}
		else
			return false;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	protected String getPortDescriptionFor(int row)throws AbstractCmsNoSuchEntityException{

		IPortModel portModel = model[row].getPortModel();

		return myPortRenderer.getPortString(portModel, false);
	}

	public Object getValueAt(int row, int col){
		try{
			switch(col){

			case LINENUMBER_INDEX: 
				// Port text comes from the line's port model through the entity renderer; a
				// missing entity lands in the catch below and yields null.
				return getPortDescriptionFor(row);

			case CV_INDEX:
				return new Integer(getCv(row));

			case BBE_INDEX:
				return new Integer(getBbe(row));

			case ES_INDEX:
				return new Integer(getEs(row));

			case SES_INDEX:
				return new Integer(getSes(row));

			case UAS_INDEX:
				return new Integer(getUas(row));

			default:
				return null;
			}
		} catch (Exception e){
			if(db.on()){
				db.println("Error in getValueAt " + e);
			}
			System.err.println("Error in getValueAt " + e);
			e.printStackTrace(System.err);
			return null;
		}
	}

	public void refreshLineFromModel(int row) {

		// Clearing fetchFailed lets a row that failed before be fetched again.
		thresholdsVal[row]=null;
		rowDirty[row]=false;
		fetchFailed[row]=false;
		fireTableRowsUpdated(row,row);
	}

	public void refreshFromModel(){

		if(db.on()){
			db.println("refreshing in model");
		}
		for (int i=0; i<numLines; i++){
			thresholdsVal[i]=null;
			fetchFailed[i]=false;
		}
		for(int i=0; i<numLines;i++)
			rowDirty[i]=false;
		// Only fires row updates, since the row count does not change here.
		fireTableRowsUpdated(0,numLines-1);
	}

	public boolean isRowDirty(int row){

		return rowDirty[row];
	}

	public void resetDirtyBits(){
		for(int i=0; i<numLines;i++)
			rowDirty[i]=false;
	}

	private void printThresholds(sLineThresholds thresholds){
		if(db.on()){
			db.println("Near End = " + nearEnd + " Interval Type = " + EnumStrings.getString(intervalType, intervalType.value()));
			db.println("===============================================");
			db.println("ES " + thresholds.es);
			db.println("SES " + thresholds.ses);
			db.println("EB " + thresholds.cv);
			db.println("UAS " + thresholds.uas);   
			db.println("BBE " + thresholds.bbe);
			db.println("===============================================");
		}
	}

	protected void initColumnNames(){
		// Sized for the six columns, LINENUMBER_INDEX through LAST_INDEX. Headers come from the
		// node's TDM terminology; if that throws, the names not yet set stay null.
		columnNames= new String[6];
		TDMTerminology terminology;
		try{
			terminology=this.node.getTDMTerminology();
			columnNames[LINENUMBER_INDEX]="Port ";
			columnNames[CV_INDEX]=terminology.getPmStat(1);
			columnNames[BBE_INDEX]=terminology.getPmStat(5);
			columnNames[ES_INDEX]=terminology.getPmStat(2);
			columnNames[SES_INDEX]=terminology.getPmStat(3);
			columnNames[UAS_INDEX]=terminology.getPmStat(9);
		} catch (Exception e){
			db.finer("Exception in initColumnNames() " + e);
			return;
		}
	}
}
