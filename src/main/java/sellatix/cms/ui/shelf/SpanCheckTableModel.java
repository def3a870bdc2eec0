/*
 * Swing table model that shows one row per span check line of the node (side, min and max expected
 * span loss, measured span loss, resolution) and lets the user edit only the two expected-loss
 * columns. Cell values are read lazily from each line model and cached in per-column string
 * arrays; edits go only into that cache and set a dirty flag. applyToModel writes the dirty cells
 * back to the line models and then rebuilds the caches. The constructor registers the table as an
 * Observer of the span check models collection, so each notification from it rebuilds every cache
 * and discards edits that were not yet applied.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SpanCheckModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

public class SpanCheckTableModel extends AbstractTableModel implements Observer {


    /**
     * Dirty flags indexed [row][column], sized in init to the row count at that moment by the
     * column count; setValueAt only ever sets columns 1 and 2.
     */
    protected boolean[][] isDirty=null;
    /**
     * Per-row caches, one array per column; a null entry means the value is not loaded yet, so the
     * matching getter reads it from the line model on the next access.
     */
    protected String[] sideVal = null;
    protected String[] expMinSpanLossVal = null;
    protected String[] expMaxSpanLossVal = null;
    protected String[] measSpanLossVal = null;
    protected String[] resolutionVal = null;

    /**
     * Header text whose order must match the *_INDEX constants below; getColumnCount returns its
     * length, 5.
     */
    public static final String[] columnNames = { "Side ",
                                                 "Min Exp. Span Loss (dB)", "Max Exp. Span Loss (dB)",
                                                 "Meas. Span Loss (dB)",
                                                 "Resolution (dB)" };

    public static final int SIDE_INDEX = 0;
    public static final int EXP_MIN_SL_INDEX = 1;
    public static final int EXP_MAX_SL_INDEX = 2;
    public static final int MEAS_SL_INDEX = 3;
    public static final int RESOL_INDEX = 4;


    protected NodeModelDelegate model;
    protected EntityCellRenderer myPortRenderer;

    private static final SDebug db = new SDebug("SpanCheckTableModel");

    /**
     * Registration comes first so changes to the span check models reach update; init then sizes
     * the caches from the current number of lines.
     */
    public SpanCheckTableModel(NodeModelDelegate model) {
        this.model = model;
        regNotify();
        init();
    }

    /**
     * Each call reads the live list from the node model, so getRowCount reflects the list as it is
     * now, not as it was at init.
     */
    private ArrayList getLineModels() {
        return model.getSpanCheckModels().getSpanCheckModel();
    }

    private int getNumLines() {
        return getLineModels().size();
    }

    private void init() {
        myPortRenderer = new EntityCellRenderer(false);
        // The cache and dirty arrays are fixed at this row count; refreshFromModel calls init
        // again to resize them after the list changes.
        isDirty = new boolean[getRowCount()][getColumnCount()];
        sideVal = new String[getRowCount()];
        expMinSpanLossVal = new String[getRowCount()];
        expMaxSpanLossVal = new String[getRowCount()];
        measSpanLossVal = new String[getRowCount()];
        resolutionVal = new String[getRowCount()];
        resetDirtyBits();
    }


    private void regNotify() {
        model.getSpanCheckModels().addObserver(this);
    }

    private void unRegNotify() {
        model.getSpanCheckModels().deleteObserver(this);
    }

    /**
     * The first read of row i fetches the side from line i and stores it; later reads return the
     * cached string until resetLineCache or init clears it.
     */
    String getSide(int i) {
        if (sideVal[i] == null) {
            SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(i);
            sideVal[i] = tmodel.getSide();
        }
        return sideVal[i];
    }

    String getMinExpectedSpanLoss(int i) {
        if (expMinSpanLossVal[i] == null) {
            SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(i);
            expMinSpanLossVal[i] = tmodel.getMinExpectedSpanLoss();
        }
        return expMinSpanLossVal[i];
    }

    String getMaxExpectedSpanLoss(int i) {
        if (expMaxSpanLossVal[i] == null) {
            SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(i);
            expMaxSpanLossVal[i] = tmodel.getMaxExpectedSpanLoss();
        }
        return expMaxSpanLossVal[i];
    }

    String getMeasuredSpanLoss(int i) {
        if (measSpanLossVal[i] == null) {
            SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(i);
            measSpanLossVal[i] = tmodel.getMeasuredSpanLoss();
        }
        return measSpanLossVal[i];
    }

    String getResolution(int i) {
        if (resolutionVal[i] == null) {
            SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(i);
            resolutionVal[i] = tmodel.getResolution();
        }
        return resolutionVal[i];
    }


/* set the value  used only for the editable data.
*/

    public void setValueAt(Object aValue, int row, int column) {
        // Only the two expected-loss columns store the value; any other column returns here
        // without setting a dirty flag or firing events.
        switch (column) {
        case EXP_MIN_SL_INDEX:
            if (expMinSpanLossVal[row] != (String)aValue) {
                expMinSpanLossVal[row] = (String)aValue;
            }
            break;
        case EXP_MAX_SL_INDEX:
            if (expMaxSpanLossVal[row] != (String)aValue) {
                expMaxSpanLossVal[row] = (String)aValue;
            }
            break;
        default:
            return;
        }
        // The dirty flag is what makes applyToModel write the cell back; an edit to row 0, column
        // 2 sets isDirty[0][2].
        isDirty[row][column] = true;
        fireTableCellUpdated(row, column);
        fireTableDataChanged();
    }

    public int getRowCount() {
        return getNumLines();
    }

    public int getColumnCount() {return columnNames.length; }

    public boolean isCellEditable(int row, int col) {
        // With no rows, or no node model, no cell can be edited.
        if ((model != null) && (getRowCount() > 0)) {
            switch (col) {
            case EXP_MIN_SL_INDEX:
            case EXP_MAX_SL_INDEX:
                return true;

            default:
                return false;
            }
        }
        return false;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public Class getColumnClass(int column) {
        switch(column) {
        default:
            return Object.class;
        }
    }

    /**
     * Returns null for a column outside 0..4 and for any exception thrown by the getters, which is
     * logged as severe instead of being passed to the table.
     */
    public Object getValueAt(int row, int column) {
        try {
            switch (column) {
            case SIDE_INDEX:         // model name Display this text in line
                return getSide(row);
            case EXP_MIN_SL_INDEX:
                return getMinExpectedSpanLoss(row);
            case EXP_MAX_SL_INDEX:
                return getMaxExpectedSpanLoss(row);
            case MEAS_SL_INDEX:
                return getMeasuredSpanLoss(row);
            case RESOL_INDEX:
                return getResolution(row);
            }
        } catch (Exception e) {
            db.severe("Error in getting values " + e);
        }
        return null;
    }

    private void resetLineCache(int row) {
        sideVal[row] = null;
        expMinSpanLossVal[row] = null;
        expMaxSpanLossVal[row] = null;
        measSpanLossVal[row] = null;
        resolutionVal[row] = null;
        // This clears the dirty bits of this row only, so edits pending on other rows are kept.
        for (int j=0; j<getColumnCount(); j++) {
            isDirty[row][j] = false;
        }
    }

    /**
     * Reloads one row: its cached values are cleared, so the next getValueAt reads them from the
     * line model again.
     */
    public void refreshLineFromModel(int row) {
        db.fine("refreshing line " + row + " from model");
        resetLineCache(row);
        fireTableRowsUpdated(row,row);
    }

    /** the model signalled my model has changed, Update teh table */
    public void refreshFromModel() {
        db.fine("refreshing table from model");
        // init allocates new caches and dirty arrays at the current row count, so unapplied edits
        // are dropped at this point.
        init();
        for (int i=0; i<getRowCount(); i++) {
            resetLineCache(i);
        }
        // Row count may have changed, so the whole table structure of rows is reported as changed.
        fireTableDataChanged();
    }

    /**
     * Returns true as soon as any cell in any row is dirty; false for an empty table.
     */
    public boolean isDirty() {
        int colCount = getColumnCount();

        for (int i=0; i<getRowCount(); i++) {
            for (int j=0; j<colCount; j++) {
                if (isDirty[i][j])
                    return true;
            }
        }
        return false;
    }

    public void resetDirtyBits() {
        int colCount = getColumnCount();

        for (int i=0; i<getRowCount(); i++) {
            for (int j=0; j<colCount; j++) {
                isDirty[i][j] = false;
            }
        }
    }

    public void applyToModel() throws Exception {
        // commit changes into controllers model
        for (int row=0; row<getRowCount(); row++) {
            if (isDirty[row][EXP_MIN_SL_INDEX]) {
                SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(row);
                tmodel.setMinExpectedSpanLoss(expMinSpanLossVal[row]);
            }

            if (isDirty[row][EXP_MAX_SL_INDEX]) {
                SpanCheckModel tmodel = (SpanCheckModel)getLineModels().get(row);
                tmodel.setMaxExpectedSpanLoss(expMaxSpanLossVal[row]);
            }
        }
        // now refresh this models local cache rather than waiting for the notify msg
        refreshFromModel();
        resetDirtyBits();
    }

    /**
     * Runs on each notification from the observed span check models and reloads the whole table,
     * discarding edits not yet applied.
     */
    public void update(Observable o, Object arg) {
        // the observed span check models changed, reload the cache
        refreshFromModel();
    }
}
