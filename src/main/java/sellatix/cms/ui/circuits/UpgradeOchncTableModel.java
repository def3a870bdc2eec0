/*
 * Table model that keeps upgrade rows in insertion order and exposes them as a read-only
 * four-column table. Each cell returns the whole row object rather than a column value, so the
 * renderer built by getColumnRenderer must pick the field to show. The static name, width and
 * alignment arrays are indexed by the column constants, so all of them must stay in the same
 * order.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.OchTrailHelper;

import java.util.LinkedList;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

class UpgradeOchncTableModel extends AbstractTableModel
{
    public static final int CC_NUM = 0, SIZE = 1, SOURCE = 2,
                            DESTINATION = 3;
    public static final String CC_NUM_STR = "CC#", SIZE_STR = "Size",
                               SOURCE_STR = "Source",
                               DEST_STR = "Destination";

    static final int[] columns = { CC_NUM, SIZE, SOURCE, DESTINATION };

    static final String[] columnNames = { CC_NUM_STR, SIZE_STR, SOURCE_STR,
                                          DEST_STR };

    static final int[] widths = new int[] { 90, 90, 220, 220 };
    static final int[] alignments = new int[] { SwingConstants.CENTER,
      SwingConstants.CENTER, SwingConstants.LEFT, SwingConstants.LEFT };

    // public members/methods

    public UpgradeOchncTableModel()
    {
        ochccs = new LinkedList();
    }


    public void addOchcc(int ccNum, OchTrailHelper.OchccCircuitSize size, IEntityModel srcPort,
      IEntityModel dstPort)
    {
        ochccs.add(new UpgradeOchncRowData(ccNum, size, srcPort, dstPort));
        // Each add fires a full data-changed event, so listeners are notified once per added row.
        fireTableDataChanged();
    }


    /**
     * Unlike the single-number overload, this returns the new row so the caller can keep it, for
     * example to disable it later.
     */
    public UpgradeOchncRowData addOchcc(int[] ccNums, OchTrailHelper.OchccCircuitSize size,
      IEntityModel srcPort, IEntityModel dstPort)
    {
        UpgradeOchncRowData urd = new UpgradeOchncRowData(ccNums, size,
          srcPort, dstPort);
        ochccs.add(urd);
        fireTableDataChanged();
        return urd;
    }


    public UpgradeOchncRowData getRowData(int row)
    {
        // A row at or past the end gives null instead of throwing; a negative row still reaches
        // LinkedList.get and throws.
        return row < ochccs.size() ? (UpgradeOchncRowData)ochccs.get(row)
          : null;
    }


    public String getColumnName(int column)
    {
        return columnNames[column];
    }


    public int getColumnCount()
    {
        return columns.length;
    }


    public int getRowCount()
    {
        return ochccs.size();
    }


    public boolean isCellEditable (int row, int column)
    {
        return false;
    }


    public Object getValueAt (int row, int column)
    {
        // The column is ignored; every column of a row yields the same row object.
        return (UpgradeOchncRowData)ochccs.get(row);
    }


    public UpgradeOchncColumnRenderer getColumnRenderer(int column)
    {
        return new UpgradeOchncColumnRenderer (columnNames[column],
          widths[column], alignments[column]);
    }


    // private members

    private LinkedList ochccs;
}
