/*
 * Supplies the cells of the BFDL performance table: six rows for the CSS, ES, SES, BES, UAS and
 * LOFC counters and 99 columns, a parameter-name column followed by Curr, Curr 1Day, Prev and
 * Prev-1 to Prev-95. Data column c reads a field of statsVal[c-1], one sStats per interval, with
 * the row choosing the field. refreshModel replaces statsVal with the stats a line returns when
 * that array has 98 entries, and with placeholder stats otherwise. It fires no table event, so the
 * caller must repaint.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Ds123Media.eAttRequestType;
import sellatix.cms.idl.Ds123Media.sStats;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NotT1403Mode;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.IFixedColumnsTableModel;

import javax.swing.table.AbstractTableModel;

public class Ds1BfdlPmTableModel extends AbstractTableModel implements IFixedColumnsTableModel {

    protected TDMTerminology terms;

    /**
     * Line models, indexed by DS1 number minus one in refreshModel.
     */
    protected Ds123LineModel[] model;
  
    // stats
    protected sStats [] statsVal;
    
    protected int numLines;
    /**
     * 99, taken from columnNames; the placeholder arrays have this length while fetched arrays
     * must have 98.
     */
    protected int numCols;

    protected EntityCellRenderer myPortRenderer;    
   
    // The following indexes define the row numbers for each PM
    public static final int PARAM_COLUMN_INDEX = 0;

    /**
     * Row order must match the labels in paramNames and the switch in getValueAt.
     */
    public static final int CSS_ROW_INDEX=0;
    public static final int ES_ROW_INDEX=1;
    public static final int SES_ROW_INDEX=2;
    public static final int BES_ROW_INDEX=3;
    public static final int UAS_ROW_INDEX=4;
    public static final int LOFC_ROW_INDEX=5;
    /**
     * 98 is the number of data columns (99 columns minus the parameter column), so each fetched
     * entry maps to one column.
     */
    public static final int EXPECTED_54016_MESSAGE_LENGTH = 98;
  

 
    /**
     * The one fixed column is the parameter names, which the pane shows as a row header.
     */
    private static final int FIXED_COLUMNS = 1;
    
    public String [] columnNames;
    public String [] paramNames;

    public sStats[] defaultStats;
    private sStats defStats;
     // set a default for stats
    

    public Ds1BfdlPmTableModel(INodeModel nodeModel, Ds123LineModel[] lineModels) {
	terms = nodeModel.getTDMTerminology();

        // Order of rows.
        String[] thresholds = new String[] {"CSS", "ES", "SES", "BES", "UAS", "LOFC"}; 
        // 3 + 1 + 95 = 99 names, giving 98 data columns.
        columnNames = new String[] {"Param", "Curr", "Curr 1Day", "Prev", "Prev-1", "Prev-2", "Prev-3", "Prev-4",
                "Prev-5", "Prev-6", "Prev-7", "Prev-8", "Prev-9", "Prev-10", "Prev-11", "Prev-12", "Prev-13", "Prev-14",
                "Prev-15", "Prev-16", "Prev-17", "Prev-18", "Prev-19", "Prev-20", "Prev-21", "Prev-22", "Prev-23",
                "Prev-24", "Prev-25", "Prev-26", "Prev-27", "Prev-28", "Prev-29", "Prev-30", "Prev-31", "Prev-32",
                "Prev-33", "Prev-34", "Prev-35", "Prev-36", "Prev-37", "Prev-38", "Prev-39", "Prev-40", "Prev-41",
                "Prev-42", "Prev-43", "Prev-44", "Prev-45", "Prev-46", "Prev-47", "Prev-48", "Prev-49", "Prev-50",
                "Prev-51", "Prev-52", "Prev-53", "Prev-54", "Prev-55", "Prev-56", "Prev-57", "Prev-58", "Prev-59",
                "Prev-60", "Prev-61", "Prev-62", "Prev-63", "Prev-64", "Prev-65", "Prev-66", "Prev-67", "Prev-68",
                "Prev-69", "Prev-70", "Prev-71", "Prev-72", "Prev-73", "Prev-74", "Prev-75", "Prev-76", "Prev-77",
                "Prev-78", "Prev-79", "Prev-80", "Prev-81", "Prev-82", "Prev-83", "Prev-84", "Prev-85", "Prev-86",
                "Prev-87", "Prev-88", "Prev-89", "Prev-90", "Prev-91", "Prev-92", "Prev-93", "Prev-94", "Prev-95"};
        paramNames = thresholds;

	// Column 0 is the row parameter. Columns 1+ contain the details of PM intervals.
        numCols = columnNames.length;
        model = lineModels;
        // The row count comes from the parameter labels, not from the number of lines.
        numLines = paramNames.length;
        init();

    }

    protected void init() {
        myPortRenderer = new EntityCellRenderer(true);
	numLines = numLines;

        // Every interval entry points to one shared placeholder sStats built from a single
        // sPmStat(-1, false), with its other fields null; statsVal and defaultStats start out
        // holding the same entries.
        statsVal = new sStats[numCols];
        defaultStats = new sStats[numCols];
        sPmStat pmStat = new sPmStat(-1, false);
        defStats = new sStats(false, null, pmStat, pmStat, null, null, null, pmStat, null, null, null, null, null, null, null,
                pmStat, null, pmStat, pmStat);
        for(int i = 0; i < numCols; i++) {
            
           statsVal[i] = defStats;
           defaultStats[i] = defStats;
        }
    }

    /**
     * Each getter reads one counter field of an interval entry; no lookup happens here despite the
     * declared exceptions.
     */
    protected Object getEs(int columnIndex) throws NoSuchInterface, WrongInterfaceType, NotT1403Mode {
        return statsVal[columnIndex].es;
    }

    protected Object getCss(int columnIndex) throws NoSuchInterface, WrongInterfaceType, NotT1403Mode {
        return statsVal[columnIndex].css;
    }
    
    protected Object getSes(int columnIndex) throws NoSuchInterface, WrongInterfaceType, NotT1403Mode {
        return statsVal[columnIndex].ses;
    }
    
    protected Object getLofc(int columnIndex) throws NoSuchInterface, WrongInterfaceType, NotT1403Mode {
        return statsVal[columnIndex].lofc;
    }
    
    protected Object getBes(int columnIndex) throws NoSuchInterface, WrongInterfaceType, NotT1403Mode {
        return statsVal[columnIndex].bes;
    }

    protected Object getUas(int columnIndex) throws NoSuchInterface, WrongInterfaceType, NotT1403Mode {
        return statsVal[columnIndex].uas;
    }
    
    /**
     * Integer for every data column is the class the pane registers its renderer under; JTable
     * picks renderers by this class, not by the value returned.
     */
    public Class getColumnClass(int c) {
        if (c == PARAM_COLUMN_INDEX)
            return String.class;
        else
            return Integer.class;
    }

    public int getRowCount() {
        return numLines;
    }

    /** Returns the number of Columns in the table model. */
    public int getColumnCount() {
        return numCols;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Uses rowIndex as an index into the line models and lets the port renderer format the port
     * name.
     */
    protected String getPortDescriptionFor(int rowIndex) throws AbstractCmsNoSuchEntityException {
        IPortModel port = model[rowIndex].getPortModel();
        String portName = myPortRenderer.getPortString(port, false);
        return portName;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        try {
            if (columnIndex == PARAM_COLUMN_INDEX )
            return paramNames[rowIndex];
            else {
		// Column 1 (Curr) reads statsVal[0]; the last column, 98, reads statsVal[97].
		int modelColumnIndex = columnIndex - 1;
            
		switch(rowIndex){
                case CSS_ROW_INDEX:
                    return getCss(modelColumnIndex);
                case ES_ROW_INDEX:
                    return getEs(modelColumnIndex);
		case SES_ROW_INDEX:
		    return getSes(modelColumnIndex);
		case BES_ROW_INDEX:
		    return getBes(modelColumnIndex);
                case UAS_ROW_INDEX:
                    return getUas(modelColumnIndex);
                case LOFC_ROW_INDEX:
                    return getLofc(modelColumnIndex);
		// Rows past LOFC give an empty cell.
		default:
		    return null;
		}
	    }
        }

        catch(Exception e) {
            // Any failure, including an index past a short array, is logged and shown as an empty
            // cell.
            db.println("Error in getValueAt " + e);
            db.printStackTrace(e); 
            return null;
        } 
    }

    public void refreshLineFromModel(int line) {
        if (db.on())
            db.println("Refreshing line from model");

        // Resets the entry at index line to the placeholder and reports that table row as updated.
        statsVal[line] = defStats;
        fireTableRowsUpdated(line,line);
    }

   
    public void refreshFromModel() {
        if (db.on())
            db.println("refreshing in model");

        // Resets every interval to the placeholder and reports all six rows as updated.
        for (int i = 0; i < statsVal.length; i++) {
            statsVal[i] = defStats;
        }
        fireTableRowsUpdated(0, numLines-1);
    }
    
    public void refreshModel(int dsnNumber, int attRequestType) {
        sStats[] tempStatsVal = null;
        try {
            // A negative number means no DS1 is selected.
            if (dsnNumber < 0) {
                statsVal = defaultStats;
            }
            else {
                // from_int turns the request index into the enum; a null result or any length
                // other than 98 falls back to placeholders.
                tempStatsVal = model[dsnNumber].getAtt54016Stats(eAttRequestType.from_int(attRequestType));
                if(tempStatsVal == null || tempStatsVal.length != EXPECTED_54016_MESSAGE_LENGTH)
                    statsVal = defaultStats;
                else
                    statsVal = tempStatsVal;
            }
        }
        catch(Exception e) {
            // Any failure of the fetch is printed and also leaves placeholders.
            System.out.println("Exception: " + e);
            statsVal = defaultStats;
        }
 
    }
   

    /**
     * No row is ever dirty because no cell is editable.
     */
    public boolean isRowDirty(int row) {
        return false;
    }

    public void resetDirtyBits() {
        if (db.on())
            db.println("resetting dirty bits");
    }

    /**
     * Tells users of the fixed-columns interface that column 0 stays fixed.
     */
    public int getFixedColumnCount() {
        return FIXED_COLUMNS;
    }

    private static final SDebug db = new SDebug("Ds123PmThresholdsTableModel");

    }
