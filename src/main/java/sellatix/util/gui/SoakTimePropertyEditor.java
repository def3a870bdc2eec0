/*
 * Configures a time-period editor for soak times and converts between quarter-hour counts and the
 * base editor's strings, dividing parsed values by 900 and multiplying quarter hours by 15 before
 * formatting.
 */
package sellatix.util.gui;

import java.awt.Dimension;

public class SoakTimePropertyEditor extends TimePeriodPropertyEditor {
   public SoakTimePropertyEditor() {
      this(null);
   }

   public SoakTimePropertyEditor(String toolTipText) {
       super(toolTipText, null, HOURS_HIGH_ORDER, (60 * 60) / 4, 0, 172800, new Dimension( 40, 20));   
   }
   
   public static int toIntValue(String s) throws NumberFormatException {
      int value = TimePeriodPropertyEditor.toIntValue(s);
      // Integer division truncates, so a parsed value of 1000 gives 1 quarter hour.
      return(value / (60 * 60 / 4));  // convert to quarter hours
   }
   
   public static String toStringHHMM(int quarterHours) {
      // For example, 6 quarter hours becomes 90 minutes before formatting.
      return(TimePeriodPropertyEditor.toStringHHMM(quarterHours * (60 / 4)));  // convert to minutes
   }
}
