/*
 * Renders one column of a table whose cell values are HistoryEntry objects. Each renderer instance
 * is fixed to one mode. It turns the matching field of the entry into a string and hands it to its
 * own DefaultTableCellRenderer, which has a padded border and the column's alignment.
 * createTableRenderers builds one renderer per mode in index order through createColumnRenderer,
 * which picks the header name, preferred width, alignment and dynamic flag for each column.
 * Because the array index equals the mode, the mode constants also serve as column positions.
 */
package sellatix.util.stats;

import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class HistoryColumnRenderer extends AbstractColumnRenderer {

   /**
    * Modes must run 0..7 without gaps, because createTableRenderers passes its loop index straight
    * in as the mode.
    */
   public static final int DATE = 0;
   public static final int NODE = 1;
   public static final int ID = 2;
   public static final int TYPE = 3;
   public static final int OP = 4;
   public static final int INDEX = 5;
   public static final int ELAPSED = 6;
   public static final int STATUS = 7;
   /**
    * Must stay one more than the highest mode; adding a column means raising it and adding a case
    * to both switches.
    */
   private static final int COLUMN_NO = 8;

   public static final String DATE_NAME = "Date";
   public static final String NODE_NAME = "Node";
   public static final String ID_NAME = "Name";
   public static final String TYPE_NAME = "Type";
   public static final String OP_NAME = "Op";
   public static final String INDEX_NAME = "Index";
   public static final String ELAPSED_NAME = "Time";
   public static final String STATUS_NAME = "Status/Observer";

   /**
    * Each instance has its own delegate, so the border and alignment set in the constructor apply
    * only to this column.
    */
   private DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
   private int mode;
   /**
    * Shared by all instances: 2 pixels of padding on the left and right, none above or below.
    */
   private static final EmptyBorder emptyBorder = new EmptyBorder(0,2,0,2);
   
   public HistoryColumnRenderer(int mode, String columnName, int preferredWidth, boolean dynamic, int alignment) {
      super(columnName, preferredWidth, dynamic, alignment);
      this.mode = mode;
      tcr.setBorder(emptyBorder);      
      tcr.setHorizontalAlignment(alignment);
   }

   /**
    * Casts the value to HistoryEntry, so any other cell type throws ClassCastException. The label
    * starts as an empty string, so INDEX and ELAPSED cells stay blank when their condition fails.
    */
   public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus,
                                                  int row, int col) {
      String modeLabel = "";
      HistoryEntry he = (HistoryEntry)value;

      switch (mode) {
      case DATE:
         modeLabel = he.date;
         break;
      case NODE:
         modeLabel = he.nodeName;
         break;
      case ID:
         modeLabel = he.name;
         break;
      case TYPE:
         modeLabel = he.getType();
         break;
      case OP:
         modeLabel = he.getOp();
         break;
      case INDEX:
         // Only update entries show an index, written in hex: for example, 255 becomes "ff".
         if (he.isUpdate()) modeLabel = Integer.toHexString(he.index);
         break;
      case ELAPSED:
         // A null status marks an entry still pending (the STATUS column shows "Pending..."), so
         // its elapsed time is left blank until a status arrives.
         if (he.status != null) modeLabel = Long.toString(he.elapsed);
         break;
      case STATUS:
         if (he.status == null) {
            modeLabel = "Pending...";
         } else {
            modeLabel = he.status;
         }
         break;
      default:
         modeLabel = "???";
      }
      // The delegate returns the same component on every call, configured with this cell's text
      // and selection state.
      return tcr.getTableCellRendererComponent(table, modeLabel, isSelected, hasFocus, row, col);
   }

   
   // *** Static utilities ***
   
   static ColumnRenderer[] createTableRenderers() {
      // Array slot i holds the renderer for mode i, matching the column order the mode constants
      // define.
      ColumnRenderer[] colRenderers = new ColumnRenderer[COLUMN_NO];
      for (int i = 0; i < colRenderers.length; i++) {
         colRenderers[i] = createColumnRenderer(i);
      }
      return colRenderers;      
   }
   
   /**
    * Starts from defaults of width 50, dynamic true and right alignment, and each case overrides
    * only what differs. For example, INDEX keeps right alignment and dynamic true and sets only
    * width 55. An unknown mode gets the header "???" with all defaults.
    */
   public static ColumnRenderer createColumnRenderer( int mode ) {
      String columnName;
      int preferredWidth = 50;
      boolean dynamic = true;
      int alignment = SwingConstants.RIGHT;
      
      switch (mode) {
      case DATE:
         columnName = DATE_NAME;
         preferredWidth = 70;
         alignment = SwingConstants.CENTER;
         dynamic = false;
         break;
      case NODE:
         columnName = NODE_NAME;
         alignment = SwingConstants.CENTER;
         dynamic = false;
         preferredWidth = 80;
         break;
      case ID:
         columnName = ID_NAME;
         preferredWidth = 250;
         alignment = SwingConstants.LEFT;
         break;
      case TYPE:
         columnName = TYPE_NAME;
         alignment = SwingConstants.CENTER;
         dynamic = false;
         preferredWidth = 45;
         break;
      case OP:
         columnName = OP_NAME;
         alignment = SwingConstants.CENTER;
         dynamic = false;
         preferredWidth = 45;
         break;
      case INDEX:
         columnName = INDEX_NAME;
         preferredWidth = 55;
         break;
      case ELAPSED:
         columnName = ELAPSED_NAME;
         dynamic = false;
         preferredWidth = 50;
         break;
      case STATUS:
         alignment = SwingConstants.LEFT;
         columnName = STATUS_NAME;
         preferredWidth = 200;
         break;
      default:
         columnName = "???";
      } 
      return new HistoryColumnRenderer(mode, columnName, preferredWidth, dynamic, alignment);
   }
 
   // Comparator
   
   public int compareColumn( Object a1, Object a2, int column ) {
      int c = 0;
      return c;
   }   
   
}
