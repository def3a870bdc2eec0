/*
 * Renders performance-data table cells as opaque, right-aligned labels: white for valid data,
 * yellow for invalid data, and blank for no data, each with its own tooltip.
 * getTableCellRendererComponent turns the value into text based on its type and calls one of three
 * setup methods. Those methods remember the last state and text in fields, so background, tooltip
 * and text are set only when they change. The method always returns this same label.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IPmStat;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
    Common code for renderers of cells in the PM table.
*/
public class PmCellRenderer extends JLabel implements TableCellRenderer {
	protected static final int ALIGN = SwingConstants.RIGHT;

	/**
	 * 0 before first use, 1 valid, 2 invalid, 3 no data; lets the setup methods skip repeated
	 * background and tooltip calls.
	 */
	private int _current;
	private String _text;

	public PmCellRenderer() {
		super();
		setOpaque(true);
		setHorizontalTextPosition(ALIGN);
		setHorizontalAlignment(ALIGN);
		_current = 0;
		// Any setup call with different text replaces this initial value.
		_text = "_~^~_";
	}

	protected void setupValid(String text) {
		if (_current != 1) {
			setBackground(Color.white);
			setToolTipText("White cells contain valid data");
			_current = 1;
		}

		if (!_text.equals(text)) {
			setText(text);
			_text = text;
		}
	}

	protected void setupInvalid(String text) {
		if (_current != 2) {
			setBackground(Color.yellow);
			setToolTipText("Yellow cells contain invalid data");
			_current = 2;
		}

		if (!_text.equals(text)) {
			setText(text);
			_text = text;
		}
	}

	protected void setupNoData() {
		if (_current != 3) {
			setBackground(Color.white);
			setToolTipText("No data available");
			_current = 3;
		}

		if (!_text.equals("")) {
			setText("");
			_text = "";
		}
	}
	
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			if (value != null) {
			if (value instanceof IPmStat) {
				IPmStat stat = (IPmStat) value;
				String text = null;
				boolean found = false;

				// Check to see if we overrode toString in or below the
				// current class.
				Class c = stat.getClass();
				// Walks from the stat's runtime class upward, stopping before the root class, so
				// Object's own toString never counts; if none declares toString, the formatted int
				// count is shown instead.
				while (c != null && c.getSuperclass() != null) {
					Method m[] = c.getDeclaredMethods();
					for (int i = 0; i < m.length; ++i) {
						if (m[i].getName().equals("toString")) {
							found = true;
							break;
						}
					}

					if (found) {
						break;
					}

					c = c.getSuperclass();
				}

				if (found) {
					text = stat.toString();
				} else {
												text = NumberFormat.getInstance().format(stat.getCnt());
				}

				// A count of -1 means no data and is checked before validity, so such a cell is
				// blank whatever its text or valid flag.
				if (stat.getCnt() == -1) {
					setupNoData();
				} else if (!stat.getValid()) {
					setupInvalid(text);
				} else {
					setupValid(text);
				}
			} else if (value instanceof Integer) {
				int n = ((Integer) value).intValue();
												setupValid(NumberFormat.getInstance().format(n));
			} else if (value instanceof String) {
				// An empty string shows as no data; any other string shows yellow as invalid.
				if (value.toString().equals(""))
					setupNoData();
				else
					setupInvalid(value.toString());
			} else {
				// Any other type shows its class name in a yellow cell.
				setupInvalid(value.getClass().getName());
			}
		} else
			setupNoData();
		return this;
	}
}
