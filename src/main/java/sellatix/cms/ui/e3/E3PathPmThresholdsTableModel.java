/*
 * Table model for E3 path PM thresholds. Each row is a line model with a port label and editable
 * ES, SES and UAS thresholds. Values are read and written through the line model's path threshold
 * methods, using the inherited nearEnd flag and threshold type. Edits go into the inherited
 * thresholdsVal array and mark the row dirty until they are saved.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

public class E3PathPmThresholdsTableModel extends PmThresholdsTableModel { 
    public static final int LINENUMBER_INDEX = 0;
	public static final int ES_INDEX = 1;
    public static final int SES_INDEX = 2;
    public static final int UAS_INDEX = 3;
	/**
	 * Column count; it sizes columnNames and must stay one more than UAS_INDEX.
	 */
	public static final int COLUMNS = 4;

    public E3PathPmThresholdsTableModel(Ds123LineModel models[], 
                                        eThresholdType thresholdType) {
        super(models, thresholdType, true);
    }

    protected void initColumnNames() {
        columnNames = new String[COLUMNS];
        columnNames[LINENUMBER_INDEX] = "Port";
        columnNames[ES_INDEX] = "ES";
        columnNames[SES_INDEX] = "SES";
        columnNames[UAS_INDEX] = "UAS";
    }

	/**
	 * Passes the inherited nearEnd flag, unlike the line table model, which always passes true.
	 */
	@Override protected sThresholds getPmThreshold(Ds123LineModel model)
			  throws NoSuchInterface, WrongInterfaceType {
		sThresholds threshold = null;
		return model.getPmPathThresholds(nearEnd, thresholdType);
	}

	@Override protected void setPmThreshold(Ds123LineModel model,
			                                sThresholds thresholds)
	                                throws Exception {
		model.setPmPathThresholds(nearEnd, thresholdType, thresholds);
	}

    /**
     * Returns null for an unknown column, and also when a getter throws, after logging the error.
     */
    public Object getValueAt(int row, int col) {
		Object value = null;

		try {
			switch(col) {
				case LINENUMBER_INDEX:
					value = getPortDescriptionFor(row);
					break;
				case ES_INDEX:
					value = new Integer(getEs(row));
					break;
				case SES_INDEX:
					value = new Integer(getSes(row));
					break;
				case UAS_INDEX:
					value = new Integer(getUas(row));
					break;
			}
		} catch (Exception e) {
			db.println("Error in getValueAt " + e);
			SDebug.printStackTrace(e);
		}

		return value;
    }

    /**
     * Only Integer or numeric String values are used. Other types leave ival at -1 and are
     * rejected below, while a non-numeric String throws NumberFormatException.
     */
    public void setValueAt(Object value, int row, int col) {
		int ival = -1;

        if (db.on())
            db.println("Change in value " + row + " " + col);

		if (value instanceof Integer) {
			ival = ((Integer)value).intValue();
		} else if (value instanceof String) {
			ival = Integer.parseInt((String) value);
		}

		// A negative value is logged and dropped, so neither thresholdsVal nor rowDirty changes.
		if (ival < 0) {
			Exception e = new Exception();
			db.println("Error in setValueAt");
			SDebug.printStackTrace(e);
			return;
		}

		// For example, Integer 30 in column 3 stores 30 in thresholdsVal[row].uas.
		switch(col) {
			case ES_INDEX:
				thresholdsVal[row].es = ival;
				break;
			case SES_INDEX:
				thresholdsVal[row].ses = ival;
				break;
			case UAS_INDEX:
				thresholdsVal[row].uas = ival;
				break;
		}

		if (db.on())
			db.println("marking row dirty");
		// Marks the row for writing back through setPmThreshold and repaints only the edited cell.
		rowDirty[row] = true;
		fireTableCellUpdated(row, col);
    }
    
    private static final SDebug db = 
            new SDebug("E3PathPmThresholdsTableModel");
}
