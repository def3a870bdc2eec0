/*
 * Shows and edits the ALS settings of an optics module as a JTable. The UI is built lazily: the
 * first call to enteringPage runs init. init picks the ALS port from the equipment type, collects
 * one interface model per port child, and builds an AmpliAlsTableModel over them. While the page
 * is shown, the pane observes each line model. A CHANGED update fires a table refresh and
 * schedules a reload of row 0. Table events keep the pane's dirty flag in step with the table
 * model, and applyChangesToModel writes the edits back.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ampli.AmpliAlsTableModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * ALS pane
 */
public class OscmMaintAlsPane
        extends NodeProvPane implements TableModelListener {
	
    /** A reference to the optics module model */
    protected OpticsModuleModel models;
    
    /**
     * One interface model per port child of the equipment model, in child order. They are filled
     * by init and observed only between enteringPage and leavingPage.
     */
    private InterfaceModel[] lineModels=null;
    
    private ModuleModel eqpmtModel=null;
    
    /** The data model holding the column information */
    protected AmpliAlsTableModel dataModel;
    
    /**
     * Stays 0 until init runs, so the observer loops do nothing before then.
     */
    protected int numLines = 0;
    
    /**
     * Layer given to the constructor and passed on to getDataModel.
     */
    protected int thresholdLayer;
    
    /**
     * Stays true until init finishes, and destroy sets it back to true, so the next enteringPage
     * rebuilds the table.
     */
    private boolean notInited=true ;
    
 /**
  * Port number handed to the table model, chosen in init from the equipment type.
  */
 private int ALSPort =0;
    /**
     * Constructor for OscmMaintAlsPane.
     * @param name String
     * @param view TabbedView
     * @param models OpticsModuleModel
     * @param layer int
     */
    public OscmMaintAlsPane(String name, TabbedView view,OpticsModuleModel models,int layer) {
        super(name, view);
        this.models = models;
        this.thresholdLayer = layer;
    }

    /**
     * This will set up the UI
     * after constructing the underlying table model
     */
    protected void init() {
    	// getLines reads this field, so it must be set before lineModels is built.
    	eqpmtModel=(ModuleModel) getUiModel();
    	// equipment type 128 uses ALS port 6, all others port 2
    	if(128 == eqpmtModel.getEqType()){
    		ALSPort=6;
    	}
    	else
    	{ ALSPort=2;

    	}
        // The order matters: the table model constructor receives lineModels and ALSPort, so both
        // must exist before getDataModel runs.
        lineModels=getLines();
        numLines = lineModels.length;
        dataModel=getDataModel(thresholdLayer);
        // Without this listener, tableChanged would never update the pane's dirty state.
        dataModel.addTableModelListener(this);
        
        // create and config the JTable
        table = new JTable(dataModel);
        UScrollPane scrollPane = new UScrollPane(table);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);
        TableColumn aColumn;
        // Columns are looked up by header name. getColumn throws IllegalArgumentException when no
        // column has that identifier. Only the first two columns get non-editable combo box
        // editors.
        aColumn = table.getColumn(dataModel.columnNames[0]);
        aColumn.setCellEditor(new DefaultCellEditor(getComboBoxForOSRICommand()));
        aColumn.setPreferredWidth(70);
	aColumn = table.getColumn(dataModel.columnNames[1]);
        aColumn.setCellEditor(new DefaultCellEditor(getComboBoxForALSCommand()));
	aColumn.setPreferredWidth(200);
	aColumn = table.getColumn(dataModel.columnNames[2]);
	aColumn.setPreferredWidth(250);
	aColumn = table.getColumn(dataModel.columnNames[3]);
	aColumn.setPreferredWidth(250);
	aColumn = table.getColumn(dataModel.columnNames[4]);
	aColumn.setPreferredWidth(250);
	aColumn = table.getColumn(dataModel.columnNames[5]);
	aColumn.setPreferredWidth(250);
        
        registerWithModel();        
        
        // put the JTable into the scrollpane
        add(scrollPane, BorderLayout.CENTER);
        // With auto-resize off, the preferred widths set above are kept and the scroll pane
        // scrolls sideways instead of shrinking columns.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	// Cleared last, so if init throws, the next entry tries init again.
	notInited = false;
    }
    
	
    /**
  	 * registers the pane with the model
  	 */
    protected void registerWithModel() {
        if (models != null)   {
            models.addObserver(this);
        }
       
    }   
    /**
     * creates a combobox from the ALS command strings
     */
    protected JComboBox getComboBoxForALSCommand() {
        JComboBox theBox = new JComboBox(dataModel.getALSCommandStrings());
        theBox.setEditable(false);
        return theBox;
    }
    
   /**
     * creates a combobox from the OSRI command strings
     */
   protected JComboBox getComboBoxForOSRICommand() {
        JComboBox theBox = new JComboBox(dataModel.getOSRICommandStrings());
        theBox.setEditable(false);
        return theBox;
    }
    
    
     public void dispose(){
    	 if (models != null)   {
             models.deleteObserver(this);
           }       	
    }
    
    public void leavingPage() throws Exception {
        // save table column preferences
        if (table!=null)
           TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        models.getALSInterface();
        // Stops line updates from reaching the pane while it is hidden.
        for(int i=0; i<numLines; i++)
           lineModels[i].deleteObserver(this);
        dataModel.refreshFromModel();
        super.leavingPage();
    }    
    public void enteringPage() throws Exception {
    	// Only the first entry, or the first after destroy, builds the UI. Later entries reuse the
    	// table.
    	if (notInited)
    		init();
        models.getALSInterface(); 
        // Subscribes again to the same lines that leavingPage removed.
        for(int i=0; i<numLines; i++)
            lineModels[i].addObserver(this);
        dataModel.refreshFromModel();        
    }
    
    /**
     * Reloads through refreshFromReset, not refreshFromModel as the page-entry path does.
     */
    public void refreshFromModel()  throws Exception{
    	dataModel.refreshFromReset();
    }
    
    /**
     * Override this so we can clean up some things
     */
    public void destroy()
    {
        // save table column preferences
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());

        notInited = true;
        super.destroy();
    }
    
    /**
     * Catches table changes
     * */
    public void tableChanged(TableModelEvent e) {
    	// see if the table data is dirty
    	if (dataModel.isDirty()) {
    		setDirty();
    	}
    	else {
    		resetDirty();
    	}
    }    
    
    
    public void update(Observable observable, Object obj){
    	// Other payloads, including non-Integer ones, are ignored.
    	if (obj instanceof Integer  && ((Integer)obj).equals(ModelUpdateType.CHANGED )) {
    		if (db.on())
    			db.println("Got an Update Message for "+observable);
    		dataModel.fireTableDataChanged();            
            requestRefresh(observable, getRefreshThread(observable));
        }    	
    }   
    
    /**
     * The parameter named table is the observable that changed, not the JTable.
     */
    private Runnable getRefreshThread(final Observable table){
        return new Runnable(){
            public void run() {
            	refreshLine(table);
            }
        };
    }
    /**
     * only update the line which is changed 	
     * @param table .Observable
     */
    protected void refreshLine(Observable table){
    	try{
    		// Row 0 is reloaded whatever observable changed. The error message reports it as row
    		// "1".
    		dataModel.refreshLineFromModel(0); //it have only one row
    	}
    	catch(Exception e){
    		SDebug.printStackTrace(e);
    		ErrorMsg.displayError(this,EMC.EID_FAIL_REFRESH_ROW_PARAM_1,"1");
    	}    	
    }
    
    /**
     * Applies changes to model       
     */
    public void applyChangesToModel() throws Exception {
    	// If applyToModel throws, resetDirty is skipped and the pane stays dirty.
    	dataModel.applyToModel();
        resetDirty();       
    }    
    
    protected AmpliAlsTableModel getDataModel(int layer) {
        return new AmpliAlsTableModel(models,lineModels,ALSPort);
    }
    
    
    protected InterfaceModel[] getLines(){
    	// Every child must be a PortModel: toArray into a PortModel array throws
    	// ArrayStoreException otherwise. For example, three port children give three lines and
    	// numLines of 3.
    	PortModel[] data = (PortModel[])eqpmtModel.getChildren().toArray(new PortModel[0]);
    	if(db.on())db.println("number of Ports "+data.length);
    	InterfaceModel[] lines = new InterfaceModel[data.length];
		for (int i = 0; i < data.length; i++) {   
			lines[i] = (InterfaceModel)(data[i]).getInterfaceModel();         
        }    
    	return lines;
    }
    
    protected static final SDebug db = new SDebug("AmpliAlsPane");

    /**
     * @return the HelpID of this object
     */

    public CSHelpID getHelpID() {
        return CSHelpConst.OscmMaintAlsPane;
    }
}
