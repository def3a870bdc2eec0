/*
 * Renders table cells that hold PmRendererStatRatio values in one of three styles (no data,
 * invalid, valid) and passes every other value, null included, to the inherited PmCellRenderer
 * rendering.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Optics.PM_OPTICS_UNDEFINED;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;

public class OpticsElementPmCellRenderer extends PmCellRenderer
    implements PM_OPTICS_UNDEFINED
{
  protected static final int UNDEFINED = -100000;
  public OpticsElementPmCellRenderer() {
    super();
  }

  public Component getTableCellRendererComponent(JTable aTable,
      Object aVal,
      boolean isSelected,
      boolean isFocused,
      int aRow,
      int aCol)
  {
    NumberFormat.getInstance();
    if ((aVal == null) || !(aVal instanceof PmRendererStatRatio)) {
      return super.getTableCellRendererComponent(aTable, aVal, isSelected, isFocused, aRow, aCol);
    } else {
      PmRendererStatRatio aVal2 = (PmRendererStatRatio)aVal;
      float fcnt = aVal2.getFloatCnt();
      // The int sentinel is widened to float for this test, so a count of exactly -100000 selects
      // the no-data style before validity is checked.
      if (fcnt == UNDEFINED) {
        setupNoData();
      } else if ( !aVal2.getValid()) {
          setupInvalid(aVal2.toString());
      } else {
        setupValid(aVal2.toString());
      }
    }
    return this;
  }
}
