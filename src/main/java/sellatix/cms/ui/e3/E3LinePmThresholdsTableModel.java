/*
 * Table model for E3 line PM thresholds. Each row is one line model, with a port label and
 * editable CV, ES, SES and LOSS thresholds. Reads go to the line model's getPmThresholds. Edits
 * are written into the inherited thresholdsVal copy and the row is flagged in rowDirty.
 * setPmThreshold writes the values back to the line model.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

public class E3LinePmThresholdsTableModel extends PmThresholdsTableModel { 
    public static final int LINENUMBER_INDEX = 0;
    public static final int CV_INDEX = 1;
	public static final int ES_INDEX = 2;
    public static final int SES_INDEX = 3;
    public static final int LOSS_INDEX = 4;
	/**
	 * Column count; it sizes columnNames and must stay one more than the highest column index.
	 */
	public static final int COLUMNS = 5;

    public E3LinePmThresholdsTableModel(Ds123LineModel models[], 
                                        eThresholdType thresholdType) {
        super(models, thresholdType, true);
    }
    protected void initColumnNames() {
        columnNames = new String[COLUMNS];
        columnNames[LINENUMBER_INDEX] = "Port";
        columnNames[CV_INDEX] = "CV";
        columnNames[ES_INDEX] = "ES";
        columnNames[SES_INDEX] = "SES";
        columnNames[LOSS_INDEX] = "LOSS";
    }

	/**
	 * The first argument is always true here, whereas the path table model passes its nearEnd
	 * field.
	 */
	@Override protected sThresholds getPmThreshold(Ds123LineModel model)
			  throws NoSuchInterface, WrongInterfaceType {
		return model.getPmThresholds(true, thresholdType);
	}

	@Override protected void setPmThreshold(Ds123LineModel model,
			                                sThresholds thresholds)
	                                throws Exception {
		model.setPmThresholds(true, thresholdType, thresholds);
	}

    /**
     * Unknown columns return null. Any exception from the getters is logged and also results in
     * null.
     */
    public Object getValueAt(int row, int col) {
		Object value = null;

		try {
			switch(col) {
				case LINENUMBER_INDEX:
					value = getPortDescriptionFor(row);
					break;
				case CV_INDEX:
					value = new Integer(getCv(row));
					break;
				case ES_INDEX:
					value = new Integer(getEs(row));
					break;
				case SES_INDEX:
					value = new Integer(getSes(row));
					break;
				case LOSS_INDEX:
					value = new Integer(getLoss(row));
					break;
			}
		} catch (Exception e) {
			db.println("Error in getValueAt " + e);
			SDebug.printStackTrace(e);
		}

		return value;
    }

    /**
     * Accepts an Integer or a numeric String. A non-numeric String throws NumberFormatException
     * from parseInt, and any other type leaves ival at -1.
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

		// Negative values, including the -1 left by an unsupported type, are logged with a stack
		// trace and discarded without touching thresholdsVal or rowDirty.
		if (ival < 0) {
			Exception e = new Exception();
			db.println("Error in setValueAt");
			SDebug.printStackTrace(e);
			return;
		}

		// For example, "12" in column 3 sets thresholdsVal[row].ses to 12.
		switch(col) {
			case CV_INDEX:
				thresholdsVal[row].cv = ival;
				break;
			case ES_INDEX:
				thresholdsVal[row].es = ival;
				break;
			case SES_INDEX:
				thresholdsVal[row].ses = ival;
				break;
			case LOSS_INDEX:
				thresholdsVal[row].loss = ival;
				break;
		}

		if (db.on())
			db.println("marking row dirty");
		// The dirty flag records that this row differs from the device; the cell update event
		// repaints the edited cell.
		rowDirty[row] = true;
		fireTableCellUpdated(row, col);
    }
    
    private static final SDebug db = 
            new SDebug("E3LinePmThresholdsTableModel");
}
