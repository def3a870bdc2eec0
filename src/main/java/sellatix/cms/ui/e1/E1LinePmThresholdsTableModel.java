/*
 * Editable table of line-level PM thresholds for E1 ports, one row per line model. It has five
 * columns: a port label plus the CV, ES, SES and LOSS counts. Values are read from, and edits
 * written into, the thresholdsVal rows kept by PmThresholdsTableModel. Rows that were edited are
 * flagged in rowDirty.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

public class E1LinePmThresholdsTableModel extends PmThresholdsTableModel {
    private static final SDebug db = new SDebug("E1LinePmThresholdsTableModel");
    /**
     * These indexes are both the positions in columnNames and the column numbers used by
     * getValueAt and setValueAt. COLUMNS must stay one more than the highest index.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int CV_INDEX         = 1;
    public static final int ES_INDEX         = 2;
    public static final int SES_INDEX        = 3;
    public static final int LOSS_INDEX       = 4;
    public static final int COLUMNS          = 5;

    public E1LinePmThresholdsTableModel(
            final Ds123LineModel aLineModel[],final eThresholdType aThresholdType) {
    	super(aLineModel, aThresholdType, true);
    }

    protected void initColumnNames() {
        columnNames = new String[COLUMNS];

        columnNames[LINENUMBER_INDEX] = "Port";
        columnNames[CV_INDEX]         = "CV";
        columnNames[ES_INDEX]         = "ES";
        columnNames[SES_INDEX]        = "SES";
        columnNames[LOSS_INDEX]       = "LOSS";

    }

    protected sThresholds getPmThreshold(Ds123LineModel line)
    		throws NoSuchInterface, WrongInterfaceType {
    		// Passes the literal true where the path model passes its nearEnd flag, so this model
    		// always works with that side.
    		return line.getPmThresholds(true, thresholdType);
    }
    
    protected void setPmThreshold(Ds123LineModel line,sThresholds t)
    	throws Exception{
    	line.setPmThresholds(true, thresholdType, t);
    }
    
    /**
     * Column 0 gives the port description and the other columns give boxed counts. An unknown
     * column index returns null. Any exception is logged and also returns null, so the table shows
     * an empty cell.
     */
    public Object getValueAt(int rowIndex,int columnIndex) {
        try {
            Object o = null;
            switch (columnIndex) {
                case LINENUMBER_INDEX :
                    o = getPortDescriptionFor(rowIndex);
                    break;
                case CV_INDEX :
                    o = new Integer(getCv(rowIndex));
                    break;
                case ES_INDEX :
                    o = new Integer(getEs(rowIndex));
                    break;
                case SES_INDEX :
                    o = new Integer(getSes(rowIndex));
                    break;
                case LOSS_INDEX :
                    o = new Integer(getLoss(rowIndex));
                    break;
            }
            return o;
        }
        catch (Exception e) {
        	db.println("Error in getValueAt " + e);
        	SDebug.printStackTrace(e);
            return null;
        }
    }

     /**
      * Only changes the in-memory row and does not write to the line. For example, ("15", 2,
      * ES_INDEX) sets thresholdsVal[2].es to 15, flags rowDirty[2] and notifies the table's
      * listeners of cell (2, 2).
      */
     public void setValueAt(Object o, int rowIndex, int colIndex) {
    	
        if (db.on()) {
        	db.println("Change in value "+rowIndex+" "+colIndex);
        }
        // Force the value to be an integer in case it's a String, which is
        // what will happen if the users edit the value directly
        int intValue = -1;
        if(o instanceof Integer) {
        	intValue = ((Integer) o).intValue();
        }
        else if(o instanceof String) {
        	intValue = Integer.parseInt((String) o);
        }
        
        // Negative values are logged with a stack trace and dropped, and nothing is marked dirty.
        // Zero is accepted.
        if (intValue<0) {
            Exception e = new Exception();
        	db.println("Error in setValueAt");
        	SDebug.printStackTrace(e);
            return;        	
        }
        switch(colIndex) {
            case CV_INDEX: 
                thresholdsVal[rowIndex].cv = intValue;
                break;
            case ES_INDEX:
                thresholdsVal[rowIndex].es = intValue;
                break;
            case SES_INDEX:
                thresholdsVal[rowIndex].ses= intValue;
                break;
            case LOSS_INDEX:
                thresholdsVal[rowIndex].loss = intValue;
                break;
        }
        if(db.on()) db.println("marking row dirty");
        rowDirty[rowIndex] = true;
        fireTableCellUpdated(rowIndex, colIndex);
    }

}
