package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.RouterModel;
import sellatix.cms.ui.AbstractRetrievalPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Abstract superclass for OSI Router RIB panes.  Displays rows of data in a
 * sorted table, with one row of data per RIB entry:
 * <pre>
      +------------------------------------------+
      | Subnet | Location | NSAP | MAC Addr       |
 r0   ==========================================+
 r1   | Type   | Slot/Port| (HD) | Addr (if LAN) |
 r2   |        |          |      |               |
 ...  |        |          |      |               |
 rn   |        |          |      |               |
      +-----------------------------+-----------+
      | buttons                     | Router: #  |
      +-----------------------------+-----------+
 * </pre>
 */
public abstract class AbstractOsiRouterRibPane extends AbstractRetrievalPane
implements ActionListener
{

// Table column index constants
protected final int SUBNET_TYPE_IDX     = 0, SLOT_IDX          = 1,
    DEST_NSAP_IDX  = 2, SUBNET_ADDR_IDX = 3;

// Column names
protected final String[] columnNames =
              { "Subnet Type", "Location", "Destination Address",
          "MAC Address"  };

// Table and table model
protected SortableRowTableModel tableModel;
/**
 * Holds one entry per RIB row; it is cleared in destroy.
 */
protected ArrayList             tableData = new ArrayList();

// Models
protected RouterModel   routerModel;
protected OsiModel      osiModel;
protected NodeModelDelegate nmd;

// Combo box containing router list
protected JComboBox routerCB;           // Router #

// Debug
protected static final SDebug db = new SDebug("OsiRouterRibPane");

//-------------------- Member Variables --------------------
private JPanel            routerPanel;
private JPanel            buttonPanel;

//-------------------- Constructor --------------------
/**
 * Builds the table and the bottom panel with the router selection.
 */
public AbstractOsiRouterRibPane(String title, TabbedView parent)
{
    super(title, parent);
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    nmd    = (NodeModelDelegate) getUiModel().getNodeModel();
    routerModel = nmd.getRouterModel();
    osiModel    = nmd.getOsiModel();

    // Create sortable table model for data in this table.
    ColumnRenderer[] crs = new ColumnRenderer[4];
    // The renderer order must match the column index constants, because the column index passed to
    // getStringValue selects the field.
    crs[0] = new SubnetTypeColumnRenderer();
    crs[1] = new SlotColumnRenderer();
    crs[2] = new NsapColumnRenderer();
    crs[3] = new SubnetAddrColumnRenderer();

    tableModel = new SortableRowTableModel(createDataSource(), crs);
    table      = new UTable(tableModel);
    table.setSelectionForeground(Color.white);

    tableModel.initTable(table);
    panel.add(new UScrollPane(table));
    panel.add(Box.createVerticalGlue());
    panel.add(Box.createVerticalStrut(5));
    
    // Create bottom panel to contain router combo box and buttons.
    routerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    createRouterPanel();
    // The router panel must be filled before the button panel is built, because the button panel
    // embeds it.
    buttonPanel = super.createButtonPanel(routerPanel);
    panel.add(buttonPanel, BorderLayout.SOUTH);

    add(panel);
}


/**
 * Create the router panel, with a router combo box if more than one router
 * is available.
 */
private void createRouterPanel()
{
    // The combo box is built only once; calling this again while the panel has components does
    // nothing.
    if (routerPanel.getComponentCount() == 0)
    {
    // Create router combo box
    String[] routers = routerModel.getOsiRouters();
    // With a single router no selector is shown, and getSelectedRouterNumber then returns 1.
    if (routers.length > 1)
    {
        routerPanel.add(new JLabel("Router:"));

        routerCB = new JComboBox(routers);
        routerCB.addActionListener(this);
        routerPanel.add(routerCB);
    }
    }
}


/**
 * Remove combo boxes from bottom pane.
 */
private void removeRouterPanel()
{
    if (routerPanel.getComponentCount() > 0)
    routerPanel.removeAll();
}


/**
 * Add/remove router fields as appropriate.
 */
protected void updateBottomPanel()
{
    // Show appropriate controls for internal mode
    if (osiModel.getRoutingMode() == 0)
    { // internal
    removeRouterPanel();
    }
    else
    { // external
    createRouterPanel();
    }

    if (buttonPanel != null)
    buttonPanel.invalidate();
}


/**
 * Get the currently selected router number.  This takes into account the
 * number of routers available in the current node and will return the correct
 * router number, working even if <code>routerCB</code> haven't been created
 * yet.
 */
protected int getSelectedRouterNumber()
{
    // Router numbers are 1-based while combo indices are 0-based, so index 0 maps to router 1.
    return (routerCB == null ? 1 : (routerCB.getSelectedIndex() + 1));
}


/**
 * Create the data source for this pane.
 */
protected abstract AbstractRowDataSource createDataSource();


/**
 * Get the string to display in <code>JTable</code> cell.
 *
 * @param   value   Value in table cell.
 * @param   col Column in which cell is found.
 * @return      The string that will be displayed in the table cell.
 */
protected abstract String getStringValue(Object value, int col);


//----------------------------------------------------------------------
/**
 * Superclass for routing table table column renderers.  Renders everything
 * left-aligned.
 */
abstract class BaseColumnRenderer implements ColumnRenderer
{
public boolean isResizable()
{
    return true;
}

public int getAlignment()
{
    return SwingConstants.LEFT;
}

/*
 * The row's entry is taken from column 0; the column index selects the
 * string to display.
 */
public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean isFocussed,
        int row, int col)
{
    // Every column reads the row's entry object from column 0; the col argument picks which field
    // of it is turned into text.
    String str = getStringValue(table.getValueAt(row, 0), col);
    JLabel label = new JLabel(str);
    
    // The destination address uses a fixed-width font so that addresses line up across rows.
    if (col == DEST_NSAP_IDX)
    label.setFont(OsiHelper.FIXED_WIDTH_FONT);

    // The label must be opaque, or the selection background would not show.
    label.setOpaque(true);

    if (isSelected)
    {
    label.setBackground(table.getSelectionBackground());
    label.setForeground(table.getSelectionForeground());
    }
    else
    {
    label.setBackground(table.getBackground());
    label.setForeground(table.getForeground());
    }

    return label;
} // end getTableCellRendererComponent


/**
 * Function to compare two items in this column. Uses the displayed strings
 * of the elements to compare them.
 */
public int compareColumn(Object e1, Object e2, int col)
{
    // Sorting compares the displayed strings, so the order is lexical: for example "Router #10"
    // sorts before "Router #2".
    String v1 = getStringValue(e1, col);
    String v2 = getStringValue(e2, col);
    
    return v1.compareTo(v2);
}

} // end Class BaseColumnRenderer

//----------------------------------------------------------------------
/**
 * Column renderer for the subnet type column.
 */
class SubnetTypeColumnRenderer extends BaseColumnRenderer
{
public String getName()
{
    return columnNames[SUBNET_TYPE_IDX];
}

public int getWidth()
{
    return 75;
}

} // end Class SubnetTypeColumnRenderer

//----------------------------------------------------------------------
/**
 * Column renderer for the location column.
 */
class SlotColumnRenderer extends BaseColumnRenderer
{
public String getName()
{
    return columnNames[SLOT_IDX];
}

public int getWidth()
{
    return 75;
}

} // end Class SlotColumnRenderer

//----------------------------------------------------------------------
/**
 * Column renderer for the destination address column.
 */
class NsapColumnRenderer extends BaseColumnRenderer
{
public String getName()
{
    return columnNames[DEST_NSAP_IDX];
}

public int getWidth()
{
    return 325;
}

} // end Class NsapColumnRenderer

//----------------------------------------------------------------------
/**
 * Column renderer for the MAC address column.
 */
class SubnetAddrColumnRenderer extends BaseColumnRenderer
{
public String getName()
{
    return columnNames[SUBNET_ADDR_IDX];
}

public int getWidth()
{
    return 175;
}

} // end Class SubnetAddrColumnRenderer

//----------------------------------------------------------------------
/**
 * Refresh data when router changes.
 */
public void actionPerformed(ActionEvent e)
{

// A router change reloads the table; refresh failures go to the shared exception handler.
if (e.getSource().equals(routerCB))
{
    try {
        refresh();
    } catch (Exception ex) { handleRefreshException(ex); }
}
else super.actionPerformed(e);
}


/**
 * Convert link type to string.
 *
 * @param type  Link type.
 */
protected String subnetTypeStr(eLinkType type)
{
// Link type values 1 and 2 take their labels from the node's TDM terminology. Values not listed
// here show as "Internal".
switch(type.value())
{
    case 0: return "LAN";
    case 1: return nmd.getTDMTerminology().getGeneralTerms(10);
    case 2: return nmd.getTDMTerminology().getGeneralTerms(8);
    case 3: return "GCC";
    case 4: return "OSC";
}

return "Internal";
}


/**
 * Convert link type and index to a location string.
 *
 * @param type      Link type.
 * @param routerNumber  Router number for internal links, DCC index otherwise.
 */
protected String locationStr(eLinkType type, int routerNumber)
{
// The second argument means a router number only for value 5. For all other types except LAN it is
// a DCC index turned into a slot/port.
switch(type.value())
{
    case 0:  return  "LAN";

    case 5:
        return "Router #" + Integer.toString(routerNumber);

    default:
         try
         {
         return OsiHelper.dccIndexToSlotPort(nmd, routerNumber, true);
         } catch (AbstractCmsNoSuchEntityException ex) { return "!ERROR!"; }
}
}


/**
 * Convert subnet address to string.
 *
 * @param type      Link type.
 * @param bytes     Bytes of MAC address.
 */
protected String subnetAddrStr(eLinkType type, byte[] bytes)
{
// Only LAN links have a MAC address; every other link type shows "N/A".
switch(type.value())
{
    case 0:
         return OsiHelper.getSystemIdString(bytes);
}

return "N/A";
}


//---------------------------------------------------------------------------
// Module Cleanup
//---------------------------------------------------------------------------
/**
 * Clear all table data and reset all models.
 */
public void destroy()
{
db.info("destroy");

// Cleanup local data
tableData.clear();
tableModel = null;

// Removes this pane as a router model observer before the reference is dropped.
routerModel.deleteObserver(this);
routerModel = null;
super.destroy();

// Clear node model reference
nmd     = null;
}


} // end Class AbstractOsiRouterRibPane
