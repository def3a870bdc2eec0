package sellatix.util.gui;

import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer which formats a double value in a cell using a
 * PercentNumberFormat.  Double values are right justified.  Any other type is
 * centered.
 *
 */
public class PercentCellRenderer extends JLabel implements TableCellRenderer
{
   private NumberFormat percentFormat= NumberFormat.getPercentInstance();

   public PercentCellRenderer( int fracDigits)
   {
      init( fracDigits);
   }

   public PercentCellRenderer()
   {
      init( 2);
   }

   private void init( int fracDigits)
   {
      // default constructor creates formatter with 2 fractional digits
      percentFormat.setMinimumFractionDigits( fracDigits);
      // A JLabel is transparent by default and would not paint its background.
      setOpaque( true); //MUST do this for background to show up.
      setBackground( Color.white);
   }

   public Component getTableCellRendererComponent( JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column)
   {
      if ( value instanceof Double)
      {
         setHorizontalAlignment( SwingConstants.RIGHT);
         // The value is treated as already scaled by 100, so 12.5 is shown as "12.50%" with the
         // default of two fraction digits.
         setText( percentFormat.format( ((Double)value).doubleValue() / 100.0));
      }
      else
      {
         setHorizontalAlignment( SwingConstants.CENTER);
         // Non-Double values, including null, leave the cell blank.
         setText( "");
      }

      return ( this);
   }
}
