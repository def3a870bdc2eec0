/*
 * Table model for editing per-line SDH PM thresholds. A row index selects the matching inherited
 * thresholdsVal and rowDirty entries. Column 0 shows the port description, and columns 1 to 13
 * show and accept threshold counts. getValueAt and setValueAt share one column-to-field mapping,
 * and a successful edit marks the row dirty and fires a cell update.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.util.SDebug;

/**
 * Table data model for the SDH line PM thresholds.
 */
public class OscmSdhLinePmThresholdsTableModel extends OscmLinePmThresholdsTableModel {
    private static final SDebug db = new SDebug("SdhLinePmThresholdsTableModel");

    // Column indices for the table model
    public static final int LINENUMBER_INDEX = 0;
    /**
     * Each index is one more than the one before it, so CV is 1 and PSDR is 13. Both switches are
     * keyed by these constants, so inserting a column here shifts every later case.
     */
    public static final int CV_INDEX      = LINENUMBER_INDEX+1;
    public static final int BBE_INDEX     = CV_INDEX+1;
    public static final int ES_INDEX      = BBE_INDEX+1;
    public static final int SES_INDEX     = ES_INDEX+1;
    public static final int UAS_INDEX     = SES_INDEX+1;
    public static final int PSC_INDEX     = UAS_INDEX+1;
    public static final int PSD_INDEX     = PSC_INDEX+1;
    public static final int PSCW_INDEX     = PSD_INDEX+1;
    public static final int PSDW_INDEX     = PSCW_INDEX+1;
    public static final int PSCS_INDEX     = PSDW_INDEX+1;
    public static final int PSDS_INDEX     = PSCS_INDEX+1;
    public static final int PSCR_INDEX     = PSDS_INDEX+1;
    public static final int PSDR_INDEX     = PSCR_INDEX+1;
    /**
     * Equals PSDR_INDEX, 13, the highest column either switch handles.
     */
    public static final int LAST_INDEX    = PSDR_INDEX;

    public  OscmSdhLinePmThresholdsTableModel(INodeModel node, TdmLineModel[] lines,
                           eIntervalType intervalType,
                           boolean isReverse){
        super(node, lines, intervalType, isReverse);
    }

    /** Loads the PM column names for the card's equipment type. */
    protected void initColumnNames() {
        // Only model[0] is consulted: its module's equipment type picks the names for every
        // column. An empty array throws outside this catch.
        try {
            columnNames = ElementDefaults.getPmColumnNames(model[0].getModuleModel().getEqType(), getTerms());
        }
        catch(AbstractCmsNoSuchEntityException e) {
            db.finer("Exception in initColumnNames() "+e);
        }
    }


    /**
     * Supplies the bbe count shown in column 4 (SES_INDEX), calling refreshPmThresholds for the
     * row before reading thresholdsVal.
     */
    private int getBbe(int row) {
        refreshPmThresholds(row);
        return thresholdsVal[row].bbe;
    }

    public void setValueAt(Object value, int row, int col) {
        try {
            if (db.on()) {
                db.println("Change in value "+row+" "+col);
            }
            // A value that is neither Integer nor String keeps this -1 and is rejected by the
            // check below, just like a negative entry.
            int sensVal = -1;
            if(value instanceof Integer)
                sensVal = ((Integer)value).intValue();
            else if(value instanceof String)
                sensVal = Integer.parseInt((String)value);

            // The bare Exception is logged by the general catch even with debugging off, and the
            // row is left unchanged. For example, "-5" is dropped, while "12" in column 2 sets es
            // to 12.
            if(sensVal < 0)
                throw new Exception();

            // columns 2..4 hold ES, SES and BBE, matching getValueAt
            switch (col) {
                  case CV_INDEX:
                     thresholdsVal[row].cv = sensVal;;
                     break;
                  // These cases must stay in step with getValueAt, or a typed value would reappear
                  // in a different column.
                  case BBE_INDEX:
                     thresholdsVal[row].es = sensVal;
                     break;
                  case ES_INDEX:
                     thresholdsVal[row].ses = sensVal;
                     break;
                  case SES_INDEX:
                     thresholdsVal[row].bbe = sensVal;
                     break;
                  case UAS_INDEX:
                     thresholdsVal[row].uas = sensVal;;
                     break;
                case PSC_INDEX:
                     thresholdsVal[row].psc = sensVal;;
                     break;
                case PSD_INDEX:
                     thresholdsVal[row].psd = sensVal;;
                     break;
                case PSCW_INDEX:
                     thresholdsVal[row].pscw = sensVal;;
                     break;
                case PSDW_INDEX:
                     thresholdsVal[row].psdw = sensVal;;
                     break;
                case PSCS_INDEX:
                     thresholdsVal[row].pscs = sensVal;;
                     break;
                case PSDS_INDEX:
                     thresholdsVal[row].psds = sensVal;;
                     break;
                case PSCR_INDEX:
                     thresholdsVal[row].pscr = sensVal;;
                     break;
                case PSDR_INDEX:
                     thresholdsVal[row].psdr = sensVal;;
                     break;

                     // Column 0 and any index above 13 end here; the catch below swallows the
                     // exception, so no dirty flag or event follows.
                     default:
                     throw new IllegalArgumentException("Invalid column #"+col);
            }
            // Reached only after a value was stored, so rejected or unparsable input neither
            // dirties the row nor fires an update.
            rowDirty[row] = true;
            fireTableCellUpdated(row, col);

        }
        catch(java.lang.NumberFormatException e){
           if (db.on()) {
               db.println("NumberFormatException caught in SdhLinePmThresholdsTableModel::setValueAt(): "+e);
               db.printStackTrace(e);
           }
        }
        catch(Exception e){
            db.println("Error in setValueAt "+e);
            db.printStackTrace(e);
        }
    }

    /**
     * Getter failures are logged, and they yield null, like any column outside 0 to 13.
     */
    public Object getValueAt(int row, int col) {
        try {
            switch (col) {
                case LINENUMBER_INDEX:
                    return getPortDescriptionFor(row);
                case CV_INDEX:
                    return new Integer(getCv(row));
                case BBE_INDEX:
                    return new Integer(getEs(row));
                case ES_INDEX:
                    return new Integer(getSes(row));
                case SES_INDEX:
                    return new Integer(getBbe(row));
                case UAS_INDEX:
                    return new Integer(getUas(row));
                case PSC_INDEX:
                    return new Integer(getPsc(row));
                case PSD_INDEX:
                    return new Integer(getPsd(row));
                case PSCW_INDEX:
                    return new Integer(getPscW(row));
                case PSDW_INDEX:
                    return new Integer(getPsdW(row));
                case PSCS_INDEX:
                    return new Integer(getPscS(row));
                case PSDS_INDEX:
                    return new Integer(getPsdS(row));
                case PSCR_INDEX:
                    return new Integer(getPscR(row));            
                case PSDR_INDEX:
                    return new Integer(getPsdR(row));            
            }
        } catch (Exception e) {
            db.println("Error in getValueAt "+e);
            db.printStackTrace(e);
        }
        return null;
    }
}
