package sellatix.cms.ui.aic;

import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
* Renders the columns of the Aic VW Maintenance table
*/
public class AicMaintVWColumnRenderer extends AbstractColumnRenderer
{
	/** either IP, NODE, or a VW Number */
	private int mode;

	/** the two non-VW modes for this Table */
	public static final int IP = -1,
	NODE = -2;
	
	// the renderer for a string:
	private JLabel label;
	// renderer for a true/false
	private JCheckBox checkbox;
	/**
	 * Set after the first render so the table background is copied only once; the constructor has
	 * no table to read it from.
	 */
	private boolean bgChecked = false;
	
	/** the one border for displaying labels */
	private static EmptyBorder emptyBorder = new EmptyBorder(0,2,0,2);
	
	/**
	* Creates a new <code>AbstractColumnRenderer</code> with mode, title, size and align
	*
	* @param mode either IP, NODE, or a VW Number
	* @param title table title for column
	* @param prefWidth suggested width for column
	* @param sortable true if you can sort by the column
	* @param alignment from <A REF=
	* "javax.swing.SwingConstants.html#RIGHT">javax.swing.SwingConstants.</A>
	*/
	public AicMaintVWColumnRenderer(int mode, String title, int prefWidth,
		boolean sortable, int alignment)
	{
		super(title, prefWidth, sortable, alignment);
		
		this.mode = mode;
		label = new JLabel();
		label.setHorizontalAlignment(alignment);
		label.setOpaque(true);
		label.setBorder(emptyBorder);
		// Only virtual wire columns (mode 0 or more) get a checkbox. For IP and NODE the checkbox
		// stays null, and only the default branch of the render switch returns it.
		if (mode >= 0) {
			// make checkbox if you have a mode value
			checkbox = new JCheckBox("", true);
			checkbox.setHorizontalAlignment(alignment);
		}
	}
	
	
	public Component getTableCellRendererComponent(JTable table, Object value,
		  boolean isSelected, boolean hasFocus, int row, int column)
	{
        // Label and checkbox are opaque cells, so they take the table background before they are
        // first drawn.
        if (!bgChecked) {
            label.setBackground(table.getBackground());
			if (checkbox != null) {
				checkbox.setBackground(table.getBackground());
			}
            bgChecked = true;
        }
		
		JLabel l = label;
		String s;
		// Every cell value must be an AicMaintVWRowObject. Any other type throws
		// ClassCastException.
		AicMaintVWRowObject fao = (AicMaintVWRowObject)value;
		switch (mode) {
			case NODE: s = fao.node; break;
			case IP: s = fao.getPrintableIpAddress(); break;
			default:
				// mode indexes vwStatus directly, so it must be below that array's length. A set
				// bit shows a checked box and a clear bit shows an empty label, never an unchecked
				// box.
				if (fao.vwStatus[mode]) return checkbox;
				s = "";
		}
		label.setText(s);
		return label;
	}
	
	/**
	* Factory method to build a column renderer
	*
	* @param mode the mode you wish to create a new <code>ColumnRenderer</code>
	* @return constructed ColumnRenderer
	*/
	public static ColumnRenderer createColumnRenderer(int mode)
	{
		// set the defaults:
		String title;
		int width = 100, align = SwingConstants.CENTER;
		boolean sortable = true; // sortable by default
		
		// set the differences for each column:
		switch (mode) {
			case NODE:
				title = "Node";
			break;
			case IP:
				title = "IP Address";
			break;
			default:
				// Modes are zero-based and titles one-based, so mode 0 gives "Virtual Wire 1".
				title = "Virtual Wire " + (mode+1);
			break;
		}
		
		return new AicMaintVWColumnRenderer(mode, title, width, sortable, align);
	}
	
	/** Method used by the sorter */
	public int compareColumn(Object obj1, Object obj2, int column)
	{
		// both obj are of class AicMaintVWRowObject
		int ret = 0;
		AicMaintVWRowObject fao1 = (AicMaintVWRowObject)obj1,
			fao2 = (AicMaintVWRowObject)obj2;
		
		switch (mode) {
			case NODE: // compare by node name
				ret = fao1.node.compareTo(fao2.node); break;
			case IP: // compare by ip address
				ret = fao1.ipCompareTo(fao2);
			break;
			default: // compare by true/false, true first
				// Rows with the bit set sort before rows without it. Equal bits compare as 0.
				if (fao1.vwStatus[mode] != fao2.vwStatus[mode])
					ret = fao1.vwStatus[mode] ? -1 : 1;
		}
		return ret;
	}
}
