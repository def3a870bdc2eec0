package sellatix.cms.ui.provalarms;

import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;
import sellatix.util.gui.UTable;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Printable pane showing only the alarm rows where the chosen profile columns disagree.
 */
public class ProvAlarmsComparePane extends TablePrintPane
{

    protected JTable theTable = null;

    /**
     * creates the compare table using the data from the given table model.
     * Only rows whose values differ among the selected columns are kept.
     * 
     * @param comp
     *            a component to use as parent of this pane.
     * @param tableModel
     *            the current alarm profile data model.
     * @param ixModels
     *            the model indices of the columns to compare.
     * 
     * @param colsWidth
     *            column widths for the compared columns, one per entry of
     *            'ixModels'.
     */
    protected JTable createCompareTable(Component comp, AbstractTableModel tableModel, int[] ixModels, int[] colsWidth)
            throws IdenticalProfilesException
    {

        // the first column are the object::alarm entries
        int selectedColumns = ixModels.length;
        int numRows = tableModel.getRowCount();

        // vector with vector entries for the valid
        // object::alarmText, profile10, profile11, ...
        Vector rowVector = new Vector(numRows);
        Vector lineVector = null;
        Vector linesVector = null;

        // add columns
        linesVector = new Vector(selectedColumns + 1); // will hold the column
        // entries
        linesVector.addElement(tableModel.getColumnName(0)); // add first column
        // entry
        int k = selectedColumns;
        for (int i = 0; i < k; i++)
            linesVector.addElement(tableModel.getColumnName(ixModels[i]));

        int firstValue;
        int rowThreshold = numRows;

        for (int row = 0; row < rowThreshold; row++)
        {
            Integer currentValue;

            // Every compared cell must hold a non-null Integer, or the cast or the unboxing fails.
            firstValue = ((Integer) tableModel.getValueAt(row, ixModels[0])).intValue();
            lineVector = new Vector(selectedColumns + 1);
            // add the value of the first selected column
            lineVector.addElement((Integer) tableModel.getValueAt(row, ixModels[0]));

            boolean skipRow = true;
            // The comparison starts at the second selected column; with a single column the row is
            // always skipped.
            for (int col = 1; col < selectedColumns; col++)
            {
                currentValue = (Integer) tableModel.getValueAt(row, ixModels[col]);
                lineVector.addElement(currentValue);
                // keep the row if any selected value differs from the first
                if (firstValue != currentValue.intValue())
                    skipRow = false;
            }

            if (!skipRow)
            {
                // the first column should present the same information as in
                // the first column of the source model
                lineVector.insertElementAt(tableModel.getValueAt(row, 0), 0);
                rowVector.add(lineVector);

            }
        } // end rows do

        // With no differing rows the table would be empty and getColumnCount would fail on
        // data[0], so an exception is thrown instead.
        if (rowVector.size() < 1)
        {
            // no different values in any of the selected profiles
            throw new IdenticalProfilesException();
        }
        // create a JTable with the data contained in the rowVector
        Object[][] tableData = new Object[rowVector.size()][((Vector) rowVector.elementAt(0)).size()];
        // tableData is the model data (rows x cols)
        for (int i = 0; i < rowVector.size(); i++)
        {
            Vector rowVectorElement = ((Vector) rowVector.elementAt(i));
            for (int j = 0; j < rowVectorElement.size(); j++)
            {
                tableData[i][j] = ((Vector) rowVector.elementAt(i)).elementAt(j);
            }
        }

        // create a table model
        String[] tableColumnNames = new String[linesVector.size()];
        // tableColumnNames holds all the model column names
        for (int i = 0; i < linesVector.size(); i++)
            tableColumnNames[i] = (String) linesVector.elementAt(i);

        TableModel compareModel = new AbstractTableModel()
        {
            final Object[][] data = tableData;

            final String[] columnNames = tableColumnNames;

            public int getRowCount()
            {
                return data.length;
            }

            public int getColumnCount()
            {
                return data[0].length;
            }

            public Object getValueAt(int row, int col)
            {
                return data[row][col];
            }

            public String getColumnName(int col)
            {
                return columnNames[col];
            }
        };

        // Stores into the inherited aTable field, and the same table is returned.
        aTable = new UTable(compareModel);
        javax.swing.table.TableColumn tableColumn;

        // set renderers and sizes for each of the columns
        tableColumn = aTable.getColumnModel().getColumn(0);
        tableColumn.setCellRenderer(new DefaultTableCellRenderer());
        tableColumn.setPreferredWidth(ProvAlarmsPane.ALARMTEXT_WIDTH);

        int lastCompColumn = selectedColumns;
        TableCellRenderer renderer;
        // Compared columns are 1 to selectedColumns in the new model, so colsWidth needs one entry
        // for each of ixModels.
        for (int column = 1; column <= lastCompColumn; column++)
        {
            // use the severity renderer for all compared columns
            renderer = new ProvAlarmsTableCellRenderer();
            ((ProvAlarmsTableCellRenderer) renderer).setInvisibility(false);
            tableColumn = aTable.getColumnModel().getColumn(column);
            tableColumn.setCellRenderer(renderer);
            tableColumn.setPreferredWidth(colsWidth[column - 1]);
        }

        return aTable;
    }

    /**
     * init the Adapter
     * 
     * @param myTable
     *            a table for delegation purposes
     */
    protected void initAdapter(final JTable myTable)
    {
        class ProvCompareTableModelAdapter extends TableModelAdapter
        {
            ProvCompareTableModelAdapter(TableModel tm, JTable tbl)
            {
                super(tm, tbl);
            }

            public Object getValueAt(int row, int col)
            {
                Object val = myTable.getModel().getValueAt(row, col);

                // Severity codes are printed as their full label text; any other value is printed
                // through toString.
                if (val instanceof Integer)
                    return ProvAlarmsTableCellRenderer.labels[((Integer) val).intValue()].getText();
                else
                    return val.toString();
            }
        }

        setAdapter(new ProvCompareTableModelAdapter(myTable.getModel(), myTable));

    }

    /**
     * create a ProvAlarmsComparePane
     * 
     * @param comp
     *            a component to use as parent of this pane.
     * @param Tmodel
     *            the current alarm profile data model.
     * @param ixModels
     *            the model indices of the columns to compare.
     * 
     * @param colsWidth
     *            column widths for the compared columns, one per entry of
     *            'ixModels'.
     */

    public ProvAlarmsComparePane(Component comp, AbstractTableModel Tmodel, int[] ixModels, int[] colsWidth)
            throws IdenticalProfilesException
    {
        super("Alarm Profile Comparisons");

        // -- store the compare table for printing purposes
        try
        {
            theTable = createCompareTable(comp, Tmodel, ixModels, colsWidth);
            // createCompareTable never returns null; it either returns a table or throws.
            if (theTable == null)
                return;
        }
        catch (IdenticalProfilesException ile)
        {
            // re-throw
            throw ile;
        }
        // The adapter must be set before initFrameContents builds the printable frame.
        initAdapter(theTable);
        initFrameContents();

    }

    /**
     * Inner (non-static) exception, so creating it requires an enclosing pane instance.
     */
    public final class IdenticalProfilesException extends Exception
    {
        public IdenticalProfilesException()
        {
            super();
        }

        public IdenticalProfilesException(String msg)
        {
            super(msg);
        }
    }
}
