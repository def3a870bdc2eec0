/*
 * Backs a Swing table of Ethernet performance statistics, with one row for each bridge port
 * association on the chassis's HO connections whose pool entity is a port. refresh() rebuilds the
 * rows from the connection models, loads each row's transmit/receive utilization series, sorts the
 * rows by circuit name and then rebuilds the columns. The first three columns are fixed text. Each
 * remaining column is one bucket of the series, and there are as many as series.getMaxBuckets()
 * reports, or one if that call throws. The refresh flag stays false during a rebuild, so stats
 * cells read as empty strings until it ends.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.EtherMedia.sLineInfo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BridgePortAssociation;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.ui.shelf.SmpEtherStatsPane;
import sellatix.util.SDebug;
import sellatix.util.gui.IFixedColumnsTableModel;
import sellatix.util.gui.TransmitReceive;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

public class EtherStatsTableModel extends AbstractTableModel implements IFixedColumnsTableModel{

    /**
     * Columns 0 to 2 hold text; stats column col reads timedStats[col - FIXED_COLUMNS].
     */
    public static final int FIXED_COLUMNS = 3;
    private static final sellatix.util.SDebug db = new sellatix.util.SDebug("EtherStatsTableModel");
    private sLineInfo[] lineInfo;
    private IChassisModel chassis;
    private int numLines;
    /**
     * Set only by refresh(), and only after it finishes; refreshCols() leaves it unchanged.
     */
    private boolean refresh = false;
    private SmpEtherStatsPane parent;
    /**
     * Counts stats columns only; getColumnCount() adds FIXED_COLUMNS.
     */
    private int nCols;
    private String[] colNames;
    private ArrayList etherPmStatsList;
    /**
     * Holds circuit names in the same order as etherPmStatsList, and is used only by
     * sortByCircuitName().
     */
    private ArrayList circuitNameList;
    private String lastIntervalTimeStamp;
    private java.text.DateFormat timeFmt;
    private sellatix.cms.model.EventUtilities eventUtilities;

    /**
     * Starts with no rows and no stats columns, so the table shows only the three fixed headers
     * until refresh() runs. The node model is cast to NodeModelDelegate to get the EventUtilities
     * used to convert timestamps.
     */
    public EtherStatsTableModel(SmpEtherStatsPane parent, sellatix.cms.model.IChassisModel chassis) {
        this.chassis = chassis;
        this.parent = parent;
        this.lineInfo = null;
        refresh = false;
        nCols = 0;
        colNames = new String[nCols];
        etherPmStatsList = new ArrayList(0);
        lastIntervalTimeStamp = "";
        timeFmt = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.LONG);

        eventUtilities = sellatix.cms.model.EventUtilities.getInstance( (sellatix.cms.model.NodeModelDelegate) chassis.getNodeModel());
    }

    public Object getValueAt(int row, int col) {
        EtherPmStats etherPmStats = (EtherPmStats)etherPmStatsList.get(row);
        sellatix.cms.idl.Rmon.sTimedStatsPair[] timedStats = etherPmStats.getTimedStats();

        if(col == 0) {
            return etherPmStats.getCircuitName();
        }
        else if(col == 1) {
            return etherPmStats.getCircuitSize();
        }
        else if(col == 2) {
            return etherPmStats.getSlotPortHo();
        }

        // Rows may hold fewer buckets than there are columns. For example, with 4 buckets, col 5
        // maps to timedStats[2], while col 7 meets 7 >= 4+3 and returns "".
        if(!refresh || (col >= (timedStats.length+FIXED_COLUMNS))) {
            return "";
        }

        return new sellatix.util.gui.TransmitReceive(timedStats[col-FIXED_COLUMNS]);
    }

    /**
     * Rebuilds only the columns and keeps the rows; parent.fixedUpColumn() runs after the
     * structure event so the pane can lay out its fixed columns again on the new column model.
     */
    public void refreshCols(sellatix.cms.model.EtherPmStatsSeries series) {
        setDisplayCols(series);
        fireTableStructureChanged();
        parent.fixedUpColumn();
    }

    public void refresh(sellatix.cms.model.EtherPmStatsSeries series)
                        throws sellatix.cms.model.NoSuchStatsSeries, sellatix.cms.model.NoSuchInterface {
        refresh = false;
        refreshPmStats(series);
        setDisplayCols(series);
        fireTableStructureChanged();
        parent.fixedUpColumn();
        refresh = true;
    }

    private void refreshPmStats(sellatix.cms.model.EtherPmStatsSeries series)
                                throws sellatix.cms.model.NoSuchStatsSeries, sellatix.cms.model.NoSuchInterface {


        IHoConnectionModel[] hoConnModels;
        // Both lists and the timestamp are reset first, so when there are no HO connections the
        // table ends up empty and has no timestamp.
        etherPmStatsList = new ArrayList(0);
        hoConnModels = ((sellatix.cms.model.ConnectionModelsDelegate)chassis.getConnectionModels()).getHoConnectionModels();
        circuitNameList = new ArrayList(0);
        lastIntervalTimeStamp = "";

        if(hoConnModels == null || hoConnModels.length <= 0)
             return;

        for (int i=0; i<hoConnModels.length; i++){
            sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[] etherPmStats = getEtherBackendPortInfo((sellatix.cms.model.HoConnectionModel) hoConnModels[i]);

            if (etherPmStats != null && etherPmStats.length > 0) {
                for (int j=0; j<etherPmStats.length; j++) {
                    circuitNameList.add(etherPmStats[j].getCircuitName());
                    sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats ePmStats = etherPmStats[j];
                    ePmStats.refreshPmStats(series);
                    etherPmStatsList.add(ePmStats);

                    // Only the first row with a non-empty series, in connection order before
                    // sorting, sets the timestamp; its first tx timestamp is in seconds and is
                    // converted to milliseconds for Date.
                    if (lastIntervalTimeStamp.length() == 0 && ePmStats.timedStats.length > 0)
                        lastIntervalTimeStamp = timeFmt.format(new java.util.Date(eventUtilities.convertSecondsToMilliSeconds(ePmStats.timedStats[0].txStat.timeStamp)));
                }
            }
        }

        sortByCircuitName();
    }

    // Insertion sort on circuit names, moving the stats rows along with them
    private void sortByCircuitName() {
        // The shift needs a strictly greater name, so equal names keep their collection order.
        // compareTo is case-sensitive: ["b","A","a"] becomes ["A","b","a"] at i=1 and then
        // ["A","a","b"] at i=2.
        int i, j;
        String[] ckt = (String[])circuitNameList.toArray(new String[0]);
        String temp1;
        sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[] statObj = (sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[]) etherPmStatsList.toArray(new sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[0]);
        sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats temp2;
        for (i=1; i<ckt.length; i++) {
            temp1 = ckt[i];
            temp2 = statObj[i];

            for (j=i; j>0 && ckt[j-1].compareTo(temp1) > 0; j--) {
                ckt[j] = ckt[j-1];
                statObj[j] = statObj[j-1];
            }
            ckt[j] = temp1;
            statObj[j] = temp2;
        }
        // Only the rows are replaced; circuitNameList keeps its unsorted order.
        etherPmStatsList = new ArrayList(Arrays.asList(statObj));
    }

    public String getLastIntervalTimeStamp() {
        return lastIntervalTimeStamp;
    }

    /**
     * Returns null when the connection has no associations, and an empty array when none of them
     * qualify; the caller treats both cases alike. An association is skipped if it has no ether
     * backplane, if its pool entity lookup fails or if the entity isn't an IPortModel.
     */
    private sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[] getEtherBackendPortInfo(sellatix.cms.model.HoConnectionModel hoConnModel) {
        ArrayList etherPmStatsList = new ArrayList(0);
        BridgePortAssociation[] bridgePortAssociations = hoConnModel.getBridgePortAssociations();

        if (bridgePortAssociations == null || bridgePortAssociations.length == 0)
            return null;

        for (int i=0; i<bridgePortAssociations.length; i++) {
            BridgePortAssociation bridgePortAssociation = bridgePortAssociations[i];
            sellatix.cms.model.EtherMediaModel etherMedia = bridgePortAssociation.getEtherBackPlane();
            if(etherMedia != null) {
                EntityModel entityModel = null;

                try {
                    entityModel = (EntityModel) bridgePortAssociation.getPool().getEntityModel();
                } catch (AbstractCmsNoSuchEntityException e) {
                    db.println("Caught exception in"+
                               "EtherStatsTableModel.getEtherBackendPortInfo: " + e );
                    SDebug.printStackTrace(e);
                }

                if ( entityModel!= null && entityModel instanceof IPortModel) {
                    int slotNo = entityModel.getSlot();
                    String cktName = ((sellatix.cms.model.ConnectionModelsDelegate)chassis.getConnectionModels()).getCircuitName(hoConnModel.getCircuitId());
                    // The circuit name is looked up again for each association, so every row from
                    // one connection shares the same name, or "Unknown".
                    if(cktName == null) cktName = "Unknown";
                    etherPmStatsList.add(new EtherPmStats(etherMedia, cktName, hoConnModel.getPathWidth(), slotNo,
                                                          (IPortModel)entityModel, bridgePortAssociation.getStartingHo()));
                }
            }
        }

        sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[] etherPmStatsArray = (sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[]) etherPmStatsList.toArray(new sellatix.cms.ui.ether.EtherStatsTableModel.EtherPmStats[0]);
        return etherPmStatsArray;
    }

    private void setDisplayCols(sellatix.cms.model.EtherPmStatsSeries series) {
        nCols = getStatsColCount(series);

        colNames = new String[nCols];

        // With 3 buckets the headers are "Prev", "Prev-1", "Prev-2".
        for(int i=0; i<nCols; i++)
            colNames[i] = (i>0) ? "Prev-" + i : "Prev";
    }

    private int getStatsColCount(sellatix.cms.model.EtherPmStatsSeries series) {
        try {
            return(series.getMaxBuckets());
        } catch(Exception e) {
            return(1);
        }
    }

    public Class getColumnClass(int col) {
        // Stats columns report TransmitReceive so the table can choose a renderer for that type.
        return(col < FIXED_COLUMNS ? String.class : TransmitReceive.class);
    }

    public int getColumnCount() { return FIXED_COLUMNS + nCols; }

    public String getColumnName(int n) {
        if (n == 0)
            return ("Circuit Name");
        else if (n == 1)
            return ("Size");

        // The third header takes its last term from the chassis's TDM terminology, general term 0.
        if (n == 2) {
            sellatix.util.TDMTerminology tdmTerminology = chassis.getTDMTerminology();
            return ("Slot/Port/" + tdmTerminology.getGeneralTerms(0));
        }
        else
            return(colNames[n-FIXED_COLUMNS]);
    }

    public int getRowCount() { return(etherPmStatsList.size()); }

    public int getFixedColumnCount() { return FIXED_COLUMNS; }

    /**
     * One table row; its series is empty until refreshPmStats() is called on it.
     */
    class EtherPmStats {
        private sellatix.cms.model.EtherMediaModel model;
        private String cktName;
        private int pathWidth;
        private IPortModel portModel;
        private int slotNo;
        private sellatix.util.IHoNum startingHo;
        private sellatix.cms.idl.Rmon.sTimedStatsPair[] timedStats;

        public EtherPmStats(sellatix.cms.model.EtherMediaModel model, String cktName, int pathWidth, int slotNo, IPortModel portModel, sellatix.util.IHoNum startingHo) {
            this.model = model;
            this.cktName = cktName;
            this.pathWidth = pathWidth;
            this.slotNo = slotNo;
            this.portModel = portModel;
            this.startingHo = startingHo;
            this.timedStats = new sellatix.cms.idl.Rmon.sTimedStatsPair[0];
        }

        public String getCircuitName() {
            return cktName;
        }

        public String getCircuitSize() {
            // The size is worked out again on each call from the path width and the chassis's
            // current framing type.
            CircuitSize ckt_size = CircuitSize.width2sizeOfHoCircuit(pathWidth, chassis.getFramingType());
            return (ckt_size.getCircuitSizeString());
        }

        public String getSlotPortHo() {
            try {
                sellatix.cms.ui.EntityCellRenderer renderer = new sellatix.cms.ui.EntityCellRenderer();
                String startHo = sellatix.util.HoLoHelper.getDisplay(startingHo, true);
                // Builds "s<slot>/p<port>/S<startHo>"; any exception while building it yields null
                // for that cell.
                return( "s" + slotNo +  "/p" + renderer.getPortString(portModel, false, true) + "/S" + startHo );
            } catch (Exception e) {
                if (db.on)
                    db.println("Error in getSlotPortHo() " +e);
                return null;
            }
        }

        public sellatix.cms.idl.Rmon.sTimedStatsPair[] getTimedStats() {
            return timedStats;
        }

        public void refreshPmStats(sellatix.cms.model.EtherPmStatsSeries series) throws sellatix.cms.model.NoSuchStatsSeries, sellatix.cms.model.NoSuchInterface {
            // Replaces the whole series, whose length sets how many stats cells of this row show
            // values.
            this.timedStats = model.getTxRxUtilizationSeries(series);
        }

    }
}
