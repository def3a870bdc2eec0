/*
 * Renders and orders the columns of a table whose rows are StatsBin values. Each instance is tied
 * to one mode from 0 to 6. It formats the chosen field as text through its own
 * DefaultTableCellRenderer, and compareColumn orders two bins by that same field.
 * createTableRenderers builds one renderer per mode in index order, so a column's position equals
 * its mode.
 */
package sellatix.util.stats;

import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Handle rendering for a column containing a <code>StatsBin</code>.
 *
 * ID, CV, COUNT, SUM, AVE, MIN, MAX
 *
 */
public class StatsColumnRenderer extends AbstractColumnRenderer {

   public static final int ID = 0;
   public static final int CV = 1;
   public static final int COUNT = 2;
   public static final int SUM= 3;
   public static final int AVE = 4;
   public static final int MIN = 5;
   public static final int MAX = 6;
   /**
    * Must stay one more than MAX, since createTableRenderers creates exactly this many renderers
    * with modes 0 to COLUMN_NO-1.
    */
   private static final int COLUMN_NO = 7;

   public static final String ID_NAME = "Name";
   public static final String CV_NAME = "CV";
   public static final String COUNT_NAME = "Count";
   public static final String AVE_NAME = "Avg(ms)";
   public static final String SUM_NAME = "Total(ms)";
   public static final String MIN_NAME = "Min(ms)";
   public static final String MAX_NAME = "Max(ms)";

   /**
    * Each instance has its own delegate, so per-column alignment and border do not leak into other
    * columns.
    */
   private DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
   private int mode;
   private static final EmptyBorder emptyBorder = new EmptyBorder(0,2,0,2);
   
   public StatsColumnRenderer(int mode, String columnName, int preferredWidth, boolean dynamic, int alignment) {
      super(columnName, preferredWidth, dynamic, alignment);
      this.mode = mode;
      tcr.setBorder(emptyBorder);      
      tcr.setHorizontalAlignment(alignment);
   }

   public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus,
                                                  int row, int col) {
      String modeLabel = "";
      // Casts the value to StatsBin, so any other value type throws ClassCastException. Cells
      // whose condition fails keep the empty label.
      StatsBin sb = (StatsBin)value;

      switch (mode) {
      case ID:
         modeLabel = sb.name;
         break;
      case CV:
         // The CV column shows "C" only when the flag is set and stays blank otherwise.
         if (sb.cv) modeLabel = "C";
         break;
      case COUNT:
         modeLabel = Long.toString(sb.count);
         break;
      case SUM:
         // SUM, MIN and MAX stay blank while count is zero, so a bin with no samples shows only
         // its count and average.
         if (sb.count > 0) modeLabel = Long.toString(sb.sum);
         break;
      case AVE:
         // The average is always shown and comes from StatsBin.getAve.
         modeLabel = Long.toString(sb.getAve());
         break;
      case MIN:
         if (sb.count > 0) modeLabel = Long.toString(sb.min); 
         break;
      case MAX:
         if (sb.count > 0) modeLabel = Long.toString(sb.max);           
         break;
      default:
         modeLabel = "???";
      }      
      return tcr.getTableCellRendererComponent(table, modeLabel, isSelected, hasFocus, row, col);
   }
   
   // *** Static utilities ***
   
   static ColumnRenderer[] createTableRenderers() {
      ColumnRenderer[] colRenderers = new ColumnRenderer[COLUMN_NO];
      for (int i = 0; i < colRenderers.length; i++) {
         colRenderers[i] = createColumnRenderer(i);
      }
      return colRenderers;
      
   }
   
   /**
    * Defaults are width 60, dynamic false and right alignment. ID is the only dynamic column, with
    * width 300 and left alignment. COUNT, AVE, MIN and MAX keep width 60, and SUM widens to 80 for
    * larger totals.
    */
   public static ColumnRenderer createColumnRenderer( int mode ) {
      String columnName;
      int preferredWidth = 60;
      boolean dynamic = false;
      int alignment = SwingConstants.RIGHT;
      switch (mode) {
      case ID:
         columnName = ID_NAME;
         preferredWidth = 300;
         alignment = SwingConstants.LEFT;
         dynamic = true;
         break;
      case CV:
         columnName = CV_NAME;
         preferredWidth = 30;
         alignment = SwingConstants.CENTER;
         break;
      case COUNT:
         columnName = COUNT_NAME;
         break;
      case SUM:
         columnName = SUM_NAME;
         preferredWidth = 80;
         break;
      case AVE:
         columnName = AVE_NAME;
         break;
      case MIN:
         columnName = MIN_NAME;
         break;
      case MAX:
         columnName = MAX_NAME;
         break;
      default:
         columnName = "???";
      } 
      return new StatsColumnRenderer(mode, columnName, preferredWidth, dynamic, alignment);
   }

   /**
    * Orders by this renderer's own mode rather than the column argument. An unknown mode leaves c
    * at 0, so all rows compare equal. Comparing by name throws if either name is null.
    */
   public int compareColumn( Object a1, Object a2, int column ) {
      int c=0;
      StatsBin s1=(StatsBin)a1;
      StatsBin s2=(StatsBin)a2;
      switch (mode) {
      case ID:
         c=s1.name.compareTo(s2.name);
         break;
      case CV:
         c=ComparisonUtil.compare(s1.cv,s2.cv);
         break;     
      case COUNT:
         c=ComparisonUtil.compare(s1.count, s2.count);
         break;
      case SUM:
         c=ComparisonUtil.compare(s1.sum, s2.sum);
         break;
      case AVE:
         c=ComparisonUtil.compare(s1.getAve(), s2.getAve());
         break;
      case MIN:
         c=ComparisonUtil.compare(s1.min, s2.min);
         break;
      case MAX:
         c=ComparisonUtil.compare(s1.max, s2.max);
         break;
      }
      return c;
   }   
   
}
