/*
 * Sortable table model over an AnsConnDataSource, with column renderers from AnsConnColumnRenderer
 * and rows of type OptLinkModel.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.OptLinkModel;
import sellatix.util.gui.row.SortableRowTableModel;

/**
 * A sortable TableModel that displays a list of optical links
 */
public class AnsConnTableModel extends SortableRowTableModel {
	
	private AnsConnDataSource dataSource;
	
	public AnsConnTableModel(AnsConnDataSource d, int[] sort, boolean ascending[]) {
		super(d,AnsConnColumnRenderer.createTableRenderers(),OptLinkModel.class,sort,ascending);
		this.dataSource = d;
	}

	public void deleteOptLink(int[] rows) {
		dataSource.deleteOptLink(this,rows);
		// Selection is cleared after deleting, since the selected rows may no longer exist.
		table.clearSelection();
	}

}
