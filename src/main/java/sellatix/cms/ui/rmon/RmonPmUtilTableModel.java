package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.eMauType;
import sellatix.cms.idl.Rmon.sTimedStatsPair;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EventUtilities;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NoSuchStatsSeries;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.gui.IFixedColumnsTableModel;
import sellatix.util.gui.TransmitReceive;

import javax.swing.table.AbstractTableModel;

/**
 * Table model holding the tx/rx utilization series of the Rmon lines.
 */
public class RmonPmUtilTableModel extends AbstractTableModel implements IFixedColumnsTableModel {
    protected IRmonModel[] rmonModels;
    protected ModuleModel eqpmtModel;

    private int numLines;

    private boolean[] refresh;

    private int nCols;

    private sTimedStatsPair[][] txRxTimedStats;

    private RmonPmUtilPane parent;

    private String lastIntervalTimeStamp;

    private int fixedColumns;

    private EventUtilities eventUtilities;

    private Attribute[] defaultMauType=null;

    private final static String PREFIX = "ETHER.";

    private final static String PREFIX100 = "ETHER100.";

    private final static String PREFIX1000 = "ETHER1000.";
    
    private static final SDebug db = new SDebug("RmonPmUtilTableModel");

    //***************************************************************************************
    public RmonPmUtilTableModel(RmonPmUtilPane newParent, ModuleModel eqpmtModel, IRmonModel[] rmonModels) {
        this.eqpmtModel = eqpmtModel;
        this.rmonModels = rmonModels;
        parent = newParent;
        numLines = rmonModels == null ? 0 : rmonModels.length;
        // equipment types 14 and 15 get an extra "Mode" column
        if (eqpmtModel.getEqType() == eEqType._EPOS_100_LINE_CARD || eqpmtModel.getEqType() == eEqType._EPOS_1000_LINE_CARD) {
            fixedColumns = 2;
        } else {
            fixedColumns = 1;
        }
        // One flag per line, true only when the last refresh fetched that line's series. Unflagged
        // rows show empty data cells.
        refresh = new boolean[numLines];
        nCols = 0;
        lastIntervalTimeStamp = "";
        eventUtilities = EventUtilities.getInstance(eqpmtModel.getNodeModelDelegate());
        //for obtaining Standard MauTypes if any
        defaultMauType = new Attribute[numLines];
        
    }
    
	public void refreshMyLines(IRmonModel[] rmonModels) {
		this.rmonModels = rmonModels;
	    numLines = rmonModels.length;
	    // The flags are recreated all false, so data cells stay blank until the next series
	    // refresh. rmonModels must not be null here.
	    refresh = new boolean[numLines];
	    defaultMauType = new Attribute[numLines];
        fireTableDataChanged();	
	}
	
    //***************************************************************************************
    /**
     * Method returns each cell value of the table.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
		try {	    
		    if (columnIndex < fixedColumns) {
		        if (columnIndex == 0 ) {
		            return getPortName(rmonModels[rowIndex]);
		        } else if (columnIndex == 1) {
		            return getDefaultMauTypeFor(rowIndex);
		        }
		        return "";
		    } else if (!refresh[rowIndex] || columnIndex >= txRxTimedStats[rowIndex].length + fixedColumns) {
		        return "";
		    } else {
                return new TransmitReceive(txRxTimedStats[rowIndex][columnIndex - fixedColumns]);
		    }
      
		} catch (Exception e) {
		    db.println("Caught exception in getValueAt");
		    db.printStackTrace(e);
		    return null;
		   
        }
    }
    
    private String getPortName(IRmonModel model) {
        String unknownPort = "?????";
        try {
            return new EntityCellRenderer().getPortString(model.getInterfaceModel().getPortModel(), false);
        } catch (Exception e) {
            db.printStackTrace(e);
        }
        return unknownPort;
    }

    private Attribute getDefaultMauTypeFor(int rowIndex) {
        try {
            // The lookup is repeated on every cell read. If it fails, the value cached from an
            // earlier read is returned, which is null if no lookup has succeeded yet.
            defaultMauType[rowIndex] = getAttributeFor(eMauType.class.getName(), rmonModels[rowIndex].getModeType().value(), eqpmtModel);
        } catch (NoSuchInterface e) {
            if (db.on()) db.println("NoSuchInterface Exception ");
        }  catch(WrongInterfaceType wit) {
            if (db.on()) db.println("WrongInterfaceType Exception ");
        }
        return defaultMauType[rowIndex];
    }

    private Attribute getAttributeFor(String classname, int val, ModuleModel eqpmtModel) {
        Attribute aModes = null;
        String prefix = PREFIX;
        try {
            // Only types 14 and 15 get their own prefix. All other types, and any failure while
            // reading the type, fall back to "ETHER.". For example, type 15 with the mode class
            // name gives the key "ETHER1000." followed by that class name.
            switch (eqpmtModel.getEqType()) {
            case eEqType._EPOS_100_LINE_CARD:
                prefix = PREFIX100;
                break;
            case eEqType._EPOS_1000_LINE_CARD:
                prefix = PREFIX1000;
                break;
            }
        } catch (Exception e) {
            prefix = PREFIX;
        }
        aModes = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(prefix + classname, val);
        return aModes;
    }
    
    public void refreshLineFromModel(int lineNo) {
        if (lineNo < numLines && lineNo >= 0) {
            fireTableRowsUpdated(lineNo, lineNo);
        } else {
            if (db.on()) db.println("Invalid lineNo for refresh " + lineNo);
        }
    }
    
 	
    //***************************************************************************************
    /**
     * Method gets the data for a given series specified by the series index.
     * 
     * @param seriesIndex the integer that is used to determine which interval type is selected by the user on the combobox.
     * @exception NoSuchInterface this is thrown when the card module does not have a valid interface card.
     * @exception WrongInterfaceType this is thrown when the Interface Type is the wrong type to get the timed stats from the Stats Status table.
     */
    public void refresh(short seriesIndex) throws NoSuchInterface, WrongInterfaceType, InternalCommError, NoSuchStatsSeries {
        // Every flag is cleared first, so a line that fails partway through this refresh shows
        // blanks rather than stale values.
        for (int linex = 0; linex < rmonModels.length; linex++)
            refresh[linex] = false;

        boolean colsChanged = false;
        // The column count follows the bucket count of the chosen series. The columns are rebuilt
        // only when that count changes between series.
        if (nCols != ElementDefaults.getMaxBuckets(seriesIndex)) {
            colsChanged = true;
            nCols = ElementDefaults.getMaxBuckets(seriesIndex);
        }
        txRxTimedStats = new sTimedStatsPair[rmonModels.length][];

        lastIntervalTimeStamp = "";
        try {
            for (int linex = 0; linex < rmonModels.length; linex++) {
                try {
                    // A WrongInterfaceType skips just that line. The other checked exceptions stop
                    // the loop and propagate, but the finally block still notifies the table.
                    txRxTimedStats[linex] = getTxRxLineUtilSeries(seriesIndex, linex);
                    refresh[linex] = true;
                    // have to grab the timestamp off the first series with some data
                    if (lastIntervalTimeStamp.length() == 0 && txRxTimedStats[linex].length > 0) {
                        lastIntervalTimeStamp = eventUtilities.convertSecondsToLongDateFormat(txRxTimedStats[linex][0].txStat.timeStamp);
                    }
                } catch (WrongInterfaceType wit) {
                    // ... refresh will be false
                }
            }
        } finally {
            if (colsChanged) {
                // After a structure change the main table has regenerated its columns, so the pane
                // must strip the fixed columns again.
                fireTableStructureChanged();
                parent.fixedUpColumn();
            } else {
                fireTableDataChanged();
            }
        }
    }
    
	public String getLastIntervalTimeStamp() {
        return lastIntervalTimeStamp;
    }
    
    //***************************************************************************************
    /**
     * Method gets the array of time stamped tx/rx utilization stats for the specified series of the specified module for the specified line. 
     * 
     * @param linex the integer line number specified in the refresh() method.
     * @param seriesIndex the integer that is used to determine which interval type is selected by the user on the combobox.
     * @return sTimedStatsPair[] returns an array of tx/rx stats for the specified series of the specified module for the specified line. 
     * @exception NoSuchStatsSeries this is thrown when the the series out of the possible range or the device doesn't have the series.
     * @exception NoSuchInterface this is thrown when the card module does not have a valid interface card.
     * @exception WrongInterfaceType this is thrown when the Interface Type is the wrong type to get the timed stats from the Stats Status table.
     */
    private sTimedStatsPair[] getTxRxLineUtilSeries(short seriesIndex, int linex) throws NoSuchStatsSeries, NoSuchInterface, WrongInterfaceType, InternalCommError {
            return rmonModels[linex].getTxRxUtilizationSeries(seriesIndex);      
    }
    
    //***************************************************************************************
    /**
     * Method returns the class type of the use item.
     * 
     * @param colIndex returns the column in the table, starts at 0.
     * @return the Class type of the item specified.
     */
    public Class getColumnClass(int colIndex) {
        if (colIndex < getFixedColumnCount()) {
            return String.class;
        } else {
            return TransmitReceive.class;
        }
        
    }
    
    //***************************************************************************************
    /**
     * Method returns the number of column that are in the table. This is the fixed column plus the number of columns refreshed.
     * 
     * @return integer value of the number of columns in the table. 
     */
    public int getColumnCount() {
        return getFixedColumnCount() + nCols;
    }
    
    //***************************************************************************************
    /**
     * Method returns the name of the column of the table.
     * 
     * @return String name for the column specified.
     */
    public String getColumnName(int columnIndex) {
        if (columnIndex < fixedColumns) {
            return columnIndex == 0 ? "Port" : "Mode";
        } else {
            // Data column names come from PREV_60_COLUMN_NAMES whatever the series, so nCols must
            // not exceed that array's length.
            return ElementDefaults.PREV_60_COLUMN_NAMES[columnIndex - fixedColumns];
        }
    }
    
    //***************************************************************************************
    /**
     * Method returns the number of rows in the table.
     * 
     * @return integer value of the number rows in the table. 
     */
    public int getRowCount() {
        return numLines;
    }
    
    public int getFixedColumnCount() {
        return fixedColumns;
    }
}
