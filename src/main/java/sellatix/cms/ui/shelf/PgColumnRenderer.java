/*
 * Renders and sorts the cells of a ten-column protection group table from PgRowObject rows.
 * createColumnRenderers builds one renderer per column and passes the column index as its mode, so
 * each instance draws and compares the same field. getTableCellRendererComponent fills one shared
 * DefaultTableCellRenderer with text or a check icon. For the working column it also resizes the
 * row to fit several lines. compareColumn orders two rows by the field that belongs to the given
 * column index.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.ComparisonUtil;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
* A cell renderer for the protection group table.
*/
public class PgColumnRenderer extends AbstractColumnRenderer {

	// these should also be the model column numbers for the renderer
	public static final int TYPE = 0;
	public static final int NAME = 1;
	public static final int PROTECT = 2;
	public static final int WORKING = 3;
	public static final int BIDIR_SWITCH = 4;
	public static final int REVERTIVE = 5;
	public static final int REV_TIME = 6;
	public static final int VERIFICATION_TIME = 7;
	public static final int RECOVERY_TIME = 8;
	public static final int DETECTION_TIME = 9;

	/**
	 * Indexed by the column constants above, as is columnWidths; createColumnRenderers pairs
	 * names, widths and modes by position, so a new column needs a constant, a name and a width at
	 * the same index.
	 */
	private static final String[] columnNames = {
			"Type",
			"Name",
			"Protect",
			"Working",
			"Bidir Switch",
			"Revertive",
			"Rev Time (min)",
			"Verification Guard Time (sec)",
			"Recovery Guard Time (sec)",
			"Detection Guard Time (sec)"
	};

	/**
	 * Sets how many renderers are built; columnWidths needs at least this many entries or the loop
	 * in createColumnRenderers throws ArrayIndexOutOfBoundsException.
	 */
	private static final int numColumns = columnNames.length;

	private static final int[] columnWidths = {100,190,190, 190,85,60,110,165,160,160};

	/**
	 * Height given to a working-column row that has no working entries, and the fallback when the
	 * row object is null.
	 */
	private static final int SINGLE_ROW_HEIGHT = 20;
	private static final String CK_IMG_PATH = "/images/check_blue.gif";
	/**
	 * Shown in the Bidir Switch and Revertive columns when the flag is true; loaded once for the
	 * class.
	 */
	private static final Icon CHK_ICON = WindowHelper.getIcon(PgColumnRenderer.class, CK_IMG_PATH, "yes");


	/**
	 * One label reused for every cell this column draws, so each call must reset its text,
	 * alignment and icon or the previous cell's values would show.
	 */
	private DefaultTableCellRenderer cellRenderer;

	private int mode;

	public PgColumnRenderer(int mode, String displayName, int columnWidth, boolean isSortable, int alignment) {
		super(displayName, columnWidth, isSortable, alignment);

		this.mode = mode;

		cellRenderer = new DefaultTableCellRenderer();
		cellRenderer.setUI(new MultiLineLabelUI());
		// Null colors make the renderer fall back to the table's own colors for unselected cells.
		cellRenderer.setForeground(null);
		cellRenderer.setBackground(null);
	}

	/**
	* Gets a renderer for a given row/column of the protection group table.
	*/
	public Component getTableCellRendererComponent(JTable table,
			Object rowObj,
			boolean isSelected,
			boolean inFocus,
			int row,
			int column)
	{
		// A null row leaves content and icon null, producing an empty left-aligned cell.
		PgRowObject pgrObj = (PgRowObject)rowObj;
		String content = null;		// plain text
		Icon icon = null;
		int alignment = DefaultTableCellRenderer.LEFT;
		if(pgrObj != null) {
			switch(mode) {
				case TYPE:
					content = pgrObj.pType;
					alignment = DefaultTableCellRenderer.CENTER;
					break;
				case NAME:
					content = pgrObj.name;
					break;
				case PROTECT:
					content = pgrObj.protect;
					break;
				case WORKING:
					// Joins every working entry with newline separators, e.g. {"A","B","C"} gives
					// "A \nB \nC"; an empty array leaves the cell blank.
					if(pgrObj.working.length > 0) {
						content = pgrObj.working[0];
						if(pgrObj.working.length > 1) {
							for(int i=1; i<pgrObj.working.length; i++) {
								content = content + " \n" + pgrObj.working[i];
							}
						}
					}
					break;
				case BIDIR_SWITCH:
					// False leaves both content and icon null, so the cell is empty.
					if(pgrObj.bidirSwitch == true) {
						icon = CHK_ICON;
						alignment = DefaultTableCellRenderer.CENTER;
					}
					break;
				case REVERTIVE:
					if(pgrObj.revertive == true) {
						icon = CHK_ICON;
						alignment = DefaultTableCellRenderer.CENTER;
					}
					break;
				case REV_TIME:
					content = pgrObj.revTime;
					alignment = DefaultTableCellRenderer.CENTER;
					break;
				case VERIFICATION_TIME:
					content = pgrObj.verificationTime;
					alignment = DefaultTableCellRenderer.CENTER;
					break;
				case RECOVERY_TIME:
					content = pgrObj.recoveryTime;
					alignment = DefaultTableCellRenderer.CENTER;
					break;
				case DETECTION_TIME:
					content = pgrObj.detectionTime;
					alignment = DefaultTableCellRenderer.CENTER;
					break;
				default :
					break;
			}
		}
		// Sets the text and selection colors first; the alignment and icon set after it then
		// override whatever the previous cell left behind.
		cellRenderer.getTableCellRendererComponent(table, content, isSelected, inFocus, row, column);

		cellRenderer.setHorizontalAlignment(alignment);
		cellRenderer.setIcon(icon);	// this icon is what's rendered; may be null

		// the working column may hold several lines, so the row grows to fit them
		if(mode == WORKING) {
			int heightNeeded = SINGLE_ROW_HEIGHT;
			if(pgrObj != null && pgrObj.working.length > 0) {
				// The preferred height follows the number of lines in the text just set.
				heightNeeded = cellRenderer.getPreferredSize().height;
			}
			// Changing the height only when it differs stops repeated painting from resizing the
			// row again and again.
			if(table.getRowHeight(row) != heightNeeded)	{
				table.setRowHeight(row, heightNeeded);
			}
		}
		return cellRenderer;
	}

	/**
	 * Returns renderers in column order, each sortable, with alignment 0 passed to the base class.
	 */
	public static ColumnRenderer[] createColumnRenderers()
	{
		ColumnRenderer[] renderers = new ColumnRenderer[numColumns];
		for(int i = 0 ; i < numColumns; i++)
			renderers[i] = new PgColumnRenderer(i, columnNames[i], columnWidths[i], true, 0);
		return renderers;
	}

	/**
	 * A null first argument sorts first and a null second one last. Type sorts by pTypeIndex and
	 * Rev Time by revTimeSec instead of their shown strings; name, protect and guard times compare
	 * as strings. An unknown index returns 0, as if equal.
	 */
	public int compareColumn(Object o1, Object o2, int colIndex)
	{
		if (o1 == null) return -1;
		if (o2 == null) return +1;
		PgRowObject pgrObj1 = (PgRowObject)o1;
		PgRowObject pgrObj2 = (PgRowObject)o2;
		int cmp = 0;
		switch(colIndex) {
			case TYPE:
				cmp = WindowHelper.compare(pgrObj1.pTypeIndex, pgrObj2.pTypeIndex);
				break;
			case NAME:
				cmp = pgrObj1.name.compareTo(pgrObj2.name);
				break;
			case PROTECT:
				cmp = pgrObj1.protect.compareTo(pgrObj2.protect);
				break;
			case WORKING:
				cmp = ComparisonUtil.compare(pgrObj1.working, pgrObj2.working);
				break;
			case BIDIR_SWITCH:
				cmp = WindowHelper.compare(pgrObj1.bidirSwitch, pgrObj2.bidirSwitch);
				break;
			case REVERTIVE:
				cmp = WindowHelper.compare(pgrObj1.revertive, pgrObj2.revertive);
				break;
			case REV_TIME:
				cmp = WindowHelper.compare(pgrObj1.revTimeSec, pgrObj2.revTimeSec);
				break;
			case VERIFICATION_TIME:
				cmp = pgrObj1.verificationTime.compareTo(pgrObj2.verificationTime);
				break;
			case RECOVERY_TIME:
				cmp = pgrObj1.recoveryTime.compareTo(pgrObj2.recoveryTime);
				break;
			case DETECTION_TIME:
				cmp = pgrObj1.detectionTime.compareTo(pgrObj2.detectionTime);
				break;
			default :
				break;
		}
		return cmp;
	}
}
