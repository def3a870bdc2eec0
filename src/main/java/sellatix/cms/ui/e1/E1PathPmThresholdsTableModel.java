/*
 * Editable table of path-level PM thresholds for E1 ports, for either the near end or the far end,
 * as chosen at construction. It shows a port label, then EB, BBE, ES, SES and UAS, and an AISS
 * column only on the near end. Values come from and are written into the thresholdsVal rows kept
 * by PmThresholdsTableModel. Each edit flags its row in rowDirty.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.util.SDebug;

public class E1PathPmThresholdsTableModel extends PmThresholdsTableModel {
    private static final SDebug db = new SDebug(
            "E1PathPmThresholdsTableModel");
    /**
     * CV_INDEX holds the column headed "EB" and writes the cv field.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int CV_INDEX = 1;
    public static final int BBE_INDEX = 2;
    public static final int ES_INDEX = 3;
    public static final int SES_INDEX = 4;
    public static final int UAS_INDEX = 5;
    // Only for near end
    public static final int AISS_INDEX = 6;
    /**
     * The full near-end count. The far end uses one less.
     */
    public static final int COLUMNS = 7;

    public E1PathPmThresholdsTableModel(
            final Ds123LineModel[] aLineModel,
            final eThresholdType type, boolean aNearEnd) {
        super(aLineModel, type, aNearEnd);
    }

    protected void initColumnNames() {
        int cols = COLUMNS;
        // AISS is the last index, so removing one slot drops only that column. The far-end array
        // has six entries, which makes AISS_INDEX one past its end.
        if (!nearEnd) {
            cols -= 1; // No AISS column for far end
        }
        columnNames = new String[cols];
        columnNames[LINENUMBER_INDEX] = "Port";
        columnNames[CV_INDEX] = "EB";
        columnNames[BBE_INDEX] = "BBE";
        columnNames[ES_INDEX] = "ES";
        columnNames[SES_INDEX] = "SES";
        columnNames[UAS_INDEX] = "UAS";
        if (nearEnd) {
            columnNames[AISS_INDEX] = "AISS";
        }
    }

    protected sThresholds getPmThreshold(Ds123LineModel line)
            throws NoSuchInterface, WrongInterfaceType {
        sThresholds t = null;
        // nearEnd picks which side's path thresholds are fetched. setPmThreshold writes back to
        // the same side.
        return line.getPmPathThresholds(nearEnd, thresholdType);
    }

    protected void setPmThreshold(Ds123LineModel line, sThresholds t) throws Exception {
        line.setPmPathThresholds(nearEnd, thresholdType, t);
    }

    /**
     * Column 6 returns the ais value. Any other unknown column returns null, and any exception is
     * logged and also returns null.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            Object o = null;
            switch (columnIndex) {
                case LINENUMBER_INDEX:
                    o = getPortDescriptionFor(rowIndex);
                    break;
                case CV_INDEX:
                    o = new Integer(getCv(rowIndex));
                    break;
                case BBE_INDEX:
                    o = new Integer(getBbe(rowIndex));
                    break;
                case ES_INDEX:
                    o = new Integer(getEs(rowIndex));
                    break;
                case SES_INDEX:
                    o = new Integer(getSes(rowIndex));
                    break;
                case UAS_INDEX:
                    o = new Integer(getUas(rowIndex));
                    break;
                case AISS_INDEX:
                    o = new Integer(getAis(rowIndex));
                    break;
            }
            return o;
        } catch (Exception e) {
            db.println("Error in getValueAt " + e);
            SDebug.printStackTrace(e);
            return null;
        }
    }

    /**
     * For example, (Integer 0, 1, BBE_INDEX) sets thresholdsVal[1].bbe to 0, flags rowDirty[1] and
     * notifies the table's listeners of cell (1, 2). Nothing is written to the line here.
     */
    public void setValueAt(Object o, int rowIndex, int colIndex) {

        if (db.on()) {
            db.println("Change in value " + rowIndex + " " + colIndex);
        }
        // Force the value to be an integer in case it's a String, which is
        // what will happen if the users edit the value directly
        int intValue = -1;
        if (o instanceof Integer) {
            intValue = ((Integer) o).intValue();
        } else if (o instanceof String) {
            intValue = Integer.parseInt((String) o);
        }

        // Negative input is logged and ignored, and the row stays clean. Zero is a valid
        // threshold.
        if (intValue < 0) {
            Exception e = new Exception();
            db.println("Error in setValueAt");
            SDebug.printStackTrace(e);
            return;
        }
        switch (colIndex) {
            case CV_INDEX:
                thresholdsVal[rowIndex].cv = intValue;
                break;
            case BBE_INDEX:
                thresholdsVal[rowIndex].bbe = intValue;
                break;
            case ES_INDEX:
                thresholdsVal[rowIndex].es = intValue;
                break;
            case SES_INDEX:
                thresholdsVal[rowIndex].ses = intValue;
                break;
            case UAS_INDEX:
                thresholdsVal[rowIndex].uas = intValue;
                break;
            case AISS_INDEX:
                thresholdsVal[rowIndex].ais = intValue;
                break;
        }
        if (db.on()) {
            db.println("marking row dirty");
        }
        rowDirty[rowIndex] = true;
        fireTableCellUpdated(rowIndex, colIndex);
    }

}
