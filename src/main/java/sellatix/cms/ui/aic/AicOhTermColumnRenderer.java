/*
 * Renders and sorts the columns of the AIC overhead-termination table, using one renderer instance
 * per column. The mode given at construction selects which AicOhTermRowObject value the instance
 * shows and compares. createColumnRenderers builds the full set from the parallel name and width
 * arrays. Every cell this renderer paints reuses one shared JLabel.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

public class AicOhTermColumnRenderer extends AbstractColumnRenderer {

    /**
     * The mode constants also serve as indexes into columnNames and columnWidths and as the column
     * argument of compareColumn, so all three must keep the same order; for example OPTICAL_SLOT
     * (2) pairs with "Optical Slot" and width 75.
     */
    public static final int AICI_PORT = 0;
    public static final int CHANNEL_TYPE = 1;
    public static final int OPTICAL_SLOT = 2;
    public static final int OPTICAL_PORT = 3;
    public static final int CIRCUIT_NAME = 4;
    public static final int CIRCUIT_TYPE = 5;
    public static final int PCM = 6;

    protected static String[] columnNames = {
        "Port", "Channel Type", "Optical Slot", "Optical Port", "Circuit Name", "Circuit Type", "PCM"};

    protected static final int numColumns = columnNames.length;

    /**
     * Holds one width per column name, in the same order; createColumnRenderers reads it up to
     * numColumns, so it must be at least as long as columnNames.
     */
    protected static final int[] columnWidths = {85, 95, 75, 75, 140, 130, 60};

    /**
     * Shared padding of 5 on the left and 2 on the right, with none above or below.
     */
    private static final EmptyBorder emptyBorder = new EmptyBorder(0, 5, 0, 2);
    /**
     * One label is reused for every cell this instance paints, so each call must reset its colors
     * and text.
     */
    private JLabel label;
    /**
     * Fixed at construction; selects the branch taken in getTableCellRendererComponent.
     */
    private int mode;

    private static final SDebug db =
        new SDebug(AicOhTermPane.db, "AicOhTermColumnRenderer");

    public AicOhTermColumnRenderer(
        int mode,
        String name,
        int width,
        boolean isSortable,
        int alignment) {
        super(name, width, isSortable, alignment);

        this.mode = mode;
        label = new JLabel();
        label.setHorizontalAlignment(alignment);
        // Without opacity the label would not paint the background set per cell, so selection
        // highlighting would not show.
        label.setOpaque(true);
        label.setBorder(emptyBorder);
    }

    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column) {

        // Colors are set again on every call because the label is shared; otherwise a selected
        // row's colors would carry over to the next cell painted.
        label.setForeground(
            isSelected
                ? table.getSelectionForeground()
                : table.getForeground());
        label.setBackground(
            isSelected
                ? table.getSelectionBackground()
                : table.getBackground());

        // The cell value is the whole row object rather than one field; the cast assumes the table
        // model supplies AicOhTermRowObject rows.
        AicOhTermRowObject objData = (AicOhTermRowObject) value;
        if (objData == null) {
            label.setText("<null info>");
        } else {
            // Starting empty means a lookup that throws, or a mode matching no case, leaves the
            // cell blank instead of showing the previous cell's text.
            String text = "";
            try {
                switch (mode) {
                    case AICI_PORT :
                        text = objData.getAicPort();
                        break;
                    case CHANNEL_TYPE :
                        text = objData.getChannelType();
                        break;
                    case OPTICAL_SLOT :
                        // The slot number is shown in decimal, e.g. 3 becomes "3".
                        text = new Integer(objData.getOpticalSlot()).toString();
                        break;
                    case OPTICAL_PORT :
                        // The port number array is joined into one display string by PortHelper.
                        text =
                            PortHelper.getConcatenatedString(
                                objData.getOpticalPortNum());
                        break;
                    case CIRCUIT_NAME :
                        text = objData.getName();
                        break;
                    case CIRCUIT_TYPE :
                        text = objData.getCircuitType();
                        break;
                    case PCM :
                        text = objData.getPCM();
                        break;
                }
            } catch (AbstractCmsNoSuchEntityException ex) {
                if (db.on())
                    db.warning(
                        "Caught exception in AicOhTermColumnRenderer.getTableCellRendererComponent()");

            } catch (AbstractCmsIOException ex) {
            }
            label.setText(text);
        }

        return label;
    }

    public static ColumnRenderer[] createColumnRenderers() {
        // Each index a becomes that renderer's mode, so column a shows and sorts by the field of
        // the matching constant.
        ColumnRenderer[] colArr = new ColumnRenderer[numColumns];

        for (int a = 0; a < numColumns; a++)
            colArr[a] =
                new AicOhTermColumnRenderer(
                    a,
                    columnNames[a],
                    columnWidths[a],
                    true,
                    JLabel.LEFT);

        return colArr;
    }

    /**
     * A null first argument returns -1 and a null second argument returns 1, checked in that
     * order, so two nulls also give -1.
     */
    public int compareColumn(Object o1, Object o2, int column) {
        AicOhTermRowObject objData1;
        AicOhTermRowObject objData2;
        // Stays 0 when a lookup throws or the column matches no case, so such rows compare as
        // equal.
        int result = 0;

        if (o1 == null)
            return -1;
        else if (o2 == null)
            return 1;

        objData1 = (AicOhTermRowObject) o1;
        objData2 = (AicOhTermRowObject) o2;
        try {
            switch (column) {
                case AICI_PORT :
                    result =
                        objData1.getAicPort().compareTo(objData2.getAicPort());
                    break;
                case CHANNEL_TYPE :
                    result =
                        objData1.getChannelType().compareTo(
                            objData2.getChannelType());
                    break;
                case OPTICAL_SLOT :
                    // Slots sort by their difference; slots 2 and 5 give -3, so slot 2 sorts
                    // first.
                    result = objData1.getOpticalSlot() - objData2.getOpticalSlot();
                    break;
                case OPTICAL_PORT :
                    // Port number arrays are compared by ComparisonUtil instead of by their joined
                    // display strings.
                    result =
                        ComparisonUtil.compare(
                            objData1.getOpticalPortNum(),
                            objData2.getOpticalPortNum());
                    break;
                case CIRCUIT_NAME :
                    result =
                        objData1.getName().compareTo(objData2.getName());
                    break;
                case CIRCUIT_TYPE :
                    result =
                        objData1.getCircuitType().compareTo(
                            objData2.getCircuitType());
                    break;
                case PCM :
                    result = objData1.getPCM().compareTo(objData2.getPCM());
                    break;
            }
        } catch (AbstractCmsNoSuchEntityException ex) {
            if (db.on())
                db.warning(
                    "Caught exception in AicOhTermColumnRenderer.compareColumn()");
        } catch (AbstractCmsIOException ex) {
        }

        return result;
    }

}
