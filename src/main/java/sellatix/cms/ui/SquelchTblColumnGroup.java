package sellatix.cms.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * Columns of the squelch table shown under one common heading, e.g. the west side's.
 */
public class SquelchTblColumnGroup {

    private final String label;
    /**
     * Columns in the order added; the first one added is where the group heading is painted.
     */
    private final List columns = new ArrayList();

    public SquelchTblColumnGroup(String label) {
        this.label = label;
    }

    public void add(TableColumn column) {
        // Duplicates are not checked, so a column added twice counts twice in getWidth.
        columns.add(column);
    }

    public boolean contains(TableColumn column) {
        return columns.contains(column);
    }

    public String getLabel() {
        return label;
    }

    /** @return the first column of the group, or null if it has none */
    public TableColumn getFirstColumn() {
        return columns.isEmpty() ? null : (TableColumn) columns.get(0);
    }

    /** @return the width of the columns of the group */
    public int getWidth() {
        // Sums the current widths on each call, so it follows column resizing; an empty group
        // gives 0.
        int w = 0;
        for (int i = 0; i < columns.size(); i++) {
            w += ((TableColumn) columns.get(i)).getWidth();
        }
        return w;
    }
}
