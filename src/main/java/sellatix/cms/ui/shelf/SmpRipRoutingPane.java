/*
 * Shows the node's RIP routing table in a sortable four-column table that changes only when
 * Retrieve is pressed. The pane gives its base class localInit for layout, initModels for the
 * table model and populateTableData for the rows. updateRoutes stamps the time label and then
 * calls repopulateTable. Rows are copied into the shared tableData list under its own lock.
 * RipRoutingRowSource reads that list under the same lock, and each column renderer formats a
 * route by its model column index.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.ILanRipConfigModel;
import sellatix.cms.model.IRouteEntry;
import sellatix.cms.model.NodeModelDelegate;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Extends AbstractShelfTablePane and displays a Ethernet RIP routing table.
 */
public class SmpRipRoutingPane extends AbstractShelfTablePane
implements ActionListener {
  private static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpRipRoutingPane");

  /**
   * Model column indices used by getStringValue and compareColumn; they must follow the order of
   * the renderers in initModels.
   */
  public static final int ROUTE_DESTINATION = 0;
  public static final int ROUTE_MASKLENGTH  = 1;
  public static final int ROUTE_GATEWAY     = 2;
  public static final int ROUTE_USAGE       = 3;
  private static final String DATEFORMAT = "MM/dd/yy HH:mm:ss";
  private SimpleDateFormat dateFormat;

  JButton updateRoutesButton = new JButton("Retrieve");

  JLabel updateRoutesLabel = new JLabel("");

  protected void initButtonPanel() {
    CSHelpButtonPane retrievalButtonPanel =
	    new CSHelpButtonPane(CSHelpConst.SmpRipRoutingPane);
    retrievalButtonPanel.addLeft(updateRoutesButton);

    retrievalButtonPanel.addRight(updateRoutesLabel);
    this.add(retrievalButtonPanel, BorderLayout.SOUTH);
  }

  public void updateRoutes() {
    // The time label is set before the table is refilled.
    updateRoutesLabel.setText( getTimeStampString());
    repopulateTable();
  }

  public void actionPerformed (ActionEvent ae) {
    if (ae.getSource() == updateRoutesButton) {
      updateRoutes();
    }
  }

  public SmpRipRoutingPane(String paneName, TabbedView tabbedView) {
    super(paneName, tabbedView);
    ENTRY_TYPE="Rip Routing";
    nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();
  }

  /**
   * The Retrieve listener is added here only, so it is attached once.
   */
  protected void localInit() {
    dateFormat = new SimpleDateFormat(DATEFORMAT);
    setLayout(new BorderLayout());
      add(new UScrollPane(table), BorderLayout.CENTER);
      initButtonPanel();
      updateRoutesButton.addActionListener(this);
  }

  protected void initModels() {
    // Array order sets the column order and must match ROUTE_DESTINATION through ROUTE_USAGE.
    ColumnRenderer cols[] = {
      new DestinationColumnRenderer(),
      new MaskColumnRenderer(),
      new GatewayColumnRenderer(),
      new UsageColumnRenderer()
    };

    RipRoutingRowSource rowSrc = new RipRoutingRowSource();
    model = new SortableRowTableModel(rowSrc, cols);
    registerWithModel();
  }

  protected void populateTableData() {
    synchronized (tableData) {
	// The list is cleared and refilled under its own lock; callers of getAllObjects receive the
	// live list.
	tableData.clear();
    // When there is no RIP model, the table stays empty and a message is printed even when debug
    // output is off.
    ILanRipConfigModel ripModel = nodeModel.getLanRipConfigModel();
    if (ripModel != null){
		// This local array hides the table field for the rest of the block.
		IRouteEntry[] table = ripModel.getRipRoutingTable();
		int routelength = table.length;
		if(db.on()) db.println("routelength is " + routelength);
        for (int i= 0; i<routelength; i++) {
            tableData.add(table[i]);
        }
    } else db.println("RIP config model is null!");
    }
  }

  class RipRoutingRowSource extends AbstractRowDataSource {
    public Object getObjectAtRow(int r) {
      // Locks tableData so a read cannot interleave with populateTableData clearing and refilling
      // it.
      synchronized(tableData) {
        return tableData.get(r);
      }
    }

    public int getRowCount() {
      synchronized(tableData) {
        return tableData.size();
      }
    }

    public Collection getAllObjects() {
      synchronized(tableData) {
        return tableData;
      }
    }

    public Class getRowObjectClass() {
      return IRouteEntry.class;
    }
  }

  abstract class BaseColumnRenderer implements ColumnRenderer {
    /**
     * Every column starts 150 wide, resizable and left aligned.
     */
    public int getWidth() { return 150; }
    public boolean isResizable() { return true; }
    public int getAlignment() { return SwingConstants.LEFT; }

    protected String getStringValue(IRouteEntry route, int column) {
      // Shown for a null route or an unknown column index.
      String s = "???";
      if (route != null) {
        switch (column) {
          case ROUTE_DESTINATION:
          s = InetUtil.makeDottedString(route.getDestAddr());
          break;
          case ROUTE_MASKLENGTH:
          // The stored mask length is turned into a mask value and shown in dotted form.
          s = InetUtil.makeDottedString(InetUtil.makeNetMask(route.getMaskLength()));
          break;
          case ROUTE_GATEWAY:
          s = InetUtil.makeDottedString(route.getGateway());
          break;
          case ROUTE_USAGE:
          s = new Long(route.getUsage()).toString();
          break;
        }
      }
      return s;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      // Every column reads the route object from column 0 (the model gives the row's object for any
      // column) and formats it by the drawn column's model index.
      IRouteEntry route = (IRouteEntry)table.getValueAt(row, ROUTE_DESTINATION);
      String s = getStringValue(route, table.convertColumnIndexToModel(column));
      // A new label is made for each cell. Selected rows use the table's selection background with
      // white text.
      JLabel label = new JLabel(s);
      label.setOpaque(true);
      label.setForeground(Color.black);
      if (isSelected) {
        label.setBackground(table.getSelectionBackground());
        label.setForeground(Color.white);
      } else {
        label.setBackground(table.getBackground());
        label.setForeground(Color.black);
      }

      return label;
    }

    public int compareColumn(Object obj1, Object obj2, int column) {
      // Costs and addresses sort by value; the mask sorts by its displayed text.
      IRouteEntry r1 = (IRouteEntry)obj1;
      IRouteEntry r2 = (IRouteEntry)obj2;
      if (r1 != null && r2 != null) {
        if (column == ROUTE_USAGE)
          return ComparisonUtil.compare(r1.getUsage(), r2.getUsage());
        if (column == ROUTE_DESTINATION)
          return r1.getDestAddr().compareTo(r2.getDestAddr());
        if (column == ROUTE_GATEWAY)
          return r1.getGateway().compareTo(r2.getGateway());
      }
      // Used when either route is null and always for the mask column. A null route formats as
      // "???" and sorts by that text.
      return getStringValue((IRouteEntry)obj1, column).compareTo(getStringValue((IRouteEntry)obj2, column));
    }
  }

  class DestinationColumnRenderer extends BaseColumnRenderer {
    public String getName() { return "Destination"; }
  }

  class MaskColumnRenderer extends BaseColumnRenderer {
    public String getName() { return "Mask"; }
  }

  class GatewayColumnRenderer extends BaseColumnRenderer {
    public String getName() { return "Gateway"; }
  }

  class UsageColumnRenderer extends BaseColumnRenderer {
    /**
     * This column shows each route's usage value under the heading "Cost".
     */
    public String getName() { return "Cost"; }
  }
}
