/*
 * Table model for the port setup table. It joins an AnsPathDataSource with the three column
 * renderers built from that source's node model, and passes the column order and flags on to the
 * sortable superclass.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.OptLinkModel;
import sellatix.util.gui.row.SortableRowTableModel;

/**
 * AnsPathTableModel.java
 *
 */
public class AnsPathTableModel extends SortableRowTableModel
{
    private AnsPathDataSource dataSource;

    /************************************************************************/
    /************************************************************************/

    public AnsPathTableModel(AnsPathDataSource dataSource,
                                    int[] columnOrder,
                                    boolean[] columnFlags)
    {
        super(dataSource, AnsPathColumnRenderer.createTableRenderers(dataSource.getNodeModel()),
                OptLinkModel.class,
                columnOrder,
                columnFlags);
        this.dataSource = dataSource;
    }

    /************************************************************************/

}
