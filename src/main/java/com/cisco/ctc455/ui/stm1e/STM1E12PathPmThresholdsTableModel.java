/*
 * Table model for the path PM thresholds of an array of STS models, one row per model. Column 0
 * shows the port text and columns 1 to 12 hold threshold counts; the last column is shown only
 * under SDH framing. Each row's threshold record is fetched on first read and cached in
 * thresholdsVal. Edits change the cached record in place and mark the row dirty until the owning
 * pane writes it back and calls resetDirtyBits. refreshLineFromModel, refreshFromModel and
 * setStsModel drop the caches, so the next read fetches again.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.MuxIndex;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

public class STM1E12PathPmThresholdsTableModel  extends AbstractTableModel 
{

    protected INodeModel            node = null;
    
    
    /**
     * Row i shows model[i]; null when the constructor got no models, in which case no per-row
     * arrays are allocated.
     */
    protected TdmHoModel[]         model =         null;
    /**
     * rowDirty, thresholdsVal and info are parallel arrays of length numLines, reallocated
     * together by init and setStsModel.
     */
    protected boolean[]             rowDirty =      null;
    /**
     * A null entry means not yet fetched; refreshPmStats fills it on first access.
     */
    protected sPathThresholds[]      thresholdsVal;
    /**
     * Interface info per row, filled on demand by getInfo.
     */
    protected sInterface []            info = null;
    protected eIntervalType           intervalType;
    


    protected int                   numLines;
    protected boolean               nearEnd =               false;

    protected EntityCellRenderer    myPortRenderer;

    /**
     * Column order: port, then CV, BBE, ES, SES and UAS in columns 1 to 5, then seven PJ columns
     * in 6 to 12.
     */
    public static final int LINENUMBER_INDEX   = 0;
    public static final int CV_INDEX      = 1;
    public static final int BBE_INDEX = 2;
    public static final int ES_INDEX    = 3;
    public static final int SES_INDEX    = 4;
    public static final int UAS_INDEX      = 5;
    
        /* PJ stats */
     public static final int PJPIN_INDEX        = 6;
     public static final int PJNIN_INDEX        = 6+1;
     public static final int PJPOUT_INDEX       = 6+2;
     public static final int PJNOUT_INDEX       = 6+3;
     public static final int PJDIFF_INDEX       = 6+4;
     public static final int PJINSEC_INDEX      = 6+5;
     public static final int PJOUTSEC_INDEX     = 6+6;
    
    

    /**
     * Sizes columnNames to LAST_INDEX + 1, that is 13 entries.
     */
    public int LAST_INDEX   = 12;

     
    /**
     * Static, so every instance shares one array and each constructor replaces it.
     */
    protected static String[] columnNames;
     
    
    private static final SDebug db = new SDebug("STM1E12PathPmThresholdsTableModel");
    
    /**
     * Column names are built before the null check, so an instance with no models still has column
     * headers.
     */
    public STM1E12PathPmThresholdsTableModel(INodeModel node, TdmHoModel[] model, eIntervalType intervalType ,boolean nearEnd){
        this.node = node;
        this.model = model;
        
        this.nearEnd = nearEnd;
        
        this.intervalType = intervalType;
       
        initColumnNames();
        if (this.model == null){
            if (db.on()){
                db.println("Model null");
            }
            numLines = 0;
            return;
        }
        numLines = this.model.length;

        init();
        
    }
    
    
    protected String getLineNumber(int row) {
        StringBuffer str = new StringBuffer();
        String generalTerm="VC4";
        getInfo(row);
        if ( info.length > row && info[row] != null && model.length > row ) {
            MuxIndex muxIndex = new MuxIndex(model[row], info[row].muxIndex + 1);
            short portNum = info[row].portNumber;
             
		try{
		generalTerm = Model.getTDMTerminology(node).getGeneralTerms(0);
		}catch(Exception e){} 
            str.append("Line ").append((portNum == 0) ? "all" :
                                       Integer.toString(portNum));
            str.append(" ");
            str.append(generalTerm);
            str.append(" ").append( muxIndex);
        }
        return str.toString();
    }
    
    /**
     * Caches the interface info per row so it is fetched from the model at most once while it
     * succeeds.
     */
    protected sInterface getInfo(int row) {
        if ( info[row] == null) {
            try{

                info[row] = model[row].getInfo();
            }
            catch (NoSuchInterface e) {
                // the entry stays empty; callers check for null
            }
        }
        return info[row];
    }
    
    
    /**
     * Allocates the per-row arrays and the port renderer; it runs only when the constructor
     * received a non-null model array.
     */
    private void init() {
        myPortRenderer = new EntityCellRenderer(); 
        
        
        int i = 0;
        
        rowDirty = new boolean[numLines];        
        thresholdsVal = new sPathThresholds[numLines];
        info = new sInterface[numLines];
        
        for(i = 0; i < numLines; i++) {
            rowDirty[i] = false;
            thresholdsVal[i] = null;
        }
        
        
        
    }
    
    /**
     * Fetches a row's thresholds only while its cache entry is null; a failure leaves it null, so
     * the next access tries again.
     */
    private void refreshPmStats(int row) {
        if (thresholdsVal[row] == null) {
            try {
                thresholdsVal[row] = model[row].getPmThresholds(nearEnd, intervalType);
            }
            
            catch ( Exception e) {
                db.println("Error in getting stats");
                db.printStackTrace(e);
            }
        }
    }
    
    
    
    private Frame getFrame() {
        return node.getUiToolkit().getApplicationFrame();
    }
    
    
    
    /**
     * Fills the shared header array from the node's terminology by stat number; if the terminology
     * throws, the remaining entries stay null.
     */
    protected void initColumnNames() {
        
        columnNames     = new String[LAST_INDEX + 1];
        
        
        try {
            TDMTerminology   tdm = node.getTDMTerminology();
            
            columnNames[LINENUMBER_INDEX]   = "Port ";
            columnNames[ES_INDEX]           = tdm.getPmStat(2);
            columnNames[SES_INDEX]          = tdm.getPmStat(3);
            columnNames[CV_INDEX]           = tdm.getPmStat(1);
            columnNames[UAS_INDEX]          = tdm.getPmStat(9);
            columnNames[BBE_INDEX]          = tdm.getPmStat(5);
            
            
            /* PJ stats */
             columnNames[PJPIN_INDEX] = tdm.getPmStat(10);
             columnNames[PJNIN_INDEX] = tdm.getPmStat(11);

             columnNames[PJPOUT_INDEX] = tdm.getPmStat(12);
             columnNames[PJNOUT_INDEX] = tdm.getPmStat(13);

             columnNames[PJDIFF_INDEX] = tdm.getPmStat(28);
             columnNames[PJINSEC_INDEX] = tdm.getPmStat(29);
             columnNames[PJOUTSEC_INDEX] = tdm.getPmStat(30);
             
        }
        catch(Exception e) {
            
            db.finer("Exception in initColumnNames() " + e);
            
        }
        
    }
    

    /**
     * Each accessor loads the row's record if needed, then reads one field; if loading failed, the
     * null record throws and getValueAt returns null for the cell.
     */
    private int getEs( int row) {
        refreshPmStats(row);
        return thresholdsVal[row].es;
    }
    private int getCv( int row) {
        refreshPmStats(row);
        return thresholdsVal[row].cv;
    }
    private int getSes( int row) {
        refreshPmStats(row);
        return thresholdsVal[row].ses;
    }
    
    private int getFc( int row) {
        refreshPmStats(row);
        return thresholdsVal[row].fc;
    }

    private int getUas( int row) {
        refreshPmStats(row);
        return thresholdsVal[row].uas;
    }
    
    private int getBbe( int row) {
        refreshPmStats(row);
        return thresholdsVal[row].bbe;
    }
    
    protected int getPjpIn(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjpIn;
    }

    protected int getPjnIn(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjnIn;
    }

    protected int getPjpOut(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjpOut;
    }

    protected int getPjnOut(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjnOut;
    }

    protected int getPjDiff(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjDiff;
    }
    protected int getPjInSec(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjInSec;
    }
    protected int getPjOutSec(int row) throws NoSuchInterface, WrongInterfaceType{
        refreshPmStats(row);
        return thresholdsVal[row].pjOutSec;
    }
    
    
    /**
     * Port column is text and all others integers, which lets JTable pick its number renderer and
     * editor.
     */
    public Class getColumnClass(int columnIndex) {
        if (columnIndex == LINENUMBER_INDEX) {
            return String.class;
        }
        else {
            return Integer.class;
        }
    }



    /**
     * Accepts an Integer or a numeric String. Anything else leaves tempVal at -1, so it is
     * rejected like a negative number. Example: "15" sets the field to 15 and marks the row dirty;
     * "-3" throws before the switch, so the value and the dirty flag stay unchanged. The row's
     * record must already be cached, because the field is written into it in place.
     */
    public void setValueAt(Object value, int aRow, int aColumn) {
        int                 tempVal = -1;

        try {

            if ( db.on()){
                db.println("Change in value " + aRow + " " + aColumn);
            }
            tempVal = -1;

            if ( value instanceof Integer) {
                tempVal = ((Integer) value).intValue();
            }
            else if ( value instanceof String) {
                tempVal = Integer.parseInt( (String ) value);
            }

            if ( tempVal < 0)
                throw new Exception();


            switch ( aColumn) {
            case CV_INDEX:
                thresholdsVal[aRow].cv =  tempVal ; 
                break;

            case ES_INDEX:
                thresholdsVal[aRow].es = tempVal;
                break;

            case SES_INDEX:
                thresholdsVal[aRow].ses = tempVal;
                break;

            case UAS_INDEX:
                thresholdsVal[aRow].uas = tempVal;
                break;

            case BBE_INDEX:
                thresholdsVal[aRow].bbe = tempVal;
                break;
                
            case PJPIN_INDEX:
                thresholdsVal[aRow].pjpIn = tempVal;
                break;
            case PJNIN_INDEX:
                thresholdsVal[aRow].pjnIn = tempVal;
                break;
            case PJPOUT_INDEX:
                thresholdsVal[aRow].pjpOut = tempVal;
                break;
            case PJNOUT_INDEX:
                thresholdsVal[aRow].pjnOut = tempVal;
                break;
            case PJDIFF_INDEX:
                thresholdsVal[aRow].pjDiff = tempVal;
                break;
            case PJINSEC_INDEX:
                thresholdsVal[aRow].pjInSec = tempVal;
                break;
            case PJOUTSEC_INDEX:
                thresholdsVal[aRow].pjOutSec = tempVal;
                break;

            }
             
            // Marking the row dirty and firing the event reaches the pane's tableChanged, which
            // then marks the whole pane dirty.
            rowDirty[aRow] = true;
            fireTableCellUpdated(aRow, aColumn);
        }
        catch ( NumberFormatException nfe) {
            if (db.on()){
                db.println("NumberFormatException caught in StsTermPmThresholdsTableModel::setValueAt(): " + nfe);
                db.printStackTrace(nfe);
            }
        }
        catch ( Exception e) {
            if (db.on()){
                db.println("Error in setting value " + e);
            }
            System.err.println("Error in setting value " + e);
            e.printStackTrace(System.err);
        }

    }

    
    
      

    
    
    public int getRowCount()
    {
        return numLines;
        
    }
    
    /**
     * Under non-SDH framing the last column, the PJ out-seconds threshold, is left out.
     */
    public int getColumnCount(){
        if(node.getFramingTypeObj().isSdh()) {
            return columnNames.length;
        }
        else {
            return columnNames.length - 1;
        }
    }
    
    
    /**
     * Returns the cached record itself, so the pane writes back exactly the edited object; rows at
     * or past numLines give null.
     */
    public sPathThresholds getThresholdsVal( int rowNumber) {

        if ( rowNumber >= numLines)
            return null;

        return thresholdsVal[rowNumber];
    }

    
    /**
     * No cell is editable unless models exist, the user holds provisioning rights and the first
     * model's module is not a protect module; then every column but the port column is editable.
     * The module of model[0] decides for all rows, and any lookup failure makes the cell
     * read-only.
     */
    public boolean isCellEditable(int row, int col)
    {
        
        if (model != null && model.length > 0) {
            
            boolean authorized = AbstractPane.
                isUserAuthorized(node,
                                 SecurityLevel.PROVISIONING);
            try{
                
                if ( authorized == false
                     || model[0].getModuleModel().isProtectModule()){
                    return false;
                }
            }
            catch(
                AbstractCmsNoSuchEntityException e 
                ){
                db.println("Caught exception in isCellEditable");
                db.printStackTrace(e);
                
                return false;
            }

            if ( col > 0){
                return true;
            }else 
                return false;
        }
        
        return false;
    }



    public String getColumnName(int col) {
        return columnNames[col];
    }


    /**
     * Port text comes from the renderer for the row's port model; lookup failures propagate to
     * getValueAt.
     */
    protected String getPortDescriptionFor(int row)  throws AbstractCmsNoSuchEntityException{

        IPortModel portModel = model[row].getPortModel();
        
                
        return 	myPortRenderer.getPortString(portModel, false);

    }
    
    /**
     * Boxes the cached threshold for the column; an unknown column gives null, and any exception,
     * including a failed fetch, is printed and gives null.
     */
    public Object getValueAt(int row, int col)
    {
        Object value = null;
        
        try {
            
            
            switch (col) {
            case LINENUMBER_INDEX:
                return getPortDescriptionFor(row);
                

            case CV_INDEX:
                value = new Integer(getCv(row) );
                break;
                

            case ES_INDEX:
                value = new Integer( getEs(row));
                break;

            case SES_INDEX:
                value = new Integer( getSes(row));
                break;

            case UAS_INDEX:
                value = new Integer( getUas(row));
                break;

            case BBE_INDEX:
                value = new Integer( getBbe(row));
                break;
                
                /* PJ */
            case PJPIN_INDEX:
                value = new Integer (getPjpIn(row));
                break;
            case PJNIN_INDEX:
                value = new Integer (getPjnIn(row));
                break;
            case PJPOUT_INDEX:
                value = new Integer (getPjpOut(row));
                break;
            case PJNOUT_INDEX:
                value = new Integer (getPjnOut(row));
                break;
            case PJDIFF_INDEX:
                value = new Integer (getPjDiff(row));
                break;
            case PJINSEC_INDEX:
                value = new Integer (getPjInSec(row));
                break;
            case PJOUTSEC_INDEX:
                value = new Integer (getPjOutSec(row));
                break;

            default:
                break;
            }
        }
        catch (Exception e) {
            
            if (db.on()) {
                db.println("Error in getValueAt " + e);
                
            }
            System.err.println("Error in getValueAt " + e);
            e.printStackTrace(System.err);
            return null;
        }
        return value;
    }




    /**
     * Drops one row's cached record and dirty flag and fires an update, so the table rereads and
     * refetches that row.
     */
    public void refreshLineFromModel(int index) {

        thresholdsVal[index] = null;
        rowDirty[index] = false;
        fireTableRowsUpdated(index,index);
    }

    /**
     * Reallocates every per-row array for the new models inside a lock, then fires the change
     * outside it. The renderer is created here if the constructor received no models, because init
     * did not run then.
     */
    public void setStsModel(TdmHoModel[] newStsModel) {

        int i = 0;

        synchronized (this) {
            
            model = newStsModel;
            if (myPortRenderer == null) {
                myPortRenderer = new EntityCellRenderer();
            }
             
            numLines = model.length;
            
            thresholdsVal    = new sPathThresholds[numLines];
            rowDirty    = new boolean[numLines];
            info = new sInterface[numLines];
            
            for (i = 0; i < numLines ; i++ ) {
                
                
                thresholdsVal[i] = null;
                rowDirty[i] = false;
            }
        }
        fireTableDataChanged();
    }



    
    /**
     * Clears all cached records and dirty flags; with zero rows the event covers rows 0 to -1.
     */
    public void refreshFromModel() {
        int                 i = 0;

        if (db.on()){
            db.println("refreshing in model");
        }


        for (i = 0; i < numLines; i++) {
            thresholdsVal[i] =  null;
        }

        for (i = 0; i < numLines; i++)
            rowDirty[i] = false;

        fireTableRowsUpdated(0, numLines - 1);
    }



    public boolean isRowDirty(int rNo) {
        
        return rowDirty[rNo];
        
    }



    /**
     * Called after a successful write-back; it clears the flags without firing an event.
     */
    public void resetDirtyBits() {
        
        int i = 0;
        
        for ( i = 0; i < numLines; i++)
            rowDirty[i] = false;
        
    }
    
}
