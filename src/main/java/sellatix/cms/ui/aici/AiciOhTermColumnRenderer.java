/*
 * Column renderers for the overhead-termination table, one for each column of the inherited
 * layout.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.ui.aic.AicOhTermColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

public class AiciOhTermColumnRenderer extends AicOhTermColumnRenderer {
    public AiciOhTermColumnRenderer(int column, String columnName, int maxWidth, boolean resizable, int maxCharPerLine) {
        super(column, columnName, maxWidth, resizable, maxCharPerLine);
    }

    /**
     * Uses the inherited numColumns, columnNames and columnWidths, so the arrays need at least
     * numColumns entries; each column is resizable with maxCharPerLine 2.
     */
    public static ColumnRenderer[] createColumnRenderers() {
        ColumnRenderer[] renderers = new ColumnRenderer[numColumns];
        for (int i = 0; i < numColumns; i++)
            renderers[i] = new AiciOhTermColumnRenderer(i, columnNames[i], columnWidths[i], true, 2);
        return renderers;
    }
}
