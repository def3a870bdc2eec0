/*
 * Shows NetVlanInfo values as text in Swing lists and tables: a reused default renderer sets
 * colours and selection state, then its text is replaced by the VLAN name and id, optionally
 * prefixed by the topology host name. Other values keep the default text, and hideTopoId applies
 * to both views.
 */
package sellatix.cms.ui;

import sellatix.cms.topo.Network;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.SDebug;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class NetVlanInfoCellRenderer implements ListCellRenderer,
                                                TableCellRenderer {
  /**
   * Matches the text getString builds with the host hidden, for a VLAN named Administration with
   * id 42.
   */
  public static final String LIST_CELL_PROTOTYPE = "Administration (42)";

  public NetVlanInfoCellRenderer() {}

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    // The default renderer is configured first so selection and focus styling still apply; only
    // its text is replaced afterwards.
    dlcr.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (value instanceof NetVlanInfo)
      dlcr.setText(getString((NetVlanInfo)value, hideTopoId));

    return dlcr;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    dtcr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (value instanceof NetVlanInfo)
      dtcr.setText(getString((NetVlanInfo)value, hideTopoId));

    return dtcr;
  }

  public static String getString(NetVlanInfo nvi, boolean hideTopoId) {
    StringBuffer sb = new StringBuffer();
    if (!hideTopoId) {
      sb.append("Topo host: ");
      sb.append(Network.instance().getTopoHost(nvi.topoId).getName());
      sb.append(" - ");
    }
    // A missing VLAN gives a single space and drops any host prefix already built.
    if (nvi.vlan == null)
      return " ";
    sb.append(nvi.vlan.getName()); sb.append(" ("); sb.append(nvi.vlan.getId()); sb.append(")");
    if (db.on()) db.println("getString:  "+sb.toString());

    return sb.toString();
  }

  public void setHideTopoId(boolean val) { hideTopoId = val; }

  private boolean hideTopoId = false;
  /**
   * One component per view is reused and reconfigured for every cell.
   */
  private DefaultListCellRenderer dlcr = new DefaultListCellRenderer();
  private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

  private static final SDebug db = new SDebug("NetVlanInfoCellRenderer");

}
