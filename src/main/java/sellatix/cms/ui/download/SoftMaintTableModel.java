/*
 * Builds a sortable table model over the data source, using the six software columns and String as
 * the column class.
 */
package sellatix.cms.ui.download;

import sellatix.cms.ui.SoftMaintDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

public class SoftMaintTableModel extends SortableRowTableModel {

  public SoftMaintTableModel(SoftMaintDataSource dataSource) {
    super(dataSource, SoftMaintColumnRenderer.createTableRenderers(), String.class);
  }

}
