/*
 * Table model of one row and one column that shows the card's backplane throughput as STS12 or
 * STS48. A chosen value is kept as a pending index beside the module's own rate, together with a
 * dirty flag, until applyToModel writes it to the module. Any refresh clears both, so the cell
 * shows the module's rate again. The list of choices depends on whether the module supports the
 * high-speed rate and is built only once.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Equipment.eBackPlaneRate;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds3xmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModuleModel;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

public class Ds3xm12CardMtcTableModel extends AbstractTableModel {

    /**
     * The pane looks up the backplane column by columnNames[0].
     */
    public static final String[] columnNames = new String[] { "Backplane Throughput", };

    public static final String LOW_SPEED = "STS12";
    public static final String HIGH_SPEED = "STS48";
    /**
     * Built lazily once: index 0 is STS12 and index 1, when present, is STS48, matching
     * getBackplaneRate.
     */
    protected String[] backplaneRateStrings;

    public static final int BACKPLANE_INDEX = 0;

    /**
     * -1 means no pending choice, and getValueAt then shows the module's own rate. resetLineCache
     * sets it to -1, as does the constructor.
     */
    private int backplaneRate = -1;
    /**
     * Holds the last parsed choice; afterwards only backplaneRate is read.
     */
    private int newBackplaneRate = 0;

    /**
     * One flag covers the only cell, so every dirty query returns it.
     */
    private boolean isDirty;

    protected int numLines = 1;
    protected Ds3xmModuleModel eqpmtModel;
    protected Ds3xmModuleModel model;

    private static final SDebug db = new SDebug("Ds3xm12CardMtcTableModel");

    public Ds3xm12CardMtcTableModel(ModuleModel eqpmt, int thresholdLayer) {
        this.model = (Ds3xmModuleModel) eqpmt;
        this.eqpmtModel = (Ds3xmModuleModel) eqpmt;
        this.backplaneRate = -1;
        isDirty = false;
    }

    public int getRowCount() {
        return 1;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public Class getColumnClass(int col) {
        switch (col) {
        default:
            return Object.class;
        }
    }

    public boolean isCellEditable(int row, int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    public boolean isDirty(int row, int col) {
        return isDirty;
    }

    public boolean isRowDirty(int row) {
        return isDirty;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * A pending index of 0 or more replaces the module's rate. If the list has only STS12 and the
     * rate index is 1, the lookup throws, the exception is logged, and the cell shows null.
     */
    public Object getValueAt(int row, int column) {
        if (column == BACKPLANE_INDEX) {
            try {
                int backplaneRate = getBackplaneRate();
                if (this.backplaneRate >= 0) {
                    backplaneRate = this.backplaneRate;
                }
                return getBackplaneStrings()[backplaneRate];
            } catch (Exception ex) {
                db.println("Caught exception in getValueAt");
                SDebug.printStackTrace(ex);
            }
        }
        return null;
    }

    /**
     * A value not in the list gives index -1, which getValueAt reads as no pending choice even
     * though the dirty flag is set. A non-String value is logged and leaves the state unchanged.
     */
    public void setValueAt(Object value, int row, int column) {
        if (db.on()) {
            db.println("Change in value " + row + " " + column);
        }

        try {
            switch (column) {
            case BACKPLANE_INDEX:
                newBackplaneRate = getIndexOf((String) value, getBackplaneStrings());
                backplaneRate = newBackplaneRate;
                break;
            default:
                return;
            }

        } catch (ClassCastException e) {
            SDebug.printStackTrace(e);
            return;
        }

        isDirty = true; // set dirty bit
        fireTableCellUpdated(row, column);
    }

    /**
     * Maps STS48 to 1 and every other module rate to 0.
     */
    public int getBackplaneRate() {
        return model.getBackplaneRate() == eBackPlaneRate.STS48 ? 1 : 0;
    }

    public String[] getBackplaneStrings() {

        if (backplaneRateStrings == null) {
            boolean supportHighSpeed = model.supportsHighSpeedBackplaneRate();
            backplaneRateStrings = new String[supportHighSpeed ? 2 : 1];
            backplaneRateStrings[0] = LOW_SPEED;
            if (supportHighSpeed) {
                backplaneRateStrings[1] = HIGH_SPEED;
            }
        }
        return backplaneRateStrings;
    }

    public void setBackplaneRate(eBackPlaneRate backPlaneRate) {
        try {
            model.setBackplaneRate(backPlaneRate);
        } catch (Exception e) {
        }
    }

    private int getIndexOf(Object val, Object[] strings) {
        return Arrays.asList(strings).indexOf(val);
    }

    private int unsignedShortToInt(short s) {
        return (0x0000FFFF & ((int) s));
    }

    /** Also, get the current value for the row and repaint!.
     */
    public void refreshFromModel() throws Exception {
        // refreshLineFromModel already fires an update for this row, so the row is announced
        // twice.
        this.refreshLineFromModel(0);
        fireTableRowsUpdated(0, 0);
    }

    /**
     * Does the same reset as refreshFromModel but fires a single event.
     */
    public void refreshFromReset() {
        this.refreshLineFromModel(0);
    }

    public void refreshLineFromModel(int lineIndex) {
        resetLineCache(lineIndex);
        fireTableRowsUpdated(lineIndex, lineIndex) ;
    }

    /**
     * Drops the pending choice and the dirty flag; lineIndex is not used because there is only one
     * row.
     */
    protected void resetLineCache(int lineIndex) {
        backplaneRate = -1;
        isDirty = false;
    }

    // writes the selected backplane rate to the module.
    public void applyToModel() throws Exception {
        if (db.on()) {
            db.println("applyToModel");
        }

        // Index 1 writes STS48 and anything else, including -1, writes STS12. The cache reset
        // afterwards makes the cell show the module's value. On failure the pending choice and
        // dirty flag are kept and the error is rethrown, annotated with row 1.
        try {
            if (backplaneRate == 1) {
                model.setBackplaneRate(eBackPlaneRate.STS48);
            } else {
                model.setBackplaneRate(eBackPlaneRate.STS12);
            }
            isDirty = false;
            this.refreshLineFromModel(0);
        } catch (Exception ce) {
            SDebug.printStackTrace(ce);
            throw new AnnotatedException("Error applying changes to row 1 ", ce);
        }

    }

    /**
     * Looks up a named attribute for a value in the default attribute map of the equipment model.
     */
    protected Attribute getAttributeFor(String attributeName, int value) {
        return ElementDefaults.getAttributeMap(this.eqpmtModel).getAttributeForVal(attributeName,
                value);
    }
}
