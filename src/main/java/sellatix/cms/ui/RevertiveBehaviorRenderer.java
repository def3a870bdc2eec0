/*
 * Renders an IRevertiveBehavior as short text in both table cells and list cells, centred in each.
 * Table cells use this renderer itself, and list cells use a separate DefaultListCellRenderer it
 * holds. Both paths get their text from getString. Any value that is not a behavior keeps the
 * default rendering.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IRevertiveBehavior;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Turns the revertive behavior into a nice string in a table cell or list cell.
 */
public class RevertiveBehaviorRenderer extends DefaultTableCellRenderer
  implements ListCellRenderer {
  
  private DefaultListCellRenderer dlcr = new DefaultListCellRenderer();

  public RevertiveBehaviorRenderer() {
    setHorizontalAlignment(SwingConstants.CENTER);
    dlcr.setHorizontalAlignment(SwingConstants.CENTER);
  }
  
  @Override
  protected void setValue(Object val) {
    if (val instanceof IRevertiveBehavior)
      setText(getString((IRevertiveBehavior)val));
    else
      super.setValue(val);
  }
  
  @Override
  public Component getListCellRendererComponent(JList list, Object value,
		  int index, boolean isSelected, boolean isFocused) { 
	// Runs the default list rendering first so selection and focus colours are applied, then
	// replaces only the text for behaviors.
	dlcr.getListCellRendererComponent(list, value, index, isSelected, isFocused);
	if (value instanceof IRevertiveBehavior) {
      dlcr.setText(getString((IRevertiveBehavior)value));
	}
	return dlcr;
  }

  /**
   * Null gives "<null>", and mode -1 gives "INCONSISTENT". Mode 2 shows the nearest panel label,
   * so 100 s falls between 90 and 120 and gives "1.5". Any other mode gives "never".
   */
  public static String getString(IRevertiveBehavior rb) {
    if(rb == null) {
      return "<null>";
    }else if (rb.getReversionMode() == -1) {
      return "INCONSISTENT";
    } else {
      if (rb.getReversionMode() == 2) {
        if (rb.getReversionTime() == -1) {
          return "INCONSISTENT";
        } else {
          return RevertiveBehaviorPanel.getReversionTimeString(rb.getReversionTime());
        }
      } else {
        return "never";
      }
    }
  }
}
