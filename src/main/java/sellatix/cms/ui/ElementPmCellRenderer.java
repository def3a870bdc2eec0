package sellatix.cms.ui;

import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sPmStatRatio;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;

/**
 * This class displays <code>Element</code> performance monitoring
 * counts and ratios.
 *
 * 
 * @see sellatix.cms.model.ElementModel
 */
public class ElementPmCellRenderer extends PmCellRenderer {

    /**
     * Sets up this renderer for the given cell value and returns it.
     * Values of other types are handed to the superclass.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
	    int row, int column) {
	// Formats counts with the default locale's grouping, for example 12345 becomes "12,345" in an
	// English locale.
	NumberFormat nf = NumberFormat.getInstance();
	if ((value != null) && (value instanceof sPmStat)) {
		sPmStat aStat = (sPmStat) value;
		// A count of -1 marks a sample with no data, shown as no-data rather than as a number.
		if (aStat.cnt == -1) {
			setupNoData();
		} else if (aStat.valid == true) {
			setupValid(nf.format(aStat.cnt));
		} else {
			setupInvalid(nf.format(aStat.cnt));
		}
	} else if ((value != null) && (value instanceof sPmStatRatio)) {
		sPmStatRatio aStat = (sPmStatRatio) value;
		if (aStat.cnt == -1) {
			setupNoData();
		} else if (aStat.valid == true) {
			setupValid(nf.format(aStat.cnt));
		} else {
			setupInvalid(nf.format(aStat.cnt));
		}
	} else if ((value != null) && (value instanceof PmRendererStatRatio)) {
		PmRendererStatRatio aStat = (PmRendererStatRatio) value;
		// Same no-data marker as the counts; otherwise the ratio's own toString text is shown.
		if (aStat.getFloatCnt() == -1) {
			setupNoData();
		} else if (aStat.getValid() == false) {
			setupInvalid(aStat.toString());
		} else {
			setupValid(aStat.toString());
		}
	} else {
		// Null and any other value type are rendered by the PmCellRenderer superclass.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
	return this;
    }

}
