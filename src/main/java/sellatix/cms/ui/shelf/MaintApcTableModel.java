/*
 * Sortable table model over a MaintApcDataSource, with its column renderers built from that
 * source's node model.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.gui.row.SortableRowTableModel;

public class MaintApcTableModel extends SortableRowTableModel
{
    private MaintApcDataSource dataSource;

    public MaintApcTableModel(MaintApcDataSource dataSource, int[] sortCols, boolean[] sortDir)
    {
        super(dataSource, MaintApcTableColumnRenderer.createTableRenderers(dataSource.getNodeModel()));
        this.dataSource = dataSource;
    }
}
