/*
 * Table model for editing per-line SONET PM thresholds, with an FC count in column 4. Column
 * numbers are literals: 0 is the port description and 1 to 13 are counts held in the row's
 * inherited thresholdsVal entry. getValueAt and setValueAt share this mapping. A successful edit
 * sets rowDirty and fires a cell update, while rejected input is only logged.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class OscmSonetLinePmThresholdsTableModel extends OscmLinePmThresholdsTableModel {
    private static final SDebug db = new SDebug("SonetLinePmThresholdsTableModel");

    public OscmSonetLinePmThresholdsTableModel(INodeModel node, TdmLineModel[] lines,
                           eIntervalType intervalType,
                           boolean isReverse){
        super(node, lines, intervalType, isReverse);
    }

    /** Loads the PM column names for the card's equipment type using the node's terminology. */
    protected void initColumnNames() {
        try {
            // Terminology comes from the node model of the first line's module, and that module's
            // equipment type picks the names. An empty model array throws outside this catch.
            TDMTerminology terms = model[0].getModuleModel().getNodeModel().getTDMTerminology();
            columnNames = ElementDefaults.getPmColumnNames(model[0].getModuleModel().getEqType(), terms);
        }
        catch(AbstractCmsNoSuchEntityException e) {
            if (db.on()) {
                db.println("Exception caught in SonetLinePmThresholdsTableModel::initColumnNames()");
            }
        }
    }

    public void setValueAt(Object value, int row, int col) {
        try {
            if (db.on()) {
                db.println("Change in value "+row+" "+col);
            }
            // Input that is neither Integer nor String keeps this -1 and is rejected below.
            int sensVal = -1;
            if(value instanceof Integer)
                sensVal = ((Integer)value).intValue();
            else if(value instanceof String)
                sensVal = Integer.parseInt((String)value);

            // Rejected values reach the general catch, which logs them even with debugging off.
            // For example, "7" in column 4 sets fc to 7, while "-1" changes nothing.
            if(sensVal < 0)
                throw new Exception();

            // Columns: 1 CV, 2 ES, 3 SES, 4 FC, 5 UAS, 6..13 protection switch counts/durations
            switch (col) {
                  case 1:
                     thresholdsVal[row].cv = sensVal;;
                     break;
                  case 2:
                     thresholdsVal[row].es = sensVal;;
                     break;
                  case 3:
                     thresholdsVal[row].ses = sensVal;;
                     break;
                  // Column 4 stores fc, which getValueAt reads back through getFc.
                  case 4:
                     thresholdsVal[row].fc = sensVal;;
                     break;
                  case 5:
                     thresholdsVal[row].uas = sensVal;;
                     break;
                case 6:
                     thresholdsVal[row].psc = sensVal;;
                     break;
                case 7:
                     thresholdsVal[row].psd = sensVal;;
                     break;
                case 8:
                     thresholdsVal[row].pscw = sensVal;;
                     break;
                case 9:
                     thresholdsVal[row].psdw = sensVal;;
                     break;
                case 10:
                     thresholdsVal[row].pscs = sensVal;;
                     break;
                case 11:
                     thresholdsVal[row].psds = sensVal;;
                     break;
                case 12:
                     thresholdsVal[row].pscr = sensVal;;
                     break;
                case 13:
                     thresholdsVal[row].psdr = sensVal;;
                     break;

                     // Column 0 and indices above 13 throw here; the exception is swallowed below,
                     // so no dirty flag or update event follows.
                     default:
                     throw new IllegalArgumentException("Invalid column #"+col);

            }

            // Reached only after a value was stored, so bad input neither dirties the row nor
            // notifies listeners.
            rowDirty[row] = true;
            fireTableCellUpdated(row, col);

        }
        catch(NumberFormatException e) {
           if (db.on()) {
               db.println("NumberFormatException caught in SonetLinePmThresholdsTableModel::setValueAt(): "+e);
               db.printStackTrace(e);
           }
        }
        catch(Exception e){
            db.println("Error in setValueAt "+e);
            db.printStackTrace(e);
        }
    }

    /**
     * Getter failures are logged and return null, as does any column outside 0 to 13.
     */
    public Object getValueAt(int row, int col) {
        try {
            switch (col) {
                case 0:
                    return getPortDescriptionFor(row);
                case 1:
                    return new Integer(getCv(row));
                case 2:
                    return new Integer(getEs(row));
                case 3:
                    return new Integer(getSes(row));
                case 4:
                    return new Integer(getFc(row));
                case 5:
                    return new Integer(getUas(row));
                case 6:
                       return new Integer(getPsc(row));
                case 7:
                    return new Integer(getPsd(row));
                case 8:
                    return new Integer(getPscW(row));
                case 9:
                    return new Integer(getPsdW(row));
                case 10:
                    return new Integer(getPscS(row));
                case 11:
                    return new Integer(getPsdS(row));
                case 12:
                    return new Integer(getPscR(row));
                case 13:
                    return new Integer(getPsdR(row));
            }
        } catch (Exception e) {
            db.println("Error in getValueAt "+e);
            db.printStackTrace(e);
        }
        return null;
    }

}
