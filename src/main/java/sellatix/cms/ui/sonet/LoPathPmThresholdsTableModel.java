/*
 * Displays and edits performance-monitoring thresholds for a set of low-order path lines, with one
 * row per TdmLoModel and a leading port label column followed by one column per statistic. Column
 * headings come from the node's TDM terminology, and framing type 0 drops the BBE column. Each
 * row's threshold record and interface info are fetched from its line model on first read and
 * cached in arrays that init sizes to the line count. setValueAt validates an edit, writes it into
 * the cached record and marks the row dirty. The refresh methods clear the cached records so the
 * next read fetches them again, and setVtModel replaces the lines and rebuilds every array.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractValidatingTableModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class LoPathPmThresholdsTableModel extends AbstractValidatingTableModel {
    protected TDMTerminology tdmTerm;
    /**
     * A framingType of 0 gives the six-column layout without BBE; any other value adds BBE as
     * column 6.
     */
    protected int framingType;
    /**
     * Row index i addresses model, rowDirty, thresholdsVal and info alike, so all four arrays must
     * keep the same length, numLines.
     */
    private TdmLoModel model[];
    /**
     * Set by a successful setValueAt and cleared by either refresh method or resetDirtyBits, so
     * callers can find rows whose cached thresholds were edited.
     */
    private boolean[] rowDirty;
    /**
     * A null entry means not fetched yet; refreshPmStats fills it on demand.
     */
    private sVtThresholds thresholdsVal[];
    private sInterface info[];
    private eIntervalType intervalType;
    private int numLines;
    private boolean nearEnd;
    private EntityCellRenderer myPortRenderer;
    /**
     * The index constants double as positions in columnNames, so the heading order must match
     * getValueAt and setValueAt.
     */
    private static final int LINENUMBER_INDEX = 0;
    private static final int ES_INDEX = 1;
    private static final int SES_INDEX = 2;
    private static final int CV_INDEX = 3;
    protected static final int FC_INDEX = 4;
    private static final int UAS_INDEX = 5;
    private static final int BBE_INDEX = 6;
    private static final int LAST_INDEX = 6;
    private String[] columnNames;
    private static final SDebug db = new SDebug("LoPathPmThresholdsTableModel");

    public LoPathPmThresholdsTableModel(INodeModel node, TdmLoModel[] tmpLines, eIntervalType intervalType, boolean nearEnd) {
        // node must really be a NodeModelDelegate, or this cast throws ClassCastException.
        super((NodeModelDelegate) node, db);
        tdmTerm = node.getTDMTerminology();
        framingType = node.getFramingType();
        model = tmpLines;
        this.rowDirty = null;
        info = null;
        this.nearEnd = nearEnd;
        this.intervalType = intervalType;

        // A null line array yields an empty table, and init then allocates zero-length arrays.
        if (model == null) {
            if (db.on())
                db.println("Model null");
            numLines = 0;
        } else {
            numLines = model.length;
        }
        // The order matters: initColumnNames reads tdmTerm and framingType set above, and init
        // reads numLines.
        initColumnNames();
        init();
    }

    private void initColumnNames() {
        // framing type 0 has no BBE column
        if (framingType == 0) {
            columnNames = new String[6];
            // Any exception from getPmStat is swallowed and leaves that heading and every later
            // one in the block null; for example, if getPmStat(3) throws, the SES, FC and UAS
            // headings stay null while Port, CV and ES are set.
            try {
                columnNames[LINENUMBER_INDEX] = "Port ";
                columnNames[CV_INDEX] = tdmTerm.getPmStat(1);
                columnNames[ES_INDEX] = tdmTerm.getPmStat(2);
                columnNames[SES_INDEX] = tdmTerm.getPmStat(3);
                columnNames[FC_INDEX] = tdmTerm.getPmStat(0);
                columnNames[UAS_INDEX] = tdmTerm.getPmStat(9);
            } catch (Exception e) {
            }

        } else {
            columnNames = new String[7];
            try {
                columnNames[LINENUMBER_INDEX] = "Port ";
                columnNames[CV_INDEX] = tdmTerm.getPmStat(1);
                columnNames[ES_INDEX] = tdmTerm.getPmStat(2);
                columnNames[SES_INDEX] = tdmTerm.getPmStat(3);
                columnNames[FC_INDEX] = tdmTerm.getPmStat(0);
                columnNames[UAS_INDEX] = tdmTerm.getPmStat(9);
                columnNames[BBE_INDEX] = tdmTerm.getPmStat(5);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Builds "Port <number>, <general term 1> <muxIndex>"; if the info lookup fails (the failure
     * is logged) or yields null, the result is an empty string.
     */
    protected String getLineNumber(int i) {
        StringBuffer str = new StringBuffer();
        try {
            // Called for its side effect of filling info[i], which is read just below.
            getInfo(i);
            if (info[i] != null) {
                IPortModel myPort = model[i].getPortModel();
                str.append("Port " + PortHelper.getPortNumString(myPort) + ", " + tdmTerm.getGeneralTerms(1) + " " + info[i].muxIndex);
            }
        } catch (Exception e) {
            db.println("Unexpected Exception caught in LoPathPmThresholdsTableModel::getLineNumber");
            db.printStackTrace(e);
        }
        return str.toString();
    }

    /**
     * Fetches lazily; a null result from the line model is not cached as a value, so the next call
     * asks again.
     */
    protected sInterface getInfo(int i) throws NoSuchInterface {
        if (info[i] == null) {
            info[i] = model[i].getInfo();
        }
        return info[i];
    }

    /**
     * Runs from the constructor and setVtModel, and discards all cached thresholds, interface info
     * and dirty flags; the loop sets the same defaults Java already gives new arrays.
     */
    private void init() {
        myPortRenderer = new EntityCellRenderer(true);
        rowDirty = new boolean[numLines];
        thresholdsVal = new sVtThresholds[numLines];
        info = new sInterface[numLines];
        for (int i = 0; i < numLines; i++) {
            rowDirty[i] = false;
            thresholdsVal[i] = null;
        }
    }

    /**
     * Fetches only when the entry is null, so values written by setValueAt stay visible until a
     * refresh clears them.
     */
    private void refreshPmStats(int i) throws NoSuchInterface, WrongInterfaceType {
        if (thresholdsVal[i] == null) {
            thresholdsVal[i] = model[i].getPmThresholds(nearEnd, intervalType);
        }
    }

    /**
     * Each statistic getter goes through refreshPmStats first, so reading any cell of a row loads
     * the whole record once.
     */
    private int getEs(int i) throws NoSuchInterface, WrongInterfaceType {
        refreshPmStats(i);
        return thresholdsVal[i].es;
    }

    private int getCv(int i) throws NoSuchInterface, WrongInterfaceType {
        refreshPmStats(i);
        return thresholdsVal[i].cv;
    }

    private int getSes(int i) throws NoSuchInterface, WrongInterfaceType {
        refreshPmStats(i);
        return thresholdsVal[i].ses;
    }

    private int getFc(int i) throws NoSuchInterface, WrongInterfaceType {
        refreshPmStats(i);
        return thresholdsVal[i].fc;
    }

    private int getUas(int i) throws NoSuchInterface, WrongInterfaceType {
        refreshPmStats(i);
        return thresholdsVal[i].uas;
    }

    private int getBbe(int i) throws NoSuchInterface, WrongInterfaceType {
        refreshPmStats(i);
        return thresholdsVal[i].bbe;
    }

    /**
     * Only column 0 is text; every other index, even one past the last column, reports Integer.
     */
    public Class getColumnClass(int c) {
        switch (c) {
            case LINENUMBER_INDEX:
                return String.class;
            case ES_INDEX:
            case SES_INDEX:
            case CV_INDEX:
            case FC_INDEX:
            case UAS_INDEX:
            case BBE_INDEX:
                return Integer.class;
            default:
                return Integer.class;
        }
    }

    public void setValueAt(Object value, int row, int col) {
        try {
            if (db.on()) {
                db.println("Change in value " + row + " " + col);
            }

            // -1 acts as a reject marker: a value that is neither Integer nor String keeps -1, and
            // any negative number is refused as well; for example "-3" parses to -3 and is only
            // logged, with nothing changed.
            int val = -1;
            if (value instanceof Integer) {
                val = ((Integer) value).intValue();
            } else if (value instanceof String) {
                val = Integer.parseInt((String) value);
            }

            if (val < 0) {
                db.println("Invalid Value = " + val + " found in LoPathPmThresholdsTableModel::setValueAt()");
                db.printStackTrace(new Exception());
            } else {

                // validatePmThresholds receives 5 and the statistic's heading; if it throws
                // ProvisionError the assignment is skipped and the error is shown under the column
                // name by the handler below.
                switch (col) {
                    case ES_INDEX:
                        validatePmThresholds(5, model[row], intervalType, nearEnd,
                                tdmTerm.getPmStat(2), value.toString());
                        // Writes into the cached record, which must already exist, as it does once
                        // the row has been read through getValueAt.
                        thresholdsVal[row].es = val;
                        break;
                    case SES_INDEX:
                        validatePmThresholds(5, model[row], intervalType, nearEnd,
                                tdmTerm.getPmStat(3), value.toString());
                        thresholdsVal[row].ses = val;
                        break;
                    case CV_INDEX:
                        validatePmThresholds(5, model[row], intervalType, nearEnd,
                                tdmTerm.getPmStat(1), value.toString());
                        thresholdsVal[row].cv = val;
                        break;
                    case FC_INDEX:
                        validatePmThresholds(5, model[row], intervalType, nearEnd,
                                tdmTerm.getPmStat(0), value.toString());
                        thresholdsVal[row].fc = val;
                        break;
                    case UAS_INDEX:
                        validatePmThresholds(5, model[row], intervalType, nearEnd,
                                tdmTerm.getPmStat(9), value.toString());
                        thresholdsVal[row].uas = val;
                        break;
                    case BBE_INDEX:
                        validatePmThresholds(5, model[row], intervalType, nearEnd,
                                tdmTerm.getPmStat(5), value.toString());
                        thresholdsVal[row].bbe = val;
                        break;
                }
                // Marks the row dirty and fires the update only after validation passed; a column
                // not matched by the switch also reaches here.
                rowDirty[row] = true;
                fireTableCellUpdated(row, col);
            }
        } catch (NumberFormatException e) {
            db.println("NumberFormatException caught in LoPathPmThresholdsTableModel::" + "setValueAt() " + e);
            db.printStackTrace(e);
        } catch (ProvisionError e) {
            db.printStackTrace(e);
            presentProvisionError(getColumnName(col), e);
        } catch (Exception e) {
            db.println("Unexpected Exception caught in LoPathPmThresholdsTableModel::" + "setValueAt() " + e);
            db.printStackTrace(e);
        }
    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Returns the cached record, which is null if the row has not been read since the last
     * refresh; a row at or past numLines also gives null.
     */
    public sVtThresholds getThresholdsVal(int row) {
        if (row >= numLines) {
            return null;
        } else {
            return thresholdsVal[row];
        }
    }

    public void setVtModel(TdmLoModel[] tmpLines) {
        // Swapping the lines and rebuilding the arrays under one lock keeps numLines and the
        // arrays consistent; the change event is fired after the lock is released.
        synchronized (this) {
            model = tmpLines;
            numLines = (model == null) ? 0 : model.length;
            init();
        }
        fireTableDataChanged();
    }

    /**
     * Editability is decided from the first line only: its authorization and protect-module checks
     * apply to every row, and column 0 is never editable.
     */
    public boolean isCellEditable(int row, int col) {
        if ((model == null) || (model.length <= 0)) {
            return false;
        }

        // Only allow edits if the user has PROVISIONING permissions and the
        // module is not a protect module

        try {
            if ((!AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING))
                    || (model[0].getModuleModel().isProtectModule())) {
                return false;
            }
        } catch (AbstractCmsNoSuchEntityException e) {
            // If the entity lookup fails, the table is treated as read-only.
            return false;
        }

        if (col > 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    // return the port description for the given row
    protected String getPortDescriptionFor(int row)
            throws AbstractCmsNoSuchEntityException {
        // The renderer is the one created in init, called with false for the port text.
        IPortModel myPort = model[row].getPortModel();
        return myPortRenderer.getPortString(myPort, false);
    }

    /**
     * Reading a cell triggers the lazy fetch; any failure is logged and null is returned for that
     * cell.
     */
    public Object getValueAt(int row, int column) {
        try {
            switch (column) {
                case LINENUMBER_INDEX:
                    return getLineNumber(row);
                case ES_INDEX:
                    return (new Integer(getEs(row)));
                case CV_INDEX:
                    return (new Integer(getCv(row)));
                case SES_INDEX:
                    return new Integer(getSes(row));
                case FC_INDEX:
                    return new Integer(getFc(row));
                case UAS_INDEX:
                    return new Integer(getUas(row));
                case BBE_INDEX:
                    return new Integer(getBbe(row));
                default:
                    return null;
            }
        } catch (Exception e) {
            db.println("Error in LoPathPmThresholdsTableModel::getValueAt");
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     * Drops row j's cached record and its dirty flag so the next read fetches again, which
     * discards unsaved edits for that row.
     */
    public void refreshLineFromModel(int j) {
        thresholdsVal[j] = null;
        rowDirty[j] = false;
        fireTableRowsUpdated(j, j);
    }

    /**
     * Clears every row's cached thresholds and dirty flags but keeps the cached interface info;
     * with zero lines the update covers rows 0 to -1.
     */
    public void refreshFromModel() {
        if (db.on())
            db.println("refreshing in model");
        for (int i = 0; i < numLines; i++) {
            thresholdsVal[i] = null;
        }
        for (int i = 0; i < numLines; i++) {
            rowDirty[i] = false;
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    public boolean isRowDirty(int i) {
        return rowDirty[i];
    }

    /**
     * Clears only the flags, so edited values stay cached and shown until a refresh.
     */
    public void resetDirtyBits() {
        for (int i = 0; i < numLines; i++) {
            rowDirty[i] = false;
        }
    }
}
