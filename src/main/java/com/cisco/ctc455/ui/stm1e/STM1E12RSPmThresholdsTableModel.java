package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

/** The abstract table model for thresholds  */
public class STM1E12RSPmThresholdsTableModel extends AbstractTableModel
{

   private Frame _frame;
    /** The node model associated with the TDM line model instances
    * @associates INodeModel
    */
    protected INodeModel node;

    /** The TDM line models instances being displayed
    * @associates TdmLineModel
    * @see TdmLineModel */
    protected TdmLineModel[] model = null;

    /** Specifies which rows have been edited (dirty) */
    protected boolean[] rowDirty = null;

    /** Specifies which rows failed to fetch and are not read again until refreshed */
    private boolean[] fetchFailed = null;

    /** Specifies the current values for each row */
    protected sSectionThresholds[] thresholdsVal;

    /** Specifies the PM interval type */
    protected eIntervalType intervalType;

    /** The number of lines shown in the table */
    protected int numLines = 0;

    /** Specifies whether the line PM corresponds to near end (true) or far end */
    protected boolean nearEnd = false;

    /** Used to render the port description */
    protected EntityCellRenderer myPortRenderer;

    /** The column index of the port description of each line row */
    public static final int LINENUMBER_INDEX = 0;

    public static final int CV_INDEX = 1;
    public static final int BBE_INDEX = 2;
    public static final int ES_INDEX = 3;
    public static final int SES_INDEX = 4;
    public static final int UAS_INDEX = 5;
    /** The value of the highest index represented in the table */
    public static final int LAST_INDEX = UAS_INDEX;

    /** The column names for the table */
    public static String[] columnNames;

    private static final SDebug db = new SDebug("STM1E12RSPmThresholdsTableMode");


    /** Constructor, creates the threshold table model for the given lines */
    public STM1E12RSPmThresholdsTableModel(INodeModel n, TdmLineModel[] mod,
                            eIntervalType intervalType, boolean isNear) {
        // The frame is captured once so error dialogs can be parented to the application window.
        _frame = n.getUiToolkit().getApplicationFrame();
        node = n;
        model = mod;
        nearEnd = isNear;
        this.intervalType = intervalType;
        // Must run after node is set, because the column names come from the node's terminology.
        initColumnNames();
        // A null line array yields an empty table instead of failing, so every per-row array is
        // created with length zero.
        if (model == null) {
            if (db.on())    db.println("Model null");
            numLines = 0;
        }
        else
            numLines = model.length;
        init();
    }

    /** Initialization. */
    private void init() {
        myPortRenderer = new EntityCellRenderer();

        rowDirty = new boolean[numLines];
        fetchFailed = new boolean[numLines];
        thresholdsVal = new sSectionThresholds[numLines];

        for (int i = 0; i < numLines; i++) {
            rowDirty[i] = false;
            thresholdsVal[i] = null;
        }
    }

    /** Sets the model */
    public void setModel(TdmLineModel[] mod) {
        // The arrays are swapped under the lock, but the event is fired after leaving it so
        // listeners never run while the lock is held.
        synchronized (this) {
            model = mod;
            // Unlike the constructor, a null array is not accepted here; the length is read
            // directly.
            numLines = model.length;
            thresholdsVal = new sSectionThresholds[numLines];
            rowDirty = new boolean[numLines];
            fetchFailed = new boolean[numLines];

            for (int i = 0; i < numLines; i++) {
                thresholdsVal[i] = null;
                rowDirty[i] = false;
            }
        }
        fireTableDataChanged();
    }


    /** Get PM values of a line of a row from the node if hasn't yet been fetched */
    protected void refreshPmThresholds(int row) {
        if (thresholdsVal[row] == null && !fetchFailed[row]) {
            try {
                // Fetched lazily and cached per row; a null slot means "not yet read from the
                // node", so clearing a slot to null is how a row is marked for re-fetch.
                thresholdsVal[row] = model[row].getSectionPmThresholds(intervalType, nearEnd);
                if (db.on()) db.println("Thresholds val got for line " + row);
				// On a failed fetch the slot stays null and the row is marked failed, so the node is
				// not read again for this row until the row is refreshed.
				printThresholds(thresholdsVal[row]);

            } catch (Exception e) {
                SDebug.printStackTrace(e);
				// The error dialog is shown once per failed fetch; the row is not fetched again
				// until it is refreshed.
				fetchFailed[row] = true;
				ErrorMsg.displayError(getFrame(), EMC.EID_RTRV_THRESHOLDS);
            }
        }
    }

    /** Returns the frame object */
    private Frame getFrame() {
        return _frame;
    }


    // Get current PM values from the thresholds
    protected int getEs(int row) {
        refreshPmThresholds(row);
        return(thresholdsVal[row].es);
    }

    protected int getCv(int row) {
        refreshPmThresholds(row);
        return(thresholdsVal[row].cv);
    }

    protected int getSes(int row) {
        refreshPmThresholds(row);
        return(thresholdsVal[row].ses);
    }

    protected int getBbe(int row) {
        refreshPmThresholds(row);
        return(thresholdsVal[row].bbe);
    }

    protected int getUas(int row) {
        refreshPmThresholds(row);
        return(thresholdsVal[row].uas);
    }

    public Class getColumnClass(int c) {
        if (c == LINENUMBER_INDEX)
            return String.class;

        // Every threshold column holds an Integer, which lets the table use a numeric editor and
        // renderer.
        return Integer.class;
    }

    /** Sets the value at the specified row/column */
    public void setValueAt(Object aValue, int row, int column) {
        try {
            if (db.on()) db.println("Change in value " + row + " " + column);
            int value = -1;
            if (aValue instanceof Integer) {
                value = ((Integer)aValue).intValue();
            } else if (aValue instanceof String) {
                // A non-numeric string throws NumberFormatException, which is logged only when
                // debugging is on, so bad input is dropped silently.
                value = Integer.parseInt((String)aValue);
            }
            // A negative integer, or a value that is neither Integer nor String (left at -1), is
            // rejected here; the row is then neither changed nor marked dirty.
            if (value < 0) { throw new Exception(); }
            switch (column) {
                case CV_INDEX:
                    thresholdsVal[row].cv = value;
                    break;
                case BBE_INDEX:
                    thresholdsVal[row].bbe = value;
                    break;
                case ES_INDEX:
                    thresholdsVal[row].es = value;
                    break;
                case SES_INDEX:
                    thresholdsVal[row].ses = value;
                    break;
                case UAS_INDEX:
                    thresholdsVal[row].uas = value;
                    break;
                default:
                	break;
            }
            // Set even for the port column and unknown columns, since the switch falls through to
            // the default case for them.
            rowDirty[row] = true;
            fireTableCellUpdated(row, column);
        } catch (NumberFormatException e) {
            if (db.on()) {
                db.println(
                    "NumberFormatException caught in SonetPmThresholdsTableModel::setValueAt(): " + e);
                SDebug.printStackTrace(e);
            }
        } catch (Exception e) {
            if (db.on()) db.println("Error in setValueAt " + e);
            System.err.println("Error in setValueAt "+ e);
            e.printStackTrace(System.err);
        }
    }

    /** Returns the number of rows in the table */
    public int getRowCount() {
        return numLines;
    }

    /** Returns the number of columnns in the table */
    public int getColumnCount() {
        return columnNames.length;
    }

    /** @return the current PM threshold values or <code>null</code> if not available for this row */
    public sSectionThresholds getThresholdsVal(int row) {
        // Rows past the end return null instead of throwing; a negative row still throws.
        if(row>=numLines) return null;
        return thresholdsVal[row];
    }

    /* Threshold columns are editable only for users with provisioning
     * security level and only when the line is not on a protect module.
     */
    public boolean isCellEditable(int row, int col) {
        if ((model != null) && (numLines > 0)) {
            // Authorization and the protect-module check use only the first line, so all lines
            // shown are assumed to sit on the same module with the same access rules.
            boolean userAuthorized = AbstractPane.isUserAuthorized(model[0],SecurityLevel.PROVISIONING);
            try {
                if (!userAuthorized || model[0].getModuleModel().isProtectModule()) {
                    return false;
                }
            } catch (AbstractCmsNoSuchEntityException ee) {
                db.println("Caught exception in isCellEditable");
                SDebug.printStackTrace(ee);
                return false;
            }
            // The port description column is never editable; all threshold columns are.
            return col > LINENUMBER_INDEX;
        }
        return false;
    }

    /** @return the column name */
    public String getColumnName(int column) {
        return columnNames[column];
    }

    /** @return the port description */
    protected String getPortDescriptionFor(int row)
        throws AbstractCmsNoSuchEntityException {
            // Throws if the line's port entity no longer exists; getValueAt catches this and shows
            // an empty cell.
            IPortModel pm = model[row].getPortModel();
            return myPortRenderer.getPortString(pm, false);
    }

    /** Returns the value object at the row/column */
    public Object getValueAt(int row, int col) {

        try {
            switch (col) {
                case LINENUMBER_INDEX:
                    return getPortDescriptionFor(row);
                case CV_INDEX:
                    return new Integer(getCv(row));
                case BBE_INDEX:
                    return new Integer(getBbe(row));
                case ES_INDEX:
                    return new Integer(getEs(row));
                case SES_INDEX:
                    return new Integer(getSes(row));
                case UAS_INDEX:
                    return new Integer(getUas(row));
                default:
                    return null;
            }
        }
        catch (Exception e) {
            if (db.on()) db.println("Error in getValueAt "+ e);
            System.err.println("Error in getValueAt "+ e);
            e.printStackTrace(System.err);
        }

        return null;
    }

    /** Marks the thresholds for the specified line to need reentrieval of node data */
    public void refreshLineFromModel(int lineNum) {
            // Discards any unsaved edit for this line together with the cached values, so the next
            // paint re-reads them from the node.
            thresholdsVal[lineNum] = null;
            rowDirty[lineNum] = false;
            fetchFailed[lineNum] = false;
            fireTableRowsUpdated(lineNum, lineNum); // inform GUI to reget values
    }

    /** Marks the thresholds for all the lines to need reentrieval of node data */
    public void refreshFromModel() {
        if (db.on()) db.println("refreshing in model");
        for (int i = 0; i < numLines; i++) {
            thresholdsVal[i] = null;
            fetchFailed[i] = false;
        }
        for (int i = 0; i < numLines; i++) {
            rowDirty[i] = false;
        }
        // With no lines this fires an update for rows 0 to -1.
        fireTableRowsUpdated(0, numLines - 1);
    }

    /** @return the <code>rowDirty</code> value for the specified row */
    public boolean isRowDirty(int row) {
        return rowDirty[row];
    }

    /** Resets all the dirty bits  */
    public void resetDirtyBits() {
        for (int i = 0; i < numLines; i++) {
            rowDirty[i] = false;
        }
    }


    /** Initializes the column names */
    protected void initColumnNames() {
        // The array is static, so every instance shares it and building a new table model replaces
        // the names seen by any table already built from this class.
        columnNames = new String[LAST_INDEX + 1];
        try {
            TDMTerminology term = node.getTDMTerminology();

            columnNames[LINENUMBER_INDEX] = "Port ";
            // Each column takes its label from the statistic number passed to getPmStat, not from
            // its column index; the column order differs from those numbers.
            columnNames[CV_INDEX] = term.getPmStat(1);
            columnNames[BBE_INDEX] = term.getPmStat(5);
            columnNames[ES_INDEX] = term.getPmStat(2);
            columnNames[SES_INDEX] = term.getPmStat(3);
            columnNames[UAS_INDEX] = term.getPmStat(9);
        } catch (Exception e) {
            db.finer("Exception in initColumnNames() " + e);
        }
    }


    /** print the read values. Used in fine debugging*/
    private void printThresholds(sSectionThresholds val)
    {
        if (db.on()) {
            db.println("Near End = " + nearEnd + " Interval Type = " + EnumStrings.getString(intervalType, intervalType.value()));
            db.println("===============================================");
            db.println("ES " + val.es);
            db.println("SES " + val.ses);
            // The CV value is printed under the label EB.
            db.println("EB " + val.cv);
            db.println("UAS " + val.uas);
            db.println("BBE " + val.bbe);
            db.println("===============================================");
        }
    }
}
