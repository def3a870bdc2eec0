/*
 * Shows one editable row of PM thresholds per Ds123 line and keeps the table, the line models and
 * the pane's dirty state in step. The constructor builds the table model through getDataModel,
 * hides some columns, then observes every line model. A line notification schedules a Runnable
 * that reloads only that line's row, and line updates move the observers to a new set of line
 * models. Edits mark rows dirty, tableChanged mirrors that on the pane, and applyChangesToModel
 * writes back the dirty rows before clearing their flags.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NotT1403Mode;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * A pane for viewing and editing PM thresholds
 */
public class Ds123PmThresholdsPane
    extends NodeProvPane implements TableModelListener
{
    protected Ds123PmThresholdsTableModel dataModel;
    protected Ds123LineModel              lineModels[];
    protected Ds123ModuleModel            eqpmtModel;
    protected eThresholdType       thresholdType;
    protected boolean nearEnd;
    /**
     * Cached length of lineModels, 0 when it is null; the observer loops rely on it matching the
     * current array.
     */
    protected int     numLines;
    private   CSHelpID helpID = null; 
    
    public Ds123PmThresholdsPane(
							   String             title,
							   TabbedView         viewer,
							   Ds123LineModel       lineModels[],
							   eThresholdType     type,
							   CSHelpID   helpID)
    {
        this(title, viewer, lineModels, type, false, helpID);
    }
    
    public Ds123PmThresholdsPane(
							   String             title,
							   TabbedView         viewer,
							   Ds123LineModel       lineModels[],
							   eThresholdType     type,
							   boolean            nearEnd,
							   CSHelpID           helpID)
    {
	super(title, viewer);
	
	this.nearEnd    = nearEnd;
	this.helpID     = helpID;
	
	this.lineModels = lineModels;
	this.thresholdType = type;
	
	// lineModels and thresholdType must already be assigned, because getDataModel reads them.
	dataModel = getDataModel();
	
	dataModel.addTableModelListener(this);
	
	table = new UTable(dataModel);
	UScrollPane scrollPane = new UScrollPane(table);
	TableColumn modeColumn = table.getColumn(dataModel.columnNames[0]);
	modeColumn.setPreferredWidth(90);
	modeColumn.setCellRenderer(PORT_CELL_RENDERER);
	
	// numLines is still 0 at this point, so initialize must not depend on the line count.
	initialize();
	
	// This must be set before registerWithModel, whose loop runs numLines times; a null array
	// registers no line observers.
	numLines = lineModels != null ? lineModels.length : 0;
	
	registerWithModel();
	add(scrollPane);
   }
    
    protected void initialize()
    {
    	// Hide the threshold columns 5 through 13
    	table.removeColumn(table.getColumn(dataModel.getColumnName(5)));
    	dataModel.numCols--;
    	
    	table.removeColumn(table.getColumn(dataModel.getColumnName(6)));
    	dataModel.numCols--;
    	
    	table.removeColumn(table.getColumn(dataModel.getColumnName(7)));
    	dataModel.numCols--;
    	
       	table.removeColumn(table.getColumn(dataModel.getColumnName(8)));
       	dataModel.numCols--;
       	
       	table.removeColumn(table.getColumn(dataModel.getColumnName(9)));
       	dataModel.numCols--;
       	
       	table.removeColumn(table.getColumn(dataModel.getColumnName(10)));
       	dataModel.numCols--;
       	
       	table.removeColumn(table.getColumn(dataModel.getColumnName(11)));
       	dataModel.numCols--;
       	
       	table.removeColumn(table.getColumn(dataModel.getColumnName(12)));
       	dataModel.numCols--;
       	
       	table.removeColumn(table.getColumn(dataModel.getColumnName(13)));
       	dataModel.numCols--;	
    }
    
    
    /**
     * Subclasses override this to supply another table model. It runs from the constructor before
     * numLines is set, so it may use lineModels but not numLines.
     */
    protected Ds123PmThresholdsTableModel getDataModel(){
	INodeModel model = uiModel.getNodeModel();
	
	Ds123PmThresholdsTableModel pmModel = new Ds123PmThresholdsTableModel(model, lineModels, 1, thresholdType, true);
	
	return pmModel;
    }
    
    protected void registerWithModel() {
        super.registerWithModel();
        
        for(int n=0; n<numLines; n++){
	    lineModels[n].addObserver(this);
	}
    }
    
    /**
     * Uses the current lineModels and numLines, so it must run before either is replaced, as
     * refreshMyLines does.
     */
    public void unregisterWithModel() {
        for(int n=0; n<numLines; n++){
	    lineModels[n].deleteObserver(this);
	}
    }
    
    public void dispose() {
        unregisterWithModel();
        super.dispose();
    }
    
    protected void changeMessage(final Observable model, Object arg) {
        requestRefresh(model, getRefreshThread(model));
    }
    
    /**
     * The Runnable keeps the notifying model and looks up its row only when it runs, so a model
     * dropped by a line update in between is just logged.
     */
    protected Runnable getRefreshThread(final Observable model) {
        return new Runnable() {
            public void run() {
                refreshLine(model);
            }
        };
    }
    
    protected void refreshMyLines(Object update) {
	// Observers are removed from the old models before the array is swapped, then added to the new
	// ones, so no old model keeps notifying this pane.
	if (update instanceof Ds3LineUpdate) {
	    if (db.on()) { db.info("Received Ds3LineUpdate..."); }
	    unregisterWithModel();
	    lineModels = (Ds123LineModel[]) ((Ds3LineUpdate)update).getModels();
	    numLines = lineModels.length;
	    registerWithModel();
	    dataModel.refreshMyLines(lineModels);
	} else if (update instanceof Ds3xmLineUpdate) {
	    if (db.on()) { db.info("Received Ds3xmLineUpdate..."); }
	    // As with a Ds3LineUpdate, observers move from the previous models to the new ones.
	    unregisterWithModel();
	    lineModels = ((Ds3xmLineUpdate)update).getFilteredDs3s();
	    numLines = lineModels.length;
	    registerWithModel();
	    dataModel.refreshMyLines(lineModels);
	}
    }

    protected void refreshLine(Observable model) {
        List list = Arrays.asList(lineModels);
        // indexOf compares with equals and returns the first match, so the array position is the
        // row: a model at lineModels[2] refreshes row 2, and -1 means it is not shown.
        int n = list.indexOf(model);
        if (n != -1) {
            if (db.on()) { db.println("Refreshing Line " + n); }
            dataModel.refreshLineFromModel(n);
        } else{
            if (db.on()) {
                db.println("In Ds123PmThresholdsPane changeMessage cannot find Model " + model); }
        }
    }

    public void applyChangesToModel()
    	throws NoSuchInterface, WrongInterfaceType, NotT1403Mode, ConfigError, UnsupportedOperation
    {
		// Only dirty rows are written, each with the near-end flag passed as true.
		for(int n=0; n<numLines; n++) {			
	    	if (db.on()) { db.println("setting at iteration " + n); }
	    	if(dataModel.isRowDirty(n)) {
	    		printThresholds(dataModel.getThresholdsVal(n));
	    		lineModels[n].setPmThresholds(true, thresholdType, dataModel.getThresholdsVal(n));
	    	} 	
		}
		
		// Reached only when every write succeeded; if setPmThresholds throws, rows already written
		// stay written and all dirty bits remain set.
		dataModel.resetDirtyBits();
    }
    
    public void tableChanged(TableModelEvent e){

	// There is nothing to check when the pane was built without line models.
	if(lineModels == null){
	    return;
	}
	
	if(db.on()){
	    db.println("Got table changed");
	}
	
	// Any dirty row in the table marks the pane dirty; otherwise it is cleared.
	for(int n=0; n<numLines; n++){			
	    if(dataModel.isRowDirty(n)){
	        if(db.on()) { db.println("Setting dirty"); }
		setDirty();
		return;
	    }
	}
	resetDirty();
    }
    
    public void enteringPage(){
	refresh();
    }
    
    public void leavingPage(){
	if( null!=table ){
	    if( table.isEditing() ){
	    	// Cancelling removes the open editor without committing its value, so a half-typed
	    	// entry is not stored in the table model.
	    	table.editingCanceled(new ChangeEvent(table) );
	    }
	}

	try {
	    super.leavingPage();
	} catch (Exception ex) {
	    db.println("Caught exception in leavingPage");
	    SDebug.printStackTrace(ex);
	    refresh();
	}
    }
    
    public void refreshFromModel(){
	if(db.on()){
	    db.println("refreshing ");
	}
	dataModel.refreshFromModel();
	resetDirty();
    }
    
    /**
     * Logs each field of one threshold set only when debugging is on; applyChangesToModel calls it
     * before each write.
     */
    protected void printThresholds(sThresholds model)
    {
	if(db.on()){
	    db.println("===============================================");
	    db.println("CV " + model.cv);
	    db.println("ES " + model.es);
	    db.println("SES " + model.ses); 
	    db.println("LOSS " + model.loss);
	    db.println("SAS " + model.sas);
	    db.println("AIS " + model.ais);
	    db.println("UAS " + model.uas); 
	    db.println("BBE " + model.bbe);
	    db.println("===============================================");
	}
    }
    
    private static final SDebug db = new SDebug("Ds123PmThresholdsPane");
    public CSHelpID getHelpID() {
	// Falls back to the Introduction help topic when no help ID was given.
	if (helpID == null) return CSHelpConst.Introduction;	
	return helpID;
    }    
    
}
