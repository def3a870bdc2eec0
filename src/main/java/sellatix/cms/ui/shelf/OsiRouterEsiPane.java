package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sEsiEntry;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.Collection;

/**
 * This is a pane that displays the Escape Subnet Router Information Base (ESI)
 * information for a single selected OSI (IS) router. Data may not be edited.
 */
public class OsiRouterEsiPane extends AbstractOsiRouterRibPane {

    public OsiRouterEsiPane(String rowTypeName, TabbedView parent) {
        super(rowTypeName, parent);
    }

    protected AbstractRowDataSource createDataSource() {
        return new EsiDataSource();
    }

    public void refreshFromModel() throws Exception {
        // The rows are cleared outside the lock. Errors from the model are logged, and the method
        // does not throw them, so the table shows whatever rows were added before the failure.
        tableData.clear();
        
        try {
            sEsiEntry[] list = routerModel.getEsiTable(getSelectedRouterNumber());
            //
            // Sadly this is a two dimensional array. The primary row is a list
            // of routers.
            // The inner array is a list of destination/SNPA pairs. We'll
            // flatten
            // this down into a single list of objects.
            //
            synchronized (tableData) {
                if (list != null)
                    for (int i = 0; i < list.length; i++) {
                        // Each ESI entry is flattened into one row per escb item. All of those
                        // rows share the entry's type and dccIndex. An entry with an empty
                        // escbList produces no rows.
                        for (int j = 0; j < list[i].escbList.length; j++) {
                            EsiTableRow row = new EsiTableRow(list[i].type,
                                    list[i].dccIndex,
                                    list[i].escbList[j].destination,
                                    list[i].escbList[j].snpa, this);
                            db.fine("ESI entry " + i + "," + j + " " + row);
                            tableData.add(row);
                        }
                    }
            }
        } catch (Exception e) {
            db.severe("Error in getting ESI table:" + e);
            if (db.on())
                SDebug.printStackTrace(e);
        }
        // update table model data
        tableModel.dataSourceChanged();
    }

    /**
     * Returns the text to be displayed for each table cell.
     */
    protected String getStringValue(Object rowData, int colIndex) {
        String colValue = "???";
        EsiTableRow row = (EsiTableRow) rowData;
        switch (colIndex) {
        case 0:
            colValue = subnetTypeStr(row.getSubnetType());
            break;
        case 1:
            colValue = locationStr(row.getSubnetType(), row.getDccIndex());
            break;
        case 2:
            colValue = OsiHelper.getNsapString(row.getDestNSAP(), false);
            break;
        case 3:
            colValue = subnetAddrStr(row.getSubnetType(), row.getSnpa());
            break;
        default:
            // The table has only columns 0 to 3. Any other column shows "!ERROR!".
            colValue = "!ERROR!";
            break;
        }
        return colValue;
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.SmpOsiESRIBPane;
    }

    // ------------- inner class
    class EsiDataSource extends AbstractRowDataSource {

        public Object getObjectAtRow(int rowIndex) {
            Object o = null;
            synchronized (tableData) {
                o = tableData.get(rowIndex);
            }
            return o;
        }

        public int getRowCount() {
            synchronized (tableData) {
                return tableData.size();
            }
        }

        public Collection getAllObjects() {
            synchronized (tableData) {
                // This returns the live list, not a copy, so the lock does not cover the caller's
                // later iteration over it.
                return tableData;
            }
        }

        public Class getRowObjectClass() {
            return EsiTableRow.class;
        }
    }

}
