/*
 * Renders and sorts the seven columns of a test access table, where each cell's value is a whole
 * SmpTestAccessRowObject. createColumnRenderers builds one renderer per entry in columnNames and
 * gives it its index as its mode. Both drawing and sorting use the mode to choose which row field
 * to use.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

/**
 *  This class is responsible for rendering column data
 *  for rows in a test access table.
 */
public class SmpTestAccessColumnRenderer extends AbstractColumnRenderer {

    /**
     * Mode values, which are also indexes into columnNames and columnWidths.
     */
    public static final int NUMBER = 0;
    public static final int TYPE = 1;
    public static final int TAP_A = 2;
    public static final int TAP_B = 3;
    public static final int TAP_MODE = 4;
    public static final int PATH_E = 5;
    public static final int PATH_F = 6;

    /**
     * The length of this array sets the number of renderers, so columnWidths needs the same
     * length.
     */
    private static final String[] columnNames = {
        "Number",
            "Type",
            "Test Point A",
            "Test Point B",
            "Test Access Mode",
            "Circuit Path E",
            "Circuit Path F" };

    // initial widths should be large enough to make
    // overall table width be reasonable

    private static final int[] columnWidths = {
        50, 50, 100, 100, 100, 100, 100  };

    /**
     * One label per renderer is reused for every cell in its column, so each call must set the
     * colours and the text again.
     */
    private JLabel label;
    private int mode;

    /**
     * Pads the text 5 pixels on the left and 2 on the right.
     */
    private static final EmptyBorder emptyBorder = new EmptyBorder(0,5,0,2);

    private static final SDebug db = new SDebug(SmpTestAccessPane.db, "SmpTestAccessColumnRenderer");

    public SmpTestAccessColumnRenderer(int mode, String name, int width, boolean resizable, int alignment) {
        super(name, width, resizable, alignment);
        this.mode = mode;

        label = new JLabel();
        // The alignment used here is the one stored by the superclass constructor.
        label.setHorizontalAlignment(this.alignment);
        label.setOpaque(true);
        label.setBorder(emptyBorder);
    }

    public Component getTableCellRendererComponent( JTable table, 
                                                    Object value, 
                                                    boolean isSelected, 
                                                    boolean hasFocus, 
                                                    int row, 
                                                    int column) 
    {
        label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());

        // The cell value is the whole row object, and mode chooses which of its fields to show.
        SmpTestAccessRowObject rowObject = (SmpTestAccessRowObject)value;
        if (rowObject == null) {
            label.setText("<null>");
            return label;
        }

        // "???" is shown for a mode outside 0 to 6.
        String cell = "???";
        switch (mode) {
        case NUMBER:        cell = rowObject.tapNumber;    break;
        case TYPE:          cell = rowObject.type;         break;
        case TAP_A:         cell = rowObject.tapA;         break;
        case TAP_B:         cell = rowObject.tapB;         break;
        case TAP_MODE:      cell = rowObject.tapMode;      break;
        case PATH_E:        cell = rowObject.pathE;        break;
        case PATH_F:        cell = rowObject.pathF;        break;
        default: break;
        }

        label.setText(cell);

        return label;
    }

    /**
     * For example, i = 2 gives mode TAP_A, the header "Test Point A", width 100, left alignment;
     * only Number and Type are centred.
     */
    public static ColumnRenderer [] createColumnRenderers() {
        int colCount = columnNames.length;
        ColumnRenderer [] renderers = new ColumnRenderer[colCount];

        for (int i=0; i<colCount; i++) {
            renderers[i] = new SmpTestAccessColumnRenderer(i,
                                                           columnNames[i],
                                                           columnWidths[i],
                                                           true,
                                                           (i != NUMBER && i != TYPE) ? JLabel.LEFT : JLabel.CENTER);
        }        
        return renderers;
    }


   /**
    * @return  Positive or negative integer depending upon the expected
    *          'natural' ordering of the data in the specified mode (column).
    */
    public int compareColumn(Object value1, Object value2, int mode) {
        
        int result = 0;

        // A null first value always sorts first, even when the second value is also null.
        if (value1 == null) {
            return -1;
        }
        if (value2 == null) {
            return 1;
        }

        SmpTestAccessRowObject row1 = (SmpTestAccessRowObject)value1;
        SmpTestAccessRowObject row2 = (SmpTestAccessRowObject)value2;
        
        // Each mode compares its field with that field's own compareTo; a mode that matches no
        // case leaves the result at 0 (equal).
        switch (mode) {
        case NUMBER:        result = row1.tapNumber.compareTo(row2.tapNumber);     break;
        case TYPE:          result = row1.type.compareTo(row2.type);               break;
        case TAP_A:         result = row1.tapA.compareTo(row2.tapA);               break;
        case TAP_B:         result = row1.tapB.compareTo(row2.tapB);               break;
        case TAP_MODE:      result = row1.tapMode.compareTo(row2.tapMode);         break;
        case PATH_E:        result = row1.pathE.compareTo(row2.pathE);             break;
        case PATH_F:        result = row1.pathF.compareTo(row2.pathF);             break;
         default: break;
        }
        
        return result;
    }

}
