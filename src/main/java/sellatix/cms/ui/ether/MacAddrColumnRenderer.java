/*
 * Renders and sorts the four columns of the learned-MAC table, where each cell value is a
 * MacAddrSourceInfo. The cell renderer picks its text from the learned address, the data source's
 * VLAN map and its circuit names. compareColumn orders rows by that same display text, except for
 * slot/port, which compares slot, then port number, then the ho value. createTableRenderers builds
 * one instance per column index through createColumnRenderer, which sets the header, width and
 * alignment.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.model.IChassisModel;
import sellatix.util.ComparisonUtil;
import sellatix.util.IHoNum;
import sellatix.util.MacAddrFormat;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class MacAddrColumnRenderer 
    extends AbstractColumnRenderer {

  private static final int COLUMN_COUNT = 4;
  
  /**
   * These indices run 0 to COLUMN_COUNT-1 in the order createTableRenderers builds them, and the
   * switches below depend on that order.
   */
  private static final int MAC_ADDRESS   = 0;
  private static final int VLAN          = 1;
  private static final int SLOT_PORT     = 2;
  private static final int CIRCUIT_NAME  = 3;
  
  private JLabel label; 
  
  private MacAddrDataSource dataSource;
  
  public MacAddrColumnRenderer(MacAddrDataSource ds, String columnName, int defaultSize,
                               boolean autoCollapse, int alignment) {
    super(columnName, defaultSize, autoCollapse, alignment);
    dataSource = ds;
    label = new JLabel();
    label.setHorizontalAlignment(alignment);
    label.setVerticalAlignment(JLabel.TOP);
    label.setOpaque(true);
    label.setForeground(Color.black);
    label.setFont(label.getFont().deriveFont(Font.PLAIN));
  }
  
  /**
   * Text is chosen by the table's column argument, not by this renderer's own header; an index
   * outside the four cases leaves the text empty.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                boolean isSelected, boolean hasFocus, int row, int column) {
    String label_text = "";
    Component c = label;
    Color foreground = isSelected ? table.getSelectionForeground() : table.getForeground();
    Color background = isSelected ? table.getSelectionBackground() : table.getBackground();
    
    MacAddrSourceInfo info = (MacAddrSourceInfo)value;
    sLearnedAddress addr = info.getLearnedAddress();
    
    switch (column) {
      case MAC_ADDRESS:
        label_text = getMacAddress(addr.macAddr);
        break;
      case VLAN:
        label_text = getVlanString(dataSource.getVlanMap(), addr.vlanId);
        break;
      case SLOT_PORT:
        label_text = info.getSlotPortHo();
        break;
      case CIRCUIT_NAME:
        label_text = getCircuitName(info);
        break;
    }

    // set the same attributes for all columns
    if (!isSelected) {
      foreground = Color.black;
      background = Color.white;
    }
    label.setText(label_text);
    c.setForeground(foreground);
    c.setBackground(background);
    
    return c;
  }
  
  private String getMacAddress(sEtherMacAddr addr) {
    return MacAddrFormat.format(addr.addr);
  }
  
  /**
   * A null circuit id gives "Ethernet Port"; an id the data source cannot name gives "unknown".
   */
  private String getCircuitName(MacAddrSourceInfo info) {
    sCircuitId circuitId = info.getCircuitId();
    String circuitName = null;
    if (circuitId == null) {
      circuitName = "Ethernet Port";
    }
    else if ((circuitName = dataSource.getCircuitName(circuitId)) == null) {
      circuitName = "unknown";
    }
    return circuitName;
  }
   
  /**
   * The id is boxed as a Short so it can match the map's keys; for example, a map holding 10 ->
   * "Sales" yields "Sales (10)", and a null map or missing id yields "unknown".
   */
  private String getVlanString(HashMap vlanMap, short vlanId) {
    if (vlanMap == null) return "unknown";
    String vlan = (String)vlanMap.get(new Short(vlanId));
    if (vlan == null) return "unknown";
    return vlan + " (" + vlanId + ")";
  }  
  
  
  
  /**
   * MAC, VLAN and circuit columns compare their display strings lexically, so "Sales (10)" sorts
   * before "Sales (9)" because '1' precedes '9'.
   */
  public int compareColumn(Object o1, Object o2, int column) {
    int comparison = 0;
    MacAddrSourceInfo info1 = (MacAddrSourceInfo)o1;
    MacAddrSourceInfo info2 = (MacAddrSourceInfo)o2;
    sLearnedAddress addr1 = info1.getLearnedAddress();
    sLearnedAddress addr2 = info2.getLearnedAddress();
    
    switch (column) {
      case MAC_ADDRESS: {
        String s1 = getMacAddress(addr1.macAddr);
        String s2 = getMacAddress(addr2.macAddr);
        comparison = s1.compareTo(s2);
        break;
      }
      
      case VLAN: {
        HashMap vlanMap = dataSource.getVlanMap();
        String s1 = getVlanString(vlanMap, addr1.vlanId);
        String s2 = getVlanString(vlanMap, addr2.vlanId);
        comparison = s1.compareTo(s2);
        break;
      }
      
      case SLOT_PORT: {
        comparison = compareSlotPortHo(info1, info2);
        break;
      }
      
      case CIRCUIT_NAME:
        String s1 = getCircuitName(info1);
        String s2 = getCircuitName(info2);
        comparison = s1.compareTo(s2);
        break;
    }
    
    return comparison;
  }
  
  /**
   * Orders by slot, then port number, then ho, and moves to the next key only on a tie.
   */
  public static int compareSlotPortHo(MacAddrSourceInfo o1, MacAddrSourceInfo o2) {
    int c = ComparisonUtil.compare(o1.getSlot(), o2.getSlot());
    if (c != 0) return c;
    c = ComparisonUtil.compare(o1.getPortNum(), o2.getPortNum());
    if (c != 0) return c;
    return compareHoNum(o1.getHo(), o2.getHo());
  }
  
  /**
   * Null sorts first: (null, x) gives -1, (x, null) gives 1, and two nulls are equal.
   */
  protected static int compareHoNum(IHoNum ho1, IHoNum ho2) {
    if (ho1 == null) {
      if (ho2 == null) return 0;
      else return -1;
    }
    else if (ho2 == null) return 1;
    else return ho1.compareTo(ho2);
  }

  // static methods to create the renderers by column
  
  static ColumnRenderer[] createTableRenderers(MacAddrDataSource ds, IChassisModel chassisModel) {
    ColumnRenderer[] renderers = new ColumnRenderer[COLUMN_COUNT];
    for (int i = 0; i < renderers.length; i++) {
      renderers[i] = createColumnRenderer(ds, chassisModel, i);
    }
    return renderers;
  }

  /**
   * The chassis model is only read for the slot/port header, which ends with its first general TDM
   * term; an index outside 0 to 3 gets a "???" header, width 20 and no auto-collapse.
   */
  public static ColumnRenderer createColumnRenderer(MacAddrDataSource ds, IChassisModel chassisModel, int column) {
    String columnName;
    int defaultSize;
    boolean autoCollapse;
    int alignment;
    
    switch (column) {
      case MAC_ADDRESS:
        columnName = "MAC Address";
        defaultSize = 100;
        autoCollapse = true;
        alignment = SwingConstants.LEFT;
        break;
      case VLAN:
        columnName = "VLAN";
        defaultSize = 35;
        autoCollapse = true;
        alignment = SwingConstants.LEFT;
        break;
      case SLOT_PORT: {
        String t = chassisModel.getTDMTerminology().getGeneralTerms(0);
        columnName = "Slot/Port/" + t;
        defaultSize = 35;
        autoCollapse = true;
        alignment = SwingConstants.LEFT;
        break;
      }
      case CIRCUIT_NAME:
        columnName = "Circuit Name";
        defaultSize = 35;
        autoCollapse = true;
        alignment = SwingConstants.LEFT;
        break;
      default:
        columnName = "???";
        defaultSize = 20;
        autoCollapse = false;
        alignment = SwingConstants.LEFT;
    }
    return new MacAddrColumnRenderer(ds, columnName, defaultSize, autoCollapse, alignment);
  }  
}
