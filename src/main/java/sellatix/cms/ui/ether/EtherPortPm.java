/*
 * Keeps one column of an AbstractTableModel: text rows first, then counter rows, with counters
 * shown raw or relative to a baseline snapshot. Setters store values and fire cell updates for
 * that column; getObjectAtRow maps a row back to its text or to a cached Long counter.
 */
package sellatix.cms.ui.ether;

import javax.swing.table.AbstractTableModel;

public class EtherPortPm {

    private String[] textRows;
    private long[] counters;
    private long[] baselines;
    private boolean[] valid;
    private boolean baselined;
    private Long[] counterObjects;
    private AbstractTableModel tm;
    private int col;
    private int rows;
    
    
    public EtherPortPm(AbstractTableModel tm, int textRows, int counters,
                        int col) {
        this.tm = tm;
        this.textRows = new String[textRows];
        this.counters = new long[counters];
        this.baselines = new long[counters];
        this.counterObjects = new Long[counters];
        this.valid = new boolean[counters];
        this.col = col;
        // Example: 2 text rows and 3 counters give 5 rows, with rows 2 to 4 holding counters 0 to
        // 2.
        rows = this.textRows.length + this.counters.length;
    }


    /**
     * Example: when baselined, a counter of 150 with baseline 100 reads 50.
     */
    protected long getCounter(int counter) {
        if (baselined)
            return counters[counter] - baselines[counter];
        else
            return counters[counter];
    }

    protected Object getObjectAtRow(int row) {
        if (row < textRows.length)
            return textRows[row];
        
        int counter = row - textRows.length;
        // Rows past the last counter, and counters not set since construction or the last
        // invalidate, read as null.
        if (counter >= counters.length || !valid[counter])
            return null;
        
        // Boxes each value once and reuses it until setCounter or a baseline change clears that
        // slot.
        synchronized (counterObjects) {
            if ( counterObjects[counter] == null )
                counterObjects[counter] = new Long( getCounter(counter) );
            return counterObjects[counter];
        }
        
    }

    public void setCounter(int counter, long v) {
        counters[counter] = v;
        counterObjects[counter] = null;
        valid[counter] = true;
        
        // a counter below its baseline cannot be shown relative to it,
        // so drop the baseline and refresh the whole column
        if (getCounter(counter) < 0) {
            // Example: with baseline 100, a new value 80 reads -20, so the baseline is dropped and
            // 80 is shown.
            setBaselined(false, true);
        } else
            tm.fireTableCellUpdated(textRows.length + counter, col);
    }

    public void setText(int row, String value) {
        textRows[row] = value;
        tm.fireTableCellUpdated(row, col);
    }


    public void setBaselined(boolean baseline, boolean fire) {
        if (baseline) {
            // Copies the current counters, so every counter reads 0 right after baselining.
            System.arraycopy(counters, 0, baselines, 0, counters.length);
            resetCounterObjects();
            baselined = true;
            if (fire)
                fireColumnChanged();
        } else {
            // Turning the baseline off when none is set does nothing, not even fire updates.
            if (baselined) {
                resetCounterObjects();
                baselined = false;
                if (fire)
                    fireColumnChanged();
            }
        }
    }

    public boolean isBaselined() {
        return baselined;
    }


    /**
     * Counter values stay stored; only the valid flags are cleared, so counter rows read null
     * until set again.
     */
    public void invalidate(boolean fire) {
        for (int i = 0; i < textRows.length; i++)
            textRows[i] = null;
        for (int i = 0; i < valid.length; i++) 
            valid[i] = false;
        if (fire)
            fireColumnChanged();
    }

    private void fireColumnChanged() {
        for (int i = 0; i < rows; i++) {
            tm.fireTableCellUpdated(i, col);
        }
    }

    private void resetCounterObjects() {
        synchronized (counterObjects) {
            for (int i = 0; i < counterObjects.length; i++)
                counterObjects[i] = null;
        }
    }


    /**
     * Example: f=1 and j=3 give text "1-0-3" in row 0 and 10203 for counter 2.
     */
    public void testFill(int f, int j) {
        for (int i = 0; i < textRows.length; i++)
            setText(i, f + "-" + i + "-" + j);
        for (int i = 0; i < counters.length; i++)
            setCounter(i, (f * 10000) + (i * 100) + j);
    }

}
