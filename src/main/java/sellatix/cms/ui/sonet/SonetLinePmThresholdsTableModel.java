/*
 * Backs the SONET line performance-monitoring threshold table with the same row-per-TdmLineModel
 * layout, edit flow and equipment-type rules as the SDH table. Column 4 holds FC where the SDH
 * table holds BBE, and columns are addressed by the literal numbers 0 to 13. Edits are parsed,
 * compared with the inherited thresholdsVal cache, checked by validatePmThresholds, stored and
 * flagged in rowDirty. Reads come from inherited getters such as getFc, and the port's equipment
 * type decides which PSC/PSD columns show numbers or "N/A".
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
 * Implements the SONET Near/Far End PM Threshold values table
 */
public class SonetLinePmThresholdsTableModel extends TdmLinePmThresholdsTableModel {
    /**
     * Debug channel; unlike the SDH table, the NumberFormatException message here is always
     * printed and only the stack trace depends on the channel being on.
     */
    private static final SDebug db = new SDebug("SonetLinePmThresholdsTableModel");

    public SonetLinePmThresholdsTableModel(INodeModel xmodel, TdmLineModel[] model, eIntervalType intervalType, boolean nearEnd, ModuleModel moduleModel) {
        super(xmodel, model, intervalType, nearEnd, moduleModel);
    }

    @Override
    protected void initColumnNames() {
        // Header names come from ElementDefaults keyed by the module's equipment type, the terms
        // from getTerms() and the near/far-end flag; the literal column numbers in the switches
        // assume this order.
        columnNames = ElementDefaults.getPmColumnNames(moduleModel.getEqType(), getTerms(), nearEnd);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        try {
            if (db.on()) db.println("Change in value " + rowIndex + " " + columnIndex);

            // -1 stands for an unusable input: anything other than an Integer or String keeps it
            // and is rejected below, "20" parses to 20, and "2x" throws NumberFormatException.
            int val = -1;
            if (value instanceof Integer) {
                val = ((Integer) value).intValue();
            } else if (value instanceof String) {
                val = Integer.parseInt((String) value);
            }

            // Only negatives are refused, so 0 is a valid threshold; the Exception lands in the
            // last catch and the cell keeps its old value.
            if (val < 0) {
                throw new Exception("Thresholds are positive");
            }

            switch (columnIndex) {
                case 1:  // {"CV"}
                    // An unchanged value returns before validation, so nothing is marked dirty and
                    // no event fires.
                    if (thresholdsVal[rowIndex].cv == val) {
                        return;
                    }
                    getTerms();
                    // Validation comes before the store, so a ProvisionError leaves the cache and
                    // the dirty flag untouched; each case sends its counter label and the raw
                    // entry text.
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "CV", value.toString());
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
                // Column 4 is FC here, stored in the fc field, where the SDH table uses BBE.
                case 4:  // {"FC"}
                    if (thresholdsVal[rowIndex].fc == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "FC", value.toString());
                    thresholdsVal[rowIndex].fc = val;
                    break;
                case 5:  // {"UAS"}
                    if (thresholdsVal[rowIndex].uas == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "UAS", value.toString());
                    thresholdsVal[rowIndex].uas = val;
                    break;
                case 6:
                    if (thresholdsVal[rowIndex].psc == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC", value.toString());
                    thresholdsVal[rowIndex].psc = val;
                    break;
                case 7:
                    if (thresholdsVal[rowIndex].psd == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD", value.toString());
                    thresholdsVal[rowIndex].psd = val;
                    break;
                case 8:
                    if (thresholdsVal[rowIndex].pscw == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC-W", value.toString());
                    thresholdsVal[rowIndex].pscw = val;
                    break;
                case 9:
                    if (thresholdsVal[rowIndex].psdw == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD-W", value.toString());
                    thresholdsVal[rowIndex].psdw = val;
                    break;
                case 10:
                    if (thresholdsVal[rowIndex].pscs == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC-S", value.toString());
                    thresholdsVal[rowIndex].pscs = val;
                    break;
                case 11:
                    if (thresholdsVal[rowIndex].psds == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD-S", value.toString());
                    thresholdsVal[rowIndex].psds = val;
                    break;
                case 12:
                    if (thresholdsVal[rowIndex].pscr == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSC-R", value.toString());
                    thresholdsVal[rowIndex].pscr = val;
                    break;
                case 13:
                    if (thresholdsVal[rowIndex].psdr == val) {
                        return;
                    }
                    getTerms();
                    validatePmThresholds(1, model[rowIndex], intervalType, nearEnd, "PSD-R", value.toString());
                    thresholdsVal[rowIndex].psdr = val;
                    break;
                // Column 0, the description, and any index above 13 reach this point; the
                // exception is caught below and only logged.
                default:
                    throw new IllegalArgumentException("Invalid column #" + columnIndex);
            }
            // Runs only after a successful store, marking the row as edited and repainting just
            // the changed cell.
            rowDirty[rowIndex] = true;
            fireTableCellUpdated(rowIndex, columnIndex);
        } catch (NumberFormatException ne) {
            db.println("NumberFormatException caught in SonetLinePmThresholdsTableModel::setValueAt()");
            if (db.on()) SDebug.printStackTrace(ne);
        } catch (ProvisionError pe) {
            // Shows the provisioning error to the user, labelled with the edited column's header.
            presentProvisionError(getColumnName(columnIndex), pe);
        } catch (Exception e) {
            db.println("Error in setValueAt " + e);
            if (db.on()) SDebug.printStackTrace(e);
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // Read before the switch, so an unreachable port model makes every column, including
            // the description at 0, return null.
            int eqType = model[rowIndex].getPortModel().getEqType();
            switch (columnIndex) {
                case 0:
                    return getPortDescriptionFor(rowIndex);

                case 1:
                    return new Integer(getCv(rowIndex));
                case 2:
                    return new Integer(getEs(rowIndex));
                case 3:
                    return new Integer(getSes(rowIndex));
                case 4:
                    return new Integer(getFc(rowIndex));
                case 5:
                    return new Integer(getUas(rowIndex));
                case 6:
                    return new Integer(getPsc(rowIndex));
                case 7:
                    return new Integer(getPsd(rowIndex));
                case 8:
                    // Type 28 shows "N/A" for all six W, S and R columns, type 29 only for the
                    // four S and R columns; for example a type-28 row shows "N/A" at column 8,
                    // while a type-29 row shows a number there.
                    return (eqType != 28 ? new Integer(getPscW(rowIndex)) : "N/A");
                case 9:
                    return (eqType != 28 ? new Integer(getPsdW(rowIndex)) : "N/A");
                case 10:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPscS(rowIndex)) : "N/A");
                case 11:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPsdS(rowIndex)) : "N/A");
                case 12:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPscR(rowIndex)) : "N/A");
                case 13:
                    return (eqType != 28 && eqType != 29 ? new Integer(getPsdR(rowIndex)) : "N/A");
                default:
                    return null;
            }
        } catch (Exception e) {
            db.println("Error in getValueAt " + e);
            if (db.on()) SDebug.printStackTrace(e);
            return null;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        try {
            // Applies the same type-28 and type-29 rules as getValueAt so that "N/A" cells are
            // read-only; other columns use the base class rule.
            int eqType = model[rowIndex].getPortModel().getEqType();
            switch (columnIndex) {
                case 8:
                case 9:
                    return eqType != 28;
                case 10:
                case 11:
                case 12:
                case 13:
                    return eqType != 28 && eqType != 29;
                default:
                    return super.isCellEditable(rowIndex, columnIndex);
            }
        } catch (Exception e) {
            // When the equipment type cannot be read, the base class decides for every column.
            return super.isCellEditable(rowIndex, columnIndex);
        }
    }
}
