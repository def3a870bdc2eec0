/*
 * Table cell renderer that centres each cell's content horizontally and otherwise behaves as the
 * default renderer.
 */
package sellatix.cms.ui.nodesetup;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class CenterRenderer extends DefaultTableCellRenderer {

    public CenterRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
    }

}
