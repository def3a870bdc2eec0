package sellatix.util.gui.row;

import javax.swing.table.TableCellRenderer;

/**
 * Describes and draws one column of a RowTableModel: header name, width, alignment and
 * resizability, plus the comparison of two row objects on this column used for sorting.
 */
public interface ColumnRenderer extends TableCellRenderer {

    String getName();

    /**
     * Starting width in pixels given to the column's TableColumn.
     */
    int getWidth();

    int getAlignment();

    /**
     * False keeps the user from dragging the column's width.
     */
    boolean isResizable();

    /**
     * Compares two row objects on the given model column; negative, zero or positive as obj1
     * sorts before, with or after obj2.
     */
    int compareColumn(Object obj1, Object obj2, int columnNumber);
}
