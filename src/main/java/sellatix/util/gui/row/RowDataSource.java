package sellatix.util.gui.row;

import java.util.Collection;

/**
 * A list of row objects shown by a RowTableModel, one object per table row.
 */
public interface RowDataSource {

    /**
     * row runs from 0 to getRowCount() - 1.
     */
    Object getObjectAtRow(int row);

    int getRowCount();

    /** All row objects, in row order. */
    Collection getAllObjects();

    /** The class of the row objects. */
    Class getRowObjectClass();

    /**
     * The listener hears every row and structure change of this source.
     */
    void addRowDataSourceListener(RowDataSourceListener l);

    void removeRowDataSourceListener(RowDataSourceListener l);
}
