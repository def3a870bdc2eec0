/*
 * Renders and sorts the columns of the card inventory table, with one renderer per column, each
 * fixed to a column index by its mode. createColumnRenderers builds all eight from parallel name
 * and width arrays. getTableCellRendererComponent takes the whole CardInventoryRowObject as the
 * cell value, picks the field that matches the mode and shows it in a reused JLabel. compareColumn
 * orders two row objects by the field for a given column index: port numbers compare as integers
 * and the other columns compare their strings.
 */
package sellatix.cms.ui;

import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class CardInventoryColumnRenderer extends AbstractColumnRenderer {

    /**
     * Column indexes; each one is also a renderer's mode and the index into columnNames and
     * columnWidths, so the three must keep the same order.
     */
    public static final int         PORT_NUM = 0;
    public static final int         PROV_TYPE = 1;
    public static final int         ACTUAL_TYPE = 2;
    public static final int         HW_PART_NUM = 3;
    public static final int         HW_REVISION = 4;
    public static final int         SERIAL_NUM = 5;
    public static final int         CLEI_CODE = 6;
    public static final int         VENDOR_ID = 7;

    /**
     * Header text for each column, indexed by the constants above; its length sets how many
     * renderers are built.
     */
    private static final String[]   columnNames = {"Port", "Eqpt Type", "Actual Eqpt Type", "HW Part #", "HW Rev", "Serial #", "CLEI Code", "Vendor Id"};
    private static final int        numColumns  = columnNames.length;
    /**
     * Preferred pixel widths, parallel to columnNames, so it needs at least as many entries.
     */
    private static final int[]      columnWidths = {75, 100, 100, 75, 50, 75, 65, 75};

    /**
     * A single label per renderer is returned for every cell of its column, so the colors are set
     * again on each call.
     */
    private JLabel                  label;
    private int                     mode;

    private static final EmptyBorder emptyBorder = new EmptyBorder(0,5,0,2);

    private static final SDebug     db = new SDebug("CardInventoryColumnRenderer");

    /**
     * mode picks which row field this instance shows. The label is opaque so the per-cell
     * background is painted, and the empty border pads 5 pixels on the left and 2 on the right.
     */
    public CardInventoryColumnRenderer(int mode, String name, int width,
					   boolean resizable, int alignment) {
	super(name, width, resizable, alignment);

	this.mode   = mode;
	this.label  = new JLabel();
	this.label.setHorizontalAlignment(alignment);
	this.label.setOpaque(true);
	this.label.setBorder(emptyBorder);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
						   boolean isSelected, boolean hasFocus, int row, int col) {
	// Colors are set before the null check so a null row still shows the selection state.
	label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
	label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());

	CardInventoryRowObject cardInventoryRow = (CardInventoryRowObject) value;

	if (cardInventoryRow == null) {
	    label.setText("<null info>");
	    return label;
	}
	
	String s = "???";
	switch(mode) {

	case PORT_NUM:
	    s = cardInventoryRow.portNum;
	    break;
	case PROV_TYPE:
	    s = cardInventoryRow.eqType;
	    break;
	case ACTUAL_TYPE:
	    s = cardInventoryRow.mfgData.name;
	    break;
	case HW_PART_NUM:
	    s = cardInventoryRow.mfgData.partNumber;
	    break;
	case HW_REVISION:
	    s = cardInventoryRow.mfgData.revision;
	    break;
	case SERIAL_NUM:
	    s = cardInventoryRow.mfgData.serialNumber;
	    break;
	case CLEI_CODE:
	    s = cardInventoryRow.mfgData.cleiCode;
	    break;
	case VENDOR_ID:
	    s = cardInventoryRow.mfgData.applicationFileName;
	    break;
	}
	// Text holding a control character other than whitespace is not displayed; a warning with the
	// column name is logged instead.
	if (isValidText(s)) {
	    label.setText(s);
	} else {
	    db.warning(columnNames[mode] + " text '"+s+"' not displayed.");
	}
	return label;
    }
    
    /**
     * Builds one renderer per column, using the loop index as the mode; all are resizable, the
     * port column is centered and the rest are left aligned.
     */
    public static ColumnRenderer[] createColumnRenderers() {
	ColumnRenderer[] colRenderer = new ColumnRenderer[numColumns];
	for (int i = 0; i < numColumns; i++) {
	    colRenderer[i] = new CardInventoryColumnRenderer(i,
							columnNames[i],
							columnWidths[i],
							true,
							i == PORT_NUM ?
								SwingConstants.CENTER :
								SwingConstants.LEFT);
	}
	return colRenderer;
    }

    /**
     * A null row sorts before the other one. Port numbers are parsed as integers and the other
     * columns use case-sensitive String.compareTo.
     */
    public int compareColumn(Object o1, Object o2, int col) {
	if(o1 == null) {
	    return -1;
	}
	if(o2 == null) {
	    return 1;
	}
	CardInventoryRowObject ci1 = (CardInventoryRowObject) o1;
	CardInventoryRowObject ci2 = (CardInventoryRowObject) o2;
	int cmp = 0;
	switch(col) {
	case PORT_NUM:
	    // Example: ports "9" and "10" compare as 9 < 10, while a string compare would put "10"
	    // first.
	    cmp = ComparisonUtil.compare(getInteger(ci1.portNum), getInteger(ci2.portNum));
	    break;
	case PROV_TYPE:
	    cmp = ci1.eqType.compareTo(ci2.eqType);
	    break;
	case ACTUAL_TYPE:
	    cmp = ci1.mfgData.name.compareTo(ci2.mfgData.name);
	    break;
	case HW_PART_NUM:
	    cmp = ci1.mfgData.partNumber.compareTo(ci2.mfgData.partNumber);
	    break;
	case HW_REVISION:
	    cmp = ci1.mfgData.revision.compareTo(ci2.mfgData.revision);
	    break;
	case SERIAL_NUM:
	    cmp = ci1.mfgData.serialNumber.compareTo(ci2.mfgData.serialNumber);
	    break;
	case CLEI_CODE:
	    cmp = ci1.mfgData.cleiCode.compareTo(ci2.mfgData.cleiCode);
	    break;
	case VENDOR_ID:
	    cmp = ci1.mfgData.applicationFileName.compareTo(ci2.mfgData.applicationFileName);
	    break;
	}

	return cmp;
    }
    /**
     * Text that is not a valid integer, such as an empty string, counts as 0 instead of throwing.
     */
    private static Integer getInteger(String str) {
	try {
	    return new Integer(str);
	} catch (NumberFormatException ex) { return new Integer(0); }
    }

    private boolean isValidText(String s) {
        char c;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            c = s.charAt(i);
            if (Character.isISOControl(c)) {
                if (!Character.isWhitespace(c))
                    return false;
            }
        }
        return true;
    }
}
