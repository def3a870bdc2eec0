/*
 * Shows one editable table of line PM thresholds for a fixed interval type and near or far end,
 * backed by STM1E12MSPmThresholdsTableModel. The table rows come from the parent view's STM mode
 * models, while the constructor's line models are the ones observed for changes. A CHANGED notice
 * schedules refreshLine, which reloads one row or rebuilds every row. Edits mark rows dirty in the
 * table model, tableChanged mirrors that onto the pane's dirty state, and applyChangesToModel
 * writes the dirty rows back and clears the marks.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class STM1E12MSPmThresholdsPane extends NodeProvPane implements TableModelListener{

	protected STM1E12MSPmThresholdsTableModel dataModel=null;
	protected TdmLineModel[] lineModels=null;
	
	protected TdmLineModel[] thresholdLineModels=null;
	 
	protected TdmModuleModel eqpmtModel=null; 
	
	protected eIntervalType intervalType=null;
	protected boolean nearEnd=false;
	protected int numLines=0;
	protected int numThresholdLines=0;

	public STM1E12MSPmThresholdsPane(String name, TabbedView tabbedView, TdmLineModel[] models, eIntervalType intervalType, boolean nearEnd) {
		super(name, tabbedView);
		this.intervalType=intervalType;
		this.nearEnd=nearEnd;
	    
	    lineModels=models;
	    if(lineModels==null)
	    	numLines=0;
	    else
	    	numLines=lineModels.length;

		// Threshold lines must be set before getDataModel, because it passes thresholdLineModels
		// to the new table model.
		initializeThresholdLines();
		dataModel=getDataModel();
		dataModel.addTableModelListener(this);

		table=new JTable(dataModel);

		UScrollPane scrollPane=new UScrollPane(table);
		table.getColumnModel().getColumn(0).setPreferredWidth(225);
		table.setAutoCreateColumnsFromModel(false);
		// Observers added here are removed only by dispose, which walks the same lineModels array
		// up to numLines.
		registerWithModel();
		add(scrollPane);
	}

	protected STM1E12MSPmThresholdsTableModel getDataModel(){

		return new STM1E12MSPmThresholdsTableModel(getUiModel().getNodeModel(), thresholdLineModels, intervalType, nearEnd);

	}

	protected synchronized void initializeThresholdLines(){
		thresholdLineModels=getThresholdLineModels(lineModels);
		if(thresholdLineModels==null)
			numThresholdLines=0;
		else
			numThresholdLines=thresholdLineModels.length;
	}
	
	protected TdmLineModel[] getThresholdLineModels(TdmLineModel[] v){
		
		return  ((STM1ECardTabbedView)getParentView()).getStmModeModels();
	}

	protected void registerWithModel(){
		for (int i=0; i<numLines; i++){
			lineModels[i].addObserver(this);
		}
	}


	public void dispose(){

		for(int i=0; i<numLines; i++){
			lineModels[i].deleteObserver(this);
		}
	}

	public void update (Observable ob, Object message){
		// Only Integer messages equal to ModelUpdateType.CHANGED trigger a refresh; every other
		// notice is ignored.
		if (message instanceof Integer && ((Integer)message).equals(ModelUpdateType.CHANGED)){
			if(db.on()){
				db.println ("Got an Update Message for " + ob);
			}
			requestRefresh(ob, getRefreshThread(ob));
		}
	}

	private Runnable getRefreshThread(final Observable ob){
		return new Runnable(){
			public void run(){
				refreshLine(ob);
			}
		};

	}

	protected void refreshLine(Observable changedModel){

		// The changed model's position in lineModels is used as the table row. For example, a
		// change on lineModels[3] reloads row 3, while one at index 8 or higher re-reads the
		// threshold models from the parent view and replaces every row.
		int modelNum=Arrays.asList(lineModels).indexOf(changedModel);

		if (modelNum!=-1){
			if(db.on()){
				db.println ("Refreshing Line " + modelNum);
			}
			if(modelNum<8)
				dataModel.refreshLineFromModel(modelNum);
			else{
				initializeThresholdLines();
				dataModel.setModel(thresholdLineModels);
			}
		}
		else{
			if(db.on()){
				db.println ("In STM1E12MSPmThresholdsPane changeMessage cannot find Model " + changedModel);
			}
		}
	}

	public void applyChangesToModel() throws Exception{

		int i=0;
		try{
			// Rows come from thresholdLineModels, and writes go to it at the same index.
			for (i=0; i<numThresholdLines; i++){
				if(db.on()){
					db.println ("setting at iteration " + i);
				}
				if(dataModel.isRowDirty(i)){
					printThresholds(dataModel.getThresholdsVal(i));
					thresholdLineModels[i].setLinePmThresholds(intervalType, nearEnd, dataModel.getThresholdsVal(i));
				}
			}
			dataModel.resetDirtyBits();
		} catch (Exception e){
			// i is zero-based, so a failure at i=0 is reported as row 1; when a write fails, the
			// dirty bits are not reset.
			throw new AnnotatedException("Error applying changes to row "+(i+1),e);
		}
	}


	public void tableChanged(TableModelEvent e){

		if(lineModels==null)
			return;
		// The pane stays dirty while at least one row is dirty; once no row is, resetDirty clears
		// it.
		for (int row=0; row<numThresholdLines; row++){
			if (dataModel.isRowDirty(row)){
				setDirty();
				return;
			}
		}
		resetDirty();
	}

	public void refreshFromModel() throws Exception{

		if(db.on()){
			db.println("refreshing ");
		}
		// Clearing the cached values makes each row fetch again on its next read.
		dataModel.refreshFromModel();
		resetDirty();

	}

	private final static SDebug db = new SDebug("STM1E12MSPmThresholdsPane");

	private void printThresholds(sLineThresholds thresholds){
		if(db.on()){
			// Logs the values about to be written, and does nothing unless debugging is on.
			db.println("Near End = " + nearEnd + " Interval Type = " + EnumStrings.getString(intervalType, intervalType.value()));
			db.println("===============================================");
			db.println("ES " + thresholds.es);
			db.println("SES " + thresholds.ses);
			db.println("BBE " + thresholds.bbe);
			db.println("UAS " + thresholds.uas);
			db.println("EB " + thresholds.cv);
			db.println("===============================================");
		}
	}

	public CSHelpID getHelpID(){
		return CSHelpConst.STM1E12MSPmThresholdsPane;
	}


}
