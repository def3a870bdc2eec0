/*
 * Backs an editable table of SDH line performance-monitoring thresholds, with one row per
 * TdmLineModel in the model array and one column per counter from CV to PSD-R after a leading
 * port-description column. Reads go through per-column getters that fill the inherited
 * thresholdsVal cache. Edits are parsed, compared with the cached value, validated through
 * validatePmThresholds, and only then written to the cache, with the row flagged in rowDirty. The
 * port's equipment type decides whether the PSC/PSD W, S and R columns hold numbers or "N/A", and
 * isCellEditable applies the same rule so those cells cannot be edited.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.TdmLineModel;
import sellatix.util.SDebug;

/**
 * Implements the SONET/SDH Near/Far End PM Threshold values table
 */
public class SdhLinePmThresholdsTableModel extends TdmLinePmThresholdsTableModel {
    /**
     * Debug channel for this class; the NumberFormatException path in setValueAt prints nothing
     * unless it is switched on, while other exceptions are always printed through it.
     */
    private static final SDebug db = new SDebug("SdhLinePmThresholdsTableModel");

    /**
     * Model column positions used by the switches below: the port description is at 0, then CV,
     * ES, SES, BBE and UAS at 1 to 5, and the eight PSC/PSD variants at 6 to 13, so BBE_INDEX is 4
     * even though it is declared before ES and SES.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int CV_INDEX = 1;
    public static final int BBE_INDEX = 4;
    public static final int ES_INDEX = 2;
    public static final int SES_INDEX = 3;
    public static final int UAS_INDEX = 5;
    public static final int PSC_INDEX = 6;
    public static final int PSD_INDEX = 7;
    public static final int PSCW_INDEX = 8;
    public static final int PSDW_INDEX = 9;
    public static final int PSCS_INDEX = 10;
    public static final int PSDS_INDEX = 11;
    public static final int PSCR_INDEX = 12;
    public static final int PSDR_INDEX = 13;
    /**
     * Alias for the highest column position, PSDR_INDEX (13).
     */
    public static final int LAST_INDEX = PSDR_INDEX;

    public SdhLinePmThresholdsTableModel(INodeModel xmodel, TdmLineModel[] model, eIntervalType intervalType, boolean nearEnd, ModuleModel moduleModel) {
        super(xmodel, model, intervalType, nearEnd, moduleModel);
    }

    @Override
    protected void initColumnNames() {
        // Asks ElementDefaults for header names keyed by the module's equipment type, the terms
        // from getTerms() and the near/far-end flag, so header text can vary by module while the
        // column order used in the switches stays fixed.
        columnNames = ElementDefaults.getPmColumnNames(moduleModel.getEqType(), getTerms(), nearEnd);
    }

    /**
     * Refreshes the row's cached thresholds before reading bbe, so the shown value comes from
     * refreshPmThresholds rather than from whatever was last stored in the cache.
     */
    private int getBbe(int rowIndex) {
        refreshPmThresholds(rowIndex);
        return thresholdsVal[rowIndex].bbe;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        try {
            if (db.on()) db.println("Change in value " + rowIndex + " " + columnIndex);

            // -1 marks an unusable input: a value that is neither an Integer nor a String keeps it
            // and is rejected by the check below, a String such as "15" becomes 15, and "abc"
            // throws NumberFormatException.
            int val = -1;
            if (value instanceof Integer) {
                val = ((Integer) value).intValue();
            } else if (value instanceof String) {
                val = Integer.parseInt((String) value);
            }

            // Zero is accepted and only negatives are refused; the thrown Exception is caught by
            // the last catch and logged, so the cell keeps its old value.
            if (val < 0) {
                throw new Exception("Thresholds are positive");
            }

            switch (columnIndex) {
                case CV_INDEX:  // {"CV"}
                    // Entering the value already cached returns at once, before validation, so the
                    // row is not marked dirty and no update event fires.
                    if (thresholdsVal[rowIndex].cv == val) {
                        return;
                    }
                    getTerms();
                    // Validation runs before the cache is written, so a ProvisionError here leaves
                    // thresholdsVal, rowDirty and the displayed value unchanged; each case passes
                    // its own counter label together with the raw text of the entry.
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "EB", value.toString());
                    thresholdsVal[rowIndex].cv = val;
                    break;
                case 2:  // {"ES"}
                    if (thresholdsVal[rowIndex].es == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "ES", value.toString());
                    thresholdsVal[rowIndex].es = val;
                    break;
                case 3:  // {"SES"}
                    if (thresholdsVal[rowIndex].ses == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "SES", value.toString());
                    thresholdsVal[rowIndex].ses = val;
                    break;
                case 4:  // {"BBE"}
                    if (thresholdsVal[rowIndex].bbe == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "BBE", value.toString());
                    thresholdsVal[rowIndex].bbe = val;
                    break;
                case UAS_INDEX:  // {"UAS"}
                    if (thresholdsVal[rowIndex].uas == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "UAS", value.toString());
                    thresholdsVal[rowIndex].uas = val;
                    break;
                case PSC_INDEX:
                    if (thresholdsVal[rowIndex].psc == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC", value.toString());
                    thresholdsVal[rowIndex].psc = val;
                    break;
                case PSD_INDEX:
                    if (thresholdsVal[rowIndex].psd == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD", value.toString());
                    thresholdsVal[rowIndex].psd = val;
                    break;
                case PSCW_INDEX:
                    if (thresholdsVal[rowIndex].pscw == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC-W", value.toString());
                    thresholdsVal[rowIndex].pscw = val;
                    break;
                case PSDW_INDEX:
                    if (thresholdsVal[rowIndex].psdw == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD-W", value.toString());
                    thresholdsVal[rowIndex].psdw = val;
                    break;
                case PSCS_INDEX:
                    if (thresholdsVal[rowIndex].pscs == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC-S", value.toString());
                    thresholdsVal[rowIndex].pscs = val;
                    break;
                case PSDS_INDEX:
                    if (thresholdsVal[rowIndex].psds == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD-S", value.toString());
                    thresholdsVal[rowIndex].psds = val;
                    break;
                case PSCR_INDEX:
                    if (thresholdsVal[rowIndex].pscr == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC-R", value.toString());
                    thresholdsVal[rowIndex].pscr = val;
                    break;
                case PSDR_INDEX:
                    if (thresholdsVal[rowIndex].psdr == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD-R", value.toString());
                    thresholdsVal[rowIndex].psdr = val;
                    break;
                // Column 0 and any index above 13 end here; the IllegalArgumentException falls
                // into the generic catch and is only logged.
                default:
                    throw new IllegalArgumentException("Invalid column #" + columnIndex);
            }
            // Reached only after a successful store: the row is marked as edited in the shared
            // rowDirty array and the event makes the table repaint just this cell.
            rowDirty[rowIndex] = true;
            fireTableCellUpdated(rowIndex, columnIndex);
        } catch (NumberFormatException ne) {
            if (db.on()) {
                db.println("NumberFormatException caught in SdhLinePmThresholdsTableModel::setValueAt(): " + ne);
                SDebug.printStackTrace(ne);
            }
        } catch (ProvisionError pe) {
            // Validation failures are shown to the user through presentProvisionError, labelled
            // with the header of the column being edited.
            presentProvisionError(getColumnName(columnIndex), pe);
        } catch (Exception e) {
            db.println("Error in setValueAt " + e);
            SDebug.printStackTrace(e);
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // The equipment type is read before the switch, so if the row's port model cannot be
            // reached, every column, including the description, comes back null from the catch
            // below.
            int eqType = model[rowIndex].getPortModel().getEqType();
            switch (columnIndex) {
                case LINENUMBER_INDEX:
                    return getPortDescriptionFor(rowIndex);

                case CV_INDEX:
                    return new Integer(getCv(rowIndex));
                case 2:
                    return new Integer(getEs(rowIndex));
                case 3:
                    return new Integer(getSes(rowIndex));
                case 4:
                    return new Integer(getBbe(rowIndex));
                case UAS_INDEX:
                    return new Integer(getUas(rowIndex));
                case PSC_INDEX:
                    return new Integer(getPsc(rowIndex));
                case PSD_INDEX:
                    return new Integer(getPsd(rowIndex));
                case PSCW_INDEX:
                    // Equipment type 28 shows "N/A" in all W, S and R columns, type 29 shows it
                    // only in the S and R columns, and other types get numbers; for example a
                    // type-29 row shows a number under PSC-W but "N/A" under PSC-S.
                    return (eqType != 28 ? new Integer(getPscW(rowIndex)) : "N/A");
                case PSDW_INDEX:
                    return (eqType != 28 ? new Integer(getPsdW(rowIndex)) : "N/A");
                case PSCS_INDEX:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPscS(rowIndex)) : "N/A");
                case PSDS_INDEX:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPsdS(rowIndex)) : "N/A");
                case PSCR_INDEX:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPscR(rowIndex)) : "N/A");
                case PSDR_INDEX:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPsdR(rowIndex)) : "N/A");
                default:
                    return null;
            }
        } catch (Exception e) {
            db.println("Error in getValueAt " + e);
            SDebug.printStackTrace(e);
            return null;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        try {
            // Mirrors the "N/A" rule of getValueAt so a cell showing "N/A" cannot be edited;
            // columns outside 8 to 13 defer to the base class.
            int eqType = model[rowIndex].getPortModel().getEqType();
            switch (columnIndex) {
                case PSCW_INDEX:
                case PSDW_INDEX:
                    return eqType != 28;
                case PSCS_INDEX:
                case PSDS_INDEX:
                case PSCR_INDEX:
                case PSDR_INDEX:
                    return eqType != 28 && eqType != 29;
                default:
                    return super.isCellEditable(rowIndex, columnIndex);
            }
        } catch (Exception e) {
            // If the equipment type cannot be read, editability falls back to the base class rule
            // for every column.
            return super.isCellEditable(rowIndex, columnIndex);
        }
    }
}
