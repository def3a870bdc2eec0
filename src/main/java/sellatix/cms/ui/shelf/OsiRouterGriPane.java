/*
 * Fills a read-only table with the GRI routing entries of the selected router. refreshFromModel
 * reads the entries from the inherited router model and turns each entry's inner list into
 * separate rows in the inherited tableData. The GriDataSource reads that list under the same lock,
 * and getStringValue turns a row into text for the four columns. When routing mode is 0, the table
 * is left empty.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sGriEntry;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.Collection;

/**
 * This is a pane that displays the Intermediate System Router Information Base
 * (ISRIB) information for a single selected OSI (IS) router.
 */
public class OsiRouterGriPane extends AbstractOsiRouterRibPane {

    public OsiRouterGriPane(String rowTypeName, TabbedView parent) {
        super(rowTypeName, parent);
    }

    protected AbstractRowDataSource createDataSource() {
        return new GriDataSource();
    }

    public void refreshFromModel() throws Exception {
        // The rows are cleared before the routing-mode check, so in mode 0 the table empties
        // rather than keeping the previous router's rows.
        tableData.clear();
        updateBottomPanel();
        if (osiModel.getRoutingMode() == 0) {
            // dataSourceChanged still runs on the early return, so the cleared table is redrawn.
            tableModel.dataSourceChanged();
            return;
        }
        try {
            // A failure here is logged, and the table still refreshes with whatever rows were
            // added before the exception.
            sGriEntry[] list = routerModel.getGriTable(getSelectedRouterNumber());
            //
            // Sadly this is a two dimensional array. The primary row is a list
            // of routers.
            // The inner array is a list of destination/SNPA pairs. We'll
            // flatten
            // this down into a single list of objects.
            //
            synchronized (tableData) {
                // Each entry yields one row per grcb element, and those rows share the entry's
                // priority and destination. Example: two entries holding 3 and 1 elements give 4
                // rows.
                if (list != null)
                    for (int i = 0; i < list.length; i++) {
                        for (int j = 0; j < list[i].grcbList.length; j++) {
                            GriTableRow row = new GriTableRow(
                                    list[i].routePriority, list[i].destination,
                                    list[i].grcbList[j].type,
                                    list[i].grcbList[j].dccIndex,
                                    list[i].grcbList[j].routeRank,
                                    list[i].grcbList[j].snpa, this);
                            db.fine("GRI Entry " + i + "," + j + " " + row);
                            tableData.add(row);
                        }
                    }
            }
        } catch (Exception e) {
            db.severe("Error in getting GRI table:" + e);
            if (db.on())
                SDebug.printStackTrace(e);
        }
        // update table model stuff
        tableModel.dataSourceChanged();
    }

    /**
     * Returns the text to be displayed for each table cell.
     */
    protected String getStringValue(Object rowData, int colIndex) {
        // A column index outside 0 to 3 falls through to the default case and shows "???".
        String colValue = "???";
        GriTableRow row = (GriTableRow) rowData;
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
            break;
        }
        return colValue;
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.SmpOsiISRIBPane;
    }

    // ----------- inner class
    class GriDataSource extends AbstractRowDataSource {

        public Object getObjectAtRow(int rowIndex) {
            Object o = null;
            // Reads take the tableData lock that refreshFromModel holds while it adds rows.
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
                // The live list is returned rather than a copy, so callers see later refreshes;
                // the lock covers only the return itself.
                return tableData;
            }
        }

        public Class getRowObjectClass() {
            return GriTableRow.class;
        }
    }

}
