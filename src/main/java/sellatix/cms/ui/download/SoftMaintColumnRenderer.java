/*
 * Renders and compares NodeVersionInfo rows for a six-column software table: node name, type,
 * alarm severity, working version, protect version and download status. The static factories build
 * one renderer per column index, each with its header text, width, resizability and alignment, and
 * the table model takes the full array. Rendering reuses a single label per renderer and writes
 * the chosen column's text after a leading space. Comparison picks the matching string getter and
 * compares lexicographically.
 */
package sellatix.cms.ui.download;

import sellatix.cms.ui.NodeVersionInfo;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class SoftMaintColumnRenderer extends AbstractColumnRenderer {

  /**
   * Must match the number of column indices below, since createTableRenderers makes one renderer
   * for each index from 0 up to this count.
   */
  private static final int COLUMN_COUNT = 6;
  private static final int NODE = 0;
  private static final int NODE_TYPE = 1;
  private static final int NODE_ALARM_SEVERITY = 2;
  private static final int WORKING_VERSION = 3;
  private static final int PROTECT_VERSION = 4;
  private static final int DOWNLOAD_STATUS = 5; 
  /**
   * Shared by every cell this renderer draws, so each call overwrites the previous text.
   */
  private JLabel label;
    
  public SoftMaintColumnRenderer(String labelName, int columnWidth, 
                                 boolean resizable, int alignment) {
    super(labelName, columnWidth, resizable, alignment);
    label = new JLabel();
    label.setToolTipText("double click to go to the Node's view");
  }

  /**
   * The value must be a NodeVersionInfo or the cast fails; the selection and focus flags are not
   * used.
   */
  public Component getTableCellRendererComponent(JTable table, 
                                                 Object value, boolean isSelected, 
                                                 boolean hasFocus, int row, int column) {
    String s = " ";
    JLabel l = label;    
    NodeVersionInfo nvi = (NodeVersionInfo)value;
    // A column index outside the known set leaves the text as a single space.
    switch(column) {
      case NODE:
        // A failing name lookup leaves the cell showing only the leading space.
        try {
          s += nvi.getNodeModel().getName();
        }
        catch(Exception e) {}
        break;
      case NODE_TYPE:
        s += nvi.getNeType();
        break;
      case NODE_ALARM_SEVERITY:
        s += nvi.getAlarmSeverityString();
        break;
      case WORKING_VERSION:
        s += nvi.getWorkingVersion();
        break;
      case PROTECT_VERSION:
        s += nvi.getProtectVersion();
        break;
      case DOWNLOAD_STATUS:
        s += nvi.getStatusString();
    }    
    label.setText(s);
    return l;
  }
  
  /**
   * Compares plain strings, so versions order lexicographically; for example, 10.0 sorts before
   * 9.0 because '1' precedes '9'. Unknown columns compare as equal.
   */
  public int compareColumn(Object a, Object b, int column) {
    int results = 0;
    NodeVersionInfo nvia = (NodeVersionInfo)a;
    NodeVersionInfo nvib = (NodeVersionInfo)b;
    switch(column) {
      case NODE:
        results = nvia.getNodeName().compareTo(nvib.getNodeName());
        break;
      case NODE_TYPE:
        results = nvia.getNeType().compareTo(nvib.getNeType());
        break;
      case NODE_ALARM_SEVERITY:
        results = nvia.getAlarmSeverityString().compareTo(nvib.getAlarmSeverityString());
        break;
      case WORKING_VERSION:
        results = nvia.getWorkingVersion().compareTo(nvib.getWorkingVersion());
        break;
      case PROTECT_VERSION:
        results = nvia.getProtectVersion().compareTo(nvib.getProtectVersion());
        break;
      case DOWNLOAD_STATUS:
        results = nvia.getStatusString().compareTo(nvib.getStatusString());
        break;
    }
    return results;
  }

  /**
   * Index order here sets the table's column order, from 0 up to COLUMN_COUNT minus 1.
   */
  static ColumnRenderer[] createTableRenderers() {
    ColumnRenderer[] cr = new ColumnRenderer[COLUMN_COUNT];
    for(int i = 0; i < cr.length; i++)
      cr[i] = createColumnRenderer(i);
    return cr;
  }
  
  /**
   * An index outside 0 to 5 still gets a narrow placeholder column instead of an error.
   */
  public static ColumnRenderer createColumnRenderer(int column) {
    String n;
    int size;
    boolean resizable = true;
    int alignment = SwingConstants.LEFT;
    switch(column) {
      case NODE:
        n = "Node";
        size = 140;
        alignment = SwingConstants.LEFT;
        break;
      case NODE_TYPE:
        n = "Type";
        size = 70;
        alignment = SwingConstants.LEFT;
        break;
      case NODE_ALARM_SEVERITY:
        n = "Node Status";
        size = 100; 
        alignment = SwingConstants.LEFT;
        break;
      case WORKING_VERSION:
        n = "Working Version";
        size = 160;
        alignment = SwingConstants.LEFT;
        break;
      case PROTECT_VERSION:
        n = "Protect Version";
        size = 160;
        alignment = SwingConstants.LEFT;
        break;
      case DOWNLOAD_STATUS:
        n = "Download Status";
        size = 160; 
        alignment = SwingConstants.LEFT;
        break;
      default:
        n = "???";
        size = 20;
        alignment = SwingConstants.LEFT;
    }
    return new SoftMaintColumnRenderer(n, size, resizable, alignment);
  }
}
