/*
 * Sortable table model over the threshold data source; it keeps its own reference to that source
 * so that deleting selected rows can be passed straight to it.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.model.RmonThresholdModel;
import sellatix.util.gui.row.SortableRowTableModel;

public class RmonThresholdTableModel extends
		SortableRowTableModel
{
	private RmonThresholdDataSource dataSource;
	
    public RmonThresholdTableModel( RmonThresholdDataSource dataSource,
    		int[] sortCols, boolean[] sortDir )
    {
        super( dataSource,
                RmonThresholdColumnRenderer.createTableRenderers(),
                RmonThresholdModel.class,
                sortCols,
                sortDir );
        
        
        this.dataSource = dataSource;
    }
	
	
	/**
	 * delete the RMON thresholds
	 */
	public void deleteThreshold( int[] selectedrows )
	{
		// Passing this model lets the data source map the selected view rows to threshold objects
		// before any deletion changes the table.
		this.dataSource.deleteThreshold( this, selectedrows );
		this.table.clearSelection();
	}
}
