/*
 * Shows a node's routing table as a sortable five-column table with a Retrieve button that stamps
 * the time and repopulates it. initModels wires a RoutingRowSource and one renderer per column
 * into a SortableRowTableModel. populateTableData builds the route list from the node model,
 * hiding routes on the MOT_FCC interface from non-superusers in secure mode. The row source and
 * populateTableData share tableData, and both lock it for every read or swap. Each renderer picks
 * the field to show or sort by from the column's model index, so the ROUTE_* constants and the
 * renderer array order must agree.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IRouteEntry;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ComparisonUtil;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

public class SmpRoutingPane extends AbstractShelfTablePane implements ActionListener {

    private static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpRoutingPane");

    // column indexes
    public static final int ROUTE_DESTINATION = 0;
    /**
     * Model column indexes used by getStringValue and compareColumn; they must match the order of
     * the renderer array built in initModels.
     */
    public static final int ROUTE_MASKLENGTH = 1;
    public static final int ROUTE_GATEWAY = 2;
    public static final int ROUTE_USAGE = 3;
    public static final int ROUTE_IFNAME = 4;

    /**
     * Interface name whose routes populateTableData hides from non-superusers when the node is in
     * secure mode.
     */
    public static final String MOT_FCC = "motfcc0";

    JButton updateRoutesButton = new JButton("Retrieve");
    JLabel updateRoutesLabel = new JLabel("");

    protected void initButtonPanel() {
        CSHelpButtonPane bp = new CSHelpButtonPane(CSHelpConst.SmpRoutingPane);
        bp.addLeft(updateRoutesButton);
        bp.addRight(updateRoutesLabel);

        add(bp, BorderLayout.SOUTH);
    }

    public void updateRoutes() {
        updateRoutesLabel.setText(getTimeStampString());
    // The label gets the time first, so it shows when this retrieve started.
    repopulateTable();
    }

    public void actionPerformed(ActionEvent evt) {
        Object src = evt.getSource();

        if (src == updateRoutesButton) {
            updateRoutes();
        }
    }

    /** Creates new SmpRoutingPane */
    public SmpRoutingPane(String name, TabbedView par) {
        // ENTRY_TYPE is set after the superclass constructor has returned, so anything that runs
        // inside that constructor cannot see this value.
        super(name, par);
        ENTRY_TYPE = "Routing";
    }

    protected void localInit() 
    {
        setLayout(new BorderLayout());
    
    UScrollPane scrollPane = new UScrollPane(table);
    add(scrollPane, BorderLayout.CENTER);
        initButtonPanel();

        // The listener is added here rather than in the constructor, so the button does nothing
        // until localInit has run.
        updateRoutesButton.addActionListener(this);
    }//localInit

    protected void initModels() 
    {
    // The position of each renderer is its model column, so renderer 1 (Mask) is paired with
    // ROUTE_MASKLENGTH; reordering this array without changing the constants shows the wrong
    // fields.
    ColumnRenderer[] r = 
    {
            new DestinationColumnRenderer(),
            new MaskColumnRenderer(),
            new GatewayColumnRenderer(),
            new UsageColumnRenderer(),
            new IfNameColumnRenderer(),
    };

    RoutingRowSource rs = new RoutingRowSource();
    this.model = new SortableRowTableModel(rs, r);

    registerWithModel();
    }//initModels

    /**
     * Every read locks tableData, the same lock populateTableData holds while it swaps in a new list.
     */
    class RoutingRowSource extends AbstractRowDataSource {
        public Object getObjectAtRow(int row) { 
        Object r = null;
        synchronized (tableData) {
        r = tableData.get(row);
        }
        return r;
        }//getObjectAtRow

        public int getRowCount() { 
        // The -1 is always replaced inside the lock, so callers never see it.
        int r = -1;
        synchronized (tableData) {
        r = tableData.size();
        }
        return r;
        }//getRowCount

        /**
         * Returns the live list, not a copy, so callers iterate it outside the lock while a
         * repopulate may replace it.
         */
        public Collection getAllObjects() { 
        ArrayList td = null;
        synchronized (tableData) {
        td = tableData;
        }
        return td;
        }//getAllObjects

        public Class getRowObjectClass() {
            return IRouteEntry.class;
        }
    }

    /**
     * Builds a fresh list and only then assigns it to tableData while holding the lock of the old
     * list, so readers never see a list that is still being filled.
     */
    protected void populateTableData() 
        {
    boolean displayMOT = false;
    boolean secureMode = false;
    boolean rootUser = false;

    // reset the local array list
        ArrayList newData = new ArrayList();

        IRouteEntry[] routeEntries = nodeModel.getRoutingTable();

        secureMode = isSecureMode(nodeModel);
        // Only the SUPERUSER level counts as root; every other level is treated as a normal user.
        rootUser = (nodeModel.getSecurityLevel() == SecurityLevel.SUPERUSER);
        for (int i=0, s=routeEntries.length; i<s; i++) 
        {
            // Reset for each entry so that one hidden route does not hide the ones after it.
            displayMOT = true;
                // For example, a non-superuser in secure mode loses a route whose interface is
                // "motfcc0", while a superuser, or anyone when secure mode is off, keeps it.
                if (!rootUser && secureMode) {
                displayMOT = !routeEntries[i].getIfName().equals(MOT_FCC);
            }
            if (displayMOT) {   
                newData.add(routeEntries[i]);
            }
        }
        synchronized (tableData) {
            this.tableData = newData;
        }
    }

    /**
     * Returns true only when the model is non-null, its platform supports secure mode and the node
     * reports secure mode; every other case gives false.
     */
    private boolean isSecureMode(NodeModelDelegate nm) {
        if (nm != null && nm.getPlatform().isSecureModeSupported()) {
            if (nm.isSecureMode()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //=============== column renderers ===================
    
    abstract class BaseColumnRenderer implements ColumnRenderer {
    /**
     * Every column starts 150 pixels wide, is resizable and left-aligned, because none of the
     * subclasses overrides these methods.
     */
    public int getWidth() { return 150; }
    public boolean isResizable() { return true; }
    public int getAlignment() { return JLabel.LEFT; }

    /** used by renderer and comparator */
    protected String getStringValue(IRouteEntry rm, int colIndex) 
        {
        // "???" is shown for a null row or for a column index that matches no case.
        String retval = "???";
            if (rm != null) 
            {
        switch (colIndex) {
        case ROUTE_DESTINATION:
                retval = InetUtil.makeDottedString(rm.getDestAddr());
        break;
        case ROUTE_MASKLENGTH:
                // The stored prefix length is turned into a netmask and printed in dotted form, so
                // the Mask column shows an address and not the number.
                retval = InetUtil.makeDottedString(InetUtil.makeNetMask(rm.getMaskLength()));
        break;
        case ROUTE_GATEWAY:
                retval = InetUtil.makeDottedString(rm.getGateway());
        break;
        case ROUTE_USAGE:
        // Usage is printed as a plain decimal string.
        retval = (new Long(rm.getUsage())).toString();
        break;
        case ROUTE_IFNAME:
        retval = rm.getIfName();
        break;
        default:
        break;
        }
        }
        return retval;
    }//getStringValue

    /** returns a preconfigured renderer component
    */
    public Component getTableCellRendererComponent( JTable table, 
                            Object value, 
                            boolean isSelected, 
                            boolean hasFocus, 
                            int row, 
                            int column) {
    // The row object is read from column 0 whatever column is drawn, and getStringValue picks the
    // field by the drawn column's model index.
    IRouteEntry rm = (IRouteEntry)table.getValueAt(row, 0);
    // Converting to the model index keeps each field in its own column after the user drags the
    // columns into a new order.
    String s = getStringValue(rm, table.convertColumnIndexToModel(column));
        // A new label is built for every cell, so no state carries over between cells.
        JLabel l = new JLabel(s);
        l.setOpaque(true);
    l.setForeground(Color.black);    
    if (isSelected) {
        l.setBackground(table.getSelectionBackground());
        // Selected rows get white text on the table's selection colour, and other rows black text
        // on the table background.
        l.setForeground(Color.white);
    }
    else {
        l.setBackground(table.getBackground());
        l.setForeground(Color.black);
    }

        return l;
    }//getTableCellRendererComponent

    /** returns a positive or negative number indicating
    the relationship between the objects, from
    the perspective of the column contents.
    */
    public int compareColumn(Object o1, Object o2, int colIndex) {
    IRouteEntry r1 = (IRouteEntry)o1;
    IRouteEntry r2 = (IRouteEntry)o2;
    if (r1 != null && r2 != null) {
        // Usage, destination and gateway are compared on their raw values when both rows are
        // present, so they sort by value and not as text.
        if (colIndex == ROUTE_USAGE)
            return ComparisonUtil.compare(r1.getUsage(), r2.getUsage());
        if (colIndex == ROUTE_DESTINATION)
            return r1.getDestAddr().compareTo(r2.getDestAddr());
        if (colIndex == ROUTE_GATEWAY)
            return r1.getGateway().compareTo(r2.getGateway());
    }
    // Mask, interface and any null row fall back to comparing the shown text character by
    // character; a null row sorts as "???".
    return getStringValue(r1, colIndex).compareTo(getStringValue(r2, colIndex));
    }// compareColumn
    
    }//BaseColumnRenderer


    /**
     * The five subclasses differ only in their header name; the field each one shows comes from
     * its column index, not its class.
     */
    class DestinationColumnRenderer extends BaseColumnRenderer {
        public String getName() { return "Destination";}
    }
    class MaskColumnRenderer extends BaseColumnRenderer {
        public String getName() { return "Mask";}
    }
    class GatewayColumnRenderer extends BaseColumnRenderer {
        public String getName() { return "Gateway";}
    }
    class UsageColumnRenderer extends BaseColumnRenderer {
        public String getName() { return "Usage";}
    }
    class IfNameColumnRenderer extends BaseColumnRenderer {
        public String getName() { return "Interface";}
    }

}//class SmpRoutingPane
